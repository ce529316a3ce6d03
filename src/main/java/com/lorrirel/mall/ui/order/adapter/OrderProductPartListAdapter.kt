/*
 * Lists the parts of one order product, each with its name, count, unit price and actual total,
 * and is nested inside a product row of the order product list. The list is fixed at construction
 * and only the view type can change; updateOrderViewType sets it and then rebinds every row.
 */
package com.lorrirel.mall.ui.order.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderProductBean
import com.lorrirel.mall.databinding.ItemOrderProductPartBinding
import com.lorrirel.mall.util.DecimalUtils

class OrderProductPartListAdapter(
    private val activity: Activity,
    private val productList: List<OrderProductBean>,
    private val viewType: Int = 0
) : RecyclerView.Adapter<OrderProductPartListAdapter.ProductPartViewHolder>() {

    /**
     * Starts from the constructor's viewType (0 by default) and is only changed through
     * updateOrderViewType.
     */
    private var orderViewType: Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductPartViewHolder {
        val binding = ItemOrderProductPartBinding.inflate(activity.layoutInflater, parent, false)
        // The number editor and the remove control are hidden in every row, because this list only
        // displays parts.
        binding.numberLayout.visibility = View.GONE
        binding.closeLayout.visibility = View.GONE
        return ProductPartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductPartViewHolder, position: Int) {
        val productPartBean = productList[position]
        holder.binding.nameText.text = productPartBean.skuName
        holder.binding.nameText.tag = productPartBean
        holder.binding.countText.text = productPartBean.productCount.toString()
        holder.binding.priceText.text = DecimalUtils.getDecimalDollarText(productPartBean.price)
        holder.binding.priceCountText.text = "x${productPartBean.productCount}"
        holder.binding.totalPriceText.text = activity.getString(
            R.string.order_product_real_price_format,
            DecimalUtils.getDecimalDollarText(productPartBean.actualTotal)
        )
        // The divider shows above every row except the first; for example, three parts get
        // dividers on rows 1 and 2.
        holder.binding.lineView.visibility = if (position == 0) View.GONE else View.VISIBLE
        // The actual total is visible only in view type 0, and any other value hides it.
        holder.binding.totalPriceText.visibility = if (orderViewType != 0) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    fun updateOrderViewType(viewType: Int) {
        this.orderViewType = viewType
        notifyDataSetChanged()
    }

    class ProductPartViewHolder(val binding: ItemOrderProductPartBinding) : RecyclerView.ViewHolder(binding.root)
}
