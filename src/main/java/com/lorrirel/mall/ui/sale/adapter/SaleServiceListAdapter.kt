/*
 * Adapts a list of after-sale service records into rows that show each record's code, a
 * type-and-status line and its products, laid out one of three ways by product count. This adapter
 * builds rows of view type 1 with its own binding and a horizontal image strip, and leaves every
 * other view type to BeanListAdapterBase. A tap on a row's detail area reads the record stored in
 * that view's tag during binding and forwards it to the listener given at construction.
 * Image-strip adapters are cached per record, so a rebound row reuses the one built earlier.
 */
package com.lorrirel.mall.ui.sale.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceBean
import com.lorrirel.mall.databinding.ItemSaleServiceBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.sale.util.SaleConstants
import com.lorrirel.mall.util.GlideUtils

class SaleServiceListAdapter(private val activity: Activity, private val saleServiceListAdapter: OnSaleServiceItemListener) : BeanListAdapterBase<SaleServiceBean>(activity),
    View.OnClickListener {

    /**
     * Receives the record whose detail area was tapped.
     */
    interface OnSaleServiceItemListener {
        fun onSaleServiceItemClick(saleServiceBean: SaleServiceBean)
    }

    private class SaleServiceItemViewHolder(val binding: ItemSaleServiceBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Keyed by the record itself, so lookup follows SaleServiceBean equality; entries are added
     * while binding and nothing in this class removes them.
     */
    private val productAdapterMap = mutableMapOf<SaleServiceBean, SaleServiceProductImageAdapter>()
    /**
     * Status labels, indexed directly by a record's status value.
     */
    private val statusTextArray = activity.resources.getStringArray(R.array.sale_service_status)

    override val showNoMoreMinItemCount: Int get() {
        return 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The horizontal layout manager and fixed size are set once per created holder, not on
        // every bind.
        if(viewType == 1) {
            val binding = ItemSaleServiceBinding.inflate(activity.layoutInflater, parent, false)
            // This adapter is the one click listener for every row; which record was tapped comes
            // from the tag set in onBindViewHolder.
            binding.detailLayout.setOnClickListener(this)
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            layoutManager.isSmoothScrollbarEnabled = true
            binding.listView.setHasFixedSize(true)
            binding.listView.layoutManager = layoutManager
            return SaleServiceItemViewHolder(binding)
        } else {
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders made by the base class pass through without being bound here.
        if(holder is SaleServiceItemViewHolder) {
            val bean = beanList!![position]
            holder.binding.codeText.text = activity.getString(R.string.sale_service_code_format, bean.code)
            holder.binding.detailLayout.tag = bean
            val type = when(bean.type) {
                SaleConstants.SALE_SERVICE_TYPE_RETURN -> activity.getString(R.string.sale_service_return)
                SaleConstants.SALE_SERVICE_TYPE_EXCHANGE -> activity.getString(R.string.sale_service_exchange)
                else -> activity.getString(R.string.sale_service_repair)
            }
            // Index 0 and any value at or past the array size are never looked up, so those
            // records show the type alone; with a five-entry array, status 2 shows the type plus
            // the third label.
            if(bean.status > 0 && bean.status < statusTextArray.size) {
                val statusText = statusTextArray[bean.status]
                holder.binding.statusText.text = activity.getString(R.string.sale_service_status_format, type, statusText)
            } else {
                holder.binding.statusText.text = type
            }

            val productList = bean.productList
            // A null or empty product list hides all three product areas.
            if(productList == null || productList.isEmpty()) {
                holder.binding.listView.visibility = View.GONE
                holder.binding.infoLayout.visibility = View.GONE
                holder.binding.countLayout.visibility = View.GONE
            } else {
                // A single product is shown inline; its model line keeps its space (INVISIBLE)
                // unless productType is 1.
                if(productList.size == 1) {
                    holder.binding.listView.visibility = View.GONE
                    holder.binding.infoLayout.visibility = View.VISIBLE
                    holder.binding.countLayout.visibility = View.GONE
                    val productBean = productList[0]
                    holder.binding.nameText.text = productBean.prodName
                    holder.binding.modelText.text = activity.getString(R.string.product_model_format, productBean.model ?: "")
                    holder.binding.modelText.visibility = if (productBean.productType == 1) View.VISIBLE else View.INVISIBLE
                    holder.binding.productCodeText.text = activity.getString(R.string.authorization_product_code_format, productBean.uniqueCode ?: "")
                    GlideUtils.loadImage(activity, productBean.pic, holder.binding.image, R.drawable.img_product_default)
                } else {
                    // Two or more products show the image strip plus a product count.
                    holder.binding.listView.visibility = View.VISIBLE
                    holder.binding.infoLayout.visibility = View.GONE
                    holder.binding.countLayout.visibility = View.VISIBLE
                    holder.binding.countText.text = activity.getString(R.string.sale_service_product_count_format, productList.size)
                    // Reuse this record's cached strip adapter, or create and store one on first
                    // bind.
                    var adapter = productAdapterMap[bean]
                    if(adapter == null) {
                        adapter = SaleServiceProductImageAdapter(activity, productList)
                        productAdapterMap[bean] = adapter
                    }
                    holder.binding.listView.adapter = adapter
                }
            }
        }
    }

    /**
     * Returns the remaining count, or 0 when there is no list; a record that is not found leaves
     * the list and the display unchanged.
     */
    override fun removeItem(data: SaleServiceBean): Int {
        if(beanList == null) {
            return 0
        }
        val index = beanList!!.indexOf(data)
        if(index >= 0) {
            (beanList as MutableList).removeAt(index)
            // Refreshes the whole list rather than sending a single-item removal notice.
            notifyDataSetChanged()
        }
        return beanList!!.size
    }

    override fun onClick(v: View) {
        val bean = v.tag
        if(bean is SaleServiceBean) {
            saleServiceListAdapter.onSaleServiceItemClick(bean)
        }
    }
}
