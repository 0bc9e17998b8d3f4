/*
 * Hosts the live section: a toolbar with search and start-live actions, and a list/grid toggle
 * that switches between two child fragments in fl_content. Each child is created at most once,
 * under tag "0" or "1", and is afterwards only shown or hidden, so switching keeps each child's
 * state. The toggle also recolours its labels and swaps its icons.
 */
package com.ixvafen.xinni.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.LiveSearchActivity;
import com.ixvafen.xinni.activity.StartLiveActivity;
import com.ixvafen.xinni.base.ToolBarFragment;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.presenter.LivePresenter;
import com.ixvafen.xinni.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends ToolBarFragment {
    @Bind(R.id.llList)
    LinearLayout llList;
    @Bind(R.id.llGrid)
    LinearLayout llGrid;
    @Bind(R.id.imgList)
    ImageView imgList;
    @Bind(R.id.tvList)
    TextView tvList;
    @Bind(R.id.imgGrid)
    ImageView imgGrid;
    @Bind(R.id.tvGrid)
    TextView tvGrid;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<LiveBean> listLive;
    private GridItemDecoration decoration;
    private View view;
    private Fragment mTab01;
    private Fragment mTab02;
    private boolean isChecked = true;
    private List list;
    public static int tag = 1;
    public static boolean refreshs = false;
    TextView tvTabTwo;
    ConvenientBanner convenientBanner;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_live;
    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }


    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Tabs that the fragment manager restored are taken back, not added again over them.
        mTab01 = getChildFragmentManager().findFragmentByTag("0");
        mTab02 = getChildFragmentManager().findFragmentByTag("1");
        // Opens on the list tab (index 0).
        setSelect(0);
    }

    @Override
    protected void initToolBar() {
        // The back slot serves as a search button: it shows the chazhao icon, and door opens
        // LiveSearchActivity for it.
        iv_back.setImageResource(R.mipmap.chazhao);
        tv_head.setText("直播");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("我要直播");
    }

    @OnClick({R.id.iv_back, R.id.tv_edit})
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                startActivity(LiveSearchActivity.class);
                break;
            case R.id.tv_edit:
                startActivity(StartLiveActivity.class);
                break;
        }
    }

    @OnClick({R.id.llList, R.id.llGrid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llGrid:

                // Grid selected: its label turns theme green and the icons swap to the
                // xiaotu1/datu2 pair, the reverse of the llList branch.
                tvGrid.setTextColor(getResources().getColor(R.color.theme_green));
                imgGrid.setImageResource(R.drawable.xiaotu1);
                tvList.setTextColor(getResources().getColor(R.color.black));
                imgList.setImageResource(R.drawable.datu2);

                setSelect(1);

                break;
            case R.id.llList:
                tvGrid.setTextColor(getResources().getColor(R.color.black));
                imgGrid.setImageResource(R.drawable.xiaotu2);
                tvList.setTextColor(getResources().getColor(R.color.theme_green));
                imgList.setImageResource(R.drawable.datu1);

                setSelect(0);
                break;
        }
    }

    /**
     * Hides both children first, then adds the chosen one if it has not been created yet, or
     * otherwise just shows it. Any index other than 0 or 1 leaves both children hidden after
     * commit.
     */
    private void setSelect(int i) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new LiveFragmentBig();
                    // The tag "0" matches the lookup in initAllMembersView, so a restored instance
                    // is found again instead of being added a second time.
                    transaction.add(R.id.fl_content, mTab01, "0");
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new LiveFragmentSmall();
                    transaction.add(R.id.fl_content, mTab02, "1");
                } else {
                    transaction.show(mTab02);
                }
                break;
        }

        // commit runs the transaction asynchronously and throws if called after the host has saved
        // its state.
        transaction.commit();
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks skip children that do not exist yet; on the very first call both are
        // null, so nothing is hidden.
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
    }

}
