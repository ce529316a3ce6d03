/*
 * Edits the contact details of one agency's admin: name, mobile and position. The agency comes in
 * as an AgencyBean extra, and its id is used to build the ViewModel that loads the current
 * details. The LiveData observer then fills the three fields. Any edit sets a dirty flag, and
 * while that flag is set, leaving the screen asks for confirmation. Submitting validates the
 * input, asks for confirmation, sends an update request and finishes with RESULT_OK on success.
 * The loaded details and the dirty flag are kept in the saved state, so a recreated activity does
 * not reload them.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.AgencyDetailBean
import com.lorrirel.mall.databinding.ActivityAgencyAdminEditBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyEditRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.model.AgencyDetailViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.util.MobileUtils
import com.lorrirel.mall.util.TextUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import me.jessyan.autosize.internal.CancelAdapt

class AgencyAdminEditActivity : MvvmActivityBase<ActivityAgencyAdminEditBinding, AgencyDetailViewModel>(), View.OnClickListener, CancelAdapt {

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity, bean: AgencyBean) {
            val intent = Intent(activity, AgencyAdminEditActivity::class.java).apply {
                putExtra("constant_data", bean)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Last details loaded from the server; null means nothing has been loaded yet, which makes
     * onPostCreate request them.
     */
    private var agencyDetailBean: AgencyDetailBean? = null
    /**
     * Set by any change in the three fields and cleared after the fields are filled from the
     * server or after a successful save.
     */
    private var dataChanged = false

    private val agencyBean by lazy {
        // The !! throws if the extra is missing; it is first read while creating the ViewModel.
        intent.getParcelableExtra<AgencyBean>("constant_data")!!
    }

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // This also fires when updateAgencyView calls setText, which is why that method clears the
        // flag afterwards.
        override fun afterTextChanged(s: Editable) {
            dataChanged = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are restored before super.onCreate, so both values are already set when the base
        // class setup runs.
        savedInstanceState?.let {
            agencyDetailBean = it.getParcelable("state_data")
            dataChanged = it.getBoolean("state_state2", false)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only written once details exist, so a recreation before the first load leaves the field
        // null and triggers a fresh request.
        agencyDetailBean?.let { outState.putParcelable("state_data", it) }
        outState.putBoolean("state_state2", dataChanged)
    }

    override fun onInitListener(viewBinding: ActivityAgencyAdminEditBinding, viewModel: AgencyDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.back.setOnClickListener(this)

        viewBinding.nameText.addTextChangedListener(textWatcher)
        viewBinding.mobileText.addTextChangedListener(textWatcher)
        viewBinding.positionText.addTextChangedListener(textWatcher)
    }

    override fun onInitView(viewBinding: ActivityAgencyAdminEditBinding) {
        super.onInitView(viewBinding)
        // Fills the fields from restored details without waiting for the ViewModel.
        agencyDetailBean?.let { updateAgencyView(it) }
        TextUtils.setEditTextInhibitInputSpeChat(viewBinding.nameText, 10)
        TextUtils.setEditTextInhibitInputSpeChat(viewBinding.positionText, 10)
    }

    override fun onCreateViewModel(): AgencyDetailViewModel {
        // The factory receives the agency id, so the ViewModel knows which agency to load.
        return ViewModelProvider(this, NewPowerViewModelFactory.StringViewModelFactory(application, agencyBean.id)).get(AgencyDetailViewModel::class.java)
    }

    override fun onInitViewModel(viewBinding: ActivityAgencyAdminEditBinding, viewModel: AgencyDetailViewModel) {
        viewModel.getResponseData().observe(this, { result ->
            if (result.isSuccess) {
                // A successful result is assumed to carry data; a null payload would throw here.
                // Keeping the value lets it survive recreation through onSaveInstanceState.
                val value = result.data!!
                agencyDetailBean = value
                updateAgencyView(value)
            } else {
                ToastUtils.showToastNormal(application, result.msg)
            }
        })
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Skips the network call when details were restored from the saved state.
        if (agencyDetailBean == null) {
            viewModel.refreshData()
        }
    }

    override fun onBackPressed() {
        // Without edits, back behaves normally; otherwise it goes through the confirmation dialog.
        if (!dataChanged) {
            super.onBackPressed()
            return
        }
        showConfirmExit()
    }

    private fun showConfirmExit() {
        // The on-screen back button calls this directly, so the dirty check is repeated here.
        if (!dataChanged) {
            finish()
            return
        }
        // The first callback, continue editing, only dismisses the dialog; the second dismisses it
        // and closes the screen, discarding the edits.
        ConfirmDialog.showConfirm(this, getString(R.string.info_changed_exit_confirm), getString(R.string.info_changed_exit_reminder), getString(R.string.continue_edit), getString(R.string.exit), { it.dismiss() }) {
            it.dismiss()
            finish()
        }
    }

    private fun updateAgencyView(bean: AgencyDetailBean) {

        viewBinding.nameText.setText(bean.realName)
        viewBinding.mobileText.setText(bean.phone)
        viewBinding.positionText.setText(bean.position)


        // Cleared after the three setText calls, because each of them has just set the flag
        // through the text watcher.
        dataChanged = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> showConfirmExit()
            R.id.submit_button -> submitAgency()
        }
    }

    /**
     * Checks run in order: empty name, empty mobile, then mobile format. The first failure shows
     * its hint and stops. For example, a name of three spaces trims to "" and stops at the first
     * check. Position may be empty.
     */
    private fun submitAgency() {
        val name = viewBinding.nameText.text.toString().trim()
        val mobile = viewBinding.mobileText.text.toString().trim()
        val position = viewBinding.positionText.text.toString().trim()

        if (android.text.TextUtils.isEmpty(name)) {
            ToastUtils.showToastNormal(this, R.string.agency_admin_name_hint)
            return
        }
        if (android.text.TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastNormal(this, R.string.customer_mobile_hint)
            return
        }
        if (!MobileUtils.isChinaPhoneLegal(mobile)) {
            ToastUtils.showToastNormal(this, R.string.mobile_number_illegal)
            return
        }
        ConfirmDialog.showConfirm(this, getString(R.string.agency_admin_save_confirm)) {
            it.dismiss()
            saveSUserConfirm()
        }
    }

    private fun saveSUserConfirm() {
        // The fields are read again when the user confirms, not passed in from submitAgency.
        val name = viewBinding.nameText.text.toString().trim()
        val mobile = viewBinding.mobileText.text.toString().trim()
        val position = viewBinding.positionText.text.toString().trim()

        val requestBody = AgencyEditRequestBody().apply {
            agencyId = agencyBean.id
            realName = name
            phone = mobile
            this.position = position
        }

        showLoadingDialog(getString(R.string.agency_submitting))
        // The subscription is disposed when the activity is destroyed. After that the callback
        // below does not run.
        NetWorkManager.getAgencyService().updateAgencyAdmin(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(result: ResponseResult<*>) {
                    // The loading dialog is closed on both success and failure. On failure the
                    // screen stays open with the edits and the dirty flag unchanged.
                    dismissLoadingDialog()
                    if (!result.isSuccess) {
                        ToastUtils.showToastNormal(application, result.msg)
                        return
                    }
                    // Cleared before finishing so no exit confirmation can appear for data that
                    // has already been saved.
                    dataChanged = false
                    ToastUtils.showToastNormal(application, "保存成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    /**
     * Parcelable holder for five optional strings. The parcel constructor must read them in the
     * same order that writeToParcel writes them; reordering either side would shift values into
     * the wrong fields.
     */
    private class ProfileInfo() : Parcelable {
        var realName: String? = null
        var userMobile: String? = null
        var position: String? = null
        var pic: String? = null
        var tempPicUrl: String? = null

        constructor(parcel: Parcel) : this() {
            realName = parcel.readString()
            userMobile = parcel.readString()
            position = parcel.readString()
            pic = parcel.readString()
            tempPicUrl = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(realName)
            parcel.writeString(userMobile)
            parcel.writeString(position)
            parcel.writeString(pic)
            parcel.writeString(tempPicUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR because Android looks up a static field with that name to
         * rebuild Parcelable objects.
         */
        companion object CREATOR : Parcelable.Creator<ProfileInfo> {
            override fun createFromParcel(parcel: Parcel): ProfileInfo {
                return ProfileInfo(parcel)
            }

            override fun newArray(size: Int): Array<ProfileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
