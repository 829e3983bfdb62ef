/*
 * Handles the server reply to an add (mode 0) or remove (any other mode) of an AdminRoom record
 * for a room member, requested from RoomMemberAdapter. When the reply is confirmed, it shows a
 * toast, swaps which of two icons is visible and mirrors the change in the local AdminRoom table
 * through an RxJava task registered with LiveVar. Other replies become a message toast, a retry
 * toast or an error display built from the error body.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is built per request; mode picks the branch, and the owner supplies the context,
 * the room id and the DAO used for the local write.
 */
public final class AdminRoomCallback2  implements Callback<ResponseApiRetrofit> {



    public final RoomMemberAdapter owner;
    /**
     * After an add, pubImage is hidden and deleteImage shown, and after a remove the reverse, so
     * exactly one of the two is visible.
     */
    public final ImageView pubImage,deleteImage;
    /**
     * Used as the second AdminRoom constructor argument, with owner.roomId as the first, and as
     * the first argument of the lookup.
     */
    public final String roomId;
    /**
     * Only 0 takes the add branch; every other value, negative ones included, takes the remove
     * branch.
     */
    public final int mode;




    public AdminRoomCallback2(RoomMemberAdapter owner,ImageView pubImage, ImageView deleteImage, String roomId,int mode) {
        super();
        this.mode =mode;
        this.owner = owner;
        this.pubImage = pubImage;
        this.deleteImage = deleteImage;
        this.roomId = roomId;
    }



    @Override
    public final void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        // Arrow cases do not fall through, so only one branch runs per reply.
        switch (mode) {
            case 0 -> {
                // The change counts only when HTTP succeeds, status is "success", the message is
                // empty and SharedHelpers.replyDataEquals passes; a non-empty message goes to SharedHelpers.toastReplyMessage instead.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            if (SharedHelpers.replyDataEquals(response.body(), "success", "true")) {
                                Toast.makeText(owner.context, "تم إضافة المسؤول", Toast.LENGTH_LONG).show();
                                pubImage.setVisibility(View.GONE);
                                deleteImage.setVisibility(View.VISIBLE);
                                try {
                                    // The lookup runs before anything is scheduled, and the icons
                                    // have already been swapped, so the UI follows the server
                                    // reply whether or not the local write happens.
                                    final AdminRoom admin = LiveVar.getAdminRoomByUserId(roomId, owner.roomId);
                                    // Insert only when no local record for this room exists, so repeating an add
                                    // keeps a single row.
                                    if (admin == null) {
                                        // Each task gets a fresh id, used both as the key under
                                        // which LiveVar keeps the Disposable and as the id given
                                        // to the completion and error handlers, together with code
                                        // 14.
                                        final long adminProcessID = TaskIdGenerator.nextId();
                                        // The DAO call runs on the executor from
                                        // MyApplication.getCache(), and its outcome is observed on
                                        // the main thread.
                                        LiveVar.addDisposableTaskInfo(owner.adminRoomDao.add(new AdminRoom(owner.roomId, roomId))
                                                .subscribeOn(Schedulers.from(MyApplication.getCache()))
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new TaskDisposeAction(adminProcessID, 14),new DisposeErrorConsumer(adminProcessID, 14)), adminProcessID);
                                    }
                                }catch (Exception ignored){}
                            } else
                                Toast.makeText(owner.context, "يرجى الاعادة", Toast.LENGTH_LONG).show();
                        }else SharedHelpers.toastReplyMessage(response.body(), owner.context,Toast.LENGTH_LONG);

                    }
                } else io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(owner.context,response.errorBody());

            }
            // This branch runs the same chain of reply checks as mode 0, but it swaps the icons
            // back and deletes the record without looking it up first.
            default -> {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            if (SharedHelpers.replyDataEquals(response.body(), "success", "true")) {
                                Toast.makeText(owner.context, "تم إلغاء المسؤول", Toast.LENGTH_LONG).show();
                                pubImage.setVisibility(View.VISIBLE);
                                deleteImage.setVisibility(View.GONE);
                                try {
                                    // Same task bookkeeping as the insert, with code 15 so the
                                    // handlers can tell a delete from an add.
                                    final long adminProcessID = TaskIdGenerator.nextId();
                                    LiveVar.addDisposableTaskInfo(owner.adminRoomDao.delete(new AdminRoom(owner.roomId, roomId))
                                            .subscribeOn(Schedulers.from(MyApplication.getCache()))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new TaskDisposeAction(adminProcessID, 15),new DisposeErrorConsumer(adminProcessID, 15)), adminProcessID);
                                }catch (Exception ignored){}
                            } else
                                Toast.makeText(owner.context, "يرجى الاعادة", Toast.LENGTH_LONG).show();
                        }else SharedHelpers.toastReplyMessage(response.body(), owner.context,Toast.LENGTH_LONG);
                    }
                } else io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(owner.context,response.errorBody());
            }
        }
    }


    @Override
    public final void onFailure(Call<ResponseApiRetrofit> call, Throwable throwable) {
    }

}
