/*
 * Shows a dialog where the user enters one pricing rate to apply to a batch of agency products.
 * The show helper packs the product list into the fragment arguments, and the list is read back
 * lazily when first needed. While the user types, a text watcher trims the rate to two decimals
 * and caps it. On submit, the input is validated again and the rate and list are passed to the
 * hosting activity through the listener interface.
 */
package com.lorrirel.mall.ui.manage

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyProductPriceBean
import com.lorrirel.mall.databinding.WindowAgencyPricingBatchBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.ToastUtils
import java.math.BigDecimal

class AgencyProductPricingBatchDialog : WindowDialogBase<WindowAgencyPricingBatchBinding>(),
    View.OnClickListener {

    interface OnOProductPricingListener {
        fun onProductPricingBatchUpdated(pricingDialog: AgencyProductPricingBatchDialog,
                                         agencyProductList: List<AgencyProductPriceBean>,
                                         pricingRate: BigDecimal)
    }

    companion object {
        fun show(activity: AppCompatActivity, agencyProductList: List<AgencyProductPriceBean>) {
            val bundle = Bundle()
            // putParcelableArrayList takes an ArrayList, so the list is wrapped in a new ArrayList
            // under the same key the lazy property reads.
            bundle.putParcelableArrayList("constant_data", ArrayList(agencyProductList))
            val dialog = AgencyProductPricingBatchDialog()
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }

    private val agencyProductList: List<AgencyProductPriceBean> by lazy {
        // The !! throws if the dialog was created without the list, so dialogs must be opened
        // through show.
        requireArguments().getParcelableArrayList<AgencyProductPriceBean>("constant_data")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: WindowAgencyPricingBatchBinding) {
        super.onInitView(viewBinding)
        viewBinding.apply {
            closeButton.setOnClickListener(this@AgencyProductPricingBatchDialog)
            submitButton.setOnClickListener(this@AgencyProductPricingBatchDialog)
            pricingRateEdit.addTextChangedListener(priceRateTextWatcher)
        }
    }

    private val priceRateTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var text = s.toString()
            var needChange = false
            // 截取两位小数的文本
            if (text.contains(".")) {
                val precision = 2
                // For example, "12.345" has its dot at index 2, so endIndex is 5 and the text
                // becomes "12.34". "12.3" gives endIndex 5, which is not below its length of 4, so
                // it stays unchanged.
                val endIndex = text.indexOf(".") + precision + 1
                if (endIndex < text.length) {
                    needChange = true
                    text = text.substring(0, endIndex)
                }
            }
            val number = text.toBigDecimalOrNull()
            number?.let {
                // Any value above DecimalUtils.decimal10000 is replaced by the text 10000.
                if (it > DecimalUtils.decimal10000) {
                    needChange = true
                    text = "10000"
                }
            }
            if (needChange) {
                // setText fires this watcher again. The corrected text needs no further change, so
                // the second pass ends without another setText.
                viewBinding.pricingRateEdit.setText(text)
                viewBinding.pricingRateEdit.setSelection(text.length)
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_button -> {
                dismiss()
            }
            else -> {
                val inputStr = viewBinding.pricingRateEdit.text.toString().trim()
                if (inputStr.isEmpty()) {
                    ToastUtils.showToast(requireContext(), R.string.agency_purchase_price_rate_request)
                    return
                }
                val number = inputStr.toBigDecimalOrNull()
                // Zero passes this check, but negative or unparsable input is rejected.
                if (number == null || number < BigDecimal.ZERO) {
                    ToastUtils.showToast(requireContext(), R.string.agency_purchase_price_rate_wrong)
                    return
                }
                if (number > DecimalUtils.decimal10000) {
                    ToastUtils.showToastNormal(requireContext(), R.string.agency_rate_too_big)
                    return
                }
                // The cast throws if the host activity does not implement
                // OnOProductPricingListener. The dialog is not dismissed here; the listener
                // receives the dialog instance.
                val listener = requireActivity() as OnOProductPricingListener
                listener.onProductPricingBatchUpdated(this@AgencyProductPricingBatchDialog,
                        agencyProductList, number)
            }
        }
    }
}
