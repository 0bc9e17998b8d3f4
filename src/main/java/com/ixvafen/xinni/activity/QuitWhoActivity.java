/*
 * Shows the members of one group chat, sorted by pinyin initial and indexed by a letter side bar,
 * and lets the user tick members for removal. initAllMembersView reads the teamid extra and hands
 * an encrypted SelectTeamMember request to the presenter, which calls initIndex through the view
 * interface to assign letters and sort. Tapping a row toggles that member in friends, which is
 * mirrored in a horizontal strip. The toolbar button posts every ticked user id as a QuitGroupUser
 * request.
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
import com.ixvafen.xinni.adapter.QuitWhoAdapter;
import com.ixvafen.xinni.adapter.QuitWhoBindUserAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.TeamInfo;
import com.ixvafen.xinni.beans.TeamMemberBean;
import com.ixvafen.xinni.presenter.QuitWhoPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.ChineseToEnglish;
import com.ixvafen.xinni.utils.CompareSortQuitWho;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.QuitWhoView;
import com.ixvafen.xinni.widget.SideBarView;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择要删除的群成员
 *
 */
public class QuitWhoActivity extends SwipeRefreshActivity<QuitWhoPresenter, QuitWhoAdapter, TeamMemberBean> implements SideBarView.LetterSelectListener,QuitWhoView<TeamMemberBean>{

