/*
 * Wraps the view tree inflated from R.layout.window_product_pick_up, exposing its FrameLayout root
 * and thirty-one descendant views by id, among them three RecyclerViews, a NestedScrollView, a
 * CardView and several Space and plain View entries. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the root to bind, or by calling bind on a tree
 * they already hold. bind resolves the children one at a time in alphabetical id order and
 * constructs the binding only after every lookup succeeds, so a half-filled instance never exists.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class WindowProductPickUpBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final FrameLayout addButton;

@NonNull
public final LinearLayout authorityLayout;

@NonNull
public final LinearLayout basePartExpandLayout;

@NonNull
public final LinearLayout basePartLayout;

/**
 * Typed as plain View, so only View methods are available without a cast, and the lookup accepts
 * whatever widget carries this id.
 */
@NonNull
public final View basePartLineView;

@NonNull
public final RecyclerView basePartListView;

@NonNull
public final Space bothSpace;

/**
 * Like basePartLineView, declared as View, so the lookup for R.id.bottom cannot fail on the
 * widget's class, only on its absence.
 */
@NonNull
public final View bottom;

@NonNull
public final LinearLayout buttonLayout;

@NonNull
public final FrameLayout closeButton;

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

/**
 * One of three RecyclerViews bound here, alongside basePartListView and modelListView; this class
 * sets no adapter or layout manager on any of them.
 */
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

@NonNull
public final TextView noAuthorityButton;

@NonNull
public final TextView orderNowText;

@NonNull
public final TextView orderPlanText;

@NonNull
public final LinearLayout partsLayout;

@NonNull
public final Space priceSpace;

@NonNull
public final TextView priceText;

@NonNull
public final LinearLayout quantityLayout;

@NonNull
public final FrameLayout reduceButton;

@NonNull
public final NestedScrollView scrollView;

@NonNull
public final Space space1;

@NonNull
public final Space space2;

/**
 * Takes the root plus all thirty-one children in the same order bind resolves them. Adding a view
 * means adding a field, a parameter here, a lookup in bind and an argument at the constructor
 * call, all in matching positions.
 */
private WindowProductPickUpBinding(@NonNull FrameLayout rootView,
    @NonNull FrameLayout addButton, @NonNull LinearLayout authorityLayout,
    @NonNull LinearLayout basePartExpandLayout, @NonNull LinearLayout basePartLayout,
    @NonNull View basePartLineView, @NonNull RecyclerView basePartListView,
    @NonNull Space bothSpace, @NonNull View bottom, @NonNull LinearLayout buttonLayout,
    @NonNull FrameLayout closeButton, @NonNull FrameLayout countLayout, @NonNull TextView countText,
    @NonNull ImageView expandImage, @NonNull ImageView image, @NonNull CardView imageLayout,
    @NonNull RecyclerView listView, @NonNull LinearLayout modelLayout,
    @NonNull RecyclerView modelListView, @NonNull TextView modelText, @NonNull TextView nameText,
    @NonNull TextView noAuthorityButton, @NonNull TextView orderNowText,
    @NonNull TextView orderPlanText, @NonNull LinearLayout partsLayout, @NonNull Space priceSpace,
    @NonNull TextView priceText, @NonNull LinearLayout quantityLayout,
    @NonNull FrameLayout reduceButton, @NonNull NestedScrollView scrollView, @NonNull Space space1,
    @NonNull Space space2) {
  this.rootView = rootView;
  this.addButton = addButton;
  this.authorityLayout = authorityLayout;
  this.basePartExpandLayout = basePartExpandLayout;
  this.basePartLayout = basePartLayout;
  this.basePartLineView = basePartLineView;
  this.basePartListView = basePartListView;
  this.bothSpace = bothSpace;
  this.bottom = bottom;
  this.buttonLayout = buttonLayout;
  this.closeButton = closeButton;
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
  this.noAuthorityButton = noAuthorityButton;
  this.orderNowText = orderNowText;
  this.orderPlanText = orderPlanText;
  this.partsLayout = partsLayout;
  this.priceSpace = priceSpace;
  this.priceText = priceText;
  this.quantityLayout = quantityLayout;
  this.reduceButton = reduceButton;
  this.scrollView = scrollView;
  this.space1 = space1;
  this.space2 = space2;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static WindowProductPickUpBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the inflater has no container to build layout parameters from, so the
  // root's layout attributes take effect only once the caller adds it somewhere.
  return inflate(inflater, null, false);
}

