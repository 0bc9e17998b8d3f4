/*
 * Binds a list of MyFansBean entries into rows showing avatar, name, profession, signature and
 * live time, plus a check icon that toggles a per-item Selected flag. Selection is stored on the
 * bean, not the view, so it survives row recycling and stays in mData. Each MyFansHolder forwards
 * taps on its row to mOnItemClickListener, while the check icon has its own listener installed in
 * onBindViewHolder.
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

public class MyAttentionAdapter extends BaseAdapter<MyAttentionAdapter.MyFansHolder, MyFansBean> {

    public MyAttentionAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myattention;
    }

    @Override
    public void onBindViewHolder(final MyFansHolder holder, final int position) {
        // Only item view type 1 is populated; a holder of any other type is returned untouched.
        if (holder.getItemViewType() == 1) {
            final MyFansBean model = mData.get(position);
            holder.tv_name.setText(mData.get(position).NicName);
            holder.tv_signature.setText(mData.get(position).SpecificSign);
            // Empty ProfessionName clears the text, so a recycled row never shows a previous
            // item's profession.
            if (!mData.get(position).ProfessionName.equals("")) {
                holder.tv_financial.setText(mData.get(position).ProfessionName);
            } else {
                holder.tv_financial.setText("");
            }


            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            // centerCrop fills the avatar view, and ico_avatar shows until the photo arrives.
            Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);

            // The icon is redrawn from the bean's Selected flag on every bind, since a recycled
            // row still shows the icon of the item it last held.
            if (mData.get(position).Selected) {
                mData.get(position).Selected = true;
                holder.img_check.setImageResource(R.mipmap.myfans_yixuan);
            } else {
                mData.get(position).Selected = false;
                holder.img_check.setImageResource(R.mipmap.myfans_weixuan);
            }

            // A new listener replaces the previous item's one on each bind. A tap flips Selected
            // on the bean at this bind's position and swaps the icon directly, without notifying
            // the adapter; an unselected item becomes selected and shows myfans_yixuan.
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


            // LiveTime must be non-null because equals is called on it. An empty value shows a
            // fixed text; any other value is shown followed by a space and a fixed suffix.
            if (model.LiveTime.equals("")) {
                holder.tv_time.setText("未发起过直播");
            } else {
                holder.tv_time.setText(model.LiveTime + " 发起过直播");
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
         * Receives the tapped view and getAdapterPosition(), which is NO_POSITION (-1) when the
         * holder no longer maps to an item.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
