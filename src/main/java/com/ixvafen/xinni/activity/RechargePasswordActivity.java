/*
 * Screen for setting or changing a payment password. During setup it asks the presenter whether
 * this is the user's first password, and the answer arrives through isFirst. isFirst fixes the
 * locked spinner and the type field, which decide what the layout shows and which request the
 * button sends. Every request is a map serialised to JSON, prefixed with its length and "&", then
 * AES-encrypted before it reaches the presenter. On success a toast is shown and the screen
 * closes.
 */
package com.ixvafen.xinni.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.rey.material.widget.Button;
import com.rey.material.widget.Spinner;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.presenter.RechargePasswordPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.RechargePasswordView;
import com.ixvafen.xinni.widget.NumPswView;

import java.util.HashMap;
import java.util.Map;

public class RechargePasswordActivity extends ToolBarActivity<RechargePasswordPresenter> implements RechargePasswordView {
    @Bind(R.id.old_pwd_ll)
    LinearLayout old_pwd_ll;
    @Bind(R.id.new_pwd_ll)
    LinearLayout new_pwd_ll;
    @Bind(R.id.old_pwd_tv)
    TextView old_pwd_tv;
    @Bind(R.id.pwd)
    NumPswView pwd;
    @Bind(R.id.new_pwd)
    NumPswView new_pwd;
    @Bind(R.id.r_type)
    Spinner r_type;//首次提现密码设置  或者   非首次提现密码设置
    @Bind(R.id.recharge)
    Button recharge;

    /**
     * Holds one of the two spinner labels and starts as the first-time label, so a click before
     * isFirst arrives takes the first-time path.
     */
    private String type="首次设置";
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recharge_password;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        Map<String, Object> isfirstmap = new HashMap<>();
        isfirstmap.put("key", "YOUR_API_KEY");
        isfirstmap.put("uid", "YOUR_API_UID");
        isfirstmap.put("function", "FristSetPwd");
        isfirstmap.put("userid", new UserUtil(getContext()).getUserId());
        String isfirstjsonstr = StringUtil.toJson(isfirstmap);
        try {
            // The plaintext is the JSON length, then "&", then the JSON: a 30-character JSON gives
            // "30&" followed by those 30 characters. The length comes from String.length, which
            // counts UTF-16 units, so each Chinese character counts as one.
            String m = AESOperator.getInstance().encrypt(isfirstjsonstr.length() + "&" + isfirstjsonstr);
            presenter.FristSetPwd(m);
        } catch (Exception e) {
        }

        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches compare against the exact spinner labels, so a type holding any
                // other text would make the click send nothing.
                if (type.equals("首次设置")){
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_API_KEY");
                    map.put("uid", "YOUR_API_UID");
                    map.put("function", "SetPayPassword");
                    map.put("userid", new UserUtil(getContext()).getUserId());
                    // A first-time setup has no old password, so the single entry box fills both
                    // oldpwd and newpwd and flag is "0".
                    map.put("oldpwd", pwd.getText().toString());
                    map.put("newpwd", pwd.getText().toString());
                    map.put("flag", "0");
                    String jsonstr = StringUtil.toJson(map);
                    // The dialog is shown before encryption, and only the failure path closes it
                    // here, when encryption throws.
                    showDialog();
                    try {
                        String mm = AESOperator.getInstance().encrypt(jsonstr.length() + "&" + jsonstr);
                        presenter.SetPayPassword(mm);
                    } catch (Exception e) {
                        dismissDialog();
                    }
                }
                if (type.equals("非首次设置")){
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", "YOUR_API_KEY");
                    map.put("uid", "YOUR_API_UID");
                    map.put("function", "SetPayPassword");
                    map.put("userid", new UserUtil(getContext()).getUserId());
                    // For a change, pwd holds the old password and new_pwd the new one, sent with
                    // flag "1".
                    map.put("oldpwd", pwd.getText().toString());
                    map.put("newpwd", new_pwd.getText().toString());
                    map.put("flag", "1");
                    String jsonstr = StringUtil.toJson(map);
                    showDialog();
                    try {
                        String mm = AESOperator.getInstance().encrypt(jsonstr.length() + "&" + jsonstr);
                        presenter.SetPayPassword(mm);
                    } catch (Exception e) {
                        dismissDialog();
                    }
                }
            }
        });
    }

    @Override
    public RechargePasswordPresenter createPresenter() {
        return new RechargePasswordPresenter();
    }

    @Override
    protected String provideTitle() {
        return "支付密码";
    }

    @Override
    public void success() {
        toast("提现密码设置成功");
        finishActivity();
    }

    @Override
    public void isFirst(boolean isfirst) {
//        设置类型列表
        String[] itemstype = {"首次设置","非首次设置"} ;
        ArrayAdapter<String> adaptertype=new ArrayAdapter<String>(getContext(),R.layout.row_spn,itemstype);
        adaptertype.setDropDownViewResource(R.layout.row_spn);
        r_type.setAdapter(adaptertype);


        if (isfirst){
            r_type.setSelection(0);
        }else {
            r_type.setSelection(1);
        }
        r_type.setEnabled(false);
        type=r_type.getSelectedItem().toString();
        // First-time setup hides the new-password row and labels the remaining box as the
        // password. A change shows both rows and labels the first box as the old password.
        if (type.equals("首次设置")){
            new_pwd_ll.setVisibility(View.GONE);
            old_pwd_tv.setText("密码");
        }
        if (type.equals("非首次设置")){
            new_pwd_ll.setVisibility(View.VISIBLE);
            old_pwd_tv.setText("旧密码");
        }
    }
}
