/*
 * Finishes entering a chat room once the server's join reply is held in response and the CometChat
 * group join reports back. On success, or on the error saying the user already joined, it sets
 * super-admin state and saves missing AdminRoom rows for the listed admins. It also copies room
 * settings from the reply into Utils and opens RoomChattingActivity in a new task before finishing
 * the current activity. Any other join error re-enables the submit button and closes the dialog.
 * Both paths read the reply's data map without checks, so response must carry a successful body.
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

public final class JoinRoomCallback5 extends CometChat.CallbackListener<Group> {

    public final JoinAffiliationCallback holder;
    public final Response response;

    public JoinRoomCallback5(JoinAffiliationCallback adapterHolder, Response response) {
        this.holder = adapterHolder;
        this.response = response;
    }

    @Override
    public final void onError(CometChatException exception) {

        // The user is already a member: continue into the room as on success
        if (exception.getMessage() != null && exception.getMessage().contains("has already joined the group")) {

            // listAdmin holds user id strings, and each is paired with groupId for an AdminRoom
            // record.
            List listAdmin = (List) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
            Utils.setIsSuperAdmin((String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin"), holder.screen.context);

            for (int t = 0; t < listAdmin.size(); t++) {
                // Only admins with no stored AdminRoom record for this room are inserted. Each insert gets its
                // own task id and is registered with LiveVar under that id.
                if(LiveVar.getAdminRoomByUserId((String) listAdmin.get(t), holder.groupId) == null) {
                    // Each insert gets a fresh taskId. Tasks started from this error path are
                    // tagged 25, and those from onSuccess are tagged 24.
                    long taskId = TaskIdGenerator.nextId();
                    // The adminRoomDao insert is wrapped by SharedHelpers.onIoThread and observed
                    // on the Android main thread. Its disposable is stored in LiveVar under
                    // taskId, together with a TaskDisposeAction for the same id.
                    LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler
                                            (taskId, 25, SharedHelpers.onIoThread(holder.screen.adminRoomDao.add(new AdminRoom(holder.groupId, (String) listAdmin.get(t))))
                                            .observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(taskId, 25))
                                    , taskId);
                }
            }

            // The dialog is dismissed before the room screen is started.
            holder.dialog.dismiss();
            String roomImage = holder.password;
            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
            // statusAuction and auction_id are copied only when statusAuction is present.
            // Otherwise neither setter is called.
            if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")){
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
            }
            // numberFavorites arrives as a Double and is floored to an int, so 3.0 becomes 3.
            Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
            // The extras take roomBackground from password, roomName from groupId, roomNameName
            // from title, roomUserId from image and roomImage from description.
            Intent intent = new Intent(holder.screen.context, RoomChattingActivity.class);
            intent.putExtra("roomBackground" ,roomImage);
            intent.putExtra("roomName", holder.groupId);
            intent.putExtra("roomNameName", holder.title);
            intent.putExtra("roomUserId", holder.image);
            intent.putExtra("roomImage", holder.description);
            // NEW_TASK with CLEAR_TASK starts the room as the only activity of a new task, and
            // finish() also closes the calling screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
            holder.screen.context.startActivity(intent);
            holder.screen.activity.finish();
        } else {
            // Any other join error re-enables submitButton so another attempt can be made, then
            // dismisses the dialog.
            holder.submitButton.setEnabled(true);
            holder.dialog.dismiss();
        }
    }

    @Override
    public final void onSuccess(Group group) {

        // Same steps as the already-joined path, with task tag 24 and the Utils setters called in
        // a different order.
        List listAdmin = (List) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
        String superAdmin = (String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin");
        Utils.setIsSuperAdmin(superAdmin, holder.screen.context);

        for (int t = 0; t < listAdmin.size(); t++) {
            if(LiveVar.getAdminRoomByUserId((String) listAdmin.get(t), holder.groupId) == null) {
                long taskId = TaskIdGenerator.nextId();
                LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(
                                            taskId, 24, SharedHelpers.onIoThread(holder.screen.adminRoomDao.add(new AdminRoom(holder.groupId, (String) listAdmin.get(t))))
                                            .observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(taskId, 24))
                                    , taskId);
            }
        }

        holder.dialog.dismiss();

        if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")){
            Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
            Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
        }

        Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
        Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
        Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
        Utils.setNumberFav((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
        Intent intent = new Intent(holder.screen.context, RoomChattingActivity.class);
        intent.putExtra("roomBackground" ,holder.password);
        intent.putExtra("roomName", holder.groupId);
        intent.putExtra("roomNameName", holder.title);
        intent.putExtra("roomUserId", holder.image);
        intent.putExtra("roomImage", holder.description);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        holder.screen.context.startActivity(intent);
        holder.screen.activity.finish();

    }
}
