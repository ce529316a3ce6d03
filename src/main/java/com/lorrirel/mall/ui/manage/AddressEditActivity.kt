/*
 * Edits an existing delivery address passed in the launching intent, or creates a new one when
 * none is passed, and sends it to the add or update service call. The area (province, city,
 * country) comes from the picker activity's result, from saved state, or from looking up the
 * stored area ids of the edited address off the main thread. The label is chosen in a dialog,
 * seeded from the view model's label list, and cleared when an event reports that label as
 * removed. The fields are restored before `super.onCreate` and written back in
 * `onSaveInstanceState`. On a successful save the screen finishes with `RESULT_OK`.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AddressBean
import com.lorrirel.mall.bean.AddressLabelBean
import com.lorrirel.mall.bean.AreaBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.data.AddressAreaDataUtils
import com.lorrirel.mall.databinding.ActivityAddressEditBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.manage.picker.AddressPickerActivity
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.util.MobileUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressEditActivity : MvvmActivityBase<ActivityAddressEditBinding, UserViewModel>(),View.OnClickListener,
    AddressLabelDialog.OnAddressLabelPickupListener,
    NewPowerEventSubscriber
{

    companion object{

        /**
         * Puts the bean under "constant_data" only when it is non-null, so a null bean opens the
         * screen in add mode; the outcome reaches the caller's `onActivityResult` under
         * `requestCode`.
         */
        fun startActivity(activity : Activity,addressBean : AddressBean?,requestCode : Int){
            val intent = Intent(activity,AddressEditActivity::class.java)
            if(addressBean != null)intent.putExtra("constant_data",addressBean)
            activity.startActivityForResult(intent,requestCode)
        }

        /**
         * Matches the area picker's reply in `onActivityResult`.
         */
        private const val REQUEST_CODE_AREA = 10001

    }

    // Read once from the intent and never reassigned, so its nullness decides add versus update
    // mode everywhere: title, area check, id copy, service call and result data.
    private val addressBean : AddressBean? by lazy { intent.getParcelableExtra("constant_data") }

    // The three area beans stay null until the picker returns, saved state restores them, or
    // `findBean` resolves them.
    private var provinceBean : AreaBean? = null
    private var cityBean : AreaBean? = null
    private var countryBean : AreaBean? = null
    // Sent as `commonAddress`, with 1 for true and 0 for false.
    private var defaultSelected : Boolean = false
    private var addressLabel : AddressLabelBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state wins over the intent bean. Only on a fresh start is the default flag seeded
        // from the bean: `commonAddress` 1 gives true and any other value gives false.
        savedInstanceState?.let {
            provinceBean = it.getParcelable("state_data1")
            cityBean = it.getParcelable("state_data2")
            countryBean = it.getParcelable("state_data3")
            defaultSelected = it.getBoolean("state_state")
            addressLabel = it.getParcelable("state_data")
        } ?: run{
            addressBean?.let {
                defaultSelected = it.commonAddress == 1
            }
        }
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in `onDestroy`, so label-removal events arrive only
        // while the activity exists.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null beans are skipped; absent keys read back as null in `onCreate`, which keeps them
        // unset.
        provinceBean?.let {
            outState.putParcelable("state_data1",it)
        }
        cityBean?.let {
            outState.putParcelable("state_data2",it)
        }
        countryBean?.let {
            outState.putParcelable("state_data3",it)
        }
        outState.putBoolean("state_state",defaultSelected)
        addressLabel?.let {
            outState.putParcelable("state_data",it)
        }
    }

    override fun onInitView(viewBinding: ActivityAddressEditBinding) {
        super.onInitView(viewBinding)
        addressBean?.let {
            viewBinding.mobileText.setText(it.mobile)
            viewBinding.nameText.setText(it.receiver)
            viewBinding.addressText.setText(it.address)
            // Joins the stored names with no separator, so "A", "B", "C" show as "ABC".
            viewBinding.areaText.setText(StringBuilder().run {
                append(it.province)
                append(it.city)
                append(it.area)
            }.toString())
            viewBinding.titleBar.setTitleText(getString(R.string.address_modify))
            // The lookup fills the beans but leaves this text as it is.
            findBean(it)
        } ?: run{
            viewBinding.titleBar.setTitleText(getString(R.string.address_add))
        }
        viewBinding.defaultImage.setImageResource(if(defaultSelected) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck)
        // Set only after a restore or a pick; the bean names then replace the text built from the
        // intent bean.
        if(provinceBean != null && cityBean != null && countryBean != null){
            setAreaText()
        }
        updateAddressLabel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK){
            // A successful pick replaces all three beans together.
            provinceBean = data!!.getParcelableExtra("constant_province")
            cityBean = data.getParcelableExtra("constant_city")
            countryBean = data.getParcelableExtra("constant_country")
            setAreaText()
        }
    }

    override fun onCreateViewModel(): UserViewModel {
        // `MallApplication` serves as the `ViewModelStoreOwner`, so the `UserViewModel` belongs to
        // the application's store, not to this activity.
        return ViewModelProvider(application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(
                application))[UserViewModel::class.java]
    }

    override fun onInitViewModel(viewBinding: ActivityAddressEditBinding, viewModel: UserViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.addressLabelListData.observe(this){
            // Seeds the label only once. It needs an edited address with a label id and no label
            // picked or restored yet. If the id is not in the list, `firstOrNull` gives null and
            // the prompt stays visible.
            if(addressLabel == null && addressBean != null){
                val labelId = addressBean!!.addressLabelId
                if(labelId != null){
                    addressLabel = it.firstOrNull{ item -> item.id == labelId }
                    updateAddressLabel()
                }
            }
        }
        // Starts the label load whose result the observer above receives.
        viewModel.refreshAddressLabel()
    }

    override fun onInitListener(viewBinding: ActivityAddressEditBinding, viewModel: UserViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.areaText.setOnClickListener(this)
        viewBinding.defaultLayout.setOnClickListener(this)
        viewBinding.labelLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.area_text -> {
                AddressPickerActivity.startActivity(this,provinceBean,cityBean,countryBean, REQUEST_CODE_AREA)
            }
            R.id.submit_button -> {
                saveAddress()
            }
            R.id.default_layout -> {
                defaultSelected = !defaultSelected
                viewBinding.defaultImage.setImageResource(if(defaultSelected) R.drawable.icon_address_checked else R.drawable.icon_address_uncheck)
            }
            R.id.label_layout -> {
                // If the view model or its list is null, the click is ignored by returning from
                // `onClick`. The current label's id goes in as a one-element preselection, or null
                // when there is none.
                AddressLabelDialog.show(this,viewModel?.addressLabelList ?: return,addressLabel?.let{
                    longArrayOf(it.id)
                },0)
            }
        }
    }

    // Appends only the beans that are set, so a partial selection shows just the names present.
    private fun setAreaText(){
        viewBinding.areaText.setText(StringBuilder().apply{
            provinceBean?.let{
                append(it.name)
            }
            cityBean?.let {
                append(it.name)
            }
            countryBean?.let {
                append(it.name)
            }
        }.toString())
    }

    // Shows either the chosen label's name or the select prompt, never both.
    private fun updateAddressLabel(){
        addressLabel?.let {
            viewBinding.labelText.visibility = View.VISIBLE
            viewBinding.reasonSelectText.visibility = View.GONE
            viewBinding.labelText.text = it.name
        } ?: run{
            viewBinding.labelText.visibility = View.GONE
            viewBinding.reasonSelectText.visibility = View.VISIBLE
        }
    }

    // The trim predicate strips spaces and control characters. Checks run in order and stop at the
    // first failure, showing its toast. The name must be 1 to 10 characters. The mobile must be
    // non-empty and pass `isChinaPhoneLegal`. The address must be 2 to 50 characters, so "A" is
    // rejected as too short.
    private fun saveAddress(){
        val mobile = viewBinding.mobileText.text.toString().trim { it <= ' ' }
        val name = viewBinding.nameText.text.toString().trim { it <= ' ' }
        val address = viewBinding.addressText.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, R.string.address_name_hint)
            return
        } else if(name.length > 10){
            ToastUtils.showToast(this, R.string.address_name_too_long)
            return
        }
        if(TextUtils.isEmpty(mobile)){
            ToastUtils.showToast(this, R.string.address_mobile_hint)
            return
        }else if(!MobileUtils.isChinaPhoneLegal(mobile)){
            ToastUtils.showToast(this, R.string.mobile_number_illegal)
            return
        }
        if(TextUtils.isEmpty(address)){
            ToastUtils.showToast(this,R.string.address_detail_hint)
            return
        }else if(address.length < 2){
            ToastUtils.showToast(this,R.string.address_detail_too_short)
            return
        }else if(address.length > 50){
            ToastUtils.showToast(this,R.string.address_detail_too_long)
            return
        }
        // Area is required only in add mode. When editing, the beans can still be null if
        // `findBean` has not finished or found nothing; the area fields of the new bean are then
        // left unset.
        if(addressBean == null){
            if(provinceBean == null || cityBean == null || countryBean == null){
                ToastUtils.showToast(this,R.string.address_area_request)
                return
            }
        }
        // Builds a fresh bean instead of changing the intent bean. The local name shadows the
        // property, so `this.addressBean` means the edited original, whose id is copied only in
        // update mode.
        val addressBean = AddressBean()
        this.addressBean?.let {
            addressBean.id = it.id
        }
        addressBean.mobile = mobile
        addressBean.receiver = name
        addressBean.address = address
        provinceBean?.let {
            addressBean.provinceId = it.id
            addressBean.province = it.name
        }
        cityBean?.let {
            addressBean.cityId = it.id
            addressBean.city = it.name
        }
        countryBean?.let {
            addressBean.areaId = it.id
            addressBean.area = it.name
        }
        addressBean.commonAddress = if(defaultSelected) 1 else 0
        addressBean.addressLabelId = addressLabel?.id
        addressBean.addressLabelName = addressLabel?.name
        // Dismissed only in `onResponseResult`. The request is disposed at `ON_DESTROY`.
        showLoadingDialog(getString(R.string.handling))
        (if(this.addressBean == null)NetWorkManager.getManageService().addAddress(addressBean)
        else NetWorkManager.getManageService().updateAddress(addressBean)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataResponseObserver(application){
                // Here `addressBean` is the local bean just sent. An update returns it under
                // "constant_data" so the caller can replace its copy, while an add returns
                // `RESULT_OK` with no data. On failure the server message is shown and the screen
                // stays open.
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    dismissLoadingDialog()
                    if(responseResult.isSuccess){
                        if(this@AddressEditActivity.addressBean != null){
                            val intent = Intent()
                            intent.putExtra("constant_data",addressBean)
                            setResult(Activity.RESULT_OK,intent)
                        } else{
                            setResult(Activity.RESULT_OK)
                        }
                        finish()
                    } else{
                        ToastUtils.showToast(application,responseResult.msg)
                    }
                }
            })
    }

    // Resolves the stored area ids into area beans off the main thread
    private fun findBean(addressBean: AddressBean){
        // Emits one array of three lookups, any of which may be null, and never calls
        // `onComplete`.
        Observable.create<Array<AreaBean?>> { emitter ->
            emitter.onNext(arrayOf(
                AddressAreaDataUtils.getAreaById(addressBean.provinceId),
                AddressAreaDataUtils.getAreaById(addressBean.cityId),
                AddressAreaDataUtils.getAreaById(addressBean.areaId)))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe{
                // Applied only if no bean was set meanwhile, so a restored state or a pick that
                // lands before the lookup finishes is kept.
                if(provinceBean == null && cityBean == null && countryBean == null){
                    provinceBean = it[0]
                    cityBean = it[1]
                    countryBean = it[2]
                }
            }
    }

    // A null label clears the selection and brings back the prompt.
    override fun onAddressLabelPickup(addressLabelDialog : AddressLabelDialog, labelList : List<AddressLabelBean>?, addressLabel : AddressLabelBean?) {
        addressLabelDialog.dismiss()
        this.addressLabel = addressLabel
        updateAddressLabel()
    }

    // Delivered on the main thread. The label is cleared only when the removed id matches the
    // current one, so a later save does not send a removed label.
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        when(eventEntity){
            is NewPowerEventEntity.OnAddressLabelRemovedEventEntity -> {
                addressLabel?.let {
                    if(it.id == eventEntity.addressLabel.id){
                        addressLabel = null
                        updateAddressLabel()
                    }
                }
            }
        }
    }

}
