/*
 * Applies the server's reply to a request to join or leave one of twelve seats, updating that
 * seat's views in RoomChattingActivity and the seat state the app shares. onResponse uses
 * seatIndex to pick one of twelve per-seat handlers, and inside each one the host flag picks the
 * join path or the leave path. onFailure covers calls that produced no response at all. A
 * completed join or leave copies the roomAttribute map into a new MicroInfo through
 * Utils.setMicroClass, writes activity.meetingClient.meetId, records or clears the caller's seat
 * with Utils.setUserMicroNumber and sets activity.microStateChanged. Only after that does it call
 * onMicroJoined or onMicroLeft. The spinner and dialog passed to the constructor are shared by
 * every path, and the paths that finish their work hide or dismiss them just before the meeting
 * client is called.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.github.ybq.android.spinkit.SpinKitView;

import com.google.common.base.SharedHelpers;
import java.util.Map;

import app.helpers.AppHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class for handling API responses of joining or leaving one of the 12 microphone seats.
 */
public final class MicroSeatCallback implements Callback {
    
    /**
     * The activity whose seat views, timers, avatar options, meetingClient and microStateChanged
     * field the handlers read and write. No handler reads or writes anything else on it.
     */
    public final RoomChattingActivity activity;
    /**
     * Picks the branch inside every handler. True runs the join path, which fills the seat and
     * ends in onMicroJoined. False runs the leave path, which resets the seat and ends in
     * onMicroLeft or onMeetIdMissing.
     */
    public final boolean host;
    /**
     * The spinner for the pending request. It is hidden by onFailure, by completed joins and
     * leaves, and by the onMeetIdMissing branch. The branches that only pass a message to
     * Helpers.showToastAndDismiss do not change it in this class.
     */
    public final SpinKitView loadingView;
    /**
     * The dialog the seat action came from. Completed joins and leaves, and the onMeetIdMissing
     * branch, call dismiss on it directly. The message branches pass it to
     * Helpers.showToastAndDismiss instead.
     */
    public final AlertDialog dialog;
    /**
     * Zero-based seat position that onResponse maps to a handler. 0 selects seat 1, 10 selects
     * seat 11, and 11 reaches seat 12 through the default case. Any value outside 0 to 10, such as
     * -1 or 12, also reaches seat 12.
     */
    public final int seatIndex;

    /**
     * Stores the five references without checking them. A null view, dialog or activity is not
     * rejected here; it raises a NullPointerException in whichever branch first calls a method on
     * it.
     */
    public MicroSeatCallback(RoomChattingActivity activity, boolean host, SpinKitView loadingView, AlertDialog dialog, int seatIndex) {
        this.activity = activity;
        this.host = host;
        this.loadingView = loadingView;
        this.dialog = dialog;
        this.seatIndex = seatIndex;
    }

