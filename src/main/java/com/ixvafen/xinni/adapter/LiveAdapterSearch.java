/*
 * Fills live-room rows in search results from LiveBean items, using the same row layout and holder
 * shape as the large live list. onBindViewHolder writes the name, bare watcher count, description,
 * avatar and cover image, and gives each row a flow of tag chips. The holder binds the annotated
 * views with ButterKnife, finds the tag layout itself, and reports clicks with the adapter
 * position.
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

public class LiveAdapterSearch extends BaseAdapter<LiveAdapterSearch.LiveBigHolder, LiveBean> {
	public LiveAdapterSearch(Context context, int resouceId) {
		super(context, resouceId);
	}
	public LiveAdapterSearch(Context context) {
		super(context);
	}
	@Override
	public int provideItemLayoutId() {
		return R.layout.ui_item_live;
	}
	@Override
	public void onBindViewHolder(LiveBigHolder holder, int position) {
		final LiveBigHolder flowHolder = holder;
		// With an empty mData nothing is written, so the row keeps whatever it showed before.
		if (mData.size()>0){
			// Unlike LiveAdapterBig, the adapter position indexes mData directly, so position 0
			// shows the first item.
			LiveBean item = mData.get(position);
			ArrayList<String> dataList=new ArrayList<String> ();
			// The chip texts do not come from the item. The row at position 1 gets three identical
			// chips, and every other row gets ten.
			if (position==1){
				dataList.add("123");
				dataList.add("123");
				dataList.add("123");
			}else {
				dataList.add("456");
				dataList.add("456");
				dataList.add("456");
				dataList.add("456");
				dataList.add("456");
				dataList.add("456");
				dataList.add("456");
				dataList.add("456");
				dataList.add("456");
				dataList.add("456");
			}
			// A new TagAdapter on each bind replaces the chips a recycled row showed before.
			flowHolder.rl.setAdapter(new TagAdapter<String>(dataList){
				@Override
				public View getView(FlowLayout parent, int position, String s) {
					TextView tv = (TextView) mInflater.inflate(R.layout.tv, flowHolder.rl, false);
					tv.setText(s);
					return tv;
				}
			});
			// The nickname is shown unless StringUtil treats it as empty, in which case the plain
			// name is used.
			if(!StringUtil.isEmpty(item.getNicName())){
				holder.tv_name.setText(item.getNicName());
			}else {
				holder.tv_name.setText(item.getName());
			}
			// Appending an empty string turns the count into text; for example, 12 shows as "12"
			// with no suffix.
			holder.tv_num.setText( item.getWatchNum()+"");
			holder.tv_intro.setText(item.getUserDescription());
			// The avatar and cover share the center-crop options, and the placeholder avatar shows
			// until each image loads.
			RequestOptions myOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ico_avatar);
			Glide.with(context).load(item.getPhotoPath()).apply(myOptions).into(holder.iv_avatar);
			Glide.with(context).load(item.getLiveImagePath()).apply(myOptions).into(holder.iv_img);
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
		/**
		 * This field is found with findViewById, outside ButterKnife. It stays null when the
		 * layout has no main_rl, and binding a row then throws at setAdapter.
		 */
		TagFlowLayout rl;
		LiveBigHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			rl=(TagFlowLayout) view.findViewById(R.id.main_rl);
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
