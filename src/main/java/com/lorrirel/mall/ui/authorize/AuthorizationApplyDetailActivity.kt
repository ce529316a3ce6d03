/*
 * Shows one authorization apply record and keeps it current. The bean comes from saved state or
 * the launching intent, is drawn at once in onInitView, and is replaced whenever the view model,
 * keyed by the intent's id, reports a successful load. A failed load only shows a toast and leaves
 * the current view as it is. The bean and the moreShowing flag are written to the instance state
 * bundle, so a recreated screen can draw its last data before the refresh returns.
 */
package com.lorrirel.mall.ui.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationApplyBean
import com.lorrirel.mall.databinding.ActivityAuthorizeApplyDetailBinding
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.authorize.model.AuthorizationApplyDetailViewModel
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.util.ToastUtils

class AuthorizationApplyDetailActivity :
    MvvmActivityBase<ActivityAuthorizeApplyDetailBinding, AuthorizationApplyDetailViewModel>() {

    /**
     * Saved and restored under "state_state" across recreation.
     */
    private var moreShowing = false

    private var authorizationApply: AuthorizationApplyBean? = null

    /**
     * Indexed by the numeric status in updateAuthorizeApplyView.
     */
    private val statusTextArray: Array<String> by lazy {
        resources.getStringArray(R.array.authorize_apply_status)
    }

    /**
     * Falls back to 0 when the intent carries no "constant_id" extra.
     */
    private val authorizationApplyId: Long by lazy {
        intent.getLongExtra("constant_id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are set before super.onCreate, so they hold values before any base-class setup
        // runs; saved state wins over intent extras.
        if (null != savedInstanceState) {
            moreShowing = savedInstanceState.getBoolean("state_state", moreShowing)
            authorizationApply = savedInstanceState.getParcelable<AuthorizationApplyBean>("state_data")
        } else {
            // Only the bean overload of startActivity puts this extra; with the id-only overload
            // the bean stays null until the first refresh succeeds.
            authorizationApply = intent.getParcelableExtra("constant_data")
        }

        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("state_state", moreShowing)
        outState.putParcelable("state_data", authorizationApply)
    }

    override fun onInitView(viewBinding: ActivityAuthorizeApplyDetailBinding) {
        super.onInitView(viewBinding)

        // Draws cached data, if any, before the network result arrives.
        authorizationApply?.let { updateAuthorizeApplyView(it) }

        // Hidden for every record, whatever its type or status.
        viewBinding.trialDateLayout.visibility = View.GONE
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs on every creation, including after recreation, so restored data is always followed
        // by a fresh load.
        viewModel.refreshData()
    }

    /**
     * The factory carries the id so the view model knows which record to load.
     */
    override fun onCreateViewModel(): AuthorizationApplyDetailViewModel =
        ViewModelProvider(
            this,
            NewPowerViewModelFactory.ViewModelFactory(application, authorizationApplyId)
        ).get(AuthorizationApplyDetailViewModel::class.java)

    override fun onInitViewModel(
        viewBinding: ActivityAuthorizeApplyDetailBinding,
        viewModel: AuthorizationApplyDetailViewModel
    ) {
        super.onInitViewModel(viewBinding, viewModel)

        // On success the new bean replaces the cached one, so the next onSaveInstanceState saves
        // the fresh copy.
        viewModel.responseData.observe(this) { result: ResponseResult<AuthorizationApplyBean> ->
            if (!result.isSuccess) {
                ToastUtils.showToast(this, result.msg)
            } else {
                this.authorizationApply = result.data
                updateAuthorizeApplyView(result.data)
            }
        }
    }

    override fun onInitListener(
        viewBinding: ActivityAuthorizeApplyDetailBinding,
        viewModel: AuthorizationApplyDetailViewModel
    ) {
        super.onInitListener(viewBinding, viewModel)
    }

    private fun updateAuthorizeApplyView(authorizationApply: AuthorizationApplyBean) {
        // Status picks a label by index: with a three-entry array, status 2 gives the third label
        // and status 3 or more gives an empty string.
        viewBinding.statusText.text =
            if (authorizationApply.status < statusTextArray.size) statusTextArray[authorizationApply.status] else ""
        viewBinding.statusText.setTextColor(
            getColor(
                when (authorizationApply.status) {
                    1 -> R.color.color_1b9000
                    2 -> R.color.color_e7352b
                    else -> R.color.black
                }
            )
        )
        viewBinding.applyUserText.text =
            getString(R.string.apply_user_name_format, authorizationApply.applyName)

        viewBinding.timeText.text =
            getString(R.string.after_sale_service_time_format, authorizationApply.applyTime)

        viewBinding.codeText.text =
            getString(R.string.authorization_product_code_format, authorizationApply.uniqueCode)

        viewBinding.orderText.text =
            getString(R.string.authorization_order_code_format, authorizationApply.orderCode)

        viewBinding.authorizationTypeText.text = getTypeText(authorizationApply.type)

        viewBinding.authorizationTimeText.text = getDueText(authorizationApply)

        // The divider and reason are shown only for status 2; reasonText copies the divider's
        // visibility so both appear together.
        viewBinding.lineView.visibility =
            if (authorizationApply.status == 2) View.VISIBLE else View.GONE

        viewBinding.reasonText.visibility = viewBinding.lineView.visibility

        // A null remark is formatted as an empty string.
        viewBinding.reasonText.text =
            getString(R.string.sale_service_reason_format, authorizationApply.remark ?: "")
    }


    /**
     * Unknown types give an empty string.
     */
    private fun getTypeText(type: Int): String =
        when (type) {
            1 -> getString(R.string.authorization_permanent)
            2 -> getString(R.string.authorization_time_limited)
            3 -> getString(R.string.authorization_trial)
            else -> ""
        }

    // Date parts of start and end time joined by " ~ ", or "-" for permanent or undated authorizations
    private fun getDueText(authorizationApply: AuthorizationApplyBean): String {
        // Type 1 always yields "-", even if start or end times are present.
        if (1 == authorizationApply.type ||
            (authorizationApply.startTime.isNullOrEmpty()
                    && authorizationApply.endTime.isNullOrEmpty())
        ) {
            return "-"
        }

        val builder = StringBuilder()
        if (!authorizationApply.startTime.isNullOrEmpty()) {
            // Keeps only the text before the first space, so "X Y" becomes "X"; with no space, or
            // a space at index 0, the whole string is kept.
            val index = authorizationApply.startTime!!.indexOf(" ")
            if (index > 0) {
                builder.append(authorizationApply.startTime!!.substring(0, index))
            } else {
                builder.append(authorizationApply.startTime)
            }
        }

        if (!authorizationApply.endTime.isNullOrEmpty()) {
            // The separator is added only when a start part was written, so an end time alone
            // gives just "Z", while "X Y" and "Z" give "X ~ Z".
            if (builder.isNotEmpty()) {
                builder.append(" ~ ")
            }

            val index = authorizationApply.endTime!!.indexOf(" ")
            if (index > 0) {
                builder.append(authorizationApply.endTime!!.substring(0, index))
            } else {
                builder.append(authorizationApply.endTime)
            }
        }

        return builder.toString()
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, authorizationApplyBean: AuthorizationApplyBean) {
            val intent = Intent(activity, AuthorizationApplyDetailActivity::class.java)
            intent.putExtra("constant_data", authorizationApplyBean)
            intent.putExtra("constant_id", authorizationApplyBean.id)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(activity: Activity, authorizationApplyId: Long) {
            val intent = Intent(activity, AuthorizationApplyDetailActivity::class.java)
            intent.putExtra("constant_id", authorizationApplyId)
            activity.startActivity(intent)
        }
    }
}
