/*
 * Lists stores with their name, address and straight-line distance from the user's last known
 * location, which is read from the application's location service on every bind. DistanceUtil
 * returns the distance in metres, which is converted to kilometres before FormatUtils.getMoney
 * formats it.
 */
package com.torriro.workshop.adapter.recycleview;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torriro.workshop.MyApplication;
import com.torriro.workshop.R;
import com.torriro.workshop.entity.ShopListEntity;
import com.torriro.workshop.tool.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class ItemStoreLocationAdapter extends BaseQuickAdapter<ShopListEntity.ResultBean, BaseViewHolder> {

    public ItemStoreLocationAdapter(List<ShopListEntity.ResultBean> data) {
        super(R.layout.item_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListEntity.ResultBean item) {
        helper.setText(R.id.tv_name, FormatUtils.getObject(item.getStoreName()));
        helper.setText(R.id.tv_address, FormatUtils.getObject(item.getStoreAddress()));
        BDLocation bdLocation =  MyApplication.getInstance().locationService.getLastKnownLocation();
        //需要注意的是LatLng中的参数，第一个才是纬度，第二个才是经度
        //参数一：商家的经纬度
        LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
        //参数二：用户当前的经纬度
        LatLng latLng1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        //计算两个地址的直线距离,单位是米
        BigDecimal bigDecimal = BigDecimal.valueOf(DistanceUtil.getDistance(latLng, latLng1));
        // movePointLeft(3) divides by 1000 exactly, so 1530 metres becomes 1.53 before it is
        // formatted and given the "km" suffix.
        helper.setText(R.id.tv_distance, "距离：" + FormatUtils.getMoney(bigDecimal.movePointLeft(3).doubleValue()) + "km");
    }
}
