// Stand-in for the Android support library class android.support.v4.view.ViewPager.
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages of a {@link PagerAdapter} one at a time, each as large as the pager. Pages lie
 * side by side and the pager scrolls horizontally to the current one. A horizontal drag past a
 * threshold (a third of the page, or a quick fling) or {@link #setCurrentItem} changes the page and
 * reports it to the {@link OnPageChangeListener}s. Pages further than one page from the current one
 * are destroyed. Page changes are not animated.
 *
 * <p>If it has no id one is generated, because fragment pager adapters add their fragments to the
 * pager by id.
 */
public class ViewPager extends ViewGroup {
    private static final int OFFSCREEN_PAGES = 1;
    private static final int FLING_DISTANCE_DIP = 25;

    private PagerAdapter adapter;
    private int curItem;
    private final List<ItemInfo> items = new ArrayList<>();
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private PagerObserver observer;
    private boolean populatePending;
    private boolean inPopulate;
    private boolean inLayoutOrMeasure;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final int flingDistance;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean unableToDrag;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // The support library uses its own fixed minimum of 400 dips per second here, not the
        // system's minimum fling velocity.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        flingDistance = (int) (FLING_DISTANCE_DIP * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(true);
        // The support library never assigns an id. There, a fragment pager adapter on a pager
        // without one throws in startUpdate.
        ensureId();
    }

    private void ensureId() {
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Adapter and current item

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.setViewPagerObserver(null);
            adapter.startUpdate(this);
            for (ItemInfo ii : items) {
                adapter.destroyItem(this, ii.position, ii.object);
            }
            adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
            curItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            if (observer == null) {
                observer = new PagerObserver();
            }
            newAdapter.setViewPagerObserver(observer);
            populateNowOrSoon();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Shows the page at once. */
    public void setCurrentItem(int item) {
        // The support library animates this move once the pager has been laid out; this stub
        // always jumps at once.
        setCurrentItemInternal(item, false);
    }

    public int getCurrentItem() {
        return curItem;
    }

    private void setCurrentItemInternal(int item, boolean always) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (!always && item == curItem && !items.isEmpty()) {
            return;
        }
        boolean changed = item != curItem;
        curItem = item;
        populateNowOrSoon();
        if (changed) {
            dispatchOnPageSelected(item);
        }
        scrollToCurrent();
    }

    // ---------------------------------------------------------------------------------------------
    // Listeners

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Null and repeated listeners are dropped here; the support library appends whatever it is
        // given.
        if (listener != null && !pageChangeListeners.contains(listener)) {
            pageChangeListeners.add(listener);
        }
    }

    private void dispatchOnPageSelected(int position) {
        for (OnPageChangeListener listener : new ArrayList<>(pageChangeListeners)) {
            listener.onPageSelected(position);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Pages

    private void populateNowOrSoon() {
        // Only populate at once when in a window: fragment pages look their container up by id.
        if (isAttachedToWindow() && !inLayoutOrMeasure) {
            populate();
        } else {
            populatePending = true;
        }
        requestLayout();
    }

    /** Makes sure the pages within one page of the current one exist, and no others. */
    void populate() {
        populatePending = false;
        if (adapter == null || inPopulate) {
            return;
        }
        inPopulate = true;
        try {
            ensureId();
            // The support library throws here if the count changed without a call to
            // notifyDataSetChanged; this stub just uses the new count.
            int count = adapter.getCount();
            adapter.startUpdate(this);
            if (count > 0) {
                curItem = Math.max(0, Math.min(curItem, count - 1));
            }
            int start = Math.max(0, curItem - OFFSCREEN_PAGES);
            int end = Math.min(count - 1, curItem + OFFSCREEN_PAGES);
            for (int i = items.size() - 1; i >= 0; i--) {
                ItemInfo ii = items.get(i);
                if (ii.position < start || ii.position > end) {
                    items.remove(i);
                    adapter.destroyItem(this, ii.position, ii.object);
                }
            }
            for (int position = start; position <= end; position++) {
                if (infoForPosition(position) == null) {
                    ItemInfo ii = new ItemInfo();
                    ii.position = position;
                    ii.object = adapter.instantiateItem(this, position);
                    insertSorted(ii);
                }
            }
            ItemInfo current = infoForPosition(curItem);
            adapter.setPrimaryItem(this, curItem, current != null ? current.object : null);
            adapter.finishUpdate(this);
        } finally {
            inPopulate = false;
        }
    }

    private void insertSorted(ItemInfo ii) {
        int index = 0;
        while (index < items.size() && items.get(index).position < ii.position) {
            index++;
        }
        items.add(index, ii);
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        if (adapter == null) {
            return null;
        }
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    /**
     * The adapter changed: move, drop or keep pages as it says, then populate again (which also
     * drops pages that are now past the end).
     */
    void dataSetChanged() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int newCurItem = curItem;
        boolean updating = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo ii = items.get(i);
            int newPos = adapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                if (!updating) {
                    adapter.startUpdate(this);
                    updating = true;
                }
                adapter.destroyItem(this, ii.position, ii.object);
                if (curItem == ii.position) {
                    newCurItem = Math.max(0, Math.min(curItem, count - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == curItem) {
                    newCurItem = newPos;
                }
                ii.position = newPos;
            }
        }
        if (updating) {
            adapter.finishUpdate(this);
        }
        items.sort((a, b) -> Integer.compare(a.position, b.position));
        if (count > 0) {
            newCurItem = Math.max(0, Math.min(newCurItem, count - 1));
        } else {
            newCurItem = 0;
        }
        boolean changed = newCurItem != curItem;
        curItem = newCurItem;
        populateNowOrSoon();
        if (changed && count > 0) {
            dispatchOnPageSelected(newCurItem);
        }
        scrollToCurrent();
    }

    // ---------------------------------------------------------------------------------------------
    // Measure, layout, scroll

    private int pageWidth() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private int maxScrollX() {
        int count = adapter != null ? adapter.getCount() : 0;
        return Math.max(0, (count - 1) * pageWidth());
    }

    private void scrollToCurrent() {
        int target = curItem * pageWidth();
        if (getScrollX() != target) {
            scrollTo(target, 0);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (populatePending) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        inLayoutOrMeasure = true;
        try {
            if (populatePending) {
                populate();
            }
            int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int childWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
            int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int verticalPadding = getPaddingTop() + getPaddingBottom();

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int height;
            // The support library never measures its pages to size itself: it takes the size the
            // parent offers, so wrap_content does not shrink it to the tallest page the way this
            // stub does.
            if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
            } else {
                // Not told how tall to be: as tall as the tallest page.
                int probeSpec = heightMode == MeasureSpec.AT_MOST
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - verticalPadding), MeasureSpec.AT_MOST)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int tallest = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() != GONE) {
                        child.measure(childWidthSpec, probeSpec);
                        tallest = Math.max(tallest, child.getMeasuredHeight());
                    }
                }
                height = Math.max(tallest + verticalPadding, getSuggestedMinimumHeight());
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, heightSize);
                }
            }
            int childHeight = Math.max(0, height - verticalPadding);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    child.measure(childWidthSpec, childHeightSpec);
                }
            }
            setMeasuredDimension(width, height);
        } finally {
            inLayoutOrMeasure = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayoutOrMeasure = true;
        try {
            int stride = Math.max(0, r - l - getPaddingLeft() - getPaddingRight());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                ItemInfo ii = infoForChild(child);
                int position = ii != null ? ii.position : curItem;
                int left = getPaddingLeft() + position * stride;
                int top = getPaddingTop();
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        } finally {
            inLayoutOrMeasure = false;
        }
        if (!dragging) {
            scrollToCurrent();
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (adapter == null) {
            return false;
        }
        int x = getScrollX();
        return direction < 0 ? x > 0 : x < maxScrollX();
    }

    // ---------------------------------------------------------------------------------------------
    // Touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                unableToDrag = false;
                trackVelocity(ev, true);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                checkStartDrag(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                unableToDrag = false;
                trackVelocity(ev, true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(ev, false);
                float x = ev.getX();
                if (!dragging) {
                    checkStartDrag(x, ev.getY());
                }
                if (dragging) {
                    float delta = lastX - x;
                    lastX = x;
                    int target = Math.round(getScrollX() + delta);
                    target = Math.max(0, Math.min(target, maxScrollX()));
                    scrollTo(target, 0);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    trackVelocity(ev, false);
                    float velocity = 0;
                    if (velocityTracker != null) {
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        velocity = velocityTracker.getXVelocity();
                    }
                    finishDrag(ev.getX() - downX, velocity);
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    finishDrag(0, 0);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void checkStartDrag(float x, float y) {
        if (dragging || unableToDrag || adapter == null || adapter.getCount() == 0) {
            return;
        }
        float dx = Math.abs(x - downX);
        float dy = Math.abs(y - downY);
        if (dx > touchSlop && dx > dy) {
            dragging = true;
            lastX = x;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        } else if (dy > touchSlop) {
            // A vertical gesture: leave it to the children.
            unableToDrag = true;
        }
    }

    /** Picks the page to settle on after a drag of {@code totalDx} with {@code velocity}. */
    private void finishDrag(float totalDx, float velocity) {
        int target = curItem;
        int width = pageWidth();
        // The fling test matches the support library. For a slow drag, though, the support library
        // turns the page only past about six tenths of the page width, where this stub needs a
        // third.
        boolean flung = Math.abs(totalDx) > flingDistance && Math.abs(velocity) > minFlingVelocity;
        if (flung) {
            target = velocity < 0 ? curItem + 1 : curItem - 1;
        } else if (width > 0 && Math.abs(totalDx) >= width / 3f) {
            target = totalDx < 0 ? curItem + 1 : curItem - 1;
        }
        dragging = false;
        int count = adapter != null ? adapter.getCount() : 0;
        target = Math.max(0, Math.min(target, count - 1));
        if (target != curItem) {
            setCurrentItemInternal(target, false);
        } else {
            scrollToCurrent();
        }
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    private void endTouch() {
        dragging = false;
        unableToDrag = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // =============================================================================================
    // Nested types

    /** Hears about page changes. */
    public interface OnPageChangeListener {

        /**
         * The support library interface also has scroll-progress and scroll-state callbacks, which
         * this stub neither declares nor calls.
         */
        void onPageSelected(int position);
    }

    /** An {@link OnPageChangeListener} whose methods do nothing. */
    public static class SimpleOnPageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
        }
    }

    private static final class ItemInfo {
        Object object;
        int position;
    }

    private final class PagerObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            dataSetChanged();
        }
    }
}
