/*
 * Builds the viewer's content: a ViewPager of photos, an optional "n/total" label, and a vertical
 * swipe that closes the dialog. The constructor needs options.dialog set, because its context
 * comes from that dialog. onInterceptTouchEvent decides when to take a gesture away from the
 * pager. onTouchEvent then moves the pager and either dismisses the dialog or slides the pager
 * back. Both methods measure from downX and downY. Scale queries are passed to the adapter for the
 * current page.
 */
package com.dortalin.photoviewer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dortalin.photoviewer.adapter.PhotosAdapter;
import com.lorrirel.mall.uilib.R;

@SuppressLint("ViewConstructor")
public class PhotosView extends FrameLayout {
  private final Options options;
  private final ViewPager viewPager;
  private final PhotosAdapter adapter;
  /**
   * The device-scaled minimum travel in pixels before a vertical drag counts as a swipe.
   */
  private final int touchSlop;
  /**
   * Raw screen coordinates of the last ACTION_DOWN seen by onInterceptTouchEvent; onTouchEvent
   * measures its offset from downY.
   */
  private float downX, downY;

  public PhotosView(Options options) {
    super(options.dialog.getContext());
    this.options = options;
    inflate(getContext(), R.layout.photos_view, this);
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    adapter = new PhotosAdapter(options);
    viewPager = findViewById(R.id.view_pager);
    viewPager.setAdapter(adapter);
    // With false, the pager jumps to the start page without a scroll animation.
    viewPager.setCurrentItem(options.startIndex, false);

    if (options.showPagingIndicator) {
      TextView indicator = findViewById(R.id.indicator);
      indicator.setVisibility(VISIBLE);
      // The listener is added after setCurrentItem, so the label for the start page has to be set
      // here.
      showIndex(indicator, viewPager.getCurrentItem());
      viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          showIndex(indicator, position);
        }
      });
    }
  }

  private void showIndex(TextView indicator, int position) {
    // Positions start at 0 and the label starts at 1: position 2 of 5 shows "3/5".
    indicator.setText((position + 1) + "/" + adapter.getCount());
  }

  public boolean isScaled() {
    return adapter.isScaled(viewPager.getCurrentItem());
  }

  public void resetScale() {
    adapter.resetScale(viewPager.getCurrentItem());
  }

  // Swipe to dismiss: a vertical drag of an unscaled page moves the pager; released past a quarter
  // of the height it closes the dialog, else it slides back.
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Pinches and zoomed pages keep their gestures for the photo, so no swipe starts.
    if (!options.canSwipeToDismiss || ev.getPointerCount() > 1 || isScaled()) {
      return false;
    }
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downX = ev.getRawX();
      downY = ev.getRawY();
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
      float dy = Math.abs(ev.getRawY() - downY);
      // Intercepts only when vertical travel passes the slop and exceeds horizontal travel: with a
      // slop of 16, dx 10 and dy 20 is taken, while dx 30 and dy 20 is left to the pager for
      // paging.
      return dy > touchSlop && dy > Math.abs(ev.getRawX() - downX);
    }
    return false;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // A signed offset from the down point, positive when the finger moves down.
    float dy = ev.getRawY() - downY;
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        viewPager.setTranslationY(dy);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // On a view 1600 px tall the limit is 400 px: a release 450 px from the start dismisses,
        // while one at 300 px animates back to 0.
        if (Math.abs(dy) > getHeight() / 4f) {
          options.dialog.dismiss();
        } else {
          viewPager.animate().translationY(0);
        }
        break;
    }
    // Consumes every event, so the rest of the gesture stays here after interception.
    return true;
  }
}
