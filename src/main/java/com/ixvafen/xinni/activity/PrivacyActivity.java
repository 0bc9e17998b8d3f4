/*
 * Lets the user change two settings: whether they are recommended to non-friends, and who can see
 * them (everyone, friends only or no one). onResume reads both values from the cached User
 * (IsFenxiao and IsDaili) and draws the icon and the label from them. A tap builds a parameter
 * map, turns it into JSON, puts the JSON length and "&" in front, encrypts the result with
 * AESOperator and hands it to the presenter together with the new value. The success callbacks
 * show a toast and write the value back into the cached User, so the next onResume draws it.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.presenter.PrivacyPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.PrivacyView;
import com.ixvafen.xinni.widget.WhoCanSeeDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 隐私
 */
public class PrivacyActivity extends ToolBarActivity<PrivacyPresenter> implements PrivacyView{
    @Bind(R.id.iv_recommend_notFriend) ImageView iv_recommend_notFriend;
    @Bind(R.id.tvPrivacySet) TextView tvPrivacySet;

    WhoCanSeeDialog whoCanSeeDialog;

    /**
     * Mirrors User.IsFenxiao: 0 shows the on icon and 1 the off icon. Each tap on the icon flips
     * between these two values.
     */
    int recommendOn = 0;
    /**
     * Mirrors User.IsDaili: 0 means everyone, 1 friends only, 2 no one. It picks the label and
     * which dialog row is marked as selected.
     */
    int whoCanSee = 0;

    @Override protected int provideContentViewId() {return R.layout.ui_activity_privacy;}

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("隐私");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both values are read again from UserUtil on every resume, so values saved by the success
        // callbacks appear. A value other than 0 or 1 leaves the icon unchanged, and a value
        // outside 0 to 2 leaves the label unchanged.
        recommendOn = new UserUtil(this).getUser().IsFenxiao;
        whoCanSee = new UserUtil(this).getUser().IsDaili;
        if (recommendOn == 0) {
            iv_recommend_notFriend.setImageResource(R.mipmap.on);
        } else if (recommendOn == 1) {
            iv_recommend_notFriend.setImageResource(R.mipmap.off);
        }

