/*
 * Inflates or wraps the activity_programme_product layout and returns one object with typed
 * references to twenty-five of its child views, plus a nested binding for a twenty-sixth, so
 * callers need no lookups of their own. Both inflate overloads end in bind. bind searches the root
 * for each required ID in a fixed order and only then runs the private constructor, so a returned
 * object never holds a null view. If any ID is absent, bind throws at once and names the first
 * missing one.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

/**
 * Every field is final and set once, and the constructor is private, so instances come only from
 * bind, directly or through inflate.
 */
public final class ActivityProgrammeProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is the
   * same view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addButton;

  @NonNull
  public final LinearLayout basePartExpandLayout;

  @NonNull
  public final LinearLayout basePartLayout;

  @NonNull
  public final View basePartLineView;

  @NonNull
  public final RecyclerView basePartListView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final FrameLayout countLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout modelLayout;

  @NonNull
  public final RecyclerView modelListView;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the nested binding built from the included view, not the view itself. The included
   * layout's own children are reached through that object's fields.
   */
  @NonNull
  public final ItemNoGoodsBinding noGoodsLayout;

  @NonNull
  public final TextView noStockButton;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final LinearLayout partLayout;

  @NonNull
  public final LinearLayout partsLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final FrameLayout reduceButton;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only stores the arguments and does no checks, because bind has already confirmed that every
   * view is non-null before calling it.
   */
  private ActivityProgrammeProductBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addButton, @NonNull LinearLayout basePartExpandLayout,
      @NonNull LinearLayout basePartLayout, @NonNull View basePartLineView,
      @NonNull RecyclerView basePartListView, @NonNull FrameLayout buttonLayout,
      @NonNull FrameLayout countLayout, @NonNull TextView countText, @NonNull ImageView expandImage,
      @NonNull ImageView image, @NonNull CardView imageLayout, @NonNull RecyclerView listView,
      @NonNull LinearLayout modelLayout, @NonNull RecyclerView modelListView,
      @NonNull TextView modelText, @NonNull TextView nameText,
      @NonNull ItemNoGoodsBinding noGoodsLayout, @NonNull TextView noStockButton,
      @NonNull LinearLayout paramLayout, @NonNull LinearLayout partLayout,
      @NonNull LinearLayout partsLayout, @NonNull TextView priceText,
      @NonNull LinearLayout quantityLayout, @NonNull FrameLayout reduceButton,
      @NonNull TextView submitButton, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.basePartExpandLayout = basePartExpandLayout;
    this.basePartLayout = basePartLayout;
    this.basePartLineView = basePartLineView;
    this.basePartListView = basePartListView;
    this.buttonLayout = buttonLayout;
    this.countLayout = countLayout;
    this.countText = countText;
    this.expandImage = expandImage;
    this.image = image;
    this.imageLayout = imageLayout;
    this.listView = listView;
    this.modelLayout = modelLayout;
    this.modelListView = modelListView;
    this.modelText = modelText;
    this.nameText = nameText;
    this.noGoodsLayout = noGoodsLayout;
    this.noStockButton = noStockButton;
    this.paramLayout = paramLayout;
    this.partLayout = partLayout;
    this.partsLayout = partsLayout;
    this.priceText = priceText;
    this.quantityLayout = quantityLayout;
    this.reduceButton = reduceButton;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so no
   * parent supplies layout params to the root.
   */
  @NonNull
  public static ActivityProgrammeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise the addView call
   * below throws a NullPointerException.
   */
  @NonNull
  public static ActivityProgrammeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false. This means the call returns the layout's own root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_programme_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing-view exception can leave the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view whose descendants hold all the IDs below and which is itself a LinearLayout.
   * Otherwise it throws a NullPointerException for a missing ID, or a ClassCastException at the
   * cast in the return.
   */
  @NonNull
  public static ActivityProgrammeProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Finishing
    // the block's body means every lookup succeeded and the method has already returned.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that was not
      // found. For example, if add_button is found but base_part_expand_layout is not, id equals
      // R.id.base_part_expand_layout when the block exits.
      id = R.id.add_button;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches; the check turns that null into an exit from the block.
      FrameLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.base_part_expand_layout;
      LinearLayout basePartExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (basePartExpandLayout == null) {
        break missingId;
      }

      id = R.id.base_part_layout;
      LinearLayout basePartLayout = ViewBindings.findChildViewById(rootView, id);
      if (basePartLayout == null) {
        break missingId;
      }

      id = R.id.base_part_line_view;
      View basePartLineView = ViewBindings.findChildViewById(rootView, id);
      if (basePartLineView == null) {
        break missingId;
      }

      id = R.id.base_part_list_view;
      RecyclerView basePartListView = ViewBindings.findChildViewById(rootView, id);
      if (basePartListView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.expand_image;
      ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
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

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.model_layout;
      LinearLayout modelLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelLayout == null) {
        break missingId;
      }

      id = R.id.model_list_view;
      RecyclerView modelListView = ViewBindings.findChildViewById(rootView, id);
      if (modelListView == null) {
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

      id = R.id.no_goods_layout;
      // Fetched as a plain View because it is then handed to ItemNoGoodsBinding.bind, which does
      // its own lookups inside that subtree and can throw for its own missing IDs.
      View noGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGoodsLayout == null) {
        break missingId;
      }
      ItemNoGoodsBinding binding_noGoodsLayout = ItemNoGoodsBinding.bind(noGoodsLayout);

      id = R.id.no_stock_button;
      TextView noStockButton = ViewBindings.findChildViewById(rootView, id);
      if (noStockButton == null) {
        break missingId;
      }

      id = R.id.param_layout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.part_layout;
      LinearLayout partLayout = ViewBindings.findChildViewById(rootView, id);
      if (partLayout == null) {
        break missingId;
      }

      id = R.id.parts_layout;
      LinearLayout partsLayout = ViewBindings.findChildViewById(rootView, id);
      if (partsLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.reduce_button;
      FrameLayout reduceButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // a type, so a swap would still compile.
      return new ActivityProgrammeProductBinding((LinearLayout) rootView, addButton,
          basePartExpandLayout, basePartLayout, basePartLineView, basePartListView, buttonLayout,
          countLayout, countText, expandImage, image, imageLayout, listView, modelLayout,
          modelListView, modelText, nameText, binding_noGoodsLayout, noStockButton, paramLayout,
          partLayout, partsLayout, priceText, quantityLayout, reduceButton, submitButton, titleBar);
    }
    // Converts the numeric ID of the failed lookup into its resource name, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
