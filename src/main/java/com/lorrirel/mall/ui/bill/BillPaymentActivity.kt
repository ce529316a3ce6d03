/*
 * Shows the amount owed for a set of bills handed in by the caller and lets the user pay them
 * either by bank remittance or through WeChat Pay. With bank remittance, the screen shows the
 * receiving account and then moves on to a voucher upload screen. The bill list and payment type
 * are read lazily from the launching intent. The bill ids feed both the view model that fetches
 * the payable amount and the remittance account view model, which is used only for bank transfers.
 * The activity subscribes to app events between onCreate and onDestroy. It finishes with
 * RESULT_OK, carrying the payment type, when the voucher screen returns OK or when a
 * payment-success event marked "BILL" arrives.
 */
package com.lorrirel.mall.ui.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillBean
import com.lorrirel.mall.bean.RemittancesAccountBean
import com.lorrirel.mall.bean.WeChatPayBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityBillPaymentBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BillWeChatPaymentRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.pay.WeChatPayUtils
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.bill.model.BillPaymentViewModel
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.model.RemittancesAccountViewModel
import com.lorrirel.mall.ui.order.OrderVoucherUploadActivity
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.ToastUtils
import com.lorrirel.mall.view.TitleBarView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Arrays
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BillPaymentActivity : MvvmActivityBase<ActivityBillPaymentBinding, BillPaymentViewModel>(),
    View.OnClickListener, TitleBarView.OnButtonClickEventListener, NewPowerEventSubscriber {
    companion object {
        private const val TAG = "BillPaymentActivity"
        const val MAX_TEXT_LINE_COUNT = 3
        const val REQUEST_CODE_VOUCHER = 1000

        /**
         * Starts the screen for a result so the caller learns of a finished payment in its
         * onActivityResult. The list is copied into an ArrayList because
         * putParcelableArrayListExtra takes that type.
         */
        fun startActivity(activity: Activity, billList: List<BillBean>, type: Int, requestCode: Int) {
            val intent = Intent(activity, BillPaymentActivity::class.java)
            intent.putParcelableArrayListExtra("constant_list_data", ArrayList(billList))
            intent.putExtra("constant_type", type)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Non-null asserted, so starting this activity without the list extra throws on first access
     * to billList.
     */
    private val billList : List<BillBean> by lazy(mode = LazyThreadSafetyMode.NONE) {
        intent.getParcelableArrayListExtra("constant_list_data")!!
    }

    // Payment type 2 is bank remittance; any other value pays via WeChat
    private val paymentType : Int by lazy(mode = LazyThreadSafetyMode.NONE) {
        // A missing extra falls back to the bank-transfer type.
        intent.getIntExtra("constant_type", BillConstants.PAYMENT_TYPE_BANK_TRANSFER)
    }

    /**
     * The application object is passed as the ViewModelStoreOwner, so this instance and its
     * entityData live in the application's store rather than this activity's.
     */
    private val remittancesAccountViewModel : RemittancesAccountViewModel by lazy {
        ViewModelProvider(
            application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[RemittancesAccountViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so the event manager stops delivering to this
        // activity once it is destroyed.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onCreateViewModel(): BillPaymentViewModel {
        // The factory receives the bill ids as a LongArray; for example, bills with ids 7 and 9
        // become longArrayOf(7, 9).
        return ViewModelProvider(this,
            BillPaymentViewModel.ViewModelFactory(application, billList.map { it.id }.toLongArray()))[
            BillPaymentViewModel::class.java]
    }

    override fun onInitViewModel(viewBinding: ActivityBillPaymentBinding, viewModel: BillPaymentViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        // On success the amount from the response overwrites whatever priceText shows. On failure
        // the text is left as it was and the message is toasted.
        viewModel.responseData.observe(this) { ret ->
            if (!ret.isSuccess) {
                ToastUtils.showToast(this, ret.msg)
                return@observe
            }
            viewBinding.priceText.text = DecimalUtils.getDecimalDollarText(ret.data)
        }
        viewModel.refreshData()

        // Account details are requested only for bank transfer; in WeChat mode onInitListener
        // hides the bank section instead.
        if (paymentType == BillConstants.PAYMENT_TYPE_BANK_TRANSFER) {
            remittancesAccountViewModel.responseData.observe(this) { ret ->
                if (!ret.isSuccess) {
                    // A failed account response is dropped without any message, leaving the bank
                    // fields unchanged.
                    return@observe
                }
                updateRemittancesAccountInfo(ret.data!!)
            }
            remittancesAccountViewModel.refreshData()
        }
    }

    override fun onInitView(viewBinding: ActivityBillPaymentBinding) {
        super.onInitView(viewBinding)
        updatePaymentView()
    }

    /**
     * Back never finishes the activity directly; it always goes through the same confirmation
     * dialog as the close and title-bar buttons.
     */
    override fun onBackPressed() {
        closeConfirm()
    }

    override fun onInitListener(viewBinding: ActivityBillPaymentBinding, viewModel: BillPaymentViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.titleBar.setBackButtonClickEventListener(this)
        viewBinding.showMoreText.setOnClickListener(this)
        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.copyButton.setOnClickListener(this)

        if (paymentType == BillConstants.PAYMENT_TYPE_BANK_TRANSFER) {
            // Waits for layout because lineCount is only known once the description has been laid
            // out. A description longer than three lines is cut to three, and the show-more
            // control appears.
            viewBinding.bankDescText.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself once the description text is set, so the
                        // line count is checked on the first layout pass with text only. If it ran
                        // again after maxLines is set, the count would be capped at that limit.
                        if (viewBinding.bankDescText.text.isNullOrEmpty()) {
                            return
                        }
                        viewBinding.bankDescText.viewTreeObserver
                            .removeGlobalOnLayoutListener(this)
                        if (viewBinding.bankDescText.lineCount > MAX_TEXT_LINE_COUNT) {
                            viewBinding.bankDescText.maxLines = MAX_TEXT_LINE_COUNT
                            viewBinding.showMoreText.visibility = View.VISIBLE
                        }
                    }
                })
        } else {
            // WeChat mode relabels the payment type and the submit button and hides the bank
            // section.
            viewBinding.orderPayType.setText(R.string.wechat_pay)
            viewBinding.bankLayout.visibility = View.GONE
            viewBinding.submitButton.setText(R.string.immediate_settlement)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data from the voucher screen ends this one. That same intent is
        // passed on to the caller with the payment type added.
        if (requestCode == REQUEST_CODE_VOUCHER && resultCode == Activity.RESULT_OK && data != null) {
            data.putExtra("constant_type", paymentType)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onTitleBarButtonClick(view: View, buttonType: Int) {
        closeConfirm()
    }

    /**
     * The first dialog action is the "keep going" choice. For bank transfer it opens voucher
     * upload; for WeChat it only dismisses, leaving the user on this screen. The second action
     * leaves the screen.
     */
    private fun closeConfirm() {
        val message = getString(R.string.bill_payment_exit_confirm_credit)
        val cancelText = if (paymentType == BillConstants.PAYMENT_TYPE_BANK_TRANSFER) {
            getString(R.string.voucher_go_upload)
        } else {
            getString(R.string.voucher_continue_pay)
        }
        val okText = getString(R.string.bill_payment_continue_exit)
        ConfirmDialog.showConfirm(this, message, cancelText, okText, { dialog ->
            dialog.dismiss()
            if (paymentType == BillConstants.PAYMENT_TYPE_BANK_TRANSFER) {
                // Its result returns through onActivityResult under REQUEST_CODE_VOUCHER.
                OrderVoucherUploadActivity.startActivity(this,
                    billList.map { it.id }.toLongArray(), 1, REQUEST_CODE_VOUCHER)
            }
        }, { dialog ->
            dialog.dismiss()
            finish()
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_button -> {
                closeConfirm()
            }
            R.id.copy_button -> {
                // Copying does nothing while entityData is null. Once it is set, a null
                // bankAccount would throw on the assertion below.
                if (remittancesAccountViewModel == null || remittancesAccountViewModel.entityData == null) {
                    return
                }
                ContextUtils.copyToClipboard(this,
                    remittancesAccountViewModel.entityData!!.bankAccount!!)
                ToastUtils.showToast(this, R.string.copy_success)
            }
            R.id.submit_button -> {
                // Submit for bank transfer goes to voucher upload, the same place as the dialog's
                // first action; any other type creates a WeChat payment.
                if (paymentType == BillConstants.PAYMENT_TYPE_BANK_TRANSFER) {
                    OrderVoucherUploadActivity.startActivity(this,
                        billList.map { it.id }.toLongArray(), 1, REQUEST_CODE_VOUCHER)
                } else {
                    startWechatPay(billList)
                }
            }
        }
    }

    private fun updateRemittancesAccountInfo(remittancesAccount: RemittancesAccountBean) {
        viewBinding.bankLayout.visibility = View.VISIBLE
        viewBinding.bankAccountNameText.text = remittancesAccount.bankAccountName
        viewBinding.bankAccountText.text = remittancesAccount.bankAccount
        viewBinding.bankNameText.text = remittancesAccount.bankName
        viewBinding.bankBranchText.text = remittancesAccount.bankSubbranch
        viewBinding.bankDescText.text = remittancesAccount.bankTransferState
        viewBinding.remindText.text = remittancesAccount.repaymentState
        viewBinding.remindLayout.visibility = View.VISIBLE
    }

    private fun updatePaymentView() {
        // Sums totalAmount plus any overdueInterest with BigDecimal, so no binary rounding creeps
        // in. For example, bills of 100.00 and 50.00, the second with 2.50 interest, give 152.50.
        // A null totalAmount throws, while a null overdueInterest counts as zero.
        var totalAmount = BigDecimal.ZERO
        billList.forEach { billInfo ->
            totalAmount = totalAmount.add(billInfo.totalAmount!!)
            if (billInfo.overdueInterest != null) {
                totalAmount = totalAmount.add(billInfo.overdueInterest!!)
            }
        }
        viewBinding.priceText.text = DecimalUtils.getDecimalDollarText(totalAmount)
    }

    private fun startWechatPay(list: List<BillBean>) {
        val requestBody = BillWeChatPaymentRequestBody()
        // The same id array goes into the request body and, through Arrays.toString, into the tag
        // handed to WeChatPayUtils. For example, ids 7 and 9 give "BILL_[7, 9]".
        val billIdArray = list.map { it.id }.toLongArray()
        requestBody.billIds = billIdArray

        // The request runs on the io scheduler and its result comes back on the main thread.
        // AutoDispose disposes the subscription at the matching lifecycle event, so the callback
        // does not reach the activity after that point.
        NetWorkManager.getBillService().createWechatPay(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : DataResponseObserver<WeChatPayBean>(application) {
                override fun onResponseResult(ret: ResponseResult<WeChatPayBean>) {
                    if (!ret.isSuccess) {
                        // The toast uses the application context, not the activity.
                        ToastUtils.showToast(application, ret.msg)
                        return
                    }
                    // Only this call starts the WeChat payment. Completion arrives later as an
                    // event in onMessageEvent, not as a return value here.
                    WeChatPayUtils.startWechatPay(this@BillPaymentActivity,
                        ret.data, "BILL_${Arrays.toString(billIdArray)}")
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        // Other event types, and payment-success events whose from is not exactly "BILL", are
        // ignored. A match shows a success toast, returns RESULT_OK with the payment type, and
        // finishes the activity.
        if (eventEntity is NewPowerEventEntity.OnOrderPaymentSuccessEventEntity) {
            Log.e(TAG, "onMessageEvent#orderId=${eventEntity.orderId}")
            if ("BILL" == eventEntity.from) {
                ToastUtils.showToast(application, "还款支付成功")
                val intent = Intent()
                intent.putExtra("constant_type", paymentType)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
