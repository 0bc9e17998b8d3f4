// Stand-in for the Android support library class android.support.v7.widget.GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/**
 * Arranges items in a grid of {@code spanCount} equal cells per row (per column when horizontal),
 * filled in adapter order.
 */
public class GridLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = -1;

    private int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (spanCount != this.spanCount) {
            this.spanCount = spanCount;
            onConfigurationChanged();
        }
    }

    @Override
    int getLayoutSpanCount() {
        return spanCount;
    }
}
