/*
 * Shows the user's friends sorted by the first letter of each name, with a side letter bar to jump
 * through the list. Each onResume asks the presenter to load the list. initIndex is the
 * MyFriendView callback that gives each friend an index letter, sorts the list with CompareSort,
 * and then registers this activity as the side bar's listener. The letter callbacks scroll the
 * layout manager to the adapter's first row for that letter and show the letter in tv_tip while
 * the finger is down. The toolbar's edit button opens AddFriendActivity.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyFriendAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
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

/**
 * @Description: 我的好友
 */
public class MyFriendActivity extends RecycleViewActivity<MyFriendPresenter, MyFriendAdapter, MyFriendBean>implements SideBarView.LetterSelectListener,MyFriendView<MyFriendBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_myfriend;
    }

    @Override
    public MyFriendPresenter createPresenter() {
        return new MyFriendPresenter();
    }
    @Override
    protected String provideTitle() {
        return "我的好友";
    }
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
    @Override
    protected MyFriendAdapter provideAdapter() {
        return new MyFriendAdapter(getContext());
    }
    @Override
    public void onItemClick(View view, int i) {
    }
    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("添加好友");
        // The base toolbar's edit view is reused as the add-friend button, which door handles.
        tv_edit.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }
    @Override
    protected void onResume() {
        // This runs on every return to the screen, so the list is reloaded after the user comes
        // back from AddFriendActivity.
        super.onResume();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userid",new UserUtil(this).getUserId());
        HttpUtils.getJSONParam("GetFriendList",paramsMap);
        presenter.getList(rootView,1,0);
    }
    @OnClick({R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                startActivity(AddFriendActivity.class);
            break;
        }
    }
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    /**
     * A touch shows the tip, a drag only updates its text, and a release hides it again.
     */
    @Override
    public void onLetterSelected(String letter) {
        //当点击时具体显示，就是获得选择的字母
        setListviewPosition(letter);
        tv_tip.setText(letter);
        tv_tip.setVisibility(View.VISIBLE);
    }
    @Override
    public void onLetterChanged(String letter) {
        //获取字母，使之滚动
        setListviewPosition(letter);
        tv_tip.setText(letter);
    }
    @Override
    public void onLetterReleased(String letter) {
        //当手指抬起，具体效果
        tv_tip.setVisibility(View.GONE);
    }
    /**
     * The adapter returns -1 when no row has this letter, and in that case the list stays where it
     * is.
     */
    private void setListviewPosition(String letter) {
        int position = adapter.getFirstLetterPosition(letter);
        if (position != -1) {
            layoutManager.scrollToPosition(position);
        }
    }
    @Override
    public void initIndex(ArrayList<MyFriendBean> list) {
        SideBarView sideBarView = (SideBarView) findViewById(R.id.sidebarview);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        for (int i = 0; i < list.size(); i++) {
            String pinyin = "";
            // A non-empty remark name takes precedence over the nickname when deriving the index
            // letter.
            if(list.get(i).RemarkName.equals("")){
                pinyin = ChineseToEnglish.getFirstSpell(list.get(i).getNicName());
            }else {
                pinyin = ChineseToEnglish.getFirstSpell(list.get(i).RemarkName);
            }
            // Only the first character of the spelling counts. A spelling starting with "z" gives
            // "Z", while one starting with a digit or symbol fails the [A-Z] test and is filed
            // under "#".
            if (!pinyin.equals("")) {
                //取拼音的首字母并转为大写
                String str = pinyin.substring(0, 1).toUpperCase();
                if (str.matches("[A-Z]")) {
                    list.get(i).setLetter(str);
                } else {
                    list.get(i).setLetter("#");
                }
            } else {
                // An empty spelling is filed under "A" rather than "#".
                list.get(i).setLetter("A");
            }
        }
        //对汉字进行A~Z,#排序
        Collections.sort(list, new CompareSort());
        // The side bar gets its listener only after a list has been indexed.
        sideBarView.setOnLetterSelectListen(MyFriendActivity.this);
    }
}
