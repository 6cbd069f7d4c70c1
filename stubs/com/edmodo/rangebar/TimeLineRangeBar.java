// Stand-in for the rangebar fork the app was built with (not served): a horizontal time line between two edges with ticks and hour labels, a left and a right thumb that snap to ticks within their scope, the line between them, and shaded occupied intervals; it reports each new range, with whether it meets an occupied interval, and passes its thumbs on to its observers.
package com.edmodo.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimeLineRangeBar extends RangeBar {

    public interface OnTimeLineRangeBarChangeListener {
        void onTimeChangeListener(TimeLineRangeBar rangeBar, Calendar startTime, Calendar endTime, boolean conflict);
    }

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint occupiedPaint = new Paint();
    private final List<OnTimeLineRangeBarChangeListener> listeners = new ArrayList<>();
    private final List<TimeLineRangeBar> observers = new ArrayList<>();
    private final List<long[]> occupied = new ArrayList<>();
    private OnThumbTouchListener thumbTouchListener;
    private Calendar start;
    private Calendar end;
    private int stepMinutes = 15;
    private int labelStepMinutes = 60;
    private int tickGapWidth = 40;
    private Drawable thumbNormal;
    private Drawable thumbPressed;
    private boolean inHorScrollView;
    private boolean leftThumbEnabled = true;
    private boolean rightThumbEnabled = true;
    private boolean connectingLineEnabled = true;
    private boolean connectingLineBordersEnabled;
    private int connectingLineBorderSize;
    private float maxTickHeight = Float.MAX_VALUE;
    private float maxConnectingLineWeight = Float.MAX_VALUE;
    private Calendar leftTime;
    private Calendar rightTime;
    private Calendar scopeStart;
    private Calendar scopeEnd;
    private int pressedThumb = -1;

    public TimeLineRangeBar(Context context) {
        this(context, null);
    }

    public TimeLineRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setTextSize(11 * density);
        tickPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.DKGRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        occupiedPaint.setColor(0x33000000);
    }

    public void setOnThumbTouchListener(OnThumbTouchListener listener) {
        thumbTouchListener = listener;
    }

    public void addTimeChangeListener(OnTimeLineRangeBarChangeListener listener) {
        listeners.add(listener);
    }

    /** The observer's thumbs follow this bar's. */
    public void addObserver(TimeLineRangeBar observer) {
        observers.add(observer);
    }

    public void setThumbImageNormal(int resId) {
        thumbNormal = ContextCompat.getDrawable(getContext(), resId);
        requestLayout();
    }

    public void setThumbImagePressed(int resId) {
        thumbPressed = ContextCompat.getDrawable(getContext(), resId);
    }

    /** Inside a horizontal scroll view a thumb drag keeps the touch from the scroll view. */
    public void setInHorScrollView(boolean inHorScrollView) {
        this.inHorScrollView = inHorScrollView;
    }

    public void setTimeLineEdges(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        requestLayout();
    }

    public void setTimeLineStep(int minutes) {
        stepMinutes = Math.max(1, minutes);
        requestLayout();
    }

    public void setTimeLineLabelStep(int minutes) {
        labelStepMinutes = Math.max(1, minutes);
        invalidate();
    }

    public void setTickGapWidth(int px) {
        tickGapWidth = px;
        requestLayout();
    }

    /** A typeface from the app's assets, or the default one when the file isn't there. */
    public void setTickTextTypeface(String assetPath, int style) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(getContext().getAssets(), assetPath);
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        tickPaint.setTypeface(Typeface.create(typeface, style));
        invalidate();
    }

    public void setTickTextSizePx(float size) {
        tickPaint.setTextSize(size);
        invalidate();
    }

    public void setTickTextColor(int color) {
        tickPaint.setColor(color);
        invalidate();
    }

    public void setLeftThumbEnabled(boolean enabled) {
        leftThumbEnabled = enabled;
        invalidate();
    }

    public void setRightThumbEnabled(boolean enabled) {
        rightThumbEnabled = enabled;
        invalidate();
    }

    public void setMaxTickHeight(float height) {
        maxTickHeight = height;
        invalidate();
    }

    public void setMaxConnectingLineWeight(float weight) {
        maxConnectingLineWeight = weight;
        invalidate();
    }

    public void setConnectingLineBordersEnabled(boolean enabled) {
        connectingLineBordersEnabled = enabled;
        invalidate();
    }

    public void setConnectingLineBorderSize(int size) {
        connectingLineBorderSize = size;
        borderPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setConnectingLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setConnectingLineBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setConnectingLineEnabled(boolean enabled) {
        connectingLineEnabled = enabled;
        invalidate();
    }

    /** Places both thumbs and reports the range, to the listeners and the observers. */
    public void setThumbTime(Calendar left, Calendar right) {
        leftTime = (Calendar) left.clone();
        rightTime = (Calendar) right.clone();
        invalidate();
        notifyChange();
    }

    /** The thumbs move only between these two times. */
    public void setThumbScope(Calendar from, Calendar to) {
        scopeStart = (Calendar) from.clone();
        scopeEnd = (Calendar) to.clone();
    }

    public boolean isInTimeLine(Calendar from, Calendar to) {
        return start != null && end != null && !from.before(start) && !to.after(end);
    }

    /** Each entry is {start, end}; they are shaded. */
    public void setOccupiedIntervals(List<Calendar[]> intervals) {
        occupied.clear();
        for (Calendar[] interval : intervals) {
            occupied.add(new long[]{interval[0].getTimeInMillis(), interval[1].getTimeInMillis()});
        }
        invalidate();
    }

    public void clearTickGapBackground() {
        occupied.clear();
        invalidate();
    }

    /** The tick at or before the time. */
    public int index(Calendar time) {
        return (int) ((time.getTimeInMillis() - start.getTimeInMillis()) / stepMillis());
    }

    public int getXItemOffsetPix(int index) {
        return (int) (padding() + index * tickGapWidth);
    }

    /** The x of the left thumb moved by the given number of ticks. */
    public int getPxToLeftThumbWithOffset(int ticks) {
        return leftTime == null ? 0 : Math.max(0, (int) x(leftTime.getTimeInMillis()) + ticks * tickGapWidth);
    }

    private long stepMillis() {
        return stepMinutes * 60000L;
    }

    private float padding() {
        return thumbNormal != null && thumbNormal.getIntrinsicWidth() > 0
                ? thumbNormal.getIntrinsicWidth() / 2f : 12 * getResources().getDisplayMetrics().density;
    }

    private float x(long millis) {
        return padding() + (millis - start.getTimeInMillis()) / (float) stepMillis() * tickGapWidth;
    }

    private int ticks() {
        return start == null || end == null ? 0 : (int) ((end.getTimeInMillis() - start.getTimeInMillis()) / stepMillis());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (2 * padding()) + ticks() * tickGapWidth;
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (start == null || end == null) return;
        float h = getHeight();
        for (long[] interval : occupied) canvas.drawRect(x(interval[0]), 0, x(interval[1]), h, occupiedPaint);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(start.getTimeZone());
        float tickHeight = Math.min(maxTickHeight, h / 6);
        int ticksPerLabel = Math.max(1, labelStepMinutes / stepMinutes);
        for (int i = 0; i <= ticks(); i++) {
            float tx = padding() + i * tickGapWidth;
            boolean label = i % ticksPerLabel == 0;
            canvas.drawLine(tx, h - (label ? 2 * tickHeight : tickHeight), tx, h, tickPaint);
            if (label) {
                long millis = start.getTimeInMillis() + i * stepMillis();
                canvas.drawText(format.format(millis), tx, tickPaint.getTextSize(), tickPaint);
            }
        }
        if (leftTime == null || rightTime == null) return;
        float left = x(leftTime.getTimeInMillis());
        float right = x(rightTime.getTimeInMillis());
        float cy = h / 2;
        if (connectingLineEnabled) {
            float weight = Math.min(maxConnectingLineWeight, h / 3) / 2;
            canvas.drawRect(left, cy - weight, right, cy + weight, linePaint);
            if (connectingLineBordersEnabled && connectingLineBorderSize > 0) {
                canvas.drawRect(left, cy - weight, right, cy + weight, borderPaint);
            }
        }
        if (leftThumbEnabled) drawThumb(canvas, left, cy, pressedThumb == 0);
        if (rightThumbEnabled) drawThumb(canvas, right, cy, pressedThumb == 1);
    }

    private void drawThumb(Canvas canvas, float cx, float cy, boolean pressed) {
        Drawable thumb = pressed && thumbPressed != null ? thumbPressed : thumbNormal;
        if (thumb == null) {
            canvas.drawCircle(cx, cy, padding(), linePaint);
            return;
        }
        int w = thumb.getIntrinsicWidth() > 0 ? thumb.getIntrinsicWidth() : (int) (2 * padding());
        int th = thumb.getIntrinsicHeight() > 0 ? thumb.getIntrinsicHeight() : w;
        thumb.setBounds((int) (cx - w / 2f), (int) (cy - th / 2f), (int) (cx + w / 2f), (int) (cy + th / 2f));
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (leftTime == null || rightTime == null || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float reach = padding() * 1.5f;
                int thumb = rightThumbEnabled && Math.abs(event.getX() - x(rightTime.getTimeInMillis())) < reach ? 1
                        : leftThumbEnabled && Math.abs(event.getX() - x(leftTime.getTimeInMillis())) < reach ? 0 : -1;
                if (thumb == -1) return false;
                if (thumbTouchListener != null && !thumbTouchListener.onThumbTouch(this, thumb)) return false;
                pressedThumb = thumb;
                if (inHorScrollView && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != -1) moveThumb(event.getX());
                return pressedThumb != -1;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == -1) return false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                pressedThumb = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Snaps the pressed thumb to the nearest tick inside its scope and on its side of the other thumb. */
    private void moveThumb(float touchX) {
        long snapped = start.getTimeInMillis() + Math.round((touchX - padding()) / tickGapWidth) * stepMillis();
        long min = scopeStart != null ? scopeStart.getTimeInMillis() : start.getTimeInMillis();
        long max = scopeEnd != null ? scopeEnd.getTimeInMillis() : end.getTimeInMillis();
        Calendar moving = pressedThumb == 0 ? leftTime : rightTime;
        if (pressedThumb == 0) max = Math.min(max, rightTime.getTimeInMillis() - stepMillis());
        else min = Math.max(min, leftTime.getTimeInMillis() + stepMillis());
        long time = Math.max(min, Math.min(max, snapped));
        if (time == moving.getTimeInMillis()) return;
        moving.setTimeInMillis(time);
        invalidate();
        notifyChange();
    }

    private void notifyChange() {
        boolean conflict = false;
        for (long[] interval : occupied) {
            if (interval[0] < rightTime.getTimeInMillis() && leftTime.getTimeInMillis() < interval[1]) conflict = true;
        }
        for (OnTimeLineRangeBarChangeListener listener : new ArrayList<>(listeners)) {
            listener.onTimeChangeListener(this, (Calendar) leftTime.clone(), (Calendar) rightTime.clone(), conflict);
        }
        for (TimeLineRangeBar observer : observers) observer.setThumbTime(leftTime, rightTime);
    }
}
