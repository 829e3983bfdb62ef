// Stand-in for the chat SDK's MediaMessage: a file sent to a user or a group; its attachment points
// at the file itself (no upload here).
package com.cometchat.chat.models;

import android.net.Uri;
import java.io.File;

public class MediaMessage extends BaseMessage {
    private final File file;
    private Attachment attachment;

    public MediaMessage(String receiverUid, File file, String messageType, String receiverType) {
        super(receiverUid, messageType, receiverType, "message");
        this.file = file;
        if (file != null) attachment = new Attachment(Uri.fromFile(file).toString());
    }

    public File getFile() { return file; }
    public Attachment getAttachment() { return attachment; }
    public void setAttachment(Attachment attachment) { this.attachment = attachment; }
}
