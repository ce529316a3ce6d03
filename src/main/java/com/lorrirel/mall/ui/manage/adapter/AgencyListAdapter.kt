/*
 * Shows agency rows from the inherited beanList and passes button taps on to the caller.
 * onCreateViewHolder makes the adapter the click listener of each row's three buttons.
 * onBindViewHolder then stores the row's AgencyBean in their tags, so onClick can send it, along
 * with the pressed view, to OnAgencyUpdateCallbackListener. removeItem, refreshItemView and
 * updateFromItem keep the shown rows in step with bean changes made elsewhere.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.databinding.ItemAgencyBinding

class AgencyListAdapter(activity: AppCompatActivity, private val callbackListener: OnAgencyUpdateCallbackListener) :
    ManagePickupListAdapter<AgencyBean>(activity, 0), View.OnClickListener {

    /**
     * onAgencyItemClick also gets the tapped button, so the receiver can tell the view, product
     * and more buttons apart by its id.
     */
    interface OnAgencyUpdateCallbackListener {
        fun onAgencyItemSelected(agencyBean: AgencyBean)
        fun onAgencyItemClick(view: View, agencyBean: AgencyBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAgencyBinding.inflate(activity.layoutInflater, parent, false)
        // One shared listener serves every button; the bean is not known yet here, so it reaches
        // onClick through the view tag set in onBindViewHolder.
        binding.productButton.setOnClickListener(this)
        binding.viewButton.setOnClickListener(this)
        binding.moreButton.setOnClickListener(this)
        return AgencyItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 获取当前项的数据
        val agencyBean = beanList[position]!!
        // 获取当前项对应的ViewHolder
        val h = holder as AgencyItemViewHolder
        // 绑定数据
        h.binding.nameText.text = agencyBean.name
        h.binding.productCountText.text = activity.getString(R.string.subordinate_agency_product_count, agencyBean.productCount)
        h.binding.orderCountText.text = activity.getString(R.string.subordinate_agency_order_count, agencyBean.orderCount)
        // The price setting hint shows only when prodPriceFailureCount is positive; zero or a
        // negative value hides it and frees its space.
        h.binding.priceSettingText.visibility = if (agencyBean.prodPriceFailureCount > 0) View.VISIBLE else View.GONE

        // Only status 1 counts as enabled; any other value shows the disabled overlay and
        // background. Both branches set both properties, because a recycled holder keeps the
        // previous row's state.
        if (agencyBean.status == 1) {
            h.binding.disabledLayout.visibility = View.GONE
            h.binding.itemLayout.setBackgroundResource(R.drawable.bg_rect_layout)
        } else {
            h.binding.disabledLayout.visibility = View.VISIBLE
            h.binding.itemLayout.setBackgroundResource(R.drawable.bg_rect_layout_disabled)
        }
        // The tags are rewritten on every bind, so a recycled button reports the bean now at this
        // position rather than the one it showed before.
        h.binding.productButton.tag = agencyBean
        h.binding.viewButton.tag = agencyBean
        h.binding.moreButton.tag = agencyBean
    }

    override fun onClick(v: View) {
        when (v.id) {
            // All three buttons go to the same callback; the receiver tells them apart through
            // v.id.
            R.id.view_button, R.id.product_button, R.id.more_button -> {
                val agencyBean = v.tag as AgencyBean
                callbackListener.onAgencyItemClick(v, agencyBean)
            }

            R.id.item_layout -> {
                val agencyBean = v.tag as AgencyBean
                callbackListener.onAgencyItemSelected(agencyBean)
            }
        }
    }

    private class AgencyItemViewHolder(val binding: ItemAgencyBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Nothing happens when the bean is not found by equality; otherwise the whole list redraws,
     * since later positions shift up by one.
     */
    override fun removeItem(agencyBean: AgencyBean) {
        if (beanList == null) {
            return
        }
        val index = beanList.indexOf(agencyBean)
        if (index >= 0) {
            beanList.remove(agencyBean)
            notifyDataSetChanged()
        }
    }

    override fun refreshItemView(agencyBean: AgencyBean) {
        if (beanList == null) {
            return
        }
        val index = beanList.indexOf(agencyBean)
        if (index >= 0) {
            // Only the matching row rebinds. The lookup uses indexOf, so the bean passed must
            // compare equal to the listed one.
            notifyItemChanged(index)
        }
    }

    override fun updateFromItem(agencyBean: AgencyBean) {
        if (beanList == null) {
            return
        }
        val bean = beanList.firstOrNull { it.id == agencyBean.id }
        if (bean != null) {
            // The listed instance is updated in place rather than replaced, and that same instance
            // is passed on so indexOf in refreshItemView finds it. For example, an incoming bean
            // whose id matches the row at position 3 rebinds just that row.
            bean.copyFrom(agencyBean)
            refreshItemView(bean)
        }
    }
}
