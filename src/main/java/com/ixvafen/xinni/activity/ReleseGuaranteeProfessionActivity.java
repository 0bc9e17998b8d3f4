/*
 * Shows a list of professions and lets the user pick one for the guarantee release screen.
 * onResume asks ProfessionPresenter for all professions, sending the current user id, so the list
 * is requested again each time the screen returns to the front. Tapping a row writes that row's Id
 * and Name into static fields of ReleaseGuaranteeActivity and closes, so the choice is handed over
 * through shared static state rather than a result intent. ChangeInfor posts the stored user's
 * whole profile with professionId to the login service endpoint. On a 200 code it saves the new
 * profession locally and closes.
 */
package com.ixvafen.xinni.activity;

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

public class ReleseGuaranteeProfessionActivity extends RecycleViewActivity<ProfessionPresenter, ProfessionAdapter, Team> {
    /**
     * professionId and professionName are read by ChangeInfor, both for the request and for the
     * user it saves locally after success.
     */
    int professionId;
    String professionName;
    /**
     * Loaded fresh in ChangeInfor and reused in its callback, where its profession fields are
     * updated before it is saved.
     */
    User user;
    @Override
    public ProfessionPresenter createPresenter() {
        return new ProfessionPresenter();
    }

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

    @OnClick({
            R.id.tv_edit
    })
    protected void door(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ProfessionAdapter provideAdapter() {
        return new ProfessionAdapter(getContext());
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData, so it must lie within the currently loaded list. The
        // chosen Id and Name are left in static fields of ReleaseGuaranteeActivity, which outlive
        // this activity once it finishes.
        ReleaseGuaranteeActivity.GuaranteeLabelId = adapter.mData.get(position).Id;
        ReleaseGuaranteeActivity.GuaranteeLabelName = adapter.mData.get(position).Name;
        finish();
    }

    Dialog dialog;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation. The request is a JSON parameter string
        // for the SelectAllProfession function carrying only the user id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        String json = HttpUtils.getJSONParam("SelectAllProfession", map);
        presenter.SelectAllProfession(json);
    }

    public void ChangeInfor() {
        // Sends the whole profile, not just the profession. Every field comes from the locally
        // stored user except professionid, and tag is sent empty.
        Map<String, Object> map = new HashMap<>();
        user = new UserUtil(this).getUser();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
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
            // The JSON is prefixed with its own length and an ampersand, then encrypted and passed
            // through replaceBlank before being posted as the args form field; e.g. a 20-character
            // JSON is encrypted as "20&" followed by that JSON.
            String args = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(json.length() + "&" + json));
            OkHttpUtils.post()
                    .url(Const.HOST + "/WebService/LoginService.asmx/Entry")
                    .addParams("args", args)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // Network failures are only logged. The user sees no message and the
                            // screen stays open.
                            Log.e("onError", "修改用户信息失败");
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                // Only code 200 counts as success. The local user is changed only
                                // after the server accepts the change, so any other code leaves
                                // the stored profile untouched.
                                if (code == 200) {
                                    Log.e("onResponse", "修改用户信息成功");
                                    UserUtil userUtil = new UserUtil(ReleseGuaranteeProfessionActivity.this);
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
