/*
 * Shows one order in one of two modes: an editing mode (view type 1) where the user picks express
 * delivery to an address or pickup at a station and submits, and a detail mode (view type 0) with
 * status, delivery, payment info and status-dependent action buttons. onCreate reads the launch
 * extras and any saved state before the base setup runs, and onPostCreate hands the order to
 * OrderViewModel, whose response data drives updateView. In editing mode, each change of delivery
 * choice re-prices the order through startUpdateOrder, and submitting runs placeOrder, then
 * startCreateOrder, then onCreateOrderSuccess, which switches the screen to detail mode in place
 * and routes to payment. Payment outcomes arrive through activity results, the payment dialog
 * callback or a payment-success event. A one-second timer counts down the payment deadline while
 * the loaded order has status 1.
 */
package com.lorrirel.mall.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.AddressBean;
import com.lorrirel.mall.bean.OrderBean;
import com.lorrirel.mall.bean.OrderDeliveryBean;
import com.lorrirel.mall.bean.OrderDetailBean;
import com.lorrirel.mall.bean.OrderPaymentResultBean;
import com.lorrirel.mall.bean.OrderProductBean;
import com.lorrirel.mall.bean.SelfDeliveryBean;
import com.lorrirel.mall.bean.UserLoginInfo;
import com.lorrirel.mall.bean.WeChatPayBean;
import com.lorrirel.mall.context.LoginUserManager;
import com.lorrirel.mall.context.NewPowerEventEntity;
import com.lorrirel.mall.context.NewPowerEventManager;
import com.lorrirel.mall.context.NewPowerEventSubscriber;
import com.lorrirel.mall.databinding.ActivityOrderBinding;
import com.lorrirel.mall.databinding.ItemOrderDetailHeaderBinding;
import com.lorrirel.mall.databinding.ItemOrderDetailPlaceBinding;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.CreateOrderRequestBody;
import com.lorrirel.mall.network.request.OrderIdRequestBody;
import com.lorrirel.mall.network.request.WeChatOrderCreateRequest;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.network.response.SimpleDataResponseObserver;
import com.lorrirel.mall.pay.WeChatPayUtils;
import com.lorrirel.mall.ui.MainActivity;
import com.lorrirel.mall.ui.authorize.AuthorizationListActivity;
import com.lorrirel.mall.ui.base.MvvmActivityBase;
import com.lorrirel.mall.ui.basket.BasketListPageViewModel;
import com.lorrirel.mall.ui.dialog.ConfirmDialog;
import com.lorrirel.mall.ui.manage.AddressListActivity;
import com.lorrirel.mall.ui.model.UserViewModel;
import com.lorrirel.mall.ui.order.adapter.OrderProductAdapter;
import com.lorrirel.mall.ui.order.model.OrderViewModel;
import com.lorrirel.mall.ui.order.model.SelfDeliveryViewModel;
import com.lorrirel.mall.ui.order.util.OrderConstants;
import com.lorrirel.mall.ui.product.ProductDetailActivity;
import com.lorrirel.mall.ui.sale.SaleServiceApplyActivity;
import com.lorrirel.mall.ui.sale.SaleServiceListActivity;
import com.lorrirel.mall.ui.sale.SaleServiceProductPickupActivity;
import com.lorrirel.mall.ui.sale.SaleServiceTypeActivity;
import com.lorrirel.mall.ui.sale.util.SaleConstants;
import com.lorrirel.mall.ui.util.ViewUtils;
import com.lorrirel.mall.util.ContextUtils;
import com.lorrirel.mall.util.DecimalUtils;
import com.lorrirel.mall.util.MobileUtils;
import com.lorrirel.mall.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Listens to its own clicks, to the payment-method dialog and to product row taps, and is an event
 * subscriber registered in onCreate and unregistered in onDestroy. mViewType decides which header
 * stub is inflated and which button layout is shown.
 */
