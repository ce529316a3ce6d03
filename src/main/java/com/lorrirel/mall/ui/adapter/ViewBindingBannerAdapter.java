/*
 * Binds banner beans into pages of the item_slide_mode layout for the banner view library, loading
 * each bean's image URL into a rounded image view.
 */
package com.lorrirel.mall.ui.adapter;

import android.app.Activity;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductBannerBean;
import com.lorrirel.mall.util.GlideUtils;
import com.lorrirel.mall.view.CornerImageView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ViewBindingBannerAdapter extends BaseBannerAdapter<ProductBannerBean> {
    private final Activity activity;
    private final int mRoundCorner;

    public ViewBindingBannerAdapter(Activity activity, int mRoundCorner) {
        this.activity = activity;
        this.mRoundCorner = mRoundCorner;
    }

    @Override
    protected void bindData(BaseViewHolder<ProductBannerBean> holder, ProductBannerBean data, int position, int pageSize) {
        CornerImageView imageView = (CornerImageView) holder.itemView.findViewById(R.id.banner_image);
        // The corner radius is reapplied on every bind because banner pages are reused.
        imageView.setRoundCorner(mRoundCorner);

        // 加载网络地址图片
        GlideUtils.loadImage(activity, data.getImgUrl(), imageView, R.drawable.img_product_default);

        // The page view carries its bean as a tag, so code holding only the view can read the bean
        // back.
        holder.itemView.setTag(data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode;
    }
}
