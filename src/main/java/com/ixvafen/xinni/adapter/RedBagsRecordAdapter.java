/*
 * Shows a list of red-bags records, one row per bean in the base adapter's data list. The base
 * adapter inflates item_redbags_record and asks createVH for a holder, and onBindViewHolder copies
 * the title, time and amount into that holder's text views.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.RedBagsRecordBean;

public class RedBagsRecordAdapter extends BaseAdapter<RedBagsRecordAdapter.RedBagsRecordHolder, RedBagsRecordBean> {
    public RedBagsRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_redbags_record;
    }

    @Override
    public RedBagsRecordHolder createVH(View itemView) {
        return new RedBagsRecordHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RedBagsRecordHolder holder, int position) {
        // Only view type 1 is filled from mData; rows of any other type keep their inflated
        // content.
        switch (holder.getItemViewType()) {
            case 1:
                RedBagsRecordBean item = mData.get(position);
                holder.bags_title.setText(item.title);
                holder.bags_time.setText(item.time);
                // Concatenating with an empty string makes a String out of money whatever its
                // type, so the text-taking setText overload is used.
                holder.bags_price.setText(item.money+"");
                break;
        }
    }

    class RedBagsRecordHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.bags_title)
        TextView bags_title;
        @Nullable
        @Bind(R.id.bags_time)
        TextView bags_time;
        @Nullable
        @Bind(R.id.bags_price)
        TextView bags_price;

        public RedBagsRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
