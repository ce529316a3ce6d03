/*
 * Shows an agency's products in a RecyclerView. Position 0 is always a header with the record
 * count and a category filter. Below it is either a single empty/loading row, or one row per
 * product plus an optional "no more" footer. Data arrives through updateList or setLoadFailed. Row
 * clicks reach the single onClick handler, which finds the product through the clicked view's tag
 * and forwards it to OnProductItemListener. In selection mode, checkbox state lives in each bean's
 * selected flag, and bulk changes rebind rows with a payload so only the selection UI is
 * refreshed.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyDetailBean
import com.lorrirel.mall.bean.AgencyProductBean
import com.lorrirel.mall.databinding.ItemAgencyProductBinding
import com.lorrirel.mall.databinding.ItemAgencyProductHeaderBinding
import com.lorrirel.mall.databinding.ItemEmptyBinding
import com.lorrirel.mall.databinding.ItemNoMoreBinding
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.DensityUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import java.math.BigDecimal

/**
 * selectionMode starts from the constructor value and later changes only through
 * updateSelectionMode; agencyBean only seeds agencyDetailBean.
 */
class AgencyProductListAdapter(private val activity: Activity, private var selectionMode: Boolean, private val agencyBean: AgencyDetailBean?, private val productItemListener:OnProductItemListener):RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * Set to 1 by updateList and 2 by setLoadFailed; the empty row keeps its loading text while
     * this is still 0.
     */
    private var productListUpdateStatus = 0//未更新，更新成功，更新失败
    var agencyDetailBean = agencyBean
        set(value) {
            field = value
            notifyItemChanged(0)
        }
    /**
     * Null or empty shows the default category filter label; each assignment rebinds only the
     * header.
     */
    var categoryText:String?=null
        set(value){
            field = value
            notifyItemChanged(0)
        }
    private var productList: MutableList<AgencyProductBean>? = null
    /**
     * Shown in the header and kept apart from the list size; removeProduct decrements it but never
     * below zero.
     */
    var recordCount:Int = 0
    /**
     * Changing this does not notify the adapter, so the caller must refresh for the footer row to
     * appear or vanish.
     */
    var showNoMoreEnabled=false

    companion object{
        private const val VIEW_TYPE_HEADER=0
        private const val VIEW_TYPE_BILL=1
        private const val VIEW_TYPE_EMPTY=2
        private const val VIEW_TYPE_NO_MORE=3

        /**
         * Also public for reuse outside the adapter. Status drives the row: 0 dims the row and
         * relabels confirm as remove, 2 marks the price invalid and shows the adjustment hint, 3
         * marks it off shelf, and any other value hides the status text.
         */
        fun updateProductViewItem(activity: Activity,binding:ItemAgencyProductBinding, productBean:AgencyProductBean){
            GlideUtils.loadImage(activity,productBean.pic,binding.image, R.drawable.img_product_default)
            binding.nameText.text=productBean.name
            binding.modelText.text=activity.getString(R.string.product_model_format,if (productBean.skuName==null) "" else productBean.skuName)
            binding.priceText.text=activity.getString(R.string.agency_my_price_format,DecimalUtils.getDecimalDollarText(productBean.price))
            // Example: status 2 gives an empty purchase price, a null agencyPrice gives "-", and
            // otherwise the price is formatted as dollars.
            binding.agencyPriceText.text=activity.getString(R.string.agency_purchase_price_format,if (productBean.status==2) "" else if (productBean.agencyPrice==null) "-" else DecimalUtils.getDecimalDollarText(productBean.agencyPrice))
            binding.modelText.visibility=if (productBean.productType==1) View.VISIBLE else View.INVISIBLE

            if (productBean.status==0){
                binding.removeButton.tag=null
                binding.removeButton.text=""
                binding.confirmButton.setText(R.string.remove)
                binding.itemLayout.alpha=0.75f
            }else {
                binding.removeButton.tag=productBean
                binding.removeButton.setText(R.string.remove)
                binding.confirmButton.setText(R.string.agency_adjustment_price)
                binding.itemLayout.alpha=1f
            }

            // Reset before the status checks so a recycled view does not keep the hint from an
            // earlier status-2 product.
            binding.priceAdjustmentText.visibility=View.GONE
            if (productBean.status==0){
                binding.statusText.visibility=View.VISIBLE
                binding.statusText.setText(R.string.agency_product_invalid)
            }
            else if (productBean.status==3){
                binding.statusText.visibility=View.VISIBLE
                binding.statusText.setText(R.string.agency_product_off_shield)
            }
            else if (productBean.status==2){
                binding.statusText.visibility=View.VISIBLE
                binding.priceAdjustmentText.visibility=View.VISIBLE
                binding.statusText.setText(R.string.agency_product_price_invalid)
            }else {
                binding.statusText.visibility=View.GONE
            }
            // Both buttons carry the bean so onClick can recover the product without a position
            // lookup.
            binding.removeButton.tag=productBean
            binding.confirmButton.tag = productBean
        }
    }

    private class ProductHeaderViewHolder(val binding: ItemAgencyProductHeaderBinding):RecyclerView.ViewHolder(binding.root)
    private class ProductItemViewHolder(val binding: ItemAgencyProductBinding):RecyclerView.ViewHolder(binding.root)
    private class EmptyItemViewHolder(val binding:ItemEmptyBinding):RecyclerView.ViewHolder(binding.root)
    private class NoMoreItemViewHolder(val binding: ItemNoMoreBinding):RecyclerView.ViewHolder(binding.root)

    /**
     * Example: a null or empty list gives 2 rows (header plus empty row); 5 products give 6 rows,
     * or 7 with the footer.
     */
    override fun getItemCount(): Int {
        if (productList.isNullOrEmpty()) {
            return 2
        }
        return if (showNoMoreEnabled){ productList!!.size+2 }else productList!!.size+1
    }

    override fun getItemViewType(position: Int): Int {
        if (position==0) return VIEW_TYPE_HEADER
        if (productList.isNullOrEmpty()) {
            return VIEW_TYPE_EMPTY
        }
        // The footer sits just after the last product; with 5 products it is at position 6.
        if (showNoMoreEnabled && productList!!.size+1==position){
            return VIEW_TYPE_NO_MORE
        }
        return VIEW_TYPE_BILL
    }

    /**
     * Click listeners are attached once per created holder, with the adapter as the handler;
     * per-row data reaches onClick only through tags set during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType== VIEW_TYPE_HEADER){
            val binding= ItemAgencyProductHeaderBinding.inflate(activity.layoutInflater,parent,false)
            binding.categoryLayout.setOnClickListener(this)
            val viewHolder = ProductHeaderViewHolder(binding)
            productHeaderViewHolder=viewHolder
            return viewHolder
        }
        if (viewType== VIEW_TYPE_EMPTY){
            val itemBinding=ItemEmptyBinding.inflate(activity.layoutInflater,parent,false)
            val layoutParams = itemBinding.itemLayout.layoutParams as ViewGroup.LayoutParams
            // The empty row is sized to the screen height minus the status bar and one dimension
            // resource, so it fills the space under the header.
            layoutParams.height = DensityUtils.getScreenHeight(activity) - SystemBarCompatUtils.getStatusBarHeight(activity) - activity.resources.getDimensionPixelOffset(R.dimen.order_payment_dialog_height)
            itemBinding.itemLayout.layoutParams=layoutParams
            // Starts as "loading"; binding replaces it only once productListUpdateStatus is above
            // 0.
            itemBinding.emptyText.setText(R.string.loading)
            return EmptyItemViewHolder(itemBinding)
        }
        if (viewType== VIEW_TYPE_NO_MORE){
            val itemBinding=ItemNoMoreBinding.inflate(activity.layoutInflater,parent,false)
            return NoMoreItemViewHolder(itemBinding)
        }
        val itemBinding=ItemAgencyProductBinding.inflate(activity.layoutInflater,parent,false)
        itemBinding.removeButton.setOnClickListener(this)
        itemBinding.confirmButton.setOnClickListener(this)
        itemBinding.selectLayout.setOnClickListener(this)
        return ProductItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductHeaderViewHolder){
            holder.binding.productCountText.text=activity.getString(R.string.subordinate_agency_product_count,recordCount)//数量
            holder.binding.categoryText.setText(if (categoryText.isNullOrEmpty()) activity.getString(R.string.category_filter) else categoryText)
            return
        }
        if (holder is EmptyItemViewHolder){
            if (productListUpdateStatus>0){//成功1,失败2
                holder.binding.emptyText.setText(if (productListUpdateStatus== 1) R.string.no_product_data else R.string.load_error)
            }
            return
        }
        if (holder is ProductItemViewHolder){
            // Position 0 is the header, so product n sits at position n+1.
            val productBean = productList!![position-1];
            updateProductViewItem(activity,holder.binding, productBean)
            holder.updateProductSelection(productBean)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. The payloads sent by setSelectAll and
        // updateSelectionMode refresh only the selection state.
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if (holder is ProductItemViewHolder){
            val productBean = productList!![position-1];
            holder.updateProductSelection(productBean)
        }
    }

    private var productHeaderViewHolder:ProductHeaderViewHolder?=null

    /**
     * Stores the bean and this holder in tags for the select click. A status-0 product shows the
     * invalid icon instead of a checkbox, regardless of its selected flag.
     */
    private fun ProductItemViewHolder.updateProductSelection(productBean:AgencyProductBean){
        if (selectionMode){
            binding.selectLayout.isVisible=true
            binding.selectLayout.tag = productBean
            binding.selectLayout.setTag(R.id.binding,this)
            if (productBean.status== 0){
                binding.selectImage.setImageResource(R.drawable.icon_product_invalid)
            }else {
                binding.selectImage.setImageResource(if (productBean.selected) R.drawable.icon_product_checked else R.drawable.icon_product_unchecked)
            }
        }else {
            binding.selectLayout.isVisible=false
            binding.selectLayout.tag = null
            binding.selectLayout.setTag(R.id.binding,null)
        }
    }

    /**
     * Leaves productList untouched; only the empty row's text changes, to the load error message.
     */
    fun setLoadFailed(){
        productListUpdateStatus= 2
        notifyDataSetChanged()
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so removeProduct and selection
     * changes modify that same list.
     */
    fun updateList(productList: MutableList<AgencyProductBean>?,recordCount:Int) {
        this.productList = productList
        this.recordCount=recordCount
        this.productListUpdateStatus= 1
        notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.category_layout->{
                productItemListener.onCategoryItemClick(v)
            }
            //删除
            R.id.remove_button->{
                val productBean=v.tag
                if (productBean is AgencyProductBean){
                    productItemListener.onProductItemRemoveClick(productBean)
                }
            }
            //确认
            R.id.confirm_button->{
                val productBean=v.tag
                if (productBean is AgencyProductBean){
                    // A status-0 product labels this button "remove", so the click is treated as a
                    // removal, not a price change.
                    if (productBean.status==0){
                        productItemListener.onProductItemRemoveClick(productBean)
                    }else{
                        productItemListener.onProductItemPriceClick(productBean)
                    }
                }
            }
            //选择
            R.id.select_layout->{
                val productBean=v.tag
                val binding=v.getTag(R.id.binding)
                if (productBean is AgencyProductBean&&binding is ProductItemViewHolder){
                    // Status-0 products cannot be toggled. The icon is updated directly on the
                    // stored holder, with no notify call.
                    if (productBean.status>0){
                        productBean.selected=!productBean.selected
                        binding.binding.selectImage.setImageResource(if (productBean.selected) R.drawable.icon_product_checked else R.drawable.icon_product_unchecked)
                        productItemListener.onProductItemSelected(productBean)
                    }
                }
            }
        }
    }

    //更新产物的价格
    fun updateProductPrice(productId:Long,price: BigDecimal){
        // Looks up the product by prodAgencyId. A status-2 (price invalid) product becomes status
        // 1 once a price is set, and a list index of 3 rebinds position 4.
        val productBean = productList?.firstOrNull { it.prodAgencyId==productId }
        if (productBean!=null){
            if (productBean.status==2){
                productBean.status=1
            }
            productBean.agencyPrice=price
            notifyItemChanged(productList!!.indexOf(productBean)+1)
        }
    }

    //删除商品
    fun removeProduct(productBean: AgencyProductBean){
        // A null list returns here, and a bean not in the list gives -1, which the check below
        // ignores.
        val indexOf = productList?.indexOf(productBean) ?: return
        if (indexOf>=0){
            productList!!.removeAt(indexOf)
            if (recordCount>0) {
                recordCount--
                notifyItemChanged(0)
            }
            // A full refresh follows because removing a row shifts every later position and may
            // turn the list into the empty row.
            notifyDataSetChanged()
        }
    }

    //选择的数量
    fun getSelectCount():Int{
        if (productList.isNullOrEmpty())  return 0
        return productList!!.count { it.selected }
    }

    /**
     * Returns null for a null or empty list, but an empty list when products exist and none are
     * selected.
     */
    fun getSelection():List<AgencyProductBean>?{
        if (productList.isNullOrEmpty())  return null
        return productList!!.filter { it.selected }
    }

    /**
     * Returns false while no list has been loaded and true for an empty one. Otherwise every
     * product must have selected set, status 0 included, although setSelectAll and clicks never
     * select those.
     */
    fun isSelectAll():Boolean{
        if (productList==null) return false
        if (productList.isNullOrEmpty())  return true
        return productList!!.all { it.selected }
    }

    /**
     * Only products with status above 0 change. The non-null Boolean payload makes
     * onBindViewHolder take the selection-only path.
     */
    fun setSelectAll(selectAll: Boolean){
        if (productList.isNullOrEmpty()) return
        productList!!.forEach {
            if (it.status>0){
                it.selected=selectAll
            }
        }
        notifyItemRangeChanged(1,productList!!.size,selectionMode)
    }

    /**
     * Leaving selection mode clears every selected flag. On an empty list the mode still changes,
     * but no rows are rebound.
     */
    fun updateSelectionMode(selectionMode: Boolean){
        if (this.selectionMode!=selectionMode){
            this.selectionMode=selectionMode
            if (productList.isNullOrEmpty()) return
            if (!selectionMode) productList!!.forEach {
                it.selected=false
            }
            notifyItemRangeChanged(1,productList!!.size,selectionMode)
        }
    }

    /**
     * Extends OnAgencyProductItemListener with the selection and category callbacks that onClick
     * needs beyond the remove and price callbacks it calls.
     */
    interface OnProductItemListener :OnAgencyProductItemListener {
        fun onProductItemSelected(productBean: AgencyProductBean)
        fun onCategoryItemClick(view: View)
    }
}
