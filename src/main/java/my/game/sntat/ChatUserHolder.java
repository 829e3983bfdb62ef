package my.game.sntat;

/**
 * One row of the conversation list (ListChatFriendActivity.conversations), built from the
 * arguments of upsertConversation in the order they are passed: last message, user name, avatar
 * url, the other user's id, read state ("true" or "false"), sent-at time, sender code, badge url
 * and frame url ("false" when the user has none).
 */
public final class ChatUserHolder {
    public String lastMessage;
    public final String name;
    public final String avatar;
    public final String userId;
    public String seen;
    public String sentAt;
    public String senderCode;
    public final String badge;
    public final String frame;

    public ChatUserHolder(String lastMessage, String name, String avatar, String userId, String seen, String sentAt, String senderCode, String badge, String frame) {
        this.lastMessage = lastMessage;
        this.name = name;
        this.avatar = avatar;
        this.userId = userId;
        this.seen = seen;
        this.sentAt = sentAt;
        this.senderCode = senderCode;
        this.badge = badge;
        this.frame = frame;
    }
}
