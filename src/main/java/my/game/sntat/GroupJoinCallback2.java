/*
 * Turns a server reply already received for a room into local room state once CometChat reports
 * the group join, then opens the room chat screen. Two paths run the same sequence: onSuccess, and
 * onError when the message says the user has already joined. The sequence reads the admin list and
 * the super-admin value from the reply's data map and queues a database insert for each admin that
 * LiveVar does not yet hold for the group. It then refreshes the admin view, dismisses the dialog,
 * stores the room, favourite, game, auction and message values through Utils, and starts
 * RoomChattingActivity in a cleared task. Any exception along the way only dismisses the dialog.
 */
package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Response;

/**
 * The holder supplies the activity, the dialog, the group id and the extra strings passed on to
 * the room screen. The response body is read as a ResponseApiRetrofit whose getData() map carries
 * every value used below.
 */
public final class GroupJoinCallback2 extends CometChat.CallbackListener {
    public final Response response;
    public final JoinRoomCallback10 holder;

    public GroupJoinCallback2(JoinRoomCallback10 holder, Response response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void onError(CometChatException e) {
        Response response = this.response;
        JoinRoomCallback10 holder = this.holder;
        // Only an "already joined" error counts as a join here. Every other CometChat error, and a
        // null message, is ignored and leaves the dialog open.
        if (e.getMessage() != null && e.getMessage().contains("has already joined the group")) {
            try {
                // listAdmin must be a list of user id strings. If it is missing,
                // adminObject.size() throws and the catch block only dismisses the dialog.
                List<String> adminObject = (List<String>) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
                Utils.setIsSuperAdmin((String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin"), holder.activity.getApplicationContext());
                for (int i = 0; i < adminObject.size(); i++) {
                    // Admins already known to LiveVar for this room are skipped, so no row is inserted twice.
                    if (LiveVar.getAdminRoomByUserId(adminObject.get(i), holder.groupid) == null) {
                        // Each insert gets a fresh id, and the same id goes to LiveVar with the
                        // Disposable and to both subscriber objects. Tag 14 marks this call site;
                        // onSuccess passes 13.
                        long temp = DisposableTaskInfo.nextId();
                        // The insert runs on the executor from MyApplication.getCache(), and its
                        // result or error is delivered on the main thread.
                        Disposable d = holder.activity.adminRoomDao.add(new AdminRoom(holder.groupid, adminObject.get(i)))
                                .subscribeOn(Schedulers.from(MyApplication.getCache()))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposeTaskAction2(temp, 14), new ErrorConsumer(temp, 14));
                        LiveVar.addDisposableTaskInfo(d, temp);
                    }
                }
                holder.activity.adminRefresher.refresh();
                holder.alertDialog.dismiss();
                // statusAuction and auction_id are stored only when statusAuction is present.
                // Otherwise the earlier auction values held by Utils stay as they were.
                if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
                    Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                    Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
                }
                Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
                // The value must be a Double, or the cast throws. floor followed by the int cast
                // turns 12.0 into 12 and 3.7 into 3.
                Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
                Utils.setGameInRoomState((String)((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
                //RoomMessage
                Utils.setRoomMessage((String)((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
                holder.activity.savePreference("stopMusic","false");
                holder.activity.release();
                // The extras are renamed on the way: toUserId is sent as roomBackground, groupid
                // as roomName, toUserName as roomNameName, extraOne as roomUserId and extraTwo as
                // roomImage.
                Intent intent = new Intent(holder.activity.getApplicationContext(), RoomChattingActivity.class);
                intent.putExtra("roomBackground", holder.toUserId);
                intent.putExtra("roomName", holder.groupid);
                intent.putExtra("roomNameName", holder.toUserName);
                intent.putExtra("roomUserId", holder.extraOne);
                intent.putExtra("roomImage", holder.extraTwo);
                // NEW_TASK together with CLEAR_TASK empties the existing back stack, so going back
                // from the room does not return here; finish() then also ends this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                holder.activity.startActivity(intent);
                holder.activity.finish();
            } catch (Exception ex) {
                // A missing key or a wrong type stops the sequence at that step and only closes
                // the dialog. Steps already done, such as queued inserts or stored values, are not
                // undone.
                holder.alertDialog.dismiss();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        Group group = (Group) result;
        Response response = this.response;
        JoinRoomCallback10 holder = this.holder;
        // Same sequence as the already-joined branch of onError, but with tag 13 for the admin
        // inserts, and with the auction fields stored after the game state instead of before the
        // message.
        try {
            List<String> adminObject = (List<String>) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
            Utils.setIsSuperAdmin((String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin"), holder.activity.getApplicationContext());
            for (int i = 0; i < adminObject.size(); i++) {
                if (LiveVar.getAdminRoomByUserId(adminObject.get(i), holder.groupid) == null) {
                    long temp = DisposableTaskInfo.nextId();
                    Disposable d = holder.activity.adminRoomDao.add(new AdminRoom(holder.groupid, adminObject.get(i)))
                            .subscribeOn(Schedulers.from(MyApplication.getCache()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposeTaskAction2(temp, 13), new ErrorConsumer(temp, 13));
                    LiveVar.addDisposableTaskInfo(d, temp);
                }
            }
            holder.activity.adminRefresher.refresh();
            holder.alertDialog.dismiss();
            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
            Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
            Utils.setGameInRoomState((String)((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
            if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
            }
            //RoomMessage
            Utils.setRoomMessage((String)((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
            holder.activity.savePreference("stopMusic","false");
            holder.activity.release();
            Intent intent = new Intent(holder.activity.getApplicationContext(), RoomChattingActivity.class);
            intent.putExtra("roomBackground", holder.toUserId);
            intent.putExtra("roomName", holder.groupid);
            intent.putExtra("roomNameName", holder.toUserName);
            intent.putExtra("roomUserId", holder.extraOne);
            intent.putExtra("roomImage", holder.extraTwo);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            holder.activity.startActivity(intent);
            holder.activity.finish();
        } catch (Exception temp2) {
            holder.alertDialog.dismiss();
        }
    }
}
