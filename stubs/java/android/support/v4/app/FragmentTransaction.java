// Stand-in for the Android support library class android.support.v4.app.FragmentTransaction.
package android.support.v4.app;

/**
 * A set of fragment operations, recorded on a platform {@link android.app.FragmentTransaction}
 * with each support fragment's {@link Fragment.HostFragment}.
 */
public class FragmentTransaction {
    /**
     * Each operation here is recorded on the platform transaction. In the support library,
     * transactions are kept and run by its own fragment manager, apart from the platform one.
     */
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
