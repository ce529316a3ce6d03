/*
 * Shows a user's shipping addresses in one of two modes chosen by editType: 0 gives a management
 * row with edit, remove and set-default controls, and any other value gives a pick-up row that
 * marks the selected address. During binding, each clickable view is tagged with its AddressBean.
 * The single onClick reads that tag back and forwards it to the matching
 * OnAddressUpdateCallbackListener method. The other public methods change beans in beanList in
 * place and then redraw the affected rows, so nothing updates until beanList has been set.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AddressBean
import com.lorrirel.mall.bean.AddressLabelBean
import com.lorrirel.mall.databinding.ItemAddressBinding
import com.lorrirel.mall.databinding.ItemAddressPickUpBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase

/**
 * selectedAddressId is compared against each bean's id only at bind time, so after changing it the
 * caller has to refresh the rows for the check mark to move.
 */
class AddressListAdapter(
    private val activity: AppCompatActivity,
    private val callbackListener: OnAddressUpdateCallbackListener,
    private var editType: Int,
    var selectedAddressId: Long
) : BeanListAdapterBase<AddressBean>(activity), View.OnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 1 gets an address row; any other type is left to BeanListAdapterBase.
        if (viewType == 1) {
            // editType 0: 地址管理；其它: 选择收货地址
            if (editType == 0) {
                val binding = ItemAddressBinding.inflate(activity.layoutInflater, parent, false)
                binding.nameText.setOnClickListener(this)
                binding.editLayout.setOnClickListener(this)
                binding.removeButton.setOnClickListener(this)
                binding.defaultLayout.setOnClickListener(this)
                return AddressListViewHolder(binding)
            } else {
                val binding = ItemAddressPickUpBinding.inflate(activity.layoutInflater, parent, false)
                binding.itemLayout.setOnClickListener(this)
                binding.editLayout.setOnClickListener(this)
                return AddressPickupViewHolder(binding)
            }
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddressListViewHolder) {
            // beanList must be non-null whenever a row is bound, since the !! throws otherwise.
            val bean = beanList!![position]

            holder.binding.run {

                nameText.text = bean.receiver
                mobileText.text = bean.mobile
                addressText.text = bean.fullAddress
                // The tags let onClick recover the bean for the clicked row without tracking
                // adapter positions.
                editLayout.tag = bean
                removeButton.tag = bean
                defaultLayout.tag = bean

                //默认地址选中
                defaultImage.setImageResource(if (bean.commonAddress == 1) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck)
                defaultText.visibility = if (bean.commonAddress == 1) View.VISIBLE else View.GONE
                updateLabelText(labelText, bean)
            }
        } else if (holder is AddressPickupViewHolder) {
            val bean = beanList!![position]

            holder.binding.run {

                nameText.text = bean.receiver
                mobileText.text = bean.mobile
                addressText.text = bean.fullAddress
                editLayout.tag = bean
                itemLayout.tag = bean

                defaultText.visibility = if (bean.commonAddress == 1) View.VISIBLE else View.GONE
                // The check mark shows on the row whose id equals selectedAddressId; if no bean
                // has that id, every row shows unchecked.
                selectImage.setImageResource(if (selectedAddressId != bean.id) R.drawable.icon_address_uncheck else R.drawable.icon_address_checked)
                updateLabelText(labelText, bean)
            }
        }
    }

    private fun updateLabelText(textView: TextView, addressBean: AddressBean) {
        // Visibility is keyed on addressLabelId, not on the name, so a bean with a label id but a
        // null name shows a visible, empty label.
        if (addressBean.addressLabelId == null) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = addressBean.addressLabelName
        }
    }

    override fun onClick(v: View) {
        // Dispatch is by view id; edit_layout is wired in both modes, while item_layout gets a
        // listener only in pick-up rows.
        when (v.id) {
            R.id.item_layout -> {
                //选中作为收货地址
                var addressBean = v.tag as AddressBean
                callbackListener.onAddressItemSelected(addressBean)
            }
            R.id.edit_layout -> {
                var addressBean = v.tag as AddressBean
                //修改收货地址
                callbackListener.onEditAddress(addressBean)
            }
            R.id.remove_button -> {
                //删除收货地址
                var addressBean = v.tag as AddressBean
                callbackListener.onRemoveAddress(addressBean)
            }
            R.id.default_layout -> {
                //设置默认收货地址
                var addressBean = v.tag as AddressBean
                callbackListener.onSetDefaultAddress(addressBean)
            }
        }
    }

    /**
     * Returns how many addresses remain. With 3 beans and data found at index 1, the bean is
     * removed and 2 is returned. If data is not found, nothing changes and 3 is returned. With no
     * list, it returns 0. The cast requires beanList to hold a mutable list.
     */
    override fun removeItem(data: AddressBean): Int {
        if (beanList == null) return 0
        val index = beanList!!.indexOf(data)
        if (index >= 0) {
            (beanList as MutableList).removeAt(index)
            notifyDataSetChanged()
        }
        return beanList!!.size
    }

    fun refreshItemView(addressBean: AddressBean) {
        if (beanList == null) return
        // The row is located with indexOf, which relies on AddressBean's equals; a bean not found
        // in the list causes no redraw.
        val index = beanList!!.indexOf(addressBean)

        if (index >= 0) {
            notifyItemChanged(index)

        }
    }

    /**
     *根据ID 更新视图
     */
    fun updateAddressItemById(addressId: Long) {
        if (beanList == null) return
        // Only the first bean with a matching id is refreshed.
        val refreshItem = beanList!!.firstOrNull { addressId == it.id }

        refreshItem?.let {
            refreshItemView(it)
        }
    }

    /**
     * 根据传入的地址信息，更新对应的收货地址
     */
    fun updateFromItem(data: AddressBean) {
        if (beanList == null) return
        val refreshItem = beanList!!.firstOrNull { it.id == data.id }

        refreshItem?.run {
            // The existing list object is updated rather than replaced, so the tags already set on
            // that row's views still refer to it, and refreshItemView can then find it by index.
            copyFrom(data)
            refreshItemView(this)
        }
    }

    fun onAddressLabelRemoved(addressLabel: AddressLabelBean) {
        if (beanList == null) return
        // Addresses that still point at the deleted label get their label id and name cleared,
        // which makes updateLabelText hide the label on redraw; the list is redrawn once, and only
        // if at least one address matched.
        val searchList = beanList!!.filter { addressLabel.id == it.addressLabelId }
        if (searchList.isNotEmpty()) {
            for (addressBean in searchList) {
                addressBean.addressLabelId = null
                addressBean.addressLabelName = null
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The value is 3 in management mode and 5 in pick-up mode; how it is used is up to
     * BeanListAdapterBase.
     */
    override val showNoMoreMinItemCount: Int
        get() = if (editType == 0) 3 else 5

    /**
     * Each method receives the bean that was tagged on the clicked view.
     */
    interface OnAddressUpdateCallbackListener {
        fun onAddressItemSelected(addressBean: AddressBean)
        fun onSetDefaultAddress(addressBean: AddressBean)
        fun onEditAddress(addressBean: AddressBean)
        fun onRemoveAddress(addressBean: AddressBean)
    }

    private class AddressListViewHolder(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root)

    private class AddressPickupViewHolder(val binding: ItemAddressPickUpBinding) : RecyclerView.ViewHolder(binding.root)
}
