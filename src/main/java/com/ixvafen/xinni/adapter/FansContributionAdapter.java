/*
 * Lists FansContributionBean entries. Each row shows a name, a gift count, profession text and a
 * Glide-loaded photo, and the first three rows also get medal images. BaseAdapter inflates
 * ui_item_fanscontribution and calls createVH. onBindViewHolder fills rows of view type 1 using
 * the adapter position as the mData index, and the holder reports taps through
 * mOnItemClickListener.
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
import com.ixvafen.xinni.beans.FansContributionBean;
import com.ixvafen.xinni.widget.CustomImageView;

public class FansContributionAdapter extends BaseAdapter<FansContributionAdapter.FansContributionHolder,FansContributionBean> {
    public FansContributionAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_fanscontribution;
    }

    @Override
    public void onBindViewHolder(FansContributionHolder holder, int position) {
        if(holder.getItemViewType()==1){
            // ProfessionName is tested with equals below, so it must be non-null for every bound
            // item.
            FansContributionBean model = mData.get(position);
            holder.tv_name.setText(mData.get(position).NicName);
            // Concatenating with an empty string turns GiftNum into a String, so the CharSequence
            // overload of setText is chosen rather than one taking a number.
            holder.tv_number.setText(mData.get(position).GiftNum+"");
            // An empty ProfessionName clears tv_financial, so a reused holder does not keep
            // text bound for an earlier item.
            if(!mData.get(position).ProfessionName.equals("")){
                holder.tv_financial.setText(mData.get(position).ProfessionName);
            }else{
                holder.tv_financial.setText("");
            }
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);
            // Positions 0, 1 and 2 get the jinpai, yinpai and tongpai images. Every later position
            // hides the medal with GONE, so a recycled holder from a top-three row does not keep
            // its medal. For example, position 1 shows yinpai and position 5 shows none.
            if(position==0){
                holder.iv_avatar_medal.setVisibility(View.VISIBLE);
                holder.iv_avatar_medal.setImageResource(R.mipmap.jinpai);
            }else if(position==1){
                holder.iv_avatar_medal.setVisibility(View.VISIBLE);
                holder.iv_avatar_medal.setImageResource(R.mipmap.yinpai);
            }else if(position==2){
                holder.iv_avatar_medal.setVisibility(View.VISIBLE);
                holder.iv_avatar_medal.setImageResource(R.mipmap.tongpai);
            }else{
                holder.iv_avatar_medal.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FansContributionHolder createVH(View view) {
        return new FansContributionHolder(view);
    }
    class FansContributionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_avatar)
        CustomImageView iv_avatar;
        @Nullable
        @Bind(R.id.iv_avatar_medal)
        ImageView iv_avatar_medal;
        @Nullable
        @Bind(R.id.tv_financial)
        TextView tv_financial;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_number)
        TextView tv_number;
        FansContributionHolder(View view) {
            super(view);
            // Binds the annotated fields before any onBindViewHolder call reads them.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row no longer has
            // an adapter position, and that value is passed on unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
