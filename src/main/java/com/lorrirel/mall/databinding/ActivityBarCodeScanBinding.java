/*
 * Binds the activity_bar_code_scan layout, exposing its LinearLayout root, the CodeScannerView
 * from the com.budiyev codescanner library, and a TitleBarView. inflate builds the tree,
 * optionally appends it to a parent, and always finishes in bind. bind checks scanner and then
 * title_bar, and throws a NullPointerException naming the first one it cannot find. A returned
 * instance therefore holds both views.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivityBarCodeScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; no decoder, camera or callback setup happens in this class, so callers must
   * configure the scanner themselves.
   */
  @NonNull
  public final CodeScannerView scanner;

  @NonNull
  public final TitleBarView titleBar;

  private ActivityBarCodeScanBinding(@NonNull LinearLayout rootView,
      @NonNull CodeScannerView scanner, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.scanner = scanner;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here, since attachment is handled by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_bar_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeScanBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id.
    int id;
    // Example: a tree holding scanner but lacking title_bar passes the first check, leaves id at
    // R.id.title_bar and reaches the throw after the block.
    missingId: {
      id = R.id.scanner;
      CodeScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBarCodeScanBinding((LinearLayout) rootView, scanner, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
