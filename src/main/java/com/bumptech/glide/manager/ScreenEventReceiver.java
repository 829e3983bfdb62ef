/*
 * Routes each local broadcast by the code fixed at construction: the switch casts activity to that
 * code's screen and calls its methods. Three screens are handled in helper methods. Most branches
 * go through from(), which fires only for RESULT_CURRENT_USER with a matching fromWhere tag. The
 * other branches read action extras such as RESPONSE, nombreMsg, messagePV, idConv and GAMES.
 * Codes with no case, 2 and 4 among them, do nothing. badgeView is the only state kept between
 * broadcasts, while Utils.listLoser is static state shared by the two game handlers.
 */
package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.media3.datasource.cache.DialogViewHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import my.game.sntat.AcceuilActivity;
import my.game.sntat.ActivityClickListener;
import my.game.sntat.AddEmailActivity;
import my.game.sntat.AddPhoneActivity;
import my.game.sntat.AddPubliciteActivity;
import my.game.sntat.AllCommentActivity;
import my.game.sntat.AudioItem;
import my.game.sntat.BlockUserRoomActivity;
import my.game.sntat.ChangePhoneActivity;
import my.game.sntat.ChattingPrivateActivity;
import my.game.sntat.ChoixChatGame;
import my.game.sntat.CircleOutsideRoomActivity;
import my.game.sntat.ConditionFiveActivity;
import my.game.sntat.DetailsCommandeActivity;
import my.game.sntat.FriendInvitationRoom;
import my.game.sntat.FriendRoomActivity;
import my.game.sntat.FriendRoomClickListener;
import my.game.sntat.GameWithUsActivity;
import my.game.sntat.ListActualityActivity;
import my.game.sntat.ListBlockUserActivity;
import my.game.sntat.ListCommandeActivity;
import my.game.sntat.ListDelegateActivity;
import my.game.sntat.R;
import my.game.sntat.UserCircelGameData;
import my.game.sntat.Utils;

import q.rorbin.badgeview.QBadgeView;

/**
 * The local broadcast receiver of many screens; the code given by the screen picks its branch and
 * the cast of the stored screen, so it must match that screen's class. On RESULT_CURRENT_USER a
 * screen replays the action whose tag ("fromWhere") it sent to Utils.getCurrentUserNotif while
 * the user was not loaded yet; the other actions carry data from the services (feed pages,
 * stories, message counts, game events, private messages). Codes 2 and 4 (the delegate and
 * merchant forms) only wait for the user, whom the forms read when sent: nothing is replayed.
 */
public final class ScreenEventReceiver extends BroadcastReceiver {
    /**
     * Typed as Object and cast for each code. A code paired with a different screen class throws
     * ClassCastException on the first broadcast.
     */
    public final Object activity;
    public final int code;
    /**
     * Created on the first COUNT_MESSAGE for code 1 and reused after that, so the badge is bound
     * to navItemView only once.
     */
    private QBadgeView badgeView;

