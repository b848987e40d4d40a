/*
 * Receives WeChat Open SDK callbacks, turns each payment response into a PayEvent posted on the
 * default EventBus, and then closes. onCreate builds the API with the app id from the cached login
 * config and hands it the launching intent; onNewIntent does the same for later intents, relying
 * on the api set in onCreate.
 */
package com.landeria.ditu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.landeria.ditu.R;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	
	public IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // A missing wxappId key gives the empty default, which is passed to createWXAPI unchanged.
        String appId= CacheUtils.getLoginData().getConfig("wxappId","");

        api = WXAPIFactory.createWXAPI(this, appId);
        api.handleIntent(getIntent(), this);
        
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
		Log.d("WXPayEntryActivity", "onPayReq, errCode = " + req.getType());
	}

	@Override
	public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode+resp.errStr+resp.openId+"transaction="+resp.transaction);
        // Non-payment responses post nothing but still reach finish, so the activity closes after
        // every response.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // errCode 0 posts success with the order number read from the response's extData; -2
            // posts a cancelled message; any other code posts a failure message.
            if (resp.errCode == 0){
                // 0为正常支付
                String orderNo = ((PayResp)resp).extData;
                EventBus.getDefault().post(new PayEvent().setSucceed(true).setOrderNo(orderNo));
            }else if(resp.errCode == -2){
                // 取消支付
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("已取消"));
            }else {
                // 支付错误
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("支付失败"));
            }
        }
        finish();
	}
}
