/*
 * Shows one product picture per row and serves as the horizontal strip for records with several
 * products in SaleServiceListAdapter. The list passed in becomes beanList at construction, and
 * each bind loads that item's picture with a default placeholder image.
 */
package com.lorrirel.mall.ui.sale.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceProductBean
import com.lorrirel.mall.databinding.ItemSaleServiceProductImageBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.GlideUtils

class SaleServiceProductImageAdapter(private val activity: Activity, private val productList: List<SaleServiceProductBean>): BeanListAdapterBase<SaleServiceProductBean>(activity) {

    private class SaleServiceProductItemViewHolder(val binding: ItemSaleServiceProductImageBinding): RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * Hands the product list to the base adapter, which reads it as beanList.
         */
        beanList = productList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSaleServiceProductImageBinding.inflate(activity.layoutInflater, parent, false)
        return SaleServiceProductItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SaleServiceProductItemViewHolder) {
            val bean = beanList!![position]
            GlideUtils.loadImage(activity, bean.pic, holder.binding.image, R.drawable.img_product_default)
        }
    }

    /**
     * Counts every product with no cut-off, unlike SaleServiceProductAdapter, and returns zero
     * when beanList is null.
     */
    override fun getItemCount(): Int {
        if(beanList == null) {
            return 0
        }
        return beanList!!.size
    }
}
