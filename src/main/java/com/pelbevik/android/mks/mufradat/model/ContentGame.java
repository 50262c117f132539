/*
 * Loads a JSON array from an app asset and keeps, for each element with a non-empty titikPlot
 * array, its namaFile and its parsed points. The two lists grow together, so index i in
 * getNamaFile() and in getListTitikPlot() describes the same element. Elements without points are
 * skipped, so these indexes need not match the file's. A malformed element is logged and dropped
 * without stopping the rest.
 */
package com.pelbevik.android.mks.mufradat.model;

import android.content.Context;

import com.pelbevik.android.mks.mufradat.util.JSONHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ContentGame {

    private ArrayList<ArrayList<int[][]>> listTitikPlot = new ArrayList<>();
    private ArrayList<String> namaFile = new ArrayList<>();

    public ContentGame(Context context, String fileName) {
        JSONArray jsonArray = new JSONHelper().loadJSONArrayFromAsset(context, fileName);
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (jsonArray.getJSONObject(i).getJSONArray("titikPlot").length() > 0) {
                    // The points are parsed before either list grows, so a JSONException in them
                    // adds neither the name nor the plot and keeps the index pairing.
                    ArrayList<int[][]> titikPlot = jsonToArrayList(jsonArray.getJSONObject(i)
                            .getJSONArray("titikPlot"));
                    namaFile.add(jsonArray.getJSONObject(i).getString("namaFile"));
                    listTitikPlot.add(titikPlot);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getLength() {
        return namaFile.size();
    }

    /**
     * Both getters return the live lists rather than copies, so a caller's changes show in later
     * calls.
     */
    public ArrayList<String> getNamaFile() {
        return namaFile;
    }

    public ArrayList<ArrayList<int[][]>> getListTitikPlot() {
        return listTitikPlot;
    }

    private ArrayList<int[][]> jsonToArrayList(JSONArray jsonArray) throws JSONException {
        ArrayList<int[][]> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonToArray(jsonArray.getJSONArray(i)));
        }
        return list;
    }

    /**
     * Turns an array of {x, y} objects into rows of three ints, with the third always 0; for
     * example [{"x":3,"y":5},{"x":7,"y":2}] gives {{3,5,0},{7,2,0}}.
     */
    private int[][] jsonToArray(JSONArray jsonArray) throws JSONException {
        int[][] contents = new int[jsonArray.length()][3];

        for (int i = 0; i < jsonArray.length(); i++) {
            contents[i][0] = jsonArray.getJSONObject(i).getInt("x");
            contents[i][1] = jsonArray.getJSONObject(i).getInt("y");
            contents[i][2] = 0;
        }

        return contents;
    }
}
