/*
 * Hosts a PhotosView inside a Dialog built from the shared Options: setup stores the dialog in the
 * options, sets the view as content, wires the close button and back key, and forwards dismissal
 * to the optional listener.
 */
package com.dortalin.photoviewer;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.lorrirel.mall.uilib.R;

public class PhotosDialog extends Dialog implements View.OnClickListener {

  PhotosDialog(Options options) {
    super(options.context, options.dialogStyle());

    setup(options);
  }

  private void setup(Options options) {
    // Assigned before PhotosView is built from the same options, so the dialog reference is
    // already set while that constructor runs.
    options.dialog = this;

    PhotosView photosView = new PhotosView(options);
    setContentView(photosView);

    // Only works after setContentView, because the back view is looked up in the content just set.
    findViewById(R.id.back).setOnClickListener(this);

    listenToBackPress(photosView);

    if (options.onDismissListener != null) {
      setOnDismissListener(dialog -> options.onDismissListener.onDismiss());
    }
  }

  private void listenToBackPress(PhotosView photosView) {
    setOnKeyListener((dialog, keyCode, event) -> {
      // Only key-up is handled and consumed, so one press on a zoomed image resets it to normal
      // scale and a further press closes the dialog through cancel().
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {

        // Reset scale instead of dismiss if current image is scaled
        if (photosView.isScaled()) {
          photosView.resetScale();
        } else {
          dialog.cancel();
        }

        return true;
      }

      return false;
    });
  }

  @Override
  public void onClick(View v) {
    dismiss();
  }
}
