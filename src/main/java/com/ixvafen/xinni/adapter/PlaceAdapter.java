/*
 * Shows a list of Place entries, each row giving a name and an address taken from mData. The
 * constructor turns the footer off. provideItemLayoutId and createVH supply the row layout and its
 * holder. onBindViewHolder then wires clicks and fills the text. Click handling is decided at bind
 * time from mOnItemClickListener, so the listener must be set before rows are bound; rows bound
 * earlier keep whatever they got until they are bound again.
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
import com.ixvafen.xinni.base.OnItemLongClickListener;
import com.ixvafen.xinni.beans.Place;

public class PlaceAdapter extends BaseAdapter<PlaceAdapter.PlaceHolder,Place> {


    public OnItemClickListener mOnItemClickListener;

    public OnItemLongClickListener mOnItemLongClickListener;

    public PlaceAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.item_place;
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, final int position) {

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this row was bound, so it is reported
                    // as-is until the row is bound again.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            // Returning true consumes the long press so it does not fall through to other
            // handlers; nothing else happens on it.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

        } else {
            // Both are cleared so a recycled row does not keep a handler attached by an earlier
            // bind.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
        }


        // Only holders of view type 1 get text; rows of other types are left as inflated.
        if ( holder.getItemViewType() == 1 ) {
            Place place=mData.get(position);
            holder.adname.setText(mData.get(position).aname);
            holder.address.setText(mData.get(position).address);
        }
    }

    @Override
    public PlaceHolder createVH(View itemView) {
        return new PlaceHolder(itemView);
    }

    /**
     * Holder for one row; either TextView may be null if the inflated layout lacks its id.
     */
    class PlaceHolder extends RecyclerView.ViewHolder {

          @Nullable
          @Bind(R.id.adname)
          TextView adname;

          @Nullable
          @Bind(R.id.address)
          TextView address;

          PlaceHolder(View view) {
              super(view);
              ButterKnife.bind(this,view);

          }

    }
    /**
     * Affects only rows bound after this call, since onBindViewHolder reads the field at bind
     * time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }
}
