/*
 * Shows the friends-circle feed: a list of posts loaded by GroupPresenter under a header whose
 * banner is filled from an encrypted advert request. It also provides an input bar for comments
 * and replies, a delete dialog and a share sheet. The adapter calls back into the fragment for
 * comment, reply, delete, refresh and share actions. Comment and delete store their ids in fields
 * (commentedid and messageId, or id) that the send button or the dialog reads later, so the click
 * that sets them must come first. Each resume, refresh, successful save and successful delete
 * reloads the list with the current page and count.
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
import com.ixvafen.xinni.activity.AboutMeActivity;
import com.ixvafen.xinni.activity.ReleaseGroupActivity;
import com.ixvafen.xinni.adapter.GroupAdapter;
import com.ixvafen.xinni.base.SwipeRefreshFragment;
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

public class GroupFragment extends SwipeRefreshFragment<GroupPresenter, GroupAdapter, Group> implements
        GroupView<Group>, GroupAdapter.CommentClickLisenter, GroupAdapter.ReplyInput, GroupAdapter.Refresh, GroupAdapter.ShareClickLisenter

{

    /**
     * Taken from the header view in initHeadThings rather than bound by ButterKnife, so it stays
     * null until that method runs.
     */
    ConvenientBanner convenientBanner;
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

    ImageView iv_close;
    private View headView;
    /**
     * Raw list of banner image path strings. initHeadThings recreates it, the advert response
     * appends to it, and the list is then handed to the banner as its pages.
     */
    private ArrayList list;
    /**
     * Static, so every instance shares it: it is set false when the views are initialised and true
     * on each resume.
     */
    public static boolean flag = false;
    /**
     * Created on the first delete request and reused afterwards; see showDialogDelete.
     */
    private Dialog dialog;
    /**
     * Id of the comment chosen for deletion. deleteComment writes it and the dialog's confirm
     * button reads it.
     */
    private int id;
    /**
     * Targets for a plain comment. onCommentClick writes them and otherOnClick sends them; they
     * are 0 until the first comment click and keep their last values afterwards.
     */
    private int commentedid;
    private int messageId;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_group;
    }

    //创建Persenter对象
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
        // The fragment fills all four listener slots because it implements each of the adapter's
        // callback interfaces.
        return new GroupAdapter(getContext(), R.layout.ui_head_group, this, this, this, this);
    }

    @Override
    protected void initToolBar() {
        iv_back.setImageResource(R.mipmap.chazhao);
        iv_back.setVisibility(View.GONE);//隐藏返回按钮
        iv_col.setVisibility(View.VISIBLE);//显示右侧按钮
        tv_head.setText("朋友圈");
    }

    @Override
    public void initHeadThings(View view) {
        this.headView = view;
        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);

        list = new ArrayList();

        //查询广告图片
        String key = "YOUR_API_KEY";
        String uid = "YOUR_API_UID";
        String function = "SelectLiveAdvertisement";
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("key", key);
        parmas.put("uid", uid);
        parmas.put("function", function);
        parmas.put("userid", new UserUtil(getContext()).getUserId());
        // The parameter map is serialised to JSON and prefixed with its length and an ampersand
        // before AES encryption. For example, a 58-character JSON string is encrypted as "58&"
        // followed by that JSON.
        String args = StringUtil.toJson(parmas);
        try {
            String s = AESOperator.getInstance().encrypt((args.length() + "&") + args);

            // The cipher text goes through StringUtil.replaceBlank and is then posted as the
            // single form field args.
            s = StringUtil.replaceBlank(s);
            OkHttpUtils.post().url(Const.HOST + "/WebService/LiveService.asmx/Entry")
                    .addParams("args", s)
                    .build()
                    .execute(new StringCallback() {
                        // Request failures are ignored, so the banner is left with no pages.
                        @Override
                        public void onError(Call call, Exception e) {

                        }

                        @Override
                        public void onResponse(String s) {
                            //请求广告数据成功后将数据解析成集合.
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Expects an object with a data array of advert records. A missing
                                // or malformed field throws JSONException, which is caught below,
                                // and the banner stays empty.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                ArrayList<Image> list1 = new ArrayList<>();

                                Gson gson = new Gson();
                                list1 = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<Image>>() {
                                }.getType());

                                // Only each record's ImagePath is kept, in response order, which
                                // becomes the page order. The banner then shows these paths
                                // through LocalImageHolderViewString holders and turns pages every
                                // 3000 ms.
                                for (Image adv :
                                        list1) {
                                    list.add(adv.ImagePath);
                                }

                                //广告轮播
                                convenientBanner.setPages(
                                        new CBViewHolderCreator<LocalImageHolderViewString>() {
                                            @Override
                                            public LocalImageHolderViewString createHolder() {
                                                return new LocalImageHolderViewString();
                                            }
                                        }, list)
                                        //设置两个点图片作为翻页指示器
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                        //自动翻动
                                        .startTurning(3000)
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Encryption and request-building failures are only printed, leaving the header
            // without adverts.
            e.printStackTrace();
        }

    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Resets the shared flag whenever the view is rebuilt; onResume raises it again.
        flag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        flag = true;
        //请求朋友圈动态列表
        presenter.getList(rootView, page, count);
        flag = true;
    }

    @OnClick({R.id.iv_back, R.id.iv_col, R.id.tv_img})
    protected void door(View view) {
        // iv_back has no case here, so its clicks do nothing; initToolBar also hides it.
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(AboutMeActivity.class);//跳转AboutMeActivity
                break;
            case R.id.tv_img:
                startActivityForResult(ReleaseGroupActivity.class, 1);//点击跳转发布动态  设置requestCode为1
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {

            if (data != null)
                if (requestCode == 1 && resultCode == 2) {//发布动态后刷新列表
                    presenter.getList(rootView, page, count);
                }
        }
    }

    @Override
    public void onHeadViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                toast("55555555555555");
                // Hides the rl_top block inside the header saved by initHeadThings, so headView
                // must already be set.
                headView.findViewById(R.id.rl_top).setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.btn_sendComment})
    public void otherOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sendComment://发送评论
                // Sends a plain comment (flag 0) to the post and target recorded by the last
                // onCommentClick, using the text exactly as typed.
                HashMap hashMap = new HashMap();
                hashMap.put("userid", new UserUtil(getActivity()).getUserId());
                hashMap.put("flag", 0);//0表示发的是评论消息
                hashMap.put("commentedid", commentedid);
                hashMap.put("messageid", messageId);
                hashMap.put("content", et_comment.getText().toString());
                hashMap.put("description", "备注");
                // HttpUtils.getJSONParam builds the request body from the function name
                // SaveComment and this map.
                String json = HttpUtils.getJSONParam("SaveComment", hashMap);
                presenter.SaveComment(json);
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
        // Reloads the feed so the new comment appears, then shows a confirmation toast.
        presenter.getList(rootView, page, count);
        toast("评论朋友圈成功");
    }

    @Override
    public void errorSaveComment(String msg) {

    }

    @Override
    public void successDeletComment() {
        // Reloads the feed so the deleted comment disappears from the list.
        presenter.getList(rootView, page, count);
    }

    @Override
    public void errorDeletComment(String msg) {

    }

    @Override
    public void onCommentClick(int commentedid, int messageid, int pos) {
        // Stores the ids for otherOnClick, then re-installs otherOnClick on the send button,
        // replacing any reply listener that showReplyInput set.
        this.commentedid = commentedid;
        this.messageId = messageid;
        input_rl.setVisibility(View.VISIBLE);
        et_comment.setHint("评论");
        btn_sendComment.setOnClickListener(this::otherOnClick);
        et_comment.requestFocus();
        showSoftInput(et_comment);
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Any scroll hides the input bar; the typed text stays in et_comment but is out of view.
        input_rl.setVisibility(View.GONE);
    }

    //回复评论
    @Override
    public void showReplyInput(final int messageId1, String nicName, final int commenterId, int id) {
        // This path leaves commentedid and messageId unchanged; its ids live only inside the
        // listener below.
        input_rl.setVisibility(View.VISIBLE);
        et_comment.requestFocus();
        // 设置提示性的"回复哪个昵称的人"
        et_comment.setHint("回复 " + nicName + ":");
        showSoftInput(et_comment);
        // Replaces the send button's listener with one that captures this reply's message and
        // commenter ids. It stays in place until onCommentClick installs otherOnClick again.
        btn_sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is rejected with a toast before anything is sent.
                // Otherwise a flag 1 reply is saved, with commenterId sent as commentedid.
                if (et_comment.getText().toString().trim().equals("")) {
                    toast("回复内容不能为空");
                } else {
                    HashMap hashMap = new HashMap();
                    hashMap.put("userid", new UserUtil(getActivity()).getUserId());
                    hashMap.put("flag", 1);
                    hashMap.put("commentedid", commenterId);//表示的是回复的id
                    hashMap.put("messageid", messageId1);
                    hashMap.put("content", et_comment.getText().toString());
                    hashMap.put("description", "备注");
                    String json1 = HttpUtils.getJSONParam("SaveComment", hashMap);
                    presenter.SaveComment(json1);
                }
            }
        });
    }

    //删除评论
    @Override
    public void deleteComment(int commenterId) {
        // Stored in a field rather than passed along, because the reused dialog's listener reads
        // the field at click time and so acts on the id chosen most recently.
        this.id = commenterId;
        showDialogDelete();
    }

    @Override
    public void refresh() {
        presenter.getList(rootView, page, count);
    }

    //弹出删除消息的弹窗
    public void showDialogDelete() {
        // The dialog is built once, so its title, content view and confirm listener all come from
        // the first call; later calls only show it again.
        if (dialog == null) {
            dialog = new Dialog(getActivity())
                    .title("删除提示")
                    .backgroundColor(Color.parseColor("#ffffff"))
                    .contentView(R.layout.dialog_delete_msg_2)
                    .positiveAction("确定")
                    .positiveActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("userid", new UserUtil(getActivity()).getUserId());
                            // Read at click time, so this is the id from the most recent
                            // deleteComment.
                            hashMap.put("id", id);
                            String json2 = HttpUtils.getJSONParam("DeletComment", hashMap);
                            presenter.DeletComment(json2);
                            // The dialog closes as soon as the request is handed to the presenter,
                            // without waiting for the result.
                            dialog.dismiss();
                        }
                    })
                    .cancelable(true);
        }
        dialog.show();
    }

    @Override
    public void onShareClick(String dynamicPeopleNicName) {
        // Concatenating with an empty string turns the user id into the String that showShare
        // expects.
        showShare(new UserUtil(getActivity()).getUserId() + "", dynamicPeopleNicName);
    }

    private void showShare(String userId, String dynamicPeopleNicName) {
        // Builds a one-key share sheet whose title names the post's author and whose title link
        // and text carry the current user's id as a query value.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("我邀请您一起来查看" + dynamicPeopleNicName + "的好友动态、还有更多分销利润等你来拿");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(Const.HOST + "/asdfg/czvgbbg/erwtyt/ddhtykkjkl/Extend.aspx?dXNlcmlk=" + userId);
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
