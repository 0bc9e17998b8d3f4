/*
 * Shows a screen titled 购买会员 with three membership options and a buy button. member gives the
 * clicked option a highlight background; the buy button instead posts a charge request to the VIP
 * service and passes the reply to Pingpp.createPayment to start payment. onResume builds the
 * BuyVipList parameters for the current user, and the BuyMemberView callbacks it implements have
 * empty bodies.
 */
package com.ixvafen.xinni.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.BuyVIPBean;
import com.ixvafen.xinni.presenter.BuyMemberPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BuyMemberView;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyMemberActivity extends ToolBarActivity<BuyMemberPresenter> implements BuyMemberView {
    @Bind(R.id.ll_buymember_one)
    LinearLayout ll_buymember_one;
    @Bind(R.id.ll_buymember_two)
    LinearLayout ll_buymember_two;
    @Bind(R.id.ll_buymember_three)
    LinearLayout ll_buymember_three;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_buymember;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("购买会员");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The parameter map holds only the current user's id, under userid.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid",new UserUtil(this).getUserId());
        HttpUtils.getJSONParam("BuyVipList", map);

    }

    @OnClick({R.id.ll_buymember_one,R.id.ll_buymember_two,R.id.ll_buymember_three,R.id.img_buynow})
    protected void member(View v)
    {
        // All three options are reset to white before the clicked one gets the beijingchufa
        // background, so at most one option shows it.
        ll_buymember_one.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        ll_buymember_two.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        ll_buymember_three.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        switch (v.getId())
        {
            case R.id.ll_buymember_one:
                ll_buymember_one.setBackgroundResource(R.mipmap.beijingchufa);
                break;
            case R.id.ll_buymember_two:
                ll_buymember_two.setBackgroundResource(R.mipmap.beijingchufa);
                break;
            case R.id.ll_buymember_three:
                ll_buymember_three.setBackgroundResource(R.mipmap.beijingchufa);
                break;
            case R.id.img_buynow:
                // The request values are set in the code: channel alipay, flag "0" and amount
                // "180".
                String enterMoney = "180";
                Map<String,String> map = new HashMap<>();
                map.put("function", "GetCharge");
                // The string concatenation turns the user id into a string, because this map only
                // takes String values.
                map.put("userid", "" + new UserUtil(BuyMemberActivity.this).getUserId());
                map.put("channel", "alipay");
                map.put("amount", enterMoney);
                map.put("description", "充值会员");
                map.put("flag", "0");
                // gods is ten times the amount, so "180" gives 1800, which is sent as "1800".
                int gods = Integer.valueOf(enterMoney)*10;
                map.put("gods", "" + gods);
                // The map is sent as form parameters to the GetCharge method of VIPService.
                OkHttpUtils.post().url(Const.HOST + "/WebService/VIPService.asmx/GetCharge")
                        .params(map)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }
                    @Override
                    public void onResponse (String response){
                        try {
                            JSONObject data = new JSONObject(response);
                            // The raw response text, not the parsed object, goes to Ping++.
                            // Because the parse runs first, a reply that is not valid JSON throws
                            // before createPayment and no payment starts.
                            Pingpp.createPayment(BuyMemberActivity.this, response);//发起支付

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void successBuyVipList(ArrayList<BuyVIPBean> buyVIP) {

    }

    @Override
    public void errorBuyVipList(String error) {
    }
}
