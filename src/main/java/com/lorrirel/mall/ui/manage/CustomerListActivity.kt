/*
 * Lists customers on top of ManagePickupListActivity, serving both as a management screen and as a
 * picker that returns one customer. startActivity opens it for management with no result, and
 * starPickupActivity opens it for a result, optionally passing a client id. Item callbacks from
 * CustomerListAdapter drive three paths: picking returns the customer and closes, closing asks for
 * confirmation and then deletes on the server, and editing opens CustomerEditActivity. A
 * successful edit result is written back into the matching list item.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.CustomerBean
import com.lorrirel.mall.databinding.ActivityRecyclerListAppendBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.CustomerRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.adapter.CustomerListAdapter
import com.lorrirel.mall.ui.manage.adapter.ManagePickupListAdapter
import com.lorrirel.mall.ui.manage.model.CustomerViewModel
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CustomerListActivity : ManagePickupListActivity<CustomerBean>(),
    CustomerListAdapter.OnCustomerUpdateCallbackListener, View.OnClickListener {

    /**
     * Stays 0 when the intent has no "constant_id", as with startActivity or a null id passed to
     * starPickupActivity.
     */
    private var clientId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the value is in place for any base-class setup that calls
        // onCreateAdapter.
        clientId = intent.getLongExtra("constant_id", 0)
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: ActivityRecyclerListAppendBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleText.setText(R.string.customer_management)
        viewBinding.addText.setText(R.string.customer_add)
    }

    override fun onCreateAdapter(type: Int): ManagePickupListAdapter<CustomerBean> {
        // The list type and the received clientId are passed on as they are.
        return CustomerListAdapter(this, this, type, clientId)
    }

    override fun onCreateViewModel(): CustomerViewModel {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        )[CustomerViewModel::class.java]
    }

    override fun onStartAppendActivity(requestCode: Int) {
        // A null bean opens the editor in add mode, whose result carries no customer data.
        CustomerEditActivity.startActivity(this, null, requestCode)
    }

    /**
     * The chosen customer goes back to the caller with RESULT_OK under the same "constant_data"
     * key the editor uses.
     */
    override fun onCustomerItemSelected(customerBean: CustomerBean) {
        val intent = Intent()
        intent.putExtra("constant_data", customerBean)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only edit results with a data intent are handled here; an add result has no data intent,
        // so this branch skips it.
        if (ManagerConstants.REQUEST_CODE_EDIT == requestCode && RESULT_OK == resultCode && data != null) {
            val bean = data.getParcelableExtra<CustomerBean>("constant_data")
            if (bean != null) {
                updateAdapterFromItem(bean)
            }
        }
    }

    override fun onCustomerItemClick(view: View, customerBean: CustomerBean) {
        when (view.id) {
            R.id.close_layout -> {
                ConfirmDialog.showConfirm(
                    this, getString(R.string.customer_remove_confirm)
                ) { dialog ->
                    dialog.dismiss()
                    // The delete request is sent only after the user confirms, and the dialog is
                    // dismissed first.
                    deleteCustomer(customerBean)
                }
            }
            R.id.edit_layout -> {
                CustomerEditActivity.startActivity(this, customerBean, ManagerConstants.REQUEST_CODE_EDIT)
            }
        }
    }

    private fun deleteCustomer(customerBean: CustomerBean) {
        val requestBody = CustomerRequestBody()
        requestBody.clientId = customerBean.id
        // The request uses the same threading and lifecycle-bound disposal as the editor's save.
        NetWorkManager.getManageService().deleteClient(requestBody).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(
                object : SimpleDataResponseObserver(application) {
                    override fun onResponseResult(responseResult: ResponseResult<*>) {
                        if (responseResult.isSuccess) {
                            // The item is removed locally only after the server reports success;
                            // on failure the list stays as it was and the message is shown.
                            removeAdapterItem(customerBean)
                        } else {
                            ToastUtils.showToast(application, responseResult.msg)
                        }
                    }
                })
    }

    companion object {
        // Type 0 opens the management list
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, CustomerListActivity::class.java)
            intent.putExtra("constant_type", ManagerConstants.TYPE_EDIT)
            activity.startActivity(intent)
        }

        // Type 1 opens the list for picking a customer
        fun starPickupActivity(activity: Activity, clientId: Long?, requestCode: Int) {
            val intent = Intent(activity, CustomerListActivity::class.java)
            intent.putExtra("constant_type", ManagerConstants.TYPE_PICKUP)
            if (clientId != null) {
                // Without a client id the extra is left out, so onCreate falls back to 0.
                intent.putExtra("constant_id", clientId.toLong())
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
