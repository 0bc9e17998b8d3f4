// Stand-in for the Android support library class android.support.v7.widget.LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/** Arranges items in one vertical column or one horizontal row. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    /**
     * Reverses layout only; the real class's separate stackFromEnd option is absent.
     */
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    int getLayoutOrientation() {
        return orientation;
    }

    /** When true the first item is at the end (bottom or right) and the list starts there. */
    @Override
    boolean isLayoutReversed() {
        return reverseLayout;
    }

    /** Adapter position of the last item at least partly visible, or NO_POSITION. */
    public int findLastVisibleItemPosition() {
        return recyclerView != null ? recyclerView.findVisibleItemPosition(false) : RecyclerView.NO_POSITION;
    }
}
