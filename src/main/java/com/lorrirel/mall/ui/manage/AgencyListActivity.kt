/*
 * Shows the list of subordinate agencies on top of the shared pickup-list screen and handles the
 * actions on each row. Row buttons open the detail screen, the product list or a more menu. The
 * more menu leads to editing, admin editing, enabling or disabling, and removal, and the last two
 * ask for confirmation first. Network calls run on the io scheduler and report back on the main
 * thread. On success they patch the adapter through removeAdapterItem or updateAdapterFromItem
 * instead of reloading the list. Results from edit screens, and events received between onCreate
 * and onDestroy, keep rows in step with changes made on other screens.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityRecyclerListAppendBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.bill.BillBottomMenuWindow
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.adapter.AgencyListAdapter
import com.lorrirel.mall.ui.manage.adapter.ManagePickupListAdapter
import com.lorrirel.mall.ui.manage.model.AgencyViewModel
import com.lorrirel.mall.util.ToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Supplies AgencyBean rows to the generic list base and serves as adapter callback, click listener
 * and event subscriber at once, so every row action comes back to this one instance.
 */
class AgencyListActivity : ManagePickupListActivity<AgencyBean>(),
    AgencyListAdapter.OnAgencyUpdateCallbackListener, View.OnClickListener, NewPowerEventSubscriber {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, AgencyListActivity::class.java))
        }
    }

    private val cc: AgencyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister call in onDestroy, and events arrive
        // through onMessageEvent.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onInitView(viewBinding: ActivityRecyclerListAppendBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleText.setText(R.string.subordinate_agents)
        // The button bar is hidden in favour of the append text entry.
        viewBinding.buttonLayout.visibility = View.GONE
        viewBinding.appendText.visibility = View.VISIBLE
    }

    override fun onCreateAdapter(type: Int): ManagePickupListAdapter<AgencyBean> {
        // The type argument is ignored: every list type gets an agency adapter that uses this
        // activity as both its context and its callback.
        return AgencyListAdapter(this, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only edit results that come back with RESULT_OK and data are used; the edited bean under
        // "constant_data" refreshes its row, and a missing extra is ignored.
        if (requestCode == ManagerConstants.REQUEST_CODE_EDIT
            && resultCode == RESULT_OK && data != null) {
            val item = data.getParcelableExtra<AgencyBean>("constant_data")
            if (item != null) {
                updateAdapterFromItem(item)
            }
        }
    }

    override fun onCreateViewModel(): AgencyViewModel {
        // Creates the AgencyViewModel through an AndroidViewModelFactory bound to this
        // application, scoped to this activity.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(AgencyViewModel::class.java)
    }

    override fun onStartAppendActivity(requestCode: Int) {
        AgencyEditActivity.startActivity(this, requestCode)
    }

    override fun onAgencyItemSelected(agencyBean: AgencyBean) {
        // In picking mode, the chosen agency goes back to the caller under "constant_data" with
        // RESULT_OK, and the list closes.
        val intent = Intent()
        intent.putExtra("constant_data", agencyBean)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onAgencyItemClick(view: View, agencyBean: AgencyBean) {
        // Clicks from any other view id fall through the when and do nothing.
        when (view.id) {
            R.id.more_button -> {
                showMoreMenu(agencyBean)
            }
            R.id.view_button -> {
                AgencyDetailActivity.startActivity(this, agencyBean)
            }
            R.id.product_button -> {
                AgencyProductListActivity.startActivity(this, agencyBean)
            }
        }
    }

    override fun onAppendActivitySuccessResult(data: Intent?) {
        super.onAppendActivitySuccessResult(data)
        // After a new agency is saved, the bean it returns opens that agency's product list;
        // without the bean nothing further happens.
        if (data != null) {
            val agencyBean = data.getParcelableExtra<AgencyBean>("constant_data")
            if (agencyBean != null) {
                AgencyProductListActivity.startActivity(this, agencyBean)
            }
        }
    }

    private fun showMoreMenu(agencyBean: AgencyBean) {
        val menuTexts = resources.getStringArray(R.array.agency_more_menu)
        // The third menu text is swapped for the off or on label according to status, where 1
        // means the agency is currently enabled.
        menuTexts[2] = getString(if (agencyBean.status == 1) R.string.staff_off
            else R.string.staff_on)
        BillBottomMenuWindow.Builder(this).setMenuItemTexts(menuTexts)
            .setTitle(agencyBean.name).setSelectAllButtonEnabled(false)
            .setOnBottomMenuItemListener { productParameterWindow, view, index ->
                productParameterWindow.dismiss()
                // The window is dismissed before any action. Index 1 is edit, 2 is admin edit, 3
                // is enable or disable and 4 is remove; any other index only closes the menu.
                when (index) {
                    1 -> {
                        // Started for a result with REQUEST_CODE_EDIT, so the saved bean comes
                        // back through onActivityResult and refreshes its row.
                        AgencyEditActivity.startActivity(
                            this,
                            agencyBean,
                            true,
                            ManagerConstants.REQUEST_CODE_EDIT
                        )
                    }
                    2 -> {
                        AgencyAdminEditActivity.startActivity(this, agencyBean)
                    }
                    3 -> {
                        // Both branches call the same enableAgency, which flips the status itself;
                        // only the confirmation wording differs, and disabling shows an extra
                        // reminder.
                        if (agencyBean.status == 1) {
                            ConfirmDialog.showConfirm(
                                this, getString(R.string.agency_off_confirm),
                                getString(R.string.agency_off_reminder), null, null as String?
                            ) { dialog ->
                                dialog.dismiss()
                                enableAgency(agencyBean)
                            }
                        } else {
                            ConfirmDialog.showConfirm(
                                this, getString(R.string.agency_on_confirm)
                            ) { dialog ->
                                dialog.dismiss()
                                enableAgency(agencyBean)
                            }
                        }
                    }
                    4 -> {
                        // Removal happens only after confirmation, and the row is dropped only
                        // once the server reports success.
                        ConfirmDialog.showConfirm(
                            this, getString(R.string.agency_remove_confirm)
                        ) { dialog ->
                            dialog.dismiss()
                            deleteAgency(agencyBean)
                        }
                    }
                }
            }.showWindow()
    }

    private fun deleteAgency(agencyBean: AgencyBean) {
        // A delete sends only the agency id.
        val body = AgencyRequestBody()
        body.agencyId = agencyBean.id
        val application = application
        // AutoDispose ties the subscription to this activity's lifecycle, so the response callback
        // is dropped instead of reaching a finished screen.
        NetWorkManager.getAgencyService().deleteAgency(body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this
                    )
                )
            ).subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(
                    responseResult: ResponseResult<*>
                ) {
                    // A failed result shows the server message and leaves the list unchanged; a
                    // success removes the row locally instead of fetching the list again.
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                    } else {
                        removeAdapterItem(agencyBean)
                    }
                }
            })
    }

    private fun enableAgency(agencyBean: AgencyBean) {
        val body = AgencyRequestBody()
        body.agencyId = agencyBean.id
        // Requests the opposite state: status 1 becomes 0, and any other value, such as 0, becomes
        // 1.
        body.status = if (agencyBean.status == 1) 0 else 1
        val application = application
        NetWorkManager.getAgencyService().enableAgency(body)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this)
                )
            ).subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(
                    responseResult: ResponseResult<*>
                ) {
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                    } else {
                        // The local bean takes the status that was just sent, not a value from the
                        // response, before its row is redrawn. For example, a bean at 1 becomes 0,
                        // and its menu then offers the on label.
                        agencyBean.status = body.status!!
                        updateAdapterFromItem(agencyBean)
                    }
                }
            })
    }

    /**
     * Runs on the main thread, which the adapter updates below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        // A product-count change copies only productCount onto the row whose id matches in the
        // view model's data; no match, or no data yet, leaves the list untouched.
        if (eventEntity is NewPowerEventEntity.OnAgencyProductChangedEventEntity) {
            if (viewModel.entityData != null) {
                viewModel.entityData.find {
                    it.id == eventEntity.agencyBean.id
                }?.let { item ->
                    item.productCount = eventEntity.agencyBean.productCount
                    updateAdapterFromItem(item)
                }
            }
        } else if (eventEntity is NewPowerEventEntity.OnAgencyUpdatedEventEntity) {
            // A full agency update passes the event's bean straight to the adapter.
            val agencyBean = eventEntity.agencyBean
            updateAdapterFromItem(agencyBean)
        }
    }
}
