/*
 * Shows an order's products for an after-sale request. Products the chosen service type allows
 * come first and can be toggled, followed by one title row and greyed products that cannot be
 * selected. updateList splits the incoming list by status and by the return, exchange or repair
 * flag that matches serviceType, then refreshes the list. getItemCount, getItemViewType and
 * onBindViewHolder map positions onto the two lists with the same offset rule, so they must change
 * together. Selection lives on each product bean: onClick flips it, and getSelection,
 * selectionCount and isProductSelectAll read it back.
 */
package com.lorrirel.mall.ui.sale.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceOrderProductBean
import com.lorrirel.mall.databinding.ItemSaleServiceProductDisabledBinding
import com.lorrirel.mall.databinding.ItemSaleServiceProductPickUpBinding
import com.lorrirel.mall.ui.sale.util.SaleConstants
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils

/**
 * 售后服务申请时选择商品的适配器，不可申请的商品列在单独的标题下
 */
class SaleServiceProductPickupAdapter(
    private val activity: Activity,
    private val serviceType: Int,
    private val productSelectedChangedListener: OnProductSelectedChangedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Products that can be selected; they occupy adapter positions 0 until its size.
     */
    private var productList: List<SaleServiceOrderProductBean>? = null
    /**
     * Products shown below the title row without a checkbox; a non-empty list adds one extra row
     * for the title.
     */
    private var disabledProductList: List<SaleServiceOrderProductBean>? = null

    fun getProductList(): List<SaleServiceOrderProductBean>? {
        return productList
    }

    /**
     * Only swaps the reference; unlike updateList it does not notify the adapter.
     */
    fun setProductList(productList: List<SaleServiceOrderProductBean>?) {
        this.productList = productList
    }

    fun getDisabledProductList(): List<SaleServiceOrderProductBean>? {
        return disabledProductList
    }

    fun setDisabledProductList(disabledProductList: List<SaleServiceOrderProductBean>?) {
        this.disabledProductList = disabledProductList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The title text is built once, at inflation, from serviceType: return and exchange have
        // their own names and any other value uses the repair name.
        if (viewType == VIEW_TYPE_PRODUCT_DISABLED_TITLE) {
            val binding = ItemSaleServiceProductDisabledBinding.inflate(activity.layoutInflater, parent, false)
            val titleString: String = activity.getString(R.string.sale_service_product_overdue,
                when (serviceType) {
                    SaleConstants.SALE_SERVICE_TYPE_RETURN -> activity.getString(R.string.sale_service_return)
                    SaleConstants.SALE_SERVICE_TYPE_EXCHANGE -> activity.getString(R.string.sale_service_exchange)
                    else -> activity.getString(R.string.sale_service_repair)
                }
            )
            binding.titleText.text = titleString
            return SaleServiceProductTitleItemViewHolder(binding)
        }
        val binding = ItemSaleServiceProductPickUpBinding.inflate(activity.layoutInflater, parent, false)
        // One listener serves every product row; onClick finds the product and the holder through
        // tags set in onBindViewHolder.
        binding.selectLayout.setOnClickListener(this)
        return SaleServiceProductItemViewHolder(binding, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SaleServiceProductItemViewHolder) {
            var realPosition = position
            var product: SaleServiceOrderProductBean? = null
            // Positions past the enabled products are shifted down by their count; a null or empty
            // enabled list needs no shift.
            if (!productList.isNullOrEmpty()) {
                if (realPosition < productList!!.size) {
                    product = productList!![realPosition]
                } else {
                    realPosition -= productList!!.size
                }
            }
            // 不可选商品列表前有一个标题项
            if (product == null && !disabledProductList.isNullOrEmpty()) {
                // The minus one skips the title row: with 3 enabled and 2 disabled products,
                // position 4 becomes realPosition 1 and binds disabledProductList[0].
                product = disabledProductList!![realPosition - 1]
            }
            product?.let {
                GlideUtils.loadImage(
                    activity,
                    it.pic,
                    holder.binding.image,
                    R.drawable.img_product_default
                )
                holder.binding.codeText.text = activity.getString(
                    R.string.authorization_product_code_format,
                    if (it.uniqueCode == null) "" else it.uniqueCode
                )
                holder.binding.nameText.text = it.prodName
                holder.binding.modelText.text = activity.getString(
                    R.string.product_model_format,
                    if (it.model != null) it.model else ""
                )
                // INVISIBLE rather than GONE keeps the model line's space, so rows keep the same
                // height whatever the productType.
                holder.binding.modelText.visibility = if (it.productType == 1) View.VISIBLE else View.INVISIBLE
                holder.binding.priceText.text = activity.getString(
                    R.string.real_pay_price_format,
                    DecimalUtils.getDecimalDollarText(it.price)
                )
                // Disabled rows lose the checkbox, and their null tag makes onClick ignore taps;
                // the lower alpha marks them as unavailable.
                if (Companion.VIEW_TYPE_PRODUCT_DISABLED == holder.viewType) {
                    holder.binding.selectImage.visibility = View.GONE
                    holder.binding.selectLayout.tag = null
                    holder.binding.itemLayout.alpha = 0.75f
                } else {
                    holder.binding.selectImage.visibility = View.VISIBLE
                    holder.binding.selectLayout.tag = it
                    holder.binding.selectImage.setImageResource(
                        if (it.selected) R.drawable.icon_address_checked
                        else R.drawable.icon_address_uncheck
                    )
                    holder.binding.itemLayout.alpha = 1.0f
                }
                // Stored under a second key so onClick can redraw only this row's checkbox.
                holder.binding.selectLayout.setTag(R.id.binding, holder)
            }
        }
    }

    /**
     * With 3 enabled products, positions 0 to 2 are products, position 3 gives realPosition 0 (the
     * title), and position 5 is a disabled row.
     */
    override fun getItemViewType(position: Int): Int {
        var realPosition = position
        if (!productList.isNullOrEmpty()) {
            if (realPosition < productList!!.size) {
                return Companion.VIEW_TYPE_PRODUCT
            }
            realPosition -= productList!!.size
        }
        return if (realPosition == 0) VIEW_TYPE_PRODUCT_DISABLED_TITLE
        else VIEW_TYPE_PRODUCT_DISABLED
    }

    override fun getItemCount(): Int {
        // Otherwise the count is the enabled products plus the disabled products plus one title
        // row, so 3 and 2 give 6; an empty disabled list adds no title.
        if (productList == null && disabledProductList == null) return 0
        var count = 0
        if (!productList.isNullOrEmpty()) {
            count += productList!!.size
        }
        if (!disabledProductList.isNullOrEmpty()) {
            count += disabledProductList!!.size + 1
        }
        return count
    }

    override fun onClick(v: View) {
        if (v.tag == null) return
        val product = v.tag as SaleServiceOrderProductBean
        val holder = v.getTag(R.id.binding) as SaleServiceProductItemViewHolder
        // The flag is flipped on the bean that the selection readers scan, and only this row's
        // image is redrawn instead of notifying the adapter.
        product.selected = !product.selected
        holder.binding.selectImage.setImageResource(
            if (product.selected) R.drawable.icon_address_checked
            else R.drawable.icon_address_uncheck
        )
        // The listener receives the product after its flag has changed.
        productSelectedChangedListener.onProductSelectedChanged(product)
    }

    /**
     * Null when there are no enabled products, but an empty list when some exist and none is
     * selected; disabled products are never included.
     */
    fun getSelection(): List<SaleServiceOrderProductBean>? {
        if (productList.isNullOrEmpty()) return null
        val selection = ArrayList<SaleServiceOrderProductBean>()
        for (product in productList!!) {
            if (product.selected) selection.add(product)
        }
        return selection
    }

    /**
     * Uses the same scan as getSelection and gives 0 when there are no enabled products.
     */
    val selectionCount: Int
        get() {
            if (productList.isNullOrEmpty()) return 0
            val selection = ArrayList<SaleServiceOrderProductBean>()
            for (product in productList!!) {
                if (product.selected) selection.add(product)
            }
            return selection.size
        }

    fun setAllSelection(allSelected: Boolean) {
        if (productList.isNullOrEmpty()) return
        for (product in productList!!) {
            product.selected = allSelected
        }
        // Enabled products sit at positions 0 until their count, so this range redraws exactly
        // those rows.
        notifyItemRangeChanged(0, productList!!.size)
    }

    /**
     * True only when there is at least one enabled product and none of them is unselected.
     */
    val isProductSelectAll: Boolean
        get() {
            if (productList.isNullOrEmpty()) return false
            val selection = ArrayList<SaleServiceOrderProductBean>()
            for (product in productList!!) {
                if (!product.selected) selection.add(product)
            }
            return selection.isEmpty()
        }

    fun updateList(list: List<SaleServiceOrderProductBean>) {
        if (list.isEmpty()) {
            productList = null
            disabledProductList = null
        } else {
            // A serviceType outside these three values leaves both lists as they were.
            when (serviceType) {
                SaleConstants.SALE_SERVICE_TYPE_RETURN -> {
                    val realList = ArrayList<SaleServiceOrderProductBean>()
                    for (product in list) {
                        // A product is selectable with status 1 and flag 1, and disabled with
                        // status 0 or flag 2. Status 0 wins even when the flag is 1, and status 1
                        // with any other flag value puts the product in neither list.
                        if (product.status == 1 && product.refundGoodsEnabled == 1) realList.add(product)
                    }
                    productList = realList
                    val disabledList = ArrayList<SaleServiceOrderProductBean>()
                    for (product in list) {
                        if (product.status == 0 || product.refundGoodsEnabled == 2) disabledList.add(product)
                    }
                    disabledProductList = disabledList
                }

                // The same split as for returns, using exchangeGoodsEnabled.
                SaleConstants.SALE_SERVICE_TYPE_EXCHANGE -> {
                    val realList = ArrayList<SaleServiceOrderProductBean>()
                    for (product in list) {
                        if (product.status == 1 && product.exchangeGoodsEnabled == 1) realList.add(product)
                    }
                    productList = realList
                    val disabledList = ArrayList<SaleServiceOrderProductBean>()
                    for (product in list) {
                        if (product.status == 0 || product.exchangeGoodsEnabled == 2) disabledList.add(product)
                    }
                    disabledProductList = disabledList
                }

                // The same split again, using repairEnabled.
                SaleConstants.SALE_SERVICE_TYPE_REPAIR -> {
                    val realList = ArrayList<SaleServiceOrderProductBean>()
                    for (product in list) {
                        if (product.status == 1 && product.repairEnabled == 1) realList.add(product)
                    }
                    productList = realList
                    val disabledList = ArrayList<SaleServiceOrderProductBean>()
                    for (product in list) {
                        if (product.status == 0 || product.repairEnabled == 2) disabledList.add(product)
                    }
                    disabledProductList = disabledList
                }
            }
        }
        // The whole list is refreshed because both lists and the title row may change size.
        notifyDataSetChanged()
    }

    private class SaleServiceProductItemViewHolder(
        val binding: ItemSaleServiceProductPickUpBinding,
        val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root)

    private class SaleServiceProductTitleItemViewHolder(
        val binding: ItemSaleServiceProductDisabledBinding
    ) : RecyclerView.ViewHolder(binding.root)

    fun interface OnProductSelectedChangedListener {
        fun onProductSelectedChanged(productBean: SaleServiceOrderProductBean?)
    }

    companion object {
        private const val VIEW_TYPE_PRODUCT = 0
        private const val VIEW_TYPE_PRODUCT_DISABLED = 1
        private const val VIEW_TYPE_PRODUCT_DISABLED_TITLE = 2
    }
}
