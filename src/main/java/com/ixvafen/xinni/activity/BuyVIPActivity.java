/*
 * Screen for buying a membership. On every resume it asks the presenter for the list of membership
 * tiers; choosing a row in that list sets the price and rank id to charge. payType, switched
 * between 1 and 2 by the two channel rows and their check images, decides the payment path.
 * Pressing the recharge row posts an order request, and the response starts either an Alipay
 * payment on a background thread, whose result comes back through mHandler as a toast, or a WeChat
 * pay request. sucessGetVip starts the same payment paths from an order payload supplied through
 * the view callback.
 */
package com.ixvafen.xinni.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.BuyVIPAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.BuyVIPBean;
import com.ixvafen.xinni.presenter.BuyVIPPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BuyVIPView;
import com.ixvafen.xinni.network.Const;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：购买会员
 */
public class BuyVIPActivity extends RecycleViewActivity<BuyVIPPresenter, BuyVIPAdapter, BuyVIPBean> implements BuyVIPView<BuyVIPBean> {
    @Bind(R.id.img_check_Alipay)
    ImageView img_check_Alipay;
    @Bind(R.id.img_check_WX)
    ImageView img_check_WX;
    /**
     * Price and tier id of the selected row, kept as strings; both stay empty until initOne or
     * onItemClick sets them, and they are sent exactly as stored.
     */
    private String enterMoney = "";
    private String rankid = "";
    /**
     * Only the rlAlipay and rlWX handlers change this, and they set only 1 or 2, so the charge
     * request always gets a channel entry.
     */
    private int payType = 1;//充值方式（1为支付宝，2为微信）
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_vip;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("购买会员");
    }

    @Override
    protected void onResume() {
        // This runs on every resume, not only on first creation, so coming back from the payment
        // app or the protocol screen requests the tier list again.
        super.onResume();
        Map<String,Object> map = new HashMap<>();
        map.put("userid",new UserUtil(this).getUserId());
        // HttpUtils wraps the user id with the operation name BuyVipList into one JSON parameter
        // string, which is handed to the presenter.
        String string = HttpUtils.getJSONParam("BuyVipList", map);
        presenter.BuyVipList(string);
    }

    @Override
    public BuyVIPPresenter createPresenter() {
        return new BuyVIPPresenter();
    }

    @OnClick({R.id.rlRecharge,R.id.tv_protocol,R.id.rlAlipay,R.id.rlWX})
    protected void member(View view) {
        switch (view.getId()) {
            case R.id.rlRecharge:
                // Form parameters for the charge request: amount and rankid come from the
                // currently selected tier, and flag is fixed at "0".
                final  Map<String,String> map = new HashMap<>();
                map.put("function", "GetVipCharge");
                map.put("userid", "" + new UserUtil(this).getUserId());
                if (payType == 1) {
                    map.put("channel", "alipay");
                }else if(payType == 2){
                    map.put("channel", "wx");
                }
                map.put("amount", enterMoney);
                map.put("description", "充值会员");
                map.put("flag", "0");
                map.put("rankid", rankid);
                // The post is asynchronous; onError only logs the failure, and all payment work
                // happens in onResponse.
                OkHttpUtils.post().url(Const.HOST + "/WebService/VIPService.asmx/GetVipCharge").params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("onError", "充值会员失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e("chongzhi", response);
                            // payType is read when the response arrives, not when the request was
                            // sent, so switching channel while the request is in flight changes
                            // which branch parses the response.
                            if(payType == 1) {
                                // The Alipay branch expects data to be an order string whose
                                // separators come back HTML-escaped; splitting on "&amp;" and
                                // rejoining with "&" restores them, so "a=1&amp;b=2" becomes
                                // "a=1&b=2", while a string with no "&amp;" gives one piece and
                                // passes through unchanged.
                                String split[] =new JSONObject(response).getString("data").toString().split("&amp;");
                                String data = "";
                                for (int i = 0;i < split.length;i++){
                                    if(i > 0){
                                        data += "&" + split[i];
                                    }else
                                        data += split[i];
                                }
                                final String orderInfo = data;
                                ToolsUtils.print("zz",orderInfo);
                                // payV2 blocks until the payment UI finishes, so it runs on a new
                                // thread; the result map is posted to mHandler with what = 1,
                                // which moves the toast back onto the main thread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(BuyVIPActivity.this);
                                        // 调用支付接口，获取支付结果
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                            else{
                                // The WeChat branch expects data to be a JSON object; any missing
                                // key makes getString throw JSONException, which is caught below
                                // and only printed, so no pay request is sent.
                                IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
                                msgApi.registerApp("YOUR_WX_APP_ID");
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                PayReq request = new PayReq();
                                request.appId = jsonObject1.getString("appid");
                                request.partnerId = jsonObject1.getString("partnerid");
                                request.prepayId= jsonObject1.getString("prepayid");
                                request.nonceStr= jsonObject1.getString("noncestr");
                                request.packageValue = "Sign=WXPay";
                                request.timeStamp= jsonObject1.getString("timestamp");
                                request.sign= jsonObject1.getString("sign");
                                msgApi.sendReq(request);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.tv_protocol:
                // Uses the base class's startActivity overload that takes a class to open the
                // recharge protocol screen.
                startActivity(RechargeProtocolActivity.class);
                break;
            // Selecting a channel swaps the two check images and payType together; clicking the
            // channel that is already selected does nothing because of the guard.
            case R.id.rlAlipay:
                if(payType == 2){
                    img_check_Alipay.setImageResource(R.drawable.checked);
                    img_check_WX.setImageResource(R.mipmap.weixuan);
                    payType = 1;
                }
                break;
            case R.id.rlWX:
                if(payType == 1){
                    img_check_Alipay.setImageResource(R.mipmap.weixuan);
                    img_check_WX.setImageResource(R.drawable.checked);
                    payType = 2;
                }
                break;
        }
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BuyVIPAdapter provideAdapter() {
        return new BuyVIPAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clears the Selected flag on every tier, marks only the clicked one, and redraws the
        // list, then copies that tier's Price and Id as strings for the next charge request.
        for (int i = 0; i < adapter.mData.size(); i++) {
            adapter.mData.get(i).Selected = false;
        }
        adapter.mData.get(position).Selected = true;
        adapter.notifyDataSetChanged();
        enterMoney = String.valueOf(adapter.mData.get(position).Price);
        rankid = String.valueOf(adapter.mData.get(position).Id);

    }

    @Override
    public void initOne() {
        adapter.mData.get(0).Selected = true;
        adapter.notifyDataSetChanged();
        enterMoney = String.valueOf(adapter.mData.get(0).Price);
        rankid = String.valueOf(adapter.mData.get(0).Id);

    }

    @Override
    public void sucessGetVip(String data) {
        try {
            Log.e("chongzhi", data);
            final String orderInfo;
            if(payType == 1) {
                String split[] =data.split("&amp;");
                String str = "";
                for (int i = 0;i < split.length;i++){
                    if(i > 0){
                        str += "&" + split[i];
                    }else
                        str += split[i];
                }
                 orderInfo = str;
                ToolsUtils.print("zz",orderInfo);
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(BuyVIPActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
            else{
                IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
                msgApi.registerApp("YOUR_WX_APP_ID");
                Log.e("data", data);
                JSONObject jsonObject1 = new JSONObject(data);
                PayReq request = new PayReq();
                request.appId = jsonObject1.getString("appid");
                request.partnerId = jsonObject1.getString("partnerid");
                request.prepayId = jsonObject1.getString("prepayid");
                request.nonceStr = jsonObject1.getString("noncestr");
                request.packageValue = "Sign=WXPay";
                request.timeStamp = jsonObject1.getString("timestamp");
                request.sign = jsonObject1.getString("sign");
                msgApi.sendReq(request);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Created on the main thread with the no-argument constructor, so the handler is bound to that
     * thread's Looper and handleMessage runs there, where a Toast may be shown.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //支付宝
                    try {
                        Map<String, String> payResult = (Map<String, String>) msg.obj;
                        // Only a resultStatus of exactly "9000" counts as success; a missing key
                        // gives null and falls to the failure toast. Any exception, such as
                        // msg.obj not being a map, is swallowed with no message.
                        if("9000".equals(payResult.get("resultStatus"))){
                            Toast.makeText(BuyVIPActivity.this, "充值成功", Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(BuyVIPActivity.this, "充值失败", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){

                    }
                    break;
            }
        }
    };
}
