/*
 * Shows a team's members as image tiles, with the last two positions of mData used as action tiles
 * instead of people. The one before last opens InviteWhoActivity and the last opens
 * QuitWhoActivity, each given teamid. Every other position loads that member's photo and opens
 * ApplyFriendActivity with the member's UserId. So mData needs two trailing entries beyond the
 * members.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixvafen.xinni.activity.ApplyFriendActivity;
import com.ixvafen.xinni.activity.InviteWhoActivity;
import com.ixvafen.xinni.activity.QuitWhoActivity;
import com.ixvafen.xinni.activity.TeamInfoActivity;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.TeamMemberBean;
import com.ixvafen.xinni.utils.UserUtil;

public class TeamMemberAdapter extends BaseAdapter<TeamMemberAdapter.BindUserHolder, TeamMemberBean> {
    /**
     * Public and non-final, so a later change is picked up by clicks on the invite and remove
     * tiles.
     */
    public int teamid;
    public TeamMemberAdapter(Context context,int teamid ) {
        super(context);
        setShowFooter(false);
        this.teamid = teamid;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_bind_user_item;
    }

    @Override
    public void onBindViewHolder(BindUserHolder holder, final int position) {
        Log.e("BindUserAdapter", "------>>position: " + position);
        // Positions are matched against the current size on each bind. With 5 entries, position 3
        // is the invite tile, 4 is the remove tile, and 0 to 2 are members. With a single entry,
        // position 0 becomes the remove tile.
        if (position == mData.size() - 2) {
            Log.e("BindUserAdapter", "邀请position"+ ": "  + position);
            holder.f_img.setVisibility(View.VISIBLE);
            holder.f_img.setImageResource(R.mipmap.tianjia2);
            holder.f_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("onClick", "邀请position"+ ": "  + position);
                    //邀请人
                    Intent intent = new Intent(context, InviteWhoActivity.class);
                    intent.putExtra("teamid",teamid);
                    context.startActivity(intent);
                }
            });
        } else if(position == mData.size() - 1){
            // The remove tile is hidden unless the current user is the team builder, but it is
            // never made visible again here; recycling depends on the other branches restoring
            // visibility.
            if (TeamInfoActivity.BuilderId!=new UserUtil(context).getUserId()){
                holder.f_img.setVisibility(View.GONE);
            }
            Log.e("BindUserAdapter", "踢人position"+ ": "  + position);
            holder.f_img.setImageResource(R.mipmap.yichu2);
            holder.f_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("onClick", "踢人position"+ ": "  + position);
                    //踢人
                    Intent intent = new Intent(context, QuitWhoActivity.class);
                    intent.putExtra("teamid",teamid);
                    context.startActivity(intent);
                }
            });
        } else {
            // The placeholder immediately replaces any invite or remove icon a recycled holder
            // still shows, until the member's photo loads.
            TeamMemberBean item = mData.get(position);
            //不是邀请人或踢人
            RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(item.PhotoPath).apply(myOptions).into(holder.f_img);
            Log.e("onBindViewHolder", "------>>mData.size(): " + mData.size() + "     position: " + position + "      mData.get(position): " + mData.get(position).toString());
            holder.f_img.setVisibility(View.VISIBLE);
            // The click re-reads mData at the captured position when tapped, so if the list
            // changes first, the id comes from whatever entry then sits at that index.
            holder.f_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ApplyFriendActivity.class);
                    intent.putExtra("id",  mData.get(position).UserId);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public BindUserHolder createVH(View itemView) {
        return new BindUserHolder(itemView);
    }

    class BindUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.f_img)
        ImageView f_img;

        BindUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on f_img itself go to the listeners set in onBindViewHolder; this whole-item
            // listener forwards the remaining taps to the base adapter's listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mOnItemClickListener)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
