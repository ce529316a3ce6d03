/*
 * Shows the staff list on the shared manage-list screen and lets the user pick, edit, delete or
 * switch on and off each staff row. A staff item may arrive under "constant_data". It is read
 * before super.onCreate, so it is already set for any setup the base class does there, and its id
 * (or 0L when absent) goes to the adapter. Edits go through StaffEditActivity and come back
 * through onActivityResult to refresh one row. Delete and switching on or off first ask for
 * confirmation, then call the manage service off the main thread, and change the adapter only
 * after the server reports success.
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
import com.lorrirel.mall.bean.StaffBean
import com.lorrirel.mall.databinding.ActivityRecyclerListAppendBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.StaffRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.adapter.ManagePickupListAdapter
import com.lorrirel.mall.ui.manage.adapter.StaffListAdapter
import com.lorrirel.mall.ui.manage.model.StaffViewModel
import com.lorrirel.mall.util.ToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class StaffListActivity : ManagePickupListActivity<StaffBean>(),
    StaffListAdapter.OnStaffUpdateCallbackListener, View.OnClickListener {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, StaffListActivity::class.java)
            // Only "constant_type" is set here, so staffBean stays null for this launch and the
            // adapter receives 0L.
            intent.putExtra("constant_type", ManagerConstants.TYPE_EDIT
            )
            activity.startActivity(intent)
        }
    }
    /**
     * Staff item handed in by the launching screen; null when none was passed.
     */
    private var staffBean: StaffBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the field is filled before the base class runs its own
        // creation steps.
        staffBean = intent.getParcelableExtra("constant_data")
        super.onCreate(savedInstanceState)
    }

    override fun onInitView(viewBinding: ActivityRecyclerListAppendBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleText.setText(R.string.employee_management)
        viewBinding.addText.setText(R.string.staff_add)
    }
    override fun onCreateAdapter(type: Int): ManagePickupListAdapter<StaffBean> {
        // The activity is passed twice, once as itself and once as the callback listener for row
        // actions.
        return StaffListAdapter(this, this, type, staffBean?.id ?: 0L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful edit results are handled here; any other result only reaches super.
        if (requestCode == ManagerConstants.REQUEST_CODE_EDIT
            && resultCode == Activity.RESULT_OK) {
            // A result without a "constant_data" item is ignored.
            data?.getParcelableExtra<StaffBean>("constant_data")
                ?.let {
                    updateAdapterFromItem(it)
                }
        }
    }
    override fun onCreateViewModel(): StaffViewModel {
        // ViewModelProvider keeps the same StaffViewModel for this activity across configuration
        // changes instead of building a new one each time.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(StaffViewModel::class.java)
    }

    override fun onStartAppendActivity(requestCode: Int) {
        // A null staff item opens the editor for a new entry; the request code comes from the base
        // class.
        StaffEditActivity.startActivity(this, null, requestCode)
    }

    override fun onStaffItemSelected(staffBean: StaffBean) {
        // Hands the chosen staff back to the caller under the same "constant_data" key that this
        // screen reads on start.
        val intent = Intent()
        intent.putExtra("constant_data", staffBean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onStaffItemClick(view: View, staffBean: StaffBean) {
        when(view.id) {
            R.id.edit_button -> {
                StaffEditActivity.startActivity(this, staffBean,
                    ManagerConstants.REQUEST_CODE_EDIT
                )
            }
            R.id.delete_button -> {
                ConfirmDialog.showConfirm(this, getString(R.string.staff_remove_confirm)) {
                    it.dismiss()
                    deleteStaff(staffBean)
                }
            }
            R.id.enable_button -> {
                ConfirmDialog.showConfirm(
                    this,
                    getString(if (staffBean.status == 1)
                        R.string.staff_off_confirm
                    else
                        R.string.staff_on_confirm)
                ) {
                    it.dismiss()
                    enableStaff(staffBean)
                }
            }
        }
    }

    private fun deleteStaff(staffBean: StaffBean) {
        val body = StaffRequestBody()
        // Only userId is sent to identify the staff member to delete.
        body.userId = staffBean.userId
        NetWorkManager.getManageService()
            .deleteStaff(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object: SimpleDataResponseObserver(this.application){
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    if (!responseResult.isSuccess) {
                        // On failure the server message is shown and the list is left unchanged.
                        ToastUtils.showToast(application, responseResult.msg)
                    } else {
                        removeAdapterItem(staffBean)
                    }
                }
            })
    }


    private fun enableStaff(staffBean: StaffBean) {
        val body = StaffRequestBody()
        body.userId = staffBean.userId
        // Toggles the status: 1 becomes 0, and any other value (for example 0 or 2) becomes 1.
        body.status = if (staffBean.status == 1) 0 else 1
        NetWorkManager.getManageService()
            .enableStaff(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object: SimpleDataResponseObserver(this.application){
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                    } else {
                        // body.status was set above, so !! cannot fail. The local item is changed
                        // only after success, so a failed call leaves the row as it was.
                        staffBean.status = body.status!!
                        updateAdapterFromItem(staffBean)
                    }
                }
            })
    }

}
