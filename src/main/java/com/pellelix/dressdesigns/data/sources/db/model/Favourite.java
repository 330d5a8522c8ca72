/*
 * Room entity for the favourites table, one column per field, which Room reads and writes through
 * the getters and setters. Besides the design's title, description, thumbnail and date, it holds
 * flat copies of one category, the event and the brand as id and title pairs; a DesignFeed's
 * price, shop link, decoration and fabric have no column here.
 */
package com.pellelix.dressdesigns.data.sources.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved design. The id is the design's own id, so a design is stored at most once.
 */
@Entity(tableName = "favourites")
public class Favourite {

    @PrimaryKey
    private int id;
    private String title;
    private String description;
    private String thumbnail;
    private String date;
    /**
     * A single category fits here, while a DesignFeed carries a list of them.
     */
    private int catId;
    private String catTitle;
    private int eventId;
    private String eventTitle;
    private int brandId;
    private String brandTitle;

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

    public String getDescription() {
        return description;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandTitle() {
        return brandTitle;
    }

    public void setBrandTitle(String brandTitle) {
        this.brandTitle = brandTitle;
    }
}
