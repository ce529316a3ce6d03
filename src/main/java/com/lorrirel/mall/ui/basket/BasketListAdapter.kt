/*
 * Displays shopping-basket entries in a RecyclerView, with entries whose status is 1 first, then a
 * title row and all other entries after it. updateBasketList is the entry point: it carries
 * earlier selections over, splits the list into itemList and invalidItemList, and refreshes
 * everything, and binding reads only from those two lists. All row controls share one onClick,
 * which reads the entry from each view's plain tag and the row holder from its R.id.binding tag,
 * so a null tag turns a control off. Nested part lists use adapters cached per entry and
 * re-pointed at whichever holder binds that entry. The selection count, total, list and select-all
 * state are computed from itemList.
 */
package com.lorrirel.mall.ui.basket

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BasketItemBean
import com.lorrirel.mall.databinding.ItemBasketProductBinding
import com.lorrirel.mall.databinding.ItemProgrammeDetailTitleBinding
import com.lorrirel.mall.ui.dialog.InputDialog
import com.lorrirel.mall.ui.product.adapter.ProductBasePartAdapter
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.ToastUtils
import java.math.BigDecimal

class BasketListAdapter(private val activity: AppCompatActivity,
                        private val basketProductItemChangedListener: OnBasketProductItemChangedListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * The full list from the last updateBasketList call, kept in its original order;
     * removeBasketItem also removes from it by casting it to MutableList.
     */
    var basketProductList:List<BasketItemBean>? = null
        private set
    /**
     * Part-list adapters are cached per entry, so a rebind reuses the same adapter instead of
     * creating a new one each time.
     */
    private val partListAdapterMap = HashMap<BasketItemBean, BasketPartListAdapter>()
    private val basePartListAdapterMap = HashMap<BasketItemBean, ProductBasePartAdapter>()
    /**
     * Positions 0 until itemList.size are these entries, then one title row, then invalidItemList.
     */
    private val itemList = ArrayList<BasketItemBean>() // status == 1
    private val invalidItemList = ArrayList<BasketItemBean>() // status != 1

    /**
     * Used as the gap above rows and below the last row of each group; paddingLeft is used for
     * both sides.
     */
    private val paddingTop = activity.resources.getDimensionPixelSize(R.dimen.common_layout_radius)
    private val paddingLeft = activity.resources.getDimensionPixelSize(R.dimen.common_layout_margin)

    companion object {
        val VIEW_TYPE_ITEM = 0
        val VIEW_TYPE_INVALID_HEADER = 1
    }

    /**
     * Click listeners are attached once per created row, with the adapter itself as listener, so
     * the data for each click comes from the tags written in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType:Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_INVALID_HEADER) {
            val binding = ItemProgrammeDetailTitleBinding.inflate(activity.layoutInflater, parent, false)
            // The title text never changes, so it is set here and onBindViewHolder leaves title
            // rows alone.
            binding.titleText.setText(R.string.basket_product_invalid)
            binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.color_666666))
            return InvalidTitleViewHolder(binding)
        }

        val binding = ItemBasketProductBinding.inflate(activity.layoutInflater, parent, false)
        binding.itemLayout.setOnClickListener(this)

        // Both nested lists get their layout managers here, before updateBasketItemPartList
        // attaches adapters to them.
        binding.listView.run {
            layoutManager = LinearLayoutManager(activity).apply { orientation = RecyclerView.VERTICAL }
        }

        binding.basePartListView.run {
            layoutManager = LinearLayoutManager(activity).apply { orientation = RecyclerView.VERTICAL }
        }

        binding.selectLayout.setOnClickListener(this)
        binding.closeLayout.setOnClickListener(this)
        binding.reduceButton.setOnClickListener(this)
        binding.addButton.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        return BasketItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InvalidTitleViewHolder) {

        } else if (holder is BasketItemViewHolder) {
            // Maps a position to an entry by skipping the title row; with 3 valid and 2 invalid
            // entries, position 4 gives invalidItemList[4 - 3 - 1] = [0] and position 5 gives [1].
            val basketItemBean = if (position < itemList.size) itemList[position] else invalidItemList[position - itemList.size - 1]
            holder.binding.nameText.text = basketItemBean.prodName
            updateBasketItemCount(basketItemBean, holder)
            updateBasketItemPartList(basketItemBean, holder)
            holder.binding.modelText.text = activity.getString(R.string.product_model_format, basketItemBean.model ?: "")
            holder.binding.modelText.visibility = if (basketItemBean.productType == 1) View.VISIBLE else View.INVISIBLE
            GlideUtils.loadImage(activity, basketItemBean.pic, holder.binding.image, R.drawable.img_product_default)
            holder.binding.priceText.text = DecimalUtils.getDecimalDollarText(basketItemBean.price)
            holder.binding.priceText.visibility = if (basketItemBean.price == null) View.GONE else View.VISIBLE
            holder.binding.itemLayout.tag = basketItemBean
            // Controls get their entry only when it is valid and in stock; otherwise the tag is
            // null and onClick returns before doing anything.
            holder.binding.selectLayout.tag = if (basketItemBean.status == 1 && basketItemBean.actualStocks > 0) basketItemBean else null
            holder.binding.closeLayout.tag = basketItemBean

            holder.binding.reduceButton.tag = if (basketItemBean.status == 1 && basketItemBean.actualStocks > 0) basketItemBean else null
            holder.binding.addButton.tag = if (basketItemBean.status == 1 && basketItemBean.actualStocks > 0) basketItemBean else null
            holder.binding.countText.tag = if (basketItemBean.status == 1 && basketItemBean.actualStocks > 0) basketItemBean else null

            // The holder is stored under a separate key and is used by the select, add, reduce and
            // count handlers to update this row directly.
            holder.binding.selectLayout.setTag(R.id.binding, if (basketItemBean.status == 1) holder else null)
            holder.binding.reduceButton.setTag(R.id.binding, if (basketItemBean.status == 1) holder else null)
            holder.binding.addButton.setTag(R.id.binding, if (basketItemBean.status == 1) holder else null)
            holder.binding.countText.setTag(R.id.binding, if (basketItemBean.status == 1) holder else null)

            // The out-of-stock overlay shows only when actualStocks is exactly 0.
            holder.binding.noGoodsLayout.root.visibility = if (basketItemBean.actualStocks == 0) View.VISIBLE else View.GONE

            // status: 1-有效
            if (basketItemBean.status == 1) {
                holder.binding.productLayout.alpha = if (basketItemBean.actualStocks != 0) 1f else 0.75f
                holder.binding.itemLayout.alpha = 1f
                // Only the last valid row gets bottom padding, and only when no invalid group
                // follows it.
                holder.binding.root.setPadding(paddingLeft, paddingTop, paddingLeft, if (invalidItemList.isEmpty() && position == itemList.size - 1) paddingTop else 0)
            } else {
                holder.binding.productLayout.alpha = 1f
                holder.binding.itemLayout.alpha = 0.75f
                holder.binding.selectImage.setImageResource(R.drawable.bg_product_invalid)

                // The index within invalidItemList; the first invalid row sits under the title and
                // gets no top gap. With 2 invalid entries, index 0 gets top 0 and bottom 0, and
                // index 1 gets paddingTop at both ends.
                val index = position - itemList.size - 1
                holder.binding.root.setPadding(paddingLeft, if (index > 0) paddingTop else 0, paddingLeft, if (index == invalidItemList.size - 1) paddingTop else 0)
            }
        }
    }

    /**
     * Shows or hides the two nested lists for an entry. An empty list detaches the adapter so that
     * a recycled row does not keep showing another entry's parts.
     */
    fun updateBasketItemPartList(basketItemBean: BasketItemBean, holder: BasketItemViewHolder) {
        if (basketItemBean.partList.isNullOrEmpty()) {
            holder.binding.partsLayout.visibility = View.GONE
            holder.binding.listView.adapter = null
        } else {
            holder.binding.partsLayout.visibility = View.VISIBLE
            var adapter = partListAdapterMap[basketItemBean]
            if (adapter == null) {
                adapter = BasketPartListAdapter(activity, basketItemBean, basketProductItemChangedListener, holder)
                partListAdapterMap[basketItemBean] = adapter
            } else {
                // Holders are recycled, so the cached adapter must be pointed at the holder that
                // now shows this entry.
                adapter.setBasketItemViewHolder(holder)
            }
            holder.binding.listView.adapter = adapter
        }

        if (basketItemBean.basicPartList.isNullOrEmpty()) {
            holder.binding.basePartLayout.visibility = View.GONE
            holder.binding.basePartListView.adapter = null
        } else {
            holder.binding.basePartLayout.visibility = View.VISIBLE
            var adapter = basePartListAdapterMap[basketItemBean]
            if (adapter == null) {
                // Built from basicPartList on the first bind and reused afterwards; it is not
                // rebuilt when the same entry is bound again.
                adapter = ProductBasePartAdapter(activity, basketItemBean.basicPartList!!, false)
                basePartListAdapterMap[basketItemBean] = adapter
            }
            holder.binding.basePartListView.adapter = adapter
        }
    }

    /**
     * Redraws the count and checkbox icon, then notifies the part adapter with the entry as
     * payload so part rows refresh too. A null entry throws at the non-null assertion below.
     */
    fun updateBasketItemCount(basketItemBean: BasketItemBean?, holder: BasketItemViewHolder) {
        holder.binding.countText.text = basketItemBean!!.skuCount.toString()
        if (basketItemBean.status == 1 && basketItemBean.actualStocks > 0) {
            holder.binding.selectImage.setImageResource(if (basketItemBean.selected) R.drawable.icon_product_checked else R.drawable.icon_product_unchecked)
        } else {
            holder.binding.selectImage.setImageResource(R.drawable.icon_product_invalid)
        }

        if (!basketItemBean.partList.isNullOrEmpty()) {
            partListAdapterMap[basketItemBean]?.run {
                notifyItemRangeChanged(0, basketItemBean.partList!!.size, basketItemBean)
            }
        }
    }

    /**
     * The title row's position is itemList.size in both branches. When invalidItemList is empty,
     * that position is beyond getItemCount, so it is never asked for.
     */
    override fun getItemViewType(position: Int):Int {
        return if (itemList.size > 0) {
            if (position == itemList.size) VIEW_TYPE_INVALID_HEADER else VIEW_TYPE_ITEM
        } else {
            if (position == 0) VIEW_TYPE_INVALID_HEADER else VIEW_TYPE_ITEM
        }
    }

    /**
     * For example, 3 valid and 2 invalid entries give 3 + 2 + 1 = 6 rows; with no invalid entries
     * there is no title row.
     */
    override fun getItemCount() = itemList.size + invalidItemList.size + if (invalidItemList.isNotEmpty()) 1 else 0

    /**
     * A null tag marks a disabled control, so the method returns before any cast.
     */
    override fun onClick(v: View) {
        val tag = v.tag ?: return
        val viewId = v.id
        val basketItemBean = tag as BasketItemBean
        if (viewId == R.id.item_layout) {
            basketProductItemChangedListener.onBasketProductItemClick(basketItemBean)
            return
        }

        val position = basketProductList!!.indexOf(tag as BasketItemBean)
        if (viewId == R.id.close_layout) {
            basketProductItemChangedListener.onBasketProductItemRemove(tag)
        } else if (viewId == R.id.select_layout) {
            // Selecting or clearing an entry sets every one of its parts to the same state, then
            // redraws the part rows through the cached adapter.
            tag.selected = !tag.selected
            val holder = v.getTag(R.id.binding) as BasketItemViewHolder
            // 处理SPU内的SKU选择状态
            if (tag.partList?.isNotEmpty() == true) {
                tag.partList!!.forEach {
                    it.selected = tag.selected
                }
                partListAdapterMap[tag]?.run {
                    notifyItemRangeChanged(0, tag.partList!!.size, tag)
                }
            }
            holder.binding.selectImage.setImageResource(if (tag.selected) R.drawable.icon_product_checked else R.drawable.icon_product_unchecked)
            basketProductItemChangedListener.onBasketProductItemSelectedChanged(tag)
        } else if (viewId == R.id.add_button) {
            // A stock of 0 or more caps the count; for example, with actualStocks 5 and skuCount 5
            // a further add only shows a toast. A quotaNumber above 0 is a second cap.
            if (tag.actualStocks >= 0 && tag.skuCount >= tag.actualStocks) {
                ToastUtils.showToast(activity, R.string.product_insufficient_inventory)
                return
            }

            if (tag.quotaNumber > 0 && tag.skuCount >= tag.quotaNumber) {
                ToastUtils.showToast(activity, activity.getString(R.string.product_purchase_limit_count, tag.quotaNumber))
                return
            }

            val targetCount = tag.skuCount + 1
            val holder = v.getTag(R.id.binding) as BasketItemViewHolder
            // The entry and its text are updated before the listener is called, and the listener
            // receives the new count.
            tag.skuCount = targetCount
            holder.binding.countText.setText(targetCount.toString())
            basketProductItemChangedListener.onBasketProductItemCountChanged(tag, holder, targetCount)

        } else if (viewId == R.id.reduce_button) {
            // The count never goes below 1; pressing reduce at 1 does nothing.
            if (tag.skuCount > 1) {
                val targetCount = tag.skuCount - 1
                val holder = v.getTag(R.id.binding) as BasketItemViewHolder
                tag.skuCount = targetCount
                holder.binding.countText.text = targetCount.toString()
                basketProductItemChangedListener.onBasketProductItemCountChanged(tag, holder, targetCount)
            }
        } else if (viewId == R.id.count_text) {
            val holder = v.getTag(R.id.binding) as BasketItemViewHolder
            // Non-numeric input makes toInt throw. Unlike add and reduce, this path leaves
            // skuCount and the count text unchanged and passes the count only to the listener.
            InputDialog.show(activity as FragmentActivity, 0, tag.skuCount.toString()) { d, input ->
                val count = input.toInt()
                // The comparisons are strict, so a typed count equal to the stock or quota is
                // accepted. The dialog stays open when a check fails and is dismissed only after
                // the listener runs.
                if (tag.actualStocks >= 0 && count > tag.actualStocks) {
                    ToastUtils.showToast(activity, R.string.product_insufficient_inventory)
                    return@show
                }

                if (tag.quotaNumber > 0 && count > tag.quotaNumber) {
                    ToastUtils.showToast(activity, activity.getString(R.string.product_purchase_limit_count, tag.quotaNumber))
                    return@show
                }

                basketProductItemChangedListener.onBasketProductItemCountChanged(tag, holder, count)
                d.dismiss()
            }
        }
    }

    /**
     * Any entry selected in the previous list stays selected in the new one when basketId matches;
     * for example, a selected entry with basketId 7 marks the new entry with basketId 7 as
     * selected. This only sets selected to true and never clears it.
     */
    fun updateBasketList(productList: List<BasketItemBean>?) {
        if (!basketProductList.isNullOrEmpty() && !productList.isNullOrEmpty()) {
            basketProductList!!.stream().filter { it.selected }.forEach { basketItemBean ->
                productList.firstOrNull { it.basketId == basketItemBean.basketId }?.run {
                    selected = true
                }
            }
        }

        basketProductList = productList
        itemList.clear()
        invalidItemList.clear()

        // A null productList leaves both groups empty, so only an empty list is shown.
        basketProductList?.run {
            itemList.addAll(this.filter { it.status == 1 })
            invalidItemList.addAll(this.filter { it.status != 1 })
        }
        notifyDataSetChanged()
    }

    /**
     * Checks both groups, because the caller does not say which group holds the entry.
     */
    fun removeBasketItem(productItemBean: BasketItemBean) {
        val index = itemList.indexOf(productItemBean)
        if (index >= 0) {
            itemList.remove(productItemBean)
            (basketProductList as MutableList<BasketItemBean>?)?.remove(productItemBean)
            notifyDataSetChanged()
        }

        val invalidIndex = invalidItemList.indexOf(productItemBean)
        if (invalidIndex >= 0) {
            invalidItemList.remove(productItemBean)
            (basketProductList as MutableList<BasketItemBean>?)?.remove(productItemBean)
            notifyDataSetChanged()
        }
    }

    /**
     * Selecting all skips entries that are out of stock or have status other than 1, and skips
     * parts that fail the same test. Clearing all resets every entry and part. The return value is
     * itemList.size: with 4 entries, one of them out of stock, it returns 4 while 3 are selected.
     */
    fun setAllSelection(allSelected: Boolean):Int {
        if (itemList.isEmpty()) {
            return 0
        }

        if (allSelected) {
            itemList.parallelStream().filter { it.status == 1 && it.actualStocks > 0 }.forEach {
                it.selected = true
                if (!it.partList.isNullOrEmpty()) {
                    it.partList!!.forEach { basketProduct ->
                        if (basketProduct.actualStocks > 0 && basketProduct.status == 1) {
                            basketProduct.selected = true
                        }
                    }
                }
            }
        } else {
            itemList.parallelStream().forEach {
                it.selected = false
                if (!it.partList.isNullOrEmpty()) {
                    it.partList!!.forEach { basketProduct ->
                        basketProduct.selected = false
                    }
                }
            }
        }

        notifyDataSetChanged()
        return if (allSelected) itemList.size else 0
    }

    /**
     * The number of entries that the select control and setAllSelection can select.
     */
    val selectEnabledCount:Int
        get() = itemList.count { it.status == 1 && it.actualStocks > 0 }

    val selectionCount:Int
        get() = itemList.count { it.selected }

    /**
     * Adds price times skuCount for each selected entry that is in stock, has a count above 0 and
     * has a price, plus the same product for its selected, valid, in-stock parts. For example,
     * price 10 with count 2 plus one part at 3 with count 1 gives 23.
     */
    val selectionTotalPrice:BigDecimal
        get() {
            if (selectionCount == 0) {
                return BigDecimal.ZERO
            }

            val price = itemList.fold(BigDecimal.ZERO) { acc, basketProductItemBean ->
                if (basketProductItemBean.selected and (basketProductItemBean.actualStocks > 0) and (basketProductItemBean.skuCount > 0) and (basketProductItemBean.price != null)) {
                    var amount = basketProductItemBean.price!!.multiply(BigDecimal.valueOf(basketProductItemBean.skuCount.toLong()))

                    if (basketProductItemBean.partList?.isNotEmpty() == true) {
                        basketProductItemBean.partList!!.filter { basketProductBean -> basketProductBean.selected }.forEach { basketProductBean ->
                            if (basketProductBean.status == 1 && basketProductBean.actualStocks > 0) {
                                // A qualifying part with a null price throws at the non-null
                                // assertion.
                                amount = amount.add(basketProductBean.price!!.multiply(BigDecimal.valueOf(basketProductBean.skuCount.toLong())))
                            }
                        }
                    }

                    acc.add(amount)
                } else {
                    acc
                }
            }

            return price
        }

    /**
     * Returns null instead of an empty list when nothing is selected.
     */
    val selectionList:List<BasketItemBean>?
        get() {
            if (selectionCount == 0) {
                return null
            }

            return itemList.filter { it.selected }
        }

    /**
     * Counts every valid entry, including out-of-stock ones that setAllSelection(true) skips, so
     * one such entry keeps this false after selecting all.
     */
    val isBasketProductSelectAll:Boolean
        get() {
            if (itemList.isEmpty()) {
                return false
            }

            itemList.forEach {
                if (!it.selected) {
                    return false
                }
            }
            return true
        }

    /**
     * Holds the title row; it needs no binding logic because its text is set when it is created.
     */
    private class InvalidTitleViewHolder(val binding: ItemProgrammeDetailTitleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Extends the part-item listener so one object handles both entry and part events; the same
     * object is passed into each BasketPartListAdapter.
     */
    interface OnBasketProductItemChangedListener : BasketPartListAdapter.OnBasketPartItemChangedListener {
        fun onBasketProductItemClick(basketItemBean: BasketItemBean)
        fun onBasketProductItemCountChanged(basketItemBean: BasketItemBean, holder: BasketItemViewHolder, count:Int)
        fun onBasketProductItemRemove(basketItemBean: BasketItemBean)
    }
}
