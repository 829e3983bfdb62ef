// Stand-in for the chat SDK's BaseMessage: id, sender, receiver, type, category, time sent and metadata.
package com.cometchat.chat.models;

import org.json.JSONObject;

public class BaseMessage {
    private long id;
    private User sender;
    private AppEntity receiver;
    private String receiverUid, receiverType, type, category;
    private long sentAt;
    private JSONObject metadata;

    protected BaseMessage(String receiverUid, String type, String receiverType, String category) {
        this.receiverUid = receiverUid; this.type = type; this.receiverType = receiverType; this.category = category;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public User getSender() { return sender; }
    public void setSender(User sender) { this.sender = sender; }
    public AppEntity getReceiver() { return receiver; }
    public void setReceiver(AppEntity receiver) { this.receiver = receiver; }
    public String getReceiverUid() { return receiverUid; }
    public String getReceiverType() { return receiverType; }
    public String getType() { return type; }
    public String getCategory() { return category; }
    /** Time sent, in seconds. */
    public long getSentAt() { return sentAt; }
    public void setSentAt(long sentAt) { this.sentAt = sentAt; }
    public JSONObject getMetadata() { return metadata; }
    public void setMetadata(JSONObject metadata) { this.metadata = metadata; }
    /** Id of the conversation: the group's guid, or the two uids joined by "_user_". */
    public String getConversationId() {
        if ("group".equals(receiverType)) return "group_" + receiverUid;
        String a = sender == null ? "" : sender.getUid(), b = receiverUid;
        return a.compareTo(b) < 0 ? a + "_user_" + b : b + "_user_" + a;
    }
}
