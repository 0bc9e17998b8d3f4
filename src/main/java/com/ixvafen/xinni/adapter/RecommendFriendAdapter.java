/*
 * Lists suggested friends, each row showing a nickname, an address, an avatar and an action
 * button. The constructor stores an AgreeApply callback. The row's button calls that callback with
 * the FriendBean's Id. A tap elsewhere on the row goes to mOnItemClickListener with the row's
 * current position. initHeadListener is overridden with an empty body, so no header listener is
 * set by this adapter.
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
import com.ixvafen.xinni.beans.FriendBean;

public class RecommendFriendAdapter extends BaseAdapter<RecommendFriendAdapter.FriendHolder, FriendBean> {
    /**
     * Set only by the constructor; a null value would make a button press throw.
     */
    private AgreeApply agreeApply;
    public RecommendFriendAdapter(Context context, AgreeApply agreeApply) {
        super(context);
        this.agreeApply=agreeApply;

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friend;
    }

    @Override
    public void initHeadListener() {
        // 不设置头部监听
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        // Only type 1 rows are filled; rows of other types keep their inflated views.
        if ( holder.getItemViewType() == 1 ) {
            final FriendBean model = mData.get(position);
            holder.tv_name.setText(model.NicName);
            holder.tv_job_address.setText(model.Address);
            RequestOptions myOptions=new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);
            // A new listener is set on every bind, replacing the one left by the row's previous
            // item. Because it captures model, the Id sent always belongs to the friend shown.
            holder.tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreeApply.agreeApply(model.Id);
                }
            });
        }
    }

    @Override
    public FriendHolder createVH(View view) {
        return new FriendHolder(view);
    }

    /**
     * Implemented by the caller to act on a button press; id is the pressed row's FriendBean Id.
     */
    public interface AgreeApply {
        void agreeApply(int id);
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

        FriendHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index, or NO_POSITION (-1) while an
            // adapter update is pending.
            if ( mOnItemClickListener != null ) {
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
