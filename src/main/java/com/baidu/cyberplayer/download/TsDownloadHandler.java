/*
 * Handles each segment download result for an HLS task. A success increments the count, updates
 * progress and asks for the next segment with this same handler, forming a chain. A failure
 * records an error on the task.
 */
package com.baidu.cyberplayer.download;

import com.baidu.cyberplayer.download.AbstractDownloadableVideoItem.DownloadStatus;

class TsDownloadHandler extends ResultTask.ResultCallback {
    
    final HlsDownloadTask task;

    TsDownloadHandler(HlsDownloadTask runner) {
        this.task = runner;
    }

    @Override
    public void onResult(int result) {
        // 1 means the ts file was saved
        if (result == 1) {
            // A paused or deleted task ignores late results, so the count stays unchanged and the
            // chain stops here.
            if (task.status == DownloadStatus.PAUSED || task.status == DownloadStatus.DELETED)
                return;

            task.downloadedTsCount = task.downloadedTsCount + 1;

            task.updateProgress();

            task.downloadNextTs(this);

        } else {
            if (task.status == DownloadStatus.PAUSED || task.status == DownloadStatus.DELETED)
                return;

            // A result of -2 maps to error code 2; any other result besides 1 maps to code 7.
            if (result == -2) {
                task.errorMessage = "network has problem";
                task.errorCode = 2;
            } else {
                task.errorMessage = "save the " + task.downloadedTsCount + "th ts file - interrupted";
                task.errorCode = 7;
            }
            task.setStatus(DownloadStatus.ERROR);
        }
    }

}
