package com.example.horizontallist.model;

/**
 * An item of the main list's horizontal strip; image is a URL that Glide loads.
 */
public class App {

    private final String name;
    private final String image;
    private final int categoryId;

    public App(String name, String image, int categoryId) {
        this.name = name;
        this.image = image;
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
