/*
 * Receives a WalletList list; getFunction is read from the implementer as a String.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.WalletList;

import java.util.ArrayList;

public interface WalletListView extends BaseView {
    public void success(ArrayList<WalletList> bean);
    public String getFunction();
}
