/*
 * Wraps one result with businessName and coordinates as doubles. If never filled, latitude and
 * longitude read as 0.0.
 */
package com.torriro.workshop.entity;

public class DistanceEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String businessName;
        private double latitude;
        private double longitude;

        public String getBusinessName() {
            return businessName;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
