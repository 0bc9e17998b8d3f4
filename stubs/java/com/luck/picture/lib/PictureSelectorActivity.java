// Stand-in for PictureSelector's (luck) picker screen, com.luck.picture.lib.PictureSelectorActivity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the files of the asked kind on the device's external storage, newest first, one row each
 * (rows carry the ids 1, 2, 3...). In single choice a tap returns that file; in multiple choice taps
 * mark up to the maximum and "确定" returns the marked ones. With the camera on, "拍摄" opens the
 * recording screen and returns what it recorded.
 */
public class PictureSelectorActivity extends Activity {
    private PictureSelectionModel config;
    private ArrayList<LocalMedia> chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureSelectionModel) getIntent().getSerializableExtra("config");
        chosen = config.selected;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView submit = text("确定");
        submit.setId(android.R.id.button1);
        submit.setVisibility(config.selectionMode == PictureConfig.SINGLE ? View.GONE : View.VISIBLE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(chosen);
            }
        });
        page.addView(submit);
        if (config.isCamera) {
            TextView camera = text("拍摄");
            camera.setId(android.R.id.button2);
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(PictureSelectorActivity.this, PaiSheActivity.class), 0);
                }
            });
            page.addView(camera);
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        List<File> files = new ArrayList<>();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            find(Environment.getExternalStorageDirectory(), files);
        }
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            list.addView(row(new LocalMedia(file.getAbsolutePath()), list.getChildCount() + 1));
        }
        if (files.isEmpty()) {
            list.addView(text("没有找到文件"));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        page.addView(scroll);
        setContentView(page);
    }

    /** The camera screen answers with the recorded file's path. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == PaiSheActivity.REQUEST_CAMERA && data != null) {
            ArrayList<LocalMedia> recorded = new ArrayList<>();
            recorded.add(new LocalMedia(data.getStringExtra("path")));
            finishWith(recorded);
        }
    }

    private View row(final LocalMedia media, int id) {
        final TextView row = text(new File(media.getPath()).getName());
        row.setId(id);
        row.setBackgroundColor(chosen.contains(media) ? Color.LTGRAY : Color.WHITE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.selectionMode == PictureConfig.SINGLE) {
                    ArrayList<LocalMedia> one = new ArrayList<>();
                    one.add(media);
                    finishWith(one);
                } else if (chosen.remove(media)) {
                    row.setBackgroundColor(Color.WHITE);
                } else if (chosen.size() < config.maxSelectNum) {
                    chosen.add(media);
                    row.setBackgroundColor(Color.LTGRAY);
                }
            }
        });
        return row;
    }

    private void finishWith(ArrayList<LocalMedia> media) {
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, media));
        finish();
    }

    private void find(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory() && !f.getName().startsWith(".")) {
                find(f, out);
            } else if (PictureMimeType.matches(config.mimeType, f.getName())) {
                out.add(f);
            }
        }
    }

    private TextView text(String s) {
        TextView v = new TextView(this);
        v.setText(s);
        v.setTextColor(Color.BLACK);
        v.setTextSize(16);
        v.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        return v;
    }
}
