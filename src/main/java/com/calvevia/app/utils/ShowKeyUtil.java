/*
 * Wraps InputMethodManager calls for the soft keyboard. Hiding needs a window token, so
 * hideKeyboard finds the focused view and passes it to hideSoftKeyboard; showKeyboard focuses a
 * view, then asks for the keyboard after a delay, and openSoftKeyBoard toggles it with no view at
 * all.
 */
package com.calvevia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard.
 */
public class ShowKeyUtil {

    /**
     * Closes the keyboard of the activity's focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Nothing focused means no token to hide from, so nothing happens.
        if (view != null) {
            hideSoftKeyboard(activity, view);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openSoftKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Being a toggle, this closes the keyboard when it is already open.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Focuses the view and opens the keyboard for it after delayMillis.
     */
    public static void showKeyboard(View view, long delayMillis) {
        view.postDelayed(() -> {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }, delayMillis);
    }
}
