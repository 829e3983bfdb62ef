/*
 * Turns Retrofit replies for many screens into changes on those screens, choosing the work by an
 * integer given at construction. The constructor pairs a receiver object with that integer, and
 * onResponse switches on it and casts the receiver to the screen, adapter, handler or service that
 * branch expects. Each branch unwraps a ResponseApiRetrofit body and reads named keys from its
 * data map. It writes the results into the receiver's public fields, lists and views, or into
 * static state on Utils, then notifies adapters, shows toasts or starts the next activity. Types
 * 15 to 28 and the default go to private handle methods of the same shape, and onFailure resets
 * the controls some types leave disabled or loading before showing one error string.
 */
package my.game.sntat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.cometchat.chat.core.AppSettings;
import com.cometchat.chat.core.CometChat;
import com.google.common.base.SharedHelpers;
import app.helpers.AppHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import paging.PageState;
import q.rorbin.badgeview.QBadgeView;
import security.SecretHolder;
import toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Callback type, so response.body() is typed as Object. Every branch therefore
 * casts it to ResponseApiRetrofit again at each use, and a body of another class would throw
 * ClassCastException on the first cast.
 */
public final class ApiCallback implements Callback {

    /**
     * Receiver of the results. Its real type depends on callbackType, and each branch casts it to
     * the one type it expects, so a pairing that does not match fails with ClassCastException on
     * the first cast. No branch checks it for null.
     */
    public final Object target;
    /**
     * Branch selector: 0 AcceuilChatRoomActivity, 1 AddPubliciteActivity, 2 BlockUserRoomActivity,
     * 3 BloquageActivity, 4 ChoixLoginActivity, 5 ThemeRoomAdapter, 6 ThemeRoomAdapter2, 7
     * DelegatePriceActivity, 8 DetailMarchandActivity, 9 DetailsCommandeActivity, 10
     * DetailsDonateActivity, 11 DonateActivity, 12 FriendInvitationRoom, 13 ListBlockUserActivity,
     * 14 ListCommandeActivity, 15 ListOfferMicroActivity, 16 MissionActivity, 17
     * ModuleSupportActivity, 18 MycounterListActivity, 19 FriendRemovalHandler, 20
     * ProductCartAdapter, 21 ServerNoticeHandler, 22 RoomAdminActivity, 23 RoomAuctionActivity, 24
     * RoomChattingService, 25 SearchRoomActivity, 26 ShowProductByCategoryActivity, 27
     * ShowProductDetailsActivity, 28 Splachscreen, and any other value SupportActivity.
     */
    public final int callbackType;

    /**
     * Stores both values without checking them. A mismatched or null target only fails later, when
     * a branch first casts or dereferences it during onResponse or onFailure.
     */
    public ApiCallback(Object target, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
    }

