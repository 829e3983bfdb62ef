/*
 * On click, pauses the inline video and plays the same URL in a cancelable dialog inflated from
 * video_interface. The new dialog is stored in the static AddVideoActivity.videoDialog, replacing
 * whatever that field held, and its window is styled through WindowHelper.applyWindowStyle with
 * style 0 before it is shown.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import ui.WindowHelper;

public final class VideoPreviewClickListener implements View.OnClickListener {
    public final VideoView videoView;
    public final String videoUrl;
    public final int type;

    public VideoPreviewClickListener(VideoView videoView, String videoUrl, int type) {
        this.type = type;
        this.videoView = videoView;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void onClick(View view) {
        String videoUrl = this.videoUrl;
        VideoView videoView = this.videoView;
        // every type opens the same preview dialog
        videoView.pause();
        // Inflated with no parent, because the view becomes the dialog's content rather than part
        // of an existing layout.
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.video_interface, null);
        VideoView videoViewById = dialogView.findViewById(R.id.videoView);
        videoViewById.setVideoURI(Uri.parse(videoUrl));
        videoViewById.start();
        AlertDialog.Builder AlertDialog = new AlertDialog.Builder(view.getContext());
        AlertDialog.setView(dialogView);
        AlertDialog.setCancelable(true);
        AddVideoActivity.videoDialog = AlertDialog.create();
        // Cancelable is set on both the builder and the created dialog, so back or an outside tap
        // closes it.
        AddVideoActivity.videoDialog.setCancelable(true);
        WindowHelper.applyWindowStyle(0, AddVideoActivity.videoDialog.getWindow());
        AddVideoActivity.videoDialog.show();
    }
}
