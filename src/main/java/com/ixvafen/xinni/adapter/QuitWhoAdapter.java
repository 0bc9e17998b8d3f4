/*
 * Lists team members under letter headers; each row shows a nickname, an avatar and a selection
 * mark. For each row, onBindViewHolder asks the private getFirstLetterPosition for the first row
 * that shares the member's letter, and shows the header only on that row. Glide loads the photo,
 * and isSelected picks the check image. The public getFirstLetterPosition(String) returns the
 * first row for a given letter. Headers mark the start of each group only while mData keeps
 * members with the same letter next to each other.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.TeamMemberBean;
import com.ixvafen.xinni.utils.ChineseToEnglish;

public class QuitWhoAdapter extends BaseAdapter<QuitWhoAdapter.StartGroupChatHolder, TeamMemberBean> {


    public QuitWhoAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_startgroupchat;
    }

    @Override
    public void onBindViewHolder(StartGroupChatHolder holder, int position) {

        // Unlike the other adapters, this asks the adapter rather than the holder for the view
        // type; only type 1 rows are filled.
        if ( getItemViewType(position) == 1 ) {
            TeamMemberBean TeamMemberBean = mData.get(position);
            holder.tv_name.setText(TeamMemberBean.getNicName());

            int section = getFirstLetterPosition(position);
            // Example: if the lookup returns 3 for position 3, row 3 shows its letter upper-cased;
            // position 4 with the same letter also gets 3, so its header is hidden. A -1 result
            // never equals a position, and the letter "@" never gets a header.
            if ( position == section && !TeamMemberBean.getLetter().equals("@") ) {
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_title.setText(TeamMemberBean.getLetter().toUpperCase());
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }

            // The placeholder shows while the photo loads or when it is missing; centerCrop fills
            // the ImageView.
            RequestOptions myOptions=new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(TeamMemberBean.PhotoPath).apply(myOptions).into(holder.iv_avatar);
            // Both branches set an image, so a recycled row never keeps the previous member's
            // check state.
            if (TeamMemberBean.isSelected){
                holder.tci_select.setImageResource(R.mipmap.ssdk_oks_auth_follow_cb_chd);
            }else {
                holder.tci_select.setImageResource(R.mipmap.ssdk_oks_auth_follow_cb_unc);
            }
        }
    }

    @Override
    public StartGroupChatHolder createVH(View view) {
        return new StartGroupChatHolder(view);
    }


    /**
     * 获取相同英文字母开头的第一个位置
     *
     * @param position 当前位置
     * @return 返回第一个位置，没有则返回-1
     */
    private int getFirstLetterPosition(int position) {
        //当前英文字母
        String getAlpha = mData.get(position).getLetter();
        //转大写
        char upper = getAlpha.toUpperCase().charAt(0);
        //转acsii码
        int upperAscii = ChineseToEnglish.getCnAscii(upper);
        // A linear scan from the top, so the earliest match wins. The value from
        // ChineseToEnglish.getCnAscii is compared with the first char of each member's letter as
        // stored.
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (upperAscii == mData.get(i).getLetter().charAt(0)) {
                //返回第一个英文
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares the first char exactly, case included. Example: with letters a, a, b, input "b"
     * returns 2, while "B" returns -1. An empty string throws on charAt(0).
     */
    public int getFirstLetterPosition(String letter) {
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (letter.charAt(0) == mData.get(i).getLetter().charAt(0)) {
                return i;
            }
        }
        return -1;
    }

    class StartGroupChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;

        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout ll_item;

        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;

        @Nullable
        @Bind(R.id.tv_job)
        TextView tv_job;

        @Nullable
        @Bind(R.id.tv_address)
        TextView tv_address;

        @Nullable
        @Bind(R.id.tci_select)
        ImageView tci_select;

        StartGroupChatHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The holder is its own row click listener, set once here, so rebinding does not add
            // listeners.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the row's current index from getAdapterPosition, not the one it had when
            // bound.
            if ( mOnItemClickListener != null ) {
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
