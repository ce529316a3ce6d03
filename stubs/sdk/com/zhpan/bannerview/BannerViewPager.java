// Stand-in for the zhpan BannerViewPager: a ViewPager2 showing the adapter's pages, turning them every
// 3 s while auto play is on and the view is attached, and telling the indicator and the page click listener.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.List;

/**
 * Unlike BannerViewPager, which loops endlessly by default and applies the indicator gap, slide
 * mode and scroll duration, this stub ignores those settings and after the last page jumps back to
 * page 0; auto play also needs more than one page.
 */
public class BannerViewPager<T> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 pager;
    private final Runnable turner = this::turn;
    private BaseBannerAdapter<T> adapter;
    private IIndicator indicator;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int indicatorVisibility = VISIBLE;
    private boolean autoPlay = true;
    private OnPageClickListener clickListener;

    public BannerViewPager(Context context) { this(context, null); }
    public BannerViewPager(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
            }
        });
    }

    // Turning follows attach/detach of the view, so the lifecycle is not needed here.
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) { return this; }
    public BannerViewPager<T> setIndicatorSliderGap(int gap) { return this; }
    public BannerViewPager<T> setIndicatorSlideMode(int mode) { return this; }
    public BannerViewPager<T> setScrollDuration(int duration) { return this; }
    public void removeDefaultPageTransformer() {}

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) { this.adapter = adapter; return this; }
    public BannerViewPager<T> setIndicatorView(IIndicator indicator) { this.indicator = indicator; return this; }
    public BannerViewPager<T> setIndicatorVisibility(int visibility) { indicatorVisibility = visibility; return this; }
    public BannerViewPager<T> setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; return this; }
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener l) { clickListener = l; return this; }

    /** 0 centre, 2 start, 4 end (bottom of the banner). */
    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity == 2 ? Gravity.START : gravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        return this;
    }

    public void create(List<T> data) {
        adapter.data = data;
        adapter.clickListener = clickListener;
        pager.setAdapter(adapter);
        if (indicator instanceof View) {
            View v = (View) indicator;
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | indicatorGravity));
            v.setVisibility(indicatorVisibility);
        }
        if (indicator != null) {
            indicator.setPageSize(data.size());
            indicator.onPageSelected(0);
        }
        startTurning();
    }

    private void startTurning() {
        removeCallbacks(turner);
        if (autoPlay && adapter != null && adapter.getItemCount() > 1 && isAttachedToWindow()) postDelayed(turner, 3000);
    }

    private void turn() {
        pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
        startTurning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turner);
        super.onDetachedFromWindow();
    }
}
