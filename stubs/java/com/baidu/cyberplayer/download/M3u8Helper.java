/*
 * Stand-in for the Baidu video player SDK's download helper (not on Maven Central): one blocking
 * HTTP download of a URL to a file.
 */
package com.baidu.cyberplayer.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

class M3u8Helper {
    /** 1 when saved, -2 when the network failed, -1 when the file could not be written. */
    static int download(String url, String savePath) {
        InputStream in;
        try {
            in = new URL(url).openStream();
        } catch (IOException e) {
            return -2;
        }
        File file = new File(savePath);
        file.getParentFile().mkdirs();
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return 1;
        } catch (IOException e) {
            return -1;
        }
    }
}
