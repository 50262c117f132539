/*
 * Plays the harakat game by handing synthetic drop events straight to the game fragment's drag
 * listener, then presses finish and checks what each placed copy shows and which sounds play as
 * time passes. The centre helper converts a target rectangle, given in the word picture's 700x400
 * space, into board coordinates. The drop helper returns the board's newest child as the copy just
 * placed or moved. Paper and shown read back the resource each image was created from. Every test
 * opens the game from the main screen first and keeps the fragment and its board for the helpers.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jinatonic.confetti.ConfettiView;
import com.pelbevik.android.mks.mufradat.AppDriver;
import com.pelbevik.android.mks.mufradat.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The harakat game: harakat dropped on the word picture and graded against its targets. */
@RunWith(RobolectricTestRunner.class)
public class HarokatGameTest {
    // apple's targets in fruits.json, in the 700x400 space of the word picture
    private static final int[] DAMMAH = {486, 108, 62, 80}, TASDID = {419, 96, 62, 80}, DAMMATAIN = {165, 104, 80, 80};
    private AppDriver app;
    private HarokatGameFragment game;
    private ViewGroup board;

    /**
     * The 500 ms wait after the main-screen button lets the game screen settle before the fragment
     * and its board are captured.
     */
    @Before
    public void start() {
        app = new AppDriver();
        app.click(R.id.harokat_game_btn);
        app.idle(500);
        game = (HarokatGameFragment) app.screen();
        board = app.view(R.id.container);
    }

    @Test
    public void rightAndWrongHarakatAreMarkedInTurnWithoutApplause() {
        float[] at = centre(DAMMAH);
        ImageView right = drop(board, app.view(R.id.harokatDammah), at);
        // The copy is centred on the drop point, not placed by its top-left corner; the tolerance
        // is one pixel.
        assertEquals(at[0], right.getX() + right.getWidth() / 2f, 1f);
        assertEquals(at[1], right.getY() + right.getHeight() / 2f, 1f);
        ImageView wrong = drop(board, app.view(R.id.harokatFathah), centre(TASDID));

        app.click(R.id.finishButton);
        // The first copy is graded as soon as finish is pressed.
        assertEquals(R.drawable.correct, shown(right));
        // Results come out one copy at a time: 350 ms after finish the second copy still shows its
        // fathah, and by 450 ms it shows the incorrect mark.
        app.idle(350);
        assertEquals(R.drawable.harakat_fathah, shown(wrong));
        assertEquals(Arrays.asList("correct"), app.sounds);
        app.idle(100);
        assertEquals(R.drawable.incorrect, shown(wrong));
        app.idle(2000);
        // One copy is wrong, so no clap follows the two results, and afterwards both finish and
        // the harakat buttons are disabled.
        assertEquals(Arrays.asList("correct", "incorrect"), app.sounds);
        assertFalse(app.view(R.id.finishButton).isEnabled());
        assertFalse(app.view(R.id.harokatDammah).isEnabled());
    }

    @Test
    public void aCopyIsRightOnlyWithItsTypeInsideItsTarget() {
        float[] dammah = centre(DAMMAH);
        // The five copies are dammah on its target, tasdid on dammah's target (wrong type), and
        // dammatain on its own target. Next comes dammah centred at x 486+62+4 = 552 with zero
        // width, 4 units past its target's right edge. Last is tasdid centred at y 96-40 = 56 with
        // zero height, 40 units above its target's top.
        ImageView[] copies = {
                drop(board, app.view(R.id.harokatDammah), dammah),
                drop(board, app.view(R.id.harokatTasdid), dammah),
                drop(board, app.view(R.id.harokatDammatain), centre(DAMMATAIN)),
                drop(board, app.view(R.id.harokatDammah), centre(new int[]{DAMMAH[0] + DAMMAH[2] + 4, 108, 0, 80})),
                drop(board, app.view(R.id.harokatTasdid), centre(new int[]{419, 96 - 40, 62, 0}))};
        app.click(R.id.finishButton);
        // 2500 ms leaves room for all five results to come out in turn.
        app.idle(2500);
        int[] expected = {R.drawable.correct, R.drawable.incorrect, R.drawable.correct, R.drawable.incorrect, R.drawable.incorrect};
        for (int i = 0; i < copies.length; i++) assertEquals("copy " + i, expected[i], shown(copies[i]));
        assertEquals(Arrays.asList("correct", "incorrect", "correct", "incorrect", "incorrect"), app.sounds);
    }

    @Test
    public void applausePlaysAfterTheLastResultOnlyWhenEveryPlacedCopyIsRight() {
        // Finishing with nothing placed gives no sound at all, so no clap plays for an empty
        // board.
        app.click(R.id.finishButton); // nothing placed
        app.idle(1000);
        assertTrue(app.sounds.isEmpty());

        // Choosing the first word again re-enables the game after that empty finish.
        choose(0);
        drop(board, app.view(R.id.harokatDammah), centre(DAMMAH));
        ImageView wrong = drop(board, app.view(R.id.harokatSukun), centre(TASDID));
        app.touch(wrong, MotionEvent.ACTION_DOWN, 5, 5);
        // A copy that is touched and then dropped on the trash button leaves the board, and it is
        // not graded later.
        drop(app.view(R.id.trashButton), wrong, new float[]{10, 10});
        assertFalse(wrong.isAttachedToWindow());
        ImageView moved = drop(board, app.view(R.id.harokatTasdid), centre(DAMMATAIN));
        app.touch(moved, MotionEvent.ACTION_DOWN, 5, 5);
        // The tasdid copy is picked up from dammatain's target and dropped on its own target, and
        // it is graded where it ends up.
        drop(board, moved, centre(TASDID));
        app.click(R.id.finishButton);
        app.idle(850);
        assertEquals(Arrays.asList("correct", "correct"), app.sounds);
        // At 850 ms both results have played but the clap has not; by 950 ms the clap plays and
        // confetti is on the board.
        assertFalse(confetti());
        app.idle(100);
        assertEquals(Arrays.asList("correct", "correct", "clap"), app.sounds);
        assertTrue(confetti());
    }

