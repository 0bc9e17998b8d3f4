/*
 * Fills about-me list rows, each with a person's avatar, name and content, plus a marker chosen by
 * the item's Tag. The shared list mData, the context and the item click listener come from
 * BaseAdapter; this class supplies the row layout, the holder and the binding. Each holder passes
 * taps on its whole row to that listener, along with the adapter position.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.AboutMeBean;

public class AboutMeAdapter extends BaseAdapter<AboutMeAdapter.AboutMeViewHolder, AboutMeBean> {


    public AboutMeAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_aboutme;
    }

    @Override
    public AboutMeViewHolder createVH(View view) {
        return new AboutMeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AboutMeViewHolder holder, int position) {
        // Only view type 1 is filled; rows of any other type keep whatever their layout shows.
        if (holder.getItemViewType() != 1) return;
        AboutMeBean data = mData.get(position);
        holder.tv_name.setText(mData.get(position).Name);
        holder.tv_right.setText(mData.get(position).Content);
        // The placeholder avatar shows while Glide loads PhotoPath, so a recycled row does not
        // keep showing the previous person's photo.
        RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        Glide.with(context).load(data.PhotoPath).apply(myOptions).into(holder.iv_avatar);
        // Views are recycled, so each case resets the views its row relies on. For example, case
        // "3" hides img_icon, and cases "0" and "2" show it again.
        switch (data.Tag) {
            case "0":
                holder.img_icon.setBackgroundResource(R.drawable.dianzan);
                holder.img_icon.setVisibility(View.VISIBLE);
                holder.tv_aboutme_comment.setText("");
                holder.tv_gold.setVisibility(View.GONE);
                break;
            // Tag 1 puts Description in the comment text and removes the icon's background image.
            case "1":
                holder.img_icon.setBackgroundResource(0);
                holder.tv_aboutme_comment.setText(mData.get(position).Description);
                holder.tv_gold.setVisibility(View.GONE);
                break;
            // Tag 2 shows the amount from Description beside a fixed label; for example,
            // Description "10" puts 10 in tv_gold_num and makes tv_gold visible.
            case "2":
                holder.img_icon.setBackgroundResource(R.drawable.jinbi);
                holder.img_icon.setVisibility(View.VISIBLE);
                holder.tv_aboutme_comment.setText("打赏");
                holder.tv_gold_num.setText(mData.get(position).Description);
                holder.tv_gold_num.setVisibility(View.VISIBLE);
                holder.tv_gold.setVisibility(View.VISIBLE);
                break;
            // Tag 3 hides all three markers. A Tag outside 0 to 3 matches no case and leaves these
            // views as the previous binding set them.
            case "3":
                holder.tv_aboutme_comment.setText("@我");
                holder.tv_gold.setVisibility(View.GONE);
                holder.img_icon.setVisibility(View.GONE);
                holder.tv_gold_num.setVisibility(View.GONE);
                break;
        }
    }

    class AboutMeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.img_icon)
        ImageView img_icon;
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

        /**
         * Binding happens once per holder, so the view lookups are not repeated in each
         * onBindViewHolder.
         */
        public AboutMeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        /**
         * getAdapterPosition gives the row's current place in the data, which may differ from the
         * position it was bound at.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
