/*
 * Hosts the IM kit chat screen for the conversation named by the launch intent's data: the last
 * path segment picks the chat type, and the query parameters supply the target id and title. After
 * the chat fragment is added, a local broadcast receiver waits for two actions: one opens the
 * guarantee-order dialog, the other sends a red-packet message into the group. The order path runs
 * as a filled dialog, then a pay dialog, a six-character password check, SendBusiness, and finally
 * sendOrderMessage into the private chat. Rx subscriptions from both requests are collected in one
 * CompositeSubscription, and the resumed flag limits red packets to the chat in front.
 */
package com.ixvafen.xinni.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseApp;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.Order;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.network.Const;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.rongc.messge.BagMessage;
import com.ixvafen.xinni.rongc.messge.OrderMessage;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.ActivityUtil;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.widget.FaBuOrderDialog;
import com.ixvafen.xinni.widget.PayDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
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

public class ConversationActivity extends ToolBarActivity {

    /**
     * Obtained in createLocalBroadcastManager; onDestroy uses it to unregister, so that method
     * must have run before the activity is destroyed.
     */
    public LocalBroadcastManager broadcastManager;
    private Conversation.ConversationType mConversationType;
    /**
     * Read from the targetId query parameter. It is the destination of both message kinds, is
     * passed as purchaserId in SendBusiness, and is compared against the targetId extra of
     * SEND_BAGS broadcasts.
     */
    private String mTargetId;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    @Bind(R.id.iv_col)
    ImageView iv_col;

