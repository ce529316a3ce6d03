/*
 * Shows an order's payment screen, with the mode chosen by the integer paymentType from the
 * launching Intent. Type 2 shows bank transfer details and a voucher upload button, type 1000
 * shows a reduced layout, and other types pay by credit deduction through the pay button. The
 * order comes from the Intent or saved state and is then reloaded through OrderPaymentViewModel,
 * which the reflective factory builds with the order id; each successful load redraws the details.
 * Types 1 and 2 also observe an application-scoped UserViewModel or RemittancesAccountViewModel.
 * For an order with status 1 and clearing type 0, a one-second RxJava interval counts down to the
 * pay deadline. A successful voucher upload or credit payment is returned to the caller as
 * RESULT_OK together with the order id and payment type.
 */
package com.lorrirel.mall.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.OrderDetailBean;
import com.lorrirel.mall.bean.OrderPaymentResultBean;
import com.lorrirel.mall.bean.RemittancesAccountBean;
import com.lorrirel.mall.bean.UserInfo;
import com.lorrirel.mall.databinding.ActivityOrderPaymentBinding;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.OrderRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.ui.base.MvvmActivityBase;
import com.lorrirel.mall.ui.dialog.ConfirmDialog;
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory;
import com.lorrirel.mall.ui.model.RemittancesAccountViewModel;
import com.lorrirel.mall.ui.model.UserViewModel;
import com.lorrirel.mall.ui.order.model.OrderPaymentViewModel;
import com.lorrirel.mall.util.ContextUtils;
import com.lorrirel.mall.util.DecimalUtils;
import com.lorrirel.mall.util.ToastUtils;
import com.lorrirel.mall.view.TitleBarView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class OrderPaymentActivity extends MvvmActivityBase<ActivityOrderPaymentBinding, OrderPaymentViewModel>
        implements View.OnClickListener, TitleBarView.OnButtonClickEventListener {

    /**
     * When the bank description wraps past this many lines, it is collapsed to this height and a
     * show-more link appears.
     */
    private static final int MAX_TEXT_LINE_COUNT = 3;

    /**
     * Request code for OrderVoucherUploadActivity. onActivityResult does not check it, so any OK
     * result finishes this screen.
     */
    private static final int REQUEST_CODE_VOUCHER = 1000;

    /**
     * Taken from the Intent before super.onCreate so onCreateViewModel can hand it to the factory.
     * Defaults to 0 when absent.
     */
    private long orderId;

    //支付类型
    private int paymentType;

    /**
     * Null until the first successful load when the screen is launched from a Fragment with only
     * an id. Kept across recreation through onSaveInstanceState.
     */
    private OrderDetailBean orderBean;

    /**
     * Subscription of the countdown interval. A non-null, undisposed value means a timer is
     * already running.
     */
    private Disposable mDisposable;

    /**
     * Created only when paymentType is 2. Scoped to the application.
     */
    private RemittancesAccountViewModel remittancesAccountViewModel;

    /**
     * Created only when paymentType is 1. Scoped to the application.
     */
    private UserViewModel userViewModel;

    /**
     * Launches with the full order, so the details can render before the reload completes.
     */
    public static final void startActivity(Activity owner, OrderDetailBean orderBean, int paymentType, int requestCode) {
        Intent intent = new Intent(owner, OrderPaymentActivity.class);
        intent.putExtra("constant_data", orderBean);
        intent.putExtra("constant_id", orderBean.getId());
        intent.putExtra("constant_type", paymentType);
        owner.startActivityForResult(intent, requestCode);
    }

    /**
     * Launches with only the id. The details stay hidden until the view model's response arrives.
     */
    public static final void startActivity(Fragment owner, long orderId, int paymentType, int requestCode) {
        Intent intent = new Intent(owner.getActivity(), OrderPaymentActivity.class);
        intent.putExtra("constant_id", orderId);
        intent.putExtra("constant_type", paymentType);
        owner.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so paymentType, orderId and orderBean are already set when
        // the base class invokes the setup hooks below. A missing type falls back to 2.
        orderId = getIntent().getLongExtra("constant_id", 0);
        paymentType = getIntent().getIntExtra("constant_type", 2);

        // After recreation the saved order takes precedence over the Intent copy, keeping any data
        // reloaded since launch.
        if(savedInstanceState != null) {
            orderBean = savedInstanceState.getParcelable("state_data");
        } else {
            orderBean = getIntent().getParcelableExtra("constant_data");
        }

        super.onCreate(savedInstanceState);

        // Reloads the order even when one was passed in, so the status and deadline come from the
        // server.
        getViewModel().refreshData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the order loads, and onCreate then falls back to the Intent
        // extra.
        if(orderBean != null) {
            outState.putParcelable("state_data", orderBean);
        }
    }

    @Override
    protected void onInitView(ActivityOrderPaymentBinding viewBinding) {
        super.onInitView(viewBinding);

        // Type 2 uses the bank transfer labels in updateOrderView. It hides the credit info and
        // pay button and shows the button row with voucher submission.
        if(paymentType == 2) {
            viewBinding.creditLayout.setVisibility(View.GONE);
            viewBinding.payButton.setVisibility(View.GONE);
            viewBinding.buttonLayout.setVisibility(View.VISIBLE);
        } else if(paymentType == 1000){
            viewBinding.lineView.setVisibility(View.GONE);
            viewBinding.paymentTypeLayout.setVisibility(View.GONE);
            viewBinding.priceLayout.setVisibility(View.GONE);
            viewBinding.creditLayout.setVisibility(View.GONE);
            viewBinding.buttonLayout.setVisibility(View.GONE);
            viewBinding.authorityLayout.setVisibility(View.VISIBLE);
            viewBinding.orderPayTypeText.setVisibility(View.GONE);
        } else {
            viewBinding.closeButton.setVisibility(View.VISIBLE);
            viewBinding.closeButton.setVisibility(View.GONE);
            viewBinding.submitButton.setVisibility(View.GONE);
            viewBinding.payButton.setVisibility(View.VISIBLE);
            viewBinding.buttonLayout.setVisibility(View.VISIBLE);
        }

        // Renders at once when the order came from the Intent or saved state. Otherwise
        // updateOrderView waits for the first response.
        if(this.orderBean != null) {
            updateOrderView();
        }

    }

    @Override
    protected OrderPaymentViewModel onCreateViewModel() {

        // The auxiliary models use the application as their ViewModelStoreOwner, so their data
        // outlives this activity. They are created here so onInitViewModel finds them non-null.
        if(paymentType == 1) {
            userViewModel = new ViewModelProvider((MallApplication)getApplication(), new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                    .get(UserViewModel.class);
        } else if(paymentType == 2) {
            remittancesAccountViewModel = new ViewModelProvider((MallApplication)getApplication(), new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                    .get(RemittancesAccountViewModel.class);
        }

        // Activity-scoped. The reflective factory needs OrderPaymentViewModel to declare a public
        // (Application, long) constructor.
        return new ViewModelProvider(this, new NewPowerViewModelFactory.ViewModelFactory(getApplication(), orderId))
                .get(OrderPaymentViewModel.class);
    }

    @Override
    protected void onInitListener(ActivityOrderPaymentBinding viewBinding, OrderPaymentViewModel viewModel) {
        super.onInitListener(viewBinding, viewModel);
        viewBinding.titleBar.setBackButtonClickEventListener(this);
        viewBinding.closeButton.setOnClickListener(this);
        viewBinding.submitButton.setOnClickListener(this);
        viewBinding.copyButton.setOnClickListener(this);
        viewBinding.payButton.setOnClickListener(this);
        viewBinding.showMoreText.setOnClickListener(this);

        // The line count is known only after layout. The listener removes itself once the
        // description text is set, so the three-line cap is checked once.
        viewBinding.bankDescText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes before the bank text arrives return early, which keeps the
                // listener registered until there is text to measure.
                if (TextUtils.isEmpty(viewBinding.bankDescText.getText())) {
                    return;
                }
                viewBinding.bankDescText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // For example, a five-line description is cut to three lines and the link appears.
                // Text of three lines or fewer is left alone.
                if(viewBinding.bankDescText.getLineCount() > MAX_TEXT_LINE_COUNT) {
                    viewBinding.bankDescText.setMaxLines(MAX_TEXT_LINE_COUNT);
                    viewBinding.showMoreText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onInitViewModel(ActivityOrderPaymentBinding viewBinding, OrderPaymentViewModel viewModel) {
        super.onInitViewModel(viewBinding, viewModel);
        viewModel.getResponseData().observe(this, new Observer<ResponseResult<OrderDetailBean>>() {
            @Override
            public void onChanged(ResponseResult<OrderDetailBean> orderBeanResponseResult) {
                // On failure the previously shown order stays as it is and only the message is
                // shown.
                if(!orderBeanResponseResult.isSuccess()) {
                    ToastUtils.showToast(OrderPaymentActivity.this, orderBeanResponseResult.getMsg());
                } else {
                    // Replaces the order from the Intent. updateOrderView finishes the activity if
                    // the fresh status is not 1.
                    OrderPaymentActivity.this.orderBean = orderBeanResponseResult.getData();
                    updateOrderView();
                }
            }
        });

        if(paymentType == 1 && userViewModel != null) {
            userViewModel.getUserInfoData().observe(this, new Observer<UserInfo>() {
                @Override
                public void onChanged(UserInfo userInfo) {
                    if(userInfo != null) {
                        // Shows the available credit as dollar text. A null user clears the field.
                        viewBinding.creditLimitText.setText(DecimalUtils.getDecimalDollarText(userInfo.getAvailableCredit()));
                    } else {
                        viewBinding.creditLimitText.setText("");
                    }
                }
            });
        }

        if(remittancesAccountViewModel != null) {
            remittancesAccountViewModel.getResponseData().observe(this, new Observer<ResponseResult<RemittancesAccountBean>>() {
                @Override
                public void onChanged(ResponseResult<RemittancesAccountBean> remittancesAccountBeanResponseResult) {
                    // A failed account lookup leaves the bank layout hidden.
                    if(remittancesAccountBeanResponseResult.isSuccess()) {
                        updateRemittancesAccountInfo(remittancesAccountBeanResponseResult.getData());
                    }
                }
            });
            // Requested each time this screen sets up, even though the model is
            // application-scoped.
            remittancesAccountViewModel.refreshData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, such as one from the voucher upload screen, is forwarded to the caller
        // with this screen's type and id added.
        if(resultCode == Activity.RESULT_OK) {
            data.putExtra("constant_type", paymentType);
            data.putExtra("constant_id", orderId);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the title bar back button.
        closeConfirm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown interval, which is not bound to the lifecycle by AutoDispose.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.close_button) {
            finish();
        } else if(id == R.id.show_more_text) {
            // Lifts the line cap entirely. The link is hidden because there is nothing left to
            // expand.
            getViewBinding().bankDescText.setMaxLines(Integer.MAX_VALUE);
            getViewBinding().showMoreText.setVisibility(View.GONE);
        } else if(id == R.id.copy_button) {
            // Copies only once the account has loaded. Before that, the click does nothing.
            if(remittancesAccountViewModel != null && remittancesAccountViewModel.getEntityData() != null) {
                ContextUtils.copyToClipboard(this, remittancesAccountViewModel.getEntityData().getBankAccount());
                ToastUtils.showToast(this, R.string.copy_success);
            }
        } else if(id == R.id.submit_button) {
            // Reads the id from orderBean, so the order must already be loaded.
            OrderVoucherUploadActivity.startActivity(OrderPaymentActivity.this, orderBean.getId(), REQUEST_CODE_VOUCHER);
        } else if(id == R.id.pay_button) {
            startCreditLimitPay();
        }
    }

    @Override
    public void onTitleBarButtonClick(View titleBarView, int buttonIndex) {
        closeConfirm();
    }

    private void closeConfirm() {
        // Type 1000 closes without a dialog.
        if(paymentType == 1000) {
            finish();
        } else {
            // For type 2 the first action opens the voucher upload; for other types it retries the
            // credit deduction. The second action exits.
            ConfirmDialog.showConfirm(this,
                    getString(paymentType == 2 ?
                            R.string.voucher_window_exit_confirm :
                            R.string.voucher_window_exit_confirm_credit),
                    getString(paymentType == 2 ?
                            R.string.voucher_go_upload :
                            R.string.voucher_continue_pay),
                    getString(R.string.exit), dialog -> {
                        dialog.dismiss();
                        if(paymentType == 2) {
                            OrderVoucherUploadActivity.startActivity(OrderPaymentActivity.this, orderBean.getId(), REQUEST_CODE_VOUCHER);
                        } else {
                            startCreditLimitPay();
                        }

                    }, dialog -> {
                        dialog.dismiss();
                        finish();
                    });
        }
    }

    /**
     * Reveals the bank layout and fills it. Setting the description text is what lets the global
     * layout listener measure its line count.
     */
    private void updateRemittancesAccountInfo(RemittancesAccountBean bean) {
        ActivityOrderPaymentBinding viewBinding = getViewBinding();
        viewBinding.bankLayout.setVisibility(View.VISIBLE);
        viewBinding.bankAccountNameText.setText(bean.getBankAccountName());
        viewBinding.bankAccountText.setText(bean.getBankAccount());
        viewBinding.bankNameText.setText(bean.getBankName());
        viewBinding.bankBranchText.setText(bean.getBankSubbranch());
        viewBinding.bankDescText.setText(bean.getBankTransferState());
    }

    private void updateOrderView() {
        ActivityOrderPaymentBinding viewBinding = getViewBinding();
        viewBinding.detailLayout.setVisibility(View.VISIBLE);
        viewBinding.actualPriceText.setText(DecimalUtils.getDecimalDollarText(orderBean.getActualTotal()));
        viewBinding.orderCodeText.setText(getString(R.string.order_code_format, orderBean.getCode()));
        viewBinding.orderTimeText.setText(getString(R.string.order_create_time_format, orderBean.getCreateTime()));
        viewBinding.orderUserText.setText(getString(R.string.order_staff_format, orderBean.getRealName(), orderBean.getUserId()));
        viewBinding.orderPayTypeText.setText(getString(R.string.order_payment_type_format,
                paymentType != 2 ?
                        getString(R.string.credit_limit) :
                        getString(R.string.bank_transfer)));
        viewBinding.orderPayType.setText(paymentType != 2 ? getString(R.string.credit_limit) : getString(R.string.bank_transfer));
        // Any status other than 1 ends the screen with a toast, including after a fresh reload.
        if(orderBean.getStatus() != 1) {
            ToastUtils.showToast(this, R.string.order_status_wrong);
            finish();
        } else if(orderBean.getClearingType() == 0) {
            viewBinding.paymentTimeLayout.setVisibility(View.VISIBLE);
            updateRemainTime();
            if(mDisposable == null || mDisposable.isDisposed()) {
                startTimer();
            }
        }
    }

    private void startCreditLimitPay() {
        // The loading dialog is dismissed when the response result arrives.
        showLoadingDialog(getString(R.string.order_payment_voucher_uploading));
        OrderRequestBody requestBody = new OrderRequestBody();
        requestBody.setOrderId(orderBean.getId());

        NetWorkManager.getOrderService()
                .payOrderCreditDeduction(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DataResponseObserver<OrderPaymentResultBean>(getApplication()) {
                    @Override
                    public void onResponseResult(@NonNull ResponseResult<OrderPaymentResultBean> responseResult) {
                        dismissLoadingDialog();
                        if(!responseResult.isSuccess()) {
                            ToastUtils.showToast(getApplication(), responseResult.getMsg());
                        } else if(responseResult.getData().getResult() != 1) {
                            ToastUtils.showToast(getApplication(), responseResult.getData().getFailureMsg());
                        } else {
                            // Hands the payment result, type and order id back to the caller.
                            Intent intent = new Intent();
                            intent.putExtra("constant_type", paymentType);
                            intent.putExtra("constant_data", responseResult.getData());
                            intent.putExtra("constant_id", orderId);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }

    private void updateRemainTime() {
        String time = null;
        // A tick that arrives after destruction stops the timer instead of touching views.
        if(isDestroyed()) {
            if(mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
            return;
        }

        // Estimates the current server time as the order's server timestamp plus the local time
        // elapsed since its local timestamp. For example, systemTime 1,000,000 with localTime
        // 5,000 and a current time of 65,000 gives serverTime 1,060,000.
        long diff = System.currentTimeMillis() - orderBean.getLocalTime();
        long serverTime = orderBean.getSystemTime() + diff;

        // Whole seconds left, truncated toward zero. For example, a gap of 90,500 ms gives 90.
        long diffTime = (orderBean.getPayEndTime() - serverTime) / 1000;

        // At or past the deadline the timer is stopped and the display shows all zeros.
        if(diffTime <= 0) {
            if(mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
            mDisposable = null;
            time = "00 : 00 : 00";
        } else if(diffTime < 10){
            time = "00 : 00 : 0"+diffTime;
        } else if(diffTime < 60){
            time = "00 : 00 : "+diffTime;
        }  else {
            StringBuilder sb = new StringBuilder();
            // For example, 3725 seconds gives hour 1 and remainder 125, which is minute 2 and
            // second 5, shown as 01 : 02 : 05. Hours above 99 print with more digits.
            long hour = diffTime / 3600;
            long remainTime = diffTime % 3600;
            long minute = remainTime / 60;
            long second = remainTime % 60;
            if(hour < 10) {
                sb.append("0");
            }
            sb.append(hour);
            sb.append(" : ");
            if(minute < 10) {
                sb.append("0");
            }
            sb.append(minute);
            sb.append(" : ");
            if(second < 10) {
                sb.append("0");
            }
            sb.append(second);
            time = sb.toString();
        }
        getViewBinding().timeText.setText(time);
    }

    private void startTimer() {
        // The first tick comes after one second, which is why updateOrderView draws the initial
        // value itself. Ticks are moved to the main thread before they update views.
        Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(new Predicate<Long>() {
                    @Override
                    public boolean test(@NonNull Long aLong) throws Throwable {
                        // Completes the stream once the order is null or its status leaves 1, for
                        // example after a reload.
                        return orderBean != null && orderBean.getStatus() == 1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so onDestroy and updateRemainTime can dispose it and
                        // updateOrderView can tell that a timer is running.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        updateRemainTime();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
