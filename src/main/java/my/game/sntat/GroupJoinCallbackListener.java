/*
 * Completes entry into a room once the CometChat group join returns, using the earlier server
 * reply kept in response. Success, and an error whose message contains "has already joined the
 * group", run the same steps. They record super-admin state, insert an AdminRoom for each listed
 * admin not yet known for the group, update isAdmin on matching cached rooms, copy room status
 * values into Utils, and open RoomChattingActivity in a fresh task before finishing the current
 * activity. Any other error only re-enables the room layout and join button and dismisses the
 * loading dialog. The holder supplies the room fields, views, dialog and DAOs.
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

public final class GroupJoinCallbackListener extends CometChat.CallbackListener {
    public final JoinRoomCallback2 holder;
    /**
     * Its data map must hold a listAdmin list and a numeric numberFavorites, since both are
     * dereferenced. The String values read from it may be null.
     */
    public final Response response;

    public GroupJoinCallbackListener(JoinRoomCallback2 joinRoomCallback2, Response response) {
        this.holder = joinRoomCallback2;
        this.response = response;
    }

    @Override
    public final void onError(CometChatException cometChatException) {
        // A join error for a user who is already a member is treated like success, so re-entering
        // a joined room still leads into it.
        if (cometChatException.getMessage() != null && cometChatException.getMessage().contains("has already joined the group")) {
            Response response = this.response;
            List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
            Utils.setIsSuperAdmin((String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin"), this.holder.roomActivity.context);
            // Ends as "true" if SharedHelpers.isSignedInUser accepts any id in listAdmin, and stays "false" for an empty
            // list. It is kept as text because isAdmin holds a String.
            String str = "false";
            for (int i = 0; i < list.size(); i++) {
                String str2 = (String) list.get(i);
                if (SharedHelpers.isSignedInUser(str2)) {
                    str = "true";
                }
                JoinRoomCallback2 joinRoomCallback2 = this.holder;
                // Only admins that LiveVar.getAdminRoomByUserId does not find for this group get
                // an insert. The insert runs through SharedHelpers.onIoThread, is observed on the
                // main thread, and its subscription is registered in LiveVar under a new id from
                // TaskIdGenerator.
                if (LiveVar.getAdminRoomByUserId(str2, this.holder.groupId) == null) {
                    long a = TaskIdGenerator.nextId();
                    LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(a, 1, SharedHelpers.onIoThread(joinRoomCallback2.roomActivity.adminRoomDao.add(new AdminRoom(joinRoomCallback2.groupId, str2))).observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(a, 1)), a);
                }
            }
            // The DAO update is queued and the cached isAdmin is set at once, so the cached list
            // shows the new flag before the write finishes. For example, a cached "false" with the
            // user in listAdmin gives str "true", so the row is updated.
            for (RoomItem roomItem : Utils.setAllRoom) {
                if (roomItem.roomId.equals(this.holder.groupId) && !roomItem.isAdmin.equals(str)) {
                    long a2 = TaskIdGenerator.nextId();
                    LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(a2, 2, SharedHelpers.onIoThread(this.holder.roomActivity.allRoomsDao.setRoomAdmin(this.holder.groupId, str)).observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(a2, 2)), a2);
                    roomItem.isAdmin = str;
                }
            }
            // The dialog is closed before the Utils values are filled and the next screen starts.
            this.holder.loadingDialog.dismiss();
            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
            // statusAuction and auction_id are copied only when statusAuction is present;
            // otherwise the earlier Utils values remain.
            if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
            }
            // numberFavorites is read as a Double and floored before the int cast, so 12.0 gives
            // 12.
            Utils.setNumberFav((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")).doubleValue()));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
            // Each extra key pairs with a holder field as written (roomBackground with roomCode,
            // roomName with groupId, roomNameName with roomType, roomUserId with roomName,
            // roomImage with roomPassword), so a change on either side must keep the pairing.
            Intent intent = new Intent(this.holder.roomActivity.context, RoomChattingActivity.class);
            intent.putExtra("roomBackground", this.holder.roomCode);
            intent.putExtra("roomName", this.holder.groupId);
            intent.putExtra("roomNameName", this.holder.roomType);
            intent.putExtra("roomUserId", this.holder.roomName);
            intent.putExtra("roomImage", this.holder.roomPassword);
            // NEW_TASK with CLEAR_TASK removes the existing task's activities so
            // RoomChattingActivity becomes the root, and the join screen is finished as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.holder.roomActivity.context.startActivity(intent);
            this.holder.roomActivity.activity.finish();
            return;
        }
        // For any other error the controls are restored so the user can try again, and no
        // navigation happens.
        this.holder.roomActivity.roomLayout.setEnabled(true);
        this.holder.joinButton.setEnabled(true);
        this.holder.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        Group group = (Group) obj;
        Response response = this.response;
        List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
        Utils.setIsSuperAdmin((String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin"), this.holder.roomActivity.context);
        String str = "false";
        for (int i = 0; i < list.size(); i++) {
            String str2 = (String) list.get(i);
            if (SharedHelpers.isSignedInUser(str2)) {
                str = "true";
            }
            JoinRoomCallback2 joinRoomCallback2 = this.holder;
            if (LiveVar.getAdminRoomByUserId(str2, this.holder.groupId) == null) {
                long a = TaskIdGenerator.nextId();
                // Here inserts use SharedHelpers.subscribeTask with code 29, while the onError branch uses codes 1 and
                // 2. Each code goes to both the subscription and its dispose action.
                LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(a, 29, SharedHelpers.onIoThread(joinRoomCallback2.roomActivity.adminRoomDao.add(new AdminRoom(joinRoomCallback2.groupId, str2))).observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(a, 29)), a);
            }
        }
        for (RoomItem roomItem : Utils.setAllRoom) {
            if (roomItem.roomId.equals(this.holder.groupId) && !roomItem.isAdmin.equals(str)) {
                // Room-flag updates here pass code 0 to both UiHelper.subscribeWithErrorHandler
                // and TaskDisposeAction.
                long a2 = TaskIdGenerator.nextId();
                LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(a2, 0, SharedHelpers.onIoThread(this.holder.roomActivity.allRoomsDao.setRoomAdmin(this.holder.groupId, str)).observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(a2, 0)), a2);
                roomItem.isAdmin = str;
            }
        }
        this.holder.loadingDialog.dismiss();
        Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
        if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
            Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
            Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
        }
        Utils.setNumberFav((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")).doubleValue()));
        Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
        Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
        Intent intent = new Intent(this.holder.roomActivity.context, RoomChattingActivity.class);
        intent.putExtra("roomBackground", this.holder.roomCode);
        intent.putExtra("roomName", this.holder.groupId);
        intent.putExtra("roomNameName", this.holder.roomType);
        intent.putExtra("roomUserId", this.holder.roomName);
        intent.putExtra("roomImage", this.holder.roomPassword);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.holder.roomActivity.context.startActivity(intent);
        this.holder.roomActivity.activity.finish();
    }
}
