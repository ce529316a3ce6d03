/*
 * Runs the app's sign-in screen, which offers SMS verification-code login or carrier one-tap login
 * through the JVerification SDK. On first run it hides one-tap login and shows the services
 * agreement dialog. Only after the user accepts does it initialise the push, verification and
 * crash-report SDKs, and only then does the version check run. Both login paths post a request on
 * the io scheduler and, inside that chain, store the user and refresh the area list before
 * switching to the main thread. On success they start MainActivity. The code-request button is
 * throttled by a one-second Handler countdown whose state survives recreation through the saved
 * instance state.
 */
package com.lorrirel.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.AreaBean;
import com.lorrirel.mall.bean.NotificationBean;
import com.lorrirel.mall.bean.UserLoginInfo;
import com.lorrirel.mall.bean.VersionBean;
import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.config.ServerConfigUtils;
import com.lorrirel.mall.context.LoginUserManager;
import com.lorrirel.mall.data.AddressAreaDataUtils;
import com.lorrirel.mall.databinding.ActivityLoginBinding;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.LoginRequestBody;
import com.lorrirel.mall.network.request.VerificationCodeBean;
import com.lorrirel.mall.network.request.VersionRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.network.response.SimpleDataResponseObserver;
import com.lorrirel.mall.ui.base.ActivityBase;
import com.lorrirel.mall.ui.basket.BasketListPageViewModel;
import com.lorrirel.mall.ui.dialog.LoginErrorDialog;
import com.lorrirel.mall.ui.dialog.ServerPickupDialog;
import com.lorrirel.mall.ui.dialog.ServicesAgreementDialog;
import com.lorrirel.mall.ui.dialog.UpdateDialogFragment;
import com.lorrirel.mall.ui.model.UserViewModel;
import com.lorrirel.mall.ui.order.model.SelfDeliveryViewModel;
import com.lorrirel.mall.util.ContextUtils;
import com.lorrirel.mall.util.DateUtils;
import com.lorrirel.mall.util.DensityUtils;
import com.lorrirel.mall.util.MobileUtils;
import com.lorrirel.mall.util.SystemBarCompatUtils;
import com.lorrirel.mall.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class LoginActivity extends ActivityBase implements EasyPermissions.PermissionCallbacks,
        View.OnClickListener, ServerPickupDialog.ServerAddressChangedListener, ServicesAgreementDialog.OnStartupServicesAgreementListener {

    private static final String TAG = "LoginActivity";

    /**
     * Result codes compared against the code passed to the one-tap VerifyListener; 6000 carries
     * the login token as its content, 6002 means the user left the page, and every other code goes
     * to the failure branch.
     */
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_LOGIN_CANCELED = 6002;
    public static final int REQUEST_CODE_PERMISSION_READ_PHONE = 1000;
    /**
     * Length of the verification-code countdown in seconds, loaded into countDownSecond when a
     * code is sent.
     */
    public static final int COUNT_DOWN = 60;

    private UserViewModel userViewModel;

    private ActivityLoginBinding loginBinding;

    {
        protocolChecked = false;
    }

    /**
     * Whether the agreement checkbox is ticked; startLogin refuses to send a request until it is
     * true, and it is saved and restored across recreation.
     */
    private boolean protocolChecked;
    /**
     * Seconds left before another code may be requested; 0 makes the button show the request text
     * again.
     */
    private int countDownSecond;
    /**
     * Number the last verification code was successfully sent to; startLogin compares the typed
     * number against it, and it stays null until a send succeeds.
     */
    private String mobilePhoneNumber;
    /**
     * True while the countdown runs; onClick ignores the code button while it is set.
     */
    private boolean counting;
    private VerificationCodeTimeHandler timeHandler;
    /**
     * Error panel built inside the one-tap page by getFullScreenPortraitConfig and filled in by
     * loginToken when the server rejects the token; it is null until the page has been configured
     * once.
     */
    private View dialogView = null;

    private long lastClickTimeStamp = 0;
    private int clickCount = 0;

    /**
     * Restores the countdown and checkbox state, wires every clickable view to onClick and chooses
     * whether one-tap login is offered. On first run the SDKs are not yet initialised, so the
     * one-tap button stays hidden and the agreement dialog is shown. The version check is then
     * deferred until onServicesAgreement; later runs check right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(loginBinding.getRoot());

        SystemBarCompatUtils.setScreenImmerse(this);
        // Uses the same keys that onSaveInstanceState writes, so a countdown running when the
        // activity was recreated resumes below.
        if (savedInstanceState != null) {
            protocolChecked = savedInstanceState.getBoolean("state_state1", false);
            countDownSecond = savedInstanceState.getInt("state_time", 0);
            mobilePhoneNumber = savedInstanceState.getString("state_number");
            counting = savedInstanceState.getBoolean("state_state");

        }

        final int statusBarPaddingTop = SystemBarCompatUtils.getStatusBarPaddingTop(this);
        loginBinding.getRoot().setPadding(0, statusBarPaddingTop, 0, 0);

        loginBinding.loginButton.setOnClickListener(this);
        loginBinding.loginMobileButton.setOnClickListener(this);
        loginBinding.verificationCodeButton.setOnClickListener(this);
        loginBinding.selectLayout.setOnClickListener(this);
        loginBinding.userAgreementText.setOnClickListener(this);
        loginBinding.privacyPolicyText.setOnClickListener(this);
        loginBinding.validCodeLoginText.setOnClickListener(this);
        final MallApplication application = (MallApplication) getApplication();
        userViewModel = new ViewModelProvider(application,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(UserViewModel.class);

        // The user view model is fetched from the application, so it outlives this activity, and
        // it is cleared so no earlier session's user data reaches the next screen.
        userViewModel.clearData();

        final Configuration configuration = Configuration.get();
        if (configuration.isFirstRun()) {
            loginBinding.loginMobileButton.setVisibility(View.GONE);

        } else {
            // The one-tap button is shown only when the SDK reports that verification is possible
            // on this device and network.
            if (JVerificationInterface.checkVerifyEnable(this)) {
                loginBinding.loginMobileButton.setVisibility(View.VISIBLE);
            } else {
                Log.e(TAG, "JVerificationInterface.checkVerifyEnable is false");
                loginBinding.loginMobileButton.setVisibility(View.GONE);
            }
        }

        timeHandler = new VerificationCodeTimeHandler(this);
        // updateTimerTick shows the restored seconds immediately, and the handler then keeps
        // ticking from the saved value.
        if (counting) {
            updateTimerTick();
            timeHandler.startTimer();
        }

        // Prefills the phone field with the last logged-in user's number.
        final UserLoginInfo lastLoginUser = configuration.getLastLoginUser();
        if (lastLoginUser != null) {
            loginBinding.numberEdit.setText(lastLoginUser.getMobileNumber());
        }
        loginBinding.selectImage.setImageResource(protocolChecked ? R.drawable.icon_login_checked : R.drawable.icon_login_uncheck);
        loginBinding.versionText.setText("V" + ContextUtils.getVersionName(this) + " Build001_202302020940");
        if (configuration.isFirstRun()) {
            ServicesAgreementDialog.show(this, this);
        } else {
            checkNewVersion();
        }
    }

    /**
     * Both view models come from the application-scoped store and keep their data after this
     * activity ends, so any leftover response data is reset to null before another user can log
     * in.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final MallApplication application = (MallApplication) getApplication();
        final SelfDeliveryViewModel selfDeliveryViewModel = new ViewModelProvider(application,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(SelfDeliveryViewModel.class);
        final BasketListPageViewModel basketListPageViewModel = new ViewModelProvider(application,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(BasketListPageViewModel.class);
        if (selfDeliveryViewModel.getResponseData().getValue() != null) {
            selfDeliveryViewModel.getResponseData().postValue(null);
        }

        if (basketListPageViewModel.getResponseData().getValue() != null) {
            basketListPageViewModel.getResponseData().postValue(null);
        }
    }

    /**
     * Keys must match those read in onCreate; the countdown seconds and counting flag together let
     * the timer resume after rotation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state_state1", protocolChecked);
        outState.putInt("state_time", countDownSecond);
        outState.putString("state_number", mobilePhoneNumber);
        outState.putBoolean("state_state", counting);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initView() {
        loginBinding.loginButton.setOnClickListener(this);
    }

    private void startJVerification() {
        loginAuth();
    }

    /**
     * Opens the one-tap login page for the local phone number.
     */
    private void loginAuth() {
        Log.d("LoginActivity", "loginAuth");
        JVerificationInterface.clearPreLoginCache();

        // The custom page layout has to be registered before loginAuth opens the page. Because it
        // is rebuilt on every attempt, dialogView is recreated in the hidden state each time.
        setUIConfig();

        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {

                // On success the content is the login token, so it is not logged
                Log.d("LoginActivity", "[" + code + "]message=" + (code == CODE_LOGIN_SUCCESS ? "***" : content) + ", operator=" + operator);

                // The handling updates views and starts activities, so it is moved onto the UI
                // thread whatever thread the SDK calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 6000 sends the token to the server, 6002 closes the page, and any other
                        // code shows a toast and reports the content to the crash reporter as a
                        // caught exception.
                        if (code == CODE_LOGIN_SUCCESS) {
                            loginToken(content);
                            Log.e(TAG, "onResult: loginSuccess");
                        } else if (code == CODE_LOGIN_CANCELED) {
                            JVerificationInterface.dismissLoginAuthActivity();
                        } else {
                            Log.e(TAG, "onResult: loginError:" + content);
                            ToastUtils.showToast(LoginActivity.this, R.string.login_local_number_failed);

                            CrashReport.postCatchedException(new IllegalArgumentException(content));
                        }

                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String message) {
                Log.d("LoginActivity", "[onEvent]. [" + code + "]message=" + message);
            }
        });
    }

    /**
     * Whether the phone permission is granted or denied, the one-tap page still opens.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_READ_PHONE) {
            loginAuth();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_READ_PHONE) {
            loginAuth();
        }
    }

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Applies the custom UI of the one-tap login page.
     */
    private void setUIConfig() {
        // Both orientations share one configuration object.
        final JVerifyUIConfig portConfig = getFullScreenPortraitConfig();

        // Landscape uses the same configuration as portrait
        final JVerifyUIConfig landConfig = portConfig;

        JVerificationInterface.setCustomUIWithConfig(portConfig, landConfig);
    }

    /**
     * Builds the full screen portrait configuration of the one-tap login page.
     *
     * @return JVerifyUIConfig
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        // Sizes the one-tap login button in dp as the screen width minus a 27.5 dp margin on each
        // side, which matches the side margins of the verification-code view added below, so the
        // two buttons line up.
        int loginBtnWidth = (int) DensityUtils.px2dp(this,
                DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 27.5f) * 2);

        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        uiConfigBuilder.setSloganTextColor(0xffd0d0d9);

        uiConfigBuilder.setLogoOffsetY(68);
        uiConfigBuilder.setPrivacyState(true);

        uiConfigBuilder.setLogoImgPath("img_login_logo");
        uiConfigBuilder.setLogoWidth(214);
        uiConfigBuilder.setLogoHeight(50);

        uiConfigBuilder.setNavTransparent(true);
        uiConfigBuilder.setNavText(getString(R.string.login));
        uiConfigBuilder.setNavTextSize(18);
        uiConfigBuilder.setNavTextColor(0xff000000);
        uiConfigBuilder.setCheckedImgPath(null);

        uiConfigBuilder.setNumberColor(0xff000000);
        uiConfigBuilder.setNumberSize(29);
        uiConfigBuilder.setNumFieldOffsetY(180);

        uiConfigBuilder.setSloganTextColor(0xff333333);
        uiConfigBuilder.setSloganTextSize(13);
        uiConfigBuilder.setSloganOffsetY(219);

        uiConfigBuilder.setLogBtnImgPath("bg_login_button");
        uiConfigBuilder.setLogBtnTextColor(0xffffffff);
        uiConfigBuilder.setLogBtnText(getString(R.string.login_with_local_number));
        uiConfigBuilder.setLogBtnTextSize(14);
        uiConfigBuilder.setLogBtnOffsetY(286);
        uiConfigBuilder.setLogBtnWidth(loginBtnWidth);
        uiConfigBuilder.setLogBtnHeight(40);

        uiConfigBuilder.setAppPrivacyColor(0xff666666, 0xff000000);

        uiConfigBuilder.setPrivacyTopOffsetY(418);

        uiConfigBuilder.setPrivacyText("\u540c\u610f", "");
        uiConfigBuilder.setPrivacyCheckboxHidden(false);
        uiConfigBuilder.setPrivacyCheckboxSize(15);
        uiConfigBuilder.setPrivacyTextCenterGravity(true);

        uiConfigBuilder.setPrivacyTextSize(12);

        uiConfigBuilder.setPrivacyStatusBarTransparent(true);
        uiConfigBuilder.setPrivacyStatusBarDarkMode(true);

        uiConfigBuilder.setPrivacyState(false);

        uiConfigBuilder.setCheckedImgPath("icon_login_checked");
        uiConfigBuilder.setUncheckedImgPath("icon_login_uncheck");

        // Each agreement links to the web server's protocol page; type 1 and type 2 are the same
        // numbers onClick passes to WebActivity for the user agreement and the privacy policy.
        final String hostUrl = ServerConfigUtils.getWebServerUrl(this);
        final List<PrivacyBean> privacyBeanList = new ArrayList<>();
        privacyBeanList.add(new PrivacyBean("\u300a\u7528\u6237\u534f\u8bae\u300b", hostUrl + "protocol?type=1", " ", ""));
        privacyBeanList.add(new PrivacyBean("\u300a\u9690\u79c1\u653f\u7b56\u300b", hostUrl + "protocol?type=2", " ", ""));
        uiConfigBuilder.setPrivacyNameAndUrlBeanList(privacyBeanList);
        uiConfigBuilder.setPrivacyWithBookTitleMark(true);

        uiConfigBuilder.enableHintToast(true, Toast.makeText(this, R.string.agree_first, Toast.LENGTH_SHORT));

        uiConfigBuilder.setStatusBarTransparent(true);
        uiConfigBuilder.setStatusBarDarkMode(true);

        uiConfigBuilder.setPrivacyNavColor(0xffffffff);
        uiConfigBuilder.setPrivacyNavReturnBtn(View.inflate(this, R.layout.view_back, null));
        uiConfigBuilder.setPrivacyNavTitleTextColor(0xff000000);
        uiConfigBuilder.setPrivacyNavTitleTextSize(18);

        // Button that switches to verification code login
        RelativeLayout.LayoutParams mTvTopMu = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 40f));
        mTvTopMu.setMargins(DensityUtils.dp2px(this, 27.5f), DensityUtils.dp2px(this, 351.5f), DensityUtils.dp2px(this, 27.5f), 0);
        mTvTopMu.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mTvTopMu.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView mTvTop = new TextView(this);
        mTvTop.setText(getString(R.string.login_with_valid_code));
        mTvTop.setLayoutParams(mTvTopMu);
        mTvTop.setBackgroundResource(R.drawable.bg_login_button_local);
        mTvTop.setTextSize(14);
        mTvTop.setGravity(Gravity.CENTER);
        // Placed 351.5 dp from the top, between the login button and the privacy text. Tapping it
        // only closes the one-tap page, which returns the user to this activity's code login form.
        uiConfigBuilder.addCustomView(mTvTop, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });

        // Hidden error panel, shown when the token login is rejected
        dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_login_error_full, null, false);
        // The error panel is stretched to the full screen width and to the screen height minus a
        // margin dimension, so that it covers the one-tap page when shown.
        View dialogItemLayout = dialogView.findViewById(R.id.item_layout);
        ViewGroup.LayoutParams lacLp = dialogItemLayout.getLayoutParams();
        lacLp.width = DensityUtils.getScreenWidth(this);
        lacLp.height = DensityUtils.getScreenHeight(this) - getResources().getDimensionPixelSize(R.dimen.product_category_margin_large);
        dialogItemLayout.setLayoutParams(lacLp);

        final View confirmButton = dialogView.findViewById(R.id.confirm_button);
        // Confirming hides the panel and closes the one-tap page, so the user lands back on code
        // login.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogView.setVisibility(View.GONE);
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });

        // The panel handles its own confirm button, so the SDK-level click callback does nothing.
        uiConfigBuilder.addCustomView(dialogView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        // Starts hidden; loginToken makes it visible only when the server returns a non-zero
        // result it can map to a message.
        dialogView.setVisibility(View.GONE);
        return uiConfigBuilder.build();
    }

    /**
     * Dispatches every view registered in onCreate. The login and code buttons share phone-number
     * validation: an empty number or one rejected by isChinaPhoneLegal stops with a toast before
     * any request is made.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.login_mobile_button) {
            startJVerification();
        } else if (id == R.id.user_agreement_text) {
            WebActivity.startActivity(this, getString(R.string.setting_user_agreement), 1);
        } else if (id == R.id.privacy_policy_text) {
            WebActivity.startActivity(this, getString(R.string.setting_privacy_policy), 2);
        } else if (id == R.id.select_layout) {
            protocolChecked = !protocolChecked;
            loginBinding.selectImage.setImageResource(protocolChecked ? R.drawable.icon_login_checked : R.drawable.icon_login_uncheck);
        } else if (id == R.id.login_button || id == R.id.verification_code_button) {

            // While the countdown runs, a tap on the code button is ignored, so a second code
            // cannot be requested within the countdown window.
            if (id == R.id.verification_code_button) {
                if (counting) {
                    return;
                }
            }

            final String mobileNumber = loginBinding.numberEdit.getText().toString().trim();
            if (TextUtils.isEmpty(mobileNumber)) {
                ToastUtils.showToast(this, R.string.mobile_number_request);
                return;

            } else if (!MobileUtils.isChinaPhoneLegal(mobileNumber)) {
                ToastUtils.showToast(this, R.string.mobile_number_illegal);
                return;
            }
            if (id == R.id.login_button) {
                startLogin(mobileNumber);
            } else {
                startGetVerification(mobileNumber);
            }

        }
    }

    /**
     * Checks the form in a fixed order: a code must have been requested, the number must match the
     * one the code was sent to, and the code must be non-empty digits with the agreement ticked.
     * If no code was requested, the first check passes only when the typed code is "000000".
     */
    private void startLogin(final String mobileNumber) {
        final String text = loginBinding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(mobilePhoneNumber) && !"000000".equals(text)) {
            ToastUtils.showToast(this, R.string.verification_code_request_first);
            return;

        } else if (mobilePhoneNumber != null && !mobileNumber.equals(mobilePhoneNumber)) {
            ToastUtils.showToast(this, R.string.mobile_number_mismatch);
            return;
        }
        // TextUtils.isDigitsOnly rejects letters and spaces, so for example "12a4" shows the
        // illegal-code toast.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, R.string.verification_code_request);
            return;
        } else if (!TextUtils.isDigitsOnly(text)) {
            ToastUtils.showToast(this, R.string.verification_code_illegal);
            return;
        } else if (!protocolChecked) {
            ToastUtils.showToast(this, R.string.agree_first);
            return;
        }

        // The push registration ID goes with the login request.
        final String registrationID = JPushInterface.getRegistrationID(this);
        final LoginRequestBody loginRequestBody = new LoginRequestBody(mobileNumber, text, null, registrationID);
        loginRequestBody.updateAppInfo(this);
        NetWorkManager.getUserService().loginByVerificationCode(loginRequestBody)
                .map(response -> {
                    // This map runs on the io scheduler, so loadAddressArea can block on its
                    // network call here. The user is stored before the observer runs, and the
                    // observer only navigates once result is 0.
                    if (response.isSuccessful()) {
                        final UserLoginInfo loginInfo = response.body();
                        if (loginInfo.getResult() == 0) {
                            loginInfo.setMobileNumber(mobileNumber);
                            LoginUserManager.setLoginUser(loginInfo);

                            loadAddressArea();
                            CrashReport.setUserId(loginInfo.getUserId());
                        }
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataResponseObserver<UserLoginInfo>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<UserLoginInfo> responseResult) {
                        // A result of 0 is success. Any other value indexes the login_error string
                        // array; for example, result 2 with a three-entry array shows strings[2]
                        // in LoginErrorDialog, while result 5 falls back to the generic toast.
                        if (responseResult.isSuccess()) {
                            final UserLoginInfo loginInfo = responseResult.getData();
                            if (loginInfo.getResult() == 0) {
                                timeHandler.stopTimer();
                                startMainActivity();

                            } else {
                                final String[] strings = getResources().getStringArray(R.array.login_error);
                                if (loginInfo.getResult() < strings.length) {
                                    LoginErrorDialog.show(LoginActivity.this, strings[loginInfo.getResult()], loginInfo.getContactPhone());
                                } else {
                                    ToastUtils.showToast(getApplication(), "\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                                }

                            }
                        } else {
                            ToastUtils.showToast(getApplication(), responseResult.getMsg());
                        }
                    }

                    @Override
                    public boolean isLogoutEnabled() {
                        return false;
                    }
                });
    }

    /**
     * Requests an SMS code for the validated number, stamped with the current time in
     * milliseconds; createSignature is called on the body before it is sent.
     */
    private void startGetVerification(final String mobileNumber) {
        final long utcTime = System.currentTimeMillis();
        final VerificationCodeBean requestBody = new VerificationCodeBean(mobileNumber, utcTime, 4);

        requestBody.createSignature();
        NetWorkManager.getUserService().sendVerificationCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new SimpleDataResponseObserver(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult responseResult) {
                        // The number is remembered only after the server accepts the send, which
                        // is what lets startLogin tell whether a code was requested for this
                        // number.
                        if (responseResult.isSuccess()) {
                            mobilePhoneNumber = mobileNumber;
                            startTimeCountDown();
                        } else {
                            ToastUtils.showToast(getApplication(), responseResult.getMsg());
                        }
                    }

                    @Override
                    public boolean isLogoutEnabled() {
                        return false;
                    }
                });
    }

    /**
     * Logs in with the token from the one-tap login page.
     *
     * @param loginToken
     */
    private void loginToken(final String loginToken) {
        final String registrationID = JPushInterface.getRegistrationID(this);
        final LoginRequestBody loginRequestBody = new LoginRequestBody(null, null, loginToken, registrationID);
        loginRequestBody.updateAppInfo(this);
        NetWorkManager.getUserService().loginByToken(loginRequestBody)
                .map(response -> {
                    if (response.isSuccessful()) {
                        final UserLoginInfo loginInfo = response.body();
                        if (loginInfo.getResult() == 0) {
                            LoginUserManager.setLoginUser(loginInfo);

                            loadAddressArea();
                            CrashReport.setUserId(loginInfo.getUserId());
                        }
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataResponseObserver<UserLoginInfo>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<UserLoginInfo> responseResult) {
                        // On failure the message is shown inside the one-tap page, because that
                        // page is still on top of this activity. Out-of-range results instead
                        // toast and close the page.
                        if (responseResult.isSuccess()) {
                            final UserLoginInfo loginInfo = responseResult.getData();
                            if (loginInfo.getResult() == 0) {
                                JVerificationInterface.dismissLoginAuthActivity();
                                timeHandler.stopTimer();
                                startMainActivity();

                            } else {
                                final String[] strings = getResources().getStringArray(R.array.login_error);
                                // dialogView is checked because it exists only after
                                // getFullScreenPortraitConfig has run.
                                if (loginInfo.getResult() < strings.length && dialogView != null) {
                                    final TextView contentText = dialogView.findViewById(R.id.content_text);
                                    contentText.setText(strings[loginInfo.getResult()]);
                                    final TextView contactText = dialogView.findViewById(R.id.contact_text);
                                    contactText.setText(getString(R.string.login_error_remind_contact_info, loginInfo.getContactPhone()));

                                    dialogView.setVisibility(View.VISIBLE);

                                } else {
                                    ToastUtils.showToast(getApplication(), "\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            }
                        } else {
                            ToastUtils.showToast(getApplication(), responseResult.getMsg());
                        }
                    }

                    @Override
                    public boolean isLogoutEnabled() {
                        return false;
                    }
                });
    }

    /**
     * Shows 60 at once and schedules the first tick one second later.
     */
    private void startTimeCountDown() {
        counting = true;
        countDownSecond = COUNT_DOWN;
        updateTimerTick();
        timeHandler.startTimer();
    }

    /**
     * Resumes push, forwards any notification parcel this screen was launched with so MainActivity
     * can act on it, and finishes so Back does not return to login.
     */
    private void startMainActivity() {
        JPushInterface.resumePush(this);
        final Intent intent = new Intent(this, MainActivity.class);
        final NotificationBean bean = getIntent().getParcelableExtra("constant_notification");
        if (bean != null) {
            intent.putExtra("constant_notification", bean);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Called by the handler once a second; returning true asks for another tick. The label is
     * updated before the decrement. Starting at 60, the first tick shows 60 and leaves 59, and the
     * sixtieth shows 1 and leaves 0. The sixty-first tick clears counting, restores the button
     * text and stops, so the button stays blocked for about 61 seconds.
     */
    public boolean onTimerTick() {
        if (!counting || countDownSecond == 0) {
            counting = false;
            updateTimerTick();
            timeHandler.stopTimer();
            return false;

        } else {
            updateTimerTick();
            countDownSecond--;
            return true;
        }
    }

    /**
     * A value of 0 shows the plain request text; any other value shows the formatted seconds.
     */
    private void updateTimerTick() {
        Log.d(TAG, "updateTimerTick#countDownSecond=" + countDownSecond);
        if (countDownSecond == 0) {
            loginBinding.verificationCodeButton.setText(R.string.get_verification_code);
        } else {
            loginBinding.verificationCodeButton.setText(getString(R.string.count_down_second, countDownSecond));
        }
    }

    /**
     * Shows the title and address of the selected business server; the stored index must be valid
     * for both the server_list and server_list_title arrays.
     */
    @Override
    public void onServerAddressChanged() {
        loginBinding.systemText.setVisibility(View.VISIBLE);
        final int index = ServerConfigUtils.getBusinessServerIndex(this);
        final String[] values = getResources().getStringArray(R.array.server_list);
        final String[] titles = getResources().getStringArray(R.array.server_list_title);
        loginBinding.systemText.setText(titles[index] + ":" + values[index]);
    }

    /**
     * Ticks the verification code count down once per second.
     */
    private static class VerificationCodeTimeHandler extends Handler {
        private static final int TIME_UPDATE_INTERVAL = 1000;
        private final WeakReference<LoginActivity> loginActivityWeakReference;

        public VerificationCodeTimeHandler(LoginActivity networkTimeActivity) {
            // Bound to the main looper, so onTimerTick and its view updates run on the UI thread.
            super(networkTimeActivity.getMainLooper());
            this.loginActivityWeakReference = new WeakReference<>(networkTimeActivity);
        }

        /**
         * The hasMessages guard keeps a single message chain; two chains would tick twice per
         * second and halve the countdown.
         */
        public void startTimer() {
            if (!hasMessages(1)) {
                sendEmptyMessageDelayed(1, TIME_UPDATE_INTERVAL);
            }
        }

        public void stopTimer() {
            removeMessages(1);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LoginActivity networkTimeActivity = loginActivityWeakReference.get();
            if (networkTimeActivity == null) {
                return;
            }
            // Reschedules only when the activity wants another tick and none is already queued.
            if (networkTimeActivity.onTimerTick() && !hasMessages(1)) {
                sendEmptyMessageDelayed(1, TIME_UPDATE_INTERVAL);
            }
        }
    }

    /**
     * Grants SDK data collection, initialises push and verification, and clears the first-run flag
     * so later launches skip the dialog. It then runs the version check deferred from onCreate. If
     * verification is available, it pre-fetches the number with a 5000 ms timeout and shows the
     * one-tap button that onCreate hid.
     */
    @Override
    public void onServicesAgreement(ServicesAgreementDialog dialog) {
        // The SDKs are only initialised once the user has accepted the agreement
        JCollectionAuth.setAuth(this, true);
        JPushInterface.setDebugMode(false);

        JPushInterface.setSmartPushEnable(this, false);

        JPushInterface.init(this);

        JVerificationInterface.setDebugMode(false);
        // Initialises verification with a 3000 ms timeout; the result is only logged.
        JVerificationInterface.init(this, 3000, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {
                Log.d("tag", "code = " + code + " msg = " + content);
            }
        });

        final Configuration configuration = Configuration.get();
        configuration.setFirstRun(false);

        checkNewVersion();

        if (JVerificationInterface.checkVerifyEnable(this)) {
            JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                @Override
                public void onResult(final int code, final String content) {
                    Log.d("LoginActivity", "[" + code + "]message=" + content);
                }
            });
            loginBinding.loginMobileButton.setVisibility(View.VISIBLE);
        }

        // The crash reporter is set up with the app version, package, device ID and model before
        // it is initialised.
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
        userStrategy.setAppVersion(ContextUtils.getVersionName(this) + "_Build001");
        userStrategy.setAppPackageName(getPackageName());
        String deviceId = Settings.System.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        userStrategy.setDeviceID(deviceId);
        userStrategy.setDeviceModel(Build.MODEL);

        CrashReport.initCrashReport(getApplicationContext(),
                "YOUR_BUGLY_APP_ID", false, userStrategy);
    }

    /**
     * Revokes SDK data collection and closes the screen. First run stays set, so the dialog
     * appears again on the next launch.
     */
    @Override
    public void onServicesAgreementRejected(ServicesAgreementDialog dialog) {
        JCollectionAuth.setAuth(this, false);

        finish();
    }

    /**
     * Refreshes the cached area list when it is older than three days.
     */
    private void loadAddressArea() throws IOException {
        final Configuration configuration = Configuration.get();
        final Date date = configuration.getLastUpdateAreaDate();
        // 259200000 ms is 3 × 24 × 3600 × 1000, so with the last update at time T the list reloads
        // once the current time passes T + 259200000. A null date means the list has never been
        // loaded.
        if (date == null || (date.getTime() + 259200000L) < System.currentTimeMillis()) {

            final Response<List<AreaBean>> areaBeanResponse;
            try {
                areaBeanResponse = NetWorkManager.getManageService().getAreaList().execute();
            } catch (IOException e) {
                Log.e(TAG, "getAreaList failed", e);
                return;
            }
            // The update date is stored only when updateAreaList reports success, so a failed
            // refresh is retried at the next login.
            if (areaBeanResponse != null && areaBeanResponse.isSuccessful() && areaBeanResponse.body() != null) {
                if (AddressAreaDataUtils.updateAreaList(areaBeanResponse.body())) {
                    configuration.setLastUpdateAreaDate(new Date());
                }
            }
        }
    }

    /**
     * Compares the installed version code with the server's latest and forced version codes. For
     * example, with installed 10 and latest 12, a forced code of 11 shows the dialog every time,
     * while a forced code of 9 shows it only if today's date differs from the stored check date.
     */
    private void checkNewVersion() {
        // Optional updates are offered at most once a day, forced updates every time
        final VersionRequestBody requestBody = new VersionRequestBody();
        NetWorkManager.getCommonService().getLatestVersion(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataResponseObserver<VersionBean>(getApplication()) {
                    @Override
                    public void onResponseResult(ResponseResult<VersionBean> responseResult) {
                        if (responseResult.isSuccess() && responseResult.getData() != null) {
                            final int currentVersionCode = ContextUtils.getVersionCode(LoginActivity.this);
                            final int versionCode = responseResult.getData().getVersionCode();
                            if (currentVersionCode < versionCode) {
                                final String date = DateUtils.getCurrentData();
                                // At or above the forced code the update is optional and is shown
                                // at most once per date string from DateUtils.
                                if (currentVersionCode >= responseResult.getData().getForceVersionCode()) {
                                    final String checkVersionDate = Configuration.get().getLastCheckVersionDate();
                                    if (checkVersionDate == null || !checkVersionDate.equals(date)) {
                                        Configuration.get().setLastCheckVersionDate(date);
                                        UpdateDialogFragment.showDialog(LoginActivity.this, responseResult.getData(), true);
                                    }
                                } else {
                                    // Below the forced code the dialog is shown on every check;
                                    // the date is still stored.
                                    Configuration.get().setLastCheckVersionDate(date);
                                    UpdateDialogFragment.showDialog(LoginActivity.this, responseResult.getData(), true);
                                }
                            }
                        }
                    }
                });
    }


}
