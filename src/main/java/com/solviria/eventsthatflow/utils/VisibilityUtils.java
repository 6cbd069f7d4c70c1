/*
 * Hides a view by making it INVISIBLE or GONE, and logs an error and does nothing when the view is
 * null.
 */
package com.solviria.eventsthatflow.utils;

import android.view.View;

import com.solviria.eventsthatflow.utils.extention.ViewExtentionKt;

public class VisibilityUtils {

    /**
     * Uses GONE as the default.
     */
    public static void hideIfNeeded(View view) {
        hideIfNeeded(view, View.GONE);
    }

    public static void hideIfNeeded(View view, int visibilityFlag) {
        if (view == null) {
            L.INSTANCE.e("view is null");
            return;
        }
        // A bad flag is only logged and the method goes on, so any value other than INVISIBLE
        // takes the GONE branch.
        if (visibilityFlag != View.INVISIBLE && visibilityFlag != View.GONE) {
            L.INSTANCE.e("visibilityFlag must be View.INVISIBLE or View.GONE");
        }

        if (visibilityFlag == View.INVISIBLE) {
            // Set invisible if it is not already invisible
            if (view.getVisibility() != View.INVISIBLE) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            // Set gone if it is not already gone
            ViewExtentionKt.setGoneIfNeeded(view);
        }
    }

}
