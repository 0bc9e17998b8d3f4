/*
 * Lists system notices with their title, publish time and an optional picture. Tapping a row's
 * container opens SystemInfoDetailActivity for that notice, passing the notice id in an extra
 * named data built with Bun. Pictures are loaded with Glide from the notice's image path prefixed
 * with Const.HOST.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.SystemInfoDetailActivity;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.SystemInfoBean;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.network.Const;

public class SystemInfoAdapter extends BaseAdapter<SystemInfoAdapter.SystemInfoHolder, SystemInfoBean> {
    public SystemInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_systeminfo;
    }


    @Override
    public SystemInfoHolder createVH(View itemView) {
        return new SystemInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SystemInfoHolder holder,final int position) {
        // Only view type 1 is bound; other types keep their inflated state.
        switch (holder.getItemViewType()) {
            case 1:
                SystemInfoBean model = mData.get(position);
                holder.tv_title.setText(mData.get(position).getName());
                holder.tv_time.setText(mData.get(position).getPublishTime());
                // Each bind replaces the previous listener, so a recycled row opens the notice it
                // now shows. The listener captures position and re-reads mData at click time, so
                // it uses whatever item sits at that index when tapped.
                holder.rl_allcontent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SystemInfoDetailActivity.class);
                        // The extra named data holds the result of Bun.ok(), with the notice id
                        // put under the key id.
                        intent.putExtra("data", new Bun().putInt("id", mData.get(position).getId()).ok());
                        context.startActivity(intent);
                    }
                });
                // The image view is shown only when the notice has an image and hidden otherwise;
                // a null image path would throw.
                if (!model.getImage().equals("")){
                    holder.img_content.setVisibility(View.VISIBLE);
                    RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
                    // Const.HOST is put in front of the stored value, so getImage is expected to
                    // hold a path on that host rather than a full URL.
                    Glide.with(context).load(Const.HOST+model.getImage()).apply(myOptions).into(holder.img_content);
                } else {
                    holder.img_content.setVisibility(View.GONE);
                }
                break;
        }
    }

    class SystemInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.img_content)
        ImageView img_content;
        @Nullable
        @Bind(R.id.rl_allcontent)
        RelativeLayout rl_allcontent;

        public SystemInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole item also reports taps to the base adapter's listener, apart from the
            // rl_allcontent click set during binding.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (null != mOnItemClickListener)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
