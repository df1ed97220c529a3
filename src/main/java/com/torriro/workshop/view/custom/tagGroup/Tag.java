package com.torriro.workshop.view.custom.tagGroup;

/**
 * One option shown in a TagListView. status: 0 selectable, 1 selected, 2 unavailable.
 */
public class Tag {
    private int status;
    private String title;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
