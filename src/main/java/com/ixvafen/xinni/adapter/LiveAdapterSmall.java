/*
 * Shows a list of LiveBean entries as grid cells, each with a display name, a watch count and an
 * image loaded by Glide from getLiveImagePath. The data list mData, the context and
 * mOnItemClickListener come from BaseAdapter, while this subclass names the cell layout, builds
 * holders and fills them. Each holder fills its own view fields through ButterKnife when created,
 * and a tap on a cell goes to the adapter's listener with that cell's position.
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
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.utils.StringUtil;

public class LiveAdapterSmall  extends BaseAdapter<LiveAdapterSmall.LiveHolder, LiveBean> {


    public LiveAdapterSmall(Context context) {
        super(context);
    }

    /**
     * Passes the extra int straight on to BaseAdapter's two-argument constructor.
     */
    public LiveAdapterSmall(Context context, int item) {
        super(context,item);
    }



    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_live_grid;
    }

    @Override
    public void onBindViewHolder(LiveHolder holder, int position) {
        // Only view type 1 is filled; any other type the base class reports gets nothing set here.
        switch (holder.getItemViewType()) {
            case 1:
                    final LiveBean item = mData.get(position);
                    // Prefers the nickname and falls back to Name whenever StringUtil.isEmpty
                    // reports the nickname empty.
                    if (!StringUtil.isEmpty(item.getNicName())){
                        holder.tv_name.setText(item.getNicName());
                    }else {
                        holder.tv_name.setText(item.getName());
                    }
                    // Appending an empty string makes the argument a String, so setText always
                    // receives text.
                    holder.tv_num.setText(item.getWatchNum()+"");

                    // The avatar placeholder shows until the image arrives, and centerCrop fills
                    // the cell's image view.
                    RequestOptions myOptions = new RequestOptions().centerCrop()
                            .placeholder(R.mipmap.ico_avatar);
                    Glide.with(context).
                            load(item.getLiveImagePath())
                            .apply(myOptions).
                            into(holder.iv_img);
                break;
        }
    }

    @Override
    public LiveHolder createVH(View view) {
        return new LiveHolder(view);
    }

    class LiveHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.ui_item_live_grid_tvName)
        TextView tv_name;
        @Nullable
        @Bind(R.id.ui_item_live_grid_tvLive)
        TextView tv_state;
        @Nullable
        @Bind(R.id.ui_item_live_grid_tvNum)
        TextView tv_num;
        @Nullable
        @Bind(R.id.ui_item_live_grid_imgBack)
        ImageView iv_img;

        LiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)  {
            // The holder is an inner class, so it reads the adapter's listener at tap time; with
            // no listener set the tap does nothing, and the position can be
            // RecyclerView.NO_POSITION if the row is leaving the list.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


}
