/*
 * Describes a category node that can nest: mallCategoryList holds children of the same type, so a
 * tree of any depth can be read. check is the only field with a setter. isBanner is an int read
 * through getIsBanner.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class CategoryEntity {

    private String id;
    private String name;
    private String img;
    private String bannerImg;
    private int isBanner;
    /**
     * Defaults to false and changes only through setCheck.
     */
    private boolean check;
    private List<CategoryEntity> mallCategoryList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public int getIsBanner() {
        return isBanner;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<CategoryEntity> getMallCategoryList() {
        return mallCategoryList;
    }
}
