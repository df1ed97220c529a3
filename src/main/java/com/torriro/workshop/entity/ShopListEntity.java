/*
 * List of store records, each a name, an address and a latitude/longitude pair stored as doubles.
 * An unset coordinate reads 0.0, which is a real position, so 0.0 alone cannot mark a missing
 * location.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class ShopListEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String storeName;
        private String storeAddress;
        private double latitude;
        private double longitude;

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
