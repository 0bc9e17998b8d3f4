/*
 * An adapter for a grid view that turns each string in the list into a centre-cropped picture
 * loaded by Glide, with the avatar icon as placeholder.
 */
package com.ixvafen.xinni.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.xinni.R;

import java.util.ArrayList;

/**
 * The grid of the end-of-show page: a square picture for each image path.
 */
public class UserEndLiveAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<String> list;

    public UserEndLiveAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the list has no ids of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the previous view when the grid offers one, so each call only resizes it and
        // starts a new load.
        ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        // Full cell width and 80 dp high, e.g. 240 px at density 3.
        image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(list.get(position)).apply(new RequestOptions().placeholder(R.mipmap.ico_avatar)).into(image);
        return image;
    }
}
