// Stand-in for the chat SDK's MessagesRequest: pages through the messages the in-process chat
// service kept for one conversation (a user with the logged-in user, or a group).
package com.cometchat.chat.core;

import com.cometchat.chat.models.BaseMessage;
import java.util.ArrayList;
import java.util.List;

public class MessagesRequest {
    private final int limit;
    private final String uid, guid;
    private long before = Long.MAX_VALUE, after = 0;

    MessagesRequest(MessagesRequestBuilder b) { limit = b.limit; uid = b.uid; guid = b.guid; }

    private List<BaseMessage> all() throws Exception {
        return CometChat.history(uid, guid);
    }

    /** The next older page, oldest first; each call goes further back. */
    public void fetchPrevious(CometChat.CallbackListener<? super List<BaseMessage>> listener) {
        List<BaseMessage> page = new ArrayList<>();
        try {
            for (BaseMessage m : all()) if (m.getId() < before) page.add(m);
            page = new ArrayList<>(page.subList(Math.max(0, page.size() - limit), page.size()));
            if (!page.isEmpty()) {
                before = page.get(0).getId();
                after = Math.max(after, page.get(page.size() - 1).getId());
            }
        } catch (Exception e) {
            CometChat.fail(listener, e);
            return;
        }
        CometChat.succeed(listener, page);
    }

    /** The next newer page, oldest first; each call goes further forward. */
    public void fetchNext(CometChat.CallbackListener<? super List<BaseMessage>> listener) {
        List<BaseMessage> page = new ArrayList<>();
        try {
            for (BaseMessage m : all()) if (m.getId() > after && page.size() < limit) page.add(m);
            if (!page.isEmpty()) {
                after = page.get(page.size() - 1).getId();
                before = Math.min(before, page.get(0).getId());
            }
        } catch (Exception e) {
            CometChat.fail(listener, e);
            return;
        }
        CometChat.succeed(listener, page);
    }

    public static class MessagesRequestBuilder {
        int limit = 30;
        String uid, guid;

        public MessagesRequestBuilder setLimit(int limit) { this.limit = limit; return this; }
        public MessagesRequestBuilder setUID(String uid) { this.uid = uid; return this; }
        public MessagesRequestBuilder setGUID(String guid) { this.guid = guid; return this; }
        public MessagesRequest build() { return new MessagesRequest(this); }
    }
}
