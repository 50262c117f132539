/*
 * Gson-mapped pair of strings taken from the JSON keys "ar" and "en"; a missing key leaves its
 * getter returning null.
 */
package com.pelbevik.android.mks.mufradat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Text {

    @SerializedName("ar")
    @Expose
    private String ar;
    @SerializedName("en")
    @Expose
    private String en;

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }
}
