/*
 * Finishes entering a chat room after the CometChat group join, using the server response saved
 * when the callback was created. On success, or on an error whose message says the user already
 * joined, it reads the admin list and room state, records missing admins and the user's admin flag
 * in local storage, stores room settings in Utils, and opens RoomChattingActivity in a fresh task.
 * Both of these paths run the same steps in nearly the same order. Any other error re-enables the
 * room layout and the tapped view and closes the dialog. Database writes run on an IO thread
 * through SharedHelpers and are tracked in LiveVar by id.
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

 public final  class RoomJoinCallback7 extends CometChat.CallbackListener<Group>{
            public final RoomJoinCallback joinParams;
            public final Response<ResponseApiRetrofit> response;

         public RoomJoinCallback7(RoomJoinCallback joinParams, Response<ResponseApiRetrofit> response){
            this.joinParams = joinParams;
            this.response = response;
        }
        @Override
        public void onSuccess(Group group) {
            // listAdmin must be present in the data. An empty list leaves isAdmin at false.
            List<String> listAdmin = (List<String>) response.body().getData().get("listAdmin");
            Utils.setIsSuperAdmin((String) response.body().getData().get("superAdmin"), joinParams.activity.context);
            // Kept as the strings "true" and "false" because room.isAdmin is compared with
            // equals against this value.
            String isAdmin = "false";
            for (int i = 0; i < listAdmin.size(); i++) {
                String userID = listAdmin.get(i);
                AdminRoom existingAdmin = LiveVar.getAdminRoomByUserId(userID, joinParams.groupId);

                // Only admins missing from the LiveVar cache for this room are written to the DAO. The SharedHelpers.isSignedInUser
                // check still runs in both branches, so isAdmin does not depend on the cache.
                if (existingAdmin == null) {
                    if (SharedHelpers.isSignedInUser(userID)) {
                        isAdmin = "true";
                    }

                    long id = DisposableTaskInfo.nextId();
                    LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(id, 17,
                            SharedHelpers.onIoThread(joinParams.activity.adminRoomDao.add(new AdminRoom(joinParams.groupId, userID)))
                                    .observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(id, 17)), id);

                } else if (SharedHelpers.isSignedInUser(userID)) {
                    isAdmin = "true";
                }
            }


            // Every room in Utils.setAllRoom with this group id is checked, and it is written only
            // when its stored flag differs. For example, a stored false with isAdmin true triggers
            // one DAO update.
            for (RoomItem room : Utils.setAllRoom) {
                if (room.id.equals(joinParams.groupId)){
                    if (!room.isAdmin.equals(isAdmin)){
                        long id = DisposableTaskInfo.nextId();
                        LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(id, 18,
                                SharedHelpers.onIoThread(joinParams.activity.allRoomsDao.setRoomAdmin(joinParams.groupId, isAdmin))
                                        .observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(id, 18)), id);
                        // The in-memory flag changes at once, while the DAO write completes later
                        // on the IO thread.
                        room.isAdmin = isAdmin;
                    }
                }
            }

            // The dialog closes before the Utils values are set and the next screen starts.
            joinParams.dialog.dismiss();
            // The auction fields are set only when statusAuction is present; without it, the
            // earlier Utils values stay.
            if (response.body().getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String) response.body().getData().get("statusAuction"));
                Utils.setAuctionId((String) response.body().getData().get("auction_id"));
            }

            Utils.setRoomMessage((String) response.body().getData().get("statusMessage"));
            Utils.setMessageInRoom((String) response.body().getData().get("message"));
            Utils.setGameInRoomState((String) response.body().getData().get("statusGame"));
            // numberFavorites must be a Double. Floor followed by the int cast gives 4 for 4.0.
            Utils.setNumberFav((int) Math.floor((Double) response.body().getData().get("numberFavorites")));
            Intent i = new Intent(joinParams.activity.context, RoomChattingActivity.class);
            i.putExtra("roomBackground", joinParams.firstValue);
            i.putExtra("roomName", joinParams.groupId);
            i.putExtra("roomNameName", joinParams.secondValue);
            i.putExtra("roomUserId", joinParams.thirdValue);
            i.putExtra("roomImage", joinParams.fourthValue);
            // NEW_TASK with CLEAR_TASK clears the existing task, so back does not return to the
            // room list. finish also ends the current activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            joinParams.activity.context.startActivity(i);
            joinParams.activity.activity.finish();
        }


        @Override
        public void onError(CometChatException e) {
            // A null message falls to the else branch, like any other error.
            if (e.getMessage() != null && e.getMessage().contains("has already joined the group")) {
                List<String> listAdmin = (List<String>) response.body().getData().get("listAdmin");
                Utils.setIsSuperAdmin((String) response.body().getData().get("superAdmin"), joinParams.activity.context);
                String isAdmin = "false";

                for (int i = 0; i < listAdmin.size(); i++) {
                    String userID = listAdmin.get(i);
                    AdminRoom existingAdmin = LiveVar.getAdminRoomByUserId(userID, joinParams.groupId);

                    // Checked before the cache lookup here, which gives the same isAdmin result as
                    // in onSuccess.
                    if (SharedHelpers.isSignedInUser(userID)) {
                        isAdmin = "true";
                    }

                    if (existingAdmin == null) {


                        long id = DisposableTaskInfo.nextId();
                        LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(id, 19,
                                SharedHelpers.onIoThread(joinParams.activity.adminRoomDao.add(new AdminRoom(joinParams.groupId, userID)))
                                        .observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(id, 19)), id);

                    }

                }


                for (RoomItem room : Utils.setAllRoom) {
                    if (room.id.equals(joinParams.groupId)){
                        if (!room.isAdmin.equals(isAdmin)){
                            long id = DisposableTaskInfo.nextId();
                            LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(id, 20,
                                    SharedHelpers.onIoThread(joinParams.activity.allRoomsDao.setRoomAdmin(joinParams.groupId, isAdmin))
                                            .observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(id, 20)), id);
                            room.isAdmin = isAdmin;
                        }
                    }
                }


                joinParams.dialog.dismiss();
                Utils.setMessageInRoom((String) response.body().getData().get("message"));
                if (response.body().getData().containsKey("statusAuction")) {
                    Utils.setStatusAuction((String) response.body().getData().get("statusAuction"));
                    Utils.setAuctionId((String) response.body().getData().get("auction_id"));
                }

                Utils.setNumberFav((int) Math.floor((Double) response.body().getData().get("numberFavorites")));
                Utils.setGameInRoomState((String) response.body().getData().get("statusGame"));
                Utils.setRoomMessage((String) response.body().getData().get("statusMessage"));
                Intent i = new Intent(joinParams.activity.context, RoomChattingActivity.class);
                i.putExtra("roomBackground", joinParams.firstValue);
                i.putExtra("roomName", joinParams.groupId);
                i.putExtra("roomNameName", joinParams.secondValue);
                i.putExtra("roomUserId", joinParams.thirdValue);
                i.putExtra("roomImage", joinParams.fourthValue);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                joinParams.activity.context.startActivity(i);
                joinParams.activity.activity.finish();
            } else {
                // Re-enables the room layout and joinParams.view so another join can be tried.
                joinParams.activity.roomLayout.setEnabled(true);
                joinParams.view.setEnabled(true);
                joinParams.dialog.dismiss();
            }
        }


    }
