/*
 * Parses the category.json asset with Gson into a list of Category and publishes it through a
 * single LiveData.
 */
package com.pelbevik.android.mks.mufradat.viewmodel.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelbevik.android.mks.mufradat.model.Category;
import com.pelbevik.android.mks.mufradat.util.AssetHelper;

import java.lang.reflect.Type;
import java.util.List;

public class MainRepository {
    private Application application;
    private MutableLiveData<List<Category>> categoryLiveData = new MutableLiveData<>();

    public MainRepository(Application application) {
        this.application = application;
    }

    /**
     * Every call re-reads and re-parses the asset and posts the result to the same LiveData, which
     * is returned before the posted value arrives.
     */
    public MutableLiveData<List<Category>> getCategoryLiveData() {
        Type cs = new TypeToken<List<Category>>() {}.getType();
        categoryLiveData.postValue(new Gson().fromJson(AssetHelper.loadString(application, "category.json"), cs));
        return categoryLiveData;
    }
}
