/*
 * Receives CometChat real-time messages for one room on behalf of a RoomChattingService and turns
 * them into app-local broadcasts plus updates to shared state kept in Utils and LiveVar. Custom
 * messages from the "app_system" sender are routed by their customData "msgType", and often by
 * "action" and a room id, to gift, message-state, pinned-message, microphone, music, super-admin,
 * top-gift, game, publication and auction handlers. Text and media messages addressed to a user
 * only trigger an unread-count query. Room text and media messages are appended to LiveVar's
 * message list and re-sent as "USER_RECIEVE_TXT_MSG" with a shared set of extras; non-system
 * senders must first pass a signature check on their metadata. Each handler swallows every
 * exception, so a missing JSON key or null field silently ends the handling of that message.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.CustomMessage;
import com.cometchat.chat.models.MediaMessage;
import com.cometchat.chat.models.TextMessage;

import my.game.sntat.Entity.MessageRm;

import org.json.JSONArray;

/**
 * One instance serves a single room: messages naming another room are either ignored or sent under
 * separate "OTHER_ROOM" actions.
 */
public final class RoomMessageListener extends CometChat.MessageListener {
    /**
     * Supplies the application context for every LocalBroadcastManager and Utils call, and
     * receives refreshRoomAttributes on microphone updates.
     */
    public final RoomChattingService service;
    /**
     * Compared against "id_room" or "room_id" in custom data, and against the conversation id once
     * its first six characters are dropped.
     */
    public final String roomId;

    public RoomMessageListener(RoomChattingService service, String roomId) {
        super();
        this.service = service;
        this.roomId = roomId;
    }

