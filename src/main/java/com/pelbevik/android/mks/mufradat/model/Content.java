/*
 * Gson-mapped model for one content item: Expose and SerializedName tie each field to the JSON key
 * of the same name, and the plain getters and setters hand the parsed values out. The content
 * screen reads the file name and the Arabic and English text from it. titikPlot holds groups of
 * points, and each point is a map from a key to an Integer.
 */
package com.pelbevik.android.mks.mufradat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Content {

    @SerializedName("coloring")
    @Expose
    private Boolean coloring;
    @SerializedName("posisi")
    @Expose
    private String posisi;
    @SerializedName("namaFile")
    @Expose
    private String namaFile;
    @SerializedName("text")
    @Expose
    private Text text;
    @SerializedName("tashkil")
    @Expose
    private List<Tashkil> tashkil = null;
    @SerializedName("titikPlot")
    @Expose
    private List<List<Map<String, Integer>>> titikPlot = null;

    public Boolean getColoring() {
        return coloring;
    }

    public void setColoring(Boolean coloring) {
        this.coloring = coloring;
    }

    public String getNamaFile() {
        return namaFile;
    }

    public void setNamaFile(String namaFile) {
        this.namaFile = namaFile;
    }

    public String getPosisi() {
        return posisi;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public Text getText() {
        return text;
    }

    public void setText(Text text) {
        this.text = text;
    }

    public List<Tashkil> getTashkil() {
        return tashkil;
    }

    public void setTashkil(List<Tashkil> tashkil) {
        this.tashkil = tashkil;
    }

    public List<List<Map<String, Integer>>> getTitikPlot() {
        return titikPlot;
    }

    public void setTitikPlot(List<List<Map<String, Integer>>> titikPlot) {
        this.titikPlot = titikPlot;
    }
}
