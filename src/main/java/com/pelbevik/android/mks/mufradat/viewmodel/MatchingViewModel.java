/*
 * Supplies two shuffled lists of Matching entries, one for images and one for text images, from a
 * MatchingRepository; the application is kept so that reloadData can ask the repository for a new
 * round.
 */
package com.pelbevik.android.mks.mufradat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelbevik.android.mks.mufradat.model.Matching;
import com.pelbevik.android.mks.mufradat.viewmodel.repository.MatchingRepository;

import java.util.List;

public class MatchingViewModel extends AndroidViewModel {
    private Application application;
    private MatchingRepository repository;

    public MatchingViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        repository = new MatchingRepository(application);
    }

    /**
     * Runs init again, which picks a random category and posts new lists to the same LiveData
     * objects, so existing observers receive the new round.
     */
    public void reloadData() {
        repository.init(application);
    }

    public MutableLiveData<List<Matching>> getImageLiveData() {
        return repository.getImageLiveData();
    }

    public MutableLiveData<List<Matching>> getTextLiveData() {
        return repository.getTextLiveData();
    }
}