    @Override
    public void onCustomMessageReceived(CustomMessage message) {
        // The superclass hook runs first. Everything after it sits in one try, so a JSONException
        // from getString on an absent key, or a NullPointerException, abandons the message and
        // skips all remaining checks.
        super.onCustomMessageReceived(message);
        
        try {
            // Custom messages from any sender other than "app_system" are dropped before
            // customData is read.
            if (!message.getSender().getUid().equals("app_system")) return;
            
            // getString throws when "msgType" is absent, which ends handling through the outer
            // catch. A "pub" message still falls through the later checks, but none of them match
            // "pub".
            boolean isPub = message.getCustomData().getString("msgType").equals("pub");
            String currentRoomId = roomId;
            RoomChattingService svc = this.service;
            
            if (isPub) {
                // Gift publications split three ways by "typeGift": "specialGift", "cher", or
                // anything else. The first two also split on whether "id_room" equals roomId,
                // which gives a current-room action and an "OTHER_ROOM" action.
                boolean isSpecialGift = message.getCustomData().getString("typeGift").equals("specialGift");
                
                if (isSpecialGift) {
                    if (message.getCustomData().getString("id_room").equals(currentRoomId)) {
                        // Special gift in current room
                        Intent giftIntent = new Intent("USER_RECIEVE_PUB_GIFT_SPECIAL");
                        // Some keys are renamed on the way out: "fromName" is sent as "msg" and
                        // "bodyToSend" as "time", so receivers read them under the new names.
                        giftIntent.putExtra("idRoom", message.getCustomData().getString("id_room"));
                        giftIntent.putExtra("msg", message.getCustomData().getString("fromName"));
                        // Only "fromBadge" is optional. The has() guard sends an empty badge
                        // instead of throwing and losing the whole broadcast.
                        if (message.getCustomData().has("fromBadge")) {
                            giftIntent.putExtra("badge", message.getCustomData().getString("fromBadge"));
                        } else {
                            giftIntent.putExtra("badge", "");
                        }
                        giftIntent.putExtra("time", message.getCustomData().getString("bodyToSend"));
                        giftIntent.putExtra("typeGift", message.getCustomData().getString("typeGift"));
                        giftIntent.putExtra("urlPicGift", message.getCustomData().getString("urlPicGift"));
                        giftIntent.putExtra("nameRoom", message.getCustomData().getString("name_room"));
                        // All other extras are read without a guard, so a missing "urlPicGift" or
                        // "name_room" throws before this send and no broadcast goes out.
                        Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(giftIntent);
                    } else {
                        // Special gift in another room
                        Intent otherGiftIntent = new Intent("USER_RECIEVE_PUB_GIFT_SPECIAL_OTHER_ROOM");
                        // The extras are the same as in the current-room case; only the action
                        // differs.
                        otherGiftIntent.putExtra("idRoom", message.getCustomData().getString("id_room"));
                        otherGiftIntent.putExtra("msg", message.getCustomData().getString("fromName"));
                        if (message.getCustomData().has("fromBadge")) {
                            otherGiftIntent.putExtra("badge", message.getCustomData().getString("fromBadge"));
                        } else {
                            otherGiftIntent.putExtra("badge", "");
                        }
                        otherGiftIntent.putExtra("time", message.getCustomData().getString("bodyToSend"));
                        otherGiftIntent.putExtra("typeGift", message.getCustomData().getString("typeGift"));
                        otherGiftIntent.putExtra("urlPicGift", message.getCustomData().getString("urlPicGift"));
                        otherGiftIntent.putExtra("nameRoom", message.getCustomData().getString("name_room"));
                        Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(otherGiftIntent);
                    }
                } else {
                    // Cher gifts carry two more extras than special gifts, "date" from "fromDate"
                    // and "multiGift", and both are read without a has() guard.
                    boolean isCher = message.getCustomData().getString("typeGift").equals("cher");
                    
                    if (isCher) {
                        if (message.getCustomData().getString("id_room").equals(currentRoomId)) {
                            // Cher gift in current room
                            Intent cherIntent = new Intent("USER_RECIEVE_PUB_CHER");
                            cherIntent.putExtra("date", message.getCustomData().getString("fromDate"));
                            cherIntent.putExtra("idRoom", message.getCustomData().getString("id_room"));
                            cherIntent.putExtra("msg", message.getCustomData().getString("fromName"));
                            if (message.getCustomData().has("fromBadge")) {
                                cherIntent.putExtra("badge", message.getCustomData().getString("fromBadge"));
                            } else {
                                cherIntent.putExtra("badge", "");
                            }
                            cherIntent.putExtra("time", message.getCustomData().getString("bodyToSend"));
                            cherIntent.putExtra("typeGift", message.getCustomData().getString("typeGift"));
                            cherIntent.putExtra("urlPicGift", message.getCustomData().getString("urlPicGift"));
                            cherIntent.putExtra("multiGift", message.getCustomData().getString("multiGift"));
                            cherIntent.putExtra("nameRoom", message.getCustomData().getString("name_room"));
                            Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(cherIntent);
                        } else {
                            // Cher gift in other room
                            Intent otherCherIntent = new Intent("USER_RECIEVE_PUB_CHER_OTHER_ROOM");
                            otherCherIntent.putExtra("date", message.getCustomData().getString("fromDate"));
                            otherCherIntent.putExtra("idRoom", message.getCustomData().getString("id_room"));
                            otherCherIntent.putExtra("msg", message.getCustomData().getString("fromName"));
                            if (message.getCustomData().has("fromBadge")) {
                                otherCherIntent.putExtra("badge", message.getCustomData().getString("fromBadge"));
                            } else {
                                otherCherIntent.putExtra("badge", "");
                            }
                            otherCherIntent.putExtra("time", message.getCustomData().getString("bodyToSend"));
                            otherCherIntent.putExtra("typeGift", message.getCustomData().getString("typeGift"));
                            otherCherIntent.putExtra("urlPicGift", message.getCustomData().getString("urlPicGift"));
                            otherCherIntent.putExtra("multiGift", message.getCustomData().getString("multiGift"));
                            otherCherIntent.putExtra("nameRoom", message.getCustomData().getString("name_room"));
                            Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(otherCherIntent);
                        }
                    } else {
                        // Other type of gift
                        Intent notCherIntent = new Intent("USER_RECIEVE_PUB_NOT_CHER");
                        // Other gift types are broadcast whatever room they name. This intent
                        // carries no "nameRoom" extra, and "name_room" is not read.
                        notCherIntent.putExtra("date", message.getCustomData().getString("fromDate"));
                        notCherIntent.putExtra("idRoom", message.getCustomData().getString("id_room"));
                        notCherIntent.putExtra("msg", message.getCustomData().getString("fromName"));
                        if (message.getCustomData().has("fromBadge")) {
                            notCherIntent.putExtra("badge", message.getCustomData().getString("fromBadge"));
                        } else {
                            notCherIntent.putExtra("badge", "");
                        }
                        notCherIntent.putExtra("time", message.getCustomData().getString("bodyToSend"));
                        notCherIntent.putExtra("typeGift", message.getCustomData().getString("typeGift"));
                        notCherIntent.putExtra("urlPicGift", message.getCustomData().getString("urlPicGift"));
                        notCherIntent.putExtra("multiGift", message.getCustomData().getString("multiGift"));
                        Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(notCherIntent);
                    }
                }
            }
            
            // Message state changed
            if (message.getCustomData().getString("msgType").equals("stateMessage") && 
                message.getCustomData().getString("room_id").equals(currentRoomId)) {
                // These handlers match on "room_id", not "id_room". Any action other than
                // "messageEnabled" counts as disabling, so an unknown action also stores "false".
                if (message.getCustomData().getString("action").equals("messageEnabled")) {
                    // The flag is stored in Utils as the string "true" or "false" before the
                    // broadcast is sent.
                    Utils.setRoomMessage("true");
                    Intent msgStateIntent = new Intent("MESSAGE_ENABLED");
                    Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(msgStateIntent);
                } else {
                    Utils.setRoomMessage("false");
                    Intent msgStateIntent = new Intent("MESSAGE_DISABLED");
                    Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(msgStateIntent);
                }
            }
            
            // Fixed message
            if (message.getCustomData().getString("msgType").equals("messageFixe") && 
                message.getCustomData().getString("room_id").equals(currentRoomId)) {
                // Adding and updating share one path: the text from "messageContent" replaces the
                // value Utils holds. Any action other than these and "deleteMessage" does nothing.
                if (message.getCustomData().getString("action").equals("updateMessage") || 
                    message.getCustomData().getString("action").equals("addMessage")) {
                    Utils.setMessageInRoom(message.getCustomData().getString("messageContent"));
                    Intent fixedMsgIntent = new Intent("MESSAGE_UPDATE");
                    Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(fixedMsgIntent);
                } else if (message.getCustomData().getString("action").equals("deleteMessage")) {
                    // Deletion stores the string "false" rather than clearing the value, so
                    // readers of this value see "false" when no pinned message exists.
                    Utils.setMessageInRoom("false");
                    Intent deleteMsgIntent = new Intent("MESSAGE_DELETED");
                    Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(deleteMsgIntent);
                }
            }
            
            // Microphone update
            if (message.getCustomData().getString("msgType").equals("micro") && 
                message.getCustomData().getString("room_id").equals(currentRoomId)) {
                // The microphone message carries no seat data here; the service is asked to reload
                // this room's attributes instead.
                if (message.getCustomData().getString("action").equals("microUpdated")) {
                    svc.refreshRoomAttributes(currentRoomId);
                }
            }
            
            // Music player
            if (message.getCustomData().getString("msgType").equals("music") && 
                message.getCustomData().getString("room_id").equals(currentRoomId)) {
                // Only "action" and "streamPath" are forwarded, and both must be present.
                Intent musicIntent = new Intent("RESULT_PLAY_MUSIC");
                musicIntent.putExtra("action", message.getCustomData().getString("action"));
                musicIntent.putExtra("streamPath", message.getCustomData().getString("streamPath"));
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(musicIntent);
            }
            
            // Super admin status
            if (message.getCustomData().getString("msgType").equals("superAdmin") && 
                message.getCustomData().getString("room_id").equals(currentRoomId)) {
                // The change applies only when "codeparrainage" equals the code of the user
                // returned by Utils.getCurrentUserNotif with "service", so other listeners in the
                // room ignore it. Actions other than add and delete leave the stored flag
                // unchanged.
                if (message.getCustomData().getString("codeparrainage").equals(
                    Utils.getCurrentUserNotif(svc.getApplicationContext(), "service").getUserCodeParrainage())) {
                    if (message.getCustomData().getString("action").equals("addSuperAdmin")) {
                        Utils.setIsSuperAdmin("true", svc.getApplicationContext());
                    } else if (message.getCustomData().getString("action").equals("deleteSuperAdmin")) {
                        Utils.setIsSuperAdmin("false", svc.getApplicationContext());
                    }
                }
            }
            
            // Top gift users
            if (message.getCustomData().getString("msgType").equals("topGift")) {
                // From here on the checks compare no room id, so top-gift, game, publication and
                // auction messages reach receivers whatever room they concern. Top-gift data is
                // forwarded whole, as JSON text under "custemMessage".
                Intent topIntent = new Intent("TOP_USERS");
                topIntent.putExtra("custemMessage", message.getCustomData().toString());
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(topIntent);
            }
            
            // Game start
            if (message.getCustomData().getString("msgType").equals("openGame")) {
                Intent gameIntent = new Intent("OPEN_GAME");
                gameIntent.putExtra("custemMessage", message.getCustomData().toString());
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(gameIntent);
            }
            
            // Game state update
            if (message.getCustomData().getString("msgType").equals("stateGame")) {
                // The state, win and first-state game messages send only the "games" array inside
                // "cercle", as JSON text under "GAMES". A missing "cercle" or "games" throws, and
                // nothing is sent.
                JSONArray games = message.getCustomData().getJSONObject("cercle").getJSONArray("games");
                Intent stateGameIntent = new Intent("STATE_GAME");
                stateGameIntent.putExtra("GAMES", games.toString());
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(stateGameIntent);
            }
            
            // Game win
            if (message.getCustomData().getString("msgType").equals("winGame")) {
                JSONArray games = message.getCustomData().getJSONObject("cercle").getJSONArray("games");
                Intent winGameIntent = new Intent("WIN_GAME");
                winGameIntent.putExtra("GAMES", games.toString());
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(winGameIntent);
            }
            
            // Game close
            if (message.getCustomData().getString("msgType").equals("closeGame")) {
                // Close sends the whole customData under the same "GAMES" key, so CLOSE_GAME
                // receivers get a JSON object rather than the array the other game actions carry.
                Intent closeGameIntent = new Intent("CLOSE_GAME");
                closeGameIntent.putExtra("GAMES", message.getCustomData().toString());
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(closeGameIntent);
            }
            
            // Game first state
            if (message.getCustomData().getString("msgType").equals("stateGameFirst")) {
                JSONArray games = message.getCustomData().getJSONObject("cercle").getJSONArray("games");
                // The first game state goes out as PLAY_GAME, with the same array payload that
                // STATE_GAME uses.
                Intent playGameIntent = new Intent("PLAY_GAME");
                playGameIntent.putExtra("GAMES", games.toString());
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(playGameIntent);
            }
            
            // Special publication
            if (message.getCustomData().getString("msgType").equals("specialPublication")) {
                // Both keys are read before the intent is built, so a missing "image" or "id"
                // sends nothing.
                String imageUrl = message.getCustomData().getString("image");
                String pubId = message.getCustomData().getString("id");
                Intent pubIntent = new Intent("NEW_PUB");
                pubIntent.putExtra("image", imageUrl);
                pubIntent.putExtra("idPub", pubId);
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(pubIntent);
            }
            
            // Auction events
            if (message.getCustomData().getString("msgType").equals("Auction")) {
                // Four independent ifs map each auction action to its broadcast, and each one
                // forwards the full customData. An unrecognised action sends nothing.
                if (message.getCustomData().getString("action").equals("auctionStart")) {
                    Intent startAuctionIntent = new Intent("AUCTION_START");
                    startAuctionIntent.putExtra("custemMessage", message.getCustomData().toString());
                    Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(startAuctionIntent);
                }
                if (message.getCustomData().getString("action").equals("auctionNew")) {
                    Intent myAuctionIntent = new Intent("UPDATE_AUCTION_FOR_ME");
                    myAuctionIntent.putExtra("custemMessage", message.getCustomData().toString());
                    Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(myAuctionIntent);
                }
                if (message.getCustomData().getString("action").equals("auctionMaxNew")) {
                    Intent updateAuctionIntent = new Intent("UPDATE_AUCTION");
                    updateAuctionIntent.putExtra("custemMessage", message.getCustomData().toString());
                    Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(updateAuctionIntent);
                }
                if (message.getCustomData().getString("action").equals("auctionEnd")) {
                    Intent endAuctionIntent = new Intent("FINISH_AUCTION");
                    endAuctionIntent.putExtra("custemMessage", message.getCustomData().toString());
                    Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(endAuctionIntent);
                }
            }
            
        } catch (Exception e) {
            // Exception ignored
        }
    }

