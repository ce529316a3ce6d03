/*
 * Shows the user's saved addresses as a paged, searchable list. AddressViewModel loads the pages,
 * and its responseData observer closes the refresh layout, switches between the list and the empty
 * view, and gives listData to AddressListAdapter. The adapter's callbacks start edits, deletes and
 * default changes. Deletes and default changes call the manage service directly, update the
 * adapter in place and reload when the default changes. Chosen filter labels live in
 * selectLabelList, survive recreation through the saved-state bundle, and reach the view model as
 * an id array. The activity registers for NewPowerEventManager events in onCreate and unregisters
 * in onDestroy.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxbinding4.view.clicks
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AddressBean
import com.lorrirel.mall.bean.AddressLabelBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityAddressListBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AddressRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.adapter.AddressLabelSelectListAdapter
import com.lorrirel.mall.ui.manage.adapter.AddressListAdapter
import com.lorrirel.mall.ui.manage.model.AddressViewModel
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能：收货地址列表
 */
class AddressListActivity : MvvmActivityBase<ActivityAddressListBinding, AddressViewModel>(),
    AddressListAdapter.OnAddressUpdateCallbackListener, View.OnClickListener,
    AddressLabelDialog.OnAddressLabelPickupListener, NewPowerEventSubscriber,
    AddressLabelSelectListAdapter.OnAddressLabelItemListener {

    /**
     * Null when started through startActivity, which puts no KEY_DATA extra.
     */
    private val addressBean: AddressBean? by lazy {
        intent.getParcelableExtra(KEY_DATA)
    }

    /**
     * Scoped to MallApplication rather than this activity, so the label data it holds outlives
     * this screen.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(application as MallApplication, AndroidViewModelFactory(application))
                .get(UserViewModel::class.java)
    }

    /**
     * The mode comes from KEY_TYPE and defaults to ADDRESS_TYPE_ALL. The selected id is
     * addressBean's id, or 0L when no address was passed.
     */
    private val addressListAdapter: AddressListAdapter by lazy {
        AddressListAdapter(this,
            this,
            intent.getIntExtra(KEY_TYPE, ADDRESS_TYPE_ALL),
            addressBean?.id ?: 0L)
    }

    /**
     * Labels used as the current filter. It stays null until the user picks labels, and is
     * restored from the saved bundle on recreation.
     */
    private var selectLabelList: MutableList<AddressLabelBean>? = null

    /**
     * Takes the value selectLabelList holds at first access. Later changes reach this adapter only
     * through updateList.
     */
    private val addressLabelListAdapter: AddressLabelSelectListAdapter by lazy {
        AddressLabelSelectListAdapter(this, selectLabelList, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Restored before super.onCreate, so the list is already in place if view setup in the
        // base class touches the label adapter.
        if (savedInstanceState != null) {
            selectLabelList = savedInstanceState.getParcelableArrayList(STATE_LISTDATA)
        }

        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy. The activity receives onMessageEvent only
        // between the two.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // An empty selection is not saved, so after recreation it comes back as null. The copy is
        // needed because putParcelableArrayList takes an ArrayList.
        if (!selectLabelList.isNullOrEmpty()) {
            outState.putParcelableArrayList(STATE_LISTDATA, ArrayList(selectLabelList!!))
        }
    }

    override fun onCreateViewModel(): AddressViewModel {
        return ViewModelProvider(this, AndroidViewModelFactory(application))
            .get(AddressViewModel::class.java)
    }

    override fun onInitView(viewBinding: ActivityAddressListBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleText.setText(R.string.receiving_address)

        // Pads the title bar by the status bar height so its content sits below the status bar.
        val statusBarHeight = SystemBarCompatUtils.getStatusBarPaddingTop(this)
        viewBinding.titleBarLayout.setPadding(0, statusBarHeight, 0, 0)

        //设置输入框回车符键盘监听
        viewBinding.searchEdit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the IME search action starts a search and returns true to consume the
                // event. Every other action returns false and keeps its default handling.
                onStartSearch(view.text.toString().trim())
                //隐藏键盘
                ContextUtils.hideSoftInput(this)
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
        //搜索按钮
        viewBinding.confirmButton.clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable((AndroidLifecycleScopeProvider.from(this))))
            .subscribe {
                // Runs at most once per two-second window because of throttleFirst. AutoDispose
                // ends the subscription according to the activity lifecycle.
                onStartSearch(viewBinding.searchEdit.text.toString().trim())
                //隐藏键盘
                ContextUtils.hideSoftInput(this)
            }

        viewBinding.labelListView.layoutManager = LinearLayoutManager(this)
        viewBinding.labelListView.adapter = addressLabelListAdapter

        viewBinding.listView.layoutManager =
            LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        viewBinding.listView.adapter = addressListAdapter

        viewBinding.refreshLayout.setEnableLoadMore(true)
        // Sets the starting visibility from whatever listData holds before the first response
        // arrives.
        switchEmptyView()
    }

    override fun onInitListener(viewBinding: ActivityAddressListBinding, viewModel: AddressViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.back.setOnClickListener(this)
        viewBinding.addText.setOnClickListener(this)
        viewBinding.filterText.setOnClickListener(this)

        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            if (!viewModel.refreshData()) {
                // refreshData returned false, so the observer below will not close the header.
                // This call closes it after 500 ms instead.
                refreshLayout.finishRefresh(500)
            }
        }
        viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            if (!viewModel.loadNextPageData()) {
                // Same as for refresh: without a started load, the footer is closed after 500 ms.
                refreshLayout.finishLoadMore(500)
            }
        }
    }

    override fun onInitViewModel(viewBinding: ActivityAddressListBinding, viewModel: AddressViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this) {
            //0：刷新，其他：加载更多
            if (viewModel.loadType == 0) {
                // The refresh or load-more indicator is closed with the result's success flag.
                viewBinding.refreshLayout.finishRefresh(it.isSuccess)
            } else {
                viewBinding.refreshLayout.finishLoadMore(it.isSuccess)
            }
            // Re-read after every response. showNoMoreEnabled below is always its inverse, so the
            // "no more" row shows exactly when paging stops.
            viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)

            switchEmptyView()
            if (it.isSuccess) {
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
                addressListAdapter.showNoMoreEnabled = !viewModel.isLoadMoreEnabled
                addressListAdapter.updateList(viewModel.listData)
            } else {
                // On failure the adapter keeps its old rows, and only the empty text changes to
                // the error message.
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                ToastUtils.showToast(application, it.msg)
            }
        }

        userViewModel.addressLabelListData.observe(this) {

        }
        // Fills userViewModel.addressLabelList. Until it arrives, showLabelDialog returns without
        // opening the dialog.
        userViewModel.refreshAddressLabel() //刷新收货地址标签数据

        // Loads the first page. Later reloads come from pull-to-refresh, added addresses and
        // default changes.
        viewModel.refreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == REQUEST_EDIT_ADDRESS && data != null) {
                // A RESULT_OK from the editor must carry the address under KEY_DATA, or this !!
                // throws. The row is patched in place without a reload.
                val bean: AddressBean = data.getParcelableExtra(KEY_DATA)!!
                addressListAdapter.updateFromItem(bean)

            } else if (requestCode == REQUEST_ADD_ADDRESS) {
                // A new address is not in the loaded pages, so the whole list is reloaded.
                viewModel.refreshData()
            }
        }
    }

    override fun onEditAddress(addressBean: AddressBean) {
        AddressEditActivity.startActivity(this, addressBean, REQUEST_EDIT_ADDRESS)
    }

    override fun onRemoveAddress(addressBean: AddressBean) {
        // The delete request is sent only after the user confirms.
        ConfirmDialog.showConfirm(this, getString(R.string.address_delete_confirm)) {
            startRemoveAddress(addressBean)
        }
    }

    private fun startRemoveAddress(addressBean: AddressBean) {
        val requestBody = AddressRequestBody()
        requestBody.addrId = addressBean.id
        NetWorkManager.getManageService().deleteAddress(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<Any?>) {
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }
                    // Removes the row locally once the server reports success.
                    addressListAdapter.removeItem(addressBean)

                    // Deleting the default address reloads the list, so the rows show the default
                    // state the view model returns next.
                    if (addressBean.commonAddress == ADDRESS_DEFAULT) {
                        viewModel.refreshData()
                    }
                }
            })
    }

    override fun onSetDefaultAddress(addressBean: AddressBean) {
        val requestBody = AddressRequestBody()
        requestBody.addrId = addressBean.id

        NetWorkManager.getManageService().setAddressDefault(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<Any?>) {
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }

                    // Searches only the loaded pages for the first row marked ADDRESS_DEFAULT.
                    var defaultAddress: AddressBean? = null
                    if (!viewModel.listData.isNullOrEmpty()) {
                        for (bean in viewModel.listData!!) {
                            if (bean.commonAddress == ADDRESS_DEFAULT) {
                                defaultAddress = bean
                                break
                            }
                        }
                    }

                    //旧的地址设置为非默认地址
                    if (defaultAddress != null && defaultAddress.id != addressBean.id) {
                        defaultAddress.commonAddress = ADDRESS_NOT_DEFAULT
                        addressListAdapter.refreshItemView(defaultAddress)
                    }

                    //设置新的地址为默认地址
                    addressBean.commonAddress = ADDRESS_DEFAULT
                    addressListAdapter.refreshItemView(addressBean)

                    // Reloads after the local update, so the rows match the view model's next
                    // response.
                    viewModel.refreshData()
                }
            })
    }

    override fun onAddressItemSelected(addressBean: AddressBean) {
        // Returns the chosen address under KEY_DATA with RESULT_OK. This reaches the caller only
        // when it started the screen for a result.
        val intent = Intent().apply { putExtra(KEY_DATA, addressBean) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onStartSearch(key: String?) {
        viewModel.startSearch(key)
    }

    private fun switchEmptyView() {
        // The list and the empty view are always shown one at a time, never together.
        if (viewModel.listData.isEmpty()) {
            viewBinding.listView.visibility = View.GONE
            viewBinding.emptyView.visibility = View.VISIBLE
        } else {
            viewBinding.listView.visibility = View.VISIBLE
            viewBinding.emptyView.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.back) {
            finish()

        } else if (v.id == R.id.add_text) {
            AddressEditActivity.startActivity(this, null, REQUEST_ADD_ADDRESS)

        } else if (v.id == R.id.filter_text) {
            showLabelDialog()
        }
    }

    private fun showLabelDialog() {
        // Returns silently until refreshAddressLabel has delivered labels.
        if (userViewModel.addressLabelList == null) {
            return
        }
        // Ids of the current filter are passed so the dialog can preselect them. The value is null
        // when no filter is set.
        val labelIds = selectLabelList?.map { it.id }?.toLongArray()
        AddressLabelDialog.show(this, userViewModel.addressLabelList!!, labelIds)
    }

    override fun onAddressLabelPickup(
        addressLabelDialog: AddressLabelDialog,
        labelList: List<AddressLabelBean>?,
        addressLabel: AddressLabelBean?
    ) {
        addressLabelDialog.dismiss()
        // A null labelList clears the filter, and null ids then go to searchByLabelId.
        selectLabelList = labelList?.toMutableList()

        val labelIds = labelList?.map { it.id }?.toLongArray()
        viewModel.searchByLabelId(labelIds)
        addressLabelListAdapter.updateList(selectLabelList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        if (eventEntity is NewPowerEventEntity.OnAddressLabelRemovedEventEntity) {
            // Only the label-removed event is handled. It goes to the list adapter, and other
            // event types are ignored.
            addressListAdapter.onAddressLabelRemoved(eventEntity.addressLabel)
        }
    }

    override fun onAddressLabelItemRemove(addressLabel: AddressLabelBean) {
        selectLabelList?.let {
            // Acts only when the label was in the filter, found by the bean's equals. Example:
            // filter [L1, L2], remove L1, search with [L2.id]. Removing the last label sends an
            // empty array, not null.
            if (it.remove(addressLabel)) {
                val labelIds = selectLabelList!!.map { bean -> bean.id }.toLongArray()
                viewModel.searchByLabelId(labelIds)
                addressLabelListAdapter.updateList(selectLabelList)
            }
        }
    }

    companion object {
        /**
         * Lets onActivityResult tell an added address from an edited one.
         */
        private const val REQUEST_ADD_ADDRESS = 1001
        private const val REQUEST_EDIT_ADDRESS = 1002

        /**
         * Bundle key for the saved filter labels.
         */
        private const val STATE_LISTDATA = "state_listdata"

        /**
         * Used for the address passed in and for the address returned in the result.
         */
        private const val KEY_DATA = "constant_data"
        private const val KEY_TYPE = "constant_type"

        /**
         * Read back by the adapter through KEY_TYPE.
         */
        private const val ADDRESS_TYPE_ALL = 0
        private const val ADDRESS_TYPE_PICKUP = 1

        /**
         * Values of AddressBean.commonAddress for the default address and for every other address.
         */
        private const val ADDRESS_DEFAULT = 1
        private const val ADDRESS_NOT_DEFAULT = 0

        fun startActivity(activity: Activity) {
            // Starts browse mode without requesting a result, so a selection made here returns
            // nothing to the caller.
            val intent = Intent(activity, AddressListActivity::class.java)
            intent.putExtra(KEY_TYPE, ADDRESS_TYPE_ALL)
            activity.startActivity(intent)
        }

        /**
         * 接货地址选择
         */
        @JvmStatic
        fun startAddressPickupActivity(activity: Activity, addressBean: AddressBean?, requestCode: Int) {
            // Starts pickup mode for a result under the caller's request code. The chosen address
            // comes back under KEY_DATA, and a passed address is added only when it is not null.
            val intent = Intent(activity, AddressListActivity::class.java)
            intent.putExtra(KEY_TYPE, ADDRESS_TYPE_PICKUP)
            if (addressBean != null) {
                intent.putExtra(KEY_DATA, addressBean)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
