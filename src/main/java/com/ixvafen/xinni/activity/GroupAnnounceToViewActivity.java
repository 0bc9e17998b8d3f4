/*
 * Shows a group announcement handed over by the launching intent. Each time the screen resumes, it
 * reads the "announce" string from the "data" bundle extra and puts it in the aboutme text view.
 * The ToolBarActivity base supplies the layout and title.
 */
package com.ixvafen.xinni.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;

public class GroupAnnounceToViewActivity extends ToolBarActivity {
    @Bind(R.id.aboutme)
    TextView aboutme;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_group_announce_toview;

    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
    }

    @Override
    protected String provideTitle() {
        return "群公告";
    }
    /**
     * Empty until onResume first runs, after which it holds the announcement text last shown.
     */
    String announce = "";
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("data");
        announce = bundle.getString("announce");
        aboutme.setText(announce);
    }
}
