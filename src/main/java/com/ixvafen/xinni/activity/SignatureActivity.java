/*
 * Edits the user's signature and saves it with a ChangeInfor request sent directly through
 * OkHttpUtils rather than a presenter. The request repeats the stored user's other profile fields
 * next to the new signature and sends an empty tag. On response code 200 the locally stored user
 * gets the new signature and the screen closes.
 */
package com.ixvafen.xinni.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.network.Const;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑个性签名
 */
public class SignatureActivity extends ToolBarActivity {
    @Bind(R.id.aboutme)
    EditText aboutme;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("确定");
        tv_edit.setVisibility(View.VISIBLE);
    }

    @Override
    protected String provideTitle() {
        return "个性签名";
    }

    /**
     * Loaded on each save and kept in a field, so the response callback updates and stores the
     * same object.
     */
    public User user;

    @OnClick(R.id.tv_edit)// 保存 签名
    public void tv_edit() {
        user = new UserUtil(this).getUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", user.Id);
        map.put("photopath", user.PhotoPath);
        map.put("nicname", user.NicName);//昵称
        map.put("orcodepath", user.OrCodePath);
        map.put("areaid", user.AreaId);//地区id
        map.put("sexual", user.Sexual);//性别
        map.put("professionid", user.ProfessionId);//专业id
        // The tag is always sent as an empty string, whatever the stored user has.
        map.put("tag", "");//个人标签
        map.put("specificsign", aboutme.getText().toString());//个性签名
        map.put("lat", user.Lat);// 经纬度
        map.put("lng", user.Lng);
        map.put("address", user.Address);//详细地址
        String args = HttpUtils.getJSONParam("ChangeInfor", map);
        // The post is asynchronous, so this method returns at once and one of the callbacks runs
        // later.
        OkHttpUtils.post()
                .url(Const.HOST + "/WebService/LoginService.asmx/Entry")
                .addParams("args", args)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("onError", "修改信息失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try
                        {
                            JSONObject obj = new JSONObject(response);
                            // Only code 200 counts as success. Any other code leaves the screen
                            // open with no message, and unparsable JSON only prints a stack trace.
                            if ((obj.getInt("code") == 200)) {
                                Log.e("onError", "修改信息成功");
                                toast("修改个性签名成功");
                                UserUtil userUtil = new UserUtil(SignatureActivity.this);
                                // The field is read again at response time, so edits typed while
                                // the request was in flight go into local storage but not to the
                                // server.
                                user.SpecificSign = aboutme.getText().toString();
                                // Storing the user lets later getUser calls return the new
                                // signature without asking the server.
                                userUtil.putUser(user);
                                finish();
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
