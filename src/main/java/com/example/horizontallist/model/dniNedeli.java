/*
 * An immutable day-of-the-week card with the day's name, its picture's drawable name and a
 * category id; MainActivity numbers the days 1 to 7 in week order.
 */
package com.example.horizontallist.model;

/**
 * A day-of-the-week card; dayPhoto names one of the app's drawables.
 */
public class dniNedeli {

    private final String dayName;
    private final String dayPhoto;
    private final int categoryId;

    public dniNedeli(String dayName, String dayPhoto, int categoryId) {
        this.dayName = dayName;
        this.dayPhoto = dayPhoto;
        this.categoryId = categoryId;
    }

    public String getDayName() {
        return dayName;
    }

    public String getDayPhoto() {
        return dayPhoto;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
