/*
 * Recycler adapter that shows each Area in mData as one ui_item_profession row whose text is the
 * Area's Name. provideItemLayoutId and createVH give BaseAdapter the row layout and the holder
 * type. Each holder binds its TextView through ButterKnife and reports row clicks to the base
 * adapter's item click listener.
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
import com.ixvafen.xinni.beans.Area;

public class TopChooseProvinceAdapter extends BaseAdapter<TopChooseProvinceAdapter.ProfessionViewHolder, Area> {


    public TopChooseProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_profession;
    }


    @Override
    public ProfessionViewHolder createVH(View view) {
        return new ProfessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProfessionViewHolder holder, final int position) {
        // view type 1 is a content row
        if (holder.getItemViewType() == 1) {
            Area model = mData.get(position);
            // Only rows of view type 1 get text. Position indexes mData directly, so mData must
            // hold an entry at every content position.
            holder.tv_name.setText(mData.get(position).Name);
        }
    }


    class ProfessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;


        public ProfessionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself is the click listener, so a click anywhere on the row goes to
            // onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter, which can differ
            // from the bind-time position after items move. A click does nothing when no listener
            // is set.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());

        }


    }

}
