// Stand-in for the RongCloud live-room helper's cn.rongcloud.live.LiveKit: an in-process chat
// room. joinChatRoom and quitChatRoom answer success on the main thread. A message the current
// user sends in the joined room goes to the event handlers as msg.what 1 with msg.obj the
// content (the watch screen only lists its own messages, having shown them already); a message
// from another member of the room arrives as msg.what 0 through receive(), which a test calls
// when it plays that member. Sent contents carry the user set with setCurrentUser.
package cn.rongcloud.live;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveKit {
    private static final int MESSAGE_ARRIVED = 0;
    private static final int MESSAGE_SENT = 1;

    private static final List<Handler> handlers = new ArrayList<>();
    private static UserInfo currentUser;
    private static String roomId;

    public static synchronized void addEventHandler(Handler handler) {
        handlers.add(handler);
    }

    public static synchronized void removeEventHandler(Handler handler) {
        handlers.remove(handler);
    }

    public static synchronized void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    /**
     * defMessageCount is ignored, so joining brings in no earlier messages; RongCloud fetches that
     * many earlier messages when joining.
     */
    public static void joinChatRoom(String id, int defMessageCount, final RongIMClient.OperationCallback callback) {
        synchronized (LiveKit.class) {
            roomId = id;
        }
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
        synchronized (LiveKit.class) {
            roomId = null;
        }
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    /** Sends into the joined room as the current user; outside a room nothing is sent. */
    public static synchronized void sendMessage(MessageContent content) {
        if (roomId != null) {
            content.setUserInfo(currentUser);
            deliver(MESSAGE_SENT, content);
        }
    }

    /** A message from another member of the joined room arrives. */
    public static synchronized void receive(MessageContent content) {
        if (roomId != null) {
            deliver(MESSAGE_ARRIVED, content);
        }
    }

    private static void deliver(int what, MessageContent content) {
        for (Handler handler : handlers) {
            handler.obtainMessage(what, content).sendToTarget();
        }
    }
}
