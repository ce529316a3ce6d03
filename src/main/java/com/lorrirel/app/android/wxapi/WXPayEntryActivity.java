/*
 * Receives WeChat SDK callbacks for payment. onCreate and onNewIntent hand each incoming intent to
 * an IWXAPI built with the WeChat app id, and the SDK calls back onReq or onResp on this activity.
 * A pay response with ERR_OK reports the order id from extData to NewPowerEventManager and closes.
 * Any other pay error code shows a failure toast and closes. Responses of other types change
 * nothing and leave the activity open.
 */
package com.lorrirel.app.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrirel.app.android.R;
import com.lorrirel.mall.BuildConfig;
import com.lorrirel.mall.context.NewPowerEventManager;
import com.lorrirel.mall.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID);
        // handleIntent parses the intent and dispatches to this handler's onReq or onResp.
        api.handleIntent(getIntent(), this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest callback
		// intent. The api created in onCreate is reused here.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
        Log.e(TAG,"req="+req);
	}

	@Override
	public void onResp(BaseResp resp) {

		// Only pay responses are acted on; for any other type finish() is never called.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String orderId = null;
                // When resp is not a PayResp, orderId stays null and null is what the event
                // manager receives.
                if (resp instanceof PayResp) {
                    orderId = ((PayResp) resp).extData;
                }
                Log.e(TAG,"orderId="+orderId+";resp="+resp);

                NewPowerEventManager.getInstance().notifyOrderPaymentSuccess(orderId);

                finish();
            } else {
                ToastUtils.showToast(WXPayEntryActivity.this, R.string.wechat_payment_failed);
                finish();
            }
		}
	}
}
