/*
 * Shows a payment-method picker for an order and hands the user's choice back to whoever opened
 * it. The two show overloads put the order in the arguments, and the fragment overload also sets a
 * flag. That flag later decides whether results go to the parent fragment or to the activity. The
 * selected method is kept in mPaymentType, and updatePaymentType redraws the three check icons
 * from it. The credit row is shown or hidden from the user's authority data, and choosing credit
 * is only allowed when available credit covers the order total.
 */
package com.lorrirel.mall.ui.order

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.OrderDetailBean
import com.lorrirel.mall.databinding.WindowOrderPaymentBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.util.DecimalUtils

class OrderPaymentDialog : WindowDialogBase<WindowOrderPaymentBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun show(activity: AppCompatActivity, orderBean: OrderDetailBean) {
            val ok = activity is OnOrderSettlementPickupListener
            val args = Bundle()
            args.putParcelable("constant_data", orderBean)
            OrderPaymentDialog().apply {
                arguments = args
            }.show(activity)
        }

        @JvmStatic
        fun show(fragment: Fragment, orderBean: OrderBean) {
            val ok = fragment is OnOrderSettlementPickupListener
            val args = Bundle()
            args.putParcelable("constant_data", orderBean)
            args.putBoolean("constant_flag", true)
            OrderPaymentDialog().apply {
                arguments = args
            }.show(fragment)
        }
    }

    /**
     * paymentType is 1 for credit, 2 for bank transfer, 3 for WeChat Pay, or -1 when an
     * activity-hosted dialog is cancelled.
     */
    interface OnOrderSettlementPickupListener {
        fun onOrderPaymentPickup(paymentDialog: OrderPaymentDialog, orderBean: OrderBean, paymentType: Int)
    }

    private val orderBean: OrderBean by lazy {
        requireArguments().getParcelable("constant_data")!!
    }

    private val mFromFragment: Boolean by lazy {
        requireArguments().getBoolean("constant_flag", false)
    }

    private val mShowAuthorityForbidden: Boolean by lazy {
        requireArguments().getBoolean("constant_type", false)
    }

    /**
     * Starts at 2, so bank transfer is preselected.
     */
    private var mPaymentType = 2

    /**
     * The application is the ViewModelStoreOwner, so every caller using the same owner gets one
     * shared UserViewModel instance.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(
            requireActivity().application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshing here lets the userInfoData and userAuthorityData observers set up in
        // onInitView receive current data.
        userViewModel.refreshData()
    }

    override fun onInitView(viewBinding: WindowOrderPaymentBinding) {
        super.onInitView(viewBinding)

        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)

        viewBinding.bankTransferLayout.setOnClickListener(this)
        viewBinding.creditLayout.setOnClickListener(this)
        viewBinding.wechatPayLayout.setOnClickListener(this)

        // Shows the credit label with an empty amount until userInfoData emits.
        viewBinding.creditLimitText.text = getString(R.string.available_credit_format, "")

        updatePaymentType()

        userViewModel.userInfoData.observe(this) {
            viewBinding.creditLimitText.text = getString(
                R.string.available_credit_format, it?.let {
                    DecimalUtils.getDecimalDollarText(it.availableCredit)
                }
            )
        }

        // Sets the starting visibility from the cached authority; the row is hidden when there is
        // no authority or creditAuthority is not 1.
        userViewModel.userAuthority?.let {
            if (it.creditAuthority == 1) {
                viewBinding.creditLayout.isVisible =
                        it.creditPaymentEnabled == 1 && it.agencyLevel < 2// 代理2级以下 才允许授信结算
            } else {
                viewBinding.creditLayout.isGone = true
            }
        } ?: run {
            viewBinding.creditLayout.isGone = true
        }

        // Later authority updates apply the same rule; a null emission leaves the current
        // visibility as it is.
        userViewModel.userAuthorityData.observe(this) {
            it?.let { bean ->
                if (bean.creditAuthority == 1) {
                    viewBinding.creditLayout.isVisible =
                            bean.creditPaymentEnabled == 1 && bean.agencyLevel < 2// 代理2级以下 才允许授信结算
                } else {
                    viewBinding.creditLayout.isGone = true
                }
            }
        }

        // Back is sent to onCancel, and returning true consumes it, so a back press behaves like
        // the close button.
        dialog!!.setOnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onCancel(dialog)
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A fragment host only dismisses; an activity host gets -1 and handles closing itself.
        if (mFromFragment) {
            dismiss()
        } else {
            (requireActivity() as OnOrderSettlementPickupListener)
                .onOrderPaymentPickup(this, orderBean, -1)
        }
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
                // Clicking the method that is already selected skips the redraw.
                if (mPaymentType != 2) {
                    mPaymentType = 2
                    updatePaymentType()
                }
            }
            R.id.credit_layout -> {
                // Credit is selected only if availableCredit is known and at least actualTotal;
                // for example, credit 100.00 against a total of 120.00 leaves the selection
                // unchanged.
                if (userViewModel.userInfo?.availableCredit != null) {
                    if (userViewModel.userInfo!!.availableCredit!! >= orderBean.actualTotal!!) {
                        if (mPaymentType != 1) {
                            mPaymentType = 1
                            updatePaymentType()
                        }
                    }
                }
            }
            R.id.wechat_pay_layout -> {
                if (mPaymentType != 3) {
                    mPaymentType = 3
                    updatePaymentType()
                }
            }
            else -> {
                // Credit is checked again because userInfo may have refreshed after credit was
                // selected; if it no longer covers the total, submit does nothing.
                if (mPaymentType == 1 && (userViewModel.userInfo?.availableCredit == null
                            || userViewModel.userInfo!!.availableCredit!! < orderBean.actualTotal!!)) {
                    return
                }
                // The host cast throws if the parent fragment or activity does not implement the
                // listener.
                if (mFromFragment) {
                    (requireParentFragment() as OnOrderSettlementPickupListener)
                        .onOrderPaymentPickup(this, orderBean, mPaymentType)
                } else {
                    (requireActivity() as OnOrderSettlementPickupListener)
                        .onOrderPaymentPickup(this, orderBean, mPaymentType)
                }
            }
        }
    }

    /**
     * For mPaymentType 1, 2 or 3, exactly one icon is checked.
     */
    private fun updatePaymentType() {
        viewBinding.bankTransferSelectImage.setImageResource(
            if (mPaymentType == 2) {
                R.drawable.icon_product_checked
            } else {
                R.drawable.icon_product_unchecked
            }
        )

        viewBinding.creditLimitSelectImage.setImageResource(
            if (mPaymentType == 1) {
                R.drawable.icon_product_checked
            } else {
                R.drawable.icon_product_unchecked
            }
        )

        viewBinding.wechatPaySelectImage.setImageResource(
            if (mPaymentType != 3) {
                R.drawable.icon_product_unchecked
            } else {
                R.drawable.icon_product_checked
            }
        )
    }

}
