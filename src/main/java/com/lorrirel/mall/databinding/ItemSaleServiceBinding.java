/*
 * Binds thirteen views of the item_sale_service layout under a FrameLayout root, covering code,
 * count, detail, image, info, list, model, name, product code and status areas. inflate builds the
 * tree with LayoutInflater and hands it to bind. bind looks up the ids in a fixed order, and the
 * first one not found aborts with an exception naming it. When all are present, bind passes every
 * reference to the private constructor, so each field of a constructed binding is non-null and
 * final.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemSaleServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView codeText;

  /**
   * A FrameLayout inside the row, distinct from the root FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout countLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  /**
   * Declared as a plain View, so the widget carrying line_view is accepted whatever its type.
   */
  @NonNull
  public final View lineView;

  /**
   * A RecyclerView nested inside this row.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView productCodeText;

  @NonNull
  public final TextView statusText;

  /**
   * Private; bind is the only caller, after every lookup has returned a view.
   */
  private ItemSaleServiceBinding(@NonNull FrameLayout rootView, @NonNull TextView codeText,
      @NonNull FrameLayout countLayout, @NonNull TextView countText,
      @NonNull LinearLayout detailLayout, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull RelativeLayout infoLayout, @NonNull View lineView, @NonNull RecyclerView listView,
      @NonNull TextView modelText, @NonNull TextView nameText, @NonNull TextView productCodeText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.countLayout = countLayout;
    this.countText = countText;
    this.detailLayout = detailLayout;
    this.image = image;
    this.imageLayout = imageLayout;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.listView = listView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.productCodeText = productCodeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root on every call; nothing is re-inflated.
    return rootView;
  }

  @NonNull
  public static ItemSaleServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container shapes the root's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets LayoutInflater create LayoutParams of the right type, while attaching is left to
    // the flag below.
    View root = inflater.inflate(R.layout.item_sale_service, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if code_text, count_layout and count_text are found but detail_layout is not, id is
    // R.id.detail_layout at the break and the remaining nine lookups never run.
    missingId: {
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.count_layout;
      FrameLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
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

      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.product_code_text;
      TextView productCodeText = ViewBindings.findChildViewById(rootView, id);
      if (productCodeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ItemSaleServiceBinding((FrameLayout) rootView, codeText, countLayout, countText,
          detailLayout, image, imageLayout, infoLayout, lineView, listView, modelText, nameText,
          productCodeText, statusText);
    }
    // Gives a full resource name such as com.lorrirel.mall:id/status_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
