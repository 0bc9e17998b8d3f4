/*
 * Lists groups that match a search keyword and opens a group chat when one is tapped. The keyword
 * is read from the intent in initToolBar and passed to the presenter on each onResume, which
 * reloads the list. tv_edit opens BuildTeamActivity and closes this screen.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.TeamAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.presenter.SearchTeamPresenter;

import io.rong.imkit.RongIM;

public class SearchTeamActivity extends SwipeRefreshActivity<SearchTeamPresenter, TeamAdapter, Team> {
    String keyword;

    @Override
    public SearchTeamPresenter createPresenter() {
        return new SearchTeamPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_team;
    }

    @Override
    protected String provideTitle() {
        return "群聊";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Null if the launching intent has no "keyword" extra. In that case null is handed to the
        // presenter.
        keyword = getIntent().getStringExtra("keyword");
    }

    @OnClick(R.id.tv_edit)
    protected void door(View v) {
        switch (v.getId()){
            case R.id.tv_edit://新建社群
                startActivity(BuildTeamActivity.class);
                // The search screen is finished, so backing out of the new-group screen does not
                // return to it.
                finish();
                break;
        }

    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TeamAdapter provideAdapter() {
        return new TeamAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData directly. The group id is turned into a string by
        // concatenation because startGroupChat takes a string id.
        RongIM.getInstance().startGroupChat(this,"" + adapter.mData.get(position).Id, adapter.mData.get(position).Name);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.setKeyword(keyword);
        // Reloads on every resume, so groups created elsewhere appear when the user comes back.
        presenter.getList(rootView, page, count);
    }

}
