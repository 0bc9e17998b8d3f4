/*
 * Covers deleting a friend, adding to and removing from the blacklist, and loading a FriendDetail,
 * each with a success and an error method. Only the detail success carries data, the named errors
 * carry a message, and a bare error() has none.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.FriendDetail;

public interface MyFriendDetailView  extends BaseView {
    public void error();
    public void successDeleteFriend();
    public void errorDeleteFriend(String msg);
    public void successAddBlackList();
    public void errorAddBlackList(String msg);
    public void successDelBlackList();
    public void errorDelBlackList(String msg);
    public void successFriendInfomation(FriendDetail bean);
    public void errorFriendInfomation(String msg);
}
