/*
 * Handles the result of joining a CometChat group, using a Retrofit reply given at construction.
 * onSuccess, and onError when the message says the user has already joined, take one path. That
 * path records the super admin, queues an adminRoomDao insert for each missing admin/group pair,
 * and syncs the isAdmin flag of matching cached RoomItems through allRoomsDao. It then copies room
 * status fields from the reply's data into Utils, starts RoomChattingActivity in a fresh task and
 * finishes the adapter's activity. Any other join error only restores the controls and closes the
 * dialog.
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

public final class JoinGroupCallback3 extends CometChat.CallbackListener<Group> {
    /**
     * Reply of the join request; its data map supplies listAdmin, superAdmin, numberFavorites and
     * the room status strings read in both callbacks.
     */
    public final Response response;
    /**
     * Source of the group id, dialog, button and chat-screen extras, and of the adapter whose
     * context, DAOs, room layout and activity are used.
     */
    public final JoinRoomCallback11 roomParams;

    public JoinGroupCallback3(JoinRoomCallback11 roomParams,
                              Response response) {
        this.roomParams = roomParams;
        this.response = response;
    }

    @Override
    public void onError(CometChatException e) {
        // Joining again is treated like a successful join
        if (e.getMessage() != null && e.getMessage().contains("has already joined the group")) {
            final List<String> listAdmin = (List<String>) ((ResponseApiRetrofit) this.response.body())
                    .getData().get("listAdmin");
            final String superAdmin = (String) ((ResponseApiRetrofit) this.response.body()).getData().get("superAdmin");

            // The super admin id is recorded before the admin loop, in the same order as
            // onSuccess.
            Utils.setIsSuperAdmin(superAdmin, roomParams.adapter.context);

            String isAdmin = "false";

            // isAdmin becomes "true" once SharedHelpers.isSignedInUser holds for any id in the list. It never goes back
            // to "false" within the loop.
            for (int i = 0; i < listAdmin.size(); i++) {
                String adminId = listAdmin.get(i);
                if (SharedHelpers.isSignedInUser(adminId)) isAdmin = "true";

                // The lookup keys on adminId and groupId.
                AdminRoom ar = LiveVar.getAdminRoomByUserId(adminId, roomParams.groupId);

                // An insert is queued only for admin/group pairs that LiveVar.getAdminRoomByUserId
                // does not return, so pairs already known produce no write.
                if (ar == null) {
                    // Each insert is subscribed on the IO thread, observed on the main thread, and
                    // registered in LiveVar under a fresh id from DisposableTaskInfo.nextId(). Its
                    // DisposeTaskAction is built from the same id and tag 11; onSuccess uses tags
                    // 9 and 10 for the same two writes.
                    long id = DisposableTaskInfo.nextId();
                    LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(id, 11,
                            SharedHelpers.onIoThread(roomParams.adapter.adminRoomDao.add(new AdminRoom(
                                    roomParams.groupId,
                                    adminId)))
                                    .observeOn(AndroidSchedulers.mainThread()),
                            new DisposeTaskAction(id, 11)
                    ), id);
                }
            }

            for (RoomItem d : Utils.setAllRoom) {
                // A write is queued only when the cached flag differs from the computed one, and
                // the in-memory RoomItem is changed at once without waiting for the task. Example:
                // a cached "false" with the signed-in user listed in listAdmin gives isAdmin
                // "true", one setRoomAdmin call and d.isAdmin set to "true".
                if (d.groupId.equals(roomParams.groupId) && !d.isAdmin.equals(isAdmin)) {
                    long id = DisposableTaskInfo.nextId();
                    LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(id, 12,
                            SharedHelpers.onIoThread(roomParams.adapter.allRoomsDao.setRoomAdmin(roomParams.groupId, isAdmin))
                                    .observeOn(AndroidSchedulers.mainThread()),
                            new DisposeTaskAction(id, 12)
                    ), id);
                    d.isAdmin = isAdmin;
                }
            }

            roomParams.dialog.dismiss();
            final String roomMessage = (String) ((ResponseApiRetrofit) this.response.body()).getData().get("message");
            Utils.setMessageInRoom(roomMessage);
            // numberFavorites is unboxed as a Double, floored and cast, so 12.0 becomes 12. The
            // key must be present in the data map for the unboxing to work.
            Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));

            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusGame"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusMessage"));

            // Without statusAuction in the data map, neither auction setter is called.
            if (((ResponseApiRetrofit) this.response.body()).getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) this.response.body()).getData().get("auction_id"));
            }

            Intent intent = new Intent(roomParams.adapter.context, RoomChattingActivity.class);
            intent.putExtra("roomBackground", roomParams.tag);
            intent.putExtra("roomName", roomParams.groupId);
            intent.putExtra("roomNameName", roomParams.title);
            intent.putExtra("roomUserId", roomParams.category);
            intent.putExtra("roomImage", roomParams.region);
            // CLEAR_TASK together with NEW_TASK clears the current task before
            // RoomChattingActivity starts, and the adapter's activity is then finished as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            roomParams.adapter.context.startActivity(intent);
            roomParams.adapter.activity.finish();
        } else {
            // Any other join error, including one with a null message, re-enables the room layout
            // and button and closes the dialog without opening the chat screen.
            roomParams.adapter.roomLayout.setEnabled(true);
            roomParams.button.setEnabled(true);
            roomParams.dialog.dismiss();

        }
    }

    @Override
    public void onSuccess(Group theGroup) {
        Intent intent;
        final List<String> listAdmin = (List<String>) ((ResponseApiRetrofit) this.response.body())
                .getData().get("listAdmin");
        final String superAdmin = (String) ((ResponseApiRetrofit) this.response.body()).getData().get("superAdmin");

        Utils.setIsSuperAdmin(superAdmin, roomParams.adapter.context);

        final String groupId = roomParams.groupId;
        final RoomListAdapter host = roomParams.adapter;
        // isAdmin is kept as the string "true" or "false" because it is compared with
        // RoomItem.isAdmin and passed unchanged to setRoomAdmin.
        String isAdmin = "false";

        for (int i = 0; i < listAdmin.size(); i++) {
            final String adminId = listAdmin.get(i);
            if (SharedHelpers.isSignedInUser(adminId)) isAdmin = "true";

            AdminRoom ar = LiveVar.getAdminRoomByUserId(adminId, groupId);

            if (ar == null) {
                final long id = DisposableTaskInfo.nextId();
                LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(id, 9,
                        SharedHelpers.onIoThread(host.adminRoomDao.add(new AdminRoom(
                                        groupId,
                                        adminId)))
                                .observeOn(AndroidSchedulers.mainThread()),
                        new DisposeTaskAction(id, 9)
                ), id);
            }
        }

        for (RoomItem d : Utils.setAllRoom) {
            if (d.groupId.equals(groupId)
                    && !d.isAdmin.equals(isAdmin)) {
                final long id = DisposableTaskInfo.nextId();
                LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(id, 10,
                        SharedHelpers.onIoThread(host.allRoomsDao.setRoomAdmin(groupId, isAdmin))
                                .observeOn(AndroidSchedulers.mainThread()),
                        new DisposeTaskAction(id, 10)
                ), id);
                d.isAdmin = isAdmin;
            }
        }

        // Unlike onError, the dialog is dismissed only when it exists and is still showing.
        if (roomParams.dialog != null
                && roomParams.dialog.isShowing()) {
            roomParams.dialog.dismiss();
        }

        // The same data keys as in onError are copied into Utils, in a different order, with
        // numberFavorites set last before the intent is built.
        Utils.setRoomMessage((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusMessage"));
        final String roomMessage = (String) ((ResponseApiRetrofit) this.response.body()).getData().get("message");
        Utils.setMessageInRoom(roomMessage);
        Utils.setGameInRoomState((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusGame"));

        if (((ResponseApiRetrofit) this.response.body()).getData().containsKey("statusAuction")) {
            Utils.setStatusAuction((String) ((ResponseApiRetrofit) this.response.body()).getData().get("statusAuction"));
            Utils.setAuctionId((String) ((ResponseApiRetrofit) this.response.body()).getData().get("auction_id"));
        }

        Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
        intent = new Intent(host.context, RoomChattingActivity.class);
        intent.putExtra("roomBackground", roomParams.tag);
        intent.putExtra("roomName", groupId);
        intent.putExtra("roomNameName", roomParams.title);
        intent.putExtra("roomUserId", roomParams.category);
        intent.putExtra("roomImage", roomParams.region);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        host.context.startActivity(intent);
        host.activity.finish();

    }
}
