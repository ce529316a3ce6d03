/*
 * Displays the authorization code that the view model fetches for a bar code passed in by the
 * launching screen. The bar code travels in an intent extra: onCreate checks that it is present,
 * and it is read again when the view model is initialised. That step calls applyAuthCode and
 * renders the observed response, showing the code on success and a toast otherwise.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivityBarCodeResultBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.manage.model.BarCodeResultViewModel
import com.lorrirel.mall.util.ToastUtils

class BarCodeResultActivity : MvvmActivityBase<ActivityBarCodeResultBinding, BarCodeResultViewModel>() {
    companion object {
        fun startActivity(activity: Activity, barCode: String) {
            val intent = Intent(activity, BarCodeResultActivity::class.java)
            intent.putExtra("constant_data", barCode)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast when the activity is started without a bar code
        intent.getStringExtra("constant_data")!!
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onCreateViewModel(): BarCodeResultViewModel {
        // Scoped to the application rather than the activity, so every instance of this screen
        // shares one view model and its last response.
        return ViewModelProvider(application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(application)).get(
            BarCodeResultViewModel::class.java)
    }

    override fun onInitViewModel(viewBinding: ActivityBarCodeResultBinding, viewModel: BarCodeResultViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        // A LiveData observer receives the latest held value when it attaches, so a new screen may
        // first render the previous bar code's result.
        viewModel.responseData.observe(this) {
            if (it.isSuccess && it.data != null) {
                viewBinding.resultText.text = it.data.authCode
            }
            else {
                // A null or empty server message falls back to the generic request error string.
                ToastUtils.showToast(
                    application, it.msg.takeUnless { msg -> msg.isNullOrEmpty() }
                                                 ?: getString(R.string.error_data_request))
            }
        }

        val barCode: String = intent.getStringExtra("constant_data")!!
        viewModel.applyAuthCode(barCode)
    }
}
