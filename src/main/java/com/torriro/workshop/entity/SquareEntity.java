/*
 * Holds a list of posts. Each post has author fields, text, a share count, a saveImage flag, a
 * list of image entries and a linked product. Every field is read-only except shareCount, which
 * callers can change in place through its setter.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class SquareEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String avatarImg;
        private String realname;
        private String releaseTime;
        private int shareCount;
        private String contents;
        private String title;
        private boolean saveImage;
        /**
         * Each image entry carries only imgUrl; the list is null, not empty, when unset.
         */
        private List<FriendContentDetailsBean> friendContentDetails;
        /**
         * May be null when unset, so guard before reading price or productUrl.
         */
        private ProductBean product;

        public String getId() {
            return id;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getRealname() {
            return realname;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public int getShareCount() {
            return shareCount;
        }

        /**
         * The only mutator in the post record; the change lives in this object, so every list
         * holding the same object sees it.
         */
        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public String getContents() {
            return contents;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSaveImage() {
            return saveImage;
        }

        public List<FriendContentDetailsBean> getFriendContentDetails() {
            return friendContentDetails;
        }

        public ProductBean getProduct() {
            return product;
        }

        public static class FriendContentDetailsBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class ProductBean {

            private String id;
            /**
             * price is a double but underlinedPrice is a string, so the two need different
             * formatting and different defaults (0.0 versus null).
             */
            private double price;
            private String underlinedPrice;
            private String productUrl;

            public String getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }

            public String getUnderlinedPrice() {
                return underlinedPrice;
            }

            public String getProductUrl() {
                return productUrl;
            }
        }
    }
}
