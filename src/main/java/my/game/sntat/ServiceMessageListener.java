/*
 * Receives CometChat messages inside AcceuilService and republishes them as local broadcasts that
 * other parts of the app listen for by action name. Custom messages are routed by their custom
 * data: a "notif" entry for conversation deletion, or, from the sender "app_system", a msgType
 * value mapped to one game action such as START_GAME or TOKEN_EAT. Media and text messages are
 * wrapped in an AudioItem under NEW_MESSAGE, and the unread count for all users is then requested
 * again through UnreadCountCallback. Parse errors in every handler are swallowed, so a malformed
 * message produces no broadcast rather than an exception.
 */
package my.game.sntat;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.CustomMessage;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServiceMessageListener extends CometChat.MessageListener {
    /**
     * Supplies the application context for every broadcast and is handed to UnreadCountCallback.
     */
    public final AcceuilService service;

    public ServiceMessageListener(AcceuilService r) {
        super();
        service = r;
    }

    /**
     * Every lookup uses org.json getters that throw JSONException on a missing key or wrong type,
     * and the outer catch ends handling at the first such throw.
     */
    @Override
    public final void onCustomMessageReceived(CustomMessage message) {
        try {
            // A "notif" entry takes priority: such a message is never checked for the app_system
            // sender.
            boolean hasNotif = message.getCustomData().has("notif");
            AcceuilService r = service;
            if (hasNotif) {
                // Only "deleteMsg" is acted on, and the sender's uid is sent as idConv; other
                // notif values are ignored.
                if (message.getCustomData().getString("notif").equals("deleteMsg")) {
                    JSONArray arr = new JSONArray();
                    arr.put(message.getSender().getUid());

                    Intent i = new Intent("DELETE_CONV");
                    i.putExtra("idConv", message.getSender().getUid());

                    // Each broadcast goes through Utils.getLocalBroadcastManager with the
                    // service's application context, so it stays inside the app process.
                    LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                    lm.sendBroadcast(i);
                }
            } else if (message.getSender().getUid().equals("app_system")) {

                // action is read without a has check, so an app_system message that lacks it
                // throws and none of the msgType checks below run, including those outside the
                // ludo block.
                if (message.getCustomData().getString("action").equals("ludo")) {
                    // Each msgType test is a separate if rather than else-if; one message matches
                    // at most one of them because msgType holds a single string, but every test
                    // reads the field again.
                    if (message.getCustomData().getString("msgType").equals("startGame")) {
                        // startGame carries a ludo object whose games array is forwarded as a JSON
                        // string, with ludo_id and playerNo sent as strings.
                        JSONObject ludo = message.getCustomData().getJSONObject("ludo");
                        JSONArray games = ludo.getJSONArray("games");

                        Intent i = new Intent("START_GAME");
                        i.putExtra("GAMES", games.toString());
                        i.putExtra("ludo_id", ludo.getString("ludo_id"));
                        i.putExtra("playerNo", ludo.getString("playerNo"));

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    if (message.getCustomData().getString("msgType").equals("turnPlayed")) {
                        Intent i = new Intent("PLAY_GAME");
                        // org.json getInt also accepts a numeric string; the roll is sent as an
                        // int extra named n.
                        int n = message.getCustomData().getInt("diceRoll");
                        i.putExtra("codePlayer", message.getCustomData().getString("player"));
                        i.putExtra("playerNo", message.getCustomData().getString("playerNo"));
                        i.putExtra("n", n);

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    // tokenMoved and tokenEaten carry the same fields and differ only in the
                    // action broadcast: UPDATE_GAME versus TOKEN_EAT.
                    if (message.getCustomData().getString("msgType").equals("tokenMoved")) {
                        Intent i = new Intent("UPDATE_GAME");
                        i.putExtra("playerNo", message.getCustomData().getString("playerNo"));
                        String nValue = message.getCustomData().getString("newValue");
                        String token = message.getCustomData().getString("token");
                        String codePlayer = message.getCustomData().getString("player");
                        i.putExtra("newValue", nValue);
                        i.putExtra("tokenNumber", token);
                        i.putExtra("codePlayer", codePlayer);

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    if (message.getCustomData().getString("msgType").equals("tokenEaten")) {
                        Intent i = new Intent("TOKEN_EAT");
                        i.putExtra("playerNo", message.getCustomData().getString("playerNo"));
                        String nValue = message.getCustomData().getString("newValue");
                        String token = message.getCustomData().getString("token");
                        String codePlayer = message.getCustomData().getString("player");
                        i.putExtra("newValue", nValue);
                        i.putExtra("tokenNumber", token);
                        i.putExtra("codePlayer", codePlayer);

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    // gameWon sends only the player field, under GAME_OVER.
                    if (message.getCustomData().getString("msgType").equals("gameWon")) {
                        Intent i = new Intent("GAME_OVER");
                        i.putExtra("codePlayer", message.getCustomData().getString("player"));

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    if (message.getCustomData().getString("msgType").equals("userLeaved")) {
                        Intent i = new Intent("USER_LEAVED");
                        i.putExtra("codePlayer", message.getCustomData().getString("player"));
                        i.putExtra("playerNo", message.getCustomData().getString("playerNo"));

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    // Here playerNo is sent under the extra name "players", unlike in the other
                    // handlers.
                    if (message.getCustomData().getString("msgType").equals("userDisconnected")) {
                        Intent i = new Intent("USER_DISCONNECTED");
                        String player = message.getCustomData().getString("player");
                        i.putExtra("players", message.getCustomData().getString("playerNo"));
                        i.putExtra("codePlayer", player);

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    // userConnected packs a JSON object into the playerNo string; that object must
                    // contain a games array and an integer playerNo.
                    if (message.getCustomData().getString("msgType").equals("userConnected")) {
                        Intent i = new Intent("USER_CONNECTED");
                        String player = message.getCustomData().getString("player");
                        String playerNo = message.getCustomData().getString("playerNo");
                        // If the string does not parse, j stays empty and the getJSONArray call
                        // below throws; the outer catch swallows that, so no USER_CONNECTED is
                        // sent.
                        JSONObject j = new JSONObject();
                        try {
                            j = new JSONObject(playerNo);
                        } catch (Exception e) {

                        }

                        JSONArray games = j.getJSONArray("games");
                        int playerNoInt = j.getInt("playerNo");
                        i.putExtra("codePlayer", player);
                        i.putExtra("players", games.toString());
                        // Sent as an int here, while other handlers send playerNo as a String, so
                        // receivers must read it with the matching getter.
                        i.putExtra("playerNo", playerNoInt);

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    if (message.getCustomData().getString("msgType").equals("userConnectedN")) {
                        Intent i = new Intent("USER_CONNECTED_NEW");
                        i.putExtra("codePlayer", message.getCustomData().getString("player"));

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }

                    // gameClose carries no payload beyond the action.
                    if (message.getCustomData().getString("msgType").equals("gameClose")) {
                        Intent i = new Intent("GAMECLOSE");

                        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                        lm.sendBroadcast(i);
                    }
                }

                // Checked for every app_system message whatever its action, so cancelGame,
                // stateGame and winGame are handled even when action is not "ludo".
                if (message.getCustomData().getString("msgType").equals("cancelGame")) {
                    Intent i = new Intent("CANCEL_GAME");

                    LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                    lm.sendBroadcast(i);
                }

                // stateGame reuses the START_GAME action but reads games from a cercle object and
                // sends neither ludo_id nor playerNo.
                if (message.getCustomData().getString("msgType").equals("stateGame")) {
                    JSONObject cercle = message.getCustomData().getJSONObject("cercle");
                    JSONArray games = cercle.getJSONArray("games");

                    Intent i = new Intent("START_GAME");
                    i.putExtra("GAMES", games.toString());

                    LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                    lm.sendBroadcast(i);
                }

                // winGame sends the same cercle games payload as stateGame, under END_GAME.
                if (message.getCustomData().getString("msgType").equals("winGame")) {
                    JSONObject cercle = message.getCustomData().getJSONObject("cercle");
                    JSONArray games = cercle.getJSONArray("games");

                    Intent i = new Intent("END_GAME");
                    i.putExtra("GAMES", games.toString());

                    LocalBroadcastManager lm = Utils.getLocalBroadcastManager(r.getApplicationContext());
                    lm.sendBroadcast(i);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds one AudioItem for the message; audio and other media differ only in which of the two
     * media slots gets the attachment URL.
     */
    @Override
    public final void onMediaMessageReceived(MediaMessage message) {
        super.onMediaMessageReceived(message);

        // msgId is added before the item is built; if building throws, the intent is dropped.
        Intent i = new Intent("NEW_MESSAGE");
        AudioItem chatMessage;

        i.putExtra("msgId", message.getId());
        // Any media type other than "audio" takes the else path.
        if (message.getType().equals("audio")) {

            // Metadata keys other than type default to an empty string, and border defaults to
            // "false"; a missing type throws, and the message is dropped.
            try {
                // audio messages carry the file URL in the second media slot
                chatMessage = new AudioItem(
                        String.valueOf(message.getId()),
                        "",
                        message.getSender().getUid(),
                        String.valueOf(message.getSentAt()),
                        message.getSender().getAvatar(),
                        message.getSender().getName(),
                        message.getMetadata().has("date") ? message.getMetadata().getString("date") : "",
                        message.getMetadata().has("imageStory") ? message.getMetadata().getString("imageStory") : "",
                        message.getMetadata().getString("type"),
                        message.getMetadata().has("typeStory") ? message.getMetadata().getString("typeStory") : "",
                        message.getMetadata().has("text") ? message.getMetadata().getString("text") : "",
                        message.getMetadata().has("color") ? message.getMetadata().getString("color") : "",
                        null,
                        message.getAttachment().getFileUrl(),
                        message.getSentAt(),
                        message.getMetadata().has("border") ? message.getMetadata().getString("border") : "false");

                i.putExtra("messagePV", chatMessage);
                LocalBroadcastManager lm = Utils.getLocalBroadcastManager(service.getApplicationContext());
                lm.sendBroadcast(i);
            } catch (Exception e) {

            }


        } else {

            try {
                // Non-audio media put the file URL in the first media slot and null in the second.
                chatMessage = new AudioItem(
                        String.valueOf(message.getId()),
                        "",
                        message.getSender().getUid(),
                        String.valueOf(message.getSentAt()),
                        message.getSender().getAvatar(),
                        message.getSender().getName(),
                        message.getMetadata().has("date") ? message.getMetadata().getString("date") : "",
                        message.getMetadata().has("imageStory") ? message.getMetadata().getString("imageStory") : "",
                        message.getMetadata().getString("type"),
                        message.getMetadata().has("typeStory") ? message.getMetadata().getString("typeStory") : "",
                        message.getMetadata().has("text") ? message.getMetadata().getString("text") : "",
                        message.getMetadata().has("color") ? message.getMetadata().getString("color") : "",
                        message.getAttachment().getFileUrl(),
                        null,
                        message.getSentAt(),
                        message.getMetadata().has("border") ? message.getMetadata().getString("border") : "false");

                // The AudioItem overload of putExtra requires it to be Parcelable or
                // Serializable.
                i.putExtra("messagePV", chatMessage);
                LocalBroadcastManager lm = Utils.getLocalBroadcastManager(service.getApplicationContext());
                lm.sendBroadcast(i);
            } catch (Exception e) {

            }
        }
        // Runs after either branch, whether or not the broadcast was sent, and refreshes the
        // unread total through UnreadCountCallback.
        CometChat.getUnreadMessageCountForAllUsers(new UnreadCountCallback(service));
    }

    /**
     * Builds the same AudioItem shape as for media messages, with the message text as the second
     * argument and both media slots null.
     */
    @Override
    public final void onTextMessageReceived(TextMessage message) {
        // A single try covers building and sending, so a missing metadata type drops the message
        // without a broadcast.
        try{
        Intent i = new Intent("NEW_MESSAGE");
        AudioItem chatMessage;

        i.putExtra("msgId", message.getId());
        chatMessage = new AudioItem(
                String.valueOf(message.getId()),
                message.getText(),
                message.getSender().getUid(),
                String.valueOf(message.getSentAt()),
                message.getSender().getAvatar(),
                message.getSender().getName(),
                message.getMetadata().has("date") ? message.getMetadata().getString("date") : "",
                message.getMetadata().has("imageStory") ? message.getMetadata().getString("imageStory") : "",
                message.getMetadata().getString("type"),
                message.getMetadata().has("typeStory") ? message.getMetadata().getString("typeStory") : "",
                message.getMetadata().has("text") ? message.getMetadata().getString("text") : "",
                message.getMetadata().has("color") ? message.getMetadata().getString("color") : "",
                null,
                null,
                message.getSentAt(),
                message.getMetadata().has("border") ? message.getMetadata().getString("border") : "false");

        i.putExtra("messagePV", chatMessage);

        LocalBroadcastManager lm = Utils.getLocalBroadcastManager(service.getApplicationContext());
        lm.sendBroadcast(i);
    } catch (Exception e) {

    }

        // Outside the try, so the unread count is requested even when the message could not be
        // forwarded.
        CometChat.getUnreadMessageCountForAllUsers(new UnreadCountCallback(service));
    }
}
