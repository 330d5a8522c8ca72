package com.pellelix.dressdesigns.data.model;

/**
 * A heading row in the feed lists.
 */
public class Header extends Feed {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
