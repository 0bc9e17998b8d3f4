// Stand-in for the video recorder view that the project added to its copy of PictureSelector
// (com.luck.picture.lib.widget.MovieRecorderView). There is no camera here: recording makes an
// empty video file, which stop() finishes.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class MovieRecorderView extends View {
    private File recordFile;

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void record() {
        try {
            recordFile = File.createTempFile("video_", ".mp4", getContext().getExternalCacheDir());
        } catch (IOException e) {
            throw new IllegalStateException("录制失败", e);
        }
    }

    public void stop() {
    }

    public File getmRecordFile() {
        return recordFile;
    }

    /** Focuses the camera where touched; there is none to focus. */
    public void JuJiao() {
    }
}
