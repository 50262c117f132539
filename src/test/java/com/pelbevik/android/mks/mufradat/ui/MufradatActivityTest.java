/*
 * Starts MufradatActivity and checks that its splash gives way to the main screen with the Fruits
 * and Animals categories. It also checks that leaving during the splash and coming back still ends
 * on the main screen.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbevik.android.mks.mufradat.AppDriver;
import com.pelbevik.android.mks.mufradat.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: MufradatActivity shows the splash, then the main screen with every category. */
@RunWith(RobolectricTestRunner.class)
public class MufradatActivityTest {

    @Test
    public void splashLeadsToTheMainScreenWithTheCategories() {
        // Creating the driver is enough to end up on the main screen.
        AppDriver app = new AppDriver();

        assertTrue(app.screen() instanceof MainFragment);
        RecyclerView categories = app.view(R.id.recycler_main);
        assertEquals(2, categories.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            TextView title = categories.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            assertEquals(i == 0 ? "Fruits" : "Animals", title.getText().toString());
            System.out.println("Main screen shows the category " + title.getText());
        }
    }

    @Test
    public void leavingTheSplashEarlyAndComingBackStillLeadsToTheMainScreen() {
        // The activity is built directly rather than through the driver, so its pause, stop,
        // restart and resume can be called by hand.
        ActivityController<MufradatActivity> controller = Robolectric.buildActivity(MufradatActivity.class).setup();
        idle(1000);
        controller.pause().stop();
        idle(3000);
        controller.restart().resume();
        idle(1500);
        // Leaving at 1 s and staying away 3 s does not skip the splash: it still shows 1.5 s after
        // returning and is replaced within a further 600 ms.
        assertTrue(AppDriver.screen(controller.get()) instanceof SplashFragment);
        idle(600);
        assertTrue(AppDriver.screen(controller.get()) instanceof MainFragment);
    }

    /**
     * Runs the main looper's tasks due within the given span of simulated time.
     */
    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
