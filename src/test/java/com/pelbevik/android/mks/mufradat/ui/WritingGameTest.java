/*
 * Drives the tracing screen under Robolectric in landscape by way of AppDriver, and every test
 * first opens it from the main screen's writing button. start() reads the asset name from the
 * fragment's arguments and loads the same ContentGame, so expected file names and dot plots come
 * from the data the screen uses. trace() turns an item's plotted dots into touch events on the
 * cover view. The tests then check the gold stars, the recorded sounds, the preview drawable and
 * the guide bitmap. Because the stars appear over time, star checks poll with real sleeps plus
 * idle time rather than reading the state once.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.pelbevik.android.mks.mufradat.AppDriver;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.model.ContentGame;
import com.pelbevik.android.mks.mufradat.view.WritingGuide;
import com.pelbevik.android.mks.mufradat.view.WritingTopDot;
import com.pelbevik.android.mks.mufradat.view.WritingUserPath;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The tracing game, opened from the main screen's writing button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class WritingGameTest {
    /**
     * Star view ids, counted by visibleStars in this order.
     */
    private static final int[] STARS = {R.id.gold_star0, R.id.gold_star1, R.id.gold_star2, R.id.gold_star3, R.id.gold_star4};
    private AppDriver app;
    private String asset;
    private ContentGame items;
    private float scale;

    @Before
    public void start() {
        app = new AppDriver();
        app.click(R.id.writing_game_btn);
        asset = app.screen().requireArguments().getString(WritingGameFragment.class.getName());
        items = new ContentGame(app.activity, asset);
        View guide = app.view(R.id.writing_guide);
        // Fits a 700 by 400 area into the guide while keeping its aspect ratio; for example, a
        // 1400 by 600 guide gives min(2, 1.5) = 1.5, and every dot coordinate is multiplied by
        // that factor.
        scale = Math.min(guide.getWidth() / 700f, guide.getHeight() / 400f);
    }

    @Test
    public void tracingAnItemAlongItsGuideGivesFiveStarsOneASecond() throws Exception {
        assertTrue(app.screen() instanceof WritingGameFragment);
        assertTrue(Arrays.asList(app.activity.getResources().getStringArray(R.array.item_game_category)).contains(asset));
        assertEquals(drawable(0), shownPreview());
        WritingGuide guide = app.view(R.id.writing_guide);
        assertEquals(items.getNamaFile().get(0) + "_text", guide.strBitmap);
        // The guide bitmap is scaled by the same factor as the dots, so its width is 700 times
        // scale, truncated to an int.
        assertEquals((int) (700 * scale), guide.loadBitmap(guide.strBitmap).getWidth());

        trace(0, 0);
        // One guide touch sound is expected per dot moved over, so the count equals the total
        // number of dots across all of item 0's strokes.
        assertEquals(dots(0), Collections.frequency(app.sounds, "guide_button_touched"));
        assertFalse(((WritingUserPath) app.view(R.id.writing_user_path)).getPath().isEmpty());
        assertEquals(1, waitForStars(1, 0));
        assertEquals(5, waitForStars(5, 0));
        // A touch on the cover after all five stars are shown must not hide them, even after a
        // further 1300 ms.
        app.touch(app.view(R.id.writing_cover), ACTION_DOWN, 1, 1);
        assertEquals(5, waitForStars(5, 1300));
        assertEquals(5, Collections.frequency(app.sounds, "star_score"));

        app.click(R.id.backButton);
        assertTrue(app.screen() instanceof MainFragment);
    }

    @Test
    public void starsFollowTheGapAndTheEraserStartsTheTraceOver() throws Exception {
        // A detour of 600 gives six down-and-back wiggles before the first dot, which earns no
        // stars; after erasing, a detour of 100 gives one wiggle and earns four.
        trace(0, 600);
        assertEquals(0, waitForStars(0, 1300));
        app.click(R.id.board_eraser);
        trace(0, 100);
        assertEquals(4, waitForStars(4, 1300));

        // A second erase hides the stars, empties the user path and clears the top dot's finished
        // state.
        app.click(R.id.board_eraser);
        assertEquals(0, visibleStars());
        assertTrue(((WritingUserPath) app.view(R.id.writing_user_path)).getPath().isEmpty());
        assertFalse(((WritingTopDot) app.view(R.id.writing_top_dot)).cekFinished());
    }

    @Test
    public void arrowsWrapAtBothEndsAndThePreviewSaysTheWord() {
        int last = items.getLength() - 1;
        // Going back from item 0 wraps to the last item, and going forward from there wraps back
        // to item 0.
        app.click(R.id.prev_arrow);
        assertEquals(drawable(last), shownPreview());
        app.click(R.id.next_arrow);
        assertEquals(drawable(0), shownPreview());
        app.click(R.id.next_arrow);
        assertEquals(drawable(1), shownPreview());

        // Tapping the preview plays the sound named by the current item's file name, so it is read
        // as the latest recorded sound.
        app.click(R.id.image_preview);
        assertEquals(items.getNamaFile().get(1), app.sounds.get(app.sounds.size() - 1));
    }

    @Test
    public void leavingWhileTheStarsAreShownStopsThem() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        int shown;
        // Collects uncaught exceptions from any thread in a list instead of letting them end the
        // run; the finally block puts the previous handler back.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            trace(0, 0);
            assertEquals(1, waitForStars(1, 0));
            app.click(R.id.board_eraser);
            trace(0, 0);
            assertTrue(waitForStars(1, 0) > 0);
            app.click(R.id.backButton);
            // Star sounds counted at the moment of leaving must not grow during the next 25 rounds
            // of 100 ms.
            shown = Collections.frequency(app.sounds, "star_score");
            for (int i = 0; i < 25; i++) {
                Thread.sleep(100);
                app.idle(100);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
        assertTrue(app.screen() instanceof MainFragment);
        assertEquals(shown, Collections.frequency(app.sounds, "star_score"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void redrawingTheGuideDrawsTheSameLines() {
        View guide = app.view(R.id.writing_guide);
        // In native graphics mode the draws produce real pixels, so sameAs compares the output of
        // two separate draws.
        Bitmap first = drawn(guide);
        assertTrue(first.sameAs(drawn(guide)));
    }

    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Touches the cover down at each stroke's first scaled dot, then moves through its dots and lifts at the last;
     * before the first dot's move it goes detour px more, 50 px down and back, away from every dot.
     */
    private void trace(int item, float detour) {
        View cover = app.view(R.id.writing_cover);
        for (int[][] stroke : items.getListTitikPlot().get(item)) {
            float x = (int) (stroke[0][0] * scale), y = (int) (stroke[0][1] * scale);
            app.touch(cover, ACTION_DOWN, x, y);
            // Because the parameter itself is decremented, only the first stroke gets the wiggles;
            // later strokes find it already at or below zero.
            for (; detour > 0; detour -= 100) {
                app.touch(cover, ACTION_MOVE, x, y + 50);
                app.touch(cover, ACTION_MOVE, x, y);
            }
            for (int[] dot : stroke) {
                x = (int) (dot[0] * scale);
                y = (int) (dot[1] * scale);
                app.touch(cover, ACTION_MOVE, x, y);
            }
            // The lift uses the last dot's coordinates, left in x and y by the loop.
            app.touch(cover, ACTION_UP, x, y);
        }
        // Gives the main looper time to run work posted by the touch handling.
        app.idle(100);
    }

    /** Waits (bounded) until at least n stars show, then waits settleMs more; returns the stars shown. */
    private int waitForStars(int n, long settleMs) throws InterruptedException {
        // Polls at most 160 times at 50 ms, about 8 s, and then falls through, so the caller gets
        // the count actually shown even when n was never reached.
        for (int i = 0; i < 160 && visibleStars() < n; i++) {
            Thread.sleep(50);
            app.idle(50);
        }
        // Waits settleMs more in 50 ms steps, so later changes such as extra or hidden stars are
        // caught.
        for (long t = 0; t < settleMs; t += 50) {
            Thread.sleep(50);
            app.idle(50);
        }
        return visibleStars();
    }

    private int visibleStars() {
        int shown = 0;
        for (int id : STARS) {
            shown += app.view(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return shown;
    }

    /**
     * Total number of dots over all strokes of the item.
     */
    private int dots(int item) {
        int n = 0;
        for (int[][] stroke : items.getListTitikPlot().get(item)) {
            n += stroke.length;
        }
        return n;
    }

    private int shownPreview() {
        // Resource id the preview drawable was created from, read through the Robolectric shadow
        // and compared with drawable(item).
        return shadowOf(((ImageView) app.view(R.id.image_preview)).getDrawable()).getCreatedFromResId();
    }

    private int drawable(int item) {
        // Looks up the drawable whose name is the item's file name; getIdentifier returns 0 when
        // no such drawable exists.
        return app.activity.getResources().getIdentifier(items.getNamaFile().get(item), "drawable", app.activity.getPackageName());
    }
}
