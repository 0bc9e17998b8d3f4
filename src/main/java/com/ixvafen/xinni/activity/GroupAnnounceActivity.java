/*
 * Lets a user edit a group's announcement text and submit it. onResume reads the announce text and
 * teamid from the launching intent and fills the editor only on the first resume, so later resumes
 * keep what was typed. The toolbar's tv_edit button, relabeled in initToolBar, posts an
 * EditContent request with the current user id, teamid and edited text. The activity closes only
 * when the server answers code 200.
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

//群管理中的群公告
public class GroupAnnounceActivity extends ToolBarActivity {
    @Bind(R.id.aboutme)
    EditText aboutme;
    int teamid;
    public User user;
    String announce="";
    /**
     * Becomes true after the first onResume, so a later resume does not overwrite text already
     * edited in aboutme.
     */
    boolean announceLoaded;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_group_announce;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_edit.setText("完成");
        tv_edit.setVisibility(View.VISIBLE);
    }

    @Override
    protected String provideTitle() {
        return "群公告";
    }

    @Override
    protected void onResume() {
        super.onResume();
        announce = getIntent().getStringExtra("announce");
        // Defaults to 0 when the intent carries no teamid, and that 0 would then be sent in the
        // request.
        teamid = getIntent().getIntExtra("teamid", 0);
        // An empty announcement leaves the editor's own initial content in place.
        if (!announceLoaded && !announce.equals("")) {
            aboutme.setText(announce);
        }
        announceLoaded = true;
    }

    @OnClick(R.id.tv_edit)
    public void tv_edit() {
        user = new UserUtil(this).getUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", user.Id);
        map.put("teamid", teamid);
        map.put("content", aboutme.getText().toString());
        String args = HttpUtils.getJSONParam("EditContent", map);
        OkHttpUtils.post()
                .url(Const.HOST + "/WebService/FriendService.asmx/Entry")
                .addParams("args", args)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Failures are only logged; the activity stays open so the text can be
                        // sent again.
                        Log.e("onError", "修改群公告失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // Any other code leaves the activity open without a message, as does a
                            // malformed body, which only prints a stack trace.
                            if (code == 200) {
                                Log.e("onResponse", "修改群公告成功");
                                toast("修改群公告成功");
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
