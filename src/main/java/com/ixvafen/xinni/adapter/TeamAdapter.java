/*
 * Shows a list of Team beans as rows with an avatar and a name, inflated from ui_item_team through
 * the base adapter. A tap on a row is passed with its adapter position to the base adapter's item
 * click listener, which decides what happens next.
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
import com.ixvafen.xinni.beans.Team;
import com.ixvafen.xinni.utils.ToolsUtils;

public class TeamAdapter extends BaseAdapter<TeamAdapter.TeamViewHolder, Team> {


    public TeamAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_team;
    }


    @Override
    public TeamViewHolder createVH(View itemView) {
        return new TeamViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        // Only view type 1 gets team data; the empty default branch leaves every other type
        // untouched.
        switch (holder.getItemViewType()) {
            case 1:
                Team model = mData.get(position);
                holder.tv_name.setText(mData.get(position).Name);
                ToolsUtils.print("model.ImagePath", model.ImagePath);
                RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
                // With a placeholder set, the default avatar stays in the view while ImagePath
                // loads or if it is null.
                Glide.with(context).load(model.ImagePath).apply(myOptions).into(holder.iv_avatar);
                break;
            default:
        }
    }

    class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;

        public TeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Listening on the whole item view makes a tap anywhere on the row count, not just on
            // the avatar or name.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps do nothing until a listener has been set on the adapter.
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
