/*
 * Lists a SKU's parameters in up to two sections, each a header row followed by its entries:
 * propertyList under the main-parameter title, then otherParamList under the other-parameter
 * title. Positions are mapped to sections by arithmetic on the list sizes in getItemCount,
 * getItemViewType and onBindViewHolder, so these three must agree; updateProductData swaps the SKU
 * and redraws everything.
 */
package com.lorrirel.mall.ui.product.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductSkuBean
import com.lorrirel.mall.databinding.ItemProductDetailParamBinding
import com.lorrirel.mall.databinding.ItemProductDetailParamHeaderBinding

class ProductPropertyReferenceAdapter(
    private val activity: Activity,
    productSku: ProductSkuBean,
    private val showBorderLine: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var productSkuBean = productSku

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_PROPERTY = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemProductDetailParamHeaderBinding.inflate(
                    activity.layoutInflater,
                    parent,
                    false)
                // Border lines are applied when holders are created, so the setting is fixed for
                // the adapter's lifetime.
                if (showBorderLine) {
                    binding.leftLineView.visibility = View.VISIBLE
                    binding.rightLineView.visibility = View.VISIBLE
                }
                ProductDetailParamHeaderViewHolder(binding)
            }
            else -> {
                val binding = ItemProductDetailParamBinding.inflate(
                    activity.layoutInflater,
                    parent,
                    false)
                if (showBorderLine) {
                    binding.leftLineView.visibility = View.VISIBLE
                    binding.rightLineView.visibility = View.VISIBLE
                }
                ProductDetailParamViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductDetailParamHeaderViewHolder) {
            // Position 0 is the main header only when properties exist; otherwise it is the
            // other-parameter header, which keeps its line visible, while a second header
            // following the properties hides it.
            if (position == 0 && !productSkuBean.propertyList.isNullOrEmpty()) {
                holder.binding.titleText.setText(R.string.product_main_parameter)
            } else {
                holder.binding.titleText.setText(R.string.product_other_parameter)
                holder.binding.lineView.visibility = if (position != 0 && !productSkuBean.propertyList.isNullOrEmpty()
                ) {
                    View.GONE
                } else View.VISIBLE
            }
        } else if (holder is ProductDetailParamViewHolder) {
            // Example with 3 properties and 2 other params: positions 1..3 map to properties 0..2,
            // and position 5 gives subPosition 4, which is past the properties and becomes 4 - (3
            // + 1) = 0 in otherParamList.
            var subPosition = position - 1
            if (!productSkuBean.propertyList.isNullOrEmpty() && subPosition < productSkuBean.propertyList!!.size) {
                holder.binding.nameText.text = productSkuBean.propertyList!![subPosition].propertyName
                holder.binding.valueText.text = productSkuBean.propertyList!![subPosition].propertyValue
            } else {
                // With no properties there is no first section to skip, so position 1 maps
                // straight to otherParamList index 0.
                subPosition -= if (productSkuBean.propertyList.isNullOrEmpty()) 0 else productSkuBean.propertyList!!.size + 1
                holder.binding.nameText.text = productSkuBean.otherParamList!![subPosition].name
                holder.binding.valueText.text = productSkuBean.otherParamList!![subPosition].value
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            // The second header sits right after the properties at size + 1; when propertyList is
            // null or empty this expression is null, matches no position, and position 0 is the
            // only header.
            productSkuBean.propertyList?.takeIf { it.isNotEmpty() }?.size?.plus(1) -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_PROPERTY
        }
    }

    /**
     * Each non-empty list adds its entries plus one header; with both lists empty the adapter
     * shows nothing.
     */
    override fun getItemCount(): Int {
        var size = 0
        if (!productSkuBean.propertyList.isNullOrEmpty()) {
            size += 1 + productSkuBean.propertyList!!.size
        }
        if (!productSkuBean.otherParamList.isNullOrEmpty()) {
            size += 1 + productSkuBean.otherParamList!!.size
        }
        return size
    }

    fun updateProductData(productSku: ProductSkuBean) {
        productSkuBean = productSku
        // A full refresh is used because a new SKU can change the row count, the header positions
        // and the view types at once.
        notifyDataSetChanged()
    }

    private class ProductDetailParamHeaderViewHolder(val binding: ItemProductDetailParamHeaderBinding)
        : RecyclerView.ViewHolder(binding.root)

    private class ProductDetailParamViewHolder(val binding: ItemProductDetailParamBinding)
        : RecyclerView.ViewHolder(binding.root)
}
