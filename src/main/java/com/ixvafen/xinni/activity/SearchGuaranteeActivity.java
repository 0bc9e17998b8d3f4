/*
 * Shows a list of guarantee entries filtered by a search keyword in a swipe-refresh list, and lets
 * the user comment on entries, reply to comments, delete comments and share entries. The keyword
 * comes from the launching intent and is handed to the presenter on every onResume, which reloads
 * the list. The list is reloaded the same way after a comment is saved or deleted. The adapter
 * calls back into the activity for comment, reply, delete, refresh and share actions. Comments and
 * replies share one input bar, and whether a send makes a comment or a reply depends on which
 * listener was last set on the send button.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyGuaranteeAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.Guarantee;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.presenter.SearchGuaranteePresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BusinessView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity itself serves as every adapter callback listener, which is why provideAdapter
 * passes it several times.
 */
public class SearchGuaranteeActivity extends SwipeRefreshActivity<SearchGuaranteePresenter, MyGuaranteeAdapter, Guarantee>
        implements BusinessView<Guarantee>, MyGuaranteeAdapter.CommentClickLisenter, MyGuaranteeAdapter.ReplyInput, MyGuaranteeAdapter.Refresh, MyGuaranteeAdapter.ShareClickLisenter {
    /**
     * Target of a plain comment send. It is set only by onCommentClick, so it stays 0 until the
     * first comment tap.
     */
    private int commentedid;
    private int messageId;
    @Bind(R.id.input_rl)
    RelativeLayout input_rl;
    @Bind(R.id.btn_sendComment)
    Button btn_sendComment;
    private Dialog dialog;
    /**
     * Id of the comment picked for deletion. The delete dialog's confirm listener reads it at
     * click time, not when the dialog is built.
     */
    private int id;
    @Bind(R.id.et_comment)
    ClearEditText et_comment;
    /**
     * Kept from initHeadThings so that onHeadViewClick can later hide a section of the header.
     */
    private View headView;
    String keyword;
    @Bind({R.id.tv_head})
    TextView tv_head;
    @Bind({R.id.tv_img})
    ImageView tv_img;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind({R.id.iv_col})
    ImageView iv_col;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_group;
    }

    @Override
    public SearchGuaranteePresenter createPresenter() {
        return new SearchGuaranteePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyGuaranteeAdapter provideAdapter() {
        // The same activity instance is passed once for each adapter callback interface it
        // implements.
        return new MyGuaranteeAdapter(getContext(), this, SearchGuaranteeActivity.this, this, this);
    }

    @Override
    protected void initToolBar() {
        // Hides the two right-hand toolbar icons, so only the back arrow and the fixed title
        // remain.
        iv_col.setVisibility(View.GONE);
        tv_img.setVisibility(View.GONE);
        tv_head.setText("担保交易");
    }

    @Override
    public void initHeadThings(View view) {
        headView = view;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Null if the intent carries no "keyword" extra. The value is stored so that every
        // onResume can pass it on.
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen hides the input bar and reloads the current page. Changes made
        // on other screens, such as a release started from tv_img, then show up.
        input_rl.setVisibility(View.GONE);
        presenter.setKeyword(keyword);
        presenter.getList(rootView, page, count);
    }

    @OnClick ({ R.id.iv_back, R.id.iv_col, R.id.tv_img})
    protected void door(View v) {
        // iv_col opens AboutMeActivity. tv_img opens ReleaseGroupActivity with request code 0x01
        // so that its result comes back through onActivityResult.
        switch (v.getId()) {
            case R.id.iv_col://个人信息
                startActivity(AboutMeActivity.class);
                break;
            case R.id.tv_img://发布
                startActivityForResult(ReleaseGroupActivity.class, 0x01);
                break;
        }
    }

    /**
     * 跳转完 返回 参数
     *
     * @param requestCode 0x01
     * @param resultCode  0x02
     * @param data        判空
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            if (requestCode == 0x01 && resultCode == 0x02) {
                presenter.getList(rootView, page, count);
            }
        }
    }

    @Override
    public void onHeadViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                toast("55555555555555");
                // Uses the view saved by initHeadThings. If that was never called, headView is
                // null here.
                headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.btn_sendComment)
    public void otherOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendComment://发送评论
                // Flag 0 marks a plain comment, against flag 1 in the reply path. commentedid and
                // messageId come from the most recent onCommentClick.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(this).getUserId());
                map.put("flag", 0);
                map.put("commentedid", commentedid);
                map.put("messageid", messageId);
                map.put("content", et_comment.getText().toString());//评论内容
                map.put("description", "备注");
                // The request name and the parameter map are packed into a single args string, and
                // the presenter sends that string.
                String args = HttpUtils.getJSONParam("SaveComment", map);
                presenter.SaveComment(args);
                break;
        }
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Any scroll of the list closes the input bar, so an open comment or reply box does not
        // float over moved items.
        input_rl.setVisibility(View.GONE);
    }

    @Override
    public void showReplyInput(final int messageId, String nicName, final int commenterId, final int position) {
        // Opens the shared input bar in reply mode. The hint names the commenter, and the soft
        // keyboard is shown on the focused field.
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复" + " " + nicName + ":");
        showSoftInput(et_comment);
        // Replaces the listener bound by the view binder, so until onCommentClick restores the
        // plain comment path every later send on this button is a reply (flag 1) to the last
        // chosen commenter.
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content made only of whitespace is rejected, but the text that is sent is not
                // trimmed.
                if (et_comment.getText().toString().trim().equals("")) {
                    toast("回复内容不能为空");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(SearchGuaranteeActivity.this).getUserId());
                    map.put("flag", 1);
                    // commenterId and messageId are captured from this call. Each reply listener
                    // therefore stays tied to the commenter chosen when it was created.
                    map.put("commentedid", commenterId);
                    map.put("messageid", messageId);
                    map.put("content", et_comment.getText().toString());
                    map.put("description", "备注");
                    String args = HttpUtils.getJSONParam("SaveComment", map);
                    presenter.SaveComment(args);
                }
            }
        });
    }

    @Override
    public void deleteComment(int commenterId) {
        // The id is stored before the dialog is shown because the dialog's confirm listener reads
        // this field when it is clicked.
        id = commenterId;
        showDialogDelete();
    }

    @Override
    public void refresh() {
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void successSelectAllDongtai() {
        Log.e("successSelectAllDongtai", "获取朋友圈动态成功");
    }

    @Override
    public void errorSelectAllDongtai(String t) {
        Log.e("errorSelectAllDongtai", "获取朋友圈动态失败");
    }

    @Override
    public void successSaveComment() {
        // Reloading the list makes the new comment appear under its entry.
        presenter.getList(rootView, page, count);
        toast("评论成功");
    }

    @Override
    public void errorSaveComment(String t) {

    }

    @Override
    public void successDeletComment() {
        // Reloads so the deleted comment disappears from the list.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String t) {

    }

    @Override
    public void successSelectAllProfession(ArrayList<Profession> ts) {

    }

    @Override
    public void errorSelectAllProfession(String t) {

    }

    //点击评论
    @Override
    public void onCommentClick(int commentedid, int messageid, int position) {
        // Stores the target for the next plain comment send and puts back the plain comment
        // listener in case a reply listener was set earlier.
        this.commentedid = commentedid;
        messageId = messageid;
        et_comment.setHint("评论");
        // The method reference replaces any reply listener. Unlike the listener the binder
        // attaches, it has no debouncing.
        btn_sendComment.setOnClickListener(this::otherOnClick);
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        showSoftInput(et_comment);
    }

    public void showDialogDelete() {
        // The dialog is built on the first delete and reused afterwards. Its confirm action always
        // sends the current value of id.
        if (dialog == null) {
            dialog = new Dialog(this)
                    .title("删除提示")
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(R.layout.dialog_delete_msg_2)
                    .positiveAction("确定")
                    .positiveActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The delete request carries the current user's id and the comment id
                            // stored by deleteComment.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", new UserUtil(SearchGuaranteeActivity.this).getUserId());
                            map.put("id", id);
                            String args = HttpUtils.getJSONParam("DeletComment", map);
                            presenter.DeletComment(args);
                            // The dialog is dismissed right after the request is handed to the
                            // presenter, without waiting for its outcome.
                            dialog.dismiss();
                        }
                    })
                    .cancelable(true);
        }
        dialog.show();
    }

    //分享
    @Override
    public void onShareClick(String dynamicPeopleNicName) {
        // The id placed in the share link is the current user's id, turned into a string by
        // concatenating it with an empty string.
        showShare("" + new UserUtil(this).getUserId(), dynamicPeopleNicName);
    }

    private void showShare(String dynamicId, String dynamicPeopleNicName) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
        // The title link and the share text are the same address: the host path with dynamicId
        // appended as the query value.
        oks.setTitleUrl(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + dynamicId);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + dynamicId);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("http://sharesdk.cn");
        // 评论文本框的提示文字
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站的地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }
}
