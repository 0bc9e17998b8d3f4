// Stand-in for the Android support library class android.support.v4.app.FragmentActivity.
package android.support.v4.app;

import android.app.Activity;

/** An activity that can host support fragments, through the platform fragment manager. */
public class FragmentActivity extends Activity {

    public FragmentActivity() {
    }

    /** The manager for support fragments in this activity. */
    public FragmentManager getSupportFragmentManager() {
        // The support library has its own fragment manager. This stub wraps the platform one.
        return FragmentManager.wrap(getFragmentManager());
    }
}
