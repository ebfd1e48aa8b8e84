/*
 * Runs the launcher activity through its timed splash and prints every visible, non-empty text on
 * screen before and after it. It then draws the final screen into a PNG bitmap.
 */
package com.elmelio.hfb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmelio.hfb.business.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): the launcher activity in Robolectric against the replacement server.
 * Prints what the screen shows and saves target/screenshot.png. Not part of the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        System.out.println("== " + splash.getClass().getSimpleName());
        print(splash.getWindow().getDecorView());
        // Advances the main looper's clock just past SplashActivity.DURATION, so the work the
        // splash schedules for then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DURATION + 100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If a dialog is up after the splash, its window is what shows, so the dialog is printed
        // and drawn instead of the activity.
        View screen = dialog != null ? dialog.getWindow().getDecorView() : splash.getWindow().getDecorView();
        System.out.println("== after the splash");
        print(screen);
        // Math.max(1, …) keeps createBitmap from throwing when the view has not been laid out and
        // measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree; texts print depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
