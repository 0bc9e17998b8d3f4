/*
 * Adds a guaranteed-trade button to the chat input that lets the user publish an order to the
 * current chat partner. A click records the conversation's target id and type, then opens
 * FaBuOrderDialog; confirming with a non-blank name, price and description opens PayDialog, and a
 * six-character entry triggers an encrypted payment-password check. Only a 200 from that check
 * calls SendBusiness, and only a 200 from SendBusiness calls sendOrderMessage, which packs the
 * returned Order as JSON into an OrderMessage and sends it through RongIM. onActivityResult can
 * send the same message from Intent extras, and every request's Subscription goes into one
 * CompositeSubscription.
 */
package com.ixvafen.xinni.rongc.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.beans.Order;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.rongc.messge.OrderMessage;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.widget.FaBuOrderDialog;
import com.ixvafen.xinni.widget.PayDialog;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 融云聊天担保交易功能
 */
public class SendOrderProvider implements IPluginModule {

    private Context mContext;
    private Fragment fragment;
    private RongExtension rongExtension;

    protected CompositeSubscription mCompositeSubscription;


    /**
     * @return 应用自定义的Plugin 展示的图标
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.danbaojiaoyi123);

    }

    /**
     * @param context
     * @return 应用自定义的Plugin 展示的标题
     */
    @Override
    public String obtainTitle(Context context) {
        return "担保交易";
    }

    /**
     * ider, fid and type are filled by onClick and read later by the sending code; fid also serves
     * as the purchaser id passed to SendBusiness, so onClick must run before any send.
     */
    String ider = "";
    String type = "";
    String fid = "";

    /**
     * @param currentFragment 点击 Plugin 后获取当前的fragment，可对fragment 进行便签的现实和隐藏来更新应用的ui 和交互逻辑
     * @param extension       extension 中包含 rong 提供的 fragment ，context ，EmoticonTab 和 AppTab 的 adapter
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.fragment = currentFragment;
        this.rongExtension = extension;
        ider = rongExtension.getTargetId();
        fid = ider;
        // type holds the conversation type's name; the sending code compares it with "group" and
        // maps every other name to PRIVATE.
        type = rongExtension.getConversationType().getName();

        //点击回调，在该回调中可以获取fragment 对象，extension对象等
        startRecordActivity();

    }

    /**
     * 弹出发布订单对话框
     */
    private void startRecordActivity() {
        showFaBuOrderDialog();

    }


    /**
     * Serializes the seven order fields into a JSON object and returns its UTF-8 bytes, which the
     * OrderMessage constructor takes. A JSONException is logged and encoding goes on with the keys
     * put so far; null is returned only if the UTF-8 conversion throws.
     */
    public byte[] encode(String state,String purchaser,String name,String price,String descrition,String sendUserId,String businessId) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("state", state);

