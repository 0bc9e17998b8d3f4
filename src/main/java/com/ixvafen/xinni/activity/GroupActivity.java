/*
 * Shows the friends-circle feed on a swipe-refresh list, with an advertisement banner in the list
 * header and an input bar for comments and replies. The presenter reloads the list on every resume
 * and again after a comment is saved or deleted. The adapter calls back into this activity to open
 * the input bar, ask for a refresh, delete a comment or share. Comment, reply and delete keep
 * their targets in fields or captured locals until the send button or dialog confirms, then hand a
 * SaveComment or DeletComment request to the presenter. The send button's listener is swapped
 * between comment and reply modes each time the input bar opens.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rey.material.app.Dialog;
import com.rey.material.widget.Button;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.adapter.GroupAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.Group;
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.presenter.GroupPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.GroupView;
import com.ixvafen.xinni.widget.ClearEditText;
import com.ixvafen.xinni.widget.LocalImageHolderViewString;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*朋友圈*/
public class GroupActivity extends SwipeRefreshActivity<GroupPresenter, GroupAdapter, Group>
        implements GroupView<Group>,
        GroupAdapter.CommentClickLisenter, GroupAdapter.ReplyInput, GroupAdapter.Refresh, GroupAdapter.ShareClickLisenter {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_head)
    TextView tv_head;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    @Bind(R.id.input_rl)
    RelativeLayout input_rl;
    @Bind(R.id.btn_sendComment)
    Button btn_sendComment;
    @Bind(R.id.et_comment)
    ClearEditText et_comment;
    /**
     * Header banner, found in initHeadThings and given pages only once the advertisement request
     * answers.
     */
    ConvenientBanner convenientBanner;
    private View headView;
    /**
     * Raw list of image paths used as the banner's page source. It is replaced on each
     * initHeadThings call, and the response appends one ImagePath per returned Image.
     */
    private ArrayList list;
    /**
     * Target of a new top-level comment. It is set by onCommentClick and read by otherOnClick when
     * the send button is pressed.
     */
    private int commentedid;
    private int messageId;
    /**
     * Delete-confirmation dialog. It is built on first use and then reused by every later
     * showDialogDelete call.
     */
    private Dialog dialog;
    /**
     * Comment id to delete. deleteComment sets it just before the dialog opens, and the positive
     * action reads it at click time, so the reused dialog acts on the latest id.
     */
    private int id;
    /**
     * Static, so a single value is shared by all instances. initAllMembersView sets it false and
     * onResume sets it true.
     */
    public static boolean flag = false;
    ImageView iv_close;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_group;
    }

    @Override
    public GroupPresenter createPresenter() {
        return new GroupPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());

    }

    @Override
    protected GroupAdapter provideAdapter() {
        // The activity itself is passed for each of the four listener arguments, since it
        // implements all four GroupAdapter callback interfaces.
        return new GroupAdapter(getContext(), R.layout.ui_head_group, this, this, this, this);
    }


    @Override
    protected void initToolBar() {
        // iv_back gets an icon but is hidden right after, and door has no case for it, so only
        // iv_col and tv_img act as toolbar buttons.
        iv_back.setImageResource(R.mipmap.chazhao);
        iv_back.setVisibility(View.GONE);
        iv_col.setVisibility(View.VISIBLE);
        tv_head.setText("朋友圈");
    }

    @Override
    public void initHeadThings(View view) {
        // Kept so onHeadViewClick can later hide rl_top inside this same header.
        headView = view;
        //设置轮播banner
        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        list = new ArrayList();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectLiveAdvertisement");
        map.put("userid", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        try {
            // The plaintext is the JSON prefixed by its own length and an ampersand. For a
            // 7-character body {"a":1} this gives 7&{"a":1}, which is then encrypted by
            // AESOperator and passed through replaceBlank before being posted as args.
            String cc = json.length() + "&" + json;
            String args = AESOperator.getInstance().encrypt(cc);
            String encrypt = StringUtil.replaceBlank(args);
            OkHttpUtils.post()
                    .url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", encrypt)
                    .build()
                    .execute(new StringCallback() {
                        // Network failures are ignored, leaving the banner with no pages.
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response);
                                // A response without a data array throws JSONException, which is
                                // only printed, so the banner stays empty.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                ArrayList<Image> listImage = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<Image>>() {
                                }.getType());
                                for (Image image : listImage) {
                                    // Only ImagePath values are collected; list then becomes the
                                    // banner's page data below.
                                    list.add(image.ImagePath);
                                }
                                // 网络加载例子:
                                convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderViewString>() {
                                    @Override
                                    public LocalImageHolderViewString createHolder() {
                                        // Each page is rendered by a new
                                        // LocalImageHolderViewString, and startTurning(3000) then
                                        // advances the pages automatically every 3000 ms.
                                        return new LocalImageHolderViewString();
                                    }
                                }, list)
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        .startTurning(3000)
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building or encrypting the request, in which case no request
            // is sent and the banner stays empty.
            e.printStackTrace();
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        flag=false;
    }
    @Override
    public void onResume() {
        super.onResume();
        flag=true;
        // Reloads the feed on every resume, so returning from AboutMeActivity or
        // ReleaseGroupActivity shows current data without a manual pull.
        presenter.getList(rootView,page,count);
        flag=true;
    }

    @OnClick({R.id.tv_img, R.id.iv_back, R.id.iv_col})
    protected void door(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(AboutMeActivity.class);
                break;
            case R.id.tv_img:
                // Opens the post editor under request code 1, and onResume reloads the feed when
                // the editor returns.
                startActivityForResult(ReleaseGroupActivity.class, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        if (requestcode == 1002) {
            if (resultcode == RESULT_OK && null != data) {
                if (requestcode == 1) {
                    if (resultcode == 2) {
                        presenter.getList(rootView, page, count);
                    }
                }
            }
        }
    }

    //关闭图标的点击在轮播图的布局中，但是点击事件还是在点击在圈圈的布局中

    @Override
    public void onHeadViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                toast("55555555555555");
                // Hides the rl_top block of the header saved in initHeadThings, so headView must
                // already be set when this runs.
                headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.btn_sendComment})
    public void otherOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendComment://发送评论事件
                // Sends a top-level comment with flag 0, using the commentedid and messageId
                // stored by onCommentClick. The text is sent as typed, with no empty check on this
                // path.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(this).getUserId());
                map.put("flag", 0);
                map.put("commentedid", commentedid);
                map.put("messageid", messageId);
                map.put("content", et_comment.getText().toString());//发表的内容
                map.put("description", "备注");
                // getJSONParam builds the args string from the SaveComment function name and this
                // map, and the presenter sends it.
                String args = HttpUtils.getJSONParam("SaveComment", map);
                presenter.SaveComment(args);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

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
        // Reloads the feed so the new comment shows. The input bar and its text are left as they
        // are.
        presenter.getList(rootView, page, count);
        toast("评论朋友圈成功");
    }

    @Override
    public void errorSaveComment(String error) {

    }

    @Override
    public void successDeletComment() {
        // Reloads the feed so the deleted comment disappears from the list.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String error) {

    }

    //发送评论
    @Override
    public void onCommentClick(int commentedid, int messageId, int position) {
        // Stored for otherOnClick, which reads both values only when the send button is pressed.
        this.commentedid = commentedid;
        this.messageId = messageId;
        input_rl.setVisibility(View.VISIBLE);
        et_comment.setHint("评论");
        // Puts the send button back into comment mode by replacing any reply listener installed by
        // showReplyInput. Without this, an earlier reply listener would keep sending flag 1
        // replies.
        btn_sendComment.setOnClickListener(this::otherOnClick);
        et_comment.requestFocus();
        showSoftInput(et_comment);
    }

    //滚动的时候让键盘以及评论布局消失
    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Hides the input bar on any scroll, since dx and dy are not checked. The stored comment
        // target fields are kept.
        input_rl.setVisibility(View.GONE);
    }

    //回复评论
    @Override
    public void showReplyInput(int messageId, String nicName, int commenterId, int position) {
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复 " + nicName + ":");
        showSoftInput(et_comment);
        //再发送的那一刻将被回复的用户id付给空自己
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text only shows a toast; no request is sent.
                if (et_comment.getText().toString().trim().equals("")) {
                    toast("回复内容不能为空");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(GroupActivity.this).getUserId());
                    // flag 1 marks a reply. commentedid comes from the captured commenterId rather
                    // than from the commentedid field.
                    map.put("flag", 1);
                    map.put("commentedid", commenterId);
                    map.put("messageid", messageId);
                    map.put("content", et_comment.getText().toString());//发表的内容
                    map.put("description", "备注");
                    String args = HttpUtils.getJSONParam("SaveComment", map);
                    presenter.SaveComment(args);
                }
            }
        });

    }

    //删除评论
    @Override
    public void deleteComment(int commenterId) {
        this.id = commenterId;
        showDialogDelete();
    }

    @Override
    public void refresh() {
        presenter.getList(rootView, page, count);
    }

    public void showDialogDelete() {
        // The dialog is built only once, and later calls just show it again.
        if (dialog == null) {
            dialog = new Dialog(this)
                    .title("删除提示")
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(R.layout.dialog_delete_msg_2)
                    .positiveAction("确定")
                    .positiveActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", new UserUtil(GroupActivity.this).getUserId());
                            map.put("id", id);
                            String args = HttpUtils.getJSONParam("DeletComment", map);
                            presenter.DeletComment(args);
                            // Dismisses right after handing off the request; the feed reload comes
                            // from successDeletComment.
                            dialog.dismiss();
                        }
                    })
                    .cancelable(true);
        }
        dialog.show();
    }

    @Override
    //点击分享
    public void onShareClick(String nicName) {
        // The current user id is turned into a string for showShare, and nicName ends up in the QQ
        // title and text.
        showShare(new UserUtil(this).getUserId() + "", nicName);
    }

    private void showShare(String id, String nicName) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Platform-specific fields are filled by comparing platform.getName(). The QZone branch
        // changes nothing, and any other name gets none of these fields.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                //微博
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText("我是文本,分享链接通过拼接文本方式分享链接http://sharesdk.cn ");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");
                }
                //微信好友 ： 需要字段img，title,text,Url,shareType
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle("真诚的邀请您一起拓展全国的宗亲人脉，您也可以下载社交软件家信APP生成二维码分享到朋友圈，把人脉变成财富。");
                    paramsToShare.setUrl(Const.HOST + "/share.html");
                    paramsToShare.setText("真诚的邀请您一起拓展全国的宗亲人脉，您也可以下载社交软件家信APP生成二维码分享到朋友圈，把人脉变成财富。");
                    // The logo bitmap is decoded again on every Wechat, WechatMoments or QQ share.
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                    // SHARE_WEBPAGE sends the fields as a web-page share, so the url set above is
                    // the link target.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);

                }
                //朋友圈 需要字段img，title,text,Url,shareType
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle("真诚的邀请您一起拓展全国的宗亲人脉，您也可以下载社交软件家信APP生成二维码分享到朋友圈，把人脉变成财富。");
                    paramsToShare.setUrl(Const.HOST + "/share.html");
                    paramsToShare.setText("真诚的邀请您一起拓展全国的宗亲人脉，您也可以下载社交软件家信APP生成二维码分享到朋友圈，把人脉变成财富。");
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                //QQ字段
                if ("QQ".equals(platform.getName())) {
                    // title标题，微信、QQ和QQ空间等平台使用
                    paramsToShare.setTitle("我邀请您一起来查看" + nicName + "的好友动态、还有更多分销利润等你来拿");
                    // titleUrl是标题的网络链接，仅在QQ空间和QQ好友使用
                    paramsToShare.setTitleUrl("http://sharesdk.cn ");
                    // text是分享文本，所有平台都需要这个字段
                    paramsToShare.setText("我邀请您一起来查看" + nicName + "的好友动态、还有更多分销利润等你来拿");
                    //分享本地图片
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                }

                //Facebook 字段
                if ("Facebook".equals(platform.getName())) {
                    // text是分享文本，所有平台都需要这个字段
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    //分享网络图片
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");
                }

                //QZone图文 字段
                if ("QZone".equals(platform.getName())) {
                }


                //支付宝好友
                if ("Alipay".equals(platform.getName())) {
                    paramsToShare.setTitle("标题");
                    paramsToShare.setUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // Opens the share panel on this activity; the callback above runs for whichever platform
        // the user picks.
        oks.show(this);
    }


}
