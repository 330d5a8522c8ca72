/*
 * Read-only holder whose three strings are fixed by the constructor; there are no setters, so a
 * changed user needs a new instance.
 */
package com.pellelix.dressdesigns.data.model;

/**
 * The signed-in user as kept in preferences.
 */
public class User {

    private String id;
    private String name;
    private String email;

    public User(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
