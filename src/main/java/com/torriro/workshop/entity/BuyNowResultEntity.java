/*
 * Wraps a single CarEntity.ResultBean.ValidCarsListBean as its result.
 */
package com.torriro.workshop.entity;

public class BuyNowResultEntity {

    private CarEntity.ResultBean.ValidCarsListBean result;

    public CarEntity.ResultBean.ValidCarsListBean getResult() {
        return result;
    }
}
