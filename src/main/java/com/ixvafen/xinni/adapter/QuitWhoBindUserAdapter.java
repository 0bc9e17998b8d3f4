/*
 * Shows team members as a list of avatar images, with the footer turned off. Every position is
 * bound without a view-type check: the member's PhotoPath is loaded through Glide into the row's
 * image. Each holder forwards its clicks to the adapter's mOnItemClickListener with its current
 * position.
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
import com.ixvafen.xinni.beans.TeamMemberBean;

public class QuitWhoBindUserAdapter extends BaseAdapter<QuitWhoBindUserAdapter.BindUserHolder, TeamMemberBean> {


    public QuitWhoBindUserAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_bind_user_item;
    }

    @Override
    public void onBindViewHolder(BindUserHolder holder, int position) {
        // Logs every bind at error level. The second log also calls toString on the member at the
        // same position.
        Log.e("BindUserAdapter","------>>position: "+position);
        // With no view-type check, position must be a valid mData index, or get throws.
        TeamMemberBean TeamMemberBean = mData.get(position);
        RequestOptions myOptions=new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
        // A null or failing PhotoPath leaves the ico_avatar placeholder in view.
        Glide.with(context).load(TeamMemberBean.PhotoPath).apply(myOptions).into(holder.f_img);
        Log.e("onBindViewHolder","------>>mData.size(): "+mData.size()+"     position: "+position+"      mData.get(position): "+mData.get(position).toString());
    }

    @Override
    public BindUserHolder createVH(View view) {
        return new BindUserHolder(view);
    }



    class BindUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.f_img)
        ImageView f_img;

        /**
         * The holder registers itself once as the row's click listener, so binding never replaces
         * it.
         */
        BindUserHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if ( mOnItemClickListener != null ) {
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
