/*
 * The caller supplies this loading of one url into a page's image view.
 */
package com.dortalin.photoviewer.listener;

import android.widget.ImageView;
import android.widget.ProgressBar;

public interface ImageLoader {
  void load(String url, ImageView imageView, int position, ProgressBar progressBar);
}
