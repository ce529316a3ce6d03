/*
 * Binds the dialog_server_pickup layout: a FrameLayout root holding two TextViews, a plain View, a
 * RecyclerView and a LinearLayout. Callers inflate through either overload, both of which end in
 * bind, or call bind on a view they already have. The binding only stores references and adds no
 * listeners or adapters, so wiring the RecyclerView and the text views is left to the code that
 * uses the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class DialogServerPickupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as plain View, so any widget class carrying the id line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView ok;

  private DialogServerPickupBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull View lineView, @NonNull RecyclerView listView, @NonNull LinearLayout llButton,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lineView = lineView;
    this.listView = listView;
    this.llButton = llButton;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true the root is
    // added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_server_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order cancel, line_view, list_view, ll_button, ok. If both list_view and ok
   * are missing, the exception names list_view, in the form getResourceName returns, such as
   * package:id/list_view.
   */
  @NonNull
  public static DialogServerPickupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      return new DialogServerPickupBinding((FrameLayout) rootView, cancel, lineView, listView,
          llButton, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
