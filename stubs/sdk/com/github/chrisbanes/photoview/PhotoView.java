// Stand-in for the chrisbanes PhotoView: an ImageView that pinch-zooms (1x to 3x) while zoomable and
// reports each scale change to its listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Unlike PhotoView, which scales the image inside the view and adds panning and double-tap zoom,
 * this scales the view itself.
 */
public class PhotoView extends ImageView {
    public interface OnScaleChangedListener {
        void onScaleChange(float scaleFactor, float focusX, float focusY);
    }

    private final ScaleGestureDetector detector;
    private boolean zoomable = true;
    private OnScaleChangedListener scaleListener;

    public PhotoView(Context context) { this(context, null); }
    public PhotoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scaleTo(getScaleX() * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) setScale(1f, false);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) { scaleListener = listener; }

    /**
     * The animate flag is ignored; PhotoView animates when it is true.
     */
    public void setScale(float scale, boolean animate) { scaleTo(scale, getWidth() / 2f, getHeight() / 2f); }

    private void scaleTo(float scale, float focusX, float focusY) {
        float s = Math.max(1f, Math.min(3f, scale));
        float factor = s / getScaleX();
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(s);
        setScaleY(s);
        if (scaleListener != null && factor != 1f) scaleListener.onScaleChange(factor, focusX, focusY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) detector.onTouchEvent(event);
        return super.onTouchEvent(event) || zoomable;
    }
}
