/*
 * Both success callbacks deliver strings: coin data together with a page count, and a key from the
 * charge request.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;

public interface GoldView extends BaseView {
    public void successMyGoldCoin(String bean,int pageCount);
    public void errorMyGoldCoin(String msg);
    public void successGetCharge(String key);
    public void errorGetCharge(String msg);
}
