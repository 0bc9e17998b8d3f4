/*
 * Covers a friend lookup by id, accepting a friend application, and joining a group. Only the
 * lookup passes data or a message; the other four callbacks and error() take no arguments.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.BaseView;
import com.ixvafen.xinni.beans.FriendDetail;

public interface NewFriendDetailView extends BaseView {
    public void error();

    public void successSelectFriendById(FriendDetail bean);
    public void errorSelectFriendById(String msg);

    public void errorPassFriendApply();
    public void successPassFriendApply();

    public void errorJoinGroup();
    public void successJoinGroup();
}
