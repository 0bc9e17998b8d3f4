/*
 * Lists underling members, one MyUnderlingBean per row, in the ui_item_underling layout, with the
 * base adapter supplying mData, context and the item click listener. createVH builds the holder,
 * which binds its views and forwards clicks. onBindViewHolder writes name, open time, membership
 * label and avatar into it.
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
import com.ixvafen.xinni.beans.MyUnderlingBean;

public class MyUnderlingAdapter extends BaseAdapter<MyUnderlingAdapter.MyUnderlingHolder, MyUnderlingBean> {

    public MyUnderlingAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_underling;
    }

    @Override
    public void onBindViewHolder(MyUnderlingHolder holder, int position) {
        // Only view type 1 rows are filled from a bean; holders of other view types are not
        // touched.
        if (holder.getItemViewType() == 1) {
            MyUnderlingBean model = mData.get(position);
            holder.tv_name.setText(mData.get(position).NicName);
            holder.tv_time.setText(mData.get(position).OpenTime);

            // IsVip 0 shows the non-member label and 1 the member label. Any other value leaves
            // tv_type with whatever text it already had, which for a recycled holder is the
            // previous row's label.
            if (mData.get(position).IsVip == 0) {
                holder.tv_type.setText("非会员");
            }else  if (mData.get(position).IsVip == 1) {
                holder.tv_type.setText("会员");
            }


            // Each bind builds new options: a center-cropped avatar, with the default avatar image
            // shown until the load ends.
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
    public MyUnderlingHolder createVH(View view) {
        return new MyUnderlingHolder(view);
    }

    class MyUnderlingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;

        MyUnderlingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes getAdapterPosition(), which matches the bean's index in mData unless the row
            // is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
