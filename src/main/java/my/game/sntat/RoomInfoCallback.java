/*
 * Applies a room-information reply to RoomChattingActivity. A reply whose data lacks a "success"
 * key carries the room state. Its meet_id goes onto currentRoom, and sixty seat strings become a
 * MicroInfo stored through Utils.setMicroClass. After that, refreshMicros runs with the rejoin
 * flag. The "offer" value then decides how many of the three seat rows show and how far the
 * content layout is pushed down. A reply that does carry "success" hides every row and both
 * control views. A non-empty message is shown instead, HTTP errors go to the shared error display,
 * and network failures change nothing.
 */
package my.game.sntat;

import android.view.View;
import android.widget.RelativeLayout;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomInfoCallback implements Callback<ResponseApiRetrofit> {

    public final RoomChattingActivity activity;
    /**
     * Forwarded unchanged to activity.refreshMicros once the new seat data is stored.
     */
    public final boolean rejoin;

    public RoomInfoCallback(RoomChattingActivity activity, boolean rejoin) {
        this.activity = activity;
        this.rejoin = rejoin;
    }

    @Override
    public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        RoomChattingActivity activity = this.activity;
        if (response.isSuccessful()) {
            if (response.body().getStatus().equals("success")) {
                if (response.body().getMessage().isEmpty()) {
                    // A reply carrying "success" is not room data, so the else branch hides all
                    // three rows and both control views.
                    if (!response.body().getData().containsKey("success")) {
                        // A missing meet_id sets the room's meetId to null.
                        activity.currentRoom.meetId = (String) response.body().getData().get("meet_id");
                        // Sixty strings in five groups of twelve, in this order: micro1 to
                        // micro12, then the Nom, Image, Border and Badge entries for seats 1 to
                        // 12. The MicroInfo constructor relies on this order. Each value is cast
                        // to String, so a missing key passes null and a non-string value throws
                        // ClassCastException.
                        Utils.setMicroClass(new MicroInfo((String) response.body().getData().get("micro1"),
                                        (String) response.body().getData().get("micro2"),
                                        (String) response.body().getData().get("micro3"),
                                        (String) response.body().getData().get("micro4"),
                                        (String) response.body().getData().get("micro5"),
                                        (String) response.body().getData().get("micro6"),
                                        (String) response.body().getData().get("micro7"),
                                        (String) response.body().getData().get("micro8"),
                                        (String) response.body().getData().get("micro9"),
                                        (String) response.body().getData().get("micro10"),
                                        (String) response.body().getData().get("micro11"),
                                        (String) response.body().getData().get("micro12"),
                                        (String) response.body().getData().get("micro1Nom"),
                                        (String) response.body().getData().get("micro2Nom"),
                                        (String) response.body().getData().get("micro3Nom"),
                                        (String) response.body().getData().get("micro4Nom"),
                                        (String) response.body().getData().get("micro5Nom"),
                                        (String) response.body().getData().get("micro6Nom"),
                                        (String) response.body().getData().get("micro7Nom"),
                                        (String) response.body().getData().get("micro8Nom"),
                                        (String) response.body().getData().get("micro9Nom"),
                                        (String) response.body().getData().get("micro10Nom"),
                                        (String) response.body().getData().get("micro11Nom"),
                                        (String) response.body().getData().get("micro12Nom"),
                                        (String) response.body().getData().get("micro1Image"),
                                        (String) response.body().getData().get("micro2Image"),
                                        (String) response.body().getData().get("micro3Image"),
                                        (String) response.body().getData().get("micro4Image"),
                                        (String) response.body().getData().get("micro5Image"),
                                        (String) response.body().getData().get("micro6Image"),
                                        (String) response.body().getData().get("micro7Image"),
                                        (String) response.body().getData().get("micro8Image"),
                                        (String) response.body().getData().get("micro9Image"),
                                        (String) response.body().getData().get("micro10Image"),
                                        (String) response.body().getData().get("micro11Image"),
                                        (String) response.body().getData().get("micro12Image"),
                                        (String) response.body().getData().get("micro1Border"),
                                        (String) response.body().getData().get("micro2Border"),
                                        (String) response.body().getData().get("micro3Border"),
                                        (String) response.body().getData().get("micro4Border"),
                                        (String) response.body().getData().get("micro5Border"),
                                        (String) response.body().getData().get("micro6Border"),
                                        (String) response.body().getData().get("micro7Border"),
                                        (String) response.body().getData().get("micro8Border"),
                                        (String) response.body().getData().get("micro9Border"),
                                        (String) response.body().getData().get("micro10Border"),
                                        (String) response.body().getData().get("micro11Border"),
                                        (String) response.body().getData().get("micro12Border"),
                                        (String) response.body().getData().get("micro1Badge"),
                                        (String) response.body().getData().get("micro2Badge"),
                                        (String) response.body().getData().get("micro3Badge"),
                                        (String) response.body().getData().get("micro4Badge"),
                                        (String) response.body().getData().get("micro5Badge"),
                                        (String) response.body().getData().get("micro6Badge"),
                                        (String) response.body().getData().get("micro7Badge"),
                                        (String) response.body().getData().get("micro8Badge"),
                                        (String) response.body().getData().get("micro9Badge"),
                                        (String) response.body().getData().get("micro10Badge"),
                                        (String) response.body().getData().get("micro11Badge"),
                                        (String) response.body().getData().get("micro12Badge")));

                        // Called only after Utils.setMicroClass has stored the new seat data.
                        activity.refreshMicros(rejoin);

                        // The content layout's top margin is given in dp and converted to pixels
                        // with the screen density, keeping content below the visible seat rows.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.contentLayout.getLayoutParams();
                            // The offer decides how many micro rows are shown
                            if (SharedHelpers.replyDataEquals(response.body(), "offer", "4")) {
                                activity.secondMicroRow.setVisibility(View.GONE);
                                activity.firstMicroRow.setVisibility(View.VISIBLE);
                                activity.thirdMicroRow.setVisibility(View.GONE);
                                // The int cast truncates: 250 dp at density 2.625 gives 656.25,
                                // which is stored as 656.
                                layoutParams.topMargin = (int) ((Utils.getMessageInRoom().equals("false") ? 200 : 250)
                                    * activity.getResources().getDisplayMetrics().density);
                                activity.contentLayout.setLayoutParams(layoutParams);
                            } else if (SharedHelpers.replyDataEquals(response.body(), "offer", "8")) {
                                activity.secondMicroRow.setVisibility(View.VISIBLE);
                                activity.firstMicroRow.setVisibility(View.VISIBLE);
                                activity.thirdMicroRow.setVisibility(View.GONE);
                                layoutParams.topMargin = (int) ((Utils.getMessageInRoom().equals("false") ? 300 : 350)
                                    * activity.getResources().getDisplayMetrics().density);
                                activity.contentLayout.setLayoutParams(layoutParams);
                            } else {
                                activity.secondMicroRow.setVisibility(View.VISIBLE);
                                activity.firstMicroRow.setVisibility(View.VISIBLE);
                                activity.thirdMicroRow.setVisibility(View.VISIBLE);
                                layoutParams.topMargin = (int) ((Utils.getMessageInRoom().equals("false") ? 400 : 450)
                                    * activity.getResources().getDisplayMetrics().density);
                                activity.contentLayout.setLayoutParams(layoutParams);
                            }
                        // The controls are shown only on this room-data path.
                        activity.roomControlsView.setVisibility(View.VISIBLE);
                        activity.roomActionsView.setVisibility(View.VISIBLE);
                    } else {
                        activity.thirdMicroRow.setVisibility(View.GONE);
                        activity.secondMicroRow.setVisibility(View.GONE);
                        activity.firstMicroRow.setVisibility(View.GONE);
                        activity.roomControlsView.setVisibility(View.GONE);
                        activity.roomActionsView.setVisibility(View.GONE);
                    }
                } else {
                    // With a non-empty message the layout is left exactly as it was.
                    SharedHelpers.toastReplyMessage(response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
    }
}
