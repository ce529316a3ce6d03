/*
 * Gives typed access to the views of the fragment_mine layout. Both inflate overloads end in bind,
 * and a view that is already inflated can be passed to bind directly. bind looks up seventeen
 * child views by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Only when every lookup succeeds does it call the private constructor. The
 * fields are final, so a binding keeps the same root and children for its whole life.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.OrderCountView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView featureList;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout orderAllLayout;

  /**
   * Four fields share the OrderCountView type (completed, received, settle, shipped). Only the id
   * used in bind tells them apart, so swapping two ids would still compile.
   */
  @NonNull
  public final OrderCountView orderCompletedView;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final View orderLine;

  @NonNull
  public final OrderCountView orderReceivedView;

  @NonNull
  public final OrderCountView orderSettleView;

  @NonNull
  public final OrderCountView orderShippedView;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final View typeEmptyView;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The constructor does no checks of its own and only stores the references.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView cartImage, @NonNull TextView codeText, @NonNull TextView countText,
      @NonNull RecyclerView featureList, @NonNull LinearLayout headerLayout,
      @NonNull TextView nameText, @NonNull LinearLayout orderAllLayout,
      @NonNull OrderCountView orderCompletedView, @NonNull ConstraintLayout orderLayout,
      @NonNull View orderLine, @NonNull OrderCountView orderReceivedView,
      @NonNull OrderCountView orderSettleView, @NonNull OrderCountView orderShippedView,
      @NonNull TextView orderText, @NonNull View typeEmptyView, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cartImage = cartImage;
    this.codeText = codeText;
    this.countText = countText;
    this.featureList = featureList;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.orderAllLayout = orderAllLayout;
    this.orderCompletedView = orderCompletedView;
    this.orderLayout = orderLayout;
    this.orderLine = orderLine;
    this.orderReceivedView = orderReceivedView;
    this.orderSettleView = orderSettleView;
    this.orderShippedView = orderShippedView;
    this.orderText = orderText;
    this.typeEmptyView = typeEmptyView;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so the root's layout_
   * attributes from the XML are not applied until something adds it to a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. Passing the parent
    // still lets the inflater create matching layout params for the root. Inflating with true
    // would return the parent instead of the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true the parent must be non-null despite the @Nullable annotation,
    // otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block serves as a shared failure exit. Each failed lookup breaks to the throw
    // below with id still holding the missing view's id, while reaching the end of the block
    // returns the binding. Example: if avatar_image is found but cart_image is not, id equals
    // R.id.cart_image at the break, the exception names that resource, and the fifteen later views
    // are never searched.
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById searches below the root. If a view with this id exists but has a
      // different class, the cast to ImageView fails here with ClassCastException instead of
      // taking the null path.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cart_image;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.feature_list;
      RecyclerView featureList = ViewBindings.findChildViewById(rootView, id);
      if (featureList == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.order_all_layout;
      LinearLayout orderAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAllLayout == null) {
        break missingId;
      }

      id = R.id.order_completed_view;
      OrderCountView orderCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletedView == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_line;
      View orderLine = ViewBindings.findChildViewById(rootView, id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.order_received_view;
      OrderCountView orderReceivedView = ViewBindings.findChildViewById(rootView, id);
      if (orderReceivedView == null) {
        break missingId;
      }

      id = R.id.order_settle_view;
      OrderCountView orderSettleView = ViewBindings.findChildViewById(rootView, id);
      if (orderSettleView == null) {
        break missingId;
      }

      id = R.id.order_shipped_view;
      OrderCountView orderShippedView = ViewBindings.findChildViewById(rootView, id);
      if (orderShippedView == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.type_empty_view;
      View typeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (typeEmptyView == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after all seventeen lookups succeed, so
      // a root of another type passes every check and then throws ClassCastException here.
      return new FragmentMineBinding((ConstraintLayout) rootView, avatarImage, cartImage, codeText,
          countText, featureList, headerLayout, nameText, orderAllLayout, orderCompletedView,
          orderLayout, orderLine, orderReceivedView, orderSettleView, orderShippedView, orderText,
          typeEmptyView, typeText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in something like :id/cart_image rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that catches around bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
