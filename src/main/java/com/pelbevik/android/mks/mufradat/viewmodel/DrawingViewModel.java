/*
 * Gives the UI matching lists of drawing and sketch image ids plus a position by forwarding to a
 * DrawingRepository, which builds both lists once when this view model is constructed.
 */
package com.pelbevik.android.mks.mufradat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelbevik.android.mks.mufradat.viewmodel.repository.DrawingRepository;

import java.util.List;

public class DrawingViewModel extends AndroidViewModel {
    private DrawingRepository repository;

    public DrawingViewModel(@NonNull Application application) {
        super(application);
        repository = new DrawingRepository(application);
    }

    /**
     * The repository uses postValue, so observers of getPositionLiveData see the new position
     * asynchronously.
     */
    public void setPositionLiveData(int position) {
        repository.setPositionLiveData(position);
    }

    public MutableLiveData<List<Integer>> getSketchLiveData() {
        return repository.getSketchLiveData();
    }

    public MutableLiveData<List<Integer>> getDrawingLiveData() { return repository.getDrawingLiveData(); }

    public MutableLiveData<Integer> getPositionLiveData() {
        return repository.getPositionLiveData();
    }
}
