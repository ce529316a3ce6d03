/*
 * Lets the user attach up to three payment voucher images and submit them, either as the voucher
 * for one order or as a repayment for one or more bills. A caller starts it with
 * startActivityForResult, passing an id or an id array and an upload type as intent extras. On
 * submit, the VoucherUploadActivityHelper first uploads the chosen images. The resulting file URLs
 * are then sent in a request to the order or bill service on an IO thread. On success the server
 * data is returned to the caller with RESULT_OK. Leaving by back or the title bar always goes
 * through a confirmation dialog.
 */
package com.lorrirel.mall.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.BillRepaymentBean;
import com.lorrirel.mall.bean.OrderPaymentResultBean;
import com.lorrirel.mall.bean.RemoteFileBean;
import com.lorrirel.mall.context.NewPowerEventManager;
import com.lorrirel.mall.databinding.ActivityOrderVoucherUploadBinding;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.BillRepaymentRequestBody;
import com.lorrirel.mall.network.request.OrderRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.ui.base.BindingActivityBase;
import com.lorrirel.mall.ui.base.VoucherUploadActivityHelper;
import com.lorrirel.mall.ui.dialog.ConfirmDialog;
import com.lorrirel.mall.util.ToastUtils;
import com.lorrirel.mall.view.TitleBarView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 上传订单支付凭证窗口
 */
public class OrderVoucherUploadActivity extends BindingActivityBase<ActivityOrderVoucherUploadBinding> implements View.OnClickListener, TitleBarView.OnButtonClickEventListener {
    private static final String TAG = "OrderVouchActivity";

    /**
     * 订单付款
     */
    public static final int UPLOAD_TYPE_ORDER = 0;

    /**
     * 账单还款
     */
    public static final int UPLOAD_TYPE_BILL = 1;

    /**
     * Single-order shortcut: always uses UPLOAD_TYPE_ORDER, so the result comes back through the
     * order voucher path.
     */
    public static final void startActivity(Activity activity, long id, int requestCode) {
        startActivity(activity, id, UPLOAD_TYPE_ORDER, requestCode);
    }

