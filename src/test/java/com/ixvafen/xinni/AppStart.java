/*
 * Walks the app from its launcher activity by following started intents. Each screen is created
 * and resumed, its delayed work is run and its picture is saved, and the intent it started becomes
 * the next screen. The walk stops at the first screen that starts nothing. shots numbers the
 * pictures across the whole walk, in visit order.
 */
package com.ixvafen.xinni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.ixvafen.xinni.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the phone. It starts the backend stand-in, launches the manifest's launcher
 * activity, opens each activity that the current screen starts, turns the guide's pages as a first
 * user would, and writes a picture of each screen it reaches to target/screen-N-Name.png.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int shots;

    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            // The class named by the intent must be an Activity, or asSubclass throws.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Advances the looper clock two seconds, so posted and delayed work such as timed
            // screen changes runs before the picture is taken.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            snapshot(screen);
            if (screen instanceof GuideActivity) {
                turnGuidePages((GuideActivity) screen);
            }
            // Takes one started intent per screen; null ends the walk.
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    private void turnGuidePages(GuideActivity guide) throws Exception {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        // Page 0 was already captured in start, so turning begins at page 1.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            shadowOf(getMainLooper()).idle();
            snapshot(guide);
        }
        View start = guide.findViewById(R.id.canclick);
        long t = SystemClock.uptimeMillis();
        // Only a press at (5, 5) is sent, with no release, so the walk goes on only if the view
        // acts on that press.
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    private void snapshot(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out to a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // as it does under Maven. For example, a GuideActivity reached as the third picture is
        // written to target/screen-3-GuideActivity.png.
        String file = "target/screen-" + (++shots) + "-" + screen.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + shots + ": " + screen.getClass().getSimpleName() + " -> " + file);
    }
}