    @Override
    public void onMediaMessageReceived(MediaMessage message) {
        RoomChattingService svc = this.service;
        
        // A receiver type of "user" marks a direct message. For those, only the unread totals are
        // requested through UnreadCountCallback3, and nothing is added to the room list.
        if (message.getReceiverType().equals("user")) {
            // Get unread count for private messages
            CometChat.getUnreadMessageCountForAllUsers(new UnreadCountCallback3(this));
        } else {
            // Room message
            try {
                // The sender metadata, passed through metadataWithoutSignature, is checked with
                // Utils.verifySignature against its "signature" field. Only a true result lets the
                // message through. A missing "signature" key throws into the catch below.
                if (Utils.verifySignature(io.opentelemetry.sdk.internal.CommonHelpers.metadataWithoutSignature(message.getSender().getMetadata()), 
                    message.getSender().getMetadata().getString("signature"), 
                    svc.getApplicationContext())) {
                    
                    // Media messages are accepted only when their message-level msgType is
                    // "texto", the same type that text messages use.
                    if (message.getMetadata().getString("msgType").equals("texto")) {
                        // The first six characters of the conversation id are dropped before
                        // comparing it with roomId; for example, "abcdefR1" matches a roomId of
                        // "R1". An id shorter than six characters throws and is swallowed.
                        if (message.getConversationId().substring(6).equals(roomId)) {
                            // Get additional metadata
                            String country = "none";
                            // Each optional sender field falls back on its own: "fromTop" to
                            // "none", "border" to "false" and "link" to "false". A sender missing
                            // them still has the message shown, while a missing "name" or "avatar"
                            // still throws.
                            try {
                                country = message.getSender().getMetadata().getString("fromTop");
                            } catch (Exception e) {
                                country = "none";
                            }
                            
                            String borderValue = "false";
                            try {
                                borderValue = message.getSender().getMetadata().getString("border");
                            } catch (Exception e) {
                                borderValue = "false";
                            }
                            
                            String badge = "false";
                            try {
                                badge = message.getSender().getMetadata().getString("link");
                            } catch (Exception e) {
                                badge = "false";
                            }
                            
                            // Add to list
                            LiveVar.addMessageRmList(new MessageRm(
                                "",
                                message.getSender().getUid(),
                                roomId,
                                String.valueOf(message.getId()),
                                message.getMetadata().getString("fromDate"),
                                message.getSender().getMetadata().getString("name"),
                                message.getSender().getMetadata().getString("avatar"),
                                "",
                                "",
                                "",
                                "",
                                "",
                                badge,
                                country,
                                message.getAttachment().getFileUrl(),
                                borderValue
                            ));
                            
                            // Send broadcast
                            Intent txtIntent = new Intent("USER_RECIEVE_TXT_MSG");
                            // The LiveVar entry is added before this broadcast goes out. Text,
                            // colour, reply and gift fields are blank for media, and the
                            // attachment URL fills both the entry's image slot and the "image"
                            // extra.
                            txtIntent.putExtra("idMessage", String.valueOf(message.getId()));
                            txtIntent.putExtra("dateMsg", message.getMetadata().getString("fromDate"));
                            txtIntent.putExtra("nomMsg", message.getSender().getMetadata().getString("name"));
                            txtIntent.putExtra("badgeMsg", badge);
                            txtIntent.putExtra("textMsg", "");
                            txtIntent.putExtra("idNomMsg", message.getSender().getUid());
                            txtIntent.putExtra("imageUserMsg", message.getSender().getMetadata().getString("avatar"));
                            txtIntent.putExtra("color", "");
                            txtIntent.putExtra("userToReply", "");
                            txtIntent.putExtra("bodyToReply", "");
                            txtIntent.putExtra("giftImage", "");
                            txtIntent.putExtra("giftNumber", "");
                            txtIntent.putExtra("fromTop", country);
                            // Only media broadcasts carry an "image" extra; the text-message
                            // broadcasts below leave it out.
                            txtIntent.putExtra("image", message.getAttachment().getFileUrl());
                            txtIntent.putExtra("cadre", borderValue);
                            
                            Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(txtIntent);
                        }
                    }
                }
            } catch (Exception e) {
                // Exception ignored
            }
        }
    }

