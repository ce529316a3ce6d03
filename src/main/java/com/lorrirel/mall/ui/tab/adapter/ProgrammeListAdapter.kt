/*
 * Lists programme records in a RecyclerView with a header row at position 0 showing the total
 * count, one row per bean, and an optional trailing "no more" row. `updateList` replaces the list,
 * the total and the trailing-row flag, then rebinds everything; `removeItem` deletes one bean and
 * lowers the total. Clicks all go through `onClick`: the header's search area opens the search
 * screen, and the item buttons hand the bean from their tag to the listener. Bean rows sit one
 * position after their list index because of the header.
 */
package com.lorrirel.mall.ui.tab.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProgrammeBean
import com.lorrirel.mall.databinding.ItemAuthorizeProgrammeHeaderBinding
import com.lorrirel.mall.databinding.ItemNoMoreBinding
import com.lorrirel.mall.databinding.ItemProgrammeBinding
import com.lorrirel.mall.ui.programme.ProgrammeSearchActivity
import com.lorrirel.mall.util.DecimalUtils

class ProgrammeListAdapter(private val activity: Activity, private val itemListener: OnProgrammeItemListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    companion object {
        // 表头类型的View
        private const val VIEW_TYPE_HEADER = 0
        // 子项类型的View
        private const val VIEW_TYPE_ITEM = 1
        // No more项类型的View
        private const val VIEW_TYPE_NO_MORE = 3
        // 当显示“No more”项的最小子项数
        private const val MORE_ITEM_ENABLED_MIN_COUNT = 3
    }
    /**
     * Null until `updateList` is called; while it is null the item count is 0, so not even the
     * header shows.
     */
    private var beanList: MutableList<ProgrammeBean>? = null
    /**
     * Total shown in the header, kept apart from the size of `beanList`.
     */
    private var totalRecordCount: Int = 0
    /**
     * Even when true, the trailing row appears only once there are at least
     * `MORE_ITEM_ENABLED_MIN_COUNT` beans.
     */
    var showNoMoreEnabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Item rows send their four controls to this adapter's `onClick`. Any other type than item
        // or no-more falls through to the header.
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = ItemProgrammeBinding.inflate(activity.layoutInflater, parent, false)
            binding.updateButton.setOnClickListener(this)
            binding.viewButton.setOnClickListener(this)
            binding.copyButton.setOnClickListener(this)
            binding.closeLayout.setOnClickListener(this)
            ProgrammeItemViewHolder(binding)
        } else if (viewType == VIEW_TYPE_NO_MORE) {
            val binding = ItemNoMoreBinding.inflate(activity.layoutInflater, parent, false)
            NoMoreItemViewHolder(binding)
        } else {
            val binding = ItemAuthorizeProgrammeHeaderBinding.inflate(activity.layoutInflater, parent, false)
            binding.searchLayout.setOnClickListener(this)
            ProgrammeHeaderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgrammeHeaderViewHolder) {
            // The header text is built from `totalRecordCount` and a postfix string, not from the
            // list size.
            val title = activity.getString(R.string.list_count_format, totalRecordCount, activity.getString(R.string.programme_count_postfix))
            holder.binding.countText.text = title
        } else if (holder is NoMoreItemViewHolder) {
            // 列表底部文本信息
        } else {
            // Subtracts 1 to skip the header, so position 1 binds bean 0.
            val bean = beanList!![position - 1]
            if (holder is ProgrammeItemViewHolder && bean is ProgrammeBean) {
                updateProgrammeItemView(holder.binding, bean)
            }
        }
    }

    private fun updateProgrammeItemView(binding: ItemProgrammeBinding, programmeBean: ProgrammeBean) {
        val creator = activity.getString(R.string.programme_creator_format, programmeBean.createUserName)
        binding.creatorText.text = creator
        // 设置其它子项内容
        binding.nameText.text = programmeBean.name
        val customer = activity.getString(R.string.programme_customer_format, programmeBean.clientName ?: activity.getString(R.string.nothing))
        binding.customerText.text = customer
        // A null price shows a placeholder string instead of a formatted amount.
        val price = if (programmeBean.price != null) { DecimalUtils.getDecimalDollarText(programmeBean.price) } else { activity.getString(R.string.programme_no_price) }
        val strPrice = activity.getString(R.string.programme_total_price_format, price)
        binding.priceText.text = strPrice
        val updateTime = activity.getString(R.string.programme_update_time_format, programmeBean.updateTime)
        binding.timeText.text = updateTime

        // 绑定点击时需要使用的数据对象
        binding.updateButton.tag = programmeBean
        binding.viewButton.tag = programmeBean
        binding.copyButton.tag = programmeBean
        binding.closeLayout.tag = programmeBean
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> {
                val count = beanList!!.size
                // The trailing row sits right after the last bean; with 5 beans and the flag on,
                // the header is 0, the beans are 1 to 5 and "no more" is 6.
                if (showNoMoreEnabled && count >= MORE_ITEM_ENABLED_MIN_COUNT && position == count + 1) {
                    VIEW_TYPE_NO_MORE
                } else {
                    VIEW_TYPE_ITEM
                }
            }
        }
    }

    override fun getItemCount(): Int {
        beanList ?: return 0
        val size = beanList!!.size
        // One extra slot for the header and one for the trailing row; for example, 5 beans give 7
        // with the flag on and 6 without, while 2 beans give 3 even with the flag on.
        return if (showNoMoreEnabled && size >= MORE_ITEM_ENABLED_MIN_COUNT) {
            2 + size
        } else {
            1 + size
        }
    }

    fun updateList(recordCount: Int, authorizeList: MutableList<ProgrammeBean>?, showNoMoreEnabled: Boolean) {
        totalRecordCount = recordCount
        // Keeps the caller's list object itself, so `removeItem` later mutates that same list.
        this.beanList = authorizeList
        this.showNoMoreEnabled = showNoMoreEnabled
        // A full refresh, since the total, the rows and the presence of the trailing row may all
        // change.
        notifyDataSetChanged()
    }

    fun removeItem(data: ProgrammeBean) {
        beanList ?: return
        // Matches by `equals`; a bean not in the list returns with nothing changed.
        val pos = beanList!!.indexOf(data)
        if (pos < 0) {
            return
        }
        beanList!!.removeAt(pos)
        // Lowers the total with the removal but never takes it below zero.
        if (totalRecordCount > 0) {
            totalRecordCount--
        }
        // A full refresh, because the header text and possibly the trailing row change along with
        // the removed row.
        notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        // The search area carries no tag, so it is matched by id before the tag lookup.
        if (v.id == R.id.search_layout) {
            ProgrammeSearchActivity.startActivity(activity)
            return
        }
        // 触发事件，通知父界面类进行处理
        val data = v.tag ?: return
        itemListener.onItemClick(v, data as ProgrammeBean)
    }

    private class ProgrammeHeaderViewHolder(val binding: ItemAuthorizeProgrammeHeaderBinding): RecyclerView.ViewHolder(binding.root)
    private class ProgrammeItemViewHolder(val binding: ItemProgrammeBinding): RecyclerView.ViewHolder(binding.root)
    private class NoMoreItemViewHolder(val binding: ItemNoMoreBinding): RecyclerView.ViewHolder(binding.root)
    interface OnProgrammeItemListener {
        fun onItemClick(view: View, bean: ProgrammeBean)
    }
}
