/*
 * Shows a pull-to-refresh list of guarantee posts, lets the user switch between two list kinds,
 * comment on posts, reply to comments, delete comments and share. Adapter callbacks for comment,
 * reply, delete, refresh and share arrive in this activity, which builds a request string with
 * HttpUtils.getJSONParam and hands it to the presenter; the success callbacks then reload the list
 * with the current page and count. The comment bar input_rl and its send button serve both
 * top-level comments and replies, so whichever of onCommentClick or showReplyInput ran last
 * decides what the button sends. initToolBar reads the list type from the launch bundle, and
 * onResume passes it to the presenter before each reload.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.MyGuaranteeAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.Guarantee;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.presenter.GuaranteeListPresenter;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BusinessView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;

public class GuaranteeListActivity extends SwipeRefreshActivity<GuaranteeListPresenter, MyGuaranteeAdapter,Guarantee> implements BusinessView<Guarantee>, MyGuaranteeAdapter.CommentClickLisenter, MyGuaranteeAdapter.ReplyInput,MyGuaranteeAdapter.Refresh,MyGuaranteeAdapter.ShareClickLisenter {

    @Bind(R.id.input_rl)
    RelativeLayout input_rl;
    @Bind(R.id.btn_sendComment)
    Button btn_sendComment;
    @Bind(R.id.et_comment)
    ClearEditText et_comment;
    /**
     * messageId and commentedid are set by onCommentClick and read by otherOnClick; until the
     * first comment click they hold 0.
     */
    private int messageId;
    private int type;
    /**
     * Holds the comment chosen in deleteComment so the delete dialog's confirm action can read it
     * later, at click time.
     */
    private int id;
    /**
     * Built once by showDialogDelete and reused for every later delete.
     */
    private Dialog dialog;
    private int commentedid;//被评论者ID

    /**
     * Sends a top-level comment (flag 0) on the post chosen in onCommentClick. Once showReplyInput
     * has run, it replaces this button's listener until onCommentClick routes clicks here again.
     */
    @OnClick(R.id.btn_sendComment)
    public void otherOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendComment:
                HashMap<String,Object> map = new HashMap<>();
                map.put("userid",new UserUtil(this).getUserId());
                // flag 0 marks a comment on the post itself; the reply listener in showReplyInput
                // sends flag 1 instead.
                map.put("flag",0);
                map.put("commentedid",commentedid);
                map.put("messageid",messageId);
                map.put("content",et_comment.getText().toString());
                map.put("description","备注");
                // The map is turned into the request string for the SaveComment call; the
                // presenter answers through successSaveComment or errorSaveComment.
                String str = HttpUtils.getJSONParam("SaveComment", map);
                presenter.SaveComment(str);
                break;
        }
    }

    @OnClick({R.id.tvBuyingLeads, R.id.tvSupplyBusiness})
    protected void button(View view) {
        // Each tab sets the presenter's kind (1 for tvBuyingLeads, 0 for tvSupplyBusiness) and
        // reloads with the current page and count, then swaps colours so the chosen tab is green
        // with white text and the other is white with green text.
        switch (view.getId()) {
            case R.id.tvBuyingLeads: //供需
                presenter.setGongXu(1);
                presenter.getList(rootView, page, count);
                tvSupplyBusiness.setBackgroundResource(R.color.white);
                tvSupplyBusiness.setTextColor(getResources().getColor(R.color.theme_green));
                tvBuyingLeads.setBackgroundResource(R.color.theme_green);
                tvBuyingLeads.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tvSupplyBusiness:    //供应
                presenter.setGongXu(0);
                presenter.getList(rootView, page, count);
                tvSupplyBusiness.setBackgroundResource(R.color.theme_green);
                tvSupplyBusiness.setTextColor(getResources().getColor(R.color.white));
                tvBuyingLeads.setBackgroundResource(R.color.white);
                tvBuyingLeads.setTextColor(getResources().getColor(R.color.theme_green));
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_guarantee_list;
    }

    @Override
    public GuaranteeListPresenter createPresenter() {
        return new GuaranteeListPresenter();
    }

    @Bind(R.id.tvSupplyBusiness)
    AppCompatTextView tvSupplyBusiness;
    @Bind(R.id.tvBuyingLeads)
    AppCompatTextView tvBuyingLeads;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyGuaranteeAdapter provideAdapter() {
        // The activity fills all five listener slots because it implements each of the adapter's
        // callback interfaces.
        return new MyGuaranteeAdapter(this, this, this,this, this);
    }

    @OnClick(R.id.tv_img)
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.tv_img:
                // Opens the screen for posting a new guarantee entry; this startActivity overload
                // takes the target class rather than an Intent.
                startActivity(ReleaseGuaranteeActivity.class);
                break;
        }
    }

    @Override
    protected void initToolBar() {
        iv_col.setVisibility(View.GONE);
        tv_head.setText("担保交易");
        // The launcher must put a bundle under "data" holding "type"; without it getBundleExtra
        // returns null and the getInt call throws.
        Bundle bundle = getIntent().getBundleExtra("data");
        type = bundle.getInt("type");
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Opening this screen resets the static flag to false.
        flag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The comment bar is hidden on every return to the screen, and the type read in
        // initToolBar is handed to the presenter before the reload, so the list matches the launch
        // bundle.
        input_rl.setVisibility(View.GONE);
        presenter.setType(type);
        presenter.getList(rootView, page, count);
    }

    @Override
    public void successSelectAllDongtai() {
        Log.e("successSelectAllDongtai", "获取商圈列表成功");
    }

    @Override
    public void successSelectAllProfession(ArrayList<Profession> lists) {

    }

    @Override
    public void errorSelectAllProfession(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1002) && (resultCode == RESULT_OK)) {
            if (data != null) {
                if ((requestCode == 1) && (resultCode == 2)) {
                        presenter.getList(rootView, page, count);//更新列表
                }
            }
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
    public void errorSelectAllDongtai(String error) {
        Log.e("errorSelectAllDongtai", "获取商圈列表失败");
    }

    @Override
    public void successSaveComment() {
        // A saved comment or reply reloads the list so it appears at once; input_rl and the text
        // in et_comment are left as they are.
        presenter.getList(rootView, page, count);
        toast("评论成功");
    }

    @Override
    public void errorSaveComment(String error) {

    }
    @Override
    public void successDeletComment() {
        // After a delete the list reloads with the same page and count, so the removed comment
        // disappears.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String error) {

    }


    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Any scroll hides the comment bar; the stored ids and the button's listener stay set, and
        // reopening it through onCommentClick or showReplyInput sets them again.
        input_rl.setVisibility(View.GONE);
    }

    /**
     * 评论按钮
     *
     * @param commentedid
     * @param messageId
     * @param position
     */
    @Override
    public void onCommentClick(int commentedid, int messageId, int position) {
        this.commentedid = commentedid;//评论时用的是这个人的ID
        this.messageId = messageId;//评论时用的是这个贴子的ID
        et_comment.setHint("评论");
        // Puts otherOnClick back on the button, because an earlier showReplyInput call may have
        // left its reply listener there.
        btn_sendComment.setOnClickListener(this::otherOnClick);
        input_rl.setVisibility(View.VISIBLE);
        // Focus goes to the text field before the keyboard is asked for, so typing lands in
        // et_comment.
        et_comment.requestFocus();
        // 显示键盘
        showSoftInput(et_comment);
    }

    /**
     * Reply to an existing comment (flag 1). The commenter and post ids are captured in the new
     * listener rather than stored in fields. This listener stays on the button until onCommentClick
     * restores the top-level comment listener.
     */
    @Override
    public void showReplyInput(final int messageId, String name, final int commenterId, int position) {
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复 " + name + ":");
        showSoftInput(et_comment);
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text only shows a toast; nothing is sent and the bar
                // stays open.
                if (et_comment.getText().toString().trim().equals("")) {
                    toast("回复内容不能为空");
                } else {
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("userid",new UserUtil(GuaranteeListActivity.this).getUserId());
                    // flag 1 with commentedid set to the comment's author marks this as a reply
                    // rather than a comment on the post.
                    map.put("flag",1);
                    map.put("commentedid",commenterId);
                    map.put("messageid",messageId);
                    map.put("content",et_comment.getText().toString());
                    map.put("description","备注");
                    String str = HttpUtils.getJSONParam("SaveComment", map);
                    presenter.SaveComment(str);
                }
            }
        });
    }

    @Override
    public void deleteComment(int id) {
        // The id goes into a field rather than into the dialog, because the dialog is built once
        // and its listener has to see each new choice.
        this.id = id;
        showDialogDelete();
    }

    @Override
    public void refresh() {
        //刷新动态
        presenter.getList(rootView, page, count);
    }

    /**
     * 显示删除评论确认Dialog
     */
    public void showDialogDelete() {
        // The dialog is created on first use only; later calls reuse it with the same layout and
        // listener.
        if (dialog == null) {
            dialog = new Dialog(this)
                    .title("删除提示")
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(R.layout.dialog_delete_msg_2)
                    .positiveAction("确定")
                    .positiveActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("userid",new UserUtil(GuaranteeListActivity.this).getUserId());
                            // This is the id that deleteComment stored last, so reusing the dialog
                            // still deletes the latest choice.
                            map.put("id",id);
                            String str = HttpUtils.getJSONParam("DeletComment", map);
                            presenter.DeletComment(str);
                            // The dialog closes right after the request is handed off, without
                            // waiting for the answer; the list reload happens in
                            // successDeletComment.
                            dialog.dismiss();
                        }
                    }).cancelable(true);
        }
        dialog.show();
    }
    /**
     * Static, so one value is shared by every instance and outlives any single activity;
     * initAllMembersView sets it to false.
     */
    public static boolean flag = false;
    private View headView;
    @Override
    public void onShareClick(String dynamicPeopleNicName) {
        // The post author's nickname is passed on so the share text can name them.
        showShare("" + new UserUtil(this).getUserId(), dynamicPeopleNicName);
    }

    /**
     * Builds a one-key share panel whose callback fills in the content when the user picks a
     * platform. The callback compares the platform's name and sets title, text, link, image and
     * share type for that platform only; a platform with no matching branch gets nothing set here.
     */
    private void showShare(String userId, final String dynamicPeopleNicName) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 定义各平台分享内容的回调
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText("我是文本,分享链接通过拼接文本方式分享链接http://sharesdk.cn ");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/" + "9" + ".png ");
                }
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle("我邀请您一起来查看"+dynamicPeopleNicName+"的好友动态、还有更多分销利润等你来拿");
                    // The link is built from Const.HOST, so the shared page points at the app's
                    // configured server.
                    paramsToShare.setUrl(Const.HOST + "/share.html");
                    paramsToShare.setText("我邀请您一起来查看"+dynamicPeopleNicName+"的好友动态、还有更多分销利润等你来拿");
                    // The app logo is decoded from resources inside the callback, only when the
                    // chosen platform is one that uses it.
                    final Bitmap imageData =
                            BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                    // The share type is set to a web page, so the title, text, image and url go
                    // out together as a link.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("标题");
                    paramsToShare.setUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我是共用的参数，这几个平台都有text"+"参数要求，提取出来啦");
                    final Bitmap imageData =
                            BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle("我邀请您一起来查看"+dynamicPeopleNicName+"的好友动态、还有更多分销利润等你来拿");
                    paramsToShare.setTitleUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我邀请您一起来查看"+dynamicPeopleNicName+"的好友动态、还有更多分销利润等你来拿");
                    final Bitmap imageData =
                            BitmapFactory.decodeResource(getResources(),R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                }
                if ("Facebook".equals(platform.getName())) {
                    paramsToShare.setText("我是共用的参数，这几个平台都有text"+"参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/" + "9" + ".png ");//network path of image
                }
                if ("QZone".equals(platform.getName())) {
                }
                if ("Alipay".equals(platform.getName())) {
                    paramsToShare.setTitle("标题");
                    paramsToShare.setUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我是共用的参数，这几个平台都有text"+"参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/" + "9" + ".png ");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // 启动分享GUI
        oks.show(this);
    }
}
