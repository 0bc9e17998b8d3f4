/*
 * Lists the messages related to one message id. initAllMembersView reads the id from the launching
 * intent's "data" bundle and has the presenter run SelectMessageAbout. The base class supplies the
 * list, using a vertical linear layout and a MessageAboutAdapter, and the tv_edit button leaves
 * for BuildTeamActivity.
 */
package com.ixvafen.xinni.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MessageAboutAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.MessageAboutBean;
import com.ixvafen.xinni.presenter.MessageAboutPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;

public class MessageAboutActivity extends RecycleViewActivity<MessageAboutPresenter, MessageAboutAdapter, MessageAboutBean> {
    /**
     * Read once during setup; the launcher must supply a "data" bundle. Without it getBundleExtra
     * returns null and the lookup throws, and if only the MessageId key is missing, getInt yields
     * 0.
     */
    private int messageId;
    @Override
    public MessageAboutPresenter createPresenter() {
        return new MessageAboutPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_about;
    }

    @Override
    protected String provideTitle() {
        return "消息";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
    }

    @OnClick({R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                startActivity(BuildTeamActivity.class);
                // finish() removes this screen, so Back from BuildTeamActivity does not return
                // here.
                finish();
                break;
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MessageAboutAdapter provideAdapter() {
        return new MessageAboutAdapter(getContext());
    }
    @Override
    public void onItemClick(View view, int position) {

    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        messageId = getIntent().getBundleExtra("data").getInt("MessageId");
        HashMap<String, Object> map = new HashMap<>();
        //封装数据
        map.put("userid", new UserUtil(this).getUserId());
        map.put("messageId", messageId);
        String args = HttpUtils.getJSONParam("SelectMessageAbout", map);
        presenter.SelectMessageAbout(args);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
