/*
 * Runs a screen that either adds a new staff member or edits an existing one: mobile, name,
 * position, remark, avatar, six on/off permissions and four permission levels. With a StaffBean
 * extra it is in edit mode. It shows the summary fields, keeps submit hidden, and asks
 * StaffDetailViewModel for the full record in onPostCreate. Without the extra it starts from an
 * empty StaffDetailBean. staffDetailBean is the shared state: it is restored from saved state,
 * filled by the view model observer, changed by crop results and level menus, and read when the
 * request body is built. Saving validates the form, asks for confirmation, calls addStaff or
 * updateStaff, and on success finishes with RESULT_OK, returning the updated StaffBean in edit
 * mode.
 */
package com.lorrirel.mall.ui.manage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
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
import com.lorrirel.mall.bean.StaffBean
import com.lorrirel.mall.bean.StaffDetailBean
import com.lorrirel.mall.bean.UserAuthorityBean
import com.lorrirel.mall.databinding.ActivityStaffEditBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.StaffEditRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.ImageCropActivity
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.model.StaffDetailViewModel
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.MobileUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import me.jessyan.autosize.internal.CancelAdapt
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import java.io.File

/**
 * Implements PermissionCallbacks so EasyPermissions can report the storage permission outcome back
 * here. CancelAdapt is the AndroidAutoSize marker that turns off screen-size adaptation for this
 * activity.
 */
