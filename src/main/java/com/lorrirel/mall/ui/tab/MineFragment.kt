/*
 * Shows the logged-in user's profile tab: name, user code, order counters, avatar, a basket badge
 * and a grid of feature modules. The data comes from LiveData observers, registered in
 * onInitViewModel, on a UserViewModel and a BasketListPageViewModel. Both view models are stored
 * in the application rather than the activity, so their cached values outlive this fragment. Each
 * update changes the shared MineManagerModule entries in modules in place and then notifies the
 * adapter, which holds that same array. Order views map through the parallel ids/status arrays to
 * an order list, and module taps route by key, including a camera-gated barcode scan whose result
 * opens a result screen.
 */
package com.lorrirel.mall.ui.tab

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.MessageUnReadCount
import com.lorrirel.mall.bean.UserAuthorityBean
import com.lorrirel.mall.bean.UserInfo
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.databinding.FragmentMineBinding
import com.lorrirel.mall.ui.basket.BasketActivity
import com.lorrirel.mall.ui.basket.BasketListPageViewModel
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.AddressListActivity
import com.lorrirel.mall.ui.manage.AgencyListActivity
import com.lorrirel.mall.ui.manage.BarCodeResultActivity
import com.lorrirel.mall.ui.manage.BarCodeScanActivity
import com.lorrirel.mall.ui.manage.CommissionActivity
import com.lorrirel.mall.ui.manage.ContactUsActivity
import com.lorrirel.mall.ui.manage.CustomerListActivity
import com.lorrirel.mall.ui.manage.MessageListActivity
import com.lorrirel.mall.ui.manage.ProfileActivity
import com.lorrirel.mall.ui.manage.SettingActivity
import com.lorrirel.mall.ui.manage.StaffListActivity
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.ui.order.OrderListActivity
import com.lorrirel.mall.ui.product.ProductCollectionActivity
import com.lorrirel.mall.ui.sale.SaleServiceListActivity
import com.lorrirel.mall.ui.tab.adapter.MineManagerModule
import com.lorrirel.mall.ui.tab.adapter.MineModuleListAdapter
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.PermissionUtils
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as its own click listener for header, cart and order views, as the module grid's item
 * listener, and as the EasyPermissions callback target for the camera request.
 */
