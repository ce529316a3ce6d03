/*
 * Lays products out two per row, with an optional search header row in front that the base class
 * creates and binds. Each row index maps to the bean at twice that index and the bean after it.
 * For that reason getItemCount, onBindViewHolder and removeItem all count rows, not beans. Product
 * cells are sized from the screen width once, in the constructor. A single onClick opens product
 * details and also handles the remove button of collected products, reading the bean from the view
 * tag.
 */
package com.lorrirel.mall.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductBaseBean;
import com.lorrirel.mall.bean.ProductCollectionBean;
import com.lorrirel.mall.databinding.ItemProductListBinding;
import com.lorrirel.mall.databinding.ViewProductBinding;
import com.lorrirel.mall.ui.base.SearchListAdapterBase;
import com.lorrirel.mall.ui.product.ProductDetailActivity;
import com.lorrirel.mall.util.DecimalUtils;
import com.lorrirel.mall.util.DensityUtils;
import com.lorrirel.mall.util.GlideUtils;

/**
 * 两列布局
 *
 * @param <T>
 */
@SuppressWarnings("ALL")
public class ProductListAdapter<T extends ProductBaseBean> extends SearchListAdapterBase<T> implements View.OnClickListener {
    private final Activity activity;
    /**
     * May be null. In that case, tapping remove on a collected product neither calls back nor
     * opens details.
     */
    private final OnProductItemListener productItemListener;
    private final int itemSize;
    private final int padding, margin;
    private final int firstRowPadding;
    private final boolean searchHeaderEnabled;
    private final boolean firstRowPaddingEnabled;

    public ProductListAdapter(Activity activity) {
        this(activity, null, false, false);
    }

    public ProductListAdapter(Activity activity, boolean firstRowPaddingEnabled) {
        this(activity, null, firstRowPaddingEnabled, false);
    }

    public ProductListAdapter(Activity activity, OnProductItemListener productItemListener, boolean firstRowPaddingEnabled) {
        this(activity, productItemListener, firstRowPaddingEnabled, false);
    }

    public ProductListAdapter(Activity activity, boolean firstRowPaddingEnabled, boolean searchHeaderEnabled) {
        this(activity, null, firstRowPaddingEnabled, searchHeaderEnabled);
    }

