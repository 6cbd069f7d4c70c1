// Stand-in for WheelPicker (not served): a vertical wheel that shows its data with the selected item in the middle, scrolls by dragging and snaps to an item, and reports the item selected.
package com.aigestudio.wheelpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SCROLLING = 2;
    /**
     * The count is fixed at five here, while the library reads it from the
     * wheel_visible_item_count attribute (seven by default) and lets it be changed.
     */
    private static final int VISIBLE_ITEMS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private float scrollOffset;
    private float lastY;
    private ValueAnimator snap;
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The XML attributes are ignored, so size and color are fixed here, where the library
        // takes them from wheel_item_text_size and wheel_item_text_color.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setColor(Color.DKGRAY);
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        // A null list becomes an empty one here, unlike the library's setData, which throws a
        // NullPointerException for null data.
        this.data = data == null ? new ArrayList<>() : data;
        selectedItemPosition = Math.max(0, Math.min(selectedItemPosition, this.data.size() - 1));
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** Moves the wheel to the position without telling the listeners. */
    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    /** The item under the middle of the wheel, also while it is being dragged. */
    public int getCurrentItemPosition() {
        int position = selectedItemPosition + Math.round(scrollOffset / itemHeight());
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    public int getItemTextSize() {
        return (int) paint.getTextSize();
    }

    /** The gap between two items' text. */
    public int getItemSpace() {
        return (int) (itemHeight() - paint.getTextSize());
    }

    public void setItemTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) width = Math.max(width, paint.measureText(String.valueOf(item)));
        int w = (int) width + getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int alpha = paint.getAlpha();
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selectedItemPosition) * itemHeight - scrollOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            float distance = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setAlpha((int) (alpha * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(data.get(i)), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setAlpha(alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snap != null) snap.cancel();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                stateChanged(SCROLL_STATE_DRAGGING);
                return true;
            case MotionEvent.ACTION_MOVE:
                float min = -selectedItemPosition * itemHeight();
                float max = (data.size() - 1 - selectedItemPosition) * itemHeight();
                scrollOffset = Math.max(min, Math.min(max, scrollOffset + lastY - event.getY()));
                lastY = event.getY();
                if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled((int) scrollOffset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                // Releasing the wheel only snaps it to the nearest item here, whereas the library
                // also flings it on by the speed of the release.
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Snaps to the nearest item and reports it. */
    private void settle() {
        final int steps = Math.round(scrollOffset / itemHeight());
        stateChanged(SCROLL_STATE_SCROLLING);
        snap = ValueAnimator.ofFloat(scrollOffset, steps * itemHeight());
        snap.setDuration(150);
        snap.addUpdateListener(animation -> {
            scrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        snap.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) return;
                selectedItemPosition = Math.max(0, Math.min(data.size() - 1, selectedItemPosition + steps));
                scrollOffset = 0;
                invalidate();
                stateChanged(SCROLL_STATE_IDLE);
                if (onWheelChangeListener != null) onWheelChangeListener.onWheelSelected(selectedItemPosition);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(WheelPicker.this, data.get(selectedItemPosition), selectedItemPosition);
                }
            }
        });
        snap.start();
    }

    private void stateChanged(int state) {
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(state);
    }
}
