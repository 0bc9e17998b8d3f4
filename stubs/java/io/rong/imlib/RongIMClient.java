// Stand-in for RongCloud IMLib 2.x's io.rong.imlib.RongIMClient: the IM connection and message
// store, in-process. All users of the process share one store, as if each had a device:
// - The token is the user's id: the backend stand-in hands out each user's id as User.Token, and
//   connect(token) makes that user the current one (an empty token is incorrect). Connecting with
//   another user's token switches the current user; that is how a test acts as a second user.
// - Each user has conversations (type + target id as that user sees it) holding own copies of the
//   messages. A private message goes to the sender's and the target's conversation; a group
//   message to every member of the group: those who sent into it and those added with
//   addGroupMember (the IM server's group membership, filled by whoever builds the group).
// - A message travels as the bytes its content's encode() gives; receivers rebuild it through the
//   type registered under its @MessageTag name, so only registered types can be sent.
// - Callbacks and store observers are answered on the main thread.
// - signInElsewhere() plays another device signing in as the current user: that user is
//   disconnected and the connection status listener told KICKED_OFFLINE_BY_OTHER_CLIENT.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {
    private static RongIMClient instance;

    private String currentUserId;
    private int nextMessageId = 1;
    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    /** user id → (type name + "/" + target id → that user's conversation) */
    private final Map<String, Map<String, Chat>> chats = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final Map<String, Set<String>> blacklists = new HashMap<>();
    private final List<Runnable> observers = new ArrayList<>();
    private ConnectionStatusListener connectionStatusListener;

    private static class Chat {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;

        Chat(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    public enum ErrorCode {
        NOT_CONNECTED, UNKNOWN_MESSAGE_TYPE, REJECTED_BY_BLACKLIST
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }

        void onChanged(ConnectionStatus status);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    private RongIMClient() {
        registerType(TextMessage.class);
        registerType(InformationNotificationMessage.class);
    }

    public static synchronized RongIMClient getInstance() {
        if (instance == null) {
            instance = new RongIMClient();
        }
        return instance;
    }

    /** A fresh, empty store: what RongIM.init gives a process that starts. */
    public static synchronized void init() {
        instance = new RongIMClient();
    }

    public static void connect(String token, final ConnectCallback callback) {
        final RongIMClient client = getInstance();
        if (token == null || token.isEmpty()) {
            post(callback::onTokenIncorrect);
            return;
        }
        synchronized (client) {
            client.currentUserId = token;
        }
        client.changed();
        post(() -> callback.onSuccess(token));
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * receivePush is ignored here; in IMLib it decides whether push notifications still arrive
     * after disconnecting.
     */
    public void disconnect(boolean receivePush) {
        synchronized (this) {
            currentUserId = null;
        }
        changed();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        getInstance().connectionStatusListener = listener;
    }

    /** Another device signs in as the current user (see the top of this file). */
    public void signInElsewhere() {
        disconnect(false);
        final ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            post(() -> listener.onChanged(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT));
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        getInstance().registerType(type);
    }

    private synchronized void registerType(Class<? extends MessageContent> type) {
        types.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    /** The IM server's group membership: the user receives the group's messages from now on. */
    public synchronized void addGroupMember(String groupId, String userId) {
        members(groupId).add(userId);
    }

    /** The user leaves the IM server's group and no longer receives its messages. */
    public synchronized void removeGroupMember(String groupId, String userId) {
        members(groupId).remove(userId);
    }

    private Set<String> members(String groupId) {
        Set<String> set = groupMembers.get(groupId);
        if (set == null) {
            groupMembers.put(groupId, set = new LinkedHashSet<>());
        }
        return set;
    }

    /**
     * pushContent and pushData are ignored here; in IMLib they fill the push notification an
     * offline receiver gets.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final SendMessageCallback callback, final ResultCallback<Message> resultCallback) {
        final ErrorCode error;
        synchronized (this) {
            error = store(message);
        }
        if (error == ErrorCode.NOT_CONNECTED || error == ErrorCode.UNKNOWN_MESSAGE_TYPE) {
            post(() -> {
                if (resultCallback != null) {
                    resultCallback.onError(error);
                }
                if (callback != null) {
                    callback.onError(message.getMessageId(), error);
                }
            });
            return;
        }
        changed();
        post(() -> {
            if (resultCallback != null) {
                resultCallback.onSuccess(message);
            }
            if (callback != null) {
                if (error == null) {
                    callback.onSuccess(message.getMessageId());
                } else {
                    callback.onError(message.getMessageId(), error);
                }
            }
        });
    }

    /** Keeps the sender's copy and hands a rebuilt copy to each receiver; says what went wrong. */
    private ErrorCode store(Message message) {
        String sender = currentUserId;
        if (sender == null) {
            return ErrorCode.NOT_CONNECTED;
        }
        MessageContent content = message.getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = tag == null ? null : types.get(tag.value());
        if (type == null) {
            return ErrorCode.UNKNOWN_MESSAGE_TYPE;
        }
        byte[] data = content.encode();
        Conversation.ConversationType conversationType = message.getConversationType();
        message.setSenderUserId(sender);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setMessageId(nextMessageId++);
        chat(sender, conversationType, message.getTargetId()).messages.add(message);

        Set<String> receivers = new LinkedHashSet<>();
        String receiversTarget;
        if (conversationType == Conversation.ConversationType.GROUP
                || conversationType == Conversation.ConversationType.DISCUSSION) {
            members(message.getTargetId()).add(sender);
            receivers.addAll(members(message.getTargetId()));
            receiversTarget = message.getTargetId();
        } else {
            Set<String> blocked = blacklists.get(message.getTargetId());
            if (blocked != null && blocked.contains(sender)) {
                return ErrorCode.REJECTED_BY_BLACKLIST;
            }
            receivers.add(message.getTargetId());
            receiversTarget = sender;
        }
        receivers.remove(sender);
        for (String receiver : receivers) {
            Message copy = Message.obtain(receiversTarget, conversationType, decode(type, data));
            copy.setSenderUserId(sender);
            copy.setMessageDirection(Message.MessageDirection.RECEIVE);
            copy.setSentTime(message.getSentTime());
            copy.setMessageId(nextMessageId++);
            Chat chat = chat(receiver, conversationType, receiversTarget);
            chat.messages.add(copy);
            if ((tag.flag() & MessageTag.ISCOUNTED) != 0) {
                chat.unread++;
            }
        }
        return null;
    }

    private static MessageContent decode(Class<? extends MessageContent> type, byte[] data) {
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot rebuild " + type.getName() + " from its bytes", e);
        }
    }

    private Chat chat(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Chat> mine = chats.get(userId);
        if (mine == null) {
            chats.put(userId, mine = new HashMap<>());
        }
        String key = type.getName() + "/" + targetId;
        Chat chat = mine.get(key);
        if (chat == null) {
            mine.put(key, chat = new Chat(type, targetId));
        }
        return chat;
    }

    private Chat existing(Conversation.ConversationType type, String targetId) {
        Map<String, Chat> mine = currentUserId == null ? null : chats.get(currentUserId);
        return mine == null ? null : mine.get(type.getName() + "/" + targetId);
    }

    /** The current user's conversations, the one with the latest message first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        Map<String, Chat> mine = currentUserId == null ? null : chats.get(currentUserId);
        if (mine != null) {
            for (Chat chat : mine.values()) {
                Message last = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
                list.add(new Conversation(chat.type, chat.targetId, last, chat.unread));
            }
        }
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** The last count messages of one of the current user's conversations, oldest first. */
    public synchronized List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        Chat chat = existing(type, targetId);
        if (chat == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(chat.messages.subList(Math.max(0, chat.messages.size() - count), chat.messages.size()));
    }

    /** The current user's unread messages in conversations of the given types. */
    public synchronized int getUnreadCount(Conversation.ConversationType... conversationTypes) {
        int count = 0;
        for (Conversation c : getConversationList()) {
            if (Arrays.asList(conversationTypes).contains(c.getConversationType())) {
                count += c.getUnreadMessageCount();
            }
        }
        return count;
    }

    /** Marks the current user's conversation read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Chat chat = existing(type, targetId);
            if (chat == null || chat.unread == 0) {
                return;
            }
            chat.unread = 0;
        }
        changed();
    }

    /** Empties the current user's conversation; its row stays. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            Chat chat = existing(type, targetId);
            if (chat != null) {
                chat.messages.clear();
                chat.unread = 0;
            }
        }
        answer(connected, true, callback);
    }

    /** Takes the conversation off the current user's list, with its messages. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        final boolean connected;
        final boolean removed;
        synchronized (this) {
            connected = currentUserId != null;
            Map<String, Chat> mine = connected ? chats.get(currentUserId) : null;
            removed = mine != null && mine.remove(type.getName() + "/" + targetId) != null;
        }
        answer(connected, removed, callback);
    }

    private void answer(boolean connected, final boolean result, final ResultCallback<Boolean> callback) {
        if (connected) {
            changed();
        }
        if (callback != null) {
            post(() -> {
                if (connected) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                }
            });
        }
    }

    /** The current user no longer receives the user's private messages. */
    public void addToBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, true, callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        blacklist(userId, false, callback);
    }

    private void blacklist(String userId, boolean add, final OperationCallback callback) {
        final boolean connected;
        synchronized (this) {
            connected = currentUserId != null;
            if (connected) {
                Set<String> mine = blacklists.get(currentUserId);
                if (mine == null) {
                    blacklists.put(currentUserId, mine = new HashSet<>());
                }
                if (add) {
                    mine.add(userId);
                } else {
                    mine.remove(userId);
                }
            }
        }
        post(() -> {
            if (connected) {
                callback.onSuccess();
            } else {
                callback.onError(ErrorCode.NOT_CONNECTED);
            }
        });
    }

    /** Runs the observer on the main thread after each change of the store or the current user. */
    public synchronized void addStoreObserver(Runnable observer) {
        observers.add(observer);
    }

    public synchronized void removeStoreObserver(Runnable observer) {
        observers.remove(observer);
    }

    /** Tells the store observers that something they show changed (also used by the kit's caches). */
    public void changed() {
        final List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        post(() -> {
            for (Runnable observer : copy) {
                observer.run();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
