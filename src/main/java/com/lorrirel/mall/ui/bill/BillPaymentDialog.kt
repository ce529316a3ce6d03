/*
 * Lets the user choose how to pay for a list of bills that is passed in as fragment arguments. The
 * hosting activity must implement OnBillPaymentPickupListener, since every outcome is reported by
 * casting requireActivity() to it. Tapping a payment row changes mPaymentType and redraws the two
 * check icons. Submitting reports the list with the chosen type, while the close button, the back
 * key and cancelling report it with -1. The listener receives the dialog instance along with the
 * result.
 */
package com.lorrirel.mall.ui.bill

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.databinding.WindowOrderPaymentBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import java.util.ArrayList

class BillPaymentDialog : WindowDialogBase<WindowOrderPaymentBinding>(), View.OnClickListener {

    interface OnBillPaymentPickupListener {
        fun onBillPaymentPickup(paymentDialog: BillPaymentDialog, billList: List<BillBean>, paymentType: Int)
    }

    companion object {
        /**
         * The bills are copied into an ArrayList because the Bundle stores parcelable lists in
         * that form; the activity must also implement OnBillPaymentPickupListener, or the later
         * casts throw.
         */
        fun show(activity: AppCompatActivity, billList: List<BillBean>) {
            val listener = activity is OnBillPaymentPickupListener
            val bundle = Bundle()
            bundle.putParcelableArrayList("constant_list_data", ArrayList(billList))
            val dialog = BillPaymentDialog()
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }

    private val billList by lazy {
        // Asserted non-null: the dialog must be created through show, which always sets this
        // argument.
        requireArguments().getParcelableArrayList<BillBean>("constant_list_data")!!
    }

    // 2 = bank transfer, 3 = WeChat Pay
    private var mPaymentType = BillConstants.PAYMENT_TYPE_BANK_TRANSFER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onInitView(viewBinding: WindowOrderPaymentBinding) {
        super.onInitView(viewBinding)
        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.bankTransferLayout.setOnClickListener(this)
        viewBinding.creditLayout.setOnClickListener(this)
        viewBinding.wechatPayLayout.setOnClickListener(this)

        // Draws the initial check state for the default bank transfer choice.
        updatePaymentType()

        // The credit row is hidden, so its click listener cannot fire.
        viewBinding.creditLayout.visibility = View.GONE

        // Back is routed to onCancel and consumed by returning true, so it reports -1 just as the
        // close button does.
        dialog!!.setOnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onCancel(dialog)
                return@setOnKeyListener  true
            }
            false
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reports -1 as the payment type to mark that no method was chosen.
        val listener = requireActivity() as OnBillPaymentPickupListener
        listener.onBillPaymentPickup(this, billList, -1)
    }

    override val windowHeight: Int get() {
        return resources.getDimensionPixelOffset(R.dimen.order_payment_dialog_height)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_button -> {
                onCancel(dialog!!)
            }
            R.id.bank_transfer_layout -> {
                // Skips the redraw when the row that is already selected is tapped again.
                if (mPaymentType != BillConstants.PAYMENT_TYPE_BANK_TRANSFER) {
                    mPaymentType = BillConstants.PAYMENT_TYPE_BANK_TRANSFER
                    updatePaymentType()
                }
            }
            R.id.wechat_pay_layout -> {
                if (mPaymentType != BillConstants.PAYMENT_TYPE_WECHAT_PAY) {
                    mPaymentType = BillConstants.PAYMENT_TYPE_WECHAT_PAY
                    updatePaymentType()
                }
            }
            else -> {
                // Reached by the submit button and by any other view sharing this listener; it
                // reports the currently selected type.
                val listener = requireActivity() as OnBillPaymentPickupListener
                listener.onBillPaymentPickup(this, billList, mPaymentType)
            }
        }
    }

    private fun updatePaymentType() {
        // Exactly one of the two icons shows as checked, since mPaymentType is only ever assigned
        // these two constants.
        viewBinding.bankTransferSelectImage.setImageResource(if (mPaymentType == BillConstants.PAYMENT_TYPE_BANK_TRANSFER) {
            R.drawable.icon_product_checked
        } else {
            R.drawable.icon_product_unchecked
        })
        viewBinding.wechatPaySelectImage.setImageResource(if (mPaymentType == BillConstants.PAYMENT_TYPE_WECHAT_PAY) {
            R.drawable.icon_product_checked
        } else {
            R.drawable.icon_product_unchecked
        })
    }

}
