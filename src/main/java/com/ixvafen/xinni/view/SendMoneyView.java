/*
 * Success passes an orderno string; there is also a separate check success and one error that
 * carries a message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;

public interface SendMoneyView extends BaseView {
    public void success(String orderno);
    public void successCheck();
    public void error(String msg);
}
