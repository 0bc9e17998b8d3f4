// Stand-in for the Android support library class android.support.v7.widget.LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/** Arranges items in one vertical column or one horizontal row. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;

    private int orientation;
    private boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        this.reverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != this.orientation) {
            this.orientation = orientation;
            onConfigurationChanged();
        }
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    /** When true the first item is at the end (bottom or right) and the list starts there. */
    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout != this.reverseLayout) {
            this.reverseLayout = reverseLayout;
            onConfigurationChanged();
        }
    }

    @Override
    int getLayoutOrientation() {
        return orientation;
    }

    @Override
    boolean isLayoutReversed() {
        return reverseLayout;
    }

    /** Adapter position of the first item at least partly visible, or NO_POSITION. */
    public int findFirstVisibleItemPosition() {
        return recyclerView != null ? recyclerView.findVisibleItemPosition(true, false) : RecyclerView.NO_POSITION;
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return recyclerView != null ? recyclerView.findVisibleItemPosition(true, true) : RecyclerView.NO_POSITION;
    }

    /** Adapter position of the last item at least partly visible, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return recyclerView != null ? recyclerView.findVisibleItemPosition(false, false) : RecyclerView.NO_POSITION;
    }

    public int findLastCompletelyVisibleItemPosition() {
        return recyclerView != null ? recyclerView.findVisibleItemPosition(false, true) : RecyclerView.NO_POSITION;
    }

    /** Scrolls so that the item starts {@code offset} pixels from the start of the list. */
    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPositionInternal(position, offset == INVALID_OFFSET ? 0 : offset);
        }
    }
}