        switch (whoCanSee) {
            case 0 :
                tvPrivacySet.setText("所有人都可见");
                break;
            case 1 :
                tvPrivacySet.setText("仅好友可见");
                break;
            case 2 :
                tvPrivacySet.setText("谁都不可见");
                break;
        }
    }

    @Override public PrivacyPresenter createPresenter() {return new PrivacyPresenter();}

    /**
     * The icon and recommendOn change at once, before the request is built. The cached User is
     * written only in successSetShowFriendList, and onResume redraws from that cached value.
     */
    @OnClick({R.id.iv_recommend_notFriend,R.id.rl_privacy})
    protected void iv_sound_check(View v){
        switch (v.getId()) {
            case R.id.iv_recommend_notFriend :
                if (recommendOn == 0) {
                    iv_recommend_notFriend.setImageResource(R.mipmap.off);
                    recommendOn = 1;
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_API_KEY");
                    map.put("uid", "YOUR_API_UID");
                    map.put("function", "SetShowFriendList");
                    // The user id comes from UserUtil; the rest of the map is fixed apart from
                    // type.
                    map.put("userid", new UserUtil(this).getUserId());
                    // type carries the new value: turning the option off sends 1, and turning it
                    // back on sends 0.
                    map.put("type", recommendOn);
                    String json = StringUtil.toJson(map);
                    try {
                        // The plaintext is the JSON's character count, then "&", then the JSON.
                        // For example, a 60-character JSON becomes "60&" followed by it. length()
                        // counts UTF-16 chars, not bytes.
                        String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                        presenter.SetShowFriendList(data,recommendOn);
                    } catch (Exception e) {
                        // If encryption throws, the stack trace is printed and no request is sent,
                        // while the icon and recommendOn stay toggled.
                        e.printStackTrace();
                    }
                } else if (recommendOn == 1) {
                    // Same steps as the branch above, in the other direction: from off back to on.
                    iv_recommend_notFriend.setImageResource(R.mipmap.on);
                    recommendOn = 0;
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_API_KEY");
                    map.put("uid", "YOUR_API_UID");
                    map.put("function", "SetShowFriendList");
                    map.put("userid", new UserUtil(this).getUserId());
                    map.put("type", recommendOn);
                    String json = StringUtil.toJson(map);
                    try {
                        String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                        presenter.SetShowFriendList(data,recommendOn);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_privacy :
                // A new dialog is built on every tap. Its three marks are set from whoCanSee
                // before the row listeners are attached, and a value outside 0 to 2 leaves the
                // marks as the dialog created them.
                whoCanSeeDialog = new WhoCanSeeDialog(getContext());
                if (whoCanSee == 1) {
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.select);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                } else if (whoCanSee == 2) {
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.select);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                } else if (whoCanSee == 0) {
                    whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                    whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.select);
                }
                // Each row listener sets whoCanSee, sends PrivacySet with that value as type,
                // marks its own row and dismisses the dialog. The label changes only in
                // successPrivacySet, so tvPrivacySet can show the old value while whoCanSee
                // already holds the new one.
                whoCanSeeDialog.ll_only_friend.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        whoCanSee = 1;
                        Map<String, Object> map = new HashMap<>();
                        map.put("key", "YOUR_API_KEY");
                        map.put("uid", "YOUR_API_UID");
                        map.put("function", "PrivacySet");
                        map.put("userid", new UserUtil(PrivacyActivity.this).getUserId());
                        map.put("type", whoCanSee);
                        String json = StringUtil.toJson(map);
                        try {
                            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                            presenter.PrivacySet(data,whoCanSee);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.select);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.dismiss();
                    }
                });
                whoCanSeeDialog.ll_no_onecan.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        whoCanSee = 2;
                        Map<String, Object> map = new HashMap<>();
                        map.put("key", "YOUR_API_KEY");
                        map.put("uid", "YOUR_API_UID");
                        map.put("function", "PrivacySet");
                        map.put("userid", new UserUtil(PrivacyActivity.this).getUserId());
                        map.put("type", whoCanSee);
                        String json = StringUtil.toJson(map);
                        try {
                            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                            presenter.PrivacySet(data,whoCanSee);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.select);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.dismiss();
                    }
                });
                whoCanSeeDialog.ll_all_can.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        whoCanSee = 0;
                        Map<String, Object> map = new HashMap<>();
                        map.put("key", "YOUR_API_KEY");
                        map.put("uid", "YOUR_API_UID");
                        map.put("function", "PrivacySet");
                        map.put("userid", new UserUtil(PrivacyActivity.this).getUserId());
                        map.put("type", whoCanSee);
                        String json = StringUtil.toJson(map);
                        try {
                            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                            presenter.PrivacySet(data,whoCanSee);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        whoCanSeeDialog.img_only_friend.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_no_onecan.setImageResource(R.mipmap.unselect);
                        whoCanSeeDialog.img_all_can.setImageResource(R.mipmap.select);
                        whoCanSeeDialog.dismiss();
                    }
                });
                break;
        }

    }

    /**
     * 0 and 1 each pick a toast; any other value is saved without a toast.
     */
    @Override
    public void successSetShowFriendList(int recommendOn) {
        if (recommendOn == 0) {
            toast("设置推荐给非好友成功");
        } else if (recommendOn == 1) {
            toast("设置不推荐给非好友成功");
        }

        // A fresh UserUtil reads the whole User, changes IsFenxiao and writes it back, so onResume
        // later draws the icon from this value.
        UserUtil userUtil = new UserUtil(this);
        User user = userUtil.getUser();
        user.IsFenxiao = recommendOn;
        userUtil.putUser(user);
    }

    /**
     * A failed request changes nothing here; the icon stays as toggled until onResume redraws it
     * from the cached User.
     */
    @Override public void errorSetShowFriendList() {}

    /**
     * Unlike the friend-list callback, this one also updates the label, because the dialog rows
     * change only the dialog marks. The value is then saved as IsDaili in the cached User.
     */
    @Override
    public void successPrivacySet(int whoCanSee) {
        toast("设置隐私成功");
        switch (whoCanSee) {
            case 0 :
                tvPrivacySet.setText("所有人都可见");
                break;
            case 1 :
                tvPrivacySet.setText("仅好友可见");
                break;
            case 2 :
                tvPrivacySet.setText("谁都不可见");
                break;
        }
        UserUtil userUtil = new UserUtil(this);
        User user = userUtil.getUser();
        user.IsDaili = whoCanSee;
        userUtil.putUser(user);
    }

    @Override public void errorPrivacySet() {}

    /**
     * No action is taken on a general error.
     */
    @Override public void error() {}
}
