/*
 * Shows a row of friend avatars, each loaded from the item's PhotoPath with a placeholder. Taps go
 * to the item click listener inherited from BaseAdapter. The constructor calls
 * setShowFooter(false) before any binding, and each bind writes the position and the item to the
 * error log.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.MyFriendBean;

public class BindUserAdapter extends BaseAdapter<BindUserAdapter.BindUserHolder, MyFriendBean> {

    public BindUserAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_bind_user_item;
    }

    @Override
    public void onBindViewHolder(BindUserHolder holder, int position) {
        // Unlike the other adapters here, this method has no view-type check, so every view type
        // is bound.
        Log.e("BindUserAdapter","------>>position: "+position);
        MyFriendBean data = mData.get(position);
        RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        // Glide replaces any earlier request on this ImageView, so a recycled holder ends up
        // showing the new item's image.
        Glide.with(context).load(data.PhotoPath).apply(myOptions).into(holder.f_img);

        Log.e("onBindViewHolder","------>>mData.size(): "+mData.size()+"     position: "+position+
        "      mData.get(position): "+mData.get(position).toString());
    }

    @Override
    public BindUserHolder createVH(View view) {
        return new BindUserHolder(view);
    }

    class BindUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.f_img)
        ImageView f_img;

        BindUserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);


        }


        /**
         * The position is read at click time, so it follows the row if items were inserted or
         * removed since binding.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }


    }
}
