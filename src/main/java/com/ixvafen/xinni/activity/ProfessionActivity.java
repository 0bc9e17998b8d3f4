/*
 * Lists industries in a recycler view and lets the user pick one as their profession. Each
 * onResume asks the presenter to reload every industry for the current user id. A tap opens a
 * confirm dialog, and confirming stores the item's Id and Name in fields that ChangeInfor sends
 * with the rest of the saved profile as an encrypted request. Only a response with code 200 writes
 * the new profession into the locally saved user and closes the screen.
 */
package com.ixvafen.xinni.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.rey.material.app.Dialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.ProfessionAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.presenter.ProfessionPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.network.Const;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行业选择
 */
public class ProfessionActivity extends RecycleViewActivity<ProfessionPresenter, ProfessionAdapter, Team> {

    @Override
    public ProfessionPresenter createPresenter() {
        return new ProfessionPresenter();
    }

    /**
     * 提供 ContentView Layout Id
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_systeminfo;
    }

    @Override
    protected String provideTitle() {
        return "选择行业";
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
    }

    @OnClick({R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 获取 RecycleView Layout Manager
     */
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 获取 RecycleView Adapter
     */
    @Override
    protected ProfessionAdapter provideAdapter() {
        return new ProfessionAdapter(getContext());
    }

    /**
     * Rebuilt on every item tap, and both button listeners dismiss the dialog through this field,
     * so it refers to the most recently opened dialog.
     */
    Dialog dialog;
    /**
     * Set just before ChangeInfor is called, and read again in its success callback to update the
     * saved user.
     */
    int professionId;
    String professionName;

    /**
     * 点击行业后弹出确认对话框
     */
    @Override
    public void onItemClick(View view, final int position) {
        // The listeners capture position and look the item up in adapter.mData only when a button
        // is clicked, not when the dialog opens.
        dialog = new Dialog(getContext())
                .title("确定选择行业为:" + adapter.mData.get(position).Name + "？")
                .positiveAction("确定")
                .positiveActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        professionId = adapter.mData.get(position).Id;
                        professionName = adapter.mData.get(position).Name;
                        ChangeInfor();
                        dialog.dismiss();
                    }
                })
                .negativeAction("取消")
                .negativeActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .backgroundColor(Color.parseColor("#FFFFFF"))
                .titleColor(Color.parseColor("#292A2F"))
                .cancelable(true);
        dialog.show();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again each time the screen returns to the
        // foreground. The presenter receives the argument string that HttpUtils.getJSONParam
        // builds for SelectAllProfession.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        String args = HttpUtils.getJSONParam("SelectAllProfession", map);
        presenter.SelectAllProfession(args);
    }


    /**
     * The profile read in ChangeInfor. The success callback changes and saves this same object, so
     * the new profession is merged into the values that were sent.
     */
    User user;

    public void ChangeInfor() {
        // Every saved profile field is resent as it is; only professionid carries the new choice,
        // and tag is sent as an empty string.
        Map<String, Object> map = new HashMap<>();
        user = new UserUtil(this).getUser();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_APP_UID");
        map.put("function", "ChangeInfor");
        map.put("userid", user.Id);
        map.put("photopath", user.PhotoPath);
        map.put("nicname", user.NicName);
        map.put("orcodepath", user.OrCodePath);
        map.put("areaid", user.AreaId);
        map.put("sexual", user.Sexual);
        map.put("professionid", professionId);
        map.put("tag", "");
        map.put("specificsign", user.SpecificSign);
        map.put("lat", user.Lat);
        map.put("lng", user.Lng);
        map.put("address", user.Address);
        String json = StringUtil.toJson(map);
        try {
            // The plaintext is the JSON's length, an ampersand, then the JSON, so a 120-character
            // JSON is encrypted as "120&{...}". The ciphertext then goes through
            // StringUtil.replaceBlank and is posted as the args parameter.
            String data = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(json.length() + "&" + json));
            OkHttpUtils
                    .post().url(Const.HOST + "/WebService/LoginService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("onError", "修改用户信息失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject json = new JSONObject(response);
                                // Only code 200 counts as success. Any other code is just logged
                                // and the screen stays open. A body without a code field ends in
                                // the JSONException handler.
                                if (json.getInt("code") == 200) {
                                    Log.e("onResponse", "修改用户信息成功");
                                    UserUtil userUtil = new UserUtil(ProfessionActivity.this);
                                    // The local copy changes only after the server accepts the
                                    // update, and putUser saves it before the screen finishes.
                                    user.ProfessionId = professionId;
                                    user.ProfessionName = professionName;
                                    userUtil.putUser(user);
                                    toast("修改行业成功");
                                    finish();
                                } else {
                                    Log.e("onResponse", "修改用户信息失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
