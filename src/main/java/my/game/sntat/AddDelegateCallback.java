/*
 * Handles Retrofit replies for AddDelegateActivity, with the kind given at construction choosing
 * the branch. Kinds 0 and 1 process the same request reply. Depending on which key the reply's
 * data map carries, the user goes to the block screen, is logged out to the login screen, gets the
 * soldInsufissant error, or sees a confirmation with refreshed amounts. Each of those four exits
 * unregisters the activity's receiver, starts the next screen and finishes the activity. Any other
 * kind reads a countries list into activity.items, and one onFailure serves every kind.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.helpers.AppHelpers;

import com.cometchat.chat.core.CometChat;

import com.google.common.base.SharedHelpers;

import hiennguyen.me.circleseekbar.CircleSeekBar;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastFactory;

/**
 * One instance is made per request. kind picks the branch in onResponse, and activity supplies the
 * views and the navigation that each branch drives.
 */
public final class AddDelegateCallback implements Callback {
    /**
     * 0 or 1 for the request reply; any other value makes onResponse parse the countries list.
     */
    public final int kind;
    public final AddDelegateActivity activity;

    public AddDelegateCallback(AddDelegateActivity activity, int k) {
        this.kind = k;
        this.activity = activity;
    }

    /**
     * Checks run in this order: HTTP success, status "success", then an empty message. If the
     * status is anything else, requests 0 and 1 hide the progress bar, re-enable the button and show the reply.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int k = this.kind;
        AddDelegateActivity activity = this.activity;
        switch (k) {
            case 0:
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse = (ResponseApiRetrofit) response.body();
                    if (apiResponse.getStatus().equals("success")) {
                        if (apiResponse.getMessage().isEmpty()) {
                            ResponseApiRetrofit apiData = (ResponseApiRetrofit) response.body();
                            // Data keys are tested in a fixed order, isBlock, isOpen, then
                            // success, so a reply carrying several takes the first match; e.g. a
                            // map with both isOpen and success logs the user out.
                            if (apiData.getData().containsKey("isBlock")) {
                                // isBlock is stored before the blocking screen starts.
                                Utils.numberDayBlock = ((Number) apiData.getData().get("isBlock")).intValue();
                                // Every exit in this success branch unregisters the receiver
                                // before it starts the next screen and finishes.
                                activity.unregisterUserReceiver();
                                activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                                activity.finish();
                            } else {
                                ResponseApiRetrofit apiData2 = (ResponseApiRetrofit) response.body();
                                if (apiData2.getData().containsKey("isOpen")) {
                                    // Utils.progressBar is a shared static view that may be null,
                                    // hence the check; it is reset to 0 before the session is
                                    // dropped.
                                    CircleSeekBar circleSeekBar = Utils.progressBar;
                                    if (circleSeekBar != null) {
                                        circleSeekBar.setProgressDisplayAndInvalidate(0);
                                    }
                                    // Preferences are cleared only if a userId is stored. commit()
                                    // writes synchronously, so the cleared state is on disk before
                                    // LoginActivity starts.
                                    if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                        SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
                                        edit.clear();
                                        edit.commit();
                                    }
                                    // The CometChat logout runs for any chatPrive value except the
                                    // exact string "false"; chatPrive must be non-null, since
                                    // equals is called on it.
                                    if (!Utils.chatPrive.equals("false")) {
                                        CometChat.logout(new NoOpCallbackListener());
                                    }
                                    activity.unregisterUserReceiver();
                                    activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                                    activity.finish();
                                } else {
                                    ResponseApiRetrofit apiData3 = (ResponseApiRetrofit) response.body();
                                    // Only the presence of a success key counts here, not its
                                    // value, and it selects the soldInsufissant error before
                                    // returning to AcceuilActivity.
                                    if (apiData3.getData().containsKey("success")) {
                                        activity.progressBar.setVisibility(View.GONE);
                                        ToastFactory.error(activity.getApplicationContext(), R.string.soldInsufissant).show();
                                        activity.unregisterUserReceiver();
                                        activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                                        activity.finish();
                                    } else {
                                        // With none of the three keys present, the request is
                                        // taken as sent: a success toast appears and the stored
                                        // amounts are refreshed.
                                        activity.progressBar.setVisibility(View.GONE);
                                        ToastFactory.success(activity.getApplicationContext(), "تم إرسال الطلب", 1).show();
                                        ResponseApiRetrofit apiData4 = (ResponseApiRetrofit) response.body();
                                        // diamondAmount must arrive as a String and pointAmount as
                                        // a Double, or these casts throw ClassCastException.
                                        String str = (String) apiData4.getData().get("diamondAmount");
                                        ResponseApiRetrofit apiData5 = (ResponseApiRetrofit) response.body();
                                        // pointAmount is floored to a whole-number string, e.g.
                                        // 12.7 becomes 12 and then "12", and -0.5 becomes "-1".
                                        AppHelpers.updateAmounts(str, String.valueOf((long) Math.floor(((Double) apiData5.getData().get("pointAmount")).doubleValue())));
                                        activity.unregisterUserReceiver();
                                        activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                                        activity.finish();
                                    }
                                }
                            }
                        } else {
                            // With a non-empty message, the form is made usable again so the user
                            // can retry after reading the reply.
                            activity.progressBar.setVisibility(View.GONE);
                            activity.addButton.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    } else {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.addButton.setEnabled(true);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                } else {
                    // On an HTTP error the UI is reset just as for a message reply, and the error
                    // body goes to CommonHelpers.showReplyError.
                    activity.progressBar.setVisibility(View.GONE);
                    activity.addButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            // Kind 1 repeats kind 0 step for step, so a change to one branch has to be copied to
            // the other.
            case 1:
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse2 = (ResponseApiRetrofit) response.body();
                    if (apiResponse2.getStatus().equals("success")) {
                        if (apiResponse2.getMessage().isEmpty()) {
                            ResponseApiRetrofit apiData6 = (ResponseApiRetrofit) response.body();
                            if (apiData6.getData().containsKey("isBlock")) {
                                Utils.numberDayBlock = ((Number) apiData6.getData().get("isBlock")).intValue();
                                activity.unregisterUserReceiver();
                                activity.startActivity(new Intent(activity.getApplicationContext(), BloquageActivity.class));
                                activity.finish();
                            } else {
                                ResponseApiRetrofit apiData7 = (ResponseApiRetrofit) response.body();
                                if (apiData7.getData().containsKey("isOpen")) {
                                    CircleSeekBar circleSeekBar = Utils.progressBar;
                                    if (circleSeekBar != null) {
                                        circleSeekBar.setProgressDisplayAndInvalidate(0);
                                    }
                                    if (Utils.sharedPreferencesTelNew.contains("userId")) {
                                        SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
                                        edit.clear();
                                        edit.commit();
                                    }
                                    if (!Utils.chatPrive.equals("false")) {
                                        CometChat.logout(new NoOpCallbackListener());
                                    }
                                    activity.unregisterUserReceiver();
                                    activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
                                    activity.finish();
                                } else {
                                    ResponseApiRetrofit apiData8 = (ResponseApiRetrofit) response.body();
                                    if (apiData8.getData().containsKey("success")) {
                                        activity.progressBar.setVisibility(View.GONE);
                                        ToastFactory.error(activity.getApplicationContext(), R.string.soldInsufissant).show();
                                        activity.unregisterUserReceiver();
                                        activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                                        activity.finish();
                                    } else {
                                        activity.progressBar.setVisibility(View.GONE);
                                        ToastFactory.success(activity.getApplicationContext(), "تم إرسال الطلب", 1).show();
                                        ResponseApiRetrofit apiData9 = (ResponseApiRetrofit) response.body();
                                        String str2 = (String) apiData9.getData().get("diamondAmount");
                                        ResponseApiRetrofit apiData10 = (ResponseApiRetrofit) response.body();
                                        AppHelpers.updateAmounts(str2, String.valueOf((long) Math.floor(((Double) apiData10.getData().get("pointAmount")).doubleValue())));
                                        activity.unregisterUserReceiver();
                                        activity.startActivity(new Intent(activity.getApplicationContext(), AcceuilActivity.class));
                                        activity.finish();
                                    }
                                }
                            }
                        } else {
                            activity.progressBar.setVisibility(View.GONE);
                            activity.addButton.setEnabled(true);
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    } else {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.addButton.setEnabled(true);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                } else {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.addButton.setEnabled(true);
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            // Any other kind loads the country list. Its failure paths touch neither progressBar
            // nor addButton, unlike kinds 0 and 1.
            default:
                if (response.isSuccessful()) {
                    ResponseApiRetrofit apiResponse3 = (ResponseApiRetrofit) response.body();
                    // If the status isn't "success", this branch ends silently, with no toast and
                    // no UI change.
                    if (apiResponse3.getStatus().equals("success")) {
                        if (apiResponse3.getMessage().isEmpty()) {
                            ResponseApiRetrofit apiData11 = (ResponseApiRetrofit) response.body();
                            // Expects data.countries to be a list of maps, each with a name string
                            // and a cities list of strings; an empty list adds nothing to
                            // activity.items.
                            List<Map<String, Object>> countriesData = (List) apiData11.getData().get("countries");
                            for (int i = 0; i < countriesData.size(); i++) {
                                Map<String, Object> countryMap = (Map) countriesData.get(i);
                                List<String> cityList = (List) countryMap.get("cities");
                                // Cities are copied into a fixed-size String array in list order,
                                // e.g. ["A","B"] gives an array of length 2.
                                String[] cities = new String[cityList.size()];
                                for (int j = 0; j < cityList.size(); j++) {
                                    cities[j] = (String) cityList.get(j);
                                }
                                // Entries are appended, not replaced, so a second reply adds its
                                // countries after those already in items.
                                activity.items.add(new LabelledValues((String) countryMap.get("name"), cities));
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
        }
    }

    /**
     * Network failures hide the progress bar, re-enable the button and show the error message.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        // This runs for every kind, including the country-list request, so it resets progressBar
        // and addButton there too.
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.addButton.setEnabled(true);
        Toast.makeText(this.activity.getApplicationContext(), th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
