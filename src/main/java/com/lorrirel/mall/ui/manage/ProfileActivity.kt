/*
 * Profile editing screen that shows the user's name, mobile number, position and avatar, and saves
 * edits to the user service. The UserViewModel's userInfoData fills the profileInfo field the
 * first time data arrives; after that, profileInfo holds the edits in progress and is saved across
 * recreation. Avatar changes go through a storage permission check, a single-image picker, then
 * ImageCropActivity, whose result sets the upload path and display URL in profileInfo. Submitting
 * validates the fields, asks for confirmation, sends the request, and either refreshes the data
 * or, if the mobile number changed, updates the stored login user and starts LogoutActivity.
 */
package com.lorrirel.mall.ui.manage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.dalraria.MXStarter
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.RemoteFileBean
import com.lorrirel.mall.bean.UserInfo
import com.lorrirel.mall.config.Configuration
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.databinding.ActivitySettingProfileBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.UserRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.ImageCropActivity
import com.lorrirel.mall.ui.LogoutActivity
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.MobileUtils
import com.lorrirel.mall.util.PermissionUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import me.jessyan.autosize.internal.CancelAdapt
import pub.devrel.easypermissions.EasyPermissions

//资料设置
class ProfileActivity : MvvmActivityBase<ActivitySettingProfileBinding, UserViewModel>(),
    View.OnClickListener, CancelAdapt, EasyPermissions.PermissionCallbacks {
    /**
     * The two request codes are distinct values, so onActivityResult and the EasyPermissions
     * callbacks can tell the crop result apart from the permission request.
     */
    companion object {
        private const val REQUEST_CODE_PERMISSION = 10188
        private const val REQUEST_CODE_AVATAR = 10002

        @JvmStatic
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, ProfileActivity::class.java)
            activity.startActivity(intent)
        }
    }

    //UI数据
    private class ProfileInfo() : Parcelable {
        /**
         * Parcelable copy of the screen's data, so edits and a newly cropped avatar survive
         * recreation under the "state_data" key.
         */
        var realName: String? = null
        var userMobile: String? = null
        var position: String? = null
        /**
         * pic is the path sent back to the server in UserRequestBody.
         */
        var pic: String? = null //提交的图像路径
        /**
         * tempPicUrl is set only after a crop and holds resourcesUrl plus filePath, so
         * updateUserView can show the new image before it is saved.
         */
        var tempPicUrl: String? =
            null //界面显示的图像完整URL地址

        /**
         * The fields are read in the same order writeToParcel writes them; changing one order
         * without the other mixes up the fields.
         */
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
         * Named CREATOR so Android can rebuild ProfileInfo when getParcelable reads the bundle.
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

    //数据模型
    private var profileInfo: ProfileInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // profileInfo is restored before super.onCreate runs. A non-null value then blocks
        // onInitViewModel from replacing the restored edits with server data.
        if (savedInstanceState != null) {
            profileInfo = savedInstanceState.getParcelable("state_data")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Current text is copied into profileInfo first, so typed but unsaved values are kept.
        // Nothing is saved before user data has loaded.
        if (profileInfo != null) {
            profileInfo?.let {
                it.userMobile = viewBinding.mobileText.text.toString().trim()
                it.position = viewBinding.positionText.text.toString().trim()
                it.realName = viewBinding.nameText.text.toString().trim()
                // Uses the same "state_data" key that onCreate reads.
                outState.putParcelable("state_data", profileInfo)
            }
        }
    }

    override fun onInitListener(viewBinding: ActivitySettingProfileBinding, viewModel: UserViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.avatarLayout.setOnClickListener(this)
        viewBinding.back.setOnClickListener(this)
    }

    override fun onInitView(viewBinding: ActivitySettingProfileBinding) {
        super.onInitView(viewBinding)
        // Only a restored profileInfo exists here; a fresh start waits for the userInfoData
        // observer.
        if (profileInfo != null) {
            updateUserView(profileInfo!!)
        }
    }

    override fun onCreateViewModel(): UserViewModel {
        // The application is the ViewModelStoreOwner, so this UserViewModel is kept at application
        // scope and outlives this activity.
        return ViewModelProvider(this.application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(application))[UserViewModel::class.java]
    }

    //初始化ViewModel
    override fun onInitViewModel(viewBinding: ActivitySettingProfileBinding,
        viewModel: UserViewModel) {
        // The first non-null user builds profileInfo, without tempPicUrl, so the avatar comes from
        // pic. Later emissions only redraw the current profileInfo until saveSUserConfirm resets
        // it to null.
        viewModel.userInfoData.observe(this, Observer<UserInfo?> { userInfo: UserInfo? ->
            if (profileInfo == null && userInfo != null) {
                val profileInfo = ProfileInfo()
                profileInfo.realName = userInfo.realName
                profileInfo.userMobile = userInfo.userMobile
                profileInfo.position = userInfo.position
                profileInfo.pic = userInfo.pic
                this.profileInfo = profileInfo
            }
            updateUserView(this.profileInfo!!)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_AVATAR) {
            if (resultCode == RESULT_OK) {
                // Without profileInfo there is nowhere to store the new avatar, so the result is
                // ignored.
                if (data != null && profileInfo != null) {
                    // The crop screen returns a RemoteFileBean under "constant_data". For example,
                    // a resourcesUrl ending in a slash plus filePath "avatar/1.png" gives the
                    // display URL; the two are joined with no separator added.
                    val remoteFileBean =
                        data.getParcelableExtra<RemoteFileBean>("constant_data")
                    //提交的图片路径
                    profileInfo!!.pic = remoteFileBean!!.filePath
                    //显示的图片路径
                    profileInfo!!.tempPicUrl = remoteFileBean.resourcesUrl + remoteFileBean.filePath
                    GlideUtils.loadImage(this,
                        profileInfo!!.tempPicUrl,
                        viewBinding.avatarImage,
                        R.drawable.img_profile)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        // Forwards the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            // Only WRITE_EXTERNAL_STORAGE is requested, so one granted permission means the picker
            // can open.
            REQUEST_CODE_PERMISSION -> if (perms.size == 1) {
                startPickupImage()
            }
            else -> {}
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // On denial, the dialog's confirm button opens the permission settings through
                // PermissionUtils.gotoPermission.
                ConfirmDialog.showConfirm(this,
                    getString(R.string.request_permissions_reject),
                    getString(R.string.to_setup)) { dialog ->
                    dialog.dismiss()
                    PermissionUtils.gotoPermission(this)
                }
            }
            else -> {}
        }
    }

    //更新用户界面
    private fun updateUserView(profileInfo: ProfileInfo) {
        viewBinding.nameText.setText(profileInfo.realName)
        viewBinding.mobileText.setText(profileInfo.userMobile)
        viewBinding.positionText.setText(profileInfo.position)
        // A freshly cropped image (tempPicUrl) takes priority over the stored pic path. Both fall
        // back to img_profile.
        if (profileInfo.tempPicUrl.isNullOrEmpty()) {
            GlideUtils.loadImage(this,
                profileInfo.pic,
                viewBinding.avatarImage,
                R.drawable.img_profile)
        } else {
            GlideUtils.loadImage(this,
                profileInfo.tempPicUrl,
                viewBinding.avatarImage,
                R.drawable.img_profile)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit_button -> {
                submitUser()
            }
            R.id.avatar_layout -> {
                pickupImage()
            }
            R.id.back -> {
                finish()
            }
        }
    }

    /**
     * Checks run in order: name, empty mobile, mobile format. The first failure shows a toast and
     * stops; position may stay empty.
     */
    private fun submitUser() {
        val realName = viewBinding.nameText.text.toString().trim()
        val mobileNumber = viewBinding.mobileText.text.toString().trim()
        val position = viewBinding.positionText.text.toString().trim()
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToastNormal(this, R.string.staff_name_hint)
            return
        }
        if (TextUtils.isEmpty(mobileNumber)) {
            ToastUtils.showToastNormal(this, R.string.customer_mobile_hint)
            return
        }
        if (!MobileUtils.isChinaPhoneLegal(mobileNumber)) {
            ToastUtils.showToastNormal(this, R.string.mobile_number_illegal)
            return
        }
        val loginedUserInfo = LoginUserManager.getLoginedUserInfo()
        //对话提示
        var confirmText = getString(R.string.user_save_confirm)
        // The confirm text changes when the entered number differs from the logged-in user's
        // mobileNumber, because saving then leads to LogoutActivity.
        if (loginedUserInfo != null && mobileNumber != loginedUserInfo.mobileNumber) {
            //当前登录用户修改了自己手机号，修改后需要重新登录
            confirmText = getString(R.string.user_save_confirm_change_mobile)
        }
        // saveSUserConfirm reads the fields again instead of taking these values, so edits made
        // while the dialog is open are the ones sent.
        ConfirmDialog.showConfirm(this, confirmText) { dialog ->
            dialog.dismiss()
            saveSUserConfirm()
        }
    }

    private fun pickupImage() {
        // Avatar picking waits for loaded data, since the crop result is written into profileInfo.
        if (profileInfo == null) {
            return
        }
        // With the permission already held, the picker opens at once; otherwise an explanation
        // dialog comes before the system request.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //有SD卡访问权限
            startPickupImage()
        } else {
            //请求权限
            ConfirmDialog.showConfirm(this,
                getString(R.string.request_permissions_storage_info)) { dialog ->
                dialog.dismiss()
                EasyPermissions.requestPermissions(this,
                    getString(R.string.request_permissions_storage),
                    REQUEST_CODE_PERMISSION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun startPickupImage() {
        // The picker allows one image and no camera. The resultCode is not checked; only the
        // returned path list is used.
        MXStarter.start(this, MXPickerBuilder().setMaxSize(1).setCameraEnable(false)
            .createIntent(this)
        ) { resultCode: Int, data: Intent? ->
            val pickerResult = MXPickerBuilder.getPickerResult(data)
            // An empty list does nothing. Otherwise the first path becomes a file Uri and is
            // cropped, and the result comes back through onActivityResult with
            // REQUEST_CODE_AVATAR.
            if (pickerResult.isNotEmpty()) {
                val sourceUri = Uri.fromFile(File(pickerResult[0]))
                ImageCropActivity.startActivity(this, sourceUri, REQUEST_CODE_AVATAR)
            }
        }
    }

    private fun saveSUserConfirm() {
        val realName = viewBinding.nameText.text.toString().trim()
        val mobileNumber = viewBinding.mobileText.text.toString().trim()
        val position = viewBinding.positionText.text.toString().trim()
        // The method returns with no message if profileInfo is null. The avatar comes from
        // profileInfo, not from the view.
        val pic = (profileInfo ?: return).pic
        val requestBody = UserRequestBody(realName, mobileNumber, pic, position)
        // The request runs on the IO scheduler, is handled on the main thread, and is disposed
        // with this activity's lifecycle, so the callback does not run on a finished screen.
        val single = NetWorkManager.getUserService()
            .updateUserInfo(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this)))
        single.subscribe(object : SimpleDataResponseObserver(application) {
            override fun onResponseResult(responseResult: ResponseResult<*>) {
                // A failed response shows the server's msg and leaves profileInfo and the fields
                // as they are.
                if (!responseResult.isSuccess) {
                    ToastUtils.showToastNormal(application, responseResult.msg)
                    return
                }
                // Clearing profileInfo lets the next userInfoData emission rebuild it from server
                // data. tempPicUrl is dropped, and the saved pic path is used for display.
                profileInfo = null //重新初始化界面显示内容
                viewModel.refreshData()
                val loginedUserInfo = LoginUserManager.getLoginedUserInfo()
                // Compares with the mobileNumber from getLoginedUserInfo, as submitUser does, to
                // decide between logout and a success toast.
                if (loginedUserInfo != null && mobileNumber != loginedUserInfo.mobileNumber) {
                    //当前登录用户修改了自己手机号，修改后需要重新登录
                    val loginUser = Configuration.get().lastLoginUser
                    if (loginUser != null) {
                        // Writes the new number into the stored lastLoginUser, so the next login
                        // has the changed number.
                        loginUser.mobileNumber = mobileNumber
                        Configuration.get().lastLoginUser = loginUser
                    }
                    // The application context is used to start LogoutActivity with the argument 1.
                    LogoutActivity.startActivity(this.application, 1)
                } else {
                    ToastUtils.showToastNormal(application, "保存成功")
                }
            }
        })
    }
}
