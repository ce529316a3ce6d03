/*
 * Lays out a product's options as an outer list in which an optional first row holds the package
 * list and each following row holds one optional group, with its parts in a nested vertical list.
 * Every row uses the same holder type, and the position decides whether a row is bound as the
 * package row or as an optional group. Part adapters are cached per optional group, so rebinding a
 * recycled row reuses the adapter that already holds that group's state instead of building a new
 * one.
 */
package com.lorrirel.mall.ui.product.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductOptionalBean
import com.lorrirel.mall.bean.ProductPackageBean
import com.lorrirel.mall.databinding.ItemProductOptionalBinding

class ProductOptionalAdapter(
    private val activity: FragmentActivity,
    private val packageList: List<ProductPackageBean>?,
    private val optionalList: List<ProductOptionalBean>?,
    private val checkQuotaNumber: Boolean = true
) : RecyclerView.Adapter<ProductOptionalAdapter.ProductOptionalItemHolder>() {

    companion object {
        // 商品套餐
        private const val ITEM_TYPE_PACKAGE = 0

        // 商品可选件
        private const val ITEM_TYPE_OPTIONAL = 1
    }

    /**
     * 商品套餐适配器
     */
    private val productPackageAdapter: ProductPackageListAdapter by lazy {
        // Being lazy, this is only built when the package row is bound, which happens only when
        // hasPackageItem is true, so packageList is non-empty here.
        ProductPackageListAdapter(activity, packageList!!)
    }

    /**
     * One part adapter per optional group, looked up by the group bean, so scrolling a row out and
     * back keeps the same adapter instance.
     */
    private val partItemAdapter = mutableMapOf<ProductOptionalBean, ProductOptionalPartAdapter>()

    // 是否有套餐
    private val hasPackageItem = !packageList.isNullOrEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductOptionalItemHolder {
        val itemBinding = ItemProductOptionalBinding
            .inflate(activity.layoutInflater, parent, false).also {
                // Each inflated row gets its own vertical layout manager once; binding later only
                // swaps the adapter.
                it.listView.layoutManager = LinearLayoutManager(activity)
            }

        return ProductOptionalItemHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ProductOptionalItemHolder, position: Int) {
        // option 1 : position = 0 因为有套餐  position = 0 为套餐的item
        if (hasPackageItem && position == 0) {
            bindPackageViewHolder(holder)
        } else { // position = 1为可选件 , position = 2 为可选件 ...
            bindOptionalViewHolder(
                holder,
                optionalList!![if (hasPackageItem) position - 1 else position]
            )
        }
    }

    private fun bindPackageViewHolder(holder: ProductOptionalItemHolder) {
        holder.binding.starText.visibility = View.GONE

        holder.binding.titleText.setText(R.string.product_package)

        holder.binding.listView.adapter = productPackageAdapter
    }

    private fun bindOptionalViewHolder(
        holder: ProductOptionalItemHolder,
        productOptionalBean: ProductOptionalBean
    ) {
        // A required value of 2 shows the star marker; any other value hides it.
        holder.binding.starText.visibility =
            if (productOptionalBean.required == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.binding.titleText.text =
            activity.getString(
                if (productOptionalBean.selectionType == 1) {
                    // 单选
                    R.string.product_sku_optional_title_single_choice
                } else {
                    // 多选
                    R.string.product_sku_optional_title_multiple_choice
                },
                productOptionalBean.name
            )

        var adapter = partItemAdapter[productOptionalBean]

        if (adapter == null) {
            adapter = ProductOptionalPartAdapter(
                activity, productOptionalBean, checkQuotaNumber
            )
            partItemAdapter[productOptionalBean] = adapter
        } else {
            // A cached adapter is refreshed so its rows redraw from the current bean state before
            // it is attached to the recycled list view.
            adapter.notifyDataSetChanged()
        }
        holder.binding.listView.adapter = adapter
    }

    override fun getItemViewType(position: Int): Int {
        return if (hasPackageItem && position == 0) {
            ITEM_TYPE_PACKAGE
        } else {
            ITEM_TYPE_OPTIONAL
        }
    }

    override fun getItemCount(): Int {
        // Example: a package plus 3 optional groups gives 1 + 3 = 4 rows; a null or empty
        // optionalList adds nothing.
        var itemCount = if (hasPackageItem) 1 else 0
        if (!optionalList.isNullOrEmpty())
            itemCount += optionalList.size
        return itemCount
    }

    class ProductOptionalItemHolder(val binding: ItemProductOptionalBinding) :
        RecyclerView.ViewHolder(binding.root)
}
