/*
 * Lists suggested teams with a name, a description, an image and an apply button whose text and
 * action depend on each Team's State. When each holder is created, it stores the button's text
 * from the layout as defaultBtnText. onBindViewHolder restores that text for teams in State 1.
 * Button presses go to the AgreeApply callback with the Team's Id. Taps elsewhere on a row go to
 * mOnItemClickListener with the row's current position.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.Team;

public class RecommendTeamAdapter extends BaseAdapter<RecommendTeamAdapter.FriendHolder, Team> {
    /**
     * Stored once by the constructor and used by each State 1 button.
     */
    private AgreeApply agreeApply;
    public RecommendTeamAdapter(Context context, AgreeApply agreeApply) {
        super(context);
        this.agreeApply=agreeApply;

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_team;
    }

    @Override
    public void initHeadListener() {
        // 不设置头部监听
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        // Only holders of view type 1 are filled; others keep their inflated views.
        if ( holder.getItemViewType() == 1 ) {
            final Team model = mData.get(position);
            holder.tv_name.setText(model.Name);
            holder.tv_job_address.setText(model.Description);
            RequestOptions myOptions=new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
            // The placeholder stands in until ImagePath loads, or stays if it cannot.
            Glide.with(context).load(model.ImagePath).apply(myOptions).into(holder.iv_avatar);
            // State 0 marks the button text as already applied and clears the listener. State 1
            // restores the layout's button text and attaches the apply action. Any other state
            // leaves the button untouched.
            if (model.State==0){
                // Both branches reset the text and listener, so a recycled row does not keep what a
                // previous team set.
                holder.tv_btn.setText("已申请");
                holder.tv_btn.setOnClickListener(null);
            }else if (model.State==1){
                holder.tv_btn.setText(holder.defaultBtnText);
                holder.tv_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // model is captured at bind time, so the Id sent is the team shown in this
                        // row.
                        agreeApply.agreeApply(model.Id);
                    }
                });
            }
        }
    }

    @Override
    public FriendHolder createVH(View view) {
        return new FriendHolder(view);
    }

    /**
     * Implemented by the caller; receives the Id of the team whose button was pressed.
     */
    public interface AgreeApply {
        void agreeApply(int id);
    }

    class FriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.iv_avatar)
        ImageView iv_avatar;

        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;

        @Nullable
        @Bind(R.id.tv_job_address)
        TextView tv_job_address;

        @Nullable
        @Bind(R.id.tv_btn)
        TextView tv_btn;

        /**
         * The button's text as inflated, captured before any bind changes it; null if the layout
         * has no tv_btn.
         */
        CharSequence defaultBtnText;

        FriendHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Must run after ButterKnife.bind, which fills tv_btn; reading tv_btn any earlier
            // would always give null.
            defaultBtnText = tv_btn != null ? tv_btn.getText() : null;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the row's current position; this is NO_POSITION (-1) while an adapter update is
            // pending.
            if ( mOnItemClickListener != null ) {
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }
        }
    }
}
