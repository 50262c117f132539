/*
 * Drives the colouring screen through AppDriver and checks what the drawing board actually
 * renders. start opens the game from the main screen; each test then strokes the board and reads
 * pixels from a bitmap the board draws itself into. The tests cover switching sketches, picking
 * paint, the eraser and magic pen locking each other and the palette, clearing the board, and the
 * nine brush sizes.
 */
package com.pelbevik.android.mks.mufradat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbevik.android.mks.mufradat.AppDriver;
import com.pelbevik.android.mks.mufradat.R;
import com.pelbevik.android.mks.mufradat.view.DrawingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The colouring game: sketches, palette, brush sizes, eraser and magic pen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingGameTest {
    private AppDriver app;
    private DrawingView board;

    @Before
    public void start() {
        app = new AppDriver();
        // Opens the colouring game from the main screen; the board is looked up after the click,
        // once that screen exists.
        app.click(R.id.drawing_game_btn);
        board = app.view(R.id.drawingView);
    }

    @Test
    public void chosenSketchIsColouredWithTheChosenPaint() throws Exception {
        RecyclerView list = app.view(R.id.recycler_draw);
        // Ten sketches are listed, and the first (apple) is loaded on the board and highlighted at
        // start.
        assertEquals(10, list.getAdapter().getItemCount());
        assertShows(app.view(R.id.drawingImage), R.drawable.apple_sketch);
        assertShows(item(0), R.drawable.apple_sketch);
        assertShows(item(1), R.drawable.banana_sketch);
        assertEquals(R.drawable.kertas_putih_select, shadowOf(item(0).getBackground()).getCreatedFromResId());
        // Paints on apple first, so the empty pixel after switching shows that choosing another
        // sketch clears the board.
        stroke();

        app.click((View) item(1).getParent());
        assertShows(app.view(R.id.drawingImage), R.drawable.banana_sketch);
        assertEquals(R.drawable.kertas_putih, shadowOf(item(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.kertas_putih_select, shadowOf(item(1).getBackground()).getCreatedFromResId());
        assertEquals(0, pixel(0));

        // Pink is the third child of the second palette row; picking it gives it the pressed
        // drawable and clears the first row's first mark.
        ImageView pink = paint(R.id.paint_colors1, 2);
        app.click(pink);
        assertEquals(R.drawable.paint_pressed, shadowOf(pink.getDrawable()).getCreatedFromResId());
        assertNull(paint(R.id.paint_colors, 0).getDrawable());
        stroke();
        // The default stroke covers the centre pixel, so it takes the chosen colour exactly.
        assertEquals(Color.parseColor("#E91E63"), pixel(0));

        app.click(R.id.backButton);
        assertTrue(app.screen() instanceof MainFragment);
    }

    @Test
    public void eraserRubsOutAndLocksMagicPenAndPaletteWhileOn() {
        // The fifth paint of the first row is blue.
        app.click(paint(R.id.paint_colors, 4));
        stroke();
        int blue = Color.parseColor("#2196F3");
        assertEquals(blue, pixel(0));

        app.click(R.id.eraserBtn);
        assertTrue(app.view(R.id.eraserBtn).isSelected());
        assertFalse(app.view(R.id.magicBtn).isEnabled());
        assertPalette(false);
        stroke();
        assertEquals(0, pixel(0));

        app.click(R.id.eraserBtn);
        assertTrue(app.view(R.id.magicBtn).isEnabled());
        assertPalette(true);
        stroke();
        assertEquals(blue, pixel(0));
        // The board eraser button wipes the whole board, so the blue stroke is gone.
        app.click(R.id.board_eraser);
        assertEquals(0, pixel(0));
    }

    @Test
    public void magicPenRevealsTheChosenColourPictureAndLocksEraserAndPalette() {
        Bitmap med = BitmapFactory.decodeResource(app.activity.getResources(), R.drawable.banana_med);
        RecyclerView list = app.view(R.id.recycler_draw);
        // Chooses banana so the magic pen reveals banana_med.
        app.click(list.findViewHolderForAdapterPosition(1).itemView);

        app.click(R.id.magicBtn);
        assertTrue(app.view(R.id.magicBtn).isSelected());
        assertFalse(app.view(R.id.eraserBtn).isEnabled());
        assertPalette(false);
        stroke();
        // The expected colour is banana_med's centre pixel, the same one the stroke covers on the
        // board.
        assertEquals(med.getPixel(med.getWidth() / 2, med.getHeight() / 2), pixel(0));

        app.click(R.id.magicBtn);
        // Turning the magic pen off also clears what it revealed.
        assertEquals(0, pixel(0));
        assertTrue(app.view(R.id.eraserBtn).isEnabled());
        assertPalette(true);
        stroke();
        // Afterwards strokes come out red, the colour the brush-size test gets with no paint
        // picked.
        assertEquals(Color.RED, pixel(0));
    }

    @Test
    public void crayonOffersTheNineBrushSizes() {
        int[] buttons = {R.id.xxsmall_brush, R.id.xsmall_brush, R.id.small_brush, R.id.medium_brush,
                R.id.xmedium_brush, R.id.xxmedium_brush, R.id.large_brush, R.id.xlarge_brush, R.id.xxlarge_brush};
        int[] sizes = {R.integer.xxsmall_size, R.integer.xsmall_size, R.integer.small_size, R.integer.medium_size,
                R.integer.xmedium_size, R.integer.xxmedium_size, R.integer.large_size, R.integer.xlarge_size,
                R.integer.xxlarge_size};
        stroke();
        // The default stroke does not reach 15 dp below its line; after the loop the last size
        // picked, xxlarge, does.
        assertEquals(0, pixel(15));
        for (int i = 0; i < buttons.length; i++) {
            app.click(R.id.crayonBtn);
            Dialog dialog = ShadowDialog.getLatestDialog();
            app.click(dialog.findViewById(buttons[i]));
            assertFalse(dialog.isShowing());
            // The brush size must equal the integer resource exactly (delta 0), and picking a size
            // closes the dialog.
            assertEquals(app.activity.getResources().getInteger(sizes[i]), board.getLastBrushSize(), 0f);
        }
        stroke();
        assertEquals(Color.RED, pixel(15));
    }

    /**
     * Reads the sketch image inside the list row at that position; the row must be laid out, or
     * the view holder is null.
     */
    private ImageView item(int position) {
        RecyclerView list = app.view(R.id.recycler_draw);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_drawing);
    }

    /**
     * Palette swatches are the direct children of each row, in order.
     */
    private ImageView paint(int row, int index) {
        return (ImageView) ((ViewGroup) app.view(row)).getChildAt(index);
    }

    private void assertPalette(boolean enabled) {
        for (int row : new int[] {R.id.paint_colors, R.id.paint_colors1}) {
            ViewGroup colours = app.view(row);
            for (int i = 0; i < colours.getChildCount(); i++) {
                assertEquals(enabled, colours.getChildAt(i).isEnabled());
            }
        }
    }

    /** A horizontal stroke through the board's centre. */
    private void stroke() {
        // The stroke runs 40 px, from 20 px left to 20 px right of centre, as one down, move and
        // up, followed by one frame.
        float x = board.getWidth() / 2f, y = board.getHeight() / 2f;
        app.touch(board, MotionEvent.ACTION_DOWN, x - 20, y);
        app.touch(board, MotionEvent.ACTION_MOVE, x + 20, y);
        app.touch(board, MotionEvent.ACTION_UP, x + 20, y);
        app.idle(20);
    }

    /** The board's pixel at its centre, dp below it. */
    private int pixel(int dp) {
        // The board draws itself into an ARGB bitmap, so the check sees the rendered result. For
        // example, with density 2 and dp 15 the pixel read is 30 px below centre.
        Bitmap shot = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(shot));
        return shot.getPixel(board.getWidth() / 2,
                board.getHeight() / 2 + Math.round(dp * board.getResources().getDisplayMetrics().density));
    }

    /** Waits for Glide, then compares the outline colours of the shown picture and the sketch. */
    private void assertShows(ImageView view, int sketch) throws InterruptedException {
        // Polls up to 100 times, each with a 50 ms sleep and 50 ms of looper time, since the image
        // may still be loading when the check starts.
        int want = ink(BitmapFactory.decodeResource(app.activity.getResources(), sketch));
        for (int i = 0; i < 100 && ink(view) != want; i++) {
            Thread.sleep(50);
            app.idle(50);
        }
        assertEquals(want, ink(view));
    }

    private static int ink(ImageView view) {
        // A drawable that is not a bitmap yields 0, so the loop keeps waiting.
        return view.getDrawable() instanceof BitmapDrawable
                ? ink(((BitmapDrawable) view.getDrawable()).getBitmap()) : 0;
    }

    /**
     * Scans the middle column from the top and returns the first fully opaque, non-white pixel,
     * e.g. a sketch's outline; 0 means none was found, so two pictures without such a pixel
     * compare equal.
     */
    private static int ink(Bitmap picture) {
        for (int y = 0; y < picture.getHeight(); y++) {
            int colour = picture.getPixel(picture.getWidth() / 2, y);
            if (Color.alpha(colour) == 255 && colour != Color.WHITE) {
                return colour;
            }
        }
        return 0;
    }
}
