/*
 * Gives typed access to the fragment_programmer layout: a LinearLayout root with a title bar,
 * title text, search image, add text, a SmartRefreshLayout, a RecyclerView and an EmptyView.
 * Callers get a binding from inflate, which inflates and then delegates, or from bind on an
 * existing view. bind resolves all seven ids in sequence and fails fast on the first one missing,
 * so a returned binding always has every field set.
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
import com.lorrirel.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentProgrammerBinding implements ViewBinding {
  /**
   * The root is private. getRoot returns it typed as LinearLayout, which matches the cast made in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view with id add_programmer_text in the XML must be a TextView
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView addProgrammerText;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that construction goes through bind's lookups. It stores references without copying
   * or checking them.
   */
  private FragmentProgrammerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addProgrammerText, @NonNull EmptyView emptyView,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView searchImage, @NonNull ConstraintLayout titleBarLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addProgrammerText = addProgrammerText;
    this.emptyView = emptyView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchImage = searchImage;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attachment; the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static FragmentProgrammerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgrammerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attaching, so inflate returns the layout's root and
    // not the parent, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_programmer, parent, false);
    // Requires a non-null parent whenever the flag is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgrammerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The lookups run in a fixed order and each failure breaks here with id set to the id being
    // searched. If both search_image and title_text are missing, only search_image is reported,
    // because it is checked first.
    missingId: {
      id = R.id.add_programmer_text;
      TextView addProgrammerText = ViewBindings.findChildViewById(rootView, id);
      if (addProgrammerText == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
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

      // The unchecked cast of the root to LinearLayout throws ClassCastException if bind was given
      // a view of another type, even after every child was found.
      return new FragmentProgrammerBinding((LinearLayout) rootView, addProgrammerText, emptyView,
          listView, refreshLayout, searchImage, titleBarLayout, titleText);
    }
    // Produces a full package:type/entry name from the int id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
