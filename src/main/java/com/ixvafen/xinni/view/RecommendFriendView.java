/*
 * An ArrayView over M with callbacks for the AreaProvince city list, area-based recommendations,
 * friend applications and finding a friend. The recommendation success carries no data; the
 * results are presumably held in the ArrayView state.
 */
package com.ixvafen.xinni.view;

import com.ixvafen.xinni.base.ArrayView;
import com.ixvafen.xinni.beans.AreaProvince;
import com.ixvafen.xinni.beans.FriendDetail;

import java.util.ArrayList;

public interface RecommendFriendView<M> extends ArrayView<M> {
    //获取全国所有城市
    public void successGetCityList(ArrayList<AreaProvince> bean);
    public void errorGetCityList();

    //根据地区获取推荐好友
    public void successGetCityFriendList();
    public void errorGetCityFriendList(String msg);
    /**
     * Unlike the push callbacks around it, the caller pulls this value from the implementer, so it
     * must return the currently chosen area id when asked.
     */
    public int getareaid();

    //添加好友
    public void successApplyFriend();
    public void errorApplyFriend();

    //发现好友
    public void errorFound();
    public void successFound(FriendDetail bean);
}
