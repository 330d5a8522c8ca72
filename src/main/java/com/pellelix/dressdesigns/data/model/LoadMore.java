package com.pellelix.dressdesigns.data.model;

/**
 * The trailing row of a paged list. The screens use type 34 for loading, 35 for no connection and
 * 37 for a failed request.
 */
public class LoadMore extends Feed {

    private int type;
    private String title;
    private String description;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
