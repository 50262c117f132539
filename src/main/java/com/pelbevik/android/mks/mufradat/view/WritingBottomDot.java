/*
 * Draws the dot bitmap at every point of every stroke in titikPlot. Index 0 of each point is x and
 * index 1 is y. Each bitmap is placed 10 px up and left of its point. setTitikPlot does not
 * redraw, so callers invalidate or call clear afterwards. clear only triggers a redraw and leaves
 * the list untouched.
 */
package com.pelbevik.android.mks.mufradat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelbevik.android.mks.mufradat.R;

import java.util.ArrayList;
import java.util.List;

public class WritingBottomDot extends View {

	private List<int[][]> titikPlot = new ArrayList<int[][]>();
	private Paint paint = new Paint();
	Bitmap dot = BitmapFactory.decodeResource(getResources(), R.drawable.dot_button);

	public WritingBottomDot(Context context) {

		super(context);
		init();

	}

	public WritingBottomDot(Context context, AttributeSet attrs) {

		super(context, attrs);
		init();

	}

	public WritingBottomDot(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		init();

	}

	private void init() {

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

	}

	@Override
	public void onDraw(Canvas canvas) {

		drawDots(canvas);

	}

	public void clear() {

		invalidate();

	}

	private void drawDots(Canvas canvas) {

		for (int i = 0; i < titikPlot.size(); i++) {
			for (int j = 0; j < titikPlot.get(i).length; j++) {
				canvas.drawBitmap(dot, titikPlot.get(i)[j][0] - 10, titikPlot.get(i)[j][1] - 10, paint);
			}
		}

	}

	public void setTitikPlot(List<int[][]> titikPlot) {

		this.titikPlot = titikPlot;

	}

}
