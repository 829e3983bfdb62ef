// Stand-in for the chat SDK's Action: the record of a group event (joined, left, ...).
package com.cometchat.chat.models;

public class Action extends BaseMessage {
    private final String action;
    private final String message;

    public Action(String guid, String action, String message) {
        super(guid, "groupMember", "group", "action");
        this.action = action;
        this.message = message;
    }

    public String getAction() { return action; }
    public String getMessage() { return message; }
}
