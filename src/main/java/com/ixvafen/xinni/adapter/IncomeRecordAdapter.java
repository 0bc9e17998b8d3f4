/*
 * Shows income records in a RecyclerView, one PayRecordBean per row. BaseAdapter inflates rows
 * from provideItemLayoutId, and createVH wraps each row in an IncomeRecordHolder whose fields
 * ButterKnife fills. onBindViewHolder then copies the sender's nickname, tip, creation time and
 * avatar into those fields. A click on a row goes through the holder to the adapter's item click
 * listener, along with the row's adapter position.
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
import com.ixvafen.xinni.beans.PayRecordBean;

public class IncomeRecordAdapter extends BaseAdapter<IncomeRecordAdapter.IncomeRecordHolder, PayRecordBean> {
	public IncomeRecordAdapter(Context context) {
		super(context);
		// Rows are shown without the base adapter's footer.
		setShowFooter(false);
	}
	@Override
	public int provideItemLayoutId() {
		return R.layout.ui_item_pay_record;
	}
	@Override
	public void onBindViewHolder(IncomeRecordHolder holder, int position) {
		// Only view type 1 is filled in. A row of any other type keeps whatever it showed before.
		switch (holder.getItemViewType()) {
			case 1:
				// The adapter position indexes mData directly, so position 0 shows the first
				// record.
				PayRecordBean model = mData.get(position);
				holder.tv_name.setText(mData.get(position).senderNickName);
				holder.tv_money.setText(mData.get(position).tip);
				holder.tv_time.setText(mData.get(position).createdAt);
				// The change column shows the same fixed label for every record.
				holder.tv_change.setText("收益");
				// The placeholder avatar fills the image view until Glide has loaded the sender's
				// picture, which is center-cropped.
				RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
				Glide.with(context).load(model.senderFaceUrl).apply(myOptions).into(holder.iv_avatar);
				break;
		}
	}
	@Override
	public IncomeRecordHolder createVH(View view) {
		return new IncomeRecordHolder(view);
	}
	/**
	 * The class is not static, so a click can reach the enclosing adapter's mOnItemClickListener.
	 */
	class IncomeRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Nullable
		@Bind(R.id.tv_change)
		TextView tv_change;
		@Nullable
		@Bind(R.id.iv_avatar)
		ImageView iv_avatar;
		@Nullable
		@Bind(R.id.tv_name)
		TextView tv_name;
		@Nullable
		@Bind(R.id.tv_money)
		TextView tv_money;
		@Nullable
		@Bind(R.id.tv_type)
		TextView tv_type;
		@Nullable
		@Bind(R.id.tv_time)
		TextView tv_time;
		IncomeRecordHolder(View view) {
			super(view);
			// Binding comes first, so the fields are set before any bind call reads them.
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}
		/**
		 * getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row has been removed
		 * or the data set was just changed, and the listener then receives -1.
		 */
		@Override
		public void onClick(View v) {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(v, getAdapterPosition());
			}
		}
	}
}
