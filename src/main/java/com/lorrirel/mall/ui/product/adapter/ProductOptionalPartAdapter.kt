/*
 * Shows the parts of one optional group and edits their selection and order count in place on the
 * part beans. The adapter is the click listener for every clickable view in a row, and
 * onBindViewHolder stores the part bean and the holder in view tags so onClick can find both on
 * recycled rows. Single-choice groups clear the previously selected sibling through a
 * payload-based partial rebind, while the tapped row is redrawn directly through its holder. Stock
 * limits on add and on typed counts are enforced only when checkQuotaNumber is true.
 */
package com.lorrirel.mall.ui.product.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductOptionalBean
import com.lorrirel.mall.bean.ProductOptionalPartBean
import com.lorrirel.mall.databinding.ItemProductOptionalPartBinding
import com.lorrirel.mall.ui.dialog.InputDialog
import com.lorrirel.mall.ui.util.PictureUtils
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.ToastUtils

/**
 * 商品可选件
 */
class ProductOptionalPartAdapter(
    private val activity: FragmentActivity,
    private val productOptional: ProductOptionalBean,
    private val checkQuotaNumber: Boolean
) : RecyclerView.Adapter<ProductOptionalPartAdapter.ProductOptionalPartHolder>(),
    View.OnClickListener {

    companion object {
        /**
         * Payload tag telling the three-argument onBindViewHolder to refresh only the selection
         * visuals.
         */
        private const val UPDATE_TYPE_SELECTED = "selected"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductOptionalPartHolder {
        // Listeners are attached once per holder; which part they act on comes from the tags set
        // at bind time, not from this method.
        val itemBinding = ItemProductOptionalPartBinding.inflate(activity.layoutInflater, parent, false).also {
            it.reduceButton.setOnClickListener(this)
            it.addButton.setOnClickListener(this)
            it.itemLayout.setOnClickListener(this)
            it.imageLayout.setOnClickListener(this)
            it.selectLayout.setOnClickListener(this)
            it.countText.setOnClickListener(this)
        }
        return ProductOptionalPartHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ProductOptionalPartHolder, position: Int) {
        val productOptionalPart = productOptional.partList!![position]

        holder.binding.nameText.text = productOptionalPart.skuName
        // A null price hides the price text.
        holder.binding.priceText.visibility = if (productOptionalPart.price == null) {
            View.GONE
        } else View.VISIBLE
        holder.binding.priceText.text = DecimalUtils.getDecimalDollarText(productOptionalPart.price)
        holder.binding.countText.text = productOptionalPart.orderCount.toString()

        updateItemSelected(holder, productOptionalPart)

        // The part bean goes in each view's default tag, which onClick reads first.
        holder.binding.reduceButton.tag = productOptionalPart
        holder.binding.addButton.tag = productOptionalPart
        holder.binding.itemLayout.tag = productOptionalPart
        holder.binding.selectLayout.tag = productOptionalPart
        holder.binding.countText.tag = productOptionalPart
        holder.binding.imageLayout.tag = productOptionalPart

        // The holder is stored under R.id.binding. imageLayout is left out because an image tap
        // returns before the holder is read.
        holder.binding.itemLayout.setTag(R.id.binding, holder)
        holder.binding.reduceButton.setTag(R.id.binding, holder)
        holder.binding.addButton.setTag(R.id.binding, holder)
        holder.binding.selectLayout.setTag(R.id.binding, holder)
        holder.binding.countText.setTag(R.id.binding, holder)

        // Status 1 shows the no-stock text; any other status shows the off-shelf text.
        holder.binding.noGoodsText.setText(
            if (productOptionalPart.status == 1)
                R.string.product_no_stock
            else R.string.agency_product_off_shield
        )

        // The message is visible when the part is off shelf (status 0) or has zero actual stock.
        holder.binding.noGoodsText.visibility =
            if (productOptionalPart.status == 0 || productOptionalPart.actualStocks == 0)
                View.VISIBLE
            else View.GONE

        GlideUtils.loadImage(
            activity,
            productOptionalPart.pic,
            holder.binding.image,
            R.drawable.img_product_default
        )
    }

    /**
     * Draws one of three states: invalid, selected or unselected. Invalid rows also lose the row
     * click listener so a tap on the row body does nothing, and valid rows get it back because
     * holders are recycled across parts.
     */
    private fun updateItemSelected(
        holder: ProductOptionalPartHolder,
        productOptionalPart: ProductOptionalPartBean
    ) {
        if (productOptionalPart.status == 0 || productOptionalPart.actualStocks == 0) {
            // 0 下架 1 上架 已售罄
            holder.binding.countLayout.visibility = View.INVISIBLE
            holder.binding.selectImage.setImageResource(R.drawable.icon_product_invalid)
            holder.binding.itemLayout.setBackgroundResource(R.drawable.bg_product_part_pick_up)
            holder.binding.itemLayout.alpha = 0.75f

            holder.binding.itemLayout.setOnClickListener(null)
        } else {
            holder.binding.itemLayout.setOnClickListener(this)
            holder.binding.itemLayout.alpha = 1f
            if (productOptionalPart.isSelected) {
                holder.binding.countLayout.visibility = View.VISIBLE
                holder.binding.selectImage.setImageResource(R.drawable.icon_product_checked)
                holder.binding.itemLayout.setBackgroundResource(R.drawable.bg_product_part_pick_up_selected)
            } else {
                holder.binding.countLayout.visibility = View.INVISIBLE
                holder.binding.selectImage.setImageResource(R.drawable.icon_product_unchecked)
                holder.binding.itemLayout.setBackgroundResource(R.drawable.bg_product_part_pick_up)
            }
        }
    }

    override fun onBindViewHolder(holder: ProductOptionalPartHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, super falls back to the full two-argument bind. Otherwise only the
        // selection visuals are redrawn, which avoids reloading the image.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                if (payload is UpdatePartData) {
                    if (payload.type == UPDATE_TYPE_SELECTED) {
                        updateItemSelected(holder, payload.productOptional)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null part list shows no rows.
        return if (productOptional.partList == null) {
            0
        } else {
            productOptional.partList!!.size
        }
    }

    class ProductOptionalPartHolder(val binding: ItemProductOptionalPartBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onClick(view: View) {
        val productOptionalPart = view.tag as ProductOptionalPartBean

        /**
         * An image tap opens the viewer on that single picture when one is set, and changes no
         * state.
         */
        if (view.id == R.id.image_layout) { // 图片
            productOptionalPart.pic.let {
                if (!it.isNullOrEmpty()) {
                    PictureUtils.showViewer(activity, mutableListOf(it), 0)
                }
            }
            return
        }

        val holder = view.getTag(R.id.binding) as ProductOptionalPartHolder

        when (view.id) {
            // A tap on an unselected part selects it from either the row or the select control.
            // Once a part is selected, only the select control deselects it, so a tap on the row
            // body does not undo a selection.
            R.id.select_layout, R.id.item_layout -> { // 选中事件
                if (productOptionalPart.isSelected) {
                    if (view.id == R.id.select_layout) { // 当前选中的状态下点击选中按钮才会有事件触发
                        productOptionalPart.isSelected = false
                        updateItemSelected(holder, productOptionalPart)
                    }
                } else {
                    // An off-shelf part or stock below 1 blocks selection from a tap, before any
                    // sibling is cleared.
                    if (productOptionalPart.status == 0 || productOptionalPart.actualStocks < 1) return

                    // 该可选件已经设定为单选
                    if (productOptional.selectionType == 1) {
                        if (productOptionalPart.isSelected) return
                        // 找出当前是否有有选中的数据
                        productOptional.partList!!.firstOrNull {
                            it.isSelected
                        }?.let {
                            // 有选中的取消选中
                            it.isSelected = false
                            notifyItemChanged(
                                productOptional.partList!!.indexOf(it), UpdatePartData(UPDATE_TYPE_SELECTED, it)
                            )
                        }
                    }

                    // 选中当前的部件
                    productOptionalPart.isSelected = true
                    // The tapped row is redrawn through its own holder rather than by notifying
                    // the adapter.
                    updateItemSelected(holder, productOptionalPart)
                }
            }

            R.id.add_button -> { // 增加
                // Example: with actualStocks 5 and orderCount 5, the add is refused with a toast.
                // A negative actualStocks skips the limit. A successful add also selects the part.
                if (checkQuotaNumber && productOptionalPart.actualStocks >= 0 &&
                    (productOptionalPart.orderCount >= productOptionalPart.actualStocks)
                ) { // 商品不够
                    ToastUtils.showToast(activity, R.string.product_insufficient_inventory)
                } else {
                    productOptionalPart.orderCount++
                    // 更新数量
                    holder.binding.countText.text = productOptionalPart.orderCount.toString()
                    if (!productOptionalPart.isSelected) {
                        productOptionalPart.isSelected = true
                        updateItemSelected(holder, productOptionalPart)
                    }
                }
            }
            R.id.reduce_button -> { // 减少
                // 数量最小为1
                if (productOptionalPart.orderCount > 1) {
                    productOptionalPart.orderCount--
                    // 更新数量
                    holder.binding.countText.text = productOptionalPart.orderCount.toString()
                    if (!productOptionalPart.isSelected) {
                        productOptionalPart.isSelected = true
                        updateItemSelected(holder, productOptionalPart)
                    }
                }
            }
            R.id.count_text -> { // 编辑数量
                InputDialog.show(
                    activity,
                    0,
                    productOptionalPart.orderCount.toString()
                ) { dialog, text ->
                    // 以下逻辑就不在检测数量格式是否为要不的格式了

                    val number = text.toInt()
                    // A typed count above a non-negative stock shows the toast and leaves the
                    // dialog open. Any accepted value is stored, selects the part and then closes
                    // the dialog.
                    if (checkQuotaNumber && productOptionalPart.actualStocks >= 0 &&
                        (number > productOptionalPart.actualStocks)
                    ) { // 商品不够
                        ToastUtils.showToast(activity, R.string.product_insufficient_inventory)
                    } else {
                        productOptionalPart.orderCount = number
                        // 更新数量
                        holder.binding.countText.text = number.toString()
                        if (!productOptionalPart.isSelected) {
                            productOptionalPart.isSelected = true
                            updateItemSelected(holder, productOptionalPart)
                        }

                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * The payload carries the part bean, so the partial rebind can redraw selection without
     * indexing into the list again.
     */
    private data class UpdatePartData(val type: String, val productOptional: ProductOptionalPartBean)
}
