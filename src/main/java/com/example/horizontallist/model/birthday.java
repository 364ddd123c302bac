/*
 * An immutable birthday card: its display name, the drawable name of its picture, and the category
 * id that the tests expect a tapped card to send on as category_id.
 */
package com.example.horizontallist.model;

/**
 * A birthday card; birthdayPhoto names one of the app's drawables.
 */
public class birthday {

    private final String birthdayName;
    private final String birthdayPhoto;
    private final int categoryId;

    public birthday(String birthdayName, String birthdayPhoto, int categoryId) {
        this.birthdayName = birthdayName;
        this.birthdayPhoto = birthdayPhoto;
        this.categoryId = categoryId;
    }

    public String getBirthdayName() {
        return birthdayName;
    }

    public String getBirthdayPhoto() {
        return birthdayPhoto;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
