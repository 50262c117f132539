/*
 * Forwards to a HarokatRepository that loads every item of every category once at construction,
 * exposing the raw JSON objects plus image, text-image and sound resource ids as parallel lists,
 * together with a position the UI moves through them.
 */
package com.pelbevik.android.mks.mufradat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelbevik.android.mks.mufradat.viewmodel.repository.HarokatRepository;

import java.util.List;

import org.json.JSONArray;

public class HarokatViewModel extends AndroidViewModel {
    private HarokatRepository repository;

    public HarokatViewModel(@NonNull Application application) {
        super(application);
        repository = new HarokatRepository(application);
    }

    public void setPositionLiveData(int position) {
        repository.setPositionLiveData(position);
    }

    public MutableLiveData<JSONArray> getJsonArrayLiveData() {
        return repository.getJsonArrayLiveData();
    }

    /**
     * Index i in this list, in the text and sound lists and in the JSON array all refer to the
     * same item, so one position selects across all four.
     */
    public MutableLiveData<List<Integer>> getImageLiveData() {
        return repository.getImageLiveData();
    }

    public MutableLiveData<List<Integer>> getTextLiveData() {
        return repository.getTextLiveData();
    }

    public MutableLiveData<List<Integer>> getSoundLiveData() {
        return repository.getSoundLiveData();
    }

    public MutableLiveData<Integer> getPositionLiveData() {
        return repository.getPositionLiveData();
    }
}
