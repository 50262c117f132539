package com.pelbevik.android.mks.mufradat.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbevik.android.mks.mufradat.databinding.ActivityMufradatBinding;

/**
 * The launcher: hosts the navigation graph and hands the palette buttons' clicks to the colouring
 * screen.
 */
public class MufradatActivity extends AppCompatActivity {
    private MainCallback callback;

    /**
     * Only one callback is held; setCallback replaces any earlier one.
     */
    public interface MainCallback {
        void paintClicked(View view);
    }

    public void setCallback(MainCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityMufradatBinding.inflate(getLayoutInflater()).getRoot());
    }

    /**
     * Reached through android:onClick="paintClicked" on the palette buttons.
     */
    public void paintClicked(View view) {
        // The callback must be set before a palette button is clicked, otherwise this throws
        // NullPointerException.
        callback.paintClicked(view);
    }
}
