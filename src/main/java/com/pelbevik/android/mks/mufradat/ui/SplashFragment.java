package com.pelbevik.android.mks.mufradat.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.databinding.FragmentSplashBinding;

public class SplashFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable toMain;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentSplashBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Goes to the main screen once the splash has been shown for 2000 ms (onStart). The action
        // is attached to the splash fragment, so it must be the current destination when this fires.
        toMain = () -> Navigation.findNavController(view).navigate(R.id.action_splashFragment_to_mainFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        handler.postDelayed(toMain, 2000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // A splash left early waits its full time again when it comes back.
        handler.removeCallbacks(toMain);
    }
}
