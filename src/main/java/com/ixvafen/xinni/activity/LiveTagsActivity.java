/*
 * Lets the user pick live-stream tags from a list that LiveTagsPresenter loads, with a confirm
 * button in the toolbar. The selection is held in the static LiveTagsStr and LiveTagsNum. These
 * are reset when the view is set up, and their values are still there after this screen finishes.
 * The tag list is requested again on every resume, using the current user's id.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.LiveTagsAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.LiveTags;
import com.ixvafen.xinni.presenter.LiveTagsPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;

/**
 * 直播-标签选择页面
 */

public class LiveTagsActivity extends RecycleViewActivity<LiveTagsPresenter, LiveTagsAdapter, LiveTags> {

    /**
     * Both fields are static, so their values outlive this activity and every instance shares
     * them.
     */
    public static String LiveTagsStr = "";   // 标签字符串
    public static int LiveTagsNum = 0;    //标签选中的数量

    @Override
    public LiveTagsPresenter createPresenter() {
        return new LiveTagsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_systeminfo;
    }

    @Override
    protected String provideTitle() {
        return "选择标签";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("确定");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 0 to 3 tags the page closes; with 4 or more it stays open and shows a
                // warning, so this button closes the page only when three or fewer tags are
                // chosen.
                if (LiveTagsNum > 3) {
                    toast("最多设置3个标签");
                } else {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.tv_edit})
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveTagsAdapter provideAdapter() {
        return new LiveTagsAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // These are reset on each setup so a count from an earlier visit does not carry over.
        LiveTagsStr = "";
        LiveTagsNum = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request is built in onResume, the tag list reloads every time the screen
        // comes back to the foreground.
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("userid", new UserUtil(this).getUserId());
        // getJSONParam builds the request string from the function name "LiveTags" and the map
        // that holds the user id.
        String data = HttpUtils.getJSONParam("LiveTags", datas);
        presenter.LiveTags(data);
    }
}
