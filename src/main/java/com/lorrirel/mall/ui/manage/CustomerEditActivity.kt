/*
 * Provides the screen for adding a new customer or editing an existing one, returning the outcome
 * to the screen that opened it. The customer comes from the launch intent or from saved state and
 * is kept in one field that the form, title, detail loading and save flow all read. For an
 * existing customer (id above 0) the view model fetches fresh details, and each successful
 * response replaces the field and refills the form. Submitting checks the inputs, sends an update
 * or add request, and on success sets RESULT_OK and closes.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.CustomerBean
import com.lorrirel.mall.databinding.ActivityCustomerEditBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.CustomerRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.manage.model.CustomerDetailViewModel
import com.lorrirel.mall.util.MobileUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CustomerEditActivity : MvvmActivityBase<ActivityCustomerEditBinding, CustomerDetailViewModel>(),
    View.OnClickListener {

    /**
     * Always assigned in onCreate; a bean whose id is not above 0 is treated as a new customer
     * everywhere below.
     */
    private lateinit var customerBean: CustomerBean

    /**
     * The field is assigned before super.onCreate because the init hooks and onPostCreate read it,
     * and reading an unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // With no "constant_data" extra, which is what startActivity does for a null bean, a
            // fresh bean is used and the screen runs in add mode.
            customerBean = intent.getParcelableExtra<CustomerBean>("constant_data") ?: CustomerBean()
        } else {
            // The non-null assertion relies on onSaveInstanceState always writing "state_data".
            customerBean = savedInstanceState.getParcelable<CustomerBean>("state_data")!!
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("state_data", customerBean)
    }

    override fun onInitView(viewBinding: ActivityCustomerEditBinding) {
        super.onInitView(viewBinding)
        updateCustomerDetail(customerBean)
        if (customerBean.id > 0) {
            viewBinding.titleBar.setTitleText(getString(R.string.customer_edit))
        } else {
            viewBinding.titleBar.setTitleText(getString(R.string.customer_add))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onInitListener(viewBinding: ActivityCustomerEditBinding, viewModel: CustomerDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.submitButton.setOnClickListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (customerBean.id > 0) {
            // Add mode skips the fetch, so the form stays as the intent bean filled it.
            viewModel.loadCustomerDetail(customerBean.id)
        }
    }

    override fun onInitViewModel(viewBinding: ActivityCustomerEditBinding, viewModel: CustomerDetailViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.getResponseData().observe(this) { responseResult: ResponseResult<CustomerBean> ->
            if (responseResult.isSuccess) {
                // A successful response with null data leaves both the field and the form as they
                // were.
                if (responseResult.data != null) {
                    // Replacing the field means a later save and the saved state use the server's
                    // copy.
                    customerBean = responseResult.data
                    updateCustomerDetail(responseResult.data)
                }
            } else {
                ToastUtils.showToast(application, responseResult.msg)
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.submit_button) {
            saveCustomer()
        }
    }

    private fun updateCustomerDetail(customerBean: CustomerBean) {
        viewBinding.mobileText.setText(customerBean.mobile)
        viewBinding.nameText.setText(customerBean.name)
        viewBinding.remarkText.setText(customerBean.note)
    }

    private fun saveCustomer() {
        // The checks run in the order name, mobile present, mobile format, and the first failure
        // shows its hint and sends nothing. For example, a name of only spaces trims to "" and
        // stops at the first check.
        val viewBinding: ActivityCustomerEditBinding = this.viewBinding
        val mobile: String = viewBinding.mobileText.text.toString().trim()
        val name: String = viewBinding.nameText.text.toString().trim()
        val remark: String = viewBinding.remarkText.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, R.string.address_name_hint)
            return
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, R.string.customer_mobile_hint)
            return
        }
        if (!MobileUtils.isChinaPhoneLegal(mobile)) {
            ToastUtils.showToast(this, R.string.mobile_number_illegal)
            return
        }
        val requestBody = CustomerRequestBody()
        // The current id is sent in both modes, so in add mode it carries the non-positive id.
        requestBody.clientId = customerBean.id
        requestBody.realName = name
        requestBody.mobile = mobile
        requestBody.note = remark
        // An existing customer (id > 0) is updated, otherwise a new one is added
        val customerProxy = (if (customerBean.id > 0) NetWorkManager.getManageService().updateClient(requestBody) else NetWorkManager.getManageService().addClient(requestBody)).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))

        // AutoDispose ends the subscription at the lifecycle event that matches the state at
        // subscribe time (pause for a click while resumed), so a late response is dropped rather
        // than delivered to a paused or finished screen.
        customerProxy.subscribe(object : SimpleDataResponseObserver(application) {
            override fun onResponseResult(responseResult: ResponseResult<*>) {
                if (responseResult.isSuccess) {
                    if (customerBean.id > 0) {
                        // The sent values are copied into the bean so that the caller gets the
                        // edited customer back under "constant_data" without reloading it.
                        customerBean.name = requestBody.realName
                        customerBean.mobile = requestBody.mobile
                        customerBean.note = requestBody.note
                        val intent = Intent()
                        intent.putExtra("constant_data", customerBean)
                        setResult(RESULT_OK, intent)
                    } else {
                        // The add path returns RESULT_OK with no data intent.
                        setResult(RESULT_OK)
                    }
                    finish()
                } else {
                    ToastUtils.showToast(application, responseResult.msg)
                }
            }
        })
    }

    companion object {
        private const val REQUEST_CODE_AREA = 10001
        @JvmStatic
        fun startActivity(activity: Activity, customerBean: CustomerBean?, requestCode: Int) {
            val intent = Intent(activity, CustomerEditActivity::class.java)
            if (customerBean != null) {
                intent.putExtra("constant_data", customerBean)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
