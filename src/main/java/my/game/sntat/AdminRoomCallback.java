/*
 * Handles the reply to a Retrofit call about one admin room, with mode picking which owner and
 * branch apply. In mode 0 and in the default branch, a 2xx reply must have status "success", an
 * empty message and data that passes replyDataEquals. Such a reply closes the dialog and deletes
 * the AdminRoom built from itemId and itemName through the owner's adminRoomDao, registering the
 * subscription with LiveVar. Mode 1 instead chains a second call, postCarteInfoHala, which carries
 * the reply body as a String and reports to CarteResultCallback. Failures close the dialog and
 * toast, or in mode 1 re-enable confirmButton.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.common.base.SharedHelpers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import my.game.sntat.Entity.AdminRoom;
import my.game.sntat.Model.FileUploadServiceSntat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The casts rely on mode and argument pairing. Mode 0 expects an MessageAdapter3 target with
 * an AlertDialog extra. Mode 1 expects an InfoCarteActivity with a String extra. Any other mode
 * expects a RoomChattingActivity with an AlertDialog extra.
 */
public final class AdminRoomCallback<T> implements Callback<T> {

    public final Object target;
    /**
     * AlertDialog in mode 0 and the default branch, String in mode 1; each use casts it, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object extra;
    /**
     * In mode 0 and the default branch, itemId and itemName build the AdminRoom to delete; in mode
     * 1 both are passed to postCarteInfoHala.
     */
    public final String itemId;
    public final String itemName;
    public final int mode;

    /**
     * Takes any mode, but mode 1 must come from the other constructor, because mode 1 casts extra
     * to String.
     */
    public AdminRoomCallback(Object target, AlertDialog extra, String itemId, String itemName, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public AdminRoomCallback(InfoCarteActivity target, String itemId, String itemName, String extra) {
        this.mode = 1;
        this.target = target;
        this.itemId = itemId;
        this.itemName = itemName;
        this.extra = extra;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {

        switch (mode) {
            case 0:

                if (response.isSuccessful()) {
                    // A 2xx reply with any other status does nothing, so the dialog stays open.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        // A non-empty message is toasted instead and the dialog is left open.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // Status "success" alone is not enough: the reply must also pass SharedHelpers.replyDataEquals
                            // with "success" and "true". Otherwise the dialog closes and
                            // pleaseRepeat is shown.
                            final boolean success = SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true");
                            if (success) {

                                ((AlertDialog) extra).dismiss();

                                // Exceptions thrown while building or subscribing the delete are
                                // dropped; the dialog has already been dismissed by then.
                                try {
                                    // The same task id goes to LiveVar with the disposable and to
                                    // both handlers, with code 8; the delete runs on the executor
                                    // from MyApplication.getCache() and its result is observed on
                                    // the main thread.
                                    final long taskId = TaskIdGenerator.nextId();
                                    LiveVar.addDisposableTaskInfo(((MessageAdapter3) target).adminRoomDao.delete(new AdminRoom(itemId, itemName))
                                            .subscribeOn(Schedulers.from(MyApplication.getCache()))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DisposeTaskAction(taskId, 8), new DisposeErrorConsumer(taskId, 8)), taskId);
                                } catch (Exception ignored) {
                                }

                            } else {

                                ((AlertDialog) extra).dismiss();

                                Toast.makeText(((MessageAdapter3) target).context, R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                            }

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((MessageAdapter3) target).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // Non-2xx replies hand the error body to showReplyError with the adapter's
                    // context; the dialog is not dismissed.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((MessageAdapter3) target).context, response.errorBody());
                }
                break;

            case 1:
                if (response.isSuccessful()) {

                    // Only a 2xx reply continues: the body is cast to String and sent with the
                    // current user's id and login date, and a non-2xx reply leaves the screen
                    // unchanged.
                    final InfoCarteActivity infoCarteActivity = (InfoCarteActivity) target;
                    ((FileUploadServiceSntat) ServiceFactory.createSntatService(infoCarteActivity.getApplicationContext()))
                            .postCarteInfoHala(Utils.getCurrentUser().getUserId(), itemId,
                                    Utils.getCurrentUser().getUserDateLogin(), itemName, (String) extra, (String) response.body())
                            .enqueue(new CarteResultCallback(infoCarteActivity, 3));
                }
                break;

            // Same flow as mode 0 for a RoomChattingActivity, with DisposeTaskAction2 and
            // ErrorConsumer under code 2 and the toast shown through UiHelper.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {

                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            final boolean success = SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true");
                            if (success) {

                                ((AlertDialog) extra).dismiss();

                                try {
                                    final long taskId = TaskIdGenerator.nextId();
                                    LiveVar.addDisposableTaskInfo(((RoomChattingActivity) target).adminRoomDao.delete(new AdminRoom(itemId, itemName)).subscribeOn(Schedulers.from(MyApplication.getCache())).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposeTaskAction2(taskId, 2), new ErrorConsumer(taskId, 2)), taskId);
                                } catch (Exception ignored) {

                                }


                            } else {

                                ((AlertDialog) extra).dismiss();

                                UiHelper.showToast(((RoomChattingActivity) target), R.string.pleaseRepeat, Toast.LENGTH_LONG);
                            }

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((RoomChattingActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((RoomChattingActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
        }

    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {

        // Mode 1 reacts to failure by re-enabling confirmLayout. Every other mode closes the
        // dialog and shows pleaseRepeat.
        switch (mode) {

            case 0:
                ((AlertDialog) extra).dismiss();
                Toast.makeText(((MessageAdapter3) target).context, R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                break;

            // Mode 1 has no dialog; re-enabling the button lets the user submit again.
            case 1:
                ((InfoCarteActivity) target).confirmButton.setEnabled(true);
                break;

            default:
                ((AlertDialog) extra).dismiss();
                UiHelper.showToast(((RoomChattingActivity) target), R.string.pleaseRepeat, Toast.LENGTH_LONG);
                break;
        }
    }

}
