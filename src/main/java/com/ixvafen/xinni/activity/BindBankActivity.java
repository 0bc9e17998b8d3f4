/*
 * Collects a card holder's name, card number, issuing bank and reserved phone number and submits
 * them to bind the card to the current user. The bind button reaches door, which calls
 * BindBankCard. That method checks the four fields in order, builds an encrypted BindBankCard
 * payload and posts it directly with OkHttpUtils rather than through a presenter. A toast reports
 * success only when the JSON reply carries code 200.
 */
package com.ixvafen.xinni.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.network.Const;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//绑定银行卡
public class BindBankActivity extends ToolBarActivity {

    @Bind(R.id.et_code_name)
    ClearEditText etCodeName;
    @Bind(R.id.et_code_card)
    ClearEditText etCodeCard;
    @Bind(R.id.et_code_bank)
    ClearEditText etCodeBank;
    @Bind(R.id.et_code_phone)
    ClearEditText etCodePhone;
    @Bind(R.id.tvBind)
    TextView tvBind;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bindbank;
    }

    @Override
    protected String provideTitle() {
        return "\u7ed1\u5b9a\u94f6\u884c\u5361";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

    }

	@OnClick({R.id.tvBind})
    protected void door(View view) {
        // Only tvBind is handled; any other id reaching here does nothing.
        switch (view.getId()) {
            case R.id.tvBind:
                BindBankCard();//绑定银行卡
                break;
        }
    }

    public void BindBankCard() {
        String realName = etCodeName.getText().toString().trim();
        String cardNumber = etCodeCard.getText().toString().trim();
        String bankName = etCodeBank.getText().toString();
        String phoneNum = etCodePhone.getText().toString().trim();
        // Checks stop at the first empty field and toast a prompt for it, so a tap shows at most
        // one prompt and no request is sent until all four are filled. Name, card and phone are
        // trimmed first, so input of only spaces counts as empty.
        if (realName.equals("")) {
            toast("\u8bf7\u8f93\u5165\u59d3\u540d");
        } else if (cardNumber.equals("")) {
            toast("\u8bf7\u8f93\u5165\u5361\u53f7");
        } else if (bankName.equals("")) {
            toast("\u8bf7\u8f93\u5165\u53d1\u5361\u94f6\u884c");
        } else if (phoneNum.equals("")) {
            toast("\u8bf7\u8f93\u5165\u9884\u7559\u624b\u673a\u53f7");
        } else {

            Map<String, Object> map = new HashMap<>();
            map.put("key", "YOUR_API_KEY");
            map.put("uid", "YOUR_API_UID");
            map.put("function", "BindBankCard");
            map.put("userid", new UserUtil(this).getUserId());
            map.put("realName", realName);
            map.put("cardNumber", cardNumber);
            map.put("bankName", bankName);
            map.put("phoneNum", phoneNum);
            String json = StringUtil.toJson(map);
            try {
                // The payload is the JSON's character length, '&', then the JSON, encrypted into
                // one string; if encryption throws, the outer catch logs it and no request is
                // made.
                String args = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                // The encrypted text goes as the form parameter args to the Entry method of the
                // DistributionCenter web service under Const.HOST.
                OkHttpUtils.post().url(Const.HOST + "/WebService/DistributionCenter.asmx/Entry").addParams("args", args).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // String.valueOf keeps a null exception message from reaching Log.e, which
                        // rejects null messages.
                        Log.e("onError", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        JSONObject json;
                        try {
                            json = new JSONObject(response);
                            // getInt throws JSONException when code is missing or not numeric,
                            // which lands in the catch below; any other numeric code produces no
                            // message.
                            if (json.getInt("code") == 200) {
                                toast("\u7ed1\u5b9a\u94f6\u884c\u5361\u6210\u529f");
                            }
                        } catch (JSONException e) {
                            Log.e("-----", "\u7ed1\u5b9a\u94f6\u884c\u5361\u5931\u8d25");
                            e.printStackTrace();
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
