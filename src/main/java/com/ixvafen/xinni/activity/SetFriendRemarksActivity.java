/*
 * Lets the user set a remark name for a friend and save it. The friend id comes from the intent in
 * initAllMembersView. The toolbar's tv_edit, relabelled as a save button, sends an
 * UpdateFriendName request through the presenter. successUpdateFriendName shows a toast and closes
 * the screen.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.presenter.SetFriendRemarksPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.SetFriendRemarksView;

import java.util.HashMap;

/**
 * 设置好友备注
 */

public class SetFriendRemarksActivity extends ToolBarActivity<SetFriendRemarksPresenter> implements SetFriendRemarksView {
    @Bind(R.id.username)
    EditText username;
    /**
     * Stays 0 when the intent has no "friendid" extra, and that 0 is sent with the update as it
     * is.
     */
    int friendid = 0;

    //在右侧的tv_edit设置点击监听
    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("保存");
        tv_edit.setVisibility(View.VISIBLE);
        // This listener is attached in code because this activity's view binder wires no click
        // handler for tv_edit.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name made only of whitespace is refused, but the name that is sent is not
                // trimmed.
                if (username.getText().toString().trim().equals("")) {
                    toast("备注名不能为空");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(SetFriendRemarksActivity.this).getUserId());
                    map.put("friendid", friendid);
                    map.put("remarkname", username.getText().toString());
                    String args = HttpUtils.getJSONParam("UpdateFriendName", map);
                    presenter.UpdateFriendName(args);
                }
            }
        });
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        friendid = getIntent().getIntExtra("friendid", 0);
    }

    @Override
    protected String provideTitle() {
        return "备注信息";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friend_remarks;
    }

    @Override
    public SetFriendRemarksPresenter createPresenter() {
        return new SetFriendRemarksPresenter();
    }

    @Override
    public void error() {

    }

    @Override
    public void successUpdateFriendName() {
        toast("修改备注成功");
        // Closing on success returns the user to the previous screen. The error callbacks leave
        // the screen open.
        finish();
    }

    @Override
    public void errorUpdateFriendName(String t) {

    }
}
