/*
 * Screen that records a video. Tapping the start label hides the overlay, starts a one-second
 * timer that shows elapsed time, and begins recording. The shoot button sends a message whose
 * handler stops the recorder and returns the recorded file's absolute path as the "path" extra,
 * then finishes. Touches on the recorder view call JuJiao; any exception is ignored and the touch
 * is not consumed.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.widget.MovieRecorderView;

public class PaiSheActivity extends PictureBaseActivity {
    /**
     * 视频录制视图,负责开始/停止录制和对焦
     */
    private MovieRecorderView mRecorderView;// 视频控制层
    private Button mShootBtn;// 结束录制按钮
    /**
     * 覆盖层,点击开始录制后隐藏
     */
    private RelativeLayout rl_jiayemian;
    private TextView tv_paishe;//开始录制
    private TextView txttime;//录制时间
    private Handler handlersd = new Handler();
    /**
     * 已录制的秒数,由计时器每秒加一
     */
    private int recLen = 0;
    /**
     * Passed to setResult as the result code together with the "path" extra.
     */
    public static final int REQUEST_CAMERA = 909;
    String path;
    Handler timerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is added before super.onCreate and setContentView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paishe);
        mRecorderView = (MovieRecorderView) findViewById(R.id.movieRecorderView2);
        mShootBtn = (Button) findViewById(R.id.bt_shoot);
        rl_jiayemian = (RelativeLayout) findViewById(R.id.rl_jiayemian);
        tv_paishe = (TextView) findViewById(R.id.tv_paishe);
        txttime = (TextView) findViewById(R.id.tv_txttime);

        mShootBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(1);
            }

        });
        tv_paishe.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rl_jiayemian.setVisibility(View.GONE);
                timerHandler.postDelayed(runnable, 1000);
                mRecorderView.record();
            }

        });
        //录制聚焦
        mRecorderView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    mRecorderView.JuJiao();
                } catch (Exception e) {

                }
                // Returning false leaves the event unconsumed, so the view still gets it.
                return false;
            }

        });
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //handler自带方法实现定时器
            recLen++;
            String time = change(recLen);
            txttime.setText("时间:" + time);
            // Reposts itself, so it ticks every second until onDestroy removes it.
            timerHandler.postDelayed(this, 1000);
        }
    };


    //秒转时分秒
    public String change(int time) {
        // Converts seconds into unpadded h:m:s. For example, 3725 gives h=1, temp=125, d=2, s=5,
        // so the result is "1:2:5", and 75 gives "0:1:15".
        int d = 0;//分
        int h = 0;//时
        int s = 0;//秒
        int temp = time % 3600;
        if (time >= 3600) {
            h = time / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                } else {
                    s = temp;
                }
            }
        } else {
            d = time / 60;
            if (time % 60 != 0) {
                s = time % 60;
            }
        }
        return h + ":" + d + ":" + s;
    }


    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            finishActivity();
        }
    };

    private void finishActivity() {
        mRecorderView.stop();
        path = mRecorderView.getmRecordFile().getAbsolutePath();
        setResult(REQUEST_CAMERA,
                new Intent(this, PictureSelectorActivity.class)
                        .putExtra("path",path));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the self-reposting timer so it cannot update the view after the activity is
        // destroyed.
        timerHandler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
