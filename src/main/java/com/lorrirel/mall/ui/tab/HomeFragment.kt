/*
 * Shows the home tab's account summary: company, level, credit figures, order and
 * authorized-product counts, overdue warnings, avatar and a rotating message ticker. An
 * application-scoped UserViewModel feeds two LiveData streams, user info and authority. onStart
 * asks it to refresh. The info observer redraws the summary, while the authority observer toggles
 * whole sections and then redraws, so both delivery orders end in the same screen. Each redraw
 * cancels the previous ticker subscription and rebuilds the message list; with two or more entries
 * it starts a five-second interval that cycles them using slide-and-fade animations built on first
 * use.
 */
package com.lorrirel.mall.ui.tab

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.UserInfo
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.databinding.FragmentHomeBinding
import com.lorrirel.mall.ui.MainActivity
import com.lorrirel.mall.ui.WebActivity
import com.lorrirel.mall.ui.bill.BillListActivity
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.ui.order.OrderListActivity
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class HomeFragment : TabFragmentBase<FragmentHomeBinding, UserViewModel>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Passing the application as the ViewModelStoreOwner keys the UserViewModel to the
     * application's store, so the same instance and its LiveData outlive this fragment.
     */
    override fun onCreateViewModel(): UserViewModel {
        return ViewModelProvider(
            requireActivity().application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[UserViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Refreshing on every start makes both observers fire again, which also rebuilds the
        // ticker that lifecycle disposal may have stopped.
        viewModel.refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends a ticker still running when the fragment is destroyed; the field is nulled so later
        // checks see no live subscription.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
        mDisposable = null
    }

    override fun onInitViewModel(viewModel: UserViewModel) {
        val userInfoData = viewModel.userInfoData
        userInfoData.observe(
            this
        ) { userInfo -> updateViewData(userInfo) }
        // Authority can arrive before or after user info, so this observer redraws with the latest
        // cached info once it has changed section visibility.
        val userAuthorityData = viewModel.userAuthorityData
        userAuthorityData.observe(
            this
        ) { authority ->
            if (authority != null) {
                // A creditAuthority of 0 swaps the credit figures for the empty view, and that
                // empty view also suppresses the message ticker in updateViewData.
                viewBinding.creditLayout.visibility = if (authority.creditAuthority == 0) View.GONE else View.VISIBLE
                viewBinding.creditEmptyView.visibility = if (authority.creditAuthority == 0
                ) View.VISIBLE
                else View.GONE
                // An orderAuthority or prodAuthorizationAuthority of 3 hides the matching layout;
                // onClick separately rejects an orderAuthority of 0.
                viewBinding.orderLayout.visibility = if (authority.orderAuthority == 3) View.GONE else View.VISIBLE
                viewBinding.authorizeLayout.visibility =
                    if (authority.prodAuthorizationAuthority == 3
                    ) View.GONE
                    else View.VISIBLE
                updateViewData(userInfoData.value)
            }
        }
    }

    override fun onInitView(viewBinding: FragmentHomeBinding, viewModel: UserViewModel) {
        super.onInitView(viewBinding, viewModel)
        val statusBarHeight = SystemBarCompatUtils.getStatusBarPaddingTop(
            requireActivity()
        )
        // Pushes the title bar below the status bar, using the status bar height as top padding.
        viewBinding.titleLayout.setPadding(0, statusBarHeight, 0, 0)
        val userInfo = LoginUserManager.getLoginedUserInfo()
        // This particular account gets neither the message ticker nor the settle area
        if (userInfo != null && ("U00001" == userInfo.userId) && ("13000000000" == userInfo.mobileNumber)) {
            viewBinding.messageLayout.visibility = View.GONE
            viewBinding.settleLayout.visibility = View.GONE
        } else {
            // The factory is set only in this branch; the account matched above never has it set
            // because its ticker is always hidden.
            viewBinding.messageTextSwitcher.setFactory { View.inflate(context, R.layout.item_message_text, null) }
        }
    }

    override fun onInitListener(viewBinding: FragmentHomeBinding, viewModel: UserViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.settleButton.setOnClickListener(this)
        viewBinding.orderTotalLayout.setOnClickListener(this)
        viewBinding.authorizeLayout.setOnClickListener(this)
        viewBinding.creditAgreementLayout.setOnClickListener(this)
    }

    private fun updateViewData(user: UserInfo?) {
        // A null value, such as a LiveData read before any data has loaded, leaves the views as
        // they are.
        if (user == null) return
        viewBinding.companyNameText.text = user.companyName
        viewBinding.levelText.text = user.agencyLevelName
        viewBinding.usedCreditText.text = DecimalUtils.getDecimalDollarText(user.usedCredit)
        viewBinding.availableCreditText.text = DecimalUtils.getDecimalDollarText(user.availableCredit)
        viewBinding.totalCreditText.text = DecimalUtils.getDecimalDollarText(user.credit)
        viewBinding.totalOrderText.text =
            getString(R.string.order_count_format, user.orderCount)
        viewBinding.totalAuthorizeText.text =
            getString(R.string.auth_product_count_format, user.authProdCount)
        // The overdue card shows when either count is positive; for example overdue 0 and due-soon
        // 2 still shows it, with both lines filled.
        if (user.overdueBill > 0 || user.willOverdueBill > 0) {
            viewBinding.overdueLayout.visibility = View.VISIBLE
            viewBinding.overdueBillText.text =
                getString(R.string.overdue_bill_total_format, user.overdueBill)
            viewBinding.overdueSoonBillText.text =
                getString(R.string.overdue_soon_bill_total_format, user.willOverdueBill)
        } else {
            viewBinding.overdueLayout.visibility = View.GONE
        }
        val avatar = user.agencyPic
        // A missing or empty picture URL falls back to the bundled avatar; otherwise Glide loads
        // it circle-cropped with the same drawable as placeholder.
        if (avatar == null || avatar.isEmpty()) {
            viewBinding.avatarImage.setImageResource(R.drawable.img_avatar)
        } else {
            GlideUtils.loadImageCircleCrop(
                requireContext(),
                avatar,
                viewBinding.avatarImage,
                R.drawable.img_avatar
            )
        }
        // Cancelling before rebuilding keeps at most one interval running, since every redraw may
        // start a new one in updateMessageText.
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable!!.dispose()
        }
        mDisposable = null
        val userInfo = LoginUserManager.getLoginedUserInfo()
        // Same account test as in onInitView; here only the ticker is hidden, because the settle
        // area is never shown again after onInitView hid it.
        if (userInfo != null && ("U00001" == userInfo.userId) && ("13000000000" == userInfo.mobileNumber)) {
            viewBinding.messageLayout.visibility = View.GONE
        } else {
            // creditEmptyView is set by the authority observer, which runs this again after it, so
            // the ticker ends the same whichever LiveData delivered first.
            viewBinding.messageLayout.visibility =
                if (viewBinding.creditEmptyView.visibility == View.VISIBLE
                    || !updateMessageText(
                        user
                    )
                ) View.GONE
                else View.VISIBLE
        }
    }

    /**
     * Rebuilds the ticker messages from the bill counts and shows the first; returns false when
     * there is nothing to show so the caller hides the ticker row.
     */
    private fun updateMessageText(user: UserInfo): Boolean {
        messageListText.clear()
        // 待还款总额 > 0
        if (user.reimbursementBill > 0) {
            val message =
                getString(R.string.bill_total_count_message_format, user.reimbursementBill)
            messageListText.add(message)
        }
        // 逾期总数 > 0
        if (user.overdueBill > 0) {
            val message = getString(R.string.overdue_bill_message_format, user.overdueBill)
            messageListText.add(message)
        }
        // 待逾期总数大于0
        if (user.willOverdueBill > 0) {
            val message = getString(R.string.overdue_bill_soon_format, user.willOverdueBill)
            messageListText.add(message)
        }
        if (messageListText.isEmpty()) {
            return false
        }
        // The animation sets are built once and reused for every later rebuild.
        if (InAnimationSet == null) {
            createAnimation()
            viewBinding.messageTextSwitcher.inAnimation = InAnimationSet
            viewBinding.messageTextSwitcher.outAnimation = OutAnimationSet
        }
        // Resetting the index with the first text keeps the ticker's rotation in step with what is
        // on screen.
        viewBinding.messageTextSwitcher.setText(messageListText[0])
        messageIndex = 0
        // A single message stays fixed. For example, reimbursement 1, overdue 2 and due-soon 0
        // give two messages, and each 5-second tick alternates the index 0, 1, 0 and so on.
        if (messageListText.size > 1) {
            // takeWhile ends the stream once the shared list is empty. AutoDispose disposes it at
            // the lifecycle event that pairs with the state current at subscription, such as
            // ON_STOP for a subscription made while started.
            Observable.interval(5L, TimeUnit.SECONDS).takeWhile { !messageListText.isEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Keeps the handle so the next redraw or onDestroy can cancel this
                        // interval.
                        mDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        if (messageListText.isEmpty()) {
                            return
                        }
                        // Wraps past the last message back to the first.
                        ++messageIndex
                        if (messageIndex >= messageListText.size) {
                            messageIndex = 0
                        }
                        viewBinding.messageTextSwitcher.setText(messageListText[messageIndex])
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
        return true
    }

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.settle_button) {
            BillListActivity.startActivity(
                requireActivity()
            )
        } else if (viewId == R.id.order_total_layout) {
            // Ignores the tap until authority data has loaded; an orderAuthority of 0 shows a
            // toast instead of opening the order list.
            val userAuthority = viewModel.userAuthority ?: return
            if (userAuthority.orderAuthority == 0) {
                ToastUtils.showToast(requireContext(), R.string.no_authority)
                return
            }
            OrderListActivity.startActivity(requireActivity())
        } else if (viewId == R.id.authorize_layout) {
            val activity = requireActivity()
            if (activity is MainActivity) {
                // Switches the host activity to tab index 2 instead of starting a new screen;
                // under any other host the tap does nothing.
                activity.setSelectedTab(2)
            }
        } else if (viewId == R.id.credit_agreement_layout) {
            // Opens the web page titled with the credit limit agreement string, passing 4 as the
            // page argument.
            WebActivity.startActivity(
                requireActivity(),
                getString(R.string.credit_limit_agreement),
                4
            )
        }
    }

    /**
     * The incoming text rises by one message row height into place while fading in, and the
     * outgoing text rises by the same height out of view while fading out. If the row is 40 px,
     * new text starts at 40 and old text ends at -40.
     */
    private fun createAnimation() {
        val message_height = resources.getDimensionPixelOffset(R.dimen.message_layout_height)
        InAnimationSet = AnimationSet(true)
        OutAnimationSet = AnimationSet(true)
        val aa: Animation =
            AlphaAnimation(0.0f, 1.0f)
        val ta: TranslateAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, message_height.toFloat(),
            Animation.ABSOLUTE, 0.0f
        )
        InAnimationSet!!.addAnimation(aa)
        InAnimationSet!!.addAnimation(ta)
        // Each transition takes DURATION milliseconds, well within the 5-second tick interval.
        InAnimationSet!!.duration = DURATION
        val aa2: Animation =
            AlphaAnimation(1.0f, 0.0f)
        val ta2: TranslateAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, 0.0f,
            Animation.ABSOLUTE, -message_height.toFloat()
        )
        OutAnimationSet!!.addAnimation(aa2)
        OutAnimationSet!!.addAnimation(ta2)
        OutAnimationSet!!.duration = DURATION
    }

    /**
     * Subscription of the running ticker interval, or null when none is running.
     */
    private var mDisposable: Disposable? = null
    private var messageIndex: Int = 0
    private val DURATION = 1000L
    /**
     * Shared by updateMessageText, which refills it, and the interval's onNext and takeWhile,
     * which read it on the main thread.
     */
    private val messageListText = ArrayList<String>()
    /**
     * Created lazily by createAnimation; null means the switcher has no animations assigned yet.
     */
    private var InAnimationSet: AnimationSet? = null
    private var OutAnimationSet: AnimationSet? = null
}
