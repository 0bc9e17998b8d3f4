package com.ixvafen.xinni.activity;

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
import com.ixvafen.xinni.beans.UserPhoto;
import com.ixvafen.xinni.network.Net;
import com.ixvafen.xinni.presenter.LivePushPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LivePushView;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播推流: opens the show (MayBeginLive, with the title, cover and tags set up in StartLiveActivity),
 * then streams the camera to the address it was given ("url") and shows who comes in. 结束直播, or
 * going back, stops the stream and opens EndLiveActivity, which ends the show.
 */
public class LivePushActivity extends ToolBarActivity<LivePushPresenter> implements LivePushView {
    private final LiveRecorder recorder = new LiveRecorder();
    private String roomID;
    private LinearLayout llAudience;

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
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        map.put("name", getIntent().getStringExtra("LiveTitle"));
        map.put("liveimagepath", getIntent().getStringExtra("LiveImagePath"));
        map.put("tags", LiveTagsActivity.LiveTagsStr);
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
                        if (res.code == 200) {
                            recorder.start(getIntent().getStringExtra("url"));
                            presenter.ReshLiveUserPhoto(roomID);
                        } else {
                            toast(res.error);
                            finish();
                        }
                    }
                });
    }

    private void endLive() {
        recorder.stop();
        startActivity(EndLiveActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        endLive();
    }

    @Override
    public void ReshLiveUserPhotoSuccess(ArrayList<UserPhoto> bean) {
        llAudience.removeAllViews();
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        for (UserPhoto photo : bean) {
            ImageView avatar = new ImageView(this);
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
