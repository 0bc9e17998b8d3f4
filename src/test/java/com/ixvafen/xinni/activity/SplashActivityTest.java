/*
 * Checks where the splash screen routes, which depends on the "isNotFirst" flag in the "user"
 * preferences and on a saved login. routeFromSplash builds the splash, advances the main looper by
 * two seconds so its pending work runs, and returns the intent the splash started. The guide test
 * also checks that finishing the guide sets the flag, which is what sends later launches past the
 * guide.
 */
package com.ixvafen.xinni.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.TestSupport;
import com.ixvafen.xinni.beans.Login;
import com.ixvafen.xinni.utils.SharedPreferenceUtil;
import com.ixvafen.xinni.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    private Intent routeFromSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the paused main looper's clock by two seconds, running messages posted with
        // delays up to that; the routing is expected to have happened by then.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return TestSupport.nextStarted(splash);
    }

    @Test
    public void firstRunShowsGuideWhoseLastPageOpensLogin() throws Exception {
        Intent next = routeFromSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (5, 5) is dispatched, with no ACTION_UP, so the guide is expected
        // to act on the press itself.
        guide.findViewById(R.id.canclick).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));

        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The guide opens login with the "tag" extra "0" and finishes itself.
        assertEquals("0", login.getStringExtra("tag"));
        assertTrue(guide.isFinishing());
        assertTrue(new SharedPreferenceUtil(context).open("user").getBoolean("isNotFirst", false));
    }

    @Test
    public void withoutSavedLoginOpensLogin() throws Exception {
        new SharedPreferenceUtil(context).open("user").putBoolean("isNotFirst", true);
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }

    @Test
    public void savedLoginLogsInAgainAndOpensMain() throws Exception {
        TestSupport.registerUser("13800000001", "secret1");
        new SharedPreferenceUtil(context).open("user").putBoolean("isNotFirst", true);
        // The saved password matches the one registered above, so the automatic re-login succeeds
        // and the server's user is saved locally.
        new UserUtil(context).putLogin(new Login("13800000001", "", "secret1"));

        assertEquals(MainActivity.class.getName(), routeFromSplash().getComponent().getClassName());
        assertEquals("13800000001", new UserUtil(context).getUser().UserName);
    }

    @Test
    public void savedLoginThatFailsOpensLogin() throws Exception {
        new SharedPreferenceUtil(context).open("user").putBoolean("isNotFirst", true);
        // No user with this name is registered, so the re-login fails and the splash falls back to
        // the login screen.
        new UserUtil(context).putLogin(new Login("13800000009", "", "nosuch"));
        assertEquals(LoginActivity.class.getName(), routeFromSplash().getComponent().getClassName());
    }
}
