/*
 * Result-list adapter for the programme search that supplies the programme row for view type 1 and
 * leaves every other view type to SearchListAdapterBase. Binding fills in creator, name, customer,
 * total price and update time, and puts the row's bean in the tag of its four tappable views. A
 * single onClick sends the tapped view and its bean to OnProgrammeItemListener, which tells the
 * actions apart by view id. Bean indexes sit one below adapter positions, and removeItem takes one
 * bean out of the list and notifies the base.
 */
package com.lorrirel.mall.ui.programme.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProgrammeBean
import com.lorrirel.mall.databinding.ItemProgrammeBinding
import com.lorrirel.mall.ui.base.SearchListAdapterBase
import com.lorrirel.mall.util.DecimalUtils

class ProgrammeListAdapter(private val activity: Activity, private val itemListener: OnProgrammeItemListener) : SearchListAdapterBase<ProgrammeBean>(activity), View.OnClickListener {
    private class ProgrammeItemViewHolder(val binding: ItemProgrammeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The listener gets the tapped view as well as the bean, so one method can serve all four
     * actions.
     */
    interface OnProgrammeItemListener {
        fun onItemClick(view: View, bean: ProgrammeBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 gets the programme row, with all four buttons sharing this adapter as their
        // listener.
        return if (viewType==1) {
            val binding = ItemProgrammeBinding.inflate(activity.layoutInflater, parent, false)
            binding.viewButton.setOnClickListener(this)
            binding.updateButton.setOnClickListener(this)
            binding.copyButton.setOnClickListener(this)
            binding.closeLayout.setOnClickListener(this)
            ProgrammeItemViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base binds every holder first; only programme rows get programme data after that.
        super.onBindViewHolder(holder, position)
        if (holder is ProgrammeItemViewHolder) {
            // Adapter position 1 maps to beanList[0], because the row at position 0 holds no bean.
            val programmeBean = beanList!![position - 1]
            updateProgrammeItemView(holder.binding, programmeBean)
        }
    }

    private fun updateProgrammeItemView(binding: ItemProgrammeBinding, programmeBean: ProgrammeBean) {
        binding.creatorText.text = activity.getString(R.string.programme_creator_format, programmeBean.createUserName)
        binding.nameText.text = programmeBean.name
        binding.customerText.text = activity.getString(R.string.programme_customer_format,
            if(programmeBean.clientName.isNullOrEmpty()) activity.getString(R.string.nothing) else programmeBean.clientName)
        binding.priceText.text = activity.getString(R.string.programme_total_price_format,
            if (programmeBean.price==null) {
                activity.getString(R.string.programme_no_price)
            } else {
                DecimalUtils.getDecimalDollarText(programmeBean.price)
            }
        )
        binding.timeText.text = activity.getString(R.string.programme_update_time_format, programmeBean.updateTime)
        // All four views carry the same bean, so any of them identifies the row.
        binding.updateButton.tag = programmeBean
        binding.viewButton.tag = programmeBean
        binding.copyButton.tag = programmeBean
        binding.closeLayout.tag = programmeBean
    }

    override fun onClick(v: View) {
        // A view without a tag is ignored.
        val programmeBean = v.tag ?: return
        itemListener.onItemClick(v, programmeBean as ProgrammeBean)
    }

    override fun removeItem(data: ProgrammeBean): Int {
        // With no list, nothing is removed and the count returned is 0.
        if (beanList==null) return 0
        val index = beanList!!.indexOf(data)
        // indexOf compares by equals; if the bean is not found, the list is unchanged and its
        // current size is returned.
        if (index>=0) {
            (beanList as MutableList).removeAt(index)
            // notifyBeanItemRemoved adds the header row itself.
            notifyBeanItemRemoved(index)
            reduceCount()
        }
        // The remaining number of beans is returned, for example 2 after removing one of 3.
        return beanList!!.size
    }
}
