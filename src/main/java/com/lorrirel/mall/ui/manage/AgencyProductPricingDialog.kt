/*
 * Shows a dialog where an agency product's resale price and its markup rate over the base price
 * are edited as a linked pair. show() puts the bean into the arguments. onInitView fills both
 * fields from it, computes the upper price bound and attaches a watcher to each field. Each
 * watcher trims input to two decimals and clamps it in onTextChanged, then recomputes the other
 * field in afterTextChanged through setPrice or setPriceRate. On submit, onClick validates both
 * values and hands them to the host activity through OnOProductPricingListener.
 */
package com.lorrirel.mall.ui.manage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyProductBean
import com.lorrirel.mall.databinding.WindowAgencyPricingBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.ToastUtils
import java.math.BigDecimal
import java.math.MathContext

class AgencyProductPricingDialog : WindowDialogBase<WindowAgencyPricingBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * The activity given here is the one onClick later casts to OnOProductPricingListener, so
         * it must implement that interface or submitting throws ClassCastException.
         */
        fun show(activity: AppCompatActivity, agencyProductBean: AgencyProductBean) {
            val businessActivity = activity is OnOProductPricingListener
            val bundle = Bundle()
            bundle.putParcelable("constant_data", agencyProductBean)
            AgencyProductPricingDialog().apply {
                arguments = bundle
            }.show(activity)
        }
    }

    /**
     * Read from the arguments on first use, under the same key show() stores it with; the !! makes
     * a dialog created without that argument fail with NullPointerException.
     */
    private val agencyProductBean: AgencyProductBean by lazy { requireArguments().getParcelable<AgencyProductBean>(
        "constant_data"
    )!!
    }

    /**
     * Upper bound for the agency price, checked both while typing and on submit; it stays zero
     * when the bean has no positive base price, so any positive entry is then clamped.
     */
    private var maxPrice: BigDecimal = BigDecimal.ZERO


    /**
     * Called only after every check in onClick passes; the dialog does not dismiss itself after
     * calling it.
     */
    interface OnOProductPricingListener{
        fun onProductPricingUpdated(pricingDialog: AgencyProductPricingDialog,
                                    agencyProductBean: AgencyProductBean,
                                    pricingRate: BigDecimal,
                                    agencyPrice: BigDecimal,
                                    )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onInitView(viewBinding: WindowAgencyPricingBinding) {
        super.onInitView(viewBinding)
        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.priceText.text = DecimalUtils.getDecimalDollarText(this.agencyProductBean.price)
        viewBinding.agencyPriceEdit.setText(
            DecimalUtils.getDecimalRateText2(
                this.agencyProductBean.agencyPrice
            )
        )
        // Bound is price × (1 + decimal100), e.g. a base price of 20 gives 20 + 20 × decimal100;
        // it is only computed for a positive price.
        if(this.agencyProductBean.price!=null&&this.agencyProductBean.price!!>BigDecimal.ZERO){
            maxPrice = this.agencyProductBean.price!!.multiply(
                BigDecimal.ONE.add(DecimalUtils.decimal100)
            )
        }
        // The rate is derived only when the agency price exceeds a positive base price, otherwise
        // 0 is shown. Example: 25 / 20 = 1.25 at four significant digits, minus 1 gives 0.25, then
        // times decimal100.
        if(this.agencyProductBean.agencyPrice!=null&&this.agencyProductBean.price!=null&&this.agencyProductBean.price!!<this.agencyProductBean.agencyPrice!!&&this.agencyProductBean.price!!>BigDecimal.ZERO){
            viewBinding.pricingRateEdit.setText(DecimalUtils.getDecimalRateText(this.agencyProductBean.agencyPrice!!.divide(this.agencyProductBean.price!!,MathContext(4)).subtract(BigDecimal.ONE).multiply(DecimalUtils.decimal100)))
        }else{
            viewBinding.pricingRateEdit.setText("0")
        }
        // Watchers are attached after both setText calls, so filling in the initial values does
        // not trigger any recomputation.
        viewBinding.pricingRateEdit.addTextChangedListener(priceRateTextWatcher)
        viewBinding.agencyPriceEdit.addTextChangedListener(agencyPriceTextWatcher)
    }

//这里可能出现正在编辑的时候又编辑了另一个的问题可能导致双方纠缠不清
    //使用 setText 赋值的时候 应该先把另一个解绑三方
    private val priceRateTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            var text = s.toString().trim()

            // Empty or unparsable rate text leaves price at zero, so the price field is rewritten
            // with a formatted zero.
            var price = BigDecimal.ZERO
            if (text.isNotEmpty()) {
                val rate = text.toBigDecimalOrNull()
                if (rate != null) {
                    // Inverse of the rate formula: price × (rate / decimal100 + 1), with the
                    // division rounded to four significant digits; a null base price gives zero.
                    price = (agencyProductBean.price ?: BigDecimal.ZERO).multiply(
                        rate.divide(
                            DecimalUtils.decimal100,
                            MathContext(4)
                        ).add(
                            BigDecimal.ONE
                        )
                    )
                }
            }
            setPrice(price)

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var text = s.toString()

            var needChange = false
            if (text.contains(".")) {
                // Keeps at most two digits after the point: for "12.345" the point is at index 2,
                // the cut at 5, giving "12.34".
                val roundIndex = text.indexOf(".") + 3
                if (roundIndex < text.length) {
                    text = text.substring(0, roundIndex)
                    needChange = true
                }
            }

            val decimalRate = text.toBigDecimalOrNull()
            if (decimalRate != null) {
                // Rates above decimal10000 are replaced with the literal text "10000".
                if (decimalRate > DecimalUtils.decimal10000) {
                    text = "10000"
                    needChange = true
                }
            }
            if (needChange) {
                // Writing back re-enters this watcher with the shortened text, which then needs no
                // change; the selection is moved to the end so typing continues after the last
                // digit.
                viewBinding.pricingRateEdit.setText(text)
                viewBinding.pricingRateEdit.setSelection(text.length)
            }
        }

    }
    private val agencyPriceTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            var text = s.toString().trim()

            var pricingRate = BigDecimal.ZERO
            if (text.isNotEmpty()) {
                val price = text.toBigDecimalOrNull()
                // The rate is only derived against a positive base price; otherwise the rate field
                // is set to zero. Example: 7 / 3 = 2.333 at four significant digits, minus 1 is
                // 1.333, then times decimal100.
                if(price!=null&&agencyProductBean.price!=null&&agencyProductBean.price!!>BigDecimal.ZERO){
                    pricingRate = price.divide(agencyProductBean.price!!,MathContext(4)).subtract(BigDecimal.ONE).multiply(DecimalUtils.decimal100)
                }
            }
            setPriceRate(pricingRate)
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){
            var text = s.toString()

            var needChange = false
            if (text.contains(".")) {
                val roundIndex = text.indexOf(".") + 3
                if (roundIndex < text.length) {
                    text = text.substring(0, roundIndex)
                    needChange = true
                }
            }
            val price = text.toBigDecimalOrNull()
            // Prices above maxPrice are replaced with maxPrice, formatted the same way as the
            // field's initial value.
            if (price!=null&&price>maxPrice) {
                text = DecimalUtils.getDecimalRateText2(maxPrice)
                needChange = true
            }
            if (needChange) {
                viewBinding.agencyPriceEdit.setText(text)
                viewBinding.agencyPriceEdit.setSelection(text.length)
            }
        }

    }

    /**
     * Detaching the price watcher around setText keeps this write from running its
     * afterTextChanged, which would recompute and rewrite the rate field the user is typing in.
     */
    private fun setPrice(v:BigDecimal){
        viewBinding.agencyPriceEdit.removeTextChangedListener(agencyPriceTextWatcher)
        viewBinding.agencyPriceEdit.setText(DecimalUtils.getDecimalRateText2(v))
        viewBinding.agencyPriceEdit.addTextChangedListener(agencyPriceTextWatcher)
    }

    /**
     * Same pattern in the other direction: the rate field is written without triggering a
     * recomputation of the price.
     */
    private fun setPriceRate(v:BigDecimal){
        viewBinding.pricingRateEdit.removeTextChangedListener(priceRateTextWatcher)
        viewBinding.pricingRateEdit.setText(DecimalUtils.getDecimalRateText(v))
        viewBinding.pricingRateEdit.addTextChangedListener(priceRateTextWatcher)
    }

     override fun onClick(v: View) {
        when (v.id) {
            R.id.close_button -> {
                dismiss()
            }
            else -> {
                // Any click other than close is treated as submit. Checks run in order, and the
                // first failure shows a toast and stops.
                val pricingRateText = viewBinding.pricingRateEdit.text.toString().trim()
                if (pricingRateText.isEmpty()) {
                    ToastUtils.showToast(requireContext(), R.string.agency_purchase_price_rate_request)
                } else {
                    val pricingRate = pricingRateText.toBigDecimalOrNull()
                    // Negative or unparsable rates fall through to the wrong-rate toast at the
                    // end.
                    if (pricingRate != null && pricingRate >= BigDecimal.ZERO) {
                        if(pricingRate>DecimalUtils.decimal10000){
                            ToastUtils.showToastNormal(requireContext(),R.string.agency_rate_too_big)
                            return
                        }
                        val agencyPriceText = viewBinding.agencyPriceEdit.text.toString().trim()
                        if (agencyPriceText.isEmpty()) {
                            ToastUtils.showToast(requireContext(), R.string.agency_purchase_price_request)
                        } else {
                            val agencyPrice = agencyPriceText.toBigDecimalOrNull()
                            if (agencyPrice != null && agencyPrice >= BigDecimal.ZERO) {
                                // The agency price may be neither below the base price (a missing
                                // base counts as zero) nor above maxPrice.
                                if(agencyPrice<(agencyProductBean.price ?: BigDecimal.ZERO)){
                                    ToastUtils.showToastNormal(requireContext(),R.string.agency_price_rate_too_small)
                                    return
                                }
                                if(agencyPrice>maxPrice){
                                    ToastUtils.showToastNormal(requireContext(),R.string.agency_rate_too_big)
                                    return
                                }
                                (requireActivity() as OnOProductPricingListener).onProductPricingUpdated(this,agencyProductBean,pricingRate,agencyPrice)
                            } else {
                                ToastUtils.showToast(requireContext(), R.string.agency_purchase_price_wrong)
                            }
                        }
                    } else {
                        ToastUtils.showToast(requireContext(), R.string.agency_purchase_price_rate_wrong)
                    }
                }
            }
        }
    }


}
