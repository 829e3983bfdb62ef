/*
 * Handles the server replies of UpdateImageRoomActivity when a room's name or image changes, with
 * requestType choosing the step. Type 0 is the rename reply. Type 1 is an image upload reply,
 * whose returned image is sent on in a second updateRoomNameAndImage call handled by
 * ApiResponseHandler with type 4. Any other type is the final image update. Each successful path
 * unregisters the activity's current-user receiver and restarts RoomChattingActivity in a cleared
 * task, copying the room extras from the activity's own intent and swapping in the new name or
 * image when the server confirms it.
 */
package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.common.base.SharedHelpers;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceChatRoom;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateRoomCallback implements Callback<ResponseApiRetrofit> {
    public final int requestType;
    public final UpdateImageRoomActivity requestActivity;
    /**
     * For type 0 this is the new room name; for type 1, the second argument of
     * updateRoomNameAndImage; otherwise, the new image, which becomes roomImage on success.
     */
    public final String requestString;
    public UpdateRoomCallback(UpdateImageRoomActivity requestActivityNew,String requestStringNew,int requestTypeNew){
        requestType=requestTypeNew;
        requestActivity=requestActivityNew;
        requestString=requestStringNew;
    }
    @Override
    public final void onResponse(@NonNull Call<ResponseApiRetrofit> call, @NonNull Response<ResponseApiRetrofit> response) {
        switch (requestType){
            case 0:
                // Save was disabled for the rename, so a refused name can be changed and saved again.
                requestActivity.saveImageText.setEnabled(true);
                // A status other than "success" does nothing beyond the re-enable above, and the
                // progress bar is left as it is.
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        if (Objects.requireNonNull(response.body()).getMessage().isEmpty()) {
                            // Both SharedHelpers.replyDataEquals outcomes reopen the room. Only the true branch passes
                            // requestString as the room name. The other branch keeps the old name
                            // and shows the data's "success" value, which throws if that key is
                            // absent.
                            if(SharedHelpers.replyDataEquals(response.body(), "success", "true")){
                                Toast.makeText( requestActivity.getApplicationContext(),"تم تغيير إسم الغرفة",Toast.LENGTH_LONG).show();
                                requestActivity.progressBar.setVisibility(View.GONE);
                                // The receiver is unregistered before the activity finishes, so it
                                // does not outlive the screen.
                                requestActivity.unregisterCurrentUserReceiver();
                                Intent intent = new Intent(requestActivity.getApplicationContext(), RoomChattingActivity.class);
                                // getExtras must be non-null, because every extra is read straight
                                // from it. The launching intent therefore has to carry the room
                                // extras.
                                intent.putExtra("thisDateGmt", requestActivity.getIntent().getExtras().getString("thisDateGmt"));
                                intent.putExtra("roomName", requestActivity.getIntent().getExtras().getString("roomName"));
                                intent.putExtra("roomNameName", requestString);
                                intent.putExtra("roomUserId", requestActivity.getIntent().getExtras().getString("roomUserId"));
                                intent.putExtra("roomImage", requestActivity.getIntent().getExtras().getString("roomImage"));
                                intent.putExtra("roomBackground", requestActivity.getIntent().getExtras().getString("roomBackground"));
                                // NEW_TASK together with CLEAR_TASK clears the current task before
                                // RoomChattingActivity starts, so back does not return to this
                                // screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                requestActivity.startActivity(intent);
                                requestActivity.finish();
                            }else{
                                Toast.makeText( requestActivity.getApplicationContext(),Objects.requireNonNull(response.body()).getData().get("success").toString(),Toast.LENGTH_LONG).show();
                                requestActivity.progressBar.setVisibility(View.GONE);
                                requestActivity.unregisterCurrentUserReceiver();
                                Intent intent = new Intent(requestActivity.getApplicationContext(), RoomChattingActivity.class);
                                intent.putExtra("thisDateGmt", requestActivity.getIntent().getExtras().getString("thisDateGmt"));
                                intent.putExtra("roomName", requestActivity.getIntent().getExtras().getString("roomName"));
                                intent.putExtra("roomNameName", requestActivity.getIntent().getExtras().getString("roomNameName"));
                                intent.putExtra("roomUserId", requestActivity.getIntent().getExtras().getString("roomUserId"));
                                intent.putExtra("roomImage", requestActivity.getIntent().getExtras().getString("roomImage"));
                                intent.putExtra("roomBackground", requestActivity.getIntent().getExtras().getString("roomBackground"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                requestActivity.startActivity(intent);
                                requestActivity.finish();
                            }
                        } else {
                            // A non-empty message is the server's refusal of the name. It is
                            // shown, and the user stays on this screen with save enabled.
                            SharedHelpers.toastReplyMessage(Objects.requireNonNull(response.body()), requestActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(requestActivity.getApplicationContext(), response.errorBody());
                }
                break;
            // Upload step: only a 2xx reply continues. body() is used without a null check, so a
            // 2xx reply with no body throws.
            case 1:
                if(response.isSuccessful()) {
                    // The "image" value in the upload reply must be a String. It becomes the image
                    // argument of the next call.
                    String image = (String) response.body().getData().get("image");
                    // The factory result is cast to FileUploadServiceChatRoom. The user code comes
                    // from the "service" current-user lookup.
                    FileUploadServiceChatRoom uploadService=(FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(requestActivity.getApplicationContext());
                    Call<ResponseApiRetrofit> call_image = uploadService.updateRoomNameAndImage(
                            requestActivity.roomName,
                            requestString,
                            image,
                            Utils.getCurrentUserNotif(requestActivity.getApplicationContext(),"service").getUserCodeParrainage());
                    // The chained call is handled by ApiResponseHandler with request type 4, which
                    // gets the same image and requestString. This callback does nothing more for
                    // type 1.
                    call_image.enqueue(new ApiResponseHandler(requestActivity,image,requestString,4));
                }
                break;
            default:
                // Final image update: the room restarts only when the data's "success" equals
                // "true".
                if (response.isSuccessful()) {
                    if (Objects.requireNonNull(response.body()).getStatus().equals("success")) {
                        if (Objects.requireNonNull(response.body()).getMessage().isEmpty()) {
                            if(SharedHelpers.replyDataEquals(response.body(), "success", "true")){
                                // roomImage is set first because the intent below reads this
                                // field. When SharedHelpers.replyDataEquals is false nothing happens here.
                                requestActivity.roomImage=requestString;
                                // The progress bar is made visible, not hidden, while the new room
                                // screen starts.
                                requestActivity.progressBar.setVisibility(View.VISIBLE);
                                Toast.makeText( requestActivity.getApplicationContext(),"تم تحميل الصورة ",Toast.LENGTH_LONG).show();
                                requestActivity.unregisterCurrentUserReceiver();
                                Intent intent = new Intent(requestActivity.getApplicationContext(), RoomChattingActivity.class);
                                intent.putExtra("thisDateGmt", requestActivity.getIntent().getExtras().getString("thisDateGmt"));
                                intent.putExtra("roomName", requestActivity.getIntent().getExtras().getString("roomName"));
                                intent.putExtra("roomNameName", requestActivity.getIntent().getExtras().getString("roomNameName"));
                                intent.putExtra("roomUserId", requestActivity.getIntent().getExtras().getString("roomUserId"));
                                intent.putExtra("roomImage", requestActivity.roomImage);
                                intent.putExtra("roomBackground", requestActivity.getIntent().getExtras().getString("roomBackground"));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                requestActivity.startActivity(intent);
                                requestActivity.finish();
                            }
                        } else {
                            // A non-empty message is shown, and the activity stays open.
                            SharedHelpers.toastReplyMessage(Objects.requireNonNull(response.body()), requestActivity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(requestActivity.getApplicationContext(), response.errorBody());
                }
                break;
        }
    }

    @Override
    public final void onFailure(@NonNull Call<ResponseApiRetrofit> call, @NonNull Throwable t) {
        // Shared by every request type: the progress bar is hidden and save is re-enabled so the
        // user can retry. A null localized message shows as "null".
        requestActivity.progressBar.setVisibility(View.GONE);
        requestActivity.saveImageText.setEnabled(true);
        Toast.makeText( requestActivity.getApplicationContext(),String.valueOf(t.getLocalizedMessage()),Toast.LENGTH_LONG).show();
    }
}
