/*
 * Routes clicks on AddVideoActivity's controls by variant. The actions are picking a video file,
 * starting the inline preview, starting the upload once the current user's profile is complete,
 * sending edited text for an existing publication, returning to the publication list, and opening
 * a dialog that replays the selected video. Shared state lives on the activity, including the
 * static AddVideoActivity.alertDialog that the last action replaces.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.media3.datasource.cache.DialogViewHelpers;

import my.game.sntat.Model.FileUploadServiceActuality;

/**
 * Click handler of AddVideoActivity; the variant selects the action.
 */
public final class VideoActionClickListener implements View.OnClickListener {

    public final int variant;
    public final AddVideoActivity activity;

    public VideoActionClickListener(AddVideoActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.variant;
        AddVideoActivity activity = this.activity;
        AlertDialog alertDialog;
        Intent intent;
        AlertDialog.Builder builder;
        switch (i) {
            case 0:
                alertDialog = AddVideoActivity.alertDialog;
                activity.getClass();
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                // Request code 1 identifies this pick when the chosen video comes back through the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 1);
                break;
            case 1:
                activity.videoView.start();
                activity.playButton.setVisibility(View.GONE);
                break;
            case 2:
                alertDialog = AddVideoActivity.alertDialog;
                activity.getClass();
                // The upload starts only when the current user's referral code, name and image are
                // all non-null. Otherwise getCurrentUserNotif is called with the
                // "saveClickListener" tag instead.
                if (Utils.getCurrentUser().getUserCodeParrainage() == null ||
                        Utils.getCurrentUser().getUserNom() == null ||
                        Utils.getCurrentUser().getUserImage() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "saveClickListener");
                } else {
                    activity.uploadVideo();
                }
                break;
            case 3:
                // The button is disabled and the progress bar shown before the text is checked, so
                // the empty-text path below must restore both.
                activity.confirmUpdate.setEnabled(false);
                activity.uploadProgress.setVisibility(View.VISIBLE);
                String comment = DialogViewHelpers.getFieldText(activity.commentEdit);
                // Non-empty text is sent with publicationId through updateTextInVideo, and
                // VideoUploadCallback with variant 0 receives the result.
                if (!comment.isEmpty()) {
                    ((FileUploadServiceActuality) ServiceFactory.createActualityService(activity.getApplicationContext())).updateTextInVideo(activity.publicationId, comment).enqueue(
                            new VideoUploadCallback(activity, 0));
                } else {
                    Toast.makeText(activity.getApplicationContext(), "يرجى إضافة نص", Toast.LENGTH_LONG).show();
                    activity.uploadProgress.setVisibility(View.GONE);
                    activity.confirmUpdate.setEnabled(true);
                }
                break;
            case 4:
                alertDialog = AddVideoActivity.alertDialog;
                activity.returnToPublications();
                break;
            default:
                // The page video is paused first, so only the dialog's copy plays.
                activity.videoView.pause();
                View inflate = LayoutInflater.from(v.getContext()).inflate(R.layout.video_interface, null);
                VideoView videoView = (VideoView) inflate.findViewById(R.id.videoView);
                videoView.setVideoURI(activity.videoUri);
                videoView.start();
                builder = new AlertDialog.Builder(v.getContext());
                builder.setView(inflate);
                builder.setCancelable(true);
                // The new dialog replaces any earlier one held in the static field. Its VideoView
                // plays activity.videoUri, and the dialog can be dismissed by tapping outside it.
                AddVideoActivity.alertDialog = builder.create();
                AddVideoActivity.alertDialog.setCancelable(true);
                DialogUtils.WindowHelper.setWindowBackground(0, AddVideoActivity.alertDialog.getWindow());
                AddVideoActivity.alertDialog.show();
                break;
        }
    }
}
