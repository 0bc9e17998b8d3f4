// Stand-in for the Android support library class android.support.v4.app.FragmentPagerAdapter.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link PagerAdapter} whose pages are fragments. Each page's fragment is added to the pager
 * (by the pager's id) through the given {@link FragmentManager}, under a tag made from the pager id
 * and the item id; pages that leave the pager are detached, not destroyed, and found again by tag.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /** Returns a new fragment for the page at {@code position}. */
    public abstract Fragment getItem(int position);

    /** A stable id for the page at {@code position}; the position by default. */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), getItemId(position));
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            curTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            curTransaction.add(container.getId(), fragment, name);
        }
        if (fragment != currentPrimaryItem) {
            // The support library also clears the user-visible hint here. This stub only hides the
            // menu.
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        curTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
            }
            if (fragment != null) {
                // The support library also sets the user-visible hint here. This stub only shows
                // the menu.
                fragment.setMenuVisibility(true);
            }
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            FragmentTransaction transaction = curTransaction;
            curTransaction = null;
            try {
                transaction.commitNowAllowingStateLoss();
            } catch (IllegalStateException busy) {
                // The manager is in the middle of other transactions: queue this one instead.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
