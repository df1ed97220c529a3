/*
 * Models a two-part item list. validCarsList groups OrderCarVOSBean items under a business
 * (businessId, businessName, businessDetailId), while loseCarsList holds the same item type with
 * no grouping. Item beans expose setters for their count, specification, prices and business
 * fields, and their select flag is also a public field. Any field with no setter is never written
 * by code in this file, so it keeps its Java default (null, 0 or 0.0) unless filled from outside.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class CarEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<ValidCarsListBean> validCarsList;
        /**
         * Unlike validCarsList, this list holds item beans directly and not grouped under a
         * business.
         */
        private List<ValidCarsListBean.OrderCarVOSBean> loseCarsList;

        public List<ValidCarsListBean> getValidCarsList() {
            return validCarsList;
        }

        public List<ValidCarsListBean.OrderCarVOSBean> getLoseCarsList() {
            return loseCarsList;
        }

        public static class ValidCarsListBean {

            private String businessId;
            private String businessName;
            private String businessDetailId;
            /**
             * The items of one business, and they can also be reached through getOrderCarVOS.
             */
            private List<OrderCarVOSBean> orderCarVOS;

            public String getBusinessId() {
                return businessId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessDetailId() {
                return businessDetailId;
            }

            public List<OrderCarVOSBean> getOrderCarVOS() {
                return orderCarVOS;
            }

            /**
             * One line item: identifiers, a quantity, three separate prices, its own business
             * fields and a selection flag.
             */
            public static class OrderCarVOSBean {

                private String id;
                private String productId;
                private String skuid;
                /**
                 * An int quantity that defaults to 0 when not filled.
                 */
                private int num;
                private String specification;
                private String title;
                private String thumbUrl;
                /**
                 * price, yhPrice and underlinedPrice are stored independently, and none is derived
                 * from another in this class.
                 */
                private double price;
                private double yhPrice;
                private double underlinedPrice;
                private String businessId;
                private String businessName;
                private String shopId;
                /**
                 * Public and also wrapped by isSelect and setSelect, so writing it directly or
                 * through the setter has the same effect.
                 */
                public boolean select;

                public String getId() {
                    return id;
                }

                public String getProductId() {
                    return productId;
                }

                public String getSkuid() {
                    return skuid;
                }

                /**
                 * Only some fields have setters: skuid, num, specification, the three prices,
                 * businessId, businessName, shopId and select. id, productId, title and thumbUrl
                 * are readable only.
                 */
                public void setSkuid(String skuid) {
                    this.skuid = skuid;
                }

                public int getNum() {
                    return num;
                }

                /**
                 * No range check: zero or negative values are stored as given.
                 */
                public void setNum(int num) {
                    this.num = num;
                }

                public String getSpecification() {
                    return specification;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public String getTitle() {
                    return title;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public double getPrice() {
                    return price;
                }

                /**
                 * Sets only price, leaving yhPrice and underlinedPrice unchanged.
                 */
                public void setPrice(double price) {
                    this.price = price;
                }

                public double getYhPrice() {
                    return yhPrice;
                }

                public void setYhPrice(double yhPrice) {
                    this.yhPrice = yhPrice;
                }

                public double getUnderlinedPrice() {
                    return underlinedPrice;
                }

                public void setUnderlinedPrice(double underlinedPrice) {
                    this.underlinedPrice = underlinedPrice;
                }

                public String getBusinessId() {
                    return businessId;
                }

                /**
                 * The item keeps its own businessId and businessName, separate from the enclosing
                 * ValidCarsListBean's, and nothing here keeps them in step.
                 */
                public void setBusinessId(String businessId) {
                    this.businessId = businessId;
                }

                public String getBusinessName() {
                    return businessName;
                }

                public void setBusinessName(String businessName) {
                    this.businessName = businessName;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public boolean isSelect() {
                    return select;
                }

                /**
                 * Writes the same public field that code may also assign directly.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
