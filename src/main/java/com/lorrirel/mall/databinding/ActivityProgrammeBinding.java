/*
 * Wraps the activity_programme layout so callers get its twenty-one child views, including two
 * ViewStub placeholders, as typed, non-null fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each id in a fixed order and returns a binding only when
 * all are present; otherwise it throws with the name of the first missing id. The layout's root
 * must be a LinearLayout, because bind casts it.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;

public final class ActivityProgrammeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout buttonLayout;

  /**
   * Holds the stub itself, not the layout it stands for. After ViewStub.inflate runs, the stub
   * removes itself from the hierarchy, so the inflated header must be taken from inflate's return
   * value, and a second inflate on the same stub throws.
   */
  @NonNull
  public final ViewStub detailHeaderViewStub;

  /**
   * Same rule as detailHeaderViewStub: use the view returned by inflate, and inflate this stub at
   * most once.
   */
  @NonNull
  public final ViewStub editHeaderViewStub;

  @NonNull
  public final TextView editText;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Space views draw nothing, yet each must still be present for bind to succeed.
   */
  @NonNull
  public final Space middleSpace;

  @NonNull
  public final LinearLayout orderButtonLayout;

  @NonNull
  public final TextView pickProductText;

  @NonNull
  public final TextView purchaseButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind once all twenty-one lookups have succeeded.
   */
  private ActivityProgrammeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout buttonLayout,
      @NonNull ViewStub detailHeaderViewStub, @NonNull ViewStub editHeaderViewStub,
      @NonNull TextView editText, @NonNull EmptyView emptyView, @NonNull RecyclerView listView,
      @NonNull Space middleSpace, @NonNull LinearLayout orderButtonLayout,
      @NonNull TextView pickProductText, @NonNull TextView purchaseButton,
      @NonNull TextView saveButton, @NonNull NestedScrollView scrollView,
      @NonNull TextView shareButton, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull Space space4, @NonNull ConstraintLayout titleBarLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.detailHeaderViewStub = detailHeaderViewStub;
    this.editHeaderViewStub = editHeaderViewStub;
    this.editText = editText;
    this.emptyView = emptyView;
    this.listView = listView;
    this.middleSpace = middleSpace;
    this.orderButtonLayout = orderButtonLayout;
    this.pickProductText = pickProductText;
    this.purchaseButton = purchaseButton;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root held since construction; it is the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivityProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, and attaching is done
    // separately below. A true attachToParent needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id resolves under rootView. A view of the wrong
   * class under an id fails on assignment with a ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static ActivityProgrammeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Storing the id before each lookup keeps the failing id available after a break.
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree, that is, before inflate has been
      // called on it. Running bind on a root whose stub was already inflated fails this lookup
      // unless another view now carries the id.
      id = R.id.detail_header_view_stub;
      ViewStub detailHeaderViewStub = ViewBindings.findChildViewById(rootView, id);
      if (detailHeaderViewStub == null) {
        break missingId;
      }

      id = R.id.edit_header_view_stub;
      ViewStub editHeaderViewStub = ViewBindings.findChildViewById(rootView, id);
      if (editHeaderViewStub == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.middle_space;
      Space middleSpace = ViewBindings.findChildViewById(rootView, id);
      if (middleSpace == null) {
        break missingId;
      }

      id = R.id.order_button_layout;
      LinearLayout orderButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonLayout == null) {
        break missingId;
      }

      id = R.id.pick_product_text;
      TextView pickProductText = ViewBindings.findChildViewById(rootView, id);
      if (pickProductText == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      TextView purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // If several of space1 to space4 are absent, the error names the lowest-numbered one,
      // because the checks run in order.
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

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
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

      // Reached only if no lookup broke out. The cast of rootView throws ClassCastException when
      // the layout root is not a LinearLayout.
      return new ActivityProgrammeBinding((LinearLayout) rootView, back, bottomLayout, buttonLayout,
          detailHeaderViewStub, editHeaderViewStub, editText, emptyView, listView, middleSpace,
          orderButtonLayout, pickProductText, purchaseButton, saveButton, scrollView, shareButton,
          space1, space2, space3, space4, titleBarLayout, titleText);
    }
    // getResourceName turns the stored id into its package:type/entry name. For example, a missing
    // space3 is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that guard against a broken layout must catch NullPointerException. This path
    // returns no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
