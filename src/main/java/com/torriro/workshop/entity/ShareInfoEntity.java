/*
 * Holds one result with title, content, url and img strings. Only result itself has a setter, so a
 * caller can set or replace the whole record but cannot edit its parts.
 */
package com.torriro.workshop.entity;

public class ShareInfoEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;
        private String content;
        private String url;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }
}
