/*
 * Shows a refreshable list of guarantee posts whose rows let the user comment, reply, delete a
 * comment and share. Row events come back through four adapter listener interfaces; each one
 * records ids or opens the bottom input bar, then builds a JSON request with
 * HttpUtils.getJSONParam for the presenter. Results return through the BusinessView callbacks:
 * saving and deleting reload the list with the base class's page and count, while the profession
 * callbacks do nothing. The send button's listener alternates between the comment handler and a
 * per-reply handler, depending on whether onCommentClick or showReplyInput was called last.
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
import com.ixvafen.xinni.adapter.MyGuaranteeAdapter;
import com.ixvafen.xinni.base.SwipeRefreshFragment;
import com.ixvafen.xinni.beans.Guarantee;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.presenter.MyGuaranteePresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BusinessView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;

public class MyGuaranteeFragment extends SwipeRefreshFragment<MyGuaranteePresenter, MyGuaranteeAdapter, Guarantee>
        implements BusinessView<Guarantee>, MyGuaranteeAdapter.CommentClickLisenter, MyGuaranteeAdapter.ReplyInput, MyGuaranteeAdapter.Refresh, MyGuaranteeAdapter.ShareClickLisenter {

    @Bind(R.id.input_rl)
    RelativeLayout input_rl;//底部输入框布局
    @Bind(R.id.btn_sendComment)
    Button btn_sendComment;
    @Bind(R.id.et_comment)
    ClearEditText et_comment;

    /**
     * Set only by onCommentClick and read by otherOnClick; replies carry their own captured ids
     * and never change these.
     */
    private int messageId;//要评论的留言的id
    private int commentedid;//评论人的id

    /**
     * Holds the value from the latest deleteComment call until the dialog's confirm button sends
     * it.
     */
    private int id;//抛送服务器要删除的评论的id
    private ArrayList list;

    // 轮播广告
    ConvenientBanner convenientBanner;
    // 关闭轮播广告
    ImageView iv_close;
    // 头部view
    private View headView;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mybusiness;
    }

    @Override
    public MyGuaranteePresenter createPresenter() {
        return new MyGuaranteePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyGuaranteeAdapter provideAdapter() {
        // Unlike the layout manager, the adapter is given the activity as its context; the
        // fragment fills all four listener slots itself.
        return new MyGuaranteeAdapter(getActivity(),this,this,this,this);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);

        flag=false;
    }

    /**
     * Static, so every instance of this class shares it; initAllMembersView sets it false and
     * onResume sets it true.
     */
    public static boolean flag=false;
    /**
     * Every resume hides the input bar and requests the list again, so returning to the screen
     * always shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();

        //隐藏底部评论布局
        input_rl.setVisibility(View.GONE);
        flag=true;
        //加载数据
        presenter.getList(rootView, page, count);
        flag=true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null && 1 == requestCode && 2 == resultCode) {
            //加载数据
            presenter.getList(rootView, page, count); //我的
        }
    }

    @Override
    public void onHeadViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close :
                toast("55555555555555");
                headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Posts a top-level comment, marked by flag 0, for the post and commenter stored by
     * onCommentClick; views with any other id fall through the switch without effect.
     */
    @OnClick({R.id.btn_sendComment})
    public void otherOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendComment :

                // Example: after onCommentClick(5, 33, 0), a tap sends userid, flag 0, commentedid
                // 5, messageid 33 and the box's text under SaveComment.
                HashMap<String,Object> map=new HashMap<String, Object>();
                map.put("userid",new UserUtil(getActivity()).getUserId());
                map.put("flag",0);
                map.put("commentedid",commentedid);
                map.put("messageid",messageId);
                map.put("content",et_comment.getText().toString());
                map.put("description","备注");
                String args = HttpUtils.getJSONParam("SaveComment", map);
                presenter.SaveComment(args);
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
    /**
     * A successful save reloads the current page so the new comment appears.
     */
    @Override
    public void successSaveComment() {
        presenter.getList(rootView, page, count);
        toast("评论成功");
    }
    @Override
    public void errorSaveComment(String error) {
    }
    /**
     * A confirmed delete is followed by the same reload, so the deleted comment disappears from
     * the list.
     */
    @Override
    public void successDeletComment() {
        presenter.getList(rootView, page, count);
    }
    @Override
    public void errorDeletComment(String error) {

    }
    /**
     * This screen ignores the profession results that BusinessView declares.
     */
    @Override
    public void successSelectAllProfession(ArrayList<Profession> list) {
    }
    @Override
    public void errorSelectAllProfession(String error) {

    }

    //评论
    @Override
    public void onCommentClick(int commentedid,int messageId,int position) {
        //获取动态id和 评论人id
        this.commentedid=commentedid;
        this.messageId=messageId;
        et_comment.setHint("评论");
        // Restores otherOnClick as the send handler before the bar is shown, undoing a reply
        // listener; the method reference is not debounced, so each tap sends.
        btn_sendComment.setOnClickListener(this::otherOnClick);
        //显示底部评论布局
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        showSoftInput(et_comment);
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        // After the base handling, any scroll closes the input bar, whatever the direction or
        // distance.
        super.onscroll(recyclerView,dx,dy);
        input_rl.setVisibility(View.GONE);
    }

    @Override
    public void showReplyInput(final int messageId, String nicName, final int commenterId, int position) {
        //显示底部评论框
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复 " + nicName + ":");
        //显示软键盘
        showSoftInput(et_comment);

        // This replaces the binder's listener. Until onCommentClick restores it, the send button only
        // sends replies with flag 1 and the ids captured here, and otherOnClick is not called. Each later reply
        // replaces the listener again.
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming, such as a single space, stops here with a
                // message; non-blank text is sent exactly as typed.
                if (et_comment.getText().toString().trim().equals("")){
                    toast("回复内容不能为空");
                    return;
                }
                HashMap<String,Object> map=new HashMap<String, Object>();
                map.put("userid",new UserUtil(getActivity()).getUserId());
                // Flag 1 marks a reply, sent for the commenter and post captured when
                // showReplyInput ran rather than the fragment's fields.
                map.put("flag",1);
                map.put("commentedid",commenterId);
                map.put("messageid",messageId);
                map.put("content",et_comment.getText().toString());
                map.put("description","备注");
                String args = HttpUtils.getJSONParam("SaveComment", map);
                presenter.SaveComment(args);
            }
        });
    }

    @Override
    public void deleteComment(int commenterId) {
        // Stores the value and shows the confirmation; the delete request is built only when the
        // user confirms.
        id=commenterId;
        showDialogDelete();
    }

    @Override
    public void refresh() {
        // Adapter-triggered reload, identical to the request made in onResume.
        presenter.getList(rootView, page, count); //我的
    }

    //删除评论
    private Dialog dialog;
    /**
     * Built once and reused on later calls; the confirm handler reads id when tapped, so
     * deleteComment(3) and then deleteComment(8) make the single dialog delete 8. Cancelling
     * leaves id set but sends nothing.
     */
    public void showDialogDelete() {//删除提示信息
        if (dialog == null) {
            dialog = new Dialog(getActivity())
                    .title("删除提示")
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(R.layout.dialog_delete_msg_2)
                    .positiveAction("确定")
                    .positiveActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String,Object> map=new HashMap<String, Object>();
                            map.put("userid",new UserUtil(getActivity()).getUserId());
                            map.put("id",id);
                            String args = HttpUtils.getJSONParam("DeletComment", map);
                            presenter.DeletComment(args);
                            // The dialog closes as soon as the request is queued; success or
                            // failure is reported later through successDeletComment or
                            // errorDeletComment.
                            dialog.dismiss();
                        }
                    })
                    .cancelable(true);
        }
        dialog.show();
    }


    @Override
    public void onShareClick(String dynamicPeopleNicName) {
        // The user id becomes text by concatenation with an empty string before it goes into the
        // link.
        showShare("" + new UserUtil(getActivity()).getUserId(),dynamicPeopleNicName);
    }
    /**
     * Creates a fresh share configuration per call; the title embeds the given nickname, the title
     * link and text end with the given user id, and show opens the share interface on the current
     * activity.
     */
    private void showShare(String userId,String dynamicPeopleNicName) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitle("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
        // titleUrl是标题的网络链接，QQ和QQ空间等使用
        oks.setTitleUrl(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userId);//加上当前登录人的id
        // text是分享文本，所有平台都需要这个字段
        oks.setText(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userId);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("http://sharesdk.cn");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");
        // 启动分享GUI
        oks.show(getActivity());
    }
}
