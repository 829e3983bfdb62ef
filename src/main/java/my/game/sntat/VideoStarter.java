/*
 * Reveals the activity's video view, hides its prog spinner, starts playing videoUrl and installs
 * a preview click listener. The variant only chooses the number handed to that listener, 2 or 3;
 * both branches otherwise run the same steps.
 */
package my.game.sntat;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

public final class VideoStarter implements Runnable {
    public final int variant;
    public final Activity activity;
    public final String videoUrl;

    public VideoStarter(Activity activity, String s, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.videoUrl = s;
    }

    @Override
    public final void run() {
        switch (this.variant)
        {
            case 0:
                // The activity's current layout must contain prog and videoView. Otherwise
                // findViewById returns null and the next calls throw.
                ProgressBar progressBar = this.activity.findViewById(R.id.prog);

                VideoView videoView = this.activity.findViewById(R.id.videoView);

                videoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Uri.parse does not validate the string. A bad URL surfaces later as a VideoView
                // playback error, not here.
                videoView.setVideoURI(Uri.parse(videoUrl));
                videoView.start();
                // The listener gets the same view and URL, so a click can refer back to this
                // video.
                videoView.setOnClickListener(new my.game.sntat.VideoPreviewClickListener(videoView, videoUrl, 2));
                return;
            default:

                ProgressBar progressBar2 = this.activity.findViewById(R.id.prog);

                VideoView videoView2 = this.activity.findViewById(R.id.videoView);

                videoView2.setVisibility(View.VISIBLE);
                progressBar2.setVisibility(View.GONE);
                videoView2.setVideoURI(Uri.parse(videoUrl));
                videoView2.start();
                videoView2.setOnClickListener(new my.game.sntat.VideoPreviewClickListener(videoView2, videoUrl, 3));
                return;
        }
    }
}
