/*
 * Toolbar screen that fills one text view from a server reply. After the base setup,
 * initAllMembersView posts a query built from the current user id and a type value to the message
 * service, then parses the asynchronous reply and shows its data.Content string. Failures are only
 * logged.
 */
package com.ixvafen.xinni.activity;

import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.network.Const;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DescriptionActivity extends ToolBarActivity {
    /**
     * Assigned by DescriptionActivity$$ViewBinder, and written later by the response callback.
     */
    @Bind(R.id.tvContent)
    TextView tvContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_description;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("担保说明");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",new UserUtil(this).getUserId());
        map.put("type",3);
        // The method name and its parameters travel as one string in the single form field args.
        String args = HttpUtils.getJSONParam("SelectAbouInfo",map);
        OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry")
                .addParams("args",args)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.e("onError", "查询协议失败");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Only code 200 changes the text. Any other code logs the error field and
                    // leaves the view as it was.
                    if (json.getInt("code") == 200) {
                        Log.e("onResponse", "查询协议成功");
                        JSONObject data = json.getJSONObject("data");
                        String Content = data.getString("Content");
                        tvContent.setText(Content);
                    }else{
                        Log.e("onResponse_err", json.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
