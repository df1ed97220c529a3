// Stand-in for PhotoView (com.bm.library, not served): an image view that zooms by pinch once
// enable() is called; only the members this app calls.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    /**
     * PhotoView itself stops zooming at 2.5x; this stub lets the image grow to 4x.
     */
    private static final float MAX_SCALE = 4f;
    private ScaleGestureDetector detector;
    private Matrix zoom;
    private float scale = 1f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns on pinch zoom: the image is fitted to the view, then scaled 1x to 4x at the fingers. */
    public void enable() {
        if (detector != null) return;
        zoom = new Matrix();
        // Only pinch is handled here. PhotoView itself also pans the image on drag and zooms on
        // double tap, but this stub does neither.
        detector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                if (scale == 1f) zoom.reset();
                applyMatrix();
                return true;
            }
        });
        setScaleType(ScaleType.MATRIX);
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (detector != null) {
            zoom.reset();
            scale = 1f;
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (detector != null) applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (detector != null) {
            detector.onTouchEvent(event);
            if (detector.isInProgress() || event.getPointerCount() > 1) return true;
        }
        return super.onTouchEvent(event);
    }
}
