/*
 * Shows the authorization tab: a list fed by AuthorizationCountListViewModel and gated by the
 * user's prodAuthorizationAuthority, read from a UserViewModel kept by the application. When that
 * value is not 3, pull-to-refresh is turned on and data is loaded. When it is 3, the data is
 * cleared and an empty layout with a forbidden image is shown. Page responses finish the refresh
 * or load-more state and go into AuthorizeListAdapter together with a count summary. A bottom menu
 * picks a status filter kept in searchType, which is saved across recreation. The scan button gets
 * camera permission through EasyPermissions, then starts a barcode scan whose result opens the
 * authorization screen.
 */
package com.lorrirel.mall.ui.tab

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationBean
import com.lorrirel.mall.bean.AuthorizationCountBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.UserAuthorityBean
import com.lorrirel.mall.databinding.FragmentAuthorizeBinding
import com.lorrirel.mall.ui.authorize.AuthorizationActivity
import com.lorrirel.mall.ui.authorize.AuthorizationApplyListActivity
import com.lorrirel.mall.ui.authorize.AuthorizationListActivity
import com.lorrirel.mall.ui.authorize.AuthorizationSearchActivity
import com.lorrirel.mall.ui.authorize.AuthorizeConstants
import com.lorrirel.mall.ui.authorize.model.AuthorizationCountListViewModel
import com.lorrirel.mall.ui.bill.BillBottomMenuWindow
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.BarCodeScanActivity
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.ui.tab.adapter.AuthorizeListAdapter
import com.lorrirel.mall.util.PermissionUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import com.lorrirel.mall.util.ToastUtils
import pub.devrel.easypermissions.EasyPermissions

/**
 * 授权管理列表
 */
