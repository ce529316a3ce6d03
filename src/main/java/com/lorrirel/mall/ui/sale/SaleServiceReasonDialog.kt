/*
 * Shows a dialog listing after-sale reasons, and on confirm reports the chosen reason ID to the
 * hosting activity. show() packs the reason list and the optional preselected ID into the fragment
 * arguments. The fields read them back lazily, and onInitView hands them to a
 * SaleServiceReasonAdapter. The adapter tracks the current choice. The confirm button reads it and
 * passes it to the activity through OnReasonItemSelectionListener, which the activity must
 * implement.
 */
package com.lorrirel.mall.ui.sale

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceReasonBean
import com.lorrirel.mall.databinding.WindowListPickerBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.sale.adapter.SaleServiceReasonAdapter
import com.lorrirel.mall.util.ToastUtils

class SaleServiceReasonDialog : WindowDialogBase<WindowListPickerBinding>(), SaleServiceReasonAdapter.OnReasonItemClickListener,
    View.OnClickListener {

    companion object {
        /**
         * 打开原因选择对话框
         * @param activity 界面容器
         * @param list 原因列表
         * @param selectedReasonId 原因ID
         */
        @JvmStatic
        fun show(
            activity: AppCompatActivity,
            list: List<SaleServiceReasonBean>,
            selectedReasonId: Int?
        ) {
            activity is OnReasonItemSelectionListener
            val bundle = Bundle()
            bundle.putParcelableArrayList("constant_list_data", ArrayList(list))
            // A null ID leaves the key out, so reasonId reads back as 0, which means nothing is
            // preselected.
            selectedReasonId?.let { bundle.putInt("constant_id", it) }
            val dialog = SaleServiceReasonDialog()
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }

    private val list: ArrayList<SaleServiceReasonBean> by lazy {
        requireArguments().getParcelableArrayList("constant_list_data")!!
    }
    private val reasonId: Int by lazy { requireArguments().getInt("constant_id", 0) }

    override fun onInitView(viewBinding: WindowListPickerBinding) {
        super.onInitView(viewBinding)
        viewBinding.cancelButton.setOnClickListener(this)
        viewBinding.confirmButton.setOnClickListener(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.listView.layoutManager = linearLayoutManager
        viewBinding.listView.adapter = SaleServiceReasonAdapter(
            requireActivity(), list, this, reasonId
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_button -> dismiss()
            R.id.confirm_button -> {
                val listAdapter = (viewBinding.listView.adapter as SaleServiceReasonAdapter)
                // An adapter selection of 0 means no reason was chosen, so a toast prompts the
                // user and the dialog stays open.
                if (listAdapter.selectedReasonId == 0) {
                    ToastUtils.showToast(requireContext(), R.string.sale_service_reason)
                } else {
                    (requireActivity() as OnReasonItemSelectionListener).onReasonItemSelection(this, listAdapter.selectedReasonId)
                }
            }
        }
    }

    override fun onReasonItemClick(reasonBean: SaleServiceReasonBean?) {
    }

    /**
     * The hosting activity implements this to receive the confirmed reason ID together with the
     * dialog instance.
     */
    interface OnReasonItemSelectionListener {
        fun onReasonItemSelection(dialog: SaleServiceReasonDialog, reasonId: Int)
    }

}
