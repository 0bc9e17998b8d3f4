/*
 * Signs a user in. The login button checks that the phone number and password are filled in,
 * builds a Login request map, converts it to JSON, encrypts it with AESOperator and passes it to
 * LoginPresenter. The presenter answers through successLogin or errorLogin. On success, UserUtil
 * saves the user and credentials, a JPush alias is set and MainActivity replaces this screen.
 * onResume refills the form from the saved credentials, and the forgot and register links open
 * their own activities.
 */
package com.ixvafen.xinni.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.Login;
import com.ixvafen.xinni.beans.User;
import com.ixvafen.xinni.presenter.LoginPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.LoginView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements LoginView {
    @Bind(R.id.et_username)
    EditText et_username;
    @Bind(R.id.et_password)
    EditText et_password;
    /**
     * Holds the credentials that successLogin last saved, read back in onResume to refill the
     * form.
     */
    Login login;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected void initToolBar() {
        // The back arrow is hidden and tv_edit becomes the register link.
        iv_back.setVisibility(View.GONE);
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("注册");
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.tv_login, R.id.tv_forgot, R.id.tv_edit})
    protected void button(View view) {
        // The keyboard is hidden first for every button, before any input is checked.
        hideSoftMethod(view);
        switch (view.getId()) {
            case R.id.tv_login:
                String phoneNumber = et_username.getText().toString();
                String password = et_password.getText().toString();
                // Each empty field stops the login with its own message, and the phone number is
                // checked first.
                if (StringUtil.isEmpty(phoneNumber)) {
                    toast("手机号不能为空!");
                    return;
                }
                if (StringUtil.isEmpty(password)) {
                    toast("密码不能为空!");
                    return;
                }
                Map map = new HashMap();
                map.put("key", "YOUR_API_KEY");
                map.put("uid", "YOUR_APP_UID");
                map.put("function", "Login");
                map.put("username", phoneNumber);//手机号
                map.put("password", password);
                map.put("userid", 0);
                String json = StringUtil.toJson(map);
                showDialog();
                String data = null;
                // For a 30-character JSON string, the encrypted text is "30&" followed by the
                // JSON. json.length() counts Java chars, so it can differ from the byte count when
                // the input is not ASCII.
                try {
                    // Payload is "<length>&<json>", AES-encrypted
                    data = AESOperator.getInstance().encrypt((json.length() + "&" + json));
                    presenter.Login(data);
                } catch (Exception e) {
                    dismissDialog();
                }
                break;
            case R.id.tv_forgot:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_edit:
                startActivity(RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    public void validDate(String phoneNumber, String code, String password) {
    }

    String tag = "";

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A tag of "1" shows the signed-in-elsewhere notice. Any other value, or a missing extra
        // (null), shows nothing, because equals is called on the literal.
        tag = getIntent().getStringExtra("tag");
        if ("1".equals(tag)) {
            toast("您的账号已在其他设备登录");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the fields are refilled from whichever Login was last
        // saved, replacing any text already typed.
        if (new UserUtil(this).getLogin() != null) {
            login = new UserUtil(this).getLogin();
            et_username.setText(login.userName);
            et_password.setText(login.passWord);
        }
    }

    @Override
    public void successLogin(User user) {
        dismissDialog();
        UserUtil uu = new UserUtil(getContext());
        uu.putUser(user);
        // The password is read from the form field as typed and saved with the user name and photo
        // path for the next refill.
        uu.putLogin(new Login(user.UserName, user.PhotoPath, et_password.getText().toString()));
        // The alias is "alias_" plus the user id, so id 42 gives "alias_42". The callback ignores
        // the result.
        String alias = "alias_" + user.Id;
        JPushInterface.setAlias(getContext(), alias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        startActivity(MainActivity.class);
        // finish takes the login screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void errorLogin(String msg) {
        dismissDialog();
        toast(msg);
        ToolsUtils.print("LoginActivity", "登录失败:" + msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // exitkey sees every key press before the default handling runs, and the default result is
        // still returned.
        ToolsUtils.exitkey(keyCode, this);
        return super.onKeyDown(keyCode, event);
    }
}
