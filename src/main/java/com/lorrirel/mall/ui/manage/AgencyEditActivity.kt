/*
 * Runs one form that adds a new agency, shows an existing one read-only, or edits it. The mode
 * comes from the launching intent and can switch from detail to edit in place. The form's state is
 * a handful of fields: the mode, the add-flow step, the loaded detail bean, the four pending
 * images and a dirty flag. onSaveInstanceState writes these and onCreate reads them back before
 * super.onCreate runs. When an agency is passed in, onPostCreate asks the view model for its
 * details, and the observed response refills the form through updateAgencyDetail. Picked images
 * stay as local paths until submit, when one Rx chain on an io thread uploads them, calls the add
 * or update endpoint synchronously and hands a ResponseResult back to the main thread.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxbinding4.view.clicks
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.dalraria.MXStarter
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.AgencyDetailBean
import com.lorrirel.mall.bean.SelectImageEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.databinding.ActivityAgencyEditBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyEditRequestBody
import com.lorrirel.mall.network.request.AgencyIdRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.base.VoucherUploadActivityHelper
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.model.AgencyDetailViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.util.PictureUtils
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.MobileUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import com.lorrirel.mall.util.TextUtils
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Plain buttons go through onClick, and the EasyPermissions callbacks handle the storage request;
 * submit and save bypass onClick and use throttled click streams instead.
 */
