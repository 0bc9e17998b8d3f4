/*
 * Two result pairs: loading CardInfo and submitting a cash withdrawal, and each error receives a
 * message string.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.CardInfo;

public interface WithdrawView extends BaseView {
    public void successCardInformation(CardInfo bean);
    public void errorCardInformation(String msg);
    //提交提现
    public void successWithDrawCash();
    public void errorWithDrawCash(String msg);
}
