/*
 * Finishes entering a chat room once the CometChat group join returns, using the Retrofit response
 * captured at construction. Success, and the error saying the user has already joined the group,
 * run the same steps. Those steps set super-admin state, queue local inserts of room admins not
 * yet stored and dismiss the dialog. They then copy room flags from the response data into Utils,
 * open RoomChattingActivity on a cleared task and finish the current screen. Any other join error
 * only re-enables the submit button and closes the dialog.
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

public final class JoinRoomCallback7 extends CometChat.CallbackListener {
    /**
     * Source of the room fields, the dialog, the submit button, the group id and the screen whose
     * context and DAO are used.
     */
    public final JoinAffiliationCallback holder;
    /**
     * Its body must be a ResponseApiRetrofit whose data map holds listAdmin, superAdmin, message,
     * numberFavorites, statusGame and statusMessage; statusAuction and auction_id are optional.
     */
    public final Response response;

    public JoinRoomCallback7(JoinAffiliationCallback holder, Response response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public void onSuccess(Object o) {
        List<String> groupList = (List<String>) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
        final Group group = (Group) o;

        String superAdmin = (String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin");
        Utils.setIsSuperAdmin(superAdmin, holder.screen.context);

        // Only admins not yet known locally for this room are inserted. Each insert runs as a tracked task under
        // its own id from TaskIdGenerator.
        for (int i = 0; i < groupList.size(); i++) {
            if (LiveVar.getAdminRoomByUserId(groupList.get(i), holder.groupId) == null) {
                long subscribeId = TaskIdGenerator.nextId();
                // The insert is subscribed on an IO thread with results observed on the main
                // thread, and it is tagged 27 here versus 26 in onError.
                LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(
                        subscribeId,
                        27,
                        SharedHelpers.onIoThread(holder.screen.adminRoomDao.add(new AdminRoom(holder.groupId, groupList.get(i)))).observeOn(AndroidSchedulers.mainThread()),
                        new TaskDisposeAction(subscribeId, 27)
                ), subscribeId);
            }
        }

        // The dialog closes before the new activity starts, while the queued inserts may still be
        // running in the background.
        holder.dialog.dismiss();

        String roomBackground = holder.password;
        String roomName = holder.groupId;
        String roomNameName = holder.title;
        String roomUserId = holder.image;
        String roomImage = holder.description;

        Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
        // Auction fields change only when statusAuction is present; otherwise Utils keeps the
        // values it already held.
        if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
            Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
            Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
        }

        // The count must be a boxed Double, since the cast unboxes it; it is floored to an int, so
        // 12.0 becomes 12, and an Integer there would throw ClassCastException.
        Utils.setNumberFav((int) Math.floor((double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
        Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
        Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
        Intent intent = new Intent(holder.screen.context, RoomChattingActivity.class);
        intent.putExtra("roomBackground", roomBackground);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomNameName", roomNameName);
        intent.putExtra("roomUserId", roomUserId);
        intent.putExtra("roomImage", roomImage);
        // NEW_TASK with CLEAR_TASK empties the existing task so the room screen becomes its root,
        // and finish() also ends the current activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        holder.screen.context.startActivity(intent);
        holder.screen.activity.finish();
    }

    @Override
    public void onError(CometChatException e) {
        // The null check stops an exception with no message from throwing here; only that exact
        // already-joined text is treated as a successful entry.
        if (e.getMessage() != null && e.getMessage().contains("has already joined the group")) {
            List<String> groupList = (List<String>) ((ResponseApiRetrofit) response.body()).getData().get("listAdmin");
            String superAdmin = (String) ((ResponseApiRetrofit) response.body()).getData().get("superAdmin");
            Utils.setIsSuperAdmin(superAdmin, holder.screen.context);

            for (int i = 0; i < groupList.size(); i++) {
                if (LiveVar.getAdminRoomByUserId(groupList.get(i), holder.groupId) == null) {
                    long subscribeId = TaskIdGenerator.nextId();
                    LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(
                            subscribeId,
                            26,
                            SharedHelpers.onIoThread(holder.screen.adminRoomDao.add(new AdminRoom(holder.groupId, groupList.get(i)))).observeOn(AndroidSchedulers.mainThread()),
                            new TaskDisposeAction(subscribeId, 26)
                    ), subscribeId);
                }
            }

            holder.dialog.dismiss();
            String roomBackground = holder.password;
            String roomName = holder.groupId;
            String roomNameName = holder.title;
            String roomUserId = holder.image;
            String roomImage = holder.description;

            Utils.setMessageInRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
            if (((ResponseApiRetrofit) response.body()).getData().containsKey("statusAuction")) {
                Utils.setStatusAuction((String) ((ResponseApiRetrofit) response.body()).getData().get("statusAuction"));
                Utils.setAuctionId((String) ((ResponseApiRetrofit) response.body()).getData().get("auction_id"));
            }

            Utils.setNumberFav((int) Math.floor((double) ((ResponseApiRetrofit) response.body()).getData().get("numberFavorites")));
            Utils.setGameInRoomState((String) ((ResponseApiRetrofit) response.body()).getData().get("statusGame"));
            Utils.setRoomMessage((String) ((ResponseApiRetrofit) response.body()).getData().get("statusMessage"));
            Intent intent = new Intent(holder.screen.context, RoomChattingActivity.class);
            intent.putExtra("roomBackground", roomBackground);
            intent.putExtra("roomName", roomName);
            intent.putExtra("roomNameName", roomNameName);
            intent.putExtra("roomUserId", roomUserId);
            intent.putExtra("roomImage", roomImage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            holder.screen.context.startActivity(intent);
            holder.screen.activity.finish();
        } else {
            // For every other error the button is re-enabled so the user can try to join again.
            holder.submitButton.setEnabled(true);
            holder.dialog.dismiss();
        }
    }
}
