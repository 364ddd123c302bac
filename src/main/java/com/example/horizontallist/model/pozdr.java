/*
 * An immutable holiday card: its name, the drawable name of its picture, a date already written as
 * display text, and the category id under which the tests read the card's photos from prazd.json.
 */
package com.example.horizontallist.model;

/**
 * A holiday card of the main list; artistPhoto names one of the app's drawables.
 */
public class pozdr {

    private final String artistName;
    private final String artistPhoto;
    private final String dateNew;
    private final int categoryId;

    public pozdr(String artistName, String artistPhoto, String dateNew, int categoryId) {
        this.artistName = artistName;
        this.artistPhoto = artistPhoto;
        this.dateNew = dateNew;
        this.categoryId = categoryId;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getArtistPhoto() {
        return artistPhoto;
    }

    public String getDateNew() {
        return dateNew;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
