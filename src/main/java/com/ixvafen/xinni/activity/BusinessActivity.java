/*
 * Runs the business-circle screen: a refreshable list of posts with an ad banner header, a
 * horizontal strip of profession types used as a filter, and an input bar for comments and
 * replies. It overrides hooks of SwipeRefreshActivity to supply the layout, presenter, adapter and
 * header, then sends requests through BusinessPresenter, whose success and error callbacks come
 * back here and mostly reload the current page with presenter.getList. The adapter and the type
 * strip call back into this activity for comments, replies, deletes, shares and filtering. Fields
 * commentedid, messageId and id carry the chosen target from one of those callbacks to the later
 * send button or delete dialog. A local broadcast can also reveal the input bar.
 */
package com.ixvafen.xinni.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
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
import com.ixvafen.xinni.adapter.BusinessAdapter;
import com.ixvafen.xinni.adapter.BusinessTypeAdapter;
import com.ixvafen.xinni.base.SwipeRefreshActivity;
import com.ixvafen.xinni.beans.Business;
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.beans.Profession;
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.presenter.BusinessPresenter;
import com.ixvafen.xinni.utils.AESOperator;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.BusinessView;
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

/**
 * Implements every adapter callback interface so the same activity instance can be passed as each
 * listener in provideAdapter and to the type adapter.
 */
