/*
 * Binds the views of the product detail layout to typed, final fields so callers reach them
 * without their own ID lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every required ID under the root in a fixed order, and the first one not found aborts the
 * whole binding with a NullPointerException naming that ID. Otherwise every found view goes to the
 * private constructor in one call. The resulting object holds nothing but these references and the
 * root, which getRoot returns.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.lorrirel.mall.R;
import com.lorrirel.mall.view.AutoMarqueeTextView;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.ProductTabView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Each instance covers exactly one inflated hierarchy. The fields point into that hierarchy and
 * are set once in the constructor, so a second inflation needs a second binding object.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * The top view of the bound hierarchy. Unlike the child views it has no public field and is
   * reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is non-null because bind builds the binding only after finding every
   * one of them. None is optional, so removing a view from the layout makes bind throw rather than
   * leave a field null.
   */
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final FrameLayout collectionButton;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final FrameLayout containLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView contentTitleText;

  @NonNull
  public final WebView contentWeb;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LabelsView labels;

  @NonNull
  public final FrameLayout modelLayout;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noAuthorityButton;

  @NonNull
  public final TextView noMoreText;

  @NonNull
  public final TextView orderNowText;

  @NonNull
  public final TextView orderPlanText;

  @NonNull
  public final LinearLayout paramLayout;

  @NonNull
  public final RecyclerView paramListView;

  @NonNull
  public final TextView paramTitleText;

  @NonNull
  public final TextView presaleTypeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout productDescLayout;

  @NonNull
  public final AutoMarqueeTextView productDescText;

  /**
   * Despite its name, rootLayout is a RelativeLayout found by ID under the root, not the root
   * itself. The root is the FrameLayout held in rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout saleLayout;

  @NonNull
  public final FrameLayout saleLayout2;

  @NonNull
  public final TextView saleServiceText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space tabDetailSpace;

  /**
   * The three ProductTabView fields are separate views found by separate IDs. bind treats them
   * alike and checks nothing about their order or placement inside tabLayout.
   */
  @NonNull
  public final ProductTabView tabDetailView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final Space tabParameterSpace;

  @NonNull
  public final ProductTabView tabParameterView;

  @NonNull
  public final ProductTabView tabProductView;

  /**
   * Typed as plain View, so any view class under temp_view satisfies the lookup, and callers get
   * no narrower type to work with.
   */
  @NonNull
  public final View tempView;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout toTopLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoTitleText;

  /**
   * The five stubs are held as ViewStub objects. A ViewStub removes itself from its parent when
   * inflated, so these fields keep pointing at the stubs, not at the views they produce; callers
   * need the stub's inflate result to reach those.
   */
  @NonNull
  public final ViewStub videoViewStub;

  @NonNull
  public final ViewStub videoViewStub1;

  @NonNull
  public final ViewStub videoViewStub2;

  @NonNull
  public final ViewStub videoViewStub3;

  @NonNull
  public final ViewStub videoViewStub4;

  /**
   * Private so that a binding only comes from bind, which guarantees every argument was found. It
   * checks nothing itself and relies on the caller passing views in the listed parameter order.
   */
  private ActivityProductDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout back,
      @NonNull FrameLayout bannerLayout, @NonNull BannerViewPager bannerView,
      @NonNull ConstraintLayout buttonLayout, @NonNull ImageView cartImage,
      @NonNull TextView categoryText, @NonNull FrameLayout collectionButton,
      @NonNull ImageView collectionImage, @NonNull FrameLayout containLayout,
      @NonNull FrameLayout contentLayout, @NonNull TextView contentTitleText,
      @NonNull WebView contentWeb, @NonNull TextView countText, @NonNull FrameLayout emptyLayout,
      @NonNull EmptyView emptyView, @NonNull ImageView imageView, @NonNull LabelsView labels,
      @NonNull FrameLayout modelLayout, @NonNull TextView modelText, @NonNull TextView nameText,
      @NonNull TextView noAuthorityButton, @NonNull TextView noMoreText,
      @NonNull TextView orderNowText, @NonNull TextView orderPlanText,
      @NonNull LinearLayout paramLayout, @NonNull RecyclerView paramListView,
      @NonNull TextView paramTitleText, @NonNull TextView presaleTypeText,
      @NonNull TextView priceText, @NonNull LinearLayout productDescLayout,
      @NonNull AutoMarqueeTextView productDescText, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout saleLayout, @NonNull FrameLayout saleLayout2,
      @NonNull TextView saleServiceText, @NonNull NestedScrollView scrollView,
      @NonNull Space tabDetailSpace, @NonNull ProductTabView tabDetailView,
      @NonNull LinearLayout tabLayout, @NonNull Space tabParameterSpace,
      @NonNull ProductTabView tabParameterView, @NonNull ProductTabView tabProductView,
      @NonNull View tempView, @NonNull FrameLayout titleBarLayout, @NonNull TextView titleText,
      @NonNull FrameLayout toTopLayout, @NonNull LinearLayout videoLayout,
      @NonNull TextView videoTitleText, @NonNull ViewStub videoViewStub,
      @NonNull ViewStub videoViewStub1, @NonNull ViewStub videoViewStub2,
      @NonNull ViewStub videoViewStub3, @NonNull ViewStub videoViewStub4) {
    // Assignments only. No view is touched or configured here, so listeners, text and content are
    // all left to the caller.
    this.rootView = rootView;
    this.back = back;
    this.bannerLayout = bannerLayout;
    this.bannerView = bannerView;
    this.buttonLayout = buttonLayout;
    this.cartImage = cartImage;
    this.categoryText = categoryText;
    this.collectionButton = collectionButton;
    this.collectionImage = collectionImage;
    this.containLayout = containLayout;
    this.contentLayout = contentLayout;
    this.contentTitleText = contentTitleText;
    this.contentWeb = contentWeb;
    this.countText = countText;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.labels = labels;
    this.modelLayout = modelLayout;
    this.modelText = modelText;
    this.nameText = nameText;
    this.noAuthorityButton = noAuthorityButton;
    this.noMoreText = noMoreText;
    this.orderNowText = orderNowText;
    this.orderPlanText = orderPlanText;
    this.paramLayout = paramLayout;
    this.paramListView = paramListView;
    this.paramTitleText = paramTitleText;
    this.presaleTypeText = presaleTypeText;
    this.priceText = priceText;
    this.productDescLayout = productDescLayout;
    this.productDescText = productDescText;
    this.rootLayout = rootLayout;
    this.saleLayout = saleLayout;
    this.saleLayout2 = saleLayout2;
    this.saleServiceText = saleServiceText;
    this.scrollView = scrollView;
    this.tabDetailSpace = tabDetailSpace;
    this.tabDetailView = tabDetailView;
    this.tabLayout = tabLayout;
    this.tabParameterSpace = tabParameterSpace;
    this.tabParameterView = tabParameterView;
    this.tabProductView = tabProductView;
    this.tempView = tempView;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.toTopLayout = toTopLayout;
    this.videoLayout = videoLayout;
    this.videoTitleText = videoTitleText;
    this.videoViewStub = videoViewStub;
    this.videoViewStub1 = videoViewStub1;
    this.videoViewStub2 = videoViewStub2;
    this.videoViewStub3 = videoViewStub3;
    this.videoViewStub4 = videoViewStub4;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, matching the cast bind applies to the
   * root it receives.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to parent. When attachToParent is true, parent
   * must be non-null because addView is called on it directly; a null parent with true fails with
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns parent
    // instead of the layout's root, and bind would then search and cast the wrong view. Passing
    // parent still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    // Attaching by hand after inflation gives the same end state as inflating with attach true,
    // while keeping root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // This can still throw even though the layout was just inflated, if the layout resource lacks
    // one of the IDs bind requires.
    return bind(root);
  }

  /**
   * Works on any hierarchy built from this layout, not only ones made by inflate. The root must be
   * a FrameLayout and every ID below must be found under it. Lookups stop at the first miss, so
   * with both back and banner_view absent only back is reported.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error code.
    // id is assigned before each lookup, so after a break it still holds the ID that failed.
    // Example: if cart_image is missing, id equals R.id.cart_image at the break and the message
    // names that resource.
    missingId: {
      id = R.id.back;
      // findChildViewById searches beneath rootView for the ID and returns null when nothing
      // matches. The result is assigned to the declared type, so a view of an incompatible class
      // under that ID fails with ClassCastException instead of breaking out.
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cart_image;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.collection_button;
      FrameLayout collectionButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionButton == null) {
        break missingId;
      }

      id = R.id.collection_image;
      ImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.contain_layout;
      FrameLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_title_text;
      TextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      id = R.id.content_web;
      WebView contentWeb = ViewBindings.findChildViewById(rootView, id);
      if (contentWeb == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.model_layout;
      FrameLayout modelLayout = ViewBindings.findChildViewById(rootView, id);
      if (modelLayout == null) {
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

      id = R.id.no_more_text;
      TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreText == null) {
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

      id = R.id.param_layout;
      LinearLayout paramLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramLayout == null) {
        break missingId;
      }

      id = R.id.param_list_view;
      RecyclerView paramListView = ViewBindings.findChildViewById(rootView, id);
      if (paramListView == null) {
        break missingId;
      }

      id = R.id.param_title_text;
      TextView paramTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paramTitleText == null) {
        break missingId;
      }

      // The resource name presale_Type_text is used as it stands; the ID constant must match that
      // exact spelling, mixed case included.
      id = R.id.presale_Type_text;
      TextView presaleTypeText = ViewBindings.findChildViewById(rootView, id);
      if (presaleTypeText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_desc_layout;
      LinearLayout productDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDescLayout == null) {
        break missingId;
      }

      id = R.id.product_desc_text;
      AutoMarqueeTextView productDescText = ViewBindings.findChildViewById(rootView, id);
      if (productDescText == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sale_layout;
      FrameLayout saleLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleLayout == null) {
        break missingId;
      }

      id = R.id.sale_layout2;
      FrameLayout saleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (saleLayout2 == null) {
        break missingId;
      }

      id = R.id.sale_service_text;
      TextView saleServiceText = ViewBindings.findChildViewById(rootView, id);
      if (saleServiceText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_detail_space;
      Space tabDetailSpace = ViewBindings.findChildViewById(rootView, id);
      if (tabDetailSpace == null) {
        break missingId;
      }

      id = R.id.tab_detail_view;
      ProductTabView tabDetailView = ViewBindings.findChildViewById(rootView, id);
      if (tabDetailView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_parameter_space;
      Space tabParameterSpace = ViewBindings.findChildViewById(rootView, id);
      if (tabParameterSpace == null) {
        break missingId;
      }

      id = R.id.tab_parameter_view;
      ProductTabView tabParameterView = ViewBindings.findChildViewById(rootView, id);
      if (tabParameterView == null) {
        break missingId;
      }

      id = R.id.tab_product_view;
      ProductTabView tabProductView = ViewBindings.findChildViewById(rootView, id);
      if (tabProductView == null) {
        break missingId;
      }

      id = R.id.temp_view;
      View tempView = ViewBindings.findChildViewById(rootView, id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.to_top_layout;
      FrameLayout toTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (toTopLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_title_text;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // The stubs are looked up by their own IDs, so bind must run before any of them inflates. An
      // inflated ViewStub is removed from the hierarchy, and unless the inflated view carries the
      // same ID the lookup returns null and bind throws.
      id = R.id.video_view_stub;
      ViewStub videoViewStub = ViewBindings.findChildViewById(rootView, id);
      if (videoViewStub == null) {
        break missingId;
      }

      id = R.id.video_view_stub1;
      ViewStub videoViewStub1 = ViewBindings.findChildViewById(rootView, id);
      if (videoViewStub1 == null) {
        break missingId;
      }

      id = R.id.video_view_stub2;
      ViewStub videoViewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (videoViewStub2 == null) {
        break missingId;
      }

      id = R.id.video_view_stub3;
      ViewStub videoViewStub3 = ViewBindings.findChildViewById(rootView, id);
      if (videoViewStub3 == null) {
        break missingId;
      }

      id = R.id.video_view_stub4;
      ViewStub videoViewStub4 = ViewBindings.findChildViewById(rootView, id);
      if (videoViewStub4 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to FrameLayout happens here,
      // after the searches, so a root of the wrong type surfaces as ClassCastException only once
      // every child was found.
      return new ActivityProductDetailBinding((FrameLayout) rootView, back, bannerLayout, bannerView,
          buttonLayout, cartImage, categoryText, collectionButton, collectionImage, containLayout,
          contentLayout, contentTitleText, contentWeb, countText, emptyLayout, emptyView, imageView,
          labels, modelLayout, modelText, nameText, noAuthorityButton, noMoreText, orderNowText,
          orderPlanText, paramLayout, paramListView, paramTitleText, presaleTypeText, priceText,
          productDescLayout, productDescText, rootLayout, saleLayout, saleLayout2,
          saleServiceText, scrollView, tabDetailSpace, tabDetailView, tabLayout, tabParameterSpace,
          tabParameterView, tabProductView, tempView, titleBarLayout, titleText, toTopLayout,
          videoLayout, videoTitleText, videoViewStub, videoViewStub1, videoViewStub2,
          videoViewStub3, videoViewStub4);
    }
    // Only reached through a break. getResourceName turns the ID back into its package:type/entry
    // name for the message, and throws Resources.NotFoundException itself if these resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object; a caller that wants to recover from a layout lacking a view must catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
