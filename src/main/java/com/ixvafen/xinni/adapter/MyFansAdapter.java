/*
 * Fills rows from a MyFansBean list with avatar, name, profession, signature and most recent live
 * time. Only view type 1 rows are bound, each from the mData entry at the given position. Every
 * MyFansHolder hands taps on its whole row to mOnItemClickListener together with its adapter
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
import com.ixvafen.xinni.beans.MyFansBean;

public class MyFansAdapter extends BaseAdapter<MyFansAdapter.MyFansHolder, MyFansBean> {

    public MyFansAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myfans;
    }

    @Override
    public void onBindViewHolder(MyFansHolder holder, int position) {
        // A holder whose view type is not 1 keeps its views unchanged.
        if (holder.getItemViewType() == 1) {
            // Each text below is read straight from this bean. ProfessionName and LiveTime must
            // not be null, since equals is called on them.
            final MyFansBean model = mData.get(position);
            holder.tv_name.setText(mData.get(position).NicName);
            holder.tv_signature.setText(mData.get(position).SpecificSign);
            // An empty profession clears the text, so a reused row keeps no stale value.
            if (!mData.get(position).ProfessionName.equals("")) {
                holder.tv_financial.setText(mData.get(position).ProfessionName);
            } else {
                holder.tv_financial.setText("");
            }

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            // The placeholder avatar stays visible while the photo loads, and centerCrop scales
            // the photo to fill the view.
            Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);

            // An empty LiveTime shows a fixed text; any other value is shown followed by a space
            // and a fixed suffix.
            if (model.LiveTime.equals("")){
                holder.tv_time.setText("未发起过直播");
            }else {
                holder.tv_time.setText(model.LiveTime+" 发起过直播");
            }
        }
    }

    @Override
    public MyFansHolder createVH(View view) {
        return new MyFansHolder(view);
    }

    class MyFansHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @Bind(R.id.tv_signature)
        TextView tv_signature;

        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;

        @Nullable
        @Bind(R.id.img_check)
        ImageView img_check;

        MyFansHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Nothing happens when no listener is set. Otherwise the listener gets the row view and
         * getAdapterPosition(), which is NO_POSITION (-1) if the holder no longer maps to an item.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
