/*
 * Downloads one URL to a save path when run, then passes M3u8Helper's integer result code to the
 * callback.
 */
package com.baidu.cyberplayer.download;

class ResultTask implements Runnable {

    public static abstract class ResultCallback {
        public abstract void onResult(int result);
    }

    String url, savePath;
    ResultCallback callback;

    public ResultTask(String url, String savePath, ResultCallback callback) {
        this.url = url;
        this.savePath = savePath;
        this.callback = callback;
    }

    @Override
    public void run() {
        int result = M3u8Helper.download(url, savePath);
        // The callback runs synchronously on the thread that ran this task, after the download
        // returns.
        callback.onResult(result);
    }

}
