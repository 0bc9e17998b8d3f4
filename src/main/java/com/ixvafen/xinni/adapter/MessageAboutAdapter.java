/*
 * Shows MessageAboutBean entries as message rows, each with the sender's avatar and name, a
 * right-hand area that holds either the message text or an image, and a middle line whose icon and
 * text depend on the entry's Tag. BaseAdapter owns the data list, the context used by Glide and
 * the click listener, while this subclass names the row layout, creates holders and fills them. A
 * tap on the row goes to the adapter's listener with the row position.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.MessageAboutBean;

public class MessageAboutAdapter extends BaseAdapter<MessageAboutAdapter.MessageAboutViewHolder, MessageAboutBean> {

    public MessageAboutAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_message_about;
    }

    @Override
    public MessageAboutViewHolder createVH(View view) {
        return new MessageAboutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageAboutViewHolder holder, int position) {
        // Only view type 1 is filled; other types get nothing set here.
        switch (holder.getItemViewType()) {
            case 1:
                MessageAboutBean model = mData.get(position);
                holder.tv_name.setText(mData.get(position).Name);

                RequestOptions myOptions = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.ico_avatar);
                Glide.with(context).
                        load(model.PhotoPath)
                        .apply(myOptions).
                        into(holder.iv_avatar);
                // An empty ImagePath marks a text message, so the text layout shows Content and
                // the image is hidden; otherwise the image is loaded and the text layout is
                // hidden. ImagePath must be non-null because equals is called on it, and both
                // visibilities are set in each branch so a recycled row never shows both.
                if (model.ImagePath.equals("")) {
                    holder.ll_right.setVisibility(View.VISIBLE);
                    holder.img_right.setVisibility(View.GONE);
                    holder.tv_right.setText(mData.get(position).Content);
                }else{
                    holder.ll_right.setVisibility(View.GONE);
                    holder.img_right.setVisibility(View.VISIBLE);

                    RequestOptions myOptions1 = new RequestOptions().centerCrop()
                            .placeholder(R.mipmap.ico_avatar);
                    Glide.with(context).
                            load(model.ImagePath)
                            .apply(myOptions1).
                            into(holder.img_right);
                }
                // Tag: "0" like, "1" comment, "2" reward
                switch (model.Tag) {
                    // A like row sets img_icon and clears the comment line.
                    case "0":
                        holder.img_icon.setBackgroundResource(R.drawable.dianzan);
                        holder.tv_aboutme_comment.setText("");
                        holder.tv_gold.setVisibility(View.GONE);
                        break;
                    // A comment row shows no icon and puts Description in the comment line.
                    case "1":
                        // A background resource of 0 removes any icon left behind by a like or
                        // reward row that used this view before.
                        holder.img_icon.setBackgroundResource(0);
                        holder.tv_aboutme_comment.setText(mData.get(position).Description);
                        holder.tv_gold.setVisibility(View.GONE);
                        break;
                    // The reward case puts Description into tv_gold_num rather than the comment
                    // line, sets the comment line to a fixed label, and is the only case that
                    // shows tv_gold.
                    case "2":
                        holder.img_icon.setBackgroundResource(R.drawable.jinbi);
                        holder.tv_aboutme_comment.setText("打赏");
                        holder.tv_gold_num.setText(mData.get(position).Description);
                        holder.tv_gold.setVisibility(View.VISIBLE);
                        break;
                }
                // Any Tag other than the three cases matches nothing, so the icon, comment and
                // gold views stay as an earlier bind of this row left them.
                break;
        }

    }

    class MessageAboutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.img_icon)
        ImageView img_icon;
        @Nullable
        @Bind(R.id.img_right)
        ImageView img_right;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_aboutme_comment)
        TextView tv_aboutme_comment;
        @Nullable
        @Bind(R.id.tv_right)
        TextView tv_right;
        @Nullable
        @Bind(R.id.tv_gold_num)
        TextView tv_gold_num;
        @Nullable
        @Bind(R.id.tv_gold)
        TextView tv_gold;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @Bind(R.id.ll_right)
        LinearLayout ll_right;

        public MessageAboutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the adapter's listener when tapped; the position may be
            // RecyclerView.NO_POSITION if the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
