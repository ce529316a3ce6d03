/*
 * Supplies image URLs to a banner pager: each page uses the item_product_banner layout, and
 * bindData loads that page's URL into bannerImage through GlideUtils, passing img_product_big as
 * the drawable argument.
 */
package com.lorrirel.mall.ui.product.adapter;

import android.app.Activity;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ItemProductBannerBinding;
import com.lorrirel.mall.util.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ProductBannerAdapter extends BaseBannerAdapter<String> {
    private final Activity activity;
    private final int mRoundCorner;

    public ProductBannerAdapter(Activity activity, int roundCorner) {
        this.activity = activity;
        mRoundCorner = roundCorner;
    }

    @Override
    protected void bindData(BaseViewHolder<String> baseViewHolder, String data, int position, int pageSize) {
        // bind() attaches to the page view the holder already holds, so no new view is inflated
        // here.
        ItemProductBannerBinding binding = ItemProductBannerBinding.bind(baseViewHolder.itemView);
        GlideUtils.loadImage(activity, data, binding.bannerImage, R.drawable.img_product_big);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_banner;
    }
}