            jsonObj.put("purchaser",purchaser);
            jsonObj.put("name",name);
            jsonObj.put("price",price);
            jsonObj.put("descrition",descrition);
            jsonObj.put("sendUserId",sendUserId);
            jsonObj.put("businessId",businessId);



        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 11 together with result code 12; any other pair, including a
        // cancelled result, is ignored.
        if (requestCode == 11 && resultCode == 12) {


            // Every extra is read as a String, so state must be put into the Intent as a String; a
            // missing extra yields null, and JSONObject.put with a null value leaves that key out.
            OrderMessage myMessage1 = new OrderMessage(encode(data.getStringExtra("state"),data.getStringExtra("purchaser"),data.getStringExtra("name"),data.getStringExtra("price"),data.getStringExtra("descrition"),data.getStringExtra("sendUserId"),data.getStringExtra("businessId")));
            Message mmss = Message.obtain(fid, type.equals("group") ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, myMessage1);//发送到当前会话
            // The second argument is the push content and the third the push data, left empty
            // here; all four callbacks only log.
            RongIM.getInstance().sendMessage(mmss, "您收到来自好友的担保交易消息", "", new RongIMClient.SendMessageCallback() {
                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    Log.d("rongorder", "" + integer);
                }

                @Override
                public void onSuccess(Integer integer) {
                    Log.d("rongorder", "" + integer);
                }
            }, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    Log.d("rongorder", "" + message.toString());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("rongorder", "" + errorCode);
                }
            });
        }
    }

    FaBuOrderDialog orderDialog;

    /**
     * 发布订单执行方法
     */
    public void showFaBuOrderDialog() {
        // A new dialog is built on every click and stored in orderDialog, which the nested
        // listeners read when they fire.
        orderDialog = new FaBuOrderDialog(fragment.getContext());

        orderDialog.tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-blank after trimming; otherwise the click does
                // nothing and shows no message.
                if (!orderDialog.tv_name.getText().toString().trim().equals("")
                        && !orderDialog.tv_price.getText().toString().trim().equals("") && !orderDialog.tv_descrition.getText().toString().trim().equals("")) {
                    payDialog = new PayDialog(fragment.getContext());
                    Toast.makeText(fragment.getContext(), "dialog", Toast.LENGTH_SHORT).show();
                    payDialog.content.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Fires each time the text reaches exactly six characters, for example
                            // after the sixth digit is typed, so deleting and retyping one digit
                            // sends a second check.
                            if (s.toString().length() == 6) {
                                Map map = new HashMap<>();
                                //接口一 验证支付密码
                                map.put("key", "YOUR_API_KEY");
                                map.put("uid", "YOUR_API_UID");
                                map.put("function", "PayPassWodExt");
                                map.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
                                map.put("pwd", payDialog.content.getText().toString());

                                String json = StringUtil.toJson(map);
                                // If encryption or the request setup throws, the catch below drops
                                // the exception and no check is sent.
                                try {
                                    // The plaintext is the JSON's length, an ampersand, then the
                                    // JSON itself: a 25-character JSON string becomes "25&"
                                    // followed by it, and AESOperator encrypts that whole string.
                                    String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                                    Subscription subscribe1 = Net.getService()
                                            .PayPassWodExt(data)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<Res>() {
                                                @Override
                                                public void onCompleted() {
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                }

                                                @Override
                                                public void onNext(Res res) {
                                                    // Only code 200 publishes the order, passing fid as
                                                    // the purchaser, the name and description untrimmed
                                                    // and the price trimmed; any other code or an error
                                                    // leaves both dialogs open.
                                                    if (res.code == 200) {

                                                        SendBusiness(fid, orderDialog.tv_name.getText().toString(), orderDialog.tv_price.getText().toString().trim(), orderDialog.tv_descrition.getText().toString());

                                                        payDialog.dismiss();
                                                        orderDialog.dismiss();
                                                    }
                                                }
                                            });
                                    addSubscription(subscribe1);
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                }
            }
        });
        // The cancel button only closes the publish dialog.
        orderDialog.tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDialog.dismiss();
            }
        });


    }

    PayDialog payDialog;

    /**
     * 发布订单执行方法
     */
    public void SendBusiness(String purchaserId, String name, String price, String description) {
        HashMap<String, Object> obj = new HashMap<>();
        // The creator is the logged-in user read through the fragment's context, while purchaserId
        // is the chat target captured in onClick.
        obj.put("userid", new UserUtil(fragment.getContext()).getUserId()); //当前用户
        obj.put("purchaserId", purchaserId); //对方id
        obj.put("name", name);
        obj.put("price", price);
        obj.put("description", description);
        String param = HttpUtils.getJSONParam("SendBusiness", obj);
        Subscription subscribe = Net.getService()
                .SendBusiness(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res<Order>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "发单失败" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Res<Order> res) {
                        // On 200 the server's Order, with its id and state, becomes the chat
                        // message; a failure is only logged, so no message is sent.
                        if (res.code == 200) {
                            Log.e("onNext", "发单成功");

                            sendOrderMessage(res.data);

                        } else {
                            Log.e("onNext", "发单失败" + res.error);
                        }
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Creates the CompositeSubscription on first use, then adds each subscription to it.
     */
    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        this.mCompositeSubscription.add(s);
    }


    public void sendOrderMessage(Order order) {
        // order.state is an int made a string by concatenation; order.content fills descrition,
        // order.userid fills sendUserId and order.id fills businessId.
        OrderMessage myMessage1 = new OrderMessage(encode(order.state+"",order.purchaser,order.name,order.price,order.content,order.userid,order.id));
        // Sends to fid as GROUP only when type is exactly "group", otherwise as PRIVATE.
        Message mmss = Message.obtain(fid, type.equals("group") ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE, myMessage1);//发送到当前会话
        RongIM.getInstance().sendMessage(mmss, "您收到来自好友的担保交易消息", "", new RongIMClient.SendMessageCallback() {
            @Override
            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                Log.d("rongorder", "" + integer);
            }

            @Override
            public void onSuccess(Integer integer) {
                Log.d("rongorder", "" + integer);
            }
        }, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                Log.d("rongorder", "" + message.toString());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("rongorder", "" + errorCode);
            }
        });
    }


}
