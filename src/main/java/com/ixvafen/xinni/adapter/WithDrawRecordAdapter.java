/*
 * Each WithDrawRecordBean becomes one ui_item_income_record row. The row shows the name, the
 * amount, the withdraw time, a status label chosen from State, and an avatar loaded with Glide.
 * The holder passes row clicks with their adapter position to the base adapter's item click
 * listener.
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
import com.ixvafen.xinni.beans.WithDrawRecordBean;

/**
 * 提现记录的适配器
 */

public class WithDrawRecordAdapter extends BaseAdapter<WithDrawRecordAdapter.IncomeDetailHolder, WithDrawRecordBean> {


    public WithDrawRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_income_record;
    }

    @Override
    public void onBindViewHolder(IncomeDetailHolder holder, int position) {
        // view type 1 is a content row
        if (holder.getItemViewType() == 1) {
            WithDrawRecordBean model = mData.get(position);
            holder.tv_name.setText(mData.get(position).Name);
            // The empty-string prefix turns Amount into text. TextView.setText(int) would read a
            // bare int as a string resource id.
            holder.tv_money.setText(""+ mData.get(position).Amount);
            holder.tv_time.setText(mData.get(position).WithdrawTime);

         // State 0 shows 申请中 (pending), 1 shows 申请通过 (approved) and 2 shows 不通过 (rejected). Any
         // other value leaves tv_type unchanged.
         if(   mData.get(position).State==0){
             holder.tv_type.setText("申请中");
         }else if(mData.get(position).State==1){
             holder.tv_type.setText("申请通过");
        }else if(mData.get(position).State==2){
             holder.tv_type.setText("不通过");
         }
            // The avatar uses center crop with ico_avatar as placeholder. Unlike the wallet list,
            // model.photo goes to Glide as is, with no host prefix added for relative paths.
            RequestOptions myOptions1 = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(context)
                    .load(model.photo)
                    .apply(myOptions1)
                    .into(holder.iv_avatar);
        }
    }

    @Override
    public IncomeDetailHolder createVH(View itemView) {
        return new IncomeDetailHolder(itemView);
    }


    class IncomeDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;

        IncomeDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
