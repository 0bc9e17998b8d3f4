/*
 * Stand-in for the Baidu video player SDK's HLS download task (not on Maven Central): the state
 * that the project's parse and segment handlers update, and its segments downloaded one after
 * another into its folder.
 */
package com.baidu.cyberplayer.download;

import com.baidu.cyberplayer.download.AbstractDownloadableVideoItem.DownloadStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

public class HlsDownloadTask {
    String sourceUrl, folder, fileName, playUrl, parseOptions;
    volatile DownloadStatus status = DownloadStatus.NONE;
    String errorMessage;
    int errorCode;
    ArrayList tsList;
    boolean parsed;
    int downloadedTsCount;
    int progress;

    void setStatus(DownloadStatus status) {
        this.status = status;
    }

    /** Keeps the segment list beside the playlist, one URL a line. */
    void saveTsList() {
        try {
            Files.write(new File(folder, fileName + ".ts.list").toPath(), (Iterable<String>) tsList);
        } catch (IOException e) {
            errorMessage = e.toString();
        }
    }

    void startTsDownload() {
        downloadNextTs(new TsDownloadHandler(this));
    }

    void updateProgress() {
        progress = tsList.isEmpty() ? 100 : downloadedTsCount * 100 / tsList.size();
    }

    void downloadNextTs(TsDownloadHandler handler) {
        if (downloadedTsCount >= tsList.size()) {
            setStatus(DownloadStatus.COMPLETED);
            return;
        }
        String url = (String) tsList.get(downloadedTsCount);
        new ResultTask(url, folder + "/" + fileName + "_" + downloadedTsCount + ".ts", handler).run();
    }
}
