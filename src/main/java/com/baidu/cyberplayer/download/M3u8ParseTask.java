/*
 * Parses the task's M3U8 playlist when run, writing output to folder/fileName and reporting the
 * outcome through a ParseResultHandler bound to this runner.
 */
package com.baidu.cyberplayer.download;

class M3u8ParseTask implements Runnable {

    final HlsDownloadTask task;

    M3u8ParseTask(HlsDownloadTask runner) {
        this.task = runner;
    }

    @Override
    public void run() {
        ParseResultHandler handler = new ParseResultHandler(this);

        M3u8Parser parser = new M3u8Parser(task.sourceUrl, task.folder + "/" + task.fileName);
        parser.parse(task.playUrl, task.parseOptions, handler);
    }

}
