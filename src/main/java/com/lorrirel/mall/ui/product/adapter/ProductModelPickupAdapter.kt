/*
 * Shows a product's SKUs as single-choice items. The selected item gets the selected background
 * and the 9c2016 text colour, and the rest get the plain background and the 333333 colour.
 * onBindViewHolder paints each row from modelSelected and records the selected holder. onClick
 * repaints the clicked row and the previously selected holder directly instead of notifying the
 * adapter, then reports the new SKU to OnProductModelSelectedListener.
 */
package com.lorrirel.mall.ui.product.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductSkuBean
import com.lorrirel.mall.databinding.ItemProductModelPickUpBinding

/**商品型号，单选*/
class ProductModelPickupAdapter(
    private val activity: FragmentActivity,
    private val skuList: List<ProductSkuBean>,
    private var modelSelected: ProductSkuBean?,
    private val productModelSelectedListener: OnProductModelSelectedListener
) : RecyclerView.Adapter<ProductModelPickupAdapter.ProductModelPickupItemHolder>(),
    View.OnClickListener {

    /**
     * The holder last painted as selected, whether by a bind or a click, so that the next click
     * can repaint it with the plain style.
     */
    var holderSelected: ProductModelPickupItemHolder? = null

    class ProductModelPickupItemHolder(val binding: ItemProductModelPickUpBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnProductModelSelectedListener {
        fun onProductModelSelected(productSkuBean: ProductSkuBean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProductModelPickupItemHolder {
        val binding = ItemProductModelPickUpBinding.inflate(activity.layoutInflater, parent, false)
        binding.itemLayout.setOnClickListener(this)
        return ProductModelPickupItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductModelPickupItemHolder, position: Int) {
        val itemBean = skuList[position]
        holder.binding.text.text = itemBean.name
        holder.binding.itemLayout.tag = itemBean
        // Stores the holder on the clickable view so onClick can repaint that row without looking
        // up its adapter position.
        holder.binding.itemLayout.setTag(R.id.binding, holder)
        if (itemBean == modelSelected) {
            holder.binding.itemLayout.setBackgroundResource(R.drawable.bg_product_model_rect_selected)
            ContextCompat.getColor(activity, R.color.color_9c2016).also {
                holder.binding.text.setTextColor(it)
            }
            holderSelected = holder
        } else {
            holder.binding.itemLayout.setBackgroundResource(R.drawable.bg_product_model_rect)
            ContextCompat.getColor(activity, R.color.color_333333).also {
                holder.binding.text.setTextColor(it)
            }
        }
    }

    override fun getItemCount() = skuList.size

    override fun onClick(v: View) {
        val itemBean = v.tag as ProductSkuBean
        // Tapping the SKU that is already selected does nothing and does not call the listener
        // again.
        if (itemBean != modelSelected) {
            modelSelected = itemBean
            val itemHolder = v.getTag(R.id.binding) as ProductModelPickupItemHolder
            itemHolder.binding.itemLayout.setBackgroundResource(R.drawable.bg_product_model_rect_selected)
            ContextCompat.getColor(activity, R.color.color_9c2016).also {
                itemHolder.binding.text.setTextColor(it)
            }
            // The identity check skips the reset when the clicked holder is the one already
            // recorded, which would otherwise undo the highlight applied just above.
            if (holderSelected != null && holderSelected !== itemHolder) {
                holderSelected?.binding?.itemLayout?.setBackgroundResource(R.drawable.bg_product_model_rect)
                holderSelected?.binding?.text?.setTextColor(ContextCompat.getColor(activity, R.color.color_333333))
            }
            holderSelected = itemHolder
            productModelSelectedListener.onProductModelSelected(itemBean)
        }
    }
}