    /**
     * Carries a single id; the "constant_data" array extra is absent, so ids stays null in the
     * started activity.
     */
    public static final void startActivity(Activity activity, long id, int type, int requestCode) {
        Intent intent = new Intent(activity, OrderVoucherUploadActivity.class);
        intent.putExtra("constant_id", id);
        intent.putExtra("constant_type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Carries an id array; "constant_id" is absent, so id reads as 0 and only the array is used.
     * The bill path sends the array, while the order path sends id.
     */
    public static final void startActivity(Activity activity, long[] ids, int type, int requestCode) {
        Intent intent = new Intent(activity, OrderVoucherUploadActivity.class);
        intent.putExtra("constant_data", ids);
        intent.putExtra("constant_type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Filled from intent extras in onCreate. The bill path prefers ids when non-null and otherwise
     * wraps id.
     */
    private long id;
    private long[] ids;
    /**
     * Selects the submit path: UPLOAD_TYPE_ORDER sends an order voucher, and any other value takes
     * the bill path.
     */
    private int type;
    /**
     * Holds the image list and builds the upload observable. Its state must be saved and its
     * permission results forwarded by this activity.
     */
    private VoucherUploadActivityHelper voucherUploadActivityHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are already set while base-class
        // setup runs. A missing "constant_type" defaults to 0, the order path.
        id = getIntent().getLongExtra("constant_id", 0);
        ids = getIntent().getLongArrayExtra("constant_data");
        type = getIntent().getIntExtra("constant_type", 0);
        // The helper is created after super.onCreate, and it receives getViewBinding().listView
        // and savedInstanceState at that point.
        super.onCreate(savedInstanceState);
        // 最多上传3张图片
        voucherUploadActivityHelper = new VoucherUploadActivityHelper(this, getViewBinding().listView, 3, savedInstanceState);
    }

    @Override
    protected void onInitView(@NonNull ActivityOrderVoucherUploadBinding binding) {
        super.onInitView(binding);
    }

    @Override
    protected void onInitListener(@NonNull ActivityOrderVoucherUploadBinding binding) {
        super.onInitListener(binding);
        binding.titleBar.setBackButtonClickEventListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the helper store its own state, such as the picked images, alongside the activity's
        // bundle.
        voucherUploadActivityHelper.saveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to the helper, so image picking can continue after the
        // user answers a permission prompt.
        voucherUploadActivityHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced. The activity only closes if the user picks exit
        // in the confirm dialog.
        closeConfirm();
    }

    @Override
    public void onTitleBarButtonClick(View view, int type) {
        closeConfirm();
    }

    @Override
    public void onClick(View view) {
        // This local id is the clicked view's id and hides the id field inside this method.
        int id = view.getId();
        if (id == R.id.submit_button) {
            // Submitting without any image only shows a toast; no upload or request is started.
            if (voucherUploadActivityHelper.getImageList().isEmpty()) {
                ToastUtils.showToast(this, "请添加图片");
                return;
            }
            if (type == UPLOAD_TYPE_ORDER) {
                startOrderUpload();
            } else {
                startBillUpload();
            }
        }
    }

    private void closeConfirm() {
        // The first callback just closes the dialog and keeps the user on the page. The second
        // closes it and finishes without setting a result, so the caller gets the default result
        // code.
        ConfirmDialog.showConfirm(this, getString(R.string.voucher_window_exit_confirm),
                getString(R.string.voucher_continue_upload), getString(R.string.exit),
                dialog -> {
                    dialog.dismiss();
                }, dialog -> {
                    dialog.dismiss();
                    finish();
                });
    }

    /**
     * 启动订单凭证上传
     */
    private void startOrderUpload() {
        // The loading dialog stays up until onResponseResult dismisses it.
        super.showLoadingDialog(getString(R.string.order_payment_voucher_uploading));
        Log.e(TAG, "startOrderUpload#threadId=" + Thread.currentThread().getId());
        // The helper's observable emits the list of uploaded remote files. map turns their URLs
        // into an order voucher request and runs it synchronously with execute(), which is
        // acceptable because subscribeOn puts this work on the IO scheduler.
        voucherUploadActivityHelper.createUploadResponseObservable()
                .map(fileList -> {
                    List<String> images = fileList.stream().map(RemoteFileBean::getResourcesUrl).collect(Collectors.toList());
                    Log.e(TAG, "startOrderUpload#images=" + images);
                    OrderRequestBody body = new OrderRequestBody();
                    body.setOrderId(id);
                    body.setVoucherImgList(images);
                    return NetWorkManager.getOrderService().createVoucher(body).execute();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DataResponseObserver<OrderPaymentResultBean>(getApplication()) {
                    @Override
                    public void onResponseResult(@NonNull ResponseResult<OrderPaymentResultBean> result) {
                        dismissLoadingDialog();
                        // There are two failure levels. The response envelope can fail, and the
                        // returned data can report a result other than 1 with its own failure
                        // message. Either case keeps the activity open so the user can retry.
                        if (!result.isSuccess()) {
                            ToastUtils.showToast(getApplication(), result.getMsg());
                            return;
                        }
                        if (result.getData().getResult() != 1) {
                            ToastUtils.showToast(getApplication(), result.getData().getFailureMsg());
                            return;
                        }
                        // The payment result bean goes back to the caller under "constant_data"
                        // with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("constant_data", result.getData());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * 启动账单凭证上传
     */
    private void startBillUpload() {
        super.showLoadingDialog(getString(R.string.order_payment_voucher_uploading));
        Log.e(TAG, "startBillUpload#threadId=" + Thread.currentThread().getId());
        // Same upload-then-request chain as the order path, but it builds a bill repayment
        // request.
        voucherUploadActivityHelper.createUploadResponseObservable()
                .map(fileList -> {
                    List<String> images = fileList.stream().map(RemoteFileBean::getResourcesUrl).collect(Collectors.toList());
                    Log.e(TAG, "startBillUpload#images=" + images);
                    BillRepaymentRequestBody body = new BillRepaymentRequestBody();
                    // Bill ids come from the array when one was passed. Otherwise the single id is
                    // wrapped, so a launch with id 42 sends [42].
                    if (ids != null) {
                        body.setBillIdList(ids);
                    } else {
                        body.setBillIdList(new long[]{id});
                    }
                    body.setImgList(images);
                    return NetWorkManager.getBillService().createRepayment(body).execute();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new DataResponseObserver<BillRepaymentBean>(getApplication()) {
                    @Override
                    public void onResponseResult(@NonNull ResponseResult<BillRepaymentBean> result) {
                        dismissLoadingDialog();
                        if (!result.isSuccess()) {
                            ToastUtils.showToast(getApplication(), result.getMsg());
                            return;
                        }
                        // Other listeners are told about the repayment before the result is
                        // returned and the activity closes. Unlike the order path, no extra result
                        // flag is checked here.
                        NewPowerEventManager.getInstance().notifyBillRepaymentSuccess(result.getData());
                        Intent intent = new Intent();
                        intent.putExtra("constant_data", result.getData());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
