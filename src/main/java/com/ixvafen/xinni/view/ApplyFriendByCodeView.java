/*
 * Callbacks that report the outcome of an add-friend request and of a friend lookup by id to the
 * implementer of this BaseView.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.FriendDetail;

public interface ApplyFriendByCodeView extends BaseView {
    public void success();
    public void error();
    public void successSelectFriendById(FriendDetail bean);
    public void errorSelectFriendById(String msg);
}
