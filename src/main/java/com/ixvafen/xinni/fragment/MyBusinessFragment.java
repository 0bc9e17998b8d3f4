/*
 * Lists business-circle posts and lets the user comment on a post, reply to a commenter, delete a
 * comment and share. The adapter calls back through four interfaces this fragment implements.
 * Comment and reply both use one shared input bar (input_rl, et_comment, btn_sendComment), and the
 * send button's listener is swapped between the comment handler and a reply handler. Comment
 * targets sit in fields that onCommentClick writes and otherOnClick reads. Every successful save
 * or delete reloads the list through getList.
 */
package com.ixvafen.xinni.fragment;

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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyBusinessAdapter;
import com.ixvafen.xinni.base.SwipeRefreshFragment;
import com.ixvafen.xinni.beans.Business;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.presenter.MyBusinessPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BusinessView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBusinessFragment extends SwipeRefreshFragment<MyBusinessPresenter, MyBusinessAdapter, Business>
        implements BusinessView<Business>, MyBusinessAdapter.CommentClickLisenter,
        MyBusinessAdapter.ReplyInput, MyBusinessAdapter.Refresh, MyBusinessAdapter.ShareClickLisenter {

    /**
     * Shared static flag: initAllMembersView sets it false and onResume sets it true.
     */
    public static boolean flag = false;
    private View headView;
    private ArrayList list;
    @Bind(R.id.btn_sendComment)
    Button btn_sendComment;
    @Bind(R.id.et_comment)
    ClearEditText et_comment;
    @Bind(R.id.input_rl)
    RelativeLayout input_rl;
    /**
     * messageId and commentedid stay 0 until onCommentClick stores the target; otherOnClick sends
     * whatever values they hold.
     */
    private int messageId;
    private int commentedid;
    /**
     * Built once in showDialogDelete and reused, so its click handler reads the id field at click
     * time.
     */
    private Dialog dialog;
    /**
     * Id of the comment to delete, written by deleteComment just before the dialog opens.
     */
    private int id;
    ConvenientBanner convenientBanner;
    ImageView iv_close;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mybusiness;
    }

    @Override
    public MyBusinessPresenter createPresenter() {
        return new MyBusinessPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyBusinessAdapter provideAdapter() {
        // The fragment itself serves as all four adapter callbacks: comment click, reply input,
        // refresh and share.
        return new MyBusinessAdapter(getActivity(), this, this, this, this);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        MyBusinessFragment.flag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume closes any open input bar and reloads the posts.
        input_rl.setVisibility(View.GONE);
        MyBusinessFragment.flag = true;
        presenter.getList(rootView, page, count);
        MyBusinessFragment.flag = true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null && requestCode == 1 && resultCode == 2) {
            presenter.getList(rootView, page, count);
        }

    }

    @Override
    public void onHeadViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                toast("55555555555555");
                headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;

        }
    }


    @Override
    public void onItemClick(View view, int position) {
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
        // Reloads so the new comment or reply appears, then confirms with a toast.
        presenter.getList(rootView, page, count);
        toast("评论商圈成功");
    }

    @Override
    public void errorSaveComment(String error) {

    }

    @Override
    public void successDeletComment() {
        // Reloads so the removed comment disappears.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String error) {

    }

    @Override
    public void successSelectAllProfession(ArrayList<Profession> list) {

    }

    @Override
    public void errorSelectAllProfession(String error) {

    }

    @Override
    public void onCommentClick(int commentedid, int messageId, int position) {
        this.commentedid = commentedid;
        this.messageId = messageId;
        et_comment.setHint("评论");
        // Puts otherOnClick back on the button, replacing any reply listener left by
        // showReplyInput, so this send posts a plain comment with the ids just stored.
        btn_sendComment.setOnClickListener(this::otherOnClick);

        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        showSoftInput(et_comment);
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Scrolling the list hides the input bar.
        input_rl.setVisibility(View.GONE);
    }

    @Override
    public void showReplyInput(final int messageId, String nicName, final int commenterId, int position) {
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复 " + nicName + ":");
        showSoftInput(et_comment);
        // Replaces the ButterKnife click listener on the same button, so once a reply box has
        // opened, later sends go out as replies with flag 1 to this commenter until a comment box
        // is opened again.
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed only for this check, so whitespace-only input is refused,
                // but non-empty input is sent untrimmed.
                if (et_comment.getText().toString().trim().equals("")) {
                    toast("回复内容不能为空");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(getActivity()).getUserId());
                    // Flag 1 marks a reply, while otherOnClick sends 0; the commenter and post ids
                    // come from this call's arguments, captured by the listener.
                    map.put("flag", 1);
                    map.put("commentedid", commenterId);
                    map.put("messageid", messageId);
                    map.put("content", et_comment.getText().toString());
                    map.put("description", "备注");
                    // Packs the function name and fields into the single args string the presenter
                    // sends.
                    String args = HttpUtils.getJSONParam("SaveComment", map);
                    presenter.SaveComment(args);

                }
            }
        });

    }

    @Override
    public void deleteComment(int commenterId) {
        id = commenterId;
        // The id must be stored before the dialog opens, because the dialog's confirm handler
        // reads it.
        showDialogDelete();
    }

    @Override
    public void refresh() {
        presenter.getList(rootView, page, count);
    }

    public void showDialogDelete() {
        // Only the first call builds the dialog; later calls just show it again.
        if (dialog == null) {
            dialog = new Dialog(getActivity())
                    .title("删除提示")
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(R.layout.dialog_delete_msg_2)
                    .positiveAction("确定")
                    .positiveActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", new UserUtil(getActivity()).getUserId());
                            // Reads the field at click time, so a reused dialog deletes the latest
                            // comment passed to deleteComment.
                            map.put("id", id);
                            String args = HttpUtils.getJSONParam("DeletComment", map);
                            presenter.DeletComment(args);
                            // Closes the dialog right after sending; successDeletComment then
                            // reloads the list.
                            dialog.dismiss();
                        }
                    })
                    .cancelable(true);
        }
        dialog.show();
    }

    /**
     * Reached through the ButterKnife binding and through the method reference set in
     * onCommentClick.
     */
    @OnClick({R.id.btn_sendComment})
    public void otherOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendComment:
                //评论商圈
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(getActivity()).getUserId());
                // Flag 0 sends a comment on the post, using the ids stored by onCommentClick.
                map.put("flag", 0);
                map.put("commentedid", commentedid);
                map.put("messageid", messageId);
                map.put("content", et_comment.getText().toString());
                map.put("description", "备注");
                String args = HttpUtils.getJSONParam("SaveComment", map);
                presenter.SaveComment(args);
                break;
        }
    }

    @Override
    public void onShareClick(String dynamicPeopleNicName) {
        // The link carries the current user's id, not the post author's; the author's nickname
        // only fills the title text.
        showShare("" + new UserUtil(getActivity()).getUserId(), dynamicPeopleNicName);
    }

    private void showShare(String userId, String dynamicPeopleNicName) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
        // The title link and the body text are the same link, with the user id appended as the
        // query value.
        oks.setTitleUrl(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userId);
        oks.setText(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userId);
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");
        oks.show(getActivity());
    }
}
