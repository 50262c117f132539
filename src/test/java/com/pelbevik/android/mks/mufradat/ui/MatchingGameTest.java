/*
 * Plays the matching game by dragging word views onto picture views with synthetic touch
 * sequences. A word pairs with the picture that carries an equal tag. Grading starts once five
 * lines are drawn, and the marks and sounds are checked after that. A picture takes only one line,
 * and a tap without a move pairs nothing. The refresh button resets lines, marks and enabled
 * states for a new round. Leaving mid-grading stops the results that are still due.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pelbevik.android.mks.mufradat.AppDriver;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.view.MatchDrawView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The matching game: words dragged to pictures, graded after five lines. */
@RunWith(RobolectricTestRunner.class)
public class MatchingGameTest {
    private static final int[] WORDS = {R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5};
    private static final int[] PICTURES = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};
    /**
     * These lists run in parallel with PICTURES: MARKS[i] is the mark beside PICTURES[i].
     */
    private static final int[] MARKS = {R.id.correctImage1, R.id.correctImage2, R.id.correctImage3,
            R.id.correctImage4, R.id.correctImage5};
    private AppDriver app;
    private MatchDrawView lines;

    @Before
    public void start() {
        app = new AppDriver();
        app.click(R.id.matching_game_btn);
        app.idle(500);
        assertTrue(app.screen() instanceof MatchingGameFragment);
        lines = app.view(R.id.drawView);
    }

    @Test
    public void fiveRightPairsAreMarkedRightThenApplauded() {
        for (int word : WORDS) {
            drag(app.view(word), pictureFor(word));
        }
        // Each accepted drag adds one line to the draw view.
        assertEquals(5, lines.lines.size());
        // 3100 ms covers the five results, which play one after another, plus the clap.
        app.idle(3100);
        for (int mark : MARKS) {
            assertMark(R.drawable.correct, mark);
        }
        assertEquals(Arrays.asList("correct", "correct", "correct", "correct", "correct", "clap"), app.sounds);
    }

    @Test
    public void aPictureTakesOneLineAndATapWithoutDragPairsNothing() {
        View picture = pictureFor(WORDS[0]);
        drag(app.view(WORDS[0]), picture);
        View word = app.view(WORDS[2]);
        app.touch(word, MotionEvent.ACTION_DOWN, 10, 10);
        app.touch(word, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(1, lines.lines.size());
        // A tap with no move leaves the line count unchanged and the word still enabled.
        assertTrue(word.isEnabled());

        drag(app.view(WORDS[1]), picture);
        // A picture that already has a line refuses a second word, and that word stays enabled.
        assertEquals(1, lines.lines.size());
        assertTrue(app.view(WORDS[1]).isEnabled());
    }

    @Test
    public void wrongPairsAreMarkedWithoutApplauseAndRefreshDealsANewRound() {
        List<View> pictures = new ArrayList<>();
        for (int word : WORDS) {
            pictures.add(pictureFor(word));
        }
        // Swapping the first two targets sends the first two words to each other's pictures,
        // giving exactly two wrong pairs.
        Collections.swap(pictures, 0, 1);
        for (int i = 0; i < WORDS.length; i++) {
            drag(app.view(WORDS[i]), pictures.get(i));
        }
        app.idle(3100);
        for (int i = 0; i < MARKS.length; i++) {
            View picture = app.view(PICTURES[i]);
            // Marks are read by picture, so only the two pictures that received a swapped word
            // show incorrect.
            boolean swapped = picture == pictures.get(0) || picture == pictures.get(1);
            assertMark(swapped ? R.drawable.incorrect : R.drawable.correct, MARKS[i]);
        }
        // There is one sound per pair and no clap, because not every pair is right.
        assertEquals(5, app.sounds.size());
        assertFalse(app.sounds.contains("clap"));

        app.click(R.id.refreshImage);
        app.idle(500);
        assertEquals(0, lines.lines.size());
        for (int i = 0; i < MARKS.length; i++) {
            // After refresh every mark is cleared, and every word and picture is enabled again.
            assertNull(((ImageView) app.view(MARKS[i])).getDrawable());
            assertTrue(app.view(WORDS[i]).isEnabled() && app.view(PICTURES[i]).isEnabled());
        }
        app.sounds.clear();
        for (int word : WORDS) {
            // Pictures are looked up by tag afresh, so the drags follow the new round's tags.
            drag(app.view(word), pictureFor(word));
        }
        app.idle(3100);
        // The clap comes sixth, after the five results of the all-right round.
        assertEquals("clap", app.sounds.get(5));
    }

    @Test
    public void leavingWhileTheResultsAreStillDueEndsTheRoundQuietly() {
        for (int word : WORDS) {
            drag(app.view(word), pictureFor(word));
        }
        app.click(R.id.backButton);
        app.idle(3100);
        assertTrue(app.screen() instanceof MainFragment);
        // Going back after the fifth line cuts grading short: only the first result plays, and the
        // wait brings no more.
        assertEquals(Arrays.asList("correct"), app.sounds);
    }

    /**
     * Returns the picture whose tag equals the word's tag, or fails the test when no picture
     * matches.
     */
    private View pictureFor(int word) {
        for (int picture : PICTURES) {
            if (app.view(picture).getTag().equals(app.view(word).getTag())) {
                return app.view(picture);
            }
        }
        throw new AssertionError("no picture for " + app.view(word).getTag());
    }

    /** Presses the word, moves to the picture's centre and lets go there. */
    private void drag(View word, View picture) {
        int[] from = new int[2];
        int[] to = new int[2];
        word.getLocationOnScreen(from);
        picture.getLocationOnScreen(to);
        // Touch positions are relative to the word, because every event goes to the word view.
        // Example: word at screen (20, 300), picture at (200, 50) sized 100x100 gives 200-20+50 =
        // 230 and 50-300+50 = -200.
        float x = to[0] - from[0] + picture.getWidth() / 2f;
        float y = to[1] - from[1] + picture.getHeight() / 2f;
        app.touch(word, MotionEvent.ACTION_DOWN, word.getWidth() / 2f, word.getHeight() / 2f);
        app.touch(word, MotionEvent.ACTION_MOVE, x, y);
        app.touch(word, MotionEvent.ACTION_UP, x, y);
    }

    private void assertMark(int drawable, int mark) {
        assertEquals(drawable, shadowOf(((ImageView) app.view(mark)).getDrawable()).getCreatedFromResId());
    }
}
