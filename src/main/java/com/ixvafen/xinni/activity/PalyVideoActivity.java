/*
 * Plays one video from the videoPath intent extra with standard playback controls, starting as
 * soon as the screen is set up.
 */
package com.ixvafen.xinni.activity;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ixvafen.xinni.R;
import com.ixvafen.xinni.base.ToolBarActivity;
import com.ixvafen.xinni.utils.ToolsUtils;
import com.ixvafen.xinni.network.Const;

public class PalyVideoActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_play_video;
    }
    VideoView vv_play;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        vv_play = (VideoView) findViewById(R.id.vv_play);
        String vv_path = getIntent().getStringExtra("videoPath");
        // Paths not starting with http are taken as relative to the service host, so /v/a.mp4
        // becomes Const.HOST followed by /v/a.mp4; a missing extra leaves vv_path null and this
        // call throws.
        if (!vv_path.startsWith("http")){
            vv_path = Const.HOST+vv_path;
        }
        ToolsUtils.print("PalyVideoActivity",vv_path);
        Uri uri = Uri.parse(vv_path);
        // 设置视频控制器
        MediaController mediaController = new MediaController(this);
        // 让VideoView与控制器关联起来
        mediaController.setAnchorView(vv_play);
        // The controller is anchored to the video view so its play, pause and seek bar appear over
        // it.
        vv_play.setMediaController(mediaController);
        // 设置控制器显示
        mediaController.setVisibility(View.VISIBLE);
        // 设置视频地址的方式播放
        vv_play.setVideoURI(uri);
        // 开始播放
        vv_play.start();
        vv_play.requestFocus();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
