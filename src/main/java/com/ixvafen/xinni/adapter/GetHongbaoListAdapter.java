/*
 * Lists HongbaoUser entries, filling each row with avatar, nickname, amount and open time from the
 * mData list held by BaseAdapter. Avatars may arrive as full URLs or as server-relative paths, and
 * the bind step picks the URL form before handing it to Glide. Clicks on a row go to the base
 * class's item listener with the adapter position.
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
import com.ixvafen.xinni.beans.HongbaoList;
import com.ixvafen.xinni.network.Const;

public class GetHongbaoListAdapter extends BaseAdapter<GetHongbaoListAdapter.VHolder, HongbaoList.HongbaoUser> {
    public GetHongbaoListAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.activity_get_hongbao_list_item;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        if (holder.getItemViewType() == 1) {

            HongbaoList.HongbaoUser hongbaoUser = mData.get(position);
            // PhotoPath must be non-null here. A value with no "http" anywhere in it is taken as
            // relative to the server, so "img/a.jpg" becomes Const.HOST + "/WebService/img/a.jpg".
            // A value containing "http" anywhere is loaded unchanged.
            if (!hongbaoUser.PhotoPath.contains("http")) {
                RequestOptions myOptions = new RequestOptions()
                        .centerCrop().placeholder(R.mipmap.ico_avatar);
                Glide.with(context).load(Const.HOST + "/WebService/" + hongbaoUser.PhotoPath).apply(myOptions)
                        .into(holder.aiUserimg);
            } else {
                RequestOptions myOptions = new RequestOptions()
                        .centerCrop().placeholder(R.mipmap.ico_avatar);
                Glide.with(context).load(hongbaoUser.PhotoPath).apply(myOptions)
                        .into(holder.aiUserimg);

            }
            holder.aiUsername.setText(hongbaoUser.NicName);
            // Amount is joined to the currency sign as text, so 5 shows as "5元". OpenTime is shown
            // as it arrives.
            holder.aiLength.setText(hongbaoUser.Amount + "元");
            holder.aiUsernumber.setText(hongbaoUser.OpenTime);
        }
    }

    class VHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.ai_userimg)
        ImageView aiUserimg;
        @Nullable
        @Bind(R.id.ai_username)
        TextView aiUsername;
        /**
         * Neither gender nor aiUser is written in onBindViewHolder, so both keep the state the
         * layout gave them.
         */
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
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
