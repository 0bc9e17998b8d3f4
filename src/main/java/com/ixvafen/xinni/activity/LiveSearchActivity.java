/*
 * Shows a searchable list of live streams. Pressing the keyboard's search action stores the typed
 * text in content and asks LiveSearchPresenter for a page of results, using the page and count
 * kept by SwipeRefreshActivity. getContent hands that stored query back out. Tapping a result
 * opens LivePullActivity with that streamer's play address and profile details. A reported error
 * empties the list.
 */
package com.ixvafen.xinni.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.LiveAdapterSearch;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.presenter.LiveSearchPresenter;
import com.ixvafen.xinni.pullStream.info.VideoInfo;
import com.ixvafen.xinni.view.LiveSearchView;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;

public class LiveSearchActivity extends SwipeRefreshActivity<LiveSearchPresenter, LiveAdapterSearch, LiveBean> implements LiveSearchView<LiveBean> {
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    /**
     * Holds the last submitted query. It starts empty and changes only when a non-empty search is
     * submitted, so getContent keeps returning the previous query until a new one is sent.
     */
    private String content = "";
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public LiveSearchPresenter createPresenter() {
        return new LiveSearchPresenter();
    }

    @Override
    protected LiveAdapterSearch provideAdapter() {
        return new LiveAdapterSearch(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_live_search;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent it=new Intent();
        it.setClass( getContext(), LivePullActivity.class);
        // The play address is Const.LIVE_HOST, then "/live/", then the streamer's user id; for
        // user id 42 it ends in "/live/42".
        VideoInfo videoInfo = new VideoInfo(adapter.mData.get( position ).getNicName(),
                Const.LIVE_HOST + "/live/" + adapter.mData.get(position).getUserId());
        // The extras below are each joined to "", so LivePullActivity receives them as strings,
        // and a null getter result arrives as the text "null".
        it.putExtra("videoInfo",videoInfo);
        //头像
        it.putExtra("avatar",""+ adapter.mData.get( position ).getPhotoPath());
        //观看人数
        it.putExtra("watchnum",""+adapter.mData.get( position ).getWatchNum());
        //人的Id
        it.putExtra("id",""+adapter.mData.get( position ).getUserId());
        //昵称
        it.putExtra("nicname",""+adapter.mData.get( position ).getNicName() );

        startActivity(it);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_head.setText("搜索直播");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed here; returning false for any other action
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Empty input shows a prompt and sends no request.
                        if (!TextUtils.isEmpty(etSearch.getText().toString())){
                            content=etSearch.getText().toString();
                            // content is updated before the request, so getContent already returns
                            // the new query when getList runs.
                            presenter.getList(rootView, page, count);
                            // The soft keyboard is hidden after a search is submitted so it no
                            // longer covers the results.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                        }else {
                            toast("请输入搜索内容");
                        }
                    return true;
                }
                return false;
            }
        });
        // The adapter's footer is turned off right after the base class sets up the list.
        adapter.setShowFooter(false);
    }

    @Override
    public void bigSuccess(ArrayList<LiveBean> data) {
    }

    @Override
    public void error(String msg) {
        adapter.setShowFooter(false);
        // Clearing mData before notifying removes the previous results, so a failed search leaves
        // an empty list rather than stale rows.
        adapter.mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getContent() {
        return content;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
