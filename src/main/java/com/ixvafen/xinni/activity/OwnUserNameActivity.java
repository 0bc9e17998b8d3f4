/*
 * Edits the signed-in user's nickname. initAllMembersView pre-fills the field from the stored
 * user. The toolbar save action checks the input and sends the whole profile, carrying the new
 * name, encrypted through the presenter's ChangeInfor call. successUpload then stores that profile
 * locally and closes the screen; tempUser carries the edited profile from the save tap to that
 * reply.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.presenter.OwnUserPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.OwnUserView;

import java.util.HashMap;
import java.util.Map;

public class OwnUserNameActivity extends ToolBarActivity<OwnUserPresenter> implements OwnUserView {

    @Bind(R.id.username)
    EditText username;


    private User user;
    /**
     * Profile sent with the latest save; successUpload stores it as the user.
     */
    private User tempUser;

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("修改昵称");
        tv_edit.setText("保存");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the trimmed text is tested, so a blank or spaces-only name is refused, but
                // the untrimmed text is what gets sent.
                if (username.getText().toString().trim().equals("")) {
                    toast("名字不能为空");
                } else {
                    user = new UserUtil(OwnUserNameActivity.this).getUser();
                    // tempUser refers to the same object getUser returned, so the NicName change
                    // below applies to that object itself.
                    tempUser = user;
                    tempUser.NicName = username.getText().toString();

                    Map<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_SERVICE_KEY");
                    map.put("uid", "YOUR_SERVICE_UID");
                    map.put("function", "ChangeInfor");
                    map.put("userid", tempUser.Id);
                    map.put("photopath", tempUser.PhotoPath);
                    map.put("nicname", tempUser.NicName);
                    map.put("orcodepath", tempUser.OrCodePath);
                    map.put("areaid", tempUser.AreaId);
                    map.put("sexual", tempUser.Sexual);
                    map.put("professionid", tempUser.ProfessionId);
                    // The tag field is always sent empty.
                    map.put("tag", "");
                    map.put("specificsign", tempUser.SpecificSign);
                    map.put("lat", tempUser.Lat);
                    map.put("lng", tempUser.Lng);
                    map.put("address", tempUser.Address);
                    String json = StringUtil.toJson(map);
                    String data = null;
                    try {
                        // The JSON is prefixed with its own length and an ampersand before
                        // encryption, so a payload of {} becomes 2&{}; if encryption throws, the
                        // trace is printed and no request is made.
                        data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                        presenter.ChangeInfor(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        user = new UserUtil(this).getUser();

        username.setText(user.NicName);

    }

    @Override
    protected String provideTitle() {
        return "更改名字";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_username;
    }

    @Override
    public OwnUserPresenter createPresenter() {
        return new OwnUserPresenter();
    }

    @Override
    public void successUpload() {
        // The edited profile becomes the stored user, so later reads through UserUtil see the new
        // name.
        user = tempUser;
        new UserUtil(this).putUser(user);

        toast("修改成功");
        finish();
    }

    @Override
    public void errorUpload() {
        toast("修改失败，请检测您的网络或名字是否合法");
    }
}
