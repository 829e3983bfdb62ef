// Stand-in for the chat SDK's error type: a code and a message.
package com.cometchat.chat.exceptions;

public class CometChatException extends Exception {
    private final String code;

    public CometChatException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() { return code; }
}
