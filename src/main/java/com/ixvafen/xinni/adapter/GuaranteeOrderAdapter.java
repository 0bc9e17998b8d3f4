/*
 * Shows guarantee orders as rows with purchaser, order name, price, description and a status
 * label, and wires two action views per row according to the order's state. The actions are not
 * carried out here: tapping one sends a local broadcast carrying the order's fields or id, and
 * whatever registered for that action with LocalBroadcastManager does the work. The fromChat flag,
 * set at construction, decides whether the first action view is shown at all.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.Order;

public class GuaranteeOrderAdapter extends BaseAdapter<GuaranteeOrderAdapter.GuaranteeOrderViewHolder, Order> {

    /**
     * Public and read on every bind, so a change only reaches rows as they are next bound.
     */
    public boolean fromChat = false;

    public GuaranteeOrderAdapter(Context context, boolean fromChat) {
        super(context);
        this.fromChat = fromChat;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_guarantee_order;
    }

    @Override
    public GuaranteeOrderViewHolder createVH(View view) {
        return new GuaranteeOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GuaranteeOrderViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Held in a final local so the click listeners below can capture it. Each listener
            // keeps the order it was bound with, not whatever the row shows later.
            final Order model=mData.get(position);
            holder.tv_name.setText(mData.get(position).purchaser);
            holder.tv_order_name.setText(mData.get(position).name);
            holder.tv_order_gold.setText(mData.get(position).price);
            holder.tv_description.setText(mData.get(position).description);
            // GONE also takes tv1 out of the layout, so it leaves no empty space in the row.
            if (fromChat) {
                holder.tv1.setVisibility(View.VISIBLE);
            } else {
                holder.tv1.setVisibility(View.GONE);


            }


            // Each state sets the label, both backgrounds and both listeners anew, because holders
            // are recycled and a row that last showed state 0 would otherwise keep sending its old
            // broadcasts. A state other than 0, 1 or 2 sets none of these and keeps whatever the
            // holder's previous binding left.
            if (mData.get(position).state==0) {
                holder.tv_state.setText("未接单");
                holder.tv1.setBackgroundResource(R.drawable.shape_3);
                holder.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // state and id are turned into strings with ""+, so an id of 42 arrives as
                        // "42". The description goes under the key "descrition" exactly as spelled
                        // here, and a receiver has to use that key to read it.
                        Intent intent = new Intent("android.intent.action.SEND_ORDER");
                        intent.putExtra("state",""+model.state);
                        intent.putExtra("purchaser",model.purchaser);
                        intent.putExtra("name",model.name);
                        intent.putExtra("price",model.price);
                        intent.putExtra("descrition",model.description);
                        intent.putExtra("sendUserId",model.userid);/*发单人id*/
                        intent.putExtra("businessId",""+model.id);/*订单id*/
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                    }
                });
                holder.tv2.setBackgroundResource(R.drawable.shape_3);
                holder.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel request carries only the order id, as a string.
                        Intent intent=new Intent("android.intent.action.CancelBusiness");
                        intent.putExtra("businessId",""+model.id);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
            } else if(mData.get(position).state==1){
                holder.tv_state.setText("已接单");
                holder.tv1.setBackgroundResource(R.drawable.shape_1);
                // Empty listeners replace any earlier ones, so in this state neither view does
                // anything when tapped. shape_1 is the background paired with inactive views here.
                holder.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                holder.tv2.setBackgroundResource(R.drawable.shape_1);
                holder.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if (mData.get(position).state==2){
                holder.tv_state.setText("已完成");
                holder.tv1.setBackgroundResource(R.drawable.shape_1);
                holder.tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // In state 2 only the second view stays active, and it sends the same cancel
                // broadcast as tv2 does in state 0.
                holder.tv2.setBackgroundResource(R.drawable.shape_3);
                holder.tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent("android.intent.action.CancelBusiness");
                        intent.putExtra("businessId",""+model.id);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
            }
        }
    }

    class GuaranteeOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_order_name)
        TextView tv_order_name;
        @Nullable
        @Bind(R.id.tv_order_gold)
        TextView tv_order_gold;
        @Nullable
        @Bind(R.id.tv_description)
        TextView tv_description;
        @Nullable
        @Bind(R.id.tv1)
        TextView tv1;
        @Nullable
        @Bind(R.id.tv2)
        TextView tv2;
        @Nullable
        @Bind(R.id.tv_state)
        TextView tv_state;

        public GuaranteeOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
