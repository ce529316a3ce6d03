// Stand-in for the zhpan BaseIndicatorView: a view that keeps the page count and the current page the
// banner reports, and redraws on each change.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseIndicatorView extends View implements IIndicator {
    private int pageSize;
    private int currentPosition;

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    public int getPageSize() { return pageSize; }

    public int getCurrentPosition() { return currentPosition; }
}
