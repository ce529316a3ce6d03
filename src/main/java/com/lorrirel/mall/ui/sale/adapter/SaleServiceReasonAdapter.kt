/*
 * Lists the after-sale reasons with one checked item, tracked by selectedReasonId, which the
 * caller sets for the initial choice and can read back. Binding checks the row whose id matches
 * and remembers its holder. A tap unchecks that remembered holder, checks the tapped row and
 * reports the reason to the listener.
 */
package com.lorrirel.mall.ui.sale.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceReasonBean
import com.lorrirel.mall.databinding.ItemSaleServiceReasonBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase

/**
 * 售后服务申请选择原因列表界面的适配器
 */
class SaleServiceReasonAdapter(
    private val activity: Activity,
    private val reasonList: MutableList<SaleServiceReasonBean>,
    private val reasonItemClickListener: OnReasonItemClickListener,
    var selectedReasonId: Int
) : BeanListAdapterBase<SaleServiceReasonBean>(activity), View.OnClickListener {
    private var selectedHolder: SaleServiceReasonItemViewHolder? = null

    init {
        // Hands the given list to the base class as beanList, which onBindViewHolder reads by
        // position.
        beanList = reasonList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSaleServiceReasonBinding.inflate(activity.layoutInflater, parent, false)
        binding.root.setOnClickListener(this)
        return SaleServiceReasonItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SaleServiceReasonItemViewHolder) {
            val reason = beanList!![position]
            if (reason.id == selectedReasonId) {
                // Remembered so that a later tap can uncheck this row without rebinding the list.
                selectedHolder = holder
                holder.binding.selectImage.setImageResource(R.drawable.icon_address_checked)
            } else {
                holder.binding.selectImage.setImageResource(R.drawable.icon_address_uncheck)
            }
            holder.binding.titleText.text = reason.reason
            holder.binding.root.tag = reason
            // The reason and holder tags let the shared click listener act on the tapped row.
            holder.binding.root.setTag(R.id.binding, holder)
        }
    }

    override fun onClick(v: View) {
        val reason = v.tag as SaleServiceReasonBean
        // The id is stored so that rows bound later, for example after scrolling, show the new
        // choice.
        selectedReasonId = reason.id
        val holder = v.getTag(R.id.binding) as SaleServiceReasonItemViewHolder
        // Null until a matching row has been bound or tapped; in that case there is no earlier
        // check to clear.
        if (selectedHolder != null) {
            selectedHolder!!.binding.selectImage.setImageResource(R.drawable.icon_address_uncheck)
        }
        selectedHolder = holder
        holder.binding.selectImage.setImageResource(R.drawable.icon_address_checked)
        reasonItemClickListener.onReasonItemClick(reason)
    }

    private class SaleServiceReasonItemViewHolder(val binding: ItemSaleServiceReasonBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun interface OnReasonItemClickListener {
        fun onReasonItemClick(reasonBean: SaleServiceReasonBean?)
    }
}
