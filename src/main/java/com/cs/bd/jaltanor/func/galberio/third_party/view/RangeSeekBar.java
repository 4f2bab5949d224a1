/*
 * Maps the absolute value range linearly onto the view width, minus one thumb width on each side,
 * and draws the selection from that mapping. Touch down picks the nearer thumb within reach. Each
 * move clamps the dragged value against the other thumb and the absolute bounds, and up or cancel
 * ends the drag. The public setters clamp as well, but unlike dragging they do not keep the
 * minimum cut gap and do not notify the listener.
 */
package com.cs.bd.jaltanor.func.galberio.third_party.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs selecting [selectedMinValue, selectedMaxValue] inside
 * [absoluteMinValue, absoluteMaxValue] (ms). The thumbs never come closer than the minimum cut
 * time. The listener gets the MotionEvent action: 0 down, 2 move (only with notify-while-dragging),
 * 1 up.
 */
public class RangeSeekBar extends View {

    public enum Thumb { MIN, MAX }

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    private long selectedMinValue;
    private long selectedMaxValue;
    /**
     * Smallest gap kept between the two values while dragging; it stays 0 until setMin_cut_time is
     * called.
     */
    private long minCutTime;
    private boolean notifyWhileDragging;
    private OnRangeChangedListener listener;
    /**
     * The thumb being dragged, set on down and cleared on up or cancel. While it is null, moves
     * and ups are not consumed.
     */
    private Thumb pressedThumb;
    private final float thumbWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        this.selectedMinValue = absoluteMinValue;
        this.selectedMaxValue = absoluteMaxValue;
        // 12 dp in pixels, used both as the thumb width and as the track margin on each side.
        this.thumbWidth = 12 * context.getResources().getDisplayMetrics().density;
        setFocusable(true);
    }

    public long getSelectedMinValue() {
        return selectedMinValue;
    }

    public void setSelectedMinValue(long value) {
        // Clamps into [absoluteMinValue, selectedMaxValue]; with bounds 0..10000 and max 8000,
        // setting 9000 gives 8000.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue));
        invalidate();
    }

    public long getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setSelectedMaxValue(long value) {
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue));
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notify) {
        this.notifyWhileDragging = notify;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * With width 1000 px, thumbWidth 24 and range 0..10000, value 5000 gives 24 + 952 × 0.5 = 500.
     * A zero or negative range puts every value at the left margin.
     */
    private float valueToX(long value) {
        float usable = getWidth() - 2 * thumbWidth;
        long range = absoluteMaxValue - absoluteMinValue;
        return thumbWidth + (range <= 0 ? 0 : usable * (value - absoluteMinValue) / range);
    }

    /**
     * Inverse of valueToX. It clamps x to the track first, so a touch beyond either end gives that
     * absolute bound; before layout it returns the minimum.
     */
    private long xToValue(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        if (usable <= 0) return absoluteMinValue;
        float ratio = Math.max(0f, Math.min(1f, (x - thumbWidth) / usable));
        return absoluteMinValue + (long) (ratio * (absoluteMaxValue - absoluteMinValue));
    }

    /** The thumb under x, the nearer one when both are in reach, or null. */
    private Thumb thumbAt(float x) {
        // Each thumb's centre lies half a thumb width outside its selection edge, where onDraw
        // paints it. A touch more than two thumb widths from both centres misses.
        float minDistance = Math.abs(x - (valueToX(selectedMinValue) - thumbWidth / 2));
        float maxDistance = Math.abs(x - (valueToX(selectedMaxValue) + thumbWidth / 2));
        if (minDistance > thumbWidth * 2 && maxDistance > thumbWidth * 2) return null;
        return minDistance <= maxDistance ? Thumb.MIN : Thumb.MAX;
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.onRangeChanged(this, selectedMinValue, selectedMaxValue, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = thumbAt(event.getX());
                if (pressedThumb == null) return super.onTouchEvent(event);
                setPressed(true);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) return false;
                long value = xToValue(event.getX());
                if (pressedThumb == Thumb.MIN) {
                    // The min thumb stops minCutTime short of the max value, and the max thumb
                    // stops minCutTime past the min. With max 8000 and a cut of 3000, the min
                    // stays at or below 5000.
                    selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue - minCutTime));
                } else {
                    selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue + minCutTime));
                }
                invalidate();
                if (notifyWhileDragging) notifyListener(MotionEvent.ACTION_MOVE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) return false;
                setPressed(false);
                // Cancel is reported as up, so the listener sees a drag end either way.
                notifyListener(MotionEvent.ACTION_UP);
                pressedThumb = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Default height is 62 dp; only an exact height spec overrides it, and the width always
        // takes the spec's size.
        int height = (int) (62 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = valueToX(selectedMinValue);
        float right = valueToX(selectedMaxValue);
        float height = getHeight();
        // Outside the selection is dimmed.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // The dimmed areas start one thumb width outside the selection, so they leave the thumbs
        // uncovered.
        canvas.drawRect(0, 0, left - thumbWidth, height, paint);
        canvas.drawRect(right + thumbWidth, 0, getWidth(), height, paint);
        // The selection frame and its two thumbs.
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - thumbWidth, 0, left, height, paint);
        canvas.drawRect(right, 0, right + thumbWidth, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thumbWidth / 4);
        canvas.drawRect(left, 0, right, height, paint);
    }
}
