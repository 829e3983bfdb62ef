/*
 * Adapts one target object and an int kind to five callback interfaces: RoomStore live data,
 * SwipeRefreshLayout, Volley, the Activity Result API and OkHttp. This lets one class stand in for
 * many small listeners. Only onRefresh and onResponse read kind, which picks the activity class
 * the target is cast to and the screen that gets updated; the other callbacks ignore it. Most
 * onResponse branches turn a paged JSON reply into a PageInfo stored on the activity and then call
 * that activity's redraw method. Kind and the target's class must agree, or the cast throws
 * ClassCastException.
 */
package app.room.callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.journeyapps.barcodescanner.ScanIntentResult;

import io.github.crow_misia.mediasoup.Producer;

import live.videosdk.rtc.android.lib.lv.RoomStore;
import live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData;
import live.videosdk.rtc.android.lib.model.Producers;

import my.game.sntat.AcceuilChatRoomActivity;
import my.game.sntat.BuyCounterActivity;
import my.game.sntat.DonateActivity;
import my.game.sntat.FriendInvitationRoom;
import my.game.sntat.FriendRoomActivity;
import my.game.sntat.ListBlockUserActivity;
import my.game.sntat.ListHistoriqueActivity;
import my.game.sntat.ModuleSupportActivity;
import my.game.sntat.MycounterListActivity;
import my.game.sntat.RechercheMarchantActivity;
import my.game.sntat.RoomAdminActivity;
import my.game.sntat.SupportActivity;
import my.game.sntat.Utils;
import my.game.sntat.acticitefriendslist;
import my.game.sntat.listFilsActivity;
import my.game.sntat.profilActivity;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

import pagination.PageInfo;

public final class CallbackDispatcher implements SupplierMutableLiveData.Invoker, SwipeRefreshLayout.OnRefreshListener, Response.Listener, ActivityResultCallback, EventListener.Factory {
    /**
     * Branch selector for onRefresh and onResponse. Those switches use values 1 to 13, and a value
     * with no case goes to each switch's default.
     */
    public final int kind;
    /**
     * The object acted on; the class it must have depends on the callback and on kind.
     */
    public final Object target;

    /**
     * Ignores kind. target must be a mediasoup Producer, which is added to the Producers value
     * that the live data supplies.
     */
    @Override // live.videosdk.rtc.android.lib.lv.SupplierMutableLiveData.Invoker
    public final void invokeAction(Object value) {
        RoomStore.addProducer((Producer) this.target, (Producers) value);
    }

