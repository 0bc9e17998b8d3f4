package com.ixvafen.xinni.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The grid of the publish screens' media cells, which sits inside a scrolling page: measured to hold
 * all its rows (as every grid here is when its height wraps its content).
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * The arguments go straight to GridLayoutManager; with vertical orientation spanCount is the
     * number of cells per row.
     */
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
