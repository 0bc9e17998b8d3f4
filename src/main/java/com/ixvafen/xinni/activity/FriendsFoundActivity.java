/*
 * Finds friends by phone number. Each edit in f_phone empties the list, shows or hides a row
 * echoing the text, and sends an encrypted SearchFriendByPhone request; results come back through
 * successFound or success into the list. Tapping the echo row sets flag and sends the same query
 * for the echoed number through SearchFriendByPhone2. A hit in successFound2 opens
 * ApplyFriendActivity, while errorFound shows a dialog only if flag is set. Tapping a list item
 * opens ApplyFriendActivity with that entry's Id.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.rey.material.app.Dialog;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.FriendsFoundAdapter;
import com.ixvafen.xinni.base.RecycleViewActivity;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.presenter.FriendsFoundPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.FriendsFoundView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查找好友页面(添加好友)
 */
public class FriendsFoundActivity extends RecycleViewActivity<FriendsFoundPresenter, FriendsFoundAdapter, FriendDetail> implements FriendsFoundView<FriendDetail> {
    @Bind(R.id.f_phone)
    EditText f_phone;
    @Bind(R.id.uf_found)
    TextView uf_found;
    @Bind(R.id.uf_foundrl)
    RelativeLayout uf_foundrl;
    /**
     * Built on first need by showDialogMore and reused for later shows.
     */
    private Dialog dialog;
    /**
     * Set by uf_foundrl; errorFound shows the dialog only while it is true and clears it first.
     */
    private boolean flag = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_found;
    }

    @Override
    public FriendsFoundPresenter createPresenter() {
        return new FriendsFoundPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        f_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit first passes an empty list to addNews, the same way results are
                // passed, before sending the new query.
                addNews(new ArrayList<>(), 1);
                // With empty text the row is hidden and its label cleared, but the query is still
                // sent with an empty phone.
                if (f_phone.getText().toString().length() == 0) {
                    uf_foundrl.setVisibility(View.INVISIBLE);
                    uf_found.setText("");

                } else {
                    uf_foundrl.setVisibility(View.VISIBLE);
                    uf_found.setText(f_phone.getText().toString());
                }
                Map<String, Object> map = new HashMap<>();
                // key, uid and function identify the call, while userid and phone are the search
                // input.
                map.put("key", "YOUR_API_KEY");
                map.put("uid", "YOUR_API_UID");
                map.put("function", "SearchFriendByPhone");
                map.put("userid", new UserUtil(getContext()).getUserId());
                map.put("phone", f_phone.getText().toString());
                String toJson = StringUtil.toJson(map);
                try {
                    // The plaintext is the JSON length, an ampersand, then the JSON, so a
                    // 20-character JSON becomes "20&" followed by it. If encryption throws, no
                    // request goes out and nothing is shown.
                    String data = AESOperator.getInstance().encrypt(toJson.length() + "&" + toJson);
                    presenter.SearchFriendByPhone(data);
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FriendsFoundAdapter provideAdapter() {
        return new FriendsFoundAdapter(getContext());
    }

    @OnClick(R.id.img_back)
    public void img_back() {
        finish();
    }

    @OnClick(R.id.uf_foundrl)
    public void uf_foundrl() {
        flag = true;
        // The number comes from the echo label, which mirrors the input as last typed.
        phoneNumber = uf_found.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SearchFriendByPhone");
        map.put("userid", new UserUtil(this).getUserId());
        map.put("phone", phoneNumber);
        String toJson = StringUtil.toJson(map);
        try {
            String data = AESOperator.getInstance().encrypt(toJson.length() + "&" + toJson);
            // The tap uses a separate presenter method, SearchFriendByPhone2, from the typing
            // path.
            presenter.SearchFriendByPhone2(data);
        } catch (Exception e) {
        }
    }

    private void showDialogMore() {
        if (dialog == null) {
            dialog = new Dialog(this)
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(R.layout.dialog_nouser)
                    .positiveAction("确定")
                    .positiveActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * The number last looked up by tapping the echo row.
     */
    private String phoneNumber;

    @Override
    public void successFound(ArrayList<FriendDetail> array) {
        addNews(array, 1);
    }

    @Override
    public void successFound2(FriendDetail array) {
        // The found entry's Id is passed under the "id" extra, the same key onItemClick uses.
        Intent intent = new Intent(this, ApplyFriendActivity.class);
        intent.putExtra("id", array.Id);
        startActivity(intent);
    }

    @Override
    public void errorFound() {
        // Clearing flag before showing means one tap leads to at most one dialog.
        if (flag) {
            flag = false;
            showDialogMore();
        }
    }

    @Override
    public void success(ArrayList<FriendDetail> array) {
        addNews(array, 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ApplyFriendActivity.class);
        // position indexes adapter.mData directly, so it must match the list the adapter currently
        // holds.
        intent.putExtra("id", adapter.mData.get(position).Id);
        startActivity(intent);
    }
}
