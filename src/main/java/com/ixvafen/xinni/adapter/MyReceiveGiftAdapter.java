/*
 * Lists MySendGiftBean records as rows with an avatar, name, profession, gift count and send time.
 * onBindViewHolder fills view type 1 rows from mData. Each MySendGiftHolder forwards row taps to
 * mOnItemClickListener with its adapter position.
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
import com.ixvafen.xinni.beans.MySendGiftBean;

public class MyReceiveGiftAdapter extends BaseAdapter<MyReceiveGiftAdapter.MySendGiftHolder, MySendGiftBean> {

    public MyReceiveGiftAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myreceivegift;
    }

    @Override
    public void onBindViewHolder(MySendGiftHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // ProfessionName must be non-null because equals is called on it below.
            final MySendGiftBean model = mData.get(position);

            holder.tv_name.setText(mData.get(position).NicName);

            // An empty profession clears any previous text on a reused row.
            if (!mData.get(position).ProfessionName.equals("")) {
                holder.tv_financial.setText(mData.get(position).ProfessionName);
            } else {
                holder.tv_financial.setText("");
            }

            // Appending "" turns GiftNum into text. If GiftNum is an int, passing it alone would
            // pick setText(int), which looks the number up as a string resource id and throws when
            // none exists.
            holder.tv_number.setText(mData.get(position).GiftNum + "");
            holder.tv_time.setText(mData.get(position).SendTime);

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            // The ico_avatar placeholder covers the view until the photo loads.
            Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);
        }
    }

    @Override
    public MySendGiftHolder createVH(View view) {
        return new MySendGiftHolder(view);
    }

    class MySendGiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;

        @Nullable
        @Bind(R.id.tv_financial)
        TextView tv_financial;

        @Nullable
        @Bind(R.id.tv_number)
        TextView tv_number;

        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;

        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;

        MySendGiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * The listener, when set, receives the tapped row and getAdapterPosition(), which can be
         * NO_POSITION (-1) for a holder no longer tied to an item.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
