/*
 * Completes a room switch once the chat SDK's join call returns, using the server reply captured
 * at construction. onSuccess, and onError when the SDK says the user has already joined, run the
 * same steps. First they record whether the signed-in user is in the reply's admin list and cache
 * new admins and changed RoomItem flags through background DAO writes. Next they copy the auction,
 * message, game and favourite values into Utils. Last they leave the current room and restart
 * RoomChattingActivity with the new room's extras in a cleared task. Any other join error does
 * nothing.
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

public final class JoinGroupCallback2 extends CometChat.CallbackListener {
    public final JoinRoomCallback6 host;
    /**
     * The earlier server reply, whose body is cast to ResponseApiRetrofit and whose data map
     * supplies listAdmin, superAdmin and the room state; every read assumes the body and these
     * keys are present.
     */
    public final Response response;
    /**
     * This value and the next three are passed through unchanged as Intent extras for the
     * restarted activity.
     */
    public final String background;
    public final String roomNameAlias;
    public final String userId;
    public final String roomImage;

    @Override
    public final void onSuccess(Object result) {
        Group group = (Group)result;
        RoomChattingActivity activity = this.host.activity;
        // The old room session and the bound service are released before the new activity starts;
        // unbindService throws IllegalArgumentException when the connection is not bound, and the
        // empty catch swallows it.
        activity.roomSession.close();
        try {
            activity.unbindService(activity.serviceConnection);
        } catch (Exception e) {
        }

        List listAdmin = (List)((ResponseApiRetrofit)this.response.body()).getData().get("listAdmin");
        // The superAdmin value is stored before the admin loop and does not depend on listAdmin.
        Utils.setIsSuperAdmin((String)((ResponseApiRetrofit)this.response.body()).getData().get("superAdmin"),
                activity.getApplicationContext());
        String isAdmin = "false";

        // isAdmin becomes "true" once SharedHelpers.isSignedInUser matches any listed code and is never set back to
        // "false" within the loop.
        for(int i = 0; i < listAdmin.size(); ++i) {
            String codeParrainage = (String)listAdmin.get(i);
            if (SharedHelpers.isSignedInUser(codeParrainage)) {
                isAdmin = "true";
            }

            // Only codes not already cached in LiveVar for this room get an AdminRoom insert, which avoids
            // duplicate rows. Each write's disposable is registered under a fresh task id.
            if (LiveVar.getAdminRoomByUserId(codeParrainage, this.host.groupId) == null) {
                long taskId = TaskIdGenerator.nextId();
                Disposable d = SharedHelpers.onIoThread(activity.adminRoomDao.add(new AdminRoom(this.host.groupId,
                        codeParrainage)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposeTaskAction(taskId, 5), new DisposeErrorConsumer(taskId, 5));
                LiveVar.addDisposableTaskInfo(d, taskId);
            }
        }

        // Only cached rooms for this group whose flag differs from the new value are written, so
        // an unchanged admin state costs no database write. The in-memory isAdmin is set at once,
        // before the queued write finishes.
        for (RoomItem element : Utils.setAllRoom) {
            if (element.roomId.equals(this.host.groupId) && !element.isAdmin.equals(isAdmin)) {
                long taskId = TaskIdGenerator.nextId();
                Disposable d = SharedHelpers.onIoThread(activity.roomDao.setRoomAdmin(this.host.groupId, isAdmin))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposeTaskAction(taskId, 6), new DisposeErrorConsumer(taskId, 6));
                LiveVar.addDisposableTaskInfo(d, taskId);
                element.isAdmin = isAdmin;
            }
        }

        // Auction fields change only when the reply carries statusAuction; otherwise the earlier
        // values in Utils stay.
        if (((ResponseApiRetrofit)this.response.body()).getData().containsKey("statusAuction")) {
            Utils.setStatusAuction((String)((ResponseApiRetrofit)this.response.body()).getData().get("statusAuction"));
            Utils.setAuctionId((String)((ResponseApiRetrofit)this.response.body()).getData().get("auction_id"));
        }

        activity.putPreference("stopMusic", "false");
        Utils.setRoomMessage((String)((ResponseApiRetrofit)this.response.body()).getData().get("statusMessage"));
        Utils.setMessageInRoom((String)((ResponseApiRetrofit)this.response.body()).getData().get("message"));
        Utils.setGameInRoomState((String)((ResponseApiRetrofit)this.response.body()).getData().get("statusGame"));
        // numberFavorites arrives as a Double and is floored to int, so 7.0 becomes 7.
        Utils.setNumberFav((int)Math.floor((Double)((ResponseApiRetrofit)this.response.body()).getData().get("numberFavorites")));
        // leaveRoom runs before the new activity is started, and finish ends this one only after
        // startActivity.
        activity.leaveRoom();
        Intent intent = new Intent(activity.getApplicationContext(), RoomChattingActivity.class);
        intent.putExtra("roomBackground", this.background);
        intent.putExtra("roomName", this.host.groupId);
        intent.putExtra("roomNameName", this.roomNameAlias);
        intent.putExtra("roomUserId", this.userId);
        intent.putExtra("roomImage", this.roomImage);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the new room
        // screen becomes the only one and Back does not return to the previous room.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onError(CometChatException e) {
        // Only the already-joined error is handled as a successful join; the null check covers an
        // exception that has no message.
        if (e.getMessage() != null && e.getMessage().contains("has already joined the group")) {
            List listAdmin = (List)((ResponseApiRetrofit)this.response.body()).getData().get("listAdmin");
            String superAdmin = (String)((ResponseApiRetrofit)this.response.body()).getData().get("superAdmin");
            Utils.setIsSuperAdmin(superAdmin, this.host.activity.getApplicationContext());
            String isAdmin = "false";

            // The same admin scan as onSuccess, with different tags passed to the dispose
            // handlers.
            for(int i = 0; i < listAdmin.size(); ++i) {
                String codeParrainage = (String)listAdmin.get(i);
                if (SharedHelpers.isSignedInUser(codeParrainage)) {
                    isAdmin = "true";
                }

                if (LiveVar.getAdminRoomByUserId(codeParrainage, this.host.groupId) == null) {
                    long taskId = TaskIdGenerator.nextId();
                    Disposable d = SharedHelpers.onIoThread(this.host.activity.adminRoomDao.add(new AdminRoom(this.host.groupId,
                            codeParrainage)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposeTaskAction(taskId, 3), new DisposeErrorConsumer(taskId, 3));
                    LiveVar.addDisposableTaskInfo(d, taskId);
                }
            }

            for (RoomItem element : Utils.setAllRoom) {
                if (element.roomId.equals(this.host.groupId) && !element.isAdmin.equals(isAdmin)) {
                    long taskId = TaskIdGenerator.nextId();
                    Disposable d = SharedHelpers.onIoThread(this.host.activity.roomDao.setRoomAdmin(this.host.groupId, isAdmin))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposeTaskAction(taskId, 4), new DisposeErrorConsumer(taskId, 4));
                    LiveVar.addDisposableTaskInfo(d, taskId);
                    element.isAdmin = isAdmin;
                }
            }

            if (((ResponseApiRetrofit)this.response.body()).getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String)((ResponseApiRetrofit)this.response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String)((ResponseApiRetrofit)this.response.body()).getData().get("auction_id"));
            }

            // Here the session closes after the admin updates, and the service is not unbound,
            // unlike in onSuccess.
            this.host.activity.roomSession.close();
            Utils.setMessageInRoom((String)((ResponseApiRetrofit)this.response.body()).getData().get("message"));
            Utils.setNumberFav((int)Math.floor((Double)((ResponseApiRetrofit)this.response.body()).getData().get("numberFavorites")));
            Utils.setGameInRoomState((String)((ResponseApiRetrofit)this.response.body()).getData().get("statusGame"));
            Utils.setRoomMessage((String)((ResponseApiRetrofit)this.response.body()).getData().get("statusMessage"));
            this.host.activity.putPreference("stopMusic", "false");
            this.host.activity.leaveRoom();
            Intent intent = new Intent(this.host.activity.getApplicationContext(), RoomChattingActivity.class);
            intent.putExtra("roomBackground", this.background);
            intent.putExtra("roomName", this.host.groupId);
            intent.putExtra("roomNameName", this.roomNameAlias);
            intent.putExtra("roomUserId", this.userId);
            intent.putExtra("roomImage", this.roomImage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.host.activity.startActivity(intent);
            this.host.activity.finish();
        }

    }

    public JoinGroupCallback2(JoinRoomCallback6 host, Response response, String background, String roomNameAlias, String userId, String roomImage) {
        this.host = host;
        this.response = response;
        this.background = background;
        this.roomNameAlias = roomNameAlias;
        this.userId = userId;
        this.roomImage = roomImage;
    }
}
