/*
 * Binds the dialog_input layout. It finds eight child views by id, among them an EditText and add
 * and reduce FrameLayouts around it, and exposes the FrameLayout root through getRoot. Both
 * inflate overloads inflate and then call bind, which is also usable on a view inflated elsewhere.
 * bind tries the ids in alphabetical field order and throws a NullPointerException naming the
 * first absent view. The constructor is private, so every binding holds non-null views.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView ok;

  @NonNull
  public final FrameLayout reduceButton;

  @NonNull
  public final TextView titleText;

  private DialogInputBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addButton,
      @NonNull TextView cancel, @NonNull EditText contentEdit, @NonNull View lineView,
      @NonNull LinearLayout llButton, @NonNull TextView ok, @NonNull FrameLayout reduceButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancel = cancel;
    this.contentEdit = contentEdit;
    this.lineView = lineView;
    this.llButton = llButton;
    this.ok = ok;
    this.reduceButton = reduceButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is never left to it, so the
    // code below alone decides whether the root is added.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true with a null parent ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_button;
      FrameLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_edit;
      // The lookup is typed by its target, so a view with this id that is not an EditText would
      // fail at this assignment.
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reduce_button;
      FrameLayout reduceButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new DialogInputBinding((FrameLayout) rootView, addButton, cancel, contentEdit,
          lineView, llButton, ok, reduceButton, titleText);
    }
    // Only a break reaches here, with id still set to the failed lookup. For example, a layout
    // lacking reduce_button reports that name and not title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
