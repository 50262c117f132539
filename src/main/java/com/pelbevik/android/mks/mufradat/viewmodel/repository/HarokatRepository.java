/*
 * Loads every item from each category asset named in the item_category string array, in array
 * order, into one combined JSONArray and three parallel lists of resource ids found from the
 * item's namaFile: the drawable of that name, the drawable with "_text" appended and the raw
 * resource of that name. Everything is built once in the constructor and posted with a starting
 * position of zero; the other methods only expose those LiveData objects.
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

public class HarokatRepository {
    private MutableLiveData<JSONArray> jsonArrayLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> imageLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> textLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Integer>> soundLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();

    public HarokatRepository(Application application) {
        try {
            String[] arrCat = application.getResources().getStringArray(R.array.item_category);
            JSONArray jsonArray = new JSONArray();
            List<Integer> imageList = new ArrayList<>();
            List<Integer> textList = new ArrayList<>();
            List<Integer> soundList = new ArrayList<>();

            for (String s : arrCat) {
                JSONArray categoryArray = new JSONHelper().loadJSONArrayFromAsset(application, s);
                for (int x = 0; x < categoryArray.length(); x++) {
                    JSONObject jsonObject = categoryArray.getJSONObject(x);
                    // Each object is appended before its ids are looked up, so index x of the
                    // combined array matches index x of all three lists; with categories of 3 and
                    // 4 items, the first item of the second category sits at index 3 everywhere.
                    jsonArray.put(jsonObject);

                    String fileName = jsonObject.getString("namaFile");

                    // Missing resources are not filtered out here; getIdentifier yields 0 and that
                    // 0 is stored.
                    imageList.add(application.getResources().getIdentifier(fileName, "drawable", application.getPackageName()));
                    textList.add(application.getResources().getIdentifier(fileName + "_text", "drawable", application.getPackageName()));
                    soundList.add(application.getResources().getIdentifier(fileName, "raw", application.getPackageName()));
                }
            }

            // Posting happens only after the whole loop succeeds: on a JSONException nothing is
            // posted, so all five LiveData objects, the position included, stay without a value.
            jsonArrayLiveData.postValue(jsonArray);
            imageLiveData.postValue(imageList);
            textLiveData.postValue(textList);
            soundLiveData.postValue(soundList);
            positionLiveData.postValue(0);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("prepareItems", "JSONException =>" + e.getMessage());
        }
    }

    public void setPositionLiveData(int position) { positionLiveData.postValue(position); }

    public MutableLiveData<JSONArray> getJsonArrayLiveData() { return jsonArrayLiveData; }

    public MutableLiveData<List<Integer>> getImageLiveData() {
        return imageLiveData;
    }

    public MutableLiveData<List<Integer>> getTextLiveData() {
        return textLiveData;
    }

    public MutableLiveData<List<Integer>> getSoundLiveData() { return soundLiveData; }

    public MutableLiveData<Integer> getPositionLiveData() { return positionLiveData; }
}
