package com.ixvafen.xinni.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout whose children are the tag views its adapter makes, one per item.
 */
public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the shown tags with a view for each of the adapter's items. */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        // Old tags are removed first, so a second call replaces the tags instead of adding to
        // them; an adapter with no items leaves the layout empty.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
