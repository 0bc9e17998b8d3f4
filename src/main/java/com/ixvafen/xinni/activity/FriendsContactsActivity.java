/*
 * Sends the user's phone-book numbers to the server and indexes the entries it returns by initial
 * letter for a side bar. initAllMembersView reads every local contact, joins their non-blank
 * numbers into one comma-separated string and passes it with the user id to the presenter; the
 * presenter answers through initIndex. initIndex copies local names onto the returned entries,
 * assigns each an index letter, sorts them and registers the activity with the side bar. From then
 * on the letter callbacks scroll the list and drive tv_tip. contactses is shared by both steps, so
 * initIndex relies on initAllMembersView having filled it.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.FriendsContactsAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.Contacts;
import com.ixvafen.xinni.beans.FriendsContactsBean;
import com.ixvafen.xinni.presenter.FriendsContactsPresenter;
import com.ixvafen.xinni.utils.ChineseToEnglish;
import com.ixvafen.xinni.utils.CompareSortFriendsContacts;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.PhoneUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.FriendsContactsView;
import com.ixvafen.xinni.widget.SideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 通讯录好友
 */
public class FriendsContactsActivity extends RecycleViewActivity<FriendsContactsPresenter, FriendsContactsAdapter,FriendsContactsBean> implements SideBarView.LetterSelectListener, FriendsContactsView<FriendsContactsBean> {
    @Bind(R.id.tv_tip)
    TextView tv_tip;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_friends_contacts;
    }

    @Override
    protected String provideTitle() {
        return "查询手机通讯录";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FriendsContactsAdapter provideAdapter() {
        return new FriendsContactsAdapter(this);
    }
    @Override
    public void onItemClick(View view, int position){}
    @Override
    protected void initToolBar() {
        super.initToolBar();
        // tv_edit comes from the base toolbar; here it is relabelled "add friend" and made
        // visible, and its clicks reach door through the view binder.
        tv_edit.setText("添加好友");
        tv_edit.setVisibility(View.VISIBLE);
    }

    /**
     * Only tv_edit is bound, so the switch has one case, which opens AddFriendActivity.
     */
    @OnClick(value = {R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                startActivity(AddFriendActivity.class);
                break;
        }
    }

    /**
     * Filled from the device in initAllMembersView; initIndex searches it to give returned entries
     * their local names.
     */
    private ArrayList<Contacts> contactses;
    @Override
    public FriendsContactsPresenter createPresenter() {
        return new FriendsContactsPresenter();
    }

    @Override
	protected void initAllMembersView() {
		super.initAllMembersView();
        contactses = new PhoneUtil(this).testReadAllContacts();
        // Numbers that are blank after trimming are skipped, and a comma goes only before the
        // second and later numbers. For example, phones "123", " " and "456" give "123,456".
        String phone = "";
        for (Contacts contacts : contactses) {
            for (String p : contacts.phones) {
                if (!p.trim().equals("")) {
                    if (phone.equals("")) {
                        phone = (phone + p);
                    } else {
                        phone += ("," + p);
                    }
                }
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", new UserUtil(this).getUserId());
        params.put("fiendidList", phone);
        String args = HttpUtils.getJSONParam("PhoneListIsFriend", params);
        presenter.PhoneListIsFriend(args);
	}

    /**
     * While the side bar is touched, selecting a letter shows the tip, dragging updates it, and
     * releasing hides it; the first two also scroll the list.
     */
    @Override
    public void onLetterSelected(String s) {
        setListviewPosition(s);
        tv_tip.setText(s);
        tv_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLetterChanged(String s) {
        setListviewPosition(s);
        tv_tip.setText(s);
    }

    @Override
    public void onLetterReleased(String s) {
        tv_tip.setVisibility(View.GONE);
    }
    private void setListviewPosition(String letter) {
        // A result of -1 is treated as no entry for that letter, and the list stays where it is.
        int position = adapter.getFirstLetterPosition(letter);
        if (position != -1)                          // 若遇到相同字目录的item
            layoutManager.scrollToPosition(position);// 跳到该位置
    }
    @Override
    public void initIndex(ArrayList<FriendsContactsBean> friendsContactsBeen) {
        // Every local number equal to an entry's Phone sets RealName to that contact's name, so
        // when several contacts share a number the last one in contactses wins. The cost is
        // entries × contacts × numbers comparisons.
        for (FriendsContactsBean friend : friendsContactsBeen) {
            for (Contacts contacts : contactses) {
                for (String p : contacts.phones) {
                    if (p.equals(friend.Phone)) {
                        friend.RealName = contacts.name;
                    }
                }
            }
        }
        SideBarView sb_index = (SideBarView) findViewById(R.id.sidebarview);
        // Looking up tv_tip again replaces the bound reference with the view of the same id.
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        String pinyin = null;
        // The index letter is the first character of the spelling, upper-cased. For example,
        // "zhang" gives "Z", "1abc" gives "#" because it is not A–Z, and an empty spelling gives
        // "A".
        for (int i = 0; i < friendsContactsBeen.size(); i++) {
            pinyin = ChineseToEnglish.getFirstSpell(friendsContactsBeen.get(i).RealName);
            if (!pinyin.equals("")) {
                String header = pinyin.substring(0, 1).toUpperCase();
                if (header.matches("[A-Z]")) {
                    friendsContactsBeen.get(i).setLetter(header);
                } else {
                    friendsContactsBeen.get(i).setLetter("#");
                }
            } else {
                friendsContactsBeen.get(i).setLetter("A");
            }
        }
        // Collections.sort reorders the very list object the presenter passed in, so any other
        // holder of that list sees the new order.
        Collections.sort(friendsContactsBeen, new CompareSortFriendsContacts());// 根据a-z进行排序
        // The listener is set only once results arrive, so letter events before then do not reach
        // this activity.
        sb_index.setOnLetterSelectListen(this);// 设置监听
    }
}
