/*
 * Feed entry for one design, holding its own scalar fields plus a list of categories and one
 * Event, Brand, Decoration and Fabric. It extends Feed alongside Header and LoadMore, so a single
 * list can mix designs with heading and load rows. Every nested type here is Serializable, as is
 * ArrayList, and price and date are kept as plain text with no parsing.
 */
package com.pellelix.dressdesigns.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DesignFeed extends Feed implements Serializable {

    private int id;
    private String title;
    private String description;
    private String thumbnail;
    /**
     * Kept as text exactly as set; nothing here treats it as a number.
     */
    private String price;
    private String shopLink;
    private String date;
    /**
     * Typed as ArrayList, which is Serializable; the getter returns this very list, so edits by
     * the caller change the feed.
     */
    private ArrayList<DesignCategory> designCategories;
    private Event event;
    private Brand brand;
    private Decoration decoration;
    private Fabric fabric;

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

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShopLink() {
        return shopLink;
    }

    public void setShopLink(String shopLink) {
        this.shopLink = shopLink;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<DesignCategory> getDesignCategories() {
        return designCategories;
    }

    public void setDesignCategories(ArrayList<DesignCategory> designCategories) {
        this.designCategories = designCategories;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Decoration getDecoration() {
        return decoration;
    }

    public void setDecoration(Decoration decoration) {
        this.decoration = decoration;
    }

    public Fabric getFabric() {
        return fabric;
    }

    public void setFabric(Fabric fabric) {
        this.fabric = fabric;
    }
}
