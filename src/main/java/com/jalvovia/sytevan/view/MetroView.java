/*
 * Zoomable map image that draws marker bitmaps at source-image coordinates. Each show method first
 * clears all marker state through reset, so only one mode is drawn at a time. The modes are a
 * line's stops, a departure/arrival/search trio, or a route whose first and last stops get
 * departure and arrival pins. onDraw converts each point to view coordinates on every frame, so
 * markers follow panning and zooming. A centring animation requested before the image is ready is
 * stored and started from onReady.
 */
package com.jalvovia.sytevan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;

import cn.sytevan.mmlib.MMCode;

import java.util.ArrayList;
import java.util.List;

public class MetroView extends SubsamplingScaleImageView {

    /**
     * Marker bitmaps are loaded once in the constructor; the departure and arrival pins depend on
     * the app language.
     */
    private Bitmap mDepPin;
    private Bitmap mArrPin;
    private Bitmap mStopPin;
    private Bitmap mTransferPin;

    private Paint mPaint;

    private PointF mDepPoint;
    private PointF mArrPoint;
    private PointF mSearchPoint;

    /**
     * Pending target for showAnimate, held only until the view is ready.
     */
    private PointF mAnimatePoint;

    private List<PointF> mLinePoints = new ArrayList<>();
    private List<PointF> mStopPoints = new ArrayList<>();
    private List<PointF> mTransferPoints = new ArrayList<>();

    private void drawPin(Canvas canvas, PointF point, Bitmap pin) {
        PointF vPin = sourceToViewCoord(point);
        // A point with no view position gets no pin.
        if (vPin == null) return;

        vPin = MMCode.getBottomCenterPoint(vPin, pin);
        canvas.drawBitmap(pin, vPin.x, vPin.y, mPaint);
    }

    private void reset() {
        mDepPoint = null;
        mArrPoint = null;
        mSearchPoint = null;

        // Because the pending animation is cleared here, calling showLine, showRoute or
        // showStation before the image is ready drops an earlier showAnimate request. Call
        // showAnimate after them.
        mAnimatePoint = null;

        mLinePoints.clear();
        mStopPoints.clear();
        mTransferPoints.clear();
    }

    public MetroView(Context context) {
        this(context, null);
    }

    public MetroView(Context context, AttributeSet attr) {
        super(context, attr);

        // The CN and TW settings share one pin pair, JA has its own, and any other setting uses
        // the en pair.
        if (AppConfig.checkLangCN() || AppConfig.checkLangTW()) {
            mDepPin = MMCode.getBitmap(getResources(), R.drawable.ic_dep_cn);
            mArrPin = MMCode.getBitmap(getResources(), R.drawable.ic_arr_cn);
        }
        else if (AppConfig.checkLangJA()) {
            mDepPin = MMCode.getBitmap(getResources(), R.drawable.ic_dep_ja);
            mArrPin = MMCode.getBitmap(getResources(), R.drawable.ic_arr_ja);
        }
        else {
            mDepPin = MMCode.getBitmap(getResources(), R.drawable.ic_dep_en);
            mArrPin = MMCode.getBitmap(getResources(), R.drawable.ic_arr_en);
        }
        mStopPin = MMCode.getBitmap(getResources(), R.drawable.ic_stop);
        mTransferPin = MMCode.getBitmap(getResources(), R.drawable.ic_transfer);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public void clear() {
        reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Markers need the image's scale and offset, which are only available once isReady is
        // true.
        if (!isReady()) return;

        if (!mLinePoints.isEmpty()) {
            for (PointF point : mLinePoints) {
                drawPin(canvas, point, mStopPin);
            }
        }

        if (mDepPoint != null) {
            drawPin(canvas, mDepPoint, mDepPin);
        }
        if (mArrPoint != null) {
            drawPin(canvas, mArrPoint, mArrPin);
        }

        if (mSearchPoint != null)
            drawPin(canvas, mSearchPoint, mStopPin);

        if (!mStopPoints.isEmpty()) {
            // The index decides the pin. With 3 stops, index 0 gets the departure pin and 2 the
            // arrival pin. Index 1 gets the transfer pin only if its coordinates equal a point in
            // mTransferPoints, and a stop pin otherwise. A single stop gets only the departure
            // pin.
            for (int i = 0; i < mStopPoints.size(); i++) {
                PointF point = mStopPoints.get(i);

                if (i == 0) {
                    drawPin(canvas, point, mDepPin);
                }
                else if (i == mStopPoints.size() - 1) {
                    drawPin(canvas, point, mArrPin);
                }
                else if (mTransferPoints.contains(point)) {
                    drawPin(canvas, point, mTransferPin);
                }
                else {
                    drawPin(canvas, point, mStopPin);
                }
            }
        }
    }

    @Override
    protected void onReady() {
        super.onReady();

        // Starts any animation that was requested while the image was still loading.
        showAnimate(mAnimatePoint);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void showAnimate(PointF point) {
        mAnimatePoint = point;

        if (!isReady()) return;

        if (mAnimatePoint != null) {
            // Scale 1.0 centres the point at the image's native resolution over one second.
            // Because the animation is non-interruptible, touch gestures cannot cut it short.
            animateScaleAndCenter(1.0f, mAnimatePoint).withDuration(1000).withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD).withInterruptible(false).start();
            // Cleared after starting, so a later onReady does not replay it.
            mAnimatePoint = null;
        }
    }

    public void showLine(List<PointF> linePoints) {
        reset();
        // The list is copied, but the PointF objects are still shared with the caller.
        mLinePoints.addAll(linePoints);
        invalidate();
    }

    public void showRoute(List<PointF> stopPoints, List<PointF> transferPoints) {
        reset();
        mStopPoints.addAll(stopPoints);
        mTransferPoints.addAll(transferPoints);
        invalidate();
    }

    public void showStation(PointF depPoint, PointF arrPoint, PointF searchPoint) {
        reset();
        mDepPoint = depPoint;
        mArrPoint = arrPoint;
        mSearchPoint = searchPoint;
        invalidate();
    }
}
