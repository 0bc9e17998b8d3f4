/*
 * Fills large live-room rows from LiveBean items. Each row shows a name, watcher count,
 * description, area, an avatar, a cover image and a flow of tag chips. createVH builds a
 * LiveBigHolder, which binds the annotated views with ButterKnife and looks up the tag layout by
 * hand. onBindViewHolder then fills only rows of view type 1. Row clicks reach the adapter's item
 * click listener with the adapter position.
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
import com.ixvafen.xinni.beans.LiveBean;
import com.ixvafen.xinni.utils.StringUtil;
import com.ixvafen.xinni.widget.CustomImageView;
import com.ixvafen.xinni.widget.FlowLayout;
import com.ixvafen.xinni.widget.TagAdapter;
import com.ixvafen.xinni.widget.TagFlowLayout;

import java.util.ArrayList;

public class LiveAdapterBig extends BaseAdapter<LiveAdapterBig.LiveBigHolder, LiveBean> {
	public LiveAdapterBig(Context context, int resouceId) {
		super(context, resouceId);
	}
	public LiveAdapterBig(Context context) {
		super(context);
	}
	@Override
	public int provideItemLayoutId() {
		return R.layout.ui_item_live;
	}
	@Override
	public void onBindViewHolder(LiveBigHolder holder, int position) {
		switch (holder.getItemViewType()) {
			case 1:
				final LiveBigHolder flowHolder = holder;
				// The data index is one less than the adapter position, so adapter position 1
				// shows mData[0] and position 0 has no item of its own.
				LiveBean item = mData.get(position - 1);
				// An empty tags string gives no chips, so a recycled row drops the previous row's;
				// a null tags value throws here.
				ArrayList<String> dataList = new ArrayList<String>();
				if (!item.getTags().equals("")) {
					// The tags are split on commas. For example, "music,dance" gives the two chips
					// "music" and "dance", while "a,,b" also gives an empty middle chip.
					String[] str = item.getTags().split(",");
					for (int i = 0; i < str.length; i++) {
						dataList.add(str[i]);
					}
				}
				// A fresh TagAdapter is set on every bind, so the chips always match the current
				// item.
				flowHolder.rl.setAdapter(new TagAdapter<String>(dataList) {
					@Override
					public View getView(FlowLayout parent, int position, String s) {
						// Each chip is inflated against the holder's flow layout for its layout
						// params. Passing false leaves adding the chip to the caller.
						TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowHolder.rl, false);
						tv.setText(s);
						return tv;
					}
				});
				// The nickname is used unless StringUtil treats it as empty, in which case the
				// plain name is shown.
				if (!StringUtil.isEmpty(item.getNicName())) {
					holder.tv_name.setText(item.getNicName());
				} else {
					holder.tv_name.setText(item.getName());
				}
				// The watcher count gets a fixed suffix; for example, 12 becomes "12" followed by
				// that text.
				holder.tv_num.setText(item.getWatchNum() + "人在看");
				holder.tv_intro.setText(item.getUserDescription());
				// The same center-crop and placeholder options serve both the avatar and the cover
				// image.
				RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
				Glide.with(context).load(item.getPhotoPath()).apply(myOptions).into(holder.iv_avatar);
				Glide.with(context).load(item.getLiveImagePath()).apply(myOptions).into(holder.iv_img);
				holder.tv_address.setText(item.getAreaName());
				break;
		}
	}
	@Override
	public LiveBigHolder createVH(View view) {
		return new LiveBigHolder(view);
	}
	class LiveBigHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Nullable
		@Bind(R.id.iv_avatar)
		CustomImageView iv_avatar;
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
		TagFlowLayout rl;
		LiveBigHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			rl = (TagFlowLayout) view.findViewById(R.id.main_rl);
			view.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			// The listener receives -1 when the row was removed or the data set just changed.
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(v, getAdapterPosition());
			}
		}
	}
}