    /**
     * Ignores kind, and target must be a RechercheMarchantActivity. A scan result with null
     * contents does nothing.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int i;
        RechercheMarchantActivity rechercheMarchantActivity = (RechercheMarchantActivity) this.target;
        ScanIntentResult scanIntentResult = (ScanIntentResult) result;
        i = RechercheMarchantActivity.DEFAULT_CODE;
        rechercheMarchantActivity.getClass();
        if (scanIntentResult.getContents() != null) {
            String contents = scanIntentResult.getContents();
            try {
                // Contents that are not JSON, or JSON with no "codeparrainage" string, throw
                // JSONException and reach the catch below, which shows the same toast message.
                JSONObject scanned = new JSONObject(contents);
                // Stored on the activity before the comparison, so the field keeps the scanned
                // value even when it is the user's own code.
                rechercheMarchantActivity.referralCode = scanned.getString("codeparrainage");
                // A user scanning their own code is ignored
                if (!rechercheMarchantActivity.referralCode.equals(Utils.getCurrentUserNotif(rechercheMarchantActivity.getApplicationContext(), "adapter").getUserCodeParrainage())) {
                    if (scanned.has("codeparrainage")) {
                        rechercheMarchantActivity.fetchUserByScan();
                    } else {
                        Toast.makeText(rechercheMarchantActivity.getApplicationContext(), "\u0644\u0627 \u064a\u0648\u062c\u062f \u062a\u0627\u062c\u0631 \u0628\u0647\u0630\u0627 \u0627\u0644\u0631\u0645\u0632", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (JSONException e) {
                Toast.makeText(rechercheMarchantActivity.getApplicationContext(), "\u0644\u0627 \u064a\u0648\u062c\u062f \u062a\u0627\u062c\u0631 \u0628\u0647\u0630\u0627 \u0627\u0644\u0631\u0645\u0632", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Every branch first stops the refresh spinner. Kind 1 reloads the room list in place; the
     * other branches rebuild the screen by restarting the activity.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        switch (this.kind) {
            case 1:
                AcceuilChatRoomActivity acceuilChatRoomActivity = (AcceuilChatRoomActivity) this.target;
                acceuilChatRoomActivity.swipeRefreshLayout.setRefreshing(false);
                acceuilChatRoomActivity.roomListLoader.reload();
                return;
            case 2:
            // Kind 2 and any value without a case, such as 0 or 5, end up here, so target must
            // then be a profilActivity.
            default:
                profilActivity profilactivity = (profilActivity) this.target;
                profilactivity.refreshLayout.setRefreshing(false);
                // Restarting with getIntent() reopens the screen with the same extras, and
                // finish() after startActivity removes the old instance.
                profilactivity.startActivity(profilactivity.getIntent());
                profilactivity.finish();
                return;
            case 13:
                acticitefriendslist friendsListActivity = (acticitefriendslist) this.target;
                friendsListActivity.refreshLayout.setRefreshing(false);
                friendsListActivity.startActivity(friendsListActivity.getIntent());
                friendsListActivity.finish();
                return;
        }
    }

    /**
     * The replies come in three shapes. Kinds 2, 3, 7, 9 and 12 read an object named under "data"
     * that holds the items array together with current_page, last_page and links. Kinds 4, 5 and
     * 10 take items from data.data and paging from data.meta. Kinds 6 and 11 read everything
     * directly from "data". If a key is missing, an exception is thrown inside the try and the
     * redraw method is not called.
     */
    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        final int i;
        switch (this.kind) {
            case 2:
                BuyCounterActivity buyCounterActivity = (BuyCounterActivity) this.target;
                JSONObject buyResponse = (JSONObject) response;
                i = BuyCounterActivity.STATE_UNUSED_COUNTER;
                buyCounterActivity.getClass();
                try {
                    JSONObject countersPage = buyResponse.getJSONObject("data").getJSONObject("counters");
                    org.json.JSONArray countersData = countersPage.getJSONArray("data");
                    // For
                    // {"data":{"counters":{"data":[a,b],"current_page":2,"last_page":5,"links":[...]}}}
                    // this builds a PageInfo with the two items, page 2 of 5, and the converted
                    // links. bindCounters runs only after the field is set.
                    buyCounterActivity.counterData = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(countersData), countersPage.getInt("current_page"), countersPage.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(countersPage.getJSONArray("links")));
                    buyCounterActivity.bindCounters();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                DonateActivity donateActivity = (DonateActivity) this.target;
                JSONObject donateResponse = (JSONObject) response;
                i = DonateActivity.DEFAULT_FLAG;
                donateActivity.getClass();
                try {
                    JSONObject donatesPage = donateResponse.getJSONObject("data").getJSONObject("donates");
                    org.json.JSONArray donatesData = donatesPage.getJSONArray("data");
                    donateActivity.pageData = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(donatesData), donatesPage.getInt("current_page"), donatesPage.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(donatesPage.getJSONArray("links")));
                    donateActivity.refreshPage();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                FriendInvitationRoom friendInvitationRoom = (FriendInvitationRoom) this.target;
                JSONObject invitationResponse = (JSONObject) response;
                i = FriendInvitationRoom.DEFAULT_FLAG;
                friendInvitationRoom.getClass();
                try {
                    JSONObject invitationsPage = invitationResponse.getJSONObject("data");
                    JSONObject invitationsMeta = invitationsPage.getJSONObject("meta");
                    org.json.JSONArray invitationsData = invitationsPage.getJSONArray("data");
                    // For
                    // {"data":{"data":[x],"meta":{"current_page":1,"last_page":3,"links":[...]}}}
                    // the items come from the outer "data" and the paging from "meta", giving page
                    // 1 of 3.
                    friendInvitationRoom.pageData = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(invitationsData), invitationsMeta.getInt("current_page"), invitationsMeta.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(invitationsMeta.getJSONArray("links")));
                    friendInvitationRoom.refreshInvitations();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                FriendRoomActivity friendRoomActivity = (FriendRoomActivity) this.target;
                JSONObject friendRoomResponse = (JSONObject) response;
                i = FriendRoomActivity.defaultFlag;
                friendRoomActivity.getClass();
                try {
                    JSONObject friendRoomsPage = friendRoomResponse.getJSONObject("data");
                    JSONObject friendRoomsMeta = friendRoomsPage.getJSONObject("meta");
                    org.json.JSONArray friendRoomsData = friendRoomsPage.getJSONArray("data");
                    friendRoomActivity.pageData = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(friendRoomsData), friendRoomsMeta.getInt("current_page"), friendRoomsMeta.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(friendRoomsMeta.getJSONArray("links")));
                    friendRoomActivity.showPage();
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 6:
                final ListBlockUserActivity listBlockUserActivity = (ListBlockUserActivity) this.target;
                JSONObject blockedResponse = (JSONObject) response;
                i = ListBlockUserActivity.NO_REQUEST;
                listBlockUserActivity.getClass();
                try {
                    JSONObject blockedPage = blockedResponse.getJSONObject("data");
                    org.json.JSONArray blockedData = blockedPage.getJSONArray("data");
                    // Items and paging keys both sit directly on "data", with no "meta" object or
                    // named wrapper.
                    listBlockUserActivity.pageInfo = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(blockedData), blockedPage.getInt("current_page"), blockedPage.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(blockedPage.getJSONArray("links")));
                    listBlockUserActivity.refreshList();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 7:
                ListHistoriqueActivity listHistoriqueActivity = (ListHistoriqueActivity) this.target;
                JSONObject historyResponse = (JSONObject) response;
                i = ListHistoriqueActivity.initialValue;
                listHistoriqueActivity.getClass();
                try {
                    JSONObject historiquesPage = historyResponse.getJSONObject("data").getJSONObject("historiques");
                    org.json.JSONArray historiquesData = historiquesPage.getJSONArray("data");
                    listHistoriqueActivity.historyPage = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(historiquesData), historiquesPage.getInt("current_page"), historiquesPage.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(historiquesPage.getJSONArray("links")));
                    listHistoriqueActivity.updateHistoryList();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                ModuleSupportActivity moduleSupportActivity = (ModuleSupportActivity) this.target;
                JSONObject supportResponse = (JSONObject) response;
                i = ModuleSupportActivity.defaultIndex;
                moduleSupportActivity.getClass();
                try {
                    // This branch does not read the response; the contact list is emptied and its
                    // adapter is notified.
                    moduleSupportActivity.contacts.clear();
                    moduleSupportActivity.contactAdapter.notifyDataSetChanged();
                    throw null;
                } catch (Exception ignored) {
                    return;
                }
            case 9:
                MycounterListActivity mycounterListActivity = (MycounterListActivity) this.target;
                JSONObject myCountersResponse = (JSONObject) response;
                i = MycounterListActivity.START_PAGE;
                mycounterListActivity.getClass();
                try {
                    // The same single-object shape as kind 2, under the key "myCounters".
                    JSONObject myCountersPage = myCountersResponse.getJSONObject("data").getJSONObject("myCounters");
                    org.json.JSONArray myCountersData = myCountersPage.getJSONArray("data");
                    mycounterListActivity.pageData = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(myCountersData), myCountersPage.getInt("current_page"), myCountersPage.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(myCountersPage.getJSONArray("links")));
                    mycounterListActivity.bindCounters();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
            // Any kind without its own case, such as 0, 1 or 13, also lands here, so target must
            // then be a listFilsActivity.
            default:
                listFilsActivity listfilsactivity = (listFilsActivity) this.target;
                JSONObject filsResponse = (JSONObject) response;
                i = listFilsActivity.DEFAULT_INDEX;
                listfilsactivity.getClass();
                try {
                    JSONObject filsPage = filsResponse.getJSONObject("data");
                    JSONObject filsMeta = filsPage.getJSONObject("meta");
                    org.json.JSONArray filsData = filsPage.getJSONArray("data");
                    listfilsactivity.pageState = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(filsData), filsMeta.getInt("current_page"), filsMeta.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(filsMeta.getJSONArray("links")));
                    listfilsactivity.updatePageUi();
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 11:
                // Only kind 11 reaches this branch: the default branch above returns, so it never
                // falls through into this case.
                RoomAdminActivity roomAdminActivity = (RoomAdminActivity) this.target;
                JSONObject adminResponse = (JSONObject) response;
                i = RoomAdminActivity.DEFAULT_CODE;
                roomAdminActivity.getClass();
                try {
                    JSONObject adminPage = adminResponse.getJSONObject("data");
                    org.json.JSONArray adminData = adminPage.getJSONArray("data");
                    roomAdminActivity.pagination = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(adminData), adminPage.getInt("current_page"), adminPage.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(adminPage.getJSONArray("links")));
                    roomAdminActivity.updateMemberList();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 12:
                final SupportActivity supportActivity = (SupportActivity) this.target;
                JSONObject explainsResponse = (JSONObject) response;
                i = SupportActivity.CODE;
                supportActivity.getClass();
                try {
                    // The single-object shape again, under the key "explains".
                    JSONObject explainsPage = explainsResponse.getJSONObject("data").getJSONObject("explains");
                    org.json.JSONArray explainsData = explainsPage.getJSONArray("data");
                    supportActivity.pageInfo = new PageInfo(io.opentelemetry.sdk.internal.CommonHelpers.toList(explainsData), explainsPage.getInt("current_page"), explainsPage.getInt("last_page"), io.opentelemetry.sdk.internal.CommonHelpers.paginationLinks(explainsPage.getJSONArray("links")));
                    supportActivity.refreshContactList();
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }

    /**
     * Returns the same target for every Call, so one EventListener instance serves all calls.
     * target must be an EventListener.
     */
    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    /**
     * kind picks the branch in onRefresh and onResponse, and target's runtime class must match the
     * cast in that branch.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
