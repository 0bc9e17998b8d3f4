/*
 * Lists incoming friend and group join requests, one NewFriendBean per row, in the
 * ui_item_newfriend layout. The base adapter inflates rows and calls createVH. The holder binds
 * its views and forwards clicks with the row position to the shared item click listener.
 * onBindViewHolder writes name, request state, avatar and request text for type 1 rows.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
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
import com.ixvafen.xinni.beans.NewFriendBean;

import org.jetbrains.annotations.Nullable;

public class NewFriendAdapter extends BaseAdapter<NewFriendAdapter.NewFriendViewHolder, NewFriendBean> {

    public NewFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_newfriend;
    }

    @Override
    public NewFriendViewHolder createVH(View view) {
        return new NewFriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewFriendViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            NewFriendBean model = mData.get(position);
            holder.tv_name.setText(mData.get(position).NicName);
            // State 0 shows "agree", 1 shows "accepted" and 2 shows "rejected"; any other value
            // keeps the text the holder already showed.
            if (mData.get(position).state == 0) {
                holder.tv_agree.setText("同意");
            } else if (mData.get(position).state == 1) {
                holder.tv_agree.setText("已接受");
            } else if (mData.get(position).state == 2) {
                holder.tv_agree.setText("已拒绝");
            }

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(context)
                    .load(model.PhotoPath)
                    .apply(myOptions)
                    .into(holder.iv_avatar);
            // tv_apply_content shows the group text for team requests and the layout's friend
            // request text otherwise.
            if (model.isTeam) {
                // The group name is spliced into the sentence as is; for example, a TeamName of
                // "Runners" gives 对方请求加入Runners群组.
                holder.tv_apply_content.setText("对方请求加入"+model.TeamName+"群组");
            } else {
                holder.tv_apply_content.setText("请求添加你为好友");
            }
        }
    }

    class NewFriendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_apply_content)
        TextView tv_apply_content;
        @Nullable
        @Bind(R.id.tv_agree)
        TextView tv_agree;
        public NewFriendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * The listener gets both the tapped view and the position, so it can tell which request
         * was tapped. The call is skipped if no listener is set.
         */
        @Override
        public void onClick(View v) {
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
