/*
 * Declares getList, which list screens call with a view, an action and a page.
 */
package com.ixvafen.xinni.base;

import android.view.View;

public abstract class ListPresenter<V> extends BasePresenterImp<V> {
    public abstract void getList(View v, int action, int page);
}
