/*
 * Gson-mapped category record with an int id, a title, an image name and a fileName, each read
 * from the JSON key of the same name. No setters exist, so values come only from deserialisation;
 * an absent key leaves 0 or null. DataTest uses image as a drawable name and fileName to load the
 * category's items.
 */
package com.pelbevik.android.mks.mufradat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("fileName")
    @Expose
    private String fileName;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getFileName() {
        return fileName;
    }
}
