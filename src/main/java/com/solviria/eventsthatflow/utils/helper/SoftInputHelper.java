/*
 * Shows or hides the on-screen keyboard through the InputMethodManager taken from the given
 * context.
 */
package com.solviria.eventsthatflow.utils.helper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputHelper {

    public static void showKeyboard(Context context, View anyViewOfActivity) {
        InputMethodManager methodManager = getInputMethodManager(context);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        methodManager.showSoftInput(anyViewOfActivity, InputMethodManager.SHOW_IMPLICIT);
    }

    public static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(Context context, View currentFocusedView) {
        InputMethodManager inputManager = getInputMethodManager(context);
        // The view only supplies a window token, so any view in the window can be used, and zero
        // passes no hide flags.
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

}
