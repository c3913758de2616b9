/*
 * Starts the app as the launcher would, waits until the first screen has loaded its image, then
 * prints every visible text and saves a PNG of the window. The Config qualifiers fix the display
 * at 360 by 640 dp at xhdpi density, so the screenshot has a steady size from run to run.
 */
package com.zentetix.qure;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The start: the manifest's launcher against the back-end stand-in; prints the screen's texts and saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so the test follows
        // whichever activity is declared there.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loads the class named in that intent; this unchecked cast is why the method suppresses
        // the warning.
        Activity activity = launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);

        // The first slide's picture arrives through Glide, off the main thread.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.layer1)).getDrawable() != null);
        View root = activity.getWindow().getDecorView();
        List<String> texts = texts(root);
        System.out.println("Screen " + activity.getClass().getSimpleName() + " shows: " + texts);
        // Drawing the decor view into a bitmap of its own size captures the whole window. NATIVE
        // graphics mode makes the drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // Creates target/screenshots if it is missing; the path is relative to the directory the
        // tests run in.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        // The only assertion: the screen shows at least one non-empty visible text.
        assertTrue(texts.size() > 0);
    }
}
