/*
 * Lets the user switch push-notification sound and vibration on or off. On setup it reads one
 * stored code from PreferenceUtils and sets the two flags and on/off images to match. Each click
 * on either image flips one flag and writes the matching code back. It also sets the notification
 * defaults on a shared BasicPushNotificationBuilder, which is then registered with JPush as the
 * default builder. The stored code is what carries the choice from one opening of the screen to
 * the next.
 */
package com.ixvafen.xinni.activity;

import android.app.Notification;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.utils.PreferenceUtils;

/**
 * des:推送声音、震动开关
 */
public class NoticeManageActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_noticemanage;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        tv_head.setText("通知");
    }

    @Bind(R.id.iv_sound_check)
    ImageView iv_sound_check;
    @Bind(R.id.iv_shock_check)
    ImageView iv_shock_check;
    /**
     * Both flags start true, so if the stored code is none of 0 to 3, no branch below runs and the
     * screen acts as if both were on, while the images keep whatever the layout set.
     */
    public boolean soundOn = true;
    public boolean shockOn = true;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // button assigns into this builder, so it has to exist before the first click is handled.
        builder = new BasicPushNotificationBuilder(this);
        PreferenceUtils preferenceUtils = PreferenceUtils.init(this);
        // 0:声音震动都开 1:仅震动 2:仅声音 3:都关
        if(preferenceUtils.getPushSound().equals("0")){
            iv_sound_check.setImageResource(R.mipmap.on);
            soundOn = true;
            iv_shock_check.setImageResource(R.mipmap.on);
            shockOn = true;
        }else if(preferenceUtils.getPushSound().equals("1")){
            iv_sound_check.setImageResource(R.mipmap.off);
            soundOn = false;
            iv_shock_check.setImageResource(R.mipmap.on);
            shockOn = true;
        }else if(preferenceUtils.getPushSound().equals("2")){
            iv_sound_check.setImageResource(R.mipmap.on);
            soundOn = true;
            iv_shock_check.setImageResource(R.mipmap.off);
            shockOn = false;
        }else if(preferenceUtils.getPushSound().equals("3")){
            iv_sound_check.setImageResource(R.mipmap.off);
            soundOn = false;
            iv_shock_check.setImageResource(R.mipmap.off);
            shockOn = false;
        }
    }

    /**
     * Shared between setup and clicks; each click replaces notificationDefaults outright rather
     * than adding or removing a single flag.
     */
    BasicPushNotificationBuilder builder;
    @OnClick({R.id.iv_sound_check,R.id.iv_shock_check})
    protected void button(View view) {
        // Each case flips only the tapped flag and derives the new code from the pair; e.g. with
        // both on, tapping vibration leaves sound only, giving DEFAULT_SOUND and code 2.
        switch (view.getId()){
            case R.id.iv_shock_check:
                if(shockOn){
                    if(soundOn){
                        iv_shock_check.setImageResource(R.mipmap.off);
                        shockOn = false;
                        builder.notificationDefaults = Notification.DEFAULT_SOUND;
                        // The code written here is the one initAllMembersView reads back the next
                        // time the screen opens, so the two must keep the same 0 to 3 table.
                        PreferenceUtils.init(NoticeManageActivity.this).setPushSound("2");
                    }else {
                        iv_shock_check.setImageResource(R.mipmap.off);
                        shockOn = false;
                        // With both switched off, DEFAULT_LIGHTS is used so the notification
                        // carries neither sound nor vibration.
                        builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
                        PreferenceUtils.init(NoticeManageActivity.this).setPushSound("3");
                    }
                }else {
                    if(soundOn){
                        iv_shock_check.setImageResource(R.mipmap.on);
                        shockOn = true;
                        // Vibration back on while sound is on means both are on: DEFAULT_ALL and
                        // code 0.
                        builder.notificationDefaults = Notification.DEFAULT_ALL;
                        PreferenceUtils.init(NoticeManageActivity.this).setPushSound("0");
                    }else {
                        iv_shock_check.setImageResource(R.mipmap.on);
                        shockOn = true;
                        builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
                        PreferenceUtils.init(NoticeManageActivity.this).setPushSound("1");
                    }
                }
                // 设为默认通知样式
                JPushInterface.setDefaultPushNotificationBuilder(builder);
                break;
            // Mirrors the vibration case with the roles swapped; e.g. sound off and vibration on,
            // tapping sound gives both on, DEFAULT_ALL and code 0.
            case R.id.iv_sound_check:
                if(soundOn){
                    if(shockOn){
                        iv_sound_check.setImageResource(R.mipmap.off);
                        soundOn = false;
                        builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
                        PreferenceUtils.init(NoticeManageActivity.this).setPushSound("1");
                    }else {
                        iv_sound_check.setImageResource(R.mipmap.off);
                        soundOn = false;
                        builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
                        PreferenceUtils.init(NoticeManageActivity.this).setPushSound("3");
                    }
                }else {
                    if(shockOn){
                        iv_sound_check.setImageResource(R.mipmap.on);
                        soundOn = true;
                        builder.notificationDefaults = Notification.DEFAULT_ALL;
                        PreferenceUtils.init(NoticeManageActivity.this).setPushSound("0");
                    }else {
                        iv_sound_check.setImageResource(R.mipmap.on);
                        soundOn = true;
                        builder.notificationDefaults = Notification.DEFAULT_SOUND;
                        PreferenceUtils.init(NoticeManageActivity.this).setPushSound("2");
                    }
                }
                // 设为默认通知样式
                JPushInterface.setDefaultPushNotificationBuilder(builder);
                break;
        }
    }



}
