// Stand-in for the chat SDK's ConversationsRequest: pages through the logged-in user's
// conversations kept by the in-process chat service, the latest first.
package com.cometchat.chat.core;

import com.cometchat.chat.models.Conversation;
import java.util.ArrayList;
import java.util.List;

public class ConversationsRequest {
    private final int limit;
    private final String type;
    private int offset;

    ConversationsRequest(ConversationsRequestBuilder b) { limit = b.limit; type = b.type; }

    public void fetchNext(CometChat.CallbackListener<? super List<Conversation>> listener) {
        List<Conversation> page;
        try {
            List<Conversation> all = CometChat.conversations(type);
            // Each page is sliced by count from a freshly sorted in-memory list, where the real
            // request fetches from the chat server.
            page = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
            offset += page.size();
        } catch (Exception e) {
            CometChat.fail(listener, e);
            return;
        }
        CometChat.succeed(listener, page);
    }

    public static class ConversationsRequestBuilder {
        int limit = 30;
        String type;

        public ConversationsRequestBuilder setLimit(int limit) { this.limit = limit; return this; }
        public ConversationsRequestBuilder setConversationType(String type) { this.type = type; return this; }
        public ConversationsRequest build() { return new ConversationsRequest(this); }
    }
}
