/*
 * Collects viewer settings into one Options object through chained setters, each returning this,
 * and show hands that object to a new PhotoViewer. The constructor is package-private, so only
 * code in this package makes a Builder. Every show call builds a new PhotoViewer over the same
 * Options instance, so settings changed between calls carry over.
 */
package com.dortalin.photoviewer;

import android.content.Context;
import android.view.View;

import com.dortalin.photoviewer.listener.ImageLoader;
import com.dortalin.photoviewer.listener.OnDismissListener;

import java.util.List;

public class Builder {
  private final Options options;

  Builder(Context context, List<String> urls, ImageLoader imageLoader) {
    options = new Options(context, urls, imageLoader);
  }

  public Builder startAtIndex(int index) {
    options.startIndex = index;
    return this;
  }

  public Builder setOnDismissListener(OnDismissListener listener) {
    options.onDismissListener = listener;
    return this;
  }

  public Builder showStatusBar(boolean show) {
    options.showStatusBar = show;
    return this;
  }

  public Builder setCanSwipeToDismiss(boolean canSwipe) {
    options.canSwipeToDismiss = canSwipe;
    return this;
  }

  public Builder setZoomable(boolean zoomable) {
    options.isZoomable = zoomable;
    return this;
  }

  public Builder setOnLongClickListener(View.OnLongClickListener listener) {
    options.onLongClickListener = listener;
    return this;
  }

  public Builder showPagingIndicator(boolean show) {
    options.showPagingIndicator = show;
    return this;
  }

  public void show() {
    new PhotoViewer(options).show();
  }
}
