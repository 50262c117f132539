/*
 * Read-only pair of a resource id and an integer tag; the constructor takes resId first, then tag.
 */
package com.pelbevik.android.mks.mufradat.model;

public class Matching {

    private int tag;
    private int resId;

    public Matching(int resId, int tag) {
        this.tag = tag;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public int getTag() {
        return tag;
    }
}