public class OrderActivity extends MvvmActivityBase<ActivityOrderBinding, OrderViewModel>
        implements View.OnClickListener, OrderPaymentDialog.OnOrderSettlementPickupListener, OrderProductAdapter.OrderProductItemListener,
        NewPowerEventSubscriber {

    /**
     * Origin codes written to the "constant_source" extra; startConfirmActivity maps its type to
     * product or basket, and both detail launchers use the order-list code.
     */
    private static final int SOURCE_TYPE_PRODUCT = 1;
    private static final int SOURCE_TYPE_BASKET = 2;
    private static final int SOURCE_TYPE_ORDER_LIST = 3;

    /**
     * Opens editing mode (type 1). The type is stored twice: as "constant_flag", where 2 makes
     * onCreateViewModel fetch the basket view model so the basket is refreshed after an order is
     * created, and mapped to a source code, where 1 means product and any other value means
     * basket. productId is only used to announce a successful creation.
     */
    public static final void startConfirmActivity(Activity context, OrderBean order, Long productId, int type, int requestCode) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("constant_type", 1);
        intent.putExtra("constant_flag", type);
        intent.putExtra("constant_product", productId);
        intent.putExtra("constant_source", type == 1 ? SOURCE_TYPE_PRODUCT : SOURCE_TYPE_BASKET);
        intent.putExtra("constant_data", order);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Detail launch that passes both the order and its id; onPostCreate prefers the order object,
     * so the id is only a fallback.
     */
    public static final void startDetailActivity(Activity context, OrderBean order) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("constant_type", 0);
        intent.putExtra("constant_source", SOURCE_TYPE_ORDER_LIST);
        intent.putExtra("constant_data", order);
        intent.putExtra("constant_id", order.getId());

        context.startActivity(intent);
    }

    /**
     * Detail launch by id alone; no order object is attached, so onPostCreate loads the order with
     * loadOrderInfoById. The non-zero id makes onCreate skip reading an id from the missing order.
     */
    public static final void startDetailActivity(Activity context, long id) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("constant_type", 0);
        intent.putExtra("constant_source", SOURCE_TYPE_ORDER_LIST);
        intent.putExtra("constant_id", id);

        context.startActivity(intent);
    }

    /**
     * Action keys stored as button tags by updateView, as single strings or, for the more button,
     * as String arrays, and matched in handleOrderButton.
     */
    private static final String BUTTON_TYPE_CANCEL = "CANCEL";
    private static final String BUTTON_TYPE_VOUCHER = "VOUCHER";
    private static final String BUTTON_TYPE_DELETE = "DELETE";
    private static final String BUTTON_TYPE_PAYMENT = "PAYMENT";
    private static final String BUTTON_TYPE_SERVICE = "SERVICE";
    private static final String BUTTON_TYPE_LOGISTICS = "LOGISTICS";
    private static final String BUTTON_TYPE_VIEW_CODE = "VIEW_CODE";
    private static final String BUTTON_TYPE_CONFIRM_RECEIPT = "CONFIRM_RECEIPT";
    private static final String BUTTON_TYPE_CONFIRM_ORDER = "CONFIRM_ORDER";
    private static final String BUTTON_TYPE_SERVICE_RECORD = "SERVICE_RECORD";

    /**
     * Request codes that onActivityResult uses to tell apart the screens this activity starts for
     * a result.
     */
    private static final int REQUEST_CODE_SELF_DELIVERY = 10001;
    private static final int REQUEST_CODE_ADDRESS = 10002;
    private static final int REQUEST_CODE_PAYMENT = 10003;
    private static final int REQUEST_CODE_PAYMENT_SUCCESS = 10004;
    private static final int REQUEST_CODE_SALE_SERVICE = 10005;
    private static final int REQUEST_CODE_SALE_SERVICE_PRODUCT = 10006;
    private static final int REQUEST_CODE_CONFIRM = 10007;

    /**
     * Only one of these is inflated at start: the place binding in editing mode, the header
     * binding in detail mode. The header can still be inflated later when the screen switches to
     * detail mode after payment begins or after creation.
     */
    private ItemOrderDetailPlaceBinding detailPlaceBinding;
    private ItemOrderDetailHeaderBinding detailHeaderBinding;

    /**
     * true means express delivery to addressBean, false means pickup at selfDeliveryBean. It
     * chooses the request fields in both startUpdateOrder and onCreateOrderRequestBody, and it is
     * kept across recreation.
     */
    private boolean mExpressTabSelected = true;

    /**
     * 1 is editing mode and 0 is detail mode. It can drop from 1 to 0 at runtime through
     * showDetailView or onCreateOrderSuccess, and the saved value then wins on recreation.
     */
    private int mViewType;
    private int sourceType;
    private int mConfirmType;
    /**
     * The order the screen was launched with. In editing mode each successful re-price replaces it
     * with the server's answer, and it is what onSaveInstanceState stores.
     */
    private OrderBean orderBean;

    /**
     * Subscription of the countdown timer. It is checked before starting a new timer, so only one
     * runs at a time.
     */
    private Disposable mDisposable;

    /**
     * Stays null unless the launch extra was positive.
     */
    private Long productId;
    /**
     * Zero means unknown; it is then filled from orderBean if that order has an id.
     */
    private long orderId;

    private BasketListPageViewModel basketListPageViewModel;
    private UserViewModel userViewModel;

    private SelfDeliveryBean selfDeliveryBean;
    private SelfDeliveryViewModel selfDeliveryViewModel;

    private AddressBean addressBean;

    private OrderProductAdapter orderProductAdapter;

    /**
     * Status labels indexed directly by the order status code. Callers check the code against the
     * array length and use empty text when it is out of range.
     */
    private String[] statusTextArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate so that mode, flag and ids are already set when
        // the base-class setup and the overridden view and view-model hooks run.
        mViewType = getIntent().getIntExtra("constant_type", 0);
        sourceType = getIntent().getIntExtra("constant_source", SOURCE_TYPE_ORDER_LIST);
        mConfirmType = getIntent().getIntExtra("constant_flag", 0);

        orderId = getIntent().getLongExtra("constant_id", 0);

        // A zero or negative product id leaves productId null, so no creation event is sent for
        // basket orders.
        long temp = getIntent().getLongExtra("constant_product", 0);
        if(temp > 0) {
            productId = temp;
        }

        // After recreation the chosen station, address, mode and delivery tab are restored, and
        // they override what the intent says.
        if(savedInstanceState != null) {
            selfDeliveryBean = savedInstanceState.getParcelable("state_data1");
            addressBean = savedInstanceState.getParcelable("state_data2");

            mViewType = savedInstanceState.getInt("state_type", mViewType);
            mExpressTabSelected = savedInstanceState.getBoolean("state_state", mExpressTabSelected);
        }

        // Editing mode, or a first start, always takes the order from the intent. A restored
        // detail screen takes the saved copy instead, which carries any re-priced data; it may be
        // null when the screen was opened by id only.
        if(1 == mViewType || savedInstanceState == null) {
            orderBean = getIntent().getParcelableExtra("constant_data");
        } else {
            orderBean = savedInstanceState.getParcelable("state_data");
        }

        // For example, startConfirmActivity passes no id, so orderId is taken from the order
        // itself.
        if(orderId == 0 && orderBean.getId() > 0) {
            orderId = orderBean.getId();
        }

        statusTextArray = getResources().getStringArray(R.array.order_status);

        super.onCreate(savedInstanceState);

        // Registration happens after super.onCreate so the subscriber is only live once the view
        // model exists; onMessageEvent relies on getViewModel().
        NewPowerEventManager.getInstance().registerEventSubscriber(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only non-null beans are written, which matches the null checks the restore path in
        // onCreate relies on.
        super.onSaveInstanceState(outState);

        if(orderBean != null) {
            outState.putParcelable("state_data", orderBean);
        }

        if(selfDeliveryBean != null) {
            outState.putParcelable("state_data1", selfDeliveryBean);
        }

        if(addressBean != null) {
            outState.putParcelable("state_data2", addressBean);
        }

        outState.putInt("state_type", mViewType);
        outState.putBoolean("state_state", mExpressTabSelected);
    }

    @Override
    protected void onInitView(ActivityOrderBinding viewBinding) {
        super.onInitView(viewBinding);

        // Editing mode inflates the delivery-choice section and wires both tabs and both pickers.
        // The order info block is hidden because it only applies to existing orders.
        if(1 == mViewType) {
            View view = ((ViewStub)findViewById(R.id.place_stub)).inflate();
            detailPlaceBinding = ItemOrderDetailPlaceBinding.bind(view);

            detailPlaceBinding.pickAddressLayout.setOnClickListener(this);
            detailPlaceBinding.expressAddressLayout.setOnClickListener(this);
            detailPlaceBinding.expressLayout.setOnClickListener(this);
            detailPlaceBinding.selfPickLayout.setOnClickListener(this);

            viewBinding.infoLayout.setVisibility(View.GONE);

            // Applies the current tab so the right selected and unselected tab views and address
            // sections show before any data arrives.
            updatePlaceTabSelected();
        } else {
            // Detail mode inflates the status header. The deadline text starts with an empty time,
            // and startTimer fills it once the order turns out to be awaiting payment.
            View view = ((ViewStub)findViewById(R.id.header_stub)).inflate();
            detailHeaderBinding = ItemOrderDetailHeaderBinding.bind(view);

            detailHeaderBinding.payLimitTimeText.setText(getString(R.string.order_pay_limit_time_format, ""));
            detailHeaderBinding.logisticsLayout.setOnClickListener(this);

            // Remarks are entered only when placing an order; in detail mode they are read-only.
            viewBinding.remarkText.setEnabled(false);
        }
        // Uses the launch order's status to label the button early; updateView sets it again from
        // the loaded data.
        if(orderBean != null && orderBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED) {
            viewBinding.placeButton.setText(R.string.order_confirm_order);
        }

        // The adapter receives the mode so product rows render for editing or detail.
        // showDetailView and onCreateOrderSuccess switch it to 0 later.
        orderProductAdapter = new OrderProductAdapter(this, mViewType, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        viewBinding.listView.setLayoutManager(layoutManager);
        viewBinding.listView.setAdapter(orderProductAdapter);

        // The view model has no data yet at this point, so this shows the empty view and hides the
        // button layouts until updateView runs.
        updateViewType();
    }

    @Override
    protected OrderViewModel onCreateViewModel() {
        // The station and basket view models come from the application as owner, so they are the
        // same instances any other screen obtains this way. The order view model is scoped to this
        // activity and is rebuilt per screen.
        if(1 == mViewType) {
            selfDeliveryViewModel = new ViewModelProvider((MallApplication)getApplication(),
                    new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SelfDeliveryViewModel.class);
            if(mConfirmType == 2) {
                basketListPageViewModel = new ViewModelProvider((MallApplication)getApplication(),
                        new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(BasketListPageViewModel.class);
            }
        }

        userViewModel = new ViewModelProvider((MallApplication)getApplication(),
                new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(UserViewModel.class);

        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(OrderViewModel.class);
    }

    @Override
    protected void onInitViewModel(ActivityOrderBinding viewBinding, OrderViewModel viewModel) {
        super.onInitViewModel(viewBinding, viewModel);

        // Success with data redraws the screen; success with null data means the order is missing.
        // A failure whose message contains the marker text is also treated as missing (image type
        // 1), any other failure as a load error (image type 0), and in both failure cases the
        // server message is toasted.
        viewModel.getResponseData().observe(this, new Observer<ResponseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(ResponseResult<OrderDetailBean> result) {
                if(result.isSuccess()) {
                    if(result.getData() == null) {
                        viewBinding.emptyView.setEmptyText(getString(R.string.order_no_exists));
                        viewBinding.emptyView.setImageType(1);

                        ToastUtils.showToast(OrderActivity.this, R.string.order_no_exists);
                    } else {
                        viewBinding.emptyView.setEmptyText("");

                        updateView(result.getData());
                    }
                } else {
                    if(result.getMsg().contains("不存在")) {
                        viewBinding.emptyView.setEmptyText(getString(R.string.order_no_exists));
                        viewBinding.emptyView.setImageType(1);
                    } else {
                        viewBinding.emptyView.setEmptyText(getString(R.string.load_error));
                        viewBinding.emptyView.setImageType(0);
                    }
                    ToastUtils.showToast(OrderActivity.this, result.getMsg());
                }
            }
        });

        // Requests the pickup stations early; onPostCreate adds the observer that picks the
        // default station.
        if(selfDeliveryViewModel != null) {
            selfDeliveryViewModel.refreshData(false);
        }

        // Authority must be loaded before placing or paying: placeOrder and the payment button
        // silently return while it is null.
        userViewModel.refreshAuthority();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The passed order takes priority; the id is only used for launches that carry an id but
        // no order.
        if(orderBean != null) {
            getViewModel().loadOrderInfo(orderBean);
        } else if(orderId > 0) {
            getViewModel().loadOrderInfoById(orderId);
        }

        // Registered only when no station was restored. The first station in the list becomes the
        // default, and when the pickup tab is active the order is re-priced for it.
        if(selfDeliveryViewModel != null && selfDeliveryBean == null) {
            selfDeliveryViewModel.getResponseData().observe(this, new Observer<ResponseResult<List<SelfDeliveryBean>>>() {
                @Override
                public void onChanged(ResponseResult<List<SelfDeliveryBean>> result) {
                    if(result != null && result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                        // Checked again inside the callback so a later refresh never overrides a
                        // station the user picked through the station list.
                        if(selfDeliveryBean == null) {
                            selfDeliveryBean = result.getData().get(0);

                            updateDetailPlaceView();

                            if(!mExpressTabSelected) {
                                startUpdateOrder();
                            }
                        }
                    }
                }
            });
            selfDeliveryViewModel.refreshData(false);
        }

        // Only editing mode needs a default address; loadAddress picks one and re-prices when the
        // express tab is active.
        if(1 == mViewType && addressBean == null) {
            loadAddress();
        }

        // On a fresh start this re-prices only if a station or address is already known here.
        // Otherwise the asynchronous station and address loads call startUpdateOrder when their
        // data arrives.
        if(savedInstanceState == null) {
            if(1 == mViewType && (addressBean != null || selfDeliveryBean != null)) {
                startUpdateOrder();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so its ticks no longer touch the view model or views after
        // destruction.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        NewPowerEventManager.getInstance().unregisterEventSubscriber(this);
    }

    @Override
    protected void onInitListener(ActivityOrderBinding viewBinding, OrderViewModel viewModel) {
        // The submit button goes through ViewUtils.setRxViewClick instead of a plain listener; all
        // other buttons share onClick and act on their view tags.
        ViewUtils.setRxViewClick(this, viewBinding.placeButton, unit -> {
            placeOrder();
        });

        viewBinding.detailButton1.setOnClickListener(this);
        viewBinding.detailButton2.setOnClickListener(this);
        viewBinding.viewCodeBigButton.setOnClickListener(this);

        viewBinding.paymentButton.setOnClickListener(this);
        viewBinding.detailButton3.setOnClickListener(this);

        viewBinding.moreButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each new station or address re-prices the order first and then redraws the place
        // section; the freight text is updated when the server answers.
        if(requestCode == REQUEST_CODE_SELF_DELIVERY && resultCode == Activity.RESULT_OK) {
            selfDeliveryBean = data.getParcelableExtra("constant_data");

            startUpdateOrder();

            updateDetailPlaceView();
        } else if(requestCode == REQUEST_CODE_ADDRESS && resultCode == Activity.RESULT_OK) {
            addressBean = data.getParcelableExtra("constant_data");

            startUpdateOrder();

            updateDetailPlaceView();
        } else if(requestCode == REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK) {
            OrderPaymentResultBean resultBean = data.getParcelableExtra("constant_data");
            int fromType = data.getIntExtra("constant_type", 2);

            getViewModel().loadOrderInfo();

            OrderPaymentResultActivity.startActivity(this, resultBean, fromType, REQUEST_CODE_PAYMENT_SUCCESS);

        } else if(requestCode == REQUEST_CODE_PAYMENT_SUCCESS && resultCode == Activity.RESULT_OK) {
            // A target type of 1 clears the task and opens the main screen at tab index 1; any
            // other value leaves this screen as it is.
            int targetType = data.getIntExtra("constant_type", 0);

            if(targetType == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("constant_index", 1);

                startActivity(intent);
                finish();
            }
        } else if(requestCode == REQUEST_CODE_CONFIRM && resultCode == Activity.RESULT_OK) {
            // The confirmed order is now awaiting payment: reload it for its deadline and buttons.
            getViewModel().loadOrderInfo();
        } else if(requestCode == REQUEST_CODE_SALE_SERVICE && resultCode == Activity.RESULT_OK) {
            //新建售后单
            int serviceType = data.getIntExtra("constant_type", SaleConstants.SALE_SERVICE_TYPE_RETURN);
            // Continues the after-sale flow: the chosen service type is passed to the product
            // picker, whose result comes back under REQUEST_CODE_SALE_SERVICE_PRODUCT. Nothing
            // happens if the order data is gone.
            OrderDetailBean orderDetailBean = getViewModel().getEntityData();
            if(orderDetailBean != null) {
                //选择售后类型后，接着选择售后商品
                SaleServiceProductPickupActivity.startActivity(this, orderDetailBean.getCode(),
                        serviceType, REQUEST_CODE_SALE_SERVICE_PRODUCT, false);
            }
        } else if(requestCode == REQUEST_CODE_SALE_SERVICE_PRODUCT && resultCode == Activity.RESULT_OK) {
            //选择售后商品后，进入售后申请
            OrderDetailBean orderDetailBean = getViewModel().getEntityData();
            if(orderDetailBean != null) {
                // The picked products arrive as "constant_list_data" and go to the application
                // screen together with the order and the service type.
                int serviceType = data.getIntExtra("constant_type", SaleConstants.SALE_SERVICE_TYPE_RETURN);

                SaleServiceApplyActivity.startActivity(this, orderDetailBean,
                        data.getParcelableArrayListExtra("constant_list_data"), serviceType);
            }
        }
    }

    /**
     * Redraws the whole screen from one order snapshot. It is called on load, after re-pricing,
     * and after local status changes such as cancel or confirm receipt. In detail mode it first
     * hides every action button, then shows and tags only those the status calls for, so tags from
     * an earlier status never remain.
     */
    final void updateView(OrderDetailBean orderDetailBean) {
        updateViewType();

        orderProductAdapter.updateOrder(orderDetailBean);

        ActivityOrderBinding viewBinding = getViewBinding();

        viewBinding.actualPriceText.setText(orderDetailBean.getActualTotal() == null ? "--" :
                DecimalUtils.getDecimalDollarText(orderDetailBean.getActualTotal()));
        viewBinding.countText.setText(getString(R.string.order_product_count_format, orderDetailBean.getProductCount()));

        if(mViewType == 0) {
            // Set to false when the status offers no actions, which hides the whole button bar
            // further down.
            boolean visible = true;

            viewBinding.moreButton.setVisibility(View.GONE);
            viewBinding.moreButtonSpace.setVisibility(View.GONE);

            viewBinding.detailButton1.setVisibility(View.INVISIBLE);
            viewBinding.detailButton2.setVisibility(View.INVISIBLE);
            viewBinding.detailButton3.setVisibility(View.GONE);
            viewBinding.paymentButton.setVisibility(View.GONE);
            viewBinding.viewCodeBigButton.setVisibility(View.GONE);

            switch (orderDetailBean.getStatus()) {
                case OrderConstants.ORDER_STATUS_TO_BE_PAID:
                    if (orderDetailBean.getHasPayVoucher() == 1) {
                        viewBinding.detailButton1.setVisibility(View.VISIBLE);
                        viewBinding.detailButton1.setText(R.string.order_view_upload_voucher);
                        viewBinding.detailButton1.setTag(BUTTON_TYPE_VOUCHER);
                    }

                    viewBinding.detailButton2.setVisibility(View.VISIBLE);
                    viewBinding.detailButton2.setText(R.string.order_cancel);
                    viewBinding.detailButton2.setTag(BUTTON_TYPE_CANCEL);

                    viewBinding.paymentButton.setVisibility(View.VISIBLE);
                    viewBinding.paymentButton.setText(R.string.payment);
                    viewBinding.paymentButton.setTag(BUTTON_TYPE_PAYMENT);
                    break;
                // If a voucher exists, only the voucher button shows. If not, the bar is hidden
                // entirely, since this status has no other action.
                case OrderConstants.ORDER_STATUS_TO_BE_SHIPPED:
                    orderDetailBean.getClearingType();
                    if(orderDetailBean.getHasPayVoucher() == 1) {
                        viewBinding.detailButton3.setVisibility(View.VISIBLE);
                        viewBinding.detailButton3.setText(R.string.order_view_upload_voucher);
                        viewBinding.detailButton3.setTag(BUTTON_TYPE_VOUCHER);
                        break;
                    }

                    visible = false;
                    break;
                case OrderConstants.ORDER_STATUS_TO_BE_RECEIVED:
                    //确认收货
                    viewBinding.paymentButton.setVisibility(View.VISIBLE);

                    // Example: authorization code 1, delivery type 1, clearing type 2 gives button
                    // 1 for logistics, button 2 for the authorization code, the voucher behind the
                    // more button, and confirm receipt as the main button.
                    if(orderDetailBean.getHasAuthorizationCode() == 1) {
                        viewBinding.detailButton2.setVisibility(View.VISIBLE);
                        if(orderDetailBean.getDeliveryType() == 2) {
                            viewBinding.detailButton2.setText(R.string.order_view_authorization_code);
                            viewBinding.detailButton2.setTag(BUTTON_TYPE_VIEW_CODE);

                            if(orderDetailBean.getClearingType() == 2) {
                                viewBinding.detailButton1.setVisibility(View.VISIBLE);
                                viewBinding.detailButton1.setText(R.string.order_view_upload_voucher);
                                viewBinding.detailButton1.setTag(BUTTON_TYPE_VOUCHER);
                            }
                        } else {
                            viewBinding.detailButton1.setVisibility(View.VISIBLE);
                            viewBinding.detailButton1.setText(R.string.order_view_logistics);
                            viewBinding.detailButton1.setTag(BUTTON_TYPE_LOGISTICS);

                            viewBinding.detailButton2.setText(R.string.order_view_authorization_code);
                            viewBinding.detailButton2.setTag(BUTTON_TYPE_VIEW_CODE);

                            if(orderDetailBean.getClearingType() == 2) {
                                viewBinding.moreButton.setVisibility(View.VISIBLE);
                                viewBinding.moreButton.setTag(new String[]{BUTTON_TYPE_VOUCHER});
                            }
                        }
                    } else {
                        // Without an authorization code, pickup orders (delivery type 2) only get
                        // a voucher button when clearing type is 2, while delivery orders always
                        // get logistics on button 2.
                        if(orderDetailBean.getDeliveryType() == 2) {
                            if(orderDetailBean.getClearingType() == 2) {
                                viewBinding.detailButton2.setVisibility(View.VISIBLE);
                                viewBinding.detailButton2.setText(R.string.order_view_upload_voucher);
                                viewBinding.detailButton2.setTag(BUTTON_TYPE_VOUCHER);
                            }
                        } else {
                            if(orderDetailBean.getClearingType() == 2) {
                                viewBinding.detailButton1.setVisibility(View.VISIBLE);
                                viewBinding.detailButton1.setText(R.string.order_view_upload_voucher);
                                viewBinding.detailButton1.setTag(BUTTON_TYPE_VOUCHER);
                            }

                            viewBinding.detailButton2.setText(R.string.order_view_logistics);
                            viewBinding.detailButton2.setTag(BUTTON_TYPE_LOGISTICS);
                            viewBinding.detailButton2.setVisibility(View.VISIBLE);
                        }
                    }

                    viewBinding.paymentButton.setText(R.string.confirm_receipt);
                    viewBinding.paymentButton.setTag(BUTTON_TYPE_CONFIRM_RECEIPT);
                    break;
                case OrderConstants.ORDER_STATUS_COMPLETED:
                    //申请售后
                    viewBinding.paymentButton.setVisibility(View.VISIBLE);
                    viewBinding.paymentButton.setTag(BUTTON_TYPE_SERVICE);
                    viewBinding.paymentButton.setText(R.string.order_apply_service);

                    // Button 2 is always shown here; its text and tag come from one of the
                    // branches below. Example: no authorization code and clearing type 1 makes it
                    // the after-sale record button.
                    viewBinding.detailButton2.setVisibility(View.VISIBLE);

                    if(orderDetailBean.getHasAuthorizationCode() == 1) {
                        viewBinding.detailButton2.setText(R.string.order_view_authorization_code);
                        viewBinding.detailButton2.setTag(BUTTON_TYPE_VIEW_CODE);

                        viewBinding.detailButton1.setVisibility(View.VISIBLE);

                        if(orderDetailBean.getClearingType() == 2) {
                            viewBinding.detailButton1.setText(R.string.order_view_upload_voucher);
                            viewBinding.detailButton1.setTag(BUTTON_TYPE_VOUCHER);

                            viewBinding.moreButton.setVisibility(View.VISIBLE);
                            viewBinding.moreButton.setTag(new String[]{BUTTON_TYPE_SERVICE_RECORD});
                        } else {
                            viewBinding.detailButton1.setText(R.string.order_record_list);
                            viewBinding.detailButton1.setTag(BUTTON_TYPE_SERVICE_RECORD);
                        }
                    } else {
                        if(orderDetailBean.getClearingType() == 2) {
                            viewBinding.detailButton2.setText(R.string.order_view_upload_voucher);
                            viewBinding.detailButton2.setTag(BUTTON_TYPE_VOUCHER);

                            viewBinding.detailButton1.setVisibility(View.VISIBLE);

                            viewBinding.detailButton1.setText(R.string.order_record_list);
                            viewBinding.detailButton1.setTag(BUTTON_TYPE_SERVICE_RECORD);
                        } else {
                            viewBinding.detailButton2.setText(R.string.order_record_list);
                            viewBinding.detailButton2.setTag(BUTTON_TYPE_SERVICE_RECORD);
                        }
                    }
                    break;
                case OrderConstants.ORDER_STATUS_CANCELED:
                case OrderConstants.ORDER_STATUS_CLOSED:
                    viewBinding.detailButton3.setVisibility(View.VISIBLE);
                    viewBinding.detailButton3.setText(R.string.order_delete);
                    viewBinding.detailButton3.setTag(BUTTON_TYPE_DELETE);
                    break;
                case OrderConstants.ORDER_STATUS_TO_BE_CHECKED:
                    viewBinding.detailButton3.setVisibility(View.VISIBLE);
                    viewBinding.detailButton3.setText(R.string.order_view_upload_voucher);
                    viewBinding.detailButton3.setTag(BUTTON_TYPE_VOUCHER);
                    break;
                case OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED:
                    viewBinding.paymentButton.setVisibility(View.VISIBLE);
                    viewBinding.paymentButton.setText(R.string.order_confirm_order);
                    viewBinding.paymentButton.setTag(BUTTON_TYPE_CONFIRM_ORDER);

                    viewBinding.detailButton2.setVisibility(View.VISIBLE);
                    viewBinding.detailButton2.setText(R.string.order_cancel);
                    viewBinding.detailButton2.setTag(BUTTON_TYPE_CANCEL);
                    break;
                default:
                    visible = false;
                    break;
            }

            // An order awaiting confirmation swaps the whole button bar for the confirm layout;
            // all other statuses show the bar only when an action was set above.
            if(orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED) {
                getViewBinding().buttonLayout.setVisibility(View.GONE);
                getViewBinding().confirmLayout.setVisibility(View.VISIBLE);
            } else {
                getViewBinding().buttonLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                getViewBinding().confirmLayout.setVisibility(View.GONE);
            }

            // The logistics row shows only for delivery type 1 with at least one package. It
            // always describes the first package, and the "more packages" hint appears when there
            // are two or more.
            if(orderDetailBean.getDeliveryType() == 1 && orderDetailBean.getDeliveryList() != null
                    && !orderDetailBean.getDeliveryList().isEmpty() && detailHeaderBinding != null) {
                //显示物流信息
                OrderDeliveryBean deliveryBean = orderDetailBean.getDeliveryList().get(0);

                detailHeaderBinding.morePackageText.setVisibility(orderDetailBean.getDeliveryList().size() > 1 ?
                        View.VISIBLE : View.GONE);

                detailHeaderBinding.logisticsLayout.setVisibility(View.VISIBLE);
                detailHeaderBinding.logisticsCompanyText.setText(deliveryBean.getLogisticsName());

                // Package status codes 6, 5, 3 and 1 each map to their own label; any other code
                // shows the in-transit label.
                if(deliveryBean.getStatus() == 6) {
                    //已退回
                    detailHeaderBinding.logisticsStatusText.setText("已退回");
                } else if(deliveryBean.getStatus() == 5) {
                    //派件
                    detailHeaderBinding.logisticsStatusText.setText("派件中");
                } else if(deliveryBean.getStatus() == 3) {
                    //已签收
                    detailHeaderBinding.logisticsStatusText.setText("已签收");
                } else if(deliveryBean.getStatus() == 1) {
                    //已揽件
                    detailHeaderBinding.logisticsStatusText.setText("已揽件");
                } else {
                    detailHeaderBinding.logisticsStatusText.setText("运输中");
                }

                // Shows the first tracking entry as its time and text joined by a space, or hides
                // the line when there is no tracking history.
                if(deliveryBean.getDynamicList() != null && !deliveryBean.getDynamicList().isEmpty()) {
                    OrderDeliveryBean.DeliveryDynamicBean dynamic = deliveryBean.getDynamicList().get(0);

                    detailHeaderBinding.logisticsInfoText.setVisibility(View.VISIBLE);
                    detailHeaderBinding.logisticsInfoText.setText(dynamic.getTime() + " " + dynamic.getDynamic());
                } else {
                    detailHeaderBinding.logisticsInfoText.setVisibility(View.GONE);
                }
            } else {
                detailHeaderBinding.logisticsLayout.setVisibility(View.GONE);
            }
        }

        // Set here as well as in onInitView because the status can change to or from awaiting
        // confirmation while the screen is open.
        viewBinding.placeButton.setText(orderDetailBean.getStatus() != OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED ?
                R.string.order_submit : R.string.order_confirm_order);

        viewBinding.totalPriceText.setText(orderDetailBean.getTotal() == null ? "--" :
                DecimalUtils.getDecimalDollarText(orderDetailBean.getTotal()));

        viewBinding.expensesText.setText(orderDetailBean.getFreightAmount() == null ? "--" :
                DecimalUtils.getDecimalDollarText(orderDetailBean.getFreightAmount()));

        // The level discount row appears only for a positive amount and gets a minus sign, e.g. 5
        // shows as "-" plus the formatted 5; zero or null hides the row.
        if(orderDetailBean.getLevelDiscountAmount() != null && orderDetailBean.getLevelDiscountAmount().compareTo(BigDecimal.ZERO) > 0) {
            viewBinding.discountLayout.setVisibility(View.VISIBLE);
            viewBinding.discountText.setText("-" + DecimalUtils.getDecimalDollarText(orderDetailBean.getLevelDiscountAmount()));
        } else {
            viewBinding.discountLayout.setVisibility(View.GONE);
            viewBinding.discountText.setText("--");
        }

        // Unlike the discount, the reduction amount is shown without a sign, and again only when
        // positive.
        if(orderDetailBean.getReduceAmount() != null && orderDetailBean.getReduceAmount().compareTo(BigDecimal.ZERO) > 0) {
            viewBinding.reduceAmountLayout.setVisibility(View.VISIBLE);
            viewBinding.reduceAmountText.setText(DecimalUtils.getDecimalDollarText(orderDetailBean.getReduceAmount()));
        } else {
            viewBinding.reduceAmountLayout.setVisibility(View.GONE);
        }

        viewBinding.paymentText.setText(orderDetailBean.getActualTotal() != null ?
                DecimalUtils.getDecimalDollarText(orderDetailBean.getActualTotal()) : "--");

        if(mViewType == 0) {
            viewBinding.remarkText.setText(TextUtils.isEmpty(orderDetailBean.getRemarks()) ?
                    getString(R.string.nothing) : orderDetailBean.getRemarks());
            viewBinding.infoLayout.setVisibility(View.VISIBLE);

            viewBinding.orderCodeText.setText(getString(R.string.order_code_format, orderDetailBean.getCode()));
            viewBinding.orderTimeText.setText(getString(R.string.order_create_time_format, orderDetailBean.getCreateTime()));
            viewBinding.orderUserText.setText(getString(R.string.order_staff_format,
                    orderDetailBean.getRealName() == null ? "" : orderDetailBean.getRealName(),
                    orderDetailBean.getUserId() == null ? "" : orderDetailBean.getUserId()));

            // Clearing type is used directly as an index into the payment type labels; a value
            // past the end gives an empty label.
            String[] payTypeArray = getResources().getStringArray(R.array.payment_type);
            if(orderDetailBean.getClearingType() < payTypeArray.length) {
                viewBinding.orderPayTypeText.setText(getString(R.string.order_payment_type_format, payTypeArray[orderDetailBean.getClearingType()]));
            } else {
                viewBinding.orderPayTypeText.setText(getString(R.string.order_payment_type_format, ""));
            }

            if(orderDetailBean.getStatus() < statusTextArray.length) {
                viewBinding.orderStatusText.setText(getString(R.string.order_status_format, statusTextArray[orderDetailBean.getStatus()]));
            } else {
                viewBinding.orderStatusText.setText(getString(R.string.order_status_format, ""));
            }

            viewBinding.orderActualTotalText.setText(getString(R.string.order_money_format, orderDetailBean.getActualTotal()));
            viewBinding.orderPayTimeText.setText(getString(R.string.order_payment_time_format, orderDetailBean.getPayTime() == null ? "" : orderDetailBean.getPayTime()));
            viewBinding.orderDeliverTimeText.setText(getString(R.string.order_deliver_time_format, orderDetailBean.getDeliveryTime()));
            viewBinding.orderReceivingTimeText.setText(getString(R.string.order_receiving_time_format, orderDetailBean.getFinallyTime()));

            viewBinding.orderCloseTimeText.setText(getString(R.string.order_close_time_format, orderDetailBean.getCloseTime()));

            // A null payer id shows the admin label instead of a name and id.
            if(orderDetailBean.getPayUserId() == null) {
                viewBinding.orderPayStaffText.setText(R.string.order_payment_person_admin);
            } else {
                viewBinding.orderPayStaffText.setText(getString(R.string.order_payment_person_format,
                        TextUtils.isEmpty(orderDetailBean.getPayUserName()) ? "" : orderDetailBean.getPayUserName(),
                        orderDetailBean.getPayUserId() == null ? "" : orderDetailBean.getPayUserId()));
            }

            viewBinding.orderActualTotalText.setVisibility(View.GONE);
            // Payment details show only for a non-zero clearing type and one of the listed
            // statuses. Payment time and payer copy this visibility, so the three lines always
            // appear together.
            viewBinding.orderPayTypeText.setVisibility(orderDetailBean.getClearingType() > 0 && (orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_SHIPPED || orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_RECEIVED ||
                    orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_CHECKED || orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_COMPLETED || orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_PAID) ? View.VISIBLE : View.GONE);

            viewBinding.orderPayTimeText.setVisibility(viewBinding.orderPayTypeText.getVisibility());
            viewBinding.orderPayStaffText.setVisibility(viewBinding.orderPayTypeText.getVisibility());
            // Shipping time appears from awaiting receipt onward, receipt time only once
            // completed, and close time only for closed orders.
            viewBinding.orderDeliverTimeText.setVisibility((orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_RECEIVED || orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_COMPLETED) ?
                    View.VISIBLE : View.GONE);
            viewBinding.orderReceivingTimeText.setVisibility(orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_COMPLETED ?
                    View.VISIBLE : View.GONE);

            viewBinding.orderCloseTimeText.setVisibility(orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_CLOSED ? View.VISIBLE : View.GONE);

            updateDetailHeaderView(orderDetailBean);
        } else {
            viewBinding.infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the scroll content or the empty view depending on whether the view model holds an
     * order, then sets title and layouts for the mode. In detail mode it looks at the launch
     * order's status, and updateView later corrects the layouts from the loaded status.
     */
    private void updateViewType() {
        //是否存在
        OrderDetailBean orderDetailBean = getViewModel().getEntityData();

        if(orderDetailBean == null) {
            getViewBinding().scrollView.setVisibility(View.GONE);
            getViewBinding().emptyView.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().scrollView.setVisibility(View.VISIBLE);
            getViewBinding().emptyView.setVisibility(View.GONE);
        }

        if(mViewType == 0) {
            if(orderBean != null && orderBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED) {
                getViewBinding().titleBar.setTitleText(getString(R.string.order_confirm));
                getViewBinding().buttonLayout.setVisibility(View.GONE);
                getViewBinding().confirmLayout.setVisibility(View.VISIBLE);
            } else {
                getViewBinding().titleBar.setTitleText(getString(R.string.order_detail));
                getViewBinding().buttonLayout.setVisibility(orderDetailBean == null ? View.GONE : View.VISIBLE);
                getViewBinding().confirmLayout.setVisibility(View.GONE);
            }
        } else {
            // In editing mode the button bar is never used; the confirm layout holding the submit
            // button appears once order data exists.
            getViewBinding().titleBar.setTitleText(getString(R.string.order_edit));
            getViewBinding().buttonLayout.setVisibility(View.GONE);
            getViewBinding().confirmLayout.setVisibility(orderDetailBean == null ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only the editing layout has this section, so the method does nothing in detail mode. Station
     * and address are drawn independently, each showing its placeholder text when not chosen.
     */
    private void updateDetailPlaceView() {
        if(detailPlaceBinding == null) {
            return;
        }

        // With no station, the contact input and phone are hidden and the generic station label is
        // shown in place of a name.
        if(selfDeliveryBean == null) {
            detailPlaceBinding.pickNoAddressText.setVisibility(View.VISIBLE);
            detailPlaceBinding.pickAddressLayout.setVisibility(View.GONE);
            detailPlaceBinding.pickAddressInputLayout.setVisibility(View.GONE);
            detailPlaceBinding.selfPickMobileText.setVisibility(View.GONE);
            detailPlaceBinding.selfPickNameText.setText(R.string.pick_up_station);
        } else {
            detailPlaceBinding.pickNoAddressText.setVisibility(View.GONE);
            detailPlaceBinding.pickAddressLayout.setVisibility(View.VISIBLE);
            detailPlaceBinding.pickAddressInputLayout.setVisibility(View.VISIBLE);
            detailPlaceBinding.selfPickMobileText.setVisibility(View.VISIBLE);
            detailPlaceBinding.pickAddressText.setText(selfDeliveryBean.getFullAddress());

            detailPlaceBinding.selfPickMobileText.setText(selfDeliveryBean.getPhone());
            detailPlaceBinding.selfPickNameText.setText(selfDeliveryBean.getName());
        }

        if(addressBean == null) {
            detailPlaceBinding.noAddressText.setVisibility(View.VISIBLE);
            detailPlaceBinding.nameText.setVisibility(View.GONE);
            detailPlaceBinding.mobileText.setVisibility(View.GONE);
            detailPlaceBinding.addressText.setVisibility(View.GONE);
        } else {
            detailPlaceBinding.noAddressText.setVisibility(View.GONE);
            detailPlaceBinding.nameText.setVisibility(View.VISIBLE);
            detailPlaceBinding.mobileText.setVisibility(View.VISIBLE);
            detailPlaceBinding.addressText.setVisibility(View.VISIBLE);

            detailPlaceBinding.nameText.setText(addressBean.getReceiver());
            detailPlaceBinding.mobileText.setText(addressBean.getMobile());
            detailPlaceBinding.addressText.setText(addressBean.getFullAddress());
        }
    }

    /**
     * Fills the detail header: the status label, a status note, the deadline countdown, the close
     * reason and the destination block. Every optional line is hidden first, so a redraw after a
     * status change removes lines that no longer apply.
     */
    private void updateDetailHeaderView(OrderDetailBean orderDetailBean) {
        if(detailHeaderBinding == null || orderDetailBean == null) {
            return;
        }

        detailHeaderBinding.helpLayout.setVisibility(orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED ? View.VISIBLE : View.GONE);

        if(orderDetailBean.getStatus() < statusTextArray.length) {
            detailHeaderBinding.statusText.setText(statusTextArray[orderDetailBean.getStatus()]);
        } else {
            detailHeaderBinding.statusText.setText("");
        }

        detailHeaderBinding.payLimitTimeText.setVisibility(View.GONE);
        detailHeaderBinding.statusInfoText.setVisibility(View.GONE);
        detailHeaderBinding.closeReasonText.setVisibility(View.GONE);

        if(orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_CHECKED) {
            detailHeaderBinding.statusInfoText.setVisibility(View.VISIBLE);
            detailHeaderBinding.statusInfoText.setText(R.string.order_auditing);
        } else if(orderDetailBean.getStatus() == 1) {
            detailHeaderBinding.statusInfoText.setVisibility(View.VISIBLE);
            detailHeaderBinding.statusInfoText.setText(orderDetailBean.getClearingType() == 0 ?
                    R.string.order_auto_close_after_expiration : R.string.order_rejected_to_upload_voucher_again);

            if(orderDetailBean.getClearingType() == 0) {
                detailHeaderBinding.payLimitTimeText.setVisibility(View.VISIBLE);

                if(mDisposable == null || mDisposable.isDisposed()) {
                    startTimer();
                }
            }
        } else if(orderDetailBean.getStatus() == OrderConstants.ORDER_STATUS_CLOSED) {
            // Only close types 1, 2, 4, 15 and 16 have a reason text; any other type leaves the
            // reason line hidden.
            String reason = null;
            if(orderDetailBean.getCloseType() == 1) {
                reason = getString(R.string.order_close_reason_overtime);
            } else if(orderDetailBean.getCloseType() == 2) {
                reason = getString(R.string.order_close_reason_refund);
            } else if(orderDetailBean.getCloseType() == 4) {
                reason = getString(R.string.order_close_reason_cancel);
            } else if(orderDetailBean.getCloseType() == 15) {
                reason = getString(R.string.order_close_reason_deal);
            } else if(orderDetailBean.getCloseType() == 16) {
                reason = getString(R.string.order_close_reason_forced);
            }

            if(reason != null) {
                detailHeaderBinding.closeReasonText.setVisibility(View.VISIBLE);
                detailHeaderBinding.closeReasonText.setText(getString(R.string.order_close_reason_format, reason));
            }
        }

        detailHeaderBinding.addressLayout.setVisibility(View.GONE);
        detailHeaderBinding.copyAddressButton.setVisibility(View.GONE);

        // Delivery type 1 shows the receiver address, type 2 shows the pickup station, and any
        // other type leaves the block hidden.
        if(orderDetailBean.getDeliveryType() == 1) {
            if(orderDetailBean.getReceiverInfo() != null) {
                detailHeaderBinding.addressLayout.setVisibility(View.VISIBLE);

                detailHeaderBinding.nameText.setText(orderDetailBean.getReceiverInfo().getReceiver());
                detailHeaderBinding.addressText.setText(orderDetailBean.getReceiverInfo().getFullAddress());
                detailHeaderBinding.mobileText.setText(orderDetailBean.getReceiverInfo().getMobile());
            }
        } else if(orderDetailBean.getDeliveryType() == 2) {
            if(orderDetailBean.getSelfDeliveryStation() != null) {
                detailHeaderBinding.addressLayout.setVisibility(View.VISIBLE);

                detailHeaderBinding.nameText.setText(orderDetailBean.getSelfDeliveryStation().getName());
                detailHeaderBinding.addressText.setText(orderDetailBean.getSelfDeliveryStation().getFullAddress());
                detailHeaderBinding.mobileText.setText(orderDetailBean.getSelfDeliveryStation().getPhone());

                // The copy button and receiver contact appear only when both the receiver name and
                // mobile are filled in.
                if(!TextUtils.isEmpty(orderDetailBean.getReceiverMobile()) &&
                        !TextUtils.isEmpty(orderDetailBean.getReceiverName())) {
                    detailHeaderBinding.copyAddressButton.setVisibility(View.VISIBLE);
                    detailHeaderBinding.copyAddressButton.setOnClickListener(this);

                    detailHeaderBinding.receiverLayout.setVisibility(View.VISIBLE);
                    detailHeaderBinding.receiverNameText.setText(orderDetailBean.getReceiverName());
                    detailHeaderBinding.receiverMobileText.setText(orderDetailBean.getReceiverMobile());
                }
            }
        }
    }

    /**
     * Each tab has a selected and an unselected view, and exactly one of each pair is visible. The
     * address area matches the chosen tab.
     */
    public void updatePlaceTabSelected() {
        if(detailPlaceBinding == null) {
            return;
        }

        detailPlaceBinding.expressSelectedLayout.setVisibility(mExpressTabSelected ? View.VISIBLE : View.GONE);
        detailPlaceBinding.expressLayout.setVisibility(mExpressTabSelected ? View.GONE : View.VISIBLE);
        detailPlaceBinding.selfPickLayout.setVisibility(mExpressTabSelected ? View.VISIBLE : View.GONE);
        detailPlaceBinding.selfPickSelectedLayout.setVisibility(mExpressTabSelected ? View.GONE : View.VISIBLE);

        detailPlaceBinding.expressAddressLayout.setVisibility(mExpressTabSelected ? View.VISIBLE : View.GONE);
        detailPlaceBinding.selfPickAddressLayout.setVisibility(mExpressTabSelected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored until order data has loaded, including tab switches and pickers
        // in editing mode.
        int id = v.getId();

        OrderDetailBean orderDetailBean = getViewModel().getEntityData();
        if(orderDetailBean == null) {
            return;
        }

        if(id == R.id.express_layout || id == R.id.self_pick_layout) {
            // The tab switch re-prices at once: the server returns freight for the new delivery
            // type, or the freight shows zero when the chosen side has no address or station yet.
            mExpressTabSelected = (id == R.id.express_layout);

            updatePlaceTabSelected();
            //修改配送方式和运费
            startUpdateOrder();
        } else if(id == R.id.copy_address_button) {
            if(orderDetailBean.getDeliveryType() == 2 && orderDetailBean.getSelfDeliveryStation() != null) {
                // Copies station name, phone and full address as one string separated by spaces.
                ContextUtils.copyToClipboard(this, orderDetailBean.getSelfDeliveryStation().getName() + " " +
                        orderDetailBean.getSelfDeliveryStation().getPhone() + " " +
                        orderDetailBean.getSelfDeliveryStation().getFullAddress());
                ToastUtils.showToast(this, R.string.copy_success);
            }
        } else if(id == R.id.logistics_layout) {
            if(orderDetailBean.getDeliveryList() != null && !orderDetailBean.getDeliveryList().isEmpty()) {
                //物流详情页显示多个包裹
                LogisticsActivity.startActivity(this, orderDetailBean.getId(), (ArrayList<OrderDeliveryBean>)orderDetailBean.getDeliveryList());
            }
        } else if(id == R.id.pick_address_layout) {
            // Both pickers receive the current selection and return the new one under their
            // request codes in onActivityResult.
            SelfDeliveryListActivity.startActivity(this, selfDeliveryBean, REQUEST_CODE_SELF_DELIVERY);
        } else if(id == R.id.express_address_layout) {
            AddressListActivity.startAddressPickupActivity(this, addressBean, REQUEST_CODE_ADDRESS);
        } else if(id == R.id.more_button) {
            // The more button's tag is a String array of hidden actions, unlike the other buttons,
            // whose tags are single strings.
            showMoreButton((String[])v.getTag(), orderDetailBean);
        } else if(id == R.id.payment_button ||
                id == R.id.detail_button1 || id == R.id.detail_button2 || id == R.id.detail_button3) {
            String type = (String)v.getTag();
            handleOrderButton(type, orderDetailBean);
        }
    }

    /**
     * Submits from the confirm layout. An order awaiting confirmation is confirmed instead of
     * created.
     */
    private void placeOrder() {
        OrderDetailBean order = getViewModel().getEntityData();
        if(order == null) {
            return;
        }

        if(order.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED) {
            confirmOrder(order);
            return;
        }

        // Creation needs the submit-info id from the editing flow and the editing layout, so in
        // detail mode this part does nothing.
        if(order != null && !TextUtils.isEmpty(order.getSubmitProductInfoId()) && detailPlaceBinding != null) {
            // A missing authority (not yet loaded) returns silently; a create authority of 0 shows
            // the no-authority message.
            if(userViewModel.getUserAuthority() == null) {
                return;
            }

            if(userViewModel.getUserAuthority().getCreateOrderAuthority() == 0) {
                ToastUtils.showToast(this, R.string.no_authority);
                return;
            }

            CreateOrderRequestBody request = onCreateOrderRequestBody();
            // A null request means onCreateOrderRequestBody has already shown the reason, such as
            // a missing address or an invalid phone.
            if (request == null) {
                return;
            }

            request.setSubmitProductInfoId(order.getSubmitProductInfoId());

            startCreateOrder(request);
        }
    }

    private void showMoreButton(String[] buttons, OrderDetailBean order) {
        // The popup reports the position of the chosen entry, which selects the action key from
        // the same array.
        OrderMoreButtonWindow window = new OrderMoreButtonWindow(this, buttons, value -> handleOrderButton(buttons[value], order));
        window.show(getViewBinding().moreButton);
    }

    /**
     * Runs the action for a button tag. Several actions check the order status again, so a stale
     * tag does nothing after the status has changed.
     */
    private void handleOrderButton(String type, OrderDetailBean order) {
        if(BUTTON_TYPE_DELETE.equals(type) || BUTTON_TYPE_CANCEL.equals(type)) { //删除/取消
            deleteOrder(order, type);
        } else if(BUTTON_TYPE_VOUCHER.equals(type)) { //查看提货凭证
            OrderVoucherListActivity.startActivity(this, order.getId());
        } else if(BUTTON_TYPE_SERVICE.equals(type)) {
            // An order awaiting shipment skips the service-type choice and goes straight to
            // product selection as a return. Any other status picks the type first, and
            // onActivityResult then chains to product selection.
            if(order.getStatus() == OrderConstants.ORDER_STATUS_TO_BE_SHIPPED) {
                //新建售后，先选产品
                SaleServiceProductPickupActivity.startActivity(this, order.getCode(),
                        SaleConstants.SALE_SERVICE_TYPE_RETURN, REQUEST_CODE_SALE_SERVICE_PRODUCT, true);
            } else {
                SaleServiceTypeActivity.startActivity(this, REQUEST_CODE_SALE_SERVICE);
            }
        } else if(BUTTON_TYPE_VIEW_CODE.equals(type)) {
            // The authorization code can only be viewed from status 5 upward; below that a
            // reminder is shown.
            if(order.getStatus() < 5) {
                ToastUtils.showToast(this, R.string.view_authorization_code_remind);
                return;
            }
            //查看授权码
            AuthorizationListActivity.startActivity(this, order.getCode());
        } else if(BUTTON_TYPE_PAYMENT.equals(type)) { //去支付
            // Payment is offered only for status 1. A pay authority of 0 opens the payment screen
            // with type 1000; otherwise the payment-method dialog opens, and its choice returns
            // through onOrderPaymentPickup.
            if(order.getStatus() != 1) {
                return;
            }

            if(userViewModel.getUserAuthority() == null) {
                return;
            }

            if(userViewModel.getUserAuthority().getPayOrderAuthority() == 0) {
                OrderPaymentActivity.startActivity(this, order, 1000,
                        REQUEST_CODE_PAYMENT);
            } else {
                OrderPaymentDialog.show(this, order);
            }
        } else if(BUTTON_TYPE_CONFIRM_ORDER.equals(type)) {
            if(order.getStatus() != OrderConstants.ORDER_STATUS_TO_BE_CONFIRMED) {
                return;
            }

            confirmOrder(order);
        } else if(BUTTON_TYPE_CONFIRM_RECEIPT.equals(type)) { //确认收货
            if(order.getStatus() != OrderConstants.ORDER_STATUS_TO_BE_RECEIVED) {
                return;
            }

            ConfirmDialog.showConfirm(this, getString(R.string.order_confirm_receipt_remind),
                    getString(R.string.confirm_receipt), confirmDialog -> {
                        OrderIdRequestBody requestBody = new OrderIdRequestBody();
                        requestBody.setOrderId(order.getId());

                        NetWorkManager.getOrderService().confirmReceipt(requestBody).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(new SimpleDataResponseObserver(getApplication()) {
                                    @Override
                                    public void onResponseResult(ResponseResult result) {
                                        if (!result.isSuccess()) {
                                            ToastUtils.showToast(getApplication(), result.getMsg());
                                            return;
                                        }

                                        // The status is set locally and redrawn at once, then the
                                        // server copy is reloaded to fill in fields such as the
                                        // receipt time.
                                        order.setStatus(OrderConstants.ORDER_STATUS_COMPLETED);

                                        updateView(order);

                                        getViewModel().loadOrderInfo();

                                        ToastUtils.showToast(getApplication(), R.string.order_confirm_receipt_success);
                                    }
                                });
                    });
        } else if(BUTTON_TYPE_LOGISTICS.equals(type)) {
            LogisticsActivity.startActivity(this, order.getId(), (ArrayList<OrderDeliveryBean>)order.getDeliveryList());
        } else if(BUTTON_TYPE_SERVICE_RECORD.equals(type)) {
            //售后记录
            SaleServiceListActivity.startActivity(this, order.getCode());
        }
    }

    /**
     * After confirmation the server's updated order replaces the view model's data before the
     * result screen opens; when that screen returns OK, onActivityResult reloads the order.
     */
    private void confirmOrder(OrderDetailBean order) {
        ConfirmDialog.showConfirm(this, getString(R.string.order_confirm_order_remind), confirmDialog -> {
            OrderIdRequestBody requestBody = new OrderIdRequestBody();
            requestBody.setOrderId(order.getId());
            NetWorkManager.getOrderService().confirmOrder(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new DataResponseObserver<OrderDetailBean>(getApplication()) {
                        @Override
                        public void onResponseResult(ResponseResult<OrderDetailBean> result) {
                            if(!result.isSuccess()) {
                                ToastUtils.showToast(getApplication(), result.getMsg());
                                return;
                            }

                            getViewModel().setOrderInfo(result.getData());
                            OrderConfirmResultActivity.startActivity(OrderActivity.this, result.getData(), REQUEST_CODE_CONFIRM);
                        }
                    });
        });
    }

    /**
     * Delete and cancel share one dialog and one observer; the type picks the texts, the endpoint
     * and what happens on success.
     */
    private void deleteOrder(OrderDetailBean order, String type) {
        ConfirmDialog.showConfirm(this, getString(BUTTON_TYPE_DELETE.equals(type) ?
                        R.string.order_delete_confirm : R.string.order_cancel_confirm), null,
                getString(BUTTON_TYPE_DELETE.equals(type) ?
                        R.string.order_delete_confirm_text : R.string.order_cancel_confirm_text), confirmDialog -> {
            OrderIdRequestBody requestBody = new OrderIdRequestBody();
            requestBody.setOrderId(order.getId());

            (BUTTON_TYPE_DELETE.equals(type) ? NetWorkManager.getOrderService().deleteOrder(requestBody)
                    : NetWorkManager.getOrderService().cancelOrder(requestBody))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new SimpleDataResponseObserver(getApplication()) {
                        @Override
                        public void onResponseResult(ResponseResult result) {
                            if(!result.isSuccess()) {
                                ToastUtils.showToast(getApplication(), result.getMsg());
                                return;
                            }

                            // A deleted order has nothing left to show, so the screen closes. A
                            // cancelled order is marked locally, redrawn, then reloaded from the
                            // server.
                            if(BUTTON_TYPE_DELETE.equals(type)) {
                                finish();
                            } else {
                                order.setStatus(OrderConstants.ORDER_STATUS_CANCELED);
                                updateView(order);

                                getViewModel().loadOrderInfo();
                            }
                        }
                    });

        });
    }

    /**
     * Builds the creation request from the chosen tab, or shows a message and returns null.
     * Express needs an address. Pickup needs a station plus non-empty trimmed contact and phone,
     * and the phone must pass MobileUtils.isChinaPhoneLegal. Remarks are trimmed and always set.
     */
    public CreateOrderRequestBody onCreateOrderRequestBody() {
        CreateOrderRequestBody bodyRequest;
        if(mExpressTabSelected) {
            if(addressBean == null) {
                ToastUtils.showToast(this, R.string.please_select_logistics_express);
                return null;
            }

            bodyRequest = new CreateOrderRequestBody();
            bodyRequest.setDeliveryType(1); //普通配送
            bodyRequest.setAddressId(addressBean.getId());
        } else {
            if(selfDeliveryBean == null) {
                ToastUtils.showToast(this, R.string.please_select_station);
                return null;
            } else {
                // detailPlaceBinding is read without a check; callers only reach here from
                // placeOrder, which requires it.
                String contactStr = detailPlaceBinding.pickContactEdit.getText().toString().trim();
                if(TextUtils.isEmpty(contactStr)) {
                    ToastUtils.showToast(this, R.string.self_delivery_contact_hint);
                    return null;
                }

                String phoneStr = detailPlaceBinding.pickPhoneEdit.getText().toString().trim();
                if(TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showToast(this, R.string.self_delivery_phone_hint);
                    return null;
                }

                if(!MobileUtils.isChinaPhoneLegal(phoneStr)) {
                    ToastUtils.showToast(this, R.string.mobile_number_illegal);
                    return null;
                }

                bodyRequest = new CreateOrderRequestBody();
                bodyRequest.setDeliveryType(2); //自提
                bodyRequest.setReceiverName(contactStr);
                bodyRequest.setReceiverMobile(phoneStr);
                bodyRequest.setSelfStationId(selfDeliveryBean.getId());
            }
        }

        String remarkStr = getViewBinding().remarkText.getText().toString().trim();
        bodyRequest.setRemarks(remarkStr);

        return bodyRequest;
    }

    private void onCreateOrderSuccess(OrderDetailBean responseBody) {
        // Sends the creation event only for orders started from a product.
        if(productId != null) {
            NewPowerEventManager.getInstance().notifyOrderCreateSuccess(responseBody, productId);
        }

        // A created order with status 2 switches to detail mode in place and opens the payment
        // result screen with a result of 1 and the logged-in user as payer. Any other status goes
        // on to payment.
        if(responseBody.getStatus() == 2) {
            mViewType = 0;
            if(orderProductAdapter != null) {
                orderProductAdapter.updateOrderViewType(0);
            }
            if(detailPlaceBinding != null) {
                detailPlaceBinding.getRoot().setVisibility(View.GONE);
            }

            // The header stub is inflated only once; a ViewStub replaces itself when inflated, so
            // it can't be inflated a second time.
            if(detailHeaderBinding == null) {
                View view = ((ViewStub)findViewById(R.id.header_stub)).inflate();
                detailHeaderBinding = ItemOrderDetailHeaderBinding.bind(view);

                detailHeaderBinding.payLimitTimeText.setText(getString(R.string.order_pay_limit_time_format, ""));
            }

            getViewBinding().remarkText.setEnabled(false);

            // Shows the creation response at once, then reloads the full order from the server.
            OrderDetailBean order = getViewModel().loadOrderInfo(responseBody);
            if(order != null) {
                updateView(order);
            }

            UserLoginInfo userInfo = LoginUserManager.getLoginedUserInfo();
            getViewModel().loadOrderInfo();

            OrderPaymentResultBean resultBean = new OrderPaymentResultBean();
            resultBean.copySimpleFrom(responseBody);
            resultBean.setResult(1);
            resultBean.setPayUserId(userInfo.getUserId());
            resultBean.setPayUserName(userInfo.getRealName());

            OrderPaymentResultActivity.startActivity(this, resultBean, 0,
                    REQUEST_CODE_PAYMENT_SUCCESS);
        } else {
            // Same routing as the payment button: authority 0 opens the payment screen directly
            // with type 1000, otherwise the payment-method dialog opens.
            if(userViewModel.getUserAuthority().getPayOrderAuthority() == 0) {
                startOrderPayment(responseBody, 1000);
            } else {
                OrderPaymentDialog.show(this, responseBody);
            }
        }
    }

    private void startCreateOrder(CreateOrderRequestBody requestBody) {
        NetWorkManager.getOrderService().createOrder(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataResponseObserver<OrderDetailBean>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<OrderDetailBean> result) {
                        if(!result.isSuccess()) {
                            ToastUtils.showToast(getApplication(), result.getMsg());
                            return;
                        }

                        // Only present for basket launches; the shared basket view model reloads
                        // so ordered items are reflected.
                        if(basketListPageViewModel != null) {
                            //更新购物车
                            basketListPageViewModel.refreshData(false);
                        }

                        onCreateOrderSuccess(result.getData());
                    }
                });
    }

    /**
     * Called once per timer tick. If the activity is destroyed it stops the timer instead of
     * touching views.
     */
    private void updateRemainTime() {
        if(isDestroyed()) {
            if(mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
            return;
        }

        if(detailHeaderBinding == null) {
            return;
        }

        OrderDetailBean orderBean = getViewModel().getEntityData();

        if(orderBean == null) {
            return;
        }

        // Server time is estimated as the server time at load plus local time elapsed since then,
        // which makes the countdown independent of the device clock. Example: 5,000 ms elapsed
        // since a load at server time 1,000,000 gives 1,005,000; a deadline of 4,730,000 leaves
        // 3,725 seconds.
        long elapse = System.currentTimeMillis() - orderBean.getLocalTime();
        long currentTime = orderBean.getSystemTime() + elapse;

        long diff = (orderBean.getPayEndTime() - currentTime) / 1000;
        String remain;

        // When time is up, zeros are shown and the timer stops. The reload happens only while the
        // subscription is still active, so it runs once.
        if(diff <= 0) {
            remain = "00 : 00 : 00";
            if(mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();

                //刷新一次订单状态
                getViewModel().loadOrderInfo();
            }
            mDisposable = null;
        } else {
            // Below one minute the seconds are padded by hand, e.g. 7 gives "00 : 00 : 07" and 45
            // gives "00 : 00 : 45".
            if (diff < 10) {
                remain = "00 : 00 : 0" + diff;
            } else if (diff < 60) {
                remain = "00 : 00 : " + diff;
            } else {
                // Example: 3,725 seconds gives 1 hour, 2 minutes and 5 seconds, each padded to two
                // digits as "01 : 02 : 05".
                long hour = diff / (60 * 60);
                long minute = (diff % (60 * 60)) / 60;
                long second = diff % 60;

                StringBuilder builder = new StringBuilder();
                if (hour < 10) {
                    builder.append("0");
                }
                builder.append(hour);
                builder.append(" : ");
                if (minute < 10) {
                    builder.append("0");
                }
                builder.append(minute);
                builder.append(" : ");
                if (second < 10) {
                    builder.append("0");
                }
                builder.append(second);

                remain = builder.toString();
            }
        }

        detailHeaderBinding.payLimitTimeText.setText(getString(R.string.order_pay_limit_time_format, remain));
    }

    /**
     * Ticks every second, with the first tick one second after the start. takeWhile ends the
     * stream once the order is gone or no longer has status 1, and ticks are handled on the main
     * thread, where the views are updated.
     */
    private void startTimer() {
        Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(aLong -> {
                    OrderDetailBean orderDetail = getViewModel().getEntityData();
                    return (orderDetail != null && orderDetail.getStatus() == 1);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored at subscription time so updateDetailHeaderView, updateRemainTime
                        // and onDestroy can check or stop the running timer.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateRemainTime();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Re-prices the unplaced order for the current delivery choice. It runs only in editing mode
     * with a submit-info id. With no address or station for the chosen tab, freight is set to zero
     * locally and no request is sent.
     */
    private void startUpdateOrder() {
        if(1 == mViewType && orderBean != null && orderBean.getSubmitProductInfoId() != null) {
            CreateOrderRequestBody request;
            if(mExpressTabSelected) {
                if(addressBean == null) {
                    orderBean.setFreightAmount(BigDecimal.ZERO);
                    getViewBinding().expensesText.setText(DecimalUtils.getDecimalDollarText(orderBean.getFreightAmount()));
                    return;
                }

                request = new CreateOrderRequestBody();
                request.setDeliveryType(1); //普通配送
                request.setAddressId(addressBean.getId());
            } else {
                if(selfDeliveryBean == null) {
                    orderBean.setFreightAmount(BigDecimal.ZERO);
                    getViewBinding().expensesText.setText(DecimalUtils.getDecimalDollarText(orderBean.getFreightAmount()));
                    return;
                }

                request = new CreateOrderRequestBody();
                request.setDeliveryType(2); //自提
                request.setSelfStationId(selfDeliveryBean.getId());
            }

            request.setSubmitProductInfoId(orderBean.getSubmitProductInfoId());

            NetWorkManager.getOrderService().changeConfirmOrderDelivery(request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new DataResponseObserver<OrderBean>(getApplication()) {
                        @Override
                        public void onResponseResult(ResponseResult<OrderBean> result) {
                            if(result.isSuccess()) {
                                // The submit-info id is copied onto the returned order so later
                                // re-pricing and placeOrder still have it after orderBean is
                                // replaced.
                                String submitProductInfoId = orderBean.getSubmitProductInfoId();

                                result.getData().setSubmitProductInfoId(submitProductInfoId);

                                orderBean = result.getData();

                                // The new pricing is merged into the view model's order and
                                // redrawn; before the first load there is nothing to merge into.
                                OrderDetailBean entity = getViewModel().getEntityData();
                                if(entity != null) {
                                    entity.copyFrom(orderBean);

                                    updateView(entity);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Picks the address flagged as common (value 1), or else the first one in the list. An empty
     * or failed result leaves addressBean null, and the place section keeps its placeholder.
     */
    private void loadAddress() {
        NetWorkManager.getManageService().getAddressAllList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataResponseObserver<List<AddressBean>>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<List<AddressBean>> result) {
                        if(result != null && result.isSuccess() && result.getData() != null && !result.getData().isEmpty()) {
                            AddressBean defaultAddress = result.getData().stream().filter(item -> {
                                return item.getCommonAddress() == 1;
                            }).findFirst().orElse(null);
                            if(defaultAddress == null) {
                                defaultAddress = result.getData().get(0);
                            }

                            addressBean = defaultAddress;

                            // Re-prices only when express is the active tab, since the address
                            // does not affect a pickup order.
                            if(mExpressTabSelected) {
                                startUpdateOrder();
                            }

                            updateDetailPlaceView();
                        }
                    }
                });
    }

    @Override
    public void onOrderPaymentPickup(OrderPaymentDialog dialog, OrderBean order, int payType) {
        dialog.dismiss();
        // Only detail orders can be paid from here; any other order type just closes the dialog.
        if(!(order instanceof OrderDetailBean)) {
            return;
        }

        startOrderPayment((OrderDetailBean)order, payType);
    }

    /**
     * Switches to detail mode and stores the order before paying. Pay type 3 goes through WeChat
     * Pay, any other type of 0 or more opens the payment screen, and a negative type only switches
     * the layout.
     */
    private void startOrderPayment(OrderDetailBean orderBean, int payType) {
        showDetailView();

        getViewModel().setOrderInfo(orderBean);

        if(payType == 3) { //微信支付
            startWechatPay(orderBean);
        } else if(payType >= 0) {
            OrderPaymentActivity.startActivity(this, orderBean, payType, REQUEST_CODE_PAYMENT);
        }
    }

    private void startWechatPay(OrderDetailBean orderBean) {
        WeChatOrderCreateRequest requestBody = new WeChatOrderCreateRequest();
        requestBody.setOrderId(orderBean.getId());

        // The loading dialog stays up until the pay order is created. The request is bound to
        // destruction rather than the nearest lifecycle end, so it survives the pause while the
        // pay app opens.
        super.showLoadingDialog(getString(R.string.handling));
        NetWorkManager.getOrderService().createWechatPayOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DataResponseObserver<WeChatPayBean>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<WeChatPayBean> result) {
                        OrderActivity.super.dismissLoadingDialog();

                        if(!result.isSuccess()) {
                            ToastUtils.showToast(OrderActivity.this, result.getMsg());
                            return;
                        }

                        // The "DETAIL_" prefix plus the order id tags this payment. onMessageEvent
                        // accepts only success events whose source is "DETAIL" and whose order id
                        // matches the loaded order.
                        WeChatPayUtils.startWechatPay(OrderActivity.this, result.getData(), "DETAIL_" + orderBean.getId());
                    }
                });
    }

    /**
     * Shared switch to detail mode: hides the editing section, makes the adapter render detail
     * rows, inflates the header once and locks the remarks.
     */
    private void showDetailView() {
        mViewType = 0;
        if(orderProductAdapter != null) {
            orderProductAdapter.updateOrderViewType(0);
        }
        if(detailPlaceBinding != null) {
            detailPlaceBinding.getRoot().setVisibility(View.GONE);
        }
        if(detailHeaderBinding == null) {
            View view = ((ViewStub)findViewById(R.id.header_stub)).inflate();
            detailHeaderBinding = ItemOrderDetailHeaderBinding.bind(view);
            detailHeaderBinding.payLimitTimeText.setText(getString(R.string.order_pay_limit_time_format, ""));
        }
        getViewBinding().remarkText.setEnabled(false);
    }

    @Override
    public void onOrderProductItemClick(OrderProductBean item) {
        // Only product rows of type 1 open a product page, and only in detail mode.
        if(mViewType == 0 && item.getProductType() == 1) {
            ProductDetailActivity.startActivity(this, item.getId());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewPowerEventEntity eventEntity) {
        if(eventEntity instanceof NewPowerEventEntity.OnOrderPaymentSuccessEventEntity) {
            OrderDetailBean orderDetailBean = getViewModel().getEntityData();
            NewPowerEventEntity.OnOrderPaymentSuccessEventEntity data =
                    (NewPowerEventEntity.OnOrderPaymentSuccessEventEntity) eventEntity;

            if(data.getOrderId() == null) {
                return;
            }

            // Ignores events from other sources or for other orders. The event id is a string
            // parsed to a long before comparing.
            if(orderDetailBean != null && "DETAIL".equals(data.getFrom())) {
                long dataId = Long.parseLong(data.getOrderId());
                if(dataId == orderDetailBean.getId()) {
                    startCheckPaySuccess(dataId);
                }
            }
        }
    }

    /**
     * Polls the WeChat Pay status on an io thread, up to five times, two seconds apart, so about
     * ten seconds at most. A status of 1 or lower means keep polling. Any other response is
     * returned at once, and an exception stops polling. The result screen opens only for a status
     * above 1.
     */
    private void startCheckPaySuccess(long orderId) {
        super.showLoadingDialog(getString(R.string.handling));

        //最多查询5次支付状态
        Single.just(orderId)
                .map(unused -> {
                    OrderIdRequestBody body = new OrderIdRequestBody(orderId);
                    for(int i=0; i< 5; ++i) {
                        try {
                            Response<OrderPaymentResultBean> response = NetWorkManager.getOrderService()
                                    .getWechatPayStatus(body).execute();
                            if(response.isSuccessful() && response.body() != null &&
                                    response.body().getStatus() <= 1) { //尚未支付完成，继续再查
                                Thread.sleep(2000);
                                continue;
                            } else {
                                return response;
                            }
                        } catch(Throwable e) { //异常就不管了
                            e.printStackTrace();
                            break;
                        }
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataResponseObserver<OrderPaymentResultBean>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<OrderPaymentResultBean> result) {
                        OrderActivity.super.dismissLoadingDialog();

                        // Only a confirmed status above 1 reloads the order and opens the result
                        // screen with origin type 3; otherwise the loading dialog just closes.
                        if(result != null && result.isSuccess() && result.getData() != null &&
                                result.getData().getStatus() > 1) {
                            getViewModel().loadOrderInfo();
                            OrderPaymentResultActivity.startActivity(OrderActivity.this, result.getData(),
                                    3, REQUEST_CODE_PAYMENT_SUCCESS);
                        }
                    }
                });
    }
}
