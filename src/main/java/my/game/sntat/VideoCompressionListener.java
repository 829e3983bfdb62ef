/*
 * Receives LightCompressor callbacks for a video compression and moves each one into a task posted
 * to the activity's UI thread. The mode picks the task. On success, modes 0 and 1 post
 * VideoPostUiTask with tags 14 and 15, while mode 2 and any other value store the output as
 * videoActivity.videoUri and post VideoStarter. Failure and progress likewise pass a tag chosen by
 * mode. Start and cancel do nothing.
 */
package my.game.sntat;

import android.app.Activity;
import android.net.Uri;

import androidx.constraintlayout.helper.widget.VideoTaskRunnable;
import androidx.media3.common.util.VideoPostUiTask;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;

public final class VideoCompressionListener implements CompressionListener {
    public final int mode;
    public final AddVideoActivity videoActivity;
    public final Activity activity;

    /**
     * Both parameters are AddVideoActivity. activity is kept as a plain Activity and used to post
     * work to the UI thread and to hand to the tasks.
     */
    public VideoCompressionListener(AddVideoActivity videoActivity, AddVideoActivity activity, int mode) {
        this.mode = mode;
        this.videoActivity = videoActivity;
        this.activity = activity;
    }

    @Override
    public void onStart(int index) {
    }

    @Override
    public void onSuccess(int index, long l, String path) {
        switch (this.mode) {
            case 0: {
                this.activity.runOnUiThread(new VideoPostUiTask(this, path, this.activity, 14));
                return;
            }
            case 1: {
                this.activity.runOnUiThread(new VideoPostUiTask(this, path, this.activity, 15));
                return;
            }
            case 2: {
                // The Uri is stored before the UI task is posted, so it is already set when
                // VideoStarter runs. Mode 2 passes tag 0 and other modes tag 1.
                Uri n = Uri.parse(path);
                this.videoActivity.videoUri = n;
                this.activity.runOnUiThread(new VideoStarter(this.activity, path, 0));
                return;
            }
            default: {
                Uri n2 = Uri.parse(path);
                this.videoActivity.videoUri = n2;
                this.activity.runOnUiThread(new VideoStarter(this.activity, path, 1));
                return;
            }
        }
    }

    @Override
    public void onFailure(int index, String failureMessage) {
        switch (this.mode) {
            case 0: {
                // Mode 0 posts VideoTaskRunnable with tag 29; the other modes post UiTaskRunnable
                // with tags 0, 1 and 2.
                this.activity.runOnUiThread(new VideoTaskRunnable(this, 29));
                return;
            }
            case 1: {
                this.activity.runOnUiThread(new UiTaskRunnable(this, 0));
                return;
            }
            case 2: {
                this.activity.runOnUiThread(new UiTaskRunnable(this, 1));
                return;
            }
            default: {
                this.activity.runOnUiThread(new UiTaskRunnable(this, 2));
                return;
            }
        }
    }

    @Override
    public void onProgress(int index, float progressPercent) {
        switch (this.mode) {
            case 0: {
                // progressPercent is passed on unchanged. The mode maps to tag 0 to 3, and any
                // mode above 2 gives 3.
                this.activity.runOnUiThread(new ProgressUpdateTask(this.activity, progressPercent, 0));
                return;
            }
            case 1: {
                this.activity.runOnUiThread(new ProgressUpdateTask(this.activity, progressPercent, 1));
                return;
            }
            case 2: {
                this.activity.runOnUiThread(new ProgressUpdateTask(this.activity, progressPercent, 2));
                return;
            }
            default: {
                this.activity.runOnUiThread(new ProgressUpdateTask(this.activity, progressPercent, 3));
                return;
            }
        }
    }

    @Override
    public void onCancelled(int index) {
    }
}
