package androidx.constraintlayout.helper.widget;

import android.view.View;
import android.widget.Toast;

import my.game.sntat.AcceuilChatRoomService;
import my.game.sntat.R;
import my.game.sntat.VideoCompressionListener;

/**
 * Background and UI tasks chosen by code: 27 downloads the room videos missing from the cache
 * (AcceuilChatRoomService's worker thread); 29 ends a failed compression the way UiTaskRunnable 0
 * does.
 */
public final class VideoTaskRunnable implements Runnable {
    public final Object target;
    public final int code;

    public VideoTaskRunnable(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 27) {
            ((AcceuilChatRoomService) target).downloadMissingVideos();
        } else {
            VideoCompressionListener listener = (VideoCompressionListener) target;
            listener.videoActivity.progressBar.setVisibility(View.GONE);
            listener.videoActivity.addImage.setVisibility(View.VISIBLE);
            listener.videoActivity.saveButton.setVisibility(View.GONE);
            Toast.makeText(listener.activity.getApplicationContext(), R.string.cantPlayVideo, Toast.LENGTH_LONG).show();
        }
    }
}
