/*
 * Shows LiveTags as a checklist and keeps the selection in two static fields of LiveTagsActivity:
 * LiveTagsStr, a comma-separated list of selected tag names, and LiveTagsNum, a count changed by
 * one per toggle. Binding draws each tag's check image from its Selected flag, and tapping the row
 * layout flips the flag, swaps the image and updates both static fields. Because that state is
 * static, it is shared with all other code that reads LiveTagsActivity and is not tied to this
 * adapter instance.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.LiveTagsActivity;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.LiveTags;

public class LiveTagsAdapter extends  BaseAdapter<LiveTagsAdapter.LiveTagsViewHolder, LiveTags> {
    public LiveTagsAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_livetags;
    }

    @Override
    public LiveTagsViewHolder createVH(View view) {
        return new LiveTagsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LiveTagsViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 1:
                final LiveTags tags = mData.get(position);
                // The check image is set on both branches, so a recycled row never keeps the
                // previous tag's image.
                holder.tv_name.setText(mData.get(position).Name);
                if (mData.get(position).Selected) {
                    mData.get(position).Selected = true;
                    holder.img_check.setImageResource(R.mipmap.myfans_yixuan);
                } else {
                    mData.get(position).Selected = false;
                    holder.img_check.setImageResource(R.mipmap.myfans_weixuan);
                }
                // The toggle is attached to rl_layout, apart from the row-level listener set in
                // the holder, and a new one replaces the old on each bind.
                holder.rl_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mData.get(position).Selected) {
                            // Deselect and rebuild the comma-separated list from the remaining selected tags
                            LiveTagsActivity.LiveTagsStr = "";
                            // Clearing the flag before the loop keeps the tapped tag out of the
                            // rebuilt list, and the rebuild follows list order: with tags A, B, C,
                            // tapping C, B, then A gives "C,B,A", and deselecting B rebuilds it to
                            // "A,C".
                            mData.get(position).Selected = false;
                            for (LiveTags model : mData) {
                                if (model.Selected) {
                                    if(LiveTagsActivity.LiveTagsStr.equals("")){
                                        LiveTagsActivity.LiveTagsStr = model.Name;
                                    } else {
                                        LiveTagsActivity.LiveTagsStr += "," + model.Name;
                                    }
                                }
                            }
                            holder.img_check.setImageResource(R.mipmap.myfans_weixuan);
                            LiveTagsActivity.LiveTagsNum--;
                        } else {
                            mData.get(position).Selected = true;
                            holder.img_check.setImageResource(R.mipmap.myfans_yixuan);
                            // Selecting appends in tap order and adds a comma only when something
                            // is already collected; LiveTagsStr must be non-null here because
                            // equals is called on it.
                            if(LiveTagsActivity.LiveTagsStr.equals("")){
                                LiveTagsActivity.LiveTagsStr = mData.get(position).Name;
                            } else {
                                LiveTagsActivity.LiveTagsStr += "," + mData.get(position).Name;
                            }
                            // The count moves by one per tap, so it equals the number of selected
                            // tags only if it started equal to the tags already selected.
                            LiveTagsActivity.LiveTagsNum++;
                        }

                    }
                });
                break;
        }
    }

    class LiveTagsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.img_check)
        ImageView img_check;
        @Nullable
        @Bind(R.id.rl_layout)
        RelativeLayout rl_layout;
        public LiveTagsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
