/*
 * Shows a 1.5 second fade-in and, after the same delay, picks the next screen from the isNotFirst
 * flag in the "user" preferences, handing a returning user to the presenter's autoLogin. The
 * presenter reports back through successLogin, errorLogin or exception; the last two both end on
 * the login screen.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.animation.AlphaAnimation;

import cn.jpush.android.api.JPushInterface;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseActivity;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.presenter.SplashPresenter;
import com.ixvafen.xinni.utils.SharedPreferenceUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.SplashView;

/**
 * The launcher: after its animation it opens the guide on the first run, logs in again with a
 * saved account, or opens the login screen.
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {
    private Handler handler = new Handler();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_splash;
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        startAnim();
    }

    @Override
    public void startAnim() {
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(1500);
        rootView.startAnimation(animation);
        // The delay equals the animation's 1500 ms, so the choice is made as the fade ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing flag reads as false, so a fresh install goes to the guide.
                if (!new SharedPreferenceUtil(getContext()).open("user").getBoolean("isNotFirst", false)) {
                    startActivity(GuideActivity.class);
                    finish();
                } else {
                    presenter.autoLogin();
                }
            }
        }, 1500);
    }

    @Override
    public void intoLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class).putExtra("tag", "0"));
        finish();
    }

    @Override
    public void successLogin(User user) {
        new UserUtil(getContext()).putUser(user);
        // Registers the push alias from the user id, e.g. Id 42 gives alias_42.
        JPushInterface.setAlias(getContext(), "alias_" + user.Id, null);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void errorLogin(String msg) {
        toast(msg);
        intoLoginActivity();
    }

    @Override
    public void exception() {
        intoLoginActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable so a splash closed early does not open another screen.
        handler.removeCallbacksAndMessages(null);
    }
}
