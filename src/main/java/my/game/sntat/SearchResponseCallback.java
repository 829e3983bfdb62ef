/*
 * Applies Retrofit search responses to the friend search screen's displayedFriends and allFriends
 * lists and its adapter. With requestType 0, a returned list of users, minus the current user, is
 * gathered in a HashSet and appended to both lists. With any other type, a single lookup either
 * replaces the displayed list with one user or, when data carries a success key, clears it and
 * shows a fixed toast. Transport failures are ignored.
 */
package my.game.sntat;

import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SearchResponseCallback implements Callback<ResponseApiRetrofit> {

    /**
     * 0 selects list handling; every other value selects single-user lookup.
     */
    public final int requestType;

    public final SearchFRActivity activity;


    public SearchResponseCallback(SearchFRActivity searchFRActivity, int i) {
        this.requestType = i;
        this.activity = searchFRActivity;
    }

    /**
     * On network failure, the lists and UI stay unchanged.
     */
    @Override
    public final void onFailure(Call<ResponseApiRetrofit> call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        switch (this.requestType) {
            case 0:
                if (response.isSuccessful()) {
                    // Any status other than "success" returns with no UI change. A non-empty
                    // message is passed to SharedHelpers.toastReplyMessage in place of data.
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // Entries reach both lists in HashSet iteration order, not in the
                            // server's order.
                            final HashSet<FriendInfo2> friendSet = new HashSet<>();
                            List<Map> friend = (List<Map>) response.body().getData().get("data");
                            for (Map<String, String> map : friend) {
                                // Entries whose codeparrainage equals the current user's code are
                                // left out.
                                if (!(Utils.getCurrentUser().getUserCodeParrainage().equals(map.get("codeparrainage")))) {
                                    final FriendInfo2 fr = new FriendInfo2(map.get("nomprenom"), map.get("image"), map.get("codeparrainage"), "",map.get("badge"),map.get("codeparrainageSpecial"),map.get("border"));
                                    friendSet.add(fr);
                                }
                            }
                            // Results are appended, not replaced, so repeated calls accumulate
                            // entries in both lists.
                            this.activity.displayedFriends.addAll(friendSet);
                            this.activity.allFriends.addAll(friendSet);
                            this.activity.adapter.notifyDataSetChanged();
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                        return;
                    }
                    return;
                }
                // For non-2xx responses, the error body is passed to CommonHelpers.showReplyError.
                CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                return;
            default:
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().isEmpty()) {
                            // A success key inside data signals that no user matched.
                            if (response.body().getData().containsKey("success")) {
                                this.activity.displayedFriends.clear();
                                this.activity.adapter.notifyDataSetChanged();
                                Toast.makeText(this.activity.getApplicationContext(), "لا يوجد مستخدم بهذا الرمز", Toast.LENGTH_LONG).show();
                            } else {
                                // The displayed list is replaced by the single result, while
                                // allFriends is appended to, so it keeps earlier results.
                                this.activity.displayedFriends.clear();
                                this.activity.adapter.notifyDataSetChanged();
                                this.activity.displayedFriends.add(new FriendInfo2((String) response.body().getData().get("nomprenom"), (String) response.body().getData().get("image"), (String) response.body().getData().get("codeparrainage"), "",(String) response.body().getData().get("badge"),(String) response.body().getData().get("codeparrainageSpecial"),(String) response.body().getData().get("codeparrainageSpecial"),(String) response.body().getData().get("border")));
                                this.activity.allFriends.add(new FriendInfo2((String) response.body().getData().get("nomprenom"), (String) response.body().getData().get("image"), (String) response.body().getData().get("codeparrainage"), "",(String) response.body().getData().get("badge"),(String) response.body().getData().get("codeparrainageSpecial"),(String) response.body().getData().get("border")));
                                this.activity.adapter.notifyDataSetChanged();
                            }
                        } else {
                            SharedHelpers.toastReplyMessage(response.body(), this.activity.getApplicationContext(), Toast.LENGTH_LONG);
                        }
                        return;
                    }
                    return;
                }
                CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
                return;
        }
    }
}
