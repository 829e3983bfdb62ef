/*
 * Handles the Retrofit replies to RoomBackgroundActivity's requests, with the mode given at
 * construction naming the request. Mode 0 resets the room background to "default". Mode 1 fills in
 * the background price and the two theme grids. Any other mode stores the user's updated diamond
 * and point balances in memory and in shared preferences. Responses read the ResponseApiRetrofit
 * body's status, message and data map, and failures show the throwable's message.
 */
package my.game.sntat;

import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastHelper;

// Callback for room background requests
public final class RoomBackgroundCallback implements Callback {
    public final RoomBackgroundActivity activity;
    public final int mode;

    public RoomBackgroundCallback(RoomBackgroundActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onFailure(Call call, Throwable th) {
        // Only mode 1 hides the two progress bars on failure. String.valueOf turns a null message
        // into the text "null" instead of failing.
        if (mode == 1) {
            activity.progressBar1.setVisibility(View.GONE);
            activity.progressBar2.setVisibility(View.GONE);
        }
        Toast.makeText(activity.getApplicationContext(), String.valueOf(th.getMessage()), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        RoomBackgroundActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (response.isSuccessful()) {
                    String status = ((ResponseApiRetrofit) response.body()).getStatus();
                    // A status other than "success" is ignored silently. A non-empty message with
                    // a "success" status is shown through the helper instead of being applied.
                    if (status.equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage()
                                .isEmpty()) {
                            // The user's own room theme is changed only when the current user's
                            // code matches the room owner id. The activity's background and the
                            // current room background are reset in every case.
                            if (Utils.getCurrentUser().getUserCodeParrainage()
                                    .equals(activity.roomUserId)) {
                                Utils.setMyThemeRoom("default");
                            }
                            activity.roomBackground = "default";
                            Utils.setCurrentRoomBackground("default");
                            Toast.makeText(activity.getApplicationContext(),
                                    "\u062a\u0645 \u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u062e\u0644\u0641\u064a\u0629",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Context context = activity.getApplicationContext();
                            ResponseApiRetrofit apiResponse = (ResponseApiRetrofit) response.body();
                            SharedHelpers.toastReplyMessage(
                                    apiResponse, context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            case 1:
                if (response.isSuccessful()) {
                    String status = ((ResponseApiRetrofit) response.body()).getStatus();
                    if (status.equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage()
                                .isEmpty()) {
                            Double pp = ((Double) ((ResponseApiRetrofit) response.body()).getData()
                                    .get("backgroundPrice"));
                            Double dbl3 = pp;
                            // The price arrives as a Double and is floored to a whole number. For
                            // example, 150.0 becomes "150", which is stored in selectedTheme.
                            long floorPrice = (long) Math.floor(dbl3);
                            activity.selectedTheme = String.valueOf(floorPrice);

                            List<Map<String, Object>> list = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData()
                                    .get("themesPaye");
                            List<Map<String, Object>> freeThemes = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData()
                                    .get("themesNonPaye");
                            // Entries from "themesNonPaye" fill payedThemeList and the grid
                            // adapter, and entries from "themesPaye" fill themeList and the
                            // recycler adapter. Each map's id is floored to an int and its prix to
                            // a long, so {id: 3.0, prix: 200.0} becomes ThemeItem("3", image,
                            // "200"). Items are appended to the activity's existing lists.
                            for (int i = 0; i < freeThemes.size(); i++) {
                                Map entry = (Map) freeThemes.get(i);
                                activity.payedThemeList.add(new ThemeItem(String.valueOf((int) Math.floor(((Double) entry.get("id")).doubleValue())), (String) entry.get("image"), String.valueOf((long) Math.floor(((Double) entry.get("prix")).doubleValue()))));
                                activity.gridAdapter.notifyDataSetChanged();
                            }
                            activity.backgroundGrid.setVisibility(View.VISIBLE);
                            activity.progressBar2.setVisibility(View.GONE);
                            for (int i = 0; i < list.size(); i++) {
                                Map entry = (Map) list.get(i);
                                activity.themeList.add(new ThemeItem(String.valueOf((int) Math.floor(((Double) entry.get("id")).doubleValue())), (String) entry.get("image"), String.valueOf((long) Math.floor(((Double) entry.get("prix")).doubleValue()))));
                                activity.themeAdapter.notifyDataSetChanged();
                            }
                            activity.themeRecyclerView.setVisibility(View.VISIBLE);
                            activity.progressBar1.setVisibility(View.GONE);
                        } else {
                            Context ctx = activity.getApplicationContext();
                            ResponseApiRetrofit body = (ResponseApiRetrofit) response.body();
                            SharedHelpers.toastReplyMessage(
                                    body, ctx, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                break;
            default:
                // This mode does nothing when the response fails, and it shows its toast before
                // parsing the amounts.
                if (response.isSuccessful()) {
                    ToastHelper.makeText(
                            activity.getApplicationContext(),
                            "\u064a\u0631\u062c\u0649 \u0625\u0646\u062a\u0638\u0627\u0631 \u0627\u0644\u0645\u0648\u0627\u0641\u0642\u0629", Toast.LENGTH_LONG)
                            .show();
                    String litral5;
                    long man;
                    // Each amount can arrive as a Double or as a String. A Double is floored, so
                    // 1250.0 becomes "1250", and a String is used unchanged.
                    if (((ResponseApiRetrofit) response
                            .body()).getData().get("diamondAmount") instanceof Double) {
                        Double pp3 = ((Double) ((ResponseApiRetrofit) response.body()).getData()
                                .get("diamondAmount"));
                        Double dbl = pp3;
                        man = (long) Math.floor(dbl);
                        litral5 = String.valueOf(man);
                    } else {
                        litral5 = ((String) ((ResponseApiRetrofit) response.body()).getData()
                                .get("diamondAmount"));
                    }
                    String liiteral3;
                    if (((ResponseApiRetrofit) response
                            .body()).getData().get("pointAmount") instanceof Double) {
                        Double pp3 = ((Double) ((ResponseApiRetrofit) response.body()).getData()
                                .get("pointAmount"));
                        Double dbl2 = pp3;
                        long dim = (long) Math.floor(dbl2);
                        liiteral3 = String.valueOf(dim);
                    } else {
                        liiteral3 = ((String) ((ResponseApiRetrofit) response.body())
                                .getData().get("pointAmount"));
                    }
                    // The in-memory user and the stored preferences receive the same two strings,
                    // so they agree after each update.
                    Utils.getCurrentUser().setUserMontant(litral5);
                    Utils.getCurrentUser().setUserMontantPoint(liiteral3);
                    SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
                    editor.putString("userMontant", litral5);
                    editor.putString("userMontantPoint", liiteral3);
                    // commit writes synchronously on this thread, unlike apply.
                    editor.commit();
                }
                break;
        }
    }
}