class StaffEditActivity : MvvmActivityBase<ActivityStaffEditBinding, StaffDetailViewModel>(),
    View.OnClickListener, PermissionCallbacks, CancelAdapt {
    private val REQUEST_CODE_AREA = 10001

    /**
     * Passed to ImageCropActivity; onActivityResult accepts only results carrying this code.
     */
    private val REQUEST_CODE_AVATAR = 10002

    /**
     * Request code for the storage permission. Both onPermissionsGranted and onPermissionsDenied
     * ignore any other code.
     */
    private val REQUEST_CODE_PERMISSION = 10188

    /**
     * Summary passed in by the caller; non-null means edit mode. It also picks updateStaff over
     * addStaff, the confirm text, and whether the result carries data.
     */
    private var staffBean: StaffBean? = null
    /**
     * Full editable record. In edit mode it stays null until loaded or restored, and the avatar,
     * authority and save actions do nothing useful while it is null.
     */
    private var staffDetailBean: StaffDetailBean? = null

    /**
     * Owned by the application rather than this activity, so the same UserViewModel and its agency
     * level are shared with other screens.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(application as MallApplication, ViewModelProvider.AndroidViewModelFactory(application))
            .get(UserViewModel::class.java)
    }

    /**
     * The fields are set before super.onCreate, so anything the base class runs during creation
     * already sees them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        staffBean = intent.getParcelableExtra("constant_data")
        val staffBeanTmp = staffBean
        // Restored state takes priority even in edit mode, and onPostCreate then skips the reload.
        // If the detail was never loaded before recreation, nothing was saved, the value comes
        // back null and onPostCreate loads it again.
        if (savedInstanceState != null) {
            staffDetailBean = savedInstanceState.getParcelable("state_data")
        } else if (staffBeanTmp == null) {
            // Add mode on first launch: a blank record is created, so the form is editable and
            // submit stays visible.
            staffDetailBean = StaffDetailBean()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Saves the bean only when there is one. An uploaded avatar and any chosen authority levels
     * held in it survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (staffDetailBean != null) {
            outState.putParcelable("state_data", staffDetailBean)
        }
    }

    /**
     * A present detail fills the whole form. Edit mode without it shows a preview from the summary
     * until the view model delivers the full record.
     */
    override fun onInitView(viewBinding: ActivityStaffEditBinding) {
        super.onInitView(viewBinding)

        val staffDetailBeanTmp = staffDetailBean
        val staffBeanTmp = staffBean
        if (staffDetailBeanTmp != null) {
            updateStaffDetail(staffDetailBeanTmp)
        } else if (staffBeanTmp != null) {
            viewBinding.titleText.text = getString(R.string.staff_edit)
            viewBinding.mobileText.setText(staffBeanTmp.userMobile)
            viewBinding.nameText.setText(staffBeanTmp.realName)
            viewBinding.positionText.setText(staffBeanTmp.position)
            GlideUtils.loadImage(
                this,
                staffBeanTmp.pic,
                viewBinding.avatarImage,
                R.drawable.img_staff_avatar
            )

            // Hidden so a save cannot start before the full record exists; updateStaffDetail makes
            // it visible again.
            viewBinding.submitButton.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val staffDetailBeanTmp = staffDetailBean
        // Needs a loaded bean to write into; a cancelled crop or a missing result is ignored.
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK && data != null && staffDetailBeanTmp != null) {
            val remoteFileBean = data.getParcelableExtra<RemoteFileBean>(
                "constant_data"
            )
            // pic keeps only the relative filePath. The full address, for example resourcesUrl
            // "R/" plus filePath "a.jpg" giving "R/a.jpg", goes into tempPicUrl for display and
            // for the StaffBean returned after an edit.
            staffDetailBeanTmp.tempPicUrl = remoteFileBean!!.resourcesUrl + remoteFileBean.filePath
            staffDetailBeanTmp.pic = remoteFileBean.filePath
            GlideUtils.loadImage(
                this,
                staffDetailBeanTmp.tempPicUrl,
                viewBinding.avatarImage,
                R.drawable.img_staff_avatar
            )
        }
    }

    /**
     * Scoped to this activity, unlike userViewModel.
     */
    override fun onCreateViewModel(): StaffDetailViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[StaffDetailViewModel::class.java]
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Only the storage permission is requested under this code, so a one-element grant list
        // means it was granted and picking can start.
        if (requestCode == REQUEST_CODE_PERMISSION && perms.size == 1) {
            startPickupImage()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Explains the refusal and offers to open this app's system details page, where the
        // permission can be enabled by hand.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            ConfirmDialog.showConfirm(
                this,
                getString(R.string.request_permissions_reject),
                getString(R.string.to_setup)
            ) { confirmDialog: ConfirmDialog ->
                confirmDialog.dismiss()
                // Launching the settings page can fail if no activity handles it; the error is
                // only printed and the dialog is already dismissed.
                try {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    /**
     * Besides routing clicks to onClick, this ties three toggles together. Turning on payment or
     * sub-agent forces view price on, and turning view price off clears both. So payment or
     * sub-agent never stays checked without view price.
     */
    override fun onInitListener(
        viewBinding: ActivityStaffEditBinding,
        viewModel: StaffDetailViewModel
    ) {
        super.onInitListener(viewBinding, viewModel)

        viewBinding.back.setOnClickListener(this)
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.avatarLayout.setOnClickListener(this)
        viewBinding.orderAuthorityLayout.setOnClickListener(this)
        viewBinding.customerAuthorityLayout.setOnClickListener(this)
        viewBinding.codeAuthorityLayout.setOnClickListener(this)
        viewBinding.programmeAuthorityLayout.setOnClickListener(this)
        viewBinding.paymentAuthorityButton.setRadioButtonClickListener { view, checked ->
            if (checked) {
                viewBinding.viewPriceAuthorityButton.isButtonChecked = true
            }
            true
        }
        viewBinding.viewPriceAuthorityButton.setRadioButtonClickListener { view, checked ->
            if (!checked) {
                viewBinding.paymentAuthorityButton.isButtonChecked = false
                viewBinding.subAgentAuthorityButton.isButtonChecked = false
            }
            true
        }
        viewBinding.subAgentAuthorityButton.setRadioButtonClickListener { v, checked ->
            if (checked) {
                viewBinding.viewPriceAuthorityButton.isButtonChecked = true
            }
            true
        }
    }

    /**
     * Runs after onCreate, so the observer registered in onInitViewModel already exists when the
     * response arrives. The load happens only in edit mode with nothing restored, and userId must
     * be non-null.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val staffBeanTmp = staffBean
        if (staffBeanTmp != null && staffDetailBean == null) {
            viewModel.loadStaffDetail(staffBeanTmp.userId!!)
        }
    }

    /**
     * A successful detail response is stored before rendering, so later clicks and saves act on
     * that record; a failure only shows the server message.
     */
    override fun onInitViewModel(
        viewBinding: ActivityStaffEditBinding,
        viewModel: StaffDetailViewModel
    ) {
        super.onInitViewModel(viewBinding, viewModel)

        viewModel.responseData
            .observe(this, Observer<ResponseResult<StaffDetailBean>> { responseResult ->
                if (responseResult.isSuccess) {
                    staffDetailBean = responseResult.data!!
                    updateStaffDetail(responseResult.data!!)
                } else {
                    ToastUtils.showToastNormal(application, responseResult.msg)
                }
            })
        // Sub-agent rows appear only when the agency level is below 2, for example level 1 shows
        // them and level 2 does not. They are never hidden again here.
        userViewModel.userAuthorityData.observe(this, { userAuthorityBean: UserAuthorityBean? ->
            if (null != userAuthorityBean) {
                if (userAuthorityBean.agencyLevel < 2) {
                    viewBinding.subAgentAuthorityLayout.visibility = View.VISIBLE
                    viewBinding.subAgentAuthorityRemindLayout.visibility = View.VISIBLE
                }
            }
        })

        // Also checks the value already held, so the rows show at once when the level is known,
        // not only when the LiveData emits.
        val userAuthority: UserAuthorityBean? = userViewModel.userAuthority
        if (null != userAuthority) {
            if (userAuthority.agencyLevel < 2) {
                viewBinding.subAgentAuthorityLayout.visibility = View.VISIBLE
                viewBinding.subAgentAuthorityRemindLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.submit_button -> saveStaff()
            R.id.avatar_layout -> pickupImage()
            R.id.order_authority_layout, R.id.customer_authority_layout, R.id.code_authority_layout, R.id.programme_authority_layout -> {
                // The level menus need the loaded record, because both the current level and the
                // chosen one live in its staffAuthority.
                val staffDetailBeanTmp = staffDetailBean ?: return
                // Levels are 1-based. Each level maps to entry level - 1 of the matching string
                // array, so level 2 shows the second label.
                var authorityLevel = 0
                // authority types: 1 order, 2 customer, 3 code, 4 programme
                val authorityType = when (v.id) {
                    R.id.order_authority_layout -> {
                        authorityLevel = staffDetailBeanTmp.staffAuthority!!.orderAuthority
                        1
                    }
                    R.id.customer_authority_layout -> {
                        authorityLevel = staffDetailBeanTmp.staffAuthority!!.clientAuthority
                        2
                    }
                    R.id.code_authority_layout -> {
                        authorityLevel = staffDetailBeanTmp.staffAuthority!!.prodAuthorizationAuthority
                        3
                    }
                    else -> {
                        authorityLevel = staffDetailBeanTmp.staffAuthority!!.schemeAuthority
                        4
                    }
                }

                // The window gets the type and the current level. Its listener writes the picked
                // level back into the bean and refreshes that row's label; type 4 and any
                // unmatched type go to the programme row.
                StaffAuthorityMenuWindow.Builder(this)
                    .setAuthorityLevel(authorityType)
                    .setAuthorityLevel(authorityLevel)
                    .setAuthorityType(authorityType)
                    .setOnStaffAuthorityItemListener { popupWindow, view, type, level ->
                        popupWindow.dismiss()

                        // Shadows the field. The non-null assertion holds because the menu only
                        // opens after the early return above has passed.
                        val staffDetailBean = staffDetailBean!!
                        when (type) {
                            1 -> {
                                staffDetailBean.staffAuthority!!.orderAuthority = level
                                viewBinding.orderAuthorityText.text = resources.getStringArray(R.array.staff_order_authority)[level - 1]
                            }
                            2 -> {
                                staffDetailBean.staffAuthority!!.clientAuthority = level
                                viewBinding.customerAuthorityText.text = resources.getStringArray(R.array.staff_customer_authority)[level - 1]
                            }
                            3 -> {
                                staffDetailBean.staffAuthority!!.prodAuthorizationAuthority = level
                                viewBinding.codeAuthorityText.text = resources.getStringArray(R.array.staff_code_authority)[level - 1]
                            }
                            else -> {
                                staffDetailBean.staffAuthority!!.schemeAuthority = level
                                viewBinding.programmeAuthorityText.text = resources.getStringArray(R.array.staff_programme_authority)[level - 1]
                            }
                        }
                    }
                    .showWindow()
            }
        }
    }

    /**
     * Does nothing until a record exists. Without storage access an explanation dialog comes
     * first, then the system request. A grant continues in onPermissionsGranted and a refusal in
     * onPermissionsDenied.
     */
    private fun pickupImage() {
        val staffDetailBeanTmp = staffDetailBean
        if (staffDetailBeanTmp == null) {
            return
        }
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startPickupImage()
        } else {
            val content = getString(R.string.request_permissions_storage_info)
            ConfirmDialog.showConfirm(this, content) { confirmDialog: ConfirmDialog ->
                confirmDialog.dismiss()
                EasyPermissions.requestPermissions(
                    this@StaffEditActivity,
                    getString(R.string.request_permissions_storage), REQUEST_CODE_PERMISSION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    private fun startPickupImage() {
        // One image at most and no camera, so only the first path of the result is ever used.
        val builder = MXPickerBuilder()
            .setMaxSize(1)
            .setCameraEnable(false)
        val intent = builder.createIntent(this)

        // The result code is not checked; an empty picker result simply ends the flow. The chosen
        // file goes to cropping with REQUEST_CODE_AVATAR, and the uploaded file comes back through
        // onActivityResult.
        MXStarter.start(this, intent) { resultCode: Int, data: Intent? ->
            val pickerResult = MXPickerBuilder.getPickerResult(data)
            if (pickerResult.isNotEmpty()) {
                val fileUri = Uri.fromFile(File(pickerResult[0]))
                ImageCropActivity.startActivity(this, fileUri, REQUEST_CODE_AVATAR)
            }
        }
    }

    /**
     * Renders a full record and re-enables submit. staffAuthority must be non-null, and each level
     * must lie between 1 and its array's size or the label lookup fails.
     */
    private fun updateStaffDetail(staffDetailBean: StaffDetailBean) {
        viewBinding.submitButton.visibility = View.VISIBLE

        viewBinding.mobileText.setText(staffDetailBean.userMobile)
        viewBinding.nameText.setText(staffDetailBean.realName)
        viewBinding.positionText.setText(staffDetailBean.position)
        // A fresh upload in tempPicUrl wins over the stored pic, so a restored screen still shows
        // the new avatar.
        if (staffDetailBean.tempPicUrl.isNullOrEmpty()) {
            GlideUtils.loadImage(
                this,
                staffDetailBean.pic,
                viewBinding.avatarImage,
                R.drawable.img_staff_avatar
            )
        } else {
            GlideUtils.loadImage(
                this,
                staffDetailBean.tempPicUrl,
                viewBinding.avatarImage,
                R.drawable.img_staff_avatar
            )
        }

        viewBinding.remarkText.setText(staffDetailBean.userMemo)

        // A flag value of 1 means checked and any other value unchecked. saveStaffConfirm writes
        // back only 1 or 0.
        viewBinding.staffManageButton.isButtonChecked =
            staffDetailBean.staffAuthority!!.staffAuthority == 1
        viewBinding.creditAuthorityButton.isButtonChecked =
            staffDetailBean.staffAuthority!!.creditAuthority == 1
        viewBinding.subAgentAuthorityButton.isButtonChecked =
            staffDetailBean.staffAuthority!!.subAgencyAuthority == 1
        viewBinding.viewPriceAuthorityButton.isButtonChecked =
            staffDetailBean.staffAuthority!!.purchasePriceAuthority == 1
        viewBinding.submitOrderAuthorityButton.isButtonChecked =
            staffDetailBean.staffAuthority!!.createOrderAuthority == 1
        viewBinding.paymentAuthorityButton.isButtonChecked =
            staffDetailBean.staffAuthority!!.payOrderAuthority == 1

        var authorityKeys = resources.getStringArray(R.array.staff_order_authority)
        viewBinding.orderAuthorityText.text = authorityKeys[staffDetailBean.staffAuthority!!.orderAuthority - 1]

        authorityKeys = resources.getStringArray(R.array.staff_customer_authority)
        viewBinding.customerAuthorityText.text = authorityKeys[staffDetailBean.staffAuthority!!.clientAuthority - 1]

        authorityKeys = resources.getStringArray(R.array.staff_code_authority)
        viewBinding.codeAuthorityText.text = authorityKeys[staffDetailBean.staffAuthority!!.prodAuthorizationAuthority - 1]

        authorityKeys = resources.getStringArray(R.array.staff_programme_authority)
        viewBinding.programmeAuthorityText.text = authorityKeys[staffDetailBean.staffAuthority!!.schemeAuthority - 1]
    }

    /**
     * Checks run in order: record present, name, mobile, then mobile format. The first failure
     * shows its toast and stops. Trimming strips every character up to and including a space.
     */
    private fun saveStaff() {
        if (staffDetailBean == null) {
            ToastUtils.showToastNormal(this, R.string.load_error)
            return
        }
        val mobile = viewBinding.mobileText.text.toString().trim { it <= ' ' }
        val name = viewBinding.nameText.text.toString().trim { it <= ' ' }
        val remark = viewBinding.remarkText.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastNormal(this, R.string.address_name_hint)
            return
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastNormal(this, R.string.customer_mobile_hint)
            return
        }
        if (!MobileUtils.isChinaPhoneLegal(mobile)) {
            ToastUtils.showToastNormal(this, R.string.mobile_number_illegal)
            return
        }
        // The confirmation wording depends on the mode, and only a confirmed dialog sends the
        // request.
        val msg = getString(if (staffBean == null) R.string.staff_add_confirm else R.string.staff_save_confirm)
        ConfirmDialog.showConfirm(this, msg) { confirmDialog: ConfirmDialog ->
            confirmDialog.dismiss()
            saveStaffConfirm()
        }
    }

    /**
     * Reads the form again at confirm time and builds the body from the current bean. It then
     * overwrites the text fields and turns the six toggles into 1 or 0.
     */
    private fun saveStaffConfirm() {
        val mobile = viewBinding.mobileText.text.toString().trim { it <= ' ' }
        val name = viewBinding.nameText.text.toString().trim { it <= ' ' }
        val remark = viewBinding.remarkText.text.toString().trim { it <= ' ' }
        val requestBody = StaffEditRequestBody(staffDetailBean!!).apply {
            userMobile = mobile
            realName = name
            userMemo = remark
            position = viewBinding.positionText.text.toString().trim { it <= ' ' }

            staffAuthority = if (viewBinding.staffManageButton.isButtonChecked) {
                1
            } else {
                0
            }
            creditAuthority = if (viewBinding.creditAuthorityButton.isButtonChecked) {
                1
            } else {
                0
            }
            subAgencyAuthority = if (viewBinding.subAgentAuthorityButton.isButtonChecked) {
                1
            } else {
                0
            }
            purchasePriceAuthority = if (viewBinding.viewPriceAuthorityButton.isButtonChecked) {
                1
            } else {
                0
            }
            createOrderAuthority = if (viewBinding.submitOrderAuthorityButton.isButtonChecked) {
                1
            } else {
                0
            }
            payOrderAuthority = if (viewBinding.paymentAuthorityButton.isButtonChecked) {
                1
            } else {
                0
            }
        }

        (if (staffBean == null) {
            // Adds in add mode and updates in edit mode. The call runs on the io scheduler and its
            // result on the main thread. AutoDispose ends the subscription with the activity
            // lifecycle, so the callback does not touch a destroyed screen.
            NetWorkManager.getManageService().addStaff(requestBody)
        } else {
            NetWorkManager.getManageService().updateStaff(requestBody)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object: SimpleDataResponseObserver(application){
                // A failure keeps the screen open with the server message, so the user can retry.
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToastNormal(application, responseResult.msg)
                        return
                    }

                    // Copies the saved values into the caller's StaffBean so it can refresh its
                    // row. pic becomes the full new avatar address if one was uploaded, otherwise
                    // the record's existing pic.
                    if (staffBean != null) {
                        staffBean!!.realName = name
                        staffBean!!.position = requestBody.position
                        staffBean!!.userMobile = mobile
                        val staffDetailBeanTmp = staffDetailBean!!
                        staffBean!!.pic = if (staffDetailBeanTmp.tempPicUrl.isNullOrEmpty()) {
                            staffDetailBeanTmp.pic
                        } else {
                            staffDetailBeanTmp.tempPicUrl
                        }

                        setResult(Activity.RESULT_OK, Intent().putExtra("constant_data",
                                staffBean))
                    } else {
                        // Add mode returns no data, only the success code.
                        setResult(Activity.RESULT_OK)
                    }

                    finish()
                }
            })
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, staffBean: StaffBean?, requestCode: Int) {
            val intent = Intent(activity, StaffEditActivity::class.java)
            if (staffBean != null) {
                intent.putExtra("constant_data", staffBean)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
