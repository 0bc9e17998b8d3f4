/*
 * Lets the image selector show pictures through Glide: each call loads the path into the view
 * center-cropped, showing the avatar image until the load finishes.
 */
package com.ixvafen.xinni.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yancy.imageselector.ImageLoader;
import com.ixvafen.xinni.R;

public class GlideLoader implements ImageLoader {
	@Override
	public void displayImage(Context context, String path, ImageView imageView) {
		RequestOptions myOptions = new RequestOptions()
				.centerCrop()
				.placeholder(R.mipmap.ico_avatar);

		Glide.with(context)
				.load(path)
				.apply(myOptions)
				.into(imageView);
	}
}
