/*
 * Click callback that receives the clicked view, its position and the item.
 */
package com.ixvafen.xinni.base;

import android.view.View;

public interface OnItemClickListener<M> {
    void onItemClick(View view, int position,M m);

}
