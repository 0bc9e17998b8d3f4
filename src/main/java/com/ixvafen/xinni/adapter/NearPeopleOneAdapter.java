/*
 * Shows nearby people, one NearPeopleOne per row, in the item_near_people layout. The base adapter
 * inflates rows and asks createVH for holders. Each holder binds its views and reports taps
 * through the adapter's item click listener. onBindViewHolder sets the VIP badge, photo, name,
 * gender icon and a whole-metre distance from the bean at that position.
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
import com.ixvafen.xinni.beans.NearPeopleOne;

public class NearPeopleOneAdapter extends BaseAdapter<NearPeopleOneAdapter.NearPeopleOneHolder, NearPeopleOne> {

    public NearPeopleOneAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_near_people;
    }

    @Override
    public NearPeopleOneHolder createVH(View view) {
        return new NearPeopleOneHolder(view);
    }

    @Override
    public void onBindViewHolder(NearPeopleOneHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            NearPeopleOne one = mData.get(position);
            // IsVIP equal to 1 shows the badge; every other value hides it with GONE, so the badge
            // takes no space in the row.
            if (one.IsVIP == 1) {
                holder.ivVip.setVisibility(View.VISIBLE);
            } else {
                holder.ivVip.setVisibility(View.GONE);
            }
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(context)
                    .load(one.PhotoPath)
                    .apply(myOptions)
                    .into(holder.ivImg);
            holder.tvName.setText(one.NicName);
            // Sexual "0" shows ivBoy and hides ivGill, and any other string shows ivGill instead.
            // Both icons are set each time, so a recycled row never shows both.
            if (one.Sexual.equals("0")) {
                holder.ivBoy.setVisibility(View.VISIBLE);
                holder.ivGill.setVisibility(View.GONE);
            } else {
                holder.ivBoy.setVisibility(View.GONE);
                holder.ivGill.setVisibility(View.VISIBLE);
            }

            // Distance is parsed as a decimal string and truncated toward zero, so "123.9" becomes
            // 123 and tvMi reads 123米以内 (within 123 metres). A value that does not parse throws
            // NumberFormatException.
            double d = Double.valueOf(one.Distance);
            int mi = (int) d;
            holder.tvMi.setText(mi + "米以内");
        }
    }

    class NearPeopleOneHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tvName;
        @Nullable
        @Bind(R.id.iv_boy)
        ImageView ivBoy;
        @Nullable
        @Bind(R.id.iv_gill)
        ImageView ivGill;
        @Nullable
        @Bind(R.id.tv_mi)
        TextView tvMi;
        @Nullable
        @Bind(R.id.iv_vip)
        ImageView ivVip;

        public NearPeopleOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter-qualified check and the bare read on the next line refer to the same
            // outer field.
            if (NearPeopleOneAdapter.this.mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
