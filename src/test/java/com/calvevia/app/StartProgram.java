package com.calvevia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvevia.app.mvp.ui.activity.SplashActivity;
import com.calvevia.app.support.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not one of the tests): starts the backend replacement in this JVM,
 * then the app under Robolectric from BaseApplication and SplashActivity, follows the screens it
 * opens, and prints the screen reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws InterruptedException {
        System.out.println("backend replacement: " + TestBackend.start());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A screen that opens another within 3 seconds (SplashActivity after its countdown) is
        // followed to that one.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                System.out.println("opened " + next.getComponent().getShortClassName());
                screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
                end = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(50);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("screen reached: " + screen.getClass().getSimpleName());
        System.out.println("texts: " + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(texts.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
