/*
 * Handles the server reply for the top-users screen of ListTopUsersActivity, with type choosing
 * how. Type 0 fills the weekly-leader panel from the reply's topWeek map. It then appends one
 * FriendInfo2 per topUsers entry to the activity's list, sorts the list and refreshes the adapter.
 * Type 1 only toasts a non-empty success message. Any other type toasts a fixed text for an empty
 * success message, or the server message otherwise. All results go straight into the activity's
 * views and fields, which Android allows only on the main thread, where Retrofit delivers
 * callbacks on Android.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TopUsersCallback implements Callback {

    /**
     * Picks the branch in onResponse: 0, 1, or anything else.
     */
    public final int type;
    public final ListTopUsersActivity activity;

    public TopUsersCallback(ListTopUsersActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // In every branch an unsuccessful HTTP response hands its error body to CommonHelpers.showReplyError. A
        // successful response whose status is not "success" is dropped without feedback.
        switch (this.type) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            // The weekly leader is shown only if "topWeek" exists, is non-null,
                            // and SharedHelpers.replyDataEquals returns false for it.
                            if ((((ResponseApiRetrofit)response.body()).getData()).containsKey("topWeek") && ((ResponseApiRetrofit)response.body()).getData().get("topWeek") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit)response.body(), "topWeek", "null")) {
                                // The leader entry is read as a map keyed by field name. Values
                                // are cast to String and topCount to Double, so any other JSON
                                // type there throws ClassCastException.
                                Map<String, Object> obj = (Map<String, Object>)((ResponseApiRetrofit)response.body()).getData().get("topWeek");
                                this.activity.topWeekName.setText((String)obj.get("name"));
                                this.activity.topWeekCode.setText((String)obj.get("codeparrainageSpecial"));
                                com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load(obj.get("badge")).centerCrop().apply(this.activity.requestOptions).into(this.activity.topWeekBadge);
                                com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load(obj.get("image")).centerCrop().apply(this.activity.requestOptions).into(this.activity.topWeekImage);
                                // topCount arrives as a Double. 3.0 floors to 3 and is shown. 0.0
                                // and 0.9 both floor to 0 and hide the counter.
                                if ((int)Math.floor((Double)obj.get("topCount")) == 0) {
                                    this.activity.topCount.setVisibility(View.GONE);
                                }
                                else {
                                    this.activity.topCount.setVisibility(View.VISIBLE);
                                    this.activity.topCount.setText(String.valueOf((int)Math.floor((Double)obj.get("topCount"))));
                                }
                                // The info button is hidden when the leader's codeparrainage
                                // matches the current user's. Otherwise the leader's
                                // codeparrainage, name, badge, image and border are stored in
                                // thisDateGmt, isMeMuted, roomName, roomNameName and roomUserId.
                                if (obj.get("codeparrainage").equals(Utils.getCurrentUserNotif(this.activity.getApplicationContext(), "adapter").getUserCodeParrainage())) {
                                    this.activity.infoButton.setVisibility(View.GONE);
                                }
                                else {
                                    this.activity.infoButton.setVisibility(View.VISIBLE);
                                    this.activity.thisDateGmt = (String)obj.get("codeparrainage");
                                    this.activity.isMeMuted = (String)obj.get("name");
                                    this.activity.roomName = (String)obj.get("badge");
                                    this.activity.roomNameName = (String)obj.get("image");
                                    this.activity.roomUserId = (String)obj.get("border");
                                }
                                // The string "false" means no frame. Any other border value is
                                // handed to Glide as the frame image source.
                                if (!obj.get("border").equals("false")) {
                                    this.activity.frameImage.setVisibility(View.VISIBLE);
                                    com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load(obj.get("border")).into(this.activity.frameImage);
                                }
                                else {
                                    this.activity.frameImage.setVisibility(View.GONE);
                                }
                                this.activity.topWeekLayout.setVisibility(View.VISIBLE);
                            }
                            if (((ResponseApiRetrofit)response.body()).getData().containsKey("topUsers")) {
                                List<Map<String, Object>> topList = (List<Map<String, Object>>)((ResponseApiRetrofit)response.body()).getData().get("topUsers");
                                // The loop index is passed as text in FriendInfo2's fourth
                                // argument, so each entry carries its position in the reply.
                                // topCount is floored to an int string the same way as for the
                                // leader.
                                for (int i = 0; i < topList.size(); ++i) {
                                    Map<String, Object> map = topList.get(i);
                                    this.activity.topUsers.add(new FriendInfo2((String)map.get("name"), (String)map.get("image"), (String)map.get("codeparrainage"), String.valueOf(i), (String)map.get("badge"), (String)map.get("codeparrainageSpecial"), String.valueOf((int)Math.floor((Double)map.get("topCount"))), (String)map.get("border")));
                                }
                                // Orders the list by the int that IntParser yields for each entry,
                                // then redraws every row. New entries are added after whatever
                                // topUsers already holds.
                                this.activity.topUsers.sort(Comparator.comparingInt(new IntParser()));
                                this.activity.adapter.notifyDataSetChanged();
                            }
                        }
                        else {
                            // A non-empty message is handed to SharedHelpers.toastReplyMessage with 1.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                }
                else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    // Type 1 gives feedback only for a success status with a non-empty message. An
                    // empty message also shows nothing.
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success") && !((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                }
                else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
                break;
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit)response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit)response.body()).getMessage().isEmpty()) {
                            // A fixed text is toasted when the reply succeeds with an empty
                            // message.
                            Toast.makeText(this.activity.getApplicationContext(), (CharSequence)"\u0625\u0631\u0633\u0627\u0644 \u0634\u0643\u0648\u0649 \u0625\u0644\u0649 \u0625\u062f\u0627\u0631\u0629 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 ", Toast.LENGTH_LONG).show();
                        }
                        else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit)response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                }
                else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                }
        }
    }

    /**
     * Network failures show the error in a toast, and the screen otherwise stays as it was.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // throwable.toString() gives the exception class name, followed by its message when there
        // is one.
        Toast.makeText(this.activity.getApplicationContext(), (CharSequence)throwable.toString(), Toast.LENGTH_LONG).show();
    }
}
