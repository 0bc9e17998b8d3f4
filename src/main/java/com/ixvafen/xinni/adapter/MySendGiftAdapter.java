/*
 * Shows a list of sent-gift records, one MySendGiftBean per row, in the ui_item_mysendgift layout.
 * The base adapter inflates that layout and asks createVH for a holder. The holder's constructor
 * binds the row views and routes row clicks to the adapter's shared item click listener.
 * onBindViewHolder then fills the holder from mData at the given position and loads the sender's
 * photo with Glide.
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

public class MySendGiftAdapter extends BaseAdapter<MySendGiftAdapter.MySendGiftHolder, MySendGiftBean> {

    public MySendGiftAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_mysendgift;
    }

    @Override
    public void onBindViewHolder(MySendGiftHolder holder, int position) {
        // Only rows whose view type is 1 are filled here; rows of any other type, as the base
        // adapter assigns them, are left as inflated.
        if (holder.getItemViewType() == 1) {
            MySendGiftBean model = mData.get(position);
            holder.tv_name.setText(mData.get(position).NicName);
            // An empty ProfessionName clears tv_financial so a recycled row does not keep the
            // previous row's text; a null value throws here.
            if (!mData.get(position).ProfessionName.equals("")) {
                holder.tv_financial.setText(mData.get(position).ProfessionName);
            } else {
                holder.tv_financial.setText("");
            }
            // Appending an empty string turns GiftNum into text, so the CharSequence overload of
            // setText is used; an int passed alone would be read as a string resource id.
            holder.tv_number.setText(mData.get(position).GiftNum + "");
            holder.tv_time.setText(mData.get(position).SendTime);
            // The placeholder avatar shows until the photo arrives, and centerCrop fills the
            // ImageView by cropping rather than leaving empty bands.
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(context)
                    .load(model.PhotoPath)
                    .apply(myOptions)
                    .into(holder.iv_avatar);
        }

    }

    @Override
    public MySendGiftHolder createVH(View view) {
        return new MySendGiftHolder(view);
    }

    /**
     * Holds the row views. As an inner class it reads the enclosing adapter's mOnItemClickListener
     * at click time, so a listener set after the rows exist still gets the clicks.
     */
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
         * Reports the holder's current adapter position, which RecyclerView gives as NO_POSITION
         * (-1) while the row is being removed. Nothing is sent when no listener is set.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
