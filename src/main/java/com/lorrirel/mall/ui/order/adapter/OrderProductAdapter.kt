/*
 * Shows the products of one order in a RecyclerView, each row with its image, name, model, price,
 * count and two nested vertical lists, one for parts and one for base parts. The order arrives
 * through updateOrder and the display mode through updateOrderViewType, and both trigger a full
 * rebind; until an order is set, the list is empty. Nested adapters are cached per product bean in
 * two maps, so rebinding a row reuses its adapter instead of building a new one. A tap on a row
 * passes the bean stored in that row's tag to the listener.
 */
package com.lorrirel.mall.ui.order.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderDetailBean
import com.lorrirel.mall.bean.OrderProductBean
import com.lorrirel.mall.databinding.ItemOrderProductBinding
import com.lorrirel.mall.ui.product.adapter.ProductBasePartAdapter
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils

/**
 * The viewType argument only seeds orderViewType, which is handed to each parts adapter and can
 * change later through updateOrderViewType.
 */
class OrderProductAdapter(
    private val activity: Activity,
    private val viewType: Int,
    private val orderProductItemListener: OrderProductItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Stays null until updateOrder is first called, and getItemCount returns 0 while it or its
     * product list is null, so rows are bound only once an order with products is set.
     */
    private var orderDetailBean: OrderDetailBean?

    private var orderViewType: Int

    /**
     * Lookups go through OrderProductBean's equals and hashCode, so equal beans share one adapter;
     * entries are added on first bind and are not removed in this class.
     */
    private val partListAdapterMap: HashMap<OrderProductBean, OrderProductPartListAdapter>

    /**
     * Caches base-part adapters in the same way, but these adapters take no view type and are
     * reused as they are when the type changes.
     */
    private val basePartListAdapterMap: HashMap<OrderProductBean, ProductBasePartAdapter>

    init {
        orderViewType = viewType
        orderDetailBean = null
        partListAdapterMap = HashMap()
        basePartListAdapterMap = HashMap()
    }

    /**
     * Only the setup that does not depend on the bound product happens here: the count editor is
     * hidden in favour of a plain total count, and one shared click listener is attached that
     * reads the tag set during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOrderProductBinding.inflate(activity.layoutInflater, parent, false)
        binding.listView.layoutManager = LinearLayoutManager(activity).also { o ->
            o.orientation = LinearLayoutManager.VERTICAL
        }
        binding.basePartListView.layoutManager = LinearLayoutManager(activity).also { o ->
            o.orientation = LinearLayoutManager.VERTICAL
        }
        binding.countLayout.visibility = View.GONE
        binding.countSpace.visibility = View.GONE
        binding.totalCountText.visibility = View.VISIBLE
        binding.productLayout.setOnClickListener(this)
        return OrderProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productHolder = holder as OrderProductViewHolder
        // The position indexes straight into productList, whose size getItemCount reported.
        val orderProductBean = orderDetailBean!!.productList!![position]
        GlideUtils.loadImage(activity, orderProductBean.pic, productHolder.binding.image, R.drawable.img_product_default)
        productHolder.binding.nameText.text = orderProductBean.name
        // Both branches format the same string, and a missing model gives an empty argument, so a
        // recycled row never keeps the previous product's model text.
        if (!TextUtils.isEmpty(orderProductBean.model)) {
            productHolder.binding.modelText.text = activity.getString(R.string.product_model_format, orderProductBean.model)
        } else {
            productHolder.binding.modelText.text = activity.getString(R.string.product_model_format, "")
        }
        // Product type 1 shows the model; any other type hides it with INVISIBLE, which keeps its
        // space in the layout.
        productHolder.binding.modelText.visibility = if (orderProductBean.productType == 1) View.VISIBLE else View.INVISIBLE
        productHolder.binding.totalPriceText.text = DecimalUtils.getDecimalDollarText(orderProductBean.price)
        productHolder.binding.totalPriceText.visibility = if (orderProductBean.price != null) View.VISIBLE else View.INVISIBLE
        productHolder.binding.totalCountText.text = "x${orderProductBean.productCount}"
        // When there are no parts, the adapter is set to null so that a recycled row cannot still
        // show another product's parts.
        if (orderProductBean.partList.isNullOrEmpty()) {
            productHolder.binding.partsLayout.visibility = View.GONE
            productHolder.binding.listView.adapter = null
        } else {
            productHolder.binding.partsLayout.visibility = View.VISIBLE
            // Cached adapters only need the current view type; new ones are created with it
            productHolder.binding.listView.adapter = partListAdapterMap[orderProductBean]?.also { a ->
                a.updateOrderViewType(orderViewType)
            } ?: OrderProductPartListAdapter(
                activity,
                orderProductBean.partList!!,
                orderViewType
            ).also { a ->
                partListAdapterMap[orderProductBean] = a
            }
        }
        if (orderProductBean.basicPartList.isNullOrEmpty()) {
            productHolder.binding.basePartLayout.visibility = View.GONE
            productHolder.binding.basePartListView.adapter = null
        } else {
            productHolder.binding.basePartLayout.visibility = View.VISIBLE
            productHolder.binding.basePartListView.adapter = basePartListAdapterMap[orderProductBean] ?: ProductBasePartAdapter(
                activity,
                orderProductBean.basicPartList!!,
                false
            ).also { a ->
                basePartListAdapterMap[orderProductBean] = a
            }
        }
        // Stores the bean on the clickable layout so the single listener can tell which row was
        // tapped.
        productHolder.binding.productLayout.tag = orderProductBean
    }

    override fun getItemCount(): Int {
        return if (orderDetailBean != null && orderDetailBean!!.productList != null) {
            orderDetailBean!!.productList!!.size
        } else {
            0
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.product_layout -> orderProductItemListener.onOrderProductItemClick((v.tag as OrderProductBean))
        }
    }

    /**
     * Uses != (that is, equals), so passing an equal order does nothing, while any different order
     * refreshes all rows.
     */
    fun updateOrder(orderDetailBean: OrderDetailBean) {
        if (this.orderDetailBean != orderDetailBean) {
            this.orderDetailBean = orderDetailBean
            notifyDataSetChanged()
        }
    }

    /**
     * Refreshes every row unconditionally; the rebind then pushes the new type into the cached
     * part adapters.
     */
    fun updateOrderViewType(viewType: Int) {
        this.orderViewType = viewType
        notifyDataSetChanged()
    }

    interface OrderProductItemListener {
        fun onOrderProductItemClick(orderProduct: OrderProductBean)
    }

    private class OrderProductViewHolder(val binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root)
}
