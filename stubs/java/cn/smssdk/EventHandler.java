package cn.smssdk;

/**
 * Stand-in for the SMSSDK event callback.
 */
public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
