/*
 * Wraps one result with newEdition, a string list, an int type and a url. All four are read-only
 * here and default to null or 0 if not filled.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class EditionEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String newEdition;
        private List<String> list;
        private int type;
        private String url;

        public String getNewEdition() {
            return newEdition;
        }

        public List<String> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
