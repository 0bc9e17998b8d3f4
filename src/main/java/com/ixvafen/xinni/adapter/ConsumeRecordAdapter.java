/*
 * Shows PayRecordBean entries in a RecyclerView through BaseAdapter, which inflates
 * ui_item_pay_record and calls createVH for each row. onBindViewHolder copies a record's nickname,
 * cost, creation time and way name into the holder's text views and loads its face image with
 * Glide. The holder forwards row taps to the shared mOnItemClickListener with the row's adapter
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

public class ConsumeRecordAdapter extends BaseAdapter<ConsumeRecordAdapter.ConsumeRecordHolder,PayRecordBean> {
    public ConsumeRecordAdapter(Context context) {
        super(context);
        // Passes false to BaseAdapter's footer switch before any rows are bound.
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_pay_record;
    }

    @Override
    public void onBindViewHolder(ConsumeRecordHolder holder, int position) {
        // Only rows of view type 1 are filled, and the adapter position indexes mData directly, so
        // position 0 shows mData element 0.
        if(holder.getItemViewType()==1){
                PayRecordBean model = mData.get(position);
                holder.tv_name.setText(mData.get(position).nickname);
                holder.tv_money.setText(mData.get(position).cost);
                holder.tv_time.setText(mData.get(position).createdAt);
                holder.tv_change.setText(mData.get(position).wayname);
                // ico_avatar shows while the image loads, and centerCrop fills the avatar view
                // while keeping the aspect ratio.
                RequestOptions myOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ico_avatar);
                Glide.with(context).load(model.faceUrl).apply(myOptions).into(holder.iv_avatar);
        }
    }

    @Override
    public ConsumeRecordHolder createVH(View view) {
        return new ConsumeRecordHolder(view);
    }
    class ConsumeRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.tv_change)
        TextView tv_change;
        @Nullable
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        ConsumeRecordHolder(View view) {
            super(view);
            // Fills the @Bind fields from this row's view before onBindViewHolder reads them; the
            // fields are package-visible so the binder in this package can assign them.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
