// Stand-in for the chat SDK's Attachment: where a media message's file is.
package com.cometchat.chat.models;

public class Attachment {
    private final String fileUrl;

    public Attachment(String fileUrl) { this.fileUrl = fileUrl; }

    public String getFileUrl() { return fileUrl; }
}
