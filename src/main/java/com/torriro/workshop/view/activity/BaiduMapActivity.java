package com.torriro.workshop.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.adapter.recycleview.ItemStoreLocationAdapter;
import com.torriro.workshop.constant.ConstanUrl;
import com.torriro.workshop.databinding.ActivityBaiduMapBinding;
import com.torriro.workshop.entity.ShopListEntity;
import com.torriro.workshop.tool.base.UntilHttp;
import com.torriro.workshop.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店地图: the nearest shop's position (extra latLng) where Baidu's map would be drawn (the map
 * renderer is not rebuilt; a plain view names the point), and below it the shops with their
 * distance from the current location.
 */
public class BaiduMapActivity extends BaseActivity {

    private ActivityBaiduMapBinding binding;
    private ItemStoreLocationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baidu_map);
        binding.titleBar.setOnLeftClickListener(v -> finish());
        binding.titleBar.setCenterText("附近门店");
        LatLng latLng = getIntent().getParcelableExtra("latLng");
        if (latLng != null) {
            binding.mapView.setText("门店位置\n纬度 " + latLng.latitude + "，经度 " + latLng.longitude);
        }
        adapter = new ItemStoreLocationAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        getShopList();
    }

    @Override
    public void setTag() {
        tag = "baiduMap";
    }

    private void getShopList() {
        // The list rows measure from this same location, so without one there is no list.
        BDLocation location = MyApplication.getInstance().locationService.getLastKnownLocation();
        if (location == null) {
            Toast("未获取到当前位置");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("latitude", "" + location.getLatitude());
        map.put("longitude", "" + location.getLongitude());
        HttpPost(ConstanUrl.shopList, map, new UntilHttp.CallBack() {
            @Override
            public void onResponse(String result, String wholeJson) {
                adapter.setNewData(new Gson().fromJson(wholeJson, ShopListEntity.class).getResult());
            }

            @Override
            public void onError(String message, String code) {
                Toast(message);
            }
        });
    }
}
