/*
 * Lists the Group items that SearchGroupPresenter loads for a keyword taken from the launching
 * Intent, in a swipe-refresh list filled by SearchGroupAdapter with a head layout. Each resume
 * hides the input bar, hands the keyword to the presenter and reloads the current page. The
 * adapter calls back here for comments, replies, deletes, refreshes and shares. Comments and
 * replies share one input bar whose send button is rebound between otherOnClick, which sends flag
 * 0, and a reply listener that sends flag 1. Save and delete requests are JSON parameters from
 * HttpUtils.getJSONParam, and a successful save or delete reloads the list.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.SearchGroupAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.Group;
import com.ixvafen.xinni.presenter.SearchGroupPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.GroupView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.network.Const;

import java.util.HashMap;
import java.util.Map;

public class SearchGroupActivity extends SwipeRefreshActivity<SearchGroupPresenter, SearchGroupAdapter, Group>
    implements GroupView<Group>, SearchGroupAdapter.CommentClickLisenter, SearchGroupAdapter.ReplyInput, SearchGroupAdapter.Refresh, SearchGroupAdapter
    .ShareClickLisenter {
    /**
     * This class declares its own iv_back, tv_head and iv_col fields, which initToolBar and door
     * use.
     */
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_head)
    TextView tv_head;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    @Bind(R.id.input_rl)
    RelativeLayout input_rl;
    @Bind(R.id.btn_sendComment)
    Button btn_sendComment;
    @Bind(R.id.et_comment)
    ClearEditText et_comment;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    /**
     * Read from the "keyword" Intent extra in initAllMembersView and null when that extra is
     * absent.
     */
    String keyword;
    /**
     * commentedid and messageId are set by onCommentClick for otherOnClick, and id is set by
     * deleteComment for the delete dialog; each is 0 until its callback runs.
     */
    private int commentedid, messageId, id;
    private Dialog dialog;
    /**
     * Stored by initHeadThings and read by onHeadViewClick; it stays null until initHeadThings
     * runs.
     */
    private View headView;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_group;
    }

    @Override
    public SearchGroupPresenter createPresenter() {
        return new SearchGroupPresenter();
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SearchGroupAdapter provideAdapter() {
        // Passes the head layout id and then the activity for the four listener arguments, so the
        // adapter calls back into this class.
        return new SearchGroupAdapter(getContext(), R.layout.ui_head_group, this, this, this, this);
    }


    @Override
    protected void initToolBar() {
        // Both toolbar icons start hidden, and the header gets its title text.
        iv_col.setVisibility(View.GONE);
        tv_img.setVisibility(View.GONE);
        tv_head.setText("朋友圈");
    }

    @Override
    public void initHeadThings(View headView) {
        // Kept so onHeadViewClick can look up views inside the head after the adapter has built
        // it.
        this.headView = headView;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after the superclass setup, and the keyword is reused on every later resume.
        keyword = getIntent().getStringExtra("keyword");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The input bar is hidden on every return, and setKeyword runs before getList so the
        // reload uses the keyword.
        input_rl.setVisibility(View.GONE);
        presenter.setKeyword(keyword);
        presenter.getList(rootView, page, count);
    }

    /**
     * Chooses the action by view id: iv_col opens AboutMeActivity and tv_img opens
     * ReleaseGroupActivity with request code 1; an id without a case, such as iv_back, does
     * nothing here.
     */
    @OnClick({R.id.iv_col, R.id.iv_back, R.id.tv_img})
    protected void door(View v) {
        switch (v.getId()) {
            case R.id.iv_col:
                startActivity(AboutMeActivity.class);
                break;
            case R.id.tv_img:
                startActivityForResult(ReleaseGroupActivity.class, 1);
                break;

        }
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
                // Finds rl_top inside the stored head view, so initHeadThings must have run before
                // this click arrives.
                this.headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.btn_sendComment})
    public void otherOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendComment:
                // Example: after onCommentClick(5, 12, 0) the map holds the user id, flag 0,
                // commentedid 5, messageid 12, the typed content and a fixed description, wrapped
                // by getJSONParam as a SaveComment request.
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
        Log.e("successSelectAllDongtai", "获取朋友圈动态成功");
    }

    @Override
    public void errorSelectAllDongtai(String error) {
        Log.e("errorSelectAllDongtai", "获取朋友圈动态失败");
    }

    @Override
    public void successSaveComment() {
        // Reloads the same page and count so the new comment shows; this runs only after the
        // presenter reports success.
        presenter.getList(rootView, page, count);
        toast("评论朋友圈成功");
    }

    @Override
    public void errorSaveComment(String error) {

    }

    @Override
    public void successDeletComment() {
        // Reloads the list once the presenter confirms the delete that the dialog sent.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String error) {
    }

    @Override
    public void onCommentClick(int commentedid, int messageId, int position) {
        // Stored so the next send through otherOnClick targets this message and comment.
        this.commentedid = commentedid;
        this.messageId = messageId;
        input_rl.setVisibility(View.VISIBLE);
        et_comment.setHint("评论");
        // Rebinding restores otherOnClick after showReplyInput has replaced it; without this, a
        // comment would be sent as a flag 1 reply carrying the ids of the last reply opened.
        btn_sendComment.setOnClickListener(this::otherOnClick);
        et_comment.requestFocus();
        // Focus comes first so the soft keyboard opens on et_comment.
        showSoftInput(et_comment);
    }


    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Any scroll hides the input bar; the stored ids stay, but a comment or reply tap is
        // needed to bring the bar back.
        input_rl.setVisibility(View.GONE);
    }

    /**
     * messageId and commenterId are captured by the listener below rather than stored in fields,
     * so each opened reply keeps its own ids.
     */
    @Override
    public void showReplyInput(final int messageId, String nicName, final int commenterId, int position) {
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复 " + nicName + ":");
        //这里要从adapter传过来item自己的id，还有被别人评论的id，动态的id
        showSoftInput(et_comment);
        // This replaces the listener bound for otherOnClick, so after a reply is opened the button
        // sends flag 1 replies for this message and commenter until onCommentClick binds it back.
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes text that holds only spaces count as empty; such a reply is
                // rejected with a toast and no request is made.
                if ((et_comment.getText().toString().trim()).equals("")) {
                    toast("回复内容不能为空");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(SearchGroupActivity.this).getUserId());
                    // flag 1 marks a reply, and commentedid carries the commenter being answered.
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
        // The dialog's listener reads this field when it is clicked, so the comment chosen last is
        // the one deleted.
        this.id = commentid;
        showDialogDelete();
    }

    @Override
    public void refresh() {
        presenter.getList(rootView, page, count);
    }

    public void showDialogDelete() {
        // Built once with its listener and only shown again on later calls.
        if (dialog == null) {
            dialog = new Dialog(this).title("删除提示")
                .backgroundColor(Color.parseColor("#ffffff"))
                .contentView(R.layout.dialog_delete_msg_2)
                .positiveAction("确定").positiveActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The delete request carries only the user id and the comment id.
                        Map<String, Object> map = new HashMap<>();
                        map.put("userid", new UserUtil(SearchGroupActivity.this).getUserId());
                        map.put("id", id);
                        String param = HttpUtils.getJSONParam("DeletComment", map);
                        presenter.DeletComment(param);
                        // Dismissed right after the request is handed over, before the result;
                        // successDeletComment reloads the list.
                        dialog.dismiss();

                    }
                }).cancelable(true);
        }
        dialog.show();

    }


    @Override
    public void onShareClick(String dynamicPeopleNicName) {
        // The user id is concatenated with an empty string to turn it into the String that
        // showShare takes.
        showShare(new UserUtil(this).getUserId() + "", dynamicPeopleNicName);
    }

    /**
     * Configures a one-key share whose title includes the nickname and whose title link and text
     * both append the user id to a path on Const.HOST, with the remaining fields fixed.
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
