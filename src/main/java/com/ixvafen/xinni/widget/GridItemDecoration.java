package com.ixvafen.xinni.widget;

import android.support.v7.widget.RecyclerView;

/**
 * A decoration of a grid of rows; the screens that hold one add it to no list.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
}
