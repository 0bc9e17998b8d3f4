/*
 * Binds posts (Group objects) into RecyclerView rows and turns taps in a row into server requests
 * or calls to four host callbacks. onBindViewHolder fills each post row from the item at position
 * minus one, rebuilds the comment lines and picture rows from scratch, and wires a per-row popup
 * for like, comment, reward and share. Picture grids go through addImg, which reads the
 * pictureList field set just before it is called. Delete, like, unlike and reward each post a JSON
 * "args" parameter to one service endpoint. Delete, like and unlike then ask the host to reload
 * through Refresh, while a reward only shows a toast.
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
import com.ixvafen.xinni.beans.Group;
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

/**
 * Item rows are shifted by one against mData, as onBindViewHolder reads position - 1. mData,
 * mInflater, context and mOnItemClickListener all come from BaseAdapter.
 */
public class GroupAdapter extends BaseAdapter<GroupAdapter.GroupHolder, Group> {

    /**
     * Callbacks handed in by the host. None is null-checked, so each must be non-null before a row
     * control that uses it is tapped.
     */
    private CommentClickLisenter lisenter;
    private ReplyInput replyInput;
    private Refresh refresh;
    private ShareClickLisenter shareClickLisenter;

    /**
     * The first two arguments go to BaseAdapter unchanged; the four callbacks are only stored here
     * and used later from click and response handlers.
     */
    public GroupAdapter(Context context, int resouceId,
                        CommentClickLisenter lisenter, ReplyInput replyInput, Refresh refresh, ShareClickLisenter shareClickLisenter) {
        super(context, resouceId);
        this.lisenter = lisenter;
        this.replyInput = replyInput;
        this.refresh = refresh;
        this.shareClickLisenter = shareClickLisenter;
    }

    /**
     * Overrides BaseAdapter's hook for the item layout; ui_item_group must hold every id that
     * GroupHolder binds.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_group;
    }

    /**
     * Hands the banner and close-button ids to BaseAdapter's setHeadListener; this is the only
     * header wiring done in this class.
     */
    @Override
    public void initHeadListener() {
        setHeadListener(R.id.convenientBanner, R.id.iv_close);
    }

