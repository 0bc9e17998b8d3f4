// Stand-in for RongCloud IMKit 2.x's io.rong.imkit.RongExtension: the chat's input panel as the
// plugins see it, i.e. the conversation it belongs to.
package io.rong.imkit;

import io.rong.imlib.model.Conversation;

public class RongExtension {
    private final Conversation.ConversationType conversationType;
    private final String targetId;

    public RongExtension(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }
}
