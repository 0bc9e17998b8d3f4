/*
 * Shows a friend list grouped by initial letter. Each row gets a display name, an optional job and
 * area, an avatar, and a letter header on the first item of its group. The header test scans mData
 * from the start through getFirstLetterPosition(int), which converts the item's letter with
 * ChineseToEnglish.getCnAscii before comparing. The public getFirstLetterPosition(String) compares
 * raw first characters so other code can look up a letter's first index. Tapping ll_item opens
 * MyFriendDetailActivity for the friend's Id, and the holder also forwards row taps to
 * mOnItemClickListener.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.ixvafen.xinni.activity.MyFriendDetailActivity;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.MyFriendBean;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.ChineseToEnglish;

public class MyFriendAdapter extends BaseAdapter<MyFriendAdapter.MyFriendHolder, MyFriendBean> {

    public MyFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myfriend;
    }

    @Override
    public void onBindViewHolder(MyFriendHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final MyFriendBean model = mData.get(position);
            // The name falls back from RemarkName to getNicName() to a fixed placeholder text.
            // Both are compared with equals, so neither may be null.
            if (!model.RemarkName.equals("")) {
                holder.tv_name.setText(model.RemarkName);
            } else {
                if (model.getNicName().equals("")) {
                    holder.tv_name.setText("未命名");
                } else {
                    holder.tv_name.setText(model.getNicName());
                }
            }

            // An empty job or area hides its view. The non-empty branch sets VISIBLE again because
            // a recycled row may have been hidden for an earlier item.
            if (model.ProfessionName.equals("")) {
                holder.tv_job.setVisibility(View.GONE);
            } else {
                holder.tv_job.setText(model.ProfessionName);
                holder.tv_job.setVisibility(View.VISIBLE);
            }

            if (model.AreaName.equals("")) {
                holder.tv_address.setVisibility(View.GONE);
            } else {
                holder.tv_address.setText(model.AreaName);
                holder.tv_address.setVisibility(View.VISIBLE);
            }


            // Replaced on every bind. The Intent carries, under "data", whatever new
            // Bun().putInt("id", Id).ok() returns for the item at the position this bind received.
            // Taps inside ll_item go to this listener rather than to the holder's onClick.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyFriendDetailActivity.class);
                    intent.putExtra("data", new Bun().putInt("id", mData.get(position).Id).ok());
                    context.startActivity(intent);
                }
            });

            // Show the letter header only on the first item of each letter group
            if (position == getFirstLetterPosition(position) && !mData.get(position).getLetter().equals("@")) {
                holder.tv_title.setVisibility(View.VISIBLE);
                // The header shows the letter in upper case whatever case getLetter returns; the
                // "@" group never gets a header.
                holder.tv_title.setText(mData.get(position).getLetter().toUpperCase());
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }

            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(model.PhotoPath).apply(myOptions).into(holder.iv_avatar);

        }
    }

    @Override
    public MyFriendHolder createVH(View view) {
        return new MyFriendHolder(view);
    }

    class MyFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        MyFriendHolder(View itemView) {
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

    /**
     * Returns the earliest index whose letter's first character equals getCnAscii of this item's
     * uppercased first character, or -1 when none matches. Each bind runs this linear scan. Only
     * the earliest match counts, so a letter's header appears once even if its items are spread
     * out. For letters a, a, b, where getCnAscii matches the stored characters, positions 0 and 2
     * get headers. A -1 result never equals a real position, so no header shows. Every getLetter()
     * must be non-empty, or charAt(0) throws.
     */
    private int getFirstLetterPosition(int position) {
        String firstLetter = mData.get(position).getLetter();
        int ascii = ChineseToEnglish.getCnAscii(firstLetter.toUpperCase().charAt(0));

        int count = mData.size();
        for (int i = 0; i < count; i++) {
            char tempAscii = mData.get(i).getLetter().charAt(0);
            if (ascii == tempAscii) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Matches needle's first character case-sensitively against each item's stored letter, without
     * the getCnAscii conversion. Returns the first index or -1. An empty needle throws
     * StringIndexOutOfBoundsException once the list has any item.
     */
    public int getFirstLetterPosition(String needle) {
        int count = mData.size();
        for (int i = 0; i < count; i++) {
            char tempAscii = mData.get(i).getLetter().charAt(0);
            char find = needle.charAt(0);
            if (find == tempAscii) {
                return i;
            }
        }

        return -1;
    }

}
