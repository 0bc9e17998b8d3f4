/*
 * Plays a live stream in a portrait, full-screen BVideoView and lays a room interface over it:
 * host header, viewer count and thumbnails, chat list, floating text, gift panel with animations,
 * follow, report, share and screenshot. initAllMembersView reads the room from the Intent, builds
 * the player and its background event thread, loads gifts, starts a socket reader, registers with
 * LiveKit and then asks the server for room entry, follow state and coin balance. Most server
 * calls put key, uid, function and arguments into a map, turn it into JSON, prefix its length and
 * '&', encrypt it with AESOperator and post it as the args field. Playback is started by
 * EventHandler, and the player callbacks move mPlayerStatus and wake waiters on syncPlaying. Room
 * messages reach handleMessage through the handler field.
 */
package com.ixvafen.xinni.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rongcloud.live.LiveKit;
import cn.rongcloud.live.controller.ChatListAdapter;
import cn.rongcloud.live.ui.message.GiftMessage;
import cn.rongcloud.live.ui.widget.ChatListView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.cyberplayer.core.BVideoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.GiftAdapter;
import com.ixvafen.xinni.adapter.GiftMsgAdapter;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.Gift;
import com.ixvafen.xinni.beans.GiftBean;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.beans.UserPhoto;
import com.ixvafen.xinni.fragment.GiftDialogFrament;
import com.ixvafen.xinni.presenter.LivePullPresenter;
import com.ixvafen.xinni.pullStream.info.SharedPrefsStore;
import com.ixvafen.xinni.pullStream.info.VideoInfo;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.GiftPanelControl;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LivePullView;
import com.ixvafen.xinni.widget.BarrageView;
import com.ixvafen.xinni.widget.CustomImageView;
import com.ixvafen.xinni.widget.GiftControl;
import com.ixvafen.xinni.widget.GiftFrameLayout;
import com.ixvafen.xinni.widget.GiftModel;
import com.ixvafen.xinni.widget.LoveAnimView;
import com.ixvafen.xinni.widget.ReportDialog;
import com.ixvafen.xinni.network.Const;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivePullActivity extends ToolBarActivity<LivePullPresenter> implements BVideoView.OnPreparedListener, BVideoView.OnCompletionListener, BVideoView.OnErrorListener, BVideoView.OnInfoListener, BVideoView.OnPlayingBufferCacheListener, BVideoView.OnCompletionWithParamListener, LivePullView, Handler.Callback, IUnReadMessageObserver {
    /**
     * Tag for the player lifecycle and callback logs written below.
     */
    private static final String TAG = "AdvancedPlayActivity";
    /**
     * Code 0 is used by two handlers: mHandler repeats the heart animation on it, and EventHandler
     * starts playback on it. onResume and tryToPlayOther send a literal 0, which means the same
     * event.
     */
    private static final int UI_EVENT_PLAY = 0;
    /**
     * Holds the last screenshot made by GetandSaveCurrentImage; saveInFile compresses this field,
     * so it only has something to write after a capture.
     */
    Bitmap Bmp;
    @Bind(R.id.imgCut)
    ImageView imgCut;
    @Bind(R.id.imgHead)
    CustomImageView imgHead;
    @Bind(R.id.txtName)
    TextView txtName;
    @Bind(R.id.txtPeople)
    TextView txtPeople;
    @Bind(R.id.txtFocus)
    TextView txtFocus;
    @Bind(R.id.llHost)
    LinearLayout llHost;
    @Bind(R.id.txtCoinNums)
    TextView txtCoinNums;
    @Bind(R.id.imgClose)
    ImageView imgClose;
    @Bind(R.id.txtId)
    TextView txtId;
    @Bind(R.id.imgVoice)
    ImageView imgVoice;
    @Bind(R.id.thumbnailLinearLayout)
    LinearLayout thumbnailLinearLayout;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.imgPrivateChat)
    ImageView imgPrivateChat;
    @Bind(R.id.txtChatNum)
    TextView txtChatNum;
    @Bind(R.id.llPrivateChat)
    LinearLayout llPrivateChat;
    @Bind(R.id.llGift)
    LinearLayout llGift;
    @Bind(R.id.llReport)
    LinearLayout llReport;
    @Bind(R.id.llShare)
    LinearLayout llShare;
    @Bind(R.id.tool_bar)
    LinearLayout toolBar;
    @Bind(R.id.imgGiftBack)
    ImageView imgGiftBack;
    @Bind(R.id.txtMyCoinNum)
    TextView txtMyCoinNum;
    @Bind(R.id.llMyCoinNum)
    LinearLayout llMyCoinNum;
    /**
     * Gift panel found in initGiftLayout; llGift shows it and hides the toolbar and chat list, and
     * imgGiftBack reverses that.
     */
    private LinearLayout giftLayout;
    private TextView btnGift;
    @Bind(R.id.gift_layout1)
    GiftFrameLayout giftFrameLayout1;
    @Bind(R.id.gift_layout2)
    GiftFrameLayout giftFrameLayout2;
    /**
     * Created only inside the successful SelectGift response in fromNetData, so it is null until
     * the gift list has loaded; onDestroy checks for null before cleaning it.
     */
    private GiftControl giftControl;
    GiftAdapter giftAdapter;
    /**
     * 聊天
     */
    @Bind(R.id.rlChat)
    LinearLayout rlChat;
    @Bind(R.id.txtChatSend)
    TextView txtChatSend;
    @Bind(R.id.etChat)
    EditText etChat;
    @Bind(R.id.root)
    View root;
    @Bind(R.id.imgChatBack)
    ImageView imgChatBack;
    ChatListAdapter chatListAdapter;
    @Bind(R.id.chat_listview)
    ChatListView chatListView;
    @Bind(R.id.containerView)
    BarrageView barrageView;
    @Bind(R.id.id_root_view)
    RelativeLayout mRootView;
    /**
     * Viewer count shown as "N人". It starts from the watchnum extra, is replaced by the server's
     * Total after JoinLiveRoom, and then moves up or down with join and leave messages in
     * handleMessage.
     */
    public int seeNum = 0;
    private TextView tvGiftNum;
    private int tag = -1;
    /**
     * mGifturl, mGiftName, mGiftPrice and mGiftId are the gift chosen last in the panel, written
     * by the GiftPanelControl listener. An empty mGiftName means nothing is chosen yet, and the
     * send button checks for that.
     */
    private String mGifturl = "";
    private String mGiftName = "";
    private String mGiftPrice = "";
    private String mGiftId = "";
    private int chatInputTag = -1;
    private ViewPager mViewpager;
    private LinearLayout mDotsLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_portrait;
    private LinearLayout ll_landscape;
    private RecyclerView recyclerView;
    private GiftMsgAdapter adapter;
    private Timer barTimer;
    /**
     * Runs on mHandlerThread's looper, so the up-to-2-second wait on syncPlaying and the player
     * start both happen off the main thread.
     */
    private EventHandler mEventHandler;
    private HandlerThread mHandlerThread;
    /**
     * Passed to BVideoView.setAK in initUI, before the player object is created.
     */
    private String ak = "";
    private BVideoView mVV = null;
    private RelativeLayout headerBar = null;
    private RelativeLayout fullHeaderRl = null;
    private RelativeLayout fullControllerRl = null;
    private RelativeLayout normalHeaderRl = null;
    private RelativeLayout mViewHolder = null;
    /**
     * Monitor shared by EventHandler and onDestroy, which each wait on it for at most 2000 ms, and
     * by onError and onCompletion, which call notifyAll once the previous playback has ended.
     */
    private final Object syncPlaying = new Object();
    /**
     * Set to false by EventHandler after start and back to true by onError or onCompletion. It is
     * volatile because the handler thread writes it while onDestroy reads it on the main thread to
     * decide whether to wait.
     */
    private volatile boolean isReadyForQuit = true;
    /**
     * Gates the bar timer in onClickEmptyArea and hideOuterAfterFiveSeconds; both do nothing while
     * it is false.
     */
    private volatile boolean isFullScreen = false;
    private VideoInfo info;
    private ArrayList<VideoInfo> playList;
    /**
     * True while sound is on. imgVoice flips it, and onDestroy unmutes STREAM_MUSIC when it is
     * still false, so leaving the room never leaves the device muted.
     */
    private boolean VoiceOpen = true;
    private String avatar;
    private String roomID;
    private String watchnum;
    private String nicName;
    /**
     * Comma-separated photo URLs from the JoinLiveRoom response; initUserLiveList splits it into
     * one thumbnail per entry.
     */
    private String UserListPhoto = "";
    private Toast toast;
    /**
     * Report category 1 to 5 and its text are set by the ReportDialog choice right before report()
     * is called; Cancel sets the category back to -1.
     */
    int reportCategoryid = -1;
    String reportContent;
    /**
     * Moves IDLE to PREPARING when EventHandler starts the player, to PREPARED in onPrepared, and
     * to COMPLETED or back to IDLE in onCompletion or onError. The lifecycle methods only pause,
     * resume or stop the player when the status is not IDLE.
     */
    private PlayerStatus mPlayerStatus = PlayerStatus.PLAYER_IDLE;
    public static enum PlayerStatus {
        PLAYER_IDLE,
        PLAYER_PREPARING,
        PLAYER_PREPARED,
        PLAYER_COMPLETED
    }

    /**
     * Playback position in milliseconds saved on pause, stop and destroy. EventHandler seeks to it
     * once if it is positive and then resets it to 0, so a later start begins fresh.
     */
    private int mLastPos = 0;
    /**
     * Built with this activity as its Handler.Callback, so LiveKit events registered on it are
     * handed to handleMessage below. The Handler takes the looper of the thread that creates the
     * activity.
     */
    private Handler handler = new Handler(this);

    @OnClick({R.id.imgChatBack, R.id.imgClose, R.id.imgCut, R.id.imgGiftBack, R.id.imgVoice, R.id.llComment, R.id.llGift, R.id.llPrivateChat, R.id.toolbox_iv_face, R.id.llMyCoinNum, R.id.llReport, R.id.llShare, R.id.txtFocus, R.id.txtChatSend})
    public void onClick(View view) {
        InputMethodManager imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.txtChatSend:
                // send() reads etChat, so it has to run before the text is cleared on the
                // following lines.
                send();
                rlChat.setVisibility(View.GONE);
                toolBar.setVisibility(View.VISIBLE);
                etChat.setText("");
                imm.hideSoftInputFromWindow(etChat.getWindowToken(),0);
                break;
            case R.id.imgChatBack:
                rlChat.setVisibility(View.GONE);
                toolBar.setVisibility(View.VISIBLE);
                etChat.setText("");
                imm.hideSoftInputFromWindow(etChat.getWindowToken(),0);
                break;
            case R.id.llShare:
                // The shared link carries the current user's id, not the host's.
                showShare(new UserUtil(this).getUserId()+"");
                break;
            case R.id.imgGiftBack:
                toolBar.setVisibility(View.VISIBLE);
                giftLayout.setVisibility(View.GONE);
                chatListView.setVisibility(View.VISIBLE);
                break;
            case R.id.imgCut:
                GetandSaveCurrentImage();
                break;
            case R.id.imgClose:
                // Other clients match this exact text in handleMessage to count a viewer leaving,
                // so it is sent before finish and must stay word for word the same.
                String msgContent="退出直播间";
                TextMessage msg = TextMessage.obtain(msgContent);
                LiveKit.sendMessage(msg);
                finish();
                break;
            case R.id.imgVoice:

                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);    //音量控制器
                int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);              //获取系统最大音量
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);                   //获取当前音量
                // While sound is on, mute STREAM_MUSIC and show the muted icon; otherwise unmute.
                // The flag flips afterwards, so each tap toggles once.
                if (VoiceOpen){
                    imgVoice.setImageResource(R.drawable.j_jingyin);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }else {
                    imgVoice.setImageResource(R.drawable.j_jingying);
                    audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
                VoiceOpen = !VoiceOpen;

                break;
            case R.id.llComment:
                rlChat.setVisibility(View.VISIBLE);
                toolBar.setVisibility(View.GONE);
                chatInputTag = 1;
                break;
            case R.id.llGift:
                toolBar.setVisibility(View.GONE);
                giftLayout.setVisibility(View.VISIBLE);
                chatListView.setVisibility(View.GONE);
                tag = -1;
                break;
            case R.id.llPrivateChat:
                RongIM.getInstance().startPrivateChat(getContext(), roomID, nicName);
                break;
            case R.id.toolbox_iv_face:
                // An empty gift name means no gift has been picked in the panel yet, so only a
                // toast is shown.
                if (TextUtils.isEmpty(mGiftName)) {
                    Toast.makeText(getApplication(), "你还没选择礼物呢", Toast.LENGTH_SHORT).show();
                } else {
                    String numStr = tvGiftNum.getText().toString();
                    // The count comes from tvGiftNum, which the count dialog fills. An empty text
                    // or a count of 0 sends nothing, and a non-numeric text makes Integer.parseInt
                    // throw.
                    if (!TextUtils.isEmpty(numStr)) {
                        giftnum = Integer.parseInt(numStr);
                        if(giftnum!=0){
                            userId = "" + new UserUtil(getContext()).getUserId();
                            Map<String,Object>map=new HashMap<>();
                            map.put("key", "YOUR_SERVICE_KEY");
                            map.put("uid", "YOUR_SERVICE_UID");
                            map.put("function", "SendGift");
                            map.put("liveid", roomID);
                            map.put("giftid", mGiftId);
                            map.put("num", giftnum);
                            map.put("userid", userId);
                            String jsonDevice = StringUtil.toJson(map);
                            try {
                                // Payload is the JSON length, '&', then the JSON. For example, a
                                // 57-character JSON becomes "57&{...}" before encryption, and the
                                // ciphertext then goes through StringUtil.replaceBlank before
                                // posting.
                                String data = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(jsonDevice.length() + "&" + jsonDevice));
                                OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                                        .addParams("args", data)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e) {

                                            }

                                            @Override
                                            public void onResponse(String s) {
                                                try {
                                                    JSONObject json = new JSONObject(s);
                                                    if (json.getInt("code") == 200) {
                                                        // On code 200 the gift is animated locally through
                                                        // giftControl, its name is added to the gift list, a
                                                        // GiftMessage is broadcast to the room and the coin
                                                        // balance is read again, because the server has just
                                                        // charged the sender.
                                                        giftControl.loadGift(new GiftModel(mGiftId,mGiftName,giftnum,mGifturl,userId,
                                                                new UserUtil(getContext()).getUser().NicName,new UserUtil(LivePullActivity.this).getUser().PhotoPath,System.currentTimeMillis()));
                                                        adapter.add(mGiftName);

                                                        // Seven comma-joined fields in a fixed order: gift
                                                        // id, name, count, image URL, sender id, nickname
                                                        // and photo path, for example
                                                        // "7,Rose,3,<img>,42,nick,<photo>". handleMessage
                                                        // reads incoming gifts by these same indices 0 to 6,
                                                        // so the order must match on both sides.
                                                        String content= mGiftId+","+mGiftName+","+giftnum+","+mGifturl+","+userId+","+
                                                                new UserUtil(getContext()).getUser().NicName+","+new UserUtil(LivePullActivity.this).getUser().PhotoPath;
                                                        GiftMessage msg = new GiftMessage(content,"送您"+giftnum+"个"+mGiftName);
                                                        LiveKit.sendMessage(msg);
                                                        MyGoldCoin();
                                                    }else {
                                                        // Any other code shows the server's error text as a
                                                        // toast.
                                                        toast(json.getString("error"));
                                                    }
                                                } catch (JSONException e) {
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
                break;
            case R.id.txtFocus:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("key", "YOUR_SERVICE_KEY");
                map1.put("uid", "YOUR_SERVICE_UID");
                // flag comes from getIsAttention: 0 sends a follow request and any other value
                // sends a cancel for the same host.
                if (flag == 0) {
                    map1.put("function", "FaveouriteFriendOrMessage");
                } else {
                    map1.put("function", "CancelFaveouriteFriend");
                }
                map1.put("targetid", roomID);
                map1.put("type", 0);
                map1.put("userid", "" + new UserUtil(view.getContext()).getUserId());
                String jsonDep = StringUtil.toJson(map1);
                try {
                    String data = AESOperator.getInstance().encrypt(jsonDep.length() + "&" + jsonDep);
                    data = StringUtil.replaceBlank(data);
                    OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                            .addParams("args", data)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {

                                }

                                @Override
                                public void onResponse(String s) {
                                    try {
                                        JSONObject json = new JSONObject(s);
                                        if (json.getInt("code") == 200) {
                                            // On success the state is fetched again rather than
                                            // flipped locally, so the button text and colour
                                            // always follow the server's answer.
                                            getIsAttention();
                                        } else {
                                            if (flag == 0) {
                                                toast("关注失败");
                                            } else {
                                                toast("取消关注失败");
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llMyCoinNum:

                break;
            case R.id.llReport:
                // The toolbar stays hidden while the dialog is open. Each of the five choices
                // dismisses the dialog, sets category 1 to 5 with its text, shows the toolbar
                // again and calls report(); Cancel only restores the toolbar and resets the
                // category to -1.
                toolBar.setVisibility(View.GONE);
                ReportDialog dialog = new ReportDialog(getContext());
                dialog.txtOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        reportCategoryid = 1;
                        reportContent = "广告诈骗";
                        toolBar.setVisibility(View.VISIBLE);
                        report();
                    }
                });
                dialog.txtTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        reportCategoryid = 2;
                        reportContent = "淫秽色情";
                        toolBar.setVisibility(View.VISIBLE);
                        report();

                    }
                });
                dialog.txtThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        reportCategoryid = 3;
                        reportContent = "骚扰辱骂";
                        toolBar.setVisibility(View.VISIBLE);
                        report();
                    }
                });
                dialog.txtFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        reportCategoryid = 4;
                        reportContent = "反动政治";
                        toolBar.setVisibility(View.VISIBLE);
                        report();
                    }
                });
                dialog.txtFive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        reportCategoryid = 5;
                        reportContent = "其他内容";
                        toolBar.setVisibility(View.VISIBLE);
                        report();
                    }
                });
                dialog.txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        reportCategoryid = -1;
                        toolBar.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }

    /**
     * Posts a ReportLive request for this room with whatever reportCategoryid and reportContent
     * hold, so callers set both first. The result is shown as a toast, including a network-error
     * toast.
     */
    public void report() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_SERVICE_KEY");
        map.put("uid", "YOUR_SERVICE_UID");
        map.put("function", "ReportLive");
        map.put("liveid", roomID);
        map.put("categoryid", reportCategoryid);
        map.put("content", reportContent);
        map.put("userid", "" + new UserUtil(getContext()).getUserId());
        String jsonDevice = StringUtil.toJson(map);
        try {
            String data = AESOperator.getInstance().encrypt(jsonDevice.length() + "&" + jsonDevice);
            data = StringUtil.replaceBlank(data);
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            toast("网络错误");
                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject json = new JSONObject(s);
                                if (json.getInt("code") == 200) {
                                    toast("举报成功");
                                } else {
                                    toast(json.getString("error"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void reportSuccess() {
        toast("举报成功");
    }

    @Override
    public void reportError(String str) {
        toast(str);
    }

    @Override
    public void ReshLiveUserPhotoSuccess(ArrayList<UserPhoto> UserPhotos) {
        thumbnailLinearLayout.removeAllViews();
        ArrayList<String> userPhotos = new ArrayList<String>();
        for (UserPhoto userPhoto:UserPhotos){
            userPhotos.add(userPhoto.UserPhoto);
        }
        for (String imgpath : userPhotos) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.horizontal_list_item, null);
            CustomImageView thumImg = (CustomImageView) view.findViewById(R.id.img_list_item);
            RequestOptions myOptions = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.ico_avatar)
                    ;
            Glide.with(getContext())
                    .load(imgpath)
                    .apply(myOptions)
                    .into(thumImg);
            thumbnailLinearLayout.addView(view);
        }
    }

    @Override
    public void ReshLiveUserPhotoError(String str) {

    }

    @Override
    protected int provideContentViewId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置无标题
        win.requestFeature(Window.FEATURE_NO_TITLE);
        // 竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // From API 21 the status bar is drawn by the window and coloured opaque dark gray, which
        // requires clearing the translucent flag first.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(0xff282828);
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        return R.layout.activity_advanced_video_playing;
    }

    /**
     * Self-repeating loop: each UI_EVENT_PLAY adds one heart animation to the root view and queues
     * the next one 200 ms later. onResume starts it after 500 ms and onPause removes the pending
     * message to stop it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UI_EVENT_PLAY:
                    startAnim(rootView);
                    mHandler.sendEmptyMessageDelayed(UI_EVENT_PLAY, 200);
                    break;
            }
        }
    };


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // info must be present, because initOtherUI reads its title and EventHandler its URL.
        // watchnum must be a decimal string, or Integer.parseInt on the next lines throws.
        info = getIntent().getParcelableExtra("videoInfo");
        roomID = getIntent().getStringExtra("id");
        avatar = getIntent().getStringExtra("avatar");
        watchnum = getIntent().getStringExtra("watchnum");
        nicName = getIntent().getStringExtra("nicname");
        txtName.setText(nicName);
        RequestOptions myOptions = new RequestOptions().centerCrop()
                .placeholder(R.mipmap.ico_avatar)
                ;
        Glide.with(getContext())
                .load(avatar)
                .apply(myOptions)
                .into(imgHead);
        txtId.setText("id:" + roomID);
        seeNum = Integer.parseInt(watchnum);
        txtPeople.setText(seeNum + "人");
        initUI();
        // The thread is started before getLooper is called, because the looper exists only once
        // the thread runs.
        mHandlerThread = new HandlerThread("event handler thread", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mEventHandler = new EventHandler(mHandlerThread.getLooper());
        showGiftMsgList();
        initGiftLayout();
        fromNetData();
        connect();
        // The search action on the keyboard closes the input without sending: the text is cleared,
        // the keyboard hidden and the toolbar shown again. Only txtChatSend sends.
        etChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    etChat.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etChat.getWindowToken(),0);
                    rlChat.setVisibility(View.GONE);
                    toolBar.setVisibility(View.VISIBLE);

                    return true;
                }
                return false;
            }
        });
        chatListAdapter = new ChatListAdapter();
        chatListView.setAdapter(chatListAdapter);
        LiveKit.addEventHandler(handler);
        User user = new UserUtil(getContext()).getUser();
        // The local user becomes the LiveKit sender identity, with the numeric id as a string and
        // the photo path as the portrait URI.
        UserInfo userinfo = new UserInfo(""+user.Id, user.NicName, Uri.parse(user.PhotoPath));
        LiveKit.setCurrentUser(userinfo);
        enterRoom();//进入直播间
        getUnReadMessage();
        getIsAttention();//获取关注状态
        MyGoldCoin();//获取金币余额

    }

    /**
     * Sends JoinLiveRoom, and on code 200 replaces the viewer count with Total and adds thumbnails
     * from UserListPhoto. Only then does it join the LiveKit chat room and announce
     * "<nickname>进入了直播间" as an InformationNotificationMessage, which every client's handleMessage
     * counts as one more viewer.
     */
    private void enterRoom(){
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_SERVICE_KEY");
        map.put("uid", "YOUR_SERVICE_UID");
        map.put("function", "JoinLiveRoom");
        map.put("roomid", roomID);
        map.put("userid", "" + new UserUtil(getContext()).getUserId());
        String jsonDevice = StringUtil.toJson(map);
        try {
            String data = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(jsonDevice.length() + "&" + jsonDevice));
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {

                        }
                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject json = new JSONObject(s);
                                if (json.getInt("code") == 200) {
                                    JSONObject data = json.getJSONObject("data");
                                    data.optString("NicName");
                                    seeNum = data.optInt("Total");
                                    txtPeople.setText(seeNum  + "人");
                                    UserListPhoto = data.optString("UserListPhoto");
                                    initUserLiveList();
                                    LiveKit.joinChatRoom(roomID,1, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            InformationNotificationMessage msg = InformationNotificationMessage.obtain(new UserUtil(LivePullActivity.this).getUser().NicName+"进入了直播间");
                                            LiveKit.sendMessage(msg);
                                        }
                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            toast("获取聊天内容失败：" + errorCode);
                                            Log.e("onError", "获取聊天内容失败：" + errorCode);
                                        }
                                    });
                                } else {
                                    toast(json.getString("error"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follow state: 1 means the user already follows the host and 0 means not. getIsAttention
     * writes it and the txtFocus click reads it.
     */
    private int flag = 0;

    //获取是否关注
    private void getIsAttention() {
        // Asks IsFavoter whether the user follows the host. Unlike the other calls, success here
        // is code 0, and data is the int flag: 1 shows a gray "已关注" button, anything else a red
        // "关注" button.
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_SERVICE_KEY");
        map.put("uid", "YOUR_SERVICE_UID");
        map.put("function", "IsFavoter");
        map.put("friendid", roomID);
        map.put("userid", "" + new UserUtil(getContext()).getUserId());
        String jsonDevice = StringUtil.toJson(map);
        try {
            String data = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(jsonDevice.length() + "&" + jsonDevice));
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject json = new JSONObject(s);
                                int code = json.getInt("code");
                                if (code == 0) {

                                    flag = json.getInt("data");
                                    if (flag == 1) {
                                        txtFocus.setText("已关注");
                                        txtFocus.setBackgroundResource(R.drawable.border_gray_15dp);
                                    } else {
                                        txtFocus.setText("关注");
                                        txtFocus.setBackgroundResource(R.drawable.border_red_15dp);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUserLiveList() {
        // Adds one thumbnail per comma-separated entry without clearing the row first. For
        // example, "a,b" adds two views, and an empty string still splits into one empty entry,
        // which shows a single placeholder.
        String[] sourceStrArray = UserListPhoto.split(",");
        ArrayList<String>userPhotos = new ArrayList<>();
        for (int i = 0; i < sourceStrArray.length; i++) {
            userPhotos.add(sourceStrArray[i]);
        }
        for (String imgpath : userPhotos) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.horizontal_list_item, null);
            CustomImageView thumImg = (CustomImageView) view.findViewById(R.id.img_list_item);
            RequestOptions myOptions = new RequestOptions().centerCrop()
                    .placeholder(R.mipmap.ico_avatar)
                    ;
            Glide.with(getContext())
                    .load(imgpath)
                    .apply(myOptions)
                    .into(thumImg);

            thumbnailLinearLayout.addView(view);
        }
    }

//获取直播间礼物列表
    private int listCount;
    ArrayList<User> imgUrlList;
    /**
     * Fetches the first page of five FansGiftsList entries for the host, resets listCount to 0 and
     * counts each entry it adds, appending one Glide thumbnail per user's PhotoPath to the same
     * row.
     */
    private void initUserList() {
        listCount = 0;
        imgUrlList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_SERVICE_KEY");
        map.put("uid", "YOUR_SERVICE_UID");
        map.put("function", "FansGiftsList");
        map.put("pageindex", "0");
        map.put("pagesize", "5");
        map.put("userid", roomID);
        String jsonDevice = StringUtil.toJson(map);
        try {
            String data = StringUtil.replaceBlank(AESOperator.getInstance().encrypt(jsonDevice.length() + "&" + jsonDevice));
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject json = new JSONObject(s);
                                if (json.getInt("code") == 200) {
                                    JSONArray data = json.getJSONArray("data");
                                    imgUrlList = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<User>>() {
                                    }.getType());
                                    for (User post: imgUrlList) {
                                        listCount++;
                                        View view = LayoutInflater.from(getContext()).inflate(R.layout.horizontal_list_item, null);
                                        CustomImageView thumImg = (CustomImageView) view.findViewById(R.id.img_list_item);
                                        RequestOptions myOptions = new RequestOptions().centerCrop()
                                                .placeholder(R.mipmap.ico_avatar)
                                                ;
                                        Glide.with(getContext())
                                                .load(post.PhotoPath)
                                                .apply(myOptions)
                                                .into(thumImg);
                                        thumbnailLinearLayout.addView(view);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getUnReadMessage() {
        // Watches unread counts for private conversations only; onCountChanged receives the
        // updates, and onDestroy removes the observer.
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, conversationTypes);
    }

    private void initUI() {
        // Finds the header containers, then creates the player. setAK comes before the
        // constructor, the player is added to view_holder, and this activity is set as the
        // prepared, completion, error and info listener. Decode mode, cache time and resolution
        // type are passed to the player as given.
        mViewHolder = (RelativeLayout) findViewById(R.id.view_holder);
        fullHeaderRl = (RelativeLayout) findViewById(R.id.rl_fullscreen_header);
        fullControllerRl = (RelativeLayout) findViewById(R.id.rl_fullscreen_controller);
        normalHeaderRl = (RelativeLayout) findViewById(R.id.rl_normalscreen_header);
        headerBar = (RelativeLayout) findViewById(R.id.rl_header_bar);

        // 创建播放器并放入容器
        BVideoView.setAK(ak);
        mVV = new BVideoView(this);
        mVV.setLogLevel(0);
        // Runs on its own thread, so adding the player to the view can go ahead without waiting
        // for the media query.
        tryFetchMediaInfo();
        mViewHolder.addView(mVV);
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnCompletionWithParamListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setDecodeMode(1);
        mVV.setCacheTime(3.0f);
        mVV.selectResolutionType(-1);

        initOtherUI();
    }

    private void initOtherUI() {
        // 返回
        final ImageButton ibBack = (ImageButton) findViewById(R.id.ibtn_back);
        ibBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        RelativeLayout rlback = (RelativeLayout) findViewById(R.id.rl_back);
        rlback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ibBack.performClick();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tv_top_title);
        tvTitle.setText(info.getTitle());

        final ImageButton ibScreen = (ImageButton) findViewById(R.id.ibtn_screen_control);
        ibScreen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                danmu("123");
            }
        });
        // When the saved preference is not default portrait, the screen button is clicked once at
        // start, which sends a floating text through danmu.
        if (!SharedPrefsStore.isDefaultPortrait(this)) {
            ibScreen.performClick();
        }

    }


    /**
     * Restarts playback: stops the player if it has left IDLE, drops any pending start message and
     * queues a new one for EventHandler.
     */
    private void tryToPlayOther() {
        tryFetchMediaInfo();
        if (mPlayerStatus != PlayerStatus.PLAYER_IDLE) {
            mVV.stopPlayback();
        }
        if (mEventHandler.hasMessages(0)) {
            mEventHandler.removeMessages(0);
        }
        mEventHandler.sendEmptyMessage(0);
    }

    public void tryFetchMediaInfo() {
        // Queries media info for the stream URL on a new thread. The thread calls Looper.prepare
        // but never Looper.loop, so it ends as soon as the query and the resolution lookup return.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                BVideoView.getMediaInfo(LivePullActivity.this, info.getUrl());
                String[] fetchResolution = BVideoView.getSupportedResolution();
                if (fetchResolution != null && fetchResolution.length > 0) {
                }
            }
        }).start();
    }

    /**
     * Starts playback on the background looper. If a previous session is still PREPARING or
     * PREPARED, it waits up to 2 s for onError or onCompletion to notify. It then sets the path,
     * picks scaling mode 2 when the fit-mode preference is set and 1 otherwise, seeks to any saved
     * position, starts, and marks the status PREPARING.
     */
    class EventHandler extends Handler {

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case UI_EVENT_PLAY:
                    if (mPlayerStatus == PlayerStatus.PLAYER_PREPARING
                            || mPlayerStatus == PlayerStatus.PLAYER_PREPARED) {
                        synchronized (syncPlaying) {
                            try {
                                Log.v(TAG, "waiting for notify invoke or 2s expires");
                                syncPlaying.wait(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    mVV.setVideoPath(info.getUrl());

                    if (SharedPrefsStore.isPlayerFitModeCrapping(getApplicationContext())) {
                        mVV.setVideoScalingMode(2);
                    } else {
                        mVV.setVideoScalingMode(1);
                    }
                    if (mLastPos > 0) {
                        mVV.seekTo(mLastPos);
                        mLastPos = 0;
                    }
                    mVV.showCacheInfo(true);
                    mVV.start();
                    isReadyForQuit = false;
                    changeStatus(PlayerStatus.PLAYER_PREPARING);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(TAG, "onPause");
        if (mVV.isPlaying() && mPlayerStatus != PlayerStatus.PLAYER_IDLE) {
            mLastPos = mVV.getCurrentPosition();
            mVV.pause();
        }
        mHandler.removeMessages(UI_EVENT_PLAY);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");
        if (!mVV.isPlaying() && mPlayerStatus != PlayerStatus.PLAYER_IDLE) {
            mVV.resume();
        } else {
            mEventHandler.sendEmptyMessage(0);
        }
        mHandler.sendEmptyMessageDelayed(UI_EVENT_PLAY, 500);

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v(TAG, "onStop");
        if (mVV.isPlaying() && mPlayerStatus != PlayerStatus.PLAYER_IDLE) {
            mLastPos = mVV.getCurrentPosition();
            mVV.pause();
        }
        if (toast != null) {
            toast.cancel();
        }
    }
    /**
     * Opened by the reader thread th and closed in onDestroy. Closing it makes the blocked
     * readLine throw, which ends that thread.
     */
    Socket socket=null;
    @Override
    protected void onDestroy() {
        try {
            if (socket!=null){
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!VoiceOpen) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        // The LiveKit handler is removed in both the success and the error callback, so it is
        // unregistered whether or not leaving the room works.
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LiveKit.removeEventHandler(handler);
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LiveKit.removeEventHandler(handler);
            }
        });
        super.onDestroy();

        if (mPlayerStatus != PlayerStatus.PLAYER_IDLE) {
            mLastPos = mVV.getCurrentPosition();
            mVV.stopPlayback();
        }
        if (toast != null) {
            toast.cancel();
        }
        // Quitting the looper drops any start message still queued, so no new playback begins
        // after teardown.
        mHandlerThread.quit();
        synchronized (syncPlaying) {
            try {
                if (!isReadyForQuit) {
                    Log.v(TAG, "waiting for notify invoke or 2s expires");
                    syncPlaying.wait(2000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.v(TAG, "onDestroy");
        if (giftControl!=null){
            giftControl.cleanAll();
        }
    }

    @Override
    public boolean onInfo(int what, int extra) {
        switch (what) {
            case 701:
                Log.i(TAG, "caching start,now playing url : " + mVV.getCurrentPlayingUrl());
                break;
            case 702:
                Log.i(TAG, "caching start,now playing url : " + mVV.getCurrentPlayingUrl());
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPlayingBufferCache(int percent) {
    }

    @Override
    public boolean onError(int what, int extra) {
        Log.v(TAG, "onError");
        synchronized (syncPlaying) {
            isReadyForQuit = true;
            syncPlaying.notifyAll();
        }
        changeStatus(PlayerStatus.PLAYER_IDLE);
        return true;
    }

    @Override
    public void onCompletion() {
        Log.v(TAG, "onCompletion");
        synchronized (syncPlaying) {
            isReadyForQuit = true;
            syncPlaying.notifyAll();
        }
        changeStatus(PlayerStatus.PLAYER_COMPLETED);
    }

    @Override
    public void onPrepared() {
        Log.v(TAG, "onPrepared");
        changeStatus(PlayerStatus.PLAYER_PREPARED);

    }

    @Override
    public void OnCompletionWithParam(int param) {
        Log.v(TAG, "OnCompletionWithParam=" + param);
    }

    private void changeStatus(PlayerStatus status) {

        mPlayerStatus = status;
    }

    public void onClickEmptyArea(View v) {
        // In full screen, a tap on the empty area cancels the pending bar timer and clears the
        // reference.
        if (isFullScreen && barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
    }

    private void hideOuterAfterFiveSeconds() {
        // In full screen, any earlier timer is cancelled before a new one is scheduled, so at most
        // one five-second task is pending at a time.
        if (isFullScreen) {
            if (barTimer != null) {
                barTimer.cancel();
                barTimer = null;
            }
            barTimer = new Timer();
            barTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    if (!isFullScreen) {
                    }
                }
            }, 5000);

        }
    }
    /**
     * Reused buffer: danmu clears it and puts one text in, so the barrage view is given exactly
     * one new item per call.
     */
    ArrayList<String> list = new ArrayList<>();
    private void danmu(String data) {
        list.clear();
        list.add(data);
        barrageView.setTexts(list);
        barrageView.addBarrageItem();
    }
    /**
     * 在根容器中播放一个点赞动画
     * @param view 根容器view
     */
    public void startAnim(View view) {
        // Adds a heart at (130, 200) and sends it to a random point. The x end is 100 − [0..199],
        // so −99 to 100, and the y end is 100 − ([0..499] + 200), so −599 to −100. With random
        // values of 0.5, it ends at (0, −350). Views are added on each call and this method never
        // removes them.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LoveAnimView loveAnimView = new LoveAnimView(this);
        loveAnimView.setLayoutParams(params);
        //设置起始位置
        loveAnimView.setStartPosition(new Point(130, 200));
        //设置结束位置
        loveAnimView.setEndPosition(new Point(100 - (int) (Math.random() * 200), 100 - ((int) (Math.random() * 500) + 200)));
        //开始动画
        loveAnimView.startLoveAnimation();
        //把该view添加到根容器
        mRootView.addView(loveAnimView);
    }

    private void showShare(String userId) {
        // Opens the one-key share panel with single sign-on turned off. The title link and the
        // text are both the host's Extend page with the user id appended to the query string.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("就信您");
        oks.setTitleUrl(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk="+userId);
        oks.setText(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk="+userId);
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");

// 启动分享GUI
        oks.show(this);
    }

    private void showGiftMsgList() {
        // Vertical list of gift names; adapter.add appends one entry for each gift sent or
        // received.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GiftMsgAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initGiftLayout() {
        // Looks up the gift panel views that fromNetData needs later. The empty click listener
        // makes the panel consume taps, so they do not fall through to the views behind it.
        ll_portrait = (LinearLayout) findViewById(R.id.ll_portrait);
        ll_landscape = (LinearLayout) findViewById(R.id.ll_landscape);
        giftLayout = (LinearLayout) findViewById(R.id.giftLayout);
        tvGiftNum = (TextView) findViewById(R.id.toolbox_tv_gift_num);
        btnGift = (TextView) findViewById(R.id.toolbox_iv_face);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_gift);
        mViewpager = (ViewPager) findViewById(R.id.toolbox_pagers_face);
        mDotsLayout = (LinearLayout) findViewById(R.id.face_dots_container);
        giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    String userId;
    int giftnum;
    ArrayList<Gift> giftList;
    List<GiftModel> giftModels;
    ArrayList<GiftBean.GiftListBean>listGift;
    /**
     * Loads the gift catalogue with SelectGift. On code 200 it turns each item into a GiftModel
     * with its image path prefixed by Const.HOST, builds the paged panel, stores each selection in
     * the mGift fields, creates giftControl over the two animation frames and only then lets
     * tvGiftNum open the count dialog.
     */
    private void fromNetData(){
        Map<String, String> map = new HashMap<>();
        map.put("key", "YOUR_SERVICE_KEY");
        map.put("uid", "YOUR_SERVICE_UID");
        map.put("function", "SelectGift");
        map.put("userid", "" + new UserUtil(getContext()).getUserId());
        String jsonDevice = StringUtil.toJson(map);
        try {
            String data = AESOperator.getInstance().encrypt(jsonDevice.length() + "&" + jsonDevice);
            data = StringUtil.replaceBlank(data);
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            ToolsUtils.print("----","获取礼物失败："+e.getMessage());
                        }

                        @Override
                        public void onResponse(String s) {
                            try {
                                JSONObject json = new JSONObject(s);
                                if (json.getInt("code") == 200) {
                                    JSONArray data = json.getJSONArray("data");
                                    listGift = new ArrayList<>();
                                    listGift = new Gson().fromJson(data.toString(), new TypeToken<ArrayList<GiftBean.GiftListBean>>() {
                                    }.getType());
                                    giftModels = new ArrayList<>();
                                    for (int i = 0; i < listGift.size(); i++) {
                                        GiftBean.GiftListBean giftListBean = listGift.get(i);
                                        GiftModel giftModel = new GiftModel(giftListBean.getName(),
                                                Const.HOST + giftListBean.getImagePath(),
                                                giftListBean.getPrice(),
                                                giftListBean.getID());
                                        giftModels.add(giftModel);
                                    }
                                    GiftPanelControl giftPanelControl = new GiftPanelControl(getContext(),mViewpager,mRecyclerView,mDotsLayout);
                                    giftPanelControl.init(giftModels);
                                    giftPanelControl.setGiftListener(new GiftPanelControl.GiftListener() {
                                        @Override
                                        public void getGiftInfo(String giftPic, String giftName, String giftPrice, String id) {
                                            mGifturl = giftPic;
                                            mGiftName = giftName;
                                            mGiftPrice = giftPrice;
                                            mGiftId = id;
                                        }
                                    });
                                    giftControl = new GiftControl(LivePullActivity.this);
                                    giftControl.setGiftLayout(giftFrameLayout1, giftFrameLayout2);
                                    tvGiftNum.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showGiftDialog();
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGiftDialog() {
        // Shows the count picker; the chosen text goes into tvGiftNum, which the send branch
        // parses, and the dialog then closes itself.
        GiftDialogFrament giftDialogFrament = new GiftDialogFrament();
        giftDialogFrament.show(getFragmentManager(), "GiftDialogFrament");
        giftDialogFrament.setGiftListener(new GiftDialogFrament.GiftListener() {
            @Override
            public void giftNum(String giftNum) {
                tvGiftNum.setText(giftNum);
                giftDialogFrament.dismiss();
            }
        });
    }

    public void ShowDialog(String msg) {
        // Plain alert with one button that only closes it.
        new AlertDialog.Builder(this)
                .setTitle("notification")
                .setMessage(msg)
                .setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
    }
    public void connect(){
        // Starts the socket reader. A Thread can be started only once, so a second call throws
        // IllegalThreadStateException.
        th.start();
    }
    public void send(){
        // Shows the typed text locally as floating text and broadcasts it as a TextMessage;
        // receivers show it through the danmu branch of handleMessage. An empty input is sent as
        // well.
        String msgContent=etChat.getText().toString();
        danmu(msgContent);
        TextMessage msg = TextMessage.obtain(msgContent);
        LiveKit.sendMessage(msg);
    }
    BufferedWriter writer = null;
    BufferedReader reader = null;
    /**
     * Created on the main thread, so each line from the socket reader is shown as a toast there.
     */
    Handler mHandlerSocket = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Toast.makeText(getContext(),"别人说："+msg.getData().getString("value"),Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        };
    private String content="";
    /**
     * Connects to the host from the live_socket_host string on port 11000 and reads lines in a
     * blocking loop. Each line gets '\n' appended and is posted as what 1 to mHandlerSocket. The
     * loop ends when readLine returns null because the server closed the connection, or when an
     * IOException occurs, for example after onDestroy closes the socket.
     */
    Thread th = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                socket = new Socket(getString(R.string.live_socket_host), 11000);
                reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
                while (!socket.isClosed()) {
                    //如果socket没有关闭并且socket已经连接到服务器
                    if (!socket.isClosed() && socket.isConnected()) {
                        ToolsUtils.print("----","成功");
                        if (!socket.isInputShutdown()) {
                            if ((content = reader.readLine()) != null) {
                                content += "\n";
                                Message msg = new Message();
                                Bundle b = new Bundle();// 存放数据
                                b.putString("value", content);
                                msg.setData(b);
                                msg.what = 1;
                                mHandlerSocket.sendMessage(msg);
                            } else {
                                ToolsUtils.print("----","123");
                                break;
                            }
                        }
                    }
                }

            } catch (UnknownHostException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    });
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                MessageContent content = (MessageContent) msg.obj;
                chatListAdapter.addMessage(content);
                break;
            case 0:
                content = (MessageContent) msg.obj;
                if (content instanceof GiftMessage) {
                    String type = ((GiftMessage) content).getType();
                    String sendContent = ((GiftMessage) content).getContent();
                    // Types "1" and "11" skip the animation. Any other type is split into the
                    // seven fields built in onClick, for example "7,Rose,3,<img>,42,nick,<photo>",
                    // giving id 7 and count 3. A short or non-numeric entry throws inside the try
                    // and is ignored.
                    if (!type.equals("1")&&!type.equals("11")){
                        try {
                            String[] str=type.split(",");
                            giftControl.loadGift(
                                    new GiftModel(str[0],str[1],Integer.parseInt(str[2]),str[3],str[4],str[5],str[6],System.currentTimeMillis()));
                            adapter.add(str[1]);
                        }catch (Exception e){

                        }
                    }
                } else if (content instanceof TextMessage) {
                    // The end-of-live text shows a toast, opens UserEndLiveActivity and finishes.
                    // It also falls through to the next check and is shown as floating text.
                    if (((TextMessage) content).getContent().equals("直播已结束")) {
                        Toast.makeText(this, "直播已结束", Toast.LENGTH_LONG).show();
                        startActivity(UserEndLiveActivity.class);
                        finish();
                    }
                    // A leave message lowers the count. The label is clamped at 0, but the field
                    // itself is not: with seeNum at 0, a leave makes it −1 while the label still
                    // reads "0人".
                    if (((TextMessage) content).getContent().equals("退出直播间")) {
                        seeNum--;
                        txtPeople.setText(seeNum  + "人");
                        if (seeNum<0){
                            txtPeople.setText(0  + "人");
                        }
                    } else {
                        danmu(((TextMessage) content).getContent());
                    }
                }else  if(content instanceof InformationNotificationMessage){
                    seeNum++;
                    txtPeople.setText(seeNum  + "人");
                    presenter.ReshLiveUserPhoto(roomID);
                }
                // Every what-0 message, gift, text or notice, is also added to the chat list.
                chatListAdapter.addMessage(content);
                break;
        }
        chatListAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onCountChanged(int i) {
        if (i>0){
            txtChatNum.setVisibility(View.VISIBLE);
            txtChatNum.setText(i+"");
        }else {
            txtChatNum.setVisibility(View.GONE);
        }
    }
    private void GetandSaveCurrentImage() {
//构建Bitmap
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        Bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
//获取屏幕
        View decorview = this.getWindow().getDecorView();
        decorview.setDrawingCacheEnabled(true);
        Bmp = decorview.getDrawingCache();
        saveImageToGallery(this, Bmp);//方法在下面，传入对象
    }

    /**
     * 保存图片到本地相册
     * @param context Context
     * @param bmp     要保存的Bitmap
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // The folder is created with mkdir, which does not create missing parent directories.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Names the file after the current time in milliseconds, so repeated captures do not
        // overwrite each other, and writes it as JPEG at quality 100.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // Also registers the file with the media store; a FileNotFoundException here is only
            // printed, and the success toast still appears.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        String path = Environment.getExternalStorageDirectory() + "";

        // Asks the media scanner to scan the external storage root rather than the single new
        // file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        Toast.makeText(this, "已截屏至相册", Toast.LENGTH_LONG).show();
    }

    private void saveInFile()
    {
        String SavePath = getSDCardPath()+"/AndyDemo/ScreenImage";
        try{
            File path = new File(SavePath);
//文件
            String filepath = SavePath + "/Screen_1.png";
            File file = new File(filepath);

            if(!path.exists())
            {
                path.mkdirs();
            }
            if (!file.exists())
            {
                file.createNewFile();
            }

            FileOutputStream fos = null;
            fos = new FileOutputStream(file);

            if(null != fos)
            {
                Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();

                Toast.makeText(this, "截屏文件已保存至SDCard/AndyDemo/ScreenImage/下", Toast.LENGTH_LONG).show();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * 获取SDCard的目录路径功能
     */
    private String getSDCardPath(){
        File sdcardDir =null;
//判断SDCard是否存在
        boolean sdcardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        if(sdcardExist){
            sdcardDir = Environment.getExternalStorageDirectory();
        }
        // If storage is not mounted, sdcardDir is still null here, so toString throws a
        // NullPointerException; saveInFile's catch-all absorbs it.
        return sdcardDir.toString();

    }

    @Override
    public LivePullPresenter createPresenter() {
        return new LivePullPresenter();
    }
    public void MyGoldCoin() {
        // Reads the user's coin balance from the DistributionCenter endpoint, with args built by
        // HttpUtils.getJSONParam instead of the inline encryption used elsewhere. On code 200 it
        // shows CoinAmount as "金币：…". It runs at start and after each successful gift.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        String args = HttpUtils.getJSONParam("MyGoldCoin", map);
        OkHttpUtils.post()
                .url(Const.HOST + "/WebService/DistributionCenter.asmx/Entry")
                .addParams("args", args)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("onError", "查询金币余额失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.getInt("code") == 200) {
                                String CoinAmount = json.getJSONObject("data").optString("CoinAmount");
                                txtMyCoinNum.setText("金币："+CoinAmount);
                                Log.e("onResponse", "查询金币余额成功");
                            } else {
                                Log.e("onResponse_err", json.getString("error"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
