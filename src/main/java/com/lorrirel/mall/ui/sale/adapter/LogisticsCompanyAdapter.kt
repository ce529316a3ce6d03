/*
 * Shows delivery companies as a single-choice list, where each row has a name and a checked or
 * unchecked icon, and tapping a row moves the check to it and reports that company to the
 * listener. Bind stores each row's company and holder as view tags, and the click handler reads
 * them back. A selection change therefore repaints only the old and new rows instead of rebinding
 * the list. Bind and click both update the chosen company and the holder that shows the check.
 */
package com.lorrirel.mall.ui.sale.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.DeliveryCompanyBean
import com.lorrirel.mall.databinding.ItemSaleServiceReasonBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase

/**
 * 物流公司列表的适配器
 */
class LogisticsCompanyAdapter(
    private val activity: Activity,
    private val deliveryCompanyList: List<DeliveryCompanyBean>,
    private val deliveryCompanyItemClickListener: OnDeliveryCompanyItemClickListener,
    selectedCompanyId: Long
) : BeanListAdapterBase<DeliveryCompanyBean>(activity), View.OnClickListener {

    // 已选择的物流公司的数据
    var deliveryCompanySelected: DeliveryCompanyBean? = null
        private set

    /**
     * Holder last painted as checked, set either during bind or on click; onClick unchecks it
     * before it checks the tapped row.
     */
    private var selectedHolder: SaleServiceReasonItemViewHolder? = null

    init {
        beanList = deliveryCompanyList

        // 初始化已选择物流公司
        if (selectedCompanyId > 0) {
            // An id of zero or below leaves nothing preselected, and an id not found in the list
            // also gives null.
            deliveryCompanySelected = deliveryCompanyList.firstOrNull { it.id == selectedCompanyId }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSaleServiceReasonBinding.inflate(activity.layoutInflater, parent, false)
        // One listener, the adapter itself, serves every row and finds the row through the tags
        // set in onBindViewHolder.
        binding.root.setOnClickListener(this)
        return SaleServiceReasonItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SaleServiceReasonItemViewHolder) {
            val deliveryCompany = beanList!![position]
            // The match uses equals, so a rebound row is checked again whether the selection came
            // from init or from a click.
            if (deliveryCompany == deliveryCompanySelected) {
                selectedHolder = holder
                holder.binding.selectImage.setImageResource(R.drawable.icon_address_checked)
            } else {
                holder.binding.selectImage.setImageResource(R.drawable.icon_address_uncheck)
            }
            holder.binding.titleText.text = deliveryCompany.name
            holder.binding.root.tag = deliveryCompany
            // The holder is kept under a second tag key so onClick can reach the row's binding
            // from the clicked view alone.
            holder.binding.root.setTag(R.id.binding, holder)
        }
    }

    override fun onClick(v: View) {
        val deliveryCompany = v.tag as DeliveryCompanyBean
        deliveryCompanySelected = deliveryCompany
        val holder = v.getTag(R.id.binding) as SaleServiceReasonItemViewHolder
        selectedHolder?.binding?.selectImage?.setImageResource(R.drawable.icon_address_uncheck)
        selectedHolder = holder
        holder.binding.selectImage.setImageResource(R.drawable.icon_address_checked)

        // 物流公司被点击
        deliveryCompanyItemClickListener.onDeliveryCompanyItemClick(deliveryCompany)
    }

    /**
     * 物流公司列表的选择item的ViewHolder
     */
    private class SaleServiceReasonItemViewHolder(val binding: ItemSaleServiceReasonBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnDeliveryCompanyItemClickListener {
        /**
         * 物流公司被点击
         */
        fun onDeliveryCompanyItemClick(deliveryCompany: DeliveryCompanyBean)
    }
}
