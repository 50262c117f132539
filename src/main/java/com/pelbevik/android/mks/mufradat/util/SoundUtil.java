/*
 * Plays one sound at a time through a single shared MediaPlayer. getInstance lazily creates the
 * one instance with double-checked locking on a volatile field. onClick stops any current sound,
 * creates a player for the raw resource with the application context and starts it. When playback
 * completes, stop releases the player, and stop does nothing while isPlaying is false.
 */
package com.pelbevik.android.mks.mufradat.util;

import android.media.MediaPlayer;

import com.pelbevik.android.mks.mufradat.App;

public class SoundUtil {
    private static volatile SoundUtil instance;
    private MediaPlayer mp;
    private boolean isPlaying = false;

    private SoundUtil() {
    }

    public static SoundUtil getInstance() {
        if (instance == null) {
            synchronized (SoundUtil.class) {
                // The check inside the lock stops two threads that both saw null from creating two
                // instances.
                if (instance == null) instance = new SoundUtil();
            }
        }
        return instance;
    }

    public void onClick(int soundID) {
        stop();
        mp = MediaPlayer.create(App.get(), soundID);
        // Releasing on completion lets the next onClick start with a fresh player.
        mp.setOnCompletionListener(player -> stop());
        play();
    }

    private void play() {
        mp.start();
        isPlaying = true;
    }

    public void stop() {
        if (isPlaying) {
            mp.stop();
            mp.reset();
            mp.release();
            mp = null;
            isPlaying = false;
        }
    }
}
