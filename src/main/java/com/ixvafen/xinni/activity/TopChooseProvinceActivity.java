/*
 * Lets the user pick a top-level area. Each resume requests the areas whose parent id is 0, and
 * the presenter fills the list adapter. Tapping an entry writes its name to Const.QUYU_AREA_NAME
 * and its id and name to static fields of ReleaseBusinessActivity, then closes the screen. The
 * caller therefore reads the choice from those shared static fields, not from a result intent.
 * ChangeInfor separately posts the stored user's profile with professionId and, on code 200, saves
 * the updated user locally and closes the screen.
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
import com.ixvafen.xinni.adapter.TopChooseProvinceAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.Area;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.presenter.TopChooseProvincePresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TopChooseProvinceActivity
        extends RecycleViewActivity<TopChooseProvincePresenter, TopChooseProvinceAdapter, Area> {

    Dialog dialog;
    /**
     * professionId and professionName are sent by ChangeInfor and copied into the saved user on
     * success. As fields they start as 0 and null.
     */
    int professionId;
    String professionName;
    User user;

    @Override
    public TopChooseProvincePresenter createPresenter() {
        return new TopChooseProvincePresenter();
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

    @OnClick({R.id.tv_edit})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:

                break;
        }
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(TopChooseProvinceActivity.this.getContext());
    }

    @Override
    protected TopChooseProvinceAdapter provideAdapter() {
        return new TopChooseProvinceAdapter(TopChooseProvinceActivity.this.getContext());
    }


    @Override
    public void onItemClick(View view, int position) {
        // The choice is passed back through static fields, which outlive this activity. They stay
        // set until something overwrites them.
        Const.QUYU_AREA_NAME =  adapter.mData.get(position).Name;
        ReleaseBusinessActivity.BusinessLabelId =  adapter.mData.get(position).Id;
        ReleaseBusinessActivity.BusinessLabelName =  adapter.mData.get(position).Name;
        finish();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        // parentid 0 asks for the root level of areas. TopTeamChooseCityActivity makes the same
        // call with a chosen area's id to get the next level down.
        map.put("parentid", 0);

        String args = HttpUtils.getJSONParam("SelectAreaByParent", map);
        presenter.SelectAreaByParent(args);
    }

    public void ChangeInfor() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The user is kept in a field so the response callback can update that same object and
        // save it.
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


        String str = StringUtil.toJson(map);

        try {
            // The payload is the JSON length, then "&", then the JSON; for example, a
            // 120-character JSON becomes "120&{...}". This string is AES-encrypted with
            // AESOperator, and replaceBlank strips blanks from the result before it is posted as
            // "args".
            String args = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(str.length() + "&" + str));
            OkHttpUtils
                    .post()
                    .url(Const.HOST + "/WebService/LoginService.asmx/Entry")
                    .addParams("args", args)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            Log.e("onError", "修改用户信息失败");
                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject jo = new JSONObject(s);
                                // Only code 200 counts as success. Any other code is only logged,
                                // and the screen stays open.
                                if (jo.getInt("code") == 200) {
                                    Log.e("onResponse", "修改用户信息成功");
                                    UserUtil userUtil = new UserUtil(TopChooseProvinceActivity.this);
                                    // The local copy is updated only after the server confirms, so
                                    // the stored profile follows what the server accepted.
                                    user.ProfessionId = professionId;
                                    user.ProfessionName = professionName;
                                    userUtil.putUser(user);
                                    toast("修改行业成功");
                                    TopChooseProvinceActivity.this.finish();
                                } else {
                                    Log.e("onResponse", "修改用户信息失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // If encryption or building the request throws, the exception is printed and no
            // request is sent.
            e.printStackTrace();
        }
    }

}
