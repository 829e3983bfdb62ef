package my.game.sntat;

import android.content.Intent;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;
import com.cometchat.chat.models.Group;

import com.google.common.base.SharedHelpers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Response;

/**
 * CometChat join of a room picked in RoomListAdapter2, once RoomJoinResponseCallback has let the
 * user in (free seat, or a full room entered with a listed code). As JoinRoomCallback5 does for
 * the password path: a join, or an "already joined" error, stores the room's admins and state
 * from the earlier reply and opens RoomChattingActivity; any other error gives the row back.
 */
public final class JoinGroupCallback extends CometChat.CallbackListener<Group> {
    public final RoomJoinResponseCallback holder;
    public final Response response;

    public JoinGroupCallback(RoomJoinResponseCallback holder, Response response) {
        this.holder = holder;
        this.response = response;
    }

    @Override
    public final void onSuccess(Group group) {
        enterRoom(26);
    }

    @Override
    public final void onError(CometChatException e) {
        if (e.getMessage() != null && e.getMessage().contains("has already joined the group")) {
            enterRoom(27);
        } else {
            holder.layout.setEnabled(true);
        }
    }

    private void enterRoom(int taskCode) {
        RoomListAdapter2 screen = holder.presenter;
        Map<String, Object> data = ((ResponseApiRetrofit) response.body()).getData();
        List listAdmin = (List) data.get("listAdmin");
        Utils.setIsSuperAdmin((String) data.get("superAdmin"), screen.context);
        for (Object admin : listAdmin) {
            if (LiveVar.getAdminRoomByUserId((String) admin, holder.groupId) == null) {
                long taskId = TaskIdGenerator.nextId();
                LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(taskId, taskCode,
                        SharedHelpers.onIoThread(screen.adminRoomDao.add(new AdminRoom(holder.groupId, (String) admin)))
                                .observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(taskId, taskCode)), taskId);
            }
        }
        if (data.containsKey("statusAuction")) {
            Utils.setStatusAuction((String) data.get("statusAuction"));
            Utils.setAuctionId((String) data.get("auction_id"));
        }
        Utils.setRoomMessage((String) data.get("statusMessage"));
        Utils.setMessageInRoom((String) data.get("message"));
        Utils.setGameInRoomState((String) data.get("statusGame"));
        Utils.setNumberFav((int) Math.floor((Double) data.get("numberFavorites")));
        // Same extras, in the same order of the row's values, as the password path.
        Intent intent = new Intent(screen.context, RoomChattingActivity.class);
        intent.putExtra("roomBackground", holder.extra4);
        intent.putExtra("roomName", holder.groupId);
        intent.putExtra("roomNameName", holder.extra1);
        intent.putExtra("roomUserId", holder.extra2);
        intent.putExtra("roomImage", holder.extra3);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        screen.context.startActivity(intent);
        screen.activity.finish();
    }
}
