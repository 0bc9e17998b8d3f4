/*
 * Crops and rotates or mirrors camera frames stored as semi-planar YUV 4:2:0 buffers: a
 * full-resolution luma plane followed by a half-height plane of interleaved two-byte chroma pairs.
 * init must be called first, because it fixes the input size, decides whether to crop, and
 * allocates the work buffers from the output size. process then runs each frame through an
 * optional centred vertical crop and an optional transform, and returns whichever buffer holds the
 * final frame. The returned array is reused on the next call, and the output dimensions come from
 * getOutputWidth and getOutputHeight.
 */
package com.baidu.recorder.frame;

public class FrameProcessor {

    private FrameSize inSize  = null;
    private FrameSize outSize = null;

    private byte[] result       = null;
    private byte[] cropBuffer   = null;
    private byte[] rotateBuffer = null;
    private boolean cropping     = false;
    private boolean cropTo16x9   = false;
    private boolean rotate       = false;
    private boolean mirror       = false;

    /**
     * Maps each source pixel to its destination position. Rotation swaps the x and y coordinates
     * and the output dimensions. Without mirroring, x is also flipped, giving a clockwise quarter
     * turn: for width 4 and height 2, pixel (0,0) goes to w=2, _x=1, _y=0. With rotation and
     * mirroring, y is flipped instead. The chroma offset startPos is valid for both buffers
     * because w*h equals width*height.
     */
    private byte[] transform(final byte[] src, byte[] des, int width, int height) {

        int iFrameSize = width * height;
        int startPos = iFrameSize;
        boolean swap = rotate;
        int x_flip = (mirror == false)   ? 1 : 0;
        int y_flip = (mirror && rotate)  ? 1 : 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {

                int idx_y = (y * width + x);
                // Each 2x2 block of luma pixels shares one chroma pair, so the row is halved and x
                // is rounded down to an even byte offset.
                int idx_u = ((y >> 1) * width + startPos + (x & ~1));
                int idx_v = idx_u + 1;

                int _x = x;
                int _y = y;
                int w = swap ? height : width;
                int h = swap ? width  : height;
                if (swap) { _x = y; _y = x; }
                if (x_flip != 0) _x = w - _x - 1;
                if (y_flip != 0) _y = h - _y - 1;
                int des_u = ((_y >> 1) * w + startPos + (_x & ~1));
                int des_v = des_u + 1;
                des[_y * w + _x] = (byte)(src[idx_y] & 0xff);
                des[des_u]       = (byte)(src[idx_u] & 0xff);
                des[des_v]       = (byte)(src[idx_v] & 0xff);
            }
        }
        return des;
    }

    private void cropFrame(byte[] src) {
        if (outSize.height != inSize.height) {
            // Removes about half of the surplus rows from the top, rounded to an even count so
            // chroma rows stay aligned. For example, 640x480 cropped to 640x360 gives crop =
            // (120/4)<<1 = 60.
            final int crop = ((((inSize.height - outSize.height) / 4) << 1));
            System.arraycopy(src, inSize.width * crop, cropBuffer, 0, outSize.width * outSize.height);
            // Chroma rows are half as many, so copying starts crop/2 rows into the chroma plane,
            // which begins at row inSize.height. In the 640x480 example that is (480+30)*640.
            System.arraycopy(src, (inSize.height + crop / 2) * inSize.width, cropBuffer, outSize.width * outSize.height, outSize.height * outSize.width / 2);
        }
    }

    private void setupCrop() {
        if (inSize != null) {
            cropping = true;
            // Crops only frames taller than 16:9. The height becomes width*9/16, for example 640
            // gives 360. In every other case the output equals the input and cropping stays off.
            if (cropTo16x9 && inSize.width * 9 < inSize.height * 16) {
                outSize = new FrameSize(this, inSize.width, (inSize.width * 9) / 16);
            } else {
                outSize = new FrameSize(this, inSize.width, inSize.height);
                cropping = false;
            }
        }
    }

    public int getOutputWidth() {
        // A quarter turn swaps the reported dimensions.
        return rotate ? outSize.height: outSize.width;
    }

    public int getOutputHeight() {
        return rotate ? outSize.width : outSize.height;
    }

    public void init(int width, int height) {
        inSize = new FrameSize(this, width, height);
        setupCrop();
        // Both buffers hold one output frame: the luma bytes plus half as many chroma bytes.
        cropBuffer   = new byte[outSize.height * outSize.width * 3 / 2];
        rotateBuffer = new byte[outSize.height * outSize.width * 3 / 2];
    }

    public void setRotate(boolean value) { rotate = value; }

    public void setMirror(boolean value) { mirror = value; }

    public byte[] process(byte[] src) {
        if (cropping == false) {
            // Without cropping, the caller's array is used directly, with no copy.
            cropBuffer = src;
        } else {
            cropFrame(src);
        }
        result = cropBuffer;
        if (rotate || mirror) {
            transform(cropBuffer, rotateBuffer, outSize.width, outSize.height);
            result = rotateBuffer;
        }
        return result;
    }
}
