/*
 * Shows the recharge agreement text fetched from the server. When the views are set up, it posts a
 * SelectAbouInfo request for the current user with type 2 as the "args" form field. It then puts
 * the returned Content into tvContent. Failures are only logged, so the text view keeps whatever
 * the layout gave it.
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

/**
 * 家信用户充值协议
 */

public class RechargeProtocolActivity extends ToolBarActivity {
    @Bind(R.id.tvContent)
    TextView tvContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_protocol;
    }

    @Override
    protected String provideTitle() {
        return "家信用户充值协议";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String,Object> map =  new HashMap<>();
        map.put("userid",new UserUtil(this).getUserId());
        map.put("type",2);//家信用户充值协议
        // The args string is built from the function name and the map, and is sent as the single
        // form parameter.
        String param = HttpUtils.getJSONParam("SelectAbouInfo",map);
        OkHttpUtils.post()
                .url(Const.HOST + "/WebService/MessageService.asmx/Entry")
                .addParams("args",param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("onError","查询协议失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // getInt throws JSONException when code is missing or not a number,
                            // and that lands in the catch below like any other malformed reply.
                            int code = jsonObject.getInt("code");
                            // Only code 200 counts as success. data must be an object holding a
                            // Content string, otherwise getJSONObject or getString throws into the
                            // catch.
                            if (code == 200){
                                Log.e("onResponse","查询协议成功");
                                JSONObject object = jsonObject.getJSONObject("data");
                                String content = object.getString("Content");//获取内容
                                tvContent.setText(content);
                                tvContent.setText(content);
                            }else {
                                // For any other code the reply must carry an error string, which
                                // is logged; without one, getString throws into the catch.
                                String err = jsonObject.getString("error");
                                Log.e("onResponse_err",err);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
