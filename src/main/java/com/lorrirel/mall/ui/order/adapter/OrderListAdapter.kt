/*
 * Turns a list of orders into RecyclerView rows, decides from each order's status which action
 * buttons show, and sends every tap back to one callback listener. onCreateViewHolder inflates an
 * order row for view type 1 and points all its buttons at this adapter's onClick. onBindViewHolder
 * fills in the texts, shows or hides each button, tags every button with the OrderBean, and gives
 * the nested product list a cached OrderListProductAdapter. onClick reads the bean back from the
 * tag and maps the view id plus the order status to a button-type constant, or to onOrderClick for
 * the row itself. updateItem and removeItem find an order in beanList by equals and refresh the
 * list.
 */
package com.lorrirel.mall.ui.order.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.databinding.ItemOrderBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.order.OrderMoreButtonWindow
import com.lorrirel.mall.ui.order.util.OrderConstants
import com.lorrirel.mall.util.DecimalUtils
import java.math.BigDecimal

class OrderListAdapter(private val activity: FragmentActivity, private val orderListCallbackListener: OnOrderListCallbackListener) : BeanListAdapterBase<OrderBean>(activity), View.OnClickListener {
    /**
     * Caches one nested product adapter per order, so rebinding a recycled row reuses that order's
     * adapter. Lookups depend on OrderBean's equals and hashCode.
     */
    private val productAdapterMap: MutableMap<OrderBean, OrderListProductAdapter> = mutableMapOf()
    /**
     * Status labels are indexed directly by bean.status; a status at or past the array size shows
     * an empty label instead.
     */
    private val statusTextArray = activity.resources.getStringArray(R.array.order_status)!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is the order row; every other type is built by BeanListAdapterBase.
        return if (viewType == 1) {
            val binding = ItemOrderBinding.inflate(activity.layoutInflater, parent, false)
            binding.root.setOnClickListener(this)
            binding.listView.setLayoutManager(LinearLayoutManager(activity))
            binding.confirmReceiptButton.setOnClickListener(this)
            binding.viewCodeButton.setOnClickListener(this)
            binding.viewVoucherButton.setOnClickListener(this)
            binding.payButton.setOnClickListener(this)
            binding.viewLogisticsButton.setOnClickListener(this)
            binding.deleteButton.setOnClickListener(this)
            binding.moreButton.setOnClickListener(this)
            binding.root.setOnClickListener(this)
            OrderViewHolder(binding)
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is OrderViewHolder) {
            // Requires beanList to be non-null and to hold a non-null bean at this position;
            // otherwise the !! throws.
            val bean = beanList!![position]!!
            viewHolder.binding.nameText.text = activity.getString(R.string.order_person_format, bean.realName, bean.userId)
            if (bean.status < statusTextArray.size) {
                viewHolder.binding.statusText.text = statusTextArray[bean.status]
            } else {
                viewHolder.binding.statusText.text = ""
            }
            viewHolder.binding.actualPriceText.text = activity.getString(R.string.order_actual_payment_format, DecimalUtils.getDecimalDollarText(bean.actualTotal))
            viewHolder.binding.totalPriceText.text = activity.getString(R.string.order_total_amount_format, DecimalUtils.getDecimalDollarText(bean.total))
            var priceText: String? = DecimalUtils.getDecimalDollarText(bean.levelDiscountAmount)
            // Only a positive discount gets a leading minus. For example, 5.00 is shown as "-"
            // followed by its formatted text, while zero or null is shown without a sign.
            if (bean.levelDiscountAmount != null && bean.levelDiscountAmount!! > BigDecimal.ZERO) {
                priceText = "-$priceText"
            }
            viewHolder.binding.discountText.text = activity.getString(R.string.order_discount_format, priceText)
            // Counts the visible buttons; from three on, the voucher button moves into the "more" menu
            var hasButton = 0
            // The delete button shows for canceled, closed, to-be-paid and to-be-confirmed orders,
            // and each visible button adds to hasButton.
            if (bean.status == OrderConstants.ORDER_STATUS_CANCELED || (bean.status == OrderConstants.ORDER_STATUS_CLOSED) || bean.status == OrderConstants.ORDER_STATUS_TO_BE_PAID || (bean.status == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED)) {
                viewHolder.binding.deleteButton.visibility = View.VISIBLE
                hasButton++
            } else {
                viewHolder.binding.deleteButton.visibility = View.GONE
            }
            // The label must match the rule in onClick. To-be-paid and to-be-confirmed orders show
            // "cancel", canceled and closed orders show "delete", and to-be-shipped orders get the
            // cancel label while the button stays hidden.
            viewHolder.binding.deleteButton.setText(if (bean.status == OrderConstants.ORDER_STATUS_TO_BE_PAID || (bean.status == OrderConstants.ORDER_STATUS_TO_BE_SHIPPED) || (bean.status == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED)) R.string.order_cancel else R.string.order_delete)
            // The code button needs hasAuthorizationCode == 1 and a to-be-received or completed
            // status.
            if (bean.hasAuthorizationCode == 1 && (bean.status == OrderConstants.ORDER_STATUS_TO_BE_RECEIVED || (bean.status == OrderConstants.ORDER_STATUS_COMPLETED))) {
                viewHolder.binding.viewCodeButton.visibility = View.VISIBLE
                hasButton++
            } else {
                viewHolder.binding.viewCodeButton.visibility = View.GONE
            }
            if (bean.status == OrderConstants.ORDER_STATUS_TO_BE_RECEIVED || (bean.status == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED)) {
                viewHolder.binding.confirmReceiptButton.visibility = View.VISIBLE
                hasButton++
            } else {
                viewHolder.binding.confirmReceiptButton.visibility = View.GONE
            }
            // In the to-be-confirmed state this button reads "confirm order", and onClick then
            // opens the order instead of sending a confirm-receipt type.
            viewHolder.binding.confirmReceiptButton.setText(if (bean.status == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED) R.string.order_confirm_order else R.string.order_confirm_receipt)
            if (bean.status == OrderConstants.ORDER_STATUS_TO_BE_PAID) {
                viewHolder.binding.payButton.visibility = View.VISIBLE
                hasButton++
            } else {
                viewHolder.binding.payButton.visibility = View.GONE
            }
            // Logistics only applies when deliveryType is 1 and the order is to be received.
            if (bean.status == OrderConstants.ORDER_STATUS_TO_BE_RECEIVED && bean.deliveryType == 1) {
                viewHolder.binding.viewLogisticsButton.visibility = View.VISIBLE
                hasButton++
            } else {
                viewHolder.binding.viewLogisticsButton.visibility = View.GONE
            }
            if (bean.hasPayVoucher == 1) {
                // Example: a to-be-received order with an authorization code and deliveryType 1
                // shows code, confirm and logistics, so hasButton is 3 and the voucher goes into
                // the more menu. A to-be-paid order shows only delete and pay, so hasButton is 2
                // and the voucher button shows directly.
                if (hasButton >= 3) {
                    viewHolder.binding.viewVoucherButton.visibility = View.GONE
                    viewHolder.binding.moreButton.visibility = View.VISIBLE
                    // The keyed tag holds the menu entries; onClick checks whether it is present
                    // to decide whether to open the popup.
                    viewHolder.binding.moreButton.setTag(R.id.more_button, arrayOf(
                            BUTTON_TYPE_VOUCHER
                    ))
                } else {
                    viewHolder.binding.viewVoucherButton.visibility = View.VISIBLE
                    viewHolder.binding.moreButton.visibility = View.GONE
                }
            } else {
                viewHolder.binding.viewVoucherButton.visibility = View.GONE
                viewHolder.binding.moreButton.visibility = View.GONE
            }
            // Each button carries the bean in its plain tag, so onClick can recover the order
            // without a position lookup.
            viewHolder.binding.confirmReceiptButton.tag = bean
            viewHolder.binding.viewCodeButton.tag = bean
            viewHolder.binding.viewVoucherButton.tag = bean
            viewHolder.binding.payButton.tag = bean
            viewHolder.binding.viewLogisticsButton.tag = bean
            viewHolder.binding.deleteButton.tag = bean
            viewHolder.binding.moreButton.tag = bean
            // Detaching the adapter stops a recycled row from still showing the previous order's
            // products.
            if (bean.productList == null || bean.productList!!.isEmpty()) {
                viewHolder.binding.listView.visibility = View.GONE
                viewHolder.binding.listView.setAdapter(null)
            } else {
                viewHolder.binding.listView.visibility = View.VISIBLE
                var adapter = productAdapterMap[bean]
                if (adapter == null) {
                    adapter = OrderListProductAdapter(activity, bean, orderListCallbackListener)
                    productAdapterMap[bean] = adapter
                }
                viewHolder.binding.listView.setAdapter(adapter)
            }
            // The root gets the bean under both the plain tag and R.id.main. Only the root has the
            // R.id.main tag, which is how onClick tells a row tap from a button tap.
            viewHolder.binding.root.tag = bean
            viewHolder.binding.root.setTag(R.id.main, bean)
        }
    }

    private class OrderViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onClick(v: View) {
        /**
         * Views with no plain tag are ignored. The cast below assumes the plain tag is always an
         * OrderBean.
         */
        val tag = v.getTag() ?: return
        val orderBean = tag as OrderBean
        /**
         * A row tap is checked first and short-circuits, so it never reaches the id mapping below.
         */
        if (v.getTag(R.id.main) != null) {
            orderListCallbackListener.onOrderClick(orderBean)
             return
        } else if (v.id == R.id.more_button && v.getTag(R.id.more_button) != null) {
            val tag = v.getTag(R.id.more_button)
            val buttonTypeArray = tag as Array<String>
            OrderMoreButtonWindow(activity, buttonTypeArray, object : OrderMoreButtonWindow.OnMoreButtonSelectedListener {
                override fun onMoreButtonSelected(index: Int) {
                    // The selected index is ignored: any menu choice is reported as view-voucher,
                    // because the voucher is the only entry that onBindViewHolder puts in the
                    // array.
                    orderListCallbackListener.onOrderButtonClick(orderBean, OnOrderListCallbackListener.BUTTON_TYPE_VIEW_VOUCHER)
                }
            }).show(v)
            return
        }
        val buttonType: Int = when (v.id) {
            R.id.delete_button -> {
                // Follows the label rule in onBindViewHolder, so the type sent matches the text
                // the user saw.
                if (orderBean.status == OrderConstants.ORDER_STATUS_TO_BE_PAID || (orderBean.status == OrderConstants.ORDER_STATUS_TO_BE_SHIPPED) || (orderBean.status == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED)) {
                    OnOrderListCallbackListener.BUTTON_TYPE_CANCEL
                } else {
                    OnOrderListCallbackListener.BUTTON_TYPE_DELETE
                }
            }
            R.id.view_code_button -> {
                OnOrderListCallbackListener.BUTTON_TYPE_VIEW_CODE
            }
            R.id.view_voucher_button -> {
                OnOrderListCallbackListener.BUTTON_TYPE_VIEW_VOUCHER
            }
            R.id.pay_button -> {
                OnOrderListCallbackListener.BUTTON_TYPE_PAY
            }
            R.id.view_logistics_button -> {
                OnOrderListCallbackListener.BUTTON_TYPE_VIEW_LOGISTICS
            }
            R.id.confirm_receipt_button -> {
                // A to-be-confirmed order is reported as a row click, not as a confirm-receipt
                // action.
                if (orderBean.status == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED) {
                    orderListCallbackListener.onOrderClick(orderBean)
                    return
                }
                OnOrderListCallbackListener.BUTTON_TYPE_CONFIRM_RECEIPT
            }
            else -> {
                // Ids with no mapping are dropped without a callback.
                return
            }
        }
        orderListCallbackListener.onOrderButtonClick(orderBean, buttonType)
    }

    /**
     * Adds button actions to the inherited order-click callback; the constants are the buttonType
     * values passed to onOrderButtonClick.
     */
    interface OnOrderListCallbackListener: OnOrderCallbackListener {
        fun onOrderButtonClick(orderBean: OrderBean?, buttonType: Int)
        companion object {
            const val BUTTON_TYPE_DELETE = 0
            const val BUTTON_TYPE_CANCEL = 1
            const val BUTTON_TYPE_CONFIRM_RECEIPT = 2
            const val BUTTON_TYPE_VIEW_CODE = 3
            const val BUTTON_TYPE_VIEW_VOUCHER = 4
            const val BUTTON_TYPE_VIEW_LOGISTICS = 5
            const val BUTTON_TYPE_PAY = 6
        }
    }

    companion object {
        /**
         * The marker string placed in the more-button tag array and handed to
         * OrderMoreButtonWindow.
         */
        private const val BUTTON_TYPE_VOUCHER = "VOUCHER"
    }

    /**
     * Refreshes only the row whose bean equals orderBean. Nothing happens if the list is null or
     * empty, or if no bean matches.
     */
    fun updateItem(orderBean: OrderBean?) {
        if (beanList != null && beanList!!.isNotEmpty()) {
            val index = beanList!!.indexOf(orderBean)
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Returns the index the order had before removal, or -1 if it was not found or the list is
     * null or empty. The cast requires beanList to be a mutable list, and notifyDataSetChanged
     * rebinds every row.
     */
    override fun removeItem(orderBean: OrderBean): Int {
        if (beanList != null && beanList!!.isNotEmpty()) {
            val index = beanList!!.indexOf(orderBean)
            if (index >= 0) {
                (beanList as MutableList).remove(orderBean)
                notifyDataSetChanged()
            }
            return index
        }
        return -1
    }

    /**
     * A fixed threshold of 2 for the base class's showNoMoreMinItemCount.
     */
    override val showNoMoreMinItemCount: Int get() {
        return 2
    }
}