class AuthorizeFragment :
    TabFragmentBase<FragmentAuthorizeBinding, AuthorizationCountListViewModel>(),
    AuthorizeListAdapter.OnAuthorizeItemListener,
    EasyPermissions.PermissionCallbacks,
    View.OnClickListener {
    companion object {
        /**
         * Checked in onActivityResult to pick out the barcode scan result.
         */
        private const val REQUEST_CODE_SCAN = 10001
        /**
         * Passed to EasyPermissions and matched again in onPermissionsGranted and
         * onPermissionsDenied.
         */
        private const val REQUEST_CODE_PERMISSION = 10002
    }

    /**
     * Status ids in menu order. Menu position 0 is the select-all entry, so the id at index i
     * belongs to menu position i + 1.
     */
    private val menuItemIdArray: IntArray by lazy { intArrayOf(AuthorizeConstants.STATUS_UNAUTHORIZED_OVERDUE, AuthorizeConstants.STATUS_TRIAL, AuthorizeConstants.STATUS_TIME_LIMITED, AuthorizeConstants.STATUS_PERMANENT) }
    private val menuItemTextArray: Array<String> by lazy {
        resources.getStringArray(R.array.authorize_list_menu)
    }

    /**
     * True once loading has been started for an authorized user. The authority observer checks it
     * so that repeated authority updates do not reload again.
     */
    private var hasAuthority: Boolean = false
    /**
     * Null means no status filter, which is the select-all case.
     */
    private var searchType: Int? = null

    /**
     * Lazy because it needs requireActivity(), so it must first be touched after the fragment is
     * attached.
     */
    protected val listAdapter: AuthorizeListAdapter by lazy {
        AuthorizeListAdapter(requireActivity(), this)
    }

    /**
     * Uses the MallApplication as the ViewModelStoreOwner, so the UserViewModel outlives this
     * activity and its userAuthority may already be filled when the view is built.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(
            (requireActivity().application as MallApplication),
            
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restored before super.onCreate so searchType is in place before the base class setup
            // runs. A missing key reads as -1, which leaves searchType null.
            savedInstanceState.getInt("state_type", -1).also {
                if (it >= 0) {
                    searchType = it
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when a filter is set. With no filter the key is absent, and onCreate then
        // reads -1 and keeps searchType null.
        searchType?.also {
            outState.putInt("state_type", it)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater): FragmentAuthorizeBinding {
        return FragmentAuthorizeBinding.inflate(inflater)
    }

    override fun onInitView(viewBinding: FragmentAuthorizeBinding, viewModel: AuthorizationCountListViewModel) {
        super.onInitView(viewBinding, viewModel)
        // Pads the title bar by the status bar height so its content sits below the system bar.
        val statusBarHeight = SystemBarCompatUtils.getStatusBarPaddingTop(requireActivity())
        viewBinding.titleBarLayout.setPadding(
            0, statusBarHeight,
            0, 0
        )
        LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
            viewBinding.listView.layoutManager = this
        }
        viewBinding.listView.adapter = listAdapter
        // Refresh and load-more start off. Refresh is turned on only after authority is confirmed,
        // and load-more only when the view model reports more pages.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // If the authority is already cached, the view is set up and loading starts here. Setting
        // hasAuthority stops the observer in onInitViewModel from loading a second time.
        if (userViewModel.userAuthority != null) {
            updateUserAuth(userViewModel.userAuthority!!)
            if (hasAuthority(userViewModel.userAuthority!!)) {
                hasAuthority = true
                viewBinding.refreshLayout.setEnableRefresh(true)
                viewModel.refreshData()
            }
        }
    }

    override fun onInitListener(
        viewBinding: FragmentAuthorizeBinding,
        viewModel: AuthorizationCountListViewModel
    ) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.searchImage.setOnClickListener(this)
        viewBinding.scanImage.setOnClickListener(this)
        viewBinding.viewButton.setOnClickListener(this)
        viewBinding.refreshLayout.setOnRefreshListener {
            // When refreshData returns false, the responseData observer does not close the refresh
            // indicator, so it is finished here after 500 ms. Load-more below is handled the same
            // way.
            if (!viewModel.refreshData()) {
                it.finishRefresh(500)
            }
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (!viewModel.loadNextPageData()) {
                it.finishLoadMore(500)
            }
        }
    }

    override fun onCreateViewModel(): AuthorizationCountListViewModel {
        // Scoped to the activity, so the view model and its loaded list outlive a recreated
        // fragment.
        return ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(AuthorizationCountListViewModel::class.java)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.search_image) {
            AuthorizationSearchActivity.startActivity(requireActivity())
        } else if (v.id == R.id.scan_image) {
            // If the camera permission is already held, scanning starts at once. Otherwise a
            // dialog explains why it is needed and asks for it only when the user confirms. The
            // answer arrives in onPermissionsGranted or onPermissionsDenied.
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
                BarCodeScanActivity.startActivity(this, REQUEST_CODE_SCAN)
            } else {
                ConfirmDialog.showConfirm(
                    requireActivity(),
                    getString(R.string.request_permissions_camera_info)
                ) {
                    it.dismiss()
                    EasyPermissions.requestPermissions(
                        this, getString(R.string.request_permissions_camera),
                        REQUEST_CODE_PERMISSION, Manifest.permission.CAMERA,
                    )
                }
            }
        } else if (v.id == R.id.view_button) {
            AuthorizationListActivity.startActivity(this, 1)
        }
    }

    override fun onInitViewModel(viewModel: AuthorizationCountListViewModel) {
        super.onInitViewModel(viewModel)
        viewModel.responseData.observe(this) {
            // A loadType of 0 marks a refresh response, and any other value is treated as
            // load-more. Passing isSuccess lets the layout show a failed finish.
            if (viewModel.loadType == 0) {
                viewBinding.refreshLayout.finishRefresh(it.isSuccess)
            } else {
                viewBinding.refreshLayout.finishLoadMore(it.isSuccess)
            }
            // On failure the current list stays as it is and only a toast is shown.
            if (!it.isSuccess) {
                ToastUtils.showToast(context, it.msg)
                return@observe
            }
            // Passes the total record count and the view model's listData. The last argument is
            // true once no further page can be loaded.
            listAdapter.updateList(
                (it.data as PageListDataBean).totalRecords,
                viewModel.listData, !viewModel.isLoadMoreEnabled
            )
            viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)
        }

        // Loads when authority is first granted. When authority is lost, the flag is reset so that
        // a later grant reloads, and the list is replaced by the empty layout.
        userViewModel.userAuthorityData.observe(this) {
            if (it != null) {
                updateUserAuth(it)
                if (hasAuthority(it)) {
                    if (!hasAuthority) {
                        hasAuthority = true
                        if (viewBinding != null) {
                            viewBinding.refreshLayout.setEnableRefresh(true)
                        }
                        viewModel.refreshData()
                    }
                } else {
                    hasAuthority = false
                    viewModel.clearData()
                    viewBinding.refreshLayout.setEnableRefresh(false)
                    viewBinding.emptyLayout.visibility = View.VISIBLE
                    viewBinding.listView.visibility = View.GONE
                }
            }
        }
        // Fetches the authority after the observer is registered, so the response reaches it.
        userViewModel.refreshData()

        viewModel.authorizationCountData.observe(this) {
            // A successful count reveals the list. On failure the error text replaces the empty
            // message only while the empty layout is showing, so a list that is already loaded is
            // left alone.
            if (it.isSuccess) {
                updateAuthorizationCount(it.data!!)
                viewBinding.emptyLayout.visibility = View.GONE
                viewBinding.listView.visibility = View.VISIBLE
            } else {
                ToastUtils.showToast(requireContext(), it.msg)
                if (viewBinding.emptyLayout.visibility == View.VISIBLE) {
                    viewBinding.emptyText.setText(R.string.load_error)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            val whCode = data.getStringExtra("constant_data")
            val authCode = data.getStringExtra("constant_data1")
            // Both extras must be non-empty, but only whCode is passed on to
            // AuthorizationActivity.
            if (!whCode.isNullOrEmpty() && !authCode.isNullOrEmpty()) {
                AuthorizationActivity.startActivity(
                    requireActivity(), whCode
                )
            }
        }
    }

    override fun onItemClick(view: View, bean: AuthorizationBean) {
        if (view.id == R.id.view_button) {
            AuthorizationActivity.startActivity(requireActivity(), bean)
        }
    }

    private fun updateUserAuth(userAuthority: UserAuthorityBean) {
        // The same test as hasAuthority(). A value of 3 hides the search and scan buttons and
        // shows the forbidden image with the no-right text. Any other value shows the tools and a
        // loading message.
        if (userAuthority.prodAuthorizationAuthority != 3) {
            if (viewBinding != null) {
                viewBinding.searchImage.visibility = View.VISIBLE
                viewBinding.scanImage.visibility = View.VISIBLE
                viewBinding.image.visibility = View.VISIBLE
                viewBinding.forbiddenImage.visibility = View.GONE
                viewBinding.emptyText.setText(R.string.loading)
            }
        } else {
            if (viewBinding != null) {
                viewBinding.searchImage.visibility = View.INVISIBLE
                viewBinding.scanImage.visibility = View.INVISIBLE
                viewBinding.image.visibility = View.GONE
                viewBinding.forbiddenImage.visibility = View.VISIBLE
                viewBinding.emptyText.setText(R.string.authorization_no_right)
            }
        }
    }

    private fun hasAuthority(userAuthority: UserAuthorityBean): Boolean {
        return userAuthority.prodAuthorizationAuthority != 3
    }

    private fun updateAuthorizationCount(authorizationCount: AuthorizationCountBean) {
        // The reminder area is shown only when beAboutToExpireCount is positive. For example, a
        // count of 2 shows it with 2 formatted into the reminder string.
        viewBinding.helpLayout.visibility = if (authorizationCount.beAboutToExpireCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (authorizationCount.beAboutToExpireCount > 0) {
            viewBinding.remindText.text = getString(
                R.string.authorization_product_to_overdue,
                authorizationCount.beAboutToExpireCount
            )
        }
        listAdapter.updateAuthorizationCount(authorizationCount)
    }

    /**
     * Keeps the field and the adapter's selected type in step.
     */
    private fun updateSearchTitleText(type: Int?) {
        searchType = type
        listAdapter.setSelectType(type)
    }

    override fun onMenuButtonClick(view: View) {
        // 0 selects the all entry. A match at index i gives i + 1; for example STATUS_TRIAL at
        // index 1 gives 2.
        var selectIndex = 0
        searchType?.also { type ->
            menuItemIdArray.forEachIndexed { index, id ->
                if (id == type) {
                    selectIndex = index + 1
                    return@forEachIndexed
                }
            }
        }
        BillBottomMenuWindow.Builder(requireActivity())
            .setSelectIndex(selectIndex)
            .setMenuItemTexts(menuItemTextArray)
            .setSelectAllButtonEnabled(true)
            .setOnBottomMenuItemListener { productParameterWindow, _, position ->
                productParameterWindow.dismiss()
                // Position 0 clears the filter. Position 3 maps to menuItemIdArray[2], which is
                // STATUS_TIME_LIMITED. The list is then reloaded with that filter and the
                // adapter's selection is updated.
                if (position == 0) {
                    searchType = null
                } else {
                    searchType = menuItemIdArray[position - 1]
                }
                viewModel.refreshData(searchType)
                updateSearchTitleText(searchType)
            }.showWindow()
    }

    override fun onMoreButtonClick(view: View) {
        AuthorizationApplyListActivity.startActivity(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // Only the camera permission is requested, so a single granted entry means
                // scanning can start.
                if (perms.size == 1) {
                    BarCodeScanActivity.startActivity(this, REQUEST_CODE_SCAN)
                }
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // After a denial, the dialog's confirm button opens the permission settings
                // through PermissionUtils.
                ConfirmDialog.showConfirm(
                    requireContext(),
                    getString(R.string.request_permissions_reject),
                    getString(R.string.to_setup), { confirmDialog ->
                        confirmDialog.dismiss()
                        PermissionUtils.gotoPermission(requireContext())
                    }
                )
            }
        }
    }
}
