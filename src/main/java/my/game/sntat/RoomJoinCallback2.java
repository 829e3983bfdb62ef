/*
 * Finishes a room join once CometChat has joined the group, or reports that the user already had.
 * It applies the room reply saved from an earlier server call: it adds missing admin rows, syncs
 * the cached rooms' admin flag for the signed-in user, stores room, game and auction state in
 * Utils, and opens RoomChattingActivity as a fresh task. Any other join error re-enables the entry
 * views and closes the dialog. Both handlers read response.body(), so the saved reply must be a
 * successful ResponseApiRetrofit carrying listAdmin, superAdmin and numberFavorites.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

import com.google.common.base.SharedHelpers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Response;

public final class RoomJoinCallback2 extends CometChat.CallbackListener<Group> {
    /**
     * Supplies groupId, the progress dialog, the owning RoomListAdapter and the values passed to
     * the chat screen.
     */
    public final RoomJoinCallback4 callback;
    public final Response response;

    public RoomJoinCallback2(RoomJoinCallback4 roomJoinCallback4, Response response) {
        this.callback = roomJoinCallback4;
        this.response = response;
    }

    @Override
    public void onSuccess(Group group) {
        // listAdmin holds user id strings. An empty list keeps the admin flag at "false" and adds
        // no rows.
        List list = (List) ((ResponseApiRetrofit) this.response.body()).getData().get("listAdmin");
        String string = (String) ((ResponseApiRetrofit) this.response.body()).getData().get("superAdmin");
        Utils.setIsSuperAdmin(string, callback.owner.context);
        // Kept as the text "true" or "false" because RoomItem.isAdmin and setRoomAdmin store it
        // in that form.
        String str = "false";
        for (int i = 0; i < list.size(); i++) {
            String str2 = (String) list.get(i);
            AdminRoom adminRoomByUserId = LiveVar.getAdminRoomByUserId(str2, callback.groupId);
            // Once any listed id passes SharedHelpers.isSignedInUser, the flag stays "true" for the rest of the loop.
            if (SharedHelpers.isSignedInUser(str2)) {
                str = "true";
            }
            // Only ids with no AdminRoom for this room already known to LiveVar get a new row, so a repeat join
            // adds no duplicates.
            if (adminRoomByUserId == null) {
                // Each insert runs through SharedHelpers.onIoThread and is observed on the main
                // thread. It is registered in LiveVar under a fresh DisposableTaskInfo id, and
                // TaskDisposeAction gets that same id and code 3. The loop does not wait for the
                // insert to finish.
                long nextId = DisposableTaskInfo.nextId();
                RoomListAdapter adapter = callback.owner;
                LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(nextId, 3, SharedHelpers.onIoThread(adapter.adminRoomDao
                        .add(new AdminRoom(callback.groupId, str2)))
                        .observeOn(AndroidSchedulers.mainThread()),
                        new TaskDisposeAction(nextId, 3)), nextId);
            }
        }
        // For example, if a cached room for this group holds "false" and the signed-in user is in
        // listAdmin, the flag is written through setRoomAdmin and then set in memory. Rooms whose
        // flag already matches trigger no write.
        for (RoomItem roomItem : Utils.setAllRoom) {
            if (roomItem.groupId.equals(callback.groupId) && !roomItem.isAdmin.equals(str)) {
                long nextId2 = DisposableTaskInfo.nextId();
                RoomListAdapter adapter = callback.owner;
                LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(nextId2, 4, SharedHelpers.onIoThread(adapter.allRoomsDao
                        .setRoomAdmin(callback.groupId, str))
                        .observeOn(AndroidSchedulers.mainThread()),
                        new TaskDisposeAction(nextId2, 4)), nextId2);
                // The in-memory flag changes right away, without waiting for the queued database
                // write.
                roomItem.isAdmin = str;
            }
        }
        callback.dialog.dismiss();
        Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
        Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
        Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
        // The auction setters run only when the reply has statusAuction, and auction_id is read
        // along with it.
        if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
            Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
            Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
        }
        // numberFavorites arrives as a Double and is floored to an int, so 7.0 becomes 7.
        Utils.setNumberFav((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")).doubleValue()));
        // Extra keys are paired with callback fields as written: title under roomBackground,
        // groupId under roomName, subtitle under roomNameName, roomPassword under roomUserId, and
        // token under roomImage.
        Intent intent = new Intent(callback.owner.context, RoomChattingActivity.class);
        intent.putExtra("roomBackground", callback.title);
        intent.putExtra("roomName", callback.groupId);
        intent.putExtra("roomNameName", callback.subtitle);
        intent.putExtra("roomUserId", callback.roomPassword);
        intent.putExtra("roomImage", callback.token);
        // NEW_TASK with CLEAR_TASK clears the task's existing activities, so the chat screen
        // becomes its root. finish() also closes the list screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        callback.owner.context.startActivity(intent);
        callback.owner.activity.finish();
    }

    @Override
    public void onError(CometChatException cometChatException) {
        // A CometChat error saying the user has already joined is handled like success. The null
        // check keeps contains from being called on a missing message.
        if (cometChatException.getMessage() != null && cometChatException.getMessage().contains("has already joined the group")) {
            // These are the same steps as onSuccess, except that the tasks are tagged 5 and 6 and
            // the Utils setters run in a different order. The stored values are the same.
            List list = (List) ((ResponseApiRetrofit) this.response.body()).getData().get("listAdmin");
            String string = (String) ((ResponseApiRetrofit) this.response.body()).getData().get("superAdmin");
            Utils.setIsSuperAdmin(string, callback.owner.context);
            String str = "false";
            for (int i = 0; i < list.size(); i++) {
                String str2 = (String) list.get(i);
                AdminRoom adminRoomByUserId = LiveVar.getAdminRoomByUserId(str2, callback.groupId);
                if (SharedHelpers.isSignedInUser(str2)) {
                    str = "true";
                }
                if (adminRoomByUserId == null) {
                    long nextId = DisposableTaskInfo.nextId();
                    RoomListAdapter adapter = callback.owner;
                    LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(nextId, 5, SharedHelpers.onIoThread(adapter.adminRoomDao.add(new AdminRoom(callback.groupId, str2))).observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(nextId, 5)), nextId);
                }
            }
            for (RoomItem roomItem : Utils.setAllRoom) {
                if (roomItem.groupId.equals(callback.groupId) && !roomItem.isAdmin.equals(str)) {
                    long nextId2 = DisposableTaskInfo.nextId();
                    RoomListAdapter adapter = callback.owner;
                    LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(nextId2, 6, SharedHelpers.onIoThread(adapter.allRoomsDao.setRoomAdmin(callback.groupId, str)).observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(nextId2, 6)), nextId2);
                    roomItem.isAdmin = str;
                }
            }
            callback.dialog.dismiss();
            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) this.response.body()).getData().get("message"));
            if (((ResponseApiRetrofit) this.response.body()).getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) this.response.body()).getData().get("auction_id"));
            }
            Utils.setNumberFav((int) Math.floor(((Double) ((ResponseApiRetrofit) this.response.body()).getData().get("numberFavorites")).doubleValue()));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusGame"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusMessage"));
            Intent intent = new Intent(callback.owner.context, RoomChattingActivity.class);
            intent.putExtra("roomBackground", callback.title);
            intent.putExtra("roomName", callback.groupId);
            intent.putExtra("roomNameName", callback.subtitle);
            intent.putExtra("roomUserId", callback.roomPassword);
            intent.putExtra("roomImage", callback.token);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            callback.owner.context.startActivity(intent);
            callback.owner.activity.finish();
            return;
        }
        // On any other error, both entry views become tappable again so the user can retry. No
        // navigation happens.
        callback.owner.roomLayout.setEnabled(true);
        callback.anchorView.setEnabled(true);
        callback.dialog.dismiss();
    }
}
