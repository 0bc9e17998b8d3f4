/*
 * Lists Profession entries by their Name, one row per entry, inflated from ui_item_profession.
 * Each holder registers itself as its row's click listener once, at creation. A click is therefore
 * routed to the adapter's mOnItemClickListener as it stands at click time, not as it stood when
 * the row was bound.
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
import com.ixvafen.xinni.beans.Profession;

public class ProfessionAdapter extends BaseAdapter<ProfessionAdapter.ProfessionViewHolder, Profession>
{
    public ProfessionAdapter(Context context)
    {
        super(context);
    }

    @Override
    public int provideItemLayoutId()
    {
        return R.layout.ui_item_profession;
    }

    @Override
    public ProfessionViewHolder createVH(View itemView)
    {
        return new ProfessionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProfessionViewHolder holder, int position)
    {
        // Only type 1 rows are filled; other view types keep their inflated content.
        if ( holder.getItemViewType() == 1 ) {
            Profession profession=mData.get(position);
            holder.tv_name.setText(mData.get(position).Name);

        }
    }

    class ProfessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;

        public ProfessionViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if ( mOnItemClickListener != null ) {
                // getAdapterPosition gives the row's current index, so it stays right after
                // inserts or removals without a rebind; RecyclerView returns NO_POSITION (-1)
                // while an update is pending.
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
