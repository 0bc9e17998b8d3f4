/*
 * Delivers a LiveBean when the operation succeeds, and an error message otherwise.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.LiveBean;

public interface EndLiveView extends BaseView {
    public void success(LiveBean bean);
    public void error(String msg);
}
