/*
 * Shows live rooms as a two-column grid and opens LivePullActivity with the tapped room's stream
 * details. LiveSmallPresenter loads the rooms: getList from initAllMembersView and SelectLiveList
 * on every onResume. Results come back through bigSuccess and are appended with addNews. The
 * adapter has no header row, so tap positions index mData directly.
 */
package com.ixvafen.xinni.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.LivePullActivity;
import com.ixvafen.xinni.adapter.LiveAdapterSmall;
import com.ixvafen.xinni.base.SwipeRefreshFragment;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.presenter.LiveSmallPresenter;
import com.ixvafen.xinni.pullStream.info.VideoInfo;
import com.ixvafen.xinni.view.LiveSmallView;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;

public class LiveFragmentSmall extends SwipeRefreshFragment<LiveSmallPresenter, LiveAdapterSmall, LiveBean> implements LiveSmallView<LiveBean> {

    private ArrayList listLive;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_livesmall;
    }

    @Override
    public LiveSmallPresenter createPresenter() {
        return new LiveSmallPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected LiveAdapterSmall provideAdapter() {
        return new LiveAdapterSmall(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent it = new Intent();
        it.setClass(getContext(),LivePullActivity.class);


        // Same intent layout as the header-backed list, but without the one-row shift, because
        // this adapter adds no header.
        VideoInfo info = new VideoInfo(adapter.mData.get(position).getNicName(),Const.LIVE_HOST + "/live/"+adapter.mData.get(position).getUserId());
        it.putExtra("videoInfo", info);
        it.putExtra("avatar",""+adapter.mData.get(position).getPhotoPath());
        it.putExtra("watchnum",""+adapter.mData.get(position).getWatchNum());
        it.putExtra("id",""+adapter.mData.get(position).getUserId());
        it.putExtra("nicname",""+adapter.mData.get(position).getNicName());
        startActivity(it);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        presenter.getList(rootView, page, count);
    }

    @Override
    public void bigSuccess(ArrayList<LiveBean> data) {
        // All delivered rows go to the base class's addNews, with the batch size as the count.
        addNews(data, data.size());
    }

    @Override
    public void error(String msg) {
        toast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the room list on every resume with the current page and count.
        presenter.SelectLiveList(rootView, page,count);
    }
}
