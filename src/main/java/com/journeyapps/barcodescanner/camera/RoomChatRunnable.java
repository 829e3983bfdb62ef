package com.journeyapps.barcodescanner.camera;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.TextMessage;
import com.google.common.base.SharedHelpers;

import org.json.JSONObject;

import my.game.sntat.ChatClickListener;
import my.game.sntat.CometChatMessageListener;
import my.game.sntat.Entity.MessageRm;
import my.game.sntat.LiveVar;
import my.game.sntat.R;
import my.game.sntat.RoomChattingActivity;
import my.game.sntat.RoomChattingClickListener;
import my.game.sntat.RoomChattingService;
import my.game.sntat.RoomMessageCallback2;
import my.game.sntat.RoomMessageListener;
import my.game.sntat.Utils;

/**
 * Room tasks run on the UI thread or a service thread. Code 6: the block confirmation for a member
 * who is not a room admin (owner RoomChattingActivity, value the member's code). Codes 7 and 8: a
 * room message the user sent was accepted (owner RoomMessageCallback2 / CometChatMessageListener,
 * value the TextMessage): it joins the room's list, since the chat does not echo it back. Code 9:
 * the room's message listener is attached (owner RoomChattingService, value the room id).
 */
public final class RoomChatRunnable implements Runnable {
    public final int code;
    public final Object owner;
    public final Object value;

    public RoomChatRunnable(int code, Object owner, Object value) {
        this.code = code;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (code) {
            case 6: {
                RoomChattingActivity activity = (RoomChattingActivity) owner;
                View inflate = LayoutInflater.from(activity).inflate(R.layout.confirm_block_member, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(inflate);
                TextView okBlock = inflate.findViewById(R.id.okBlock);
                TextView noBlock = inflate.findViewById(R.id.noBlock);
                inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                activity.blockDialog = builder.create();
                // Only the okBlock and noBlock buttons close it.
                activity.blockDialog.setCancelable(false);
                SharedHelpers.setWindowColor(activity.blockDialog.getWindow(), Color.TRANSPARENT);
                activity.blockDialog.show();
                noBlock.setOnClickListener(new RoomChattingClickListener(activity, 4));
                okBlock.setOnClickListener(new ChatClickListener(activity, okBlock, (String) value, 0));
                break;
            }
            case 7:
                showSent(((RoomMessageCallback2) owner).activity, (TextMessage) value);
                break;
            case 8:
                showSent(((CometChatMessageListener) owner).activity, (TextMessage) value);
                break;
            default: {
                RoomChattingService service = (RoomChattingService) owner;
                String roomId = (String) value;
                // Keyed by the room id, which RoomChattingService.leaveRoom removes again.
                CometChat.addMessageListener(roomId, new RoomMessageListener(service, roomId));
                break;
            }
        }
    }

    /** Adds the sent message, with the user's own name and picture, and shows the list again. */
    private static void showSent(RoomChattingActivity activity, TextMessage message) {
        JSONObject meta = message.getMetadata();
        LiveVar.addMessageRmList(new MessageRm(message.getText(), message.getSender().getUid(), activity.roomId,
                String.valueOf(message.getId()), meta.optString("fromDate"), Utils.getCurrentUser().getUserNom(),
                Utils.getCurrentUser().getUserImage(), meta.optString("color"), meta.optString("userToReply"),
                meta.optString("bodyToReply"), "", "", Utils.getCurrentUser().getBadge(), meta.optString("fromTop", "none"),
                null, meta.optString("border", "false")));
        activity.refreshMessages();
    }
}
