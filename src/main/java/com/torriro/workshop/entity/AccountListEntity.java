/*
 * Holds a list of account records in result. Each ResultBean has id, mobile, realname and
 * avatarImg strings that are readable through getters only. Its select flag can be set but has no
 * getter here.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class AccountListEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String mobile;
        private String realname;
        private String avatarImg;
        /**
         * Defaults to false and is changed only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
