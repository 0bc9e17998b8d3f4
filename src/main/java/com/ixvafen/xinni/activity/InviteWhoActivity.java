/*
 * Shows the friend list of the current user for one team, letting the user tick friends and then
 * add them to that team's group chat. initAllMembersView reads teamid from the intent and asks the
 * presenter for the list. initIndex, which takes the loaded data, gives each friend an index
 * letter, sorts the list and turns on the side bar. Each tick in onItemClick updates the shared
 * friends list and copies it into the horizontal strip. door then posts the ticked ids, or opens
 * ReleaseGroupActivity when none are ticked.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.BindUserAdapter;
import com.ixvafen.xinni.adapter.RemindWhoAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.presenter.InviteWhoPresenter;
import com.ixvafen.xinni.utils.ChineseToEnglish;
import com.ixvafen.xinni.utils.CompareSort;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.MyFriendView;
import com.ixvafen.xinni.widget.SideBarView;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteWhoActivity extends SwipeRefreshActivity<InviteWhoPresenter, RemindWhoAdapter, MyFriendBean> implements SideBarView.LetterSelectListener, MyFriendView<MyFriendBean> {

    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.recycler_showuser)
    RecyclerView recycler_showuser;
    /**
     * Shows the ticked friends as a horizontal strip. It is created in initAllMembersView and
     * refilled from friends on every toggle.
     */
    BindUserAdapter bindUserAdapter;
    /**
     * Stays 0 when the starting intent carries no "teamid" extra.
     */
    public int teamid;//创建的团队id
    /**
     * Holds ticked friends in the order they were ticked; door reads it to build the request.
     */
    public ArrayList<MyFriendBean> friends = new ArrayList<MyFriendBean>();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_remindwho;
    }

    @Override
    protected String provideTitle() {
        return "选择联系人";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected RemindWhoAdapter provideAdapter() {
        return new RemindWhoAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        MyFriendBean ff = adapter.mData.get(position);
        // Flips the item's flag, then adds or removes the same object so that friends matches the
        // flags.
        ff.isSelected = !ff.isSelected;
        if (ff.isSelected) {
            friends.add(ff);
        } else {
            friends.remove(ff);
        }
        adapter.notifyDataSetChanged();
        // Clearing and then adding everything rebuilds the strip from friends, so it keeps the
        // order in which friends were ticked.
        bindUserAdapter.mData.clear();
        bindUserAdapter.mData.addAll(friends);
        Log.e("mData", "------>>" + bindUserAdapter.mData.toString());
        bindUserAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("选择联系人");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("确定");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setBackgroundResource(R.drawable.border_green_4dp);
    }

    /**
     * 监听添加点击事件
     *
     * @param view
     */
    @OnClick(R.id.tv_edit)
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // With at least one friend ticked, the join request is sent; with none, the flag
                // is set false and the user is taken to ReleaseGroupActivity instead.
                if (friends.size() > 0) {
                    ReleaseGroupActivity.fromRemindWhoActivity = true;
                    // Joins ids with commas and no trailing comma: ids 3, 7 and 12 give "3,7,12".
                    String friendIds = "";
                    for (MyFriendBean friendBean : friends) {
                        if (friendIds.equals("")) {
                            friendIds = "" + friendBean.Id;
                        } else {
                            friendIds = friendIds + "," + friendBean.Id;
                        }
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("userid", new UserUtil(this).getUserId());
                    params.put("teamid", teamid);
                    params.put("friendid", friendIds);
                    // The method name and parameters are packed into one JSON string, then posted
                    // as the single form field "args".
                    String jsonParams = HttpUtils.getJSONParam("JoinGroup", params);
                    OkHttpUtils.post().url(Const.HOST + "/WebService/FriendService.asmx/Entry").addParams("args", jsonParams).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("onError", "加入群聊失败");
                        }
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject json = new JSONObject(response);
                                // A code of 200 means success and shows a toast; any other code
                                // only logs the "error" field.
                                if (json.getInt("code") == 200) {
                                    Log.e("onResponse", "加入群聊成功");
                                    Toast.makeText(InviteWhoActivity.this, "加入群聊成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Log.e("onResponse_err", json.getString("error"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Runs straight after the request is queued, without waiting for the response,
                    // so the callbacks above fire after the screen has closed.
                    finish();
                } else {
                    ReleaseGroupActivity.fromRemindWhoActivity = false;
                    startActivity(ReleaseGroupActivity.class);
                }
                break;
        }
    }

    @Override
    public InviteWhoPresenter createPresenter() {
        return new InviteWhoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // teamid must be read here, before the params are built, because door later uses the same
        // value.
        teamid = getIntent().getIntExtra("teamid", 0);
        Map<String, Object> params = new HashMap<>();
        params.put("userid", new UserUtil(this).getUserId());
        params.put("teamid", teamid);
        String info = HttpUtils.getJSONParam("FrindIsJoinTeam", params);
        // Loading the list is left to the presenter; the sorted data comes back through initIndex.
        presenter.GetFriendList(info);
        //主页控件
        recycler_showuser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //创建并设置Adapter
        bindUserAdapter = new BindUserAdapter(this);
        recycler_showuser.setAdapter(bindUserAdapter);
    }

    @Override
    public void onLetterSelected(String letter) {
        setListviewPosition(letter);
        tv_tip.setText(letter);
        tv_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLetterChanged(String letter) {
        setListviewPosition(letter);
        tv_tip.setText(letter);
    }

    @Override
    public void onLetterReleased(String letter) {

        // Hides the big letter tip once the finger leaves the side bar; selecting and dragging
        // show and update it.
        tv_tip.setVisibility(View.GONE);
    }


    private void setListviewPosition(String letter){
        // A result of -1 means no friend starts with this letter, so the list does not scroll.
        int position = adapter.getFirstLetterPosition(letter);
        //滚动
        if (position != -1) {
            layoutManager.scrollToPosition(position);
        }
    }

    @Override
    public void initIndex(ArrayList<MyFriendBean> data) {
        SideBarView sideBarView = (SideBarView) findViewById(R.id.sidebarview);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        //字母分类
        for (int i = 0; i < data.size(); i++) {
            String firstSpell = "";
            // Uses the remark name when it is set, otherwise the nickname. For example, a first
            // spell of "zhang" gives "Z", one starting with a digit gives "#", and an empty spell
            // gives "A".
            if (data.get(i).RemarkName.equals("")) {
                firstSpell = ChineseToEnglish.getFirstSpell(data.get(i).getNicName());
            } else {
                firstSpell = ChineseToEnglish.getFirstSpell(data.get(i).RemarkName);
            }
            if (!firstSpell.equals("")) {
                String nameOne = firstSpell.substring(0, 1).toUpperCase();
                if (nameOne.matches("[A-Z]")) {
                    data.get(i).setLetter(nameOne);
                } else {
                    data.get(i).setLetter("#");
                }
            } else {
                data.get(i).setLetter("A");
            }
        }
        // Sorts the data in place with CompareSort, only after every item has its letter set.
        Collections.sort(data, new CompareSort());
        // The side bar listener is set only after the data is sorted, so letter callbacks always
        // work on the indexed order.
        sideBarView.setOnLetterSelectListen(this);
    }

}
