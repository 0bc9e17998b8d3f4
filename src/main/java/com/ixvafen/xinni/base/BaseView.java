/*
 * The calls presenters make on a screen: context, loading dialog, messages.
 */
package com.ixvafen.xinni.base;

import android.content.Context;

public interface BaseView {
    public Context getContext();

    public void showDialog();

    public void dismissDialog();

    public void toast(String msg);
}
