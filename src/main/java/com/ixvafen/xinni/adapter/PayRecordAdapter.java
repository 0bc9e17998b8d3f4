/*
 * Lists payment records, one PayRecordBean per row, in the ui_item_pay_record layout. createVH
 * builds a holder that binds its views and sends row clicks to the base adapter's item click
 * listener. onBindViewHolder copies name, gold amount, pay time and avatar from mData at that
 * position.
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

public class PayRecordAdapter extends BaseAdapter<PayRecordAdapter.PayRecordHolder, PayRecordBean> {

    public PayRecordAdapter(Context context) {
        super(context);
        // Sets the base adapter's show-footer option to false during construction, so it is
        // already in place when the first rows are bound.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_pay_record;
    }

    @Override
    public void onBindViewHolder(PayRecordHolder holder, int position) {
        // Only type 1 rows are filled; others stay as inflated.
        if (holder.getItemViewType() == 1) {
            PayRecordBean model = mData.get(position);
            holder.tv_name.setText(mData.get(position).NicName);
            holder.tv_money.setText(mData.get(position).Golds);
            holder.tv_time.setText(mData.get(position).PayTime);
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            // Glide ties the load to context and puts the center-cropped photo into iv_avatar,
            // showing the placeholder avatar until it arrives.
            Glide.with(context)
                    .load(model.PhotoPath)
                    .apply(myOptions)
                    .into(holder.iv_avatar);
        }

    }

    @Override
    public PayRecordHolder createVH(View view) {
        return new PayRecordHolder(view);
    }

    class PayRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;

        PayRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards the tapped view and its adapter position when a listener is set; otherwise
            // the tap is ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
