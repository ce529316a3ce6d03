/*
 * Rounds the view's corners by clipping the canvas before the image is drawn: setRoundCorner
 * stores the radius and invalidates, and onDraw rebuilds the outline from the current size. A
 * radius of 0 or less draws without clipping.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is clipped to a rounded rectangle of the radius set by setRoundCorner.
 */
public class CornerImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int roundCorner;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param roundCorner corner radius in pixels
     */
    public void setRoundCorner(int roundCorner) {
        this.roundCorner = roundCorner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (roundCorner > 0) {
            // The path and rect are fields reused on every frame, and reset drops the previous
            // frame's outline, so a size change since the last draw is picked up.
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, roundCorner, roundCorner, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
