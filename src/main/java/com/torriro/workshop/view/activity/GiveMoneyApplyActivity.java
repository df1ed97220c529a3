/*
 * Collects photos of a payment proof for one upgrade record and submits them in two requests.
 * Photos come from DialogCamera once the camera and storage permissions are granted, and their
 * file paths sit in pictures, which the grid adapter shows. On submit, all files go up in one
 * upload, the returned URLs are joined with commas, and apply() posts them with orderId. A single
 * loading dialog spans both requests.
 */
package com.torriro.workshop.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.ItemGiveMoneyApplyPictureAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.AcitvityGiveMoneyApplyPictureBinding;
import com.torriro.workshop.entity.BaseResultListStringEntity;
import com.torriro.workshop.tool.SimpleRxGalleryFinal;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;
import com.torriro.workshop.view.dialog.DialogCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 上传付款凭证: up to 9 pictures for the upgrade record orderId, uploaded together and then
 * submitted as comma-separated URLs.
 */
public class GiveMoneyApplyActivity extends BaseActivity {

    private AcitvityGiveMoneyApplyPictureBinding binding;
    private ItemGiveMoneyApplyPictureAdapter adapter;
    /**
     * Local file paths of the chosen photos, in display order; the adapter is handed this list,
     * and every change is followed by setList.
     */
    private final ArrayList<String> pictures = new ArrayList<>();
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.acitvity_give_money_apply_picture);
        orderId = getIntent().getStringExtra("orderId");
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.titleBar.setCenterText("上传付款凭证");
        adapter = new ItemGiveMoneyApplyPictureAdapter(this, pictures);
        // Delete cells carry their index as tag; a picture cell's on_click tag is -1 on the add cell.
        adapter.setOnPictureClickListener(v -> {
            if (v.getId() == R.id.iv_delete) {
                // The cast to int picks remove(int index) over remove(Object), so the item at the
                // tag's position is the one dropped.
                pictures.remove((int) v.getTag());
                adapter.setList(pictures);
            } else if ((int) v.getTag(R.id.on_click) == -1) {
                // Request code 3 ties this request to the @PermissionSuccess and @PermissionFail
                // methods below, which PermissionGen calls from
                // BaseActivity.onRequestPermissionsResult.
                PermissionGen.with(this).addRequestCode(3).permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request();
            }
        });
        binding.rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPic.setAdapter(adapter);
        binding.btnSure.setOnClickListener(v -> submit());
    }

    @Override
    public void setTag() {
        tag = "giveMoneyApply";
    }

    @PermissionSuccess(requestCode = 3)
    private void PermissionSuccess_CAMERA() {
        new DialogCamera.Builder(context).setBitmapMaxSize(500).setOnPhotoReturn(new DialogCamera.OnPhotoReturn() {
            @Override
            public void onHanlderSuccess(Bitmap bitmap, File file) {
                // The limit is checked when a photo comes back, not before the dialog opens, so a
                // tenth photo is silently dropped.
                if (pictures.size() >= 9) return;
                pictures.add(file.getAbsolutePath());
                adapter.setList(pictures);
            }

            @Override
            public void onHanlderMoreSuccess(ArrayList<Bitmap> bitmaps, ArrayList<File> files) {
            }

            @Override
            public void onHanlderFailure(String message) {
                Toast(message);
            }
        }).create().show();
    }

    @PermissionFail(requestCode = 3)
    private void PermissionFail_CAMERA() {
        Toast("请允许使用相机和存储");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        if (pictures.isEmpty()) {
            Toast("请上传付款凭证");
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (String path : pictures) files.add(new File(path));
        // The dialog stays up through the upload and the apply call that follows; every error path
        // and apply's success dismiss it.
        showLoading("提交中");
        HttpImage(ConstanUrl.imgUpload, files, new HashMap<>(), new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                BaseResultListStringEntity entity = new Gson().fromJson(wholeJson, BaseResultListStringEntity.class);
                // Example: two uploaded URLs a and b become the imgs value "a,b".
                apply(TextUtils.join(",", entity.getResult()));
            }

            @Override
            public void onError(String message, String code) {
                dismissLoading();
                Toast(message);
            }
        });
    }

    private void apply(String imgs) {
        Map<String, String> map = new HashMap<>();
        // orderId is sent as it was read from the intent.
        map.put("orderId", orderId);
        map.put("imgs", imgs);
        HttpPost(ConstanUrl.giveMoneyApply, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                dismissLoading();
                Toast("提交成功");
                // The screen closes on success without passing a result back.
                finish();
            }

            @Override
            public void onError(String message, String code) {
                dismissLoading();
                Toast(message);
            }
        });
    }
}