    @Test
    public void choosingAnotherWordHighlightsItAndClearsTheBoardAndTheLastResults() {
        RecyclerView list = app.view(R.id.recyclerHarokat);
        View middle = list.findChildViewUnder(100, list.getHeight() / 2f);
        // The child found at x 100 halfway down the list starts further right than the first
        // child.
        assertTrue(middle.getLeft() > list.getChildAt(0).getLeft());
        // Only the chosen row, the first, shows the "_select" paper.
        assertEquals(Arrays.asList(R.drawable.kertas_biru_select, R.drawable.kertas_kuning, R.drawable.kertas_hijau),
                Arrays.asList(paper(0), paper(1), paper(2)));
        assertEquals(R.drawable.apple_text, shown(app.view(R.id.textHarokatImage)));
        // The sound button says the current word; "apple" is the first entry in the sounds checked
        // at the end.
        app.click(R.id.imageSound);

        ImageView copy = drop(board, app.view(R.id.harokatDammah), centre(DAMMAH));
        drop(board, app.view(R.id.harokatFathah), centre(TASDID));
        drop(board, app.view(R.id.harokatSukun), centre(DAMMATAIN));
        app.click(R.id.finishButton);
        // Choosing banana only 200 ms after finishing drops apple's pending results, so apple
        // contributes just its first "correct".
        choose(1);
        assertFalse(copy.isAttachedToWindow());
        assertTrue(app.view(R.id.finishButton).isEnabled() && app.view(R.id.harokatDammah).isEnabled());
        assertEquals(Arrays.asList(R.drawable.kertas_biru, R.drawable.kertas_kuning_select), Arrays.asList(paper(0), paper(1)));
        assertEquals(R.drawable.banana_text, shown(app.view(R.id.textHarokatImage)));
        app.click(R.id.imageSound);

        // banana's fathah target, and apple's dammah target that banana lacks; finished before the
        // last word's results were all due
        ImageView fathah = drop(board, app.view(R.id.harokatFathah), centre(new int[]{395, 140, 80, 80}));
        drop(board, app.view(R.id.harokatDammah), centre(DAMMAH));
        app.click(R.id.finishButton);
        app.idle(3000);
        assertEquals(R.drawable.correct, shown(fathah));
        // Banana's dammah copy lies on no banana target and comes out incorrect, so no clap
        // follows.
        assertEquals(Arrays.asList("apple", "correct", "banana", "correct", "incorrect"), app.sounds);
    }

    @Test
    public void leavingBeforeTheApplauseIsDueEndsTheRoundQuietly() {
        drop(board, app.view(R.id.harokatDammah), centre(DAMMAH));
        app.click(R.id.finishButton);
        // Going back right after finish plays the first result only; the pending results and any
        // clap never play.
        app.click(R.id.backButton);
        app.idle(1000);
        assertTrue(app.screen() instanceof MainFragment);
        assertEquals(Arrays.asList("correct"), app.sounds);
    }

    /**
     * Resource id the given row's image background was created from, which tells the selected
     * paper from the plain one.
     */
    private int paper(int row) {
        RecyclerView list = app.view(R.id.recyclerHarokat);
        View image = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.image_harokat);
        return shadowOf(image.getBackground()).getCreatedFromResId();
    }

    /**
     * Confetti counts as shown when any direct child of the board is a ConfettiView.
     */
    private boolean confetti() {
        for (int i = 0; i < board.getChildCount(); i++) if (board.getChildAt(i) instanceof ConfettiView) return true;
        return false;
    }

    /**
     * The clicked row is chosen by adapter position, then 200 ms pass for the change to apply.
     */
    private void choose(int row) {
        RecyclerView list = app.view(R.id.recyclerHarokat);
        app.click(list.findViewHolderForAdapterPosition(row).itemView);
        app.idle(200);
    }

    /** Delivers a drop of the dragged view at container coordinates to the listener of on. */
    private ImageView drop(View on, View dragged, float[] at) {
        // The dragged view is passed as the event's local state, and the event goes straight to
        // the fragment's onDrag with on as the target view, without any real drag gesture. The
        // board places or moves copies and the trash removes them.
        DragEvent event = DragEvent.obtain(DragEvent.ACTION_DROP, at[0], at[1], 0f, 0f, 0, dragged, null, null, null, null, false);
        game.onDrag(on, event);
        app.idle(100);
        // The board's last child is taken as the copy just placed or moved; after a drop on the
        // trash it is just whatever child is last.
        return (ImageView) board.getChildAt(board.getChildCount() - 1);
    }

    /** Container coordinates of the centre of a {x,y,w,h} target, scaled from 700x400 to the word picture. */
    private float[] centre(int[] t) {
        ImageView word = app.view(R.id.textHarokatImage);
        int[] w = new int[2], c = new int[2];
        word.getLocationOnScreen(w);
        board.getLocationOnScreen(c);
        // Example: DAMMAH's centre is (486+31, 108+40) = (517, 148) in picture space. On a 350x200
        // picture this becomes (258.5, 74), plus the picture's offset inside the board.
        return new float[]{w[0] - c[0] + (t[0] + t[2] / 2f) * word.getWidth() / 700f,
                w[1] - c[1] + (t[1] + t[3] / 2f) * word.getHeight() / 400f};
    }

    /**
     * Resource id the image's current drawable was created from, read through Robolectric's
     * shadow.
     */
    private int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