    /**
     * On Android, Retrofit delivers this on the main thread, which is why every branch touches
     * views directly. Most branches follow one shape. A non-2xx response goes to CommonHelpers.showReplyError with its
     * error body. A 2xx response whose status is "success" and whose message is empty applies its
     * data. A non-empty message goes to SharedHelpers.toastReplyMessage. Any status other than "success" is ignored.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // Each case fetches response.body() anew at every use instead of keeping a local. A 2xx
        // reply with an empty body therefore throws NullPointerException at the first getStatus()
        // call, before any view is touched.
        switch (callbackType) {
            // Invitation count for the chat room home screen. On a clean reply it stores countInv,
            // refreshes the badge and starts RoomChattingService.
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            ((AcceuilChatRoomActivity) target).invitationCount = (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("countInv"));
                            // countInv arrives as a Double and is floored before the int cast, so
                            // 4.0 becomes 4. The same number goes both to the activity field set
                            // just above and to the static Utils.countInvitation, so either copy
                            // can be read later.
                            Utils.countInvitation = (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("countInv"));
                            // A fresh QBadgeView is created and bound to badgeTarget on every
                            // reply. It is not kept in a field, so nothing here refers to a badge
                            // made by an earlier reply.
                            QBadgeView badge = new QBadgeView(((AcceuilChatRoomActivity) target).getApplicationContext());
                            badge.bindTarget(((AcceuilChatRoomActivity) target).badgeTarget);
                            // The badge number is unread plus invitations: unreadCount 2 and
                            // countInv 3 give 5. unreadCount is whatever the activity holds when
                            // this reply arrives, and this code does not refresh it.
                            badge.setBadgeNumber(((AcceuilChatRoomActivity) target).unreadCount + ((AcceuilChatRoomActivity) target).invitationCount);
                            badge.setBadgeTextSize(7, true);


                            // The service is started only from this clean-reply path. An HTTP
                            // error, a server message or a transport failure never reaches this
                            // line.
                            Intent serviceIntent = new Intent(((AcceuilChatRoomActivity) target).getApplicationContext(), RoomChattingService.class);
                            ((AcceuilChatRoomActivity) target).startService(serviceIntent);

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((AcceuilChatRoomActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((AcceuilChatRoomActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            // Advert offers for AddPubliciteActivity. Each entry of offerPublicities becomes one
            // StringTriple, then the list view replaces the progress bar.
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // When offerPublicities is absent, no view changes, so the progress
                            // bar stays visible and the list stays hidden. onFailure hides the bar
                            // only for transport failures.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("offerPublicities")) {
                                // offerPublicities must be a list of maps. The cast is unchecked,
                                // so a wrong shape only fails when an element or field is read in
                                // the loop.
                                List<Map<String, Object>> offerPublicities = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("offerPublicities");

                                for (Map<String, Object> offer : offerPublicities) {
                                    // id and price are numeric and floored to whole strings, so
                                    // 250.0 becomes "250". numberViews must already be a String or
                                    // the cast throws. The StringTriple is built in price, id,
                                    // views order.
                                    String i = String.valueOf((int) Math.floor((Double) offer.get("id")));
                                    String j = (String) offer.get("numberViews");
                                    String p = String.valueOf((int) Math.floor((Double) offer.get("price")));
                                    // The offers list is created only when still null. New entries
                                    // are appended after whatever it already holds, and the
                                    // adapter is notified once after the loop.
                                    if (((AddPubliciteActivity) target).offers == null) {
                                        ((AddPubliciteActivity) target).offers = new ArrayList<>();
                                    }
                                    ((AddPubliciteActivity) target).offers.add(new StringTriple(p, i, j));
                                }
                                ((AddPubliciteActivity) target).offersAdapter.notifyDataSetChanged();

                                ((AddPubliciteActivity) target).progressBar.setVisibility(View.GONE);

                                ((AddPubliciteActivity) target).offersRecycler.setVisibility(View.VISIBLE);
                                ((AddPubliciteActivity) target).listLayout.setVisibility(View.VISIBLE);

                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((AddPubliciteActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((AddPubliciteActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            // Members of a room that can be blocked. It fills BlockUserRoomActivity's memberList
            // and memberListCopy from the data list.
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // Each entry carries either a member key or an owner key. An entry
                            // with both is treated as a member, and an entry with neither is
                            // skipped.
                            List<Map<String, Object>> data = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("data");

                            // Matching entries go into both lists as two distinct FriendInfo2
                            // objects with equal values, so editing an entry in one list leaves
                            // the other list's entry unchanged. Earlier contents of both lists are
                            // kept, and the adapter is notified after each single addition.
                            for (int i = 0; i < data.size(); i++) {
                                Map<String, Object> item = data.get(i);

                                if (item.containsKey("member")) {

                                    // Members are added only when SharedHelpers.isSignedInUser rejects their "member"
                                    // value. The empty string passed to FriendInfo2 is the same in
                                    // every entry.
                                    if (!SharedHelpers.isSignedInUser((String) item.get("member"))) {
                                        ((BlockUserRoomActivity) target).memberList.add(new FriendInfo2((String) item.get("nomprenom"), (String) item.get("image"), (String) item.get("member"), (String) item.get("ext") , (String) item.get("badge") ,"" , (String) item.get("border")));
                                        ((BlockUserRoomActivity) target).memberListCopy.add(new FriendInfo2((String) item.get("nomprenom"), (String) item.get("image"), (String) item.get("member"), (String) item.get("ext") , (String) item.get("badge") , "" , (String) item.get("border")));

                                        ((BlockUserRoomActivity) target).memberAdapter.notifyDataSetChanged();
                                    }


                                } else if (item.containsKey("owner")) {
                                    // Owners whose value equals the signed-in user's
                                    // getUserCodeParrainage() are left out. A missing owner badge
                                    // becomes the empty string, while the member branch above
                                    // casts badge as it comes.
                                    if (!Utils.getCurrentUser().getUserCodeParrainage().equals(item.get("owner"))) {
                                        ((BlockUserRoomActivity) target).memberList.add(new FriendInfo2((String) item.get("nomprenom"), (String) item.get("image"), (String) item.get("owner"), (String) item.get("ext"), item.get("badge") != null ? (String) item.get("badge") : "", "", (String) item.get("border")));
                                        ((BlockUserRoomActivity) target).memberListCopy.add(new FriendInfo2((String) item.get("nomprenom"), (String) item.get("image"), (String) item.get("owner"), (String) item.get("ext") , item.get("badge") != null ? (String) item.get("badge") : "" ,"" , (String) item.get("border")));

                                        ((BlockUserRoomActivity) target).memberAdapter.notifyDataSetChanged();
                                    }

                                }

                            }


                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((BlockUserRoomActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((BlockUserRoomActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            // Block code for BloquageActivity. block_data, when present, replaces defaultCode. A
            // reply without it leaves the previous defaultCode in place.
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (response.body() != null) {

                                if (((ResponseApiRetrofit) response.body()).getData() != null) {

                                    // data is the reply's top-level map, and block_data must be a
                                    // String or the assignment cast throws.
                                    Map<String, Object> data = ((ResponseApiRetrofit) response.body()).getData();

                                    // Vérifier si la clé "block_data" existe et récupérer sa valeur
                                    if (data.containsKey("block_data")) {
                                        ((BloquageActivity) target).defaultCode = (String) data.get("block_data");
                                    }
                                }
                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((BloquageActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((BloquageActivity) target).getApplicationContext(), response.errorBody());

                }
                break;
            // Login lookup. Values are read only when SharedHelpers.replyDataEquals matches "existe" against "true". A
            // "false" match shows a toast. Any other value does nothing.
            case 4:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {


                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "existe", "true")) {
                                // token, currency, user and the value under HGSVXJHEDRKI are all
                                // read before login. currency and user must be JSON objects for
                                // the Map casts, and userText must be non-null because its
                                // codeparrainage is read next.
                                String token = (String) ((ResponseApiRetrofit) response.body()).getData().get("token");
                                Map<String, Object> currency = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("currency");
                                Map<String, Object> userText = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("user");
                                String j = (String) ((ResponseApiRetrofit) response.body()).getData().get("HGSVXJHEDRKI");

                                String codeParrainage = (String) userText.get("codeparrainage");

                                // Login runs only when CometChat reports no logged-in user. If one
                                // already exists, the reply ends here with no toast and no screen
                                // change.
                                if (CometChat.getLoggedInUser() == null) {

                                    // j goes to CometChat.login, and LoginSuccessCallback receives
                                    // the activity, the token and both maps. Whatever follows
                                    // sign-in happens there, once CometChat answers, not in this
                                    // method.
                                    CometChat.login((String) j, new LoginSuccessCallback((ChoixLoginActivity) target, token, currency, userText));

                                }

                            }else if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "existe", "false")){
                                Toast.makeText(((ChoixLoginActivity) target).getApplicationContext(), "يرجى إعادة المحاولة", Toast.LENGTH_LONG).show();
                            }


                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ChoixLoginActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((ChoixLoginActivity) target).getApplicationContext(), response.errorBody());
                }
                break;

             // Room background change requested from ThemeRoomAdapter. Its context field supplies
             // the context for every toast in this case.
             case 5:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            String diamondAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                            // The Double form is floored to long rather than int, so large
                            // balances survive: 3000000000.0 becomes "3000000000", which an int
                            // cast would not hold.
                            String pointAmount = ((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof String ? (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount") : String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount")));

                            // The saved theme is updated only when the adapter's userCode is the
                            // signed-in user's own code. The current room background is updated
                            // either way.
                            if(Utils.getCurrentUser().getUserCodeParrainage().equals(((ThemeRoomAdapter) target).userCode)){
                                Utils.setMyThemeRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("theme"));
                            }

                            Utils.setCurrentRoomBackground((String) ((ResponseApiRetrofit) response.body()).getData().get("theme"));
                            // diamondAmount is cast to String here. pointAmount, as in case 6,
                            // also accepts a number.
                            AppHelpers.updateAmounts(diamondAmount, pointAmount);
                            // The fixed success toast is shown only after background and balances
                            // are updated, so it never appears when a cast above has thrown.
                            Toast.makeText(((ThemeRoomAdapter) target).context, "تم تغيير الخلفية", Toast.LENGTH_LONG).show();


                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ThemeRoomAdapter) target).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((ThemeRoomAdapter) target).context, response.errorBody());
                }
                break;
              // Same as case 5 for ThemeRoomAdapter2, compared against its owner field. After a
              // successful change it also restarts the hosting activity.
              case 6:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {


                            String diamondAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                            // pointAmount handling matches case 5: a String is kept, and a Double
                            // is floored to long, so 80.0 becomes "80".
                            String j = ((ResponseApiRetrofit) response.body()).getData().get("pointAmount") instanceof String ? (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount") : String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount")));

                            if(Utils.getCurrentUser().getUserCodeParrainage().equals(((ThemeRoomAdapter2) target).owner)){
                                Utils.setMyThemeRoom((String) ((ResponseApiRetrofit) response.body()).getData().get("theme"));

                            }

                            Utils.setCurrentRoomBackground((String) ((ResponseApiRetrofit) response.body()).getData().get("theme"));
                            AppHelpers.updateAmounts(diamondAmount, j);
                            Toast.makeText(((ThemeRoomAdapter2) target).context, "تم تغيير الخلفية", Toast.LENGTH_LONG).show();

                            // finish() only marks the old activity to close, so its intent can
                            // still be read. putExtra changes that same intent, and startActivity
                            // relaunches the screen with fromAdapter = "yes".
                            Activity current = ((ThemeRoomAdapter2) target).activity;
                            current.finish();
                            current.getIntent().putExtra("fromAdapter", "yes");
                            current.startActivity(current.getIntent());


                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ThemeRoomAdapter2) target).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((ThemeRoomAdapter2) target).context, response.errorBody());
                }
                break;

            // Withdrawal result for DelegatePriceActivity. Both outcomes open ListDelegateActivity
            // and finish this screen, so the user always leaves it after a clean reply.
            case 7:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The presence of diamondAmount alone marks success. Without it the
                            // error toast shows and neither the user object nor the preferences
                            // change.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("diamondAmount") ){

                                ToastHelper.makeToast(((DelegatePriceActivity) target).getApplicationContext(), "تمت عملية السحب بنجاح", Toast.LENGTH_SHORT).show();

                                String diamondAmount = (String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount");
                                // Here pointAmount must be a Double, with no String branch as in
                                // cases 5 and 6, so 75.0 becomes "75" and a String value throws
                                // ClassCastException.
                                String pointAmount = String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount")));

                                // The in-memory current user and the sharedPreferencesTelNew file
                                // receive the same two strings, under userMontant and
                                // userMontantPoint.
                                Utils.getCurrentUser().setUserMontant(diamondAmount);
                                Utils.getCurrentUser().setUserMontantPoint(pointAmount);

                                // Utils.sharedPreferencesTelNew must already be set, or edit()
                                // throws NullPointerException before anything is stored.
                                SharedPreferences.Editor nomPref = Utils.sharedPreferencesTelNew.edit();
                                nomPref.putString("userMontant", diamondAmount);
                                nomPref.putString("userMontantPoint", pointAmount);

                                // commit writes synchronously on this thread, so both values are
                                // on disk before the next screen starts. apply would return first
                                // and write in the background.
                                nomPref.commit();

                                Intent in = new Intent(((DelegatePriceActivity) target), ListDelegateActivity.class);
                                ((DelegatePriceActivity) target).startActivity(in);
                                ((DelegatePriceActivity) target).finish();


                            } else {
                                ToastHelper.makeErrorToast(((DelegatePriceActivity) target).getApplicationContext(), "لم تتم العملية", Toast.LENGTH_SHORT).show();

                                Intent in = new Intent(((DelegatePriceActivity) target), ListDelegateActivity.class);
                                ((DelegatePriceActivity) target).startActivity(in);
                                ((DelegatePriceActivity) target).finish();
                            }

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DelegatePriceActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((DelegatePriceActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            // Merchant position save for DetailMarchandActivity.
            case 8:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Only a present success key whose value matches "true" updates the
                            // screen. Any other value, or a missing key, shows nothing.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")){
                                if(SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")){
                                    // The displayed text joins the activity's own x and y fields:
                                    // 36.8 and 10.1 give "36.8 , 10.1". The reply carries no
                                    // coordinates, and the update button is hidden afterwards.
                                    ToastHelper.makeToast(((DetailMarchandActivity) target), "تم تحديد الموقع", Toast.LENGTH_SHORT).show();

                                    ((DetailMarchandActivity) target).myPosition.setText(((DetailMarchandActivity) target).x + " , " + ((DetailMarchandActivity) target).y);

                                    ((DetailMarchandActivity) target).updatePosition.setVisibility(View.GONE);
                                }

                            }

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DetailMarchandActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((DetailMarchandActivity) target).getApplicationContext(), response.errorBody());

                }
                break;
            // Order details for DetailsCommandeActivity. The lists and totals are reset first, so
            // each reply replaces the previous content instead of adding to it.
            case 9:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {


                            ((DetailsCommandeActivity) target).parts.clear();
                            ((DetailsCommandeActivity) target).items.clear();

                            ((DetailsCommandeActivity) target).loading = false;
                            ((DetailsCommandeActivity) target).price = 0.0;

                            // Without "carts", the empty-state image is shown and the progress bar
                            // hidden. The adapter is notified of the cleared list.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("carts")) {

                                // carts must be a list of maps. Only its presence is checked, so
                                // an empty list still shows the recycler view with nothing in it.
                                List<Map<String, Object>> carts = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("carts");


                                // Each cart entry becomes one CartItem. The constructor gets color
                                // before size, and quantity is floored, so 2.0 becomes "2".
                                for (int i = 0; i < carts.size(); i++) {
                                    Map<String, Object> item = carts.get(i);

                                    // size and color default to empty strings when null. Every
                                    // other field is read with toString, so a missing product_id,
                                    // name, price, image or categoryType throws
                                    // NullPointerException.
                                    String c = "";
                                    String d = "";

                                    if (item.get("size") != null) {
                                        c = item.get("size").toString();
                                    }
                                    if (item.get("color") != null) {
                                        d = item.get("color").toString();
                                    }

                                    ((DetailsCommandeActivity) target).parts.add(new CartItem(
                                            item.get("product_id").toString(),
                                            item.get("name").toString(),
                                            item.get("price").toString(),
                                            item.get("image").toString(),
                                            String.valueOf((int) Math.floor((Double) item.get("quantity"))),
                                            d,
                                            c,
                                            item.get("categoryType").toString()));

                                }
                                ((DetailsCommandeActivity) target).adapter.notifyDataSetChanged();

                                ((DetailsCommandeActivity) target).progressBar.setVisibility(View.GONE);
                                ((DetailsCommandeActivity) target).recyclerView.setVisibility(View.VISIBLE);
                                ((DetailsCommandeActivity) target).pretTypeImage.setVisibility(View.GONE);
                            } else {
                                ((DetailsCommandeActivity) target).adapter.notifyDataSetChanged();
                                ((DetailsCommandeActivity) target).pretTypeImage.setVisibility(View.VISIBLE);
                                ((DetailsCommandeActivity) target).progressBar.setVisibility(View.GONE);

                            }


                            // orderDetails decides showPartsLayout: VISIBLE when the key exists,
                            // INVISIBLE otherwise, which hides the layout but keeps its space.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("orderDetails")) {
                                ((DetailsCommandeActivity) target).showPartsLayout.setVisibility(View.VISIBLE);
                                List<Map<String, Object>> orders = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("orderDetails");

                                for (int i = 0; i < orders.size(); i++) {
                                    Map<String, Object> item = orders.get(i);

                                    // Only inProgress orders set loading and add to price, which
                                    // was reset to 0.0 above, so in-progress prices 10.5 and 4
                                    // give 14.5. price is parsed from its text form, and a Double
                                    // 4.0 reads "4.0" and parses back to 4.0.
                                    if (item.get("state").toString().equals("inProgress")) {
                                        ((DetailsCommandeActivity) target).loading = true;
                                        ((DetailsCommandeActivity) target).price += Double.parseDouble(item.get("price").toString());
                                    }
                                    // id must be a Double. Every OrderItem here gets "point" as
                                    // its last argument, where case 14 passes the order's
                                    // categoryType instead.
                                    double id = (Double) item.get("id");
                                    ((DetailsCommandeActivity) target).items.add(new OrderItem(String.valueOf((int) Math.floor(id)), item.get("orderRef").toString(), item.get("price").toString(), item.get("state").toString(), item.get("paymentDate").toString(), item.get("type").toString(), "point"));

                                }

                            } else {
                                ((DetailsCommandeActivity) target).showPartsLayout.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DetailsCommandeActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((DetailsCommandeActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            // Donation result for DetailsDonateActivity. Balances and navigation change only when
            // diamondAmount is present. Otherwise nothing visible happens.
            case 10:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("diamondAmount")) {

                                // String.valueOf accepts any type for diamondAmount: a Double 12.0
                                // becomes "12.0" and a null value becomes "null". pointAmount must
                                // be a Double and is floored to long.
                                String diamondAmount = String.valueOf(((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"));
                                String pointAmount = String.valueOf((long) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount")));
                                AppHelpers.updateAmounts(diamondAmount, pointAmount);

                                Toast.makeText(((DetailsDonateActivity) target).getApplicationContext(), "شكرا لك على التبرع", Toast.LENGTH_LONG).show();

                                // DonateActivity is started and this screen finished, so the back
                                // button does not return to the donation form.
                                Intent in = new Intent(((DetailsDonateActivity) target).getApplicationContext(), DonateActivity.class);
                                ((DetailsDonateActivity) target).startActivity(in);
                                ((DetailsDonateActivity) target).finish();

                            }

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DetailsDonateActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((DetailsDonateActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            // Paged donation list for DonateActivity, nested under the donates key.
            case 11:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The nested map must hold data, current_page, last_page and links,
                            // with page numbers arriving as Double. pageData is replaced before
                            // refreshPage runs, and both the seek bar maximum and currentPageText
                            // take last_page: 7.0 gives max 7 and text "7".
                            Map<String, Object> listDonates = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("donates");

                            ((DonateActivity) target).pageData = new PageState((List<Map<String, Object>>) listDonates.get("data"), (int) Math.floor((Double) listDonates.get("current_page")), (int) Math.floor((Double) listDonates.get("last_page")), (List<Map<String, String>>) listDonates.get("links"));

                            ((DonateActivity) target).refreshPage();
                            ((DonateActivity) target).pageSeekbar.setMax((int) Math.floor((Double) listDonates.get("last_page")));
                            ((DonateActivity) target).currentPageText.setText(String.valueOf((int) Math.floor((Double) listDonates.get("last_page"))));

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DonateActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((DonateActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            // Friend invitations for FriendInvitationRoom, with a separate empty state.
            case 12:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // An empty data list disables both page buttons, resets the seek bar
                            // to 0, shows the empty text and a page of "0". pageData is left as it
                            // was. A missing data key throws at size().
                            if ((((List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("data"))).size() == 0) {

                                ((FriendInvitationRoom) target).previousPageButton.setImageResource(R.drawable.nextleft);
                                ((FriendInvitationRoom) target).previousPageButton.setEnabled(false);
                                ((FriendInvitationRoom) target).nextPageButton.setImageResource(R.drawable.nextright);
                                ((FriendInvitationRoom) target).nextPageButton.setEnabled(false);
                                ((FriendInvitationRoom) target).pageSeekbar.setProgress(0);
                                ((FriendInvitationRoom) target).noDataText.setText("لا يوجد طلبات صداقة");

                                ((FriendInvitationRoom) target).currentPageText.setText("0");

                            } else {
                                // Paging is read from a meta object beside data. Case 13 and the
                                // admin list read top-level keys instead, and case 11 reads a map
                                // nested under one key.
                                Map<String, Object> meta = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("meta");

                                ((FriendInvitationRoom) target).pageData = new PageState((List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("data"), (int) Math.floor((Double) meta.get("current_page")), (int) Math.floor((Double) meta.get("last_page")), (List<Map<String, String>>) meta.get("links"));

                                ((FriendInvitationRoom) target).refreshInvitations();

                                ((FriendInvitationRoom) target).pageSeekbar.setMax((int) Math.floor((Double) meta.get("last_page")));
                                ((FriendInvitationRoom) target).currentPageText.setText(String.valueOf((int) Math.floor((Double) meta.get("last_page"))));

                            }
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((FriendInvitationRoom) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((FriendInvitationRoom) target).getApplicationContext(), response.errorBody());
                }

                break;
            // Blocked users list for ListBlockUserActivity, paged by top-level current_page,
            // last_page and links. Unlike case 12 and the admin list, an empty data list goes to
            // PageState like any other.
            case 13:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            ((ListBlockUserActivity) target).pageInfo = new PageState((List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("data"), (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("current_page")), (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("last_page")), (List<Map<String, String>>) ((ResponseApiRetrofit) response.body()).getData().get("links"));

                            ((ListBlockUserActivity) target).refreshList();
                            ((ListBlockUserActivity) target).pageSeekbar.setMax((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("last_page")));
                            ((ListBlockUserActivity) target).pageNumberText.setText(String.valueOf((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("last_page"))));

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ListBlockUserActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((ListBlockUserActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            // Orders list for ListCommandeActivity.
            case 14:
                if (response.isSuccessful()) {

                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            ((ListCommandeActivity) target).commandes.clear();


                            // The list is cleared before parsing, so each reply replaces it. A
                            // missing orders key makes size() throw after the clear, which leaves
                            // the list empty.
                            List<Map<String, Object>> commandes2 = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("orders");


                            // id is floored to int and totalPrice to long, so 1999.99 shows as
                            // "1999". categoryType passes through as text, and the adapter is
                            // notified once after the loop.
                            for (int i = 0; i < commandes2.size(); i++) {

                                Map<String, Object> element = commandes2.get(i);

                                ((ListCommandeActivity) target).commandes.add(new OrderItem(String.valueOf((int) Math.floor((Double) element.get("id"))), element.get("orderRef").toString(), String.valueOf((long) Math.floor((Double) element.get("totalPrice"))), element.get("state").toString(), element.get("created_at").toString(), element.get("type").toString(), element.get("categoryType").toString()));

                            }

                            ((ListCommandeActivity) target).commandeAdapter.notifyDataSetChanged();

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ListCommandeActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((ListCommandeActivity) target).getApplicationContext(), response.errorBody());
                }
                break;

            // Cases 15 to 28 delegate to private handlers that make the same status and message
            // checks before touching the target.
            case 15:
                handleOfferMicroResponse(response);
                break;

            case 16:
                handleMissionTasksResponse(response);
                break;

            // Support modules for ModuleSupportActivity.
            case 17:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                            // modules replaces contacts, which is cleared first. Each entry
                            // becomes a ContactItem of the floored id and the name, so id 5.0
                            // becomes "5".
                            List<Map<String, Object>> datas = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("modules");

                            ((ModuleSupportActivity) target).contacts.clear();
                            for (Map<String, Object> element : datas) {
                                ((ModuleSupportActivity) target).contacts.add(new ContactItem(String.valueOf((int) Math.floor((Double) element.get("id"))), (String) element.get("name")));

                            }

                            ((ModuleSupportActivity) target).contactAdapter.notifyDataSetChanged();

                            ((ModuleSupportActivity) target).progressBar.setVisibility(View.GONE);

                            ((ModuleSupportActivity) target).contactList.setVisibility(View.VISIBLE);

                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ModuleSupportActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((ModuleSupportActivity) target).getApplicationContext(), response.errorBody());
                }

                break;
            case 18:
                handleCounterListResponse(response);
                break;
            case 19:
                handleDeleteSadaqaResponse(response);
                break;
            case 20:
                handleServerMessageResponse(response);
                break;
            case 21:
                handleServerNoticeResponse(response);
                break;
            case 22:
                handleRoomAdminResponse(response);
                break;
            case 23:
                handleRoomAuctionResponse(response);
                break;
            case 24:
                handleChattingServiceResponse(response);
                break;
            case 25:
                handleSearchRoomResponse(response);
                break;
            case 26:
                handleProductByCategoryResponse(response);
                break;
            case 27:
                handleProductDetailsResponse(response);
                break;
            case 28:
                handleSplashLoginResponse(response);
                break;
            // Any value not listed above, including negative ones, lands here and casts target to
            // SupportActivity.
            default:
                handleSupportResponse(response);
                break;

        }
    }

    /**
     * Support explanations, paged under the explains key with data, current_page, last_page and
     * links. It is handled like the donation list in case 11, with refreshContactList as the
     * redraw step.
     */
    private void handleSupportResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    Map<String, Object> datas = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("explains");

