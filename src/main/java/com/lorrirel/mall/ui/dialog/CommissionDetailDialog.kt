/*
 * Shows a BrokerageBean in a data-bound dialog of fixed width that cannot be cancelled and closes
 * only through its close layout. Callers use show(), which builds and shows the dialog in one
 * step.
 */
package com.lorrirel.mall.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BrokerageBean
import com.lorrirel.mall.databinding.DialogCommissionBinding
import com.lorrirel.mall.ui.base.ActivityBase

class CommissionDetailDialog(
    private val activity: ActivityBase,
    private val brokerageBean: BrokerageBean
) : Dialog(activity, R.style.confirm_dialog), View.OnClickListener {

    /**
     * Inflated on first access, which happens in onCreate when the binding root becomes the
     * content view.
     */
    private val commissionDialogBinding: DialogCommissionBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_commission, null, false)
    }

    companion object {
        @JvmStatic
        fun show(activity: ActivityBase, brokerageBean: BrokerageBean): CommissionDetailDialog? {
            // Any throwable from building or showing the dialog is printed and turns into a null
            // result, so callers must handle null.
            return try {
                val dialog = CommissionDetailDialog(activity, brokerageBean)
                dialog.show()
                dialog
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches are both ignored, so the dismiss in onClick is the only
        // way to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(commissionDialogBinding.root)
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        // Width comes from a dimension resource, while height wraps the content.
        attributes.width = activity.resources.getDimensionPixelOffset(R.dimen.login_error_dialog_width)
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
        window.attributes = attributes

        commissionDialogBinding.closeLayout.setOnClickListener(this)
        // The layout reads the commission fields from this bean through the binding variable.
        commissionDialogBinding.brokerage = brokerageBean
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_layout -> {
                dismiss()
            }
        }
    }
}
