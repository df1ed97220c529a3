/*
 * Models one page-data result made of several sections. bktj holds section blocks, and each has
 * its own list of product items. icon holds icon entries, banner holds banner entries, and two
 * single entries reuse the icon type. Most navigating entries carry an int btype with a
 * parameterJump string, and the banner, section and item types add categoryName. The only setter
 * in the file replaces a section's item list. Fields not filled from outside keep their Java
 * defaults.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class MainDataEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<BktjBean> bktj;
        private List<HomePageIconBean> icon;
        private List<HomePageBannerBean> banner;
        /**
         * indexTagInfo and indexHoverButton reuse HomePageIconBean, so each carries the same four
         * fields as an icon entry.
         */
        private HomePageIconBean indexTagInfo;
        private HomePageIconBean indexHoverButton;

        public List<BktjBean> getBktj() {
            return bktj;
        }

        public List<HomePageIconBean> getIcon() {
            return icon;
        }

        public List<HomePageBannerBean> getBanner() {
            return banner;
        }

        public HomePageIconBean getIndexTagInfo() {
            return indexTagInfo;
        }

        public HomePageIconBean getIndexHoverButton() {
            return indexHoverButton;
        }

        /**
         * Has btype and parameterJump but no categoryName, unlike the banner, section and item
         * beans.
         */
        public static class HomePageIconBean {

            private String iconImg;
            private String iconName;
            private int btype;
            private String parameterJump;

            public String getIconImg() {
                return iconImg;
            }

            public String getIconName() {
                return iconName;
            }

            public int getBtype() {
                return btype;
            }

            public String getParameterJump() {
                return parameterJump;
            }
        }

        /**
         * A banner entry: an image URL plus btype, parameterJump and categoryName.
         */
        public static class HomePageBannerBean {

            private String imgUrl;
            private int btype;
            private String parameterJump;
            private String categoryName;

            public String getImgUrl() {
                return imgUrl;
            }

            public int getBtype() {
                return btype;
            }

            public String getParameterJump() {
                return parameterJump;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * A section block: an int listType, a modelTitle, its own btype, parameterJump and
         * categoryName, and the product items shown under it.
         */
        public static class BktjBean {

            private int listType;
            private String modelTitle;
            private int btype;
            private String parameterJump;
            private String categoryName;
            private List<HomePageBktjListVOListBean> homePageBktjListVOList;

            public int getListType() {
                return listType;
            }

            public String getModelTitle() {
                return modelTitle;
            }

            public int getBtype() {
                return btype;
            }

            public String getParameterJump() {
                return parameterJump;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public List<HomePageBktjListVOListBean> getHomePageBktjListVOList() {
                return homePageBktjListVOList;
            }

            /**
             * The only setter in this file. It stores the given list reference as it is, so the
             * caller and the bean share that list.
             */
            public void setHomePageBktjListVOList(List<HomePageBktjListVOListBean> homePageBktjListVOList) {
                this.homePageBktjListVOList = homePageBktjListVOList;
            }

            /**
             * A product item inside a section. It has yhPrice and underlinedPrice but no plain
             * price field.
             */
            public static class HomePageBktjListVOListBean {

                private String id;
                private String productId;
                private String productName;
                private String thumbUrl;
                private int btype;
                private String parameterJump;
                private String categoryName;
                /**
                 * Both prices are doubles that default to 0.0 when not filled, and neither is
                 * derived from the other here.
                 */
                private double yhPrice;
                private double underlinedPrice;

                public String getId() {
                    return id;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getThumbUrl() {
                    return thumbUrl;
                }

                public int getBtype() {
                    return btype;
                }

                public String getParameterJump() {
                    return parameterJump;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public double getYhPrice() {
                    return yhPrice;
                }

                public double getUnderlinedPrice() {
                    return underlinedPrice;
                }
            }
        }
    }
}
