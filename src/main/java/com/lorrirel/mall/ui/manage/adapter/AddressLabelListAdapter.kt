/*
 * Shows a caller-owned, mutable list of address labels as clickable chips in a RecyclerView, with
 * an extra trailing "append" cell in some states. Every chip view sends its clicks to the one
 * onClick, which tells the actions apart by view id and finds the label through the bean stored in
 * the view's tag. With manageType 0 the selection is single and modifyMode controls remove buttons
 * and edit callbacks; with any other type each label toggles on its own. Selection changes are
 * sent with notifyItemChanged plus a payload, so the payload overload of onBindViewHolder only
 * repaints the chip colours.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AddressLabelBean
import com.lorrirel.mall.databinding.ItemAddressLabelBinding
import com.lorrirel.mall.ui.manage.ManagerConstants

/**
 * manageType 0 allows one selection; any other value toggles labels on their own. modifyMode 1
 * shows remove buttons and reports edits; 2 makes name clicks do nothing.
 */
class AddressLabelListAdapter(
    private val activity: Activity,
    private val labelList: MutableList<AddressLabelBean>,
    private val addressLabelItemListener: OnAddressLabelItemListener,
    private val manageType: Int = 2,
    var modifyMode: Int = 0
) : RecyclerView.Adapter<AddressLabelListAdapter.AddressLabelViewHolder>(), View.OnClickListener {

    class AddressLabelViewHolder(val binding: ItemAddressLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Colours are looked up once here instead of on every bind.
     */
    private val colorSelected: Int = ContextCompat.getColor(activity, R.color.color_9c2016)
    private val colorNormal: Int = ContextCompat.getColor(activity, R.color.color_333333)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressLabelViewHolder {
        val binding = ItemAddressLabelBinding.inflate(activity.layoutInflater, parent, false)
        /**
         * The three views of each holder share this listener; onClick picks the action by view id.
         */
        binding.nameText.setOnClickListener(this)
        binding.appendLayout.setOnClickListener(this)
        binding.closeLayout.setOnClickListener(this)
        return AddressLabelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // An extra "append" item is shown while editing with fewer than 20 labels
        return if (manageType != 0 || modifyMode != 0 || labelList.size >= ManagerConstants.MAX_ADDRESS_LABEL_COUNT)
            labelList.size else labelList.size + 1
    }

    override fun onBindViewHolder(holder: AddressLabelViewHolder, position: Int) {
        // A position equal to the list size only exists when getItemCount added the extra cell, so
        // this row is the append cell.
        if (position == labelList.size) {
            holder.binding.appendLayout.visibility = View.VISIBLE
            holder.binding.nameText.visibility = View.GONE
            holder.binding.closeLayout.visibility = View.GONE
        } else {
            holder.binding.appendLayout.visibility = View.GONE
            holder.binding.nameText.visibility = View.VISIBLE
            // The remove button shows only when manageType is 0 and modifyMode is 1.
            holder.binding.closeLayout.visibility =
                if (modifyMode != 1 || manageType != 0) View.GONE else View.VISIBLE
            updateAddressLabel(holder.binding, labelList[position])
        }
    }

    private fun updateAddressLabel(binding: ItemAddressLabelBinding, addressLabel: AddressLabelBean) {
        binding.nameText.text = addressLabel.name
        // Storing the bean on the clickable views lets onClick find the label without a holder
        // position.
        binding.nameText.tag = addressLabel
        binding.closeLayout.tag = addressLabel
        updateAddressLabelSelection(binding, addressLabel)
    }

    private fun updateAddressLabelSelection(binding: ItemAddressLabelBinding, addressLabel: AddressLabelBean) {
        binding.nameText.setTextColor(if (addressLabel.selected) colorSelected else colorNormal)
        binding.nameText.setBackgroundResource(if (addressLabel.selected) R.drawable.bg_product_param_value_selected else R.drawable.bg_product_param_value)
    }

    override fun onBindViewHolder(holder: AddressLabelViewHolder, position: Int, payloads: MutableList<Any>) {
        // A bind with no payload is a full rebind. Any payload, such as the bean that onClick
        // sends, only repaints the selection and leaves the name text as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            updateAddressLabelSelection(holder.binding, labelList[position])
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.append_layout) {
            addressLabelItemListener.onAddressLabelItemAppend()
        } else {
            val tag = view.tag ?: return
            val addressLabel = tag as AddressLabelBean
            if (view.id == R.id.close_layout) {
                addressLabelItemListener.onAddressLabelItemRemove(addressLabel)
            } else {
                if (modifyMode == 2) {
                    return
                }
                // The label's index is taken before any flags change, so it can be used for the
                // repaint below.
                val index = labelList.indexOf(addressLabel)
                when (manageType) {
                    0 -> {
                        // Example: A is selected and B is clicked. A is cleared and repainted,
                        // then B is marked and repainted. Clicking the already selected label
                        // changes nothing, but in mode 1 it still reports an edit.
                        if (!addressLabel.selected) {
                            labelList.firstOrNull { it.selected }?.let {
                                it.selected = false
                                notifyItemChanged(labelList.indexOf(it), addressLabel)
                            }
                            addressLabel.selected = true
                            notifyItemChanged(index, addressLabel)
                        }
                        if (modifyMode == 1) {
                            addressLabelItemListener.onAddressLabelItemEdit(addressLabel)
                        }
                    }
                    else -> {
                        // Other manage types flip only the clicked label, so several labels can be
                        // selected at once.
                        addressLabel.selected = !addressLabel.selected
                        notifyItemChanged(index, addressLabel)
                    }
                }
            }
        }
    }

    fun resetSelection() {
        if (labelList.isNotEmpty()) {
            labelList.parallelStream().forEach { it.selected = false }
            // Every row may have changed, so the whole list is redrawn.
            notifyDataSetChanged()
        }
    }

    fun getSelection(): List<AddressLabelBean> {
        // Returns a new list of the selected beans, in list order.
        return labelList.filter { it.selected }
    }

    fun changeModifyMode(modifyMode: Int) {
        // The change is ignored unless manageType is 0. It can add or drop the append cell, so a
        // full refresh is needed.
        if (manageType == 0) {
            this.modifyMode = modifyMode
            notifyDataSetChanged()
        }
    }

    fun removeItem(addressLabel: AddressLabelBean) {
        // Both the lookup and the removal rely on the bean's equals. A full refresh lets the
        // append cell come back once the count drops below the limit.
        if (labelList.indexOf(addressLabel) >= 0) {
            labelList.remove(addressLabel)
            notifyDataSetChanged()
        }
    }

    fun appendItem(addressLabel: AddressLabelBean) {
        // There is no limit check here; getItemCount drops the append cell once the maximum is
        // reached.
        labelList.add(addressLabel)
        notifyDataSetChanged()
    }

    fun updateItem(addressLabel: AddressLabelBean) {
        val index = labelList.indexOf(addressLabel)
        if (index >= 0) {
            // No payload is sent, so the row fully rebinds and picks up a changed name.
            notifyItemChanged(index)
        }
    }

    /**
     * The host is told about close-button removals, append-cell taps and name clicks made in mode
     * 1.
     */
    interface OnAddressLabelItemListener {
        fun onAddressLabelItemRemove(addressLabel: AddressLabelBean)
        fun onAddressLabelItemAppend()
        fun onAddressLabelItemEdit(addressLabel: AddressLabelBean)
    }
}
