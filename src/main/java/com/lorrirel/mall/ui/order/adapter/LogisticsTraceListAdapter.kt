/*
 * Lists the shipment trace of one logistics record, with a header row for the carrier name and
 * tracking code placed before the trace entries. Nothing shows until updateLogisticsData supplies
 * a LogisticsBean; that call replaces the data and rebinds every row. Row 0 is the header and row
 * n is trace entry n - 1. The first entry is drawn as the current step, and the last entry has no
 * connecting line. The header's copy button keeps the tracking code in its tag, and onClick copies
 * that code to the clipboard.
 */
package com.lorrirel.mall.ui.order.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.LogisticsBean
import com.lorrirel.mall.databinding.ItemLogisticsHeaderBinding
import com.lorrirel.mall.databinding.ItemLogisticsTraceBinding
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.ToastUtils

class LogisticsTraceListAdapter(
    private val activity: Activity,
    private val logisticsCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private var logisticsBean: LogisticsBean? = null

    /**
     * Resolved once on first use, without synchronization, and reused for every bind.
     */
    private val colorCurrent: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(activity, R.color.logistics_trace_color_current)
    }
    private val colorNormal: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(activity, R.color.logistics_trace_color)
    }

    override fun getItemCount(): Int {
        // Null data means no rows at all, so not even the header is shown.
        if (logisticsBean == null) {
            return 0
        } else if (logisticsBean!!.traceList.isNullOrEmpty()) {
            // A record with no traces still shows its header on its own.
            return 1
        } else {
            return logisticsBean!!.traceList!!.size + 1 // 加一个标头View.
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = ItemLogisticsHeaderBinding.inflate(activity.layoutInflater, parent, false)
            binding.copyButton.setOnClickListener(this)

            // Decided once, when the header is created, because logisticsCount is fixed for the
            // life of the adapter.
            if (logisticsCount > 1) {
                binding.emptyTopLayout.visibility = GONE
            } else {
                binding.emptyTopLayout.visibility = VISIBLE
            }

            return LogisticsHeaderViewHolder(binding)
        } else {
            val binding = ItemLogisticsTraceBinding.inflate(activity.layoutInflater, parent, false)
            return LogisticsTraceItemViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LogisticsHeaderViewHolder) {
            val money = activity.getString(R.string.money_zero)
            holder.binding.nameText.text = activity.getString(R.string.logistics_company_format, logisticsBean!!.companyName)
            holder.binding.codeText.text = activity.getString(R.string.logistics_code_format, logisticsBean!!.code)
            // The tag carries the code to onClick, which reads it back as a String.
            holder.binding.copyButton.tag = logisticsBean!!.code
            // An itemCount of 1 means the header has no traces below it, so the bottom empty
            // layout is shown.
            holder.binding.emptyBottomLayout.visibility = if (itemCount <= 1) VISIBLE else GONE
        } else if (holder is LogisticsTraceItemViewHolder) {
            // Example: with three traces, positions 1 to 3 map to indices 0 to 2.
            val trace = logisticsBean!!.traceList!![position - 1]
            // The first trace is marked as current; the else branch sets the normal style again
            // because recycled holders keep their old icon and colors.
            if (position == 1) {
                holder.binding.image.setImageResource(R.drawable.icon_logistics_current)
                holder.binding.statusText.setTextColor(colorCurrent)
                holder.binding.timeText.setTextColor(colorCurrent)
            } else {
                holder.binding.image.setImageResource(R.drawable.icon_logistics)
                holder.binding.statusText.setTextColor(colorNormal)
                holder.binding.timeText.setTextColor(colorNormal)
            }
            holder.binding.contentText.text = trace.station
            holder.binding.timeText.text = trace.time
            // A position equal to the trace count is the last row (for example 3 of 3), so its
            // line is hidden.
            holder.binding.lineView.visibility =
                if (position == logisticsBean!!.traceList!!.size) GONE else VISIBLE
        }
    }

    fun updateLogisticsData(logisticsBean: LogisticsBean) {
        this.logisticsBean = logisticsBean

        // The row count can change completely with new data, so every row is refreshed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_BILL
    }

    override fun onClick(v: View) {
        // Only the copy button registers this listener, and its tag holds the code set during
        // binding.
        val code = v.tag as String
        ContextUtils.copyToClipboard(activity, code)
        ToastUtils.showToast(activity, R.string.copy_success)
    }

    private class LogisticsHeaderViewHolder(val binding: ItemLogisticsHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private class LogisticsTraceItemViewHolder(val binding: ItemLogisticsTraceBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_BILL = 1
    }
}
