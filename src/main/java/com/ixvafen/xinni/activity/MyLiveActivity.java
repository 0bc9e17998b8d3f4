/*
 * Shows the user's own live streams under a list tab and a grid tab, each a MyLiveFragment in the
 * fl_content container. A toolbar button opens StartLiveActivity. initAllMembersView recovers tabs
 * kept under tags "0" and "1", then selects the list tab. onClick recolours the two labels and
 * calls setSelect, which hides whichever tabs exist and then adds or shows the chosen one in one
 * transaction. A null mTab01 or mTab02 means that tab has not been created yet.
 */
package com.ixvafen.xinni.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.fragment.MyLiveFragment;
import com.ixvafen.xinni.presenter.LivePresenter;
import com.ixvafen.xinni.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的直播
 */
public class MyLiveActivity extends ToolBarActivity {
    @Bind(R.id.llList)
    LinearLayout llList;
    @Bind(R.id.llGrid)
    LinearLayout llGrid;
    @Bind(R.id.tvList)
    TextView tvList;
    @Bind(R.id.tvGrid)
    TextView tvGrid;

    public static int tag = 1;
    public static boolean refreshs = false;
    private ArrayList<LiveBean> listLive;
    private boolean isChecked=true;
    private View view;
    private GridItemDecoration decoration;
    private GridLayoutManager gridLayoutManager;
    private List list;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_live;
    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Tabs that the fragment manager restored are taken back, not added again over them.
        mTab01 = getSupportFragmentManager().findFragmentByTag("0");
        mTab02 = getSupportFragmentManager().findFragmentByTag("1");
        //默认显示列表
        setSelect(0);
    }
    @Override
    protected void initToolBar() {
        // tv_head and tv_edit come from ToolBarActivity. tv_edit is made visible and relabelled so
        // it can act as the go-live button that door handles.
        tv_head.setText("我的直播");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("我要直播");
    }
    //控件监听
    @OnClick({R.id.iv_back, R.id.tv_edit})
    protected void door(View v) {
        // Back closes this screen, and the edit button opens StartLiveActivity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                startActivity(StartLiveActivity.class);
                break;
        }
    }
    @OnClick({R.id.llList, R.id.llGrid})
    public void onClick(View view) {
        // The tapped label turns theme_green and the other turns black before the tabs swap, so
        // the colours follow the visible tab.
        switch (view.getId()) {
            case R.id.llList://列表
                tvList.setTextColor(getResources().getColor(R.color.theme_green));
                tvGrid.setTextColor(getResources().getColor(R.color.black));
                setSelect(0);
                break;
            case R.id.llGrid:
                tvGrid.setTextColor(getResources().getColor(R.color.theme_green));
                tvList.setTextColor(getResources().getColor(R.color.black));
                setSelect(1);
                break;
        }
    }
    private Fragment mTab01,mTab02;

    //设置选择
    private void setSelect(int i) {
        // Example: with nothing restored, a first setSelect(0) hides nothing and adds a new
        // fragment tagged "0". A later setSelect(1) hides it and adds one tagged "1". setSelect(0)
        // again hides both and shows the first. Any other value only hides both tabs.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏操作
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new MyLiveFragment();
                    // The tag must match the one looked up in initAllMembersView. Otherwise a
                    // restored tab would be missed and a second copy added.
                    transaction.add(R.id.fl_content, mTab01, "0");
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new MyLiveFragment();
                    transaction.add(R.id.fl_content, mTab02, "1");
                } else {
                    transaction.show(mTab02);
                }
                break;
        }
        transaction.commit();
    }
    /**
     * 隐藏碎片
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
    }
}
