/*
 * Handles taps on the room's music controls, with the behaviour picked by the action code given at
 * construction. Code 0 closes the audio menu, 1 opens an audio file picker, 2 asks the music
 * service to start the room's playlist, and any other code asks it to stop. Both service requests
 * send the value of getUserCodeParrainage for the current user and activity.roomId. Their replies
 * go to RoomJoinCallback5 with code 3 for start and code 2 for stop, along with the music dialog.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import my.game.sntat.Model.FileUploadServiceMusic;

public final class MusicControlClickListener implements View.OnClickListener {
    public final int action;
    public final RoomChattingActivity activity;
    public final ImageView view;

    public MusicControlClickListener(RoomChattingActivity activity, ImageView view, int action) {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ImageView imageView = this.view;
        RoomChattingActivity activity = this.activity;
        switch (action) {
            // Ferme la boite de dialogue
            case 0:
                // Closing the menu re-enables the view, which other actions leave disabled.
                imageView.setEnabled(true);
                activity.audioMenuDialog.dismiss();
                break;

            // Ajouter un audio
            case 1: {
                // The tapped view stays disabled until other code re-enables it, which blocks
                // repeated taps while the picker is open.
                imageView.setEnabled(false);
                activity.musicDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.GET_CONTENT");
                intent.setType("audio/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Request code 1 identifies the chosen audio file when the result returns to
                // RoomChattingActivity.
                activity.startActivityForResult(intent, 1);
                break;
            }

            // Jouer musique
            case 2: {
                imageView.setEnabled(false);
                // The callback receives the dialog and code 3, while the stop path below passes
                // code 2. Swapping these codes would mix up how the two replies are handled.
                AlertDialog musicDialog = activity.musicDialog;
                ((FileUploadServiceMusic) ServiceFactory.createMusicService(activity.getApplicationContext()))
                        .beginPlayMusicList(Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter")
                        .getUserCodeParrainage(), activity.roomId)
                        .enqueue(new RoomJoinCallback5(activity, musicDialog, 3));
                break;
            }

            // Arreter musique
            default: {
                // Disabling the view blocks further taps on it until other code re-enables it.
                imageView.setEnabled(false);
                AlertDialog musicDialog = activity.musicDialog;
                ((FileUploadServiceMusic) ServiceFactory.createMusicService(activity.getApplicationContext()))
                        .stopPlayMusicList(Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter")
                        .getUserCodeParrainage(), activity.roomId)
                        .enqueue(new RoomJoinCallback5(activity, musicDialog, 2));
                break;
            }
        }
    }
}
