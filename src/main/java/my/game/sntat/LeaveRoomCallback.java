/*
 * Completes leaving a chat room once the server answers the leave request. On any reply, the code
 * removes the CometChat message and group listeners, leaves the CometChat group, interrupts the
 * service's ping thread if one exists and broadcasts "USER_EXIT_ROOM" locally. The branches differ
 * only in the callback given to leaveGroup and in what is shown: nothing, the server message, or
 * the HTTP error body. A transport failure reaches onFailure, which does nothing.
 */
package my.game.sntat;

import android.content.Intent;

import android.widget.Toast;
import androidx.annotation.NonNull;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LeaveRoomCallback implements Callback<ResponseApiRetrofit> {
    public final RoomChattingService roomChattingService;
    /**
     * Used both as a message listener id and as the CometChat group id.
     */
    public final String roomId;
    public LeaveRoomCallback(RoomChattingService roomChattingService,String roomId){
        this.roomChattingService=roomChattingService;
        this.roomId=roomId;
    }
    @Override
    public final void onResponse(@NonNull Call<ResponseApiRetrofit> call, @NonNull Response<ResponseApiRetrofit> response) {
        if(response.isSuccessful()) {
            // A 2xx response with a null body throws here. A status other than "success" tears
            // down locally and broadcasts, as an empty message does.
            if (!Objects.requireNonNull(response.body()).getStatus().equals("success") || Objects.requireNonNull(response.body()).getMessage().isEmpty()) {
                // Listeners are removed before leaveGroup so no further room messages or group
                // events reach them. The second listener is keyed by the user code from the
                // "service" current-user lookup.
                CometChat.removeMessageListener(roomId);
                CometChat.removeMessageListener(Utils.getCurrentUserNotif(roomChattingService.getApplicationContext(),"service").getUserCodeParrainage());
                CometChat.removeGroupListener(roomId);
                CometChat.leaveGroup(roomId, new SilentCallback());
                //stop ping thread
                if(roomChattingService.pingThread!=null){
                    roomChattingService.pingThread.interrupt();
                }
                // The local broadcast is sent in every branch, so receivers learn of the exit
                // whatever the server answered.
                Intent intentDeclineBroadCast0=new Intent("USER_EXIT_ROOM");
                Utils.getLocalBroadcastManager(roomChattingService.getApplicationContext()).sendBroadcast(intentDeclineBroadCast0);
            }  else {
                // A success status with a message still tears down fully, then shows that message
                // as a long toast.
                CometChat.removeMessageListener(roomId);
                CometChat.removeMessageListener(Utils.getCurrentUserNotif(roomChattingService.getApplicationContext(),"service").getUserCodeParrainage());
                CometChat.removeGroupListener(roomId);
                CometChat.leaveGroup(roomId, new CometChatCallback());
                if(roomChattingService.pingThread!=null){
                    roomChattingService.pingThread.interrupt();
                }
                Intent intentDeclineBroadCast0=new Intent("USER_EXIT_ROOM");
                Utils.getLocalBroadcastManager(roomChattingService.getApplicationContext()).sendBroadcast(intentDeclineBroadCast0);
                SharedHelpers.toastReplyMessage(Objects.requireNonNull(response.body()), roomChattingService.getApplicationContext(),Toast.LENGTH_LONG);
            }
        }else {
            // A non-2xx reply also leaves the room locally, this time with CometChatCallback2,
            // then shows the error body.
            CometChat.removeMessageListener(roomId);
            CometChat.removeMessageListener(Utils.getCurrentUserNotif(roomChattingService.getApplicationContext(),"service").getUserCodeParrainage());
            CometChat.removeGroupListener(roomId);
            CometChat.leaveGroup(roomId, new CometChatCallback2());
            if(roomChattingService.pingThread!=null){
                roomChattingService.pingThread.interrupt();
            }
            Intent intentDeclineBroadCast0=new Intent("USER_EXIT_ROOM");
            Utils.getLocalBroadcastManager(roomChattingService.getApplicationContext()).sendBroadcast(intentDeclineBroadCast0);
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingService.getApplicationContext(), response.errorBody());
        }
    }
    @Override
    public final void onFailure(@NonNull Call<ResponseApiRetrofit> call, @NonNull Throwable t) {
    }
}
