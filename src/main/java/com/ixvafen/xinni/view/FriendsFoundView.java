/*
 * Delivers found friends either as a list, through successFound or success, or as a single
 * FriendDetail through successFound2. The error path, errorFound, carries no message.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.FriendDetail;

import java.util.ArrayList;

public interface FriendsFoundView<M> extends ArrayView<M> {
    //发现好友
    public void successFound(ArrayList<FriendDetail> bean);
    public void errorFound();
    public void success(ArrayList<FriendDetail> bean);
    public void successFound2(FriendDetail bean);


}
