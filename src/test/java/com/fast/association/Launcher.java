package com.fast.association;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host (not a test; surefire leaves it out of the normal run): starts the
 * manifest's launcher activity, opens each activity the app asks for, idles the main looper until
 * quiet, prints each screen reached with its visible text, and writes a PNG of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("backend stand-in at " + Backend.url());
        Activity current = Ui.open(launch);
        show(current);
        for (int i = 0; i < 20; i++) {
            Activity next = Ui.next(Long.getLong("launcher.quietMs", 8000L));
            if (next == null) {
                break;
            }
            current = next;
            show(current);
        }
        Ui.idleUntil(() -> false, 1500);
        View root = current.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen drawn to " + png.getAbsolutePath());
    }

    private static void show(Activity activity) {
        Ui.idleUntil(() -> false, 1500);
        System.out.println("== screen: " + activity.getClass().getName());
        System.out.print(Ui.text(activity.getWindow().getDecorView()));
    }
}
