/*
 * Holds the response of one list request as plain mutable fields: a top-level success flag,
 * message and token, plus a ResultBean whose records list carries RecordBean entries, each with
 * its own list of PayBean entries. No method here checks or converts anything, and every getter
 * returns exactly what the matching setter stored. Strings and lists that were never set stay
 * null, and numbers stay 0. The nested classes are static, so each level can be created on its own
 * without an enclosing instance and filled independently.
 */
package com.torriro.workshop.entity;

import java.util.ArrayList;

public class UserUpgradeListEntity {

    /**
     * Kept as a String, not a boolean, so callers compare its text; it is null until set.
     */
    private String success;
    private String message;
    private String token;
    /**
     * Null until setResult is called, so callers must check it before reaching the records.
     */
    private ResultBean result;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Package-private rather than private, so code in this package can read or replace the
         * list without the accessors; the setter stores the caller's list itself, so later changes
         * to that list show through getRecords.
         */
        ArrayList<RecordBean> records;

        public ArrayList<RecordBean> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<RecordBean> records) {
            this.records = records;
        }

        /**
         * Each field is an independent value; none is derived from another, and nothing here
         * enforces a relation between, for example, the province, city and district ids and their
         * names.
         */
        public static class RecordBean {
            private String id;
            private String orderNumber;
            /**
             * Both times are kept as the text received; nothing here parses them, so ordering or
             * comparing them is up to the caller.
             */
            private String createDateTime;
            private String updateTime;
            /**
             * Each record owns its own list of PayBean entries; it is null, not empty, when never
             * set.
             */
            private ArrayList<PayBean> orderListVos;
            private String memo;
            private String lbMemo;
            private String tjrUserId;
            private String pzMobile;
            private String pzProvinceId;
            private String pzProvinceName;
            private String pzCityId;
            private String pzCityName;
            private String pzDistrictId;
            private String pzDistrictName;
            /**
             * A double defaulting to 0.0, so a record whose value was never set cannot be told
             * apart from one set to zero; a double also cannot hold every decimal amount exactly.
             */
            private double pzMoney;
            private String pzName;
            private String pzCardid;
            private String pzEmail;
            /**
             * Held as one string; nothing in this class splits it into separate entries.
             */
            private String pzImgs;
            private String pzAccountName;
            private String pzBankCardNumber;
            private String pzBankOpenName;
            private String pzBankName;
            private String pzBankPhone;
            private String pzParentId;
            /**
             * Plain int code with 0 as its default; this class defines no meaning for its values.
             */
            private int lbStatus;
            private String lbProductIds;
            private String lbParentId;

            /**
             * These two codes belong to the record; PayBean has fields of the same names kept
             * separately for each payment entry, and nothing keeps the two levels in step.
             */
            private int status;
            private int kfStatus;

            private String bzMemo;//备注

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(String createDateTime) {
                this.createDateTime = createDateTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public ArrayList<PayBean> getOrderListVos() {
                return orderListVos;
            }

            /**
             * Stores the given list itself, so the caller and this record share one list.
             */
            public void setOrderListVos(ArrayList<PayBean> orderListVos) {
                this.orderListVos = orderListVos;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getLbMemo() {
                return lbMemo;
            }

            public void setLbMemo(String lbMemo) {
                this.lbMemo = lbMemo;
            }

            public String getTjrUserId() {
                return tjrUserId;
            }

            public void setTjrUserId(String tjrUserId) {
                this.tjrUserId = tjrUserId;
            }

            public String getPzMobile() {
                return pzMobile;
            }

            public void setPzMobile(String pzMobile) {
                this.pzMobile = pzMobile;
            }

            public String getPzProvinceId() {
                return pzProvinceId;
            }

            public void setPzProvinceId(String pzProvinceId) {
                this.pzProvinceId = pzProvinceId;
            }

            public String getPzProvinceName() {
                return pzProvinceName;
            }

            public void setPzProvinceName(String pzProvinceName) {
                this.pzProvinceName = pzProvinceName;
            }

            public String getPzCityId() {
                return pzCityId;
            }

            public void setPzCityId(String pzCityId) {
                this.pzCityId = pzCityId;
            }

            public String getPzCityName() {
                return pzCityName;
            }

            public void setPzCityName(String pzCityName) {
                this.pzCityName = pzCityName;
            }

            public String getPzDistrictId() {
                return pzDistrictId;
            }

            public void setPzDistrictId(String pzDistrictId) {
                this.pzDistrictId = pzDistrictId;
            }

            public String getPzDistrictName() {
                return pzDistrictName;
            }

            public void setPzDistrictName(String pzDistrictName) {
                this.pzDistrictName = pzDistrictName;
            }

            public double getPzMoney() {
                return pzMoney;
            }

            public void setPzMoney(double pzMoney) {
                this.pzMoney = pzMoney;
            }

            public String getPzName() {
                return pzName;
            }

            public void setPzName(String pzName) {
                this.pzName = pzName;
            }

            public String getPzCardid() {
                return pzCardid;
            }

            public void setPzCardid(String pzCardid) {
                this.pzCardid = pzCardid;
            }

            public String getPzEmail() {
                return pzEmail;
            }

            public void setPzEmail(String pzEmail) {
                this.pzEmail = pzEmail;
            }

            public String getPzImgs() {
                return pzImgs;
            }

            public void setPzImgs(String pzImgs) {
                this.pzImgs = pzImgs;
            }

            public String getPzAccountName() {
                return pzAccountName;
            }

            public void setPzAccountName(String pzAccountName) {
                this.pzAccountName = pzAccountName;
            }

            public String getPzBankCardNumber() {
                return pzBankCardNumber;
            }

            public void setPzBankCardNumber(String pzBankCardNumber) {
                this.pzBankCardNumber = pzBankCardNumber;
            }

            public String getPzBankOpenName() {
                return pzBankOpenName;
            }

            public void setPzBankOpenName(String pzBankOpenName) {
                this.pzBankOpenName = pzBankOpenName;
            }

            public String getPzBankName() {
                return pzBankName;
            }

            public void setPzBankName(String pzBankName) {
                this.pzBankName = pzBankName;
            }

            public String getPzBankPhone() {
                return pzBankPhone;
            }

            public void setPzBankPhone(String pzBankPhone) {
                this.pzBankPhone = pzBankPhone;
            }

            public String getPzParentId() {
                return pzParentId;
            }

            public void setPzParentId(String pzParentId) {
                this.pzParentId = pzParentId;
            }

            public int getLbStatus() {
                return lbStatus;
            }

            public void setLbStatus(int lbStatus) {
                this.lbStatus = lbStatus;
            }

            public String getLbProductIds() {
                return lbProductIds;
            }

            public void setLbProductIds(String lbProductIds) {
                this.lbProductIds = lbProductIds;
            }

            public String getLbParentId() {
                return lbParentId;
            }

            public void setLbParentId(String lbParentId) {
                this.lbParentId = lbParentId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getKfStatus() {
                return kfStatus;
            }

            public void setKfStatus(int kfStatus) {
                this.kfStatus = kfStatus;
            }

            public String getBzMemo() {
                return bzMemo;
            }

            public void setBzMemo(String bzMemo) {
                this.bzMemo = bzMemo;
            }

            /**
             * Static, so an instance needs no record to exist; it is tied to a record only by
             * being placed in that record's orderListVos.
             */
            public static class PayBean {

                private int status;
                private int kfStatus;
                private String cwMemo;
                private String kfMemo;
                /**
                 * Two separate doubles defaulting to 0.0; no total of them is computed here.
                 */
                private double yyMoney;
                private double otherMoney;
                /**
                 * One string, like pzImgs on the record, and not split here either.
                 */
                private String imgs;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getKfStatus() {
                    return kfStatus;
                }

                public void setKfStatus(int kfStatus) {
                    this.kfStatus = kfStatus;
                }

                public String getCwMemo() {
                    return cwMemo;
                }

                public void setCwMemo(String cwMemo) {
                    this.cwMemo = cwMemo;
                }

                public String getKfMemo() {
                    return kfMemo;
                }

                public void setKfMemo(String kfMemo) {
                    this.kfMemo = kfMemo;
                }

                public double getYyMoney() {
                    return yyMoney;
                }

                public void setYyMoney(double yyMoney) {
                    this.yyMoney = yyMoney;
                }

                public double getOtherMoney() {
                    return otherMoney;
                }

                public void setOtherMoney(double otherMoney) {
                    this.otherMoney = otherMoney;
                }

                public String getImgs() {
                    return imgs;
                }

                public void setImgs(String imgs) {
                    this.imgs = imgs;
                }
            }
        }
    }
}
