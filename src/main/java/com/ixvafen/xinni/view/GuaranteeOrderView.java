/*
 * An ArrayView over M with two success/error pairs. Neither success carries data, and each error
 * carries a message string.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;

public interface GuaranteeOrderView<M> extends ArrayView<M> {
    //成为担保
    public void successGuaranteeOrder();
    public void errorGuaranteeOrder(String msg);

    //判断是否可以接单
    public void successCanSendOrder();
    public void errorCanSendOrder(String msg);

}
