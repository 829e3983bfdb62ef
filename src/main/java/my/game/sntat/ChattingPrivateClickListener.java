/*
 * Routes clicks on ChattingPrivateActivity's recording controls by the kind set at construction.
 * Kind 0 starts recording at once if RECORD_AUDIO is already granted, and otherwise requests it
 * with request code 200, which is the code the activity's permission result arrives with. Any
 * other kind stops the recording and sends it through the activity's static helper.
 */
package my.game.sntat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ChattingPrivateClickListener implements View.OnClickListener {
    public final int kind;
    public final ChattingPrivateActivity activity;

    public ChattingPrivateClickListener(ChattingPrivateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ChattingPrivateActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The button is disabled before the permission check, so it stays disabled on both
                // paths; this listener does not re-enable it.
                activity.sendAudioButton.setEnabled(false);
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.RECORD_AUDIO}, 200);
                } else {
                    activity.startRecording();
                }
                break;
            default:
                ChattingPrivateActivity.stopRecordingAndSend(activity);
                break;
        }
    }
}
