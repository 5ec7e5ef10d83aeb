/*
 * Extends a zoomable tiled image view with three overlays: a pulsing circle on one station, a
 * stroked route path, and departure, arrival and transfer pins. Overlay points are stored in
 * source-image coordinates and converted to view coordinates on every draw, so they follow pan and
 * zoom. Each public show method returns at once until the image is ready. showLine and showRoute
 * replace all overlays and then zoom to fit the path. showStation replaces only the pulse, zooms
 * to the station, and then runs the pulse animation.
 */
package com.jalvovia.sytevan.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class MetroImageView extends SubsamplingScaleImageView {

    /**
     * Pulse
     */
    private Paint pulsePaint;
    /**
     * Null means no pulse is drawn.
     */
    private PointF pulsePoint;
    /**
     * In view pixels, not source units, so the circle keeps its screen size at any zoom.
     */
    private float pulseRadius = 0;

    /**
     * Pin
     */
    private Paint pinPaint;
    private Bitmap depPin;
    private PointF depPoint;
    private Bitmap arrPin;
    private PointF arrPoint;
    private Bitmap transferPin;
    /**
     * Final and reused: it is emptied with clear() and never reassigned, as is pathPoints.
     */
    private final List<PointF> transferPoints = new ArrayList<>();

    /**
     * Path
     */
    private Paint pathPaint;
    private final List<PointF> pathPoints = new ArrayList<>();

    /***************************************************
     * Constructor
     **************************************************/
    public MetroImageView(Context context) {
        super(context);

        // Paints and pin bitmaps must exist before the first onDraw, so both constructors build
        // them right after super.
        initPulse(context);
        initPath(context);
        initPin();
    }

    public MetroImageView(Context context, AttributeSet attr) {
        super(context, attr);

        initPulse(context);
        initPath(context);
        initPin();
    }

    /***************************************************
     * Clear
     **************************************************/
    private void clearPath() {
        pathPoints.clear();
    }

    private void clearPin() {
        depPoint = null;
        arrPoint = null;
        transferPoints.clear();
    }

    private void clearPulse() {
        pulsePoint = null;
        pulseRadius = 0;
    }

    /***************************************************
     * Draw
     **************************************************/
    private void drawPin(Canvas canvas, PointF point, Bitmap bitmap) {
        // If no view coordinate comes back, the pin is skipped rather than drawn at a wrong place.
        PointF viewPoint = sourceToViewCoord(point);
        if (viewPoint != null) {
            // Bottom center
            PointF bottom = getBottomCenterPoint(viewPoint, bitmap);
            canvas.drawBitmap(bitmap, bottom.x, bottom.y, pinPaint);
        }
    }

    private void fitPath() {
        // Zero or one point gives no extent to fit, so the current zoom is kept.
        if (pathPoints.size() <= 1) { return; }
        // View size
        int vWidth = getWidth();
        int vHeight = getHeight();
        // Before layout the size is 0, and the scale would come out as 0, so nothing is changed.
        if (vWidth == 0 || vHeight == 0) { return; }
        // Bounds
        float boundMinX = Float.MAX_VALUE;
        float boundMaxX = Float.MIN_VALUE;
        float boundMinY = Float.MAX_VALUE;
        float boundMaxY = Float.MIN_VALUE;
        for (PointF point : pathPoints) {
            if (point.x < boundMinX) {
                boundMinX = point.x;
            }
            if (point.x > boundMaxX) {
                boundMaxX = point.x;
            }
            if (point.y < boundMinY) {
                boundMinY = point.y;
            }
            if (point.y > boundMaxY) {
                boundMaxY = point.y;
            }
        }
        // Bounds size
        float boundWidth = boundMaxX - boundMinX;
        float boundHeight = boundMaxY - boundMinY;
        // Margin
        float marginX = boundWidth * 0.2f;
        // A 20% margin of the path extent is added on each side. For example, a 1000x500 extent
        // becomes 1400x700, and in a 1080x1920 view scaleX is about 0.77 and scaleY about 2.74.
        // The minimum, 0.77, makes the whole padded width fit.
        float marginY = boundHeight * 0.2f;
        // Center
        float centerX = (boundMinX - marginX + boundMaxX + marginX) / 2;
        float centerY = (boundMinY - marginY + boundMaxY + marginY) / 2;
        // Scale
        float scaleX = vWidth / (boundWidth + marginX * 2);
        float scaleY = vHeight / (boundHeight + marginY * 2);
        float scale = Math.min(scaleX, scaleY);
        // Apply scale and center
        setScaleAndCenter(Math.max(getMinScale(), Math.min(scale, getMaxScale())), new PointF(centerX, centerY));
    }

    private PointF getBottomCenterPoint(PointF point, Bitmap bitmap) {
        // Converts the anchor into the bitmap's top-left corner, which is what drawBitmap expects.
        float cx = point.x - (float)(bitmap.getWidth()) / 2;
        float by = point.y - (float)(bitmap.getHeight());
        return new PointF(cx, by);
    }

    /***************************************************
     * Init
     **************************************************/
    private void initPath(Context context) {
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setFilterBitmap(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 36 density-independent pixels, so the stroke width matches across screens.
        float width = metrics.density * 36f;
        pathPaint.setStrokeWidth(width);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        // Alpha 90 of 255 leaves the map visible under the route.
        pathPaint.setColor(Color.argb(90, 255, 206, 0));
        pathPoints.clear();
    }

    private void initPin() {
        pinPaint = new Paint();
        pinPaint.setAntiAlias(true);
        // Pin images are picked once, from the language set when the view is built.
        if (AppConfig.checkLangCN() || AppConfig.checkLangTW()) {
            depPin = BitmapFactory.decodeResource(getResources(), R.drawable.pin_dep_cn);
            arrPin = BitmapFactory.decodeResource(getResources(), R.drawable.pin_arr_cn);
        } else if (AppConfig.checkLangJA()) {
            depPin = BitmapFactory.decodeResource(getResources(), R.drawable.pin_dep_ja);
            arrPin = BitmapFactory.decodeResource(getResources(), R.drawable.pin_arr_ja);
        } else {
            depPin = BitmapFactory.decodeResource(getResources(), R.drawable.pin_dep_en);
            arrPin = BitmapFactory.decodeResource(getResources(), R.drawable.pin_arr_en);
        }
        transferPin = BitmapFactory.decodeResource(getResources(), R.drawable.pin_transfer);
        depPoint = null;
        arrPoint = null;
        transferPoints.clear();
    }

    private void initPulse(Context context) {
        pulsePaint = new Paint();
        pulsePaint.setAntiAlias(true);
        pulsePaint.setStyle(Paint.Style.STROKE);
        pulsePaint.setColor(Color.GREEN);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width = metrics.density * 12f;
        pulsePaint.setStrokeWidth(width);
        pulsePoint = null;
        pulseRadius = 0;
    }

    /***************************************************
     * Action
     **************************************************/
    private void updatePulseRadius(ValueAnimator animation) {
        pulseRadius = (float)animation.getAnimatedValue();
        // Triggers onDraw for every animation frame so the new radius is shown.
        invalidate();
    }

    /***************************************************
     * onDraw
     **************************************************/
    private void onDrawPath(Canvas canvas) {
        if (pathPoints.isEmpty()) { return; }
        Path path = new Path();
        boolean firstPoint = true;
        for (PointF point : pathPoints) {
            PointF viewPoint = sourceToViewCoord(point);
            // A point without a view coordinate is skipped. The first point that maps starts the
            // path, and later points join it with lines.
            if (viewPoint != null) {
                if (firstPoint) {
                    firstPoint = false;
                    path.moveTo(viewPoint.x, viewPoint.y);
                } else {
                    path.lineTo(viewPoint.x, viewPoint.y);
                }
            }
        }
        canvas.drawPath(path, pathPaint);
    }

    private void onDrawPin(Canvas canvas) {
        if (depPoint != null) {
            drawPin(canvas, depPoint, depPin);
        }
        if (arrPoint != null) {
            drawPin(canvas, arrPoint, arrPin);
        }
        // Transfer pins are drawn last, so they cover departure or arrival pins at the same place.
        for (PointF point : transferPoints) {
            drawPin(canvas, point, transferPin);
        }
    }

    private void onDrawPulse(Canvas canvas) {
        if (pulsePoint != null) {
            PointF viewPoint = sourceToViewCoord(pulsePoint);
            if (viewPoint != null) {
                canvas.drawCircle(viewPoint.x, viewPoint.y, pulseRadius, pulsePaint);
            }
        }
    }

    private void startPulseAnimation() {
        // The radius grows 0 to 96 px in 500 ms. A repeat count of 1 means two passes, about one
        // second in total.
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 96f);
        anim.setDuration(500);
        anim.setRepeatCount(1);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.addUpdateListener(this::updatePulseRadius);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // Nothing
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Ending or cancelling clears the pulse so the circle does not stay on screen.
                clearPulse();
                invalidate();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                clearPulse();
                invalidate();
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                // Nothing
            }
        });
        anim.start();
    }

    /***************************************************
     * Override
     **************************************************/
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Overlays need source-to-view mapping, so they are drawn only once the image is ready.
        if (!isReady()) {
            return;
        }

        // Draw
        onDrawPulse(canvas);
        onDrawPath(canvas);
        onDrawPin(canvas);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /***************************************************
     * Show
     **************************************************/
    public void clear() {
        if (!isReady()) { return; }
        clearPulse();
        clearPath();
        clearPin();
        invalidate();
    }

    public void showLine(List<PointF> list) {
        if (!isReady()) { return; }
        clearPulse();
        clearPath();
        clearPin();
        if (list != null) {
            pathPoints.addAll(list);
        }
        // Redraws with the new overlays, then fitPath moves the view to the path.
        invalidate();
        fitPath();
    }

    public void showRoute(List<PointF> list, PointF depPoint, PointF arrPoint, List<PointF> transferPoints) {
        if (!isReady()) { return; }
        clearPulse();
        clearPath();
        clearPin();
        if (list != null) {
            pathPoints.addAll(list);
        }
        // The caller's PointF objects are stored by reference, so changing them later moves the
        // pins.
        this.depPoint = depPoint;
        this.arrPoint = arrPoint;
        if (transferPoints != null) {
            this.transferPoints.addAll(transferPoints);
        }
        invalidate();
        fitPath();
    }

    public void showStation(PointF point) {
        if (!isReady()) { return; }
        // Only the pulse is reset; any path and pins stay shown.
        clearPulse();
        if (point != null) {
            this.pulsePoint = point;
            this.pulseRadius = 0;
            // Zooms to scale 1.0 centred on the station over 500 ms without user interruption. If
            // no builder is returned, the pulse point stays set with radius 0 until it is cleared.
            AnimationBuilder builder = animateScaleAndCenter(1.0f, point);
            if (builder != null) {
                builder.withDuration(500)
                        .withEasing(SubsamplingScaleImageView.EASE_IN_OUT_QUAD)
                        .withInterruptible(false)
                        .withOnAnimationEventListener(new OnAnimationEventListener() {
                            @Override
                            public void onComplete() {
                                // The pulse starts only after the zoom finishes, so it grows on
                                // the final station position.
                                startPulseAnimation();
                            }

                            @Override
                            public void onInterruptedByUser() {
                                clearPulse();
                                invalidate();
                            }

                            @Override
                            public void onInterruptedByNewAnim() {
                                clearPulse();
                                invalidate();
                            }
                        }).start();
            }
        }
    }
}
