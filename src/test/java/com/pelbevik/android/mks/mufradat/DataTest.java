/*
 * Checks the bundled data end to end under Robolectric: it loads the categories through
 * MainRepository and each category's items through ContentRepository and ContentGame, then checks
 * that every name they yield resolves to a drawable or raw resource. It ends by checking that
 * HarokatRepository's array has five entries per category.
 */
package com.pelbevik.android.mks.mufradat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;

import com.pelbevik.android.mks.mufradat.model.Category;
import com.pelbevik.android.mks.mufradat.model.Content;
import com.pelbevik.android.mks.mufradat.model.ContentGame;
import com.pelbevik.android.mks.mufradat.viewmodel.repository.ContentRepository;
import com.pelbevik.android.mks.mufradat.viewmodel.repository.HarokatRepository;
import com.pelbevik.android.mks.mufradat.viewmodel.repository.MainRepository;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Every category and item is read by the repositories, and every name they look up resolves. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void everyCategoryAndItemIsReadAndResolves() {
        Application app = RuntimeEnvironment.getApplication();
        Resources res = app.getResources();
        String pkg = app.getPackageName();

        List<Category> categories = value(new MainRepository(app).getCategoryLiveData());
        String[] assets = res.getStringArray(R.array.item_category);
        // The JSON categories must match R.array.item_category one for one in count.
        assertEquals(assets.length, categories.size());
        for (Category category : categories) {
            assertNotEquals(0, res.getIdentifier(category.getImage(), "drawable", pkg));
            List<Content> items = value(new ContentRepository(app).getContentLiveData(category.getFileName()));
            // Every category must have exactly five items, counted both through ContentRepository
            // and through ContentGame.
            assertEquals(5, items.size());
            assertEquals(5, new ContentGame(app, category.getFileName()).getLength());
            for (Content item : items) {
                String name = item.getNamaFile();
                // An item named "apple" needs drawables apple, apple_med, apple_sketch and
                // apple_text; the drawable name is the assertion message, so a failure shows which
                // one is missing.
                for (String drawable : new String[]{name, name + "_med", name + "_sketch", name + "_text"}) {
                    assertNotEquals(drawable, 0, res.getIdentifier(drawable, "drawable", pkg));
                }
                // Each item also needs a raw sound under its own name and one with the "_en"
                // suffix.
                assertNotEquals(0, res.getIdentifier(name, "raw", pkg));
                assertNotEquals(0, res.getIdentifier(name + "_en", "raw", pkg));
                assertNotEquals(0, item.getTashkil().size());
            }
        }
        HarokatRepository harokat = new HarokatRepository(app);
        // Lets work queued on the main looper run so the LiveData has a value before it is read.
        ShadowLooper.idleMainLooper();
        // With, say, 3 categories the harakat array must have 15 entries.
        assertEquals(5 * assets.length, harokat.getJsonArrayLiveData().getValue().length());
    }

    /**
     * Idles the main looper before reading, since values may be posted there rather than set at
     * once.
     */
    private static <T> T value(LiveData<T> data) {
        ShadowLooper.idleMainLooper();
        return data.getValue();
    }
}
