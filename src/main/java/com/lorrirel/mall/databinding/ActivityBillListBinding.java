/*
 * Turns the root of the activity_bill_list layout into one object that holds typed references to
 * seventeen named descendant views and the root. Both inflate overloads end in bind. bind looks up
 * every required id in a fixed order and calls the private constructor only when all of them are
 * found, so no field of a returned binding is null. A missing view stops the lookups at the first
 * failure, and the method throws with that view's resource name. The object keeps no other state
 * than these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public view field is final and set only by the private constructor, so a binding keeps
 * pointing at the views it was built with.
 */
public final class ActivityBillListBinding implements ViewBinding {
  /**
   * This is the root passed to bind. It is cast to LinearLayout there, so a root of any other type
   * fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextView batchButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final LinearLayout selectionLayout;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Only bind calls this, after it has checked each argument for null. The parameter order must
   * match the argument order in bind's final call: many parameters share a type, so swapping two
   * of them would still compile but would wire the wrong views.
   */
  private ActivityBillListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull TextView batchButton, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull View lineView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rightLayout,
      @NonNull TextView selectAllText, @NonNull ImageView selectImage,
      @NonNull LinearLayout selectLayout, @NonNull LinearLayout selectionLayout,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleText,
      @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.back = back;
    this.batchButton = batchButton;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.lineView = lineView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.rightLayout = rightLayout;
    this.selectAllText = selectAllText;
    this.selectImage = selectImage;
    this.selectLayout = selectLayout;
    this.selectionLayout = selectionLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // to any view, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only reads layout params from parent and
    // returns the layout's own root. If it attached, it would return the parent instead, and bind
    // would look up views under the wrong root.
    View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are checked the same way whether or not the root was just attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBillListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed. For example,
      // if back is found but batch_button is not, the block exits with id equal to
      // R.id.batch_button.
      id = R.id.back;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type on assignment, so a view that has this id but a different class throws
      // ClassCastException instead of breaking out.
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.batch_button;
      TextView batchButton = ViewBindings.findChildViewById(rootView, id);
      if (batchButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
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

      id = R.id.refresh_layout;
      // This lookup is typed as the refresh library's SmartRefreshLayout, so the view with this id
      // must be that class or a subclass.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selection_layout;
      LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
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

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeed. If rootView is not a
      // LinearLayout, the cast throws here.
      return new ActivityBillListBinding((LinearLayout) rootView, back, batchButton, bottomLayout,
          buttonLayout, cancelButton, confirmButton, lineView, listView, refreshLayout, rightLayout,
          selectAllText, selectImage, selectLayout, selectionLayout, titleBarLayout, titleText,
          totalPriceText);
    }
    // getResourceName returns the full "package:type/entry" form. In the batch_button case above,
    // the name ends in id/batch_button, which points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches callers of inflate as well as bind, because both inflate overloads end
    // in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
