/*
 * A pager indicator that draws the current page as text such as "3/5", centred in a fixed-size
 * box. The page count and position come from the BaseIndicatorView superclass. Sizes are read from
 * dimension resources once in the constructor, and the text colour set through setTextColor is
 * used on the next draw.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lorrirel.mall.R;
import com.zhpan.indicator.base.BaseIndicatorView;

public class FigureIndicatorView extends BaseIndicatorView {

    private Paint mPaint;
    private int backgroundColor = Color.parseColor("#88000000");
    private int textColor = Color.WHITE;
    private final int mViewWidth;
    private final int mViewHeight;
    private final int radius;
    private final int textSize;

    public FigureIndicatorView(Context context) {
        this(context, null);
    }

    public FigureIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigureIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        mPaint = new Paint();

        // These pixel sizes are read only here, and onMeasure and onDraw rely on them for the
        // whole life of the view.
        mViewWidth = getResources().getDimensionPixelSize(R.dimen.product_banner_indicator_width);
        mViewHeight = getResources().getDimensionPixelSize(R.dimen.product_banner_indicator_height);
        radius = getResources().getDimensionPixelSize(R.dimen.dp_17);
        textSize = getResources().getDimensionPixelSize(R.dimen.product_banner_indicator_text_size);
        setBackgroundResource(R.drawable.bg_product_indicator);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size the parent offered with the fixed width and height from
        // resources.
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pageSize = getPageSize();
        // With zero pages, only the superclass output is drawn.
        if (pageSize <= 0) return;
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        String currentText = (getCurrentPosition() + 1) + "/" + getPageSize();
        int textWidth = (int) mPaint.measureText(currentText);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();

        // Centres the text box vertically, where top is negative. For example, height 40, top -30
        // and bottom 8 give (40 - 8 - 30) / 2 + 30 = 31, so the glyphs span 1 to 39.
        int baseLine = (mViewHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

        // Centres the text horizontally, so a width of 60 and a text width of 20 start drawing at
        // 20.
        float startCanvasW = (mViewWidth - textWidth) / 2f;

        canvas.drawText(currentText, startCanvasW, baseLine, mPaint);
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
