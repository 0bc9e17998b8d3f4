/*
 * Adapter for live-room rows backed by LiveBean items, whose row layout is picked by
 * LiveFragment.tag. BaseAdapter inflates that layout and hands each row to createVH. The resulting
 * LiveHolder binds its views through ButterKnife and reports clicks to the adapter's item click
 * listener with the adapter position.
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

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.BaseAdapter;
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.fragment.LiveFragment;
import com.ixvafen.xinni.widget.RoundImageView;

public class LiveAdapter extends BaseAdapter<LiveAdapter.LiveHolder, LiveBean> {
	/**
	 * This constructor passes the resource id on to BaseAdapter; the other relies on the base
	 * defaults.
	 */
	public LiveAdapter(Context context, int resouceId) {
		super(context, resouceId);
	}
	public LiveAdapter(Context context) {
		super(context);
	}
	@Override
	public int provideItemLayoutId() {
		// The static LiveFragment.tag is read on each call. A value of 2 gives the grid row
		// layout, and any other value gives the list row layout.
		return LiveFragment.tag==2?R.layout.ui_item_live_grid:R.layout.ui_item_live;
	}
	@Override
	public void onBindViewHolder(LiveHolder holder, int position) {
	}
	@Override
	public LiveHolder createVH(View view) {
		return new LiveHolder(view);
	}
	/**
	 * The class is not static, so clicks can reach the adapter's mOnItemClickListener.
	 */
	class LiveHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Nullable
		@Bind(R.id.iv_avatar)
		RoundImageView iv_avatar;
		@Nullable
		@Bind(R.id.tv_name)
		TextView tv_name;
		@Nullable
		@Bind(R.id.tv_address)
		TextView tv_address;
		@Nullable
		@Bind(R.id.tv_state)
		TextView tv_state;
		@Nullable
		@Bind(R.id.tv_num)
		TextView tv_num;
		@Nullable
		@Bind(R.id.iv_img)
		ImageView iv_img;
		@Nullable
		@Bind(R.id.tv_intro)
		TextView tv_intro;
		LiveHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}
		/**
		 * The listener receives -1 when the row was removed or the data set just changed.
		 */
		@Override
		public void onClick(View v) {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(v, getAdapterPosition());
			}
		}
	}
}
