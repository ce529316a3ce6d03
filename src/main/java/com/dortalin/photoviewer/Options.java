/*
 * Holds the settings a Builder writes and the viewer reads. Package-private fields are set only
 * within this package, while urls, imageLoader, isZoomable and onLongClickListener are public for
 * the adapter package. Zoom starts on, the other flags start false, and startIndex starts at 0.
 */
package com.dortalin.photoviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dortalin.photoviewer.listener.ImageLoader;
import com.dortalin.photoviewer.listener.OnDismissListener;
import com.lorrirel.mall.uilib.R;

import java.util.List;

public class Options {
  final Context context;
  public final List<String> urls;
  public final ImageLoader imageLoader;
  int startIndex;
  boolean showStatusBar;
  boolean canSwipeToDismiss;
  boolean showPagingIndicator;
  public boolean isZoomable = true;
  public View.OnLongClickListener onLongClickListener;
  OnDismissListener onDismissListener;
  /**
   * PhotosView takes its context from this dialog, so dialog must be set before a PhotosView is
   * built.
   */
  Dialog dialog;

  Options(Context context, List<String> urls, ImageLoader imageLoader) {
    this.context = context;
    this.urls = urls;
    this.imageLoader = imageLoader;
  }

  /**
   * With showStatusBar at its default of false, the fullscreen style is chosen.
   */
  int dialogStyle() {
    return showStatusBar ? R.style.PhotoViewerDialog : R.style.PhotoViewerDialog_Fullscreen;
  }
}
