/*
 * Shows one feed message in full, fetched by the id in the launching intent, and offers like,
 * unlike and a gift dialog from a popup. initAllMembersView asks the presenter for the message,
 * and successSelectOneMessage receives it, fills the bound views, lays pictures out in rows of
 * count via addImg and builds the popup. A like or unlike posts straight to the message service
 * and, on code 200, flips group.islike and requests the message again. successSelectOneMessage
 * then runs again and rebuilds rows and popup from fresh data; group, pictureList and imageList
 * are the state these steps share.
 */
package com.ixvafen.xinni.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.beans.Group;
import com.ixvafen.xinni.beans.GroupPicture;
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.presenter.OwnMessagePresenter;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.view.OwnMessageView;
import com.ixvafen.xinni.widget.CustomDialog;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OneMessageActivity extends ToolBarActivity<OwnMessagePresenter> implements OwnMessageView {
    @Nullable
    @Bind(R.id.iv_avatar)
    ImageView iv_avatar;

    @Nullable
    @Bind(R.id.tv_name)
    TextView tv_name;

    @Nullable
    @Bind(R.id.tv_job)
    TextView tv_job;

    @Nullable
    @Bind(R.id.tv_content)
    TextView tv_content;

    @Nullable
    @Bind(R.id.tv_all)
    TextView tv_all;

    @Nullable
    @Bind(R.id.gi_userdate)
    TextView gi_userdate;

    @Nullable
    @Bind(R.id.gi_usercomimg)
    ImageView gi_usercomimg;

    @Nullable
    @Bind(R.id.tvLink)
    TextView tvLink;

    @Nullable
    @Bind(R.id.tvTag)
    TextView tvTag;

    @Nullable
    @Bind(R.id.tvPlace)
    TextView tvPlace;

    @Nullable
    @Bind(R.id.gi_pics)
    LinearLayout gi_pics;
    @Nullable
    @Bind(R.id.gi_likepeople)
    TextView gi_likepeople;
    @Nullable
    @Bind(R.id.lay_like)
    LinearLayout lay_like;
    @Nullable
    @Bind(R.id.rlPlace)
    RelativeLayout rlPlace;

    @Nullable
    @Bind(R.id.gi_img)
    ImageView gi_img;

    /**
     * addImg inflates rows and cells with this, so it has to be assigned before
     * successSelectOneMessage lays out pictures.
     */
    private LayoutInflater mInflater;

    /**
     * Replaced by the fetched group's PictureList on each successful load; addImg reads the
     * big-image addresses from it.
     */
    private ArrayList<GroupPicture> pictureList=new ArrayList<>();
    /**
     * Scratch list that addImg clears and refills from pictureList on every call before slicing
     * out one row.
     */
    private ArrayList<Image> imageList=new ArrayList<>();
    /**
     * Pictures per row; both the row count in successSelectOneMessage and the slice bounds in
     * addImg are derived from it.
     */
    private int count = 3;

    /**
     * Latest message from the presenter; the like handler reads its Id, UserId and islike and
     * updates islike.
     */
    private Group group;
    /**
     * Taken from the launching intent and reused for every re-fetch and for the like-list screen.
     */
    private int messageId;

    @Override
    protected void initToolBar() {
        super.initToolBar();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Expects a Bundle extra named data holding an int MessageId; without that bundle
        // getBundleExtra returns null and this line throws.
        messageId = getIntent().getBundleExtra("data").getInt("MessageId");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", new UserUtil(this).getUserId());
        map.put("MessageId", messageId);
        // The request names the SelectOneMessage operation and carries the current user id and
        // message id; the reply comes back through successSelectOneMessage or
        // errorSelectOneMessage.
        String args = HttpUtils.getJSONParam("SelectOneMessage", map);
        presenter.SelectOneMessage(args);
        // Tapping the like summary opens MessageAboutActivity with the same MessageId, packed
        // through Bun.
        lay_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MessageAboutActivity.class, new Bun().putInt("MessageId", messageId).ok());
            }
        });

        mInflater = LayoutInflater.from(this);


    }

    @Override
    protected String provideTitle() {
        return "动态详情";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_one_message;
    }

    @Override
    public OwnMessagePresenter createPresenter() {
        return new OwnMessagePresenter();
    }

    @Override
    public void successSelectOneMessage(Group groupBean) {
        group = groupBean;
        tv_name.setText(group.NicName);
        tv_content.setText(group.Content);
        tvLink.setText(group.Link);
        tvTag.setText(group.Tag);


        // Empty content hides both the text and tv_all; these checks call equals on Content, Tag,
        // Link and AreaName, so the bean must hold non-null strings.
        if (group.Content.equals("")){
            tv_content.setVisibility(View.GONE);
            tv_all.setVisibility(View.GONE);
        }
        if (group.Tag.equals("")){
            tvTag.setVisibility(View.GONE);
        }
       // A link equal to the literal prompt text is handled the same as no link.
       if (group.Link.equals("")||group.Link.equals("添加链接")){
           tvLink.setVisibility(View.GONE);
       }
        // rlPlace is set explicitly in both branches because this method can run repeatedly on the
        // same views.
        if (!group.AreaName.equals("")){
            rlPlace.setVisibility(View.VISIBLE);
            tvPlace.setText(group.AreaName);
        }else {
            rlPlace.setVisibility(View.GONE);
        }
        // The like count fills the R.string.g_likepeople pattern; with three entries in Likelist,
        // String.format substitutes 3.
        if (group.Likelist.size()>0){
            lay_like.setVisibility(View.VISIBLE);
            String g_like_people = getResources().getString(R.string.g_likepeople);
            String likePeople_num = String.format(g_like_people,group.Likelist.size());
            gi_likepeople.setText(likePeople_num);
        }else {
            lay_like.setVisibility(View.GONE);
        }
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ico_avatar);
        // The avatar shows the ico_avatar placeholder until PhotoPath loads, then is cropped to
        // fill the view.
        Glide.with(getContext()).load(group.PhotoPath).apply(myOptions).into((iv_avatar));
        pictureList=group.PictureList;

        // Removes rows left by an earlier call before rebuilding them.
        gi_pics.removeAllViews();
        //每行显示3张图
        int pageCount = pictureList.size() / count + 1;
        // pageCount is the integer quotient plus one: 7 pictures give 7/3+1 = 3 rows covering
        // indexes 0-2, 3-5 and 6; with no pictures one row is still added, holding no images.
        for (int i = 0;i < pageCount;i++) {
            addImg(group,i);
        }

        //制作popwindows弹出窗
        LayoutInflater telinflater = LayoutInflater.from(this);
        // The popup view is inflated anew on every call, so each reload replaces the popup and all
        // handlers attached below.
        final View v = telinflater.inflate(R.layout.pop_group, null);
        LinearLayout ll_pop_rewards = ((LinearLayout) v.findViewById(R.id.ll_pop_rewards));//赏
        LinearLayout ll_pop_like = ((LinearLayout) v.findViewById(R.id.ll_pop_like));//赞
        LinearLayout layout = ((LinearLayout) v.findViewById(R.id.ll_pop_comment));//评论
        LinearLayout layout1 = ((LinearLayout) v.findViewById(R.id.ll_pop_share));//分享
        final TextView like = (TextView) v.findViewById(R.id.tv_pop_like);
        // The label starts from islike: 1 shows the unlike text, any other value the like text.
        like.setText(group.islike==1?"取消赞":"赞");

        ll_pop_like.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             // islike picks the request: 1 sends CancelLike, 0
                                             // sends ToLike, and any other value sends nothing.
                                             if (group.islike==1){
                                                 HashMap<String, Object> map = new HashMap<>();
                                                 map.put("userid", new UserUtil(OneMessageActivity.this).getUserId());
                                                 map.put("MessageId", group.Id);
                                                 String args = HttpUtils.getJSONParam("CancelLike", map);
                                                 // Posts the JSON args as form parameter args to the
                                                 // message service Entry endpoint on Const.HOST.
                                                 OkHttpUtils.post()
                                                         .url(Const.HOST + "/WebService/MessageService.asmx/Entry")
                                                         .addParams("args",args).build().execute(new StringCallback() {
                                                     // A transport error is ignored, leaving the label
                                                     // and group.islike unchanged.
                                                     @Override
                                                     public void onError(Call call, Exception e) {
                                                     }

                                                     @Override
                                                     public void onResponse(String response) {
                                                         try {
                                                             JSONObject jsonObject = new JSONObject(response);
                                                             // Only code 200 updates the label, clears islike and
                                                             // re-fetches; any other code changes nothing, and a
                                                             // reply that is not JSON or lacks code ends in the
                                                             // catch.
                                                             if (jsonObject.getInt("code") == 200) {
                                                                 like.setText("赞");
                                                                 group.islike=0;
                                                                 // The re-fetch uses messageId from the intent, while
                                                                 // the cancel request used group.Id.
                                                                 HashMap<String, Object> map = new HashMap<>();
                                                                 map.put("userid", new UserUtil(OneMessageActivity.this).getUserId());
                                                                 map.put("MessageId", messageId);
                                                                 String da = HttpUtils.getJSONParam("SelectOneMessage", map);
                                                                 presenter.SelectOneMessage(da);
                                                             }
                                                         } catch (JSONException e) {
                                                             e.printStackTrace();
                                                         }

                                                     }
                                                 });
                                             }else if (group.islike==0){
                                                 HashMap<String, Object> map = new HashMap<>();
                                                 map.put("userid", new UserUtil(OneMessageActivity.this).getUserId());
                                                 // ToLike also sends the current user's NicName and
                                                 // the message owner's UserId, read again from
                                                 // UserUtil on each tap.
                                                 map.put("nicekname", new UserUtil(OneMessageActivity.this).getUser().NicName);
                                                 map.put("MessageId", group.Id);
                                                 map.put("messageuid", group.UserId);
                                                 String args = HttpUtils.getJSONParam("ToLike", map);
                                                 OkHttpUtils.post()
                                                         .url(Const.HOST + "/WebService/MessageService.asmx/Entry")
                                                         .addParams("args",args).build().execute(new StringCallback() {
                                                     @Override
                                                     public void onError(Call call, Exception e) {
                                                     }

                                                     @Override
                                                     public void onResponse(String response) {
                                                         try {
                                                             JSONObject jsonObject = new JSONObject(response);
                                                             // Mirrors the cancel branch: code 200 switches the
                                                             // label to the unlike text, sets islike to 1 and
                                                             // re-fetches.
                                                             if (jsonObject.getInt("code") == 200) {
                                                                 like.setText("取消赞");
                                                                 group.islike=1;
                                                                 HashMap<String, Object> map = new HashMap<>();
                                                                 map.put("userid", new UserUtil(OneMessageActivity.this).getUserId());
                                                                 map.put("MessageId", messageId);
                                                                 String da = HttpUtils.getJSONParam("SelectOneMessage", map);
                                                                 presenter.SelectOneMessage(da);
                                                             }
                                                         } catch (JSONException e) {
                                                             e.printStackTrace();
                                                         }

                                                     }
                                                 });
                                             }

                                         }
                                     }
        );
        // The gift action only shows a dialog with a fixed message; both buttons just dismiss it
        // and no request is sent.
        ll_pop_rewards.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(OneMessageActivity.this);
                builder.setMessage("剩余鲜花：0");
                builder.setTitle("送花");
                builder.setPositiveButton("送花",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }
        });

        v.setFocusableInTouchMode(true);
        // The last argument makes the popup focusable so it takes input while shown; the
        // background drawable set next is there so touches outside can close it.
        final PopupWindow pop = new PopupWindow(v, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        gi_usercomimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the comment icon toggles the popup; when shown it sits 420 px left and
                // 50 px up from the icon's lower-left corner.
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    pop.showAsDropDown(gi_usercomimg, -420, -50);
                }
            }
        });



    }

    /**
     * Failure does nothing, so the views keep what the layout or an earlier load put in them.
     */
    @Override
    public void errorSelectOneMessage() {

    }


    /**
     * Adds one row to gi_pics for the given page. imageList is rebuilt from every entry of
     * pictureList first, so each call stands alone, then indexes page*count up to page*count+count
     * are taken, clamped to the list size.
     */
    private void addImg(final Group group,int page) {
        //pictureList 大图地址
        imageList.clear();
        for (int i=0;i<pictureList.size();i++){
            Image image =new Image(pictureList.get(i).BigImage);
            imageList.add(image);
        }
        LinearLayout parent = (LinearLayout)mInflater.inflate(R.layout.layout_pic_group,null);
        gi_pics.addView(parent);
        // With 7 images, page 2 asks for 6 to 9; since 9 >= 7 the end is cut to 7, leaving one
        // image.
        List<Image> subList = imageList.subList(page*count,page*count+count >= imageList.size() ? imageList.size() : page*count+count);
        for (int i=0;i <subList.size();i++) {
            final Image pic = subList.get(i);
            final LinearLayout img_wraper = (LinearLayout)mInflater.inflate(R.layout.singer_pic_group,null);
            parent.addView(img_wraper);
            RequestOptions myOptions = new RequestOptions().centerCrop();
            // This bitmap load only logs the decoded byte count; the picture on screen comes from
            // the second load below.
            Glide.with(this).asBitmap().load(pic.FilePath)
                    .apply(myOptions).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ToolsUtils.print("----","获取的图片大小："+resource.getByteCount());
                }
            });
            RequestOptions myOptions1 = new RequestOptions().fitCenter();
            // Loads the same FilePath into the cell's img view, scaled to fit inside it.
            Glide.with(this).load(pic.FilePath)
                    .apply(myOptions1).into((ImageView) img_wraper.findViewById(R.id.img));
            // Any cell opens PicViewerActivity with the whole PictureList in a Bundle under pics,
            // wrapped as the data extra.
            img_wraper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OneMessageActivity.this, PicViewerActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("pics",group.PictureList);
                    intent.putExtra("data", b);
                    startActivity(intent);
                }
            });
        }
    }
}
