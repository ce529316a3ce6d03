/*
 * Shows one agency's details: its name, logo, product count, credit, order and bill amounts and
 * counts, with buttons that open the edit, product, order and bill screens. The agency in the
 * launch intent supplies the id that the view model loads by, and each successful response is kept
 * in agencyUserInfo and drawn by updateAgencyDetail. That cached copy is saved with the instance
 * state, so a recreated activity redraws from it and skips the first refresh. A fresh load also
 * happens after the edit screen returns OK, and product-change events patch the product count in
 * place without reloading.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.bean.AgencyUserInfo
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityAgencyDetailBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.bill.BillListActivity
import com.lorrirel.mall.ui.manage.model.AgencyUserInfoViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.order.AgencyOrderListActivity
import com.lorrirel.mall.ui.util.PictureUtils
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgencyDetailActivity : MvvmActivityBase<ActivityAgencyDetailBinding, AgencyUserInfoViewModel>(), View.OnClickListener, NewPowerEventSubscriber {

    companion object {

        /**
         * Request code for the edit screen; onActivityResult reloads only when this code comes
         * back with RESULT_OK and a non-null data intent.
         */
        const val REQUEST_CODE_DETAIL = 10001

        @JvmStatic
        fun startActivity(activity: Activity, bean: AgencyBean) {
            val intent = Intent(activity, AgencyDetailActivity::class.java)
            // The key must match the one agencyBean reads, or the lazy read below fails.
            intent.putExtra("constant_data", bean)
            activity.startActivity(intent)
        }
    }

    /**
     * Latest loaded detail; null until the first successful response unless restored from saved
     * state, and read by the order screen launch and the image viewer.
     */
    private var agencyUserInfo: AgencyUserInfo? = null

    private val agencyBean: AgencyBean by lazy {
        // The !! throws if the activity was started without this extra, so it should be launched
        // through startActivity above.
        intent.getParcelableExtra<AgencyBean>("constant_data")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restored before super.onCreate, so any setup reached from super already sees the
            // saved detail.
            agencyUserInfo = savedInstanceState.getParcelable<AgencyUserInfo>("state_data")
        }
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so events stop reaching a destroyed activity.
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only saved once loaded; if nothing was loaded, the restored activity sees null and
        // refreshes.
        agencyUserInfo?.let {
            outState.putParcelable("state_data", it)
        }
    }

    override fun onInitView(viewBinding: ActivityAgencyDetailBinding) {
        super.onInitView(viewBinding)
        // Restored data fills every field; otherwise only the name from the launch bean is shown
        // until the response arrives.
        if (agencyUserInfo != null) {
            updateAgencyDetail(agencyUserInfo!!)
        } else {
            viewBinding.nameText.text = agencyBean.name
        }
    }

    override fun onCreateViewModel(): AgencyUserInfoViewModel {
        // The agency id goes to the factory; ViewModelProvider hands back the same instance for
        // this activity across configuration changes.
        val viewModel = ViewModelProvider(this, NewPowerViewModelFactory.StringViewModelFactory(application, agencyBean.id)).get(AgencyUserInfoViewModel::class.java)
        return viewModel
    }

    override fun onInitListener(viewBinding: ActivityAgencyDetailBinding, viewModel: AgencyUserInfoViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.moreButton.setOnClickListener(this)
        viewBinding.orderMoreButton.setOnClickListener(this)
        viewBinding.billMoreButton.setOnClickListener(this)
        viewBinding.productLayout.setOnClickListener(this)
        viewBinding.imageLayout.setOnClickListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 当没有之前的数据时才需要主动刷新
        if (agencyUserInfo == null) {
            viewModel.refreshData()
        }
    }

    override fun onInitViewModel(viewBinding: ActivityAgencyDetailBinding, viewModel: AgencyUserInfoViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        // On success the data is cached and drawn, and the !! assumes a successful response always
        // carries data; on failure the message is toasted and the previous display stays.
        viewModel.responseData.observe(this) {
            if (it.isSuccess) {
                agencyUserInfo = it.data
                updateAgencyDetail(it.data!!)
            } else {
                ToastUtils.showToastNormal(application, it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.refreshData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.more_button -> {
                // Started with REQUEST_CODE_DETAIL so a saved edit comes back through
                // onActivityResult and triggers a reload.
                AgencyEditActivity.startActivity(this, agencyBean, false, REQUEST_CODE_DETAIL)
            }
            R.id.product_layout -> {
                AgencyProductListActivity.startActivity(this, agencyBean)
            }
            R.id.order_more_button -> {
                // agencyUserInfo may still be null here if the detail has not loaded yet.
                AgencyOrderListActivity.startActivity(this, agencyBean, agencyUserInfo)
            }
            R.id.bill_more_button -> {
                BillListActivity.startActivity(this, agencyBean)
            }
            R.id.image_layout -> {
                // The tap does nothing until the detail is loaded and has a non-empty picture; the
                // viewer opens that single picture at index 0.
                agencyUserInfo?.let {
                    val agencyPic = it.agencyPic
                    if (!agencyPic.isNullOrEmpty()) {
                        PictureUtils.showViewer(this, listOf(agencyPic), 0)
                    }
                }
            }
        }
    }

    /**
     * Overwrites every displayed field, so the same method serves both restored state and fresh
     * responses.
     */
    private fun updateAgencyDetail(agencyUserInfo: AgencyUserInfo) {
        viewBinding.nameText.text = agencyUserInfo.companyName
        // The agency logo drawable is the fallback image.
        GlideUtils.loadImage(this, agencyUserInfo.agencyPic, viewBinding.image, R.drawable.img_agency_logo)
        viewBinding.productCountText.text = getString(R.string.subordinate_agency_product_count, agencyUserInfo.agencyProdCount)
        viewBinding.availableCreditText.text = DecimalUtils.getDecimalDollarText(agencyUserInfo.availableCredit)
        viewBinding.totalCreditText.text = DecimalUtils.getDecimalDollarText(agencyUserInfo.credit)
        viewBinding.totalOrderAmountText.text = DecimalUtils.getDecimalDollarText(agencyUserInfo.totalOrderAmount)
        viewBinding.refundedAmountText.text = DecimalUtils.getDecimalDollarText(agencyUserInfo.refundOrderAmount)
        viewBinding.actualPaidAmountText.text = DecimalUtils.getDecimalDollarText(agencyUserInfo.actualOrderAmount)
        viewBinding.billAmountText.text = DecimalUtils.getDecimalDollarText(agencyUserInfo.reimbursementBillAmount)

        viewBinding.totalOrderCountText.text = agencyUserInfo.orderCount.toString()
        viewBinding.orderCompletedText.text = agencyUserInfo.finishOrderCount.toString()
        viewBinding.orderUncompletedText.text = agencyUserInfo.unfinishedOrderCount.toString()
        viewBinding.orderClosedText.text = agencyUserInfo.closeOrderCount.toString()

        viewBinding.totalBillCountText.text = agencyUserInfo.totalBill.toString()
        viewBinding.billPaidCountText.text = agencyUserInfo.clearBillCount.toString()
        viewBinding.billToBeRepaidText.text = agencyUserInfo.debtBillCount.toString()
        viewBinding.billClosedText.text = agencyUserInfo.closeBillCount.toString()
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        if (eventEntity is NewPowerEventEntity.OnAgencyProductChangedEventEntity) {
            // Matched by agency id; ignored while nothing is loaded, since the next load brings
            // the current count anyway.
            if (agencyBean.id == eventEntity.agencyBean.id && agencyUserInfo != null) {
                // Updating the cached copy as well as the text keeps saved state and later redraws
                // consistent with the new count.
                agencyUserInfo!!.agencyProdCount = eventEntity.agencyBean.productCount
                viewBinding.productCountText.text = getString(R.string.subordinate_agency_product_count, eventEntity.agencyBean.productCount)
            }
        }
    }
}
