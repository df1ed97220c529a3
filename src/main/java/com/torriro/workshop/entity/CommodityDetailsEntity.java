/*
 * Carries one product-detail result: identity, status and flags, three separate prices, tags,
 * video links, a story, two image lists, a service list, share texts and two lists of string maps
 * for specification data. Getters are the only way to read the fields, and only collectMark and
 * productBannerList can be replaced through setters. Three small nested types hold an image URL, a
 * service title and content, and the story text.
 */
package com.torriro.workshop.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommodityDetailsEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String title;
        /**
         * status and customType are plain ints and are not checked or interpreted here.
         */
        private int status;
        private boolean useCar;
        private int customType;
        /**
         * The only boolean with a setter, so it can be flipped after the result is read.
         */
        private boolean collectMark;
        /**
         * price, yhPrice and underlinedPrice are kept separately, and none is computed from
         * another here.
         */
        private double price;
        private double yhPrice;
        private double underlinedPrice;
        private List<String> tags;
        private String videoUrl;
        private String videoPicUrl;
        private StoryModel story;
        /**
         * Both image lists use ProductImgListModel, and only this one can be replaced through
         * setProductBannerList.
         */
        private List<ProductImgListModel> productBannerList;
        private List<ProductImgListModel> productImgsList;
        /**
         * Declared as ArrayList, so getServeList returns that concrete type and not List.
         */
        private ArrayList<ProductServeListModel> serveList;
        private String shareUrl;
        private String shareTitle;
        private String shareContent;
        /**
         * Each entry is a string-to-string map whose keys are not fixed by this class, so readers
         * must know which keys to look up.
         */
        private List<Map<String, String>> mallSpecTopList;
        private List<Map<String, String>> mallSpecDataList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public boolean isUseCar() {
            return useCar;
        }

        public int getCustomType() {
            return customType;
        }

        public boolean isCollectMark() {
            return collectMark;
        }

        public void setCollectMark(boolean collectMark) {
            this.collectMark = collectMark;
        }

        public double getPrice() {
            return price;
        }

        public double getYhPrice() {
            return yhPrice;
        }

        public double getUnderlinedPrice() {
            return underlinedPrice;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }

        public StoryModel getStory() {
            return story;
        }

        public List<ProductImgListModel> getProductBannerList() {
            return productBannerList;
        }

        /**
         * Replaces the list reference as given, so the caller and the bean share one list
         * afterwards.
         */
        public void setProductBannerList(List<ProductImgListModel> productBannerList) {
            this.productBannerList = productBannerList;
        }

        public List<ProductImgListModel> getProductImgsList() {
            return productImgsList;
        }

        public ArrayList<ProductServeListModel> getServeList() {
            return serveList;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public List<Map<String, String>> getMallSpecTopList() {
            return mallSpecTopList;
        }

        public List<Map<String, String>> getMallSpecDataList() {
            return mallSpecDataList;
        }

        /**
         * One image URL, used for both banner and detail image entries.
         */
        public static class ProductImgListModel {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * A service entry with a title and its content text.
         */
        public static class ProductServeListModel {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Holds only the story text, read through getStoryContent.
         */
        public static class StoryModel {

            private String storyContent;

            public String getStoryContent() {
                return storyContent;
            }
        }
    }
}
