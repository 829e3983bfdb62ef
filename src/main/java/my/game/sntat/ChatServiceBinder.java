/*
 * Binder wrapper exposing the given AcceuilChatRoomService through its public final field.
 */
package my.game.sntat;

import android.os.Binder;

public final class ChatServiceBinder extends Binder {
    public final AcceuilChatRoomService service;

    public ChatServiceBinder(AcceuilChatRoomService service) { this.service = service; }
}
