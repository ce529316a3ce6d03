package com.lorrirel.mall.pay;

import android.app.Activity;

import com.lorrirel.mall.BuildConfig;
import com.lorrirel.mall.bean.WeChatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayUtils {

    /**
     * Hands the server's prepay order to WeChat. The result comes back to WXPayEntryActivity with
     * extData, which tells the caller's screen the payment was its own.
     */
    public static void startWechatPay(Activity activity, WeChatPayBean bean, String extData) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, BuildConfig.WECHAT_APP_ID);
        api.registerApp(BuildConfig.WECHAT_APP_ID);
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getMchId();
        req.prepayId = bean.getPrepayId();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackagej();
        req.sign = bean.getSign();
        req.extData = extData;
        api.sendReq(req);
    }
}
