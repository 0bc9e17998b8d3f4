/*
 * Stand-in for the Blink real-time audio/video engine (not on Maven Central; a media engine that
 * can't run here): keeps the connection mode that the project's Utils sets.
 */
package com.taldato.bailingvideo;

public class BlinkEngine {
    private static final BlinkEngine instance = new BlinkEngine();
    public boolean quic;

    public static BlinkEngine getInstance() {
        return instance;
    }

    public void setBlinkConnectionMode(boolean quic) {
        this.quic = quic;
    }
}
