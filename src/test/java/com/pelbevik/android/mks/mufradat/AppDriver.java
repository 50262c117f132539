package com.pelbevik.android.mks.mufradat;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.pelbevik.android.mks.mufradat.ui.MufradatActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as a user does (MufradatActivity, splash passed) and records, by raw resource
 * name, every sound that a MediaPlayer is given.
 */
public final class AppDriver {
    public final ActivityController<MufradatActivity> controller;
    public MufradatActivity activity;
    public final List<String> sounds = new ArrayList<>();

    public AppDriver() {
        // Maps each raw resource's android.resource URI to its field name. A source given any
        // other way is recorded as null.
        Map<DataSource, String> names = new HashMap<>();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (Field field : R.raw.class.getFields()) {
            try {
                names.put(DataSource.toDataSource("android.resource://" + pkg + "/" + field.getInt(null)), field.getName());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(names.get(source));
            // Every sound reports a 500 ms duration and prepares without delay.
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        controller = Robolectric.buildActivity(MufradatActivity.class).setup();
        activity = controller.get();
        // Long enough for the splash screen to move on to the main screen.
        idle(2500);
        // From here frames come at their time as the looper idles, so endless animations
        // (confetti) let idle end.
        ShadowChoreographer.setPaused(true);
    }

    /** Rebuilds the activity as a configuration change does, and follows the new one. */
    public void recreate() {
        // The new window gets its view root only with frames running, and only once a frame
        // still due from before has run.
        ShadowChoreographer.setPaused(false);
        // Lets one pending frame run before recreating.
        idle(20);
        controller.recreate();
        ShadowChoreographer.setPaused(true);
        // controller.get() now returns the new activity; views found through the old one are
        // stale.
        activity = controller.get();
    }

    public void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks and lets one frame pass, as a quick hand does. */
    public void tap(View view) {
        view.performClick();
        // A shorter wait than click(), so animations started by the click are still running.
        idle(20);
    }

    /** The navigation graph's current screen. */
    public Fragment screen() {
        return screen(activity);
    }

    public static Fragment screen(MufradatActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_main);
        // The nav host marks its current destination as the primary navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    public void click(int id) {
        click(view(id));
    }

    public void click(View view) {
        view.performClick();
        idle(100);
    }

    /** Sends one touch event at view-local coordinates to the view's touch handling. */
    public void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled right after dispatch, so a handler must not keep it.
        event.recycle();
    }
}
