/*
 * An ArrayView over M with a success callback that carries a message string, and a no-argument
 * initOne hook.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;

public interface BuyVIPView<M> extends ArrayView<M> {
    void sucessGetVip(String msg);
    void initOne();
}
