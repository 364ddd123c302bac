/*
 * An immutable event card with its name, its picture's drawable name and a category id; the tests
 * expect a tapped event to send that id and that drawable name to PrazdPhotosActivity.
 */
package com.example.horizontallist.model;

/**
 * An event card; eventPhoto names one of the app's drawables.
 */
public class sobitie {

    private final String eventName;
    private final String eventPhoto;
    private final int categoryId;

    public sobitie(String eventName, String eventPhoto, int categoryId) {
        this.eventName = eventName;
        this.eventPhoto = eventPhoto;
        this.categoryId = categoryId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventPhoto() {
        return eventPhoto;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
