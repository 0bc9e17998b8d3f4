/*
 * An ArrayView over M that reports team creation with the new team's id and name, and receives a
 * MyFriendBean list through initIndex.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.MyFriendBean;

import java.util.ArrayList;

public interface BuildTeamView<M> extends ArrayView<M>{
    void successBuildTeam(int teamId, String teamName);
    void errorBuildTeam();
    void initIndex(ArrayList<MyFriendBean> friends);
}
