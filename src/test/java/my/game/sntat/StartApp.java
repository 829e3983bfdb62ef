package my.game.sntat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): MyApplication, then the launcher Splachscreen, its timed hand-off, and each
 * screen that opens, against the back-end stand-in. Prints each screen's class and visible texts;
 * with -Dshots=DIR saves a PNG of each. Kept out of the normal test run.
 */
@RunWith(SntatTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shot;

    @Test
    public void start() throws IOException {
        Activity screen = Robolectric.buildActivity(Splachscreen.class).setup().get();
        show(screen);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        while ((screen = Screens.next(screen)) != null) {
            show(screen);
        }
    }

    private void show(Activity screen) throws IOException {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + Screens.texts(screen));
        String dir = System.getProperty("shots");
        if (dir == null || dir.isEmpty()) return;
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, (++shot) + "-" + screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