    /**
     * Retrofit calls onResponse for every HTTP reply it receives, including non-2xx codes, so each
     * handler checks isSuccessful itself. The switch does no work beyond choosing the handler.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Worked example: seatIndex 4 matches case 4 and runs handleMicro5, whose join path stores
        // the seat number "5". seatIndex 11 matches no case and goes to the default.
        switch (seatIndex) {
            case 0: // Micro 1
                handleMicro1(response);
                break;
            case 1: // Micro 2
                handleMicro2(response);
                break;
            case 2: // Micro 3
                handleMicro3(response);
                break;
            case 3: // Micro 4
                handleMicro4(response);
                break;
            case 4: // Micro 5
                handleMicro5(response);
                break;
            case 5: // Micro 6
                handleMicro6(response);
                break;
            case 6: // Micro 7
                handleMicro7(response);
                break;
            case 7: // Micro 8
                handleMicro8(response);
                break;
            case 8: // Micro 9
                handleMicro9(response);
                break;
            case 9: // Micro 10
                handleMicro10(response);
                break;
            case 10: // Micro 11
                handleMicro11(response);
                break;
            default: // Micro 12
                // The default arm receives every index that is not 0 to 10. Both 11 and a stray 12
                // or -1 therefore update seat 12's views and store "12" on a join.
                handleMicro12(response);
                break;
        }
    }

    /**
     * Network and conversion failures arrive here instead of onResponse; the spinner is hidden
     * and the repeat toast is shown before the dialog is dismissed.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // hide the progress bar
        loadingView.setVisibility(View.GONE);
        // onFailure reads neither host nor seatIndex. A failed join and a failed leave for any
        // seat get the same pleaseRepeat message, and no seat view, snapshot or meetingClient
        // field changes.
        Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
    }

    /**
     * Handle Micro 1 response
     */
    private void handleMicro1(Response response) {
        // A non-2xx reply skips all seat handling and goes to the error-body branch at the end of
        // this method. For a 2xx reply, body() holds the converted object read below.
        if (response.isSuccessful()) {
            // The raw Response type makes this cast necessary. A body of another class throws
            // ClassCastException here, before any view is touched.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();
            // equals is case-sensitive, so only the exact text "success" continues. A status such
            // as "error" or "Success" ends the method without a message, without hiding the
            // spinner and without dismissing the dialog.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // An empty message means the seat request itself was accepted. A non-empty message
                // is shown through SharedHelpers.toastReplyMessage in the else branch, and nothing
                // about the seat changes.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // The same reply layout is read two ways. With host true the map must fill
                    // seat 1 and the method ends in onMicroJoined. With host false the map
                    // describes the room after the leave and the method ends in onMicroLeft.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The unchecked cast only changes the compile-time type. A non-string
                            // value inside the map is not caught here; it fails later, where a
                            // value is assigned to a String, as in the border lookup below.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A join reply whose map has no meet_id key is ignored. Nothing is
                            // stored, no message appears, and the spinner and dialog stay as they
                            // are.
                            if (data.containsKey("meet_id")) {
                                // The join path copies meet_id as given, with no test for null or
                                // for the text "null". The leave path below sends both of those
                                // cases to onMeetIdMissing.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // Rebuilds the stored snapshot for all twelve seats, not just seat
                                // 1. MicroInfo receives sixty strings in five groups of twelve:
                                // seat values, then Nom, Image, Border and Badge, each ordered
                                // from seat 1 to seat 12. A key missing from the map passes null
                                // into its slot.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // Starting from "false" means a lookup that throws ends up on the
                                // hidden-border branch rather than loading an unknown value.
                                String border = "false";
                                try {
                                    border = data.get("micro1Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // The reply marks "no border" with the literal text "false"; any
                                // other string is treated as an image source. Example: "false"
                                // hides microBorder1, while a URL string is passed to
                                // Helpers.loadImage.
                                if(!border.equals("false")){
                                    // loadImage receives the view, 0, the activity and the border
                                    // source, and its request is targeted back at microBorder1.
                                    // This branch makes no setVisibility call.
                                    Helpers.loadImage(activity.microBorder1, 0, activity, border).into(activity.microBorder1);
                                }else{
                                    // GONE removes the border from layout as well as from view, so
                                    // it takes no space around the avatar.
                                    activity.microBorder1.setVisibility(View.GONE);
                                }

                                // The badge follows the same "false" rule as the border, but reads
                                // the map directly with no default. The value is fetched twice,
                                // once for this test and once for load.
                                if(!data.get("micro1Badge").equals("false")){
                                    // Helpers.glideWith builds the request for microBadge1 with
                                    // argument 0, and the micro1Badge source is loaded into that
                                    // same view.
                                    Helpers.glideWith(activity.microBadge1, 0, activity)
                                            .load(data.get("micro1Badge"))
                                            .into(activity.microBadge1);
                                }else{
                                    // A badge left over from an earlier occupant is hidden rather
                                    // than replaced when this reply carries "false".
                                    activity.microBadge1.setVisibility(View.GONE);
                                }

                                // On seats 1 and 2 the avatar and label come from the reply map,
                                // while seats 3 to 12 use Utils.getCurrentUser(). A Glide request
                                // built from the application context is not tied to the activity's
                                // lifecycle. centerCrop with override(200, 200) fills a 200 by 200
                                // pixel target and crops the overflow.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(data.get("micro1Image"))
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage1);

                                // The micro1Nom value passes through AppHelpers.shorten before it
                                // becomes seat 1's label. The leave path later replaces the label
                                // with the bare number "1".
                                activity.microName1.setText(AppHelpers.shorten(data.get("micro1Nom")));

                                // The flag is the string "true", not a boolean. This class sets it
                                // on both paths and never resets it.
                                activity.microStateChanged = "true";

                                // Stores "1", the one-based form of seatIndex 0. The leave path
                                // writes an empty string to the same slot.
                                Utils.setUserMicroNumber("1", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // Called last, once meetId, the snapshot, the seat number and the
                                // views are updated, so onMicroJoined runs against the new values
                                // with the dialog already dismissed.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // Without roomAttribute, a success key means the join produced no seat
                            // data, and the user is asked to try again. This test comes before
                            // microOccupe, so a reply carrying both keys shows only pleaseRepeat.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);

                        }else{
                            // Reached only when neither roomAttribute nor success is present. A
                            // reply with microOccupe gets the unavailable-seat message; a reply
                            // with none of the three keys changes nothing.
                            if(responseApiRetrofit.getData().containsKey("microOccupe")){
                                // The dialog goes to the helper together with the message.
                                // loadingView is not hidden by this class on this branch.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The same unchecked cast as on the join path. The leave path reads
                            // the same key set to refresh every seat.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // When meet_id is present, its value decides between a full reset of
                            // seat 1 and onMeetIdMissing.
                            if (data.containsKey("meet_id")) {
                                // A real null and the four-letter text "null" both count as no
                                // meeting id. Example: {"meet_id":"null"} goes to the else branch
                                // and onMeetIdMissing, while {"meet_id":"m1"} resets the seat.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Stored before the snapshot and before onMicroLeft, so the
                                    // meeting client already holds the reply's id when it hears
                                    // that the seat was left.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // Replaces the stored snapshot with the state of all twelve
                                    // seats after the leave, in the same sixty-argument order as
                                    // the join path.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // An empty string records that the caller holds no seat. The
                                    // join path writes "1" here for this seat.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // microTimer1 must be non-null by now. This class stops the
                                    // timer on leave but never starts it.
                                    activity.microTimer1.stop();

                                    // The label returns to the plain seat number that the join
                                    // path had replaced.
                                    activity.microName1.setText("1");
                                    // Builds the avatar request with Helpers.glideWith on
                                    // microBadge1 and argument 8, loads the fixed drawable through
                                    // DrawableLoader, and targets microImage1 at 200 by 200 pixels
                                    // with the avatarPlaceholder options.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBadge1, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage1);
                                    // Seat 1 hides its border after setting up the avatar request.
                                    // The badge view gets no setVisibility call on this path,
                                    // while seats 3 to 12 hide the badge instead.
                                    activity.microBorder1.setVisibility(View.GONE);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Set after the dialog is dismissed; the join path sets it
                                    // before. Both write the same "true" string.
                                    activity.microStateChanged = "true";

                                    // Final step of a completed leave. onMicroLeft is called once
                                    // meetId, the snapshot, the cleared seat number and the reset
                                    // views are all in place.
                                    activity.meetingClient.onMicroLeft();
                                }else{
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // Reached when meet_id is null or "null". The spinner and
                                    // dialog close first and then onMeetIdMissing runs; meetId,
                                    // the snapshot, the seat number and seat 1's views stay as
                                    // they were.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            }

                            // Unlike seats 2 to 12, this check is a separate if rather than the
                            // else of the meet_id check. It runs whatever that block did, so a
                            // response carrying both roomAttribute keys and success can reach
                            // onMicroLeft and then this toast. A map without meet_id also shows
                            // this toast, as for seats 2 to 12.
                            if (!data.containsKey("meet_id") || responseApiRetrofit.getData().containsKey("success")) {
                                // Example: {"meet_id":"null","success":"1"} reaches
                                // onMeetIdMissing above and then also this toast.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // The server's own message is shown as a long toast. The spinner, the dialog
                    // and all seat state are not touched on this branch.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // For non-2xx replies, the error body goes to CommonHelpers.showReplyError with the
            // application context. Seat state, the spinner and the dialog are not changed here.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 2 response
     */
    private void handleMicro2(Response response) {
        // Same rules as seat 1, for seat 2 and the micro2 keys. A leave response whose map lacks
        // meet_id shows the repeat toast in the else below.
        if (response.isSuccessful()) {
            // Reached for seatIndex 1. The body of a 2xx reply is cast to ResponseApiRetrofit
            // before any key is read.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Anything but the exact status "success" ends the method here with nothing shown or
            // dismissed.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // A non-empty message sends the reply to toastReplyMessage at the bottom instead
                // of to either seat path.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // True means the caller asked for seat 2; false means the caller is giving
                    // seat 2 up.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // roomAttribute carries the room's seat map as string pairs. The join
                            // path needs it both for the snapshot and for seat 2's views.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // Join data without meet_id produces no change, no message and no
                            // dismissal.
                            if (data.containsKey("meet_id")) {
                                // Whatever meet_id holds, null included, is copied into the
                                // meeting client on a join.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // A join on seat 2 still refreshes all twelve seats in the stored
                                // snapshot. The arguments run seat values, Nom, Image, Border,
                                // Badge, twelve of each.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // Keeping "false" as the starting value means a conversion failure
                                // leaves microBorder2 hidden.
                                String border = "false";
                                try {
                                    border = data.get("micro2Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Example: micro2Border "false" hides the frame, while "frame.png"
                                // or a URL is handed to Helpers.loadImage.
                                if(!border.equals("false")){
                                    // The request that loadImage builds is targeted back at
                                    // microBorder2, the view it was created for.
                                    Helpers.loadImage(activity.microBorder2, 0, activity, border).into(activity.microBorder2);
                                }else{
                                    // A seat with no border collapses the frame view entirely
                                    // instead of keeping an empty one.
                                    activity.microBorder2.setVisibility(View.GONE);
                                }

                                // Read straight from the map, with no default. The literal "false"
                                // hides the badge, and anything else is treated as an image
                                // source.
                                if(!data.get("micro2Badge").equals("false")){
                                    // The badge request is built by Helpers.glideWith on
                                    // microBadge2 with argument 0 and loads micro2Badge into the
                                    // same view.
                                    Helpers.glideWith(activity.microBadge2, 0, activity)
                                            .load(data.get("micro2Badge"))
                                            .into(activity.microBadge2);
                                }else{
                                    // Hides any badge left from an earlier occupant when the reply
                                    // has none.
                                    activity.microBadge2.setVisibility(View.GONE);
                                }

                                // As on seat 1, the avatar comes from the reply's micro2Image
                                // entry rather than the current user. It is cropped to fill a 200
                                // by 200 pixel target.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(data.get("micro2Image"))
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage2);

                                // Seat 2's label shows micro2Nom after AppHelpers.shorten.
                                activity.microName2.setText(AppHelpers.shorten(data.get("micro2Nom")));

                                // Marks that the seat layout changed. The value is a string, and
                                // this class never resets it.
                                activity.microStateChanged = "true";

                                // "2" is seatIndex 1 plus one. This is the value the leave path
                                // later replaces with "".
                                Utils.setUserMicroNumber("2", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // onMicroJoined follows the dismissal, so the meeting client is
                                // notified after the views already show the caller on seat 2.
                                activity.meetingClient.onMicroJoined();
                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // A success key without roomAttribute means the join produced no seat
                            // data. The retry message is shown, and the spinner is not hidden by
                            // this class.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Checked only when the two keys above are both missing. A reply with
                            // none of the three keys leaves everything as it was.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // The seat is already taken, so the unavailable message is shown
                                // and the dialog is passed along with it.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Leave replies carry the same roomAttribute map, so seat 2's
                            // departure is written into the full twelve-seat snapshot.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // Presence of meet_id is tested here; its value is tested on the next
                            // line.
                            if (data.containsKey("meet_id")) {
                                // Both null and the literal text "null" send the reply to
                                // onMeetIdMissing. Example: {"meet_id":"null"} closes the dialog
                                // without resetting seat 2.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // meetId is updated before onMicroLeft runs, so the client
                                    // sees the id from this reply.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // The snapshot after the leave, built in the same
                                    // sixty-argument order as the join, with seat values first and
                                    // badges last.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Clears the caller's stored seat; the join path wrote "2"
                                    // here.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // microTimer2 must exist. It is stopped on leave, and this
                                    // class never starts it.
                                    activity.microTimer2.stop();

                                    // The label goes back to the seat number "2" in place of the
                                    // occupant's Nom.
                                    activity.microName2.setText("2");
                                    // Seat 2 hides its border before the avatar request, the
                                    // reverse of seat 1's order. The badge view gets no
                                    // setVisibility call here.
                                    activity.microBorder2.setVisibility(View.GONE);
                                    // The request comes from Helpers.glideWith on microBadge2 with
                                    // argument 8. The fixed drawable passed to DrawableLoader is
                                    // loaded into microImage2 at 200 by 200 pixels.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBadge2, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage2);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Set after the dismissal on this path, whereas the join path
                                    // sets it before.
                                    activity.microStateChanged = "true";

                                    // Last call on a completed leave, made once the snapshot, seat
                                    // number and views are reset.
                                    activity.meetingClient.onMicroLeft();
                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // For a null or "null" meet_id, the dialog closes and
                                    // onMeetIdMissing runs, but seat 2's views, meetId and the
                                    // snapshot are not changed.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // Reached when the leave map lacks meet_id entirely. This handler
                                // has a single test for that, unlike seat 1's separate check.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // The server's message is shown as a long toast, and no seat state changes.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // The error body of a non-2xx reply goes to CommonHelpers.showReplyError. The spinner
            // and dialog are not touched.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 3 response
     */
    private void handleMicro3(Response response) {
        // Entry for seatIndex 2. Non-2xx replies skip straight to showReplyError at the end.
        if (response.isSuccessful()) {
            // The body is cast before any check on it. A body of another type throws
            // ClassCastException here.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Only the exact status "success" is handled; any other status leaves the spinner and
            // dialog as they are.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // A non-empty message is passed to toastReplyMessage, and no seat work is done.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // True takes the join path for seat 3, which reads its avatar and label from
                    // Utils.getCurrentUser(); false takes the leave path.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The map is used for the snapshot and the border and badge values.
                            // Seat 3's avatar and label come from elsewhere.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A join reply missing meet_id is dropped without any visible
                            // response.
                            if (data.containsKey("meet_id")) {
                                // Assigned without a null or "null" test, unlike the leave path.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // Seat 3's join rewrites all twelve seats in the stored snapshot.
                                // A key missing from the reply becomes null in its slot.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // "false" is the fallback, so a lookup that throws hides
                                // microBorder3.
                                String border = "false";
                                try {
                                    border = data.get("micro3Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Any string other than "false" counts as a border image. Example:
                                // "false" collapses the view, and a URL is loaded into it.
                                if(!border.equals("false")){
                                    // The border request from Helpers.loadImage with argument 0
                                    // targets microBorder3. Visibility is not set on this branch.
                                    Helpers.loadImage(activity.microBorder3, 0, activity, border).into(activity.microBorder3);
                                }else{
                                    // A collapsed border takes no layout space around seat 3's
                                    // avatar.
                                    activity.microBorder3.setVisibility(View.GONE);
                                }

                                // The badge is looked up twice in the map, once for this test and
                                // once for load.
                                if(!data.get("micro3Badge").equals("false")){
                                    // Built on microBadge3 with argument 0 and loaded into the
                                    // same view.
                                    Helpers.glideWith(activity.microBadge3, 0, activity)
                                            .load(data.get("micro3Badge"))
                                            .into(activity.microBadge3);
                                }else{
                                    // Hides a badge that a previous occupant may have left on seat
                                    // 3.
                                    activity.microBadge3.setVisibility(View.GONE);
                                }

                                // Unlike seats 1 and 2, the avatar comes from
                                // Utils.getCurrentUser().getUserImage(), not from micro3Image. It
                                // is cropped to a 200 by 200 pixel square with the
                                // avatarPlaceholder options applied.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage3);

                                // The label also comes from the object returned by
                                // Utils.getCurrentUser(), passed through AppHelpers.shorten;
                                // micro3Nom is stored only in the snapshot.
                                activity.microName3.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));

                                // Set before the seat number is stored and before the dialog
                                // closes.
                                activity.microStateChanged = "true";

                                // Stores "3" for seatIndex 2. A later leave replaces it with "".
                                Utils.setUserMicroNumber("3", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // Called after the views and stored state are updated, with the
                                // dialog already dismissed.
                                activity.meetingClient.onMicroJoined();
                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // With no roomAttribute, a success key asks for a retry. It outranks
                            // microOccupe if both keys are present.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Checked only when neither roomAttribute nor success is in the data.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 3 is already occupied; the unavailable message is shown.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Leave replies use the same map to refresh the whole snapshot.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // Without this key, the else at the end of the check shows
                            // pleaseRepeat.
                            if (data.containsKey("meet_id")) {
                                // Example: a meet_id of "null" closes the dialog and calls
                                // onMeetIdMissing; a real id resets seat 3.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Stored before the snapshot and before onMicroLeft.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // The post-leave snapshot for all twelve seats, in the join
                                    // path's argument order.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Empty string: the caller now has no recorded seat.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // microTimer3 must be set on the activity; this class only
                                    // stops it.
                                    activity.microTimer3.stop();

                                    // Restores the seat number as seat 3's label.
                                    activity.microName3.setText("3");
                                    // From seat 3 onward the leave path hides the badge, and the
                                    // border view is used to build the avatar request instead.
                                    activity.microBadge3.setVisibility(View.GONE);
                                    // Helpers.glideWith is called on microBorder3 with argument 8.
                                    // The fixed drawable from DrawableLoader is loaded into
                                    // microImage3 at 200 by 200 pixels.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder3, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage3);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Marks the layout change after the dialog closes.
                                    activity.microStateChanged = "true";

                                    // The meeting client hears of the leave only after every reset
                                    // step above has run.
                                    activity.meetingClient.onMicroLeft();
                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // With no usable meet_id, the dialog closes and
                                    // onMeetIdMissing runs; seat 3 keeps its views and the stored
                                    // snapshot is unchanged.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // The leave map had no meet_id key at all, so the user is asked to
                                // retry.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // The server's message is shown; seat 3 is not touched.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Non-2xx: the error body is shown through CommonHelpers.showReplyError, and the
            // spinner stays.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 4 response
     */
    private void handleMicro4(Response response) {
        // Entry for seatIndex 3. A 2xx reply continues here; anything else goes to showReplyError.
        if (response.isSuccessful()) {
            // The body must be a ResponseApiRetrofit, or this cast throws before any state
            // changes.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Replies with any status other than exactly "success" produce nothing in this
            // handler.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // An empty message is required for the seat work; a non-empty one becomes a toast.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // The join branch fills seat 4 from the current user and the map; the leave
                    // branch resets it.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The seat map arrives nested under roomAttribute inside the data map.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A missing meet_id drops the join reply silently.
                            if (data.containsKey("meet_id")) {
                                // Copied unchecked on a join, so a null or "null" value is stored
                                // as is.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // Rebuilds the snapshot for all twelve seats, as every join and
                                // leave does, in sixty-argument order.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // A thrown lookup leaves "false", which hides microBorder4.
                                String border = "false";
                                try {
                                    border = data.get("micro4Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Example: micro4Border "false" hides the border, and any other
                                // text is treated as an image source.
                                if(!border.equals("false")){
                                    // The border request, built with argument 0, targets
                                    // microBorder4 itself.
                                    Helpers.loadImage(activity.microBorder4, 0, activity, border).into(activity.microBorder4);
                                }else{
                                    // Collapses the border so that seat 4's avatar has no frame.
                                    activity.microBorder4.setVisibility(View.GONE);
                                }

                                // The badge uses the "false" rule with a direct map lookup and no
                                // default.
                                if(!data.get("micro4Badge").equals("false")){
                                    // The badge request is built on microBadge4 with argument 0
                                    // and loads micro4Badge into it.
                                    Helpers.glideWith(activity.microBadge4, 0, activity)
                                            .load(data.get("micro4Badge"))
                                            .into(activity.microBadge4);
                                }else{
                                    // Hides the badge when the reply marks it "false".
                                    activity.microBadge4.setVisibility(View.GONE);
                                }

                                // Seat 4's avatar is read from Utils.getCurrentUser(), not from
                                // micro4Image. It is cropped to fill 200 by 200 pixels.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage4);

                                // The label is taken from the current-user object's Nom field,
                                // shortened by AppHelpers.shorten.
                                activity.microName4.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));

                                // The string flag is set to "true" here and is never reset by this
                                // class.
                                activity.microStateChanged = "true";

                                // "4" is seatIndex 3 plus one.
                                Utils.setUserMicroNumber("4", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // Notifies the meeting client once seat 4 shows the caller and the
                                // dialog is gone.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // Data with a success key but no roomAttribute gets the retry message.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Reached only without roomAttribute and without success. A reply with
                            // none of the three keys has no effect.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 4 is taken; the dialog goes to the helper with the
                                // unavailable message.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The cast relies on the converter having produced a string map.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // The else of this test handles a leave map with no meet_id key.
                            if (data.containsKey("meet_id")) {
                                // null and the text "null" both lead to onMeetIdMissing; any other
                                // value leads to a full reset.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // meetId takes the reply's value before onMicroLeft runs.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // The stored snapshot is replaced with the state after the
                                    // leave.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Clears the caller's seat; the join path stored "4".
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // Stops seat 4's timer, which must be non-null here.
                                    activity.microTimer4.stop();

                                    // The label shows the seat number again.
                                    activity.microName4.setText("4");
                                    // The badge is hidden on leave, and the border view's
                                    // visibility is not set here.
                                    activity.microBadge4.setVisibility(View.GONE);
                                    // The avatar request is built on microBorder4 with argument 8,
                                    // loads DrawableLoader's fixed drawable, and targets
                                    // microImage4 at 200 by 200 pixels.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder4, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage4);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Set after the dismissal on the leave path.
                                    activity.microStateChanged = "true";

                                    // Last step of a leave; every reset above has already run.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // Closes the spinner and dialog without resetting seat 4, then
                                    // calls onMeetIdMissing.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // A leave map lacking meet_id asks the user to repeat the action.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // The server's message is shown and the seat is unchanged.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Non-2xx: the error body is reported, and the spinner and dialog stay.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 5 response
     */
    private void handleMicro5(Response response) {
        // Entry for seatIndex 4. Non-2xx replies go straight to the error-body branch.
        if (response.isSuccessful()) {
            // A cast failure here stops the handler before anything changes.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Only the exact status "success" leads on to seat handling.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // A message from the server means the seat action did not go through, and that
                // message is shown instead.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // True: take seat 5. False: release seat 5.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The nested seat map is read as string pairs.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // Without meet_id the join reply causes no change.
                            if (data.containsKey("meet_id")) {
                                // Stored as received, even null.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // The whole-room snapshot is rebuilt, seat values first and badges
                                // last, twelve per group.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // Keeps the border hidden if the lookup throws.
                                String border = "false";
                                try {
                                    border = data.get("micro5Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Example: "false" hides microBorder5; "b.png" is loaded into it.
                                if(!border.equals("false")){
                                    // Helpers.loadImage with argument 0 builds the request, and
                                    // into targets the same border view.
                                    Helpers.loadImage(activity.microBorder5, 0, activity, border).into(activity.microBorder5);
                                }else{
                                    // A missing border collapses the view.
                                    activity.microBorder5.setVisibility(View.GONE);
                                }

                                // "false" hides the badge; any other string is loaded as its
                                // image.
                                if(!data.get("micro5Badge").equals("false")){
                                    // Helpers.glideWith on microBadge5 with argument 0 loads the
                                    // micro5Badge source into that view.
                                    Helpers.glideWith(activity.microBadge5, 0, activity)
                                            .load(data.get("micro5Badge"))
                                            .into(activity.microBadge5);
                                }else{
                                    // Clears a badge left from a previous occupant by hiding the
                                    // view.
                                    activity.microBadge5.setVisibility(View.GONE);
                                }

                                // The avatar comes from Utils.getCurrentUser().getUserImage();
                                // micro5Image is used only in the snapshot.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage5);

                                // The label text is the current user's Nom after
                                // AppHelpers.shorten.
                                activity.microName5.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));

                                // Written before the seat number is stored and the dialog closes.
                                activity.microStateChanged = "true";

                                // Records seat "5", which is seatIndex 4 plus one.
                                Utils.setUserMicroNumber("5", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // Runs after the dialog closes and the seat shows the caller.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // A success key without seat data triggers the retry message.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Tested only when roomAttribute and success are both absent.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 5 is occupied, so the unavailable message is shown.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The leave path reads the same seat map to refresh all seats.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A missing key leads to the retry message in the matching else.
                            if (data.containsKey("meet_id")) {
                                // Example: {"meet_id":"null"} calls onMeetIdMissing, while a real
                                // id runs the full reset of seat 5.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Updated before onMicroLeft so the client sees the new id.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // Post-leave snapshot for the whole room.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // No seat is recorded for the caller after this.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // microTimer5 must exist; this class only stops it.
                                    activity.microTimer5.stop();

                                    // Seat 5's label becomes the plain number "5".
                                    activity.microName5.setText("5");
                                    // The badge hides; the border gets no visibility change on
                                    // this path.
                                    activity.microBadge5.setVisibility(View.GONE);
                                    // The request is built on microBorder5 with argument 8. The
                                    // fixed drawable goes into microImage5 at 200 by 200 pixels.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder5, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage5);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // The flag is set once the dialog has closed.
                                    activity.microStateChanged = "true";

                                    // Leave notification, made after all resets.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // The dialog closes and the client is told the meeting id is
                                    // missing; seat 5 is left as it was.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // No meet_id in the leave map brings up the retry message.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // The server's message appears and seat 5 stays as it was.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Non-2xx replies are reported without closing the spinner or dialog.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 6 response
     */
    private void handleMicro6(Response response) {
        // Entry for seatIndex 5. Anything but a 2xx reply goes to showReplyError.
        if (response.isSuccessful()) {
            // An unexpected body class throws here, before any change.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // A status other than "success" stops processing here.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // An empty message is the go-ahead for the seat work.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // Chooses between filling seat 6 and resetting it.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The roomAttribute entry is cast to a string map for both the
                            // snapshot and the view updates.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A join reply without meet_id is ignored.
                            if (data.containsKey("meet_id")) {
                                // No null test on the join path.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // All twelve seats are rewritten in the stored snapshot.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // A conversion failure leaves "false", so the border hides.
                                String border = "false";
                                try {
                                    border = data.get("micro6Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Only the literal "false" hides the border.
                                if(!border.equals("false")){
                                    // The border request targets microBorder6.
                                    Helpers.loadImage(activity.microBorder6, 0, activity, border).into(activity.microBorder6);
                                }else{
                                    // The border view is collapsed.
                                    activity.microBorder6.setVisibility(View.GONE);
                                }

                                // Same "false" rule for the badge, read twice from the map.
                                if(!data.get("micro6Badge").equals("false")){
                                    // The badge image is loaded into microBadge6 with argument 0.
                                    Helpers.glideWith(activity.microBadge6, 0, activity)
                                            .load(data.get("micro6Badge"))
                                            .into(activity.microBadge6);
                                }else{
                                    // Hides the badge for a "false" value.
                                    activity.microBadge6.setVisibility(View.GONE);
                                }

                                // Avatar from the current-user object, centre-cropped to 200 by
                                // 200 pixels.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage6);

                                // The label is the current user's Nom after shortening.
                                activity.microName6.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));

                                // String flag set to "true"; this class never resets it.
                                activity.microStateChanged = "true";

                                // "6" stands for seatIndex 5.
                                Utils.setUserMicroNumber("6", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // onMicroJoined runs after the dialog is dismissed.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // A success key with no roomAttribute asks for a retry.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Reached only when the first two keys are absent.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 6 is busy, and the unavailable message is shown.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The seat map for the leave reply.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // The matching else handles a map with no meet_id.
                            if (data.containsKey("meet_id")) {
                                // Treats null and "null" alike, as no meeting id.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Set before the snapshot and before onMicroLeft.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // The room's state after the leave, for all twelve seats.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Clears the caller's recorded seat.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // Stops microTimer6, which must be non-null.
                                    activity.microTimer6.stop();

                                    // Label back to "6".
                                    activity.microName6.setText("6");
                                    // The badge hides while the border keeps its visibility.
                                    activity.microBadge6.setVisibility(View.GONE);
                                    // Built on microBorder6 with argument 8 and loaded into
                                    // microImage6 at 200 by 200 pixels.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder6, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage6);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // The flag is set after dismissal on the leave path.
                                    activity.microStateChanged = "true";

                                    // Final call of a completed leave of seat 6.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // Seat 6 is not reset; the dialog closes and onMeetIdMissing
                                    // runs.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // Retry message for a leave map with no meet_id.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // Shows the server's message and does no seat work.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Error body for a non-2xx reply; the spinner stays visible.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 7 response
     */
    private void handleMicro7(Response response) {
        // Entry for seatIndex 6. Non-2xx replies take the error branch at the end.
        if (response.isSuccessful()) {
            // The body is cast before the status is read.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Case-sensitive status test; anything else ends the method.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // A non-empty message becomes a toast and nothing more.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // Join path for seat 7 when true, leave path when false.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Nested string map from roomAttribute.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // No meet_id on a join means no visible response.
                            if (data.containsKey("meet_id")) {
                                // Stored unchecked on join.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // Seat 7's join rebuilds the snapshot for every seat.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // Default kept if the lookup throws.
                                String border = "false";
                                try {
                                    border = data.get("micro7Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Example: micro7Border "false" hides the border, and a URL string
                                // is loaded.
                                if(!border.equals("false")){
                                    // Helpers.loadImage with argument 0 targets microBorder7.
                                    Helpers.loadImage(activity.microBorder7, 0, activity, border).into(activity.microBorder7);
                                }else{
                                    // Collapses the border view.
                                    activity.microBorder7.setVisibility(View.GONE);
                                }

                                // The badge is hidden only for the exact text "false".
                                if(!data.get("micro7Badge").equals("false")){
                                    // Loads the micro7Badge source into microBadge7.
                                    Helpers.glideWith(activity.microBadge7, 0, activity)
                                            .load(data.get("micro7Badge"))
                                            .into(activity.microBadge7);
                                }else{
                                    // The badge view is collapsed.
                                    activity.microBadge7.setVisibility(View.GONE);
                                }

                                // Seat 7's avatar comes from the current user's image, not from
                                // micro7Image.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage7);

                                // The label shows the current user's Nom after AppHelpers.shorten.
                                activity.microName7.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));

                                // Marks that the seat layout changed.
                                activity.microStateChanged = "true";

                                // Stores "7" for seatIndex 6.
                                Utils.setUserMicroNumber("7", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // Join notification after the UI update and dismissal.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // Success without seat data leads to the retry message.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Tested only after roomAttribute and success have been ruled out.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 7 unavailable; the dialog goes to the helper.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Leave reply's seat map.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A map without meet_id goes to the else and the retry message.
                            if (data.containsKey("meet_id")) {
                                // Example: meet_id "null" leads to onMeetIdMissing; "m7" leads to
                                // a reset.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Copied before the leave notification.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // Snapshot after the leave, sixty values in the usual order.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Caller's seat cleared to "".
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // Seat 7's timer stops; it must exist.
                                    activity.microTimer7.stop();

                                    // Label set back to "7".
                                    activity.microName7.setText("7");
                                    // The badge is hidden on leave.
                                    activity.microBadge7.setVisibility(View.GONE);
                                    // The request is built on microBorder7 with argument 8 and
                                    // targets microImage7 at 200 by 200 pixels.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder7, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage7);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Flag set after the dialog closes.
                                    activity.microStateChanged = "true";

                                    // Leave notification comes last.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // No usable id: the dialog closes and onMeetIdMissing runs,
                                    // leaving seat 7 as it was.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // Retry message when meet_id is absent.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // Only the server's message is shown.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Non-2xx error body is reported; the dialog stays open.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 8 response
     */
    private void handleMicro8(Response response) {
        // Entry for seatIndex 7. Non-2xx goes to showReplyError.
        if (response.isSuccessful()) {
            // Cast of the 2xx body.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Exact "success" is required.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // An empty message lets the seat work proceed.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // True fills seat 8, false resets it.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The seat map nested in the reply data.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // Join without meet_id: nothing happens.
                            if (data.containsKey("meet_id")) {
                                // Stored without a null check.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // All twelve seats are refreshed in the snapshot.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // Starts at "false" to hide the border if the lookup throws.
                                String border = "false";
                                try {
                                    border = data.get("micro8Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Any value except "false" is loaded as the border.
                                if(!border.equals("false")){
                                    // The border request targets microBorder8.
                                    Helpers.loadImage(activity.microBorder8, 0, activity, border).into(activity.microBorder8);
                                }else{
                                    // Border collapsed.
                                    activity.microBorder8.setVisibility(View.GONE);
                                }

                                // Badge test using the same literal.
                                if(!data.get("micro8Badge").equals("false")){
                                    // The badge request on microBadge8 loads micro8Badge.
                                    Helpers.glideWith(activity.microBadge8, 0, activity)
                                            .load(data.get("micro8Badge"))
                                            .into(activity.microBadge8);
                                }else{
                                    // Badge collapsed.
                                    activity.microBadge8.setVisibility(View.GONE);
                                }

                                // The avatar is taken from Utils.getCurrentUser(), centre-cropped
                                // to 200 by 200 pixels.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage8);

                                // The label comes from the current user's Nom.
                                activity.microName8.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));
                                // The flag is written directly after the label, before the seat
                                // number.
                                activity.microStateChanged = "true";

                                // "8" is stored for seatIndex 7.
                                Utils.setUserMicroNumber("8", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // The join is reported after the dialog is gone.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // Retry message when success arrives without seat data.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Reached only when roomAttribute and success are both missing.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 8 is taken.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Leave reply's seat map.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // Else branch shows the retry message when meet_id is missing.
                            if (data.containsKey("meet_id")) {
                                // null or "null" leads to onMeetIdMissing.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Set before the snapshot update.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // Post-leave snapshot.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Seat record cleared.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // microTimer8 must be non-null.
                                    activity.microTimer8.stop();

                                    // Label reset to "8".
                                    activity.microName8.setText("8");
                                    // Badge hidden; the border is left as it is.
                                    activity.microBadge8.setVisibility(View.GONE);
                                    // Built on microBorder8 with argument 8, loaded into
                                    // microImage8 at 200 by 200 pixels.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder8, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage8);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Flag set after dismissal.
                                    activity.microStateChanged = "true";

                                    // Leave reported after all resets.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // Dialog closed and the missing id reported; seat 8 keeps its
                                    // views.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // Retry message for a leave map with no meet_id.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // Server message shown; no seat change.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Non-2xx: the error body is shown and the spinner stays.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 9 response
     */
    private void handleMicro9(Response response) {
        // Entry for seatIndex 8. Non-2xx is reported at the end.
        if (response.isSuccessful()) {
            // A wrong body class throws here.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Any status except "success" ends the method.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // An empty message is required for the seat work.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // Chooses between join and leave for seat 9.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // The seat map cast to string pairs.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // Silent when a join reply lacks meet_id.
                            if (data.containsKey("meet_id")) {
                                // Copied as is on join.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // Full snapshot rebuilt from the reply.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // A thrown lookup keeps the border hidden.
                                String border = "false";
                                try {
                                    border = data.get("micro9Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Only "false" hides microBorder9.
                                if(!border.equals("false")){
                                    // The border request targets the same view.
                                    Helpers.loadImage(activity.microBorder9, 0, activity, border).into(activity.microBorder9);
                                }else{
                                    // Border collapsed.
                                    activity.microBorder9.setVisibility(View.GONE);
                                }

                                // The badge uses the literal "false" as well.
                                if(!data.get("micro9Badge").equals("false")){
                                    // Loads micro9Badge into microBadge9 with argument 0.
                                    Helpers.glideWith(activity.microBadge9, 0, activity)
                                            .load(data.get("micro9Badge"))
                                            .into(activity.microBadge9);
                                }else{
                                    // Badge collapsed.
                                    activity.microBadge9.setVisibility(View.GONE);
                                }

                                // Avatar from the current user's image at 200 by 200 pixels.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage9);

                                // Label from the current user's Nom.
                                activity.microName9.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));
                                // Flag set right after the label.
                                activity.microStateChanged = "true";

                                // "9" is seatIndex 8 plus one.
                                Utils.setUserMicroNumber("9", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // Join reported after dismissal.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // Success key without seat data: the user is asked to retry.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Checked last among the join keys.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 9 occupied.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Leave reply's seat map.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A missing meet_id ends in the retry message.
                            if (data.containsKey("meet_id")) {
                                // Example: "null" leads to onMeetIdMissing; a real id resets seat
                                // 9.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Stored before onMicroLeft.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // Post-leave snapshot of all seats.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Caller's seat set to "".
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // Seat 9's timer stops.
                                    activity.microTimer9.stop();

                                    // Label back to "9".
                                    activity.microName9.setText("9");
                                    // The badge is hidden on leave.
                                    activity.microBadge9.setVisibility(View.GONE);
                                    // Request built on microBorder9 with argument 8 and loaded
                                    // into microImage9.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder9, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage9);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Flag set after the dialog closes.
                                    activity.microStateChanged = "true";

                                    // Last step of the leave.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // Missing id reported; seat 9 is not reset.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // Retry message when meet_id is absent.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // Server message only.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Error body reported; the spinner stays.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 10 response
     */
    private void handleMicro10(Response response) {
        // Entry for seatIndex 9. Non-2xx goes to the error branch.
        if (response.isSuccessful()) {
            // Cast of the reply body.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Requires status "success".
            if (responseApiRetrofit.getStatus().equals("success")) {
                // An empty message continues into the seat work.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // Join or leave for seat 10.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Seat map from roomAttribute.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A join without meet_id does nothing.
                            if (data.containsKey("meet_id")) {
                                // Stored unchecked.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // Snapshot for all seats.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // A thrown lookup hides the border.
                                String border = "false";
                                try {
                                    border = data.get("micro10Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Only "false" hides microBorder10.
                                if(!border.equals("false")){
                                    // The border request targets microBorder10.
                                    Helpers.loadImage(activity.microBorder10, 0, activity, border).into(activity.microBorder10);
                                }else{
                                    // Border collapsed.
                                    activity.microBorder10.setVisibility(View.GONE);
                                }

                                // Badge test on the literal "false".
                                if(!data.get("micro10Badge").equals("false")){
                                    // Loads micro10Badge into microBadge10.
                                    Helpers.glideWith(activity.microBadge10, 0, activity)
                                            .load(data.get("micro10Badge"))
                                            .into(activity.microBadge10);
                                }else{
                                    // Badge collapsed.
                                    activity.microBadge10.setVisibility(View.GONE);
                                }

                                // Avatar from the current user's image.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage10);


                                // Label from the current user's Nom.
                                activity.microName10.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));

                                // Flag set before the seat number.
                                activity.microStateChanged = "true";

                                // Two-character "10" for seatIndex 9.
                                Utils.setUserMicroNumber("10", activity.getApplicationContext());

                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // Join reported last.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // Retry message on success without seat data.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Tested only after the other two keys are ruled out.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 10 unavailable.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Leave seat map.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // The else shows the retry message for a missing meet_id.
                            if (data.containsKey("meet_id")) {
                                // null or "null" counts as no id.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Set before the leave notification.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // Post-leave snapshot.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Seat record cleared.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // Seat 10's timer stops.
                                    activity.microTimer10.stop();

                                    // Label reset to "10".
                                    activity.microName10.setText("10");
                                    // The badge hides on leave.
                                    activity.microBadge10.setVisibility(View.GONE);

                                    // Built on microBorder10 with argument 8 and targets
                                    // microImage10.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder10, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage10);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Flag set after dismissal.
                                    activity.microStateChanged = "true";

                                    // Leave reported once all resets are done.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // Missing id reported; seat 10 keeps its views.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // Retry message for a missing meet_id.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // Server message only.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Error body reported without closing the dialog.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 11 response
     */
    private void handleMicro11(Response response) {
        // Entry for seatIndex 10. Non-2xx goes to the error branch.
        if (response.isSuccessful()) {
            // Body cast.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Exact "success" status required.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // An empty message is required for seat work.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // Join or leave of seat 11.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Seat map cast.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A join without meet_id is ignored.
                            if (data.containsKey("meet_id")) {
                                // Stored unchecked.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // Full snapshot rebuilt.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // Border hidden if the lookup throws.
                                String border = "false";
                                try {
                                    border = data.get("micro11Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Example: "false" hides microBorder11; any other text is loaded.
                                if(!border.equals("false")){
                                    // The border request targets microBorder11.
                                    Helpers.loadImage(activity.microBorder11, 0, activity, border).into(activity.microBorder11);
                                }else{
                                    // Border collapsed.
                                    activity.microBorder11.setVisibility(View.GONE);
                                }

                                // Badge test on "false".
                                if(!data.get("micro11Badge").equals("false")){
                                    // Loads micro11Badge into microBadge11.
                                    Helpers.glideWith(activity.microBadge11, 0, activity)
                                            .load(data.get("micro11Badge"))
                                            .into(activity.microBadge11);
                                }else{
                                    // Badge collapsed.
                                    activity.microBadge11.setVisibility(View.GONE);
                                }

                                // Avatar from the current user's image.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage11);

                                // Label from the current user's Nom.
                                activity.microName11.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));

                                // Flag set to "true".
                                activity.microStateChanged = "true";

                                // "11" is stored for seatIndex 10, just before the spinner hides.
                                Utils.setUserMicroNumber("11", activity.getApplicationContext());
                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();

                                // Join reported after dismissal.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // Retry message on success without seat data.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Last of the three join key tests.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 11 taken.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Leave seat map.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // The else handles a missing meet_id.
                            if (data.containsKey("meet_id")) {
                                // null and "null" lead to onMeetIdMissing.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Set before onMicroLeft.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // Post-leave snapshot.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Seat record cleared.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // Seat 11's timer stops.
                                    activity.microTimer11.stop();

                                    // Label reset to "11".
                                    activity.microName11.setText("11");
                                    // The badge hides on leave.
                                    activity.microBadge11.setVisibility(View.GONE);

                                    // Built on microBorder11 with argument 8 and targets
                                    // microImage11.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder11, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage11);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Flag set after dismissal.
                                    activity.microStateChanged = "true";

                                    // Leave reported last.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // Missing id reported; seat 11 is left as it was.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // Retry message for a missing meet_id.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // Server message only.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Error body reported.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Handle Micro 12 response
     */
    private void handleMicro12(Response response) {
        // Entry for seatIndex 11 and for any index outside 0 to 10.
        if (response.isSuccessful()) {
            // Body cast.
            ResponseApiRetrofit responseApiRetrofit = (ResponseApiRetrofit) response.body();

            // Exact "success" status required.
            if (responseApiRetrofit.getStatus().equals("success")) {
                // An empty message lets the seat work proceed.
                if (responseApiRetrofit.getMessage().isEmpty()) {
                    // Join or leave for seat 12.
                    if (host) {
                        // joining the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Seat map cast.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A join without meet_id is ignored.
                            if (data.containsKey("meet_id")) {
                                // Stored unchecked.
                                activity.meetingClient.meetId = (data.get("meet_id"));

                                // Full snapshot rebuilt.
                                Utils.setMicroClass(new MicroInfo(
                                        data.get("micro1"),
                                        data.get("micro2"),
                                        data.get("micro3"),
                                        data.get("micro4"),
                                        data.get("micro5"),
                                        data.get("micro6"),
                                        data.get("micro7"),
                                        data.get("micro8"),
                                        data.get("micro9"),
                                        data.get("micro10"),
                                        data.get("micro11"),
                                        data.get("micro12"),
                                        data.get("micro1Nom"),
                                        data.get("micro2Nom"),
                                        data.get("micro3Nom"),
                                        data.get("micro4Nom"),
                                        data.get("micro5Nom"),
                                        data.get("micro6Nom"),
                                        data.get("micro7Nom"),
                                        data.get("micro8Nom"),
                                        data.get("micro9Nom"),
                                        data.get("micro10Nom"),
                                        data.get("micro11Nom"),
                                        data.get("micro12Nom"),
                                        data.get("micro1Image"),
                                        data.get("micro2Image"),
                                        data.get("micro3Image"),
                                        data.get("micro4Image"),
                                        data.get("micro5Image"),
                                        data.get("micro6Image"),
                                        data.get("micro7Image"),
                                        data.get("micro8Image"),
                                        data.get("micro9Image"),
                                        data.get("micro10Image"),
                                        data.get("micro11Image"),
                                        data.get("micro12Image"),
                                        data.get("micro1Border"),
                                        data.get("micro2Border"),
                                        data.get("micro3Border"),
                                        data.get("micro4Border"),
                                        data.get("micro5Border"),
                                        data.get("micro6Border"),
                                        data.get("micro7Border"),
                                        data.get("micro8Border"),
                                        data.get("micro9Border"),
                                        data.get("micro10Border"),
                                        data.get("micro11Border"),
                                        data.get("micro12Border"),
                                        data.get("micro1Badge"),
                                        data.get("micro2Badge"),
                                        data.get("micro3Badge"),
                                        data.get("micro4Badge"),
                                        data.get("micro5Badge"),
                                        data.get("micro6Badge"),
                                        data.get("micro7Badge"),
                                        data.get("micro8Badge"),
                                        data.get("micro9Badge"),
                                        data.get("micro10Badge"),
                                        data.get("micro11Badge"),
                                        data.get("micro12Badge")
                                ));

                                // Border hidden if the lookup throws.
                                String border = "false";
                                try {
                                    border = data.get("micro12Border");
                                }catch (Exception e){
                                    // a value that is not a string keeps the default
                                }
                                // Only "false" hides microBorder12.
                                if(!border.equals("false")){
                                    // The border request targets microBorder12.
                                    Helpers.loadImage(activity.microBorder12, 0, activity, border).into(activity.microBorder12);
                                }else{
                                    // Border collapsed.
                                    activity.microBorder12.setVisibility(View.GONE);
                                }

                                // Badge test on "false".
                                if(!data.get("micro12Badge").equals("false")){
                                    // Loads micro12Badge into microBadge12.
                                    Helpers.glideWith(activity.microBadge12, 0, activity)
                                            .load(data.get("micro12Badge"))
                                            .into(activity.microBadge12);
                                }else{
                                    // Badge collapsed.
                                    activity.microBadge12.setVisibility(View.GONE);
                                }

                                // Avatar from the current user's image.
                                com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                        .load(Utils.getCurrentUser().getUserImage())
                                        .centerCrop()
                                        .override(200, 200)
                                        .apply(activity.avatarPlaceholder)
                                        .into(activity.microImage12);

                                // Label from the current user's Nom.
                                activity.microName12.setText(AppHelpers.shorten(Utils.getCurrentUser().getUserNom()));

                                // Flag set just before the seat number is stored.
                                activity.microStateChanged = "true";
                                // Stores "12", including when seatIndex was out of range and the
                                // default case chose this handler.
                                Utils.setUserMicroNumber("12", activity.getApplicationContext());
                                // hide the progress bar
                                loadingView.setVisibility(View.GONE);
                                // dismiss the dialog
                                dialog.dismiss();
                                // Join reported right after dismissal.
                                activity.meetingClient.onMicroJoined();

                            }

                        } else if (responseApiRetrofit.getData().containsKey("success")) {
                            // Retry message on success without seat data.
                            Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                        } else {
                            // Checked only when the first two keys are missing.
                            if (responseApiRetrofit.getData().containsKey("microOccupe")) {
                                // Seat 12 occupied.
                                Helpers.showToastAndDismiss(activity, R.string.microNonDisponible, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    } else {
                        // leaving the seat
                        if (responseApiRetrofit.getData().containsKey("roomAttribute")) {
                            // Leave seat map.
                            Map<String, String> data = (Map<String, String>) responseApiRetrofit.getData().get("roomAttribute");
                            // A missing meet_id ends in the retry message.
                            if (data.containsKey("meet_id")) {
                                // null or "null" leads to onMeetIdMissing.
                                if (data.get("meet_id")!=null && !data.get("meet_id").equals("null")) {
                                    // Set before onMicroLeft.
                                    activity.meetingClient.meetId = (data.get("meet_id"));

                                    // Post-leave snapshot.
                                    Utils.setMicroClass(new MicroInfo(
                                            data.get("micro1"),
                                            data.get("micro2"),
                                            data.get("micro3"),
                                            data.get("micro4"),
                                            data.get("micro5"),
                                            data.get("micro6"),
                                            data.get("micro7"),
                                            data.get("micro8"),
                                            data.get("micro9"),
                                            data.get("micro10"),
                                            data.get("micro11"),
                                            data.get("micro12"),
                                            data.get("micro1Nom"),
                                            data.get("micro2Nom"),
                                            data.get("micro3Nom"),
                                            data.get("micro4Nom"),
                                            data.get("micro5Nom"),
                                            data.get("micro6Nom"),
                                            data.get("micro7Nom"),
                                            data.get("micro8Nom"),
                                            data.get("micro9Nom"),
                                            data.get("micro10Nom"),
                                            data.get("micro11Nom"),
                                            data.get("micro12Nom"),
                                            data.get("micro1Image"),
                                            data.get("micro2Image"),
                                            data.get("micro3Image"),
                                            data.get("micro4Image"),
                                            data.get("micro5Image"),
                                            data.get("micro6Image"),
                                            data.get("micro7Image"),
                                            data.get("micro8Image"),
                                            data.get("micro9Image"),
                                            data.get("micro10Image"),
                                            data.get("micro11Image"),
                                            data.get("micro12Image"),
                                            data.get("micro1Border"),
                                            data.get("micro2Border"),
                                            data.get("micro3Border"),
                                            data.get("micro4Border"),
                                            data.get("micro5Border"),
                                            data.get("micro6Border"),
                                            data.get("micro7Border"),
                                            data.get("micro8Border"),
                                            data.get("micro9Border"),
                                            data.get("micro10Border"),
                                            data.get("micro11Border"),
                                            data.get("micro12Border"),
                                            data.get("micro1Badge"),
                                            data.get("micro2Badge"),
                                            data.get("micro3Badge"),
                                            data.get("micro4Badge"),
                                            data.get("micro5Badge"),
                                            data.get("micro6Badge"),
                                            data.get("micro7Badge"),
                                            data.get("micro8Badge"),
                                            data.get("micro9Badge"),
                                            data.get("micro10Badge"),
                                            data.get("micro11Badge"),
                                            data.get("micro12Badge")
                                    ));

                                    // Seat record cleared.
                                    Utils.setUserMicroNumber("", activity.getApplicationContext());

                                    // Seat 12's timer stops; it must be non-null.
                                    activity.microTimer12.stop();

                                    // Label reset to "12".
                                    activity.microName12.setText("12");
                                    // The badge hides on leave.
                                    activity.microBadge12.setVisibility(View.GONE);

                                    // Built on microBorder12 with argument 8 and targets
                                    // microImage12.
                                    DrawableLoader.load(2131231546, Helpers.glideWith(activity.microBorder12, 8, activity))
                                            .override(200, 200)
                                            .apply(activity.avatarPlaceholder)
                                            .into(activity.microImage12);

                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();

                                    // Flag set after dismissal.
                                    activity.microStateChanged = "true";

                                    // Leave reported once every reset is done.
                                    activity.meetingClient.onMicroLeft();

                                } else {
                                    // hide the progress bar
                                    loadingView.setVisibility(View.GONE);
                                    // dismiss the dialog
                                    dialog.dismiss();
                                    // Missing id reported; seat 12 is not reset.
                                    activity.meetingClient.onMeetIdMissing();
                                }
                            } else {
                                // Retry message for a leave map with no meet_id.
                                Helpers.showToastAndDismiss(activity, R.string.pleaseRepeat, Toast.LENGTH_LONG, dialog);
                            }
                        }
                    }
                } else {
                    // Server message only.
                    SharedHelpers.toastReplyMessage(responseApiRetrofit, activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            // Error body reported; the spinner and dialog stay.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }
}
