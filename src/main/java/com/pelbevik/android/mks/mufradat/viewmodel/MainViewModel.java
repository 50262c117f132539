/*
 * AndroidViewModel that creates one MainRepository from the application and hands out its category
 * LiveData. The repository is made in the constructor and kept for the view model's life, which
 * outlasts configuration changes of the screen that owns it.
 */
package com.pelbevik.android.mks.mufradat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelbevik.android.mks.mufradat.model.Category;
import com.pelbevik.android.mks.mufradat.viewmodel.repository.MainRepository;

import java.util.List;

public class MainViewModel extends AndroidViewModel {
    private MainRepository repository;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // Given the Application, not an Activity, so the repository does not hold a screen that
        // may be destroyed.
        repository = new MainRepository(application);
    }

    public MutableLiveData<List<Category>> getCategoryLiveData() {
        return repository.getCategoryLiveData();
    }
}
