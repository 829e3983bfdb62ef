/*
 * Retrofit callback that applies a ResponseApiRetrofit reply to FriendRoomActivity's views and
 * lists, with requestType choosing which reply it expects: 0 is a paged friend list, 1 is a code
 * search whose hit goes into searchResults, and any other value is a code search whose hit
 * replaces friends. Each branch checks the HTTP outcome first, then that status is "success", then
 * that message is empty. A non-2xx reply goes to CommonHelpers.showReplyError, a non-empty message
 * goes to SharedHelpers.toastReplyMessage, and any other status does nothing. Network failures are
 * ignored, so the activity's views stay as they were.
 */
package my.game.sntat;

import android.view.View;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import paging.PageData;

public final class FriendListCallback implements retrofit2.Callback {
    /**
     * Chooses the reply handling in onResponse; it is fixed per instance, so one callback object
     * serves only one kind of request.
     */
    public final int requestType;
    public final FriendRoomActivity activity;

    public FriendListCallback(FriendRoomActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    /**
     * Does nothing: when the call fails without a reply, no view is reset and no message is shown.
     */
    @Override
    public final void onFailure(retrofit2.Call call, Throwable th) {
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (this.requestType) {
            case 0:
                final FriendRoomActivity friendRoomActivity2 = this.activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The page entries sit under data["data"]; a zero-length list switches
                            // to the empty-state branch below.
                            java.util.List list = (java.util.List) ((ResponseApiRetrofit) response.body()).getData().get("data");
                            if (list.size() != 0) {
                                java.util.Map map = (java.util.Map) ((ResponseApiRetrofit) response.body()).getData().get("meta");
                                // Numbers in the meta map arrive as Double, so each is floored and
                                // cast. For example, current_page 2.0 and last_page 5.0 give a
                                // PageData for page 2 of 5 with the reply's links list, and
                                // showPage runs only after pageData has been replaced.
                                friendRoomActivity2.pageData = new PageData(list, (int) Math.floor(((Double) map.get("current_page")).doubleValue()), (int) Math.floor(((Double) map.get("last_page")).doubleValue()), (java.util.List) map.get("links"));
                                friendRoomActivity2.showPage();
                                // The seek bar range and the page-count text both come from
                                // last_page, so with last_page 5.0 the bar's maximum is 5 and the
                                // text reads "5".
                                friendRoomActivity2.pageSeekBar.setMax((int) Math.floor(((Double) map.get("last_page")).doubleValue()));
                                android.widget.TextView textView = friendRoomActivity2.pageNumberText;
                                String valueOf = String.valueOf((int) Math.floor(((Double) map.get("last_page")).doubleValue()));
                                textView.setText(valueOf);
                                break;
                            } else {
                                // With no entries, both page buttons get fixed images and are
                                // disabled, the seek bar goes to 0, the empty-state text is set
                                // and the page count reads "0"; pageData keeps its previous value.
                                friendRoomActivity2.prevPageButton.setImageResource(2131231836);
                                friendRoomActivity2.prevPageButton.setEnabled(false);
                                friendRoomActivity2.nextPageButton.setImageResource(2131231773);
                                friendRoomActivity2.nextPageButton.setEnabled(false);
                                friendRoomActivity2.pageSeekBar.setProgress(0);
                                friendRoomActivity2.noDataText.setText("لا يوجد أصدقاء");
                                friendRoomActivity2.pageNumberText.setText("0");
                                break;
                            }
                        } else {
                            android.content.Context applicationContext = friendRoomActivity2.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(friendRoomActivity2.getApplicationContext(), response.errorBody());
                    break;
                }
                // A 2xx reply whose status is anything other than "success" falls through the
                // checks above to this break with no visible change.
                break;
            case 1:
                final FriendRoomActivity friendRoomActivity3 = this.activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // A data map that carries a "success" key is treated as no user
                            // matching the code: the search results are emptied and a fixed toast
                            // is shown, while the visibility of both lists is left alone.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                friendRoomActivity3.searchResults.clear();
                                friendRoomActivity3.searchAdapter.notifyDataSetChanged();
                                android.widget.Toast.makeText(friendRoomActivity3.getApplicationContext(), "لا يوجد مستخدم بهذا الرمز", Toast.LENGTH_LONG).show();
                            } else {
                                // A hit makes the search list visible over the friend list, then
                                // replaces searchResults with exactly one FriendInfo2 built from
                                // the reply's fields, passing an empty string as its fourth
                                // argument.
                                friendRoomActivity3.searchFriendList.setVisibility(View.VISIBLE);
                                friendRoomActivity3.friendList.setVisibility(View.GONE);
                                friendRoomActivity3.searchResults.clear();
                                friendRoomActivity3.searchAdapter.notifyDataSetChanged();
                                FriendInfo2 friendInfo = new FriendInfo2((String) ((ResponseApiRetrofit) response.body()).getData().get("nomprenom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage"), "", (String) ((ResponseApiRetrofit) response.body()).getData().get("badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"), (String) ((ResponseApiRetrofit) response.body()).getData().get("border"));
                                friendRoomActivity3.searchResults.add(friendInfo);
                                friendRoomActivity3.searchAdapter.notifyDataSetChanged();
                            }
                        } else {
                            android.content.Context applicationContext2 = friendRoomActivity3.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext2, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(friendRoomActivity3.getApplicationContext(), response.errorBody());
                    break;
                }
                break;
            default:
                final FriendRoomActivity friendRoomActivity4 = this.activity;
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Same no-match handling as request type 1, but this path empties
                            // friends and refreshes friendAdapter instead of the search list.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                friendRoomActivity4.friends.clear();
                                friendRoomActivity4.friendAdapter.notifyDataSetChanged();
                                android.widget.Toast.makeText(friendRoomActivity4.getApplicationContext(), "لا يوجد مستخدم بهذا الرمز", Toast.LENGTH_LONG).show();
                            } else {
                                // The inverse of type 1: the friend list is shown, the search list
                                // is hidden, and friends is reduced to the single FriendInfo2
                                // built from the reply.
                                friendRoomActivity4.searchFriendList.setVisibility(View.GONE);
                                friendRoomActivity4.friendList.setVisibility(View.VISIBLE);
                                friendRoomActivity4.friends.clear();
                                friendRoomActivity4.friendAdapter.notifyDataSetChanged();
                                FriendInfo2 friendInfo2 = new FriendInfo2((String) ((ResponseApiRetrofit) response.body()).getData().get("nomprenom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage"), "", (String) ((ResponseApiRetrofit) response.body()).getData().get("badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"), (String) ((ResponseApiRetrofit) response.body()).getData().get("border"));
                                friendRoomActivity4.friends.add(friendInfo2);
                                friendRoomActivity4.friendAdapter.notifyDataSetChanged();
                            }
                        } else {
                            android.content.Context applicationContext3 = friendRoomActivity4.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext3, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(friendRoomActivity4.getApplicationContext(), response.errorBody());
                    break;
                }
                break;
        }
    }
}
