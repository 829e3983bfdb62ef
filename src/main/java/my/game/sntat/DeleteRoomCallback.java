/*
 * Retrofit callback for a room-removal request started from a RoomMemberAdapter row; it carries
 * the row position, the AlertDialog shown for it, and the room's id and name. When the data
 * "success" value is "true", it removes the row from adapter.items and refreshes the RecyclerView.
 * It then deletes the matching AdminRoom through adapter.adminRoomDao on the
 * MyApplication.getCache() executor and registers that subscription with LiveVar under a fresh
 * TaskIdGenerator key. Most other outcomes dismiss the dialog and report to the user, but a status
 * other than "success" leaves the dialog open and shows nothing.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

public final class DeleteRoomCallback implements Callback {

    /**
     * Adapter index taken when the request was made; the removal below uses it as is, so items
     * must not change order while the request is pending.
     */
    public final int position;
    public final RoomMemberAdapter adapter;
    public final AlertDialog alertDialog;
    /**
     * idRoom and roomName rebuild the AdminRoom entity passed to the DAO delete.
     */
    public final String idRoom;
    public final String roomName;

    @Override // retrofit2.Callback
    public void onFailure(final Call call, final Throwable t) {
        // On a transport failure the dialog closes and R.string.pleaseRepeat is shown.
        this.alertDialog.dismiss();
        Toast.makeText(this.adapter.context, R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
    }

    public DeleteRoomCallback(final RoomMemberAdapter adapter, final int position, final AlertDialog alertDialog, final String idRoom, final String roomName) {
        this.adapter = adapter;
        this.position = position;
        this.alertDialog = alertDialog;
        this.idRoom = idRoom;
        this.roomName = roomName;
    }

    @Override // retrofit2.Callback
    public void onResponse(final Call call, final Response response) {
        final int position = this.position;
        final Dialog dialog = this.alertDialog;
        final RoomMemberAdapter adapter = this.adapter;
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // Only a data "success" of "true" counts as removed; any other value dismisses
                    // the dialog and shows pleaseRepeat.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                        // An exception from the list update, such as IndexOutOfBoundsException for
                        // a stale position, is swallowed and skips dismiss(), but the local delete
                        // below still runs.
                        try {
                            adapter.items.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, adapter.items.size());
                            dialog.dismiss();
                        } catch (Exception e) {

                        }
                        // Also drop the room from the local database
                        try {
                            // One key is shared by the success action, the error consumer (both
                            // tagged 13) and the LiveVar registration, tying the three together.
                            final long key = TaskIdGenerator.nextId();
                            // The delete runs on the MyApplication.getCache() executor, and its
                            // result is observed on the Android main thread.
                            LiveVar.addDisposableTaskInfo(adapter.adminRoomDao.delete(new AdminRoom(idRoom, roomName))
                                    .subscribeOn(Schedulers.from(MyApplication.getCache()))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new TaskDisposeAction(key, 13), new DisposeErrorConsumer(key, 13)), key);
                        } catch (Exception e) {

                        }
                    }
                    else {
                        dialog.dismiss();
                        Toast.makeText(adapter.context, R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    dialog.dismiss();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                }
            }
        }
        else {
            dialog.dismiss();
            CommonHelpers.showReplyError(adapter.context, response.errorBody());
        }
    }
}
