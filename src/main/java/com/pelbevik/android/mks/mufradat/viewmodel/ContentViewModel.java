/*
 * Exposes content items and a current position to the UI by passing every call on to a
 * ContentRepository built with the application, so both values live in that repository.
 */
package com.pelbevik.android.mks.mufradat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelbevik.android.mks.mufradat.model.Content;
import com.pelbevik.android.mks.mufradat.viewmodel.repository.ContentRepository;

import java.util.List;

public class ContentViewModel extends AndroidViewModel {
    private ContentRepository repository;

    public ContentViewModel(@NonNull Application application) {
        super(application);
        repository = new ContentRepository(application);
    }

    public void setPosition(int position) { repository.setPositionLiveData(position); }

    /**
     * Each call re-reads the named JSON asset and posts it again to the same LiveData, so
     * observers receive the freshly parsed list.
     */
    public MutableLiveData<List<Content>> getContentLiveData(String jsonFileName) {
        return repository.getContentLiveData(jsonFileName);
    }

    public MutableLiveData<Integer> getPosition() { return repository.getPositionLiveData(); }
}
