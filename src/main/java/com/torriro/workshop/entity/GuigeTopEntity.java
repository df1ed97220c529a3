/*
 * Pairs a key string with a title string, both freely settable with no checks.
 */
package com.torriro.workshop.entity;

public class GuigeTopEntity {

    private String key;
    private String title;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