    public ProductListAdapter(Activity activity, OnProductItemListener productItemListener,
                              boolean firstRowPaddingEnabled, boolean searchHeaderEnabled) {
        super(activity);
        this.activity = activity;
        this.productItemListener = productItemListener;
        this.searchHeaderEnabled = searchHeaderEnabled;
        this.firstRowPaddingEnabled = firstRowPaddingEnabled;
        int screenWidth = DensityUtils.getScreenWidth();
        margin = activity.getResources().getDimensionPixelSize(R.dimen.home_margin_radius);
        // Three margins are subtracted, for the left, middle and right gaps, and the rest is split
        // between two columns. A 1080 px screen with a 30 px margin gives (1080 - 90) / 2 = 495 px
        // for each square product image.
        itemSize = (screenWidth - margin * 3) / 2;
        padding = margin / 2;
        // Same dimension as the margin, used as the vertical gap between rows in onBindViewHolder.
        firstRowPadding = activity.getResources().getDimensionPixelOffset(R.dimen.home_margin_radius);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 is the product row. Every other type, the search header included, is created
        // by the base class.
        if (viewType == 1) {
            ItemProductListBinding binding = ItemProductListBinding.inflate(activity.getLayoutInflater(), parent, false);
            RecyclerView.ViewHolder holder = new ProductListViewHolder(binding);
            return holder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    protected boolean isSearchHeaderEnabled() {
        return searchHeaderEnabled;
    }

    @Override
    public int getItemCount() {
        if (getBeanList() == null) {
            return 0;
        }
        // Rows are half the bean count rounded up, plus one for the header. Five beans with the
        // header enabled give 2 + 1 + 1 = 4 rows.
        int count = getBeanList().size() / 2;
        if (getBeanList().size() % 2 == 1) {
            count++;
        }
        if (searchHeaderEnabled) {
            count++;
        }

        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewhHolder, int position) {
        // The base class binds first, which covers the header row. Only product rows are handled
        // below.
        super.onBindViewHolder(viewhHolder, position);
        if (viewhHolder instanceof ProductListViewHolder) {
            ProductListViewHolder viewHolder = (ProductListViewHolder) viewhHolder;
            // Shifts past the header row, so that position counts product rows from 0.
            if (searchHeaderEnabled) {
                position--;
            }
            T productBase1 = getBeanList().get(position * 2);
            // With an odd bean count the last row has no second bean, and passing null hides that
            // cell.
            T productBase2 = position * 2 + 1 < getBeanList().size() ? getBeanList().get(position * 2 + 1) : null;
            updateProductView(viewHolder.binding.productLayout1, productBase1);
            updateProductView(viewHolder.binding.productLayout2, productBase2);

            // Recomputes the product row count without the header, so the last row can be
            // recognised.
            int count = getBeanList().size() / 2;
            if (getBeanList().size() % 2 == 1) {
                count++;
            }

            // With first-row padding every row gets top padding. Otherwise the first row sits
            // flush and later rows get the gap. The last row always gets bottom padding, so with 3
            // rows only row 2 has it.
            if (firstRowPaddingEnabled) {
                viewHolder.binding.getRoot().setPadding(0, firstRowPadding, 0,
                        position == count - 1 ? firstRowPadding : 0);
            } else {
                viewHolder.binding.getRoot().setPadding(0, position == 0 ? 0 : firstRowPadding,
                        0, position == count - 1 ? firstRowPadding : 0);
            }
        }
    }

    @Override
    public int removeItem(T bean) {
        if (getBeanList() == null || !getBeanList().remove(bean)) {
            return 0;
        } else {
            // A full refresh is needed because removing one bean shifts every later bean into a
            // different row and column.
            notifyDataSetChanged();
            return 1;
        }
    }

    /**
     * Lets subclasses tell product rows apart from the header or other view types.
     */
    protected boolean isProductListViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        return holder instanceof ProductListViewHolder;
    }

    private void updateProductView(ViewProductBinding productView, T bean) {
        if (bean == null) {
            // INVISIBLE rather than GONE keeps the empty column's width, so a lone item stays in
            // the left column. The tag and listener are cleared so a recycled cell cannot open a
            // stale product.
            productView.getRoot().setVisibility(View.INVISIBLE);
            productView.getRoot().setTag(null);
            productView.getRoot().setOnClickListener(null);
            return;
        }
        ViewGroup.LayoutParams params = productView.image.getLayoutParams();
        params.height = itemSize;
        params.width = itemSize;
        productView.image.setLayoutParams(params);

        GlideUtils.loadImage(activity, bean.getPic(), productView.image, R.drawable.img_product_default);
        productView.getRoot().setVisibility(View.VISIBLE);
        productView.nameText.setText(bean.getName());
        if (bean.getPrice() == null) {
            productView.priceText.setVisibility(View.INVISIBLE);
        } else {
            productView.priceText.setVisibility(View.VISIBLE);
            productView.priceText.setText(DecimalUtils.getDecimalDollarText(bean.getPrice()));
        }
        productView.getRoot().setTag(bean);
        productView.getRoot().setOnClickListener(this);
        // Reset on every bind because holders are recycled. Only collected products wire the
        // button back up below.
        productView.removeButton.setOnClickListener(null);
        productView.removeButton.setTag(null);

        // For collected products, status drives the look. Status 1 shows the price normally.
        // Status 0 shows the invalid overlay and fades the item to 40 percent. Any other status
        // hides the price but shows no overlay and keeps full opacity.
        if (bean instanceof ProductCollectionBean) {
            ProductCollectionBean collectionBean = (ProductCollectionBean) bean;
            if (bean.getPrice() != null) {
                // 下架的商品不显示价格
                productView.priceText.setVisibility(collectionBean.getStatus() == 1 ?
                        View.VISIBLE : View.INVISIBLE);
            }

            productView.invalidLayout.setVisibility(collectionBean.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
            // The remove button is wired only when it is already visible. This method never
            // changes its visibility.
            if (productView.removeButton.getVisibility() == View.VISIBLE) {
                productView.removeButton.setOnClickListener(this);
                productView.removeButton.setTag(bean);
            }
            // 根据status设置透明度
            productView.itemLayout.setAlpha(collectionBean.getStatus() == 0 ? 0.4f : 1);
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        if (tag instanceof ProductBaseBean) {
            ProductBaseBean productBase = (ProductBaseBean) tag;
            if (productBase instanceof ProductCollectionBean) {
                ProductCollectionBean collectionBean = (ProductCollectionBean) productBase;
                // A tap on the remove button of a collected product goes to the listener and stops
                // there, so it never also opens the detail page.
                if (v.getId() == R.id.remove_button) {
                    // 删除商品
                    if (productItemListener != null) {
                        productItemListener.onProductItemRemoveCollection(collectionBean);
                    }
                    return;
                }
            }
            // Every other tagged tap on a product bean opens the detail page with the bean's id
            // and SKU id.
            ProductDetailActivity.startActivity(activity, productBase.getId(), productBase.getSkuId());
        }
    }

    private static class ProductListViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductListBinding binding;

        public ProductListViewHolder(ItemProductListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnProductItemListener {
        void onProductItemRemoveCollection(ProductCollectionBean bean);
    }
}
