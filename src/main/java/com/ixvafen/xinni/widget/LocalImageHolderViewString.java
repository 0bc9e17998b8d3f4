/*
 * Gives each banner page one centre-cropped ImageView, made in createView and reused in UpdateUI,
 * where Glide loads the page's string path into it.
 */
package com.ixvafen.xinni.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * A banner page that shows the picture at an image path.
 */
public class LocalImageHolderViewString implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // The holder keeps this view, so UpdateUI works only after createView on the same
        // instance.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).into(imageView);
    }
}
