/*
 * Lists the Business items that SearchBusinessPresenter loads for a keyword taken from the
 * launching Intent, in a swipe-refresh list filled by MyBusinessAdapter. Each resume hides the
 * input bar, hands the keyword to the presenter and reloads the current page. The adapter calls
 * back here for comments, replies, deletes, refreshes and shares. Comments and replies share one
 * input bar, and its send button is rebound: onCommentClick points it at otherOnClick, which sends
 * flag 0, and showReplyInput installs a listener that sends flag 1. Save and delete requests go to
 * the presenter as JSON parameters from HttpUtils.getJSONParam, and a successful save or delete
 * reloads the list.
 */
package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyBusinessAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.Business;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.presenter.SearchBusinessPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BusinessView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchBusinessActivity extends SwipeRefreshActivity<SearchBusinessPresenter, MyBusinessAdapter, Business>
    implements BusinessView<Business>, MyBusinessAdapter.CommentClickLisenter, MyBusinessAdapter.ReplyInput, MyBusinessAdapter.Refresh, MyBusinessAdapter
    .ShareClickLisenter {
    @Bind(R.id.input_rl)
    RelativeLayout input_rl;
    @Bind(R.id.btn_sendComment)
    Button btn_sendComment;
    @Bind(R.id.et_comment)
    ClearEditText et_comment;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    /**
     * Read from the "keyword" Intent extra in initAllMembersView, so it is null when the extra is
     * absent; it is passed to the presenter as it is on every resume.
     */
    String keyword;
    /**
     * commentedid and messageId hold the target of the last onCommentClick for otherOnClick, and
     * id holds the comment picked in deleteComment for the delete dialog; all three are 0 until
     * those callbacks set them.
     */
    private int commentedid, messageId, id;
    /**
     * Built on the first call to showDialogDelete and reused after that.
     */
    private Dialog dialog;
    private View headView;
    /**
     * Static, so one value is shared by every instance of this activity; initAllMembersView resets
     * it to false.
     */
    public static boolean flag = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_group;
    }

    @Override
    public SearchBusinessPresenter createPresenter() {
        return new SearchBusinessPresenter();
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyBusinessAdapter provideAdapter() {
        // The activity is passed for all five constructor arguments, so every adapter callback it
        // implements lands in this class.
        return new MyBusinessAdapter(this, this, this, this, this);
    }

    @Override
    protected void initToolBar() {
        // iv_col and tv_head are not declared in this class, so they come from the superclass;
        // both icons are hidden and the header gets its title text.
        iv_col.setVisibility(View.GONE);
        tv_img.setVisibility(View.GONE);
        tv_head.setText("商圈");
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Reset before the extra is read, so a new instance starts with false even if an earlier
        // instance set it.
        flag = false;
        keyword = getIntent().getStringExtra("keyword");
    }


    @Override
    public void onResume() {
        super.onResume();
        // The input bar is hidden on every return to the screen, and setKeyword runs before
        // getList so the reload queries with the current keyword.
        input_rl.setVisibility(View.GONE);
        presenter.setKeyword(keyword);
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //发布了朋友圈，刷新数据
                    if (requestCode == 1) {
                        if (resultCode == 2) {
                            presenter.getList(rootView, page, count);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onHeadViewClick(View headView) {
        switch (headView.getId()) {
            case R.id.iv_close:
                toast("55555555555555");
                this.headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.btn_sendComment})
    public void otherOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendComment:
                // Example: after onCommentClick(5, 12, 0) the map holds the user id, flag 0,
                // commentedid 5, messageid 12, the typed content and a fixed description, and
                // getJSONParam wraps it as a SaveComment request.
                Map<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(this).getUserId());
                map.put("flag", 0);
                map.put("commentedid", commentedid);
                map.put("messageid", messageId);
                map.put("content", et_comment.getText().toString());
                map.put("description", "备注");
                String param = HttpUtils.getJSONParam("SaveComment", map);
                presenter.SaveComment(param);
                break;

        }
    }

    @Override
    public void onItemClick(View v, int p) {

    }

    @Override
    public void successSelectAllDongtai() {
        Log.e("successSelectAllDongtai", "获取商圈列表成功");
    }

    @Override
    public void errorSelectAllDongtai(String error) {
        Log.e("errorSelectAllDongtai", "获取商圈列表失败");
    }

    @Override
    public void successSaveComment() {
        // Reloads the same page and count so the new comment appears; this and the toast happen
        // only after the presenter reports success.
        presenter.getList(rootView, page, count);
        toast("评论商圈成功");
    }

    @Override
    public void errorSaveComment(String error) {

    }

    @Override
    public void successDeletComment() {
        // Reloads the list after the presenter confirms the delete that the dialog started.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String error) {
    }

    @Override
    public void successSelectAllProfession(ArrayList<Profession> bean) {

    }

    @Override
    public void errorSelectAllProfession(String error) {

    }

    @Override
    public void onCommentClick(int commentedid, int messageId, int position) {
        // Stored so the later tap on send, handled by otherOnClick, knows which message and target
        // the comment belongs to.
        this.commentedid = commentedid;
        this.messageId = messageId;
        et_comment.setHint("评论");
        // Rebinding is needed because showReplyInput may have replaced the listener; without this,
        // a comment would go out as a flag 1 reply with the ids of the last reply opened.
        btn_sendComment.setOnClickListener(this::otherOnClick);
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        // Focus is requested first so the soft keyboard opens on et_comment.
        showSoftInput(et_comment);
    }


    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Any scroll hides the input bar; the stored ids stay, but the user must tap comment or
        // reply again to bring the bar back.
        input_rl.setVisibility(View.GONE);
    }

    /**
     * messageId and commenterId are captured by the listener below instead of being stored in
     * fields, so each reply keeps the ids of the item it was opened from.
     */
    @Override
    public void showReplyInput(final int messageId, String nicName, final int commenterId, int position) {
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复 " + nicName + ":");
        //这里要从adapter传过来item自己的id，还有被别人评论的id，动态的id
        showSoftInput(et_comment);
        // This replaces the click listener bound for otherOnClick, so until onCommentClick runs
        // again the button sends flag 1 replies for this message and commenter.
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes text that holds only spaces count as empty, so it is rejected with
                // a toast and nothing is sent.
                if ((et_comment.getText().toString().trim()).equals("")) {
                    toast("回复内容不能为空");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(SearchBusinessActivity.this).getUserId());
                    // flag 1 marks a reply, and commentedid takes the commenter being answered
                    // instead of the field that onCommentClick sets.
                    map.put("flag", 1);
                    map.put("commentedid", commenterId);
                    map.put("messageid", messageId);
                    map.put("content", et_comment.getText().toString());
                    map.put("description", "备注");
                    String param = HttpUtils.getJSONParam("SaveComment", map);
                    presenter.SaveComment(param);
                }

            }
        });

    }

    @Override
    public void deleteComment(int commentid) {
        // The dialog's positive action reads this field when it is clicked, so it always deletes
        // the comment picked last.
        this.id = commentid;
        showDialogDelete();
    }

    @Override
    public void refresh() {
        presenter.getList(rootView, page, count);
    }

    public void showDialogDelete() {
        // The dialog and its listener are created once, and later calls only show it again.
        if (dialog == null) {
            dialog = new Dialog(this).title("删除提示")
                .backgroundColor(Color.parseColor("#ffffff"))
                .contentView(R.layout.dialog_delete_msg_2)
                .positiveAction("确定").positiveActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request carries only the user id and the comment id.
                        Map<String, Object> map = new HashMap<>();
                        map.put("userid", new UserUtil(SearchBusinessActivity.this).getUserId());
                        map.put("id", id);
                        String param = HttpUtils.getJSONParam("DeletComment", map);
                        presenter.DeletComment(param);
                        // Dismissed as soon as the request is handed to the presenter, before any
                        // result arrives; successDeletComment then reloads the list.
                        dialog.dismiss();

                    }
                }).cancelable(true);
        }
        dialog.show();

    }

    @Override
    public void onShareClick(String dynamicPeopleNicName) {
        // Concatenating with an empty string turns the user id into the String that showShare
        // expects.
        showShare(new UserUtil(this).getUserId() + "", dynamicPeopleNicName);
    }

    /**
     * Sets up a one-key share whose title includes the given nickname and whose title link and
     * text both append the user id to a path on Const.HOST; the other fields are fixed values.
     */
    private void showShare(String userid, String nicName) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("我邀请您一起来查看" + nicName + "的好友动态、还有更多分销利润等你来拿");
        // titleUrl跳转链接
        oks.setTitleUrl(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userid);
        // text是分享文本
        oks.setText(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userid);
        // url
        oks.setUrl("http://sharesdk.cn");
        // comment是对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(this);
    }
}
