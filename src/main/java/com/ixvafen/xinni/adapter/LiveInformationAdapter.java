/*
 * Lists LiveInformation entries with an avatar and nickname, and gives each row a button that
 * hands the row's room id to the AgreeApply callback passed in at construction. BaseAdapter holds
 * the data list mData and the item click listener, while this subclass supplies the layout,
 * creates FriendHolder instances and fills them. A tap on the row itself goes to the item
 * listener, and a tap on the button goes to AgreeApply.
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
import com.ixvafen.xinni.beans.LiveInformation;

public class LiveInformationAdapter extends BaseAdapter<LiveInformationAdapter.FriendHolder, LiveInformation> {

    private AgreeApply agreeApply;

    public LiveInformationAdapter(Context context, AgreeApply agreeApply) {
        super(context);
        this.agreeApply = agreeApply;
        setShowFooter(false);
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.item_live_information;
    }

    @Override
    public void initHeadListener() {

    }

    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                final LiveInformation model = mData.get(position);
                holder.tv_name.setText(model.nickName);
                RequestOptions myOptions = new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.ico_avatar);
                Glide.with(context).
                        load(model.faceUrl)
                        .apply(myOptions)
                        .into(holder.iv_avatar);
                // A fresh listener is set on every bind and replaces the one from the row's
                // previous use, so a recycled button reports the room id of the item now shown.
                holder.tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        agreeApply.agreeApply(model.roomId);
                    }
                });
                break;
        }
    }

    @Override
    public FriendHolder createVH(View view) {
        return new FriendHolder(view);
    }

    class FriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_job_address)
        TextView tv_job_address;
        @Nullable
        @Bind(R.id.tv_btn)
        TextView tv_btn;

        FriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the adapter's listener at tap time; with none set, the row tap is ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Callback for the row button; it receives the roomId of the tapped row's LiveInformation.
     */
    public interface AgreeApply {
        public void agreeApply(int roomId);
    }
}
