package my.game.sntat;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two room replies. Code 3: CR.declineMicroUpdateUI from a seat popup of RoomChattingActivity
 * (data: the popup, extra: the seat holder's id); a confirmed reply closes the popup, the seats
 * change through the room's own events. Code 4: CR.updateRoomNameAndImage from
 * UpdateImageRoomActivity (data: the uploaded image, extra: the new name); a "success" of "true"
 * reopens the room with both, as UpdateRoomCallback does for the name or the image alone.
 */
public final class ApiResponseHandler implements Callback {
    public final Object target;
    public final Object data;
    public final String extra;
    public final int code;

    public ApiResponseHandler(Object target, Object data, String extra, int code) {
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.code = code;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        android.content.Context context = ((android.app.Activity) target).getApplicationContext();
        if (!response.isSuccessful()) {
            if (code != 3) {
                ((UpdateImageRoomActivity) target).progressBar.setVisibility(View.GONE);
            }
            CommonHelpers.showReplyError(context, response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (code != 3) {
            ((UpdateImageRoomActivity) target).progressBar.setVisibility(View.GONE);
        }
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, context, Toast.LENGTH_LONG);
            return;
        }
        if (code == 3) {
            ((PopupWindow) data).dismiss();
            return;
        }
        UpdateImageRoomActivity activity = (UpdateImageRoomActivity) target;
        activity.progressBar.setVisibility(View.GONE);
        if (SharedHelpers.replyDataEquals(body, "success", "true")) {
            activity.roomImage = (String) data;
            Toast.makeText(context, "تم تحميل الصورة ", Toast.LENGTH_LONG).show();
            activity.unregisterCurrentUserReceiver();
            Intent intent = new Intent(context, RoomChattingActivity.class);
            intent.putExtra("thisDateGmt", activity.getIntent().getExtras().getString("thisDateGmt"));
            intent.putExtra("roomName", activity.getIntent().getExtras().getString("roomName"));
            intent.putExtra("roomNameName", extra);
            intent.putExtra("roomUserId", activity.getIntent().getExtras().getString("roomUserId"));
            intent.putExtra("roomImage", activity.roomImage);
            intent.putExtra("roomBackground", activity.getIntent().getExtras().getString("roomBackground"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (code != 3) {
            ((UpdateImageRoomActivity) target).progressBar.setVisibility(View.GONE);
        }
    }
}
