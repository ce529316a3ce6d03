/*
 * Feeds the product list of one ProductTagBean into a RecyclerView as cards and opens the product
 * detail screen when a card is tapped. The constructor reads the dimensions once.
 * onCreateViewHolder inflates each card and registers the adapter itself as its click listener.
 * onBindViewHolder fills the card and stores its ProductBaseBean as the view tag, and onClick
 * reads that tag back to get the product id. The list is read again on every bind and count, so
 * changes to it show only after the adapter is notified.
 */
package com.lorrirel.mall.ui.tab.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductBaseBean;
import com.lorrirel.mall.bean.ProductTagBean;
import com.lorrirel.mall.databinding.ItemProductListBiggerBinding;
import com.lorrirel.mall.ui.product.ProductDetailActivity;
import com.lorrirel.mall.util.DecimalUtils;
import com.lorrirel.mall.util.DensityUtils;
import com.lorrirel.mall.util.GlideUtils;

public class ProductTagListAdapter extends RecyclerView.Adapter<ProductTagListAdapter.ProductItemViewHolder> implements View.OnClickListener {

    private final Activity activity;
    private final ProductTagBean productTagBean;
    private final LayoutInflater layoutInflater;
    /**
     * Pixel size of home_margin_radius, used as the right padding of the last card.
     */
    private final int margin;
    /**
     * Half of margin, used as the left padding of the first card; for example 24 px gives 12 px.
     */
    private final int padding;
    /**
     * Screen width minus both image margins; for example 1080 - 24 - 48 = 1008 px.
     */
    private final int imageSize;

    public ProductTagListAdapter(Activity activity, LayoutInflater layoutInflater, ProductTagBean productTagBean) {
        this.activity = activity;
        this.productTagBean = productTagBean;
        this.layoutInflater = layoutInflater;
        int screenWidth = DensityUtils.getScreenWidth();
        this.margin = activity.getResources().getDimensionPixelSize(R.dimen.home_margin_radius);
        this.imageSize = screenWidth
                - activity.getResources().getDimensionPixelSize(R.dimen.home_margin_radius)
                - activity.getResources().getDimensionPixelSize(R.dimen.product_big_image_margin_right);
        this.padding = margin / 2;
    }


    @Override
    public ProductItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProductListBiggerBinding binding = ItemProductListBiggerBinding.inflate(layoutInflater, parent, false);
        // One listener serves every card, so the product bound to a card travels in the view tag
        // rather than in the holder.
        binding.itemLayout.setOnClickListener(this);
        return new ProductItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductItemViewHolder holder, int position) {
        // Position indexes straight into the list; getItemCount returns 0 for a null list, so no
        // bind runs then.
        ProductBaseBean productBaseBean = productTagBean.getProductList().get(position);
        holder.binding.nameText.setText(productBaseBean.getName());
        // INVISIBLE rather than GONE keeps the space of the price text in the layout when there is
        // no price.
        if (productBaseBean.getPrice() == null) {
            holder.binding.priceText.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.priceText.setVisibility(View.VISIBLE);
            holder.binding.priceText.setText(DecimalUtils.getDecimalDollarText(productBaseBean.getPrice()));
        }
        // Set on every bind because holders are recycled, so onClick always sees the product at
        // the current position.
        holder.binding.itemLayout.setTag(productBaseBean);

        // The first card gets half a margin on the left and the last gets a full margin on the
        // right. The else branch clears padding left over on a recycled holder. With a single
        // item, only the first branch runs, so that card gets no right padding.
        if (position == 0) {
            holder.binding.rootLayout.setPadding(padding, 0, 0, 0);
        } else if (position == productTagBean.getProductList().size() - 1) {
            holder.binding.rootLayout.setPadding(0, 0, margin, 0);
        } else {
            holder.binding.rootLayout.setPadding(0, 0, 0, 0);
        }

        // A null or empty picture url shows the default product image and starts no request.
        GlideUtils.loadImage(activity, productBaseBean.getPic(), holder.binding.image, R.drawable.img_product_default);
    }

    @Override
    public int getItemCount() {
        if (productTagBean.getProductList() == null) {
            return 0;
        }
        return productTagBean.getProductList().size();
    }

    @Override
    public void onClick(View v) {
        // Views with no tag, or with a tag of another type, do nothing.
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        if (tag instanceof ProductBaseBean) {
            ProductBaseBean flashProductBean = (ProductBaseBean) tag;
            ProductDetailActivity.startActivity(activity, flashProductBean.getId());
        }
    }

    /**
     * Keeps the generated binding so that binds reach the child views without lookups.
     */
    public static class ProductItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductListBiggerBinding binding;

        public ProductItemViewHolder(ItemProductListBiggerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