    /**
     * Last path segment of the intent data; only "group", "private" and "customer_service" change
     * tv_img, and any other value leaves it untouched.
     */
    private String chatType;
    /**
     * Holds the url from the most recent accepted SEND_BAGS broadcast, which is then wrapped by
     * encode(String).
     */
    private String url = "";
    /**
     * Replaced on every valid confirm click in the order dialog; the password watcher reads its
     * text and dismisses it after a successful check.
     */
    PayDialog payDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.conversation;
    }

    /**
     * Besides returning the title query parameter, this also stores it in the title field as a
     * side effect.
     */
    @Override
    protected String provideTitle() {
        return title = getIntent().getData().getQueryParameter("title");
    }

    private String title;


    /**
     * Both values come from the intent data URI, so a launch without data fails here with a
     * NullPointerException.
     */
    @Override
    protected void initToolBar() {
        mTargetId = getIntent().getData().getQueryParameter("targetId");
        chatType = getIntent().getData().getLastPathSegment();
        if (chatType.equals("group")) {
            tv_img.setImageResource(R.mipmap.shezhi);
            tv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is parsed only when the icon is tapped, so a non-numeric targetId
                    // throws NumberFormatException at click time rather than during setup.
                    startActivity(TeamInfoActivity.class, new Bun().putInt("id", Integer.parseInt(mTargetId)).ok());
                }
            });
        } else if (chatType.equals("private")) {
            tv_img.setImageResource(R.mipmap.mingpai);
            tv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(MyFriendDetailActivity.class, new Bun().putInt("id", Integer.parseInt(mTargetId)).ok());
                }
            });
        }else if (chatType.equals("customer_service")){
            tv_img.setVisibility(View.GONE);
        }
        // Paired with ActivityUtil.removeActivity in onDestroy.
        ActivityUtil.addActivity(this);
        iv_col.setVisibility(View.GONE);
    }

    /**
     * 消息转码编码
     */
    public byte[] encode(String url) {
        // Wraps the url under the single key htmlStr and returns its UTF-8 bytes, e.g. "x" gives
        // {"htmlStr":"x"}; a null url removes the key, so the payload becomes {}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("htmlStr", url);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        String jsonStr = jsonObj.toString();
        byte[] data = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch does not fire in
            // practice and data is not left null.
            data = jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }


    public BroadcastReceiver mItemViewListClickReceiver;

    /**
     * LocalBroadcastManager delivers only broadcasts sent within this app's process, even though
     * the actions carry an android.intent.action prefix.
     */
    public void createLocalBroadcastManager() {
        //注册本地的广播
        broadcastManager = LocalBroadcastManager.getInstance(this);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SHOW_DANBAO");
        intentFilter.addAction("android.intent.action.SEND_BAGS");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs for every broadcast matching the filter, including SEND_BAGS broadcasts
                // that the check below then ignores.
                toast("进来了");
                switch (intent.getAction()) {
                    case "android.intent.action.SHOW_DANBAO":
                        ToolsUtils.print("ConversationActivity", "接到广播");
                        showFaBuOrderDialog();
                        break;
                    case "android.intent.action.SEND_BAGS":
                        // Only the chat of the group chosen in TeamActivity, the one in front, sends the packet.
                        if (!resumed || !mTargetId.equals(intent.getStringExtra("targetId"))) break;
                        ToolsUtils.print("ConversationActivity", "接到广播");
                        // Stored before encoding, so the field keeps the last packet url even
                        // after the send finishes.
                        url = intent.getStringExtra("url");
                        BagMessage bagMessage = new BagMessage(encode(url));
                        // Always addressed as a GROUP conversation to mTargetId, whatever chatType
                        // this screen was opened with.
                        Message myMessage = Message.obtain(mTargetId, Conversation.ConversationType.GROUP, bagMessage);
                        // The second argument is the push text shown to recipients, and the push
                        // data is empty. Both callbacks only log, so a failed send gives the user
                        // no feedback.
                        RongIM.getInstance().sendMessage(myMessage, "您收到来自好友的红包消息", "", new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                Log.d("rongmoney", "" + integer);
                            }

                            @Override
                            public void onSuccess(Integer integer) {
                                Log.d("rongmoney", "" + integer);
                            }
                        }, new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(Message message) {
                                Log.d("rongmoney", "" + message.toString());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.d("rongmoney", "" + errorCode);
                            }
                        });
                        break;
                }
            }
        };
        // Registered once per activity instance; the same receiver object is passed to
        // unregisterReceiver in onDestroy.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The IM kit's chat view, which the layout holds.
        getSupportFragmentManager().beginTransaction().add(R.id.conversation, new ConversationFragment()).commit();
        // The receiver is registered only after the fragment transaction is queued, so broadcasts
        // are handled only once the chat view has been set up.
        createLocalBroadcastManager();
    }

    /**
     * 消息转码编码
     */
    public byte[] encode(String state, String purchaser, String name, String price, String descrition, String sendUserId, String businessId) {
        // Builds the order payload for OrderMessage from seven strings, using the keys exactly as
        // written, including "descrition". A null argument is dropped rather than stored, so its
        // key is absent from the JSON.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("state", state);
            jsonObj.put("purchaser", purchaser);
            jsonObj.put("name", name);
            jsonObj.put("price", price);
            jsonObj.put("descrition", descrition);
            jsonObj.put("sendUserId", sendUserId);
            jsonObj.put("businessId", businessId);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        String jsonStr = jsonObj.toString();
        byte[] data = null;
        try {
            data = jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * @param purchaserId  买家id
     * @param name         商品名
     * @param price        金额
     * @param description  条件描述
     */
    public void SendBusiness(String purchaserId, String name, String price, String description) {
        // The request carries the current user's id together with the form fields;
        // HttpUtils.getJSONParam combines them with the function name SendBusiness into the string
        // argument for the service call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(getContext()).getUserId());
        map.put("purchaserId", purchaserId);
        map.put("name", name);
        map.put("price", price);
        map.put("description", description);
        String args = HttpUtils.getJSONParam("SendBusiness", map);
        Subscription subscribe = Net.getService().SendBusiness(args)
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
                        // Only code 200 posts the chat message, using the Order the server
                        // returned rather than the form values; any other code is only logged.
                        if (res.code == 200) {
                            Log.e("onNext", "发单成功");
                            sendOrderMessage(res.data);
                        } else {
                            Log.e("onNext", "发单失败" + res.error);
                        }
                    }
                });
        // Keeping the subscription in mCompositeSubscription holds it in one place with the
        // password-check request.
        addSubscription(subscribe);
    }

    public void sendOrderMessage(Order order) {
        // The Order is mapped positionally onto encode's parameters: content fills descrition,
        // userid fills sendUserId, and id fills businessId. The state value is turned into a
        // string by concatenation, so 1 becomes "1".
        OrderMessage moneyMessage = new OrderMessage(encode(order.state + "", order.purchaser, order.name, order.price, order.content, order.userid, order.id));
        // Unlike the red packet, an order message is always sent as a PRIVATE conversation to
        // mTargetId.
        Message myMessage = Message.obtain(mTargetId, Conversation.ConversationType.PRIVATE, moneyMessage);
        RongIM.getInstance().sendMessage(myMessage, "您收到来自好友的担保交易消息", "", new RongIMClient.SendMessageCallback() {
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

    /**
     * 订单类型消息受发方实例
     */
    OrderMessage moneyMessage;


    protected CompositeSubscription mCompositeSubscription;

    public void addSubscription(Subscription s) {
        // Created lazily on the first addSubscription call, so the field stays null until a
        // request has been made.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }


    public void showFaBuOrderDialog() {
        // The order dialog's tv_3 starts the payment chain and tv_4 cancels it; nothing is sent
        // until both the password check and SendBusiness succeed.
        final FaBuOrderDialog orderDialog = new FaBuOrderDialog(this);
        orderDialog.tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does nothing unless name, price and description are all non-blank
                // after trimming.
                if (!orderDialog.tv_name.getText().toString().trim().equals("") && !orderDialog.tv_price.getText().toString().trim().equals("") && !orderDialog.tv_descrition.getText().toString().trim().equals("")) {
                    payDialog = new PayDialog(ConversationActivity.this);
                    payDialog.content.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Fires on each edit that leaves exactly six characters. Typing
                            // "123456" fires once, but deleting a character and typing it again
                            // fires a second check.
                            if (s.toString().length() == 6) {
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("key", "YOUR_API_KEY");
                                map1.put("uid", "YOUR_API_UID");
                                map1.put("function", "PayPassWodExt");
                                map1.put("userid", new UserUtil(BaseApp.getContext()).getUserId());
                                map1.put("pwd", payDialog.content.getText().toString());
                                String json = StringUtil.toJson(map1);
                                try {
                                    // The plaintext is the JSON length, an "&", and the JSON
                                    // itself, e.g. a 90-character JSON becomes "90&{...}";
                                    // AESOperator then encrypts the whole string.
                                    String args = AESOperator.getInstance().encrypt(json.length() + "&" + json);
                                    Subscription subscribe = Net.getService().PayPassWodExt(args)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((new Subscriber<Res>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(Res res) {
                                                    // A non-200 result or an error leaves both dialogs
                                                    // open, so the user can edit the password and
                                                    // trigger another check.
                                                    if (res.code == 200) {
                                                        // Only the price is trimmed; the name and
                                                        // description are sent exactly as typed, and the
                                                        // chat's target is passed as the purchaser id.
                                                        SendBusiness(mTargetId, orderDialog.tv_name.getText().toString(), orderDialog.tv_price.getText().toString().trim(), orderDialog.tv_descrition.getText().toString());
                                                        payDialog.dismiss();
                                                        orderDialog.dismiss();
                                                    }
                                                }
                                            }));
                                    addSubscription(subscribe);
                                } catch (Exception e) {

                                }
                            }
                        }
                    });
                }
            }
        });
        orderDialog.tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes only the order dialog; no pay dialog exists yet at this point.
                orderDialog.dismiss();
            }
        });
    }

    /** Set while this chat is in front; a chat left behind another screen sends no red packet. */
    private boolean resumed;

    @Override
    protected void onResume() {
        super.onResume();
        // The SEND_BAGS branch of the receiver reads this flag, so only the foreground chat sends
        // a red packet.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the ActivityUtil.addActivity call in initToolBar and stops broadcast delivery to
        // this destroyed instance.
        ActivityUtil.removeActivity(this);
        broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
    }
}