    public ScreenEventReceiver(Object activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * True only when the action is RESULT_CURRENT_USER and DialogViewHelpers.isStringExtra accepts
     * the fromWhere extra for this tag. Any other action gives false.
     */
    private static boolean from(Intent intent, String tag) {
        return "RESULT_CURRENT_USER".equals(intent.getAction()) && DialogViewHelpers.isStringExtra(intent, "fromWhere", tag);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null action becomes empty so that the string switches and equals calls below do not
        // throw. An empty action matches no case.
        String action = intent.getAction() == null ? "" : intent.getAction();
        switch (code) {
            case 1: {
                AcceuilActivity a = (AcceuilActivity) activity;
                // Checked apart from the action switch, where RESULT_CURRENT_USER has no case and
                // falls to default.
                if (from(intent, "getCountNotifNonLu")) {
                    a.loadNotifCount();
                }
                try {
                    // MES_PUBLICATIONS, TREND and VIDEO pages are for the list screens.
                    switch (action) {
                        case "ACTUALITY":
                            AcceuilActivity.populatePosts(a, new JSONObject(intent.getStringExtra("RESPONSE")));
                            break;
                        case "MY_STORY":
                            a.loadMyStory(new JSONObject(intent.getStringExtra("RESPONSE")));
                            break;
                        case "LIST_STORY":
                            a.loadStories(new JSONObject(intent.getStringExtra("RESPONSE")));
                            break;
                        case "COUNT_MESSAGE":
                            // As for the invitation count: unread messages plus invitations.
                            if (badgeView == null) {
                                badgeView = new QBadgeView(a.getApplicationContext());
                                badgeView.bindTarget(a.navItemView);
                            }
                            // The badge count is nombreMsg plus a.loadPosts: "3" with loadPosts 2
                            // shows 5. A missing or non-numeric nombreMsg throws
                            // NumberFormatException, which the JSONException catch does not
                            // handle, so it leaves onReceive.
                            badgeView.setBadgeNumber(Integer.parseInt(intent.getStringExtra("nombreMsg")) + a.loadPosts);
                            badgeView.setBadgeGravity(8388661);
                            badgeView.setShowShadow(true);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException ignored) {
                    // A bad RESPONSE leaves the screen as it was.
                }
                break;
            }
            case 3: {
                AddEmailActivity a = (AddEmailActivity) activity;
                // Each tag is tested on its own, but a broadcast carries one fromWhere value, so
                // at most one of these calls runs.
                if (from(intent, "sendSMSClickListener")) a.showPinPopup();
                if (from(intent, "saveMobileClickListener")) a.saveMobileNumber();
                break;
            }
            case 5: {
                AddPhoneActivity a = (AddPhoneActivity) activity;
                if (from(intent, "sendSMSClickListenerPhone")) a.verifyPhoneNumber();
                if (from(intent, "saveMobileClickListenerPhone")) a.saveMobileNumber();
                break;
            }
            case 7:
                if (from(intent, "GetListOffre")) ((AddPubliciteActivity) activity).loadOffers();
                break;
            case 9: {
                AllCommentActivity a = (AllCommentActivity) activity;
                if (from(intent, "getListCommenter")) a.loadComments();
                if (from(intent, "addCommentClickListener")) a.sendComment();
                break;
            }
            case 10:
                if (from(intent, "getListMemberRoom")) ((BlockUserRoomActivity) activity).loadMembers();
                break;
            case 11: {
                ChangePhoneActivity a = (ChangePhoneActivity) activity;
                if (from(intent, "saveEditPhoneNumClickListener")) a.showPinDialog();
                if (from(intent, "confirmAndsaveCodeClickListener")) a.sendSmsCode();
                break;
            }
            case 12:
                onPrivateChat((ChattingPrivateActivity) activity, intent, action);
                break;
            case 13: {
                ChoixChatGame a = (ChoixChatGame) activity;
                if (from(intent, "getEtatGame")) ChoixChatGame.fetchGameState(a);
                if (from(intent, "goToGameClickListener")) a.goToNextCondition();
                break;
            }
            case 14:
                onCircleGame((CircleOutsideRoomActivity) activity, intent, action);
                break;
            case 15:
                // The balance the game access is paid from.
                if (from(intent, "init")) {
                    ((ConditionFiveActivity) activity).dollarBalanceView.setText(Utils.getCurrentUser().getUserMontantPoint());
                }
                break;
            case 19: {
                DetailsCommandeActivity a = (DetailsCommandeActivity) activity;
                // Both replays use the order id already stored on the screen, not a value from the
                // broadcast.
                if (from(intent, "getCommandeDetails")) a.loadCommandeDetails(a.orderId);
                if (from(intent, "buyallPret")) a.buyAllPret(a.orderId);
                break;
            }
            case 22: {
                FriendInvitationRoom a = (FriendInvitationRoom) activity;
                if (from(intent, "getListInvitPage")) a.loadInvitations();
                if (from(intent, "nextpageClickListener")) a.goToNextPage();
                if (from(intent, "prevPageClickListener")) a.goToPreviousPage();
                break;
            }
            case 23: {
                FriendRoomActivity a = (FriendRoomActivity) activity;
                if (from(intent, "searchClickFRClickListener")) a.searchFriends();
                // Paging runs in the listener, so the same listener action is run again.
                if (from(intent, "nextpageClickListener")) new FriendRoomClickListener(a, 3).onClick(null);
                if (from(intent, "prevPageClickListener")) new FriendRoomClickListener(a, 4).onClick(null);
                break;
            }
            case 24:
                onGameWithUs((GameWithUsActivity) activity, intent, action);
                break;
            case 26:
                // Code 26 reacts only to ACTUALITY and ignores tags. POSITION defaults to 0 when
                // absent.
                if (action.equals("ACTUALITY")) {
                    try {
                        ListActualityActivity.populatePosts((ListActualityActivity) activity,
                                new JSONObject(intent.getStringExtra("RESPONSE")), intent.getIntExtra("POSITION", 0));
                    } catch (JSONException ignored) {
                    }
                }
                break;
            case 27:
                if (from(intent, "getListBlockPage")) ((ListBlockUserActivity) activity).loadBlockedUsers();
                break;
            case 28:
                if (from(intent, "getListCommande")) ((ListCommandeActivity) activity).fetchCommandes();
                break;
            case 29: {
                ListDelegateActivity a = (ListDelegateActivity) activity;
                if (from(intent, "checkIsDelegate")) a.checkIsDelegate2();
                if (from(intent, "deleteMyDelegation")) a.deleteMyDelegation2();
                if (from(intent, "getListDelegatePage")) a.loadDelegatePage();
                if (from(intent, "getListDelegatePageFiltrer")) a.loadFilteredDelegates();
                // Sent with the value the save dialog passes.
                if (from(intent, "sendRequestSaveWhats")) a.sendSaveWhats(a.selectedCountry);
                break;
            }
            default:
                break;
        }
    }

    /**
     * A private message from the visited user joins the list and is marked read; DELETE_CONV from
     * that user empties the list; tags replay the screen's requests.
     */
    private static void onPrivateChat(ChattingPrivateActivity a, Intent intent, String action) {
        if (action.equals("NEW_MESSAGE")) {
            AudioItem message = intent.getParcelableExtra("messagePV");
            // Messages from any other sender, or a missing messagePV, leave the list untouched.
            if (message != null && message.senderCode.equals(a.visitedUserId)) {
                a.messages.add(message);
                a.adapter.notifyDataSetChanged();
                // Scrolls to the item just added, index size - 1: with 5 messages, position 4.
                a.messageList.scrollToPosition(a.messages.size() - 1);
                a.markMessagesRead();
            }
        } else if (action.equals("DELETE_CONV")) {
            // Called on visitedUserId, so a missing idConv simply fails to match.
            if (a.visitedUserId.equals(intent.getStringExtra("idConv"))) {
                a.messages.clear();
                a.adapter.notifyDataSetChanged();
            }
        }
        // Tag replays run after the action checks and do not depend on them.
        if (from(intent, "getUserById")) a.loadUserById(a.visitedUserId);
        if (from(intent, "markeMessageCommeLue")) a.markMessagesRead();
        if (from(intent, "updateSoldUser")) a.updateUserSold();
        if (from(intent, "sendMessageImageClick")) a.showSendImageDialog();
    }

    /**
     * START_GAME (a new state): each player newly "eliminated" is marked out and the wheel turns to
     * that player's slot. END_GAME: the wheel turns to the player still in, who is the winner.
     * CANCEL_GAME leaves the circle as the quit button does. "init" shows the point balance.
     */
    private static void onCircleGame(CircleOutsideRoomActivity a, Intent intent, String action) {
        if (from(intent, "init")) {
            a.pointAmountView.setText(Utils.getCurrentUser().getUserMontantPoint());
        }
        if (action.equals("CANCEL_GAME")) {
            Toast.makeText(a.getApplicationContext(), "تم إلغاء اللعبة", Toast.LENGTH_LONG).show();
            new ActivityClickListener(a, 2).onClick(null);
            // Returning here keeps a cancelled game from reaching the wheel logic.
            return;
        }
        if (!action.equals("START_GAME") && !action.equals("END_GAME")) {
            return;
        }
        // Slot i of GAMES maps to layouts[i], outImages[i] and the wheel id "user" + (i + 1). The
        // loop stops at 4, which keeps these indexes in range, so a fifth player is ignored.
        LinearLayout[] layouts = {a.userLayout1, a.userLayout2, a.userLayout3, a.userLayout4};
        ImageView[] outImages = {a.outUserImage1, a.outUserImage2, a.outUserImage3, a.outUserImage4};
        try {
            // A malformed GAMES, or a player without codeparrainage or state, throws
            // JSONException. Changes already made for earlier slots are kept.
            JSONArray games = new JSONArray(intent.getStringExtra("GAMES"));
            // Created here only if the game-with-us screen or an earlier broadcast has not set it.
            if (Utils.listLoser == null) {
                Utils.listLoser = new ArrayList<>();
            }
            for (int i = 0; i < games.length() && i < 4; i++) {
                JSONObject player = games.getJSONObject(i);
                String playerCode = player.getString("codeparrainage");
                boolean out = player.getString("state").equals("eliminated");
                if (action.equals("END_GAME")) {
                    // On END_GAME, each of the first four players not eliminated starts a wheel
                    // turn. With exactly one left, that player is the winner.
                    if (!out) {
                        a.rotateWheelToWinner(playerCode, "user" + (i + 1));
                    }
                } else if (out && !Utils.listLoser.contains(playerCode)) {
                    Utils.listLoser.add(playerCode);
                    layouts[i].setBackgroundResource(R.drawable.losergradient);
                    outImages[i].setVisibility(View.VISIBLE);
                    a.rotateWheelToUser("user" + (i + 1));
                }
            }
        } catch (JSONException ignored) {
            // A bad GAMES payload changes nothing.
        }
    }

    /**
     * START_GAME with the players: they become Utils.listGameurs (and the eliminated ones
     * Utils.listLoser), as when the game state is loaded, and the circle opens. CANCEL_GAME shows
     * the start button again. Tags replay the start request; chat actions are not shown here.
     */
    private void onGameWithUs(GameWithUsActivity a, Intent intent, String action) {
        if (from(intent, "sendDemandeToStart")) a.sendStartRequest();
        if (from(intent, "startGameClickListener")) a.checkPointsAndStart();
        // Restores the screen from before the request: waiting hidden, start shown, send button
        // enabled again.
        if (action.equals("CANCEL_GAME")) {
            Toast.makeText(a.getApplicationContext(), "تم إلغاء اللعبة", Toast.LENGTH_LONG).show();
            a.waitingLayout.setVisibility(View.GONE);
            a.startGameLayout.setVisibility(View.VISIBLE);
            a.sendRequestButton.setEnabled(true);
        } else if (action.equals("START_GAME")) {
            try {
                JSONArray games = new JSONArray(intent.getStringExtra("GAMES"));
                ArrayList<UserCircelGameData> players = new ArrayList<>();
                ArrayList<String> losers = new ArrayList<>();
                // Every player is read, with no cap of four. A missing key ends the parse before
                // the shared lists are replaced, so they change all at once or not at all.
                for (int i = 0; i < games.length(); i++) {
                    JSONObject player = games.getJSONObject(i);
                    players.add(new UserCircelGameData(player.getString("codeparrainage"), player.getString("name"),
                            player.getString("image"), player.getString("state"), player.getString("codeparrainageSpecial")));
                    if (player.getString("state").equals("eliminated")) {
                        losers.add(player.getString("codeparrainage"));
                    }
                }
                // The circle screen then starts with these eliminated players in listLoser, so its
                // contains check does not mark them again.
                Utils.listGameurs = players;
                Utils.listLoser = losers;
                // Uses this to unregister the receiver, which is why this helper is not static.
                // The finishing screen then gets no further broadcasts.
                Utils.getLocalBroadcastManager(a.getApplicationContext()).unregisterReceiver(this);
                a.startActivity(new Intent(a.getApplicationContext(), CircleOutsideRoomActivity.class));
                a.finish();
            } catch (JSONException ignored) {
                // A bad GAMES payload keeps the screen waiting.
            }
        }
    }
}
