package com.pelnotra.icodestar.qiuyou;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (mvn -q -Pstart test): starts the stand-ins, launches the launcher activity through the
 * Application under Robolectric, runs it, prints the texts on screen and, where native graphics load, writes a PNG of
 * the window to target/start-screen.png. Not a test: the default test run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.startStubs();
        AppDriver driver = new AppDriver();
        driver.launch();
        Activity shown = driver.run(Long.getLong("start.runMs", 3000L));
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        for (String text : driver.textsOnScreen()) {
            System.out.println("  " + text);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View window = shown.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                    Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Window image: " + png.getPath());
        }
    }
}
