/*
 * Shows the detail of one authorization code: a header with product, order and image, plus a list
 * of the codes it holds. The screen starts in one of three ways: with a full bean and its id, with
 * an id only, or with a bar code only. A bean from saved state or the intent is drawn at once. The
 * view model is built from the id, or from the bar code when no positive id exists, and refreshed
 * in onPostCreate. Each successful response redraws the header and the list. The view button opens
 * the linked order, and the title bar button opens the apply screen for the bar code.
 */
package com.lorrirel.mall.ui.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationBean
import com.lorrirel.mall.bean.AuthorizationDetailBean
import com.lorrirel.mall.databinding.ActivityAuthorizeDetailBinding
import com.lorrirel.mall.ui.authorize.adapter.AuthorizationCodeListAdapter
import com.lorrirel.mall.ui.authorize.model.AuthorizationDetailViewModel
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.order.OrderActivity
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.ToastUtils
import com.lorrirel.mall.view.TitleBarView

/**
 * 授权码明细Activity
 *
 */
class AuthorizationActivity : MvvmActivityBase<ActivityAuthorizeDetailBinding,
        AuthorizationDetailViewModel>(), View.OnClickListener, TitleBarView.OnButtonClickEventListener {
    companion object {

        /**
         * 启动授权码明细
         */
        @JvmStatic
        fun startActivity(activity: Activity, authorizationBean: AuthorizationBean) {
            val intent = Intent(activity, AuthorizationActivity::class.java)
            intent.putExtra("constant_data", authorizationBean)
            intent.putExtra("constant_id", authorizationBean.id)
            activity.startActivity(intent)
        }

        /**
         * 启动授权码明细
         */
        fun startActivity(activity: Activity, authorizationId: Long) {
            val intent = Intent(activity, AuthorizationActivity::class.java)
            intent.putExtra("constant_id", authorizationId)
            activity.startActivity(intent)
        }

        /**
         * 启动授权码明细
         */
        fun startActivity(activity: Activity, barCode: String) {
            val intent = Intent(activity, AuthorizationActivity::class.java)
            intent.putExtra("constant_code", barCode)
            activity.startActivity(intent)
        }
    }

    /**
     * 当前展示的授权码信息
     * */
    private var authorizationBean: AuthorizationBean? = null

    /**
     * 当前展示的授权码ID
     * */
    private val authorizationId: Long by lazy {
        // Defaults to 0 when the screen was started by bar code.
        intent.getLongExtra("constant_id", 0)
    }

    /**
     * 当前条码
     */
    private val barCode: String? by lazy {
        intent.getStringExtra("constant_code")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is read first because updateAuthorizeView writes each loaded bean back to
        // this field, so a recreated screen shows the newest data rather than the launch extra.
        authorizationBean = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("state_data")
        } else {
            intent.getParcelableExtra("constant_data")
        }
        // The bean is assigned before super.onCreate, so anything the base class runs during
        // creation already sees it.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        authorizationBean?.let {
            outState.putParcelable("state_data", it)
        }
    }

    override fun onInitView(viewBinding: ActivityAuthorizeDetailBinding) {
        super.onInitView(viewBinding)
        // For id or bar code launches no bean exists yet, so the empty view shows until a response
        // arrives.
        if (authorizationBean != null) {
            viewBinding.emptyView.visibility = View.GONE
            viewBinding.detailLayout.visibility = View.VISIBLE
            updateAuthorizeView(authorizationBean!!)
        } else {
            viewBinding.emptyView.visibility = View.VISIBLE
            viewBinding.detailLayout.visibility = View.GONE
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the data is reloaded even when a saved
        // bean is already shown.
        viewModel.refreshData()
    }

    override fun onCreateViewModel(): AuthorizationDetailViewModel {
        // Example: a bean with id 15 gives id 15 and code null; with no bean and no id extra, id
        // is 0 and the bar code is passed.
        val id = authorizationBean?.id ?: authorizationId
        val code = if (id > 0) null else barCode
        val factory: ViewModelProvider.Factory =
            AuthorizationDetailViewModel.ViewModelFactory(application, id, code)
        return ViewModelProvider(this, factory)[AuthorizationDetailViewModel::class.java]
    }

    override fun onInitViewModel(viewBinding: ActivityAuthorizeDetailBinding, viewModel: AuthorizationDetailViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        viewModel.responseData.observe(this) {
            // On failure only the empty text and a toast change; a header already drawn from a
            // bean stays visible.
            if (!it.isSuccess) {
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
                ToastUtils.showToast(this, it.msg)
            } else {
                // 显示数据
                updateAuthorizeDetailView(it.data)
            }
        }
    }

    override fun onInitListener(viewBinding: ActivityAuthorizeDetailBinding, viewModel: AuthorizationDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.viewButton.setOnClickListener(this)
        viewBinding.titleBar.setRightButtonClickEventListener(this)
    }

    /**
     * 初始化授权码详情信息
     */
    private fun updateAuthorizeView(authorizationBean: AuthorizationBean) {
        // The "apply for authorization code" button text appears only for bar code launches,
        // matching the check in onTitleBarButtonClick.
        if (!barCode.isNullOrEmpty()) {
            viewBinding.titleBar.setRightText("申请授权码")
        }
        // Keeps the latest bean so onSaveInstanceState stores it.
        this.authorizationBean = authorizationBean
        viewBinding.codeText.text = getString(R.string.authorization_product_code_format, authorizationBean.uniqueCode)
        viewBinding.nameText.text = authorizationBean.prodName
        // The order section is only ever made visible here, never hidden again, while orderText is
        // filled in either case.
        if (authorizationBean.orderId > 0) {
            // 订单信息
            viewBinding.lineView2.visibility = View.VISIBLE
            viewBinding.orderLayout.visibility = View.VISIBLE
        }
        viewBinding.orderText.text = getString(R.string.authorization_order_code_format, authorizationBean.orderCode)
        viewBinding.modelText.text = getString(R.string.product_model_format, authorizationBean.skuName ?: "")
        // 仅产品类型为1时展示型号信息
        viewBinding.modelText.visibility =
            if (authorizationBean.productType == 1) View.VISIBLE else View.INVISIBLE
        // 展示图片信息
        GlideUtils.loadImage(this, authorizationBean.pic, viewBinding.image, R.drawable.img_product_default)
    }

    /**
     * 初始化授权码数据明细
     */
    private fun updateAuthorizeDetailView(authorizationDetailBean: AuthorizationDetailBean?) {
        // A successful response with no data is shown as "not found" instead of as an error.
        if (authorizationDetailBean == null) {
            viewBinding.emptyView.visibility = View.VISIBLE
            viewBinding.detailLayout.visibility = View.GONE
            viewBinding.emptyView.setEmptyText("未找到授权码信息")
            return
        }
        viewBinding.emptyView.visibility = View.GONE
        viewBinding.detailLayout.visibility = View.VISIBLE

        // 授权码基础信息展示
        updateAuthorizeView(authorizationDetailBean)
        // 授权码信息列表展示
        val authCodeList = authorizationDetailBean.authCodeList

        // Each response builds a new adapter and layout manager instead of updating the old ones.
        if (authCodeList.isNullOrEmpty()) {
            viewBinding.emptyLayout.visibility = View.VISIBLE
            viewBinding.listView.visibility = View.GONE
        } else {
            viewBinding.emptyLayout.visibility = View.GONE
            viewBinding.listView.visibility = View.VISIBLE
            val adapter = AuthorizationCodeListAdapter(this, authCodeList)
            viewBinding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            viewBinding.listView.adapter = adapter
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.view_button -> {
                // 查看订单
                viewModel.entityData?.let {
                    if (it.orderId > 0) {
                        OrderActivity.startDetailActivity(this, it.orderId)
                    }
                }
            }
        }
    }

    override fun onTitleBarButtonClick(view: View, buttonType: Int) {
        val code = barCode
        if (!code.isNullOrEmpty()) {
            // The same bar code is passed for both arguments of the apply screen.
            AuthorizationApplyActivity.startActivity(this, code, code)
        }
    }

}
