// Stand-in for the Android support library class android.support.v4.app.FragmentManager.
package android.support.v4.app;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Manages support fragments by wrapping a platform {@link android.app.FragmentManager}; each
 * support fragment is represented there by its {@link Fragment.HostFragment}. There is exactly
 * one wrapper per platform manager, so wrappers can be compared and used as map keys.
 */
public class FragmentManager {
    private static final Map<android.app.FragmentManager, WeakReference<FragmentManager>> WRAPPERS =
            new WeakHashMap<>();

    /**
     * This stub keeps no fragment list of its own. It reads the platform manager each time.
     */
    private final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    /** Returns the one wrapper for a platform manager (null for null). */
    static FragmentManager wrap(android.app.FragmentManager platform) {
        if (platform == null) {
            return null;
        }
        synchronized (WRAPPERS) {
            WeakReference<FragmentManager> ref = WRAPPERS.get(platform);
            FragmentManager wrapper = ref != null ? ref.get() : null;
            if (wrapper == null) {
                wrapper = new FragmentManager(platform);
                WRAPPERS.put(platform, new WeakReference<>(wrapper));
            }
            return wrapper;
        }
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.fromPlatform(platform.findFragmentByTag(tag));
    }

    /** The support fragments currently added to this manager. */
    public List<Fragment> getFragments() {
        List<android.app.Fragment> added = platform.getFragments();
        if (added == null || added.isEmpty()) {
            return Collections.emptyList();
        }
        List<Fragment> result = new ArrayList<>(added.size());
        for (android.app.Fragment fragment : added) {
            Fragment owner = Fragment.fromPlatform(fragment);
            if (owner != null) {
                result.add(owner);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "FragmentManager{" + Integer.toHexString(System.identityHashCode(this)) + " " + platform + "}";
    }
}
