/*
 * Ties three services together on the UI thread: a server call that must succeed before anything
 * starts, the recorder that pushes the camera stream, and the LiveKit chat room whose events reach
 * handler. The presenter answers avatar refreshes through ReshLiveUserPhotoSuccess or
 * ReshLiveUserPhotoError. initAllMembersView starts the chain, endLive stops the stream, and
 * onDestroy drops the handler and leaves the room.
 */
package com.ixvafen.xinni.activity;

import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.recorder.LiveRecorder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.Res;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.beans.UserPhoto;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.presenter.LivePushPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LivePushView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.rongcloud.live.LiveKit;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播推流: opens the show (MayBeginLive, with the title, cover and tags set up in StartLiveActivity),
 * then streams the camera to the address it was given ("url") and runs the room's chat, showing the
 * viewers' avatars as they come and go. 结束直播, or going back, tells the viewers "直播已结束" (the
 * watch screen closes on it), stops the stream and opens EndLiveActivity, which ends the show.
 */
public class LivePushActivity extends ToolBarActivity<LivePushPresenter> implements LivePushView {
    /**
     * One recorder for the activity's life, started only after MayBeginLive returns code 200 and
     * stopped in endLive.
     */
    private final LiveRecorder recorder = new LiveRecorder();
    private String roomID;
    private LinearLayout llAudience;
    /** A viewer entering, or leaving with "退出直播间", refreshes the avatars. */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Because && binds tighter than ||, any notification message counts, but a text
            // message counts only when its content is exactly 退出直播间; other messages and other what
            // values are ignored yet still reported as handled by returning true.
            if (msg.what == 0 && (msg.obj instanceof InformationNotificationMessage
                    || msg.obj instanceof TextMessage && ((TextMessage) msg.obj).getContent().equals("退出直播间"))) {
                presenter.ReshLiveUserPhoto(roomID);
            }
            return true;
        }
    });

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_live_push;
    }

    @Override
    public LivePushPresenter createPresenter() {
        return new LivePushPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The room is the host's own id, as the push address ends with it.
        roomID = "" + new UserUtil(this).getUserId();
        ((TextView) findViewById(R.id.txtLiveTitle)).setText(getIntent().getStringExtra("LiveTitle"));
        llAudience = (LinearLayout) findViewById(R.id.llAudience);
        findViewById(R.id.txtEndLive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endLive();
            }
        });
        // Request for MayBeginLive: the host id, the title and cover path passed in the intent,
        // and the tags kept in LiveTagsActivity's static field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        map.put("name", getIntent().getStringExtra("LiveTitle"));
        map.put("liveimagepath", getIntent().getStringExtra("LiveImagePath"));
        map.put("tags", LiveTagsActivity.LiveTagsStr);
        // The request runs on an io thread and its result arrives on the main thread, so the
        // toasts, finish and recorder start below all run on the UI thread.
        Net.getService().MayBeginLive(HttpUtils.getJSONParam("MayBeginLive", map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Res>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("开启直播失败");
                        finish();
                    }

                    @Override
                    public void onNext(Res res) {
                        // Only code 200 starts streaming and joins the chat; any other code shows
                        // the server's error and closes the screen, as a failed request does.
                        if (res.code == 200) {
                            recorder.start(getIntent().getStringExtra("url"));
                            joinChatRoom();
                        } else {
                            toast(res.error);
                            finish();
                        }
                    }
                });
    }

    private void joinChatRoom() {
        User user = new UserUtil(this).getUser();
        // The chat identity uses roomID as the user id, so the host's chat id and the room id are
        // the same string.
        LiveKit.setCurrentUser(new UserInfo(roomID, user.NicName, Uri.parse(user.PhotoPath)));
        // The handler is added before joining, so room events reach it from the start; onDestroy
        // removes it.
        LiveKit.addEventHandler(handler);
        LiveKit.joinChatRoom(roomID, 1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed join only shows the error code, while the stream already started keeps
                // running.
                toast("进入聊天室失败：" + errorCode);
            }
        });
    }

    private void endLive() {
        // The end notice goes out before the recorder stops and the screen closes, while the chat
        // connection is still open.
        LiveKit.sendMessage(TextMessage.obtain("直播已结束"));
        recorder.stop();
        startActivity(EndLiveActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Lifts the device-wide microphone mute that StartLiveActivity's voice toggle may have set.
        ((AudioManager) getSystemService(AUDIO_SERVICE)).setMicrophoneMute(false);
        LiveKit.removeEventHandler(handler);
        // Leaving the room is fire-and-forget: both callbacks are empty, so a failed quit is
        // ignored.
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back ends the show the same way as the end button instead of only closing the screen.
        endLive();
    }

    @Override
    public void ReshLiveUserPhotoSuccess(ArrayList<UserPhoto> bean) {
        // Clears the row first, so it is rebuilt from the latest result rather than appended to.
        llAudience.removeAllViews();
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        for (UserPhoto photo : bean) {
            ImageView avatar = new ImageView(this);
            // 40 dp converted to pixels, e.g. 120 px on a density-3 screen; each avatar is a
            // square of that size.
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            llAudience.addView(avatar, new LinearLayout.LayoutParams(size, size));
            Glide.with(this).load(photo.UserPhoto).apply(options).into(avatar);
        }
    }

    @Override
    public void ReshLiveUserPhotoError(String msg) {
        toast(msg);
    }
}
