/*
 * Hands WeChat's callback intent to the SDK and closes once the request or response is handled.
 * Only responses that arrive after setType with a non-zero value show a toast.
 */
package com.torriro.workshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torriro.workshop.constant.ConstantBase;

/**
 * WeChat's callback screen. type says what was sent last: 0 sign-in, 1 moments share,
 * 2 mini-program share; share results are shown as a toast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so a value set by a share stays for later responses until setType is called again.
     */
    private static int type = 0;
    private IWXAPI api;

    public static void setType(int type) {
        WXEntryActivity.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConstantBase.WX_KEY);
        // When the SDK does not accept the intent there is no callback to wait for, so the screen
        // closes.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the latest intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (type != 0) {
            // ERR_OK toasts success, ERR_USER_CANCEL toasts cancellation, and any other code
            // toasts failure.
            String text = resp.errCode == BaseResp.ErrCode.ERR_OK ? "分享成功"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "分享已取消" : "分享失败";
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
