/*
 * Shows agency products in a searchable list whose first row can be a search header. Rows of view
 * type 1 are product rows: they are filled by AgencyProductListAdapter.updateProductViewItem, and
 * their remove and confirm buttons report back through OnAgencyProductItemListener. The list is
 * changed in place by updateProductPrice and removeItem. Whenever the header is enabled, every
 * list index is shifted by one to find its adapter position.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyProductBean
import com.lorrirel.mall.databinding.ItemAgencyProductBinding
import com.lorrirel.mall.ui.base.SearchListAdapterBase
import java.math.BigDecimal

/**
 * The adapter itself is the click listener for both buttons on every product row.
 */
class AgencyProductSearchListAdapter(private val activity: Activity, private val agencyProductItemListener: OnAgencyProductItemListener) : SearchListAdapterBase<AgencyProductBean>(activity), View.OnClickListener {
    
    private class ProductItemViewHolder(val binding: ItemAgencyProductBinding) : RecyclerView.ViewHolder(binding.root)
    
    /**
     * Click listeners are attached once, when the holder is created, so recycled holders keep
     * them. Every product row also starts with its select layout hidden. Any view type other than
     * 1 is built by the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            1 -> {
                val itemProductBinding = ItemAgencyProductBinding.inflate(activity.layoutInflater, parent, false)
                itemProductBinding.removeButton.setOnClickListener(this)
                itemProductBinding.confirmButton.setOnClickListener(this)
                itemProductBinding.selectLayout.visibility = View.GONE
                return ProductItemViewHolder(itemProductBinding)
            }
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ProductItemViewHolder) {
            // The search header occupies the first adapter position
            val offsetPosition = if(isSearchHeaderEnabled) position - 1 else position
            // With the header enabled, adapter position 3 reads beanList[2]. Without the header it
            // reads beanList[3].
            val productBean: AgencyProductBean = beanList!![offsetPosition]
            AgencyProductListAdapter.updateProductViewItem(activity, holder.binding, productBean)
            return
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * The product is read back from the clicked button's tag. A click on a button whose tag is not
     * an AgencyProductBean is ignored.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.remove_button -> {
                val productBean = v.getTag() as? AgencyProductBean
                if(productBean != null) {
                    agencyProductItemListener.onProductItemRemoveClick(productBean)
                }
            }
            R.id.confirm_button -> {
                val productBean = v.getTag() as? AgencyProductBean
                if(productBean != null) {
                    agencyProductItemListener.onProductItemPriceClick(productBean)
                }
            }
        }
    }

    /**
     * Updates the first bean whose prodAgencyId equals productId and redraws only that row. A bean
     * at list index 4 redraws adapter position 5 when the header is on, and position 4 when it is
     * off. A null list or no match does nothing.
     */
    fun updateProductPrice(productId: Long, price: BigDecimal) {
        if(beanList != null) {
            beanList!!.find{
                it.prodAgencyId == productId
            }?.let {
                it.agencyPrice = price
                var modifiedIndex = beanList!!.indexOf(it)
                if(isSearchHeaderEnabled) {
                    notifyItemChanged(1 + modifiedIndex)
                } else {
                    notifyItemChanged(modifiedIndex)
                }
            }
        }
    }

    /**
     * Returns the list index that was removed, or -1 if the bean is absent or the list is null.
     * The list must be a MutableList at runtime, or the cast throws. Because the whole list is
     * redrawn, no header offset is needed here.
     */
    override fun removeItem(data: AgencyProductBean): Int {
        var removeIndex = -1
        if(beanList != null) {
            val removeIndex = beanList!!.indexOf(data)
            if(removeIndex >= 0) {
                (beanList as MutableList).removeAt(removeIndex)
                notifyDataSetChanged()
                super.reduceCount()
                return removeIndex
            }
        }
        return removeIndex
    }
}