public class BusinessActivity extends SwipeRefreshActivity<BusinessPresenter, BusinessAdapter, Business>
        implements BusinessView<Business>, BusinessAdapter.CommentClickLisenter, BusinessAdapter.ReplyInput, BusinessAdapter.Refresh, BusinessAdapter.ShareClickLisenter, BusinessTypeAdapter.ChooseTypeLisenter {

    /**
     * Filled by the generated ViewBinder, which is why these fields are not private.
     */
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
    @Bind(R.id.recycler_showuser)
    RecyclerView recycler_showuser;


    private View headView;
    /**
     * Set by onCommentClick and read by otherOnClick; both stay 0 until a comment target is
     * chosen.
     */
    private int commentedid, messageId;
    /**
     * Static, so the value is shared by every instance: false while members are set up, true once
     * the activity resumes.
     */
    public static boolean flag = false;
    /**
     * Comment id awaiting deletion, set by deleteComment and read by the dialog's confirm listener
     * at click time.
     */
    private int id;
    private Dialog dialog;
    /**
     * Created in createLocalBroadcastManager and unregistered in onDestroy.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    BusinessTypeAdapter bindUserAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business;
    }

    @Override
    public BusinessPresenter createPresenter() {
        return new BusinessPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BusinessAdapter provideAdapter() {
        // Registering here means the receiver exists as soon as the base class asks for the
        // adapter.
        createLocalBroadcastManager();
        // The activity itself fills all four listener arguments, so comment, reply, refresh and
        // share events from list items arrive in the methods below.
        return new BusinessAdapter(getContext(), R.layout.ui_head_group, this, this, this, this);
    }

    @Override
    protected void initToolBar() {
        // The back icon is set and then hidden, and iv_col is hidden too, so among door's targets
        // only tv_img stays tappable.
        iv_back.setImageResource(R.mipmap.chazhao);
        iv_back.setVisibility(View.GONE);
        iv_col.setVisibility(View.GONE);
        tv_head.setText("商圈");
    }

    /**
     * Filled in initHeadThings from the header view.
     */
    ConvenientBanner convenientBanner;
    ImageView iv_close;

    @Override
    public void initHeadThings(View mHeaderView) {
        // Kept so onHeadViewClick can hide a part of the header later.
        headView = mHeaderView;
        convenientBanner = (ConvenientBanner) mHeaderView.findViewById(R.id.convenientBanner);
        // A new list each time the header is set up, so banner pages start empty and only hold
        // paths from the latest response.
        list = new ArrayList();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("uid", "YOUR_API_UID");
        map.put("function", "SelectLiveAdvertisement");
        map.put("userid", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        try {
            // The request body is the JSON prefixed with its character length and an ampersand
            // before encryption: a 40-character JSON becomes "40&{...}".
            String data = AESOperator.getInstance().encrypt(json.length() + "&" + json);
            data = StringUtil.replaceBlank(data);

            // The encrypted text goes out as the single form parameter args.
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", data)
                    .build()
                    .execute(new StringCallback() {
                        // Request failures are ignored, so the banner simply stays without pages.
                        @Override
                        public void onError(Call call, Exception e) {
                        }

                        @Override
                        public void onResponse(String s) {
                            // The response must be a JSON object holding a data array; a missing
                            // key or bad JSON throws JSONException, caught below, and the banner
                            // is left unset.
                            try {
                                JSONObject object = new JSONObject(s);
                                JSONArray data1 = object.getJSONArray("data");
                                ArrayList<Image> listImage = new ArrayList<Image>();
                                Gson gson = new Gson();
                                // Gson maps each array element to an Image; only its ImagePath is
                                // kept for the banner.
                                listImage = gson.fromJson(data1.toString(), new TypeToken<ArrayList<Image>>() {
                                }.getType());

                                for (Image image : listImage) {
                                    list.add(image.ImagePath);
                                }
                                // Each path becomes one page rendered by
                                // LocalImageHolderViewString; startTurning(3000) switches pages
                                // automatically every 3000 ms.
                                convenientBanner.setPages(
                                        new CBViewHolderCreator<LocalImageHolderViewString>() {
                                            @Override
                                            public LocalImageHolderViewString createHolder() {
                                                return new LocalImageHolderViewString();
                                            }
                                        }, list)
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        .startTurning(3000)
                                        //设置自动切换（同时设置了切换时间间隔）
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures from encryption or request setup, in which case no request is sent.
            e.printStackTrace();
        }

    }



    //轮播图
    private ArrayList list;

    @Override
    protected void initAllMembersView() {
        // The base setup runs first, and only then is the presenter used.
        super.initAllMembersView();
        flag = false;
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", new UserUtil(this).getUserId());
        // The profession list arrives asynchronously in successSelectAllProfession, which fills
        // bindUserAdapter created below.
        String args = HttpUtils.getJSONParam("SelectAllProfession", map);
        presenter.SelectAllProfession(args);
        // Horizontal layout turns the type list into a scrolling strip.
        recycler_showuser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bindUserAdapter = new BusinessTypeAdapter(this, this);
        recycler_showuser.setAdapter(bindUserAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        flag = true;
        // Reloads the current page every time the activity comes back to the foreground, so posts
        // made in a started activity such as ReleaseBusinessActivity show up on return.
        presenter.getList(rootView, page, count);
        flag = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is only created in createLocalBroadcastManager, so the null check covers
        // the case where no adapter was ever provided.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }


    @OnClick({R.id.tv_img, R.id.iv_col, R.id.iv_back})
    protected void door(View view) {
        // iv_col opens AboutMeActivity and tv_img opens ReleaseBusinessActivity; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(AboutMeActivity.class);
                break;
            case R.id.tv_img:
                startActivity(ReleaseBusinessActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1 && resultCode == 2) {
                    presenter.getList(rootView, page, count);
                }
            }
        }
    }

    @Override
    public void onHeadViewClick(View v) {
        // Only iv_close is handled: it hides the rl_top block inside the stored header view.
        switch (v.getId()) {
            case R.id.iv_close:
                toast("55555555555555");
                headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;

        }

    }

    @OnClick({R.id.btn_sendComment})
    public void otherOnClick(View view) {
        // Sends a top-level comment (flag 0) to the target saved by onCommentClick: after
        // onCommentClick(7, 42, p) the request carries commentedid 7 and messageid 42.
        switch (view.getId()) {
            case R.id.btn_sendComment:
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("userid", new UserUtil(this).getUserId());
                map.put("flag", 0);
                map.put("commentedid", commentedid);
                map.put("messageid", messageId);
                map.put("content", et_comment.getText().toString()); //回复内容
                map.put("description", "备注");
                String args = HttpUtils.getJSONParam("SaveComment", map);
                // The outcome returns through successSaveComment, which reloads the list.
                presenter.SaveComment(args);
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {


    }

    @Override
    public void successSelectAllDongtai() {
        // Only logs; the list itself is filled by the base class and presenter.
        Log.e("successSelectAllDongtai", "获取商圈列表成功");
    }

    @Override
    public void errorSelectAllDongtai(String error) {
        Log.e("errorSelectAllDongtai", "获取商圈列表失败");
    }

    @Override
    public void successSaveComment() {
        // Reloads the current page so the new comment appears.
        presenter.getList(rootView, page, count);
        toast("评论商圈成功");
    }

    @Override
    public void errorSaveComment(String error) {

    }

    @Override
    public void successDeletComment() {
        // Reloads so the deleted comment disappears from the list.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String error) {

    }

    @Override
    public void successSelectAllProfession(ArrayList<Profession> list) {
        // Replaces the strip's data wholesale; an empty list empties the strip.
        bindUserAdapter.mData.clear();
        bindUserAdapter.mData.addAll(list);
        bindUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorSelectAllProfession(String error) {

    }

    @Override
    public void onCommentClick(int commentedid, int messageId, int position) {
        // Saved for otherOnClick, which reads them when the send button is tapped.
        this.commentedid = commentedid;
        this.messageId = messageId;
        et_comment.setHint("评论");
        // Re-attaches otherOnClick, replacing any reply listener that showReplyInput put on the
        // button.
        btn_sendComment.setOnClickListener(this::otherOnClick);

        et_comment.requestFocus();
        showSoftInput(et_comment);
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Any scroll hides the input bar; it comes back only through showReplyInput or the
        // OPENCOMMENT broadcast.
        input_rl.setVisibility(View.GONE);
    }

    //显示回复输入框
    @Override
    public void showReplyInput(final int messageId, String nicName, final int commenterId, int position) {
        // The reply target is captured by the listener below rather than stored in fields, so
        // commentedid and messageId keep their earlier values.
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复 " + nicName + ":");
        showSoftInput(et_comment);
        // Overrides the ButterKnife-bound listener on the same button. Taps send a reply (flag 1)
        // to the most recently chosen commenter until onCommentClick restores the comment path.
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {     //回复评论
                // Trimming makes whitespace-only input count as empty, though the untrimmed text
                // is what gets sent.
                if (et_comment.getText().toString().trim().equals("")) {
                    toast("回复内容不能为空");
                } else {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("userid", new UserUtil(BusinessActivity.this).getUserId());
                    map.put("flag", 1);
                    map.put("commentedid", commenterId);
                    map.put("messageid", messageId);
                    map.put("content", et_comment.getText().toString()); //回复内容
                    map.put("description", "备注");
                    String args = HttpUtils.getJSONParam("SaveComment", map);
                    presenter.SaveComment(args);
                }
            }
        });
    }

    @Override
    public void deleteComment(int id) {  //删除评论
        // Stored before the dialog opens because the confirm listener reads this field when
        // clicked.
        this.id = id;
        showDialogDelete();

    }

    @Override
    public void refresh() {
        presenter.getList(rootView, page, count);


    }


    public void showDialogDelete() {
        // Built once and reused; since the listener reads id at click time, a reused dialog
        // deletes the latest chosen comment.
        if (dialog == null) {
            dialog = new Dialog(this)
                    .title("删除提示")
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(R.layout.dialog_delete_msg_2)
                    .positiveAction("确定")
                    .positiveActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", new UserUtil(BusinessActivity.this).getUserId());
                            map.put("id", id);
                            String args = HttpUtils.getJSONParam("DeletComment", map);
                            // Deletion result returns through successDeletComment, which reloads
                            // the list.
                            presenter.DeletComment(args);
                            dialog.dismiss();
                        }
                    })
                    .cancelable(true);
        }
        dialog.show();
    }

    @Override
    public void onShareClick(String dynamicPeopleNicName) {
        // Passes the current user id as text together with the poster's nickname.
        showShare("" + (new UserUtil(this).getUserId()), dynamicPeopleNicName);

    }

    private void showShare(String userId, final String dynamicPeopleNicName) {
        // OnekeyShare shows the platform chooser; the callback below then fills the share
        // parameters for whichever platform the user picks.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Each branch compares the chosen platform's name, so at most one branch runs;
                // platforms not named here get no parameters set by this callback.
                if ("SinaWeibo".equals(platform.getName())) {  // 微博
                    paramsToShare.setText("我是文本,分享链接通过拼接文本方式分享链接http://sharesdk.cn ");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");

                }
                if ("Wechat".equals(platform.getName())) {  // 微信好友
                    paramsToShare.setTitle("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
                    paramsToShare.setUrl(Const.HOST + "/share.html");
                    paramsToShare.setText("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
                    // The app logo is decoded from resources each time a branch needs image data.
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {  // 朋友圈
                    paramsToShare.setTitle("标题");
                    paramsToShare.setUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) { // QQ好友
                    paramsToShare.setTitle("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
                    paramsToShare.setTitleUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
                    Bitmap imageData = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
                    paramsToShare.setImageData(imageData);
                }
                if ("Facebook".equals(platform.getName())) {  // Facebook
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");
                }
                // This platform keeps whatever defaults the share kit supplies.
                if ("QZone".equals(platform.getName())) {
                    //这里什么也不需要做
                }
                if ("Alipay".equals(platform.getName())) { // 支付宝
                    paramsToShare.setTitle("标题");
                    paramsToShare.setUrl("http://sharesdk.cn ");
                    paramsToShare.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
                    paramsToShare.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png ");
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

            }
        });
// 启动分享GUI
        oks.show(this);
    }

    @Override
    public void chooseType(int id, String nicNamen) {
        // The chosen type is applied in the presenter before reloading, and page goes back to 1 so
        // the filtered list starts from its first page.
        presenter.setType(id);
        page = 1;
        presenter.getList(rootView, page, count);
    }


    private ArrayList<Team> friends = new ArrayList<>();

    /**
     * Registers a receiver for the OPENCOMMENT action on the local broadcast manager, so only
     * broadcasts sent inside this app process reach it.
     */
    public void createLocalBroadcastManager() {
        // 1.使用getInstance方法获取到LocalBroadcastManager的实例
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // 2.创建IntentFilter对象，用于筛选出接受到的广播
        IntentFilter intentFilter = new IntentFilter();
        // 3.通过addAction为IntentFilter添加行为，被指定的行为的广播才能被接收到
        intentFilter.addAction("android.intent.action.OPENCOMMENT");
        // 4.创建一个广播接收的匿名内部类
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getIntExtra("position", 0);
                // Switching on the action is safe from null here because the filter admits only
                // the OPENCOMMENT action.
                switch (intent.getAction()) {
                    case "android.intent.action.OPENCOMMENT":
                        input_rl.setVisibility(View.VISIBLE);
                        break;
                }
            }
        };
        // 5.使用registerReceiver方法将接收器注册到本地接口中
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }


}
