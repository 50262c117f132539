/*
 * Strokes a Path supplied by the caller in red, with round joins and caps, at a width of 15 px
 * times multiplier. The caller builds the path, and getPath returns the same object. setPath and
 * setMultiplier do not redraw, so callers must invalidate. clear swaps in an empty path and
 * redraws.
 */
package com.pelbevik.android.mks.mufradat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WritingUserPath extends View {

	private Paint paint = new Paint();
	private Path path = new Path();

	public float multiplier = 1.0f;

	public WritingUserPath(Context context) {

		super(context);
		init();

	}

	public WritingUserPath(Context context, AttributeSet attrs) {

		super(context, attrs);
		init();

	}

	public WritingUserPath(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		init();

	}

	private void init() {

		paint.setAntiAlias(true);
		// This runs in the constructor while multiplier is still 1.0, so the width starts at 15
		// px. setMultiplier(2) later makes it 30 px.
		paint.setStrokeWidth(15f * multiplier);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

	}

	@Override
	protected void onDraw(Canvas canvas) {

		canvas.drawPath(path, paint);

	}

	public void setMultiplier(float multiplier) {

		this.multiplier = multiplier;
		paint.setStrokeWidth(15f * multiplier);

	}

	public void clear() {

		path = new Path();
		invalidate();

	}

	public void setPath(Path path) {

		this.path = path;

	}

	public Path getPath() {

		return path;

	}

}
