// Stand-in for the chat SDK's TextMessage.
package com.cometchat.chat.models;

public class TextMessage extends BaseMessage {
    private String text;

    public TextMessage(String receiverUid, String text, String receiverType) {
        super(receiverUid, "text", receiverType, "message");
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
