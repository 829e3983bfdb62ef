/*
 * One click listener class serves several views of RoomChattingActivity, and the action code given
 * at construction decides what a click does. Codes 0 to 3 request seats "5" to "8" through
 * joinMicro, after a network check and a check that the current user's six session fields are all
 * set. Code 4 and any code outside 0 to 6 close a dialog; code 5 closes the exit dialog and
 * re-enables the exit button. Code 6 closes the exit dialog, shows a blocking loading dialog and
 * broadcasts "USER_EXIT_ROOM_TO_ROOM" locally.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.google.common.base.SharedHelpers;
import toast.ToastHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public final class RoomChattingClickListener implements View.OnClickListener{
    /**
     * Fixed for each listener. 0 to 3 are seat requests, 4 closes optionsDialog, 5 and 6 close
     * exitRoomDialog, and any other value closes detailsDialog.
     */
    public final int action;
    public final RoomChattingActivity roomChattingActivity;
    public RoomChattingClickListener(RoomChattingActivity roomChattingActivity, int action){
        this.action=action;
        this.roomChattingActivity=roomChattingActivity;
    }
    @Override
    public final void onClick(View view) {
        switch (action){
            // When the CommonHelpers.isNetworkConnected check fails, only the verifConnexion error toast is shown and no seat
            // is requested.
            case 0:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {

                    // All six current-user fields must be non-null before a seat is requested.
                    // Utils.getCurrentUser is fetched again for each check.
                    if(Utils.getCurrentUser().getUserId()!=null && Utils.getCurrentUser().getUserToken()!=null && Utils.getCurrentUser().getUserImage()!=null
                            && Utils.getCurrentUser().getUserNom()!=null && Utils.getCurrentUser().getUserCodeParrainage()!=null && Utils.getCurrentUser().getUserDateLogin()!=null){
                        roomChattingActivity.joinMicro("5");
                    }else{
                        // Otherwise Utils.getCurrentUserNotif is called with a tag naming the
                        // seat, its result is not used here, and no seat is requested.
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(),"joinDeclineMicro5");
                    }

                }else{
                    ToastHelper.makeError(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            // Cases 1 to 3 repeat case 0 for seats "6", "7" and "8", each with its own tag.
            case 1:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    if(Utils.getCurrentUser().getUserId()!=null && Utils.getCurrentUser().getUserToken()!=null && Utils.getCurrentUser().getUserImage()!=null
                            && Utils.getCurrentUser().getUserNom()!=null && Utils.getCurrentUser().getUserCodeParrainage()!=null && Utils.getCurrentUser().getUserDateLogin()!=null){
                        roomChattingActivity.joinMicro("6");
                    }else{
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(),"joinDeclineMicro6");
                    }

                }else{
                    ToastHelper.makeError(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            case 2:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    if(Utils.getCurrentUser().getUserId()!=null && Utils.getCurrentUser().getUserToken()!=null && Utils.getCurrentUser().getUserImage()!=null
                            && Utils.getCurrentUser().getUserNom()!=null && Utils.getCurrentUser().getUserCodeParrainage()!=null && Utils.getCurrentUser().getUserDateLogin()!=null){
                        roomChattingActivity.joinMicro("7");
                    }else{
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(),"joinDeclineMicro7");
                    }
                }else{
                    ToastHelper.makeError(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            case 3:
                if (io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    if(Utils.getCurrentUser().getUserId()!=null && Utils.getCurrentUser().getUserToken()!=null && Utils.getCurrentUser().getUserImage()!=null
                            && Utils.getCurrentUser().getUserNom()!=null && Utils.getCurrentUser().getUserCodeParrainage()!=null && Utils.getCurrentUser().getUserDateLogin()!=null){
                        roomChattingActivity.joinMicro("8");
                    }else{
                        Utils.getCurrentUserNotif(roomChattingActivity.getApplicationContext(),"joinDeclineMicro8");
                    }
                }else{
                    ToastHelper.makeError(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                }
                break;
            case 4:
                // Only dismisses the dialog; no other state changes.
                roomChattingActivity.optionsDialog.dismiss();
                break;
            case 5:
                // The exit button is re-enabled before the exit dialog closes, so it can be
                // pressed again.
                roomChattingActivity.exitRoomButton.setEnabled(true);
                roomChattingActivity.exitRoomDialog.dismiss();
                break;
            case 6:
                // Same first two steps as case 5, then a loading dialog is shown and the room
                // change is broadcast.
                roomChattingActivity.exitRoomButton.setEnabled(true);
                roomChattingActivity.exitRoomDialog.dismiss();
                // With no parent passed to inflate, the layout root's own size parameters are not
                // applied. The dialog size comes from the WRAP_CONTENT values given to
                // DialogViewHelpers.buildDialog.
                View view0=LayoutInflater.from(roomChattingActivity).inflate(R.layout.display_load, null);
                AlertDialog.Builder builder0 = new AlertDialog.Builder(roomChattingActivity);
                builder0.setView(view0);
                builder0.setCancelable(false);
                // The dialog is stored in the activity's loadingDialog field, replacing any
                // earlier one. It is made non-cancelable on both the builder and the dialog, so
                // back presses and outside taps do not close it.
                roomChattingActivity.loadingDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view0, builder0);
                roomChattingActivity.loadingDialog.setCancelable(false);
                // A transparent window leaves only the inflated layout visible.
                SharedHelpers.setWindowColor(roomChattingActivity.loadingDialog.getWindow(), Color.TRANSPARENT);
                roomChattingActivity.loadingDialog.show();
                Intent intentDeclineBroadCast0 = new Intent("USER_EXIT_ROOM_TO_ROOM");
                // The broadcast goes out through roomContext's application context, not through
                // the activity.
                Utils.getLocalBroadcastManager(roomChattingActivity.roomContext.getApplicationContext()).sendBroadcast(intentDeclineBroadCast0);
                break;
            default:
                // Any other action code, including negative ones, closes the details dialog.
                roomChattingActivity.detailsDialog.dismiss();
                break;


        }
    }

}
