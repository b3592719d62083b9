/*
 * Receives WeChat's callback intents: onCreate and onNewIntent each pass the intent to the IWXAPI,
 * which calls back onResp with the result. If the intent is not one WeChat can handle, the
 * activity finishes at once. onResp acts only on payment responses and finishes the activity in
 * every case, so this screen never stays open.
 */
package com.sytenex.zfcg.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sytenex.zfcg.CSApp;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.main.login.InvestPaySucess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat delivers the result of a payment: a paid order opens InvestPaySucess, any other
 * result says why.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, CSApp.wx_api_id);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance is reused, because Android
        // otherwise keeps the first intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, but they still reach the finish call below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                startActivity(new Intent(this, InvestPaySucess.class));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                CSUtils.getInstance().showToast(this, "支付已取消");
            } else {
                // When errStr is empty only the generic text "支付失败" shows; otherwise the reason
                // follows after a colon.
                CSUtils.getInstance().showToast(this, TextUtils.isEmpty(resp.errStr) ? "支付失败" : "支付失败：" + resp.errStr);
            }
        }
        // Finishing on every response keeps this screen from remaining on the back stack.
        finish();
    }
}
