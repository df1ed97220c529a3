/*
 * Read-only product row: identifiers, title and URLs as strings, plus a list of tags. yhPrice is a
 * double, so it reads 0.0 when unset, while underlinedPrice is text and reads null; code that
 * formats both must handle that difference.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class ProductListEntity {

    private String productId;
    private String title;
    private String imgUrl;
    private String productUrl;
    private double yhPrice;
    private String underlinedPrice;
    private List<String> tags;

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public double getYhPrice() {
        return yhPrice;
    }

    public String getUnderlinedPrice() {
        return underlinedPrice;
    }

    public List<String> getTags() {
        return tags;
    }
}
