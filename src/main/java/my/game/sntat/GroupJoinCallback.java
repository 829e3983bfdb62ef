/*
 * Completes a room join once CometChat reports on the group: the room is entered when the join
 * succeeds, or when the error says the user has already joined the group. Both paths read the same
 * data map from an earlier Retrofit response. Admins not yet known are stored as AdminRoom rows,
 * and the super admin, auction, message, favorites, game and message-status fields go into Utils.
 * Audio is left, music stopped and resources released, and RoomChattingActivity is relaunched in a
 * new task with the room extras from JoinRoomCallback10 before the current activity finishes. If
 * any step throws, only the dialog is dismissed. An error whose message is null or lacks that
 * phrase has no effect here.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Response;

public final class GroupJoinCallback extends CometChat.CallbackListener {
    /**
     * The Retrofit response whose body's data map supplies all the room state, on both paths.
     */
    public final Response response;
    /**
     * Supplies the activity, group id, waiting dialog and the values passed as intent extras.
     */
    public final JoinRoomCallback10 joinCallback;

    public GroupJoinCallback(JoinRoomCallback10 joinCallback, Response response) {
        this.joinCallback = joinCallback;
        this.response = response;
    }

    @Override
    public final void onError(CometChatException exception) {
        Response response = this.response;
        JoinRoomCallback10 callback = this.joinCallback;
        if (exception.getMessage() != null) {
            // joining a group the user is already in is handled like a successful join
            if (exception.getMessage().contains("has already joined the group")) {
                try {
                    // listAdmin is read as a list of user id strings.
                    List admins = (List) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
                    Utils.setIsSuperAdmin((String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin"), callback.activity.getApplicationContext());
                    for (int j = 0; j < admins.size(); j++) {
                        // Only admins not already in LiveVar for this room are inserted. Each insert runs on
                        // MyApplication.getCache(), and its disposable is tracked under a new task
                        // id.
                        if (LiveVar.getAdminRoomByUserId((String) admins.get(j), callback.groupid) == null) {
                            // A fresh id per insert; the subscription is registered in LiveVar
                            // under it, and the same id and tag 11 go to both the action and the
                            // error consumer.
                            long taskId = DisposableTaskInfo.nextId();
                            LiveVar.addDisposableTaskInfo(callback.activity.adminRoomDao.add(new AdminRoom(callback.groupid, (String) admins.get(j))).subscribeOn(Schedulers.from(MyApplication.getCache())).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposeTaskAction2(taskId, 11), new ErrorConsumer(taskId, 11)), taskId);
                        }
                    }
                    // The dialog is dismissed before the rest of the fields are read, so a later
                    // throw reaches the catch with the dialog already closed.
                    callback.activity.audioController.leave();
                    callback.alertDialog.dismiss();
                    // The auction setters are called only when statusAuction is present, and
                    // auction_id is read only together with it.
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {

                        Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                        Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
                    }
                    Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
                    // numberFavorites comes as a Double and is floored, so 12.0 becomes 12; a
                    // missing value fails on unboxing and ends in the catch.
                    Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
                    Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
                    Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
                    callback.activity.controlMusic("stopMusic", "false");
                    callback.activity.releaseResources();
                    // The extra keys here must match the names the relaunched activity reads.
                    Intent iD = new Intent(callback.activity.getApplicationContext(), RoomChattingActivity.class);

                    iD.putExtra("roomBackground", callback.toUserId);
                    iD.putExtra("roomName", callback.groupid);
                    iD.putExtra("roomNameName", callback.toUserName);
                    iD.putExtra("roomUserId", callback.extraOne);
                    iD.putExtra("roomImage", callback.extraTwo);
                    // NEW_TASK with CLEAR_TASK removes the existing task, so the new
                    // RoomChattingActivity starts as the only activity in its task.
                    iD.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    callback.activity.startActivity(iD);
                    callback.activity.finish();
                } catch (Exception e) {
                    callback.alertDialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // CometChat hands the joined group as an Object, so it is cast back to Group.
        Group group = (Group) result;
        Response response = this.response;
        JoinRoomCallback10 callback = this.joinCallback;
        try {
            List admins = (List) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
            Utils.setIsSuperAdmin((String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin"), callback.activity.getApplicationContext());
            String groupId = callback.groupid;
            RoomChattingActivity activity = callback.activity;
            for (int i = 0; i < admins.size(); i++) {
                if (LiveVar.getAdminRoomByUserId((String) admins.get(i), groupId) == null) {
                    long taskId = DisposableTaskInfo.nextId();
                    // Same insert as in onError, but tagged 12.
                    LiveVar.addDisposableTaskInfo(activity.adminRoomDao.add(new AdminRoom(groupId, (String) admins.get(i))).subscribeOn(Schedulers.from(MyApplication.getCache())).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposeTaskAction2(taskId, 12), new ErrorConsumer(taskId, 12)), taskId);
                }
            }
            activity.audioController.leave();
            callback.alertDialog.dismiss();
            if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
            }
            // Same Utils writes as in the already-joined path, in a different order.
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
            Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
            activity.controlMusic("stopMusic", "false");
            activity.releaseResources();
            Intent iD = new Intent(activity.getApplicationContext(), RoomChattingActivity.class);

            iD.putExtra("roomBackground", callback.toUserId);
            iD.putExtra("roomName", groupId);
            iD.putExtra("roomNameName", callback.toUserName);
            iD.putExtra("roomUserId", callback.extraOne);
            iD.putExtra("roomImage", callback.extraTwo);
            iD.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(iD);
            activity.finish();
        } catch (Exception e2) {
            callback.alertDialog.dismiss();
        }
    }
}
