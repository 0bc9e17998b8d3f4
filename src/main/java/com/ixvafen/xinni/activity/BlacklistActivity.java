/*
 * Lists the users on the current user's blacklist and lets them be removed. The base
 * RecycleViewActivity is given a vertical linear layout, a BlackListAdapter and the presenter.
 * Each onResume sends a fresh SelectBlackList request, so the list reloads whenever the screen
 * returns to the foreground. The toolbar's remove button hands the adapter's whole data list to
 * the presenter's DelBlackList.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.BlackListAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.MyFansBean;
import com.ixvafen.xinni.presenter.BlackListPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BlacklistActivity extends RecycleViewActivity<BlackListPresenter, BlackListAdapter, MyFansBean> {
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BlackListAdapter provideAdapter() {
        return new BlackListAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        // Reuses the fans-list layout for this screen.
        return R.layout.ui_activity_myfans;
    }

    @Override
    public BlackListPresenter createPresenter() {
        return new BlackListPresenter();
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("\u9ed1\u540d\u5355");
        tv_edit.setText("\u79fb\u9664");
        // tv_edit from the base toolbar is shown and given a red border to act as the remove
        // button.
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setBackgroundResource(R.drawable.border_red_dp4);
        tv_edit.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // The cast needs adapter.mData to be an ArrayList at
                                           // runtime, or the click throws ClassCastException; the
                                           // full list is passed, not a filtered selection.
                                           ArrayList<MyFansBean> myFans = (ArrayList<MyFansBean>) adapter.mData;
                                           presenter.DelBlackList(myFans);
                                       }
                                   }
        );
    }

    @Override
    protected void onResume() {
        // Requesting here rather than in setup fetches the blacklist on first show and again each
        // time the user comes back to this screen.
        super.onResume();

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());

        //请求一个Json格式的总参数
        String args = HttpUtils.getJSONParam("SelectBlackList", map);
        presenter.SelectBlackList(args);
    }
}
