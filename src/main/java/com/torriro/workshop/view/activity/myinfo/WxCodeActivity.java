/*
 * Shows the user's stored code image and lets them replace it. Each onResume fetches user info,
 * stores it through UntilUser, and shows either an empty view or the image, with matching button
 * text. The button requests camera and storage permissions under request code 3. PermissionGen
 * routes a grant to the annotated success method, which opens a DialogCamera. The chosen file is
 * uploaded, the returned address is saved with a second post, and a successful save calls getData
 * again to redraw the screen. onActivityResult passes activity results on to SimpleRxGalleryFinal.
 */
package com.torriro.workshop.view.activity.myinfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityWxCodeBinding;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.tool.SimpleRxGalleryFinal;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.dialog.DialogCamera;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONObject;

/*
    微信二维码
 */
public class WxCodeActivity extends BaseActivity {
    private ActivityWxCodeBinding binding;
    /**
     * Entity is the user data read back from UntilUser after each successful fetch; it stays null
     * until the first reply arrives.
     */
    UserEntity.ResultBean entity;
    @Override
    public void setTag() {
        tag = "wxcode";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_wx_code);
        binding.titleBar.setCenterText("微信二维码");
        binding.titleBar.removeRight();
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData(){
        HashMap<String,String> map = new HashMap<>();
        HttpPost(ConstanUrl.user_info, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // The reply is stored through UntilUser first and then read back, so other code
                // that reads UntilUser gets the same fresh data.
                UntilUser.setInfo(new Gson().fromJson(wholeJson,UserEntity.class));
                entity = UntilUser.getInfo();
                // A null or empty image address shows the empty view and "set" wording; otherwise
                // the image is loaded and the button says "change".
                if (TextUtils.isEmpty(entity.getUserInfo().getWxEwm())){
                    binding.viewEmpty.setVisibility(View.VISIBLE);
                    binding.viewHas.setVisibility(View.GONE);
                    binding.tvAlter.setText("设置微信二维码");
                }else {
                    binding.viewEmpty.setVisibility(View.GONE);
                    binding.viewHas.setVisibility(View.VISIBLE);
                    LoadImage(binding.ivCode,entity.getUserInfo().getWxEwm());
                    binding.tvAlter.setText("修改微信二维码");
                }
            }

            @Override
            public void onError(String errorContent, String errorCode) {
                Toast(errorContent);
            }
        });
    }

    private void initClick(){
        binding.tvAlter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3 must match the code in the PermissionSuccess and PermissionFail
                // annotations below, or neither method runs.
                PermissionGen.with(WxCodeActivity.this).addRequestCode(3)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding, PermissionGen never gets the result and the annotated methods
        // are never called.
        PermissionGen.onRequestPermissionsResult(WxCodeActivity.this, requestCode, permissions, grantResults);
    }
    @PermissionSuccess(requestCode = 3)
    private void PermissionSuccess_CAMERA(){
        new DialogCamera.Builder(context).setBitmapMaxSize(100)
                .setOnPhotoReturn(new DialogCamera.OnPhotoReturn() {
                    @Override
                    public void onHanlderSuccess(Bitmap bitmap, File file) {
                        // Only the file is uploaded, with no extra parameters; the bitmap is not
                        // used.
                        HttpImage(ConstanUrl.imgUpload, file, new HashMap<String, String>(), new UntilHttp.CallBack() {
                            @Override
                            public void onResponse(String result, String wholeJson) {
                                try {
                                    // The reply's "result" string is taken as the image address.
                                    // Bad JSON or a missing key throws into the catch, which shows
                                    // a failure toast and never calls uploadImage.
                                    JSONObject json = new JSONObject(wholeJson);
                                    uploadImage(json.getString("result"));
                                } catch (Exception e) {
                                    Toast("上传失败");
                                }
                            }

                            @Override
                            public void onError(String errorContent, String errorCode) {
                                Toast(errorContent);
                            }
                        });
                    }

                    @Override
                    public void onHanlderFailure(String errorMsg) {
                        Toast(errorMsg);
                    }

                    @Override
                    public void onHanlderMoreSuccess(ArrayList<Bitmap> originalPhotoList, ArrayList<File> originalPhotoFiles) {

                    }
                }).create().show();
    }
    @PermissionFail(requestCode = 3)
    private void PermissionFail_CAMERA(){

    }
    /**
     * 保存已上传的二维码图片地址
     */
    public void uploadImage(String url) {
        Map<String,String> map = new HashMap<>();
        // The uploaded address is sent as ewmImgUrl.
        map.put("ewmImgUrl",url);

        HttpPost(ConstanUrl.SET_WECHAT_SHARE_EWM, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // The screen is refreshed by fetching again rather than by using the sent address,
                // so the image and the stored user info both come from the server.
                getData();
            }
            @Override
            public void onError(String errorContent, String errorCode) {
                Toast(errorContent);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //交给图片选择工具处理返回结果
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}
