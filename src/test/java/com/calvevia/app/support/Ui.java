package com.calvevia.app.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for driving screens under Robolectric: type, click (the main looper is idled after
 * each click, which ButterKnife's click debouncing needs), wait for a reply from the backend (the
 * requests run on real threads; their results are posted to the main looper), find the activity
 * a screen started, the latest toast and dialog, and click a view by its text.
 */
public final class Ui {
    private Ui() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** idles the main looper until cond holds, at most 15 s */
    public static void until(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** idles until no request of the app has run for ms (every answer landed), at most 15 s */
    public static void settled(long ms) {
        okhttp3.OkHttpClient client = QuietApplication.httpClient(RuntimeEnvironment.getApplication());
        long[] quiet = {System.currentTimeMillis()};
        until("the app's answers", () -> {
            if (client.dispatcher().runningCallsCount() > 0) {
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > ms;
        });
        idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** waits for an activity of this class to be started and returns its intent (earlier ones are dropped) */
    public static Intent started(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        until(cls.getSimpleName() + " to start", () -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** forgets the activities started so far */
    public static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** waits for a toast with this text */
    public static void toast(String text) {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** waits for a showing dialog whose views hold this text and returns it */
    public static Dialog dialog(String text) {
        Dialog[] d = new Dialog[1];
        until("dialog with " + text, () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && find(shown.getWindow().getDecorView(), text) != null) {
                    d[0] = shown;
                }
            }
            return d[0] != null;
        });
        return d[0];
    }

    /** clicks the view of the dialog showing this text */
    public static void click(Dialog d, String text) {
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no '" + text + "' in the dialog");
        }
        click(v);
    }

    /** the first view under root that shows exactly this text (its clickable parent when it is not clickable), or null */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().replace("\u200b", "")) && root.getVisibility() == View.VISIBLE) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.isClickable() ? v : root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
