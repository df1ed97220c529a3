package com.torriro.workshop.entity;

import java.util.List;

public class AccountListEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private boolean select;

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
