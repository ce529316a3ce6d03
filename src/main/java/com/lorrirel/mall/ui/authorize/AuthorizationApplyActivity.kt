/*
 * Shows the apply screen for one scanned authorization code and submits an application for it. The
 * view model is built from the barcode extra and loads in onPostCreate. Its responseData feeds
 * updateAuthorizeDetailView, which shows either the apply form (status 0) or a failure result.
 * applyType, startTime and endTime are shared by the type menu, the two date pickers and
 * applyAuthorizationCode, and they are saved across recreation. applyAuthorizationCode checks them
 * against the type, posts the request, and on success swaps the layout to the success result.
 */
package com.lorrirel.mall.ui.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from
import com.jakewharton.rxbinding4.view.clicks
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationOrderInfoBean
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.databinding.ActivityAuthorizeApplyBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.authorize.model.AuthorizationApplyViewModel
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.bill.BillBottomMenuWindow
import com.lorrirel.mall.ui.dialog.MyDatePickerDialog
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.util.DateUtils
import com.lorrirel.mall.util.ToastUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AuthorizationApplyActivity : MvvmActivityBase<ActivityAuthorizeApplyBinding, AuthorizationApplyViewModel>(),
    View.OnClickListener {
    /**
     * Read lazily from the intent. The !! throws if the activity was started without the extra;
     * both companion startActivity helpers put it.
     */
    private val barCode by lazy { intent.getStringExtra("constant_data")!! }
    /**
     * Sent unchanged as qrCodeContent in the apply request.
     */
    private val originBarCode by lazy { intent.getStringExtra("constant_data1")!! }

    // Apply type ids in menu order: 2 = start and end date, 3 = end date only, 1 = no time limit
    private val menuItemIdArray by lazy {
        intArrayOf(
            2,
            3,
            1
        )
    }
    /**
     * Labels share positions with menuItemIdArray. updateApplyTypeText always takes its label from
     * this array, even when the menu showed menuItemTextArray2.
     */
    private val menuItemTextArray by lazy {
        resources.getStringArray(R.array.authorize_apply_type_menu)
    }
    /**
     * Shown in the type menu instead of the first array when the order has billToBePaid set.
     */
    private val menuItemTextArray2 by lazy {
        resources.getStringArray(R.array.authorize_apply_type_menu2)
    }

    /**
     * The application object is passed as the ViewModelStoreOwner, so this UserViewModel instance
     * is kept by the application rather than by this activity.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(
            application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(
            UserViewModel::class.java
        )
    }
    /**
     * Must be one of the values in menuItemIdArray. updateApplyTypeText indexes labels by indexOf,
     * which gives -1 for any other value and then throws.
     */
    private var applyType = 2
    private var startTime: String? = null
    private var endTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so that any setup the base class runs already sees the
        // saved dates and type. A missing type falls back to 2.
        savedInstanceState?.let {
            startTime = it.getString("state_data")
            endTime = it.getString("state_data1")
            applyType = it.getInt(
                "state_state",
                2
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null dates are not written, so on restore getString returns null for them again.
        startTime?.let { outState.putString("state_data", it) }
        endTime?.let { outState.putString("state_data1", it) }
        outState.putInt("state_state", applyType)
    }

    override fun onInitView(viewBinding: ActivityAuthorizeApplyBinding) {
        super.onInitView(viewBinding)
        // Only the empty view shows until responseData delivers a result; the observer then hides
        // it or puts error text in it.
        viewBinding.emptyView.visibility = View.VISIBLE
        viewBinding.mainLayout.visibility = View.GONE
        viewBinding.resultLayout.visibility = View.GONE
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Loading starts after onCreate has completed, and its result arrives through
        // responseData.
        viewModel.refreshData()
    }

    override fun onInitListener(
        viewBinding: ActivityAuthorizeApplyBinding,
        viewModel: AuthorizationApplyViewModel
    ) {
        super.onInitListener(viewBinding, viewModel)
        // throttleFirst drops further clicks for two seconds after one is handled, so a double tap
        // cannot submit twice or open two pickers. autoDisposable ends each subscription with the
        // activity lifecycle.
        viewBinding.submitButton.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .to(autoDisposable(from(this))).subscribe {
                applyAuthorizationCode()
            }
        viewBinding.startTimeLayout.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .to(autoDisposable(from(this))).subscribe {
                showStartTimeDialog()
            }
        viewBinding.endTimeLayout.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .to(autoDisposable(from(this))).subscribe {
                showEndTimeDialog()
            }
        // This layout goes through onClick and has no throttle.
        viewBinding.authorizationTypeLayout.setOnClickListener(this)
    }

    override fun onCreateViewModel(): AuthorizationApplyViewModel {
        // The factory is given the barcode so the view model loads data for this code.
        // ViewModelProvider returns the same instance after a configuration change.
        return ViewModelProvider(
            this,
            NewPowerViewModelFactory.StringViewModelFactory(application, barCode)
        ).get(AuthorizationApplyViewModel::class.java)
    }

    override fun onInitViewModel(
        viewBinding: ActivityAuthorizeApplyBinding,
        viewModel: AuthorizationApplyViewModel
    ) {
        super.onInitViewModel(viewBinding, viewModel)
        // On failure the empty view stays visible and shows the load error. On success, data is
        // taken as non-null, and the !! throws if it is null.
        viewModel.responseData.observe(this) { result ->
            if (!result.isSuccess) {
                ToastUtils.showToast(this, result.msg)
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                return@observe
            }
            updateAuthorizeDetailView(result.data!!)
        }
    }

    private fun updateAuthorizeDetailView(authorizationOrderInfo: AuthorizationOrderInfoBean) {
        viewBinding.emptyView.visibility = View.GONE
        // Status 0: the code can still be applied for
        if (authorizationOrderInfo.status == 0) {
            viewBinding.resultLayout.visibility = View.GONE
            viewBinding.mainLayout.visibility = View.VISIBLE
            viewBinding.buttonLayout.visibility = View.VISIBLE
            viewBinding.codeText.text = getString(
                R.string.authorization_product_code_format,
                authorizationOrderInfo.uniqueCode
            )
            val loginedUserInfo = LoginUserManager.getLoginedUserInfo()
            // Name choice: realName from the login info, else its nickName, and a non-empty
            // realName from userViewModel overrides both. Example: login realName empty, nickName
            // "Kay", userViewModel realName "K. Lee" gives "K. Lee".
            var applyUserName: String? = loginedUserInfo.realName
            if (applyUserName.isNullOrEmpty()) {
                applyUserName = loginedUserInfo.nickName
            }
            userViewModel.userInfo?.let { userInfoBean ->
                if (!userInfoBean.realName.isNullOrEmpty()) {
                    applyUserName = userInfoBean.realName
                }
            }
            viewBinding.applyUserText.text = getString(R.string.apply_user_name_format, applyUserName)
            viewBinding.orderText.text = getString(
                R.string.authorization_order_code_format,
                authorizationOrderInfo.orderCode
            )
            if (authorizationOrderInfo.billCode.isNullOrEmpty()) {
                viewBinding.billLayout.visibility = View.GONE
            } else {
                viewBinding.billLayout.visibility = View.VISIBLE
                viewBinding.billText.text = getString(
                    R.string.authorization_bill_code_format,
                    authorizationOrderInfo.billCode
                )
                viewBinding.unpaidText.visibility = if (authorizationOrderInfo.billStatus < 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // billStatus 2 selects the review text, which is only seen when billToBePaid
                // forces the tag visible. Any other status selects the unpaid text.
                viewBinding.unpaidText.setText(
                    if (authorizationOrderInfo.billStatus == 2) {
                        R.string.bill_repayment_under_review
                    } else {
                        R.string.bill_unpaid
                    }
                )
            }
            // When a bill is due, the help section and unpaid tag appear, and a selected or
            // restored type 1 is changed to 2.
            if (authorizationOrderInfo.billToBePaid) {
                viewBinding.helpLayout.visibility = View.VISIBLE
                viewBinding.unpaidText.visibility = View.VISIBLE
                if (applyType == 1) {
                    applyType = 2
                }
            } else {
                viewBinding.helpLayout.visibility = View.GONE
            }
            // Brings the label and date fields in line with applyType, which may have been
            // restored or just changed above.
            updateApplyTypeText()
        } else {
            viewBinding.resultLayout.visibility = View.VISIBLE
            viewBinding.mainLayout.visibility = View.GONE
            viewBinding.buttonLayout.visibility = View.GONE
            // Maps each non-zero status to a message. Any status other than 2 to 5, such as 1,
            // falls to "code not found".
            viewBinding.resultText.setText(
                when (authorizationOrderInfo.status) {
                    2 -> R.string.authorization_no_found_order
                    3 -> R.string.authorization_apply_checking
                    4 -> R.string.authorization_product_refunded
                    5 -> R.string.authorization_product_exchanged
                    else -> R.string.authorization_no_found_code
                }
            )
            viewBinding.infoText.visibility = View.GONE
            viewBinding.contactText.visibility = View.VISIBLE
            viewBinding.productCodeText.visibility = View.VISIBLE
            viewBinding.productCodeText.text = getString(
                R.string.authorization_product_code_format,
                authorizationOrderInfo.uniqueCode
            )
            viewBinding.resultImage.setImageResource(R.drawable.icon_failed)
        }
    }

    /**
     * Reuses resultLayout but hides the failure-only views and shows infoText. It is reached only
     * from a successful submit response.
     */
    private fun showApplySuccess() {
        viewBinding.emptyView.visibility = View.GONE
        viewBinding.buttonLayout.visibility = View.GONE
        viewBinding.mainLayout.visibility = View.GONE
        viewBinding.resultLayout.visibility = View.VISIBLE
        viewBinding.infoText.visibility = View.VISIBLE
        viewBinding.resultText.visibility = View.GONE
        viewBinding.contactText.visibility = View.GONE
        viewBinding.productCodeText.visibility = View.GONE
        viewBinding.helpLayout.visibility = View.GONE
        viewBinding.resultImage.setImageResource(R.drawable.icon_success)
    }

    private fun applyAuthorizationCode() {
        // Does nothing until data has loaded, or when the code is not in the applicable state.
        val entityData = viewModel.entityData ?: return
        if (entityData.status != 0) {
            return
        }
        // Type 2 needs both dates, type 3 only the end date, and type 1 neither. The request body
        // below sends only the dates the type uses.
        if (applyType == 2) {
            if (startTime.isNullOrEmpty()) {
                ToastUtils.showToast(this, R.string.authorization_start_time_request)
                return
            }
        }
        if (applyType == 3 || applyType == 2) {
            if (endTime.isNullOrEmpty()) {
                ToastUtils.showToast(this, R.string.authorization_end_time_request)
                return
            }
        }
        val requestBody = AuthorizationRequestBody().apply {
            authType = applyType
            orderNumber = entityData.orderCode
            uniqueCode = entityData.uniqueCode
            startTime = if (applyType == 2) this@AuthorizationApplyActivity.startTime else null
            endTime = if (applyType == 3 || applyType == 2)
                this@AuthorizationApplyActivity.endTime else null
            qrCodeContent = originBarCode
        }
        // Dismissed in onResponseResult for both success and failure responses.
        showLoadingDialog(getString(R.string.submitting))
        // The request runs on the io scheduler, the result is delivered on the main thread, and
        // the subscription is disposed with the activity lifecycle.
        NetWorkManager.getProgrammeService().applyAuthorizationCode(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(from(this)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    if (responseResult.isSuccess) {
                        showApplySuccess()
                        ToastUtils.showToast(application, R.string.authorization_apply_success)
                    } else {
                        ToastUtils.showToast(application, responseResult.msg)
                    }
                }
            })
    }

    private fun showStartTimeDialog() {
        // Today's fields, used both to preset the picker and to reject past days. Calendar.MONTH
        // counts from 0.
        val currentDate = Calendar.getInstance()
        val currentYear = currentDate.get(Calendar.YEAR)
        val currentMonth = currentDate.get(Calendar.MONTH)
        val currentDay = currentDate.get(Calendar.DATE)
        var year = currentYear
        var month = currentMonth
        var day = currentDay
        if (!TextUtils.isEmpty(startTime)) {
            // A stored start date presets the picker. If the string fails to parse, the picker
            // opens on today.
            val date = DateUtils.convertStringToDate(startTime)
            if (date != null) {
                // Date.getYear counts from 1900, so 1900 is added. getMonth is zero-based like
                // Calendar.MONTH.
                year = date.year + 1900
                month = date.month
                day = date.date
            }
        }
        MyDatePickerDialog.show(
            this,
            year,
            month,
            day
        ) { dialog: MyDatePickerDialog, date: CalendarDay ->
            val time = date.date
            // Compared by year, then month, then day, so any day before today is rejected and
            // today is accepted. Returning without dismiss keeps the dialog open.
            if (date.year < currentYear ||
                date.year == currentYear && date.month < currentMonth ||
                date.year == currentYear && date.month == currentMonth && date.day < currentDay
            ) {
                ToastUtils.showToast(this, R.string.authorization_date_small)
                return@show
            }
            if (!TextUtils.isEmpty(endTime)) {
                DateUtils.convertStringToDate(endTime)?.let {
                    // A start date after the chosen end date is rejected; an equal date is
                    // accepted.
                    if (time.compareTo(it) > 0) {
                        ToastUtils.showToast(this, R.string.authorization_end_date_bigger_request)
                        return@show
                    }
                }
            }
            // Stored in the same string form that DateUtils.convertStringToDate reads back when
            // the picker reopens or the other date is checked.
            startTime = DateUtils.convertDateToString(time)
            viewBinding.startTimeText.text = startTime
            dialog.dismiss()
        }
    }

    private fun showEndTimeDialog() {
        val currentDate = Calendar.getInstance()
        val currentYear = currentDate.get(Calendar.YEAR)
        val currentMonth = currentDate.get(Calendar.MONTH)
        val currentDay = currentDate.get(Calendar.DATE)
        var year = currentYear
        var month = currentMonth
        var day = currentDay
        // Presets the picker from the current end date, mirroring showStartTimeDialog.
        if (!TextUtils.isEmpty(endTime)) {
            val date = DateUtils.convertStringToDate(endTime)
            if (date != null) {
                year = date.year + 1900
                month = date.month
                day = date.date
            }
        }
        MyDatePickerDialog.show(
            this,
            year,
            month,
            day
        ) { dialog: MyDatePickerDialog, date: CalendarDay ->
            val time = date.date
            // Same past-day check as for the start date, with an end-date message.
            if (date.year < currentYear ||
                date.year == currentYear && date.month < currentMonth ||
                date.year == currentYear && date.month == currentMonth && date.day < currentDay
            ) {
                ToastUtils.showToast(this, R.string.authorization_end_date_small)
                return@show
            }
            if (!TextUtils.isEmpty(startTime)) {
                DateUtils.convertStringToDate(startTime)?.let {
                    // An end date before the chosen start date is rejected; an equal date is
                    // accepted.
                    if (time.compareTo(it) < 0) {
                        ToastUtils.showToast(this, R.string.authorization_end_date_bigger_request)
                        return@show
                    }
                }
            }
            // Stored and shown only after both checks pass, then the dialog closes.
            endTime = DateUtils.convertDateToString(time)
            viewBinding.endTimeText.text = endTime
            dialog.dismiss()
        }
    }

    override fun onClick(v: View) {
        // The menu opens only once data has loaded and the code is applicable.
        val entityData = viewModel.entityData ?: return
        if (entityData.status != 0) {
            return
        }
        // Menu positions are offset by one from menuItemIdArray, and position 0 is ignored in the
        // listener. Example: applyType 3 has index 1, so selectIndex is 2. Picking itemIndex 3
        // sets applyType to menuItemIdArray[2], which is 1.
        val selectIndex = menuItemIdArray.indexOf(applyType) + 1
        BillBottomMenuWindow.Builder(this)
            .setSelectIndex(selectIndex)
            .setMenuItemTexts(if (entityData.billToBePaid) menuItemTextArray2 else menuItemTextArray)
            .setSelectAllButtonEnabled(false)
            .setOnBottomMenuItemListener { window, view, itemIndex ->
                window.dismiss()
                if (itemIndex > 0) {
                    applyType = menuItemIdArray[itemIndex - 1]
                    updateApplyTypeText()
                }
            }
            .showWindow()
    }

    /**
     * Call this after every applyType change. It also clears dates the new type does not use, so
     * stale values are neither shown nor submitted.
     */
    private fun updateApplyTypeText() {
        val index = menuItemIdArray.indexOf(applyType)
        viewBinding.authorizationTypeText.text = menuItemTextArray[index]
        if (applyType == 1) {
            viewBinding.timeLayout.visibility = View.GONE
            viewBinding.startTimeLayout.visibility = View.GONE
            viewBinding.endTimeLayout.visibility = View.GONE
            // Type 1 drops both dates along with their fields.
            startTime = null
            endTime = null
            viewBinding.startTimeText.text = null
            viewBinding.endTimeText.text = null
        } else {
            viewBinding.timeLayout.visibility = View.VISIBLE
            viewBinding.startTimeLayout.visibility = View.VISIBLE
            viewBinding.endTimeLayout.visibility = View.VISIBLE
            // Both dated types need an end date, so the end field is re-enabled even if it was set
            // up otherwise before.
            viewBinding.endTimeLayout.isEnabled = true
            viewBinding.endTimeLayout.setBackgroundResource(R.drawable.bg_authorize_rect)
            viewBinding.endTimeText.text = endTime
            if (applyType == 3) {
                // Type 3 clears any start date and disables its field. Switching back to 2
                // re-enables it, but the start date must be picked again.
                startTime = null
                viewBinding.startTimeText.text = null
                viewBinding.startTimeLayout.isEnabled = false
                viewBinding.startTimeLayout.setBackgroundResource(R.drawable.bg_authorize_rect_disabled)
            } else {
                viewBinding.startTimeText.text = startTime
                viewBinding.startTimeLayout.isEnabled = true
                viewBinding.startTimeLayout.setBackgroundResource(R.drawable.bg_authorize_rect)
            }
        }
    }

    companion object {
        private const val TAG = "AuthorizationApplyActivity"

        /**
         * Puts the two extras that the lazy barCode and originBarCode fields read.
         */
        fun startActivity(activity: Activity, barCode: String, originBarCode: String) {
            val intent = Intent(activity, AuthorizationApplyActivity::class.java)
            intent.putExtra("constant_data", barCode)
            intent.putExtra("constant_data1", originBarCode)
            activity.startActivity(intent)
        }

        fun startActivity(
            fragment: Fragment,
            barCode: String,
            originBarCode: String
        ) {
            // requireContext throws if the fragment is not attached to a context.
            val intent = Intent(fragment.requireContext(), AuthorizationApplyActivity::class.java)
            intent.putExtra("constant_data", barCode)
            intent.putExtra("constant_data1", originBarCode)
            fragment.startActivity(intent)
        }
    }
}