    /**
     * Members ticked for removal, in tap order. It feeds both the horizontal strip and the id list
     * that door sends.
     */
    public ArrayList<TeamMemberBean> friends = new ArrayList<>();
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.recycler_showuser)
    RecyclerView recycler_showuser;
    QuitWhoBindUserAdapter bindUserAdapter;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_remindwho;
    }

    @Override
    protected String provideTitle() {
        return "聊天成员";
    }

    /**
     * 获取 RecycleView Layout Manager
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 获取 RecycleView Adapter
     */
    @Override
    protected QuitWhoAdapter provideAdapter() {
            return new QuitWhoAdapter(getContext());
    }
    /**
     * recyclerView onItemClick 事件，切换成员的选中状态
     */
    @Override
    public void onItemClick(View view, int position) {
        // The bean's isSelected flag decides the direction: a ticked member is appended once, and
        // an unticked one is removed by equality. The strip adapter is then cleared and refilled
        // from friends rather than patched.
        TeamMemberBean ff = adapter.mData.get(position);
        ff.isSelected=!ff.isSelected;
        if (ff.isSelected){
            friends.add(ff);
        }else{
            friends.remove(ff);
        }
        adapter.notifyDataSetChanged();
        bindUserAdapter.mData.clear();
        bindUserAdapter.mData.addAll(friends);
        Log.e("mData", "------>>" + bindUserAdapter.mData.toString());
        bindUserAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("聊天成员");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("删除");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setBackgroundResource(R.drawable.border_green_4dp);
    }

    /**
     * Group id taken from the intent and used in both the member query and the removal request.
     */
    public int teamid;

    @OnClick({R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // With no member ticked, the button clears
                // ReleaseGroupActivity.fromRemindWhoActivity and opens that screen instead. With a
                // selection, the flag is set to true.
                if (friends.size() > 0) {
                    ReleaseGroupActivity.fromRemindWhoActivity = true;
                    // Builds a comma-separated id list with no leading comma: ids 12, 34 and 56
                    // give "12,34,56".
                    String friendIds = "";
                    for (TeamMemberBean friendBean:friends) {
                        if (friendIds.equals("")){
                            friendIds=friendBean.UserId+"";
                        }else{
                            friendIds=friendIds+","+friendBean.UserId;
                        }
                    }
                    HashMap<String,Object> map =new HashMap<String,Object>();
                    map.put("userid", new UserUtil(this).getUserId());
                    map.put("teamid", teamid);
                    map.put("friendid", friendIds);
                    String args= HttpUtils.getJSONParam("QuitGroupUser",map);
                    OkHttpUtils
                            .post().
                            url(Const.HOST + "/WebService/FriendService.asmx/Entry")
                            .addParams("args",args)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    Log.e("onError", "删除群成员失败");
                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject json = new JSONObject(response);
                                        if (json.getInt("code") == 200) {
                                            Log.e("onResponse", "删除群成员成功");
                                            Toast.makeText(QuitWhoActivity.this,"删除群成员成功",Toast.LENGTH_SHORT).show();
                                        } else {
                                            Log.e("onResponse_err", json.getString("error"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                    finish();
                } else {
                    ReleaseGroupActivity.fromRemindWhoActivity = false;
                    startActivity(ReleaseGroupActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public QuitWhoPresenter createPresenter() {
        return new QuitWhoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getIntExtra yields 0 when the caller passed no teamid.
        teamid=getIntent().getIntExtra("teamid",0);
        Map map = new HashMap();
        map.put("key","YOUR_API_KEY");
        map.put("uid","YOUR_APP_UID");
        map.put("function","SelectTeamMember");
        map.put("userid",new UserUtil(this).getUserId());
        map.put("teamid",teamid);
        // Uses the same framing as ChangeInfor: the JSON length, an ampersand, then the JSON. Here
        // the ciphertext goes to the presenter without replaceBlank, and any exception from
        // encryption or the presenter call is caught and ignored.
        String json= StringUtil.toJson(map);
        try{
            String data= AESOperator.getInstance().encrypt(json.length()+"&"+json);
            presenter.SelectTeamMember(data);
        }catch (Exception e){
        }


        //已选成员的横向列表
        recycler_showuser.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        bindUserAdapter = new QuitWhoBindUserAdapter(this);
        recycler_showuser.setAdapter(bindUserAdapter);
    }
    @Override
    public void onLetterSelected(String letterStr) {
        // Selecting a letter scrolls the list and shows the letter in the tip overlay.
        // onLetterChanged only swaps the text because the overlay is already visible, and
        // onLetterReleased hides it.
        setListviewPosition(letterStr);
        tv_tip.setText(letterStr);
        tv_tip.setVisibility(View.VISIBLE);
    }
    @Override
    public void onLetterChanged(String letterStr) {
        setListviewPosition(letterStr);
        tv_tip.setText(letterStr);
    }

    @Override
    public void onLetterReleased(String letterStr) {
        tv_tip.setVisibility(View.GONE);
    }
    private void setListviewPosition(String letterStr) {
        // A result of -1 is treated as no member under that letter, and the list is left where it
        // is.
        int position = adapter.getFirstLetterPosition(letterStr);
        if (position != -1) {
            layoutManager.scrollToPosition(position);
        }
    }
    @Override
    public void initIndex(TeamInfo teamInfo) {
        // Receives the loaded team. It gives each member an index letter, sorts the list in place
        // with CompareSortQuitWho, and only then registers this activity as the side bar listener.
        // tv_tip is looked up again here in addition to its binding.
        ArrayList<TeamMemberBean> MemberList = teamInfo.MemberList;
        //获取字母索引条控件
        SideBarView sideBarView = (SideBarView) findViewById(R.id.sidebarview);
        //获取显示索引的文字
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        // Each member's letter is the upper-cased first character of the nickname's pinyin. A
        // pinyin starting with "z" is filed under "Z", and a nickname with no pinyin falls under
        // "A".
        for (int i = 0; i < MemberList.size(); i++) {
            //拿到名字开头拼音
            String pinyin = ChineseToEnglish.getFirstSpell(MemberList.get(i).getNicName());
            //判断是否为空
            if (!pinyin.equals("")) {
                //首字母转大写,并拿到首字母
                String letter = pinyin.substring(0, 1).toUpperCase();
                // The pattern accepts exactly one upper-case ASCII letter, so a first character
                // that is a digit, a symbol or from another script is filed under "#".
                if (letter.matches("[A-Z]")) {
                    //是否为字母
                    MemberList.get(i).setLetter(letter);
                } else {
                    //不是字母的归到 # 下
                    MemberList.get(i).setLetter("#");
                }
            } else {
                //拿不到拼音时归到 A 下
                MemberList.get(i).setLetter("A");
            }
        }
        //对集合进行排序
        Collections.sort(MemberList, new CompareSortQuitWho());
        //绑定监听接口
        sideBarView.setOnLetterSelectListen(QuitWhoActivity.this);
    }
}
