/*
 * Shows a dialog listing a product SKU's after-sale terms for returns, repairs and exchanges. The
 * static show method packs the SKU bean and a deadline array into the fragment arguments, and lazy
 * properties read them back during view setup. Because of this, the dialog must be created through
 * show, or given the same arguments, before its view is built. The close button and the close area
 * both dismiss it.
 */
package com.lorrirel.mall.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductSkuBean
import com.lorrirel.mall.databinding.WindowProductSaleServicelBinding
import com.lorrirel.mall.ui.base.WindowDialogBase

class ProductSaleServiceDialog : WindowDialogBase<WindowProductSaleServicelBinding>(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun show(activity: AppCompatActivity, bean: ProductSkuBean, saleServiceDeadLine: IntArray) {
            // Both values travel in the arguments bundle, so they are read back from the same keys
            // if the fragment is recreated.
            Bundle().apply {
                putParcelable(CONST_DATA, bean)
                putIntArray(CONST_LIST_DATA, saleServiceDeadLine)
            }.also { bundle ->
                val f = ProductSaleServiceDialog()
                f.arguments = bundle
                f.show(activity)
            }
        }

        private const val CONST_DATA = "constant_data"
        private const val CONST_LIST_DATA = "constant_list_data"
    }

    private val productSkuBean by lazy {
        // The non-null assertion throws if the dialog was created without these arguments.
        requireArguments().getParcelable<ProductSkuBean>(CONST_DATA)!!
    }

    /**
     * The index order is return, repair, exchange. An index is read only when its flag is 1, so
     * with a return flag of 1 and deadlines [7, 30, 15] the return row is formatted with 7.
     */
    private val saleServiceDeadLine by lazy {
        requireArguments().getIntArray(CONST_LIST_DATA)!!
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): WindowProductSaleServicelBinding {
        return WindowProductSaleServicelBinding.inflate(requireActivity().layoutInflater)
    }


    override fun onInitView(viewBinding: WindowProductSaleServicelBinding) {
        super.onInitView(viewBinding)
        viewBinding.apply {
            closeButton.setOnClickListener(this@ProductSaleServiceDialog)
            closeLayout.setOnClickListener(this@ProductSaleServiceDialog)
            returnLayout.titleText.setText(R.string.sale_service_return)
            repairLayout.titleText.setText(R.string.sale_service_repair)
            exchangeLayout.titleText.setText(R.string.sale_service_exchange)
            // A flag equal to 1 shows the formatted deadline, and any other value shows the
            // unsupported text.
            returnLayout.descText.text = if (productSkuBean.returnEnabled == 1) getString(
                R.string.sale_service_return_deadline,
                saleServiceDeadLine[0],
            ) else getString(R.string.sale_service_return_unsupported)
            repairLayout.descText.text = if (productSkuBean.repairEnabled == 1) getString(
                R.string.sale_service_repair_deadline,
                saleServiceDeadLine[1],
            ) else getString(R.string.sale_service_repair_unsupported)
            exchangeLayout.descText.text = if (productSkuBean.exchangeEnabled == 1) getString(
                R.string.sale_service_exchange_deadline,
                saleServiceDeadLine[2],
            ) else getString(R.string.sale_service_exchange_unsupported)

        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            // All other view ids are ignored.
            R.id.close_button, R.id.close_layout -> {
                dismiss()
            }
        }
    }

}
