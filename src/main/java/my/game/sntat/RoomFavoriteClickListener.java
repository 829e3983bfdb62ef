/*
 * Handles three click actions in a chat room, chosen by switchValue: 0 marks the room as favorite,
 * 1 unmarks it, and any other value opens a popup listing connected users. The favorite cases run
 * two independent steps. The first is an Rx update of the local room row through roomDao, tracked
 * in LiveVar under a fresh task id. The second is a Retrofit call to the chat-room service whose
 * result goes to RoomJoinCallback5 with the host's add or delete dialog. The popup case rebuilds
 * the host's friendList and friendAdapter from connectedUsers each time it opens.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import android.graphics.Color;

public final class RoomFavoriteClickListener implements View.OnClickListener {
    public final RoomChattingActivity activity;
    public final TextView button;
    public final int switchValue;

    public RoomFavoriteClickListener(RoomChattingActivity host, TextView button, int switchValue) {
        this.switchValue = switchValue;
        this.activity = host;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        switch (this.switchValue) {
            case 0: {
                // Disabled before any work starts, so a second tap cannot queue another local
                // update and server call for the same room.
                this.button.setEnabled(false);
                long taskId = TaskIdGenerator.newId();
                // The local room row is set to "true", and the result is observed on the main
                // thread. The disposable is registered under the same taskId given to
                // DisposeTaskAction and DisposeErrorConsumer.
                LiveVar.addDisposableTaskInfo(SharedHelpers.onIoThread(this.activity.roomDao.setRoomfav(this.activity.roomId, "true"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposeTaskAction(taskId, 0), new DisposeErrorConsumer(taskId, 0)), taskId);
                // The server call is started right after, without waiting for the local update.
                // RoomJoinCallback5 gets the add dialog and type 1.
                AlertDialog addFavDialog = this.activity.addFavDialog;
                ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(this.activity.getApplicationContext()))
                        .addRoomFromFav(Utils.getCurrentUser().getUserCodeParrainage(), this.activity.roomId)
                        .enqueue(new RoomJoinCallback5(this.activity, addFavDialog, 1));
                break;
            }
            case 1: {
                this.button.setEnabled(false);
                // Mirrors case 0 with "false", deleteFavDialog and callback type 0, subscribing
                // through UiHelper.subscribeWithErrorHandler with code 29.
                long taskId = TaskIdGenerator.newId();
                LiveVar.addDisposableTaskInfo(UiHelper.subscribeWithErrorHandler(taskId, 29,
                        SharedHelpers.onIoThread(this.activity.roomDao.setRoomfav(this.activity.roomId, "false"))
                                .observeOn(AndroidSchedulers.mainThread()), new TaskDisposeAction(taskId, 29)), taskId);
                AlertDialog deleteFavDialog = this.activity.deleteFavDialog;
                ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(this.activity.getApplicationContext()))
                        .deleteRoomFromFav(Utils.getCurrentUser().getUserCodeParrainage(), this.activity.roomId)
                        .enqueue(new RoomJoinCallback5(this.activity, deleteFavDialog, 0));
                break;
            }
            default:
                // Uses connectedCount as the guard, while the rows below come from connectedUsers.
                // With a count of zero, only a toast is shown.
                if (this.activity.connectedCount > 0) {
                    // The button text is cleared while the popup is open, and PopupDismissListener
                    // receives the button with code 7 when the popup is dismissed.
                    this.button.setText("");
                    LayoutInflater inflater1 = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupViews1 = inflater1.inflate(R.layout.popup_users_list, this.activity.rootLayout, false);
                    RecyclerView connectedRcyView = (RecyclerView) popupViews1.findViewById(R.id.connectedRcyView);
                    TextView takeAllFriend = (TextView) popupViews1.findViewById(R.id.takeAllFriend);
                    // Focusable (the last argument is true) and sized to its content. The view was
                    // inflated against rootLayout without attaching, so its layout params resolve
                    // but only the popup adds it to the screen.
                    PopupWindow popupWindow = new PopupWindow(popupViews1, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    // Anchored at the bottom-left of the window, offset 40 by 20 pixels.
                    popupWindow.showAtLocation(popupViews1, Gravity.BOTTOM | Gravity.LEFT, 40, 20);
                    // A new list and adapter replace the previous ones each time the popup opens,
                    // so rows never build up across openings. The adapter also gets popupWindow.
                    this.activity.friendList = new ArrayList();
                    this.activity.friendAdapter = new ConnectedUsersAdapter(this.activity.getApplicationContext(), this.activity.friendList, popupWindow);
                    // The "take all" entry gets DialogClickListener4 with code 4 and the popup.
                    takeAllFriend.setOnClickListener(new DialogClickListener4(4, takeAllFriend, popupWindow));

                    for (int i = 0; i < this.activity.connectedUsers.size(); ++i) {
                        // Each connected user becomes one FriendInfo2 holding name, image, id,
                        // badge and cadre. The fourth and sixth arguments are always empty strings
                        // here.
                        this.activity.friendList.add(new FriendInfo2(((UserConnected) this.activity.connectedUsers.get(i)).getNomPrenom(), ((UserConnected) this.activity.connectedUsers.get(i)).getImage(), ((UserConnected) this.activity.connectedUsers.get(i)).getId(), "", ((UserConnected) this.activity.connectedUsers.get(i)).getBadge(), "", ((UserConnected) this.activity.connectedUsers.get(i)).getCadre()));
                    }

                    this.activity.friendAdapter.notifyDataSetChanged();
                    connectedRcyView.setAdapter(this.activity.friendAdapter);

                    popupWindow.setOnDismissListener(new PopupDismissListener(this.button, 7));
                } else {
                    SharedHelpers.toast(this.activity, "لا يوجد أعضاء في الغرفة", Toast.LENGTH_LONG);
                }
                break;
        }
    }

}
