/*
 * Shows an after-sale service row with an image, a title and a description, filled from XML
 * attributes when the view is constructed. Taps on the description area are caught by the view
 * itself and passed to an optional listener set through setDescLayoutClickListener.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewAfterSaleItemBinding;

public class SaleServiceItemView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "AfterSaleItemView";

    private ViewAfterSaleItemBinding viewAfterSaleItemBinding;

    /**
     * Separate from this view's own click handling; only taps on descLayout reach it.
     */
    private OnClickListener descLayoutClickListener;

    public SaleServiceItemView(Context context) {
        super(context);
        initView(null);
    }

    public SaleServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SaleServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SaleServiceItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        viewAfterSaleItemBinding = ViewAfterSaleItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SaleServiceItemView);

            String titleString = array.getString(R.styleable.SaleServiceItemView_after_sale_title);
            // A missing title or description attribute yields null here, which the TextView shows
            // as empty text.
            viewAfterSaleItemBinding.titleText.setText(titleString);

            String descString = array.getString(R.styleable.SaleServiceItemView_after_sale_desc);
            viewAfterSaleItemBinding.descText.setText(descString);

            Drawable drawable = array.getDrawable(R.styleable.SaleServiceItemView_after_sale_drawable);
            // A missing drawable attribute leaves the image the layout already defines.
            if (drawable != null){
                viewAfterSaleItemBinding.image.setImageDrawable(drawable);
            }
            array.recycle();
        }

        // The listener is attached only outside the layout editor preview.
        if (!isInEditMode()){
            viewAfterSaleItemBinding.descLayout.setOnClickListener(this);
        }
    }

    public void setDescLayoutClickListener(OnClickListener descLayoutClickListener) {
        this.descLayoutClickListener = descLayoutClickListener;
    }

    /**
     * The listener receives this whole item view, not descLayout, so a listener shared by several
     * rows gets the tapped row as its argument.
     */
    @Override
    public void onClick(View v) {
        if (this.descLayoutClickListener != null){
            descLayoutClickListener.onClick(this);
        }
    }
}
