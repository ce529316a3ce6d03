/*
 * Feeds the product tab's RecyclerView with one flat list of fixed rows followed by the product
 * rows of the base ProductListAdapter. The order is a banner and search header, an optional
 * category grid row, one horizontal row per tag, a title row with three filter buttons, the
 * products, and an optional no-more footer. getItemCount, getItemViewType and onBindViewHolder
 * must agree on this order, since each counts the same leading rows; product positions are shifted
 * back before they are handed to the base adapter. The update methods store new lists and notify
 * the list. onClick, onCatalogButtonClick and onPageClick route taps to search, list, detail or
 * web screens, or report a filter change to the listener.
 */
package com.lorrirel.mall.ui.tab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductBannerBean;
import com.lorrirel.mall.bean.ProductCategoryBean;
import com.lorrirel.mall.bean.ProductTagBean;
import com.lorrirel.mall.databinding.ItemNoMoreBinding;
import com.lorrirel.mall.databinding.ItemProductListHeaderBinding;
import com.lorrirel.mall.databinding.ItemProductListModuleBinding;
import com.lorrirel.mall.databinding.ItemProductListTitleBinding;
import com.lorrirel.mall.ui.WebActivity;
import com.lorrirel.mall.ui.adapter.ProductListAdapter;
import com.lorrirel.mall.ui.adapter.ViewBindingBannerAdapter;
import com.lorrirel.mall.ui.product.ProductConstants;
import com.lorrirel.mall.ui.product.ProductDetailActivity;
import com.lorrirel.mall.ui.product.ProductListActivity;
import com.lorrirel.mall.ui.product.ProductSimpleSearchActivity;
import com.lorrirel.mall.ui.tab.ProductFragment;
import com.lorrirel.mall.util.DensityUtils;
import com.lorrirel.mall.view.ProductCatalogTitleView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Taps on the header search box, the filter buttons and views tagged with a bean or a
 * "CATEGORY"/"PRODUCT" string arrive at onClick; title action buttons arrive at
 * onCatalogButtonClick and banner taps at onPageClick.
 */
