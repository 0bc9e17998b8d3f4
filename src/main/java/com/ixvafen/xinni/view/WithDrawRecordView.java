/*
 * An ArrayView over M; through getFlag the caller reads a String from the implementer.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;

public interface WithDrawRecordView<M> extends ArrayView<M> {
    public String getFlag();
}
