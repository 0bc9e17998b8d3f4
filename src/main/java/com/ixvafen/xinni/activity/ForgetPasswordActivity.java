/*
 * Resets a password by SMS verification. The code button checks the phone number, asks SMSSDK for
 * a code with country code 86, and starts a one-second countdown on the button. The submit action
 * checks every field and then submits the code to SMSSDK. SMSSDK events are wrapped into Messages
 * and sent to handlersms, where a completed code check calls ForgetPassWord to send the new
 * password through the presenter, which answers via success or error. onDestroy stops the
 * countdown and unregisters the SMS handlers.
 */
package com.ixvafen.xinni.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.presenter.ForgetPasswordPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.TextUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.RegisterView;
import com.ixvafen.xinni.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPasswordActivity extends ToolBarActivity<ForgetPasswordPresenter> implements RegisterView {
    @Bind(R.id.et_tel)
    ClearEditText et_tel;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_password2)
    EditText et_password2;
    @Bind(R.id.btn_signin_code)
    TextView btn_signin_code;

    /**
     * Length of the countdown in seconds; time is the counter that runnabletime decrements.
     */
    private static final int TIME_INIT = 60;
    private int time = TIME_INIT;

    private Handler handlertime = new Handler();
    /**
     * Receives the Messages built in afterEvent: arg1 holds the SMSSDK event, arg2 the result and
     * obj the payload. Toasts and the reset request are issued from here.
     */
    Handler handlersms = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            if (result == SMSSDK.RESULT_COMPLETE) {
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // The phone and password are read again from the fields at callback time,
                    // without trim, instead of reusing the values that were validated.
                    String phoneNumber = et_tel.getText().toString();
                    String pass = et_password.getText().toString();
                    ForgetPassWord(phoneNumber, pass);
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    toast("发送成功");
                }
            } else {
                // On failure the payload is cast to Throwable and its message parsed as JSON.
                // "detail" is shown only when "status" is above zero and detail is non-empty;
                // otherwise nothing appears. A failed cast or parse shows the generic message
                // instead.
                try {
                    Throwable throwable = (Throwable) data;
                    JSONObject object = new JSONObject(throwable.getMessage());
                    String des = object.optString("detail");
                    int status = object.optInt("status");
                    if (status > 0 && !TextUtils.isEmpty(des)) {
                        toast(des);
                    }
                } catch (Exception e) {
                    toast("发送端新验证码失败，请稍后再试！");
                }
            }
        }
    };
    /**
     * Each run decrements time and reposts itself one second later while time is zero or more.
     * Starting from 60, runs at 1 to 60 seconds show 59s down to 0s, and the run at 61 seconds
     * finds -1 and restores the button.
     */
    Runnable runnabletime = new Runnable() {

        @Override
        public void run() {
            time--;
            if (time >= 0) {
                // The button is first made unclickable on the first tick, one second after the
                // code was requested.
                btn_signin_code.setClickable(false);
                btn_signin_code.setText("   " + time + "s   ");
                handlertime.postDelayed(this, 1000);
            } else {
                btn_signin_code.setText(" 重新获取 ");
                btn_signin_code.setClickable(true);
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initToolBar() {
        // Only the header text is set here; the base initToolBar is not called.
        tv_head.setText("忘记密码");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // afterEvent only packs event, result and data into a Message for handlersms, so all UI
        // work runs on that handler's thread.
        EventHandler eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handlersms.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @OnClick({R.id.btn_signin_code, R.id.tv_resiger})
    protected void button(View view) {
        // The phone number is read once for both cases, and the tv_resiger case reads it again
        // before validating.
        String phoneNumber = et_tel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_signin_code:
                sendMessageCode(phoneNumber);
                break;
            case R.id.tv_resiger:
                phoneNumber = et_tel.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String repassword = et_password2.getText().toString().trim();
                validDate(phoneNumber, code, password, repassword);
                break;
        }
    }

    /**
     * An empty or malformed number shows a toast and stops. Otherwise a code is requested, time is
     * reset to 60 and the countdown is started.
     */
    public void sendMessageCode(String username) {
        if (StringUtil.isEmpty(username)) {
            toast("手机号不能为空!");
        } else if (!TextUtil.isMobile(username)) {
            toast("手机号格式无效!");
        } else {
            SMSSDK.getVerificationCode("86", username);
            time = TIME_INIT;
            handlertime.postDelayed(runnabletime, 1000);
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops. Equality runs before the
     * empty check, so two empty passwords with a 4-character code reach "密码不能为空". A code such as
     * "12345" fails the exact-length-4 check.
     */
    public void validDate(String phoneNumber, String code, String password, String repas) {
        if (StringUtil.isEmpty(phoneNumber)) {
            toast("手机号不能为空!");
        } else if (!TextUtil.isMobile(phoneNumber)) {
            toast("手机号格式无效!");
        } else if (!password.equals(repas)) {
            toast("两次输入密码不一致!");
        } else if (code.length() != 4) {
            toast("验证码格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            toast("密码不能为空!");
        } else if (password.length() < 6) {
            toast("密码长度不能少于6位!");
        } else {
            // The result comes back through handlersms, and only a completed
            // EVENT_SUBMIT_VERIFICATION_CODE goes on to ForgetPassWord.
            SMSSDK.submitVerificationCode("86", phoneNumber, code);
        }
    }

    /**
     * Both RegisterView login callbacks are empty on this screen.
     */
    @Override
    public void loginSuccess() {

    }

    @Override
    public void loginError(String msg) {

    }

    /**
     * Builds the "ForgetPassWord" request from the phone number as username, the new password and
     * the stored user id, which is turned into a string by concatenation.
     */
    public void ForgetPassWord(String account, String pass) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("password", pass);
        params.put("userid", "" + new UserUtil(this).getUserId());
        String param = HttpUtils.getJSONParam("ForgetPassWord", params);
        presenter.ForgetPassWord(param);
    }

    @Override
    public void success() {
        toast("修改密码成功");
        finish();
    }

    @Override
    public void error(String message) {
        Log.e("error", "修改密码失败：" + message);
        toast("修改密码失败：" + message);
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }


    /**
     * Removing runnabletime stops a pending tick from touching the button after the activity is
     * destroyed. Unregistering stops SMSSDK events from reaching handlersms.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handlertime.removeCallbacks(runnabletime);
        SMSSDK.unregisterAllEventHandler();
    }
}
