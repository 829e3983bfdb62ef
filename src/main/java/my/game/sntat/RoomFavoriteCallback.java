package my.game.sntat;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.common.base.o_2;

import io.opentelemetry.sdk.internal.g_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of CR.addRoomFromFav (code 1) or CR.deleteRoomFromFav (code 0) sent from the room screen's
 * favourite popup (RoomFavoriteClickListener). The local room row is already updated; a confirmed
 * reply closes the popup with a toast.
 */
public final class RoomFavoriteCallback implements Callback {
    public final RoomChattingActivity activity;
    public final AlertDialog dialog;
    public final int code;

    public RoomFavoriteCallback(RoomChattingActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            g_2.V(activity.getApplicationContext(), response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            o_2.r(body, activity.getApplicationContext(), 1);
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(activity.getApplicationContext(), code == 1 ? "تمت إضافة الغرفة إلى المفضلة" : "تم حذف الغرفة من المفضلة", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }
}
