/*
 * Initializes app-wide libraries at process start and acts as a ViewModelStoreOwner with a single
 * lazily built store. onCreate first sets up MMKV, networking, ObjectBox and landscape screen
 * sizing, then reads Configuration. Push, verification and Bugly crash reporting start only when
 * isFirstRun() returns false. The Toasty style is applied in every case.
 */
package com.lorrirel.mall;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jpush.android.api.JPushInterface;

import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.data.ObjectBoxUtils;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.util.AutoSizeConfigUtil;
import com.lorrirel.mall.util.ContextUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

public class MallApplication extends Application implements ViewModelStoreOwner {

    private ViewModelStore mViewModelStore;

    @Override
    public void onCreate() {
        super.onCreate();

        MMKV.initialize(this);
        NetWorkManager.init(getApplicationContext());
        ObjectBoxUtils.init(this);

        AutoSizeConfigUtil.setLandscapeSize();

        Configuration configuration = Configuration.get();
        // When isFirstRun() is true, none of the SDKs in this block is started during this
        // onCreate.
        if (!configuration.isFirstRun()) {
            Log.d("tag", "isFirstRun = " + configuration.isFirstRun());
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
            JVerificationInterface.setDebugMode(false);
            JPushInterface.setSmartPushEnable(this,false);
            // The callback only logs the result code and message; nothing else depends on the
            // outcome.
            JVerificationInterface.init(this, 3000, new RequestCallback<String>() {
                @Override
                public void onResult(int i, String s) {
                    Log.d("tag", "code = " + i + " msg = " + s);
                }
            });

            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
            // If getVersionName returns 2.2.6, the reported version is 2.2.6_Build001, since
            // BUILD_SERIAL_NUMBER is "001".
            userStrategy.setAppVersion(ContextUtils.getVersionName(this) + "_Build" + BuildConfig.BUILD_SERIAL_NUMBER);
            userStrategy.setAppPackageName(this.getPackageName());
            userStrategy.setDeviceID(Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));
            userStrategy.setDeviceModel(Build.MODEL);

            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, userStrategy);
        }

        Toasty.Config.getInstance()
                .tintIcon(true) // optional (apply textColor also to the icon)
                .setTextSize(26)
                .supportDarkTheme(true)
                .apply(); // required
    }


    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // The store is created on the first call and returned on every later call, so all callers
        // share one store for the process.
        if (mViewModelStore == null)
            mViewModelStore = new ViewModelStore();
        return mViewModelStore;
    }
}
