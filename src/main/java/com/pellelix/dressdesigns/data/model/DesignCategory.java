/*
 * Serializable category model with id, title, description, thumbnail and count. It can be filled
 * step by step through the empty constructor and setters, or in one go through the five-argument
 * constructor, whose parameters follow the field order. A DesignFeed keeps a list of these.
 */
package com.pellelix.dressdesigns.data.model;

import java.io.Serializable;

public class DesignCategory implements Serializable {

    private int id;
    private String title;
    private String description;
    private String thumbnail;
    private int count;

    /**
     * Leaves id and count at 0 and the strings null until the setters run.
     */
    public DesignCategory() {
    }

    public DesignCategory(int id, String title, String description, String thumbnail, int count) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.count = count;
    }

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
