/*
 * Entry point for a full-screen image viewer: the static build overloads turn one URL or an array
 * into a List and hand it to a Builder, and show() opens a PhotosDialog over the resulting
 * Options.
 */
package com.dortalin.photoviewer;

import android.content.Context;
import android.util.Log;

import com.dortalin.photoviewer.listener.ImageLoader;

import java.util.Arrays;
import java.util.List;

public class PhotoViewer {
  private Options options;

  PhotoViewer(Options options) {
    this.options = options;
  }

  public static Builder build(Context context, String url, ImageLoader imageLoader) {
    return build(context, Arrays.asList(url), imageLoader);
  }

  public static Builder build(Context context, String[] urls, ImageLoader imageLoader) {
    return build(context, Arrays.asList(urls), imageLoader);
  }

  public static Builder build(Context context, List<String> urls, ImageLoader imageLoader) {
    return new Builder(context, urls, imageLoader);
  }

  void show() {
    // With nothing to page through, a warning is logged and no dialog is created.
    if (options.urls == null || options.urls.isEmpty()) {
      Log.w("PhotoViewer", "urls can't be empty or null! Viewer ignored.");
      return;
    }

    PhotosDialog dialog = new PhotosDialog(options);
    dialog.show();
  }

}
