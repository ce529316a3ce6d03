/*
 * Holds typed references to the PDF viewing screen. Its LinearLayout root holds two FrameLayouts,
 * a PdfRendererView, two TextViews and a ConstraintLayout. Either inflate overload creates the
 * layout and passes its root to bind, which checks the six ids in order and stops at the first one
 * it cannot find. The title area is built from plain layouts and text views here, rather than the
 * TitleBarView used by the two order voucher bindings.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout rather than a button, so any click handling for going back is set on this
   * container.
   */
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final TextView rightText;

  /**
   * Holds this screen's own title row in place of a TitleBarView.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that every instance comes from bind with all six views confirmed present.
   */
  private ActivityPdfViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull FrameLayout mainLayout, @NonNull PdfRendererView pdfView,
      @NonNull TextView rightText, @NonNull ConstraintLayout titleBarLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.mainLayout = mainLayout;
    this.pdfView = pdfView;
    this.rightText = rightText;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get layout params; attaching happens below, so the root
    // returned here is the layout's own root.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. If back and main_layout exist but pdf_view
    // does not, the break leaves id at R.id.pdf_view, and the later views are never searched.
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPdfViewBinding((LinearLayout) rootView, back, mainLayout, pdfView,
          rightText, titleBarLayout, titleText);
    }
    // Only reached through a break. The message names just the first missing view, turned from its
    // numeric id into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
