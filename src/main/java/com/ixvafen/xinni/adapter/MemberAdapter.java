/*
 * Lists MemberRank entries by name and highlights each one whose flag is 1. A highlighted row gets
 * one fixed ARGB text color and shows viewD, and every other row gets a second color with viewD
 * set to GONE. BaseAdapter keeps the data list and the click listener, which setOnClickListener
 * here lets callers replace.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.MemberRank;

public class MemberAdapter extends BaseAdapter<MemberAdapter.MemberHolder, MemberRank> {
    public MemberAdapter(Context context) {
        super(context);
    }


    /**
     * Sets the listener the holders read at tap time, so it also applies to rows already on
     * screen.
     */
    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.mOnItemClickListener = onClickListener;
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.item_member;
    }

    @Override
    public MemberHolder createVH(View view) {
        return new MemberHolder(view);
    }

    @Override
    public void onBindViewHolder(MemberHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                MemberRank memberRank = mData.get(position);
                holder.tvName.setText(memberRank.Name);
                // Both color and visibility are set on each branch, so a recycled row drops the
                // highlight of the member it showed before.
                if(memberRank.flag == 1){
                    holder.tvName.setTextColor(Color.parseColor("#FFEF2B2F"));
                    holder.viewD.setVisibility(View.VISIBLE);
                }else {
                    holder.tvName.setTextColor(Color.parseColor("#FF000000"));
                    holder.viewD.setVisibility(View.GONE);
                }
                break;
        }
    }

    class MemberHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_name)
        TextView tvName;
        @Nullable
        @Bind(R.id.view_d)
        View viewD;

        public MemberHolder(View itemView) {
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
