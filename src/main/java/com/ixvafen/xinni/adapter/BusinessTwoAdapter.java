/*
 * Fills pay record rows with a payer name, amount, time and a Glide-loaded avatar, reading mData
 * one index behind the adapter position. initHeadListener gives the base class two header view
 * ids. Each row's holder forwards taps to mOnItemClickListener with its adapter position.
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
import com.ixvafen.xinni.beans.PayRecordBean;

public class BusinessTwoAdapter extends BaseAdapter<BusinessTwoAdapter.PayRecordHolder, PayRecordBean> {
    public BusinessTwoAdapter(Context context, int resouceId) {
        super(context, resouceId);
    }

    /**
     * Passes R.id.convenientBanner and R.id.iv_close to setHeadListener in the base class.
     */
    @Override
    public void initHeadListener() {
        setHeadListener(R.id.convenientBanner, R.id.iv_close);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_pay_record;
    }

    @Override
    public void onBindViewHolder(PayRecordHolder holder, final int position) {
        // Rows of other view types are left unbound. For type 1, adapter position 1 maps to mData
        // index 0.
        if (holder.getItemViewType() == 1) {
            final PayRecordBean model = mData.get(position-1);
            holder.tv_name.setText(model.NicName);
            holder.tv_money.setText(model.Golds);
            holder.tv_time.setText(model.PayTime);

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            // Glide shows the ico_avatar placeholder until PhotoPath loads, then center-crops the
            // result into the avatar view.
            Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);
        }
    }

    @Override
    public PayRecordHolder createVH(View view) {
        return new PayRecordHolder(view);
    }

    class PayRecordHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        @Nullable@Bind(R.id.iv_avatar) ImageView iv_avatar;
        @Nullable@Bind(R.id.tv_name) TextView tv_name;
        @Nullable@Bind(R.id.tv_money) TextView tv_money;
        @Nullable@Bind(R.id.tv_type) TextView tv_type;
        @Nullable@Bind(R.id.tv_time) TextView tv_time;

        PayRecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder is its own click listener, so onClick reports getAdapterPosition. That is
            // the row's position at the time of the tap, not the one it was bound at.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
