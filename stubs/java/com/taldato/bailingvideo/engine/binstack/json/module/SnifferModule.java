/*
 * Stand-in for the Blink engine's network sniffer result (not on Maven Central): the host and its
 * ping delays in ms.
 */
package com.taldato.bailingvideo.engine.binstack.json.module;

public class SnifferModule {
    public float[] ArrayDelay;
    public String HostAddr;
}
