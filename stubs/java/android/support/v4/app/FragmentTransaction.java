// Stand-in for the Android support library class android.support.v4.app.FragmentTransaction.
package android.support.v4.app;

/**
 * A set of fragment operations, recorded on a platform {@link android.app.FragmentTransaction}
 * with each support fragment's {@link Fragment.HostFragment}.
 */
public class FragmentTransaction {
    public static final int TRANSIT_NONE = android.app.FragmentTransaction.TRANSIT_NONE;
    public static final int TRANSIT_FRAGMENT_OPEN = android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
    public static final int TRANSIT_FRAGMENT_CLOSE = android.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE;
    public static final int TRANSIT_FRAGMENT_FADE = android.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE;

    private final android.app.FragmentTransaction platform;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        platform.add(fragment.platformFragment(), tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        platform.add(containerViewId, fragment.platformFragment());
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        platform.add(containerViewId, fragment.platformFragment(), tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        platform.replace(containerViewId, fragment.platformFragment());
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        platform.replace(containerViewId, fragment.platformFragment(), tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        platform.remove(fragment.platformFragment());
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        platform.hide(fragment.platformFragment());
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        platform.show(fragment.platformFragment());
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        platform.detach(fragment.platformFragment());
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        platform.attach(fragment.platformFragment());
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        platform.addToBackStack(name);
        return this;
    }

    public FragmentTransaction setTransition(int transit) {
        platform.setTransition(transit);
        return this;
    }

    /** Accepted and ignored: support animations are view animations, the platform wants animators. */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    /** Accepted and ignored, like {@link #setCustomAnimations(int, int)}. */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public boolean isEmpty() {
        return platform.isEmpty();
    }

    public int commit() {
        return platform.commit();
    }

    public int commitAllowingStateLoss() {
        return platform.commitAllowingStateLoss();
    }

    public void commitNow() {
        platform.commitNow();
    }

    public void commitNowAllowingStateLoss() {
        platform.commitNowAllowingStateLoss();
    }
}
