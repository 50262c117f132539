/*
 * Runs the main screen the way a user would. Opening a category shows its cards, choosing a card
 * updates the large picture and both word buttons, and the buttons play the Arabic and English
 * sounds. It also checks that the cow is animating and moos when tapped, and that the other-apps
 * button fires a view intent for the store URL. Each test starts from a fresh app on the main
 * screen.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbevik.android.mks.mufradat.AppDriver;
import com.pelbevik.android.mks.mufradat.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen and the vocabulary cards, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private AppDriver app;

    @Before
    public void start() {
        app = new AppDriver();
    }

    @Test
    public void categoryOpensItsCardsAndBackReturns() {
        RecyclerView categories = app.view(R.id.recycler_main);
        // Row 1 is the animals category; its thumbnail opens the content screen for
        // "animals.json".
        app.click(categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail));

        assertTrue(app.screen() instanceof ContentFragment);
        assertEquals("animals.json", app.screen().requireArguments().getString(ContentFragment.CONTENT_FILE_NAME));
        RecyclerView cards = app.view(R.id.recycler_content);
        assertEquals(5, cards.getAdapter().getItemCount());
        assertEquals("Cat", ((TextView) app.view(R.id.button_english)).getText().toString());
        // With five cards, the first, Cat, is shown before any card is chosen.
        assertEquals(R.drawable.cat_med, shadowOf(((ImageView) app.view(R.id.image_content)).getDrawable()).getCreatedFromResId());

        app.click(R.id.backButton);
        assertTrue(app.screen() instanceof MainFragment);
    }

    @Test
    public void choosingACardShowsItAndItsButtonsPlayBothWords() {
        RecyclerView categories = app.view(R.id.recycler_main);
        // Row 0 is fruits, and card 1 there is the banana.
        app.click(categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail));
        RecyclerView cards = app.view(R.id.recycler_content);
        app.click(cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_content));

        assertEquals(R.drawable.banana_med, shadowOf(((ImageView) app.view(R.id.image_content)).getDrawable()).getCreatedFromResId());
        assertEquals("Banana", ((TextView) app.view(R.id.button_english)).getText().toString());
        assertEquals("مَوْزٌ", ((TextView) app.view(R.id.button_arabic)).getText().toString());
        app.click(R.id.button_arabic);
        app.click(R.id.button_english);
        // Sounds are recorded in click order: the Arabic button plays "banana" and the English
        // button plays "banana_en".
        assertEquals(Arrays.asList("banana", "banana_en"), app.sounds);
    }

    @Test
    public void cowAnimatesAndMoos() {
        ImageView cow = app.view(R.id.image_cow);
        // The cow's frame animation is already running before any click.
        assertTrue(((AnimationDrawable) cow.getBackground()).isRunning());
        app.click(cow);
        assertEquals(Arrays.asList("cow_sound"), app.sounds);
    }

    @Test
    public void otherAppsOpensTheStorePage() {
        app.click(R.id.other_apps_btn);
        // Robolectric records the started intent instead of opening another app, so its action and
        // data can be inspected.
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(app.activity.getString(R.string.about_google_play_pelbevik_url), intent.getDataString());
    }
}
