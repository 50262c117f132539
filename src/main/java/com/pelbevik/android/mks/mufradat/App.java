package com.pelbevik.android.mks.mufradat;

import android.app.Application;
import android.content.ContextWrapper;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * The Application: gives SoundUtil its Context through get() and sets up Prefs before any screen
 * reads it.
 */
public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run; anything created before Application.onCreate, such as a
     * ContentProvider, gets null here.
     */
    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }
}
