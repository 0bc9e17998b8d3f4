// Stand-in for the Android support library class android.support.v7.widget.GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/**
 * Arranges items in a grid of {@code spanCount} equal cells per row (per column when horizontal),
 * filled in adapter order.
 */
public class GridLayoutManager extends LinearLayoutManager {
    /**
     * Every item takes one cell; no SpanSizeLookup here.
     */
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    int getLayoutSpanCount() {
        return spanCount;
    }
}
