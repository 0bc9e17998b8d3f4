package com.ixvafen.xinni.widget;

import android.view.View;

import java.util.List;

/**
 * The items of a TagFlowLayout and the view that shows each one.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        // The list is kept, not copied; later changes to it show in getCount and getItem.
        this.data = data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
