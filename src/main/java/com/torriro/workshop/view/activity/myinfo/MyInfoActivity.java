/*
 * Profile screen that shows the user's name, avatar, mobile and whether a login password is set,
 * and is the entry to editing each. Every onResume calls user_info, stores the parsed UserEntity
 * in UntilUser and repaints, so edits made in child screens appear on return. Tapping the avatar
 * requests camera and storage permissions under request code 3. When they are granted, a
 * DialogCamera picks a photo, which is uploaded to imgUpload and then saved as the head URL
 * through changeHeadImage, after which the data is reloaded and REFRESH_USER_INFO is posted.
 */
package com.torriro.workshop.view.activity.myinfo;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torriro.workshop.R;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityMyinfoBinding;
import com.torriro.workshop.entity.UserEntity;
import com.torriro.workshop.tool.SimpleRxGalleryFinal;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.tool.base.UntilUser;
import com.torriro.workshop.view.activity.password.LoginPasswordCheckCodeActivity;
import com.torriro.workshop.view.activity.password.LoginPasswordOperateActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class MyInfoActivity extends BaseActivity {

    private ActivityMyinfoBinding binding;

    /**
     * Null until the first successful user_info response. The password row checks for that before
     * reading it.
     */
    UserEntity.ResultBean entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(context, R.layout.activity_myinfo);
        binding.titleBar.setCenterText("个人信息");
        binding.titleBar.removeRight();
        binding.titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initClick();
    }

    /**
     * 设置tag
     */
    @Override
    public void setTag() {
        tag = "myInfo";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume, not only in onCreate, is what refreshes the name and phone
        // after AlterNameActivity or the mobile flow returns.
        getData();
    }

    /**
     * 获取个人信息
     */
    private void getData() {
        HttpPost(ConstanUrl.user_info, new HashMap<>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                // The whole response, not just the result field, is parsed into UserEntity. The
                // shared cache is replaced before the views read from it, so the child screens
                // also see the fresh values.
                UntilUser.setInfo(new Gson().fromJson(wholeJson, UserEntity.class));
                entity = UntilUser.getInfo();
                binding.tvName.setText(entity.getUserInfo().getRealname());
                // An empty or null avatar URL falls back to the bundled default image.
                if (TextUtils.isEmpty(entity.getUserInfo().getAvatarImg())) {
                    binding.ivImg.setImageResource(R.mipmap.lw_head_default);
                } else {
                    LoadImage(binding.ivImg, entity.getUserInfo().getAvatarImg() + "");
                }
                binding.tvPhone.setText(entity.getUserInfo().getMobile());
                // viewPassSet is visible exactly when getLoginPwd is null or empty, and is hidden
                // otherwise.
                if (TextUtils.isEmpty(entity.getUserInfo().getLoginPwd())) {
                    binding.viewPassSet.setVisibility(View.VISIBLE);
                } else {
                    binding.viewPassSet.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    private void initClick() {
        // 选择头像
        binding.relImage.setOnClickListener(view -> {
            // Request code 3 ties this request to the PermissionSuccess and PermissionFail methods
            // below. PermissionGen routes the result there from onRequestPermissionsResult.
            PermissionGen.with(this).addRequestCode(3).permissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).request();
        });
        // 修改名称
        binding.relName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(AlterNameActivity.class);
            }
        });
        // 修改手机号
        binding.relPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(AlterMobileActivity.class);
            }
        });
        // 修改密码
        binding.relPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the first user_info response has filled entity, because
                // the choice below depends on it.
                if (entity == null) {
                    return;
                }
                Intent intent;
                // With no login password, LoginPasswordCheckCodeActivity opens with type 0.
                // Otherwise LoginPasswordOperateActivity opens without extras.
                if (TextUtils.isEmpty(entity.getUserInfo().getLoginPwd())) {
                    intent = new Intent(MyInfoActivity.this, LoginPasswordCheckCodeActivity.class);
                    intent.putExtra("type", 0);
                } else {
                    intent = new Intent(MyInfoActivity.this, LoginPasswordOperateActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * A denial does nothing, so the avatar tap has no visible effect.
     */
    @PermissionFail(requestCode = 3)
    private void PermissionFail_CAMERA() {

    }

    @PermissionSuccess(requestCode = 3)
    private void PermissionSuccess_CAMERA() {
        // The dialog gets setBitmapMaxSize(100). Only single-photo results are handled, because
        // the multi-photo callback is left empty.
        new DialogCamera.Builder(context).setBitmapMaxSize(100).setOnPhotoReturn(new DialogCamera.OnPhotoReturn() {
            @Override
            public void onHanlderSuccess(Bitmap bitmap, File file) {
                HttpImage(ConstanUrl.imgUpload, file, new HashMap<>(), new UntilHttp.CallBack() {
                    @Override
                    public void onResponse(String result, String wholeJson) {
                        // The upload reply is JSON, and its "result" string becomes the headUrl.
                        // A parse failure leaves the avatar unchanged and says the upload failed.
                        try {
                            JSONObject object = new JSONObject(wholeJson);
                            uploadImage(object.getString("result"));
                        } catch (Exception e) {
                            Toast("上传失败");
                        }
                    }

                    @Override
                    public void onError(String message, String code) {
                        Toast(message);
                    }
                });
            }

            @Override
            public void onHanlderFailure(String message) {
                Toast(message);
            }

            @Override
            public void onHanlderMoreSuccess(ArrayList<Bitmap> bitmapList, ArrayList<File> fileList) {

            }
        }).create().show();
    }

    /**
     * 上传头像
     */
    public void uploadImage(String result) {
        // Called with the URL string returned by imgUpload. The avatar on screen changes only
        // after getData reloads user info.
        Map<String, String> map = new HashMap<>();
        map.put("headUrl", result);
        HttpPost(ConstanUrl.changeHeadImage, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                getData();
                // Posted right after getData is started, not after it completes, so subscribers
                // can refresh their own user display.
                EventBus.getDefault().post("REFRESH_USER_INFO");
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result, whatever its request code, to SimpleRxGalleryFinal.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which invokes the annotated method matching the
        // request code. super is not called here.
        PermissionGen.onRequestPermissionsResult(MyInfoActivity.this, requestCode, permissions, grantResults);
    }
}
