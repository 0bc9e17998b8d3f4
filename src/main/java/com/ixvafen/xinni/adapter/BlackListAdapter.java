/*
 * Lists blacklisted users with avatar, nickname, signature and profession, each with a check image
 * that toggles the item's Selected flag. The selection is stored on the MyFansBean in mData rather
 * than in the view, so it survives row recycling. Taps on the row itself go to the BaseAdapter
 * item click listener, separately from taps on the check image.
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

public class BlackListAdapter extends BaseAdapter<BlackListAdapter.MyFansHolder, MyFansBean> {

    public BlackListAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_blacklist;
    }

    @Override
    public void onBindViewHolder(final MyFansHolder holder, final int position) {
        // Rows whose view type is not 1 are left untouched.
        if (holder.getItemViewType() != 1) return;

        MyFansBean data = mData.get(position);
        holder.tv_name.setText(mData.get(position).NicName);
        holder.tv_signature.setText(mData.get(position).SpecificSign);
        // The profession is set only when it is non-empty; otherwise the text is cleared so a
        // recycled row does not show a previous user's profession.
        if (!mData.get(position).ProfessionName.equals("")) {
            holder.tv_financial.setText(mData.get(position).ProfessionName);
        } else {
            holder.tv_financial.setText("");
        }
        RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        Glide.with(context).load(data.PhotoPath).apply(myOptions).into(holder.iv_avatar);

        // The check image is redrawn from the bean on every bind, because a recycled holder still
        // shows the previous row's state; for example, a bean with Selected true always gets the
        // selected image.
        if (mData.get(position).Selected) {
            mData.get(position).Selected = true;
            holder.img_check.setImageResource(R.mipmap.myfans_yixuan);
        } else {
            mData.get(position).Selected = false;
            holder.img_check.setImageResource(R.mipmap.myfans_weixuan);
        }
        // Each bind sets a new listener that replaces the previous one, so a click toggles the
        // bean at the position this holder was last bound to: a false flag becomes true with the
        // selected image, and a true flag goes back to false.
        holder.img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData.get(position).Selected) {
                    mData.get(position).Selected = false;
                    holder.img_check.setImageResource(R.mipmap.myfans_weixuan);
                } else {
                    mData.get(position).Selected = true;
                    holder.img_check.setImageResource(R.mipmap.myfans_yixuan);

                }
            }
        });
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

        MyFansHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * Taps on the row report getAdapterPosition to the listener; taps on img_check are handled
         * by that image's own listener.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
