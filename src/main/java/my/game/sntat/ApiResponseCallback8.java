/*
 * Routes the replies of several requests made for RecyclePubAccAdapter to their handlers and
 * applies each reply to that adapter's lists, cursor fields and context. The adapter and the type
 * code are fixed at construction, so one callback instance always handles one kind of request.
 * Type 0 fills per-reaction user lists page by page. Type 3 stores a derived value in Utils and in
 * SharedPreferences. The other types only show toasts or alerts.
 */
package my.game.sntat;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alerts.AlertToast;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Retrofit callback class serves several RecyclePubAccAdapter requests, and type picks the
 * handler. Each branch goes through the same gates in order: HTTP success, then status "success",
 * then an empty message. A failing HTTP response hands its error body to CommonHelpers.showReplyError. A non-empty
 * message is passed to SharedHelpers.toastReplyMessage.
 */
public final class ApiResponseCallback8<T> implements Callback<T> {
    /**
     * Supplies the context for every toast, the list and cursor fields that type 0 fills, and the
     * extraction method that type 3 calls.
     */
    public final RecyclePubAccAdapter adapter;
    /**
     * Request kind chosen by the caller. Codes 0 to 6 have their own branches, and any other value
     * falls into the default branch.
     */
    public final int type;

    /**
     * The caller must pass the code that matches the request it enqueues, because the reply is
     * read only according to this code.
     */
    public ApiResponseCallback8(RecyclePubAccAdapter adapter, int i) {
        this.type = i;
        this.adapter = adapter;
    }

