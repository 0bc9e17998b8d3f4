/*
 * Shows a swipe-refresh feed of posts with a banner header, and lets the user comment on posts,
 * reply to comments, delete comments and share. The header banner is filled from an encrypted
 * LiveService request in initHeadThings. The adapter calls back into this activity through the
 * four GroupAdapter interfaces. Those callbacks store the target ids in fields, show the input bar
 * and point the send button at either a comment or a reply handler. The presenter carries out
 * SaveComment and DeletComment, and its success callbacks reload the list with the base class's
 * page and count.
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
import com.ixvafen.xinni.presenter.NearPeoplePresenter;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
附近的人的一个Activity
 */
public class NearPeopleActivity extends SwipeRefreshActivity<NearPeoplePresenter, GroupAdapter, Group> implements GroupView<Group>, GroupAdapter.CommentClickLisenter, GroupAdapter.ReplyInput, GroupAdapter.Refresh, GroupAdapter.ShareClickLisenter {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_head)
    TextView tv_head;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    @Bind(R.id.tv_img)
    ImageView tv_img;
    /**
     * Not bound by ButterKnife: it lives in the list header and is looked up in initHeadThings.
     */
    ConvenientBanner convenientBanner;
    @Bind(R.id.input_rl)
    RelativeLayout input_rl;
    @Bind(R.id.btn_sendComment)
    Button btn_sendComment;
    /**
     * Raw list of banner image path strings; it is recreated on each initHeadThings call and
     * filled in the response callback.
     */
    private ArrayList list;
    /**
     * Target ids for a plain comment, set by onCommentClick and read by otherOnClick; both stay 0
     * until a comment click happens.
     */
    private int commentedid;
    private Dialog dialog;
    /**
     * Id of the comment to delete, set by deleteComment before the dialog is shown.
     */
    private int id;
    private int messageId;
    /**
     * Static, so the value is shared by every instance. It is false after initAllMembersView and
     * true once onResume has run.
     */
    public static boolean flag = false;
    @Bind(R.id.et_comment)
    ClearEditText et_comment;
    private View headView;
    ImageView iv_close;

    @Override
    protected void initToolBar() {
        iv_back.setImageResource(R.mipmap.chazhao);
        iv_back.setVisibility(View.GONE);
        iv_col.setVisibility(View.VISIBLE);
        tv_head.setText("附近的人");
    }

    @Override
    public void initHeadThings(View headView) {//根据传过来的headView来进行相关的初始化
        this.headView = headView;
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.convenientBanner);
        list = new ArrayList<String>();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "YOUR_SERVICE_KEY");
        map.put("uid", "YOUR_SERVICE_UID");
        map.put("function", "SelectLiveAdvertisement");
        map.put("userid", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        try {
            String args = AESOperator.getInstance().encrypt((json.length() + "&" + json));
            args = StringUtil.replaceBlank(args);
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", args)
                    .build()
                    .execute(new StringCallback() {
                        // Network errors are ignored, so the banner simply stays empty.
                        @Override
                        public void onError(Call call, Exception e) {

                        }


                        @Override
                        public void onResponse(String s) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                List<Image> listImage = new ArrayList<>();
                                Gson gson = new Gson();
                                // A TypeToken is needed because the generic list type is erased at
                                // runtime. The empty list created above is replaced by Gson's
                                // result.
                                listImage = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<Image>>() {
                                }.getType());
                                for (Image image : listImage) {
                                    list.add(image.ImagePath);
                                }
                                // The banner pages through the collected paths with
                                // LocalImageHolderViewString holders and auto-turns every 3000 ms.
                                convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderViewString>() {

                                    @Override
                                    public LocalImageHolderViewString createHolder() {
                                        return new LocalImageHolderViewString();
                                    }
                                }, list)
                                        //设置指示器位置（左、中、右）
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})

                                        .startTurning(3000);
                                // This runs after the chained call, so right alignment replaces
                                // the centered indicator set just above.
                                convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    });
        } catch (Exception e) {
            // An encryption failure means no request is sent at all.
            e.printStackTrace();
        }

    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        /**标志位是否进行刷新*/
        flag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        flag = true;
        // Reloads the feed every time the activity returns to the foreground, using the page and
        // count held by the base class.
        presenter.getList(rootView, page, count);
        flag = true;
    }

    @Override
    protected GroupAdapter provideAdapter() {
        // The activity itself serves as the adapter's comment-click, reply-input, refresh and
        // share listener.
        return new GroupAdapter(getContext(), R.layout.ui_head_group, this, this, this, this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_group;
    }

    @Override
    public NearPeoplePresenter createPresenter() {
        return new NearPeoplePresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @OnClick({R.id.iv_back, R.id.iv_col, R.id.tv_img})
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
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (null != data) {
                if (requestCode == 1 && resultCode == 2) {
                    presenter.getList(rootView, page, count);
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

    @OnClick({R.id.btn_sendComment})
    public void otherOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendComment:
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", new UserUtil(this).getUserId());
                map.put("flag", 0);
                map.put("commentedid", commentedid);
                map.put("messageid", messageId);
                map.put("content", et_comment.getText().toString());
                map.put("description", "备注");

                // HttpUtils packs the function name and map into the args string that the
                // presenter sends.
                String args = HttpUtils.getJSONParam("SaveComment", map);
                presenter.SaveComment(args);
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
        presenter.getList(rootView, page, count);
        toast("评论朋友圈成功");
    }

    @Override
    public void errorSaveComment(String error) {

    }

    @Override
    public void successDeletComment() {
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String error) {

    }

    @Override
    public void onCommentClick(int commentedid, int messageId, int position) {
        this.commentedid = commentedid;
        this.messageId = messageId;
        input_rl.setVisibility(View.VISIBLE);
        et_comment.setHint("评论");
        btn_sendComment.setOnClickListener(this::otherOnClick);
        et_comment.requestFocus();
        showSoftInput(et_comment);
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        input_rl.setVisibility(View.GONE);
    }

    @Override
    public void showReplyInput(final int messageId, final String nicName, final int commenterId, int position) {
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        et_comment.setHint("回复 " + nicName + ":");
        showSoftInput(et_comment);
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_comment.getText().toString().trim().equals("")) {
                    toast("回复内容不能为空");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(NearPeopleActivity.this).getUserId());
                    map.put("flag", 1);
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
        id = commenterId;
        showDialogDelete();

    }

    @Override
    public void refresh() {
        presenter.getList(rootView, page, count);
    }

    /**
     * The dialog is built once and reused. Its confirm listener reads id at click time, so a
     * reused dialog deletes the most recently chosen comment.
     */
    public void showDialogDelete() {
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
                            map.put("userid", new UserUtil(NearPeopleActivity.this).getUserId());
                            map.put("id", id);
                            String args = HttpUtils.getJSONParam("DeletComment", map);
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
        int userId = new UserUtil(this).getUserId();
        showShare(userId + "", dynamicPeopleNicName);
    }

    /**
     * 分享功能
     */
    private void showShare(String userId, String dynamicPeopleNicName) {
        // Both the title link and the text point to the Extend page with the user id as the query
        // value. SSO is disabled during authorization.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
        oks.setTitleUrl(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userId);
        oks.setText(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userId);
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");
        oks.show(this);
    }
}
