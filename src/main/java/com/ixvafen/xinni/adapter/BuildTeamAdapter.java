/*
 * Fills rows of a friend picker. Each row shows a display name, an avatar loaded with Glide and a
 * checked or unchecked image, and the first row of each initial letter also shows a letter
 * heading. Rows read mData one index behind the adapter position, and only positions of view type
 * 1 are filled. Taps on a row go to mOnItemClickListener with the adapter position. Both
 * getFirstLetterPosition methods scan mData from the start and return the first matching index, or
 * -1.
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
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.utils.ChineseToEnglish;

public class BuildTeamAdapter extends BaseAdapter<BuildTeamAdapter.StartGroupChatHolder, MyFriendBean> {
    public BuildTeamAdapter(Context context, int resouceId) {
        super(context, resouceId);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_startgroupchat;
    }

    @Override
    public void onBindViewHolder(StartGroupChatHolder holder, final int position) {
        // Rows of other view types are left as inflated. For type 1, adapter position 1 reads
        // mData index 0 and position 5 reads index 4.
        if (getItemViewType(position) == 1) {
            final MyFriendBean model = mData.get(position-1);
            // A non-empty remark name is shown in place of the nickname. RemarkName must not be
            // null here.
            if (!model.RemarkName.equals("")){
                holder.tv_name.setText(model.RemarkName);
            }else {
                holder.tv_name.setText(model.getNicName());
            }
            // The heading shows only when this row is the first match for its letter. With matches
            // at indexes 3 and 4, only index 3 gets it, and items lettered "@" never get a
            // heading.
            if (position - 1 == getFirstLetterPosition(position - 1) && !model.getLetter().equals("@")) {
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_title.setText(model.getLetter().toUpperCase());
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);
            // The check image is set on every bind because holders are recycled and would
            // otherwise keep a previous row's image.
            if (model.isSelected){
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

    class StartGroupChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable@Bind(R.id.tv_title) TextView tv_title;
        @Nullable@Bind(R.id.ll_item) LinearLayout ll_item;
        @Nullable@Bind(R.id.iv_avatar) ImageView iv_avatar;
        @Nullable@Bind(R.id.tv_name) TextView tv_name;
        @Nullable@Bind(R.id.tv_job) TextView tv_job;
        @Nullable@Bind(R.id.tv_address) TextView tv_address;
        @Nullable@Bind(R.id.tci_select) ImageView tci_select;

        StartGroupChatHolder(View itemView) {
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

    /**
     * Uppercases the item's letter and passes its first char through ChineseToEnglish.getCnAscii.
     * It compares that result with the first char of each item's letter, so every letter must be
     * non-empty.
     */
    private int getFirstLetterPosition(int currentIndex) {
        String headChar = mData.get(currentIndex).getLetter();
        final int index = ChineseToEnglish.getCnAscii(headChar.toUpperCase().charAt(0));
        for (int i = 0, length = mData.size(); i < length; i++) {
            final char headCharAcii = mData.get(i).getLetter().charAt(0);
            if (index == headCharAcii) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares the first char of letter, case-sensitively, with the first char of each item's
     * letter. Both letter and every item letter must be non-empty.
     */
    public int getFirstLetterPosition(String letter) {
        for (int i = 0, length = mData.size(); i < length; i++) {
            final char headCharAcii = mData.get(i).getLetter().charAt(0);
            if (letter.charAt(0) == headCharAcii) {
                return i;
            }
        }
        return -1;
    }
}
