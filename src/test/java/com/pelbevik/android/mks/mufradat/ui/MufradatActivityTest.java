package com.pelbevik.android.mks.mufradat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbevik.android.mks.mufradat.AppDriver;
import com.pelbevik.android.mks.mufradat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: MufradatActivity shows the splash, then the main screen with every category. */
@RunWith(RobolectricTestRunner.class)
public class MufradatActivityTest {

    @Test
    public void splashLeadsToTheMainScreenWithTheCategories() {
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
}
