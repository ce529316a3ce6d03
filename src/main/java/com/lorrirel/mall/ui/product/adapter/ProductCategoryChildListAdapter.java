/*
 * Shows the child categories of one sub category as square images with names, and reports a tap
 * with the full root, sub and child chain. The constructor takes the child list from
 * subProductCategoryBean and works out one image size from the screen width. onCreateViewHolder
 * applies that size and a shared click listener. onBindViewHolder stores each bean as the cell's
 * tag, and onClick reads that tag to call the pickup listener.
 */
package com.lorrirel.mall.ui.product.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductCategoryBean;
import com.lorrirel.mall.databinding.ItemProductCategoryChildBinding;
import com.lorrirel.mall.util.DensityUtils;
import com.lorrirel.mall.util.GlideUtils;

import java.util.List;

public class ProductCategoryChildListAdapter extends RecyclerView.Adapter<ProductCategoryChildListAdapter.ProductCategoryChildViewHolder> implements View.OnClickListener {

    private final Activity activity;
    private final LayoutInflater layoutInflater;
    /**
     * The root and sub beans are fixed for this adapter and passed unchanged to every pickup
     * callback, so one adapter serves exactly one sub category.
     */
    private final ProductCategoryBean mRootProductCategoryBean;
    private final ProductCategoryBean subProductCategoryBean;
    private List<ProductCategoryBean> productCategoryList;
    private final ProductCategoryListAdapter.OnProductCategoryPickupListener productCategoryPickupListener;
    private final int itemSpacing;
    private final int imageSize;


    /**
     * subProductCategoryBean must be non-null because getCategoryList() is called on it, but a
     * null category list is allowed and gives zero items.
     */
    public ProductCategoryChildListAdapter(Activity activity,
                                           ProductCategoryBean rootProductCategoryBean,
                                           ProductCategoryBean subProductCategoryBean,
                                           ProductCategoryListAdapter.OnProductCategoryPickupListener listener) {
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
        mRootProductCategoryBean = rootProductCategoryBean;
        this.subProductCategoryBean = subProductCategoryBean;
        productCategoryList = subProductCategoryBean.getCategoryList();
        productCategoryPickupListener = listener;

        // The image size is the width left for three cells: screen width minus the root column
        // width, both child margins and two spacings, divided by 3 with integer truncation. For
        // example, 1080 − 240 − 30 − 30 − 2×20 = 740, so each image is 246 px.
        int px = DensityUtils.getScreenWidth();
        itemSpacing = activity.getResources().getDimensionPixelOffset(R.dimen.product_category_child_view_padding);
        px -= activity.getResources().getDimensionPixelOffset(R.dimen.product_category_root_view_width);
        px -= activity.getResources().getDimensionPixelOffset(R.dimen.product_category_child_view_margin_left);
        px -= activity.getResources().getDimensionPixelOffset(R.dimen.product_category_child_view_margin_right);
        px -= activity.getResources().getDimensionPixelOffset(R.dimen.product_category_child_view_spacing) * 2;
        imageSize = px / 3;
    }

    @NonNull
    @Override
    public ProductCategoryChildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView adds the item view itself.
        ItemProductCategoryChildBinding binding = ItemProductCategoryChildBinding.inflate(layoutInflater, viewGroup, false);
        // One listener serves every cell; cells are told apart by their tag, not by adapter
        // position.
        binding.itemLayout.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();
        // Setting both width and height to imageSize keeps the image square whatever the layout
        // file declares.
        layoutParams.height = imageSize;
        layoutParams.width = imageSize;
        binding.image.setLayoutParams(layoutParams);
        return new ProductCategoryChildViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCategoryChildViewHolder holder, int position) {
        ProductCategoryBean productCategoryBean = productCategoryList.get(position);
        holder.binding.nameText.setText(productCategoryBean.getName());
        // The tag is reset on every bind so that a recycled cell reports its current bean when
        // tapped.
        holder.binding.itemLayout.setTag(productCategoryBean);
        GlideUtils.loadImage(activity, productCategoryBean.getPic(), holder.binding.image, R.drawable.img_product_default);
    }

    @Override
    public int getItemCount() {
        if (productCategoryList == null) {
            return 0;
        }

        return productCategoryList.size();
    }

    @Override
    public void onClick(View v) {
        // Untagged views are ignored; every bound cell carries a ProductCategoryBean tag, so the
        // cast below relies on that.
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        ProductCategoryBean productCategoryBean = (ProductCategoryBean) tag;
        productCategoryPickupListener.onProductCategoryPickup(mRootProductCategoryBean, subProductCategoryBean, productCategoryBean);
    }


    /**
     * Holds the binding so binds reach the name, image and layout views directly.
     */
    public static class ProductCategoryChildViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductCategoryChildBinding binding;

        public ProductCategoryChildViewHolder(ItemProductCategoryChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
