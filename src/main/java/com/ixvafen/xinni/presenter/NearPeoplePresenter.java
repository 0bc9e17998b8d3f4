package com.ixvafen.xinni.presenter;

import com.ixvafen.xinni.beans.Group;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

/**
 * Presenter for the posts near me: the feed of the posts published near my saved position.
 */
public class NearPeoplePresenter extends GroupPresenter {
    /**
     * Keeps the feed's paging and view handling and swaps only the request.
     */
    @Override
    protected Observable<Res<ArrayList<Group>>> request(HashMap<String, Object> map) {
        // Uses the position saved with the user. map already holds userid and the paging.
        User user = new UserUtil(view.getContext()).getUser();
        map.put("lat", user.Lat);
        map.put("lng", user.Lng);
        return Net.getService().SelectFuJinDongtai(HttpUtils.getJSONParam("SelectFuJinDongtai", map));
    }
}