@NonNull
public static WindowProductPickUpBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is never forwarded; the inflater only borrows parent for layout parameters.
  // Attaching happens in the next step, so bind always receives the inflated root rather than the
  // parent the inflater would otherwise return.
  View root = inflater.inflate(R.layout.window_product_pick_up, parent, false);
  if (attachToParent) {
    // A true attachToParent needs a non-null parent, since a null one reaches this call and
    // throws.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static WindowProductPickUpBinding bind(@NonNull View rootView) {
  // Each lookup records its id so a missing view can be reported by name.
  int id;
  // Every break out of this labelled block lands on the throw below with id still holding the
  // failed lookup; only the return at the end of the block avoids it.
  missingId: {
    id = R.id.add_button;
    // findChildViewById is generic, so the declared local type decides the cast. A view of a
    // different class carrying this id throws ClassCastException here instead of taking the break.
    FrameLayout addButton = ViewBindings.findChildViewById(rootView, id);
    if (addButton == null) {
      break missingId;
    }

    id = R.id.authority_layout;
    LinearLayout authorityLayout = ViewBindings.findChildViewById(rootView, id);
    if (authorityLayout == null) {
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

    id = R.id.both_space;
    Space bothSpace = ViewBindings.findChildViewById(rootView, id);
    if (bothSpace == null) {
      break missingId;
    }

    id = R.id.bottom;
    View bottom = ViewBindings.findChildViewById(rootView, id);
    if (bottom == null) {
      break missingId;
    }

    id = R.id.button_layout;
    LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
    if (buttonLayout == null) {
      break missingId;
    }

    id = R.id.close_button;
    FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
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

    // Example: if R.id.image_layout is absent but every earlier id resolves, id keeps
    // image_layout's value at the break. The message then names that resource even if later views
    // such as list_view are also missing.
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

    id = R.id.no_authority_button;
    TextView noAuthorityButton = ViewBindings.findChildViewById(rootView, id);
    if (noAuthorityButton == null) {
      break missingId;
    }

    id = R.id.order_now_text;
    TextView orderNowText = ViewBindings.findChildViewById(rootView, id);
    if (orderNowText == null) {
      break missingId;
    }

    id = R.id.order_plan_text;
    TextView orderPlanText = ViewBindings.findChildViewById(rootView, id);
    if (orderPlanText == null) {
      break missingId;
    }

    id = R.id.parts_layout;
    LinearLayout partsLayout = ViewBindings.findChildViewById(rootView, id);
    if (partsLayout == null) {
      break missingId;
    }

    id = R.id.price_space;
    Space priceSpace = ViewBindings.findChildViewById(rootView, id);
    if (priceSpace == null) {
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

    id = R.id.scroll_view;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.space1;
    Space space1 = ViewBindings.findChildViewById(rootView, id);
    if (space1 == null) {
      break missingId;
    }

    id = R.id.space2;
    Space space2 = ViewBindings.findChildViewById(rootView, id);
    if (space2 == null) {
      break missingId;
    }

    // The cast requires the inflated root to be a FrameLayout; a root of another type throws
    // ClassCastException after all thirty-one lookups have passed.
    return new WindowProductPickUpBinding((FrameLayout) rootView, addButton, authorityLayout,
        basePartExpandLayout, basePartLayout, basePartLineView, basePartListView, bothSpace,
        bottom, buttonLayout, closeButton, countLayout, countText, expandImage, image, imageLayout,
        listView, modelLayout, modelListView, modelText, nameText, noAuthorityButton, orderNowText,
        orderPlanText, partsLayout, priceSpace, priceText, quantityLayout, reduceButton, scrollView,
        space1, space2);
  }
  // getResourceName turns the int id into its package:type/name form for the message. An id
  // unknown to these resources would make this call throw Resources.NotFoundException instead.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing here instead of returning null means callers never receive a binding with missing
  // children.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
