/*
 * Covers the parent timer that sits behind a multiplication question. Clicking the timer image
 * opens the question, and a right answer swaps it for the timer dialog. Starting the timer stores
 * the countdown flag in Prefs, and the timer's end shows FinishDialogFragment and clears that
 * flag. The finish dialog asks the question again before it closes. The helpers answer by reading
 * the two factors from the question text and tapping the product, or the product plus one, on the
 * keypad.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelbevik.android.mks.mufradat.AppDriver;
import com.pelbevik.android.mks.mufradat.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The parent timer behind the multiplication question. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private static final int[] KEYS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3,
            R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
    private AppDriver app;
    private FragmentManager dialogs;

    @Before
    public void start() {
        app = new AppDriver();
        // Dialogs are looked up in the main screen's parent fragment manager; the recreate test
        // fetches it again for the new screen.
        dialogs = app.screen().getParentFragmentManager();
    }

    @Test
    public void rightAnswerStartsATimerWhoseEndShowsTheFinishDialog() {
        Dialog timer = openTimerDialog();
        // With no timer running the buttons read Start and Cancel, and the minutes start at 1.
        assertEquals("Start", text(timer, R.id.positive));
        assertEquals("Cancel", text(timer, R.id.negative));
        assertEquals("1", text(timer, R.id.textTimer));
        click(timer, R.id.increase);
        assertEquals("2", text(timer, R.id.textTimer));
        click(timer, R.id.positive);
        assertFalse(timer.isShowing());
        assertTrue(Prefs.getBoolean(MainFragment.PREFS_COUNTDOWN_TIMER, false));

        // Two minutes is 120 s, so nothing shows at 119 s and the finish dialog is up by 121 s,
        // with the flag cleared.
        app.idle(119_000);
        assertNull(dialogs.findFragmentByTag("FinishDialogFragment"));
        app.idle(2_000);
        DialogFragment finish = (DialogFragment) dialogs.findFragmentByTag("FinishDialogFragment");
        assertTrue(finish.getDialog().isShowing());
        assertFalse(Prefs.getBoolean(MainFragment.PREFS_COUNTDOWN_TIMER, false));

        app.click(finish.requireView().findViewById(R.id.finishButton));
        // The finish button asks the question again, and a right answer closes the finish dialog.
        answer(question(), true);
        assertNull(dialogs.findFragmentByTag("FinishDialogFragment"));
    }

    @Test
    public void emptyAndWrongAnswersOpenNothingAndCloseDismisses() {
        app.click(R.id.imageTimer);
        View question = question();
        TextView answer = question.findViewById(R.id.answer);
        View submit = question.findViewById(R.id.submit);
        // Submit stays disabled while the answer is empty, and clear empties it and disables
        // submit again.
        assertFalse(submit.isEnabled());
        app.click(question.findViewById(R.id.button7));
        assertTrue(submit.isEnabled());
        app.click(question.findViewById(R.id.clear));
        assertEquals("", answer.getText().toString());
        assertFalse(submit.isEnabled());

        answer(question, false);
        assertEquals("", answer.getText().toString());
        // A wrong answer clears the field, starts an animation on it and keeps the question open,
        // and no AlertDialog follows.
        assertNotNull(answer.getAnimation());
        assertNotNull(dialogs.findFragmentByTag(MultiplicationDialogFragment.TAG));
        app.idle(400);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        app.click(question.findViewById(R.id.close));
        assertNull(dialogs.findFragmentByTag(MultiplicationDialogFragment.TAG));
    }

    @Test
    public void runningTimerIsUpdatedOrStoppedAndMinutesStepAndComeBack() {
        Dialog timer = openTimerDialog();
        click(timer, R.id.decrease);
        // Decreasing from 1 stays at 1; the later steps go 1 to 2 to 3 and back to 2.
        assertEquals("1", text(timer, R.id.textTimer));
        click(timer, R.id.increase);
        click(timer, R.id.increase);
        click(timer, R.id.decrease);
        assertEquals("2", text(timer, R.id.textTimer));
        click(timer, R.id.positive);

        timer = openTimerDialog();
        // While a timer runs the dialog reads Update and Stop and shows the running minutes.
        assertEquals("Update", text(timer, R.id.positive));
        assertEquals("Stop", text(timer, R.id.negative));
        assertEquals("2", text(timer, R.id.textTimer));
        click(timer, R.id.increase);
        click(timer, R.id.positive);
        app.idle(121_000);
        // After updating to 3 minutes, the original 2-minute end passes 121 s later with no finish
        // dialog.
        assertNull(dialogs.findFragmentByTag("FinishDialogFragment"));

        timer = openTimerDialog();
        assertEquals("3", text(timer, R.id.textTimer));
        click(timer, R.id.negative);
        // Stop clears the flag, and no finish dialog appears even 200 s later.
        assertFalse(Prefs.getBoolean(MainFragment.PREFS_COUNTDOWN_TIMER, false));
        app.idle(200_000);
        assertNull(dialogs.findFragmentByTag("FinishDialogFragment"));
    }

    @Test
    public void aTimerOrItsFinishOutlivingTheirScreenCrashesNothing() {
        click(openTimerDialog(), R.id.positive);
        app.recreate();
        // The timer started before the activity is recreated runs out without a crash, and the
        // flag ends up cleared.
        app.idle(61_000);
        assertFalse(Prefs.getBoolean(MainFragment.PREFS_COUNTDOWN_TIMER, false));
        dialogs = app.screen().getParentFragmentManager();

        // as a process the system ended while its timer ran leaves it
        Prefs.putBoolean(MainFragment.PREFS_COUNTDOWN_TIMER, true);
        // With only the flag set, the dialog offers Stop, and pressing it clears the flag.
        click(openTimerDialog(), R.id.negative);
        assertFalse(Prefs.getBoolean(MainFragment.PREFS_COUNTDOWN_TIMER, false));

        click(openTimerDialog(), R.id.positive);
        app.idle(59_900);
        // The wait polls in 50 ms steps from 59.9 s up to 60.9 s until the one-minute finish
        // dialog exists.
        for (int i = 0; i < 20 && dialogs.findFragmentByTag("FinishDialogFragment") == null; i++) {
            app.idle(50);
        }
        DialogFragment finish = (DialogFragment) dialogs.findFragmentByTag("FinishDialogFragment");
        app.tap(finish.requireView().findViewById(R.id.finishButton));
        answer(question(), true);
        assertNull(dialogs.findFragmentByTag("FinishDialogFragment"));
        // The last second lets any callbacks still pending run out after the dialogs are gone.
        app.idle(1_000);
    }

    private Dialog openTimerDialog() {
        app.click(R.id.imageTimer);
        answer(question(), true);
        // A right answer closes the question, and 400 ms later the newest dialog is the timer
        // dialog.
        assertNull(dialogs.findFragmentByTag(MultiplicationDialogFragment.TAG));
        app.idle(400);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private View question() {
        return ((DialogFragment) dialogs.findFragmentByTag(MultiplicationDialogFragment.TAG)).requireView();
    }

    /** Types the product (or one more) on the keypad with quick taps and submits it. */
    private void answer(View question, boolean right) {
        int product = product(question);
        for (char digit : String.valueOf(right ? product : product + 1).toCharArray()) {
            // Digits index KEYS by their value: a product of 42 taps button4 then button2, and a
            // wrong answer types 43.
            app.tap(question.findViewById(KEYS[digit - '0']));
        }
        app.tap(question.findViewById(R.id.submit));
    }

    private static int product(View question) {
        // The first two digit runs separated by non-digits are the factors, so "6 x 7" gives 42.
        Matcher factors = Pattern.compile("(\\d+)\\D+(\\d+)")
                .matcher(((TextView) question.findViewById(R.id.question)).getText());
        assertTrue(factors.find());
        return Integer.parseInt(factors.group(1)) * Integer.parseInt(factors.group(2));
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void click(Dialog dialog, int id) {
        app.click(dialog.findViewById(id));
    }
}
