/*
 * Recycler adapter that lists WalletList records, one activity_get_hongbao_list_item row per
 * record. Each row shows an avatar, the nickname, the amount with a 元 suffix and the pay time.
 * Glide loads the avatar into the row's ImageView. Row clicks reach the base adapter's item click
 * listener along with the adapter position.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.WalletList;
import com.ixvafen.xinni.network.Const;

public class WalletListAdapter extends BaseAdapter<WalletListAdapter.VHolder, WalletList> {

    public WalletListAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_get_hongbao_list_item;
    }

    @Override
    public VHolder createVH(View itemView) {
        return new VHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        // view type 1 is a content row
        if (holder.getItemViewType() == 1) {
            WalletList ci = mData.get(position);
            holder.aiUserimg.setVisibility(View.VISIBLE);

            // relative photo paths are resolved against the web service root
            if (!ci.PhotoPath.contains("http")) {
                // Both branches use the same options: center crop, with ico_avatar shown until the
                // image arrives.
                RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
                Glide.with(context).load(Const.HOST + "/WebService/" + ci.PhotoPath).apply(myOptions).into(holder.aiUserimg);
            } else {
                RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
                Glide.with(context).load(ci.PhotoPath).apply(myOptions).into(holder.aiUserimg);
            }

            holder.aiUsername.setText(ci.NicName);
            // String concatenation turns Amount into text in Java's default form for its type,
            // then appends the 元 unit.
            holder.aiLength.setText((ci.Amount) + "元");
            holder.aiUsernumber.setText(ci.PayTime);
        }
    }

    class VHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.ai_userimg)
        ImageView aiUserimg;
        @Nullable
        @Bind(R.id.ai_username)
        TextView aiUsername;
        @Nullable
        @Bind(R.id.gender)
        ImageView gender;
        @Nullable
        @Bind(R.id.ai_usernumber)
        TextView aiUsernumber;
        @Nullable
        @Bind(R.id.ai_length)
        TextView aiLength;
        @Nullable
        @Bind(R.id.ai_user)
        RelativeLayout aiUser;

        VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens unless a listener has been set on the adapter.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
