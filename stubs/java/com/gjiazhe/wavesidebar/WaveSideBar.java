/*
 * Stand-in for com.gjiazhe.wavesidebar.WaveSideBar (served by no registry): a vertical bar of index
 * items drawn as text one under another, centred in the bar's height. Touching an item, or sliding
 * onto another one, calls the listener with that item. It draws no wave.
 */
package com.gjiazhe.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexItems = new String[0];
    private OnSelectIndexItemListener listener;
    private int touchedIndex = -1;

    /**
     * This stub ignores the XML attributes in attrs and always draws grey text at 12 scaled
     * pixels, unlike the library's WaveSideBar, which reads its text colour and text size from
     * those attributes.
     */
    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
    }

    public void setIndexItems(String... items) {
        indexItems = items;
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : indexItems) {
            widest = Math.max(widest, paint.measureText(item));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centre = (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < indexItems.length; i++) {
            canvas.drawText(indexItems[i], getWidth() / 2f, itemsTop() + itemHeight * (i + 0.5f) - centre, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float offset = event.getY() - itemsTop();
            int index = offset < 0 ? -1 : (int) (offset / itemHeight());
            if (index < indexItems.length && index != touchedIndex) {
                touchedIndex = index;
                if (index >= 0 && listener != null) {
                    listener.onSelectIndexItem(indexItems[index]);
                }
            }
        }
        else {
            touchedIndex = -1;
        }
        return true;
    }

    /** Twice the text size an item, less when the items do not fit in the bar. */
    private float itemHeight() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(paint.getTextSize() * 2, available / Math.max(1, indexItems.length));
    }

    private float itemsTop() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (available - itemHeight() * indexItems.length) / 2;
    }
}
