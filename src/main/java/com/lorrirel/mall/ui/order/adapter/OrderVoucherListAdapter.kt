/*
 * Shows an order's vouchers with their review status, staff and creation time, and reports a
 * tapped voucher to the listener. Items come from beanList, which the base adapter holds. Each
 * row's layout carries its bean as a tag, and onClick passes that bean on.
 */
package com.lorrirel.mall.ui.order.adapter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderVoucherBean
import com.lorrirel.mall.databinding.ItemVoucherBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase

class OrderVoucherListAdapter(
    private val activity: Activity,
    private val orderVoucherSelectedListener: OnOrderVoucherSelectedListener
) : BeanListAdapterBase<OrderVoucherBean>(activity), View.OnClickListener {

    /**
     * A single listener instance serves all rows, and the bean tagged in onBindViewHolder tells
     * the rows apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVoucherBinding.inflate(activity.layoutInflater, parent, false)
        binding.itemLayout.setOnClickListener(this)
        return VoucherItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as VoucherItemViewHolder
        val voucherBean = beanList!![position]!!
        // An auditResult of 1 maps to the failed text and 2 to the success text, each with its own
        // color resource; any other value shows the ready text in black.
        if (voucherBean.auditResult == 1) {
            itemHolder.binding.statusNameText.setText(R.string.voucher_status_failed)
            itemHolder.binding.statusNameText.setTextColor(ContextCompat.getColor(activity, R.color.color_e7352b))
        } else if (voucherBean.auditResult == 2) {
            itemHolder.binding.statusNameText.setText(R.string.voucher_status_success)
            itemHolder.binding.statusNameText.setTextColor(ContextCompat.getColor(activity, R.color.color_1b9000))
        } else {
            itemHolder.binding.statusNameText.setText(R.string.voucher_status_ready)
            itemHolder.binding.statusNameText.setTextColor(Color.BLACK)
        }
        // A null userId shows the system-admin text; otherwise the real name and user id are
        // formatted together.
        itemHolder.binding.staffText.text = if (voucherBean.userId == null) {
            activity.getString(R.string.voucher_staff_sysadmin)
        } else {
            activity.getString(R.string.voucher_staff_format, voucherBean.realName, voucherBean.userId)
        }
        itemHolder.binding.timeText.text = activity.getString(R.string.voucher_time_format, voucherBean.createTime)
        // The tag is reset on every bind because views are recycled, and onClick casts it back to
        // OrderVoucherBean.
        itemHolder.binding.itemLayout.tag = voucherBean
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_layout -> orderVoucherSelectedListener.onOrderVoucherSelected((v.tag as OrderVoucherBean))
        }
    }

    class VoucherItemViewHolder(val binding: ItemVoucherBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnOrderVoucherSelectedListener {
        fun onOrderVoucherSelected(orderVoucherBean: OrderVoucherBean)
    }
}
