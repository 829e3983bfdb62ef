/*
 * Applies the outcome of several server requests back to the screen that made them. The kind
 * chooses the branch and fixes how the three Object fields are cast. Depending on kind, a success
 * reply does one of these: sets diamond and point views; hides an ImageView and deletes the
 * matching AdminRoom row in the background; or saves the chosen cadre in shared preferences. In a
 * RoomChattingActivity it can instead refresh the microphone seats or open a seat holder's
 * profile. The last case restarts RoomChattingActivity from UpdateImageRoomActivity with a new
 * image and name. Transport failures are ignored for every kind.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import my.game.sntat.Entity.AdminRoom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback shared by several screens. The kind decides how context, view and value are
 * cast. Kind 0 expects an MessageAdapter3 and two TextViews. Kind 1 expects a
 * RoomMemberAdapter2, an ImageView and a String member id. Kind 2 expects a StoreAdapter, a
 * TextView and a String cadre. Kind 3 expects a RoomChattingActivity, a PopupWindow and a String.
 * Any other kind expects an UpdateImageRoomActivity, a String image and a String room name. A
 * mismatch throws ClassCastException when the response arrives.
 */
public final class DeleteMemberCallback implements Callback<ResponseApiRetrofit> {
    /**
     * Fixed at construction, and the StoreAdapter constructor always sets it to 2.
     */
    public final int kind;
    /**
     * Context, view and value are typed Object so one class can serve every kind. Their meaning
     * comes only from the casts in the matching branch: for kind 0 value is a TextView, and for
     * the default kind view is a String.
     */
    public final Object context;
    public final Object view;
    public final Object value;

    /**
     * Shortcut for kind 2 that takes its arguments in the order (context, value, view), unlike the
     * general constructor's (context, view, value). So new DeleteMemberCallback(adapter, "x", tv)
     * equals new DeleteMemberCallback(adapter, tv, "x", 2).
     */
    public DeleteMemberCallback(StoreAdapter storeAdapter, String cadre, TextView sucessCadre) {
        this.kind=2;
        this.context = storeAdapter;
        this.value = cadre;
        this.view = sucessCadre;
    }

    public DeleteMemberCallback(Object context, Object view, Object value, int kind) {
        this.kind = kind;
        this.context = context;
        this.view = view;
        this.value = value;
    }

