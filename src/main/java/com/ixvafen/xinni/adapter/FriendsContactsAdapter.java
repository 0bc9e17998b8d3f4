/*
 * Shows FriendsContactsBean rows with name, phone and Glide photo. The row that
 * getFirstLetterPosition picks for its letter shows an uppercase title, and the Reged and Isfriend
 * flags choose which of three action views is visible. ai_unagree opens ApplyFriendActivity with
 * the friend id. ai_share confirms in a Dialog and then passes an invitation text to doSendSMSTo.
 * The dialog field holds the last dialog shown and is shared by all rows.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rey.material.app.Dialog;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.activity.ApplyFriendActivity;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.FriendDetail;
import com.ixvafen.xinni.beans.FriendsContactsBean;
import com.ixvafen.xinni.utils.Bun;
import com.ixvafen.xinni.utils.ChineseToEnglish;

public class FriendsContactsAdapter extends BaseAdapter<FriendsContactsAdapter.FriendsContactsHolder, FriendsContactsBean> {
    public FriendsContactsAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friends_contacts;
    }

    @Override
    public void onBindViewHolder(FriendsContactsHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            final FriendsContactsBean model = mData.get(position);
            holder.tv_name.setText(model.RealName);
            holder.tv_phone.setText("手机号:" + model.Phone);
            // A title shows only on the row whose index getFirstLetterPosition returns, and never
            // for "@". For example, if rows 3 and 4 both resolve to index 3, row 3 shows it and
            // row 4 hides it; -1 matches no row.
            if (position == getFirstLetterPosition(position) && !model.letter.equals("@")) {
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_title.setText(model.letter.toUpperCase());
            } else {
                holder.tv_title.setVisibility(View.GONE);
            }
            RequestOptions myOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ico_avatar);
            Glide.with(context).load(model.PhotoImage).apply(myOptions).into(holder.iv_avatar);

            // "N" shows only ai_share. "Y" shows ai_agree when Isfriend is "Y" or ai_unagree when
            // it is "N". Any other Reged value leaves the views as the reused holder last had
            // them.
            if (model.Reged.equals("N")) {
                holder.ai_share.setVisibility(View.VISIBLE);
                holder.ai_agree.setVisibility(View.INVISIBLE);
                holder.ai_unagree.setVisibility(View.INVISIBLE);
            } else if (model.Reged.equals("Y")) {
                holder.ai_share.setVisibility(View.INVISIBLE);
                holder.ai_agree.setVisibility(model.Isfriend.equals("Y") ? View.VISIBLE : View.INVISIBLE);
                holder.ai_unagree.setVisibility(model.Isfriend.equals("N") ? View.VISIBLE : View.INVISIBLE);
            }
            holder.ai_unagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FriendDetail friend =new FriendDetail();
                    friend.NicName=model.NicName;
                    // parseInt throws NumberFormatException if Friendid is not a decimal integer;
                    // only this Id reaches the activity, under the "id" extra.
                    friend.Id=Integer.parseInt(model.Friendid);
                    friend.Description=model.SpecalSign;
                    friend.PhotoPath=model.PhotoImage;
                    Intent intent=new Intent(context, ApplyFriendActivity.class);
                    intent.putExtra("id",friend.Id);
                    context.startActivity(intent);

                }
            });
            holder.ai_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored in the shared field so the positive listener can dismiss it; opening
                    // another dialog first replaces that reference.
                    dialog = new Dialog(context)
                            .title("发送短信邀请？")
                            .positiveAction("确定")
                            .positiveActionClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    doSendSMSTo(model.Phone, model.RealName + "邀请您加入示例平台您入驻分销后台，不需要任何资金，现在加入还有惊喜礼品赠送！");
                                    // Runs whether or not doSendSMSTo accepted the number.
                                    Toast.makeText(context, "已发送邀请", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            })
                            .backgroundColor(Color.parseColor("#FFFFFF"))
                            .titleColor(Color.parseColor("#292A2F"))
                            .cancelable(true);
                    dialog.show();
                }
            });
        }
    }
    Dialog dialog;


    public void doSendSMSTo(String phoneNumber, String message) {
        // Numbers failing isGlobalPhoneNumber are dropped silently; otherwise an ACTION_SENDTO
        // smsto: intent opens an SMS composer with the message under sms_body.
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", message);
            context.startActivity(intent);
        }
    }


    @Override
    public FriendsContactsHolder createVH(View view) {
        return new FriendsContactsHolder(view);
    }

    /**
     * 根据获取下标获取 List第一个 首字母相同的
     */
    private int getFirstLetterPosition(int position) {
        // Maps the uppercased first char of this row's letter through ChineseToEnglish.getCnAscii.
        // It returns the first index whose letter's first char equals that result, or -1. Each
        // bind rescans mData from the start.
        String letter = mData.get(position).letter;
        int firstA = ChineseToEnglish.getCnAscii(letter.toUpperCase().charAt(0));
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (firstA == (int) (mData.get(i).letter.charAt(0))) return i;
        }
        return -1;
    }

    public int getFirstLetterPosition(String letter) {
        // Compares first chars exactly, with no case change, and returns the first match or -1; an
        // empty argument throws StringIndexOutOfBoundsException.
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (letter.charAt(0) == (int) (mData.get(i).letter.charAt(0))) return i;
        }
        return -1;
    }

    class FriendsContactsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @Bind(R.id.ai_agree)
        TextView ai_agree;
        @Nullable
        @Bind(R.id.ai_share)
        TextView ai_share;
        @Nullable
        @Bind(R.id.ai_unagree)
        TextView ai_unagree;
        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_phone)
        TextView tv_phone;

        FriendsContactsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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
