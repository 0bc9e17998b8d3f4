/*
 * Long-click callback that receives the pressed view, its position and the item.
 */
package com.ixvafen.xinni.base;

import android.view.View;

public interface OnItemLongClickListener<M> {
    void onItemLongClick(View view, int position,M m);

}
