/*
 * Shows a programme's products in a RecyclerView split into two sections: items whose status is 1
 * come first, then every other item, and each section starts with a title row only when it has
 * items. getItemCount, getItemViewType, getProgrammeItem and the update and remove helpers all
 * share this position layout: title, valid items, title, invalid items. Binding fills each product
 * row and keeps one nested part adapter per bean across rebinds. In modify mode, the row buttons
 * forward clicks to the listener, and the price area opens an input dialog that writes the new
 * price into the bean. Callers change the rows through the public update, append, remove and mode
 * methods, and each of these notifies the RecyclerView itself.
 */
package com.lorrirel.mall.ui.programme.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProgrammeDetailBean
import com.lorrirel.mall.bean.ProgrammeItemBean
import com.lorrirel.mall.databinding.ItemProgrammeDetailTitleBinding
import com.lorrirel.mall.databinding.ItemProgrammeProductBinding
import com.lorrirel.mall.ui.dialog.InputDialog
import com.lorrirel.mall.ui.product.adapter.ProductBasePartAdapter
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.ToastUtils
import java.math.BigDecimal

/**
 * The adapter implements View.OnClickListener so one listener instance serves the buttons of every
 * product row, and the row's bean is read back from the clicked view's tag.
 */
class ProgrammeAdapter(
    private val activity: AppCompatActivity,
    private val programmeItemList: List<ProgrammeItemBean>,
    private var modifyMode: Boolean,
    private val programmeItemListener: OnProgrammeItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * View types 1 and 2 both use the title layout, and 3 and 4 both use the product layout; the
     * pair only decides the title's text and colour.
     */
    companion object {

        val VIEW_TYPE_TITLE = 1

        val VIEW_TYPE_TITLE_INVALID = 2

        val VIEW_TYPE_PRODUCT = 3

        val VIEW_TYPE_PRODUCT_INVALID = 4

        var LOAD_DATA_TYPE_INIT = 0

        var LOAD_DATA_TYPE_DONE = 1

        var LOAD_DATA_TYPE_ERROR = 1
    }

    private var loadDataType = LOAD_DATA_TYPE_INIT

    /**
     * Caches the nested part adapter per bean, so rebinding a row reuses it instead of rebuilding
     * it. Lookups use the bean as a map key.
     */
    private val programmeItemAdapterList = mutableMapOf<ProgrammeItemBean, ProgrammeItemPartAdapter>()

    private val programmeItemBasePartAdapterList = mutableMapOf<ProgrammeItemBean, ProductBasePartAdapter>()

    /**
     * Items with status 1, shown in the first section after its title row.
     */
    private val itemList = arrayListOf<ProgrammeItemBean>()

    /**
     * Items with any other status, shown in the second section after its own title row.
     */
    private val invalidItemList = arrayListOf<ProgrammeItemBean>()

    /**
     * Splits the initial list by status the same way updateProgrammeProductList does, but leaves
     * each bean's invalid flag as it arrived.
     */
    init {
        if (programmeItemList.isNotEmpty()) {
            itemList.addAll(programmeItemList.filter {
                it.status == 1
            })
            invalidItemList.addAll(programmeItemList.filter {
                it.status != 1
            })
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // Title holders get their viewType at creation, so a recycled title holder keeps
            // showing the same section heading.
            VIEW_TYPE_TITLE, VIEW_TYPE_TITLE_INVALID ->
                DetailTitleViewHolder(activity, ItemProgrammeDetailTitleBinding.inflate(
                    activity.layoutInflater,
                    parent,
                    false
                ), viewType)
            else -> {
                val binding = ItemProgrammeProductBinding.inflate(activity.layoutInflater, parent, false)
                // Click listeners are attached once per holder; the tags set in updateProductView
                // on each bind tell onClick which bean the row currently shows.
                binding.removeButton.setOnClickListener(this)
                binding.updateButton.setOnClickListener(this)
                binding.updatePriceLayout.setOnClickListener(this)
                ProductViewHolder(activity, binding, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title rows need no data, so only product rows look up their bean. A null bean leaves the
        // row as it was.
        if (holder is DetailTitleViewHolder) {
            holder.updateTitle()
        } else if (holder is ProductViewHolder) {
            val programmeItem = getProgrammeItem(position)
            programmeItem?.also {
                updateProductView(holder, holder.binding, programmeItem)
            }
        }
    }

    // Each non-empty section starts with a title row, so skip it when mapping positions
    private fun getProgrammeItem(position: Int): ProgrammeItemBean? {
        // Example with 2 valid and 2 invalid items: position 4 gives p = 3, which is not below 2,
        // so p becomes 1. The invalid section then subtracts its title to reach 0 and returns
        // invalidItemList[0].
        var p = position
        if (itemList.isNotEmpty()) {
            p -= 1
            if (p < itemList.size) {
                return itemList[p]
            }
            p -= itemList.size
        }
        if (invalidItemList.isNotEmpty()) {
            p -= 1
            if (p < invalidItemList.size) {
                return invalidItemList[p]
            }
        }
        return null
    }

    private fun updateProductView(
        holder: ProductViewHolder, binding: ItemProgrammeProductBinding, programmeItemBean: ProgrammeItemBean
    ) {
        binding.nameText.text = programmeItemBean.productName
        updateProductEditView(binding, programmeItemBean)
        binding.modelText.text =
            if (TextUtils.isEmpty(programmeItemBean.model)) activity.getString(R.string.product_model_format, "") else activity.getString(
                R.string.product_model_format, programmeItemBean.model
            )

        binding.modelText.visibility = if (programmeItemBean.productType == 2) View.INVISIBLE else View.VISIBLE
        GlideUtils.loadImage(activity, programmeItemBean.pic, binding.image, R.drawable.img_product_default)
        // The purchase price row and its spacer are hidden together when the bean has no skuPrice.
        if (programmeItemBean.skuPrice == null) {
            binding.buyPriceSpace.visibility = View.GONE
            binding.buyPriceText.visibility = View.GONE
        } else {
            binding.buyPriceSpace.visibility = View.VISIBLE
            binding.buyPriceText.visibility = View.VISIBLE
            binding.buyPriceText.text = activity.getString(
                R.string.purchase_price_format, DecimalUtils.getDecimalDollarText(programmeItemBean.skuPrice)
            )
        }
        // A null or zero price shows "--". compareTo is used so that a scaled zero such as 0.00
        // also counts as zero.
        binding.priceText.text = if (programmeItemBean.price != null && programmeItemBean.price!!.compareTo(BigDecimal.ZERO) != 0) {
            DecimalUtils.getDecimalDollarText(programmeItemBean.price)
        } else {
            "--"
        }
        binding.countText.text = activity.getString(R.string.product_count, programmeItemBean.count)
        val itemList = programmeItemBean.minorList
        if (itemList.isNullOrEmpty()) {
            binding.partsText.visibility = View.GONE
            binding.partsLayout.visibility = View.GONE
            binding.lineView2.visibility = View.GONE
            binding.listView.adapter = null
        } else {
            binding.partsText.visibility = View.VISIBLE
            binding.partsLayout.visibility = View.VISIBLE
            binding.lineView2.visibility = View.VISIBLE
            // On rebind, the cached adapter receives the current modifyMode and a full refresh,
            // because updateModifyMode only notifies this outer adapter.
            var adapter = programmeItemAdapterList[programmeItemBean]
            if (null == adapter) {
                adapter = ProgrammeItemPartAdapter(activity, programmeItemBean, modifyMode)
                programmeItemAdapterList[programmeItemBean] = adapter
            } else {
                adapter.modifyMode = modifyMode
                adapter.notifyDataSetChanged()
            }
            binding.listView.adapter = adapter
        }
        val basePartList = programmeItemBean.basicPartList
        if (basePartList.isNullOrEmpty()) {
            binding.basePartLayout.visibility = View.GONE
            binding.basePartListView.adapter = null
        } else {
            binding.basePartLayout.visibility = View.VISIBLE
            // Unlike the part adapter, a cached base-part adapter is reused without any refresh.
            // It is always built with false as its last argument.
            var adapter = programmeItemBasePartAdapterList[programmeItemBean]
            if (null == adapter) {
                adapter = ProductBasePartAdapter(
                    activity, programmeItemBean.basicPartList!!, false
                )
                programmeItemBasePartAdapterList[programmeItemBean] = adapter
            }
            binding.basePartListView.adapter = adapter
        }
        // The bean is stored on each clickable view so onClick can act on it. The holder is stored
        // under R.id.binding so the price dialog can update this row's text directly.
        binding.removeButton.tag = programmeItemBean
        binding.updateButton.tag = programmeItemBean

        binding.updatePriceLayout.tag = programmeItemBean
        binding.updatePriceLayout.setTag(R.id.binding, holder)
        binding.noGoodsLayout.root.visibility = if (programmeItemBean.actualStocks == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Rows that are invalid or out of stock (actualStocks 0) are dimmed to 75% opacity.
        binding.itemLayout.alpha =
            if (programmeItemBean.invalid || programmeItemBean.actualStocks == 0) 0.75f else 1.0f
    }

    private fun updateProductEditView(
        binding: ItemProgrammeProductBinding, programmeItemBean: ProgrammeItemBean
    ) {
        if (modifyMode) {
            binding.buttonLayout.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE
            // Price editing is offered only for rows that are valid and in stock, and only in
            // modify mode.
            binding.updatePriceLayout.visibility =
                if (programmeItemBean.invalid || programmeItemBean.actualStocks == 0) View.GONE else View.VISIBLE
        } else {
            binding.updatePriceLayout.visibility = View.GONE
            binding.buttonLayout.visibility = View.GONE
            binding.line.visibility = View.GONE
        }
    }

    /**
     * Adds one title row per non-empty section. For example, 3 valid and 2 invalid items give 4 +
     * 3 = 7 rows, and an empty programme gives 0.
     */
    override fun getItemCount(): Int {
        var c = 0
        if (itemList.isNotEmpty()) {
            c += itemList.size + 1
        }
        if (invalidItemList.isNotEmpty()) {
            c += invalidItemList.size + 1
        }
        return c
    }

    /**
     * Walks the same layout as getProgrammeItem. A position past the last row throws instead of
     * returning a type.
     */
    override fun getItemViewType(position: Int): Int {
        var p = position
        if (itemList.isNotEmpty()) {
            if (p == 0) {
                return VIEW_TYPE_TITLE
            }
            p -= 1
            if (p < itemList.size) {
                return VIEW_TYPE_PRODUCT
            }
            p -= itemList.size
        }
        if (invalidItemList.isNotEmpty()) {
            if (p == 0) {
                return VIEW_TYPE_TITLE_INVALID
            }
            p -= 1
            if (p < invalidItemList.size) {
                return VIEW_TYPE_PRODUCT_INVALID
            }
        }
        throw IllegalArgumentException("position is illegal")
    }

    /**
     * Refreshes only position 0, which is the first section's title row when any section is
     * present.
     */
    fun updateProgrammeDetail(data: ProgrammeDetailBean) {
        notifyItemChanged(0)
    }

    /**
     * Rebuilds both sections from the new list and sets each bean's invalid flag to match the
     * section it lands in, which later drives dimming and price editing in updateProductView.
     */
    fun updateProgrammeProductList(programmeItemList: List<ProgrammeItemBean>) {
        this.itemList.clear()
        this.invalidItemList.clear()
        if (programmeItemList.isNotEmpty()) {
            this.itemList.addAll(programmeItemList.filter {
                it.status == 1
            })
            this.invalidItemList.addAll(programmeItemList.filter {
                it.status != 1
            })
            for (item in this.itemList) {
                item.invalid = false
            }
            for (item in this.invalidItemList) {
                item.invalid = true
            }
        }
        loadDataType = LOAD_DATA_TYPE_DONE
        notifyDataSetChanged()
    }

    /**
     * Converts a list index into an adapter position. For example, with 3 valid items, invalid
     * index 0 maps to 0 + 2 + 3 = 5: one title, three items and the second title come before it.
     */
    fun updateProgrammeItem(programmeItemBean: ProgrammeItemBean) {
        if (itemList.isNotEmpty()) {
            val index = itemList.indexOf(programmeItemBean)
            if (index >= 0) {
                notifyItemChanged(index + 1)
            } else {
                val invalidIndex = invalidItemList.indexOf(programmeItemBean)
                if (invalidIndex >= 0) {
                    // The 2 counts both title rows before the invalid item, since this branch runs
                    // only when the valid section is non-empty.
                    notifyItemChanged(
                        invalidIndex + 2 + itemList.size
                    )
                }
            }
        } else {
            val invalidIndex = invalidItemList.indexOf(programmeItemBean)
            if (invalidIndex >= 0) {
                notifyItemChanged(invalidIndex + 1)
            }
        }
    }

    /**
     * Uses a full refresh rather than a single removal because removing the last item of a section
     * also removes that section's title row.
     */
    fun removeProgrammeItem(programmeItemBean: ProgrammeItemBean) {
        if (itemList.isNotEmpty()) {
            val index = itemList.indexOf(programmeItemBean)
            if (index >= 0) {
                itemList.removeAt(index)
                notifyDataSetChanged()
            } else {
                val invalidIndex = invalidItemList.indexOf(programmeItemBean)
                if (invalidIndex >= 0) {
                    invalidItemList.removeAt(invalidIndex)
                    notifyDataSetChanged()
                }
            }
        } else {
            val invalidIndex = invalidItemList.indexOf(programmeItemBean)
            if (invalidIndex >= 0) {
                invalidItemList.removeAt(invalidIndex)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The new item always joins the valid section, at position itemSize + 1 after its title.
     */
    fun appendProgrammeItem(programmeItemBean: ProgrammeItemBean) {
        val itemSize = itemList.size
        itemList.add(programmeItemBean)
        // The first item brings its section's title row with it.
        if (itemSize == 0) notifyItemRangeInserted(0, 2) else notifyItemInserted(itemSize + 1)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Remove and update both go to the same listener callback; the listener tells them
            // apart by the view it receives.
            R.id.remove_button, R.id.update_button -> {
                if (v.tag != null && v.tag is ProgrammeItemBean) {
                    programmeItemListener.onProductItemClick(v, v.tag as ProgrammeItemBean)
                }
            }
            // The modifyMode check covers clicks on a row bound before modify mode was turned off.
            R.id.update_price_layout -> {
                if (modifyMode) {
                    val programmeItemBean = v.tag as ProgrammeItemBean
                    val holder = v.getTag(R.id.binding) as ProductViewHolder
                    InputDialog.show(
                        activity as FragmentActivity,
                        1,
                        DecimalUtils.getDecimalText1(programmeItemBean.price),
                        activity.getString(R.string.programme_update_offer_price)
                    ) { dialog, content ->
                        val money = content.toBigDecimalOrNull()
                        if (money != null) {
                            if (money < BigDecimal.ZERO) {
                                ToastUtils.showToast(activity, R.string.price_uncorrect)
                            } else if (money > BigDecimal.valueOf(999999.99)) {
                                ToastUtils.showToast(activity, R.string.programme_price_too_large)
                            } else {
                                updatePriceTextEdit(holder, programmeItemBean, money)
                                dialog.dismiss()
                            }
                        } else {
                            ToastUtils.showToast(activity, R.string.price_uncorrect)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the price into the bean and redraws only this row's price text, with no notify call.
     * A later rebind will then show "--" for a zero price.
     */
    private fun updatePriceTextEdit(
        productViewHolder: ProductViewHolder, programmeItemBean: ProgrammeItemBean, money: BigDecimal
    ) {
        // Setting the price is skipped when the new value equals the old one by compareTo, so an
        // equal value with a different scale keeps the bean's original BigDecimal.
        if (programmeItemBean.price == null || money.compareTo(programmeItemBean.price!!) != 0) {
            programmeItemBean.price = money
        }
        if (money.compareTo(BigDecimal.ZERO) == 0) {
            productViewHolder.binding.priceText.text = ""
        } else {
            productViewHolder.binding.priceText.text = DecimalUtils.getDecimalDollarText(money)
        }
    }

    /**
     * A full refresh is needed because every product row shows or hides its buttons, divider and
     * price area depending on this flag.
     */
    fun updateModifyMode(modifyMode: Boolean) {
        this.modifyMode = modifyMode
        notifyDataSetChanged()
    }

    /**
     * updateTitle runs at creation and again on every bind. Because viewType is fixed per holder,
     * the text and colour depend only on which section heading the holder was created for.
     */
    private class DetailTitleViewHolder(
        private val activity: Activity, val binding: ItemProgrammeDetailTitleBinding, val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            updateTitle()
        }

        fun updateTitle() {
            if (viewType == VIEW_TYPE_TITLE) {
                binding.titleText.setText(R.string.programme_product_list)
                binding.titleText.setTextColor(Color.BLACK)
            } else {
                binding.titleText.setText(R.string.programme_product_invalid_list)
                binding.titleText.setTextColor(
                    ContextCompat.getColor(activity, R.color.color_666666)
                )
            }
        }
    }

    private class ProductViewHolder(
        val context: Context, val binding: ItemProgrammeProductBinding, val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested part lists get their layout managers once per holder, and updateProductView
         * swaps in each bean's adapter on every bind.
         */
        init {
            binding.listView.layoutManager = LinearLayoutManager(context)
            binding.basePartListView.layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Of these callbacks, this adapter calls only onProductItemClick, from the remove and update
     * buttons.
     */
    interface OnProgrammeItemListener {

        fun onProductPickup(v: View)

        fun onCustomerPickup(v: View)

        fun onProductItemClick(v: View, programmeItemBean: ProgrammeItemBean)
    }
}
