/*
 * Starts the launcher activity under Robolectric and then waits, screen by screen, for the current
 * activity to start another, launching each one in turn. The last activity reached is the screen
 * reported. Its texts and those of a showing dialog are printed, and the screen is drawn into a
 * bitmap, with the dialog centred over a dimmed layer, before being saved as a PNG.
 */
package com.lorrirel.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): the backend replacement and the app from its launcher, as a device
 * starts it; follows the screens the app opens, prints the texts of the one a person is left on and
 * writes target/start-screen.png. Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names the launcher activity; setup takes it through create, start and
        // resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        while (true) {
            // A one-element array lets the lambda hand back the intent it found, because captured
            // locals must be effectively final; current is copied for the same reason.
            Intent[] started = new Intent[1];
            Activity current = activity;
            try {
                waitFor("next screen", 5000, () -> (started[0] = shadowOf(current).getNextStartedActivity()) != null);
            } catch (AssertionError settled) {
                break;
            }
            activity = launch(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        texts(screen).forEach(t -> System.out.println("  " + t));
        Dialog dialog = dialog();
        // A dialog is included only while it is showing.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            System.out.println("Dialog:");
            texts(top).forEach(t -> System.out.println("  " + t));
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != null) {
            // 0x99000000 is black at alpha 0x99 (153 of 255), dimming the screen behind the
            // dialog.
            canvas.drawColor(0x99000000);
            // Shifting by half the size difference centres the dialog: a 1080 px wide screen and a
            // 900 px wide dialog move it 90 px right.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The folder comes from the buildDirectory system property, otherwise "target" relative to
        // the working directory.
        File png = new File(System.getProperty("buildDirectory", "target"), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
