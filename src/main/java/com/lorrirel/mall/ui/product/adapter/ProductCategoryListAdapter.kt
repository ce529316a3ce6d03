/*
 * Lists product categories under one root category. Adapter position 0 is a header with a view-all
 * link, and each later position holds one second-level category with its third-level children in a
 * nested three-column grid. Taps on the header, a category title or its view-all text go to
 * onClick, which reports the choice to the OnProductCategoryPickupListener. Taps inside a child
 * grid are handled by ProductCategoryChildListAdapter, which gets the same listener.
 * rootProductCategoryBean and productCategoryList are changed together only through
 * updateProductCategoryList, which rebinds every row.
 */
package com.lorrirel.mall.ui.product.adapter

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductCategoryBean
import com.lorrirel.mall.databinding.ItemProductCategoryBinding
import com.lorrirel.mall.databinding.ItemProductCategoryHeaderBinding

class ProductCategoryListAdapter(
    private val activity: Activity,
    var rootProductCategoryBean: ProductCategoryBean?,
    val productCategoryPickupListener: OnProductCategoryPickupListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Second-level categories; when this is null, only the header row is shown.
     */
    private var productCategoryList = rootProductCategoryBean?.categoryList

    /**
     * Keeps one child adapter per second-level category, so a rebind of that category reuses the
     * existing adapter instead of building a new one.
     */
    private val childListAdapterMap =
        mutableMapOf<ProductCategoryBean, ProductCategoryChildListAdapter>()

    companion object {
        private const val CHILD_ITEM_COLUMN = 3
    }

    class ProductCategoryViewHolder(val binding: ItemProductCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProductCategoryHeaderViewHolder(val binding: ItemProductCategoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Levels below the chosen one arrive as null: the header yields root, null, null, and a title
     * or view-all tap yields root, category, null.
     */
    interface OnProductCategoryPickupListener {
        /**一二三级均可为空，表示查看全部*/
        fun onProductCategoryPickup(
            rootCategoryBean: ProductCategoryBean?,
            subCategoryBean: ProductCategoryBean?,
            childCategoryBean: ProductCategoryBean?,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding =
                ItemProductCategoryHeaderBinding.inflate(activity.layoutInflater, parent, false)
            binding.viewAllCategoryText.setOnClickListener(this)
            return ProductCategoryHeaderViewHolder(binding)
        } else {
            // Each category row gets its grid layout manager and spacing decoration once, here, so
            // onBindViewHolder only has to swap adapters when the row is recycled.
            val binding = ItemProductCategoryBinding.inflate(activity.layoutInflater, parent, false)
            val gridLayoutManager = GridLayoutManager(activity, CHILD_ITEM_COLUMN)
            binding.listView.layoutManager = gridLayoutManager
            val spacing = activity.resources.getDimensionPixelOffset(R.dimen.product_category_child_view_spacing)
            binding.listView.addItemDecoration(MyGridSpacingItemDecoration(spacing))
            binding.viewAllText.setOnClickListener(this)
            binding.titleText.setOnClickListener(this)
            return ProductCategoryViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductCategoryViewHolder) {
            // Position 0 is the header, so adapter position n maps to list index n - 1. This
            // branch runs only when the list is non-null, because getItemCount returns 1, the
            // header alone, when it is null.
            val item = productCategoryList!![position - 1]
            holder.binding.titleText.text = item.name
            holder.binding.viewAllText.tag = item
            holder.binding.titleText.tag = item

            if (item.categoryList.isNullOrEmpty()) {
                // Clearing the adapter keeps a recycled row from still showing another category's
                // children.
                holder.binding.listView.adapter = null
                holder.binding.listView.visibility = View.GONE
            } else {
                var adapter = childListAdapterMap[item]
                if (adapter == null) {
                    adapter = ProductCategoryChildListAdapter(
                        activity,
                        rootProductCategoryBean,
                        item,
                        productCategoryPickupListener
                    )
                    childListAdapterMap[item] = adapter
                }
                holder.binding.listView.adapter = adapter
                holder.binding.listView.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount() = if (productCategoryList == null) {
        1
    } else {
        1 + productCategoryList!!.size
    }

    fun updateProductCategoryList(rootProductCategoryBean: ProductCategoryBean) {
        this.rootProductCategoryBean = rootProductCategoryBean
        productCategoryList = rootProductCategoryBean.categoryList
        notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.view_all_category_text) {
            productCategoryPickupListener.onProductCategoryPickup(
                rootProductCategoryBean,
                null,
                null,
            )
            return
        }
        // Both the title and the view-all text are tagged with the same category in
        // onBindViewHolder, so either tap picks that category; an untagged view is ignored.
        val item = (v.tag ?: return) as ProductCategoryBean
        productCategoryPickupListener.onProductCategoryPickup(
            rootProductCategoryBean,
            item,
            null,
        )
    }

    /**
     *  设置中间一列item的左右间隔
     * @param space 左右间距
     */
    private class MyGridSpacingItemDecoration(private val space: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Adds horizontal space only around the middle of the three columns: position 4 gives
            // 4 % 3 = 1 and gets space on both sides, while positions 3 and 5 get none.
            if (position % CHILD_ITEM_COLUMN == 1) {
                outRect.left = space
                outRect.right = space
            } else {
                outRect.left = 0
                outRect.right = 0
            }
        }

    }

    /**
     * View type 0 marks the header at position 0 and type 1 marks every category row, matching the
     * two branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = if (position == 0) {
        0
    } else {
        1
    }

}
