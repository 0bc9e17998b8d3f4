/*
 * Has the same two callbacks as LiveView: a LiveBean list on success and a message string on
 * failure.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.LiveBean;

import java.util.ArrayList;

public interface LiveSmallView<M> extends ArrayView<M> {
    public void bigSuccess(ArrayList<LiveBean> bean);
    public void error(String msg);
}
