/*
 * Adapter listing the minor items of one programme item, read straight from
 * programmeRootItem.minorList. Each row shows name, offer price, purchase price, count and status
 * or stock markers. In modify mode, rows with status 1 and stock above zero show a price-edit
 * area. Tapping it opens InputDialog, checks the typed value, writes the price into the bean and
 * sets the row's text directly without rebinding. The row's bean and holder travel from bind to
 * click in view tags, and modifyMode is read at bind time and again at tap time.
 */
package com.lorrirel.mall.ui.programme.adapter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProgrammeItemBean
import com.lorrirel.mall.databinding.ItemProgrammeProductPartBinding
import com.lorrirel.mall.ui.dialog.InputDialog
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.ToastUtils

import java.math.BigDecimal

/**
 * 方案部分适配器
 */
class ProgrammeItemPartAdapter(private val activity: AppCompatActivity,
                               private val programmeRootItem: ProgrammeItemBean,
                               var modifyMode: Boolean) :
    RecyclerView.Adapter<ProgrammeItemPartAdapter.ProductPartViewHolder>(), View.OnClickListener {
    class ProductPartViewHolder(val binding: ItemProgrammeProductPartBinding)
        : RecyclerView.ViewHolder(binding.root) {
            /**
             * Holders opt out of recycling, so each holder stays tied to the view it was created
             * with; that view carries the holder in its tag.
             */
            init {
                this.setIsRecyclable(false)
            }
        }

    override fun getItemCount(): Int {
        // A null minorList counts as zero rows, so onBindViewHolder is never asked for a row.
        return programmeRootItem.minorList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductPartViewHolder {
        val binding = ItemProgrammeProductPartBinding.inflate(activity.layoutInflater, parent, false)
        // One listener, the adapter itself, serves every row; which row was tapped comes from the
        // tags set in updateProductView.
        binding.updatePriceLayout.setOnClickListener(this)
        return ProductPartViewHolder(binding)
    }

    private fun updatePriceTextEdit(productViewHolder: ProductPartViewHolder, programmeItemBean: ProgrammeItemBean, money:BigDecimal) {
        // compareTo ignores scale, so typing 5.00 over a stored 5.0 leaves the bean unchanged;
        // only a null or numerically different price is replaced.
        if (programmeItemBean.price == null || money.compareTo(programmeItemBean.price)!=0) {
            programmeItemBean.price = money
        }
        // A zero of any scale, "0" or "0.00", clears the text.
        if (money.compareTo(BigDecimal.ZERO) == 0) {
            productViewHolder.binding.priceText.setText("")
        } else {
            productViewHolder.binding.priceText.setText(DecimalUtils.getDecimalDollarText(money))
        }
    }

    override fun onBindViewHolder(holder: ProductPartViewHolder, position: Int) {
        val programmeItemBean = programmeRootItem.minorList!![position]
        updateProductView(holder, holder.binding, programmeItemBean, position)
    }

    private fun updateProductView(holder: ProductPartViewHolder, binding: ItemProgrammeProductPartBinding,
                                  programmeItemBean: ProgrammeItemBean, position: Int) {
        binding.nameText.text = programmeItemBean.skuName
        // A null price or a zero of any scale both show "--".
        if (programmeItemBean.price!=null) {
            if (programmeItemBean.price!!.compareTo(BigDecimal.ZERO) != 0) {
                binding.priceText.text = DecimalUtils.getDecimalDollarText(programmeItemBean.price)
            } else {
                binding.priceText.text = "--"
            }
        } else {
            binding.priceText.text = "--"
        }
        if (programmeItemBean.skuPrice == null) {
            // When there is no purchase price, the whole line is hidden rather than left blank.
            binding.buyPriceText.visibility = View.GONE
        } else {
            binding.buyPriceText.visibility = View.VISIBLE
            binding.buyPriceText.text = activity.getString(R.string.purchase_price_format,
                DecimalUtils.getDecimalDollarText(programmeItemBean.skuPrice))
        }
        binding.countText.text = activity.getString(R.string.product_count, programmeItemBean.count)
        // The bean and its holder are stored on the edit area under separate tag keys and read
        // back in onClick.
        binding.updatePriceLayout.tag = programmeItemBean
        binding.updatePriceLayout.setTag(R.id.binding, holder)
        // The edit area needs all three conditions, for example modifyMode on, status 1 and 0 in
        // stock keeps it hidden while noGoodsText shows.
        if (modifyMode && programmeItemBean.status == 1 && programmeItemBean.actualStocks>0) {
            binding.updatePriceLayout.visibility = View.VISIBLE
        } else {
            binding.updatePriceLayout.visibility = View.GONE
        }
        // Any status other than 1 marks the row invalid.
        binding.invalidText.visibility = if(programmeItemBean.status==1) View.GONE else View.VISIBLE
        binding.noGoodsText.visibility = if(programmeItemBean.status==1&&programmeItemBean.actualStocks==0) View.VISIBLE else View.GONE
        // Full opacity needs stock above zero and either an invalid root or status 1; for example,
        // stock 3, status 0 and a valid root give 0.66.
        binding.itemLayout.alpha = if (programmeItemBean.actualStocks>0&&(programmeRootItem.invalid||programmeItemBean.status==1)) 1f else 0.66f
        // The divider is hidden on the first row only.
        binding.lineView.visibility = if (position==0) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        // modifyMode and status are checked again at tap time, because they are read from the
        // current field and bean rather than from bind time.
        if (v.id==R.id.update_price_layout&&modifyMode) {
            val programmeItemBean = v.tag as ProgrammeItemBean
            if (programmeItemBean.status!=1) return
            val productViewHolder = v.getTag(R.id.binding) as ProductPartViewHolder
            // The dialog is prefilled with the current price as a string, or with nothing when the
            // price is null.
            InputDialog.show(activity, 1, programmeItemBean.price?.toString(),
                activity.getString(R.string.programme_update_offer_price)) {dialog, content->
                val value = content.toBigDecimalOrNull()
                // Text that is not a number, including an empty entry, gives null here and shows
                // the incorrect-price toast.
                if (value==null) {
                    ToastUtils.showToast(activity, R.string.price_uncorrect)
                } else {
                    // Accepted values run from 0 to 999999.99 inclusive: "-1" and "1000000" are
                    // rejected, while "0" is stored and clears the text. The dialog stays open on
                    // any rejection and closes only after a successful update.
                    if (value.compareTo(BigDecimal.ZERO) < 0) { // 输入错误
                        ToastUtils.showToast(activity, R.string.price_uncorrect)
                    } else if(value.compareTo(BigDecimal.valueOf(999999.99))>0) {
                        ToastUtils.showToast(activity, R.string.programme_price_too_large)
                    } else {
                        updatePriceTextEdit(productViewHolder, programmeItemBean, value)
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
