/*
 * Lists Profession entries as name tags, each row showing the name on one of seven background
 * drawables chosen at random. Data comes from mData in BaseAdapter, and row clicks go to its item
 * listener with the adapter position.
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

import java.util.Random;

public class GuaranteeTypeAdapter extends BaseAdapter<GuaranteeTypeAdapter.ProfessionViewHolder, Profession> {

    public GuaranteeTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_guarantee;
    }

    @Override
    public ProfessionViewHolder createVH(View view) {
        return new ProfessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfessionViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            Profession model = mData.get(position);
            holder.tvType.setText(model.Name);

            // nextInt(7) returns 0 to 6, so exactly one of the seven cases runs and no default is
            // needed. A new draw happens on every bind, so the same entry can change colour when
            // it scrolls out and back or when the list is refreshed.
            Random random = new Random();
            int randomIndex = random.nextInt(7);
            switch (randomIndex) {
                case 0:
                    holder.tvType.setBackgroundResource(R.drawable.typecolor1);
                    break;
                case 1:
                    holder.tvType.setBackgroundResource(R.drawable.typecolor2);
                    break;
                case 2:
                    holder.tvType.setBackgroundResource(R.drawable.typecolor3);
                    break;
                case 3:
                    holder.tvType.setBackgroundResource(R.drawable.typecolor4);
                    break;
                case 4:
                    holder.tvType.setBackgroundResource(R.drawable.typecolor5);
                    break;
                case 5:
                    holder.tvType.setBackgroundResource(R.drawable.typecolor6);
                    break;
                case 6:
                    holder.tvType.setBackgroundResource(R.drawable.typecolor7);
                    break;
            }

        }
    }

    class ProfessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tvType)
        TextView tvType;

        public ProfessionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener sits on the row view, and onClick below forwards getAdapterPosition().
            // RecyclerView reports that position as NO_POSITION (-1) while the row is being
            // removed, and the value is passed on unchecked.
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
