/*
 * Lists the products of one after-sale service record, optionally cut short, with per-row buttons
 * to bind or remove a unique code. The constructor's list becomes the base adapter's beanList, and
 * updateProduct looks items up in that same list, so positions agree in both. When
 * changeCodeEnabled is false, the buttons are hidden at creation and get no click listener. When
 * it is true, each bind picks the visible button from the product's flags and stores the product
 * in both buttons' tags for onClick to read.
 */
package com.lorrirel.mall.ui.sale.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceProductBean
import com.lorrirel.mall.databinding.ItemSaleServiceProductBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.sale.util.SaleConstants
import com.lorrirel.mall.util.GlideUtils

class SaleServiceProductAdapter(private val activity: Activity, private val productList: List<SaleServiceProductBean>, private var showAllProduct: Boolean, private val changeCodeEnabled: Boolean, private val listener: OnSaleServiceProductItemListener):
    BeanListAdapterBase<SaleServiceProductBean>(activity), View.OnClickListener {

    interface OnSaleServiceProductItemListener {
        fun onBindUniqueCode(v: View, product: SaleServiceProductBean)
        fun onRemoveUniqueCode(v: View, product: SaleServiceProductBean)
    }

    private class SaleServiceProductItemViewHolder(val binding: ItemSaleServiceProductBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Changing this flag changes getItemCount, so the whole list is refreshed.
     */
    fun setShowAllProduct(showAllProduct: Boolean) {
        this.showAllProduct = showAllProduct
        notifyDataSetChanged()
    }

    init {
        beanList = productList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSaleServiceProductBinding.inflate(activity.layoutInflater, parent, false)
        // Listeners are attached once per holder; button visibility is still set again on every
        // bind.
        if(changeCodeEnabled) {
            binding.bindButton.setOnClickListener(this)
            binding.deleteButton.setOnClickListener(this)
        } else {
            binding.bindButton.visibility = View.GONE
            binding.deleteButton.visibility = View.GONE
        }
        return SaleServiceProductItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SaleServiceProductItemViewHolder) {
            val bean = beanList!![position]
            holder.binding.nameText.text = bean.prodName
            holder.binding.modelText.text = activity.getString(R.string.product_model_format, bean.model ?: "")
            holder.binding.modelText.visibility = if (bean.productType == 1) View.VISIBLE else View.INVISIBLE
            // A null or empty code is shown as a fixed placeholder text.
            val productCode = if(bean.uniqueCode == null || bean.uniqueCode!!.isEmpty()) "未绑定" else bean.uniqueCode
            holder.binding.codeText.text = activity.getString(R.string.authorization_product_code_format, productCode)
            GlideUtils.loadImage(activity, bean.pic, holder.binding.image, R.drawable.img_product_default)
            // The buttons apply only to products whose isReplaceMainboard is 1. Without a code,
            // bind is active and delete is hidden; with a code, bind is disabled and dimmed to 0.6
            // alpha and delete is shown.
            if(changeCodeEnabled && bean.isReplaceMainboard == 1) {
                holder.binding.bindButton.visibility = View.VISIBLE
                if(bean.uniqueCode == null || bean.uniqueCode!!.isEmpty()) {
                    holder.binding.deleteButton.visibility = View.GONE
                    holder.binding.bindButton.isEnabled = true
                    holder.binding.bindButton.alpha = 1f
                } else {
                    holder.binding.deleteButton.visibility = View.VISIBLE
                    holder.binding.bindButton.isEnabled = false
                    holder.binding.bindButton.alpha = 0.6f
                }
                holder.binding.bindButton.tag = bean
                holder.binding.deleteButton.tag = bean
            } else {
                holder.binding.bindButton.visibility = View.GONE
                holder.binding.deleteButton.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // updateProduct sends the product as a payload, so that partial update goes to the base
        // class; an empty payload list does a full bind.
        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        if(beanList == null) {
            return 0
        }
        val listSize = beanList!!.size
        // Unless showAllProduct is set, the count is min(size, SALE_DETAIL_PRODUCT_LESS_COUNT); a
        // list exactly that long gives the constant in both branches.
        return if(showAllProduct || listSize < SaleConstants.SALE_DETAIL_PRODUCT_LESS_COUNT) {
            listSize
        } else {
            SaleConstants.SALE_DETAIL_PRODUCT_LESS_COUNT
        }
    }

    override fun onClick(v: View) {
        val bean = v.tag
        if(bean is SaleServiceProductBean) {
            // Any view other than the bind button is treated as the delete button.
            if(v.id == R.id.bind_button) {
                listener.onBindUniqueCode(v, bean)
            } else {
                listener.onRemoveUniqueCode(v, bean)
            }
        }
    }

    fun updateProduct(product: SaleServiceProductBean) {
        // The product is found by equality; positions at or past the cut-off count do not exist in
        // the adapter, so they are skipped.
        val index = productList.indexOf(product)
        if(index >= 0 && index < itemCount) {
            notifyItemChanged(index, product)
        }
    }
}
