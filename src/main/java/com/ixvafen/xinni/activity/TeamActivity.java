/*
 * Lists the user's groups and opens a group chat when one is tapped. Each resume asks the
 * presenter for all groups of the current user. The layout manager and adapter come from the
 * provide methods that RecycleViewActivity calls. initAllMembersView reads the "type" and "url"
 * extras from the intent. When type is "1", a tap also sends a local SEND_BAGS broadcast with the
 * url and the group id one second after the chat is started. The toolbar's edit view leads to the
 * group-building screen.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.TeamAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.presenter.TeamPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class TeamActivity extends RecycleViewActivity<TeamPresenter, TeamAdapter, Team> {


    /**
     * The default "0" means no broadcast. initAllMembersView overwrites it, and it becomes null
     * when the intent has no "type" extra.
     */
    String type = "0";
    String url = "";

    @Override
    public TeamPresenter createPresenter() {
        return new TeamPresenter();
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
        // The base class's edit view is relabeled and shown, so it serves as this screen's button
        // for starting a new group.
        tv_edit.setText("发起群聊");
        tv_edit.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // This screen finishes right after starting the build screen, so pressing back
                // there does not return to this list.
                startActivity(BuildTeamActivity.class);
                TeamActivity.this.finish();
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(TeamActivity.this.getContext());
    }

    @Override
    protected TeamAdapter provideAdapter() {
        return new TeamAdapter(TeamActivity.this.getContext());
    }

    /**
     * Starts a RongIM group chat using the tapped group's Id, converted to a string, and its Name.
     */
    @Override
    public void onItemClick(View view, int position) {
        // 群聊
        RongIM.getInstance().startGroupChat(this,
                adapter.mData.get(position).Id+"", adapter.mData.get(position).Name);
        // The null check is needed because getStringExtra returns null when the launching intent
        // has no "type" extra.
        if (type != null&& type.equals("1")){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The broadcast goes out one second after the chat is started. The wait
                        // runs on a new thread so the sleep does not block the UI thread.
                        Thread.sleep(1000);
                        ToolsUtils.print("SEND_BAGS", "走到了");
                        Intent intent = new Intent("android.intent.action.SEND_BAGS");
                        intent.putExtra("url" , url);
                        intent.putExtra("targetId" , adapter.mData.get(position).Id + "");
                        // The broadcast carries the url from the intent and the tapped group's Id
                        // as a string under "targetId". It is local, so only receivers inside this
                        // app get it.
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    }catch (Exception e){

                    }

                }
            }).start();

        }
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        Intent intent = getIntent();
        // Either value is null when the launching intent omits that extra.
        type = intent.getStringExtra("type");
        url = intent.getStringExtra("url");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again on every resume, so groups created on the build screen
        // appear when the user comes back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());

        String args = HttpUtils.getJSONParam("SelectAllTeamByUserId", map);
        presenter.SelectAllTeamByUserId(args);
    }
}
