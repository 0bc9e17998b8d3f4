/*
 * Holds a frame's width and height together with the FrameProcessor that created it.
 */
package com.baidu.recorder.frame;

class FrameSize {

    public int width  = 0;
    public int height = 0;

    final FrameProcessor owner;

    public FrameSize(FrameProcessor obj, int width, int height) {
        this.owner  = obj;
        this.width  = width;
        this.height = height;
    }
}
