// Stand-in for the Baidu recorder's capture session (the camera and the rtmp stream sender, both
// devices); the project's own com.baidu.recorder.frame and .jni files stay as they are.
package com.baidu.recorder;

/**
 * Streams to an rtmp address from start until stop. Nothing is captured or sent here: there is no
 * camera, and the address is only kept.
 */
public class LiveRecorder {
    private String url;

    public void start(String url) {
        this.url = url;
    }

    public void stop() {
        url = null;
    }
}
