/*
 * Renders a list of business posts in a RecyclerView and connects each row's actions to server
 * calls and to callbacks supplied by the host screen. onBindViewHolder fills a row from the
 * Business at its position: text and visibility, avatar and pictures through Glide, the like list,
 * comments inflated one by one, and a popup offering like, comment, reward and share. Delete, like
 * or unlike, and reward post an "args" parameter built by HttpUtils.getJSONParam to web service
 * endpoints; when a successful delete, like or unlike returns code 200, Refresh.refresh is called
 * so the host can reload. Posts with several pictures are split into rows of three by addImg,
 * which reads the adapter-wide pictureList, so pictureList must be assigned before addImg runs.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.ApplyFriendActivity;
import com.ixvafen.xinni.activity.PicViewerActivity;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.Business;
import com.ixvafen.xinni.beans.GroupComment;
import com.ixvafen.xinni.beans.GroupLike;
import com.ixvafen.xinni.beans.GroupPicture;
import com.ixvafen.xinni.beans.Image;
import com.ixvafen.xinni.utils.HttpUtils;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.utils.UserUtil;
import com.ixvafen.xinni.widget.RewardDialog;
import com.ixvafen.xinni.widget.emoji.EmojiTextView;
import com.ixvafen.xinni.network.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBusinessAdapter extends BaseAdapter<MyBusinessAdapter.GroupHolder,Business> {
    /**
     * The four callbacks come from the constructor and are called without a null check, so each
     * must be non-null by the time its row action fires.
     */
    private CommentClickLisenter lisenter;
    private ReplyInput replyInput;
    private Refresh refresh;
    private ShareClickLisenter shareClickLisenter;
    /**
     * Shared field that is overwritten for every comment in the bind loop; each value is built and
     * handed to its text view within the same loop iteration.
     */
    private SpannableString spannableString;
    /**
     * Grid width used both to slice images in addImg and to derive the row count in
     * onBindViewHolder; for example, 7 pictures give 7/3+1 = 3 rows holding 3, 3 and 1 images.
     */
    private int count = 3;//每页的个数
    /**
     * Holds the PictureList of the most recently bound post that took the multi-picture branch; it
     * is shared by all rows and reassigned just before that post's addImg calls.
     */
    public ArrayList<GroupPicture> pictureList = new ArrayList<>();
    /**
     * Rebuilt from pictureList at the start of every addImg call, so its contents are valid only
     * during that call.
     */
    ArrayList<Image> imageList=new ArrayList<>();

    /**
     * Comment-tap callbacks: deleteComment is called when the current user wrote the tapped
     * comment, and showReplyInput is called for anyone else's comment.
     */
    public interface ReplyInput{
        void showReplyInput(int MessageId, String Nickname, int CommentedId, int pos);
        void deleteComment(int id);
    }

    /**
     * Called from the popup's comment action with the post author's UserId, the post Id and the
     * adapter position.
     */
    public interface CommentClickLisenter{
        void onCommentClick(int id, int MessageId, int pos);
    }

    /**
     * Called after a delete, like or unlike that the server answers with code 200.
     */
    public interface Refresh{
        void refresh();
    }

    /**
     * Called from the popup's share action with the post author's nickname.
     */
    public interface ShareClickLisenter{
        void onShareClick(String NicName);
    }

    /**
     * Stores the host callbacks and switches BaseAdapter's footer off, so only post rows are
     * shown.
     */
    public MyBusinessAdapter(Context context, CommentClickLisenter lisenter, ReplyInput replyInput, Refresh refresh, ShareClickLisenter shareClickLisenter) {
        super(context);
        this.lisenter=lisenter;
        this.replyInput=replyInput;
        this.refresh=refresh;
        this.shareClickLisenter=shareClickLisenter;
        this.setShowFooter(false);
    }

    /**
     * Layout inflated for each post row; GroupHolder's bound ids must exist in it, or the matching
     * fields stay null.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_group;
    }

    /**
     * Left empty: this adapter attaches no header listeners.
     */
    @Override
    public void initHeadListener() {
    }


    /**
     * Rebinds every view and listener of a recycled row from scratch, because any visibility or
     * text left unset would keep the value from the post the row showed before. The Business
     * string fields that are compared with equals (ProfessionName, Tag, Link, AreaName, Content)
     * must be non-null, and PictureList, Likelist and Comment must be non-null lists.
     */
    @Override
    public void onBindViewHolder(final GroupHolder holder, final int position) {
        // Only rows of view type 1 are filled here; rows of any other type are left untouched.
        if(holder.getItemViewType()==1){
            final GroupHolder h = holder;
          final Business group= mData.get(position);
          // A null entry returns early and leaves the row showing whatever it was last bound to.
          if(null==group) return;
            h.tv_name.setText(group.NicName);
            h.tv_content.setText(group.Content);
            h.gi_userdate.setText(group.PublishTime);
            h.tvLink.setText(group.Link);
            h.tvTag.setText(group.Tag);
            if(group.ProfessionName.equals("")) {
                h.tv_job.setVisibility(View.GONE);
            } else {
                h.tv_job.setText(group.ProfessionName);
                h.tv_job.setVisibility(View.VISIBLE);
            }
            // Tag is hidden when empty and made visible again otherwise, so a recycled row that
            // once hid it shows it again.
            if(group.Tag.equals(""))h.tvTag.setVisibility(View.GONE);
            else h.tvTag.setVisibility(View.VISIBLE);
            // The link is made visible first and hidden afterwards only when it is empty or equals
            // the literal "添加链接", so a recycled row that hid it before shows it again.
            h.tvLink.setVisibility(View.VISIBLE);
            if(group.Link.equals("")||group.Link.equals("添加链接")) h.tvLink.setVisibility(View.GONE);
            // An empty AreaName hides the whole place block; any other value shows it with the
            // name.
            if(!group.AreaName.equals("")) {
                h.rlPlace.setVisibility(View.VISIBLE);
                h.tvPlace.setText(group.AreaName);
            } else h.rlPlace.setVisibility(View.GONE);
            RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(group.PhotoPath).apply(myOptions).into(h.iv_avatar);
            // A rank of 0 hides the badge; any other value is shown as its number, so 3 becomes
            // "3".
            if (group.Rnkid==0) {
                h.ll_vip.setVisibility(View.GONE);
            }else {
                h.ll_vip.setVisibility(View.VISIBLE);
                h.tv_vip.setText(group.Rnkid+"");
            }
            h.tvLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri uri = Uri.parse("http://"+group.Link);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        context.startActivity(intent);
                    }catch (Exception s){}
                }
            });
            h.iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the author's profile screen, passing the author's UserId under the
                    // "id" extra.
                    Intent intent=new Intent(context, ApplyFriendActivity.class);
                    intent.putExtra("id",group.UserId);
                    context.startActivity(intent);
                }
            });
            // Resets the collapsed state (6 lines, expand shown, collapse hidden), because a
            // recycled holder may still be in the expanded state from another post.
            h.tv_all.setVisibility(View.VISIBLE);
            h.tv_content.setMaxLines(6);
            h.tv_putaway.setVisibility(View.GONE);
            // Empty content hides both the text and the expand control; otherwise both are shown
            // and the collapsed state from above stays in force.
            if(group.Content.equals("")){
                h.tv_content.setVisibility(View.GONE);
                h.tv_all.setVisibility(View.GONE);
            } else {
                h.tv_content.setVisibility(View.VISIBLE);
                h.tv_all.setVisibility(View.VISIBLE);
            }
            h.tv_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding raises the limit to 100 lines rather than removing it, then swaps
                    // the expand control for the collapse control.
                    h.tv_content.setMaxLines(100);
                    h.tv_all.setVisibility(View.GONE);
                    h.tv_putaway.setVisibility(View.VISIBLE);
                }
            });
            h.tv_putaway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    h.tv_content.setMaxLines(6);
                    h.tv_all.setVisibility(View.VISIBLE);
                    h.tv_putaway.setVisibility(View.GONE);
                }
            });
            hideExpandWhenShort(h.tv_content, h.tv_all, h.tv_putaway);
            // A single picture with a non-empty BigImage goes to the one large image view and the
            // grid is emptied; every other case, including one picture with an empty BigImage,
            // goes to the grid.
            if(group.PictureList.size()==1 && !group.PictureList.get(0).BigImage.equals("")){
                h.gi_img.setVisibility(View.VISIBLE);
                h.gi_pics.removeAllViews();
                RequestOptions myOptions1 = new RequestOptions().centerCrop().placeholder(R.drawable.zanwei_pengyou);
                Glide.with(context).load(group.PictureList.get(0).BigImage).apply(myOptions1).into(h.gi_img);
            }else {
                h.gi_img.setVisibility(View.GONE);
                // Must be set before the addImg loop, because addImg reads this field rather than
                // group.PictureList.
                pictureList = group.PictureList;
                h.gi_pics.removeAllViews();
                // Integer division plus one: 0 pictures give 1 row, 3 give 2 rows (the second
                // slice is empty, but its row layout is still added), and 4 give 2 rows.
                int pageCount = pictureList.size()/count+1;//显示的页数
                for (int i = 0; i < pageCount; i++) {
                    addImg(holder,group,i);
                }
            }
            // Sends the post's full picture list, under "pics" inside a Bundle stored under the
            // "data" extra, to the picture viewer.
            h.gi_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PicViewerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pics", group.PictureList);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
            // The like count fills the g_likepeople format string, and the nicknames are joined
            // with commas, so likes from "A" and "B" give "A,B".
            if (group.Likelist.size() > 0) {
                h.lay_like.setVisibility(View.VISIBLE);
                String g_like_people = context.getResources().getString(R.string.g_likepeople);
                String likePeople_num = String.format(g_like_people, group.Likelist.size());
                h.gi_likepeople.setText(likePeople_num);
                String likePeopleStr = "";
                for (GroupLike groupLike : group.Likelist) {
                    if (likePeopleStr.equals(""))
                        likePeopleStr = groupLike.Nickname;
                    else
                        likePeopleStr += "," + groupLike.Nickname;
                }
                h.tvLikePeople.setText(likePeopleStr);
            } else {
                h.lay_like.setVisibility(View.GONE);
            }
            // Cleared before the check so that a recycled row never keeps or piles up comment
            // views from an earlier post.
            h.lay_comment.removeAllViews();
            if (group.Comment.size() > 0) {
                h.lay_comment.setVisibility(View.VISIBLE);
                for (int i = 0; i < group.Comment.size(); i++) {
                    final GroupComment groupComment = group.Comment.get(i);
                    View commentView = mInflater.inflate(R.layout.comment_item, null);
                    h.lay_comment.addView(commentView);
                    EmojiTextView tvConent = (EmojiTextView) commentView.findViewById(R
                            .id.tv_conent);
                    // Type 0 renders "commenter：content" with the commenter's name coloured; any
                    // other type renders "commenter回复commented：content" and colours both names,
                    // with the second span starting 2 characters past the first name to skip the
                    // connector, so "Ann" and "Bo" give spans 0–3 and 5–7.
                    if (groupComment.Type == 0) {
                        String conent=groupComment.CommenterNicName+"："+groupComment.Content;
                        spannableString = new SpannableString(conent);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")),0,groupComment.CommenterNicName.length(),0);
                    } else {
                        String conent=groupComment.CommenterNicName+"回复"+groupComment.CommentedNicName+"："
                                +groupComment.Content;
                        spannableString = new SpannableString(conent);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")),0,groupComment.CommenterNicName.length(),0);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")),groupComment.CommenterNicName
                                .length()+2,groupComment.CommenterNicName
                                .length()+2+groupComment.CommentedNicName.length(),0);
                    }
                    tvConent.setText(spannableString);
                    commentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The user id is read afresh on each tap; tapping your own comment
                            // asks the host to delete it by comment Id, while tapping someone
                            // else's opens a reply to that commenter for this post and position.
                            if(groupComment.CommenterId==new UserUtil(context).getUserId()){
                                Log.e("commentView","000000");
                                replyInput.deleteComment(groupComment.Id);
                            } else{
                                Log.e("commentView","11111111");
                                replyInput.showReplyInput(group.Id,groupComment.CommenterNicName,
                                        groupComment.CommenterId,position);
                            }
                        }
                    });
                }
            } else {
                h.lay_comment.setVisibility(View.GONE);
            }
            // The delete control appears only on posts written by the current user.
            if (group.UserId==new UserUtil(context).getUserId()) {
                h.gi_delete.setVisibility(View.VISIBLE);
            }else{
                h.gi_delete.setVisibility(View.GONE);
            }
            h.gi_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends DeletBuines with the current user and the post Id; code 200 shows a
                    // toast and refreshes, any other code logs the server's "error" field, and
                    // network or JSON failures are only logged.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userid", new UserUtil(context).getUserId());
                    map.put("id", group.Id);
                    String args = HttpUtils.getJSONParam("DeletBuines", map);
                    OkHttpUtils.post().url(Const.HOST + "/WebService/Business.asmx/Entry")
                            .addParams("args", args)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    Log.e("Delete_onError", String.valueOf(e.getMessage()));
                                    e.printStackTrace();
                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject json = new JSONObject(response);
                                        if (json.getInt("code") == 200) {
                                            ToolsUtils.toast(context, "删除成功");
                                            refresh.refresh();
                                        } else {
                                            Log.e("Delete_onResponse_err", json.getString("error"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            });
            // Each bind creates a fresh popup view and PopupWindow for the row, so the listeners
            // below capture this row's post and position; the focusable flag lets the popup take
            // focus while it is open.
            LayoutInflater telinflater = LayoutInflater.from(context);
            final View popView = telinflater.inflate(R.layout.pop_group, null);
            popView.setFocusableInTouchMode(true);
            final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pop.setBackgroundDrawable(new BitmapDrawable());//此行使点击空白能够取消popWindow
            h.gi_usercomimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop.isShowing()) {
                        pop.dismiss();
                    } else {
                        // The icon toggles the popup, which opens below the icon and shifted 55
                        // pixels up.
                        pop.showAsDropDown(h.gi_usercomimg,0,-55);
                    }
                }
            });
            LinearLayout ll_pop_rewards = (LinearLayout) popView.findViewById(R.id.ll_pop_rewards);
            LinearLayout ll_pop_like = (LinearLayout) popView.findViewById(R.id.ll_pop_like);
            LinearLayout ll_pop_comment = (LinearLayout) popView.findViewById(R.id.ll_pop_comment);
            LinearLayout ll_pop_share = (LinearLayout) popView.findViewById(R.id.ll_pop_share);
            final TextView like = (TextView) popView.findViewById(R.id.tv_pop_like);
            // The label follows islike: 1 shows the unlike text and any other value shows the like
            // text.
            like.setText(group.islike == 1 ? "取消赞" : "赞");
            ll_pop_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // islike 1 sends CancelLike and islike 0 sends ToLike; any other value sends
                    // nothing. On code 200 the label and group.islike are updated locally before
                    // refresh, and the popup is dismissed once a response or an error arrives.
                    if (group.islike == 1) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userid", new UserUtil(context).getUserId());
                        map.put("MessageId", group.Id);
                        OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry")
                                .addParams("args", HttpUtils.getJSONParam("CancelLike", map))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                        pop.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject json = new JSONObject(response);
                                            if (json.getInt("code") == 200) {
                                                like.setText("赞");
                                                group.islike = 0;
                                                refresh.refresh();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        pop.dismiss();
                                    }
                                });
                    } else if (group.islike == 0) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userid", new UserUtil(context).getUserId());
                        // ToLike also sends the current user's nickname and the post owner's id,
                        // which CancelLike does not.
                        map.put("nicekname", new UserUtil(context).getUser().NicName);
                        map.put("MessageId", group.Id);
                        map.put("messageuid", group.UserId);
                        OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry")
                                .addParams("args", HttpUtils.getJSONParam("ToLike", map))
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                Log.e("onError", "点赞失败：" + e.getMessage());
                                e.printStackTrace();
                                pop.dismiss();
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    if (json.getInt("code") == 200) {
                                        like.setText("取消赞");
                                        group.islike = 1;
                                        refresh.refresh();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                pop.dismiss();
                            }
                        });
                    }
                }
            });
            ll_pop_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the author's UserId, the post Id and the row position to the host,
                    // then closes the popup.
                    lisenter.onCommentClick(group.UserId, group.Id, position);
                    pop.dismiss();
                }
            });
            ll_pop_rewards.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new reward dialog is created on every tap, and its confirm button sends
                    // the reward for this post.
                    final RewardDialog rewardDialog = new RewardDialog(context);
                    rewardDialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", new UserUtil(context).getUserId());
                            map.put("friendid", group.UserId);
                            map.put("messageid", group.Id);
                            // The gift is fixed as id 0 with the name "花" and an empty image; only
                            // the count comes from the dialog.
                            map.put("giftid", 0);
                            map.put("giftname", "花");
                            map.put("giftimage", "");
                            // Empty or non-numeric input ends this click before the request is
                            // sent, and the dialog stays open.
                            Integer nums = rewardDialog.number();
                            if (nums == null) {
                                return;
                            }
                            map.put("nums", nums);
                            String args = HttpUtils.getJSONParam("SendFlowers", map);
                            // Sends SendFlowers; on a response, a toast shows success or the
                            // server's "error" field, and the popup is dismissed. A network error
                            // is ignored and leaves the popup open.
                            OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry")
                                    .addParams("args", args)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e) {
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                JSONObject json = new JSONObject(response);
                                                if (json.getInt("code") == 200) {
                                                    Toast.makeText(context, "打赏成功", Toast
                                                            .LENGTH_SHORT).show();
                                                    pop.dismiss();
                                                } else {
                                                    Toast.makeText(context, json.getString
                                                            ("error"), Toast.LENGTH_SHORT)
                                                            .show();
                                                    pop.dismiss();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                            // The dialog closes right after the request is queued, without waiting
                            // for the server's reply.
                            rewardDialog.dismiss();
                        }
                    });
                    rewardDialog.negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rewardDialog.dismiss();
                        }
                    });
                }
            });
            ll_pop_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the author's nickname to the host; unlike the other popup actions,
                    // this one does not dismiss the popup.
                    shareClickLisenter.onShareClick(group.NicName);
                }
            });
        }
    }

    @Override
    public GroupHolder createVH(View view) {
        // Wraps the inflated row layout in a GroupHolder, whose constructor binds the views.
        return new GroupHolder(view);
    }

    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.gi_bottom)
        RelativeLayout gi_bottom;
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
        @Bind(R.id.tv_putaway)
        TextView tv_putaway;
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
        @Bind(R.id.gi_delete)
        TextView gi_delete;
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
        @Bind(R.id.tvLikePeople)
        TextView tvLikePeople;
        @Nullable
        @Bind(R.id.ll_vip)
        LinearLayout ll_vip;
        @Nullable
        @Bind(R.id.tv_vip)
        TextView tv_vip;
        @Nullable
        @Bind(R.id.lay_comment)
        LinearLayout lay_comment;
        @Nullable
        @Bind(R.id.rlPlace)
        RelativeLayout rlPlace;
        @Nullable
        @Bind(R.id.gi_img)
        ImageView gi_img;

        /**
         * Binds the fields first, then makes the whole row clickable through this holder's
         * onClick.
         */
        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Forwards to BaseAdapter's item listener, if one is set, with getAdapterPosition, which
         * is RecyclerView.NO_POSITION (-1) while the row's position is not yet known.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    /**
     * Adds one grid row holding the pictures of the given page. imageList is rebuilt from the
     * whole pictureList on every call, so a post with n rows rebuilds it n times.
     */
    private void addImg(final GroupHolder holder, final Business group, int page) {
        imageList.clear();
        for (int i = 0; i < pictureList.size(); i++) {
            imageList.add(new Image(pictureList.get(i).BigImage));
        }
        final LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout
                .layout_pic_group, null);
        holder.gi_pics.addView(linearLayout);
        // Slices from page*3 to min(page*3+3, size); for 7 images, page 2 takes index 6 up to 7.
        // The slice is a view over imageList and is used up before the next call clears that list.
        List<Image> subList = imageList.subList(page * count, page * count + count >= imageList.size() ? imageList.size() : page * count + count);
        for (int i = 0; i < subList.size(); i++) {
            final Image pic = subList.get(i);
            final LinearLayout imgWraper = (LinearLayout) mInflater.inflate(R.layout.singer_pic_group, null);
            linearLayout.addView(imgWraper);
            RequestOptions myOptions = new RequestOptions().centerCrop();
            // This first load decodes the image only to log its byte count, and its bitmap is not
            // displayed; the second load below fills the visible view.
            Glide.with(context).asBitmap()
                    .load(pic.FilePath)
                    .apply(myOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                                transition) {
                            ToolsUtils.print("----", "获取的图片大小：" + resource.getByteCount());
                        }
                    });
            RequestOptions myOptions1 = new RequestOptions().fitCenter();
            Glide.with(context).load(pic.FilePath).apply(myOptions1).into((ImageView) imgWraper
                    .findViewById(R.id.img));
            // Each thumbnail opens the viewer with the post's whole picture list, not just the
            // tapped image.
            imgWraper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PicViewerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("pics", group.PictureList);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
}