    @Override
    public void onTextMessageReceived(TextMessage message) {
        RoomChattingService svc = this.service;
        
        try {
            // Direct messages only refresh the unread counts and return; everything after this
            // handles room messages.
            if (message.getReceiverType().equals("user")) {
                // Get unread count for private messages
                CometChat.getUnreadMessageCountForAllUsers(new UnreadCountCallback3(this));
                return;
            }
            
            // Only "texto" messages are shown. Metadata without "msgType" throws into the outer
            // catch, and the message is skipped.
            if (!message.getMetadata().getString("msgType").equals("texto")) return;
            
            // These defaults apply when a field is absent: "false" for border and badge, "none"
            // for country, and empty strings otherwise. The system path never reads the reply
            // fields, so they stay empty there.
            String messageGiftImage = "";
            String messageGiftNumber = "";
            String messageDate = "";
            String messageBorder = "false";
            String messageColor = "";
            String messageBadge = "false";
            String messageCountry = "none";
            String messageUserToReply = "";
            String messageBodyToReply = "";
            
            // System messages take their shown identity from message metadata ("idNomMsg",
            // "nomMsg", "imageUserMsg") rather than from the sender, and they skip both the
            // signature check and the conversation-id check.
            if (message.getSender().getUid().equals("app_system")) {
                // System message
                try {
                    messageColor = message.getMetadata().getString("color");
                } catch (Exception e) {
                    messageColor = "";
                }
                
                try {
                    messageGiftImage = message.getMetadata().getString("giftImage");
                } catch (Exception e) {
                    messageGiftImage = "";
                }
                
                try {
                    messageGiftNumber = message.getMetadata().getString("giftNumber");
                } catch (Exception e) {
                    messageGiftNumber = "";
                }
                
                try {
                    messageDate = message.getMetadata().getString("fromDate");
                } catch (Exception e) {
                    messageDate = "";
                }
                
                try {
                    messageBorder = message.getMetadata().getString("border");
                } catch (Exception e) {
                    messageBorder = "false";
                }
                
                try {
                    if (message.getMetadata().getString("badgeMsg") != null) {
                        messageBadge = message.getMetadata().getString("badgeMsg");
                    } else {
                        messageBadge = "";
                    }
                    
                    // If "badgeMsg" or any of these three keys is missing, the inner catch skips
                    // the list entry. The broadcast below reads the same keys again and throws
                    // into the outer catch, so either both the entry and the broadcast happen or
                    // neither does.
                    String userId = message.getMetadata().getString("idNomMsg");
                    String userName = message.getMetadata().getString("nomMsg");
                    String userImage = message.getMetadata().getString("imageUserMsg");
                    
                    LiveVar.addMessageRmList(new MessageRm(
                        message.getText(),
                        userId,
                        roomId,
                        String.valueOf(message.getId()),
                        messageDate,
                        userName,
                        userImage,
                        messageColor,
                        messageUserToReply,
                        messageBodyToReply,
                        messageGiftImage,
                        messageGiftNumber,
                        messageBadge,
                        messageCountry,
                        null,
                        messageBorder
                    ));
                } catch (Exception e) {
                    // Ignore
                }
                
                // Send broadcast for system message
                Intent systemIntent = new Intent("USER_RECIEVE_TXT_MSG");
                systemIntent.putExtra("idMessage", String.valueOf(message.getId()));
                systemIntent.putExtra("dateMsg", messageDate);
                systemIntent.putExtra("nomMsg", message.getMetadata().getString("nomMsg"));
                
                String badgeFromMetadata = message.getMetadata().getString("badgeMsg");
                if (!badgeFromMetadata.equals(null)) {
                    systemIntent.putExtra("badgeMsg", badgeFromMetadata);
                } else {
                    systemIntent.putExtra("badgeMsg", "");
                }
                
                systemIntent.putExtra("textMsg", message.getText());
                systemIntent.putExtra("idNomMsg", message.getMetadata().getString("idNomMsg"));
                systemIntent.putExtra("imageUserMsg", message.getMetadata().getString("imageUserMsg"));
                systemIntent.putExtra("color", messageColor);
                systemIntent.putExtra("userToReply", "");
                systemIntent.putExtra("bodyToReply", "");
                systemIntent.putExtra("giftImage", messageGiftImage);
                systemIntent.putExtra("giftNumber", messageGiftNumber);
                // System broadcasts always report "none" for "fromTop", and their list entry
                // stores a null image.
                systemIntent.putExtra("fromTop", "none");
                systemIntent.putExtra("cadre", messageBorder);
                
                Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(systemIntent);
                return;
            }
            
            // User message
            if (!Utils.verifySignature(io.opentelemetry.sdk.internal.CommonHelpers.metadataWithoutSignature(message.getSender().getMetadata()), 
                message.getSender().getMetadata().getString("signature"), 
                svc.getApplicationContext())) return;
            
            // A non-system message must pass the signature check above and belong to this room,
            // judged by the conversation id after its first six characters. Failing either check
            // returns with nothing recorded.
            if (!message.getConversationId().substring(6).equals(roomId)) return;
            
            try {
                // Border, badge ("link") and country ("fromTop") come from sender metadata, while
                // colour and the reply fields come from the message's own metadata. Each falls
                // back to its default when missing.
                messageBorder = message.getSender().getMetadata().getString("border");
            } catch (Exception e) {
                messageBorder = "false";
            }
            
            try {
                messageColor = message.getMetadata().getString("color");
            } catch (Exception e) {
                messageColor = "";
            }
            
            try {
                messageBadge = message.getSender().getMetadata().getString("link");
            } catch (Exception e) {
                messageBadge = "false";
            }
            
            try {
                messageCountry = message.getSender().getMetadata().getString("fromTop");
            } catch (Exception e) {
                messageCountry = "none";
            }
            
            try {
                messageUserToReply = message.getMetadata().getString("userToReply");
            } catch (Exception e) {
                messageUserToReply = "";
            }
            
            try {
                messageBodyToReply = message.getMetadata().getString("bodyToReply");
            } catch (Exception e) {
                messageBodyToReply = "";
            }
            
            // Name, avatar and "fromDate" have no fallback. If any is missing, the outer catch is
            // reached before the list entry is made, so the message is neither listed nor
            // broadcast.
            String userName = message.getSender().getMetadata().getString("name");
            String userId = message.getSender().getUid();
            String userAvatar = message.getSender().getMetadata().getString("avatar");
            
            LiveVar.addMessageRmList(new MessageRm(
                message.getText(),
                userId,
                roomId,
                String.valueOf(message.getId()),
                message.getMetadata().getString("fromDate"),
                userName,
                userAvatar,
                messageColor,
                messageUserToReply,
                messageBodyToReply,
                "",
                "",
                messageBadge,
                messageCountry,
                null,
                messageBorder
            ));
            
            // Send broadcast for user message
            Intent userIntent = new Intent("USER_RECIEVE_TXT_MSG");
            // The extras mirror the list entry, with the gift fields empty because user messages
            // carry no gift data.
            userIntent.putExtra("idMessage", String.valueOf(message.getId()));
            userIntent.putExtra("dateMsg", message.getMetadata().getString("fromDate"));
            userIntent.putExtra("nomMsg", message.getSender().getMetadata().getString("name"));
            userIntent.putExtra("badgeMsg", messageBadge);
            userIntent.putExtra("textMsg", message.getText());
            userIntent.putExtra("idNomMsg", message.getSender().getUid());
            userIntent.putExtra("imageUserMsg", message.getSender().getMetadata().getString("avatar"));
            userIntent.putExtra("color", messageColor);
            userIntent.putExtra("userToReply", messageUserToReply);
            userIntent.putExtra("bodyToReply", messageBodyToReply);
            userIntent.putExtra("giftImage", "");
            userIntent.putExtra("giftNumber", "");
            userIntent.putExtra("cadre", messageBorder);
            userIntent.putExtra("fromTop", messageCountry);
            
            Utils.getLocalBroadcastManager(svc.getApplicationContext()).sendBroadcast(userIntent);
            
        } catch (Exception e) {
            // Exception ignored
        }
    }
}
