/*
 * Draws dashed green lines for a drag-to-match screen. While dragging, a pending line runs from
 * the point given to beginWithNewPoint to the latest point given to moveToPoint. addLines records
 * that line together with the two views it joins, and onDraw paints the pending line and every
 * recorded line.
 */
package com.pelbevik.android.mks.mufradat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.pelbevik.android.mks.mufradat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MatchDrawView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Point startPoint;
	private Point endPoint;
	/**
	 * Each entry holds the keys textButton, imageButton, startPoint and endPoint. The list is
	 * public so callers can read or remove matches.
	 */
	public ArrayList<Map<String, Object>> lines;

	public MatchDrawView(final Context context) {
		this(context, null);
	}

	public MatchDrawView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.GREEN);
		mPaint.setStrokeWidth(context.getResources().getInteger(R.integer.line_size));
		// The dash on and off lengths come from integer resources, as does the stroke width above.
		mPaint.setPathEffect(new DashPathEffect(new float[] {
				context.getResources().getInteger(R.integer.line_width), context.getResources().getInteger(R.integer.line_height) }, 0));
		lines = new ArrayList<Map<String, Object>>();
	}

	public void beginWithNewPoint(final Point startPoint) {
		this.startPoint = startPoint;
		invalidate();
	}

	public void moveToPoint(final Point endPoint) {
		this.endPoint = endPoint;
		invalidate();
	}

	/**
	 * This clears only the pending line. Recorded lines stay until resetLine.
	 */
	public void cancelSelection() {
		startPoint = null;
		endPoint = null;
		invalidate();
	}

	public void resetLine() {
		lines.clear();
		invalidate();
	}

	public void addLines(View textButton, View imageButton) {
		Map<String, Object> newLine = new HashMap<String, Object>();
		newLine.put("textButton", textButton);
		newLine.put("imageButton", imageButton);
		// These are the same Point objects held as the pending line, not copies. addLines neither
		// invalidates nor clears the pending points.
		newLine.put("startPoint", startPoint);
		newLine.put("endPoint", endPoint);
		lines.add(newLine);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// The pending line is drawn only once both ends are set, so a begin without a move shows
		// nothing.
		if (startPoint != null && endPoint != null) {
			canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, mPaint);
		}
		for (int i = 0; i < lines.size(); i++) {
			Map<String, Object> line = lines.get(i);
			Point start = (Point) line.get("startPoint");
			Point end = (Point) line.get("endPoint");
			// A line recorded before both points were set is skipped instead of drawn.
			if(start!=null && end!=null){
				canvas.drawLine(start.x, start.y, end.x, end.y, mPaint);
			}
		}
	}

}
