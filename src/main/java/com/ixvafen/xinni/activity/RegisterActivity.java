package com.ixvafen.xinni.activity;

import com.ixvafen.xinni.presenter.ForgetPasswordPresenter;
import com.ixvafen.xinni.presenter.RegisterPresenter;
import com.ixvafen.xinni.utils.HttpUtils;

import java.util.HashMap;

/**
 * Registration takes the same phone, SMS code and password steps and checks as resetting a
 * password; once the code is checked the account is registered and then logged in.
 */
public class RegisterActivity extends ForgetPasswordActivity {

    @Override
    protected void initToolBar() {
        tv_head.setText("注册");
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * Called once the SMS code is confirmed: registers instead of changing the password.
     */
    @Override
    public void ForgetPassWord(String account, String pass) {
        HashMap<String, Object> params = new HashMap<>();
        // The account is the phone number typed into et_tel.
        params.put("username", account);
        params.put("password", pass);
        ((RegisterPresenter) presenter).Register(HttpUtils.getJSONParam("Register", params));
    }

    @Override
    public void success() {
        // This runs once registration succeeds. It logs in with the same trimmed phone and
        // password that are still in the fields.
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", et_tel.getText().toString().trim());
        params.put("password", et_password.getText().toString().trim());
        params.put("userid", 0);
        ((RegisterPresenter) presenter).Login(HttpUtils.getJSONParam("Login", params),
                et_password.getText().toString().trim());
    }

    @Override
    public void error(String message) {
        // The prefix marks registration failures; login failures show the message as it is.
        toast("注册失败：" + message);
    }

    @Override
    public void loginSuccess() {
        // finish removes registration from the back stack once the user is logged in.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void loginError(String msg) {
        toast(msg);
    }
}
