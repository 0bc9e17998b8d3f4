/*
 * Receives one GiftSystem item on success, or a message string on failure.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.GiftSystem;

public interface GiftSystemView extends BaseView {
    public void successGiftSystem(GiftSystem item);
    public void errorGiftSystem(String msg);
}
