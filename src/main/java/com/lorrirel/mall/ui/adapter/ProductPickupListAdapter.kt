/*
 * Shows a list of products as selectable rows with a checkbox, a name, a price, an image and an
 * optional model line. The agencyModeEnabled flag decides which view takes clicks: in agency mode
 * only the select area toggles a row's selected flag, and otherwise the whole row reports a plain
 * click. Each bound view keeps its ProductBaseBean, and the select view also keeps its holder, as
 * view tags, and onClick reads these back. The selected flag stored on each bean is the only
 * selection state, and isSelectAll, selectCount, selection and setSelectAll all read or write that
 * flag across beanList.
 */
package com.lorrirel.mall.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductBaseBean
import com.lorrirel.mall.databinding.ItemProductPickUpBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils

class ProductPickupListAdapter(
    private val activity: Activity,
    private val agencyModeEnabled: Boolean,
    private val productItemListener: OnProductItemListener
) : BeanListAdapterBase<ProductBaseBean>(activity), View.OnClickListener {

    /**
     * Any view type other than 1 is built by the base class, and onBindViewHolder ignores those
     * holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1: product item
        return if (viewType == 1) {
            val binding = ItemProductPickUpBinding.inflate(activity.layoutInflater, parent, false)
            // The checkbox area exists only in agency mode, and only one of the two views gets
            // this adapter as its click listener.
            binding.selectLayout.visibility = if (agencyModeEnabled) View.VISIBLE else View.GONE
            if (agencyModeEnabled) {
                binding.selectLayout.setOnClickListener(this)
            } else {
                binding.itemLayout.setOnClickListener(this)
            }

            ProductListViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductListViewHolder) {
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            val productBase: ProductBaseBean = beanList!![position]
            holder.binding.nameText.text = productBase.name
            //价格
            holder.binding.priceText.text = activity.getString(
                R.string.purchase_price_format,
                DecimalUtils.getDecimalDollarText(productBase.price)
            )
            // When price is null the text is still formatted but the view is hidden.
            holder.binding.priceText.visibility = if (productBase.price == null) View.GONE else View.VISIBLE
            if (agencyModeEnabled) {
                //型号
                holder.binding.modelText.text = activity.getString(R.string.product_model_format, productBase.skuName ?: "")
                // In agency mode the model line shows only for products whose productType is 1.
                holder.binding.modelText.visibility =
                    if (productBase.productType != 1) View.GONE else View.VISIBLE
            } else {
                holder.binding.modelText.visibility = View.GONE
            }

            // The item tag is what onClick reads when the row is clicked outside agency mode.
            holder.binding.itemLayout.tag = productBase
            GlideUtils.loadImage(activity, productBase.pic, holder.binding.image, R.drawable.img_product_default)

            updateProductSelection(holder, productBase)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A non-empty payload, as sent by setSelectAll, refreshes only the checkbox and skips
        // reloading text and the image.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (holder is ProductListViewHolder) {
                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                val productBase = beanList!![position]
                updateProductSelection(holder, productBase)
            }
        }
    }

    private fun updateProductSelection(holder: ProductListViewHolder, productBase: ProductBaseBean) {
        holder.binding.selectLayout.tag = productBase
        // Keeping the holder under a second tag key lets onClick redraw the checkbox of this exact
        // row without notifying the adapter.
        holder.binding.selectLayout.setTag(R.id.binding, holder)
        holder.binding.selectImage.setImageResource(
            if (productBase.selected) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck
        )
    }

    override fun onClick(v: View) {
        // A view that has not been bound yet has no tag, so the click is ignored.
        if (v.tag == null) {
            return
        }
        val productBase = v.tag as ProductBaseBean
        //选中
        if (v.id == R.id.select_layout) {
            val holder = v.getTag(R.id.binding) as? ProductListViewHolder
            if (holder != null) {
                // The bean's flag is flipped in place and the icon is redrawn directly, so the
                // counts and selection list reflect the change right away.
                val isCheck = !productBase.selected
                productBase.selected = isCheck
                holder.binding.selectImage.setImageResource(
                    if (isCheck) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck
                )
                // The listener is told only when a holder was found, so a click without that tag
                // neither toggles nor notifies.
                productItemListener.onProductItemClick(v, productBase)
            }
        } else {
            //点击Item
            productItemListener.onProductItemClick(v, productBase)
        }
    }

    /**
     * 判断是不是全选
     *
     * @return boolean
     */
    val isSelectAll: Boolean
        get() {
            // Returns false when the list is null, but true for an empty list. For flags [true,
            // false, true], one unselected row is found, so the result is false.
            val beanList = beanList
            if (beanList == null) {
                return false
            }
            var isSelectAll = true
            beanList.indices
                .filterNot {
                    beanList[it].selected
                }
                .forEach { _ ->
                    isSelectAll = false
                }
            return isSelectAll
        }

    /**
     * 选全/不选全
     *
     * @param selectAll boolean
     */
    fun setSelectAll(selectAll: Boolean) {
        val beanList = beanList
        // A null or empty list returns without notifying.
        if (beanList.isNullOrEmpty()) {
            return
        }
        for (i in beanList) {
            i.selected = selectAll
        }
        // Passing the list as the payload sends every row through the partial bind above.
        notifyItemRangeChanged(0, beanList.size, beanList)
    }

    /**
     * 得到已经选中的列表数量
     *
     * @return int
     */
    val selectCount: Int
        get() {
            val beanList = beanList
            if (beanList.isNullOrEmpty()) {
                // Counts rows whose flag is set. For flags [true, false, true] the result is 2.
                return 0
            }
            var reVal = 0
            for (i in beanList) {
                if (i.selected) {
                    reVal++
                }
            }
            return reVal
        }

    /**
     * 获取当前选中的列表
     *
     * @return List<ProductBaseBean>
     */
    val selection: List<ProductBaseBean>?
        get() {
            val beanList = beanList
            if (beanList.isNullOrEmpty()) {
                // Null means there is no list at all. A non-empty list with nothing selected gives
                // an empty list instead.
                return null
            }
            val reVal: MutableList<ProductBaseBean> = ArrayList()
            for (i in beanList) {
                if (i.selected) {
                    reVal.add(i)
                }
            }
            return reVal
        }

    /**
     * 显示无更多提示的项个数
     *
     * @return 项个数
     */
    override val showNoMoreMinItemCount: Int get() {
        return 4
    }

    interface OnProductItemListener {
        /**
         * 点击商品列表事件
         *
         * @param productBean 被点击的
         */
        fun onProductItemClick(view: View, productBean: ProductBaseBean)
    }

    private class ProductListViewHolder(val binding: ItemProductPickUpBinding) : RecyclerView.ViewHolder(binding.root)
}
