/*
 * An ArrayView over M that also receives the FriendsContactsBean list through initIndex.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.FriendsContactsBean;

import java.util.ArrayList;

public interface FriendsContactsView<M> extends ArrayView<M> {
    void initIndex(ArrayList<FriendsContactsBean> friendsContactsBeanList);
}
