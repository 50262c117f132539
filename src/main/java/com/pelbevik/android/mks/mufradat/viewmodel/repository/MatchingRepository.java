/*
 * Builds one round of a matching game: init picks a random category from item_category, shuffles
 * that category's namaFile names and takes the first five. For each it creates a Matching for the
 * drawable of that name and another for its "_text" drawable, both given the same index x, then
 * shuffles the two lists separately and posts them. Calling init again posts a new round to the
 * same LiveData objects.
 */
package com.pelbevik.android.mks.mufradat.viewmodel.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.model.Matching;
import com.pelbevik.android.mks.mufradat.util.JSONHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchingRepository {
    private MutableLiveData<List<Matching>> imageLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Matching>> textLiveData = new MutableLiveData<>();

    public MatchingRepository(Application application) {
        init(application);
    }

    public void init(Application application) {
        List<String> fileArr = new ArrayList<>();
        List<Matching> imageList = new ArrayList<>();
        List<Matching> textList = new ArrayList<>();

        try {
            String[] arrCat = application.getResources().getStringArray(R.array.item_category);
            // nextInt(length) returns an index from 0 to length minus 1, so each category is
            // equally likely.
            String reqCat = arrCat[new Random().nextInt(arrCat.length)];
            JSONArray jsonArray = new JSONHelper().loadJSONArrayFromAsset(application, reqCat);

            for (int x = 0; x < jsonArray.length(); x++) {
                JSONObject jsonObject = jsonArray.getJSONObject(x);
                String fileName = jsonObject.getString("namaFile");
                fileArr.add(fileName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Collections.shuffle(fileArr);

        // Pair the first five shuffled items by index, then shuffle each side independently
        for (int x = 0; x < 5; x ++) {
            // Indices 0 to 4 of fileArr are read, so the chosen category must hold at least five
            // items.
            int imgResId = application.getResources().getIdentifier(fileArr.get(x), "drawable", application.getPackageName());
            imageList.add(new Matching(imgResId, x));

            int txtResId = application.getResources().getIdentifier(fileArr.get(x) + "_text", "drawable", application.getPackageName());
            textList.add(new Matching(txtResId, x));
        }

        fileArr.clear();
        // After the separate shuffles, positions no longer line up, so only the shared second
        // constructor argument ties an image to its text, for example an image and a text both
        // created with 2.
        Collections.shuffle(imageList);
        Collections.shuffle(textList);

        imageLiveData.postValue(imageList);
        textLiveData.postValue(textList);
    }

    public MutableLiveData<List<Matching>> getImageLiveData() {
        return imageLiveData;
    }

    public MutableLiveData<List<Matching>> getTextLiveData() {
        return textLiveData;
    }
}