    @Override
    public void onBindViewHolder(final GroupHolder holder, final int position) {
        // Rows of any other view type are not filled here; only type 1 carries a post.
        if (holder.getItemViewType() == 1) {
            // Index shift: adapter position 1 reads mData.get(0) and position 5 reads
            // mData.get(4), because one row ahead of the data is not a post.
            final Group group = mData.get(position - 1);
            if (group != null) {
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
                // ProfessionName, Tag, Link, AreaName and Content are compared with equals, so
                // each must be non-null. An empty string marks the value as absent and hides the
                // matching view.
                if (group.ProfessionName.equals("")) {
                    holder.tv_job.setVisibility(View.GONE);
                } else {
                    holder.tv_job.setText(group.ProfessionName);
                    holder.tv_job.setVisibility(View.VISIBLE);
                }

                // The tag is hidden when empty and shown otherwise, so a recycled holder that once
                // held an empty tag shows the tag of a later post.
                if (group.Tag.equals("")) {
                    holder.tvTag.setVisibility(View.GONE);
                } else {
                    holder.tvTag.setVisibility(View.VISIBLE);
                }
                // The link is shown first and hidden again when it is empty or equals the fixed
                // prompt text, so a recycled row never keeps the previous post's visibility.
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

                RequestOptions myOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ico_avatar);

                Glide.with(context).load(group.PhotoPath)
                        .apply(myOptions)
                        .into((holder.iv_avatar));
                // Rnkid 0 means no rank badge; any other value is shown as its number, so Rnkid 7
                // gives the text "7".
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
                            Uri url = Uri.parse("http://" + group.Link);

                            Intent intent = new Intent(Intent.ACTION_VIEW, url);
                            context.startActivity(intent);
                        } catch (Exception e) {

                        }

                    }
                });

                // Tapping the avatar opens ApplyFriendActivity with the poster's UserId under the
                // extra key "id".
                holder.iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ApplyFriendActivity.class);
                        intent.putExtra("id", group.UserId);
                        context.startActivity(intent);
                    }
                });

                // Every bind starts the row collapsed to six lines, since a recycled holder may
                // still be expanded from the post it showed before.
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
                // Expanding raises the limit to 100 lines and swaps the "all" control for the "put
                // away" control; tv_putaway reverses both. These listeners only touch views, so
                // the expanded state is lost when the row is rebound.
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

                // A single picture with a non-empty BigImage is shown large in gi_img and the grid
                // is emptied. Every other case, including zero pictures or one picture with an
                // empty BigImage, goes to the grid and hides gi_img.
                if (group.PictureList.size() == 1 && !group.PictureList.get(0).BigImage.equals("")) {
                    holder.gi_img.setVisibility(View.VISIBLE);
                    holder.gi_pics.removeAllViews();
                    RequestOptions myOptions1 = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.zanwei_pengyou);
                    Glide.with(context).load(group.PictureList.get(0).BigImage)
                            .apply(myOptions1)
                            .into((holder.gi_img));
                } else
                    {
                    holder.gi_img.setVisibility(View.GONE);
                    // addImg reads this shared field rather than the group, so it must be assigned
                    // before the loop below.
                    pictureList = group.PictureList;
                    holder.gi_pics.removeAllViews();
                    // Row count is integer division by three plus one: 5 pictures give 5/3+1 = 2
                    // rows (indices 0–2 and 3–4), and 7 give 3 rows (0–2, 3–5, 6).
                    int page_number = pictureList.size() / count + 1;
                    for (int i = 0; i < page_number; i++) {
                        addImg(holder, group, i);
                    }
                }

                        // This listener is set on every bind, but gi_img is visible only in the
                        // single-picture case. The viewer receives the whole PictureList in a
                        // Bundle under "pics", passed as the extra "data".
                        holder.gi_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PicViewerActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("pics", group.PictureList);
                                intent.putExtra("data", bundle);
                                context.startActivity(intent);
                            }
                        });


                    // Only the first video's thumbnail is loaded. A VideoPath that does not start
                    // with "http" (a test that also matches "https") is treated as relative and
                    // prefixed with Const.HOST.
                    if (group.VideoList.size() > 0) {
                    holder.rlVideo.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.color.color_f6)
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    if (!group.VideoList.get(0).VideoPath.startsWith("http")) {
                        Glide.with(context)
                                .load(Const.HOST + group.VideoList.get(0).VideoPath)
                                .apply(options)
                                .into(holder.imgVideo);
                    } else {
                        Glide.with(context)
                                .load(group.VideoList.get(0).VideoPath)
                                .apply(options)
                                .into(holder.imgVideo);
                    }
                } else {
                    holder.rlVideo.setVisibility(View.GONE);
                }

                holder.imgVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, PalyVideoActivity.class);
                        // The player gets VideoPath exactly as stored, without the Const.HOST
                        // prefix that the thumbnail load adds.
                        intent.putExtra("videoPath",group.VideoList.get(0).VideoPath);
                        context.startActivity(intent);
                    }
                });


                // The count line formats g_likepeople with the number of likes. The names line
                // joins nicknames with commas, so likes from "Ann" and "Bo" give "Ann,Bo".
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
                // Old comment views are removed first because the holder may be recycled;
                // otherwise a previous post's comments would stay above the new ones.
                holder.lay_comment.removeAllViews();
                if (group.Comment.size() > 0) {
                    holder.lay_comment.setVisibility(View.VISIBLE);

                    for (int i = 0; i < group.Comment.size(); i++) {
                        final GroupComment groupComment = group.Comment.get(i);
                        View commentView = mInflater.inflate(R.layout.comment_item, null);
                        holder.lay_comment.addView(commentView);
                        EmojiTextView tvConent = (EmojiTextView) commentView.findViewById(R.id.tv_conent);
                        // Type 0 is a plain comment shown as "name：text" with the name coloured.
                        // Any other type is a reply shown as "commenter回复commented：text" with both
                        // names coloured.
                        if (groupComment.Type == 0) {
                            String content = groupComment.CommenterNicName + "：" + groupComment.Content;
                            spannableString = new SpannableString(content);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")), 0, groupComment.CommenterNicName.length(), 0);
                        } else {
                            String content = groupComment.CommenterNicName + "回复" + groupComment.CommentedNicName + "：" + groupComment.Content;
                            spannableString = new SpannableString(content);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")), 0, groupComment.CommenterNicName.length(), 0);
                            // The second span starts two characters past the commenter's name to
                            // skip the two-character reply word. For "Ann" and "Bo" the text
                            // "Ann回复Bo：…" gets spans 0–3 and 5–7, which cover exactly "Ann" and
                            // "Bo".
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#225599")), groupComment.CommenterNicName.length() + 2, groupComment.CommenterNicName.length() + 2 + groupComment.CommentedNicName.length(), 0);
                        }
                        tvConent.setText(spannableString);
                        commentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The current user id is read from UserUtil at tap time. Tapping
                                // one's own comment asks the host to delete it by comment id;
                                // tapping anyone else's opens the host's reply input for this
                                // post, that commenter and this adapter position.
                                if (groupComment.CommenterId == new UserUtil(context).getUserId()) {
                                    Log.e("commentView","000000");
                                    replyInput.deleteComment(groupComment.Id);
                                } else {
                                    Log.e("commentView","11111111");
                                    replyInput.showReplyInput(group.Id, groupComment.CommenterNicName, groupComment.CommenterId, position);
                                }
                            }
                        });
                    }
                } else {
                    holder.lay_comment.setVisibility(View.GONE);
                }
                // The delete control is visible only on the current user's own posts, but the
                // listener below is attached in every case.
                if (group.UserId == new UserUtil(context).getUserId()) {
                    holder.gi_delete.setVisibility(View.VISIBLE);
                } else {
                    holder.gi_delete.setVisibility(View.GONE);
                }
                holder.gi_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("userid", new UserUtil(context).getUserId());
                        map.put("id", group.Id);
                        // HttpUtils turns the action name and field map into the single "args"
                        // form parameter. Every request in this class posts to the same Entry
                        // endpoint with a different action name.
                        final String args = HttpUtils.getJSONParam("DeletMessage", map);
                        OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry").addParams("args", args).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                Log.e("Delete_onError", String.valueOf(e.getMessage()));
                                e.printStackTrace();
                            }

                            @Override
                            public void onResponse(String s) {
                                try {
                                    JSONObject json = new JSONObject(s);
                                    int code = json.getInt("code");
                                    // Only code 200 counts as success: a toast, then refresh on
                                    // the host, which leaves removing the row to the host. Other
                                    // codes log the server's "error" field; network errors and
                                    // unparsable bodies are only logged.
                                    if (code == 200) {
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
                // A new popup and content view are built on every bind and captured by the
                // listeners below, so each bound row owns its own popup.
                LayoutInflater telinflater = LayoutInflater.from(context);
                final View popView = telinflater.inflate(R.layout.pop_group, null);
                popView.setFocusableInTouchMode(true);
                final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // Giving the focusable popup a background drawable lets touches outside it, and
                // the back key, dismiss it on older Android versions.
                pop.setBackgroundDrawable(new BitmapDrawable());
                holder.gi_usercomimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The icon toggles the popup, which drops below the icon shifted 55 pixels
                        // upward.
                        if (pop.isShowing())
                            pop.dismiss();
                        else
                            pop.showAsDropDown(holder.gi_usercomimg, 0, -55);

                    }
                });

                LinearLayout ll_pop_rawards = (LinearLayout) popView.findViewById(R.id.ll_pop_rewards);
                LinearLayout ll_pop_like = (LinearLayout) popView.findViewById(R.id.ll_pop_like);
                LinearLayout ll_pop_comment = (LinearLayout) popView.findViewById(R.id.ll_pop_comment);
                LinearLayout ll_pop_share = (LinearLayout) popView.findViewById(R.id.ll_pop_share);

                final TextView like = (TextView) popView.findViewById(R.id.tv_pop_like);


                // The label names the action the next tap will perform, based on the post's
                // current islike.
                like.setText(group.islike == 1 ? "取消赞" : "赞");

                // 赞
                ll_pop_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // islike 1 sends CancelLike; islike 0 sends ToLike with the user's
                        // nickname and the post owner's id; any other value makes the tap do
                        // nothing. On code 200 the local islike and the label flip before refresh
                        // is called, so the popup is already correct before the host reloads.
                        if (group.islike == 1) {
                            HashMap<String, Object> map1 = new HashMap<>();
                            map1.put("userid", new UserUtil(context).getUserId());
                            map1.put("MessageId", group.Id);
                            final String args1 = HttpUtils.getJSONParam("CancelLike", map1);

                            OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry").addParams("args", args1).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    pop.dismiss();
                                }

                                @Override
                                public void onResponse(String s) {
                                    try {
                                        JSONObject json1 = new JSONObject(s);
                                        int code = json1.getInt("code");
                                        if (code == 200) {
                                            like.setText("赞");
                                            group.islike = 0;
                                            refresh.refresh();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Placed after the try so the popup closes on any response,
                                    // including a non-200 code or an unparsable body.
                                    pop.dismiss();
                                }
                            });
                        } else if (group.islike == 0) {
                            //点赞
                            HashMap<String, Object> map1 = new HashMap<>();
                            map1.put("userid", new UserUtil(context).getUserId());
                            map1.put("nicekname", new UserUtil(context).getUser().NicName);
                            map1.put("MessageId", group.Id);
                            map1.put("messageuid", group.UserId);
                            final String args1 = HttpUtils.getJSONParam("ToLike", map1);
                            OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry").addParams("args", args1).build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e) {
                                    Log.e("onError", "点赞失败：" + e.getMessage());
                                    e.printStackTrace();
                                    pop.dismiss();
                                }

                                @Override
                                public void onResponse(String s) {
                                    try {
                                        JSONObject json1 = new JSONObject(s);
                                        int code = json1.getInt("code");
                                        if (code == 200) {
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
                // 评论
                ll_pop_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host receives the post owner's id, the post id and this adapter
                        // position, and the popup closes straight after.
                        lisenter.onCommentClick(group.UserId, group.Id, position);
                        pop.dismiss();
                    }
                });
                // 打賞
                ll_pop_rawards.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap builds a new RewardDialog. Its positive button sends flowers;
                        // its negative button only closes it.
                        final RewardDialog rewardDialog = new RewardDialog(context);
                        rewardDialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Every reward sends gift id 0, a fixed gift name and an empty
                                // image; only nums comes from the dialog.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("userid", new UserUtil(context).getUserId());
                                map.put("friendid", group.UserId);
                                map.put("messageid", group.Id);
                                map.put("giftid", 0);
                                map.put("giftname", "花");
                                map.put("giftimage", "");
                                // An empty or non-numeric entry ends the click before any
                                // request is sent, and the dialog stays open.
                                Integer nums = rewardDialog.number();
                                if (nums == null) {
                                    return;
                                }
                                map.put("nums", nums);
                                final String args = HttpUtils.getJSONParam("SendFlowers", map);

                                OkHttpUtils.post().url(Const.HOST + "/WebService/MessageService.asmx/Entry").addParams("args", args).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e) {
                                    }

                                    @Override
                                    public void onResponse(String s) {
                                        try {
                                            JSONObject json1 = new JSONObject(s);
                                            int code = json1.getInt("code");
                                            if (code == 200) {
                                                Toast.makeText(context, "打赏成功", Toast.LENGTH_SHORT).show();
                                                pop.dismiss();
                                            } else {
                                                Toast.makeText(context, json1.getString("error"), Toast.LENGTH_SHORT).show();
                                                pop.dismiss();
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // The dialog closes as soon as the request is queued, before any
                                // response. The popup closes only when a response arrives, so a
                                // network error leaves it open with no message.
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
                // Only the poster's nickname goes to the host, and the popup is not dismissed
                // here.
                ll_pop_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareClickLisenter.onShareClick(group.NicName);
                    }
                });
            }
        }
    }

    /**
     * Wraps each item view; field binding happens in the GroupHolder constructor.
     */
    @Override
    public GroupHolder createVH(View itemView) {
        return new GroupHolder(itemView);
    }

    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @Bind(R.id.gi_likepeople)
        TextView gi_likepeople;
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
        @Bind(R.id.gi_pics)
        LinearLayout gi_pics;
        @Nullable
        @Bind(R.id.lay_like)
        LinearLayout lay_like;
        @Nullable
        @Bind(R.id.tvPlace)
        TextView tvPlace;
        @Nullable
        @Bind(R.id.rlPlace)
        RelativeLayout rlPlace;
        @Nullable
        @Bind(R.id.iv_vip)
        ImageView ivVip;
        @Nullable
        @Bind(R.id.rlVideo)
        RelativeLayout rlVideo;
        @Nullable
        @Bind(R.id.imgVideo)
        ImageView imgVideo;
        @Nullable
        @Bind(R.id.gi_img)
        ImageView gi_img;

        /**
         * Views are bound first, then the holder registers itself for taps anywhere on the row.
         */
        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener comes from BaseAdapter and may be unset. getAdapterPosition counts the
            // leading row, so position 1 is mData index 0. It returns RecyclerView.NO_POSITION
            // (-1) while the item is removed or its position is pending.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    ///添加图片布局
    private SpannableString spannableString;
    /**
     * Pictures per grid row; both addImg's slicing and the row count in onBindViewHolder use it.
     */
    private int count = 3;//每一页最多加载几张图片
    /**
     * Overwritten on each multi-picture bind and read by addImg, so it holds the list of the post
     * bound most recently in that branch.
     */
    public ArrayList<GroupPicture> pictureList = new ArrayList<>();
    /**
     * Scratch list that addImg clears and refills on every call.
     */
    ArrayList<Image> imageList = new ArrayList<>();

    /**
     * Builds grid row number position. It copies every picture into imageList, inflates a row
     * wrapper into gi_pics, and fills it with the slice [position*3, min(position*3+3, size)),
     * each picture in its own inflated cell.
     */
    private void addImg(GroupHolder holder, final Group group, int position) {
        // Cleared and refilled from pictureList on each call, so a post with three rows rebuilds
        // the same list three times.
        imageList.clear();
        for (int i = 0; i < pictureList.size(); i++) {
            imageList.add(new Image(pictureList.get(i).BigImage));
        }

        LinearLayout wraper_pics = (LinearLayout) mInflater.inflate(R.layout.layout_pic_group, null);
        holder.gi_pics.addView(wraper_pics);
        // The end index is capped at the list size: with 5 images, row 1 takes subList(3, 5), not
        // subList(3, 6), which would throw.
        List<Image> picList = imageList.subList(position * count, position * count + count >= imageList.size() ? imageList.size() : position * count + count);
        for (int j = 0; j < picList.size(); j++) {
            Image pic = picList.get(j);
            LinearLayout imgWraper = (LinearLayout) mInflater.inflate(R.layout.singer_pic_group, null);
            wraper_pics.addView(imgWraper);
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop();

            // This load only decodes the bitmap to log its byte count; nothing is displayed from
            // it.
            Glide.with(context)
                    .asBitmap()
                    .load(pic.FilePath)
                    .apply(myOptions)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ToolsUtils.print("----", "获取的图片大小：" + resource.getByteCount());
                        }
                    });

            // The cell's visible image comes from a second, fit-center load of the same path.
            RequestOptions myOptions1 = new RequestOptions().fitCenter();
            Glide.with(context)
                    .load(pic.FilePath).apply(myOptions1).into((ImageView) imgWraper.findViewById(R.id.img));

            // Any cell opens the viewer with the post's full PictureList rather than only the
            // tapped picture, and passes no start index.
            imgWraper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Called from the popup's comment entry with the post owner id, the post id and the adapter
     * position.
     */
    public interface CommentClickLisenter {
        void onCommentClick(int friendId, int messageId, int position);
    }

    /**
     * showReplyInput is called for taps on other users' comments, and deleteComment for taps on
     * one's own.
     */
    public interface ReplyInput {
        void showReplyInput(int messageId, String commenterNicName, int commenterId, int position);

        void deleteComment(int id);
    }

    /**
     * Called after a successful delete, like or unlike.
     */
    public interface Refresh {
        void refresh();
    }

    /**
     * Receives the poster's nickname from the popup's share entry.
     */
    public interface ShareClickLisenter {
        void onShareClick(String nicName);
    }
}
