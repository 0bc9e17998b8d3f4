/*
 * Stand-in for the Baidu video player SDK's downloadable video item (com.baidu.cyberplayer.download,
 * not on Maven Central): the download states and the parse error texts that the project's HLS
 * download helpers read.
 */
package com.baidu.cyberplayer.download;

public abstract class AbstractDownloadableVideoItem {
    public enum DownloadStatus {
        NONE, DOWNLOADING, PAUSED, COMPLETED, DELETED, ERROR
    }

    /** Indexed by M3u8Parser's error codes. */
    public static String[] errorReasons = {"none", "bad url", "network has problem", "not an m3u8 playlist",
            "no ts segment", "local path not writable"};
}
