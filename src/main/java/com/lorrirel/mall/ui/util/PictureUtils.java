/*
 * Opens a full-screen image viewer over a list of image urls, starting at the given index. Each
 * page loads its image through GlideUtils with a progress bar until the load ends, and a toast
 * appears if it fails. extraOptions then sets the status bar, swipe-to-dismiss, zoom, long-click
 * and paging indicator on the builder, and only after that is show called.
 */
package com.lorrirel.mall.ui.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lorrirel.mall.R;
import com.lorrirel.mall.util.GlideUtils;
import com.lorrirel.mall.util.ToastUtils;
import com.dortalin.photoviewer.Builder;
import com.dortalin.photoviewer.PhotoViewer;
import com.dortalin.photoviewer.listener.ImageLoader;

import java.util.List;

public class PictureUtils {

    public static void showViewer(Activity activity, List<String> imageList, int position) {
        Builder photoViewer = PhotoViewer.build(activity, imageList,
                new ImageLoader() {
                    @Override
                    public void load(String url, ImageView imageView, int adapterPosition, ProgressBar progressBar) {
                        // Shown before the request starts and hidden in the completion callback,
                        // whether the load succeeded or failed.
                        progressBar.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(activity, url, imageView, new GlideUtils.OnLoadImageCompletedListener() {
                            @Override
                            public void onLoadImageCompleted(boolean isSuccess) {
                                progressBar.setVisibility(View.GONE);
                                if (!isSuccess) {
                                    ToastUtils.showToast(activity, R.string.image_load_failed);
                                }
                            }
                        });
                    }
                })
                .startAtIndex(position)
                .setOnDismissListener(() -> Log.d("PhotoViewer", "dismissed"));
        // The options are set before show, so they apply to the viewer that is opened.
        extraOptions(photoViewer);
        photoViewer.show();
    }

    private static void extraOptions(Builder photoViewer) {
        photoViewer.showStatusBar(true);
        photoViewer.setCanSwipeToDismiss(true);
        photoViewer.setZoomable(true);
        // Returns false so the long click counts as not handled; the handler only logs.
        photoViewer.setOnLongClickListener(view -> {
            Log.d("PhotoViewer", "long clicked!");
            return false;
        });

        photoViewer.showPagingIndicator(true);
    }
}
