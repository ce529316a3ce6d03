/*
 * A RecyclerView that claims touch gestures from its parent while they move mostly sideways and
 * hands them back when vertical movement dominates. It does this by toggling
 * requestDisallowInterceptTouchEvent before the normal dispatch.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Raw screen position of the previous event, so each move compares only the step since the
     * last one.
     */
    int lastX = 0;
    int lastY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw coordinates stay fixed on screen while the list scrolls, unlike coordinates relative
        // to the view.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts claimed, so the parent cannot intercept before the first
                // move is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Keep the gesture while the move is mostly horizontal, otherwise let the parent take it
                if (Math.abs(x - lastX) + 0 >= Math.abs(y - lastY) + 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastX = x;
                lastY = y;
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
