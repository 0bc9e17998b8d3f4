/*
 * Fills VIP package rows with an id, discount name, description and price, and marks the row whose
 * model is Selected with a background image. The adapter only reads the Selected flag and never
 * changes it. Taps are passed on to mOnItemClickListener with the adapter position.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.BuyVIPBean;

public class BuyVIPAdapter extends BaseAdapter<BuyVIPAdapter.BuyVIPHolder, BuyVIPBean> {
    public BuyVIPAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_vip;
    }

    @Override
    public BuyVIPHolder createVH(View view) {
        return new BuyVIPHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyVIPHolder holder, final int position) {
        // Only view type 1 rows are filled, reading mData at the same index as the position.
        if (holder.getItemViewType() == 1) {
            final BuyVIPBean model = mData.get(position);
            // Concatenating with an empty string turns the Id into text. The price gets a leading
            // yuan sign, so a price of 30 shows as ¥30.
            holder.tvId.setText(""+mData.get(position).Id);
            holder.tvDiscouName.setText(mData.get(position).DiscouName);
            holder.tvDescription.setText(mData.get(position).Description);
            holder.tvPrice.setText("¥"+mData.get(position).Price);
            // Both branches set a background so a recycled row never keeps another row's
            // highlight. Unselected rows get opaque white.
            if (model.Selected){
                holder.ll_buymember_one.setBackgroundResource(R.mipmap.beijingchufa);
            }else {
                holder.ll_buymember_one.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }
        }
    }


    class BuyVIPHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable@Bind(R.id.tvId) TextView tvId;
        @Nullable@Bind(R.id.tvDiscouName) TextView tvDiscouName;
        @Nullable@Bind(R.id.tvDescription) TextView tvDescription;
        @Nullable@Bind(R.id.tvPrice) TextView tvPrice;
        @Nullable@Bind(R.id.ll_buymember_one) LinearLayout ll_buymember_one;

        public BuyVIPHolder(View itemView) {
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
