/*
 * Collects data to send: a userId and a list of groups, each with businessId, businessDetailId and
 * a list of carDataReqs holding an id and a carMoney amount. Most fields can be set, but several
 * have no getter here (userId, businessDetailId, id and carMoney), so this type is filled in code
 * and read from outside.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class ConfirmEntity {

    /**
     * Has only a setter in this class.
     */
    private String userId;
    private List<ListDataBean> listData;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public static class ListDataBean {

        private String businessId;
        /**
         * Set through setBusinessDetailId but never read in this class.
         */
        private String businessDetailId;
        private List<CarDataReqsBean> carDataReqs;

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public void setBusinessDetailId(String businessDetailId) {
            this.businessDetailId = businessDetailId;
        }

        public List<CarDataReqsBean> getCarDataReqs() {
            return carDataReqs;
        }

        public void setCarDataReqs(List<CarDataReqsBean> carDataReqs) {
            this.carDataReqs = carDataReqs;
        }

        public static class CarDataReqsBean {

            private String id;
            /**
             * A String and not a number, so callers must format the amount before calling
             * setCarMoney, and no conversion or check happens here.
             */
            private String carMoney;

            public void setId(String id) {
                this.id = id;
            }

            public void setCarMoney(String carMoney) {
                this.carMoney = carMoney;
            }
        }
    }
}
