// Stand-in for the chat SDK's CometChat entry point: an in-process chat service. It keeps, for the
// life of the process, the users who logged in, the groups and their members, the messages of each
// conversation and each user's conversations. A message sent by the logged-in user reaches the
// message listeners that were added while its receiver (or a member of the receiving group) was the
// logged-in user. Callbacks and listeners are called later on the main looper, like the real SDK.
// Its server side (sendOnBehalfOf, markConversationReadOnBehalfOf) is what the back-end stand-in
// calls, as the app's back end calls the service's REST API.
package com.cometchat.chat.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Action;
import com.cometchat.chat.models.Attachment;
import com.cometchat.chat.models.BaseMessage;
import com.cometchat.chat.models.Conversation;
import com.cometchat.chat.models.CustomMessage;
import com.cometchat.chat.models.Group;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;
import com.cometchat.chat.models.User;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CometChat {
    private static boolean initialized;
    private static User loggedIn;
    private static long lastId;
    private static final Map<String, User> users = new HashMap<>();
    private static final Map<String, Group> groups = new HashMap<>();
    private static final Map<String, List<BaseMessage>> messages = new HashMap<>();
    /** For each uid, its conversations by conversation id. */
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** Listener id to {owner uid, listener}. */
    private static final Map<String, Object[]> messageListeners = new LinkedHashMap<>();
    private static final Map<String, Object[]> groupListeners = new LinkedHashMap<>();

    public abstract static class CallbackListener<T> {
        public abstract void onSuccess(T result);
        public abstract void onError(CometChatException e);
    }

    public abstract static class MessageListener {
        public void onTextMessageReceived(TextMessage message) {}
        public void onMediaMessageReceived(MediaMessage message) {}
        public void onCustomMessageReceived(CustomMessage message) {}
    }

    public abstract static class GroupListener {
        public void onGroupMemberJoined(Action action, User joinedUser, Group joinedGroup) {}
        public void onGroupMemberLeft(Action action, User leftUser, Group leftGroup) {}
        public void onGroupMemberKicked(Action action, User kickedUser, User kickedBy, Group kickedFrom) {}
        public void onGroupMemberBanned(Action action, User bannedUser, User bannedBy, Group bannedFrom) {}
        public void onGroupMemberScopeChanged(Action action, User updatedBy, User updatedUser, String scopeChangedTo, String scopeChangedFrom, Group group) {}
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static <T> void succeed(CallbackListener<? super T> l, T result) {
        if (l != null) post(() -> l.onSuccess(result));
    }

    static void fail(CallbackListener<?> l, Exception e) {
        CometChatException ce = e instanceof CometChatException ? (CometChatException) e
                : new CometChatException("ERR_UNKNOWN", String.valueOf(e.getMessage()));
        if (l != null) post(() -> l.onError(ce));
    }

    private static User me() throws CometChatException {
        if (loggedIn == null) throw new CometChatException("ERR_NOT_LOGGED_IN", "Please log in to CometChat before calling this method");
        return loggedIn;
    }

    private static User user(String uid) {
        return users.computeIfAbsent(uid, u -> new User(u, u));
    }

    public static synchronized void init(Context context, String appId, AppSettings settings, CallbackListener<? super String> listener) {
        initialized = true;
        succeed(listener, "Init successful");
    }

    public static synchronized boolean isInitialized() { return initialized; }

    public static synchronized User getLoggedInUser() { return loggedIn; }

    /** Logs the given uid in; a uid seen for the first time becomes a new user. */
    public static synchronized void login(String uid, CallbackListener<? super User> listener) {
        if (uid == null || uid.isEmpty()) {
            fail(listener, new CometChatException("ERR_UID_NOT_FOUND", "UID not found"));
            return;
        }
        loggedIn = user(uid);
        succeed(listener, loggedIn);
    }

    public static synchronized void login(String uid, String authKey, CallbackListener<? super User> listener) {
        login(uid, listener);
    }

    public static synchronized void logout(CallbackListener<? super String> listener) {
        loggedIn = null;
        succeed(listener, "Logged out successfully");
    }

    public static void sendMessage(TextMessage message, CallbackListener<? super TextMessage> listener) { send(message, listener); }

    public static void sendMediaMessage(MediaMessage message, CallbackListener<? super MediaMessage> listener) { send(message, listener); }

    public static void sendCustomMessage(CustomMessage message, CallbackListener<? super CustomMessage> listener) { send(message, listener); }

    private static synchronized <M extends BaseMessage> void send(M m, CallbackListener<? super M> listener) {
        List<String> to;
        try {
            to = deliver(me(), m, true);
        } catch (CometChatException e) {
            fail(listener, e);
            return;
        }
        succeed(listener, m);
        tell(to, m);
    }

    /**
     * Sends m as from: to the receiving user, or to the members of the receiving group (a member
     * sender only if asked); keeps it in the conversation and in each one's conversations.
     * Answers the uids it goes to.
     */
    private static List<String> deliver(User from, BaseMessage m, boolean memberOnly) throws CometChatException {
        List<String> to = new ArrayList<>();
        if ("group".equals(m.getReceiverType())) {
            Group g = memberOnly ? groups.get(m.getReceiverUid()) : groups.computeIfAbsent(m.getReceiverUid(), k -> new Group(k, k, "public", ""));
            if (g == null || memberOnly && !g.isJoined(from.getUid()))
                throw new CometChatException("ERR_NOT_A_MEMBER", "The user with uid " + from.getUid() + " is not a member of the group with guid " + m.getReceiverUid());
            m.setReceiver(g);
            to.addAll(g.members);
        } else {
            m.setReceiver(user(m.getReceiverUid()));
            to.add(m.getReceiverUid());
        }
        to.remove(from.getUid());
        m.setSender(from);
        m.setId(++lastId);
        m.setSentAt(System.currentTimeMillis() / 1000);
        messages.computeIfAbsent(m.getConversationId(), k -> new ArrayList<>()).add(m);
        keep(from.getUid(), m, false);
        for (String uid : to) keep(uid, m, true);
        return to;
    }

    /** Hands m to the message listeners of the uids it went to. */
    private static void tell(List<String> to, BaseMessage m) {
        for (Object[] reg : new ArrayList<>(messageListeners.values())) {
            MessageListener l = (MessageListener) reg[1];
            if (!to.contains((String) reg[0])) continue;
            if (m instanceof TextMessage) post(() -> l.onTextMessageReceived((TextMessage) m));
            else if (m instanceof MediaMessage) post(() -> l.onMediaMessageReceived((MediaMessage) m));
            else if (m instanceof CustomMessage) post(() -> l.onCustomMessageReceived((CustomMessage) m));
        }
    }

    // ---- The service's server side, as a back end calls its REST API with the app's key. ----

    /**
     * After delayMs of the phone's clock (at once for 0), sends the messages that messages gives
     * then: a JSON array of the REST API's message bodies, {receiver, receiverType, category
     * ("message" for a file, or "custom"), type, data {attachments [{url}] or customData, metadata}},
     * each with the "sender" it goes out on behalf of, who need not be a member of the receiving group.
     * They are kept and reach the listeners as sendMessage's do; null sends nothing.
     */
    public static void sendOnBehalfOf(long delayMs, java.util.function.Supplier<String> messages) {
        if (delayMs > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> sendOnBehalfOf(0, messages), delayMs);
            return;
        }
        String given = messages.get();
        if (given == null) return;
        try {
            JSONArray all = new JSONArray(given);
            for (int i = 0; i < all.length(); i++) {
                JSONObject j = all.getJSONObject(i);
                JSONObject data = j.optJSONObject("data") == null ? new JSONObject() : j.getJSONObject("data");
                String receiver = j.getString("receiver"), receiverType = j.optString("receiverType", "user"), type = j.getString("type");
                BaseMessage m;
                if ("custom".equals(j.optString("category"))) {
                    m = new CustomMessage(receiver, receiverType, type, data.optJSONObject("customData"));
                } else {
                    MediaMessage media = new MediaMessage(receiver, null, type, receiverType);
                    media.setAttachment(new Attachment(data.getJSONArray("attachments").getJSONObject(0).getString("url")));
                    m = media;
                }
                m.setMetadata(data.optJSONObject("metadata"));
                synchronized (CometChat.class) {
                    tell(deliver(user(j.getString("sender")), m, false), m);
                }
            }
        } catch (JSONException | CometChatException e) {
            throw new IllegalArgumentException(given, e);
        }
    }

    /** The reader has read the conversation with uid: its unread count is 0 for the reader. */
    public static synchronized void markConversationReadOnBehalfOf(String reader, String uid) {
        Conversation c = conversations.getOrDefault(reader, Collections.emptyMap()).get(userConversationId(reader, uid));
        if (c != null) c.setUnreadMessageCount(0);
    }

    private static String userConversationId(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_user_" + b : b + "_user_" + a;
    }

    /** Puts the message as the last one of uid's conversation, counting it unread if received. */
    private static void keep(String uid, BaseMessage m, boolean received) {
        boolean group = "group".equals(m.getReceiverType());
        Conversation c = conversations.computeIfAbsent(uid, k -> new LinkedHashMap<>()).computeIfAbsent(m.getConversationId(),
                k -> new Conversation(k, group ? "group" : "user", group ? m.getReceiver() : received ? m.getSender() : m.getReceiver()));
        c.setLastMessage(m);
        if (received) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
    }

    /** The messages kept for the conversation with uid (with the logged-in user) or of group guid, oldest first. */
    static synchronized List<BaseMessage> history(String uid, String guid) throws CometChatException {
        User me = me();
        String key;
        if (guid != null) key = "group_" + guid;
        else key = userConversationId(me.getUid(), uid);
        List<BaseMessage> l = messages.get(key);
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    /** The logged-in user's conversations of the given type (all if null), the latest first. */
    static synchronized List<Conversation> conversations(String type) throws CometChatException {
        List<Conversation> l = new ArrayList<>();
        Map<String, Conversation> mine = conversations.get(me().getUid());
        if (mine != null) for (Conversation c : mine.values()) if (type == null || type.equals(c.getConversationType())) l.add(c);
        l.sort((a, b) -> Long.compare(b.getLastMessage().getId(), a.getLastMessage().getId()));
        return l;
    }

    /** Unread counts of the logged-in user's conversations with users, by the other user's uid. */
    public static synchronized void getUnreadMessageCountForAllUsers(CallbackListener<? super HashMap<String, Integer>> listener) {
        HashMap<String, Integer> counts = new HashMap<>();
        try {
            for (Conversation c : conversations("user"))
                if (c.getUnreadMessageCount() > 0) counts.put(((User) c.getConversationWith()).getUid(), c.getUnreadMessageCount());
        } catch (CometChatException e) {
            fail(listener, e);
            return;
        }
        succeed(listener, counts);
    }

    /**
     * Drops the logged-in user's conversation with uid (type "user") or group guid (type "group")
     * from that user's list; the other side keeps its copy.
     */
    public static synchronized void deleteConversation(String conversationWith, String conversationType, CallbackListener<? super String> listener) {
        try {
            User me = me();
            String key = "group".equals(conversationType) ? "group_" + conversationWith : userConversationId(me.getUid(), conversationWith);
            Map<String, Conversation> mine = conversations.get(me.getUid());
            if (mine != null) mine.remove(key);
        } catch (CometChatException e) {
            fail(listener, e);
            return;
        }
        succeed(listener, "Conversation deleted successfully");
    }

    /** Joins the group guid, which is made on its first join. */
    public static synchronized void joinGroup(String guid, String groupType, String password, CallbackListener<? super Group> listener) {
        try {
            User me = me();
            Group g = groups.computeIfAbsent(guid, k -> new Group(k, k, groupType, password));
            if (g.isJoined(me.getUid()))
                throw new CometChatException("ERR_ALREADY_JOINED", "The user with UID " + me.getUid() + " has already joined the group with GUID " + guid);
            g.members.add(me.getUid());
            succeed(listener, g);
            groupEvent(g, me, true);
        } catch (CometChatException e) {
            fail(listener, e);
        }
    }

    public static synchronized void leaveGroup(String guid, CallbackListener<? super String> listener) {
        try {
            User me = me();
            Group g = groups.get(guid);
            if (g == null || !g.members.remove(me.getUid()))
                throw new CometChatException("ERR_NOT_A_MEMBER", "The user with uid " + me.getUid() + " is not a member of the group with guid " + guid);
            succeed(listener, "Group left successfully");
            groupEvent(g, me, false);
        } catch (CometChatException e) {
            fail(listener, e);
        }
    }

    private static void groupEvent(Group g, User who, boolean joined) {
        Action a = new Action(g.getGuid(), joined ? "joined" : "left", who.getUid() + (joined ? " joined" : " left"));
        a.setSender(who);
        a.setReceiver(g);
        for (Object[] reg : new ArrayList<>(groupListeners.values())) {
            GroupListener l = (GroupListener) reg[1];
            if (reg[0] == null || reg[0].equals(who.getUid()) || !g.isJoined((String) reg[0])) continue;
            if (joined) post(() -> l.onGroupMemberJoined(a, who, g));
            else post(() -> l.onGroupMemberLeft(a, who, g));
        }
    }

    /** Adds a message listener for the user logged in now. */
    public static synchronized void addMessageListener(String id, MessageListener listener) {
        messageListeners.put(id, new Object[]{loggedIn == null ? null : loggedIn.getUid(), listener});
    }

    public static synchronized void removeMessageListener(String id) { messageListeners.remove(id); }

    /** Adds a group listener for the user logged in now. */
    public static synchronized void addGroupListener(String id, GroupListener listener) {
        groupListeners.put(id, new Object[]{loggedIn == null ? null : loggedIn.getUid(), listener});
    }

    public static synchronized void removeGroupListener(String id) { groupListeners.remove(id); }
}
