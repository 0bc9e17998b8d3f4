/*
 * Shows a list of FriendDetail entries, one row each with nickname, phone and avatar, on top of
 * BaseAdapter. BaseAdapter holds the list in mData, inflates the layout named by
 * provideItemLayoutId and wraps each row through createVH. Row clicks go to the item listener kept
 * by BaseAdapter, together with the row's adapter position.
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
import com.ixvafen.xinni.beans.FriendDetail;

public class FriendsFoundAdapter extends BaseAdapter<FriendsFoundAdapter.FriendHolder, FriendDetail> {

    public FriendsFoundAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friendsfound;
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        // Only rows of view type 1 are filled from mData, so position is used as an index into
        // mData only for those rows. Any other type is left as inflated.
        if (holder.getItemViewType() == 1) {
            FriendDetail model = mData.get(position);

            holder.tv_name.setText(model.NicName);
            holder.tv_phone.setText(model.Phone);
            // The avatar is centre-cropped, and the default avatar icon shows while PhotoPath
            // loads. Glide ties the request to the adapter's context.
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop().placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(model.PhotoPath).apply(myOptions)
                    .into(holder.iv_avatar);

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
        @Bind(R.id.tv_phone)
        TextView tv_phone;
        @Nullable
        @Bind(R.id.ai_agree)
        TextView ai_agree;
        @Nullable
        @Bind(R.id.ai_share)
        TextView ai_share;
        @Nullable
        @Bind(R.id.ai_unagree)
        TextView ai_unagree;

        FriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target. The ai_ views bound above get no listeners here.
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
