/*
 * An ArrayView over M; through getType the caller reads an int from the implementer.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;

public interface MyUnderlingView<M> extends ArrayView<M> {
    int getType();
}
