package com.torriro.workshop.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.torriro.workshop.view.custom.webview.JsApi;

/**
 * WeChat's pay-result screen: WeChat opens it after a payment, and the page that asked to pay
 * (JsApi.payHandler) gets "1" when paid, else "0". Intents are handled as in WXEntryActivity.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && JsApi.payHandler != null) {
            JsApi.payHandler.complete(resp.errCode == BaseResp.ErrCode.ERR_OK ? "1" : "0");
        }
        finish();
    }
}
