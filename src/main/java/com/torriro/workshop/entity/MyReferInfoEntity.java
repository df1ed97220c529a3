/*
 * Read-only holder for one result record whose id, userName, userMobile and userTime are all
 * strings, userTime included. No code here writes the fields, so each getter returns null unless
 * the object is filled from outside.
 */
package com.torriro.workshop.entity;

public class MyReferInfoEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String userName;
        private String userMobile;
        private String userTime;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserTime() {
            return userTime;
        }
    }
}
