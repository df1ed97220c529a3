/*
 * Presents a bottom payment sheet for one order and reports the outcome as text through
 * `OnPayReturn`. `onCreate` requests permissions and fetches user info to show the account
 * balance. It calls `setView` only after that reply, which wires the three payment rows to
 * `setPayWay` and the confirm button to `goPay`. `goPay` routes the stored choice to one of three
 * paths. Alipay uses a server-made order string paid with `PayTask` on a worker thread, with the
 * result posted to `mHandler`. WeChat turns server JSON into a `PayReq`. Balance asks for
 * confirmation, then makes a server call. Any request error shows a toast and dismisses the
 * dialog.
 */
package com.torriro.workshop.view.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import com.alipay.sdk.app.PayTask;
import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.constant.ConstantBase;
import com.torriro.workshop.databinding.ViewPayBinding;
import com.torriro.workshop.entity.PayResult;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilLog;
import com.torriro.workshop.tool.base.UntilScreen;
import com.torriro.workshop.tool.base.UntilToast;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import org.json.JSONObject;

public class DialogPay extends Dialog {
    /**
     * Set only by the six-argument constructor; `onCreate`, the permission request and `PayTask`
     * all rely on it being a non-null Activity.
     */
    private Activity context;
    private String payNumber;
    private String payMoney;
    private ViewPayBinding binding;
    /**
     * Index into `checkBoxes` (0 Alipay, 1 WeChat, 2 balance); -1 means nothing is chosen yet,
     * which `goPay` handles in its default branch.
     */
    private int payWay = -1;
    private CheckBox[] checkBoxes;
    public OnPayReturn onPayReturn;
    /**
     * Sent to the server as "type" for Alipay and WeChat; it also decides whether the balance row
     * is offered.
     */
    private int BuyType = 1;
    /**
     * Sent only with the WeChat request, as "deviceType".
     */
    private int DeviceType = 1;
    private int vipType;

    public DialogPay setOnPayReturn(OnPayReturn onPayReturn) {
        this.onPayReturn = onPayReturn;
        return this;
    }

