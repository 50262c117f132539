/*
 * Builds, once at construction, two parallel lists of drawable ids for a drawing exercise: for
 * each item in every category asset named in the item_category string array, it looks up the
 * item's "_med" and "_sketch" drawables from its namaFile value. Items without a sketch drawable
 * are skipped so both lists keep the same length and order, and a position starting at zero lets
 * the UI step through them.
 */
package com.pelbevik.android.mks.mufradat.viewmodel.repository;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.util.JSONHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawingRepository {
    private MutableLiveData<List<Integer>> drawingLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> sketchLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();

    public DrawingRepository(Application application) {
        String[] arrCats = application.getResources().getStringArray(R.array.item_category);

        List<Integer> drawingArr = new ArrayList<>();
        List<Integer> sketchArr = new ArrayList<>();

        try {
            for (String arrCat : arrCats) {
                JSONArray jsonArray = new JSONHelper().loadJSONArrayFromAsset(application, arrCat);
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(x);
                    String fileName = jsonObject.getString("namaFile");

                    // getIdentifier returns 0 when no resource has the name; the drawing id is
                    // added even when it is 0, as long as the sketch exists.
                    int drawingItem = application.getResources().getIdentifier(fileName + "_med",
                            "drawable", application.getPackageName());
                    int sketchItem = application.getResources().getIdentifier(fileName + "_sketch",
                            "drawable", application.getPackageName());

                    // Only items that have a sketch drawable are included
                    if (sketchItem != 0) {
                        drawingArr.add(drawingItem);
                        sketchArr.add(sketchItem);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loops, but the lists built so far are still posted below,
            // so a bad entry shortens the lists rather than leaving them empty.
            e.printStackTrace();
            Log.d("prepareItems", "JSONException =>" + e.getMessage());
        }

        drawingLiveData.postValue(drawingArr);
        sketchLiveData.postValue(sketchArr);
        positionLiveData.postValue(0);
    }

    public void setPositionLiveData(int position) { positionLiveData.postValue(position); }

    public MutableLiveData<List<Integer>> getDrawingLiveData() {
        return drawingLiveData;
    }

    public MutableLiveData<List<Integer>> getSketchLiveData() {
        return sketchLiveData;
    }

    public MutableLiveData<Integer> getPositionLiveData() { return positionLiveData; }
}