                    List<Map<String, Object>> datata = (List<Map<String, Object>>) datas.get("data");

                    ((SupportActivity) target).pageInfo = new PageState(datata, (int) Math.floor((Double) datas.get("current_page")), (int) Math.floor((Double) datas.get("last_page")), (List<Map<String, String>>) datas.get("links"));

                    ((SupportActivity) target).refreshContactList();
                    ((SupportActivity) target).pageSeekbar.setMax((int) Math.floor((Double) datas.get("last_page")));
                    ((SupportActivity) target).currentPageText.setText(String.valueOf((int) Math.floor((Double) datas.get("last_page"))));

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((SupportActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((SupportActivity) target).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Splash response. The secret is stored before SharedHelpers.replyDataEquals is checked, so it is saved even when the
     * server answers "success" = "false".
     */
    private void handleSplashLoginResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                    // Splash screen reply for Splachscreen. The order is: store the derived value,
                    // check success, load server values into Utils, start CometChat, then choose
                    // the next screen.
                    SharedPreferences.Editor nomPref2 = Utils.sharedPreferencesTelNew.edit();
                    // extractRealSecretFromSecret runs twice, once here for the preference and
                    // once for Utils, and both results keep the first 16 characters. A result
                    // shorter than 16 characters makes substring throw before commit, so nothing
                    // is stored.
                    String pubKeyDecrypted2 = ((Splachscreen) target).extractRealSecretFromSecret(SecretHolder.encodedSecret, ((Splachscreen) target).getApplicationContext());
                    String pubKeyDecrypted22 = pubKeyDecrypted2.substring(0, 16);
                    nomPref2.putString("extractSecret", pubKeyDecrypted22);
                    nomPref2.commit();

                    // Utils.setRealSecret receives the prefix from a second extraction of
                    // SecretHolder.encodedSecret, not the local string computed above.
                    Utils.setRealSecret(((Splachscreen) target).extractRealSecretFromSecret(SecretHolder.encodedSecret, ((Splachscreen) target).getApplicationContext()).substring(0, 16));

                    // When SharedHelpers.replyDataEquals rejects "success" = "true", the response's "message" is shown in
                    // majorityText and the splash screen stays open.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {

                        // Six static Utils fields take the strings under keys of the same names. A
                        // missing key stores null, and a non-String value throws at its cast.
                        Utils.TSDDVGSDSD = (String) ((ResponseApiRetrofit) response.body()).getData().get("TSDDVGSDSD");
                        Utils.UVSQXGNHZD = (String) ((ResponseApiRetrofit) response.body()).getData().get("UVSQXGNHZD");
                        Utils.FTVGZJSZJUZ = (String) ((ResponseApiRetrofit) response.body()).getData().get("FTVGZJSZJUZ");
                        Utils.FUQSZSDSFESF = (String) ((ResponseApiRetrofit) response.body()).getData().get("FUQSZSDSFESF");
                        Utils.FHDGZHGEDGJD = (String) ((ResponseApiRetrofit) response.body()).getData().get("FHDGZHGEDGJD");
                        Utils.LSJSJSLQXSQV = (String) ((ResponseApiRetrofit) response.body()).getData().get("LSJSJSLQXSQV");

                        // conversion is cast to String and passed to Utils.setHalaPay.
                        Utils.setHalaPay((String) ((ResponseApiRetrofit) response.body()).getData().get("conversion"));

                        // The private AppId preference file is opened here and kept on Utils, so
                        // that static field is set only after a successful splash reply. The value
                        // is stored under KAJQBHDKJEZBKJCE, although the reply key is
                        // KAJQBHDKJEZBKJCECMT.
                        Utils.sharedPreferencesAppId = ((Splachscreen) target).getSharedPreferences("AppId", Context.MODE_PRIVATE);
                        SharedPreferences.Editor nomPref2d = Utils.sharedPreferencesAppId.edit();
                        nomPref2d.putString("KAJQBHDKJEZBKJCE", (String) ((ResponseApiRetrofit) response.body()).getData().get("KAJQBHDKJEZBKJCECMT"));
                        nomPref2d.commit();

                        String j = (String) ((ResponseApiRetrofit) response.body()).getData().get("KAJQBHDKJEZBKJCECMT");

                        String appID = j;
                        String region = "eu";

                        // CometChat is set up for the eu region, presence for all users and
                        // automatic socket connection, using the app id read just above.
                        AppSettings appSettings = new AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers().setRegion(region).autoEstablishSocketConnection(true).build();
                        // init reports to ChatCallbackListener3. The navigation below starts right
                        // away, without waiting for that callback.
                        CometChat.init(((Splachscreen) target), appID, appSettings, new ChatCallbackListener3());

                        // A loginSource of "none" always goes to ChoixLoginActivity. Otherwise
                        // loggedVersion decides the next screen.
                        if (((Splachscreen) target).loginSource.equals("none")) {
                            Intent Inte = new Intent(((Splachscreen) target).getApplicationContext(), ChoixLoginActivity.class);
                            ((Splachscreen) target).startActivity(Inte);
                            ((Splachscreen) target).finish();
                        } else {
                            // Only an exact match with one of the listed strings opens
                            // AcceuilActivity. For example, "8.2" opens it, while "7.5", which is
                            // not listed, goes to ChoixLoginActivity. Every route finishes the
                            // splash screen.
                            if (((Splachscreen) target).loggedVersion.equals("8.4") || ((Splachscreen) target).loggedVersion.equals("8.3") || ((Splachscreen) target).loggedVersion.equals("8.2") || ((Splachscreen) target).loggedVersion.equals("8.1") || ((Splachscreen) target).loggedVersion.equals("8.0") || ((Splachscreen) target).loggedVersion.equals("7.9") || ((Splachscreen) target).loggedVersion.equals("7.8") || ((Splachscreen) target).loggedVersion.equals("7.7") || ((Splachscreen) target).loggedVersion.equals("7.6") || ((Splachscreen) target).loggedVersion.equals("7.4") || ((Splachscreen) target).loggedVersion.equals("7.3") || ((Splachscreen) target).loggedVersion.equals("7.2") || ((Splachscreen) target).loggedVersion.equals("6.7") || ((Splachscreen) target).loggedVersion.equals("6.6") || ((Splachscreen) target).loggedVersion.equals("6.4") || ((Splachscreen) target).loggedVersion.equals("6.3") || ((Splachscreen) target).loggedVersion.equals("6.2") || ((Splachscreen) target).loggedVersion.equals("6.1")) {
                                Intent Inte2 = new Intent(((Splachscreen) target).getApplicationContext(), AcceuilActivity.class);
                                ((Splachscreen) target).startActivity(Inte2);
                                ((Splachscreen) target).finish();
                            } else {
                                Intent Inte = new Intent(((Splachscreen) target).getApplicationContext(), ChoixLoginActivity.class);
                                ((Splachscreen) target).startActivity(Inte);
                                ((Splachscreen) target).finish();
                            }
                        }
                    } else {
                        ((Splachscreen) target).majorityText.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("message"));
                        ((Splachscreen) target).majorityText.setVisibility(View.VISIBLE);
                    }
                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((Splachscreen) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((Splachscreen) target).getApplicationContext(), response.errorBody());
        }
    }



    /**
     * Add-to-cart result for ShowProductDetailsActivity. saveProductToCartLayout is enabled again
     * after success, after a server message and after an HTTP error, and onFailure does the same
     * for type 27.
     */
    private void handleProductDetailsResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                    ((ShowProductDetailsActivity) target).saveProductToCartLayout.setEnabled(true);
                    ToastHelper.makeToast(((ShowProductDetailsActivity) target).getApplicationContext(), "تم إضافة المنتج", Toast.LENGTH_LONG).show();


                } else {
                    ((ShowProductDetailsActivity) target).saveProductToCartLayout.setEnabled(true);
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ShowProductDetailsActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            ((ShowProductDetailsActivity) target).saveProductToCartLayout.setEnabled(true);
            CommonHelpers.showReplyError(((ShowProductDetailsActivity) target).getApplicationContext(), response.errorBody());

        }
    }

    /**
     * One batch of products for ShowProductByCategoryActivity. Each recharges entry becomes a
     * BuyCardData appended to products, which is not cleared, so earlier entries stay.
     */
    private void handleProductByCategoryResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    ((ShowProductByCategoryActivity) target).bottomProgressBar.setVisibility(View.GONE);



                    // A missing recharges, images, colors or sizes key throws NullPointerException
                    // at size(). Empty lists are handled.
                    List<Map<String, Object>> recharges = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("recharges");

                    for (int i = 0; i < recharges.size(); i++) {

                        List<String> items2 = new ArrayList<>();
                        Map<String, Object> item = recharges.get(i);

                        List<String> images = (List<String>) item.get("images");


                        for (int j = 0; j < images.size(); j++) {

                            items2.add(images.get(j));
                        }
                        // b records that colors exist and c that sizes exist. Together they choose
                        // the BuyCardData constructor below.
                        boolean b = false;
                        boolean c = false;

                        List<TextHolder> items3 = new ArrayList<>();

                        List<TextHolder> items4 = new ArrayList<>();

                        List<String> colors = (List<String>) item.get("colors");

                        if (colors.size() != 0) {
                            b = true;
                            for (int k = 0; k < colors.size(); k++) {

                                items3.add(new TextHolder(colors.get(k)));
                            }
                        }

                        List<String> sizes = (List<String>) item.get("sizes");

                        if (sizes.size() != 0) {
                            c = true;
                            for (int u = 0; u < sizes.size(); u++) {

                                items4.add(new TextHolder(sizes.get(u)));
                            }
                        }


                        // img is inserted at index 0 after the image loop, so the main image comes
                        // first: images [a, b] and img m give [m, a, b].
                        items2.add(0, (String) item.get("img"));


                        // Colors only passes items3. Sizes only passes items4 plus a trailing 0,
                        // which selects a different constructor from the otherwise identical
                        // colors-only call. Both pass items3 then items4, and neither passes no
                        // option list. id and prix are floored, so 45.0 becomes "45".
                        if(b && !c){
                            BuyCardData d = new BuyCardData(String.valueOf((int) Math.floor((Double) item.get("id"))), items2, String.valueOf((int) Math.floor((Double) item.get("prix"))), (String) item.get("type"), (String) item.get("name"), (String) item.get("description") , b, c, items3 , ((ShowProductByCategoryActivity) target).isDiamond);
                            ((ShowProductByCategoryActivity) target).products.add(d);
                        }else if(!b && c){
                            ((ShowProductByCategoryActivity) target).products.add(new BuyCardData(String.valueOf((int) Math.floor((Double) item.get("id"))), items2, String.valueOf((int) Math.floor((Double) item.get("prix"))), (String) item.get("type"), (String) item.get("name"), (String) item.get("description"),b, c, items4 , ((ShowProductByCategoryActivity) target).isDiamond, 0));
                        }else if(b && c){
                            ((ShowProductByCategoryActivity) target).products.add(new BuyCardData(String.valueOf((int) Math.floor((Double) item.get("id"))), items2, String.valueOf((int) Math.floor((Double) item.get("prix"))), (String) item.get("type"), (String) item.get("name"), (String) item.get("description"),b, c, items3 , items4 , ((ShowProductByCategoryActivity) target).isDiamond));
                        }else {
                            ((ShowProductByCategoryActivity) target).products.add(new BuyCardData(String.valueOf((int) Math.floor((Double) item.get("id"))), items2, String.valueOf((int) Math.floor((Double) item.get("prix"))), (String) item.get("type"), (String) item.get("name"), (String) item.get("description"),b, c, ((ShowProductByCategoryActivity) target).isDiamond));
                        }

                    }

                    // noQuantityLayout depends on the whole products list, so an empty batch after
                    // earlier ones keeps it hidden.
                    if(((ShowProductByCategoryActivity) target).products.isEmpty()){
                        ((ShowProductByCategoryActivity) target).noQuantityLayout.setVisibility(View.VISIBLE);
                    }else {
                        ((ShowProductByCategoryActivity) target).noQuantityLayout.setVisibility(View.GONE);
                    }

                    ((ShowProductByCategoryActivity) target).productAdapter.notifyDataSetChanged();

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ShowProductByCategoryActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((ShowProductByCategoryActivity) target).getApplicationContext(), response.errorBody());

        }
    }

    /**
     * Room search by id for SearchRoomActivity. A hit replaces roomList with one RoomItem from
     * top-level data keys, with affiliations_count and maxAffiliations floored from Double and
     * "false" as the last argument.
     */
    private void handleSearchRoomResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // Any existe key, whatever its value, means no room was found. roomList is
                    // left unchanged in that case.
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("existe")) {
                        Toast.makeText(((SearchRoomActivity) target).getApplicationContext(), "لا يوجد غرفة", Toast.LENGTH_LONG).show();
                    } else {
                        ((SearchRoomActivity) target).roomList.clear();

                        ((SearchRoomActivity) target).roomList.add(new RoomItem((String) ((ResponseApiRetrofit) response.body()).getData().get("name"), (String) ((ResponseApiRetrofit) response.body()).getData().get("id"), (String) ((ResponseApiRetrofit) response.body()).getData().get("image"), String.valueOf((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("affiliations_count"))), (String) ((ResponseApiRetrofit) response.body()).getData().get("owner"), (String) ((ResponseApiRetrofit) response.body()).getData().get("fav"), (String) ((ResponseApiRetrofit) response.body()).getData().get("background"), (String) ((ResponseApiRetrofit) response.body()).getData().get("admin"), (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("maxAffiliations")), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro") ,"false" ));

                        ((SearchRoomActivity) target).roomAdapter.notifyDataSetChanged();
                    }

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((SearchRoomActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((SearchRoomActivity) target).getApplicationContext(), response.errorBody());

        }
    }

    /**
     * Room state for RoomChattingService. It builds a MicroInfo from the data map, stores it with
     * Utils.setMicroClass and then broadcasts RESULT_CHANNEL_ATTRIBUTE.
     */
    private void handleChattingServiceResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {


                    // MicroInfo takes 60 strings in five groups of twelve: micro1 to micro12, then
                    // the Nom, Image, Border and Badge keys for the same numbers. Moving one
                    // argument would shift every later group, and missing keys become null.
                    MicroInfo microInfo1 = new MicroInfo((String) ((ResponseApiRetrofit) response.body()).getData().get("micro1"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro2"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro3"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro4"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro5"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro6"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro7"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro8"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro9"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro10"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro11"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro12"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro1Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro2Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro3Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro4Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro5Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro6Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro7Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro8Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro9Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro10Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro11Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro12Nom"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro1Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro2Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro3Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro4Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro5Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro6Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro7Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro8Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro9Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro10Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro11Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro12Image"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro1Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro2Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro3Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro4Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro5Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro6Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro7Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro8Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro9Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro10Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro11Border"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro12Border") , (String) ((ResponseApiRetrofit) response.body()).getData().get("micro1Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro2Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro3Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro4Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro5Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro6Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro7Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro8Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro9Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro10Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro11Badge"), (String) ((ResponseApiRetrofit) response.body()).getData().get("micro12Badge"));
                    Utils.setMicroClass(microInfo1);


                    // The broadcast is built after setMicroClass, so the stored MicroInfo is
                    // already in place when it is sent.
                    Intent intt = new Intent("RESULT_CHANNEL_ATTRIBUTE");


                    // meet_id becomes "empty" when the key is absent, when its value is null, or
                    // when SharedHelpers.replyDataEquals matches it to the text "null".
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("meet_id")) {
                        if (((ResponseApiRetrofit) response.body()).getData().get("meet_id") != null && !SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "meet_id", "null")) {

                            // A present meet_id must be a String, and it is passed through
                            // unchanged as the extra.
                            String k = (String) ((ResponseApiRetrofit) response.body()).getData().get("meet_id");

                            intt.putExtra("meet_id", k);

                        } else {
                            intt.putExtra("meet_id", "empty");

                        }

                    } else {
                        intt.putExtra("meet_id", "empty");

                    }


                    // The intent goes through the manager returned by
                    // Utils.getLocalBroadcastManager for the service's application context.
                    Utils.getLocalBroadcastManager(((RoomChattingService) target).getApplicationContext()).sendBroadcast(intt);

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((RoomChattingService) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((RoomChattingService) target).getApplicationContext(), response.errorBody());

        }
    }

    /**
     * Bid submission for RoomAuctionActivity. Success, a server message and an HTTP error all
     * clear priceToSendField and enable sendPriceButton again. A 2xx whose status is not "success"
     * leaves both as they are.
     */
    private void handleRoomAuctionResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                    ((RoomAuctionActivity) target).sendPriceButton.setEnabled(true);
                    ((RoomAuctionActivity) target).priceToSendField.setText("");
                    ToastHelper.makeToast(((RoomAuctionActivity) target).getApplicationContext(), "تم دخول المزايدة", Toast.LENGTH_SHORT).show();

                } else {

                    ((RoomAuctionActivity) target).priceToSendField.setText("");

                    ((RoomAuctionActivity) target).sendPriceButton.setEnabled(true);

                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((RoomAuctionActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {

            ((RoomAuctionActivity) target).priceToSendField.setText("");

            ((RoomAuctionActivity) target).sendPriceButton.setEnabled(true);

            // HTTP 404 makes the activity leave the auction room instead of showing the error
            // body. Any other error code goes to CommonHelpers.showReplyError.
            if (response.code() == 404) {
                ((RoomAuctionActivity) target).leaveAuctionRoom();
            } else {
                CommonHelpers.showReplyError(((RoomAuctionActivity) target).getApplicationContext(), response.errorBody());
            }
        }
    }

    /**
     * Room admin list for RoomAdminActivity. Empty and paged handling match case 12, but the
     * paging keys are top-level and no empty-state text is set.
     */
    private void handleRoomAdminResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {


                    // With an empty data list, pagination keeps its previous value and
                    // updateMemberList is not called.
                    if ((((List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("data"))).size() == 0) {

                        ((RoomAdminActivity) target).prevButton.setImageResource(R.drawable.nextleft);
                        ((RoomAdminActivity) target).prevButton.setEnabled(false);
                        ((RoomAdminActivity) target).nextButton.setImageResource(R.drawable.nextright);
                        ((RoomAdminActivity) target).nextButton.setEnabled(false);
                        ((RoomAdminActivity) target).pageSeekBar.setProgress(0);
                        ((RoomAdminActivity) target).pageNumberText.setText("0");

                    } else {
                        ((RoomAdminActivity) target).pagination = new PageState((List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("data"), (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("current_page")), (int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("last_page")), (List<Map<String, String>>) ((ResponseApiRetrofit) response.body()).getData().get("links"));
                        ((RoomAdminActivity) target).updateMemberList();

                        ((RoomAdminActivity) target).pageSeekBar.setMax((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("last_page")));
                        ((RoomAdminActivity) target).pageNumberText.setText(String.valueOf((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("last_page"))));

                    }

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((RoomAdminActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((RoomAdminActivity) target).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Friend removal result. FriendRemovalHandler supplies only the context used for its toasts.
     */
    private void handleDeleteSadaqaResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                    Toast.makeText(((FriendRemovalHandler) target).context, "تم حذف الصداقة", Toast.LENGTH_LONG).show();

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((FriendRemovalHandler) target).context, Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((FriendRemovalHandler) target).context, response.errorBody());
        }
    }

    /**
     * Notice request for ServerNoticeHandler. A success with an empty message shows nothing, so
     * only a server message or an HTTP error reaches the user.
     */
    private void handleServerNoticeResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ServerNoticeHandler) target).context, Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((ServerNoticeHandler) target).context, response.errorBody());
        }
    }

    /**
     * Same rule as the notice handler, for ProductCartAdapter targets (cart item removal).
     */
    private void handleServerMessageResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ProductCartAdapter) target).context, Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((ProductCartAdapter) target).context, response.errorBody());
        }
    }

    /**
     * Counter list for MycounterListActivity. Two percentages are stored on Utils before the page
     * is built.
     */
    private void handleCounterListResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                    // Each percentage is floored when it arrives as a Double, so 12.7 gives "12".
                    // Otherwise it is cast to String, so a missing key stores null and a Long or
                    // Integer value would throw.
                    if (((ResponseApiRetrofit) response.body()).getData().get("pourcentageCounter") instanceof Double) {
                        Utils.pourcentageCounter = String.valueOf((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pourcentageCounter")));
                    } else {
                        Utils.pourcentageCounter = (String) (((ResponseApiRetrofit) response.body()).getData().get("pourcentageCounter"));

                    }
                    if (((ResponseApiRetrofit) response.body()).getData().get("pourcentagePoint") instanceof Double) {
                        Utils.pourcentagePoint = String.valueOf((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("pourcentagePoint")));
                    } else {
                        Utils.pourcentagePoint = (String) (((ResponseApiRetrofit) response.body()).getData().get("pourcentagePoint"));
                    }

                    // Paging sits under myCounters, the same way case 11 nests it under donates.
                    // bindCounters runs after pageData is replaced.
                    Map<String, Object> datas = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("myCounters");

                    ((MycounterListActivity) target).pageData = new PageState((List<Map<String, Object>>) datas.get("data"), (int) Math.floor((Double) datas.get("current_page")), (int) Math.floor((Double) datas.get("last_page")), (List<Map<String, String>>) datas.get("links"));

                    ((MycounterListActivity) target).bindCounters();
                    ((MycounterListActivity) target).pageSeekbar.setMax((int) Math.floor((Double) datas.get("last_page")));
                    ((MycounterListActivity) target).pageNumberText.setText(String.valueOf((int) Math.floor((Double) datas.get("last_page"))));

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((MycounterListActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((MycounterListActivity) target).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Mission list for MissionActivity. Tasks are appended as options, matching done user tasks
     * mark their option, and then the counter and percentage are computed from the adapter.
     */
    private void handleMissionTasksResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                    // missions receives new options after whatever it already holds. Each option
                    // is built from the task's description and code.
                    List<Map<String, Object>> tasks = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("tasks");

                    for (Map<String, Object> element : tasks) {
                        element.get("id").toString();
                        ((MissionActivity) target).missions.add(new ProductOption((String) element.get("description"), (String) element.get("code")));
                    }

                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("userTasks")) {

                        List<Map<String, Object>> carts = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("userTasks");
                        // A null or empty userTasks leaves every option as it was created.
                        if (carts != null && !carts.isEmpty()) {

                            for (Map<String, Object> item : carts) {
                                // Each user task is compared with every option's value, so n user
                                // tasks and m options cost n times m comparisons. Several options
                                // with the same value are all marked.
                                for (ProductOption ii : (List<ProductOption>) ((MissionActivity) target).missions) {
                                    if (ii.value.equals(item.get("task_id"))) {
                                        // status is read only after task_id matches, and a missing
                                        // status then throws NullPointerException. Only the exact
                                        // text done sets selected to "true".
                                        if (item.get("status").equals("done")) {
                                            ii.selected = "true";
                                        }
                                    }
                                }
                            }
                        }
                    }


                    ((MissionActivity) target).missionAdapter.notifyDataSetChanged();
                    ((MissionActivity) target).progressBar.setVisibility(View.GONE);
                    ((MissionActivity) target).missionList.setVisibility(View.VISIBLE);

                    ((MissionActivity) target).missionNumber.setText(String.valueOf(((MissionActivity) target).missionAdapter.countEnabled()) + "/" + String.valueOf(((MissionActivity) target).missionAdapter.getItemCount()));
                    // countEnabled times 100, divided by the item count as a double, then floored:
                    // 3 of 8 gives 300 / 8.0 = 37.5, shown as 37%. When both counts are 0, 0 / 0.0
                    // is NaN and the int cast gives 0.
                    int v = (int) Math.floor((((MissionActivity) target).missionAdapter.countEnabled() * 100) / ((double) ((MissionActivity) target).missionAdapter.getItemCount()));
                    ((MissionActivity) target).missionProgress.setProgress(v);
                    ((MissionActivity) target).percentText.setText(v + "%");

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((MissionActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((MissionActivity) target).getApplicationContext(), response.errorBody());

        }
    }

    /**
     * Micro offer prices for ListOfferMicroActivity, plus the three flags that set the offer
     * screen's state.
     */
    private void handleOfferMicroResponse(Response response) {
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

                    ((ListOfferMicroActivity) target).price4Text.setText(String.valueOf((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("priceOfferFor"))));
                    ((ListOfferMicroActivity) target).price8Text.setText(String.valueOf((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("priceOfferEight"))));
                    ((ListOfferMicroActivity) target).price12Text.setText(String.valueOf((int) Math.floor((Double) ((ResponseApiRetrofit) response.body()).getData().get("priceOfferTwelve"))));

                    // The three prices must be Doubles and are floored, so 99.0 shows "99". micro
                    // then sets offerLoading, purchaseInProgress and dataLoaded: "4" gives false,
                    // true, true; "8" gives false, false, true; any other value gives all false; a
                    // missing key gives all true.
                    if (((ResponseApiRetrofit) response.body()).getData().containsKey("micro")) {
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "micro", "4")) {
                            ((ListOfferMicroActivity) target).offerLoading = false;
                            ((ListOfferMicroActivity) target).purchaseInProgress = true;
                            ((ListOfferMicroActivity) target).dataLoaded = true;
                        } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "micro", "8")) {
                            ((ListOfferMicroActivity) target).offerLoading = false;
                            ((ListOfferMicroActivity) target).purchaseInProgress = false;
                            ((ListOfferMicroActivity) target).dataLoaded = true;
                        } else {
                            ((ListOfferMicroActivity) target).offerLoading = false;
                            ((ListOfferMicroActivity) target).purchaseInProgress = false;
                            ((ListOfferMicroActivity) target).dataLoaded = false;
                        }
                    } else {
                        ((ListOfferMicroActivity) target).purchaseInProgress = true;
                        ((ListOfferMicroActivity) target).offerLoading = true;
                        ((ListOfferMicroActivity) target).dataLoaded = true;
                    }

                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ListOfferMicroActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                }
            }
        } else {
            CommonHelpers.showReplyError(((ListOfferMicroActivity) target).getApplicationContext(), response.errorBody());
        }
    }

    /**
     * Retrofit calls this for transport failures, such as no connection or a body that cannot be
     * converted, instead of onResponse.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        // The auction bid resets its controls, add to cart re-enables its button and the lists
        // hide their progress bar. A screen or service target then shows the error.
        switch (callbackType) {
            // Only these seven types undo a loading or disabled state. Every other type gets just
            // the toast below, if its target qualifies.
            case 1:
                ((AddPubliciteActivity) target).progressBar.setVisibility(View.GONE);
                break;
            case 9:
                ((DetailsCommandeActivity) target).progressBar.setVisibility(View.GONE);
                break;
            case 16:
                ((MissionActivity) target).progressBar.setVisibility(View.GONE);
                break;
            case 17:
                ((ModuleSupportActivity) target).progressBar.setVisibility(View.GONE);
                break;
            case 23:
                ((RoomAuctionActivity) target).sendPriceButton.setEnabled(true);
                ((RoomAuctionActivity) target).priceToSendField.setText("");
                break;
            case 26:
                ((ShowProductByCategoryActivity) target).bottomProgressBar.setVisibility(View.GONE);
                break;
            case 27:
                ((ShowProductDetailsActivity) target).saveProductToCartLayout.setEnabled(true);
                break;
        }
        // The instanceof test lets adapter and handler targets pass without a toast when they are
        // not Context instances. Activities and the service target are Contexts and show
        // R.string.errorPS.
        if (target instanceof Context) {
            Toast.makeText((Context) target, R.string.errorPS, Toast.LENGTH_LONG).show();
        }
    }




}