    /**
     * This constructor leaves `context` and the order data unset, so the dialog is only usable
     * through the six-argument one.
     */
    public DialogPay(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DialogPay(Context context, String payNumber, String payMoney, int BuyType, int DeviceType, int vipType) {
        this(context, R.style.MyDialog);
        this.payNumber = payNumber;
        this.payMoney = payMoney;
        this.BuyType = BuyType;
        this.DeviceType = DeviceType;
        this.vipType = vipType;
        // Throws `ClassCastException` if the context is not an Activity.
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = View.inflate(context, R.layout.view_pay, null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);

        PermissionGen.with(context).addRequestCode(8)
                .permissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).request();
        // The loading view covers the sheet until user info returns; `INVISIBLE` keeps the
        // content's layout space.
        binding.loading.setVisibility(View.VISIBLE);
        binding.linContent.setVisibility(View.INVISIBLE);


        UntilHttp.HttpRequest(context, ConstanUrl.user_info, new HashMap<String, String>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String successful, String message) {
                binding.loading.setVisibility(View.GONE);
                binding.linContent.setVisibility(View.VISIBLE);
                // The balance text is parsed as a double in `setView`, so the money value must
                // render as a plain number.
                binding.tvPayment.setText(new Gson().fromJson(message, UserEntity.class).getResult().getUserInfo().getMoney() + "");
                // Row listeners and `checkBoxes` exist only after this reply, so nothing can be
                // chosen or paid before it arrives.
                setView();
            }

            @Override
            public void onError(String error, String message) {
                // A failed user-info request closes the whole sheet.
                UntilToast.ShowToast(error);
                dismiss();
            }
        });
    }

    private void setView() {
        checkBoxes = new CheckBox[]{binding.cbAlipay, binding.cbWechat, binding.cbPayment};

        binding.tvMoney.setText(payMoney);


        binding.relAlipay.setEnabled(true);
        binding.relWechat.setEnabled(true);
        // The balance row shows only when `BuyType` is 5 and `vipType` is neither 0 nor 1; for
        // example, `BuyType` 5 with `vipType` 2 keeps it, while `vipType` 0 hides it.
        if (BuyType != 5) {
            binding.relPayment.setVisibility(View.GONE);
        }
        if (vipType == 1 || vipType == 0) {
            binding.relPayment.setVisibility(View.GONE);
        }
        // Balance 30.00 against a price of 49.90 fades the row to half opacity and disables it, so
        // taps on it do not select balance payment.
        if (Double.parseDouble(binding.tvPayment.getText().toString()) < Double.parseDouble(payMoney)) {
            binding.relPayment.setAlpha(0.5f);
            binding.relPayment.setEnabled(false);
        }

        // The title bar's back action asks for confirmation; giving up dismisses both dialogs and
        // reports the abandonment text to the listener.
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogDefault.Builder(context).setMessage("确定放弃支付吗？").setRightButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DialogPay.this.dismiss();
                        if (onPayReturn != null) {
                            onPayReturn.onResponse("放弃支付");
                        }
                    }
                }).setLeftButton("继续支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });

        binding.relAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayWay(0);
            }
        });
        binding.relWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayWay(1);
            }
        });
        binding.relPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayWay(2);
            }
        });

        binding.tvSurepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPay(payWay);
            }
        });
    }

    /**
     * Unchecks every box, then checks box `i`, so exactly one stays checked; `i` must be 0, 1 or
     * 2.
     */
    private void setPayWay(int i) {
        payWay = i;
        for (int j = 0; j < checkBoxes.length; j++) {
            checkBoxes[j].setChecked(false);
        }
        checkBoxes[i].setChecked(true);
    }

    /**
     * The default branch covers `payWay` still at -1 and restores the content view.
     */
    private void goPay(int payWay) {
        switch (payWay) {
            case 0:
                payForAlipay(1);
                break;
            case 1:
                payForWeChat(2);
                break;
            case 2:
                payForMoney(3);
                break;
            default:
                UntilToast.ShowToast("请选择支付方式");
                binding.linContent.setVisibility(View.VISIBLE);
                binding.loading.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Hides the content and requests a signed order string for this order; the server's reply body
     * is passed unchanged to the SDK as `orderInfo`.
     */
    private void payForAlipay(int i) {
        binding.linContent.setVisibility(View.INVISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("id", payNumber);
        map.put("type", BuyType + "");

        UntilHttp.HttpRequest(context, ConstanUrl.aliPay, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String
                                           successful, String message) {
                UntilLog.E(successful);
                final String orderInfo = successful;
                // `payV2` blocks until the payment flow ends, so it runs on a new thread. Its
                // result map is posted to `mHandler` as message 998 to reach the handler's thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(context);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = 998;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(String
                                        error, String message) {
                UntilToast.ShowToast(error);
                dismiss();
            }
        });

    }

    /**
     * The server reply must be JSON holding every key read below; any missing key throws into the
     * catch, which shows a toast and dismisses.
     */
    private void payForWeChat(int i) {
        binding.linContent.setVisibility(View.INVISIBLE);
        binding.loading.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("id", payNumber);
        map.put("type", BuyType + "");
        map.put("deviceType", DeviceType + "");

        UntilHttp.HttpRequest(context, ConstanUrl.wxPay, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String successful, String message) {
                try {
                    JSONObject jSONObject = new JSONObject(successful);
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
                    msgApi.registerApp(ConstantBase.WX_KEY);
                    PayReq request = new PayReq();
                    request.appId = jSONObject.getString("appid");
                    request.partnerId = jSONObject.getString("partnerid");
                    request.prepayId = jSONObject.getString("prepayid");
                    request.nonceStr = jSONObject.getString("noncestr");
                    request.timeStamp = jSONObject.getString("timestamp");
                    request.packageValue = jSONObject.getString("package");
                    request.sign = jSONObject.getString("sign");
                    // Nothing in this class receives the WeChat result, so after `sendReq` the
                    // sheet stays with its loading view shown.
                    msgApi.sendReq(request);
                } catch (Exception e) {
                    UntilToast.ShowToast(e.getMessage());
                    dismiss();
                }
            }

            @Override
            public void onError(String error, String message) {
                UntilToast.ShowToast(error);
                dismiss();
            }
        });
    }

    /**
     * Cancelling closes only the confirmation. Confirming sends the order number under "orderId",
     * unlike the "id" key used by the other two paths.
     */
    private void payForMoney(int i) {
        new DialogDefault.Builder(context).setTitle("提示").setMessage("确认支付").setLeftButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setRightButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                binding.linContent.setVisibility(View.INVISIBLE);
                binding.loading.setVisibility(View.VISIBLE);
                Map<String, String> map = new HashMap<>();
                map.put("orderId", payNumber);
                UntilHttp.HttpRequest(context, ConstanUrl.balancePay, map, new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String successful, String message) {
                        // A successful balance payment reports success and then closes the sheet.
                        if (onPayReturn != null) {
                            onPayReturn.onResponse("支付成功");
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(String error, String message) {
                        UntilToast.ShowToast(error);
                        dismiss();
                    }
                });
            }
        }).create().show();

    }

    /**
     * Built with the no-argument `Handler` constructor, so it is bound to the looper of the thread
     * that constructs the dialog; only message 998 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 998:
                    // `msg.obj` holds the map returned by `payV2`, so the unchecked cast matches
                    // what the pay thread posts.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    UntilToast.ShowToast(payResult.getMemo() + "----");
                    // 判断resultStatus 为9000则代表支付成功
                    if (onPayReturn != null) {
                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) {
                            onPayReturn.onResponse("支付成功");
                        } else {
                            // Any other status passes the SDK's memo text to the listener.
                            onPayReturn.onResponse(payResult.getMemo());
                        }
                    }
                    // The sheet closes after an Alipay result whether it succeeded or not.
                    dismiss();
                    break;
            }
        }
    };

    @Override
    public void show() {
        super.show();
        // The window attributes are changed after `super.show` and pushed back with
        // `onWindowAttributesChanged`. The result is a full-width, content-height sheet with `y`
        // set to the screen height.
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = UntilScreen.getScreenHeight();// 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Receives display text: success, abandonment, or an Alipay memo.
     */
    public interface OnPayReturn {
        void onResponse(String s);
    }
}
