/*
 * Finishes entering a chat room after a CometChat group join. It takes room data from a Retrofit
 * API response captured at construction and records which users administer the room. It copies
 * auction, favourite, game and message state into Utils, then restarts RoomChattingActivity with
 * the room's extras. onSuccess and onError run the same steps, but onError does so only when the
 * message says the user has already joined, and ignores every other error. Database writes run on
 * an I/O thread through RxJava and are tracked in LiveVar by task id until they finish.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

import com.google.common.base.SharedHelpers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Response;

public final class JoinRoomCallback4 extends CometChat.CallbackListener {
    /**
     * Supplies groupId and the activity, whose repositories, roomHelper and settings both
     * callbacks use.
     */
    public final JoinRoomCallback6 request;
    public final String roomBackground;

    public final String roomNameName;
    public final String roomUserId;
    public final String roomImage;
    /**
     * Its body must be a ResponseApiRetrofit whose getData() map holds listAdmin, superAdmin,
     * message, numberFavorites, statusGame and statusMessage, and optionally statusAuction with
     * auction_id.
     */
    public final Response response;
    public JoinRoomCallback4(JoinRoomCallback6 request, Response response,String roomBackground, String roomNameName, String roomUserId, String roomImage) {
        this.request = request;
        this.response = response;
        this.roomBackground = roomBackground;
        this.roomNameName = roomNameName;
        this.roomUserId = roomUserId;
        this.roomImage = roomImage;
    }
    @Override
    public void onSuccess(Object o) {
        Group group = (Group) o;
        Response response = this.response;
        // listAdmin is required: the loop below calls size() on it, and each element is used as a
        // user id string.
        List<String> listAdmin = (List<String>) ((ResponseApiRetrofit)response.body()).getData().get("listAdmin");
        String superAdmin =  (String) ((ResponseApiRetrofit)response.body()).getData().get("superAdmin");
        JoinRoomCallback6 request = this.request;
        Utils.setIsSuperAdmin(superAdmin,request.activity.getApplicationContext());

        // out becomes the string "true" when any admin id passes SharedHelpers.isSignedInUser, else stays "false"; it is
        // compared and stored as text, matching RoomItem.isAdmin.
        String out = "false";
        for (int i = 0; i< listAdmin.size();i++){
            String userIdAdmin = listAdmin.get(i);
            if(SharedHelpers.isSignedInUser(userIdAdmin))
                out = "true";
            // Each admin not yet known to LiveVar for this room gets an AdminRoom row; ids already known are
            // skipped so repeated joins do not insert them again.
            AdminRoom item = LiveVar.getAdminRoomByUserId(userIdAdmin, request.groupId);
            if (item == null){
                long taskId = DisposableTaskInfo.nextId();
                AdminRoom adminRoom = new AdminRoom(request.groupId, userIdAdmin);
                // The insert runs on an I/O thread, and observeOn moves completion and error
                // handling to the main thread. There DisposeTaskAction2 or ErrorConsumer with
                // index 7 releases taskId.
                Disposable task = SharedHelpers.onIoThread(request.activity.adminRoomRepository.add(adminRoom))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposeTaskAction2(taskId, 7),
                                new ErrorConsumer(taskId, 7));
                // Registers the handle under the same taskId the callbacks will release.
                LiveVar.addDisposableTaskInfo(task,taskId);
            }
        }
        // Only the cached room whose roomId equals groupId is touched, and only when its isAdmin
        // text differs from out. For example, a cached "false" with out "true" queues
        // setRoomAdmin(groupId, "true") and sets the field at once, without waiting for the write.
        for (RoomItem roomName : Utils.setAllRoom){
            if (roomName.roomId.equals(request.groupId) && !roomName.isAdmin.equals(out)){
                long taskId = DisposableTaskInfo.nextId();
                Disposable task = SharedHelpers.onIoThread(request.activity.roomRepository.setRoomAdmin(request.groupId,out))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposeTaskAction2(taskId, 8),
                                new ErrorConsumer(taskId, 8));
                LiveVar.addDisposableTaskInfo(task,taskId);
                roomName.isAdmin = out;
            }
        }
        // The auction values are replaced only when statusAuction is present; otherwise Utils
        // keeps what it held before.
        if(((ResponseApiRetrofit)response.body()).getData().containsKey("statusAuction")){
            Utils.setStatusAuction((String) ((ResponseApiRetrofit)response.body()).getData().get("statusAuction"));
            Utils.setAuctionId((String) ((ResponseApiRetrofit)response.body()).getData().get("auction_id"));
        }
        RoomChattingActivity activity = request.activity;
        activity.roomHelper.refresh();
        Utils.setMessageInRoom((String) ((ResponseApiRetrofit)response.body()).getData().get("message"));
        // numberFavorites must be present as a Double, which is floored and narrowed to int; 12.0
        // becomes 12.
        Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit)response.body()).getData().get("numberFavorites")));
        Utils.setGameInRoomState((String) ((ResponseApiRetrofit)response.body()).getData().get("statusGame"));
        Utils.setRoomMessage((String) ((ResponseApiRetrofit)response.body()).getData().get("statusMessage"));
        // The setting is reset and prepareRoom is run on the current activity before it is
        // replaced by the new instance below.
        activity.saveSetting("stopMusic","false");
        activity.prepareRoom();
        Intent intent = new Intent(activity.getApplicationContext(), RoomChattingActivity.class);
        intent.putExtra("roomBackground",roomBackground);
        intent.putExtra("roomName",request.groupId);
        intent.putExtra("roomNameName",roomNameName);
        intent.putExtra("roomUserId",roomUserId);
        intent.putExtra("roomImage",roomImage);
        // NEW_TASK together with CLEAR_TASK empties the current task, so the new
        // RoomChattingActivity becomes its only activity; finish() then ends this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();

    }

    @Override
    public void onError(CometChatException e) {
        // The null check comes first so contains() is never called on a null message; any other
        // message leaves the user where they are with nothing changed.
        if (e.getMessage() != null && e.getMessage().contains("has already joined the group")){
            Response response = this.response;
            List<String> listAdmin = (List<String>) ((ResponseApiRetrofit)response.body()).getData().get("listAdmin");
            String superAdmin =  (String) ((ResponseApiRetrofit)response.body()).getData().get("superAdmin");
            JoinRoomCallback6 request = this.request;
            Utils.setIsSuperAdmin(superAdmin,request.activity.getApplicationContext());

            String out = "false";
            for (int i = 0; i< listAdmin.size();i++){
                String userIdAdmin = listAdmin.get(i);
                if(SharedHelpers.isSignedInUser(userIdAdmin))
                    out = "true";
                AdminRoom item = LiveVar.getAdminRoomByUserId(userIdAdmin, request.groupId);
                if (item == null){
                    long taskId = DisposableTaskInfo.nextId();
                    AdminRoom adminRoom = new AdminRoom(request.groupId, userIdAdmin);
                    Disposable task = SharedHelpers.onIoThread(request.activity.adminRoomRepository.add(adminRoom))
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposeTaskAction2(taskId, 9),
                                    new ErrorConsumer(taskId, 9));
                    LiveVar.addDisposableTaskInfo(task,taskId);
                }
            }
            for (RoomItem roomName : Utils.setAllRoom){
                if (roomName.roomId.equals(request.groupId) && !roomName.isAdmin.equals(out)){
                    long taskId = DisposableTaskInfo.nextId();
                    Disposable task = SharedHelpers.onIoThread(request.activity.roomRepository.setRoomAdmin(request.groupId,out))
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposeTaskAction2(taskId, 10),
                                    new ErrorConsumer(taskId, 10));
                    LiveVar.addDisposableTaskInfo(task,taskId);
                    roomName.isAdmin = out;
                }
            }
            if(((ResponseApiRetrofit)response.body()).getData().containsKey("statusAuction")){
                Utils.setStatusAuction((String) ((ResponseApiRetrofit)response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit)response.body()).getData().get("auction_id"));
            }
            RoomChattingActivity activity = request.activity;
            activity.roomHelper.refresh();
            Utils.setMessageInRoom((String) ((ResponseApiRetrofit)response.body()).getData().get("message"));
            Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit)response.body()).getData().get("numberFavorites")));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit)response.body()).getData().get("statusGame"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit)response.body()).getData().get("statusMessage"));
            activity.saveSetting("stopMusic","false");
            activity.prepareRoom();
            Intent intent = new Intent(activity.getApplicationContext(), RoomChattingActivity.class);
            intent.putExtra("roomBackground",roomBackground);
            intent.putExtra("roomName",request.groupId);
            intent.putExtra("roomNameName",roomNameName);
            intent.putExtra("roomUserId",roomUserId);
            intent.putExtra("roomImage",roomImage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();

        }
    }

}
