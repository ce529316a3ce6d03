/*
 * Shows the products of one order inside that order's row, each with optional nested lists of
 * parts and base parts. OrderListAdapter creates one per order, and the constructor keeps
 * orderBean.productList, so the item count and binding both read that list. Each product row
 * reuses nested adapters cached per product bean. A tap anywhere on a product row reports the
 * whole order through onOrderClick.
 */
package com.lorrirel.mall.ui.order.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.OrderProductBean
import com.lorrirel.mall.databinding.ItemOrderProductBinding
import com.lorrirel.mall.ui.product.adapter.ProductBasePartAdapter
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils

class OrderListProductAdapter(private val activity: Activity, private val orderBean: OrderBean, private val orderCallbackListener: OnOrderCallbackListener) : RecyclerView.Adapter<OrderListProductAdapter.OrderListProductViewHolder>(), View.OnClickListener {
    /**
     * Holds the list the order had at construction; if the order's productList property is
     * reassigned later, this adapter keeps showing the old list.
     */
    private val orderProductList: List<OrderProductBean>?
    private val partListAdapterMap: MutableMap<OrderProductBean, OrderProductPartListAdapter> = mutableMapOf()
    /**
     * Caches nested adapters per product so recycled rows reuse them; lookups use OrderProductBean
     * equality.
     */
    private val basePartListAdapterMap: MutableMap<OrderProductBean, ProductBasePartAdapter> = mutableMapOf()

    init {
        orderProductList = orderBean.productList
    }

    override fun getItemCount(): Int {
        // A null product list gives zero rows, so onBindViewHolder's !! is never reached in that
        // case.
        return if (orderProductList == null) 0 else orderProductList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListProductViewHolder {
        val binding = ItemOrderProductBinding.inflate(activity.layoutInflater, parent, false)
        binding.basePartListView.layoutManager = LinearLayoutManager(activity)
        binding.listView.layoutManager = LinearLayoutManager(activity)
        binding.root.setOnClickListener(this)
        return OrderListProductViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: OrderListProductViewHolder, position: Int) {
        val bean = orderProductList!![position]
        GlideUtils.loadImage(activity, bean.pic, viewHolder.binding.image, R.drawable.img_product_default)
        viewHolder.binding.nameText.text = bean.name
        // An empty model still sets the formatted text with "", so a recycled row does not keep
        // the previous model text.
        if (!TextUtils.isEmpty(bean.model)) {
            viewHolder.binding.modelText.text = activity.getString(R.string.product_model_format, bean.model)
        } else {
            viewHolder.binding.modelText.text = activity.getString(R.string.product_model_format, "")
        }
        // Only productType 1 shows the model. INVISIBLE keeps its space in the layout, so row
        // heights stay the same.
        viewHolder.binding.modelText.visibility = if (bean.productType == 1) View.VISIBLE else View.INVISIBLE
        // countText gets the formatted unit price, and countXText gets the quantity, for example
        // "x3" for a count of 3.
        viewHolder.binding.countText.text = DecimalUtils.getDecimalDollarText(bean.price)
        viewHolder.binding.countXText.text = "x" + bean.productCount
        viewHolder.binding.totalPriceText.text = activity.getString(R.string.order_product_real_price_format, DecimalUtils.getDecimalDollarText(bean.actualTotal))
        // Hides the parts section and detaches its adapter when there are no parts, so a recycled
        // row does not show stale parts.
        if (bean.partList == null || bean.partList!!.isEmpty()) {
            viewHolder.binding.partsLayout.visibility = View.GONE
            viewHolder.binding.listView.adapter = null
        } else {
            viewHolder.binding.partsLayout.visibility = View.VISIBLE
            var adapter = partListAdapterMap[bean]
            if (adapter == null) {
                adapter = OrderProductPartListAdapter(activity, bean.partList)
                partListAdapterMap[bean] = adapter
            }
            viewHolder.binding.listView.adapter = adapter
        }
        if (bean.basicPartList == null || bean.basicPartList!!.isEmpty()) {
            viewHolder.binding.basePartLayout.visibility = View.GONE
            viewHolder.binding.basePartListView.adapter = null
        } else {
            viewHolder.binding.basePartLayout.visibility = View.VISIBLE
            var adapter = basePartListAdapterMap[bean]
            if (adapter == null) {
                adapter = ProductBasePartAdapter(activity, bean.basicPartList, false)
                basePartListAdapterMap[bean] = adapter
            }
            viewHolder.binding.basePartListView.adapter = adapter
        }
    }

    override fun onClick(v: View) {
        // The tapped view is ignored; every product row reports the same order.
        orderCallbackListener.onOrderClick(orderBean)
    }

    class OrderListProductViewHolder(val binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root)
}
