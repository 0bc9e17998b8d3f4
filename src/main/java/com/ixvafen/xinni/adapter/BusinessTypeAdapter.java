/*
 * Shows professions as a single-choice list of names. The chosen name is drawn with a filled green
 * background and white text, and the rest with a green outline and green text. Tapping a name
 * moves the choice to that row, redraws all rows, and reports the profession's Id and Name to the
 * ChooseTypeLisenter given at construction. Unlike the pay and friend adapters, rows read mData at
 * the same index as the adapter position.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.Profession;

public class BusinessTypeAdapter extends BaseAdapter<BusinessTypeAdapter.ProfessionViewHolder, Profession> {
    private ChooseTypeLisenter chooseTypeLisenter;
    /**
     * This constructor leaves chooseTypeLisenter null and does not call setShowFooter.
     */
    public BusinessTypeAdapter(Context context) {
        super(context);
    }

    public BusinessTypeAdapter(Context context, ChooseTypeLisenter chooseTypeLisenter) {
        super(context);
        this.chooseTypeLisenter = chooseTypeLisenter;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_business_type;
    }

    @Override
    public ProfessionViewHolder createVH(View view) {
        return new ProfessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfessionViewHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final Profession model = mData.get(position);
            holder.tv_name.setText(mData.get(position).Name);
            if (model.choosed){
                holder.tv_name.setBackgroundResource(R.drawable.border_green_4dp);
                holder.tv_name.setTextColor(ContextCompat.getColor(context,R.color.theme_white));
            }else {
                holder.tv_name.setBackgroundResource(R.drawable.stroke_green_4dp);
                holder.tv_name.setTextColor(ContextCompat.getColor(context,R.color.theme_green));
            }
            // This listener on tv_name takes taps on the name itself. Those taps therefore reach
            // chooseType rather than the holder's item click listener.
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All flags are cleared first so that exactly one stays set. Tapping row 2 of
                    // four leaves rows 0, 1 and 3 false and row 2 true, and notifyDataSetChanged
                    // then restyles every row.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).choosed = false;
                    }
                    mData.get(position).choosed = true;
                    BusinessTypeAdapter.this.notifyDataSetChanged();
                    chooseTypeLisenter.chooseType(model.Id,model.Name);
                }
            });
        }
    }

    class ProfessionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable@Bind(R.id.tv_name) TextView tv_name;

        public ProfessionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public interface ChooseTypeLisenter{
        void chooseType(int id,String name);
    }
}