    /**
     * Network failures show the error toast, and no list or cursor changes.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        Toast.makeText(this.adapter.context, R.string.errorPS, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.type;
        RecyclePubAccAdapter adapter = this.adapter;
        // The type selects which request this response belongs to.
        switch (i) {
            // Reaction-list reply. The data map's keys decide which reaction's list is extended,
            // checked in the order like, smile, angry, heart, with sad as the last branch. Only
            // the first matching key is handled for each reply.
            case 0:
                // Every request that uses this callback must return a ResponseApiRetrofit body,
                // because each branch casts response.body() to it. A status other than "success"
                // ends this branch with no toast and no list change.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // Only a reply with an empty message goes on to read the data map. A
                        // non-empty message is shown as a toast by the else branch further down.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("like")) {
                                // The cursor for the next like page is stored before the entries
                                // are read. It replaces the previous value, even when this page
                                // holds no entries.
                                adapter.filterUsers = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorLike");
                                // Each element is a map whose codeparrainage, image, name, badge
                                // and border values are read with unchecked String casts.
                                List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("like");
                                int i2 = 0;
                                while (true) {
                                    int size = list.size();
                                    // likeList is fFullUsersList1 itself rather than a copy, so
                                    // additions land directly in the adapter's accumulated like
                                    // list.
                                    final ArrayList likeList = adapter.fFullUsersList1;
                                    if (i2 < size) {
                                        Map map = (Map) list.get(i2);
                                        String codeparrainage = (String) map.get("codeparrainage");
                                        String image = (String) map.get("image");
                                        String name = (String) map.get("name");
                                        String badge = (String) map.get("badge");
                                        String border = (String) map.get("border");
                                        // Entries for which SharedHelpers.isOwnReferralCode returns true on codeparrainage
                                        // are skipped. The others are appended, so likeList keeps
                                        // growing across pages.
                                        if (!SharedHelpers.isOwnReferralCode(codeparrainage)) {
                                            // The number passed to FriendInfo is the only
                                            // constructor argument that differs between the five
                                            // reaction branches.
                                            likeList.add(new FriendInfo(name, image, 2131231625, codeparrainage, badge, border));
                                        }
                                        i2++;
                                    } else {
                                        // After the loop, fFullUsersList6 is emptied and refilled
                                        // with the whole accumulated list, not just this page. For
                                        // example, 3 kept entries from an earlier page plus 2 from
                                        // this one leave 5 entries in it.
                                        adapter.fFullUsersList6.clear();
                                        adapter.fFullUsersList6.addAll(likeList);
                                        // A full data-set notification matches the full clear and
                                        // refill above; no per-item change is reported.
                                        adapter.userListAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            } else {
                                // All four remaining accumulated lists are fetched before the key
                                // checks, but only the one matching the reply's key is extended.
                                final ArrayList smileList = adapter.fFullUsersList3;
                                final ArrayList heartList = adapter.fFullUsersList2;
                                final ArrayList sadList = adapter.fFullUsersList4;
                                final ArrayList angryList = adapter.fFullUsersList5;
                                if (((ResponseApiRetrofit) response.body()).getData().containsKey("smile")) {
                                    List list = (List) ((ResponseApiRetrofit) response.body()).getData().get("smile");
                                    // Each reaction keeps its own cursor field: cursorSmile goes
                                    // to filterUsersH, cursorAngry to filterUsersJ, cursorSad to
                                    // filterUsersI and cursorHeart to filterUsersG.
                                    adapter.filterUsersH = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorSmile");
                                    int i3 = 0;
                                    while (true) {
                                        int size2 = list.size();
                                        if (i3 < size2) {
                                            Map map2 = (Map) list.get(i3);
                                            String codeparrainage2 = (String) map2.get("codeparrainage");
                                            String image2 = (String) map2.get("image");
                                            String name2 = (String) map2.get("name");
                                            String badge2 = (String) map2.get("badge");
                                            String border2 = (String) map2.get("border");
                                            if (!SharedHelpers.isOwnReferralCode(codeparrainage2)) {
                                                smileList.add(new FriendInfo(name2, image2, 2131231241, codeparrainage2, badge2, border2));
                                            }
                                            i3++;
                                        } else {
                                            adapter.fFullUsersList6.clear();
                                            adapter.fFullUsersList6.addAll(smileList);
                                            adapter.userListAdapter.notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                } else if (((ResponseApiRetrofit) response.body()).getData().containsKey("angry")) {
                                    List list2 = (List) ((ResponseApiRetrofit) response.body()).getData().get("angry");
                                    adapter.filterUsersJ = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorAngry");
                                    int i4 = 0;
                                    while (true) {
                                        int size3 = list2.size();
                                        if (i4 < size3) {
                                            Map map3 = (Map) list2.get(i4);
                                            String codeparrainage3 = (String) map3.get("codeparrainage");
                                            String image3 = (String) map3.get("image");
                                            String name3 = (String) map3.get("name");
                                            String badge3 = (String) map3.get("badge");
                                            String border3 = (String) map3.get("border");
                                            if (!SharedHelpers.isOwnReferralCode(codeparrainage3)) {
                                                angryList.add(new FriendInfo(name3, image3, 2131230865, codeparrainage3, badge3, border3));
                                            }
                                            i4++;
                                        } else {
                                            adapter.fFullUsersList6.clear();
                                            adapter.fFullUsersList6.addAll(angryList);
                                            adapter.userListAdapter.notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                } else {
                                    // Reached only when like, smile and angry are all absent. A
                                    // reply that also lacks heart is read as the sad list.
                                    if (!((ResponseApiRetrofit) response.body()).getData().containsKey("heart")) {
                                        List list3 = (List) ((ResponseApiRetrofit) response.body()).getData().get("sad");
                                        adapter.filterUsersI = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorSad");
                                        int i5 = 0;
                                        while (true) {
                                            int size4 = list3.size();
                                            if (i5 >= size4) {
                                                break;
                                            }
                                            Map map4 = (Map) list3.get(i5);
                                            String codeparrainage4 = (String) map4.get("codeparrainage");
                                            String image4 = (String) map4.get("image");
                                            String name4 = (String) map4.get("name");
                                            String badge4 = (String) map4.get("badge");
                                            String border4 = (String) map4.get("border");
                                            if (!SharedHelpers.isOwnReferralCode(codeparrainage4)) {
                                                sadList.add(new FriendInfo(name4, image4, 2131231236, codeparrainage4, badge4, border4));
                                            }
                                            i5++;
                                        }
                                        adapter.fFullUsersList6.clear();
                                        adapter.fFullUsersList6.addAll(sadList);
                                        adapter.userListAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                    // Heart entries follow the same steps: the cursor goes to
                                    // filterUsersG, entries matching the user's own code are
                                    // skipped, and heartList is shown in full.
                                    List list4 = (List) ((ResponseApiRetrofit) response.body()).getData().get("heart");
                                    adapter.filterUsersG = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorHeart");
                                    int i6 = 0;
                                    while (true) {
                                        int size5 = list4.size();
                                        if (i6 < size5) {
                                            Map map5 = (Map) list4.get(i6);
                                            String codeparrainage5 = (String) map5.get("codeparrainage");
                                            String image5 = (String) map5.get("image");
                                            String name5 = (String) map5.get("name");
                                            String badge5 = (String) map5.get("badge");
                                            String border5 = (String) map5.get("border");
                                            if (!SharedHelpers.isOwnReferralCode(codeparrainage5)) {
                                                heartList.add(new FriendInfo(name5, image5, 2131231554, codeparrainage5, badge5, border5));
                                            }
                                            i6++;
                                        } else {
                                            adapter.fFullUsersList6.clear();
                                            adapter.fFullUsersList6.addAll(heartList);
                                            adapter.userListAdapter.notifyDataSetChanged();
                                            return;
                                        }
                                    }
                                }
                            }
                        } else {
                            // A success status with a non-empty message shows that message and
                            // leaves every list and cursor unchanged.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // For a response outside the 2xx range, Retrofit leaves body() empty and fills
                    // errorBody(), so only the error body is passed on.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
            // Types 1 and 2 show only a non-empty server message. A success with an empty message,
            // or any other status, shows nothing.
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
            // Handled exactly like type 1.
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success") && !((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
            // Type 3 shows no toast on success. It stores a value only when the data map carries
            // the expected key, and does nothing when the key is absent.
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("dfFRFVG5S78Tmdfkp8")) {
                                // Keeps the first 16 characters of the extracted secret in memory and in preferences.
                                Utils.sharedPreferencesTelNew = adapter.context.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
                                // The extracted string must have at least 16 characters, or
                                // substring throws StringIndexOutOfBoundsException and nothing is
                                // stored. The in-memory value is set before the preference write,
                                // so it is kept even if the write fails.
                                Utils.setRealSecret(adapter.extractRealSecretFromSecret((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"), adapter.context).substring(0, 16));
                                SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
                                // The preference value comes from a second extraction call with
                                // the same input and context, cut to the same 16 characters.
                                edit.putString("extractSecret", adapter.extractRealSecretFromSecret((String) ((ResponseApiRetrofit) response.body()).getData().get("dfFRFVG5S78Tmdfkp8"), adapter.context).substring(0, 16));
                                // commit writes synchronously on the calling thread. Code that
                                // reads this value must use the "UserTel" file and the
                                // "extractSecret" key.
                                edit.commit();
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
            // Type 4 confirms success with a fixed text. A non-empty message is shown instead of
            // that text.
            case 4:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(adapter.context, "تم حذف منشورك", Toast.LENGTH_LONG).show();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
            case 5:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // The "success" key must be present, or nothing is shown. If SharedHelpers.replyDataEquals
                                // holds for the value "true", the success toast appears; any other
                                // value shows the block alert.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    Toast.makeText(adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    AlertToast.create(adapter.context, R.string.blockComment).show();
                                }
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
            // Type 6 uses the same three gates and shows the sendSignalToAdmin string when the
            // message is empty.
            case 6:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(adapter.context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
            // Every type code outside 0 to 6 lands here, so a wrong code gets this branch's fixed
            // text.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(adapter.context, "تم حذف الصداقة", Toast.LENGTH_LONG).show();
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
                }
                return;
        }
    }
}
