/*
 * Lays a flat, read-only list of labels out in rows of three. Each RecyclerView item is one group
 * binding with several slot bindings. Label index = row × COLUMN_COUNT + column. Slots beyond the
 * list end are hidden and untagged, and a click on a visible slot reports its label to the
 * listener for removal. updateList swaps in a new list and redraws everything.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.bean.AddressLabelBean
import com.lorrirel.mall.databinding.ItemAddressLabelSelectBinding
import com.lorrirel.mall.databinding.ItemAddressLabelSelectGroupBinding

/**
 * A null list is treated as empty.
 */
class AddressLabelSelectListAdapter(
    private val activity: Activity,
    private var labelList: List<AddressLabelBean>?,
    private val addressLabelItemListener: OnAddressLabelItemListener
) : RecyclerView.Adapter<AddressLabelSelectListAdapter.AddressLabelViewHolder>(), View.OnClickListener {

    class AddressLabelViewHolder(val binding: ItemAddressLabelSelectGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val COLUMN_COUNT = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressLabelViewHolder {
        val binding = ItemAddressLabelSelectGroupBinding.inflate(activity.layoutInflater, parent, false)
        // All slots share this listener; the slot's tag decides which label is reported.
        binding.itemLayout0.root.setOnClickListener(this)
        binding.itemLayout1.root.setOnClickListener(this)
        binding.itemLayout2.root.setOnClickListener(this)
        binding.itemLayout3.root.setOnClickListener(this)
        return AddressLabelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // This is ceiling division. For example, 7 labels gives 7/3 = 2 with remainder 1, so 3
        // rows; 6 labels gives 2 rows; null or empty gives 0.
        return if (labelList.isNullOrEmpty()) 0 else {
            val rowCount = labelList!!.size / COLUMN_COUNT
            if (labelList!!.size % COLUMN_COUNT > 0) {
                rowCount + 1
            } else {
                rowCount
            }
        }
    }

    // Each row shows up to COLUMN_COUNT labels
    override fun onBindViewHolder(holder: AddressLabelViewHolder, position: Int) {
        var addressLabel: AddressLabelBean?
        var realPosition = position * COLUMN_COUNT
        // Every row holds at least one label, so the first slot is always in range; for 7 labels,
        // row 2 starts at index 6.
        addressLabel = labelList!![realPosition]
        var binding = holder.binding.itemLayout0
        updateAddressLabel(binding, addressLabel)
        for (i in 1 until COLUMN_COUNT) {
            binding = when (i) {
                1 -> holder.binding.itemLayout1
                2 -> holder.binding.itemLayout2
                else -> holder.binding.itemLayout3
            }
            realPosition = position * COLUMN_COUNT + i
            // For 7 labels, row 2 asks for indices 7 and 8, which are past the end, so those slots
            // get null and are hidden.
            addressLabel = if (realPosition < labelList!!.size) labelList!![realPosition] else null
            updateAddressLabel(binding, addressLabel)
        }
    }

    private fun updateAddressLabel(binding: ItemAddressLabelSelectBinding, addressLabel: AddressLabelBean?) {
        // Clearing the tag stops a recycled, hidden slot from reporting an old label.
        if (addressLabel == null) {
            binding.root.visibility = View.GONE
            binding.root.tag = null
        } else {
            binding.root.visibility = View.VISIBLE
            binding.root.tag = addressLabel
            binding.nameText.text = addressLabel.name
        }
    }

    override fun onClick(view: View) {
        // Hidden slots have no tag, so clicks on them are ignored.
        val tag = view.tag ?: return
        val addressLabel = tag as AddressLabelBean
        addressLabelItemListener.onAddressLabelItemRemove(addressLabel)
    }

    fun updateList(labelList: List<AddressLabelBean>?) {
        // Only the reference is stored. The row count may change, so the whole list is redrawn.
        this.labelList = labelList
        notifyDataSetChanged()
    }

    interface OnAddressLabelItemListener {
        fun onAddressLabelItemRemove(addressLabel: AddressLabelBean)
    }
}
