/*
 * Lists FriendBean entries after one leading row whose ll_new, ll_mine, ll_group, ll_custom and
 * ll_recommend items are registered as click targets through setHeadListener. Each row shows a
 * name, an address and a Glide-loaded photo. A row's tv_btn calls the AgreeApply callback given at
 * construction with that friend's Id, and taps elsewhere on the row go to mOnItemClickListener.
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
import com.ixvafen.xinni.beans.FriendBean;

public class FriendAdapter extends BaseAdapter<FriendAdapter.FriendHolder,FriendBean> {

    /**
     * Receives the friend Id when a row's tv_btn is tapped. It is called without a null check, so
     * a null value passed to the constructor makes that tap throw.
     */
    private AgreeApply agreeApply;
     public interface AgreeApply{
        void agreeApply(int id);
     }
    public FriendAdapter(Context context,int resouceId,AgreeApply agreeApply) {
        super(context,resouceId);
        this.agreeApply=agreeApply;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friend;
    }

    @Override
    public void initHeadListener() {
        setHeadListener(R.id.ll_new, R.id.ll_mine, R.id.ll_group, R.id.ll_custom, R.id.ll_recommend);
    }


    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        if(holder.getItemViewType()==1){
                // Adapter positions are offset by one from mData, so position 1 binds mData
                // element 0 and position 3 binds element 2.
                final FriendBean model = mData.get(position-1);
                holder.tv_name.setText(model.NicName);
                holder.tv_job_address.setText(model.Address);
                RequestOptions myOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.ico_avatar);
                Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);
                // The listener is replaced on every bind, so a recycled holder's button reports
                // the Id of the friend it now shows, not the one captured earlier.
                holder.tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        agreeApply.agreeApply(model.Id);
                    }
                });
        }
    }

    @Override
    public FriendHolder createVH(View view) {
        return new FriendHolder(view);
    }
    class FriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.tv_btn)
        TextView tv_btn;
        @Nullable
        @Bind(R.id.tv_job_address)
        TextView tv_job_address;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        FriendHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
