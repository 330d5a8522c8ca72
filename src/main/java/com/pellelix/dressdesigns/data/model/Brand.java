/*
 * Serializable brand model with id, title, description, thumbnail, website and count, all set
 * through setters and only a default constructor, so unset ints read 0 and unset strings null. Its
 * fields are only ints and Strings, so a DesignFeed holding it serializes it along.
 */
package com.pellelix.dressdesigns.data.model;

import java.io.Serializable;

public class Brand implements Serializable {

    private int id;
    private String title;
    private String description;
    private String thumbnail;
    private String website;
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
