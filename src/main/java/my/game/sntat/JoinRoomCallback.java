/*
 * Completes a chat group join and opens the room screen. The two joined outcomes, onSuccess and
 * the onError case whose message says the user already joined, both read the same server response.
 * They record the super-admin value and queue I/O-thread database writes for new admins and the
 * room's admin flag, tracked in LiveVar by id. They then push room, auction, favourite and game
 * state into Utils and start RoomChattingActivity as a fresh task. Any other error only re-enables
 * the controls and dismisses the dialog.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

import com.google.common.base.SharedHelpers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Iterator;
import java.util.List;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Response;

public final class JoinRoomCallback extends CometChat.CallbackListener {
    /**
     * Supplies the group id, the dialog, the tapped view, the screen's activity with its DAOs, and
     * the four values forwarded to the room screen.
     */
    public final RoomJoinCallback roomJoinCallback;
    /**
     * Its body's data map must hold listAdmin as a list of user id strings and numberFavorites as
     * a Double. A missing listAdmin, a missing numberFavorites or a wrong type makes the cast,
     * size call or unboxing throw inside the callback. statusAuction and auction_id are optional.
     */
    public final Response response;

    public JoinRoomCallback(RoomJoinCallback roomJoinCallback, Response response) {
        this.roomJoinCallback = roomJoinCallback;
        this.response = response;
    }

    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public final void onError(CometChatException cometChatException) {
        // This is a substring match, so any error text containing the phrase takes the joined
        // path. A null message falls through to the retry path.
        if (cometChatException.getMessage() != null && cometChatException.getMessage().contains("has already joined the group")) {
            Response response = this.response;
            List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
            Utils.setIsSuperAdmin((String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin"), this.roomJoinCallback.activity.context);
            // Kept as the text "true"/"false" because RoomItem.isAdmin is compared as a string. It
            // becomes "true" if any listed admin id passes SharedHelpers.isSignedInUser.
            String str = "false";
            for (int i = 0; i < list.size(); i++) {
                String str2 = (String) list.get(i);
                AdminRoom adminRoomByUserId = LiveVar.getAdminRoomByUserId(str2, this.roomJoinCallback.groupId);
                if (SharedHelpers.isSignedInUser(str2)) {
                    str = "true";
                }
                // Only admins not already in LiveVar for this room are inserted. Each insert runs asynchronously
                // and is registered under a fresh id so it can be disposed. The tags are 23/24 on
                // this path and 21/22 on the success path.
                if (adminRoomByUserId == null) {
                    long iNextId = DisposableTaskInfo.nextId();
                    LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(iNextId, 23, SharedHelpers.onIoThread(this.roomJoinCallback.activity.adminRoomDao.add(new AdminRoom(this.roomJoinCallback.groupId, str2))).observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(iNextId, 23)), iNextId);
                }
            }
            Iterator it = Utils.setAllRoom.iterator();
            while (it.hasNext()) {
                RoomItem roomItem = (RoomItem) it.next();
                // Only a matching room whose stored flag differs is written, so rejoining with an
                // unchanged admin state queues no update. The in-memory RoomItem changes at once,
                // before the queued database write finishes.
                if (roomItem.groupId.equals(this.roomJoinCallback.groupId) && !roomItem.isAdmin.equals(str)) {
                    long iNextId2 = DisposableTaskInfo.nextId();
                    LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(iNextId2, 24, SharedHelpers.onIoThread(this.roomJoinCallback.activity.allRoomsDao.setRoomAdmin(this.roomJoinCallback.groupId, str)).observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(iNextId2, 24)), iNextId2);
                    roomItem.isAdmin = str;
                }
            }
            // The dialog is dismissed before this screen starts the next activity and finishes.
            this.roomJoinCallback.dialog.dismiss();
            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
            if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
                // When statusAuction is absent, neither auction value is set, so Utils keeps
                // whatever it held before.
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
            }
            // The count arrives as a Double and is floored, e.g. 7.0 becomes 7.
            Utils.setNumberFav((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")).doubleValue()));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
            Intent intent = new Intent(this.roomJoinCallback.activity.context, RoomChattingActivity.class);
            intent.putExtra("roomBackground", this.roomJoinCallback.firstValue);
            intent.putExtra("roomName", this.roomJoinCallback.groupId);
            intent.putExtra("roomNameName", this.roomJoinCallback.secondValue);
            intent.putExtra("roomUserId", this.roomJoinCallback.thirdValue);
            intent.putExtra("roomImage", this.roomJoinCallback.fourthValue);
            // NEW_TASK with CLEAR_TASK removes every activity in the task before the room screen
            // starts. The room screen becomes the task's root and Back cannot return to this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.roomJoinCallback.activity.context.startActivity(intent);
            this.roomJoinCallback.activity.activity.finish();
            return;
        }
        // Re-enabling both controls lets the user start another join after a real failure.
        this.roomJoinCallback.activity.roomLayout.setEnabled(true);
        this.roomJoinCallback.view.setEnabled(true);
        this.roomJoinCallback.dialog.dismiss();
    }

    /**
     * Same steps as the already-joined branch of onError, but with tags 21 and 22. The result must
     * be a Group or the cast throws, and it is not used further.
     */
    @Override // com.cometchat.chat.core.CometChat.CallbackListener
    public final void onSuccess(Object obj) {
        Group group = (Group) obj;
        Response response = this.response;
        List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
        String str = (String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin");
        RoomJoinCallback roomJoinCallback = this.roomJoinCallback;
        Utils.setIsSuperAdmin(str, roomJoinCallback.activity.context);
        String str2 = "false";
        for (int i = 0; i < list.size(); i++) {
            String str3 = (String) list.get(i);
            AdminRoom adminRoomByUserId = LiveVar.getAdminRoomByUserId(str3, roomJoinCallback.groupId);
            if (SharedHelpers.isSignedInUser(str3)) {
                str2 = "true";
            }
            if (adminRoomByUserId == null) {
                long iNextId = DisposableTaskInfo.nextId();
                LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(iNextId, 21, SharedHelpers.onIoThread(roomJoinCallback.activity.adminRoomDao.add(new AdminRoom(roomJoinCallback.groupId, str3))).observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(iNextId, 21)), iNextId);
            }
        }
        Iterator it = Utils.setAllRoom.iterator();
        while (it.hasNext()) {
            RoomItem roomItem = (RoomItem) it.next();
            // As on the error path, only rooms whose flag differs are written and then updated in
            // memory.
            if (roomItem.groupId.equals(roomJoinCallback.groupId) && !roomItem.isAdmin.equals(str2)) {
                long iNextId2 = DisposableTaskInfo.nextId();
                LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(iNextId2, 22, SharedHelpers.onIoThread(roomJoinCallback.activity.allRoomsDao.setRoomAdmin(roomJoinCallback.groupId, str2)).observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(iNextId2, 22)), iNextId2);
                roomItem.isAdmin = str2;
            }
        }
        roomJoinCallback.dialog.dismiss();
        Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
        if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
            Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
            Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
        }
        Utils.setNumberFav((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")).doubleValue()));
        Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
        Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
        Intent intent = new Intent(roomJoinCallback.activity.context, RoomChattingActivity.class);
        intent.putExtra("roomBackground", roomJoinCallback.firstValue);
        intent.putExtra("roomName", roomJoinCallback.groupId);
        intent.putExtra("roomNameName", roomJoinCallback.secondValue);
        intent.putExtra("roomUserId", roomJoinCallback.thirdValue);
        intent.putExtra("roomImage", roomJoinCallback.fourthValue);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        roomJoinCallback.activity.context.startActivity(intent);
        // The calling screen is finished after the room screen has been requested, so it does not
        // stay behind the new task.
        roomJoinCallback.activity.activity.finish();
    }
}
