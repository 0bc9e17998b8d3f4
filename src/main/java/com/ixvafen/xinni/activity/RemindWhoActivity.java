/*
 * Lets the user pick friends to remind and hands the selection back to ReleaseGroupActivity.
 * initAllMembersView asks MyFriendPresenter for the friend list and sets up a horizontal strip of
 * chosen friends. initIndex, the MyFriendView callback, gives each received friend an index
 * letter, sorts the list and connects the side bar. Tapping a row toggles its isSelected flag and
 * its place in friends, then rebuilds the strip from that list. Side bar letter events scroll the
 * main list to the first matching entry and show the letter in tv_tip.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.BindUserAdapter;
import com.ixvafen.xinni.adapter.RemindWhoAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.presenter.MyFriendPresenter;
import com.ixvafen.xinni.utils.ChineseToEnglish;
import com.ixvafen.xinni.utils.CompareSort;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.MyFriendView;
import com.ixvafen.xinni.widget.SideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class RemindWhoActivity extends SwipeRefreshActivity<MyFriendPresenter, RemindWhoAdapter, MyFriendBean> implements SideBarView.LetterSelectListener, MyFriendView<MyFriendBean> {
    /**
     * Feeds the horizontal selection strip. Its mData is replaced wholesale from friends, so
     * friends is the source of truth.
     */
    BindUserAdapter bindUserAdapter;
    @Bind(R.id.recycler_showuser)
    RecyclerView recycler_showuser;
    @Bind(R.id.tv_tip)
    TextView tv_tip;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_remindwho;
    }

    @Override
    protected String provideTitle() {
        return "提醒谁看";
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
        // The toggle keeps isSelected and membership in friends in step: selecting adds the bean
        // and deselecting removes it. remove finds the bean by equals.
        ff.isSelected = !ff.isSelected;
        if (ff.isSelected) {
            friends.add(ff);
        } else {
            friends.remove(ff);
        }
        adapter.notifyDataSetChanged();
        // The strip is cleared and refilled from friends instead of patched, so its order follows
        // the order in which friends were selected.
        bindUserAdapter.mData.clear();
        bindUserAdapter.mData.addAll(friends);
        Log.e("mData", "------>>" + bindUserAdapter.mData.toString());
        bindUserAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("添加好友");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("确定");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setBackgroundResource(R.drawable.border_green_4dp);
    }

    @OnClick({
            R.id.tv_edit
    })
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // With at least one friend chosen, the list goes back as a Serializable inside a
                // Bundle, under extra "data" and key "friends", with result code 1, and this
                // screen closes. The static flag is true on this path and false on the other.
                if (friends.size() > 0) {
                    ReleaseGroupActivity.fromRemindWhoActivity = true;
                    Intent intent = new Intent();
                    intent.setClass(RemindWhoActivity.this, ReleaseGroupActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("friends", friends);
                    intent.putExtra("data", bundle);
                    setResult(1, intent);
                    finish();
                } else {
                    // With nothing selected, a new ReleaseGroupActivity is started instead of
                    // returning a result.
                    ReleaseGroupActivity.fromRemindWhoActivity = false;
                    startActivity(ReleaseGroupActivity.class);
                }
                break;
        }
    }

    @Override
    public MyFriendPresenter createPresenter() {
        return new MyFriendPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // onItemClick uses bindUserAdapter, which is created further down here, so this method
        // must finish before any row click is handled.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        String args = HttpUtils.getJSONParam("GetFriendList", map);
        presenter.GetFriendList(args);
        // A horizontal, non-reversed layout for the strip of selected friends.
        recycler_showuser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bindUserAdapter = new BindUserAdapter(this);
        recycler_showuser.setAdapter(bindUserAdapter);
    }

    @Override
    public void onLetterSelected(String letter) {
        // Selecting shows the floating letter. Changing only updates its text because it is
        // already visible, and releasing hides it.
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

    /**
     * 设置列表滑动到指定字母的位置
     */
    private void setListviewPosition(String letter) {
        // A result of -1 is skipped, so a letter with no matching entry leaves the list where it
        // is.
        int position = adapter.getFirstLetterPosition(letter);
        if (position != -1) {
            layoutManager.scrollToPosition(position);
        }
    }

    @Override
    public void initIndex(ArrayList<MyFriendBean> results1) {
        // 更新索引
        SideBarView sideBarView = (SideBarView) findViewById(R.id.sidebarview);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        for (int i = 0; i < results1.size(); i++) {
            // Uses RemarkName when it is non-empty, otherwise the nickname, and takes its first
            // spelling. RemarkName must not be null, or equals throws.
            String s = "";
            if (results1.get(i).RemarkName.equals("")) {
                s = ChineseToEnglish.getFirstSpell(results1.get(i).getNicName());
            } else {
                s = ChineseToEnglish.getFirstSpell(results1.get(i).RemarkName);
            }
            // An empty spelling gives "A". A first character in A to Z after upper-casing gives
            // that letter, and anything else gives "#"; e.g. "zhang" gives "Z" and "9lives" gives
            // "#".
            if (s.equals("")) {
                results1.get(i).setLetter("A");
            } else {
                String first = s.substring(0, 1).toUpperCase();
                if (first.matches("[A-Z]")) {
                    results1.get(i).setLetter(first);
                } else {
                    results1.get(i).setLetter("#");
                }
            }
        }
        // Sorts results1 in place with CompareSort after every letter is set. The side bar
        // listener is attached only once the index exists.
        Collections.sort(results1, new CompareSort());
        sideBarView.setOnLetterSelectListen(this);
    }
    /**
     * Selected friends in selection order. As an ArrayList it is Serializable, which lets door put
     * it into the Bundle.
     */
    public ArrayList<MyFriendBean> friends = new ArrayList<>();
}
