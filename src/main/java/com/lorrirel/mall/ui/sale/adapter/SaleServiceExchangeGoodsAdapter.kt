/*
 * Lists the goods of an exchange order between a header row, which shows the order code and
 * status, and a footer row, which shows the paid total and a view-order button. Adapter positions
 * map onto the goods list with an offset of one. Position 0 is the header, positions 1 through
 * size are goods, and size + 1 is the footer. getItemCount, getItemViewType and onBindViewHolder
 * must all agree on this layout. The footer button is the only view wired to a click, and the
 * adapter forwards that click to its callback listener.
 */
package com.lorrirel.mall.ui.sale.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceExchangeGoodsOrder
import com.lorrirel.mall.databinding.ItemSaleServiceExchangeProductBinding
import com.lorrirel.mall.databinding.ItemSaleServiceExchangeProductBottomBinding
import com.lorrirel.mall.databinding.ItemSaleServiceExchangeProductHeaderBinding
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils

/**
 * 售后服务换货订单的商品列表的适配器
 */
class SaleServiceExchangeGoodsAdapter(
    private val activity: Activity,
    private val exchangeGoodsOrder: SaleServiceExchangeGoodsOrder,
    private val saleServiceExchangeGoodsCallBackListener: SaleServiceExchangeGoodsCallBackListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * The order's numeric status is used as an index into this resource array to get its display
     * name.
     */
    private val statusTextArray = activity.resources.getStringArray(R.array.order_status)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemSaleServiceExchangeProductHeaderBinding.inflate(activity.layoutInflater, parent, false)
                viewHolder = SaleServiceExchangeProductHeaderViewHolder(binding)
            }
            VIEW_TYPE_BOTTOM -> {
                val binding = ItemSaleServiceExchangeProductBottomBinding.inflate(activity.layoutInflater, parent, false)
                    .apply {
                        // The adapter itself is the click listener, and onClick does not check
                        // which view was tapped, because this button is the only view it is set
                        // on.
                        viewOrderButton.setOnClickListener(this@SaleServiceExchangeGoodsAdapter)
                }
                viewHolder = SaleServiceExchangeProductBottomViewHolder(binding)
            }
            else -> {
                val binding = ItemSaleServiceExchangeProductBinding.inflate(activity.layoutInflater, parent, false)
                viewHolder = SaleServiceExchangeProductItemViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These are three separate ifs, but each holder belongs to exactly one of the three types,
        // so only one branch runs per bind.
        if (holder is SaleServiceExchangeProductHeaderViewHolder) {
            holder.binding.orderCodeText.text = activity.getString(
                R.string.order_code_format,
                exchangeGoodsOrder.code
            )
            holder.binding.statusText.text =
                if (exchangeGoodsOrder.status < statusTextArray.size)
                    statusTextArray[exchangeGoodsOrder.status]
                else ""
        }
        if (holder is SaleServiceExchangeProductBottomViewHolder) {
            // A null actual total hides the price line.
            holder.binding.totalPriceText.visibility = if (exchangeGoodsOrder.actualTotal == null) View.GONE else View.VISIBLE
            holder.binding.totalPriceText.text = activity.getString(
                R.string.order_actual_payment_format,
                DecimalUtils.getDecimalDollarText(exchangeGoodsOrder.actualTotal)
            )
        }
        if (holder is SaleServiceExchangeProductItemViewHolder) {
            // One is subtracted for the header, so with three goods, positions 1, 2 and 3 read
            // goodsItems[0], [1] and [2]. Item rows only arise when goodsItems is non-null, which
            // is what keeps the !! from failing.
            val orderGoods = exchangeGoodsOrder.goodsItems!![position - 1]
            holder.binding.nameText.text = orderGoods.prodName
            holder.binding.modelText.text = activity.getString(
                R.string.product_model_format,
                orderGoods.model ?: ""
            )
            holder.binding.modelText.visibility =
                if (orderGoods.productType != 1) View.INVISIBLE else View.VISIBLE
            holder.binding.countText.text = "x${orderGoods.count}"
            GlideUtils.loadImage(
                activity, orderGoods.pic,
                holder.binding.image, R.drawable.img_product_default
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            // 没有商品列表时,头部以外的都是底部item
            exchangeGoodsOrder.goodsItems?.let { it.size + 1 } ?: position -> VIEW_TYPE_BOTTOM
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // 要加上头部和底部共两个item
        return (exchangeGoodsOrder.goodsItems?.size ?: 0) + 2
    }

    override fun onClick(v: View) {
        saleServiceExchangeGoodsCallBackListener.onViewOrderButtonClick()
    }

    private class SaleServiceExchangeProductHeaderViewHolder(val binding: ItemSaleServiceExchangeProductHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private class SaleServiceExchangeProductBottomViewHolder(val binding: ItemSaleServiceExchangeProductBottomBinding) : RecyclerView.ViewHolder(binding.root)

    private class SaleServiceExchangeProductItemViewHolder(val binding: ItemSaleServiceExchangeProductBinding) : RecyclerView.ViewHolder(binding.root)

    interface SaleServiceExchangeGoodsCallBackListener {
        /**
         * 查看订单按钮被点击
         */
        fun onViewOrderButtonClick()
    }

    companion object {
        /**
         * 头部item
         */
        const val VIEW_TYPE_HEADER = 0

        /**
         * 正常的商品item
         */
        const val VIEW_TYPE_ITEM = 1

        /**
         * 底部item
         */
        const val VIEW_TYPE_BOTTOM = 2
    }
}
