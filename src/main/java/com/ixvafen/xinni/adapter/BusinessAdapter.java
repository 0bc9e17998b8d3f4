/*
 * Renders a feed of Business posts in a RecyclerView, filling each data row with author details,
 * text that expands and collapses, one large image or rows of thumbnails, a video thumbnail, likes
 * and comments. onBindViewHolder does all the binding. It also wires click handlers that open
 * activities, post JSON arguments to the server's Entry endpoints through OkHttpUtils, or call the
 * four listener interfaces given to the constructor. Thumbnail rows are built by addImg, which
 * reads the pictureList field that onBindViewHolder sets just before calling it. After a
 * successful delete, like or unlike, the Refresh callback is invoked so the owner can reload the
 * feed.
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
import android.support.v4.content.LocalBroadcastManager;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.ApplyFriendActivity;
import com.ixvafen.xinni.activity.PalyVideoActivity;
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

public class BusinessAdapter extends BaseAdapter<BusinessAdapter.GroupHolder, Business> {

    /**
     * Number of thumbnails per row in the picture grid; addImg slices the picture list into pages
     * of this size, and onBindViewHolder uses it to work out how many rows to add.
     */
    private int count = 3;

    /**
     * Picture list of the post being bound. onBindViewHolder assigns it before the addImg loop and
     * addImg reads it, so it must be set before any addImg call for that post.
     */
    public ArrayList<GroupPicture> pictureList = new ArrayList<>();
    /**
     * Scratch buffer that addImg clears and refills from pictureList on every call before slicing
     * one page out of it.
     */
    ArrayList<Image> imageList = new ArrayList<>();
    private CommentClickLisenter lisenter;
    private ReplyInput replyInput;
    private Refresh refresh;
    private ShareClickLisenter shareClickLisenter;
    /**
     * Holds the most recently built comment text; each comment in the loop overwrites it just
     * before it is set on that comment's TextView.
     */
    private SpannableString spannableString;

    /**
     * Stores the four callbacks that the row click handlers call later. They are used without null
     * checks, so each one must be non-null for the actions that call it.
     */
    public BusinessAdapter(Context context, int resouceId, CommentClickLisenter lisenter, ReplyInput replyInput, Refresh refresh, ShareClickLisenter shareClickLisenter) {
        super(context, resouceId);
        this.lisenter = lisenter;
        this.replyInput = replyInput;
        this.refresh = refresh;
        this.shareClickLisenter = shareClickLisenter;
    }

    @Override
    public int provideItemLayoutId() {
        // Layout inflated for each data row; the holder fields below are bound against it.
        return R.layout.ui_item_group;
    }

    @Override
    public void initHeadListener() {
        // Registers the banner and its close button ids with the base class's head-listener setup.
        setHeadListener(R.id.convenientBanner, R.id.iv_close);
    }

    @Override
    public void onBindViewHolder(final GroupHolder holder, int position) {
        // Only item view type 1 is bound here; other types are left untouched. The data index is
        // one less than the adapter position, so adapter position p reads mData at p - 1.
        if (holder.getItemViewType() == 1) {
            final int pos = position - 1;
            final Business group = mData.get(pos);
            if (group != null) {

                // Every visibility is set in both branches because holders are recycled and would
                // otherwise keep the state of an earlier post.
                if (group.IsVIP == 1) {
                    holder.ivVip.setVisibility(View.VISIBLE);
                } else {
                    holder.ivVip.setVisibility(View.GONE);
                }

                holder.tv_name.setText(group.NicName);
                holder.tv_content.setText(group.Content);
                holder.gi_userdate.setText(group.PublishTime);
                holder.tvLink.setText(group.Link);
                holder.tvTag.setText(group.Tag);
                // The profession, tag, place and link views are hidden when their string is empty.
                // equals is called directly on these fields, so they must be non-null.
                if (group.ProfessionName.equals("")) {
                    holder.tv_job.setVisibility(View.GONE);
                } else {
                    holder.tv_job.setText(group.ProfessionName);
                    holder.tv_job.setVisibility(View.VISIBLE);
                }
                if (group.Tag.equals("")) {
                    holder.tvTag.setVisibility(View.GONE);
                } else {
                    holder.tvTag.setVisibility(View.VISIBLE);
                }
                // Link visibility is first reset to visible, then hidden when the link is empty or
                // equals the fixed literal compared here.
                holder.tvLink.setVisibility(View.VISIBLE);
                if (group.Link.equals("") || group.Link.equals("添加链接")) {
                    holder.tvLink.setVisibility(View.GONE);
                }
                if (!group.AreaName.equals("")) {
                    holder.rlPlace.setVisibility(View.VISIBLE);
                    holder.tvPlace.setText(group.AreaName);
                } else {
                    holder.rlPlace.setVisibility(View.GONE);
                }
                // Avatar is center-cropped, with the default avatar image shown while it loads or
                // if the path gives nothing.
                RequestOptions myOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ico_avatar);
                Glide.with(context).load(group.PhotoPath).apply(myOptions)
                        .into(holder.iv_avatar);

                // An Rnkid of 0 hides the rank badge; any other value is shown as its decimal
                // text.
                if (group.Rnkid == 0) {
                    holder.ll_vip.setVisibility(View.GONE);
                } else {
                    holder.ll_vip.setVisibility(View.VISIBLE);
                    holder.tv_vip.setText("" + group.Rnkid);
                }

                holder.tvLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri uri = Uri.parse("http://" + group.Link);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });

                holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the avatar opens ApplyFriendActivity with the poster's user id
                        // under "id".
                        Intent intent = new Intent(context, ApplyFriendActivity.class);
                        intent.putExtra("id", group.UserId);
                        context.startActivity(intent);
                    }

                });
                // Resets the text to its collapsed state of six lines with the expand control
                // shown, since a recycled holder may still be expanded. Empty content hides both
                // the text and the expand control.
                holder.tv_all.setVisibility(View.VISIBLE);
                holder.tv_content.setMaxLines(6);
                holder.tv_putaway.setVisibility(View.GONE);
                if (group.Content.equals("")) {
                    holder.tv_content.setVisibility(View.GONE);
                    holder.tv_all.setVisibility(View.GONE);
                } else {
                    holder.tv_content.setVisibility(View.VISIBLE);
                    holder.tv_all.setVisibility(View.VISIBLE);
                }
                // Expanding raises the line limit to 100 and swaps the expand control for the
                // collapse control; collapsing restores six lines and swaps them back.
                holder.tv_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.tv_content.setMaxLines(100);
                        holder.tv_all.setVisibility(View.GONE);
                        holder.tv_putaway.setVisibility(View.VISIBLE);
                    }
                });
                holder.tv_putaway.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.tv_content.setMaxLines(6);
                        holder.tv_all.setVisibility(View.VISIBLE);
                        holder.tv_putaway.setVisibility(View.GONE);
                    }
                });
                hideExpandWhenShort(holder.tv_content, holder.tv_all, holder.tv_putaway);


                // Exactly one picture with a non-empty BigImage is shown large in gi_img. Any
                // other case, including no pictures, falls through to the thumbnail grid.
                if (group.PictureList.size() == 1 && !group.PictureList.get(0).BigImage.equals("")) {
                    holder.gi_img.setVisibility(View.VISIBLE);
                    holder.gi_pics.removeAllViews();

                    RequestOptions myOptions1 = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.ico_avatar);
                    Glide.with(context).load(group.PictureList.get(0).BigImage).apply(myOptions1)
                            .into(holder.gi_img);

                } else {
                    holder.gi_img.setVisibility(View.GONE);
                    pictureList = group.PictureList;
                    holder.gi_pics.removeAllViews();
                    // Rows needed for the grid, computed as size / count + 1. With 5 pictures and
                    // count 3 this is 5 / 3 + 1 = 2, giving a row of three and a row of two. With
                    // no pictures it is 1, and addImg adds a single empty row.
                    int pageCount = pictureList.size() / count + 1;
                    for (int i = 0; i < pageCount; i++) {
                        addImg(holder, group, i);
                    }
                }

                // Opens PicViewerActivity with the whole picture list serialized into a Bundle
                // under "pics", passed as the "data" extra.
                holder.gi_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PicViewerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("pics", group.PictureList);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                    }
                });

                // Only the first video is used. A path not starting with "http" is treated as
                // relative and prefixed with Const.HOST for the thumbnail load, which is cached on
                // disk.
                if (group.VideoList.size() > 0) {
                    holder.rlVideo.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    if (!group.VideoList.get(0).VideoPath.startsWith("http"))
                        Glide.with(context).load(Const.HOST + group.VideoList.get(0).VideoPath).apply(options).into(holder.imgVideo);
                    else
                        Glide.with(context).load(group.VideoList.get(0).VideoPath).apply(options).into(holder.imgVideo);
                } else {
                    holder.rlVideo.setVisibility(View.GONE);
                }

                // The player receives the first VideoPath as stored, without the host prefix that
                // the thumbnail load adds.
                holder.imgVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PalyVideoActivity.class);
                        intent.putExtra("videoPath", group.VideoList.get(0).VideoPath);
                        context.startActivity(intent);
                    }
                });

                // The count label is formatted from the g_likepeople string resource with the
                // number of likes. The nicknames are joined with commas, so likers a, b and c give
                // "a,b,c".
                if (group.Likelist.size() > 0) {
                    holder.lay_like.setVisibility(View.VISIBLE);
                    String g_like_people = context.getResources().getString(R.string.g_likepeople);
                    String likePeople_num = String.format(g_like_people, group.Likelist.size());
                    holder.gi_likepeople.setText(likePeople_num);
                    String likePeopleStr = "";
                    for (GroupLike groupLike : group.Likelist) {
                        if (likePeopleStr.equals("")) {
                            likePeopleStr = groupLike.Nickname;
                        } else {
                            likePeopleStr += "," + groupLike.Nickname;
                        }
                    }
                    holder.tvLikePeople.setText(likePeopleStr);

                } else {
                    holder.lay_like.setVisibility(View.GONE);
                }

                // Old comment views are cleared before rebuilding, since a recycled holder still
                // contains the previous post's comments.
                holder.lay_comment.removeAllViews();


                if (group.Comment.size() > 0) {
                    holder.lay_comment.setVisibility(View.VISIBLE);

                    for (int i = 0; i < group.Comment.size(); i++) {
                        final GroupComment groupComment = group.Comment.get(i);
                        final View commentView = mInflater.inflate(R.layout.comment_item, null);
                        holder.lay_comment.addView(commentView);
                        final EmojiTextView tvConent = (EmojiTextView) commentView.findViewById(R.id.tv_conent);
                        // Type 0 is a plain comment shown as commenter, separator and text, with
                        // the commenter's name coloured. Any other type is a reply shown as
                        // commenter, a two-character joiner, the replied-to name, separator and
                        // text, with both names coloured. With names "abc" and "de", the spans
                        // cover 0 to 3 and 5 to 7, because the second starts after the
                        // three-letter name plus the two joiner characters.
                        if (groupComment.Type == 0) {
                            String content = groupComment.CommenterNicName + "：" + groupComment.Content;
                            spannableString = new SpannableString(content);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")), 0, groupComment.CommenterNicName.length(), 0);
                        } else {
                            String content = groupComment.CommenterNicName + "回复" + groupComment.CommentedNicName + "：" + groupComment.Content;
                            spannableString = new SpannableString(content);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")), 0, groupComment.CommenterNicName.length(), 0);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")), groupComment.CommenterNicName.length() + 2,
                                    groupComment.CommenterNicName.length() + 2 + groupComment.CommentedNicName.length(), 0);
                        }
                        tvConent.setText(spannableString);
                        // Tapping a comment written by the current user asks ReplyInput to delete
                        // it by comment id. Tapping anyone else's comment opens the reply input
                        // with the post id, the commenter's name and id, and the raw adapter
                        // position.
                        commentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (groupComment.CommenterId == new UserUtil(context).getUserId()) {
                                    Log.e("commentView", "000000");
                                    replyInput.deleteComment(groupComment.Id);
                                } else {
                                    Log.e("commentView", "11111111");
                                    replyInput.showReplyInput(group.Id, groupComment.CommenterNicName, groupComment.CommenterId, position);
                                }
                            }
                        });

                    }
                } else {
                    holder.lay_comment.setVisibility(View.GONE);
                }

                // The delete control is shown only on posts whose UserId matches the current user.
                if (group.UserId == new UserUtil(context).getUserId()) {
                    holder.gi_delete.setVisibility(View.VISIBLE);
                } else {
                    holder.gi_delete.setVisibility(View.GONE);
                }

                holder.gi_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts a DeletBuines request carrying the user id and post id as the JSON
                        // "args" parameter. Code 200 shows a toast and triggers refresh; any other
                        // code only logs the "error" field, and network errors are only logged.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("userid", new UserUtil(context).getUserId());
                        map.put("id", group.Id);
                        String args = HttpUtils.getJSONParam("DeletBuines", map);
                        OkHttpUtils.post().url(Const.HOST + "/WebService/Business.asmx/Entry")
                                .addParams("args", args)
                                .build().execute(new StringCallback() {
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

                // A new action popup is inflated and built on every bind, so each row's handlers
                // close over their own popup and post. The popup is focusable and has a background
                // drawable set, which lets PopupWindow close it on an outside touch.
                LayoutInflater telinflater = LayoutInflater.from(context);
                View popView = telinflater.inflate(R.layout.pop_group, null);
                popView.setFocusableInTouchMode(true);
                final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                holder.gi_usercomimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the action icon toggles the popup, which drops down under the
                        // icon shifted up by 55 pixels.
                        if (pop.isShowing()) {
                            pop.dismiss();
                        } else {
                            pop.showAsDropDown(holder.gi_usercomimg, 0, -55);
                        }
                    }
                });

                LinearLayout ll_pop_rewards = (LinearLayout) popView.findViewById(R.id.ll_pop_rewards);
                LinearLayout ll_pop_like = (LinearLayout) popView.findViewById(R.id.ll_pop_like);
                LinearLayout ll_pop_comment = (LinearLayout) popView.findViewById(R.id.ll_pop_comment);
                LinearLayout ll_pop_share = (LinearLayout) popView.findViewById(R.id.ll_pop_share);
                final TextView like = (TextView) popView.findViewById(R.id.tv_pop_like);
                // The like label shows one of two fixed literals, chosen by whether islike is 1.
                like.setText(group.islike == 1 ? "取消赞" : "赞");


                //点赞
                ll_pop_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // islike 1 sends CancelLike; islike 0 sends ToLike, which also carries the
                        // user's nickname and the poster's id; any other value does nothing. On
                        // code 200 the label and the local islike flag are flipped before refresh
                        // is called. The popup is dismissed after any response or network error.
                        if (group.islike == 1) {
                            //取消点赞
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", new UserUtil(context).getUserId());
                            map.put("MessageId", group.Id);
                            String args = HttpUtils.getJSONParam("CancelLike", map);
                            OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry").addParams("args", args).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    pop.dismiss();
                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        if (jsonObject.getInt("code") == 200) {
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
                            //点赞
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userid", new UserUtil(context).getUserId());
                            map.put("nicekname", new UserUtil(context).getUser().NicName);
                            map.put("MessageId", group.Id);
                            map.put("messageuid", group.UserId);
                            String args = HttpUtils.getJSONParam("ToLike", map);
                            OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry").addParams("args", args).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    Log.e("onError", "点赞失败：" + e.getMessage());
                                    e.printStackTrace();
                                    pop.dismiss();
                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        if (jsonObject.getInt("code") == 200) {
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
                        // The listener receives the raw adapter position, while the OPENCOMMENT
                        // local broadcast carries the data index, position - 1, under "position",
                        // so the two receivers see different numbers for the same row.
                        lisenter.onCommentClick(group.UserId, group.Id, position);
                        pop.dismiss();
                        Intent intent = new Intent("android.intent.action.OPENCOMMENT");
                        intent.putExtra("position", position - 1);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
                ll_pop_rewards.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new RewardDialog is created per tap. Its confirm handler builds a
                        // SendFlowers request with gift id 0, a fixed gift name, an empty gift
                        // image and the count entered in the dialog.
                        final RewardDialog rewardDialog = new RewardDialog(context);
                        rewardDialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("userid", new UserUtil(context).getUserId());
                                map.put("friendid", group.UserId);
                                map.put("messageid", group.Id);
                                map.put("giftid", 0);
                                map.put("giftname", "花");
                                map.put("giftimage", "");
                                Integer nums = rewardDialog.number();
                                // A null count from the dialog aborts the send and leaves the
                                // dialog open.
                                if (nums == null) {
                                    return;
                                }
                                map.put("nums", nums);
                                String args = HttpUtils.getJSONParam("SendFlowers", map);
                                OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry").addParams("args", args).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                    }

                                    // Code 200 toasts a fixed success message; any other code
                                    // toasts the server's "error" text. Both close the popup,
                                    // while a network error is ignored and leaves the popup open.
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject json = new JSONObject(response);
                                            if (json.getInt("code") == 200) {
                                                Toast.makeText(context, "打赏成功", Toast.LENGTH_SHORT).show();
                                                pop.dismiss();
                                            } else {
                                                Toast.makeText(context, json.getString("error"), Toast.LENGTH_SHORT).show();
                                                pop.dismiss();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // The dialog closes as soon as the request is queued, not when the
                                // reply arrives.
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
                    public void onClick(View view) {
                        // Share passes only the poster's nickname to the share listener.
                        shareClickLisenter.onShareClick(group.NicName);
                    }
                });
            }

        }
    }

    @Override
    public GroupHolder createVH(View view) {
        // Wraps each inflated row view in a GroupHolder, whose constructor binds the view fields
        // and the row click.
        return new GroupHolder(view);
    }

    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.gi_bottom)
        RelativeLayout gi_bottom;
        @Nullable
        @Bind(R.id.ll_vip)
        LinearLayout ll_vip;
        @Nullable
        @Bind(R.id.tvLikePeople)
        TextView tvLikePeople;
        @Nullable
        @Bind(R.id.tv_vip)
        TextView tv_vip;
        @Nullable
        @Bind(R.id.lay_comment)
        LinearLayout lay_comment;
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
        @Bind(R.id.rlPlace)
        RelativeLayout rlPlace;
        @Nullable
        @Bind(R.id.iv_vip)
        ImageView ivVip;
        @Nullable
        @Bind(R.id.gi_img)
        ImageView gi_img;
        @Nullable
        @Bind(R.id.rlVideo)
        RelativeLayout rlVideo;
        @Nullable
        @Bind(R.id.imgVideo)
        ImageView imgVideo;

        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row forwards taps to the base class's item listener with
            // getAdapterPosition, which is the adapter position and not the data index. Nothing
            // happens when no listener is set.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    // Adds one row holding the pictures of the given page, count per row
    private void addImg(GroupHolder holder, final Business group, int page) {
        // imageList is rebuilt from the whole pictureList on every call, so building n rows copies
        // the list n times.
        imageList.clear();
        for (int i = 0; i < pictureList.size(); i++) {
            imageList.add(new Image(pictureList.get(i).BigImage));
        }
        // Each call appends one row container to gi_pics; rows end up in page order because the
        // caller loops from page 0 upward.
        final LinearLayout linearLayout = (LinearLayout) mInflater.inflate(R.layout.layout_pic_group, null);
        holder.gi_pics.addView(linearLayout);


        // Slices the page from page * count to the smaller of page * count + count and the list
        // size. With 5 pictures and count 3, page 0 gives 0 to 3 and page 1 gives 3 to 5.
        List<Image> subList = imageList.subList(page * count,
                (count * page + count) >= imageList.size() ? imageList.size() : count * page + count);
        for (int i = 0; i < subList.size(); i++) {
            Image pic = subList.get(i);
            LinearLayout imgWraper = (LinearLayout) mInflater
                    .inflate(R.layout.singer_pic_group, null);
            linearLayout.addView(imgWraper);

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop();

            // This bitmap load only logs the decoded byte count. The image shown comes from the
            // separate load below, so each picture is requested twice.
            Glide.with(context).asBitmap().load(pic.FilePath).apply(myOptions).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ToolsUtils.print("----", "获取的图片大小：" + resource.getByteCount());
                }
            });


            RequestOptions myOptions1 = new RequestOptions()
                    .fitCenter();

            // Shown with fitCenter in the wrapper's img view, unlike the centerCrop options of the
            // logging load.
            Glide.with(context).load(pic.FilePath).apply(myOptions1)
                    .into((ImageView) imgWraper.findViewById(R.id.img));


            // Each thumbnail opens the viewer with the post's full picture list, not just the
            // tapped picture.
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

    /**
     * Receives the poster's user id, the post id and the raw adapter position when the comment
     * action is chosen.
     */
    public interface CommentClickLisenter {
        void onCommentClick(int friendId, int messageId, int position);
    }

    /**
     * Callbacks for comment rows. showReplyInput gets the post id, the commenter's name and id,
     * and the adapter position; deleteComment gets the id of a comment written by the current
     * user.
     */
    public interface ReplyInput {
        void showReplyInput(int messageid, String NicName, int commentld, int pisition);

        void deleteComment(int comentId);
    }

    /**
     * Called after a successful delete, like or unlike so the owner can reload the data.
     */
    public interface Refresh {
        void refresh();
    }

    /**
     * Receives the poster's nickname when the share action is chosen.
     */
    public interface ShareClickLisenter {
        void onShareClick(String nicname);
    }

}
