package counter;

import android.view.MotionEvent;
import android.view.View;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;
import my.game.sntat.Model.FileUploadServiceMusic;
import my.game.sntat.ResponseApiRetrofit;
import my.game.sntat.RoomChattingActivity;
import my.game.sntat.ServiceFactory;
import my.game.sntat.Utils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Touch handler of the room screen's music controls. Kind 3 is the pause button: on release it is
 * disabled, the music dialog closes and the room's music list is paused on the server; the reply
 * enables the button again and shows the server's message if there is one. Other kinds do nothing.
 * The touch is always consumed.
 */
public final class TouchListener implements View.OnTouchListener, Callback {
    public final RoomChattingActivity activity;
    public final int kind;
    public View button;

    public TouchListener(RoomChattingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 3 && event.getAction() == MotionEvent.ACTION_UP) {
            button = view;
            view.setEnabled(false);
            activity.musicDialog.dismiss();
            ((FileUploadServiceMusic) ServiceFactory.createMusicService(activity.getApplicationContext()))
                    .pauseCurrentMusicList(Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter")
                    .getUserCodeParrainage(), activity.roomId)
                    .enqueue(this);
        }
        return true;
    }

    @Override
    public void onResponse(Call call, Response response) {
        button.setEnabled(true);
        if (!response.isSuccessful()) {
            CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            return;
        }
        ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
        if (body.getStatus().equals("success") && !body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, activity.getApplicationContext(), Toast.LENGTH_LONG);
        }
    }

    /** Network failures only enable the button again. */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        button.setEnabled(true);
    }
}
