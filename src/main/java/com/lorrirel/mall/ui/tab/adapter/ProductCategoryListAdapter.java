/*
 * Shows product categories as square tiles sized for two columns, each with a name and an image
 * loaded through GlideUtils, and opens the category's product list when a tile is tapped.
 * onBindViewHolder stores the bound bean as the tile's tag and onClick reads it back.
 * updateProductCategoryList replaces the list and redraws every tile.
 */
package com.lorrirel.mall.ui.tab.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductCategoryBean;
import com.lorrirel.mall.databinding.ItemProductListCategoryBinding;
import com.lorrirel.mall.ui.product.ProductListActivity;
import com.lorrirel.mall.util.DensityUtils;
import com.lorrirel.mall.util.GlideUtils;

import java.util.List;

public class ProductCategoryListAdapter extends RecyclerView.Adapter<ProductCategoryListAdapter.ProductListCategoryViewHolder>
        implements View.OnClickListener {

    private final Activity activity;
    private final LayoutInflater layoutInflater;
    private List<ProductCategoryBean> productCategoryList;

    private final int margin;
    private final int itemSize;
    private final int padding;

    public ProductCategoryListAdapter(Activity activity, LayoutInflater layoutInflater, List<ProductCategoryBean> productCategoryList) {
        this.activity = activity;
        this.layoutInflater = layoutInflater;
        this.productCategoryList = productCategoryList;

        // Two tiles share the screen with a margin at both edges and one between them: on a 1080
        // px screen with a 30 px margin each tile is (1080 - 90) / 2 = 495 px square, and padding
        // is 15 px.
        int screenWidth = DensityUtils.getScreenWidth();
        margin = activity.getResources().getDimensionPixelSize(R.dimen.home_margin_radius);
        itemSize = (screenWidth - margin * 3) / 2;
        padding = margin / 2;
    }

    @NonNull
    @Override
    public ProductListCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductListCategoryBinding binding = ItemProductListCategoryBinding.inflate(layoutInflater, parent, false);
        ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
        layoutParams.height = this.itemSize;
        layoutParams.width = this.itemSize;
        binding.image.setLayoutParams(layoutParams);
        binding.itemLayout.setOnClickListener(this);

        return new ProductListCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListCategoryViewHolder holder, int position) {
        ProductCategoryBean data = this.productCategoryList.get(position);
        // Even positions form the left column, with the outer margin on the left and half a margin
        // on the right; odd positions mirror this, so two half margins make a full gap between
        // columns. Only positions 0 and 1 get no top padding.
        if (position % 2 == 0) {
            holder.binding.itemLayout.setPadding(this.margin, position > 0 ? this.padding : 0, this.padding, this.padding);
        } else {
            holder.binding.itemLayout.setPadding(this.padding, position > 1 ? this.padding : 0, this.margin, this.padding);
        }
        holder.binding.titleText.setText(data.getName());
        GlideUtils.loadImage(activity, data.getPic(), holder.binding.image, R.drawable.img_product_default);

        holder.binding.itemLayout.setTag(data);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.productCategoryList == null ? 0 : this.productCategoryList.size();
    }

    public void updateProductCategoryList(List<ProductCategoryBean> productCategoryList) {
        this.productCategoryList = productCategoryList;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        // The cast holds because only itemLayout has this listener, and onBindViewHolder always
        // tags it with a ProductCategoryBean.
        ProductCategoryBean categoryBean = (ProductCategoryBean) tag;
        ProductListActivity.startActivityByCategory(this.activity, categoryBean);
    }

    public static class ProductListCategoryViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductListCategoryBinding binding;

        public ProductListCategoryViewHolder(ItemProductListCategoryBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
