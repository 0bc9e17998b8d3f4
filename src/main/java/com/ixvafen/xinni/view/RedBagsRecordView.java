/*
 * Adds no members of its own; it only names this ArrayView contract over M.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;

public interface RedBagsRecordView<M> extends ArrayView<M>{
}
