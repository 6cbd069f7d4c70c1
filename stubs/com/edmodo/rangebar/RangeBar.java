// Stand-in for the rangebar fork the app was built with (the served com.edmodo:rangebar 1.0.0 lacks its API and is not used): the base view of TimeLineRangeBar, with the thumb touch listener.
package com.edmodo.rangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This base view draws nothing and keeps no range, unlike the library's RangeBar, which draws its
 * own bar and thumbs.
 */
public class RangeBar extends View {

    /** Asked when a thumb is pressed; returning false keeps the thumb where it is. */
    public interface OnThumbTouchListener {
        boolean onThumbTouch(RangeBar rangeBar, int pressedThumbIndex);
    }

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
