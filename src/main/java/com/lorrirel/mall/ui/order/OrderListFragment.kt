/*
 * Shows one tab of the user's order list and handles every action taken on an order row. The list
 * is loaded page by page through OrderListViewModel, whose responseData drives the refresh layout,
 * the empty view and the adapter. Row buttons open confirm dialogs, payment screens or other order
 * pages, and call the order service through Rx chains that are disposed with the fragment's
 * lifecycle. A payment runs either through OrderPaymentActivity and its result screen, chained by
 * two request codes, or through WeChat Pay. For WeChat Pay, a success event from
 * NewPowerEventManager starts polling of the order's pay status.
 */
package com.lorrirel.mall.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.OrderPaymentResultBean
import com.lorrirel.mall.bean.WeChatPayBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.FragmentRecyclerRefreshableListBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.OrderIdRequestBody
import com.lorrirel.mall.network.request.OrderRequestBody
import com.lorrirel.mall.network.request.WeChatOrderCreateRequest
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.pay.WeChatPayUtils
import com.lorrirel.mall.ui.MainActivity
import com.lorrirel.mall.ui.authorize.AuthorizationListActivity
import com.lorrirel.mall.ui.base.MvvmFragmentBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.ui.order.adapter.OrderListAdapter
import com.lorrirel.mall.ui.order.model.OrderListViewModel
import com.lorrirel.mall.ui.order.util.OrderConstants
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

