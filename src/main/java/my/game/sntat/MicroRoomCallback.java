/*
 * Handles the server's reply to a request about one micro seat in a chat room, with kind choosing
 * one of three ways to handle it. Each mode runs the same chain of checks: an HTTP success, then a
 * body status of "success", then an empty message, then a "roomAttribute" entry in the data map.
 * The 60 string entries of that entry, covering 12 slots, become a MicroInfo that is stored
 * through Utils.setMicroClass. Mode 0 then loads one fixed image into the slot named by
 * microIndex, mode 1 resets that slot and marks the user as out of it, and any other kind only
 * stores the state. Replies without roomAttribute may instead show a retry toast or, when another
 * user's code comes back, the activity's occupied-seat dialog. Several finished paths, and
 * onFailure, hide loadingView and dismiss dialog, so the spinner and dialog passed in stay tied to
 * this one call.
 */
package my.game.sntat;

import android.view.View;
import android.app.AlertDialog;

import android.widget.Toast;
import com.github.ybq.android.spinkit.SpinKitView;

import com.google.common.base.SharedHelpers;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the activity, the slot number, the spinner and the dialog that the request was started
 * with, so that the reply can update them later; all are final and set once in the constructor.
 */
public final class MicroRoomCallback
implements Callback {
    // Selects how the response is handled: 0, 1 or any other value
    public final int kind;
    /**
     * Activity whose slot views, imageRequestOptions, inMicro flag and microSession the reply
     * reads or changes.
     */
    public final RoomChattingActivity activity;
    /**
     * Slot number as text. Only "1" to "12" match a slot in modes 0 and 1, and any other value
     * changes no slot view. A null value makes the string switch throw NullPointerException.
     */
    public final String microIndex;
    /**
     * Spinner shown while the request runs; the paths that finish the request set it to GONE.
     */
    public final SpinKitView loadingView;
    /**
     * Dialog tied to the request; several branches dismiss it, and mode 1 dismisses it even on an
     * HTTP error.
     */
    public final AlertDialog dialog;

    /**
     * Takes the mode as the last argument; for example kind 1 with "4" gives a callback that
     * resets slot 4 when the reply carries roomAttribute.
     */
    public MicroRoomCallback(RoomChattingActivity roomChattingActivity, String string, SpinKitView spinKitView, AlertDialog alertDialog, int n) {
        this.kind = n;
        this.activity = roomChattingActivity;
        this.microIndex = string;
        this.loadingView = spinKitView;
        this.dialog = alertDialog;
    }

    /**
     * Dispatches on kind. Within each mode the checks nest: an HTTP error goes to showReplyError
     * with the error body, a status other than "success" ends the mode, and a non-empty message
     * goes to SharedHelpers.toastReplyMessage.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // The fields are copied into locals once, so every branch below works on the same dialog,
        // mode and activity.
        AlertDialog alertDialog = this.dialog;
        // The switch compares kind with 0 and 1; any other value, negative ones included, takes
        // the default branch.
        int n = this.kind;
        RoomChattingActivity roomChattingActivity = this.activity;
        switch (n) {
            case 0: {
                // Mode 0: an HTTP error is reported through showReplyError, and a status other
                // than "success" ends the mode with no visible change.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        // An empty message is what a normal success reply looks like here; a
                        // non-empty one skips every state update below.
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            // Only this key carries slot state. Without it the user gets a retry
                            // toast, and after either outcome the spinner is hidden and the dialog
                            // closed.
                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("roomAttribute")) {
                                // The value is cast to a raw Map, and each lookup below is cast to
                                // String, so a value that is not a string throws
                                // ClassCastException.
                                Map map = (Map)((ResponseApiRetrofit)response.body()).getData().get("roomAttribute");
                                // The arguments follow a fixed order of five groups of twelve: the
                                // slot values micro1 to micro12, then their Nom, Image, Border and
                                // Badge entries, 60 in all. Moving any key puts its data into the
                                // wrong field of MicroInfo.
                                MicroInfo microInfo = new MicroInfo((String)map.get("micro1"), (String)map.get("micro2"), (String)map.get("micro3"), (String)map.get("micro4"), (String)map.get("micro5"), (String)map.get("micro6"), (String)map.get("micro7"), (String)map.get("micro8"), (String)map.get("micro9"), (String)map.get("micro10"), (String)map.get("micro11"), (String)map.get("micro12"), (String)map.get("micro1Nom"), (String)map.get("micro2Nom"), (String)map.get("micro3Nom"), (String)map.get("micro4Nom"), (String)map.get("micro5Nom"), (String)map.get("micro6Nom"), (String)map.get("micro7Nom"), (String)map.get("micro8Nom"), (String)map.get("micro9Nom"), (String)map.get("micro10Nom"), (String)map.get("micro11Nom"), (String)map.get("micro12Nom"), (String)map.get("micro1Image"), (String)map.get("micro2Image"), (String)map.get("micro3Image"), (String)map.get("micro4Image"), (String)map.get("micro5Image"), (String)map.get("micro6Image"), (String)map.get("micro7Image"), (String)map.get("micro8Image"), (String)map.get("micro9Image"), (String)map.get("micro10Image"), (String)map.get("micro11Image"), (String)map.get("micro12Image"), (String)map.get("micro1Border"), (String)map.get("micro2Border"), (String)map.get("micro3Border"), (String)map.get("micro4Border"), (String)map.get("micro5Border"), (String)map.get("micro6Border"), (String)map.get("micro7Border"), (String)map.get("micro8Border"), (String)map.get("micro9Border"), (String)map.get("micro10Border"), (String)map.get("micro11Border"), (String)map.get("micro12Border"), (String)map.get("micro1Badge"), (String)map.get("micro2Badge"), (String)map.get("micro3Badge"), (String)map.get("micro4Badge"), (String)map.get("micro5Badge"), (String)map.get("micro6Badge"), (String)map.get("micro7Badge"), (String)map.get("micro8Badge"), (String)map.get("micro9Badge"), (String)map.get("micro10Badge"), (String)map.get("micro11Badge"), (String)map.get("micro12Badge"));
                                // Stores the parsed slot state through Utils before any slot view
                                // is touched.
                                Utils.setMicroClass(microInfo);
                                // Picks the slot image view from microIndex; for "3", the fixed
                                // image passed to UiHelpers.loadDrawable is drawn at 100 by 100
                                // pixels into microImage3 with the activity's imageRequestOptions.
                                switch (this.microIndex) {
                                    // Every case in this mode builds its request from Glide.with
                                    // on the application context and differs only in the target
                                    // view.
                                    case "1": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage1);
                                        break;
                                    }
                                    case "2": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage2);
                                        break;
                                    }
                                    case "3": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage3);
                                        break;
                                    }
                                    case "4": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage4);
                                        break;
                                    }
                                    case "5": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage5);
                                        break;
                                    }
                                    case "6": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage6);
                                        break;
                                    }
                                    case "7": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage7);
                                        break;
                                    }
                                    case "8": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage8);
                                        break;
                                    }
                                    case "9": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage9);
                                        break;
                                    }
                                    case "10": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage10);
                                        break;
                                    }
                                    case "11": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage11);
                                        break;
                                    }
                                    // This is the last case, so it leaves the switch without a
                                    // break and reaches the same cleanup as the other cases.
                                    case "12": {
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231698, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(100, 100).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage12);
                                    }
                                }
                            } else {
                                // Reached when the data has no roomAttribute: nothing is stored
                                // and only the retry toast appears.
                                UiHelpers.showToast(roomChattingActivity, R.string.pleaseRepeat, Toast.LENGTH_LONG);
                            }
                            // Runs after the image load, after the retry toast, and also when
                            // microIndex matches no case.
                            this.loadingView.setVisibility(View.GONE);
                            alertDialog.dismiss();
                            break;
                        }
                        // The status is "success" but a message is present, so the body goes to
                        // toastReplyMessage and this mode stores nothing.
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                    break;
                }
                // HTTP error in mode 0: the error body is passed to showReplyError with the
                // application context.
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                break;
            }
            // Mode 1 saves the room state, clears the stored micro number and resets the chosen
            // slot to its empty look. It then marks the user as out of the slot and calls
            // microSession.onMicroSeatLeft().
            case 1: {
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        // A non-empty message skips this block and reaches the dismiss-and-toast
                        // step after it.
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            // With roomAttribute the seat release is applied. Otherwise the data
                            // keys "success" and "codeparrainageInMicro" are tried in that order,
                            // so a reply that holds both gets only the retry toast.
                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("roomAttribute")) {
                                Map map = (Map)((ResponseApiRetrofit)response.body()).getData().get("roomAttribute");
                                MicroInfo microInfo = new MicroInfo((String)map.get("micro1"), (String)map.get("micro2"), (String)map.get("micro3"), (String)map.get("micro4"), (String)map.get("micro5"), (String)map.get("micro6"), (String)map.get("micro7"), (String)map.get("micro8"), (String)map.get("micro9"), (String)map.get("micro10"), (String)map.get("micro11"), (String)map.get("micro12"), (String)map.get("micro1Nom"), (String)map.get("micro2Nom"), (String)map.get("micro3Nom"), (String)map.get("micro4Nom"), (String)map.get("micro5Nom"), (String)map.get("micro6Nom"), (String)map.get("micro7Nom"), (String)map.get("micro8Nom"), (String)map.get("micro9Nom"), (String)map.get("micro10Nom"), (String)map.get("micro11Nom"), (String)map.get("micro12Nom"), (String)map.get("micro1Image"), (String)map.get("micro2Image"), (String)map.get("micro3Image"), (String)map.get("micro4Image"), (String)map.get("micro5Image"), (String)map.get("micro6Image"), (String)map.get("micro7Image"), (String)map.get("micro8Image"), (String)map.get("micro9Image"), (String)map.get("micro10Image"), (String)map.get("micro11Image"), (String)map.get("micro12Image"), (String)map.get("micro1Border"), (String)map.get("micro2Border"), (String)map.get("micro3Border"), (String)map.get("micro4Border"), (String)map.get("micro5Border"), (String)map.get("micro6Border"), (String)map.get("micro7Border"), (String)map.get("micro8Border"), (String)map.get("micro9Border"), (String)map.get("micro10Border"), (String)map.get("micro11Border"), (String)map.get("micro12Border"), (String)map.get("micro1Badge"), (String)map.get("micro2Badge"), (String)map.get("micro3Badge"), (String)map.get("micro4Badge"), (String)map.get("micro5Badge"), (String)map.get("micro6Badge"), (String)map.get("micro7Badge"), (String)map.get("micro8Badge"), (String)map.get("micro9Badge"), (String)map.get("micro10Badge"), (String)map.get("micro11Badge"), (String)map.get("micro12Badge"));
                                Utils.setMicroClass(microInfo);
                                // Clears the user's stored slot number with an empty string, after
                                // the new room state has been saved.
                                Utils.setUserMicroNumber("", roomChattingActivity.getApplicationContext());
                                // For "5" this stops the speaking effect on microAnimation5,
                                // writes "5" back into microNumber5, loads the fixed image at 200
                                // by 200 into microImage5, and hides microBorder5 and microBadge5.
                                switch (this.microIndex) {
                                    case "1": {
                                        roomChattingActivity.microAnimation1.hideSpeaking();
                                        // The label gets the slot number itself, here "1",
                                        // replacing whatever text it showed before.
                                        roomChattingActivity.microNumber1.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, Helpers.glideWith(roomChattingActivity.microBadge1, 8, roomChattingActivity))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage1);
                                        // Border and badge are hidden after the image request
                                        // starts, so only the number and the image stay visible
                                        // for the slot.
                                        roomChattingActivity.microBorder1.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge1.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "2": {
                                        roomChattingActivity.microAnimation2.hideSpeaking();
                                        roomChattingActivity.microNumber2.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, Helpers.glideWith(roomChattingActivity.microBadge2, 8, roomChattingActivity))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage2);
                                        roomChattingActivity.microBorder2.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge2.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "3": {
                                        roomChattingActivity.microAnimation3.hideSpeaking();
                                        roomChattingActivity.microNumber3.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, Helpers.glideWith(roomChattingActivity.microBadge3, 8, roomChattingActivity))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage3);
                                        roomChattingActivity.microBorder3.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge3.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "4": {
                                        roomChattingActivity.microAnimation4.hideSpeaking();
                                        roomChattingActivity.microNumber4.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, Helpers.glideWith(roomChattingActivity.microBadge4, 8, roomChattingActivity))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage4);
                                        roomChattingActivity.microBorder4.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge4.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "5": {
                                        roomChattingActivity.microAnimation5.hideSpeaking();
                                        roomChattingActivity.microNumber5.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, Helpers.glideWith(roomChattingActivity.microBadge5, 8, roomChattingActivity))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage5);
                                        roomChattingActivity.microBorder5.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge5.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "6": {
                                        roomChattingActivity.microAnimation6.hideSpeaking();
                                        roomChattingActivity.microNumber6.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, Helpers.glideWith(roomChattingActivity.microBadge6, 8, roomChattingActivity))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage6);
                                        roomChattingActivity.microBorder6.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge6.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "7": {
                                        roomChattingActivity.microAnimation7.hideSpeaking();
                                        roomChattingActivity.microNumber7.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage7);
                                        roomChattingActivity.microBorder7.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge7.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "8": {
                                        roomChattingActivity.microAnimation8.hideSpeaking();
                                        roomChattingActivity.microNumber8.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, Helpers.glideWith(roomChattingActivity.microBadge8, 8, roomChattingActivity))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage8);
                                        roomChattingActivity.microBorder8.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge8.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "9": {
                                        roomChattingActivity.microAnimation9.hideSpeaking();
                                        roomChattingActivity.microNumber9.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage9);
                                        roomChattingActivity.microBorder9.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge9.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "10": {
                                        roomChattingActivity.microAnimation10.hideSpeaking();
                                        roomChattingActivity.microNumber10.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage10);
                                        roomChattingActivity.microBorder10.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge10.setVisibility(View.GONE);
                                        break;
                                    }
                                    case "11": {
                                        roomChattingActivity.microAnimation11.hideSpeaking();
                                        roomChattingActivity.microNumber11.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage11);
                                        roomChattingActivity.microBorder11.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge11.setVisibility(View.GONE);
                                        break;
                                    }
                                    // This is the last case, so no break is needed before the code
                                    // that follows the switch.
                                    case "12": {
                                        roomChattingActivity.microAnimation12.hideSpeaking();
                                        roomChattingActivity.microNumber12.setText(this.microIndex);
                                        ((com.bumptech.glide.RequestBuilder)UiHelpers.loadDrawable(2131231546, com.bumptech.glide.Glide.with(roomChattingActivity.getApplicationContext()))).override(200, 200).apply(roomChattingActivity.imageRequestOptions).into(roomChattingActivity.microImage12);
                                        roomChattingActivity.microBorder12.setVisibility(View.GONE);
                                        roomChattingActivity.microBadge12.setVisibility(View.GONE);
                                    }
                                }
                                // The flag is stored as the string "false", not as a boolean, and
                                // only after the slot view has been reset.
                                roomChattingActivity.inMicro = "false";
                                // Notifies the activity's microSession after both the stored state
                                // and the slot views are updated.
                                roomChattingActivity.microSession.onMicroSeatLeft();
                                // In mode 1 the spinner is hidden only on this roomAttribute path;
                                // the branches below handle the dialog themselves.
                                this.loadingView.setVisibility(View.GONE);
                                alertDialog.dismiss();
                            } else if (((ResponseApiRetrofit)response.body()).getData().containsKey("success")) {
                                Helpers.showToastAndDismiss(roomChattingActivity, R.string.pleaseRepeat, Toast.LENGTH_LONG, alertDialog);
                            } else if (((ResponseApiRetrofit)response.body()).getData().containsKey("codeparrainageInMicro")) {
                                alertDialog.dismiss();
                                // Compares the returned code with the current user's code; when
                                // they are equal, no occupied dialog opens.
                                if (!((ResponseApiRetrofit)response.body()).getData().get("codeparrainageInMicro").equals(Utils.getCurrentUser().getUserCodeParrainage())) {
                                    // Passes the slot and the occupant's code, then the name,
                                    // image, border and badge read as strings from
                                    // nomprenomInMicro, imageInMicro, borderInMicro and
                                    // badgeInMicro.
                                    this.activity.showMicroOccupiedDialog(this.microIndex, (String)((ResponseApiRetrofit)response.body()).getData().get("codeparrainageInMicro"), (String)((ResponseApiRetrofit)response.body()).getData().get("nomprenomInMicro"), (String)((ResponseApiRetrofit)response.body()).getData().get("imageInMicro"), (String)((ResponseApiRetrofit)response.body()).getData().get("borderInMicro"), (String)((ResponseApiRetrofit)response.body()).getData().get("badgeInMicro"));
                                }
                            }
                            // Every outcome of the data checks in mode 1 ends here, including a
                            // reply with none of the three keys, which changes nothing.
                            break;
                        }
                        // Status is "success" but the message is not empty: close the dialog
                        // first, then hand the body to SharedHelpers.toastReplyMessage. When the status is not "success",
                        // this mode does nothing at all.
                        alertDialog.dismiss();
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                    break;
                }
                // Mode 1 closes the dialog before it reports an HTTP error, which mode 0 and the
                // default mode do not do.
                alertDialog.dismiss();
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
                break;
            }
            default: {
                // Default mode, for any kind other than 0 or 1: the checks are the same, but a
                // roomAttribute reply only stores the slot state.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("roomAttribute")) {
                                Map map = (Map)((ResponseApiRetrofit)response.body()).getData().get("roomAttribute");
                                MicroInfo microInfo = new MicroInfo((String)map.get("micro1"), (String)map.get("micro2"), (String)map.get("micro3"), (String)map.get("micro4"), (String)map.get("micro5"), (String)map.get("micro6"), (String)map.get("micro7"), (String)map.get("micro8"), (String)map.get("micro9"), (String)map.get("micro10"), (String)map.get("micro11"), (String)map.get("micro12"), (String)map.get("micro1Nom"), (String)map.get("micro2Nom"), (String)map.get("micro3Nom"), (String)map.get("micro4Nom"), (String)map.get("micro5Nom"), (String)map.get("micro6Nom"), (String)map.get("micro7Nom"), (String)map.get("micro8Nom"), (String)map.get("micro9Nom"), (String)map.get("micro10Nom"), (String)map.get("micro11Nom"), (String)map.get("micro12Nom"), (String)map.get("micro1Image"), (String)map.get("micro2Image"), (String)map.get("micro3Image"), (String)map.get("micro4Image"), (String)map.get("micro5Image"), (String)map.get("micro6Image"), (String)map.get("micro7Image"), (String)map.get("micro8Image"), (String)map.get("micro9Image"), (String)map.get("micro10Image"), (String)map.get("micro11Image"), (String)map.get("micro12Image"), (String)map.get("micro1Border"), (String)map.get("micro2Border"), (String)map.get("micro3Border"), (String)map.get("micro4Border"), (String)map.get("micro5Border"), (String)map.get("micro6Border"), (String)map.get("micro7Border"), (String)map.get("micro8Border"), (String)map.get("micro9Border"), (String)map.get("micro10Border"), (String)map.get("micro11Border"), (String)map.get("micro12Border"), (String)map.get("micro1Badge"), (String)map.get("micro2Badge"), (String)map.get("micro3Badge"), (String)map.get("micro4Badge"), (String)map.get("micro5Badge"), (String)map.get("micro6Badge"), (String)map.get("micro7Badge"), (String)map.get("micro8Badge"), (String)map.get("micro9Badge"), (String)map.get("micro10Badge"), (String)map.get("micro11Badge"), (String)map.get("micro12Badge"));
                                // Only the stored state changes here; no slot view, no stored
                                // micro number and no inMicro flag is touched.
                                Utils.setMicroClass(microInfo);
                            } else if (((ResponseApiRetrofit)response.body()).getData().containsKey("success")) {
                                UiHelpers.showToast(roomChattingActivity, R.string.pleaseRepeat, Toast.LENGTH_LONG);
                            } else if (((ResponseApiRetrofit)response.body()).getData().containsKey("codeparrainageInMicro") && !((ResponseApiRetrofit)response.body()).getData().get("codeparrainageInMicro").equals(Utils.getCurrentUser().getUserCodeParrainage())) {
                                this.activity.showMicroOccupiedDialog(this.microIndex, (String)((ResponseApiRetrofit)response.body()).getData().get("codeparrainageInMicro"), (String)((ResponseApiRetrofit)response.body()).getData().get("nomprenomInMicro"), (String)((ResponseApiRetrofit)response.body()).getData().get("imageInMicro"), (String)((ResponseApiRetrofit)response.body()).getData().get("borderInMicro"), (String)((ResponseApiRetrofit)response.body()).getData().get("badgeInMicro"));
                            }
                            // All four outcomes above, including the one where no key matches, end
                            // here with the spinner hidden and the dialog dismissed.
                            this.loadingView.setVisibility(View.GONE);
                            alertDialog.dismiss();
                            break;
                        }
                        // A non-empty message leads only to toastReplyMessage, and no state is
                        // stored.
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), roomChattingActivity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                    break;
                }
                // HTTP error in the default mode: the error body is shown through showReplyError.
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(roomChattingActivity.getApplicationContext(), response.errorBody());
            }
        }
    }

    /**
     * Retrofit calls this on a network error, or on an exception while building the request or
     * handling the reply. kind is not read here, so every mode ends the same way.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Hides the spinner first, then dismisses the dialog, then shows the retry toast on the
        // activity.
        this.loadingView.setVisibility(View.GONE);
        this.dialog.dismiss();
        UiHelpers.showToast(this.activity, R.string.pleaseRepeat, Toast.LENGTH_LONG);
    }
}
