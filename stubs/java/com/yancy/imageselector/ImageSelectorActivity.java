// Stand-in for the ImageSelector library's (yancy) picker screen, ImageSelectorActivity.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the pictures (jpg, jpeg, png, gif, webp) on the device's external storage, newest first,
 * one row each (rows carry the ids 1, 2, 3...). In single choice a tap returns that picture; in
 * multiple choice taps mark up to the maximum and "确定" returns the marked ones.
 */
public class ImageSelectorActivity extends Activity {
    private ImageConfig config;
    private final ArrayList<String> chosen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ImageConfig) getIntent().getSerializableExtra("config");
        chosen.addAll(config.pathList);
        if (config.steepToolBarColor != 0) {
            getWindow().setStatusBarColor(config.steepToolBarColor);
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(config.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text("选择图片", config.titleTextColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        TextView submit = text("确定", config.titleSubmitTextColor);
        submit.setId(android.R.id.button1);
        submit.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(chosen);
            }
        });
        bar.addView(submit);
        page.addView(bar);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        List<File> pictures = new ArrayList<>();
        // Pictures are found by walking the external storage's folders, skipping hidden ones,
        // where the library queries MediaStore; so files the media scanner has not indexed show up
        // too, and no folder list is offered.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            findPictures(Environment.getExternalStorageDirectory(), pictures);
        }
        Collections.sort(pictures, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File picture : pictures) {
            list.addView(row(picture.getAbsolutePath(), list.getChildCount() + 1));
        }
        if (pictures.isEmpty()) {
            list.addView(text("没有找到图片", Color.GRAY));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        page.addView(scroll);
        setContentView(page);
    }

    private View row(final String path, int id) {
        final LinearLayout row = new LinearLayout(this);
        row.setId(id);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(8), dp(4), dp(8), dp(4));
        row.setBackgroundColor(chosen.contains(path) ? Color.LTGRAY : Color.WHITE);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(image, new LinearLayout.LayoutParams(dp(64), dp(64)));
        row.addView(text(new File(path).getName(), Color.BLACK));
        config.loader.displayImage(this, path, image);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!config.multiSelect) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(path);
                    finishWith(one);
                } else if (chosen.remove(path)) {
                    row.setBackgroundColor(Color.WHITE);
                } else if (chosen.size() < config.maxSize) {
                    chosen.add(path);
                    row.setBackgroundColor(Color.LTGRAY);
                }
            }
        });
        return row;
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths));
        finish();
    }

    private static void findPictures(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory() && !name.startsWith(".")) {
                findPictures(f, out);
            } else if (name.matches(".*\\.(jpg|jpeg|png|gif|webp)")) {
                out.add(f);
            }
        }
    }

    private TextView text(String s, int color) {
        TextView v = new TextView(this);
        v.setText(s);
        v.setTextColor(color);
        v.setTextSize(16);
        v.setGravity(Gravity.CENTER_VERTICAL);
        v.setPadding(dp(12), 0, dp(12), 0);
        return v;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
