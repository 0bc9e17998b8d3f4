/*
 * Reports renaming a friend, with a message on failure and a separate bare error().
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;

public interface SetFriendRemarksView extends BaseView {
    public void successUpdateFriendName();
    public void errorUpdateFriendName(String msg);
    public void error();
}
