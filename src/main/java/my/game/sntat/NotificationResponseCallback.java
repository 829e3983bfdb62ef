package my.game.sntat;

import android.view.View;
import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.helpers.AppHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Retrofit callback serves two requests, and mode picks how the body is read. Mode 0 stores
 * the user's amounts; any other mode appends a page of notifications to the activity.
 */
public final class NotificationResponseCallback implements Callback<ResponseApiRetrofit> {
    public final int mode;
    public final notificationActivity activity;

    public NotificationResponseCallback(notificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Network failures are ignored. Nothing on screen changes and loadingView keeps its current
     * state.
     */
    @Override
    public final void onFailure(Call<ResponseApiRetrofit> call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        int mode = this.mode;
        notificationActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (response.isSuccessful()) {
                    // A successful HTTP response whose status is not "success" is dropped without
                    // any feedback.
                    if (response.body().getStatus().equals("success")) {
                        // A non-empty message means the server refused the request even with
                        // status "success". The body is passed on for display instead of being
                        // read.
                        if (response.body().getMessage().isEmpty()) {
                            AppHelpers.updateAmounts((String)((Map<String, Object>)response.body().getData()).get("diamondAmount"),
                                                       (String)((Map<String, Object>)response.body().getData()).get("pointAmount"));
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;

            default:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // JSON numbers arrive as Double, so the cursor is floored to an int
                            // (12.0 becomes 12). It is kept for requesting the next page.
                            activity.pageNumber = (int)Math.floor((Double)((Map<String, Object>)response.body().getData()).get("cursor"));
                            List<Map<String, Object>> notifications = (List<Map<String, Object>>)((Map<String, Object>)response.body().getData()).get("notifications");
                            // Entries are appended to the existing list, so earlier pages stay in
                            // place. A repeated page would duplicate its entries.
                            Iterator<Map<String, Object>> iterator = notifications.iterator();
                            while (iterator.hasNext()) {
                                Map<String, Object> notification = iterator.next();
                                String title = (String)notification.get("message");
                                String type = (String)notification.get("type");
                                // The presence of "accepte" marks an offer entry with an amount.
                                // Other entries carry comment and post ids and use the other
                                // OfferEntry constructor.
                                if (notification.containsKey("accepte")) {
                                    String amount = (String)notification.get("montant");
                                    Boolean accepted = (Boolean)notification.get("accepte");
                                    activity.notifications.add(new OfferEntry(accepted, title, type, amount));
                                } else {
                                    String commentId = (String)notification.get("comment_id");
                                    String postId = (String)notification.get("post_id");
                                    activity.notifications.add(new OfferEntry(title, type, commentId, postId));
                                }
                            }
                            // The adapter is refreshed once per page, then the loading view is
                            // hidden (8 is View.GONE).
                            activity.adapter.notifyDataSetChanged();
                            activity.progressBar.setVisibility(View.GONE);
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
        }
    }
}
