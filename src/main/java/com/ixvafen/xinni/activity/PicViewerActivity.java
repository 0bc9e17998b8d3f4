/*
 * A full-screen pager over a picture list passed in the "data" bundle that BaseActivity's
 * startActivity(cls, data) builds; each page is an ImageView made on demand and filled by Glide
 * from the item's BigImage.
 */
package com.ixvafen.xinni.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvafen.xinni.R;
import com.ixvafen.xinni.beans.GroupPicture;

import java.util.ArrayList;

/**
 * Shows the pictures handed over in the "data" bundle under "pics" (GroupPicture list), one large
 * picture a page; tapping a picture closes the viewer.
 */
public class PicViewerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_pic_viewer);
        // The list must be present under "pics" in the "data" bundle extra; the cast is unchecked.
        final ArrayList<GroupPicture> pics = (ArrayList<GroupPicture>) getIntent().getBundleExtra("data").getSerializable("pics");
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its object by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PicViewerActivity.this);
                Glide.with(PicViewerActivity.this).load(pics.get(position).BigImage).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page must be added to the container here, because the pager does not add it
                // itself.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page the pager discards, the same view instantiateItem added.
                container.removeView((View) object);
            }
        });
    }
}
