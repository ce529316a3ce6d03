/*
 * Notification settings screen with three switches: overall, account, and trade/logistics. The
 * switches stay disabled until the view model's first response enables them and sets them from the
 * config, where 1 means on. Turning the overall switch on or off sets the other two to match.
 * After any change, all three states are sent together through updateMessageConfig on the io
 * scheduler. The result is handled on the main thread, and the subscription is disposed with the
 * lifecycle. On success the config is loaded again with refreshData(false).
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.bean.MessageConfigBean
import com.lorrirel.mall.databinding.ActivitySettingMessageBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.manage.model.MessageSettingViewModel
import com.lorrirel.mall.util.ToastUtils
import com.lorrirel.mall.view.RadioButtonView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MessageSettingActivity : MvvmActivityBase<ActivitySettingMessageBinding, MessageSettingViewModel>(),
    RadioButtonView.OnRadioButtonClickListenerEx {

    override fun onInitView(viewBinding: ActivitySettingMessageBinding) {
        super.onInitView(viewBinding)
        // 消息通知
        viewBinding.messageButton.setRadioButtonClickListener(this)
        viewBinding.messageAccountButton.setRadioButtonClickListener(this)
        viewBinding.messageTranButton.setRadioButtonClickListener(this)

        // 默认不可选, 直至请求成功
        viewBinding.messageButton.setEnabled(false)
        viewBinding.messageAccountButton.setEnabled(false)
        viewBinding.messageTranButton.setEnabled(false)
    }

    override fun onCreateViewModel(): MessageSettingViewModel {
        // Uses AndroidViewModelFactory, so the view model is tied to this activity and outlives
        // configuration changes.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[MessageSettingViewModel::class.java]
    }

    override fun onInitViewModel(viewBinding: ActivitySettingMessageBinding, viewModel: MessageSettingViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this) {
            if (it.isSuccess) {
                viewBinding.messageButton.setEnabled(true)
                viewBinding.messageAccountButton.setEnabled(true)
                viewBinding.messageTranButton.setEnabled(true)

                // Each flag is an Int, and only the value 1 counts as on; any other value leaves
                // the switch off.
                viewBinding.messageButton.isButtonChecked = it.data!!.overallEnabled == 1
                viewBinding.messageAccountButton.isButtonChecked = it.data!!.accountEnabled == 1
                viewBinding.messageTranButton.isButtonChecked = it.data!!.tradeLogisticsEnabled == 1
            } else {
                // On failure the switches stay disabled if this was the first load.
                ToastUtils.showToast(application, it.msg)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        viewModel.refreshData()
    }

    override fun onRadioButtonBeforeCheck(view: RadioButtonView, checked: Boolean): Boolean {
        // Only the overall switch changes the others; returning true always lets the change go
        // ahead.
        if (viewBinding.messageButton == view) {
            viewBinding.messageAccountButton.isButtonChecked = checked
            viewBinding.messageTranButton.isButtonChecked = checked
        }
        return true
    }

    override fun onRadioButtonChecked(view: RadioButtonView, checked: Boolean) {
        // The request carries the full current state, not just the switch that changed; for
        // example, turning the overall switch off sends 0, 0, 0 because the other two were already
        // set in onRadioButtonBeforeCheck.
        val config = MessageConfigBean()
        config.overallEnabled = if (viewBinding.messageButton.isButtonChecked) 1 else 0
        config.accountEnabled = if (viewBinding.messageAccountButton.isButtonChecked) 1 else 0
        config.tradeLogisticsEnabled = if (viewBinding.messageTranButton.isButtonChecked) 1 else 0
        NetWorkManager.getCommonService()
            .updateMessageConfig(config)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : SimpleDataResponseObserver(application) {

                // A failed update only shows a message; the switches keep the state the user
                // chose.
                override fun onResponseResult(t: ResponseResult<*>) {
                    if (!t.isSuccess) {
                        ToastUtils.showToast(application, t.msg)
                        return
                    }
                    // 重新请求
                    viewModel.refreshData(false)
                }

            })
    }

    companion object {

        /**
         * Lets Java callers use this as a static method on MessageSettingActivity.
         */
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, MessageSettingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