    @Override
    public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        // Every branch routes the same way. An HTTP error body goes to CommonHelpers.showReplyError, and a "success"
        // status with a non-empty message goes to SharedHelpers.toastReplyMessage. The result is applied only for a
        // "success" status with an empty message. A 2xx body with any other status triggers
        // nothing, and body() is assumed non-null on 2xx.
        switch (kind) {
            // Here view receives the diamond amount and value receives the point amount.
            case 0:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // Both amounts are cast to String, so a data value of any other type
                            // throws ClassCastException before either view changes.
                            String diamond = (String) response.body().getData().get("diamondAmount");
                            String point = (String) response.body().getData().get("pointAmount");
                            ((TextView) view).setText(diamond);
                            ((TextView) value).setText(point);
                            // The same two strings shown in the views are also passed on to
                            // AppHelpers.updateAmounts.
                            AppHelpers.updateAmounts(diamond, point);
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), ((MessageAdapter3) context).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((MessageAdapter3) context).context, response.errorBody());
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // Unless replyDataEquals finds the data's "success" entry equal to
                            // "true", this kind does nothing at all, not even a toast.
                            if (SharedHelpers.replyDataEquals(response.body(), "success", "true")) {
                                // The toast and the hidden ImageView both happen before the
                                // background delete below has run.
                                final Toast toast = Toast.makeText(((RoomMemberAdapter2) context).context, "تم إلغاء المسؤول", Toast.LENGTH_LONG);
                                toast.show();
                                ((ImageView) view).setVisibility(View.GONE);
                                try {
                                    // One id ties the subscription to its handlers. It is given to
                                    // TaskDisposeAction and DisposeErrorConsumer, both with 12,
                                    // and the resulting Disposable is registered in LiveVar under
                                    // the same id.
                                    long taskId = DisposableTaskInfo.nextId();
                                    // The delete of AdminRoom(roomId, value) runs on the executor
                                    // from MyApplication.getCache(), and its result is observed on
                                    // the main thread. Any exception thrown while building or
                                    // subscribing is caught and dropped, and the toast and hidden
                                    // icon stay as they are.
                                    LiveVar.addDisposableTaskInfo(((RoomMemberAdapter2) context).roomDao
                                                    .delete(new AdminRoom(((RoomMemberAdapter2) context).roomId,
                                                            (String) value))
                                                    .subscribeOn(Schedulers.from(MyApplication.getCache()))
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new TaskDisposeAction(taskId, 12),
                                                            new DisposeErrorConsumer(taskId, 12)),
                                            taskId);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), ((RoomMemberAdapter2) context).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((RoomMemberAdapter2) context).context, response.errorBody());
                }
                break;
            case 2:
                // view is re-enabled on every path below except a 2xx reply whose status is not
                // "success". onFailure does not touch it either, so in those cases it keeps
                // whatever state the caller left.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            Toast.makeText(((StoreAdapter) context).context, R.string.cadreModifierAvecsuccess, Toast.LENGTH_LONG).show();
                            // commit() writes synchronously, so the new cadre is persisted before
                            // the view is re-enabled. The stored value is exactly the string
                            // passed in at construction.
                            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                            editor.putString("cadre", (String) value);
                            editor.commit();
                            ((TextView) view).setEnabled(true);
                        } else {
                            ((TextView) view).setEnabled(true);
                            SharedHelpers.toastReplyMessage(response.body(), ((StoreAdapter) context).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    ((TextView) view).setEnabled(true);
                    CommonHelpers.showReplyError(((StoreAdapter) context).context, response.errorBody());
                }
                break;
            case 3:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // The data is tested for three keys in order: roomAttribute, then
                            // success, then codeparrainageInMicro. Only the first one present is
                            // handled, and if none is present the popup stays open.
                            if (response.body().getData().containsKey("roomAttribute")) {
                                // This is an unchecked cast that assumes the entry is a map of
                                // string values.
                                Map<String, String> roomAttributes = (Map<String, String>) response.body().getData().get("roomAttribute");
                                // Sixty keys are read in a fixed order: micro1 to micro12, then
                                // the Nom, Image, Border and Badge variants, each for 1 to 12. A
                                // missing key gives null for that argument, and the argument order
                                // must match the MicroInfo constructor.
                                MicroInfo microInfo = new MicroInfo(roomAttributes.get("micro1"), roomAttributes.get("micro2"), roomAttributes.get("micro3"),
                                        roomAttributes.get("micro4"), roomAttributes.get("micro5"), roomAttributes.get("micro6"), roomAttributes.get("micro7"),
                                        roomAttributes.get("micro8"), roomAttributes.get("micro9"), roomAttributes.get("micro10"), roomAttributes.get("micro11"),
                                        roomAttributes.get("micro12"), roomAttributes.get("micro1Nom"), roomAttributes.get("micro2Nom"),
                                        roomAttributes.get("micro3Nom"), roomAttributes.get("micro4Nom"), roomAttributes.get("micro5Nom"), roomAttributes.get("micro6Nom"),
                                        roomAttributes.get("micro7Nom"), roomAttributes.get("micro8Nom"), roomAttributes.get("micro9Nom"), roomAttributes.get("micro10Nom"),
                                        roomAttributes.get("micro11Nom"), roomAttributes.get("micro12Nom"), roomAttributes.get("micro1Image"), roomAttributes.get("micro2Image"),
                                        roomAttributes.get("micro3Image"), roomAttributes.get("micro4Image"), roomAttributes.get("micro5Image"), roomAttributes.get("micro6Image"),
                                        roomAttributes.get("micro7Image"), roomAttributes.get("micro8Image"), roomAttributes.get("micro9Image"), roomAttributes.get("micro10Image"),
                                        roomAttributes.get("micro11Image"), roomAttributes.get("micro12Image"), roomAttributes.get("micro1Border"), roomAttributes.get("micro2Border"),
                                        roomAttributes.get("micro3Border"), roomAttributes.get("micro4Border"), roomAttributes.get("micro5Border"), roomAttributes.get("micro6Border"),
                                        roomAttributes.get("micro7Border"), roomAttributes.get("micro8Border"), roomAttributes.get("micro9Border"), roomAttributes.get("micro10Border"),
                                        roomAttributes.get("micro11Border"), roomAttributes.get("micro12Border"), roomAttributes.get("micro1Badge"), roomAttributes.get("micro2Badge"),
                                        roomAttributes.get("micro3Badge"), roomAttributes.get("micro4Badge"), roomAttributes.get("micro5Badge"), roomAttributes.get("micro6Badge"),
                                        roomAttributes.get("micro7Badge"), roomAttributes.get("micro8Badge"), roomAttributes.get("micro9Badge"), roomAttributes.get("micro10Badge"),
                                        roomAttributes.get("micro11Badge"), roomAttributes.get("micro12Badge"));
                                // Utils.setMicroClass receives the new seat info before the popup
                                // is dismissed.
                                Utils.setMicroClass(microInfo);
                                ((PopupWindow) view).dismiss();
                            } else {
                                if (response.body().getData().containsKey("success")) {
                                    // A "success" entry without roomAttribute gets the
                                    // pleaseRepeat toast and closes the popup.
                                    UiHelper.showToast((RoomChattingActivity) context, R.string.pleaseRepeat, Toast.LENGTH_LONG);
                                    ((PopupWindow) view).dismiss();
                                } else {
                                    if (response.body().getData().containsKey("codeparrainageInMicro")) {
                                        ((PopupWindow) view).dismiss();
                                        // The popup is already dismissed at this point, so it
                                        // closes even when the seat holder's code equals the
                                        // current user's, and then no profile is shown. Otherwise
                                        // value, the String given at construction, is passed
                                        // first, followed by five fields read from data as
                                        // strings.
                                        if (!response.body().getData().get("codeparrainageInMicro").equals(Utils.getCurrentUser().getUserCodeParrainage())) {
                                            ((RoomChattingActivity) context).showMicroUserProfile((String) value,
                                                    (String) response.body().getData().get("codeparrainageInMicro"),
                                                    (String) response.body().getData().get("nomprenomInMicro"),
                                                    (String) response.body().getData().get("imageInMicro"),
                                                    (String) response.body().getData().get("borderInMicro"),
                                                    (String) response.body().getData().get("badgeInMicro")
                                            );
                                        }
                                    }
                                }
                            }
                        } else {
                            // For kind 3, messages and errors use the activity's application
                            // context rather than the activity itself.
                            SharedHelpers.toastReplyMessage(response.body(), ((RoomChattingActivity) context).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((RoomChattingActivity) context).getApplicationContext(), response.errorBody());
                }
                break;
            default:
                // Both outcomes below end the same way: the progress bar is hidden, the receiver
                // is unregistered, RoomChattingActivity is restarted and this activity is
                // finished. They differ in which image, name and toast they use.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // When the value is "true", view, the new image, is saved as roomImage
                            // first, so the roomImage extra below carries it.
                            if (SharedHelpers.replyDataEquals(response.body(), "success", "true")) {
                                ((UpdateImageRoomActivity) context).roomImage = (String) view;
                                Toast.makeText(((UpdateImageRoomActivity) context).getApplicationContext(), "تم تغيير إسم الغرفة  و الصورة", Toast.LENGTH_LONG).show();
                                ((UpdateImageRoomActivity) context).progressBar.setVisibility(View.GONE);
                                ((UpdateImageRoomActivity) context).unregisterCurrentUserReceiver();
                                Intent intent = new Intent(((UpdateImageRoomActivity) context).getApplicationContext(), RoomChattingActivity.class);
                                // getExtras() is assumed non-null. Each extra is copied from the
                                // incoming intent except roomNameName and roomImage, which take
                                // the new values.
                                intent.putExtra("thisDateGmt", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("thisDateGmt"));
                                intent.putExtra("roomName", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("roomName"));
                                intent.putExtra("roomNameName", (String) value);
                                intent.putExtra("roomUserId", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("roomUserId"));
                                intent.putExtra("roomImage", ((UpdateImageRoomActivity) context).roomImage);
                                intent.putExtra("roomBackground", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("roomBackground"));
                                // NEW_TASK with CLEAR_TASK clears the existing task, so the
                                // restarted RoomChattingActivity becomes its root and back does
                                // not return to older screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ((UpdateImageRoomActivity) context).startActivity(intent);
                                ((UpdateImageRoomActivity) context).finish();
                            } else {
                                // When success is not "true", its value is shown as the toast
                                // text, and the room screen reopens with the image and name from
                                // the incoming extras.
                                Toast.makeText(((UpdateImageRoomActivity) context).getApplicationContext(), response.body().getData().get("success").toString(), Toast.LENGTH_LONG).show();
                                ((UpdateImageRoomActivity) context).progressBar.setVisibility(View.GONE);
                                ((UpdateImageRoomActivity) context).unregisterCurrentUserReceiver();
                                Intent intent = new Intent(((UpdateImageRoomActivity) context).getApplicationContext(), RoomChattingActivity.class);
                                intent.putExtra("thisDateGmt", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("thisDateGmt"));
                                intent.putExtra("roomName", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("roomName"));
                                intent.putExtra("roomNameName", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("roomNameName"));
                                intent.putExtra("roomUserId", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("roomUserId"));
                                intent.putExtra("roomImage", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("roomImage"));
                                intent.putExtra("roomBackground", ((UpdateImageRoomActivity) context).getIntent().getExtras().getString("roomBackground"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ((UpdateImageRoomActivity) context).startActivity(intent);
                                ((UpdateImageRoomActivity) context).finish();
                            }

                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), ((UpdateImageRoomActivity) context).getApplicationContext(), Toast.LENGTH_LONG);

                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((UpdateImageRoomActivity) context).getApplicationContext(), response.errorBody());
                }
                break;
        }
    }

    /**
     * Does nothing for any kind: no toast, no progress bar reset and no re-enabling of views.
     */
    @Override
    public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
    }
}
