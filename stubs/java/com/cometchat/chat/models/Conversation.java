// Stand-in for the chat SDK's Conversation: whom it is with, its last message and unread count.
package com.cometchat.chat.models;

public class Conversation {
    private final String conversationId, conversationType;
    private final AppEntity conversationWith;
    private BaseMessage lastMessage;
    private int unreadMessageCount;

    public Conversation(String conversationId, String conversationType, AppEntity conversationWith) {
        this.conversationId = conversationId; this.conversationType = conversationType; this.conversationWith = conversationWith;
    }

    public String getConversationId() { return conversationId; }
    public String getConversationType() { return conversationType; }
    public AppEntity getConversationWith() { return conversationWith; }
    public BaseMessage getLastMessage() { return lastMessage; }
    public void setLastMessage(BaseMessage lastMessage) { this.lastMessage = lastMessage; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int count) { this.unreadMessageCount = count; }
}
