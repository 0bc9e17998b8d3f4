/*
 * An ArrayView over M whose live-message success carries no data, while its failure carries a
 * message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;

public interface LiveInformationView<M> extends ArrayView<M> {
    void successGetLiveMessage();
    void errorGetLiveMessage(String msg);
}
