/*
 * Runs copy and delete actions on a programme behind a confirmation dialog and reports back to its
 * owner through OnProgrammeHelperCallBack. On confirm, each action closes the confirm dialog and
 * starts a network request with a shared loading dialog shown. Requests run on the IO scheduler
 * and deliver on the main thread. AutoDispose ties them to the given LifecycleOwner, and disposal
 * also hides the loading dialog. A failed result shows its message as a toast. A successful copy
 * asks the owner to reload its list and opens the returned programme with modifyMode true, while a
 * successful delete reports the removed item.
 */
package com.lorrirel.mall.ui.programme

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProgrammeBean
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AuthorizationProgrammeRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.dialog.LoadingDialog
import com.lorrirel.mall.util.ToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 描述 : 方案实现类
 */
class ProgrammeHelper(private val programmeHelperCallBack: OnProgrammeHelperCallBack) {

    /**
     * Shared by both request flows; it is created on first show and set back to null on every
     * dismiss.
     */
    private var dialog: LoadingDialog? = null

    //查看方案详情
    fun showProgrammeDetail(activity: Activity, programmeId: Long, modifyMode: Boolean = false) {
        ProgrammeActivity.startActivity(activity, programmeId, modifyMode)
    }

    //复制方案
    fun copyProgramme(activity: Activity, lifecycleOwner: LifecycleOwner, programmeId: Long) {
        val message = activity.getString(R.string.programme_copy_confirm)
        ConfirmDialog.showConfirm(activity, message) {
            // The confirm dialog is closed before the loading dialog appears.
            it.dismiss()
            startCopyProgramme(activity, lifecycleOwner, programmeId)
        }
    }

    private fun startCopyProgramme(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        programmeId: Long
    ) {
        val message = activity.getString(R.string.handling)
        showLoadingDialog(activity, message)
        val requestBody = AuthorizationProgrammeRequestBody()
        requestBody.programmeId = programmeId
        // doOnDispose covers the lifecycle ending before a reply: AutoDispose disposes the stream,
        // and the loading dialog is still closed.
        NetWorkManager.getProgrammeService()
            .copyProgramme(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { dismissLoadingDialog() }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe(object : DataResponseObserver<Long>(activity.application) {
                override fun onResponseResult(responseResult: ResponseResult<Long>) {
                    dismissLoadingDialog()
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }
                    // The list is reloaded before the new programme is opened.
                    programmeHelperCallBack.onLoadProgrammeList()
                    ToastUtils.showToast(application, R.string.programme_opy_success)
                    // The returned value is used as the programme id to open, in modify mode.
                    showProgrammeDetail(activity, responseResult.data.toLong(), true)
                }
            })
    }

    //删除方案
    fun deleteProgramme(activity: Activity, lifecycleOwner: LifecycleOwner, programme: ProgrammeBean) {
        val message = activity.getString(R.string.programme_delete_confirm)
        ConfirmDialog.showConfirm(activity,message) {
            it.dismiss()
            startDeleteProgramme(activity, lifecycleOwner, programme)
        }
    }

    private fun startDeleteProgramme(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        programme: ProgrammeBean
    ) {
        val message = activity.getString(R.string.handling)
        showLoadingDialog(activity, message)
        val requestBody = AuthorizationProgrammeRequestBody()
        requestBody.programmeId = programme.id
        NetWorkManager.getProgrammeService()
            .deleteProgramme(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { dismissLoadingDialog() }
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
            .subscribe(object : SimpleDataResponseObserver(activity.application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }
                    // Only the removed item is reported; no list reload is requested here.
                    programmeHelperCallBack.onProgrammeItemRemoved(programme)
                }
            })
    }

    private fun showLoadingDialog(activity: Activity, message: String) {
        // Errors from showing the dialog are printed and swallowed, so the request that follows
        // still starts.
        try {
            if (dialog == null) {
                dialog = LoadingDialog.showLoadingDialog(activity, message)
            } else {
                // Reuses the existing dialog, replacing its text.
                dialog!!.text = message
                dialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissLoadingDialog() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
        // Cleared even when the dialog was not showing, so the next showLoadingDialog builds a new
        // one.
        dialog = null
    }

    /**
     * Implemented by the owner; its methods are called from the main-thread observer only after
     * the loading dialog has been closed.
     */
    interface OnProgrammeHelperCallBack {

        //方案刷新列表
        fun onLoadProgrammeList()

        //移除列表某个item
        fun onProgrammeItemRemoved(programme: ProgrammeBean)
    }
}