class OrderListFragment : MvvmFragmentBase<FragmentRecyclerRefreshableListBinding, OrderListViewModel>(),
	OrderListAdapter.OnOrderListCallbackListener, OrderPaymentDialog.OnOrderSettlementPickupListener,
	NewPowerEventSubscriber {
	
	/**
	 * Lazy, because requireActivity() only works once the fragment is attached. The fragment
	 * itself is passed as the callback for row clicks and button clicks.
	 */
	private val orderListAdapter: OrderListAdapter by lazy {
		OrderListAdapter(requireActivity(), this)
	}
	
	/**
	 * Read from the arguments that createFragment puts in, so the fragment must be built through
	 * createFragment. It selects which orders this tab lists, and it is also used after a payment
	 * to decide between updating and removing the row.
	 */
	private val type: Int by lazy {
		requireArguments().getInt("constant_type")
	}
	
	/**
	 * Scoped to the application object, which acts as the ViewModelStoreOwner here, so every
	 * screen sees the same user authority values.
	 */
	private val userViewModel: UserViewModel by lazy {
		ViewModelProvider(requireActivity().application as MallApplication,
			ViewModelProvider.AndroidViewModelFactory(requireActivity().application))
			.get(UserViewModel::class.java)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered here and unregistered in onDestroy, so payment events reach the fragment for
		// its whole life, even while it is not visible.
		NewPowerEventManager.getInstance().registerEventSubscriber(this)
	}
	
	override fun onResume() {
		super.onResume()
		// Reloads on every return to the fragment, so changes made on the payment, detail or
		// logistics screens show up in the list.
		viewModel.refreshData()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
	}
	
	override fun onCreateViewModel(): OrderListViewModel =
		OrderListViewModel.createOrderListViewModel(requireActivity().application, activity, type)
	
	override fun onInitView(viewBinding: FragmentRecyclerRefreshableListBinding, viewModel: OrderListViewModel) {
		super.onInitView(viewBinding, viewModel)
		viewBinding.listView.layoutManager = LinearLayoutManager(activity).apply {
			orientation = LinearLayoutManager.VERTICAL
		}
		viewBinding.listView.adapter = orderListAdapter
		// Runs before any data has arrived, so the empty view shows until the first load fills
		// listData.
		showEmptyView()
		viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)
	}
	
	override fun onInitViewModel(viewModel: OrderListViewModel) {
		super.onInitViewModel(viewModel)
		viewModel.responseData.observe(this) {
			// load type 0 is a refresh, anything else is a next-page load
			if (viewModel.loadType == 0) {
				// Each finish call must match the kind of load the view model started, or the
				// spinner of the other kind stays open.
				viewBinding.refreshLayout.finishRefresh(it.isSuccess)
			} else {
				viewBinding.refreshLayout.finishLoadMore(it.isSuccess)
			}
			showEmptyView()
			if (!it.isSuccess) {
				val msg = it.msg
				// A message containing this marker text switches the empty view to mode 1. Any
				// other failure shows mode 0 with the generic load-error text.
				if (msg.contains("无权限")) {
					viewBinding.emptyView.setModeType(1)
				} else {
					viewBinding.emptyView.setModeType(0)
					viewBinding.emptyView.setEmptyText(getString(R.string.load_error))
				}
				ToastUtils.showToast(context, it.msg)
			} else {
				// The footer shows "no more" only when the view model has no further page to load.
				orderListAdapter.showNoMoreEnabled = !viewModel.isLoadMoreEnabled
				orderListAdapter.updateList(viewModel.listData)
				viewBinding.emptyView.setEmptyText(getString(R.string.no_data))
				viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled)
			}
		}
	}
	
	override fun onInitListener(
		viewBinding: FragmentRecyclerRefreshableListBinding,
		viewModel: OrderListViewModel,
	) {
		super.onInitListener(viewBinding, viewModel)
		viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
			if (!viewModel.refreshData()) {
				refreshLayout.finishRefresh(500)
			}
		}
		viewBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
			if (!viewModel.loadNextPageData()) {
				refreshLayout.finishLoadMore(500)
			}
		}
	}
	
	override fun onOrderButtonClick(orderBean: OrderBean?, buttonType: Int) {
		// Button types: 0 deletes, 1 cancels, 2 confirms receipt, 3 shows authorization codes, 4
		// shows vouchers, 5 shows logistics and 6 pays. Any other value does nothing.
		orderBean ?: return
		// 0: delete, 1: cancel
		if (buttonType == 0 || buttonType == 1) {
			ConfirmDialog.showConfirm(requireActivity(),
			                          getString(if (buttonType == 0)
				                                    R.string.order_delete_confirm
			                                    else
				                                    R.string.order_cancel_confirm),
				null,
				getString(if (buttonType == 0)
					          R.string.order_delete_confirm_text
				          else
					          R.string.order_cancel_confirm_text)) { confirmDialog ->
				confirmDialog.dismiss()
				val requestBody = OrderIdRequestBody()
				requestBody.orderId = orderBean.id
				// Delete and cancel share the same request body and the same observer, so only the
				// endpoint differs.
				val responseObserverProxy = if (buttonType == 0)
					NetWorkManager.getOrderService().deleteOrder(requestBody)
				else
					NetWorkManager.getOrderService().cancelOrder(requestBody)
				responseObserverProxy
					.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
					.subscribe(object : SimpleDataResponseObserver(requireActivity().application) {
						override fun onResponseResult(responseResult: ResponseResult<*>) {
							if (!responseResult.isSuccess) {
								ToastUtils.showToast(application, responseResult.msg)
								return
							}
							if (buttonType == 1) {
								// cancelled
								orderBean.status = OrderConstants.ORDER_STATUS_CANCELED
								orderListAdapter.updateItem(orderBean)
							} else {
								orderListAdapter.removeItem(orderBean)
							}
						}
					})
			}
		} else if (buttonType == 6) {
			// pay; only for orders awaiting payment
			if (orderBean.status != 1 || userViewModel.userAuthority == null) {
				return
			}
			// With payOrderAuthority 0, OrderPaymentActivity is opened at once with payment type
			// 1000. Otherwise OrderPaymentDialog lets the user pick a type, and the choice comes
			// back through onOrderPaymentPickup.
			if (userViewModel.userAuthority!!.payOrderAuthority == 0) {
				OrderPaymentActivity.startActivity(this, orderBean.id, 1000, REQUEST_CODE_PAYMENT)
			} else {
				OrderPaymentDialog.show(this, orderBean)
			}
		} else if (buttonType == 2) {
			// confirm receipt
			ConfirmDialog.showConfirm(requireActivity(), getString(R.string.order_confirm_receipt_remind),
			                          getString(R.string.confirm_receipt)) { confirmDialog ->
				confirmDialog.dismiss()
				val requestBody = OrderIdRequestBody()
				requestBody.orderId = orderBean.id
				NetWorkManager.getOrderService()
					.confirmReceipt(requestBody)
					.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
					.subscribe(object : SimpleDataResponseObserver(requireActivity().application) {
						override fun onResponseResult(responseResult: ResponseResult<*>) {
							if (!responseResult.isSuccess) {
								ToastUtils.showToast(application, responseResult.msg)
								return
							}
							// The status is set to 5 before the row is removed from this tab.
							orderBean.status = 5
							orderListAdapter.removeItem(orderBean)
							ToastUtils.showToast(application,
							                     R.string.order_confirm_receipt_success)
						}
					})
			}
		} else if (buttonType == 3) {
			// authorization codes are only available once the order is shipped
			if (orderBean.status < 5) {
				ToastUtils.showToast(requireContext(), R.string.view_authorization_code_remind)
				return
			}
			AuthorizationListActivity.startActivity(requireActivity(), orderBean.code)
		} else if (buttonType == 5) {
			LogisticsActivity.startActivity(requireActivity(), orderBean.id, null)
		} else if (buttonType == 4) {
			OrderVoucherListActivity.startActivity(requireActivity(), orderBean.id)
		}
	}
	
	override fun onOrderClick(orderBean: OrderBean) {
		OrderActivity.startDetailActivity(requireActivity(), orderBean)
	}
	
	private fun showEmptyView() {
		val listData = viewModel.listData
		viewBinding.listView.visibility = if (listData.isNotEmpty()) View.VISIBLE else View.GONE
		viewBinding.emptyView.visibility =
			if (viewBinding.listView.visibility == View.GONE) View.VISIBLE else View.GONE
	}
	
	@Suppress("unused")
	private fun startCreditLimitPay(orderBean: OrderBean) {
		val requestBody = OrderRequestBody()
		requestBody.orderId = orderBean.id
		NetWorkManager.getOrderService()
			.payOrderCreditDeduction(requestBody)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
			.subscribe(object : DataResponseObserver<OrderPaymentResultBean>(requireActivity().application) {
				override fun onResponseResult(responseResult: ResponseResult<OrderPaymentResultBean>) {
					if (!responseResult.isSuccess) {
						ToastUtils.showToast(application, responseResult.msg)
						return
					}
					orderBean.status = responseResult.data!!.status
					orderListAdapter.updateItem(orderBean)
				}
			})
	}
	
	/**
	 * Two steps run in turn. A finished OrderPaymentActivity result (REQUEST_CODE_PAYMENT) opens
	 * OrderPaymentResultActivity, and that screen's result (REQUEST_CODE_PAYMENT_SUCCESS) decides
	 * where to go next.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				val paymentResult = data.getParcelableExtra<OrderPaymentResultBean>("constant_data")!!
				// If the extra is absent, result type 2 is passed on.
				val resultType = data.getIntExtra("constant_type", 2)
				val orderId = data.getLongExtra("constant_id", 0L)
				OrderPaymentResultActivity.startActivity(
					this,
					paymentResult,
					resultType,
					orderId,
					REQUEST_CODE_PAYMENT_SUCCESS
				)
			}
		} else if (requestCode == REQUEST_CODE_PAYMENT_SUCCESS && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// 0: open the order detail, 1: go back to the home page
				when(data.getIntExtra("constant_type", 0)) {
					0 -> {
						val orderId = data.getLongExtra("constant_id", 0L)
						// An order id of 0, the default when the extra is missing, opens nothing.
						if (orderId > 0L) {
							OrderActivity.startDetailActivity(requireActivity(), orderId)
						}
					}
					1 -> {
						val intent = Intent(requireContext(), MainActivity::class.java)
						// Clearing the task makes MainActivity the only screen left, opened at tab
						// index 1. Finishing the current activity closes the order screens as
						// well.
						intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
						intent.putExtra("constant_index", 1)
						startActivity(intent)
						requireActivity().finish()
					}
				}
			}
		}
	}
	
	override fun onOrderPaymentPickup(paymentDialog: OrderPaymentDialog, orderBean: OrderBean, paymentType: Int) {
		paymentDialog.dismiss()
		// payment type 3 is WeChat Pay
		if (paymentType == 3) {
			startWechatPay(orderBean)
		}else if (paymentType >= 0) {
			OrderPaymentActivity.startActivity(this, orderBean.id, paymentType, REQUEST_CODE_PAYMENT)
		}
	}

	private fun startWechatPay(orderBean: OrderBean) {
		val requestBody = WeChatOrderCreateRequest()
		requestBody.orderId = orderBean.id
		NetWorkManager.getOrderService()
			.createWechatPayOrder(requestBody)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
			.subscribe(object : DataResponseObserver<WeChatPayBean>(requireActivity().application) {
				override fun onResponseResult(responseResult: ResponseResult<WeChatPayBean>) {
					if (!responseResult.isSuccess) {
						ToastUtils.showToast(application, responseResult.msg)
						return
					}
					// The tag "LIST_<id>" is passed along with the pay data. When the payment
					// succeeds, completion is handled in onMessageEvent, not here.
					WeChatPayUtils.startWechatPay(this@OrderListFragment.requireActivity(), responseResult.data,
							"LIST_${orderBean.id}")
				}
			})
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
		if (eventEntity is NewPowerEventEntity.OnOrderPaymentSuccessEventEntity) {
			Log.e(TAG, "onMessageEvent#orderId=" + eventEntity.orderId)
			val orderIdStr = eventEntity.orderId
			// Only events whose from is "LIST" and that carry an order id are handled by this
			// list.
			if (orderIdStr == null || "LIST" != eventEntity.from) {
				return
			}
			val orderId = orderIdStr.toLong()
			val dataList = orderListAdapter.beanList
			if (dataList.isNullOrEmpty()) {
				return
			}
			// The event is ignored if the order is not on the currently loaded pages.
			val bean = dataList.firstOrNull { bean -> bean.id == orderId }
			if (bean != null) {
				startCheckPaySuccess(bean)
			}
		}
	}
	
	/**
	 * Shows a loading dialog and polls the pay status on the io thread until the server reports a
	 * status above 1. The result is then shown in OrderPaymentResultActivity with result type 3.
	 */
	private fun startCheckPaySuccess(orderBean: OrderBean) {
		super.showLoadingDialog(getString(R.string.handling))
		Single.just(orderBean)
			.map {
				val requestBody = OrderIdRequestBody(orderBean.id)
				var count = 0
				var responseResult: Response<OrderPaymentResultBean>?
				// poll the payment status until it is paid or the attempts run out
				while(true) {
					responseResult = try {
						count++
						val responseResult = NetWorkManager.getOrderService().getWechatPayStatus(requestBody).execute()
						if(responseResult.isSuccessful && responseResult.body() != null) {
							if (responseResult.body()!!.status <= 1) {
								Thread.sleep(2000)
								if (count > 4) {
									null
								} else {
									continue
								}
							} else {
								responseResult
							}
						} else {
							responseResult
						}
					}catch (throwable: Throwable) {
						throwable.printStackTrace()
						null
					}
					break
				}
				responseResult!!
			}
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
			.subscribe(object : DataResponseObserver<OrderPaymentResultBean>(requireActivity().application) {
				override fun onResponseResult(responseResult: ResponseResult<OrderPaymentResultBean>) {
					dismissLoadingDialog()
					Log.e(TAG, "startCheckPaySuccess#responseResult=$responseResult")
					val data = responseResult.data
					// Only a status above 1 counts as paid. On the "all orders" tab the row is
					// updated in place, and on any other tab it is removed, because it no longer
					// matches that tab's filter.
					if(responseResult.isSuccess && data != null && data.status > 1) {
						orderBean.status = data.status
						if (type == OrderConstants.ORDER_LIST_ALL) {
							orderListAdapter.updateItem(orderBean)
						}else{
							orderListAdapter.removeItem(orderBean)
						}
						OrderPaymentResultActivity.startActivity(
							this@OrderListFragment,
							data,
							3,
							orderBean.id,
							REQUEST_CODE_PAYMENT_SUCCESS
						)
					}
				}
			})
	}
	
	companion object {
		
		private const val TAG: String = "OrderListFragment"
		
		/**
		 * These two codes let onActivityResult tell the payment screen's result apart from the
		 * result screen's result.
		 */
		private const val REQUEST_CODE_PAYMENT: Int = 10003
		private const val REQUEST_CODE_PAYMENT_SUCCESS: Int = 10004
		
		/**
		 * This is the way to create the fragment, because the type field reads its value from
		 * these arguments.
		 */
		fun createFragment(type: Int): Fragment {
			val bundle = Bundle()
			bundle.putInt("constant_type", type)
			val fragment = OrderListFragment()
			fragment.arguments = bundle
			return fragment
		}
	}
}