class MineFragment : TabFragmentBase<FragmentMineBinding, UserViewModel>(),
    View.OnClickListener, MineModuleListAdapter.OnModuleItemListener,
    EasyPermissions.PermissionCallbacks {
    /**
     * Created lazily on first use and keyed to the application cast to MallApplication as the
     * ViewModelStoreOwner, so every caller using that store gets the same instance; the cast
     * throws if the application is another type.
     */
    private val basketListPageViewModel: BasketListPageViewModel by lazy {
        requireActivity()
            .application
            .let {
                ViewModelProvider(
                    it as MallApplication,
                    ViewModelProvider.AndroidViewModelFactory(it)
                ).get(BasketListPageViewModel::class.java)
            }
    }

    /**
     * ids and status are parallel arrays, so ids[i] opens the order list with status[i]:
     * order_shipped_view at index 2 gives 2, while order_completed_view at index 4 gives 5. Both
     * must keep the same length and order.
     */
    private val ids = intArrayOf(
        R.id.order_all_layout, R.id.order_settle_view, R.id.order_shipped_view,
        R.id.order_received_view, R.id.order_completed_view,
    )
    private val status = intArrayOf(0, 1, 2, 3, 5)
    /**
     * These entries are mutated in place (visible, remindFlag, notificationCount) by the update
     * methods below, and the adapter receives this same array, so a change shows only after the
     * adapter is notified. Lookups go by the string key.
     */
    private val modules = arrayOf(
        MineManagerModule("SALE", R.drawable.img_mine_sale, R.string.sale_service, true),
        MineManagerModule("COLLECTION", R.drawable.img_mine_collection, R.string.collection, true),
        MineManagerModule("EMPLOYEE", R.drawable.img_mine_employee, R.string.employee_management, true),
        MineManagerModule("CUSTOMER", R.drawable.img_mine_customer, R.string.customer_management, true),
        MineManagerModule("NOTIFICATION", R.drawable.img_mine_notification, R.string.notification, true),
        MineManagerModule("ADDRESS", R.drawable.img_mine_address, R.string.receiving_address, true),
        MineManagerModule(
            "SUB_AGENT", R.drawable.img_mine_sub_agency, R.string.subordinate_agents, false,
            agentVisible = true
        ),
        MineManagerModule("SETTING", R.drawable.img_mine_setting, R.string.setting, true),
        MineManagerModule(
            "CONTACT_SERVICE",
            R.drawable.img_contact_service,
            R.string.contact_customer,
            true
        ),
        MineManagerModule("FEEDBACK", R.drawable.img_mine_feedback, R.string.feedback, false),
        MineManagerModule(
            "COMMISSION", R.drawable.img_mine_commisis, R.string.my_commission, false
        ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Uses the same application-scoped provider as the basket model, so the user data, unread
     * count and version flag survive fragment re-creation.
     */
    override fun onCreateViewModel(): UserViewModel {
        return requireActivity()
            .application
            .let {
                ViewModelProvider(
                    it as MallApplication,
                    ViewModelProvider.AndroidViewModelFactory(it)
                ).get(UserViewModel::class.java)
            }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from any screen launched here reloads the user data
        // and version flag; results arrive through the observers registered in onInitViewModel.
        viewModel.refreshData()
        viewModel.refreshVersion()
    }

    override fun onInitViewModel(viewModel: UserViewModel) {
        // Observers are tied to the fragment's lifecycle; a null user info is ignored inside
        // updateViewData, and a null authority or unread count is skipped here.
        viewModel.userInfoData.observe(this) { userInfo: UserInfo? -> updateViewData(userInfo) }
        viewModel.userAuthorityData.observe(this) { userAuthority: UserAuthorityBean? ->
            if (userAuthority != null) {
                updateAuthority(userAuthority)
            }
        }
        viewModel.messageUnReadCountData.observe(this) { messageUnReadCount: MessageUnReadCount? ->
            if (messageUnReadCount != null) {
                updateMessageUnReadCount(messageUnReadCount)
            }
        }
        viewModel.newVersionData.observe(this) { newVersionFlag ->
            updateNewVersionStatus(
                newVersionFlag
            )
        }
        // Seeds the setting reminder from the cached field, with null treated as false. When the
        // observer later delivers the same value, updateNewVersionStatus sees no change and does
        // nothing.
        updateNewVersionStatus(if (viewModel.newVersionStatus == null) false else viewModel.newVersionStatus!!)
        basketListPageViewModel.responseData.observe(this) { response ->
            if (response != null && response.isSuccess) {
                // A successful response with null data or a null list counts as 0, which hides the
                // badge.
                val listData = response.data?.list
                val count = listData?.size ?: 0
                // Caps the badge text: 150 items shows "99+" and 0 hides the badge. Null or failed
                // responses leave the previous badge unchanged.
                viewBinding.countText.text =
                    if (count > 99) "99+" else count.toString()
                viewBinding.countText.visibility =
                    if (count > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onInitView(viewBinding: FragmentMineBinding, viewModel: UserViewModel) {
        super.onInitView(viewBinding, viewModel)
        // With no logged-in user the method returns before the adapter is set, so every later
        // adapter?.let update is skipped.
        val userInfo = LoginUserManager.getLoginedUserInfo() ?: return
        viewBinding.nameText.text = userInfo.realName
        viewBinding.codeText.text =
            getString(R.string.user_code_format, userInfo.userId)
        // Hidden until updateAuthority decides from orderAuthority whether the order section is
        // shown.
        viewBinding.orderLayout.visibility =
            View.GONE
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        viewBinding.featureList.layoutManager = gridLayoutManager
        // The grid shows four modules per row; the adapter shares the modules array with this
        // fragment.
        viewBinding.featureList.adapter = MineModuleListAdapter(requireActivity(), modules, this)
        // Applies an unread count already cached in the view model, so the badge appears before
        // any new value is observed.
        if (viewModel.messageUnReadCount != null) {
            updateMessageUnReadCount(viewModel.messageUnReadCount!!)
        }
    }

    override fun onInitListener(viewBinding: FragmentMineBinding, viewModel: UserViewModel) {
        super.onInitListener(viewBinding, viewModel)
        // All order views, the header, the cart icon and its count badge share onClick, which
        // tells them apart by view id.
        viewBinding.orderAllLayout.setOnClickListener(this)
        viewBinding.orderSettleView.setOnClickListener(this)
        viewBinding.orderShippedView.setOnClickListener(this)
        viewBinding.orderReceivedView.setOnClickListener(this)
        viewBinding.orderCompletedView.setOnClickListener(this)
        viewBinding.headerLayout.setOnClickListener(this)
        viewBinding.cartImage.setOnClickListener(this)
        viewBinding.countText.setOnClickListener(this)
    }

    private fun updateViewData(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }
        // Exactly one of typeText and typeEmptyView is visible: a null or empty position hides the
        // text and shows the empty view.
        viewBinding.typeText.visibility =
            if (TextUtils.isEmpty(userInfo.position)) View.GONE else View.VISIBLE
        viewBinding.typeEmptyView.visibility =
            if (viewBinding.typeText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        viewBinding.typeText.text = userInfo.position
        viewBinding.nameText.text = userInfo.realName
        viewBinding.orderSettleView.setCountText(userInfo.awaitPayOrderCount.toString())
        viewBinding.orderShippedView.setCountText(userInfo.waitDeliverOrderCount.toString())
        viewBinding.orderReceivedView.setCountText(userInfo.waitReceivingOrderCount.toString())
        viewBinding.orderCompletedView.setCountText(userInfo.finishOrderCount.toString())
        // A null or empty picture URL shows the default profile image; otherwise the image is
        // circle-cropped, with the same drawable as placeholder.
        if (userInfo.pic.isNullOrEmpty()) {
            viewBinding.avatarImage.setImageResource(R.drawable.img_profile)
        } else {
            GlideUtils.loadImageCircleCrop(
                requireContext(),
                userInfo.pic!!,
                viewBinding.avatarImage,
                R.drawable.img_profile
            )
        }
        val module = modules.firstOrNull { it.key == "SUB_AGENT" }
        module?.let {
            // The sub-agent reminder tracks prodPriceFailureCount, so 3 sets it and 0 clears it.
            // The whole list is then refreshed.
            it.remindFlag = userInfo.prodPriceFailureCount > 0
            viewBinding.featureList.adapter?.let { adapter ->
                (adapter as? MineModuleListAdapter)?.notifyDataSetChanged()
            }
        }
    }

    private fun updateAuthority(userAuthority: UserAuthorityBean) {
        // An orderAuthority of 3 hides both the order section and the SALE module; any other value
        // shows them.
        viewBinding.orderLayout.visibility =
            if (userAuthority.orderAuthority == 3) View.GONE else View.VISIBLE
        modules.firstOrNull { it.key == "SALE" }
            ?.let { it.visible = userAuthority.orderAuthority != 3 }
        modules.firstOrNull { it.key == "EMPLOYEE" }
            ?.let { it.visible = userAuthority.staffAuthority == 1 }
        modules.firstOrNull { it.key == "CUSTOMER" }
            ?.let { it.visible = userAuthority.clientAuthority != 3 }
        modules.firstOrNull { it.key == "SUB_AGENT" }
            ?.let {
                // Only for agencyLevel 0 or 1 (or below) does visibility follow subAgencyAuthority
                // == 1; at level 2 or higher the current visible value is kept, so level 2 with
                // subAgencyAuthority 1 changes nothing.
                if (userAuthority.agencyLevel < 2) {
                    it.visible = userAuthority.subAgencyAuthority == 1
                }
            }
        modules.firstOrNull { it.key == "COMMISSION" }
            ?.let {
                if (userAuthority.agencyLevel < 2) {
                    it.visible = userAuthority.subAgencyAuthority == 1
                }
            }
        // A full refresh, because several entries may have changed visibility in one pass.
        viewBinding.featureList.adapter?.let { adapter ->
            (adapter as? MineModuleListAdapter)?.notifyDataSetChanged()
        }
    }

    private fun updateMessageUnReadCount(messageUnReadCount: MessageUnReadCount) {
        val count = messageUnReadCount.messageCount
        val module = modules.firstOrNull { it.key == "NOTIFICATION" }
        module?.let {
            // Only the NOTIFICATION entry changes here, so the adapter is asked to update that
            // single item rather than the whole list.
            it.notificationCount = count
            viewBinding.featureList.adapter?.let { adapter ->
                (adapter as? MineModuleListAdapter)?.updateItem(it)
            }
        }
    }

    private fun updateNewVersionStatus(newVersionStatus: Boolean) {
         modules.firstOrNull { it.key == "SETTING" }
            ?.let {
                // Skips the adapter call when the flag already matches, so a repeated true from
                // the observer after the seeding call is a no-op.
                if(newVersionStatus != it.remindFlag){
                    it.remindFlag = newVersionStatus
                    viewBinding.featureList.adapter?.let { adapter ->
                        (adapter as? MineModuleListAdapter)?.updateItem(it)
                    }
                }

            }
    }

    override fun onClick(view: View) {
        val viewId = view.id
        // The cart icon and its count badge both open the basket, and the header opens the
        // profile; the remaining ids are looked up in ids.
        if (viewId == R.id.cart_image || viewId == R.id.count_text) {
            BasketActivity.startActivity(requireActivity())
            return
        }
        if (viewId == R.id.header_layout) {
            ProfileActivity.startActivity(requireActivity())
            return
        }
        var index = -1
        for (i in ids.indices) {
            if (viewId == ids[i]) {
                index = i
                break
            }
        }
        // Ids not found in ids leave index at -1 and are ignored.
        if (index >= 0) {
            OrderListActivity.startActivity(requireActivity(), status[index])
        }
    }

    override fun onModuleItemClick(view: View, module: MineManagerModule) {
        // Keys without a branch fall through the when without any action.
        when (module.key) {
            "SETTING" -> SettingActivity.startActivity(requireActivity())
            "SALE" -> SaleServiceListActivity.startActivity(requireActivity())
            "SUB_AGENT" -> AgencyListActivity.startActivity(requireActivity())
            "CUSTOMER" -> CustomerListActivity.startActivity(requireActivity())
            "NOTIFICATION" -> MessageListActivity.startActivity(requireActivity())
            "EMPLOYEE" -> StaffListActivity.startActivity(requireActivity())
            "ADDRESS" -> AddressListActivity.startActivity(requireActivity())
            "COLLECTION" -> ProductCollectionActivity.startActivity(requireActivity())
            "CONTACT_SERVICE" -> ContactUsActivity.startActivity(requireActivity())
            "COMMISSION" -> CommissionActivity.startActivity(requireActivity())
            "SCAN" ->
                if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
                    // Started from the fragment so that the scan result comes back to this
                    // fragment's onActivityResult under REQUEST_BAR_CODE_SCAN_CODE.
                    BarCodeScanActivity.startActivity(this, REQUEST_BAR_CODE_SCAN_CODE)
                } else {
                    // Shows an explanation first; the system request goes out only after the user
                    // confirms. Its result returns through onRequestPermissionsResult to
                    // onPermissionsGranted or onPermissionsDenied.
                    ConfirmDialog.showConfirm(
                        requireContext(),
                        getString(R.string.request_permissions_camera_info)
                    ) { confirmDialog ->
                        confirmDialog.dismiss()
                        EasyPermissions.requestPermissions(
                            this,
                            getString(R.string.request_permissions_camera),
                            REQUEST_CAMERA_PERMISSION_CODE,
                            Manifest.permission.CAMERA
                        )
                    }
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a scan that ends with RESULT_OK, a non-null intent and a non-empty "constant_data"
        // extra opens the result screen; cancelled or empty scans are dropped silently.
        if (requestCode == REQUEST_BAR_CODE_SCAN_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val code = data.getStringExtra("constant_data")
                    if (!code.isNullOrEmpty()) {
                        BarCodeResultActivity.startActivity(requireActivity(), code)
                    }

                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Passes the raw result to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            REQUEST_CAMERA_PERMISSION_CODE -> {
                // The request asked for the camera permission alone, so one granted entry means
                // the camera is available and the scanner can start.
                if (perms.size == 1) {
                    BarCodeScanActivity.startActivity(
                        this,
                        REQUEST_BAR_CODE_SCAN_CODE
                    )
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            // On denial the user is offered a dialog; confirming it opens the app's permission
            // settings through PermissionUtils.
            REQUEST_CAMERA_PERMISSION_CODE -> ConfirmDialog.showConfirm(
                requireContext(),
                getString(R.string.request_permissions_reject),
                getString(R.string.to_setup)
            ) { confirmDialog ->
                confirmDialog.dismiss()
                PermissionUtils.gotoPermission(
                    requireContext()
                )
            }
        }
    }

    companion object {
        /**
         * The two codes must stay distinct, because permission results and activity results are
         * told apart only by these values.
         */
        private const val REQUEST_CAMERA_PERMISSION_CODE: Int = 10002
        private const val REQUEST_BAR_CODE_SCAN_CODE: Int = 10001
    }
}
