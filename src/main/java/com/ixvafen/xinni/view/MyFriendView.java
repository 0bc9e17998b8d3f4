/*
 * An ArrayView over M that also receives the MyFriendBean list through initIndex.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.MyFriendBean;

import java.util.ArrayList;

public interface MyFriendView<M> extends ArrayView<M> {
    void initIndex(ArrayList<MyFriendBean> friends);
}