class AgencyEditActivity : MvvmActivityBase<ActivityAgencyEditBinding, AgencyDetailViewModel>(),
    View.OnClickListener,
    EasyPermissions.PermissionCallbacks {
    /**
     * Lateinit because onCreate assigns it, either from the saved bundle or as a fresh holder,
     * before super.onCreate; reading it earlier throws.
     */
    private lateinit var agentTempImage: AgentTempImage
    /**
     * Null until the detail request succeeds or a saved state restores it. Non-null means an
     * existing record is loaded; saveAgencyConfirm dereferences it with !! in edit mode, and
     * onSaveAgency checks it first for that reason.
     */
    private var agencyDetailBean: AgencyDetailBean? = null
    /**
     * Holds one of the MODIFY_MODE constants; updateModifyMode, onSubmitAgency, onSaveAgency and
     * the exit checks all branch on it.
     */
    private var modifyMode: Int = MODIFY_MODE_APPEND
    /**
     * Only used in the add flow: 0 shows the agency fields with the next-step row, 1 shows the
     * administrator fields with the save row. onSubmitAgency sets it to 1 after validation and the
     * cancel button resets it to 0.
     */
    private var appendStep: Int = 0
    /**
     * Remembers which image slot was tapped while the storage permission is being requested, so
     * onPermissionsGranted can continue picking for that slot. It is not written to the saved
     * state.
     */
    private var tempView: View? = null
    /**
     * Dirty flag, set by any text change or picked image and cleared at the end of
     * updateAgencyDetail. The back button and system back ask for confirmation only when this is
     * true and the mode is not detail.
     */
    private var dataChanged = false

    /**
     * Agency passed by the caller under "constant_data"; null when adding. Whether it is null
     * decides the view model factory, the confirm text, the add versus update endpoint and what is
     * returned to the caller. After a successful update its name is overwritten and the same
     * object is sent back.
     */
    private val agencyBean: AgencyBean? by lazy {
        intent.getParcelableExtra("constant_data")
    }

    /**
     * On recreation every state field comes from the bundle, and agentTempImage falls back to an
     * empty holder if the key is absent. On a fresh start only the mode comes from the intent, so
     * appendStep stays 0 and dataChanged stays false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            modifyMode = savedInstanceState.getInt(SAVE_STATE_MODE, MODIFY_MODE_APPEND)
            appendStep = savedInstanceState.getInt(SAVE_STATE_STEP)
            agencyDetailBean = savedInstanceState.getParcelable(SAVE_STATE_BEAN)
            agentTempImage = savedInstanceState.getParcelable(SAVE_STATE_TEMP) ?: AgentTempImage()
            dataChanged = savedInstanceState.getBoolean(SAVE_STATE_DATA_CHANGE)
        } else {
            modifyMode = intent.getIntExtra("constant_type", 0)
            agentTempImage = AgentTempImage()
        }
        // Called after the fields are set, so anything the base class does during creation already
        // sees the restored or intent-provided mode and images.
        super.onCreate(savedInstanceState)
    }

    /**
     * The detail bean is written only once it has loaded, so a restore before that leaves it null
     * and onPostCreate requests it again. tempView is not kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SAVE_STATE_MODE, modifyMode)
        outState.putInt(SAVE_STATE_STEP, appendStep)
        agencyDetailBean?.let {
            outState.putParcelable(SAVE_STATE_BEAN, it)
        }
        outState.putParcelable(SAVE_STATE_TEMP, agentTempImage)
        outState.putBoolean(SAVE_STATE_DATA_CHANGE, dataChanged)
    }

    /**
     * The factory is chosen by whether an agency was passed in. ViewModelProvider keeps the
     * instance in this activity's store across configuration changes, so the factory is only used
     * when no instance exists yet.
     */
    override fun onCreateViewModel(): AgencyDetailViewModel {
        val modelFactory = if (agencyBean == null) {
            ViewModelProvider.AndroidViewModelFactory(application)
        } else {
            NewPowerViewModelFactory.StringViewModelFactory(application, agencyBean!!.id)
        }
        return ViewModelProvider(this, modelFactory).get(AgencyDetailViewModel::class.java)
    }

    /**
     * Applies the mode's visibilities first, then fills the form from the best source available: a
     * loaded or restored detail bean, else only the passed agency's name while the details are
     * still loading, else, in the add flow, any images restored from saved state.
     */
    override fun onInitView(viewBinding: ActivityAgencyEditBinding) {
        super.onInitView(viewBinding)
        updateModifyMode()
        if (agencyDetailBean != null) {
            updateAgencyDetail(agencyDetailBean!!)
        } else if (agencyBean != null) {
            updateAgency(agencyBean!!)
        } else if (modifyMode != MODIFY_MODE_DETAIL) {
            if (agentTempImage.picPath != null) {
                viewBinding.avatarAddImage.visibility = View.GONE
                GlideUtils.loadImage(
                    this@AgencyEditActivity,
                    agentTempImage.picPath,
                    viewBinding.avatarImage,
                    R.drawable.img_agency_logo
                )
            }
            if (agentTempImage.businessLicensePath != null) {
                viewBinding.businessLicenseAddImage.visibility = View.GONE
                GlideUtils.loadImage(
                    this@AgencyEditActivity,
                    agentTempImage.businessLicensePath,
                    viewBinding.businessLicenseImage,
                    R.drawable.img_agency_license
                )
            }
            if (agentTempImage.idCardFrontPath != null) {
                viewBinding.idCardUpAddImage.visibility = View.GONE
                GlideUtils.loadImage(
                    this@AgencyEditActivity,
                    agentTempImage.idCardFrontPath,
                    viewBinding.idCardUpImage,
                    R.drawable.img_agency_id
                )
            }
            if (agentTempImage.idCardBackPath != null) {
                viewBinding.idCardDownAddImage.visibility = View.GONE
                GlideUtils.loadImage(
                    this@AgencyEditActivity,
                    agentTempImage.idCardBackPath,
                    viewBinding.idCardDownImage,
                    R.drawable.img_agency_id_down
                )
            }
        }
        // Applies TextUtils.setEditTextInhibitInputSpeChat with the lengths 30 for the name, 200
        // for the remark and 10 for the administrator name and position.
        TextUtils.setEditTextInhibitInputSpeChat(viewBinding.nameEdit, 30)
        TextUtils.setEditTextInhibitInputSpeChat(viewBinding.remarkEdit, 200)
        TextUtils.setEditTextInhibitInputSpeChat(viewBinding.adminNameText, 10)
        TextUtils.setEditTextInhibitInputSpeChat(viewBinding.adminPositionText, 10)
        // While the remark box can still scroll in either direction, the parent is told not to
        // intercept, so the drag goes to the box; ACTION_UP releases that again. Returning false
        // keeps the normal EditText touch handling such as cursor placement and focus.
        viewBinding.remarkEdit.setOnTouchListener { v, event ->
            // 解决多行文本框滑动事件与scrollview的滑动事件冲突
            if ((v.canScrollVertically(1) || v.canScrollVertically(-1))) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action == MotionEvent.ACTION_UP)) {
                    v.parent.requestDisallowInterceptTouchEvent(false);
                }
            }
            false;
        }
    }

    /**
     * Loads the details only when an agency was passed and no bean came back from the bundle, so a
     * recreation with restored data does not request them again.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (agencyBean != null && agencyDetailBean == null) {
            viewModel.loadAgencyDetail(agencyBean!!.id)
        }
    }

    override fun onInitViewModel(viewBinding: ActivityAgencyEditBinding, viewModel: AgencyDetailViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        // Tied to this activity's lifecycle, so updates arrive only while it is active.
        viewModel.responseData.observe(this@AgencyEditActivity) { response: ResponseResult<AgencyDetailBean> ->
            if (response.isSuccess) {
                // Every successful response replaces the held bean and refills the form. data must
                // not be null, or this throws.
                agencyDetailBean = response.data!!
                updateAgencyDetail(agencyDetailBean!!)
            } else {
                // On failure the form keeps whatever it showed, and only the response message is
                // toasted.
                ToastUtils.showToastNormal(application, response.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The plain buttons share onClick, while submit and save use throttled streams; the text
     * fields get watchers so edits set the dirty flag.
     */
    override fun onInitListener(viewBinding: ActivityAgencyEditBinding, viewModel: AgencyDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.back.setOnClickListener(this)
        viewBinding.cancelButton.setOnClickListener(this)
        viewBinding.editButton.setOnClickListener(this)
        viewBinding.avatarLayout.setOnClickListener(this)
        viewBinding.businessLicenseLayout.setOnClickListener(this)
        viewBinding.idCardUpLayout.setOnClickListener(this)
        viewBinding.idCardDownLayout.setOnClickListener(this)
        viewBinding.avatarRemoveButton.setOnClickListener(this)
        viewBinding.businessLicenseRemoveButton.setOnClickListener(this)
        viewBinding.idCardUpRemoveButton.setOnClickListener(this)
        viewBinding.idCardDownRemoveButton.setOnClickListener(this)
        // throttleFirst lets the first click through and drops the others for 2 seconds, so taps
        // at 0 s and 0.5 s run onSubmitAgency once. AutoDispose disposes the stream at the
        // matching lifecycle event.
        viewBinding.submitButton.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                onSubmitAgency()
            }
        // Same throttling. In the add flow this button belongs to step 2, so it alone starts the
        // final save there.
        viewBinding.saveButton.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                onSaveAgency()
            }
        // These watchers also fire on text set from code, which is why updateAgencyDetail clears
        // dataChanged after filling the fields.
        viewBinding.nameEdit.addTextChangedListener(textWatcher)
        viewBinding.areaEdit.addTextChangedListener(textWatcher)
        viewBinding.taxCodeEdit.addTextChangedListener(textWatcher)
        viewBinding.remarkEdit.addTextChangedListener(textWatcher)
        viewBinding.adminNameText.addTextChangedListener(textWatcher)
        viewBinding.adminMobileText.addTextChangedListener(textWatcher)
        viewBinding.adminPositionText.addTextChangedListener(textWatcher)
        // The rate field has its own watcher, which also trims and clamps the input.
        viewBinding.pricingRateEdit.addTextChangedListener(priceRateTextWatcher)
    }

    /**
     * Property initializers run at construction, so this exists before onInitListener attaches it
     * even though it is declared later.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            dataChanged = true
        }
    }

    /**
     * Keeps the rate at two decimals at most and no larger than DecimalUtils.decimal10000, and
     * marks the form dirty.
     */
    private val priceRateTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Works on a copy of the text and writes it back only if something changed. For
            // example, "12.345" gives dotIndex 2 and endIndex 5, and 5 < 6, so the text becomes
            // "12.34".
            var text = s.toString()
            var changed = false
            if (text.contains(".")) {
                val dotIndex = text.indexOf(".")
                val endIndex: Int = dotIndex + 3
                // endIndex is one past the second decimal digit. Shorter text such as "3.5"
                // (endIndex 4, length 3) is left alone.
                if (endIndex < text.length) {
                    text = text.substring(0, endIndex)
                    changed = true
                }
            }
            // Text that does not parse, such as "." or "", gives null and skips the cap; any value
            // greater than DecimalUtils.decimal10000 is replaced by "10000".
            val bigDecimal = text.toBigDecimalOrNull()
            if (bigDecimal != null && bigDecimal > DecimalUtils.decimal10000) {
                changed = true
                text = "10000"
            }
            // setText inside the watcher calls onTextChanged again. That second pass finds nothing
            // to trim or cap, so it stops there. setSelection puts the cursor back at the end of
            // the rewritten text.
            if (changed) {
                viewBinding.pricingRateEdit.setText(text)
                viewBinding.pricingRateEdit.setSelection(text.length)
            }
        }

        // Rate edits count as changes too, just like the shared textWatcher.
        override fun afterTextChanged(s: Editable?) {
            dataChanged = true
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                // Uses the same condition as system back: confirm only for unsaved edits outside
                // detail mode, otherwise finish at once.
                showConfirmExit()
            }
            R.id.cancel_button -> {
                // Returns the add flow to step 1 without clearing anything entered in step 2.
                appendStep = 0
                updateAppendStepView()
            }
            R.id.edit_button -> {
                // Only detail switches to edit. The fields were already filled while read-only, so
                // updateModifyMode just swaps the texts for inputs and shows the image controls.
                if (modifyMode == MODIFY_MODE_DETAIL) {
                    modifyMode = MODIFY_MODE_EDIT
                    updateModifyMode()
                }
            }
            // In detail mode this opens the stored image in a viewer; otherwise it starts picking
            // a replacement.
            R.id.avatar_layout, R.id.business_license_layout, R.id.id_card_up_layout, R.id.id_card_down_layout -> {
                pickupImage(v)
            }
            R.id.avatar_remove_button -> {
                // Clearing both path and url empties the slot. The submit chain then sends "" for
                // it, and picImageUrl returns null.
                agentTempImage.picPath = null
                agentTempImage.picUrl = null
                viewBinding.avatarAddImage.visibility = View.VISIBLE
                viewBinding.avatarRemoveButton.visibility = View.GONE
                viewBinding.avatarImage.setImageResource(R.drawable.img_agency_logo)
            }
            R.id.business_license_remove_button -> {
                agentTempImage.businessLicensePath = null
                agentTempImage.businessLicenseUrl = null
                viewBinding.businessLicenseAddImage.visibility = View.VISIBLE
                viewBinding.businessLicenseRemoveButton.visibility = View.GONE
                viewBinding.businessLicenseImage.setImageResource(R.drawable.img_agency_license)
            }
            R.id.id_card_up_remove_button -> {
                agentTempImage.idCardFrontPath = null
                agentTempImage.idCardFrontUrl = null
                viewBinding.idCardUpAddImage.visibility = View.VISIBLE
                viewBinding.idCardUpRemoveButton.visibility = View.GONE
                viewBinding.idCardUpImage.setImageResource(R.drawable.img_agency_id)
            }
            R.id.id_card_down_remove_button -> {
                agentTempImage.idCardBackPath = null
                agentTempImage.idCardBackUrl = null
                viewBinding.idCardDownAddImage.visibility = View.VISIBLE
                viewBinding.idCardDownRemoveButton.visibility = View.GONE
                viewBinding.idCardDownImage.setImageResource(R.drawable.img_agency_id_down)
            }
        }
    }

    /**
     * Intercepts system back with the same test as showConfirmExit, so unsaved input is not
     * dropped silently.
     */
    override fun onBackPressed() {
        if (modifyMode != MODIFY_MODE_DETAIL && dataChanged) {
            showConfirmExit()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The first callback closes the dialog and finishes the activity; the second only closes the
     * dialog so editing continues.
     */
    private fun showConfirmExit() {
        if (modifyMode != MODIFY_MODE_DETAIL && dataChanged) {
            ConfirmDialog.showConfirm(this,
                getString(R.string.info_changed_exit_confirm),
                getString(R.string.info_changed_exit_reminder),
                getString(R.string.exit),
                getString(R.string.continue_edit),
                {
                    it.dismiss()
                    finish()
                },
                {
                    it.dismiss()
                }
            )
        } else {
            finish()
        }
    }

    /**
     * In detail mode, tapping a slot shows the bean's url for that slot in a viewer and never asks
     * for permission; the avatar layout falls into else and uses pic. Without a loaded bean the
     * tap does nothing.
     */
    private fun pickupImage(view: View) {
        if (modifyMode == MODIFY_MODE_DETAIL) {
            val detailBean = agencyDetailBean ?: return
            val url = when (view.id) {
                R.id.business_license_layout -> {
                    detailBean.businessLicenseUrl
                }
                R.id.id_card_up_layout -> {
                    detailBean.idCardFrontUrl
                }
                R.id.id_card_down_layout -> {
                    detailBean.idCardBackUrl
                }
                else -> detailBean.pic
            }
            // A null or empty url gives an empty list, so no viewer opens.
            val urls = if (url.isNullOrEmpty()) emptyList() else listOf(url)
            if (urls.isNotEmpty()) {
                PictureUtils.showViewer(this, urls, 0)
            }
            return
        }

        // The permission is checked by its literal name. If it is missing, the tapped view is
        // stored and an explanation dialog comes first; the system request is sent only after the
        // user confirms it.
        if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            startPickupImage(view)
        } else {
            tempView = view
            ConfirmDialog.showConfirm(
                this,
                getString(R.string.request_permissions_storage_info)){
                it.dismiss()
                EasyPermissions.requestPermissions(
                    this@AgencyEditActivity,
                    getString(R.string.request_permissions_storage),
                    AgencyEditActivity.REQUEST_CODE_PERMISSION, "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            }
        }
    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Continues the pick for the remembered slot. If the activity was recreated during the
     * request, tempView is null and nothing happens.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            AgencyEditActivity.REQUEST_CODE_PERMISSION -> {
                if (perms.isNotEmpty()) {
                    tempView?.let {
                        startPickupImage(it)
                    }
                }
            }
        }
    }

    /**
     * A denial shows a dialog whose action opens this app's system settings page, built from the
     * package name. If that start fails, the exception is only printed.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            AgencyEditActivity.REQUEST_CODE_PERMISSION -> {
                ConfirmDialog.showConfirm(this,
                    getString(R.string.request_permissions_reject),
                    getString(R.string.to_setup),
            ) {
                    it.dismiss()
                    try {
                        val intent = Intent()
                        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Opens the picker for a single image, without the camera. The callback uses the first
     * returned path; an empty result, as after cancelling, changes nothing.
     */
    private fun startPickupImage(view: View) {
        MXStarter.start(this,
            MXPickerBuilder().setMaxSize(1).setMaxFileSize(20)
                .setCameraEnable(false)
                .createIntent(this)
        ) { _, result ->
            val pickerResult = MXPickerBuilder.getPickerResult(result)
            if (pickerResult.isNotEmpty()) {
                // A new pick stores the local path and clears that slot's url. This marks the slot
                // for upload on submit (path set, url empty) and makes the slot's image-url getter
                // return the path.
                val path = pickerResult[0]
                dataChanged = true
                when (view.id) {
                    R.id.avatar_layout -> {
                        agentTempImage.picPath = path
                        agentTempImage.picUrl = null
                        viewBinding.avatarAddImage.visibility = View.GONE
                        viewBinding.avatarRemoveButton.visibility = View.VISIBLE
                        GlideUtils.loadImage(
                            this@AgencyEditActivity,
                            path,
                            viewBinding.avatarImage,
                            R.drawable.img_agency_logo
                        )
                    }
                    R.id.business_license_layout -> {
                        agentTempImage.businessLicensePath = path
                        agentTempImage.businessLicenseUrl = null
                        viewBinding.businessLicenseAddImage.visibility = View.GONE
                        viewBinding.businessLicenseRemoveButton.visibility = View.VISIBLE
                        GlideUtils.loadImage(
                            this@AgencyEditActivity,
                            path,
                            viewBinding.businessLicenseImage,
                            R.drawable.img_agency_license
                        )
                    }
                    R.id.id_card_up_layout -> {
                        agentTempImage.idCardFrontPath = path
                        agentTempImage.idCardFrontUrl = null
                        viewBinding.idCardUpAddImage.visibility = View.GONE
                        viewBinding.idCardUpRemoveButton.visibility = View.VISIBLE
                        GlideUtils.loadImage(
                            this@AgencyEditActivity,
                            path,
                            viewBinding.idCardUpImage,
                            R.drawable.img_agency_id
                        )
                    }
                    R.id.id_card_down_layout -> {
                        agentTempImage.idCardBackPath = path
                        agentTempImage.idCardBackUrl = null
                        viewBinding.idCardDownAddImage.visibility = View.GONE
                        viewBinding.idCardDownRemoveButton.visibility = View.VISIBLE
                        GlideUtils.loadImage(
                            this@AgencyEditActivity,
                            path,
                            viewBinding.idCardDownImage,
                            R.drawable.img_agency_id_down
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the visibility of the whole form from modifyMode. It runs during init and when edit is
     * tapped, and it also decides which image slots show add icons or remove buttons.
     */
    private fun updateModifyMode() {
        // Append mode shows the step header, and updateAppendStepView chooses which half of the
        // form is visible.
        if (modifyMode == MODIFY_MODE_APPEND) {
            viewBinding.titleText.setText(R.string.agency_add_new)
            viewBinding.submitButton.setText(R.string.next_step)
            updateAppendStepView()
            viewBinding.stepLayout.visibility = View.VISIBLE
        } else {
            viewBinding.stepLayout.visibility = View.GONE
            viewBinding.titleText.setText(if (modifyMode == MODIFY_MODE_DETAIL) R.string.agency_information else R.string.agency_edit)
        }
        // Detail mode hides every input, add icon, remove button and radio group and shows the
        // read-only texts instead.
        if (modifyMode == MODIFY_MODE_DETAIL) {
            viewBinding.agencyPricingEditLayout.visibility = View.GONE
            viewBinding.agencyPricingLayout.visibility = View.VISIBLE
            viewBinding.nameEdit.visibility = View.GONE
            viewBinding.nameText.visibility = View.VISIBLE
            viewBinding.areaEdit.visibility = View.GONE
            viewBinding.areaText.visibility = View.VISIBLE
            viewBinding.taxCodeEdit.visibility = View.GONE
            viewBinding.taxCodeText.visibility = View.VISIBLE
            viewBinding.remarkEdit.visibility = View.GONE
            viewBinding.remarkText.visibility = View.VISIBLE
            viewBinding.avatarAddImage.visibility = View.GONE
            viewBinding.businessLicenseAddImage.visibility = View.GONE
            viewBinding.idCardUpAddImage.visibility = View.GONE
            viewBinding.idCardDownAddImage.visibility = View.GONE
            viewBinding.avatarRemoveButton.visibility = View.GONE
            viewBinding.businessLicenseRemoveButton.visibility = View.GONE
            viewBinding.idCardUpRemoveButton.visibility = View.GONE
            viewBinding.idCardDownRemoveButton.visibility = View.GONE
            viewBinding.grantRadioGroup.visibility = View.GONE
            viewBinding.grantCodeDescLayout.visibility = View.GONE
            viewBinding.agencyAutoGrantText.visibility = View.VISIBLE
        } else {
            viewBinding.agencyPricingEditLayout.visibility = View.VISIBLE
            viewBinding.agencyPricingLayout.visibility = View.GONE
            viewBinding.nameEdit.visibility = View.VISIBLE
            viewBinding.nameText.visibility = View.GONE
            viewBinding.areaEdit.visibility = View.VISIBLE
            viewBinding.areaText.visibility = View.GONE
            viewBinding.taxCodeEdit.visibility = View.VISIBLE
            viewBinding.taxCodeText.visibility = View.GONE
            viewBinding.remarkEdit.visibility = View.VISIBLE
            viewBinding.remarkText.visibility = View.GONE
            viewBinding.avatarAddImage.visibility = View.VISIBLE
            viewBinding.businessLicenseAddImage.visibility = View.VISIBLE
            viewBinding.idCardUpAddImage.visibility = View.VISIBLE
            viewBinding.idCardDownAddImage.visibility = View.VISIBLE
            viewBinding.grantRadioGroup.visibility = View.VISIBLE
            viewBinding.grantCodeDescLayout.visibility = View.VISIBLE
            viewBinding.agencyAutoGrantText.visibility = View.GONE
            // With a loaded bean, a slot counts as filled when it has either a local path or a url
            // from the bean. Without one, only the temp holder is consulted.
            if (agencyDetailBean != null) {
                viewBinding.avatarAddImage.visibility = if (agentTempImage.picPath.isNullOrEmpty() && agencyDetailBean!!.pic.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBinding.businessLicenseAddImage.visibility = if (agentTempImage.businessLicensePath.isNullOrEmpty() && agencyDetailBean!!.businessLicenseUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBinding.idCardUpAddImage.visibility = if (agentTempImage.idCardFrontPath.isNullOrEmpty() && agencyDetailBean!!.idCardFrontUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBinding.idCardDownAddImage.visibility = if (agentTempImage.idCardBackPath.isNullOrEmpty() && agencyDetailBean!!.idCardBackUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                viewBinding.avatarAddImage.visibility = if (agentTempImage.picImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBinding.businessLicenseAddImage.visibility = if (agentTempImage.businessLicenseImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBinding.idCardUpAddImage.visibility = if (agentTempImage.idCardFrontImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                viewBinding.idCardDownAddImage.visibility = if (agentTempImage.idCardBackImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            // Each remove button is the inverse of its add icon, so every slot shows exactly one
            // of the two.
            viewBinding.avatarRemoveButton.visibility = if (viewBinding.avatarAddImage.visibility == View.GONE) View.VISIBLE else View.GONE
            viewBinding.businessLicenseRemoveButton.visibility = if (viewBinding.businessLicenseAddImage.visibility == View.GONE) View.VISIBLE else View.GONE
            viewBinding.idCardUpRemoveButton.visibility = if (viewBinding.idCardUpAddImage.visibility == View.GONE) View.VISIBLE else View.GONE
            viewBinding.idCardDownRemoveButton.visibility = if (viewBinding.idCardDownAddImage.visibility == View.GONE) View.VISIBLE else View.GONE
        }
        // The edit button and the cancel/save row are set here only for a loaded existing record;
        // until the details arrive, updateAgencyDetail sets them instead.
        if (agencyDetailBean != null && modifyMode != MODIFY_MODE_APPEND) {
            viewBinding.editButton.visibility = if (modifyMode == MODIFY_MODE_DETAIL) View.VISIBLE else View.GONE
            viewBinding.buttonLayout.visibility = if (modifyMode == MODIFY_MODE_EDIT) View.VISIBLE else View.GONE
        }
    }

    /**
     * Step 0 highlights only the first marker and shows the agency fields with the next-step row.
     * Step 1 highlights both markers and shows the administrator fields with the save row.
     */
    private fun updateAppendStepView() {
        if (appendStep == 0) {
            viewBinding.stepText1.setBackgroundResource(R.drawable.bg_agency_step_highlight)
            viewBinding.stepText2.setBackgroundResource(R.drawable.bg_agency_step)
            viewBinding.buttonLayout.visibility = View.VISIBLE
            viewBinding.saveButtonLayout.visibility = View.GONE
            viewBinding.agencyMainLayout.visibility = View.VISIBLE
            viewBinding.adminLayout.visibility = View.GONE
        } else {
            viewBinding.stepText1.setBackgroundResource(R.drawable.bg_agency_step_highlight)
            viewBinding.stepText2.setBackgroundResource(R.drawable.bg_agency_step_highlight)
            viewBinding.buttonLayout.visibility = View.GONE
            viewBinding.saveButtonLayout.visibility = View.VISIBLE
            viewBinding.agencyMainLayout.visibility = View.GONE
            viewBinding.adminLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Fills both the editable and the read-only name. It is used for the name shown before the
     * details load and as part of the full refill.
     */
    private fun updateAgency(agencyBean: AgencyBean) {
        viewBinding.nameEdit.setText(agencyBean.name)
        viewBinding.nameText.text = agencyBean.name
    }

    /**
     * Copies every field of the bean into both the inputs and the read-only texts, merges the
     * bean's image urls into the temp holder, then loads the four images. It is safe to call again
     * on each successful response.
     */
    private fun updateAgencyDetail(agencyDetailBean: AgencyDetailBean) {
        viewBinding.buttonLayout.visibility = if (modifyMode == MODIFY_MODE_EDIT) View.VISIBLE else View.GONE
        viewBinding.editButton.visibility = if (modifyMode == MODIFY_MODE_DETAIL) View.VISIBLE else View.GONE
        updateAgency(agencyDetailBean)
        viewBinding.areaEdit.setText(agencyDetailBean.areaName)
        viewBinding.areaText.text = agencyDetailBean.areaName
        viewBinding.taxCodeEdit.setText(agencyDetailBean.taxNumber)
        viewBinding.taxCodeText.text = agencyDetailBean.taxNumber
        viewBinding.remarkEdit.setText(agencyDetailBean.remark)
        viewBinding.remarkText.text = agencyDetailBean.remark
        viewBinding.adminNameText.setText(agencyDetailBean.realName)
        viewBinding.adminMobileText.setText(agencyDetailBean.phone)
        viewBinding.adminPositionText.setText(agencyDetailBean.position)
        // 1 checks yes and 0 checks no; any other value leaves both radios unchecked and shows the
        // "no" text.
        viewBinding.yesRadio.isChecked = agencyDetailBean.isAutoProdAuthCode == 1
        viewBinding.noRadio.isChecked = agencyDetailBean.isAutoProdAuthCode == 0
        viewBinding.agencyAutoGrantText.text = if (agencyDetailBean.isAutoProdAuthCode == 1) getString(R.string.yes) else getString(R.string.no)
        // The clamp watcher is detached while the rate is written, so writing the formatted value
        // does not trigger its trimming and rewriting; it is reattached afterwards.
        viewBinding.pricingRateEdit.removeTextChangedListener(priceRateTextWatcher)
        // The ratio is passed to BigDecimal through its string form, so it keeps the printed
        // digits rather than the binary double's expansion. Zero or a negative value shows "0".
        if (agencyDetailBean.priceRatio > 0) {
            val decimalRate = BigDecimal(agencyDetailBean.priceRatio.toString())
            viewBinding.pricingRateEdit.setText(DecimalUtils.getDecimalRateText(decimalRate))
            viewBinding.pricingText.text = "${DecimalUtils.getDecimalRateText(decimalRate)}%"
        } else {
            viewBinding.pricingRateEdit.setText("0")
            viewBinding.pricingText.text = "0%"
        }
        viewBinding.pricingRateEdit.addTextChangedListener(priceRateTextWatcher)
        // Bean urls fill only empty slots. A slot that already has a path or url, from a pick or
        // from saved state, is kept. For example, after rotation with a picked avatar, picImageUrl
        // is that path, so the bean's pic does not replace it.
        if (agentTempImage.picImageUrl == null) {
            agentTempImage.picUrl = agencyDetailBean.pic
        }
        if (agentTempImage.businessLicenseImageUrl == null) {
            agentTempImage.businessLicenseUrl = agencyDetailBean.businessLicenseUrl
        }
        if (agentTempImage.idCardFrontImageUrl == null) {
            agentTempImage.idCardFrontUrl = agencyDetailBean.idCardFrontUrl
        }
        if (agentTempImage.idCardBackImageUrl == null) {
            agentTempImage.idCardBackUrl = agencyDetailBean.idCardBackUrl
        }
        // Cleared only after all the setText calls above, which fired the watchers and set the
        // flag.
        dataChanged = false
        GlideUtils.loadImage(
            this@AgencyEditActivity,
            agentTempImage.picImageUrl,
            viewBinding.avatarImage,
            R.drawable.img_agency_logo
        )
        GlideUtils.loadImage(
            this@AgencyEditActivity,
            agentTempImage.businessLicenseImageUrl,
            viewBinding.businessLicenseImage,
            R.drawable.img_agency_license
        )
        GlideUtils.loadImage(
            this@AgencyEditActivity,
            agentTempImage.idCardFrontImageUrl,
            viewBinding.idCardUpImage,
            R.drawable.img_agency_id
        )
        GlideUtils.loadImage(
            this@AgencyEditActivity,
            agentTempImage.idCardBackImageUrl,
            viewBinding.idCardDownImage,
            R.drawable.img_agency_id_down
        )
        // Outside detail mode, the add icon shows only for empty slots and the remove button only
        // for filled ones.
        if (modifyMode != MODIFY_MODE_DETAIL) {
            viewBinding.avatarAddImage.visibility = if (agentTempImage.picImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            viewBinding.businessLicenseAddImage.visibility = if (agentTempImage.businessLicenseImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            viewBinding.idCardUpAddImage.visibility = if (agentTempImage.idCardFrontImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            viewBinding.idCardDownAddImage.visibility = if (agentTempImage.idCardBackImageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            viewBinding.avatarRemoveButton.visibility = if (viewBinding.avatarAddImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            viewBinding.businessLicenseRemoveButton.visibility = if (viewBinding.businessLicenseAddImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            viewBinding.idCardUpRemoveButton.visibility = if (viewBinding.idCardUpAddImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            viewBinding.idCardDownRemoveButton.visibility = if (viewBinding.idCardDownAddImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Detail mode does nothing and edit mode saves directly. The add flow validates step 1 and
     * moves to step 2 without contacting the server.
     */
    private fun onSubmitAgency() {
        if (modifyMode == MODIFY_MODE_DETAIL) {
            return
        } else if (modifyMode == MODIFY_MODE_EDIT) {
            onSaveAgency()
        } else {
            if (!checkInputCorrect()) {
                return
            }
            appendStep = 1
            updateAppendStepView()
        }
    }

    /**
     * Checks the name and the rate and toasts the first failure. For the rate: "abc" fails to
     * parse, "-1" is below 0, "10000.5" is above 10000 and "0" passes. The administrator fields
     * are checked separately in onSaveAgency.
     */
    private fun checkInputCorrect(): Boolean {
        // check data
        if (viewBinding.nameEdit.text.toString().trim().isEmpty()) {
            ToastUtils.showToastNormal(this, R.string.agency_name_hint)
            return false
        }
        val agencyRate = viewBinding.pricingRateEdit.text.toString().trim()
        if (agencyRate.isEmpty()) {
            ToastUtils.showToastNormal(this, R.string.agency_rate_hint)
            return false
        }
        val rateNumber = agencyRate.toDoubleOrNull()
        if (rateNumber == null || rateNumber < 0) {
            ToastUtils.showToastNormal(this, R.string.agency_rate_wrong)
            return false
        }
        if (rateNumber > 10000) {
            ToastUtils.showToastNormal(this, R.string.agency_rate_too_big)
            return false
        }
        return true
    }

    /**
     * Runs checkInputCorrect again because edit mode has no step-1 button to run it earlier. The
     * administrator name and phone are required only when adding, since editing reuses the loaded
     * bean's values. A confirmation dialog comes before saveAgencyConfirm.
     */
    private fun onSaveAgency() {
        if (modifyMode == MODIFY_MODE_DETAIL) {
            return
        } else if (modifyMode == MODIFY_MODE_EDIT && agencyDetailBean == null) {
            ToastUtils.showToastNormal(this, R.string.load_error)
            return
        }
        if (!checkInputCorrect()) {
            return
        }
        if (modifyMode == MODIFY_MODE_APPEND) {
            if (viewBinding.adminNameText.text.toString().trim().isEmpty()) {
                ToastUtils.showToastNormal(this, R.string.agency_admin_name_hint)
                return
            }
            val adminPhone = viewBinding.adminMobileText.text.toString().trim()
            if (adminPhone.isEmpty()) {
                ToastUtils.showToastNormal(this, R.string.agency_admin_phone_hint)
                return
            } else if (!MobileUtils.isChinaPhoneLegal(adminPhone)) {
                ToastUtils.showToastNormal(this, R.string.mobile_number_illegal)
                return
            }
        }
        // The confirm text follows whether an agency was passed in, which also decides between the
        // add and update endpoints later.
        ConfirmDialog.showConfirm(
            this,
            getString(
                if (agencyBean == null) {
                    R.string.agency_add_confirm
                } else {
                    R.string.agency_save_confirm
                }
            )
        ) { dialog ->
            dialog.dismiss()
            saveAgencyConfirm()
        }
    }

    private fun saveAgencyConfirm() {
        val rateText = viewBinding.pricingRateEdit.text.toString().trim()
        val rate = if (rateText.isEmpty()) 0.0 else rateText.toDouble()

        // In edit mode the administrator phone and name come from the loaded bean, not from the
        // administrator inputs.
        val adminPhone = if (modifyMode == MODIFY_MODE_EDIT) {
            agencyDetailBean!!.phone
        } else {
            viewBinding.adminMobileText.text.toString().trim()
        }
        val adminName2 = if (modifyMode == MODIFY_MODE_EDIT) {
            agencyDetailBean!!.realName
        } else {
            viewBinding.adminNameText.text.toString().trim()
        }
        val addAgency = AgencyEditRequestBody()
        addAgency.name = viewBinding.nameEdit.text.toString().trim()
        addAgency.realName = adminName2
        addAgency.phone = adminPhone
        addAgency.priceRatio = rate
        addAgency.taxNumber = viewBinding.taxCodeEdit.text.toString().trim()
        addAgency.remark = viewBinding.remarkEdit.text.toString().trim()
        // trim { it <= ' ' } drops only spaces and ASCII control characters, while plain trim()
        // uses Kotlin's broader whitespace test.
        addAgency.position = viewBinding.adminPositionText.text.toString().trim { it <= ' ' }
        addAgency.areaName = viewBinding.areaEdit.text.toString().trim { it <= ' ' }
        addAgency.autoProdAuthCode = if (viewBinding.yesRadio.isChecked) 1 else 0
        // agencyId is set only for an update, matching the endpoint chosen below.
        if (agencyBean != null) {
            addAgency.agencyId = agencyBean!!.id
        }
        // The loading dialog is closed in both the success and the error callback.
        super.showLoadingDialog(getString(R.string.agency_submitting))
        // subscribeOn(io) runs the whole map, including uploads and the blocking execute() calls,
        // on a background thread; observeOn brings the result back to the main thread.
        Single.just(addAgency)
            .map {
                // One SelectImageEntity is reused for every slot, and each upload sets url and
                // remoteUrl before calling.
                val uploadBean = SelectImageEntity()
                // Uploads only when there is a local path and no url yet. The returned url is
                // stored back into agentTempImage, so a retry after a later failure in this chain
                // does not upload that image again.
                if (!agentTempImage.picPath.isNullOrEmpty() && agentTempImage.picUrl.isNullOrEmpty()) {
                    uploadBean.url = agentTempImage.picPath
                    uploadBean.remoteUrl = null
                    val fileUrl = VoucherUploadActivityHelper.uploadFile(this, uploadBean)
                    agentTempImage.picUrl = fileUrl.resourcesUrl
                }
                // An empty slot is sent as an empty string.
                addAgency.pic = agentTempImage.picUrl ?: ""
                if (!agentTempImage.businessLicensePath.isNullOrEmpty() && agentTempImage.businessLicenseUrl.isNullOrEmpty()) {
                    uploadBean.url = agentTempImage.businessLicensePath
                    uploadBean.remoteUrl = null
                    val fileUrl = VoucherUploadActivityHelper.uploadFile(this, uploadBean)
                    agentTempImage.businessLicenseUrl = fileUrl.resourcesUrl
                }
                addAgency.businessLicenseUrl = agentTempImage.businessLicenseUrl ?: ""
                if (!agentTempImage.idCardFrontPath.isNullOrEmpty() && agentTempImage.idCardFrontUrl.isNullOrEmpty()) {
                    uploadBean.url = agentTempImage.idCardFrontPath
                    uploadBean.remoteUrl = null
                    val fileUrl = VoucherUploadActivityHelper.uploadFile(this, uploadBean)
                    agentTempImage.idCardFrontUrl = fileUrl.resourcesUrl
                }
                addAgency.idCardFrontUrl = agentTempImage.idCardFrontUrl ?: ""
                if (!agentTempImage.idCardBackPath.isNullOrEmpty() && agentTempImage.idCardBackUrl.isNullOrEmpty()) {
                    uploadBean.url = agentTempImage.idCardBackPath
                    uploadBean.remoteUrl = null
                    val fileUrl = VoucherUploadActivityHelper.uploadFile(this, uploadBean)
                    agentTempImage.idCardBackUrl = fileUrl.resourcesUrl
                }
                addAgency.idCardBackUrl = agentTempImage.idCardBackUrl ?: ""
                // Built by hand so both branches return the same shape to the subscriber; success
                // is set only for a successful HTTP response.
                val result = ResponseResult<Any>()
                if (agencyBean == null) {
                    val response: Response<ResponseBody> =
                        NetWorkManager.getAgencyService().addAgency2(addAgency).execute()
                    // For an add, the body text is taken as the new agency id and used at once for
                    // a second request for that agency's details.
                    if (response != null && response.isSuccessful) {
                        result.setSuccess(true)
                        result.setCode(HttpURLConnection.HTTP_OK)
                        response.body()?.let { body ->
                            val agencyId = body.string()
                            // request agency info
                            val detailResponse = NetWorkManager.getAgencyService().getAgencyInfo2(
                                AgencyIdRequestBody().apply {
                                    this.agencyId = agencyId
                                })?.execute()
                            // data is filled only if the detail request also succeeds; otherwise
                            // the result still reports success, with null data.
                            if (detailResponse != null && detailResponse.isSuccessful) {
                                result.data = detailResponse.body()
                            }
                        }
                    } else if (response != null) {
                        // A non-success response puts its HTTP code and a message from
                        // DataResponseObserver into the result, and success stays false.
                        val errorMessage = DataResponseObserver.getResponseMessage(
                            application,
                            response, null
                        )
                        result.setCode(response.code())
                        result.setMsg(errorMessage)
                    } else {
                        // A null response object is reported as a connection error with code 500.
                        result.setCode(HttpURLConnection.HTTP_INTERNAL_ERROR)
                        result.setMsg(application.getString(R.string.error_network_connection))
                    }

                } else {
                    val response: Response<ResponseBody?> =
                        NetWorkManager.getAgencyService().updateAgency2(addAgency).execute()
                    // For an update only the status matters; the body is ignored.
                    if (response != null && response.isSuccessful) {
                        result.setSuccess(true)
                        result.setCode(HttpURLConnection.HTTP_OK)
                    } else if (response != null) {
                        val errorMessage = DataResponseObserver.getResponseMessage(
                            application,
                            response, null
                        )
                        result.setCode(response.code())
                        result.setMsg(errorMessage)
                    } else {
                        result.setCode(HttpURLConnection.HTTP_INTERNAL_ERROR)
                        result.setMsg(application.getString(R.string.error_network_connection))
                    }

                }
                result
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                dismissLoadingDialog()
                if (it.isSuccess) {
                    // After an update, the passed bean takes the new name, an app-wide update
                    // event is sent, and the bean is returned to the caller with RESULT_OK.
                    if (agencyBean != null) {
                        agencyBean!!.name = addAgency.name
                        NewPowerEventManager.getInstance()
                            .notifyAgencyUpdated(agencyBean)
                        // update operate agency
                        val intent = Intent()
                        intent.putExtra("constant_data", agencyBean)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        // After an add, the data from the detail request is cast and handed to the
                        // success dialog.
                        showAppendSuccessDialog(it.data as AgencyBean)
                    }
                } else {
                    ToastUtils.showToastNormal(application, it.msg)
                }
            }, {
                // Errors thrown inside map, such as a failed upload or execute(), end up here: the
                // loading dialog closes and a message derived from the throwable is toasted.
                dismissLoadingDialog()
                val msg = DataResponseObserver.getErrorResponseMessage(
                    application,
                    it, null
                )
                ToastUtils.showToastNormal(application, msg)
            })
    }

    /**
     * Both choices finish with RESULT_OK; only the second also puts the new agency into the result
     * intent under "constant_data".
     */
    private fun showAppendSuccessDialog(agencyBean: AgencyBean) {
        ConfirmDialog.showConfirm(this,
            getString(R.string.append_success),
            getString(R.string.continue_to_setup_agency_product),
            getString(R.string.setup_agency_product_later),
            getString(R.string.setup_agency_product),
            {
                it.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
            },
            {
                it.dismiss()
                val intent = Intent()
                intent.putExtra("constant_data", agencyBean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        )
    }

    companion object {
        /**
         * Mode values held in modifyMode and sent in the launch intent under "constant_type".
         */
        private const val MODIFY_MODE_APPEND = 1
        private const val MODIFY_MODE_DETAIL = 2
        private const val MODIFY_MODE_EDIT = 3

        /**
         * Keys into the single saved-state bundle; each must stay distinct, or one value would
         * overwrite another.
         */
        private const val SAVE_STATE_TEMP = "state_data1"
        private const val SAVE_STATE_BEAN = "state_data"
        private const val SAVE_STATE_MODE = "state_state"
        private const val SAVE_STATE_STEP = "state_state1"
        private const val SAVE_STATE_DATA_CHANGE = "state_state2"
        /**
         * Tags the storage permission request so the EasyPermissions callbacks can match it.
         */
        private const val REQUEST_CODE_PERMISSION = 10188

        /**
         * Starts the add flow. No agency is passed, so agencyBean is null and the add endpoint is
         * used.
         */
        @JvmStatic
        fun startActivity(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, AgencyEditActivity::class.java)
            intent.putExtra(
                "constant_type",
                MODIFY_MODE_APPEND
            )
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Opens an existing agency, editable at once when edit is true, otherwise read-only with
         * an edit button.
         */
        @JvmStatic
        fun startActivity(activity: Activity, bean: AgencyBean, edit: Boolean, requestCode: Int) {
            val intent = Intent(activity, AgencyEditActivity::class.java)
            intent.putExtra("constant_data", bean)
            intent.putExtra(
                "constant_type",
                if (edit) MODIFY_MODE_EDIT else MODIFY_MODE_DETAIL
            )
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Holds, for each of the four image slots, a local path from the picker and a remote url from
     * the server or an upload. A slot needs uploading when it has a path but no url. Parcelable so
     * it can be kept in the saved state.
     */
    private class AgentTempImage() : Parcelable {
        var picPath: String? = null
        var picUrl: String? = null
        var businessLicensePath: String? = null
        var businessLicenseUrl: String? = null
        var idCardFrontPath: String? = null
        var idCardFrontUrl: String? = null
        var idCardBackPath: String? = null
        var idCardBackUrl: String? = null

        /**
         * Prefers the url and falls back to the path. For example, path "/a.jpg" with a null url
         * gives "/a.jpg"; once uploaded, the url wins.
         */
        val picImageUrl: String?
            get() = if (picUrl.isNullOrEmpty()) picPath else picUrl

        val businessLicenseImageUrl: String?
            get() = if (businessLicenseUrl.isNullOrEmpty()) businessLicensePath else businessLicenseUrl

        val idCardFrontImageUrl: String?
            get() = if (idCardFrontUrl.isNullOrEmpty()) idCardFrontPath else idCardFrontUrl

        val idCardBackImageUrl: String?
            get() = if (idCardBackUrl.isNullOrEmpty()) idCardBackPath else idCardBackUrl

        /**
         * Reads the eight strings in the order writeToParcel writes them. Changing one order
         * without the other would mix up the slots.
         */
        constructor(parcel: Parcel) : this() {
            picPath = parcel.readString()
            picUrl = parcel.readString()
            businessLicensePath = parcel.readString()
            businessLicenseUrl = parcel.readString()
            idCardFrontPath = parcel.readString()
            idCardFrontUrl = parcel.readString()
            idCardBackPath = parcel.readString()
            idCardBackUrl = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(picPath)
            parcel.writeString(picUrl)
            parcel.writeString(businessLicensePath)
            parcel.writeString(businessLicenseUrl)
            parcel.writeString(idCardFrontPath)
            parcel.writeString(idCardFrontUrl)
            parcel.writeString(idCardBackPath)
            parcel.writeString(idCardBackUrl)
        }

        /**
         * 0 means no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * True as soon as any slot has a path without a url, which is the same test the submit
         * chain applies slot by slot.
         */
        fun needUpload(): Boolean {
            if (!picPath.isNullOrEmpty() && picUrl.isNullOrEmpty()) {
                return true
            }
            if (!businessLicensePath.isNullOrEmpty() && businessLicenseUrl.isNullOrEmpty()) {
                return true
            }
            if (!idCardFrontPath.isNullOrEmpty() && idCardFrontUrl.isNullOrEmpty()) {
                return true
            }
            return if (!idCardBackPath.isNullOrEmpty() && idCardBackUrl.isNullOrEmpty()) {
                true
            } else false
        }

        /**
         * Named CREATOR so Kotlin emits the static field that Parcelable unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<AgentTempImage> {
            override fun createFromParcel(parcel: Parcel): AgentTempImage {
                return AgentTempImage(parcel)
            }

            override fun newArray(size: Int): Array<AgentTempImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
