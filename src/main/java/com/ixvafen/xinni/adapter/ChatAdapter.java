/*
 * Supplies the chat row layout and holders whose taps are forwarded to mOnItemClickListener with
 * the adapter position, but binds no data.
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
import com.ixvafen.xinni.beans.ChatBean;

public class ChatAdapter extends BaseAdapter<ChatAdapter.ChatHolder, ChatBean> {
    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_chat;
    }

    @Override
    public ChatHolder createVH(View view) {
        return new ChatHolder(view);
    }

    /**
     * Nothing is written into the holder, so each row shows whatever the ui_item_chat layout
     * contains. tv_name, tv_job_address and tv_time are bound but never set here.
     */
    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {

    }

    class ChatHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        @Nullable@Bind(R.id.tv_name) TextView tv_name;
        @Nullable@Bind(R.id.tv_job_address) TextView tv_job_address;
        @Nullable@Bind(R.id.tv_time) TextView tv_time;

        ChatHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registering the holder on the row view lets onClick report getAdapterPosition, which
            // is the row's position at the time of the tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
