/*
 * Shows a delivery company picker as a dialog window. show packs the company list and an optional
 * current id into the fragment arguments, and onInitView reads them through lazy properties to
 * build a vertical list whose adapter tracks the selection. Cancel dismisses the dialog. Confirm
 * shows a prompt toast when nothing is selected, and otherwise passes the selected company to the
 * hosting activity, which must implement OnDeliveryCompanyItemSelectionListener.
 */
package com.lorrirel.mall.ui.sale

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.DeliveryCompanyBean
import com.lorrirel.mall.databinding.WindowListPickerBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.sale.adapter.LogisticsCompanyAdapter
import com.lorrirel.mall.util.ToastUtils
import java.util.ArrayList

/**
 * 物流公司选择器
 *
 */
class LogisticsCompanyDialog : WindowDialogBase<WindowListPickerBinding>(),
    LogisticsCompanyAdapter.OnDeliveryCompanyItemClickListener, View.OnClickListener {
    /**
     * The host activity implements this. The dialog passes itself along so the receiver can close
     * it, because confirming does not dismiss the dialog.
     */
    interface OnDeliveryCompanyItemSelectionListener {
        fun onDeliveryCompanyItemSelection(
            logisticsCompanyDialog: LogisticsCompanyDialog,
            deliveryCompany: DeliveryCompanyBean
        )
    }

    override fun onInitView(viewBinding: WindowListPickerBinding) {
        super.onInitView(viewBinding)
        viewBinding.cancelButton.setOnClickListener(this)
        viewBinding.confirmButton.setOnClickListener(this)
        //列表
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.listView.layoutManager = layoutManager
        viewBinding.listView.adapter =
            LogisticsCompanyAdapter(requireActivity(), list, this, logisticsCompanyId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_button -> {
                dismiss()
            }
            R.id.confirm_button -> {
                // The selection is read from the adapter, not from the item click callback, since
                // that callback does nothing.
                val adapter = viewBinding.listView.adapter as LogisticsCompanyAdapter
                if (adapter.deliveryCompanySelected == null) {
                    ToastUtils.showToast(
                        requireContext(),
                        R.string.sale_service_logistics_company_request
                    )
                    return
                }
                // This cast throws ClassCastException if the host activity does not implement the
                // listener. The assert in show does not stop this when JVM assertions are
                // disabled.
                val listener = requireActivity() as OnDeliveryCompanyItemSelectionListener
                listener.onDeliveryCompanyItemSelection(
                    this,
                    adapter.deliveryCompanySelected!!
                )
            }
        }
    }

    private val list: List<DeliveryCompanyBean> by lazy {
        // This key matches the one written in show. The non-null assertion throws if the dialog
        // was created without that argument.
        requireArguments().getParcelableArrayList<DeliveryCompanyBean>("constant_list_data")!!
    }
    private val logisticsCompanyId by lazy {
        // When show was given a null id, the key is absent and getLong returns its default of 0.
        requireArguments().getLong("constant_id")
    }

    companion object {
        /**
         * 以弹窗形式打开
         * @param list 物流公司列表
         * @param logisticsCompanyId 物流公司编号
         */
        @JvmStatic
        fun show(
            activity: AppCompatActivity,
            list: List<DeliveryCompanyBean>,
            logisticsCompanyId: Long?
        ) {
            assert(activity is OnDeliveryCompanyItemSelectionListener)
            val arguments = Bundle()
            arguments.putParcelableArrayList("constant_list_data", ArrayList(list))
            if (logisticsCompanyId != null) {
                arguments.putLong("constant_id", logisticsCompanyId)
            }
            val dialog = LogisticsCompanyDialog()
            dialog.arguments = arguments
            dialog.show(activity)
        }
    }

    override fun onDeliveryCompanyItemClick(deliveryCompany: DeliveryCompanyBean) {

    }
}
