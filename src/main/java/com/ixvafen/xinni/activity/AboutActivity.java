/*
 * Shows the about page. Once the view setup hook runs, it posts a SelectAbouInfo request for the
 * current user with type 0. When the server answers with code 200, it puts the returned Content
 * text into the bound text view. Tapping the protocol link opens ProtocolActivity. Network and
 * parse failures are only logged or printed, so the text view keeps whatever the layout gave it.
 */
package com.ixvafen.xinni.activity;

import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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

public class AboutActivity extends ToolBarActivity{


    @Bind(R.id.tvContent)
    TextView tvContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_about;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("关于家信");
    }

    @OnClick(R.id.tvProtocol)
    public void tvProtocol() {
       startActivity(ProtocolActivity.class);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getSelectAbouInfo();
    }

    public void getSelectAbouInfo() {
        HashMap<String, Object> map = new HashMap<>();

        int userid=new UserUtil(this).getUserId();
        map.put("userid", userid);
        map.put("type", 0);

        // HttpUtils.getJSONParam wraps the map under the function name SelectAbouInfo, and the
        // result is sent as the single form field args.
        String args = HttpUtils.getJSONParam("SelectAbouInfo", map);

        // The response arrives later through the StringCallback. onError only logs, so a failed
        // request leaves the screen unchanged.
        OkHttpUtils
                .post()
                .url(Const.HOST + "/WebService/MessageService.asmx/Entry")
                .addParams("args", args)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("onError","查询协议失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // getInt throws JSONException if code is missing or not numeric. The
                            // catch below only prints that exception, so the text stays as it was.
                            int code=json.getInt("code");
                            if(code==200){
                                Log.e("onResponse","查询协议成功");
                                JSONObject js=json.getJSONObject("data");

                                // If data or its Content key is absent, getString throws, and that
                                // also ends in the catch without touching the view.
                                String content=js.getString("Content");

                                tvContent.setText(content);

                            }else {
                                // A non-200 reply is read for an error string. If that key is
                                // missing, getString throws and the catch prints it instead.
                                Log.e("onResponse_err",json.getString("error"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
