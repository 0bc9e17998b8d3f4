/*
 * Shows the user's coin balance and four recharge tiers and starts a recharge through Alipay or
 * WeChat Pay. On every resume it sends an encrypted MyGoldCoin request through the presenter, and
 * successMyGoldCoin shows the balance and turns the unit price into coin counts for the tiers.
 * chooseGold records the chosen tier in flag, the payment rows set payType, and the checkbox sets
 * agreeProtocol. Tapping rlRecharge reads these three fields, turns flag into an amount, posts an
 * order to the server and hands the reply to the chosen payment SDK. Alipay results come back
 * through mHandler, and Ping++ results through onActivityResult.
 */
package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.presenter.GoldPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.GoldView;
import com.ixvafen.xinni.network.Const;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldActivity extends ToolBarActivity<GoldPresenter> implements GoldView {
    @Bind(R.id.tv_protocol)
    TextView tv_protocol;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.ed_other_money)
    EditText ed_other_money;
    @Bind(R.id.rlRecharge)
    RelativeLayout rlRecharge;
    @Bind(R.id.ll_gold_one)
    LinearLayout ll_gold_one;
    @Bind(R.id.ll_gold_two)
    LinearLayout ll_gold_two;
    @Bind(R.id.ll_gold_three)
    LinearLayout ll_gold_three;
    @Bind(R.id.ll_gold_four)
    LinearLayout ll_gold_four;
    @Bind(R.id.tv_gold_one)
    TextView tv_gold_one;
    @Bind(R.id.tv_money_one)
    TextView tv_money_one;
    @Bind(R.id.tv_gold_two)
    TextView tv_gold_two;
    @Bind(R.id.tv_money_two)
    TextView tv_money_two;
    @Bind(R.id.tv_gold_three)
    TextView tv_gold_three;
    @Bind(R.id.tv_money_three)
    TextView tv_money_three;
    @Bind(R.id.tv_gold_four)
    TextView tv_gold_four;
    @Bind(R.id.tv_money_four)
    TextView tv_money_four;
    @Bind(R.id.tvGoldBalance)
    TextView tvGoldBalance;
    @Bind(R.id.tv_unit_price)
    TextView tv_unit_price;
    @Bind(R.id.img_check)
    ImageView img_check;
    @Bind(R.id.img_check_Alipay)
    ImageView img_check_Alipay;
    @Bind(R.id.img_check_WX)
    ImageView img_check_WX;


    /**
     * Selected tier: 0 means the amount typed into ed_other_money, and 1 to 4 mean the preset
     * amounts 10, 20, 50 and 100 that onClick assigns to enterMoney. It starts at 1 to match
     * enterMoney's initial "10".
     */
    public int flag = 1;
    //充值的金额
    public String enterMoney = "10";
    //是否同意协议
    public boolean agreeProtocol = true;

    /**
     * Coin counts for the four tiers, computed in successMyGoldCoin as price times 10, 20, 50 and
     * 100. They are only used to build the tier labels.
     */
    public int onePrice;
    public int twoPrice;
    public int threePrice;
    public int fourPrice;
    /**
     * Coins per yuan as reported through successMyGoldCoin. It stays 0 until that callback has
     * run.
     */
    public int price;

    /**
     * onClick changes this only when the other payment row is tapped, so the two checkmark icons
     * and this value stay in step.
     */
    private int payType=1;  //1 支付宝，2 微信

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_gold;
    }

    @Override
    protected String provideTitle() {
        return "我的家币";
    }

    /**
     * Shows tv_edit with the income-and-expense caption and makes the balance text open the
     * payment record screen. The base call comes first so the views used below are ready.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setText("收支明细");
        tv_edit.setVisibility(View.VISIBLE);
        tvGoldBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PayRecordActivity.class);
            }
        });
    }

    /**
     * Re-requests the balance and unit price each time the screen comes back to the front,
     * including after a payment screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "MyGoldCoin");
        UserUtil userUtil=new UserUtil(this);
        map.put("userid", userUtil.getUserId());
        String json = StringUtil.toJson(map);
        // If building or encrypting the request throws, presenter.MyGoldCoin is skipped and the
        // screen keeps whatever it already showed.
        try {
            // The plaintext is prefixed with its own length and an ampersand before encryption.
            // For a 60-character JSON string the input is "60&" followed by the JSON. length()
            // counts UTF-16 chars, not bytes.
            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            presenter.MyGoldCoin(data);
        } catch (Exception e) {
        }
    }

    @Override
    public GoldPresenter createPresenter() {
        return new GoldPresenter();
    }

    /**
     * First resets all five choices to a grey border and black text, then highlights only the
     * tapped one in red and yellow. This way only one choice looks selected, and flag records
     * which one.
     */
    @OnClick({R.id.ed_other_money, R.id.ll_gold_one, R.id.ll_gold_three, R.id.ll_gold_two, R.id.ll_gold_four})
    protected void chooseGold(View v) {
        ed_other_money.setBackgroundResource(R.drawable.shape_stroke_gray);
        ll_gold_one.setBackgroundResource(R.drawable.shape_stroke_gray);
        ll_gold_two.setBackgroundResource(R.drawable.shape_stroke_gray);
        ll_gold_three.setBackgroundResource(R.drawable.shape_stroke_gray);
        ll_gold_four.setBackgroundResource(R.drawable.shape_stroke_gray);

        ed_other_money.setHintTextColor(ContextCompat.getColor(this, R.color.theme_black));
        ed_other_money.setTextColor(ContextCompat.getColor(this, R.color.theme_black));

        tv_gold_one.setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        tv_gold_two.setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        tv_gold_three.setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        tv_gold_four.setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        tv_money_one.setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        tv_money_two.setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        tv_money_three.setTextColor(ContextCompat.getColor(this, R.color.theme_black));
        tv_money_four.setTextColor(ContextCompat.getColor(this, R.color.theme_black));


        // Case labels must be compile-time constants, so this switch relies on resource ids being
        // final fields of R.
        switch (v.getId()) {
            case R.id.ed_other_money:
                if (v.getId() == R.id.ed_other_money) {
                    // flag 0 makes the recharge read the typed amount instead of a preset one.
                    flag = 0;
                    ed_other_money.setBackgroundResource(R.drawable.shape_stroke_red);
                    ed_other_money.setHintTextColor(ContextCompat.getColor(this, R.color.theme_yellow));
                    ed_other_money.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));
                }
                break;
            case R.id.ll_gold_one:
                flag = 1;
                ll_gold_one.setBackgroundResource(R.drawable.shape_stroke_red);
                tv_gold_one.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));
                tv_money_one.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));

                break;
            case R.id.ll_gold_two:
                flag = 2;
                ll_gold_two.setBackgroundResource(R.drawable.shape_stroke_red);
                tv_gold_two.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));
                tv_money_two.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));

                break;
            case R.id.ll_gold_three:
                flag = 3;
                ll_gold_three.setBackgroundResource(R.drawable.shape_stroke_red);
                tv_gold_three.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));
                tv_money_three.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));
                break;
            case R.id.ll_gold_four:
                flag = 4;
                ll_gold_four.setBackgroundResource(R.drawable.shape_stroke_red);
                tv_gold_four.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));
                tv_money_four.setTextColor(ContextCompat.getColor(this, R.color.theme_yellow));
                break;
        }
    }

    /**
     * Handles the payment-method rows, the agreement checkbox, the navigation links and the
     * recharge button, dispatching on the tapped view's id.
     */
    @OnClick({R.id.rlRecharge, R.id.tv_edit, R.id.tv_rewardrules, R.id.img_check, R.id.tv_protocol, R.id.tv_withdraw, R.id.rlAlipay, R.id.rlWX})
    protected void onClick(View v) {
        hideSoftMethod(v);
        switch (v.getId()) {
            case R.id.rlAlipay:
                // The method only switches when the other one is active, so tapping the row that
                // is already selected changes nothing.
                if(payType==2){
                    img_check_Alipay.setImageResource(R.drawable.checked);
                    img_check_WX.setImageResource(R.mipmap.weixuan);
                    payType = 1;
                }
                break;
            case R.id.rlWX:
                if(payType==1){
                    img_check_Alipay.setImageResource(R.mipmap.weixuan);
                    img_check_WX.setImageResource(R.drawable.checked);
                    payType = 2;
                }
                break;
            case R.id.img_check:
                // Each tap flips agreeProtocol and its icon. The recharge branch below refuses to
                // continue while it is false.
                if (agreeProtocol) {
                    img_check.setImageResource(R.mipmap.weixuan);
                    agreeProtocol = false;
                } else {
                    img_check.setImageResource(R.drawable.checked);
                    agreeProtocol = true;
                }
                break;
            case R.id.tv_protocol:
                startActivity(RechargeProtocolActivity.class);
                break;
            case R.id.tv_edit:
                startActivity(IncomeAndPayRecordActivity.class);
                break;
            case R.id.rlRecharge: //点击充值
                // Without agreement the handler shows a toast and returns before any amount is
                // read or any request is sent.
                if (agreeProtocol) {
                    // Maps flag to an amount in yuan. flag 0 takes the field text with surrounding
                    // spaces trimmed, so " 30 " becomes "30".
                    if (flag == 0) {
                        enterMoney = ed_other_money.getText().toString().trim();
                    } else if (flag == 1) {
                        enterMoney = "10";
                    } else if (flag == 2) {
                        enterMoney = "20";
                    } else if (flag == 3) {
                        enterMoney = "50";
                    } else if (flag == 4) {
                        enterMoney = "100";
                    }

                    // userid and total_amount go to both order endpoints. Each payment branch then
                    // adds its own extra parameters.
                    Map<String, String> map = new HashMap<>();
                    UserUtil userUtil=new UserUtil(this);
                    // Appending "" turns the user id into a String, whatever type getUserId
                    // returns.
                    map.put("userid", userUtil.getUserId()+"");
                    map.put("total_amount",enterMoney);

                    if(payType==1){
                        //支付宝支付
                        map.put("body","家信充值");
                        map.put("subject","家信充值");

                        // The server creates the Alipay order and sends the order string back
                        // under the data key of its JSON reply.
                        OkHttpUtils.post().url(Const.HOST + "/WebService/VIPService.asmx/AlipayOrderPay")
                                .params(map).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                Log.e("onError", "充值失败" + e.getMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    Log.e("onResponse", response);

                                    // The order string arrives with its ampersands escaped as
                                    // &amp;. Splitting on that and rejoining with plain & restores
                                    // it, so "a=1&amp;b=2" becomes "a=1&b=2". split drops any
                                    // trailing empty pieces.
                                    String[] a = new JSONObject(response).getString("data")
                                            .toString().split("&amp;");
                                    String data = "";
                                    for (int i = 0; i < a.length; i++) {
                                        if (i > 0) {
                                            data = data + "&" + a[i];
                                        } else {
                                            data = data + a[i];
                                        }

                                    }

                                    final String orderInfo = data;


                                    ToolsUtils.print("zz", orderInfo);

                                    // payV2 blocks while the Alipay screen is open, so it runs on
                                    // a new thread. That thread posts the result map to mHandler
                                    // with what set to 1 and does not touch the UI itself.
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(GoldActivity.this);
                                            // The second argument, true, asks the SDK to show its
                                            // loading indicator while it works.
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Message msg = new Message();
                                            msg.what = 1;
                                            msg.obj = result;

                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }else if(payType==2){
                        //微信支付
                        map.put("rmb",enterMoney);

                        // The WeChat order request carries the amount twice: as total_amount and
                        // as rmb, added just above.
                        OkHttpUtils.post().url(Const.HOST + "/WebService/VIPService.asmx/WxOrderPay")
                                .params(map).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                Log.e("onError", "充值失败" + e.getMessage());
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    Log.e("onResponse", response);

                                    // A fresh API object is created and registered with the app id
                                    // on each response. Registration has to happen before sendReq.
                                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(),null);
                                    msgApi.registerApp("YOUR_WX_APP_ID");

                                    // Each PayReq field is copied from the server's data object. A
                                    // missing key throws JSONException, which is caught below, so
                                    // no request reaches WeChat.
                                    JSONObject jsonObject1 = new JSONObject(response)
                                                    .getJSONObject("data");

                                    PayReq request = new PayReq();
                                    request.appId=jsonObject1.getString("appid");
                                    request.partnerId=jsonObject1.getString("partnerid");
                                    request.prepayId=jsonObject1.getString("prepayid");
                                    request.nonceStr=jsonObject1.getString("noncestr");
                                    // packageValue is the fixed value the WeChat SDK expects for
                                    // app payments, not a field from the server.
                                    request.packageValue="Sign=WXPay";
                                    request.timeStamp=jsonObject1.getString("timestamp");
                                    request.sign=jsonObject1.getString("sign");
                                    // sendReq hands the request to the WeChat app, and nothing in
                                    // this class receives its outcome.
                                    msgApi.sendReq(request);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                } else {
                    toast("请同意《云帆用户充值协议》");
                    return;
                }
                break;
            case R.id.tv_withdraw:
                //提现
                startActivity(WithdrawActivity.class);
                break;
            case R.id.tv_rewardrules:
                //充值说明
                startActivity(RechargeExplainActivity.class);
                break;
        }
    }

    /**
     * Passes the charge string to Ping++, which opens its own payment screen and reports back
     * through onActivityResult with REQUEST_CODE_PAYMENT.
     */
    @Override
    public void successGetCharge(String charge) {
        Log.e("successGetCharge", "获取充值金币Charge成功:" + charge);
        //调用ping++进行支付
        Pingpp.createPayment(this, charge);

    }

    @Override
    public void errorGetCharge(String message) {
        Log.e("errorGetCharge", "获取充值金币Charge失败");
    }

    /**
     * Each tier label is the unit price times that tier's amount in yuan. With unitPrice 10 the
     * labels read 100, 200, 500 and 1000 家币.
     */
    @Override
    public void successMyGoldCoin(String coinAmount, int unitPrice) {
        tvGoldBalance.setText(coinAmount);
        price = unitPrice;
        onePrice = price * 10;
        twoPrice = price * 20;
        threePrice = price * 50;
        fourPrice = price * 100;
        tv_gold_one.setText(onePrice + "家币");
        tv_gold_two.setText(twoPrice + "家币");
        tv_gold_three.setText(threePrice + "家币");
        tv_gold_four.setText(fourPrice + "家币");
        tv_unit_price.setText(unitPrice + "家币/1元");
    }

    @Override
    public void errorMyGoldCoin(String message) {

    }

    /**
     * Only Ping++ results with RESULT_OK are read. pay_result, error_msg and extra_msg come from
     * the Intent extras and are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                Log.e("onActivityResult", "result:"+result + " errorMsg:"+errorMsg + " extraMsg:"+    extraMsg);
            }
        }
    }

    /**
     * The Handler is created on the main thread while the activity is being constructed, so
     * handleMessage runs on the UI thread. That lets it show toasts on behalf of the payment
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    try {
                        // The result map from payV2 is wrapped as JSON. Only resultStatus "9000"
                        // is treated as success, and any other status shows the failure toast.
                        JSONObject result=new JSONObject((Map) msg.obj);
                        if (result.getString("resultStatus").equals("9000")) {
                            Toast.makeText(GoldActivity.this, "充值成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(GoldActivity.this, "充值失败", Toast.LENGTH_LONG).show();
                        }

                    }catch (Exception e){
                    }

                }

                break;
                default:
                    break;
            }
        }
    };
}
