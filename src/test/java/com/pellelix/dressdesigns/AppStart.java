/*
 * Launches MainActivity under Robolectric with native graphics and a paused main looper. It idles
 * the looper in 50 ms steps until the Home list has child views or 30 s pass, then idles twenty
 * more steps. It then draws the window's decor view into a bitmap, saves it as target/home.png and
 * prints the visible texts. Printing walks the view tree depth first, skipping hidden views and
 * any child wholly covered by a later, visible, opaque-backed sibling.
 */
package com.pellelix.dressdesigns;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pellelix.dressdesigns.ui.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The README's start (not part of `mvn test`): launches the manifest's launcher activity, waits for
 * the Home feed, saves target/home.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() drives the activity through create, start, resume and visible, so the decor view
        // exists and has been laid out before the wait loop reads it.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is a wall-clock deadline, and each pass costs at least the 50 ms sleep in idle plus
        // whatever the looper runs, so the loop makes at most about 600 passes.
        long end = System.currentTimeMillis() + 30_000;
        while (!homeShown(activity)) {
            if (System.currentTimeMillis() > end) {
                // The texts are printed before the error is thrown, so the failure output shows
                // what the screen held instead of the feed.
                printTexts(activity.getWindow().getDecorView());
                throw new AssertionError("Home feed not shown within 30 s; the texts on screen are above");
            }
            idle();
        }
        // This adds about one second of idling: twenty passes, each a looper idle plus a 50 ms
        // sleep.
        for (int i = 0; i < 20; i++) idle(); // let the images arrive
        View decor = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/home.png; texts on screen:");
        printTexts(decor);
        // Releases Glide's global instance and executors so nothing keeps loading after the test
        // ends.
        Glide.tearDown();
    }

    /**
     * Home counts as shown only when the list exists and has at least one child view laid out; an
     * adapter with items but no laid-out rows still returns false.
     */
    private static boolean homeShown(Activity activity) {
        RecyclerView home = activity.findViewById(R.id.rvHome);
        return home != null && home.getChildCount() > 0;
    }

    private static void idle() throws InterruptedException {
        // Runs every task queued on the paused main looper; the sleep then gives background
        // threads such as network and image decoding time to post more work for the next pass.
        shadowOf(getMainLooper()).idle();
        Thread.sleep(50);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped as a whole.
        if (!view.isShown()) return;
        // Empty TextViews are skipped so blank labels print no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only later siblings are checked for cover, since in the default drawing order a
                // higher index draws on top of a lower one.
                if (!covered(group, i)) printTexts(group.getChildAt(i));
            }
        }
    }

    /** True when a sibling drawn above the child has an opaque background that covers it. */
    private static boolean covered(ViewGroup group, int index) {
        View child = group.getChildAt(index);
        // Bounds are in the parent's coordinates, the same space as the siblings' bounds, so they
        // can be compared directly.
        Rect bounds = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        for (int i = index + 1; i < group.getChildCount(); i++) {
            View above = group.getChildAt(i);
            Drawable background = above.getBackground();
            // Example: a child at (10,10,90,40) under a later visible sibling at (0,0,100,100)
            // with an opaque background gives true; a translucent background, a null background or
            // a sibling that only partly overlaps gives false.
            if (above.getVisibility() == View.VISIBLE && background != null
                    && background.getOpacity() == PixelFormat.OPAQUE
                    && new Rect(above.getLeft(), above.getTop(), above.getRight(), above.getBottom()).contains(bounds)) {
                return true;
            }
        }
        return false;
    }
}
