/*
 * Shows another user's profile and lets the current user send that user a friend request. On setup
 * it reads the friend's id from the launching intent and asks the presenter for that user's
 * details. It fills in name, id and avatar when successSelectFriendById is called. Tapping the
 * agree-apply view builds an encrypted ApplyFriend payload and hands it to the presenter, with a
 * progress dialog shown until success or error is called. The id read during setup is also the
 * friendid the later request sends.
 */
package com.ixvafen.xinni.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.presenter.ApplyFriendByCodePresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.ApplyFriendByCodeView;
import com.ixvafen.xinni.widget.CustomImageView;

import java.util.HashMap;
import java.util.Map;

public class ApplyFriendByCodeActivity extends ToolBarActivity<ApplyFriendByCodePresenter> implements ApplyFriendByCodeView {

    @Bind(R.id.ivPhotoPath)
    CustomImageView ivPhotoPath;
    @Bind(R.id.tvNicName)
    TextView tvNicName;
    @Bind(R.id.tvId)
    TextView tvId;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tv_agree_apply)
    TextView tvAgreeApply;
    /**
     * Friend id from the intent extra "id"; it is 0 when the extra is absent, and that 0 is then
     * sent in both requests.
     */
    private int id;

    @Override
    public ApplyFriendByCodePresenter createPresenter() {
        return new ApplyFriendByCodePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_applyfriend_code;
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Runs after super.initToolBar(), so any title the base class sets there is replaced by
        // this one.
        tv_head.setText("\u8be6\u60c5\u8d44\u6599");

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getIntExtra("id", 0);

        // The detail query supplies only userid and friendid; HttpUtils.getJSONParam combines them
        // with the function name into the single args string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        map.put("friendid", id);

        //请求一个Json格式的总参数
        String args = HttpUtils.getJSONParam("SelectFriendById", map);
        presenter.SelectFriendById(args);
    }

    @OnClick(R.id.tv_agree_apply)
    public void tvAgreeApply() {
        //申请添加好友

        Map<String, Object> map = new HashMap<>();

        // This request builds the whole envelope by hand: key, uid and function sit beside the
        // data fields, and description is sent empty.
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "ApplyFriend");
        map.put("userid", new UserUtil(this).getUserId());
        map.put("friendid", id);
        map.put("description", "");

        String json = StringUtil.toJson(map);
        // success(), error() and the catch below each dismiss this dialog.
        showDialog();
        // The plaintext is the JSON's character count, an ampersand, then the JSON; for json
        // {"a":1} (7 chars) it becomes 7&{"a":1}. length() counts UTF-16 chars, not bytes.
        try {
            //对json字符串进行加密
            String args = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            presenter.ApplyFriend(args);
        } catch (Exception e) {
            // If encryption or the presenter call throws, nothing else will close the dialog, so
            // it is dismissed here.
            dismissDialog();
            e.printStackTrace();
            ToolsUtils.print("ApplyFriendActivity", "111111111111111");
        }
    }

    @Override
    public void successSelectFriendById(FriendDetail data) {
        tvNicName.setText(data.NicName);
        // Id is an int, so it is converted to its decimal text; passing the int itself to setText
        // would be read as a string resource id.
        tvId.setText(Integer.toString(data.Id));
        // centerCrop fills the avatar view, and ico_avatar is shown until the image has loaded.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        Glide.with(getContext()).load(data.PhotoPath).apply(myOptions).into(ivPhotoPath);

    }

    @Override
    public void errorSelectFriendById(String msg) {

    }

    @Override
    public void success() {
        // Closes the dialog opened in tvAgreeApply and shows a toast; error() below only logs and
        // closes it.
        ToolsUtils.print("ApplyFriendActivity", "\u7533\u8bf7\u6dfb\u52a0\u597d\u53cb\u63d0\u4ea4\u6210\u529f");
        toast("\u5df2\u7533\u8bf7");
        dismissDialog();
    }

    @Override
    public void error() {
        ToolsUtils.print("ApplyFriendActivity", "\u7533\u8bf7\u6dfb\u52a0\u597d\u53cb\u63d0\u4ea4\u5931\u8d25");
        dismissDialog();
    }
}
