// Stand-in for the Android support library class android.support.v4.view.PagerAdapter.
package android.support.v4.view;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the pages of a {@link ViewPager}. Each page is represented by a key object returned by
 * {@link #instantiateItem(ViewGroup, int)}; {@link #isViewFromObject(View, Object)} tells which
 * child view belongs to which key.
 */
public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private DataSetObserver viewPagerObserver;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Called before the pager changes which pages exist. */
    public void startUpdate(ViewGroup container) {
    }

    /** Creates the page for {@code position}, adds its view to the container, returns its key. */
    public Object instantiateItem(ViewGroup container, int position) {
        // PagerAdapter first tries the deprecated View overload.
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page with the given key from the container. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** Tells which page is the one currently shown. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /** Called after the pager changed which pages exist. */
    public void finishUpdate(ViewGroup container) {
    }

    /**
     * Where the page with this key is now: {@link #POSITION_UNCHANGED}, {@link #POSITION_NONE}
     * (drop and re-create it) or a new position. Asked on {@link #notifyDataSetChanged()}.
     */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public void notifyDataSetChanged() {
        // Only the pager is told; PagerAdapter also notifies observers added by
        // registerDataSetObserver.
        DataSetObserver pagerObserver;
        synchronized (this) {
            pagerObserver = viewPagerObserver;
        }
        if (pagerObserver != null) {
            pagerObserver.onChanged();
        }
    }

    void setViewPagerObserver(DataSetObserver observer) {
        synchronized (this) {
            viewPagerObserver = observer;
        }
    }
}
