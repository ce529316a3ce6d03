/*
 * Shows the products of an after-sale application as a read-only list, with the select icon hidden
 * in every row. Each bind fills in the code, name, model, paid price and image, then sizes the row
 * by the number of products. With several products, every row gets a fixed width of the screen
 * width minus both side margins, plus margins that depend on its position. With a single product,
 * the row fills the parent and has equal margins on both sides.
 */
package com.lorrirel.mall.ui.sale.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceOrderProductBean
import com.lorrirel.mall.databinding.ItemSaleServiceProductPickUpBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.DensityUtils
import com.lorrirel.mall.util.GlideUtils

class SaleServiceApplyProductAdapter(
    private val activity: Activity,
    private val productList: List<SaleServiceOrderProductBean>
) : BeanListAdapterBase<SaleServiceOrderProductBean>(activity) {

    // 商品item在水平方向的margin
    private val itemMarginLeft: Int =
        activity.resources.getDimensionPixelSize(R.dimen.home_margin_radius)
    private val itemMarginRight: Int =
        activity.resources.getDimensionPixelSize(R.dimen.common_layout_radius)

    // 商品item的宽度,要减掉左边和右边的margin
    private val itemWidth: Int = DensityUtils.getScreenWidth(activity) - itemMarginLeft - itemMarginRight

    init {
        beanList = productList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSaleServiceProductPickUpBinding.inflate(activity.layoutInflater, parent, false)
            .apply {
                // 在这里不需要选中框
                selectImage.visibility = View.GONE
        }
        return SaleServiceProductItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SaleServiceProductItemViewHolder) {
            val product = beanList!![position]
            // A null unique code is passed as an empty string, so the formatted text does not
            // print the word null.
            holder.binding.codeText.text = activity.getString(
                R.string.authorization_product_code_format, (product.uniqueCode ?: "")
            )
            holder.binding.nameText.text = product.prodName
            holder.binding.modelText.text =
                activity.getString(R.string.product_model_format, product.model ?: "")
            // The model is shown only when productType is 1; INVISIBLE still reserves the line's
            // space in the layout.
            holder.binding.modelText.visibility =
                if (product.productType == 1) View.VISIBLE else View.INVISIBLE
            holder.binding.priceText.text =
                activity.getString(
                    R.string.real_pay_price_format,
                    DecimalUtils.getDecimalDollarText(product.price)
                )
            GlideUtils.loadImage(
                activity, product.pic,
                holder.binding.image, R.drawable.img_product_default
            )

            // 调整商品的item的宽度和margin,多个商品时要减掉左边和右边的margin
            val layoutParams = holder.binding.root.layoutParams
            val itemLayoutParams = holder.binding.itemLayout.layoutParams as FrameLayout.LayoutParams
            // Holders are recycled across positions and list sizes, so both branches set the width
            // and both margins on every bind.
            if (beanList!!.size > 1) {
                layoutParams.width = itemWidth
                // Example with three products: position 0 gets start itemMarginLeft and end 0,
                // position 1 gets start itemMarginRight and end 0, and position 2 gets start
                // itemMarginRight and end itemMarginLeft.
                itemLayoutParams.marginStart = if (position == 0) itemMarginLeft else itemMarginRight
                itemLayoutParams.marginEnd = if (beanList!!.size - 1 == position) itemMarginLeft else 0
            } else {
                layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                itemLayoutParams.marginStart = itemMarginLeft
                itemLayoutParams.marginEnd = itemMarginLeft
            }
            // Assigning the params back makes the view request a new layout with the changed width
            // and margins.
            holder.binding.root.layoutParams = layoutParams
            holder.binding.itemLayout.layoutParams = itemLayoutParams
        }
    }

    /**
     * 售后服务的商品的ViewHolder
     */
    private class SaleServiceProductItemViewHolder(val binding: ItemSaleServiceProductPickUpBinding) : RecyclerView.ViewHolder(binding.root)
}
