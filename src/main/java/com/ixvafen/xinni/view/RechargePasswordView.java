/*
 * Reports a plain success and, through isFirst, a boolean flag to the implementer.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;

public interface RechargePasswordView extends BaseView {
    public void success();
    public void isFirst(boolean isFirst);
}
