/*
 * Lists friends under letter headings, each with an avatar and a selection icon. onBindViewHolder
 * chooses the display name and shows a heading only on the first row of a letter group. It loads
 * the avatar with Glide and reflects isSelected. Row taps go to the base adapter's item click
 * listener with the adapter position. Both letter lookups scan mData from the start, so headings
 * group correctly only when rows sharing a letter sit together.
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

public class RemindWhoAdapter extends BaseAdapter<RemindWhoAdapter.StartGroupChatHolder, MyFriendBean> {
    public RemindWhoAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_startgroupchat;
    }

    @Override
    public void onBindViewHolder(RemindWhoAdapter.StartGroupChatHolder holder,final int position) {
        switch (getItemViewType(position)) {
            case 1:
                MyFriendBean model = mData.get(position);
                // A non-empty remark name wins over the nickname; RemarkName must be non-null
                // because equals is called on it.
                if (!model.RemarkName.equals("")){
                    holder.tv_name.setText(model.RemarkName);
                }else {
                    holder.tv_name.setText(model.getNicName());
                }
                // The heading shows only when the private getFirstLetterPosition returns this same
                // position, and never for the '@' letter. Otherwise it is hidden, which also
                // resets a recycled row.
                if (position == getFirstLetterPosition(position) && !model.getLetter().equals("@")) {
                    holder.tv_title.setVisibility(View.VISIBLE);
                    holder.tv_title.setText(model.getLetter().toUpperCase());
                } else
                    holder.tv_title.setVisibility(View.GONE);
                // Glide replaces any earlier load into the same view, and the placeholder avatar
                // shows until PhotoPath arrives.
                RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
                Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);
                // Both branches set an icon, so a recycled row never keeps the previous row's
                // selection.
                if (model.isSelected) {
                    holder.tci_select.setImageResource(R.mipmap.ssdk_oks_auth_follow_cb_chd);
                } else {
                    holder.tci_select.setImageResource(R.mipmap.ssdk_oks_auth_follow_cb_unc);
                }
                break;
        }
    }

    @Override
    public StartGroupChatHolder createVH(View itemView) {
        return new StartGroupChatHolder(itemView);
    }

    /**
     * Upper-cases this row's letter and converts its first char with ChineseToEnglish.getCnAscii.
     * It returns the first index whose letter's first char equals that value, or -1 if none does.
     * An empty letter string makes charAt(0) throw.
     */
    private int getFirstLetterPosition(int position) {
        String letter = mData.get(position).getLetter();
        int i1 = ChineseToEnglish.getCnAscii(letter.toUpperCase().charAt(0));
        int i2 = mData.size();
        for (int i = 0; i < i2; i++) {
            if (i1 == mData.get(i).getLetter().charAt(0))
                return i;
        }
        return -1;
    }

    /**
     * A case-sensitive scan, without the getCnAscii conversion, for the first row whose letter
     * starts with the same char. For example, 'B' against letters A, A, B, B gives 2; no match
     * gives -1.
     */
    public int getFirstLetterPosition(String letter) {
        int i1 = letter.charAt(0);
        int i2 = mData.size();
        for (int i = 0; i < i2; i++) {
            if (i1 == mData.get(i).getLetter().charAt(0))
                return i;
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

        StartGroupChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Nothing happens until a listener is set; the position passed is the holder's current
         * adapter position.
         */
        @Override
        public void onClick(View view) {
            if (null != mOnItemClickListener)
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
