/*
 * Shows the contact phone, email and company address loaded by ContactUsViewModel. Tapping the
 * phone or email row opens the dialer or a mail app. Loading is requested once the observer is
 * attached, and a failed load shows its message as a toast. Clicks read the view model's
 * entityData rather than the text views, so they do nothing until the data has arrived.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.view.View

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ContactUsBean
import com.lorrirel.mall.databinding.ActivitySettingContactUsBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.manage.model.ContactUsViewModel
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.ToastUtils

class ContactUsActivity : MvvmActivityBase<ActivitySettingContactUsBinding, ContactUsViewModel>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ContactUsActivity::class.java))
        }
    }

    override fun onInitViewModel(viewBinding: ActivitySettingContactUsBinding, viewModel: ContactUsViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this) { responseResult ->
            if (responseResult.isSuccess) {
                // A successful result is assumed to carry data; the !! throws if it is null.
                val responseData = responseResult.data!!
                updateView(responseData)
            } else {
                ToastUtils.showToast(application, responseResult.msg)
            }
        }
        // Loading is requested only after the observer is attached, in the same setup step.
        viewModel.refreshData()
    }

    private fun updateView(contactUseBean: ContactUsBean) {
        viewBinding.mobileText.text = contactUseBean.contactPhone
        viewBinding.emailText.text = contactUseBean.contactMail
        viewBinding.addressText.text = contactUseBean.companyAddress
    }

    override fun onInitView(viewBinding: ActivitySettingContactUsBinding) {
        super.onInitView(viewBinding)
        viewBinding.mobileLayout.setOnClickListener(this)
        viewBinding.emailLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Taps made before the data has loaded are ignored.
        if (viewModel.entityData == null) {
            return
        }
        // 根据点击事件，新起界面
        when (v.id) {
            R.id.email_layout -> {
                viewModel.entityData?.contactMail?.let {
                    // An empty address or number launches nothing, and neither does a missing one.
                    if (it.isNotEmpty()) {
                        ContextUtils.startMail(this, it)
                    }
                }
            }
            R.id.mobile_layout -> {
                viewModel.entityData?.contactPhone?.let {
                    if (it.isNotEmpty()) {
                        ContextUtils.startDial(this, it)
                    }
                }
            }
        }
    }
}
