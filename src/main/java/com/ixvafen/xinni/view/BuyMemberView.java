/*
 * Receives the BuyVIPBean list on success, or a message string on failure.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.BuyVIPBean;

import java.util.ArrayList;

public interface BuyMemberView extends BaseView {
    public void successBuyVipList(ArrayList<BuyVIPBean> bean);
    public void errorBuyVipList(String msg);
}
