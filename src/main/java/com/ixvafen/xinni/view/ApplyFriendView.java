/*
 * Callbacks for a friend application and a friend lookup by id, each with a success and an error
 * method, plus a bare error() that takes no argument.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.FriendDetail;

public interface ApplyFriendView extends BaseView {
    public void successApplyFriend();
    public void errorApplyFriend();
    public void error();
    public void successSelectFriendById(FriendDetail bean);
    public void errorSelectFriendById(String msg);
}
