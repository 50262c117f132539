/*
 * A finger-painting view: each touch drag extends one Path, which is stroked into an offscreen
 * stroke bitmap. In magic pen mode, each move also redraws a colour image into a second bitmap and
 * then masks it with the stroke bitmap, so only the image under the strokes shows. onDraw shows
 * the masked bitmap in that mode and the stroke bitmap otherwise. Both bitmaps are created in
 * onSizeChanged, so touches, eraseClear and setMagicPen need a laid-out view, and
 * setColorImageBitmap must come before any magic pen stroke.
 */
package com.pelbevik.android.mks.mufradat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.pelbevik.android.mks.mufradat.R;

public class DrawingView extends View {
    private Path drawPath;
    private Paint drawPaint, canvasPaint, maskPaint;
    private int paintColor = Color.RED;
    private Canvas drawCanvas, maskedCanvas;
    private Bitmap canvasBitmap, maskedBitmap, colorImageBitmap;
    private float brushSize, lastBrushSize;
    public boolean magicPen = false;

    public DrawingView(Context context, AttributeSet attrs){
        super(context, attrs);
        setupDrawing();
    }

    private void setupDrawing() {
        //get drawing area setup for interaction
        brushSize = getResources().getDimension(R.dimen.xxsmall_brush);
        lastBrushSize = brushSize;

        drawPath = new Path();
        canvasPaint = new Paint();
        maskPaint = new Paint();

        // DST_IN keeps the destination pixels only where the drawn source is opaque. Applied with
        // the stroke bitmap as source, it cuts the colour image down to the painted area.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        //initial Paint object
        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawPaint.setColor(paintColor);
        drawPaint.setDither(true);
        drawPaint.setStrokeWidth(brushSize);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        //view given size
            super.onSizeChanged(w, h, oldw, oldh);
            // ARGB_8888 keeps unpainted pixels fully transparent, which is what lets the DST_IN
            // mask hide the image outside the strokes.
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(canvasBitmap);

            maskedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskedCanvas = new Canvas(maskedBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //draw view
        super.onDraw(canvas);
        if (magicPen) {
            canvas.drawBitmap(maskedBitmap, 0, 0, null);
        } else {
            canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float touchX = event.getX();
        float touchY = event.getY();

        //respond to down, move and up events
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down event only starts a new contour. Nothing is painted until the first move.
                drawPath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                // The whole path since the last down is stroked again on every move, not just the
                // newest segment.
                drawPath.lineTo(touchX, touchY);
                drawCanvas.drawPath(drawPath, drawPaint);
                if (magicPen) {

                    // The whole colour image is fitted, centred, into the masked canvas's clip
                    // bounds. For a bitmap canvas those bounds are the full bitmap. For example, a
                    // 700x400 image in a 1400x1000 view scales by min(2, 2.5) = 2 to 1400x800 and
                    // is offset 100 px down.
                    Rect srcRect = new Rect(0, 0, colorImageBitmap.getWidth(), colorImageBitmap.getHeight());

                    Rect dstRect = maskedCanvas.getClipBounds();

                    Matrix m = new Matrix();
                    m.setRectToRect(new RectF(srcRect), new RectF(dstRect), Matrix.ScaleToFit.CENTER);

                    // The image is redrawn in full first, and only then cut by the stroke mask.
                    // Reversing the two calls would leave the whole image visible.
                    maskedCanvas.drawBitmap(colorImageBitmap, m, null);
                    maskedCanvas.drawBitmap(canvasBitmap, 0, 0, maskPaint);
                } else {
                    drawCanvas.drawPath(drawPath, drawPaint);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Resetting on up keeps the next stroke from being joined by a line to the end of
                // this one.
                drawPath.reset();
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        //redraw
        invalidate();
        return true;
    }

    public void setColor(String newColor){
        //set color
        invalidate();
        // Only strings starting with '#' are parsed. Anything else leaves the colour as it was,
        // although the view is still invalidated. Clearing the shader makes the plain colour take
        // effect.
        if (newColor.startsWith("#")) {
            paintColor = Color.parseColor(newColor);
            drawPaint.setColor(paintColor);
            drawPaint.setShader(null);
        }
    }

    public void setBrushSize(float newSize){
        //update size
        brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                newSize, getResources().getDisplayMetrics());
        drawPaint.setStrokeWidth(brushSize);
    }

    public void setLastBrushSize(float lastSize){
        lastBrushSize = lastSize;
    }

    public float getLastBrushSize(){
        return lastBrushSize;
    }

    /**
     * With CLEAR, new strokes make pixels of the stroke bitmap transparent instead of painting
     * colour.
     */
    public void setErase(boolean isErase){
        //set erase true or false
        if(isErase)
            drawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        else
            drawPaint.setXfermode(null);
    }

    //start new drawing
    public void eraseClear() {
        // The first picture is set before the first layout, when there are no bitmaps to clear.
        if (drawCanvas == null) {
            return;
        }

        maskedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    /**
     * Turning the pen on wipes both layers, so strokes made earlier in plain mode do not become
     * part of the mask. Turning it off keeps the existing layers.
     */
    public void setMagicPen(boolean magicPen) {

        this.magicPen = magicPen;

        if(magicPen) {
            maskedCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    public void setColorImageBitmap(Bitmap colorImageBitmap) {
        this.colorImageBitmap = colorImageBitmap;
    }
}
