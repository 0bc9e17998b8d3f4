/*
 * Applies playlist parse outcomes to the owning download task. A failure records a message and
 * code and moves the task to ERROR. A success stores, saves and flags the segment list, then
 * starts segment downloads.
 */
package com.baidu.cyberplayer.download;

import android.util.Log;

import com.baidu.cyberplayer.download.AbstractDownloadableVideoItem.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

class ParseResultHandler extends M3u8Parser.ParseListener {
    final M3u8ParseTask runner;

    ParseResultHandler(M3u8ParseTask runner) {
        this.runner = runner;
    }

    @Override
    public void onParseFailed(int errCode) {
        // Results that arrive after the task has left DOWNLOADING are dropped, so the new status
        // is kept.
        if (runner.task.status != DownloadStatus.DOWNLOADING)
            return;

        Log.d("HLSVideoDownloader", "Parse failed: error code is " + errCode);
        runner.task.errorMessage = "parse M3U8 failed, reason = " + AbstractDownloadableVideoItem.errorReasons[errCode];
        runner.task.errorCode = errCode;
        runner.task.setStatus(DownloadStatus.ERROR);
    }

    @Override
    public void onParseSucceeded(List ts_list) {
        if (runner.task.status != DownloadStatus.DOWNLOADING)
            return;

        runner.task.tsList = (ArrayList) ts_list;
        runner.task.saveTsList();
        runner.task.parsed = true;
        runner.task.startTsDownload();
    }

}
