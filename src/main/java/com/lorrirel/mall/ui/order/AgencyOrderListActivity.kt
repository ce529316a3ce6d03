/*
 * Shows a refreshable, paged list of one agency's orders that can be filtered by order status. The
 * agency comes from the launching intent. The user info comes from saved state or the intent; if
 * it is missing, it is fetched through a view model keyed by the agency id and then pushed into
 * the adapter. The status filter is held in three places (this activity, the adapter and the list
 * view model), and the bottom menu updates all three together. Saved state is read before
 * super.onCreate, so these fields are set before the base class gets control.
 */
package com.lorrirel.mall.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.AgencyUserInfo
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.bill.BillBottomMenuWindow
import com.lorrirel.mall.ui.manage.model.AgencyUserInfoViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.order.adapter.AgencyOrderListAdapter
import com.lorrirel.mall.ui.order.model.AgencyOrderListViewModel
import com.lorrirel.mall.ui.order.util.OrderConstants

class AgencyOrderListActivity : RefreshListMvvmActivityBase<OrderBean>(), AgencyOrderListAdapter.OnOrderItemListener {
    private var agencyUserInfo: AgencyUserInfo? = null

    private val agencyBean: AgencyBean by lazy {
        // Throws if the activity is started without this extra. The companion's startActivity
        // always supplies it.
        intent.getParcelableExtra<AgencyBean>("constant_data")!!
    }

    private val agencyUserInfoViewModel: AgencyUserInfoViewModel by lazy {
        ViewModelProvider(this, NewPowerViewModelFactory.StringViewModelFactory(application, agencyBean.id)).get(
            AgencyUserInfoViewModel::class.java
        )
    }

    /**
     * 0 means all statuses. Positive values are codes taken from statusIntArray.
     */
    private var searchOrderStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        agencyUserInfo = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<AgencyUserInfo>("state_data")
        } else {
            intent.getParcelableExtra<AgencyUserInfo>("constant_data1")
        }

        // A fresh launch has no saved state and falls back to 0, showing all orders.
        searchOrderStatus = savedInstanceState?.getInt("state_state", 0) ?: 0

        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The user info is saved only once it is known. If it is absent after a restart,
        // onPostCreate fetches it again.
        agencyUserInfo?.let {
            outState.putParcelable("state_data", it)
        }
        outState.putInt("state_state", searchOrderStatus)
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)



        viewBinding.titleBar.setTitleText(getString(R.string.order))
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<OrderBean> {
        return AgencyOrderListAdapter(this, agencyUserInfo, searchOrderStatus, this)
    }

    override fun onCreateViewModel(): PageViewModelBase<OrderBean> {
        val viewModel: AgencyOrderListViewModel = ViewModelProvider(
            this,
            NewPowerViewModelFactory.StringViewModelFactory(application, agencyBean.id)
        ).get(AgencyOrderListViewModel::class.java)

        // Hands the current (possibly restored) filter to the view model so its loads use that
        // status.
        viewModel.orderStatus = searchOrderStatus

        return viewModel
    }

    override fun onInitViewModel(
        viewBinding: ActivityRecyclerRefreshableListBinding,
        viewModel: PageViewModelBase<OrderBean>
    ) {
        super.onInitViewModel(viewBinding, viewModel)



        // Only a successful result replaces the field and the adapter's copy; a failure leaves
        // both unchanged. A null result throws on the !!.
        agencyUserInfoViewModel.responseData.observe(this) { result: ResponseResult<AgencyUserInfo?>? ->

            if (result!!.isSuccess) {
                agencyUserInfo = result.data
                (listAdapter as AgencyOrderListAdapter).agencyUserInfo = agencyUserInfo
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Fetches only when neither saved state nor the intent supplied the user info.
        if (agencyUserInfo == null) {
            agencyUserInfoViewModel.refreshData(false)
        }
    }

    override fun switchEmptyView() {



        // The list view stays visible in both branches; only the empty view is toggled.
        if (viewModel!!.getListData().isEmpty()) {
            viewBinding.listView.visibility = View.VISIBLE
            viewBinding.emptyView.visibility = View.VISIBLE
        } else {
            viewBinding.listView.visibility = View.VISIBLE
            viewBinding.emptyView.visibility = View.GONE
        }
    }

    companion object {
        // Order status codes for the menu entries that follow the "all" entry
        val statusIntArray = intArrayOf(OrderConstants.ORDER_STATUS_TO_BE_CHECKED, OrderConstants.ORDER_STATUS_TO_BE_SHIPPED, OrderConstants.ORDER_STATUS_TO_BE_RECEIVED, OrderConstants.ORDER_STATUS_COMPLETED, OrderConstants.ORDER_STATUS_CLOSED)

        @JvmStatic
        fun startActivity(activity: Activity, bean: AgencyBean, agencyUserInfo: AgencyUserInfo?) {
            val intent = Intent(activity, AgencyOrderListActivity::class.java)
            intent.putExtra("constant_data", bean)
            // A null user info is simply left out, so onCreate reads null and the data is fetched
            // after creation.
            agencyUserInfo?.let {
                intent.putExtra("constant_data1", agencyUserInfo)
            }

            activity.startActivity(intent)
        }
    }

    override fun onOrderMenuItemClick(view: View) {
        val menuItemTexts = resources.getStringArray(R.array.order_menu)

        // Menu index 0 is "all", and index i + 1 maps to statusIntArray[i]. For example,
        // ORDER_STATUS_COMPLETED sits at array index 3, so menu index 4 is selected. A code
        // missing from the array gives indexOf -1, which also selects 0.
        val selectItemIndex = if (0 < searchOrderStatus) {
            statusIntArray.indexOf(searchOrderStatus) + 1
        } else {
            0
        }

        BillBottomMenuWindow.Builder(this).setSelectIndex(selectItemIndex)
            .setMenuItemTexts(menuItemTexts).setSelectAllButtonEnabled(true)
            .setOnBottomMenuItemListener { popupWindow, _, which ->
                popupWindow.dismiss()

                // This is the inverse of the mapping above: which = 2 gives statusIntArray[1],
                // ORDER_STATUS_TO_BE_SHIPPED, and which = 0 gives 0.
                val status = if (0 < which) {
                    statusIntArray[which - 1]
                } else {
                    0
                }

                // The activity field is the copy that gets saved, so all three copies are set
                // together before the reload.
                searchOrderStatus = status
                (listAdapter as AgencyOrderListAdapter).searchOrderStatus = status
                (viewModel!! as AgencyOrderListViewModel).loadOrderByStatus(status)
            }.showWindow()
    }
}
