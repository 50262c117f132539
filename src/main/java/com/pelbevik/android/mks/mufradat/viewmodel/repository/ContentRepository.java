/*
 * Holds a list of Content parsed with Gson from a named JSON asset and a position that starts at
 * zero; the view model reads and writes both through these methods.
 */
package com.pelbevik.android.mks.mufradat.viewmodel.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbevik.android.mks.mufradat.model.Content;
import com.pelbevik.android.mks.mufradat.util.AssetHelper;

import java.lang.reflect.Type;
import java.util.List;

public class ContentRepository {
    private Application application;
    private MutableLiveData<List<Content>> contentLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();

    public ContentRepository(Application application) {
        this.application = application;
        // The initial 0 is posted, so it reaches observers asynchronously rather than being
        // readable at once.
        positionLiveData.postValue(0);
    }

    public void setPositionLiveData(int position) { positionLiveData.postValue(position); }

    public MutableLiveData<List<Content>> getContentLiveData(String jsonFileName) {
        // The TypeToken keeps the generic List<Content> type so Gson builds Content objects
        // instead of untyped maps.
        Type cs = new TypeToken<List<Content>>() {}.getType();
        contentLiveData.postValue(new Gson().fromJson(AssetHelper.loadString(application, jsonFileName), cs));
        return contentLiveData;
    }

    public MutableLiveData<Integer> getPositionLiveData() { return positionLiveData; }
}
