/*
 * Lets the user pick friends for a new group chat, then continue to a screen that completes the
 * group. The swipe-refresh list shows a header row followed by friend rows. Tapping a friend
 * toggles its selection, keeps friends in tap order and mirrors it into the horizontal
 * recycler_showuser strip. The confirm button joins the selected ids into idlist and passes it on,
 * and the side bar jumps the list to letters that initIndex assigns. successBuildTeam opens the
 * new group's chat through RongIM and closes this screen.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.BindUserAdapter;
import com.ixvafen.xinni.adapter.BuildTeamAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.presenter.BuildTeamPresenter;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.ChineseToEnglish;
import com.ixvafen.xinni.utils.CompareSort;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.view.BuildTeamView;
import com.ixvafen.xinni.widget.SideBarView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class BuildTeamActivity extends SwipeRefreshActivity<BuildTeamPresenter, BuildTeamAdapter, MyFriendBean>
        implements SideBarView.LetterSelectListener, BuildTeamView<MyFriendBean> {
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.recycler_showuser)
    RecyclerView recycler_showuser;
    /**
     * Adapter for the horizontal strip of chosen friends; its data is rebuilt from friends on each
     * toggle.
     */
    BindUserAdapter bindUserAdapter;
    /**
     * Selected friends in the order they were tapped; the source for both the strip and idlist.
     */
    private ArrayList<MyFriendBean> friends = new ArrayList<>();
    /**
     * Comma-separated ids built in door; reset on each confirm tap so earlier taps leave no ids
     * behind.
     */
    private String idlist = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_build_team;
    }

    @Override
    protected String provideTitle() {
        return "\u53d1\u8d77\u7fa4\u804a";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BuildTeamAdapter provideAdapter() {
        return new BuildTeamAdapter(getContext(), R.layout.ui_build_team_header);
    }

    @Override
    public void onItemClick(View v, int position) {
        // view type 1 is a friend row, 0 is the header
        if (adapter.getItemViewType(position) == 1) {
            // Rows are offset by one because the header occupies position 0, so tapping position 3
            // toggles mData.get(2).
            MyFriendBean ff = adapter.mData.get(position - 1);
            ff.isSelected = !ff.isSelected;
            if (ff.isSelected) {
                friends.add(ff);
            } else {
                // remove(Object) drops the first element that MyFriendBean's equals matches to ff.
                friends.remove(ff);
            }
            adapter.notifyDataSetChanged();
            // The strip is refilled from friends rather than patched, so its order matches
            // selection order.
            bindUserAdapter.mData.clear();
            bindUserAdapter.mData.addAll(friends);
            Log.e("mData", "------>>" + bindUserAdapter.mData.toString());
            bindUserAdapter.notifyDataSetChanged();
        } else if (adapter.getItemViewType(position) == 0){
            ToolsUtils.print("onItemClick","\u9009\u62e9\u4e00\u4e2a\u7fa4");
            startActivity(TeamActivity.class);
            finish();
        }

    }


    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("\u786e\u5b9a");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setBackgroundResource(R.drawable.border_green_4dp);
    }

    @OnClick({R.id.tv_edit})
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                idlist = "";
                // Example: friends with Ids 5, 9 and 12 give 5,9,12; with nothing selected idlist
                // stays empty and is still passed on.
                Iterator<MyFriendBean> iterator = friends.iterator();
                while (iterator.hasNext()) {
                    MyFriendBean next = iterator.next();
                    if (idlist.equals("")) {
                        idlist = next.Id + "";
                        ToolsUtils.print("idlist", idlist);
                    } else {
                        idlist = idlist + "," + next.Id;
                        ToolsUtils.print("idlist", idlist);
                    }
                }
                //选择id列表
                startActivity(ImproveTeamInfoActivity.class, new Bun().putString("idlist", idlist).ok());
                break;
        }
    }

    @Override
    public BuildTeamPresenter createPresenter() {
        return new BuildTeamPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recycler_showuser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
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
        tv_tip.setVisibility(View.GONE);
    }

    private void setListviewPosition(String letter) {
        // getFirstLetterPosition returns -1 when no row carries the letter, and the list then
        // stays where it is.
        int position = adapter.getFirstLetterPosition(letter);
        if (position != -1) {
            layoutManager.scrollToPosition(position);
        }
    }

    @Override
    public void initIndex(ArrayList<MyFriendBean> contacts) {
        SideBarView sideBarView = (SideBarView) findViewById(R.id.sidebarview);
        // tv_tip is looked up again by id here, replacing the reference set during binding.
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        for (int i = 0; i < contacts.size(); i++) {
            String firstSpell = "";
            // A non-empty remark name takes precedence over the nickname; RemarkName must not be
            // null, since equals is called on it.
            if (contacts.get(i).RemarkName.equals("")) {
                firstSpell = ChineseToEnglish.getFirstSpell(contacts.get(i).getNicName());
            } else {
                firstSpell = ChineseToEnglish.getFirstSpell(contacts.get(i).RemarkName);
            }
            // Example: a first spelling of zhang gives Z, one starting with a digit or symbol
            // gives #, and an empty spelling falls back to A.
            if (!firstSpell.equals("")) {
                //获取名字的首字母
                String letter = firstSpell.substring(0, 1)
                        .toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (letter.matches("[A-Z]")) {
                    contacts.get(i).setLetter(letter.toUpperCase());
                } else {
                    contacts.get(i).setLetter("#");
                }
            } else {
                contacts.get(i).setLetter("A");
            }

        }

        // Sorts the caller's list in place with CompareSort, so the caller sees the new order; the
        // side bar listener is attached only once every contact has its letter.
        Collections.sort(contacts, new CompareSort());
        sideBarView.setOnLetterSelectListen(this);
    }

    @Override
    public void successBuildTeam(int teamid, String Name) {
        toast("\u65b0\u5efa\u7fa4\u7ec4\u6210\u529f");
        Log.e("successBuildTeam", "\u65b0\u5efa\u7fa4\u7ec4\u6210\u529f");
        //创建群聊之后拉起群聊界面
        RongIM.getInstance().startGroupChat(this, teamid + "", Name);
        finish();
    }

    @Override
    public void errorBuildTeam() {
    }
}
