/*
 * Has the same bigSuccess and error callbacks as LiveView, plus getContent, a String that the
 * caller reads back from the implementer.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.LiveBean;

import java.util.ArrayList;

public interface LiveSearchView<M> extends ArrayView<M> {
    public void bigSuccess(ArrayList<LiveBean> bean);
    public void error(String msg);
    public String getContent();
}
