/*
 * Draws a guide: a drawable resource picked by name and scaled to 700x400 times multiplier, then a
 * dashed green polyline through each stroke in titikPlot. Each segment of that polyline carries a
 * filled arrowhead near its end point, showing the direction of travel. Callers set strBitmap and
 * multiplier before the view draws. getNilaiGuide measures the same point lists to give a total
 * guide length.
 */
package com.pelbevik.android.mks.mufradat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WritingGuide extends View {

	private List<int[][]> titikPlot = new ArrayList<int[][]>();

	private Path pathDash = new Path();
	private Path pathTriangle = new Path();

	private Paint paintBmp = new Paint();
	private Paint paintDash = new Paint();
	private Paint paintTriangle = new Paint();

	public String strBitmap = "";
	public float multiplier = 1.0f;

	public WritingGuide(Context context) {

		super(context);
		init();

	}

	public WritingGuide(Context context, AttributeSet attrs) {

		super(context, attrs);
		init();

	}

	public WritingGuide(Context context, AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		init();

	}

	public void init() {

		paintBmp.setAntiAlias(true);
		paintBmp.setFilterBitmap(true);
		paintBmp.setDither(true);

		paintDash.setAntiAlias(true);
		paintDash.setStrokeWidth(2f);
		paintDash.setColor(Color.GREEN);
		paintDash.setStyle(Paint.Style.STROKE);
		paintDash.setPathEffect(new DashPathEffect(new float[] { 5, 10 }, 0));

		paintTriangle.setAntiAlias(true);
		paintTriangle.setStrokeWidth(1f);
		paintTriangle.setStyle(Paint.Style.FILL);
		paintTriangle.setColor(Color.GREEN);

	}

	@Override
	public void onDraw(Canvas canvas) {
        // The resource is looked up, decoded and scaled again on every draw.
        canvas.drawBitmap(loadBitmap(strBitmap), 0, 0, paintBmp);
        drawGuide(canvas);
	}

	public void clear() {
        // New Path objects drop the lines of the last guide; drawGuide builds them afresh.
        pathDash = new Path();
        pathTriangle = new Path();
        invalidate();
	}

    public void setMultiplier(float multiplier) {
        this.multiplier = multiplier;
	}

    public void setStringBitmap(String strBitmap) {
        this.strBitmap = strBitmap;
	}

	public Bitmap loadBitmap(String strBitmap) {

		Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), getResources()
				.getIdentifier(strBitmap, "drawable", getContext().getPackageName()));
        // For example, a multiplier of 1.5 gives a 1050x600 bitmap drawn at the top-left corner.
        return Bitmap.createScaledBitmap(bitmap, (int) (700 * multiplier), (int) (400 * multiplier), true);

	}

	public void drawGuide(Canvas canvas) {

		// Each draw starts from empty paths, so a redraw does not pile segments on the last ones.
		pathDash.reset();
		pathTriangle.reset();
		for (int i = 0; i < titikPlot.size(); i++) {
			// Strokes with a single point get no line or arrowhead.
			if (titikPlot.get(i).length > 1) {
				pathDash.moveTo(titikPlot.get(i)[0][0], titikPlot.get(i)[0][1]);
				// Segment j runs from point j to point j+1, and its arrowhead sits at point j+1.
				for (int j = 0; j < titikPlot.get(i).length - 1; j++) {
					pathDash.lineTo(titikPlot.get(i)[j + 1][0], titikPlot.get(i)[j + 1][1]);
					drawTriangles(canvas, titikPlot.get(i)[j + 1][0], titikPlot.get(i)[j + 1][1],
							titikPlot.get(i)[j][0], titikPlot.get(i)[j][1]);
				}
			}
		}
		canvas.drawPath(pathDash, paintDash);
	}

	public void drawTriangles(Canvas canvas, float x2, float y2, float x1, float y1) {

		float tipInset = 7.5f;
		float wingLength = 10;

		// The tip is moved 7.5 px back from the end point along the segment. The wings are 10 px
		// long at plus and minus 30 degrees from the reverse direction. For a segment (0,0) to
		// (100,0): length 100, angle 0, tip (92.5, 0), wings at about (83.8, 5) and (83.8, -5).
		float length = (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
		double angle = Math.atan2((y2 - y1), (x2 - x1));

		float x3 = x2 - (x2 - x1) * tipInset / length;
		float y3 = y2 - (y2 - y1) * tipInset / length;

        pathTriangle.moveTo(x3, y3);
        pathTriangle.lineTo((float)(x3 - (wingLength * Math.cos(angle - Math.PI / 6))),
                (float)(y3 - (wingLength * Math.sin(angle - Math.PI / 6))));
        pathTriangle.lineTo((float)(x3 - (wingLength * Math.cos(angle + Math.PI / 6))),
                (float)(y3 - (wingLength * Math.sin(angle + Math.PI / 6))));
        pathTriangle.lineTo(x3, y3);
        canvas.drawPath(pathTriangle, paintTriangle);
	}

	public void setTitikPlot(List<int[][]> titikPlot) {

		this.titikPlot = titikPlot;

	}

	/**
	 * Adds up the straight-line length of every segment, counting each single-point stroke as 1.
	 * For example, a stroke (0,0) to (3,4) plus one single-dot stroke gives 5 + 1 = 6.
	 */
	public float getNilaiGuide() {

		float nilai = 0;

		for (int i = 0; i < titikPlot.size(); i++) {
			if (titikPlot.get(i).length == 1) {
				nilai++;
			} else {
				for (int j = 1; j < titikPlot.get(i).length; j++) {
					nilai += Math.sqrt(Math.pow(titikPlot.get(i)[j][0] - titikPlot.get(i)[j - 1][0], 2)
							+ Math.pow(titikPlot.get(i)[j][1] - titikPlot.get(i)[j - 1][1], 2));
				}
			}
		}

		return nilai;

	}

}