public final class ProductAdapter extends ProductListAdapter implements ProductCatalogTitleView.OnActionButtonClickEventListener,
        BannerViewPager.OnPageClickListener {

    /**
     * Returned for ordinary product rows; onCreateViewHolder has no branch for it and leaves it to
     * the base adapter, as it does any other unlisted type.
     */
    private static final int VIEW_TYPE_PRODUCT = 1;
    /**
     * Types 10 to 14 mark the rows this adapter adds around the products, and each has its own
     * branch in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_HEADER = 10;
    private static final int VIEW_TYPE_PRODUCT_TYPE = 11;

    private static final int VIEW_TYPE_TAG = 12;
    private static final int VIEW_TYPE_PRODUCT_TITLE = 13;
    private static final int VIEW_TYPE_PRODUCT_NO_MORE = 14;

    private final ProductFragment productFragment;
    /**
     * Told of the new view type each time a filter button in the title row is tapped.
     */
    private final OnProductTypeChangedEventListener productTypeChangedEventListener;

    private List<ProductBannerBean> productBannerList;
    /**
     * A null list removes its rows: a null category list drops the category row and a null tag
     * list drops every tag row. An empty category list keeps the row but shows its empty view.
     */
    private List<ProductCategoryBean> productCategoryList;
    private List<ProductTagBean> productTagList;

    /**
     * Lets banner updates and filter clicks reach the header and title rows; both are assigned in
     * onCreateViewHolder and stay null until those rows are first created.
     */
    private ProductListHeaderViewHolder productListHeaderViewHolder;
    private ProductListModuleTitleViewHolder productListModuleTitleViewHolder;

    /**
     * Created lazily with the first category row and then shared by every category row, so
     * updateProductCategoryList can push new data into it.
     */
    private ProductCategoryListAdapter productCategoryListAdapter;
    /**
     * Caches one horizontal adapter per tag bean, so rebinding a tag row reuses its adapter
     * instead of building a new one; lookups use ProductTagBean as a HashMap key.
     */
    private Map<ProductTagBean, ProductTagListAdapter> productTagAdapterMap;

    /**
     * The selected product filter, one of the ProductConstants view values; it preselects a button
     * when the title row is created and is passed on when the "PRODUCT" title action is tapped.
     */
    private int productViewType;

    public ProductAdapter(ProductFragment productFragment, int productViewType,
                          OnProductTypeChangedEventListener productTypeChangedEventListener) {
        // The base adapter is built with the fragment's hosting activity.
        super(productFragment.getActivity());
        this.productTagAdapterMap = new HashMap<>();
        this.productFragment = productFragment;
        this.productViewType = productViewType;
        this.productTypeChangedEventListener = productTypeChangedEventListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            ItemProductListHeaderBinding binding = ItemProductListHeaderBinding.inflate(productFragment.getLayoutInflater(), parent, false);
            binding.searchLayout.setOnClickListener(this);

            // The banner spans the screen minus a margin on each side and keeps a 690:280
            // width-to-height ratio; for a width of 1000 px the height is 1000 * 280 / 690 = 405
            // px after truncation.
            int width = DensityUtils.getScreenWidth(productFragment) -
                    productFragment.getResources().getDimensionPixelSize(R.dimen.home_margin_radius) * 2;
            ViewGroup.LayoutParams layoutParams = binding.bannerView.getLayoutParams();
            layoutParams.height = (int) (width * 280f / 690f);
            binding.bannerView.setLayoutParams(layoutParams);

            // The holder must be stored before updateProductBannerView runs, because that method
            // reads the banner through it; banners that arrived before the header existed are
            // applied here.
            productListHeaderViewHolder = new ProductListHeaderViewHolder(binding);
            updateProductBannerView();
            return productListHeaderViewHolder;
        }

        if (viewType == VIEW_TYPE_PRODUCT_TYPE) {
            ItemProductListModuleBinding binding = ItemProductListModuleBinding.inflate(productFragment.getLayoutInflater(), parent, false);
            if (productCategoryListAdapter == null) {
                // The list passed may be null, in which case the category adapter reports zero
                // items.
                productCategoryListAdapter = new ProductCategoryListAdapter(productFragment.getActivity(),
                        productFragment.getLayoutInflater(), this.productCategoryList);
            }
            ProductListModuleViewHolder viewHolder = new ProductListModuleViewHolder(productFragment.getContext(), binding,
                    ProductListModuleViewHolder.TYPE_CATEGORY);
            binding.titleView.setActionButtonClickEventListener(this);
            binding.listView.setAdapter(productCategoryListAdapter);
            // The empty view and the grid are shown one at a time: a null or empty list shows only
            // the empty view.
            binding.emptyView.setVisibility(this.productCategoryList == null || this.productCategoryList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.listView.setVisibility(this.productCategoryList == null || this.productCategoryList.isEmpty() ? View.GONE : View.VISIBLE);
            return viewHolder;
        }

        if (viewType == VIEW_TYPE_TAG) {
            ItemProductListModuleBinding binding = ItemProductListModuleBinding.inflate(productFragment.getLayoutInflater(), parent, false);
            // The tag's title and adapter are filled per position in onBindViewHolder, since this
            // holder can be recycled across tags.
            binding.titleView.setActionButtonClickEventListener(this);
            return new ProductListModuleViewHolder(productFragment.getContext(), binding,
                    ProductListModuleViewHolder.TYPE_TAG);
        }

        if (viewType == VIEW_TYPE_PRODUCT_TITLE) {
            ItemProductListTitleBinding binding = ItemProductListTitleBinding.inflate(productFragment.getLayoutInflater(), parent, false);
            binding.titleView.setTitleText(productFragment.getString(R.string.product_all));
            binding.titleView.setActionText(productFragment.getString(R.string.product_filter));
            binding.titleView.setActionButtonClickEventListener(this);
            // The "PRODUCT" tag makes the action button open the product list with the current
            // filter in onCatalogButtonClick.
            binding.titleView.setTag("PRODUCT");
            // Shows the empty view when the base adapter reports no items; onBindViewHolder
            // repeats this check because the count changes after creation.
            binding.emptyView.setVisibility(super.getItemCount() <= 0 ? View.VISIBLE : View.GONE);

            // One button starts selected when productViewType equals one of the three constants.
            binding.viewAllText.setSelected(productViewType == ProductConstants.VIEW_ALL);
            binding.productText.setSelected(productViewType == ProductConstants.VIEW_PRODUCT);
            binding.productPartText.setSelected(productViewType == ProductConstants.VIEW_PART);
            binding.viewAllText.setOnClickListener(this);
            binding.productText.setOnClickListener(this);
            binding.productPartText.setOnClickListener(this);

            productListModuleTitleViewHolder = new ProductListModuleTitleViewHolder(binding);
            return productListModuleTitleViewHolder;
        }

        if (viewType == VIEW_TYPE_PRODUCT_NO_MORE) {
            ItemNoMoreBinding binding = ItemNoMoreBinding.inflate(productFragment.getLayoutInflater(), parent, false);
            return new NoMoreItemViewHolder(binding);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header row.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }

        // headCount holds how many fixed rows precede the current section and subPosition the
        // offset within it. With a category list and three tags, position 1 is the category row, 2
        // to 4 are tags, 5 gives subPosition 0 and is the title, and 6 onwards are products.
        int subPosition;
        int headCount = 1;
        subPosition = position - headCount;
        if (this.productCategoryList != null) {
            if (position == headCount) {
                return VIEW_TYPE_PRODUCT_TYPE;
            }
            ++headCount;
            subPosition = position - headCount;
        }
        if (this.productTagList != null) {
            if (subPosition < this.productTagList.size()) {
                return VIEW_TYPE_TAG;
            }
            headCount = headCount + this.productTagList.size();
            subPosition = position - headCount;
        }
        if (subPosition == 0) {
            return VIEW_TYPE_PRODUCT_TITLE;
        }

        // Past the title row, a null product list means the position is beyond what getItemCount
        // counts, so it is rejected with an exception.
        if (super.getBeanList() == null) {
            throw new IllegalArgumentException("position is wrong:" + position + ":" + subPosition);
        }
        // The footer is the last row, present only when the no-more option is on and the list is
        // non-empty; the same condition adds one row in getItemCount.
        if (getShowNoMoreEnabled() && getBeanList().size() > 0 && position == getItemCount() - 1) {
            return VIEW_TYPE_PRODUCT_NO_MORE;
        }

        return VIEW_TYPE_PRODUCT;
    }

    @Override
    public int getItemCount() {
        // Counts the header, the optional category row, one row per tag and the title, then the
        // base adapter's rows and the footer. A category list, three tags, ten base items and the
        // footer give 1 + 1 + 3 + 1 + 10 + 1 = 17.
        int count = 1;
        if (productCategoryList != null) {
            ++count;
        }
        if (this.productTagList != null) {
            count = count + this.productTagList.size();
        }
        ++count;
        if (super.getBeanList() != null) {
            count = count + super.getItemCount();
            if (getShowNoMoreEnabled() && getBeanList().size() > 0) {
                ++count;
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductListHeaderViewHolder) {
            ProductListHeaderViewHolder headerHolder = (ProductListHeaderViewHolder) holder;
        } else if (holder instanceof ProductListModuleTitleViewHolder) {
            ProductListModuleTitleViewHolder titleHolder = (ProductListModuleTitleViewHolder) holder;
            // Rechecked on each bind because products may have been loaded or cleared since the
            // row was created.
            titleHolder.binding.emptyView.setVisibility(super.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
        } else if (holder instanceof ProductListModuleViewHolder) {
            ProductListModuleViewHolder moduleViewHolder = (ProductListModuleViewHolder) holder;
            if (moduleViewHolder.type == ProductListModuleViewHolder.TYPE_TAG) {
                // Maps the position back to a tag index by removing the header and, when present,
                // the category row; position 2 with a category row gives index 0.
                int index = position - 1;
                if (this.productCategoryList != null) {
                    --index;
                }
                ProductTagBean productTagBean = this.productTagList.get(index);
                moduleViewHolder.updateViewForTag(productTagBean);
                // Tagging the title with the bean lets its action button open this tag's product
                // list.
                moduleViewHolder.binding.titleView.setTag(productTagBean);

                boolean listEmpty = productTagBean.getProductList() == null || productTagBean.getProductList().isEmpty();
                // An empty tag detaches any adapter so the empty view shows alone; otherwise the
                // cached adapter for this bean is reused, or created once and stored.
                if (listEmpty) {
                    moduleViewHolder.binding.listView.setAdapter(null);
                    moduleViewHolder.binding.listView.setVisibility(View.GONE);
                    moduleViewHolder.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    ProductTagListAdapter adapter = this.productTagAdapterMap.get(productTagBean);
                    if (adapter == null) {
                        adapter = new ProductTagListAdapter(productFragment.getActivity(),
                                productFragment.getLayoutInflater(), productTagBean);
                        this.productTagAdapterMap.put(productTagBean, adapter);
                    }
                    moduleViewHolder.binding.listView.setAdapter(adapter);
                    moduleViewHolder.binding.emptyView.setVisibility(View.GONE);
                    moduleViewHolder.binding.listView.setVisibility(View.VISIBLE);
                }
                // Every tag row gets a top gap; only the last tag row also gets the larger bottom
                // gap before the title row.
                moduleViewHolder.binding.getRoot().setPadding(0,
                        productFragment.getResources().getDimensionPixelOffset(R.dimen.product_category_margin), 0,
                        index == this.productTagList.size() - 1 ? productFragment.getResources().getDimensionPixelOffset(R.dimen.product_category_margin_large) : 0);
            } else {
                // The "CATEGORY" tag makes the title action open the product list with that
                // string; visibility is recomputed because the list may have been replaced since
                // creation.
                moduleViewHolder.binding.titleView.setTag("CATEGORY");
                moduleViewHolder.binding.emptyView.setVisibility(this.productCategoryList == null || this.productCategoryList.isEmpty() ? View.VISIBLE : View.GONE);
                moduleViewHolder.binding.listView.setVisibility(this.productCategoryList == null || this.productCategoryList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        } else if (super.isProductListViewHolder(holder)) {
            // Removes every row before the first product: the header, the optional category row,
            // the tag rows and the title. With a category row and three tags, position 6 becomes
            // base index 0.
            int index = position - 1;
            if (this.productCategoryList != null) {
                --index;
            }
            if (this.productTagList != null) {
                index = index - this.productTagList.size();
            }
            --index;

            super.onBindViewHolder(holder, index);
        }
    }

    /**
     * Once the category adapter exists, it is refreshed too; the outer list is always notified,
     * since the category row and its empty view depend on the list.
     */
    public void updateProductCategoryList(List<ProductCategoryBean> productCategoryList) {
        this.productCategoryList = productCategoryList;
        if (productCategoryListAdapter != null) {
            productCategoryListAdapter.updateProductCategoryList(productCategoryList);
        }
        notifyDataSetChanged();
    }

    /**
     * Tag rows sit before the title and products, so a changed tag count moves every later
     * position and the whole list is notified.
     */
    public void updateProductTagList(List<ProductTagBean> productTagList) {
        this.productTagList = productTagList;
        notifyDataSetChanged();
    }

    /**
     * The list is not notified: the banner lives inside the header holder and is rebuilt directly
     * when that holder exists, or when it is created otherwise.
     */
    public void updateProductBannerList(List<ProductBannerBean> productBannerList) {
        this.productBannerList = productBannerList;
        if (productListHeaderViewHolder != null) {
            updateProductBannerView();
        }
    }

    /**
     * Needs productListHeaderViewHolder to be set, which both callers ensure. A non-empty list
     * rebuilds the banner with a new adapter tied to the fragment's lifecycle; a null or empty
     * list hides it.
     */
    private void updateProductBannerView() {
        if (this.productBannerList != null && !this.productBannerList.isEmpty()) {
            productListHeaderViewHolder.binding.bannerView.setVisibility(View.VISIBLE);
            productListHeaderViewHolder.binding.bannerView
                    .setLifecycleRegistry(productFragment.getLifecycle())
                    .setAdapter(new ViewBindingBannerAdapter(productFragment.getActivity(),
                            productFragment.getResources().getDimensionPixelOffset(R.dimen.dp_17)))
                    .setOnPageClickListener(this)
                    .setIndicatorSlideMode(4)
                    .setIndicatorVisibility(View.GONE)
                    .setScrollDuration(800)
                    .create(this.productBannerList);
            productListHeaderViewHolder.binding.bannerView.removeDefaultPageTransformer();
        } else {
            productListHeaderViewHolder.binding.bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.search_layout) {
            ProductSimpleSearchActivity.startActivity(productFragment.getActivity());
            return;
        }

        // The three filter buttons behave as a radio group: the two not tapped are deselected by
        // reference comparison and the tapped one is selected. The title holder is set whenever
        // these buttons exist, since they are created in its branch.
        if (id == R.id.view_all_text || id == R.id.product_text || id == R.id.product_part_text) {
            if (v != productListModuleTitleViewHolder.binding.viewAllText) {
                productListModuleTitleViewHolder.binding.viewAllText.setSelected(false);
            }
            if (v != productListModuleTitleViewHolder.binding.productText) {
                productListModuleTitleViewHolder.binding.productText.setSelected(false);
            }
            if (v != productListModuleTitleViewHolder.binding.productPartText) {
                productListModuleTitleViewHolder.binding.productPartText.setSelected(false);
            }
            v.setSelected(true);

            // Any id other than the two specific buttons falls back to VIEW_ALL; the choice is
            // stored for later catalog clicks and reported to the listener.
            int productViewType = ProductConstants.VIEW_ALL;
            if (id == R.id.product_text) {
                productViewType = ProductConstants.VIEW_PRODUCT;
            } else if (id == R.id.product_part_text) {
                productViewType = ProductConstants.VIEW_PART;
            }

            this.productViewType = productViewType;
            this.productTypeChangedEventListener.onProductTypeChanged(v, productViewType);
            return;
        }

        // Remaining views are routed by tag: tag and category beans open filtered lists, the two
        // fixed strings open the general list, and anything else goes to the base adapter's
        // onClick.
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        if (tag instanceof ProductTagBean) {
            ProductTagBean productTagBean = (ProductTagBean) tag;
            ProductListActivity.startActivityByTag(productFragment.getActivity(), productTagBean);
        } else if (tag instanceof ProductCategoryBean) {
            ProductCategoryBean productCategoryBean = (ProductCategoryBean) tag;
            ProductListActivity.startActivityByCategory(productFragment.getActivity(), productCategoryBean);
        } else if ("CATEGORY".equals(tag) || "PRODUCT".equals(tag)) {
            String tagString = (String) tag;
            ProductListActivity.startActivity(productFragment.getActivity(), tagString);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Differs from onClick for the "PRODUCT" tag, which passes the current filter along, while
     * "CATEGORY" passes null. Untagged views and unknown tags do nothing.
     */
    @Override
    public void onCatalogButtonClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        if (tag instanceof ProductTagBean) {
            ProductTagBean productTagBean = (ProductTagBean) tag;
            ProductListActivity.startActivityByTag(productFragment.getActivity(), productTagBean);
        } else if (tag instanceof ProductCategoryBean) {
            ProductCategoryBean productCategoryBean = (ProductCategoryBean) tag;
            ProductListActivity.startActivityByCategory(productFragment.getActivity(), productCategoryBean);
        } else if ("CATEGORY".equals(tag) || "PRODUCT".equals(tag)) {
            String tagString = (String) tag;
            Integer productViewTypeObject = "PRODUCT".equals(tagString) ?
                    this.productViewType : null;
            ProductListActivity.startActivity(productFragment.getActivity(), tagString, productViewTypeObject);
        }
    }

    /**
     * Acts only when the tapped page carries a ProductBannerBean tag. Image type 1 opens the
     * product detail for a non-null, positive relation id, type 2 opens a non-empty link in a web
     * screen, and other types are ignored.
     */
    @Override
    public void onPageClick(View clickedView, int position) {
        Object tag = clickedView.getTag();
        if (tag != null && tag instanceof ProductBannerBean) {
            ProductBannerBean productBannerBean = (ProductBannerBean) tag;
            if (productBannerBean.getImgType() == 1) {
                if (productBannerBean.getRelation() != null && productBannerBean.getRelation() > 0L) {
                    ProductDetailActivity.startActivity(productFragment.getActivity(), productBannerBean.getRelation().longValue());
                }
            } else if (productBannerBean.getImgType() == 2) {
                if (!TextUtils.isEmpty(productBannerBean.getLink())) {
                    WebActivity.startActivity(productFragment.getActivity(), null, productBannerBean.getLink());
                }
            }
        }
    }

    private static class ProductListHeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductListHeaderBinding binding;

        public ProductListHeaderViewHolder(ItemProductListHeaderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    private static class ProductListModuleTitleViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductListTitleBinding binding;

        public ProductListModuleTitleViewHolder(ItemProductListTitleBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    private static class NoMoreItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemNoMoreBinding binding;

        public NoMoreItemViewHolder(ItemNoMoreBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * Configured once at creation as either the category grid or a tag strip; type also tells
     * onBindViewHolder which binding path to take.
     */
    private static class ProductListModuleViewHolder extends RecyclerView.ViewHolder {

        static final int TYPE_CATEGORY = 0;
        static final int TYPE_TAG = 1;

        private final Context context;
        private final ItemProductListModuleBinding binding;
        private final int type;

        public ProductListModuleViewHolder(Context context, ItemProductListModuleBinding binding, int type) {
            super(binding.getRoot());

            this.context = context;
            this.binding = binding;
            this.type = type;

            if (this.type == TYPE_CATEGORY) {
                initViewForCategory();
            } else {
                initViewForTag();
            }
        }

        public void initViewForCategory() {
            this.binding.titleView.setTitleText(context.getString(R.string.product_classify));
            this.binding.titleView.setActionText(context.getString(R.string.product_type_more));

            // Two-column grid whose rows scroll with the outer list because nested scrolling is
            // off; the bottom padding separates it from the next row.
            GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
            layoutManager.setSmoothScrollbarEnabled(true);
            this.binding.listView.setHasFixedSize(true);
            this.binding.listView.setLayoutManager(layoutManager);
            this.binding.listView.setNestedScrollingEnabled(false);
            this.binding.getRoot().setPadding(0, 0, 0,
                    this.context.getResources().getDimensionPixelOffset(R.dimen.product_category_title_margin));
        }

        public void initViewForTag() {
            this.binding.titleView.setActionText(context.getString(R.string.show_more));

            // A horizontal strip with a PagerSnapHelper, so a fling settles on a single item; the
            // title is set later by updateViewForTag.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            this.binding.listView.setHasFixedSize(true);
            this.binding.listView.setLayoutManager(layoutManager);
            this.binding.getRoot().setBackgroundColor(0xffffffff);

            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(this.binding.listView);
        }

        public void updateViewForTag(ProductTagBean productTagBean) {
            this.binding.titleView.setTitleText(productTagBean.getTitle());
        }
    }

    /**
     * Implemented by the adapter's owner to react when a filter button changes the view type.
     */
    public interface OnProductTypeChangedEventListener {
        void onProductTypeChanged(View changedButton, int productViewType);
    }
}
