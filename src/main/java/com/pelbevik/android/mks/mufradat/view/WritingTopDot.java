/*
 * Tracks which titikPlot points the user has touched, using index 2 of each point as a flag (0 for
 * untouched, 1 for touched). The arrays from setTitikPlot are changed in place, so any other
 * holder of the same list sees the flags. setPoint marks points and plays a sound, onDraw shows
 * the touched bitmap on marked points, and cekFinished reports whether every point is marked. The
 * sound player is static and shared by all instances.
 */
package com.pelbevik.android.mks.mufradat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.pelbevik.android.mks.mufradat.R;

import java.util.ArrayList;
import java.util.List;

public class WritingTopDot extends View {

	private List<int[][]> titikPlot = new ArrayList<int[][]>();

	Paint paint = new Paint();
	Bitmap dotTouched = BitmapFactory.decodeResource(getResources(), R.drawable.dot_button_touched);
	static MediaPlayer playSound;

	public WritingTopDot(Context context) {

		super(context);
		init();

	}

	public WritingTopDot(Context context, AttributeSet attrs) {

		super(context, attrs);
		init();

	}

	public WritingTopDot(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		init();

	}

	public void init() {

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

	}

	@Override
	public void onDraw(Canvas canvas) {

		drawDot(canvas);

	}

	public void clear() {

		for (int i = 0; i < titikPlot.size(); i++) {
			for (int j = 0; j < titikPlot.get(i).length; j++) {
				// Resetting the flags also changes the caller's arrays, since they are shared.
				titikPlot.get(i)[j][2] = 0;
			}
		}
		invalidate();

	}

	private void drawDot(Canvas canvas) {

		for (int i = 0; i < titikPlot.size(); i++) {
			for (int j = 0; j < titikPlot.get(i).length; j++) {
				if (titikPlot.get(i)[j][2] == 1) {
					canvas.drawBitmap(dotTouched, titikPlot.get(i)[j][0] - 10, titikPlot.get(i)[j][1] - 10, paint);
				}
			}
		}

	}

	public void setTitikPlot(List<int[][]> titikPlot) {

		this.titikPlot = titikPlot;

	}

	public void setPoint(float x, float y) {

		Rect r = new Rect();
		// The hit area is a 30x30 square around the touch. For a touch at (100,100) it covers x
		// and y from 85 to 114, because Rect.contains excludes the right and bottom edges.
		r.set((int) x - 15, (int) y - 15, (int) x + 15, (int) y + 15);
		for (int i = 0; i < titikPlot.size(); i++) {
			for (int j = 0; j < titikPlot.get(i).length; j++) {
				if (r.contains(titikPlot.get(i)[j][0], titikPlot.get(i)[j][1])) {
					if (titikPlot.get(i)[j][2] == 0) {
						playSoundTouched();
						titikPlot.get(i)[j][2] = 1;
					}
					// The method returns at the first point in range, even one already touched. So
					// one call marks at most one point, and the sound plays only when that point
					// changes from 0 to 1.
					return;
				}
			}
		}

	}

	public boolean cekFinished() {

		// An empty list counts as finished.
		for (int i = 0; i < titikPlot.size(); i++) {
			for (int j = 0; j < titikPlot.get(i).length; j++) {
				if (titikPlot.get(i)[j][2] == 0) {
					return false;
				}
			}
		}
		return true;

	}

	public void playSoundTouched() {

		// Stopping first means a new touch sound cuts off the previous one instead of overlapping
		// it.
		stopSound();
		playSound = MediaPlayer.create(getContext(), R.raw.guide_button_touched);
		playSound.start();
		playSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				playSound.release();
			}
		});

	}

	public static void stopSound() {

		// Any exception is only logged, including the case where no player has been created yet.
		try {
			if (playSound.isPlaying()) {
				playSound.stop();
				playSound.release();
			}
		} catch (Exception ex) {
			Log.d("Media", "Stop voice");
		}

	}

}
