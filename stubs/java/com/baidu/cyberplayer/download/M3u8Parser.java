/*
 * Stand-in for the Baidu video player SDK's M3U8 parser (not on Maven Central): fetches the
 * playlist, keeps a local copy and lists its segments' absolute URLs.
 */
package com.baidu.cyberplayer.download;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

class M3u8Parser {
    public static abstract class ParseListener {
        public abstract void onParseFailed(int errCode);

        public abstract void onParseSucceeded(java.util.List tsList);
    }

    private final String sourceUrl;
    private final String localPath;

    M3u8Parser(String sourceUrl, String localPath) {
        this.sourceUrl = sourceUrl;
        this.localPath = localPath;
    }

    /** Error codes index AbstractDownloadableVideoItem.errorReasons. */
    void parse(String playUrl, String parseOptions, ParseListener listener) {
        String url = playUrl != null ? playUrl : sourceUrl;
        if (url == null || url.isEmpty()) {
            listener.onParseFailed(1);
            return;
        }
        if (M3u8Helper.download(url, localPath) != 1) {
            listener.onParseFailed(2);
            return;
        }
        ArrayList<String> tsList = new ArrayList<>();
        try {
            java.util.List<String> lines = Files.readAllLines(new File(localPath).toPath(), StandardCharsets.UTF_8);
            if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
                listener.onParseFailed(3);
                return;
            }
            for (String line : lines) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    tsList.add(new URL(new URL(url), line.trim()).toString());
                }
            }
        } catch (Exception e) {
            listener.onParseFailed(5);
            return;
        }
        if (tsList.isEmpty()) {
            listener.onParseFailed(4);
        } else {
            listener.onParseSucceeded(tsList);
        }
    }
}
