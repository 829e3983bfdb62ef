/*
 * Routes clicks from many screens, adapters and popups through one View.OnClickListener, picking a
 * branch by the action code given at construction. Each branch casts host to the owning activity,
 * adapter, view holder or listener and extra to the item or view it needs, so a pair that does not
 * match the action fails with ClassCastException only when the view is clicked. Most branches do
 * one of three things: dismiss a dialog or popup and re-enable the control that opened it, start a
 * network request through ServiceFactory whose response goes to a callback built with the same
 * host, or open another activity and finish the current one. Several branches read or reset static
 * fields on Utils, which is the state they share with the rest of the app.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import ui.WindowHelper;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

// Shared click listener: "action" selects which screen or adapter the click belongs to.
public final class ButtonClickListener3 implements View.OnClickListener {
    /**
     * Branch selector for onClick; values 0 to 28 have their own case and any other value falls to
     * the default branch.
     */
    public final int action;
    /**
     * Object that owns the clicked view; its runtime type must be the one the chosen branch casts
     * to.
     */
    public final Object host;
    /**
     * Per-branch payload such as a list item, a dialog, a timer or a view to re-enable; it may be
     * unused only where the branch ignores it.
     */
    public final Object extra;

    /**
     * Stores the three values without checking them, so a wrong host or extra type shows up later
     * as a ClassCastException inside onClick.
     */
    public ButtonClickListener3(int action, Object host, Object extra) {
        this.action = action;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so no branch falls through into the next.
        switch (this.action) {
            case 0:
                // The layout in extra is disabled, not re-enabled, before the login choice dialog
                // is closed.
                ChoixLoginActivity choixLoginActivity = (ChoixLoginActivity) this.host;
                ((LinearLayout) this.extra).setEnabled(false);
                choixLoginActivity.dialog.dismiss();
                return;
            case 1:
                FriendViewHolder friendViewHolder = (FriendViewHolder) this.host;
                FriendInfo2 friendInfo2 = (FriendInfo2) this.extra;
                // Names longer than 8 characters are cut to their first 8 plus "...", for example
                // "ABCDEFGHIJ" becomes "ABCDEFGH..."; a name of 8 characters or fewer is kept
                // whole. A null name would throw here.
                if (friendInfo2.name.length() > 8) {
                    Utils.connectedName = "" + friendInfo2.name.substring(0, 8) + "...";
                } else {
                    Utils.connectedName = friendInfo2.name;
                }
                // The referral code is copied whole; only the display name is shortened.
                Utils.connectedCodeP = friendInfo2.codeParrainage;
                // The friend popup belongs to the adapter reached through the view holder, so it
                // is closed only after the two Utils fields are set.
                friendViewHolder.adapter.popupWindow.dismiss();
                return;
            case 2:
                RoomThemeViewHolder roomThemeViewHolder = (RoomThemeViewHolder) this.host;
                ThemeItem themeItem = (ThemeItem) this.extra;
                // Unlike action 6, no points balance is checked before buying. The room is
                // identified by the adapter's roomCode, and the user id comes from
                // getCurrentUserNotif while the referral code and login date come from
                // getCurrentUser.
                ThemeRoomAdapter themeRoomAdapter = roomThemeViewHolder.parentAdapter;
                ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(themeRoomAdapter.context)).buyThemeRoom(Utils.getCurrentUserNotif(themeRoomAdapter.context, "adapter").getUserId(), Utils.getCurrentUser().getUserCodeParrainage(), themeRoomAdapter.roomCode, themeItem.themeId, Utils.getCurrentUser().getUserDateLogin()).enqueue(new ApiCallback(themeRoomAdapter, 5));
                // The purchase result is handled asynchronously by ApiCallback in mode 5 on the
                // same adapter.
                return;
            case 3:
                ListItemAdapter listItemAdapter = (ListItemAdapter) this.host;
                String str = ((InvitationItem) this.extra).id;
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(listItemAdapter.context)).refuseInvitation(Utils.getCurrentUser().getUserId(), str).enqueue(new TradeResponseCallback(listItemAdapter, 1));
                return;
            case 4:
                MessageAdapter3 messageAdapter3 = (MessageAdapter3) this.host;
                StoryInfo storyInfo = (StoryInfo) this.extra;
                // Inflated with no parent, so the dialog builder supplies the layout parameters.
                View inflate = LayoutInflater.from(messageAdapter3.activity).inflate(R.layout.popup_image_produit, (ViewGroup) null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.showImageProduct);
                AlertDialog.Builder builder = new AlertDialog.Builder(messageAdapter3.activity);
                builder.setView(inflate);
                builder.setCancelable(true);
                // The dialog is built at wrap-content size and stored in infoDialog inside the
                // call, so the adapter keeps a reference it can dismiss later, and then its window
                // is passed to WindowHelper.
                WindowHelper.setWindowBackground(0, (messageAdapter3.infoDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate, builder)).getWindow());
                // The story's label field is the address Glide loads into the popup image.
                com.bumptech.glide.Glide.with(messageAdapter3.context).load(storyInfo.label).into(imageView);
                messageAdapter3.infoDialog.show();
                return;
            case 5:
                MessageAdapter3 messageAdapter32 = (MessageAdapter3) this.host;
                ImageView imageView2 = (ImageView) this.extra;
                // The getClass() result is unused; the call only throws NullPointerException when
                // host is null.
                messageAdapter32.getClass();
                // Re-enabling the image first lets the user open the gift dialog again after it
                // closes.
                imageView2.setEnabled(true);
                messageAdapter32.giftDialog.dismiss();
                return;
            case 6:
                ThemeRoomAdapter2 themeRoomAdapter2 = (ThemeRoomAdapter2) this.host;
                ThemeItem themeItem2 = (ThemeItem) this.extra;
                // Points and price are both parsed as floats; with 120 points and a price of
                // "100.5" the purchase goes ahead, with 80 points it falls to the toast below. A
                // non-numeric value throws NumberFormatException.
                if (Float.parseFloat(Utils.getCurrentUserNotif(themeRoomAdapter2.context, "adapter").getUserMontantPoint()) >= Float.parseFloat(themeItem2.price)) {
                    String str2 = themeItem2.themeId;
                    String str3 = themeRoomAdapter2.name;
                    Utils.getCurrentUserNotif(themeRoomAdapter2.context, "adapter").getUserToken();
                    ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(themeRoomAdapter2.context)).buyThemeRoom(Utils.getCurrentUserNotif(themeRoomAdapter2.context, "adapter").getUserId(), Utils.getCurrentUserNotif(themeRoomAdapter2.context, "adapter").getUserCodeParrainage(), str3, str2, Utils.getCurrentUserNotif(themeRoomAdapter2.context, "adapter").getUserDateLogin()).enqueue(new ApiCallback(themeRoomAdapter2, 6));
                    return;
                }
                // Shown only when the balance is below the theme price; no request is sent in that
                // case.
                Toast.makeText(themeRoomAdapter2.context, "\u0631\u0635\u064a\u062f\u0643 \u0645\u0646 \u0627\u0644\u0646\u0642\u0627\u0637 \u063a\u064a\u0631 \u0643\u0627\u0641\u064a", Toast.LENGTH_LONG).show();
                return;
            case 7:
                PartsPopupClickListener partsPopupClickListener = (PartsPopupClickListener) this.host;
                // The image is disabled right after the parts dialog closes, so repeated taps
                // cannot open a second confirmation.
                ImageView imageView3 = (ImageView) this.extra;
                partsPopupClickListener.activity.dialog.dismiss();
                imageView3.setEnabled(false);
                View inflate2 = LayoutInflater.from(partsPopupClickListener.activity).inflate(R.layout.popup_comfirm_buy, (ViewGroup) null);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(partsPopupClickListener.activity);
                builder2.setView(inflate2);
                // Not cancelable, so the user must press one of the two buttons to leave the
                // confirmation.
                builder2.setCancelable(false);
                AlertDialog confirmDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate2, builder2);
                // A transparent background lets the layout's own shape show instead of the default
                // dialog frame.
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                confirmDialog.show();
                TextView textView = (TextView) inflate2.findViewById(R.id.no);
                TextView textView2 = (TextView) inflate2.findViewById(R.id.yes);
                ((TextView) inflate2.findViewById(R.id.textTV)).setText("\u0647\u0644 \u062a\u0631\u064a\u062f \u062a\u0623\u0643\u064a\u062f \u0639\u0645\u0644\u064a\u0629 \u062f\u0641\u0639 \u0627\u0644\u0623\u0642\u0633\u0627\u0637");
                // The "no" button gets both the image and the dialog, so its listener can undo the
                // disabled state when closing.
                textView.setOnClickListener(new DialogDismissClickListener(imageView3, confirmDialog, 0));
                // The "yes" button gets the parts listener, the button itself, the dialog and the
                // image, so the payment step can act on all four.
                textView2.setOnClickListener(new DialogClickListener(partsPopupClickListener, textView2, confirmDialog, imageView3));
                return;
            case 8:
                ActivityClickListener activityClickListener = (ActivityClickListener) this.host;
                PopupWindow popupWindow = (PopupWindow) this.extra;
                // The popup is dismissed before the check, so it closes whether chat opens or the
                // toast is shown.
                popupWindow.dismiss();
                // Any value other than "false" opens private chat; a null Utils.chatPrive would
                // throw here. Actions 10 and 13 repeat this flow with a different source for the
                // visited user.
                if (!Utils.chatPrive.equals("false")) {
                    Intent intent = new Intent(view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts chat as the root of a fresh task
                    // and drops the screens stacked before it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("accueil", "yes");
                    // The visited user is the author of the comment shown by
                    // DetailsCommentActivity; the activity is reached through the listener's
                    // target field.
                    intent.putExtra("visited_user_id", ((DetailsCommentActivity) activityClickListener.target).comment.userId);
                    view.getContext().startActivity(intent);
                    ((DetailsCommentActivity) activityClickListener.target).finish();
                    return;
                }
                // Used only when private chat is switched off.
                Toast.makeText(((DetailsCommentActivity) activityClickListener.target).getApplicationContext(), R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
                return;
            case 9:
                DetailsDonateActivity detailsDonateActivity = (DetailsDonateActivity) this.host;
                AlertDialog alertDialog = (AlertDialog) this.extra;
                // The donate button is re-enabled before the dialog closes so the user can try
                // again.
                detailsDonateActivity.donateButton.setEnabled(true);
                alertDialog.dismiss();
                return;
            case 10:
                NotifPublicationClickListener notifPublicationClickListener = (NotifPublicationClickListener) this.host;
                PopupWindow popupWindow2 = (PopupWindow) this.extra;
                popupWindow2.dismiss();
                if (!Utils.chatPrive.equals("false")) {
                    Intent intent2 = new Intent(view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent2.putExtra("accueil", "yes");
                    // The visited user is the code held by the activity's mediaLoader rather than
                    // a field of the activity itself.
                    intent2.putExtra("visited_user_id", notifPublicationClickListener.activity.mediaLoader.codeParrinage);
                    view.getContext().startActivity(intent2);
                    notifPublicationClickListener.activity.finish();
                    return;
                }
                Toast.makeText(notifPublicationClickListener.activity.getApplicationContext(), R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
                return;
            case 11:
                ListTopUsersActivity listTopUsersActivity = (ListTopUsersActivity) this.host;
                ImageView imageView4 = (ImageView) this.extra;
                listTopUsersActivity.getClass();
                imageView4.setEnabled(true);
                listTopUsersActivity.loadingDialog.dismiss();
                return;
            case 12:
                LoginActivity loginActivity = (LoginActivity) this.host;
                CountDownTimer countDownTimer = (CountDownTimer) this.extra;
                loginActivity.getClass();
                // The timer is cancelled first so it stops ticking once the login dialog is gone.
                countDownTimer.cancel();
                loginActivity.getDialog().dismiss();
                return;
            case 13:
                ActivityClickListener activityClickListener2 = (ActivityClickListener) this.host;
                PopupWindow popupWindow3 = (PopupWindow) this.extra;
                popupWindow3.dismiss();
                if (!Utils.chatPrive.equals("false")) {
                    Intent intent3 = new Intent(view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent3.putExtra("accueil", "yes");
                    // The visited user is the publication owner's userCode on
                    // PublicationDetailsActivity.
                    intent3.putExtra("visited_user_id", ((PublicationDetailsActivity) activityClickListener2.target).userCode);
                    view.getContext().startActivity(intent3);
                    ((PublicationDetailsActivity) activityClickListener2.target).finish();
                    return;
                }
                Toast.makeText(((PublicationDetailsActivity) activityClickListener2.target).getApplicationContext(), R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
                return;
            case 14:
                RechercheMarchantActivity rechercheMarchantActivity = (RechercheMarchantActivity) this.host;
                TextView textView3 = (TextView) this.extra;
                // The confirmation dialog is closed on both paths, whether the PIN popup follows
                // or not.
                rechercheMarchantActivity.confirmDialog.dismiss();
                // A missing "hasInfo" key reads as "" and takes the toast path, as does any value
                // other than "true".
                if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    View inflate3 = ((LayoutInflater) rechercheMarchantActivity.getSystemService("layout_inflater")).inflate(R.layout.popup_confirm_pin, (ViewGroup) null);
                    // Wrap-content in both directions; focusable is true so the password field can
                    // take keyboard input.
                    PopupWindow popupWindow4 = new PopupWindow(inflate3, -2, -2, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow4);
                    // Gravity 1 centers the popup horizontally, measured against the window that
                    // holds the inflated view.
                    popupWindow4.showAtLocation(inflate3, 1, 0, 0);
                    TextView textView4 = (TextView) inflate3.findViewById(R.id.confirm);
                    EditText editText = (EditText) inflate3.findViewById(R.id.passwordET);
                    TextView textView5 = (TextView) inflate3.findViewById(R.id.showHidePW);
                    // Shows or hides the typed PIN; mode 13 selects that behavior in
                    // PasswordToggleListener.
                    textView5.setOnClickListener(new PasswordToggleListener(editText, textView5, 13));
                    // Confirming passes the PIN field, the popup and the TextView from extra to
                    // DialogClickListener in mode 7.
                    textView4.setOnClickListener(new DialogClickListener(rechercheMarchantActivity, (View) editText, popupWindow4, textView3, 7));
                    return;
                }
                Toast.makeText(rechercheMarchantActivity, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                return;
            case 15:
                OfferAdapter offerAdapter = (OfferAdapter) this.host;
                CounterItem counterItem = (CounterItem) this.extra;
                offerAdapter.getClass();
                // Every counter field needed by the sell screen travels as an extra, with
                // "fromWhere" telling that screen it was opened for buying.
                Intent intent4 = new Intent(offerAdapter.context, SellCounterActivity.class);
                intent4.putExtra("fromWhere", "BuyCounter");
                intent4.putExtra("id", counterItem.id);
                intent4.putExtra("codeParrinage", counterItem.codeParrinage);
                intent4.putExtra("price", counterItem.price);
                intent4.putExtra("priceWin", counterItem.priceWin);
                intent4.putExtra("codeParrinageSpecial", counterItem.codeParrinageSpecial);
                intent4.putExtra("image", counterItem.image);
                intent4.putExtra("name", counterItem.name);
                // The two percentages come from static Utils fields rather than from the clicked
                // item.
                intent4.putExtra("pourcentageCounter", Utils.pourcentageCounter);
                intent4.putExtra("pourcentagePoint", Utils.pourcentagePoint);
                // NEW_TASK lets startActivity work even when the adapter's context is not an
                // Activity.
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                offerAdapter.context.startActivity(intent4);
                // The adapter's activity is finished, so back does not return to the offer list.
                offerAdapter.activity.finish();
                return;
            case 16:
                DonateAdapter donateAdapter = (DonateAdapter) this.host;
                ChoiceGroup choiceGroup = (ChoiceGroup) this.extra;
                donateAdapter.getClass();
                // No NEW_TASK flag is added here, unlike action 15.
                Intent intent5 = new Intent(donateAdapter.context, DetailsDonateActivity.class);
                intent5.putExtra("name", choiceGroup.label);
                intent5.putExtra("id", choiceGroup.code);
                intent5.putExtra("description", choiceGroup.description);
                // images is sent as JSON text, which the receiving screen parses.
                intent5.putExtra("images", new com.google.gson.Gson().toJson(choiceGroup.options));
                donateAdapter.context.startActivity(intent5);
                donateAdapter.activity.finish();
                return;
            case 17:
                MessageAdapter messageAdapter = (MessageAdapter) this.host;
                ChatUserHolder chatUserHolder = (ChatUserHolder) this.extra;
                // The adapter's context must be an Activity; any other context makes this cast
                // throw.
                Activity activity = (Activity) messageAdapter.context;
                Intent intent6 = activity.getIntent();
                // thisDateGmt is checked before accueil, so an intent carrying both extras takes
                // the room path and accueil is not forwarded.
                if (intent6.hasExtra("thisDateGmt")) {
                    Context applicationContext4 = view.getContext().getApplicationContext();
                    Intent intent7 = new Intent(applicationContext4, ChattingPrivateActivity.class);
                    intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent7.putExtra("visited_user_id", chatUserHolder.userId);
                    // Room state is copied extra by extra from the current screen's intent; any
                    // extra that is absent is forwarded as null.
                    intent7.putExtra("thisDateGmt", intent6.getStringExtra("thisDateGmt"));
                    intent7.putExtra("isMuted", intent6.getStringExtra("isMuted"));
                    intent7.putExtra("isMeMuted", intent6.getStringExtra("isMeMuted"));
                    intent7.putExtra("roomName", intent6.getStringExtra("roomName"));
                    intent7.putExtra("roomNameName", intent6.getStringExtra("roomNameName"));
                    intent7.putExtra("roomUserId", intent6.getStringExtra("roomUserId"));
                    intent7.putExtra("roomImage", intent6.getStringExtra("roomImage"));
                    intent7.putExtra("roomBackground", intent6.getStringExtra("roomBackground"));
                    view.getContext().startActivity(intent7);
                    activity.finish();
                } else if (intent6.hasExtra("accueil")) {
                    Context applicationContext5 = view.getContext().getApplicationContext();
                    Intent intent8 = new Intent(applicationContext5, ChattingPrivateActivity.class);
                    intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent8.putExtra("visited_user_id", chatUserHolder.userId);
                    // Only the marker "yes" is forwarded, not the original accueil value.
                    intent8.putExtra("accueil", "yes");
                    view.getContext().startActivity(intent8);
                    activity.finish();
                } else {
                    Context applicationContext6 = view.getContext().getApplicationContext();
                    Intent intent9 = new Intent(applicationContext6, ChattingPrivateActivity.class);
                    intent9.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // With neither extra present, only the visited user id is passed on.
                    intent9.putExtra("visited_user_id", chatUserHolder.userId);
                    view.getContext().startActivity(intent9);
                    activity.finish();
                }
                return;
            case 18:
                PartViewHolder partViewHolder = (PartViewHolder) this.host;
                AlertDialog alertDialog2 = (AlertDialog) this.extra;
                // The month-payment button on the view holder is re-enabled before its dialog
                // closes.
                partViewHolder.buyMonth.setEnabled(true);
                alertDialog2.dismiss();
                return;
            case 19:
                MixedItemAdapter mixedItemAdapter = (MixedItemAdapter) this.host;
                ImageView imageView5 = (ImageView) this.extra;
                mixedItemAdapter.getClass();
                imageView5.setEnabled(true);
                mixedItemAdapter.dialog.dismiss();
                return;
            case 20:
                MixedItemAdapter mixedItemAdapter2 = (MixedItemAdapter) this.host;
                RelativeLayout relativeLayout = (RelativeLayout) this.extra;
                mixedItemAdapter2.getClass();
                // Same as action 19 but for a RelativeLayout, so both kinds of trigger share the
                // adapter's one dialog field.
                relativeLayout.setEnabled(true);
                mixedItemAdapter2.dialog.dismiss();
                return;
            case 21:
                // Here the host is the TextView to re-enable, not an owner object.
                TextView textView6 = (TextView) this.host;
                AlertDialog alertDialog3 = (AlertDialog) this.extra;
                textView6.setEnabled(true);
                alertDialog3.dismiss();
                return;
            case 22:
                TopTenAdapter topTenAdapter = (TopTenAdapter) this.host;
                FriendInfo2 friendInfo22 = (FriendInfo2) this.extra;
                topTenAdapter.getClass();
                friendInfo22.getClass();
                View inflate4 = ((LayoutInflater) topTenAdapter.activity.getSystemService("layout_inflater")).inflate(R.layout.popup_info_msgfriend, (ViewGroup) null);
                TextView textView7 = (TextView) inflate4.findViewById(R.id.nameFriendClick);
                textView7.setText(friendInfo22.name);
                TextView textView8 = (TextView) inflate4.findViewById(R.id.friendCodeParrainage);
                TextView textView9 = (TextView) inflate4.findViewById(R.id.clickFAddAmi);
                TextView textView10 = (TextView) inflate4.findViewById(R.id.clickFSendMsg);
                TextView textView11 = (TextView) inflate4.findViewById(R.id.clickFSendGift);
                ImageView imageView6 = (ImageView) inflate4.findViewById(R.id.blockUser);
                ImageView imageView7 = (ImageView) inflate4.findViewById(R.id.userOut);
                ImageView imageView8 = (ImageView) inflate4.findViewById(R.id.userBlock);
                ImageView imageView9 = (ImageView) inflate4.findViewById(R.id.badgetView);
                ImageView imageView10 = (ImageView) inflate4.findViewById(R.id.cadreuserimage);
                TextView textView12 = (TextView) inflate4.findViewById(R.id.topCount);
                // The frame is shown for any frameUrl except the exact marker string "fales"; a
                // null frameUrl would throw here.
                if (!friendInfo22.frameUrl.equals("fales")) {
                    imageView10.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(topTenAdapter.context).load(friendInfo22.frameUrl).into(imageView10);
                } else {
                    imageView10.setVisibility(View.GONE);
                }
                // Exit, send-gift and block-state views are hidden in this top-ten popup.
                imageView7.setVisibility(View.GONE);
                textView11.setVisibility(View.GONE);
                imageView8.setVisibility(View.GONE);
                // The badge is loaded at 43 by 43 only when a URL is present; otherwise the view
                // keeps whatever it had in the layout.
                if (friendInfo22.badgeUrl != null) {
                    com.bumptech.glide.Glide.with(topTenAdapter.context).load(friendInfo22.badgeUrl).centerCrop().override(43, 43).apply(topTenAdapter.requestOptions).into(imageView9);
                }
                com.bumptech.glide.Glide.with(topTenAdapter.context).load(friendInfo22.pictureUrl).centerCrop().apply(topTenAdapter.requestOptions).into((ShapeableImageView) inflate4.findViewById(R.id.picOfFriend));
                // Gift selection, the adapter's database and its selected filter are reset before
                // the relation request, so earlier state does not carry into the new popup.
                Utils.setIdSelectedGift("00");
                topTenAdapter.database.reset();
                topTenAdapter.selectedFilter = Utils.getCurrentUserNotif(topTenAdapter.context, "adapter").getUserId();
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(topTenAdapter.context)).checkRelationTopTen(Utils.getCurrentUserNotif(topTenAdapter.context, "adapter").getUserId(), friendInfo22.codeParrainage, "topTen").enqueue(new ApiResponseCallback6(topTenAdapter, textView8, textView12, textView11, textView9, textView10, imageView6, 2));
                // Full width and wrap-content height; gravity 80 pins it to the bottom of the
                // screen.
                PopupWindow popupWindow5 = new PopupWindow(inflate4, -1, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow5);
                popupWindow5.showAtLocation(inflate4, 80, 0, 0);
                // Add-friend, message and block each get their own listener holding the same
                // popup, so any of them can close it.
                textView9.setOnClickListener(new PopupActionListener(topTenAdapter, friendInfo22, popupWindow5));
                textView10.setOnClickListener(new PopupActionListener(topTenAdapter, popupWindow5, friendInfo22, 1));
                imageView6.setOnClickListener(new ActionClickListener2(topTenAdapter, imageView6, textView7, popupWindow5, friendInfo22, 7));
                return;
            case 23:
                TopTenAdapter topTenAdapter2 = (TopTenAdapter) this.host;
                ImageView imageView11 = (ImageView) this.extra;
                topTenAdapter2.getClass();
                imageView11.setEnabled(true);
                topTenAdapter2.loadingDialog.dismiss();
                return;
            case 24:
                UserConnectedAdapter userConnectedAdapter = (UserConnectedAdapter) this.host;
                UserConnected userConnected = (UserConnected) this.extra;
                userConnectedAdapter.getClass();
                // Role "a" and role "b" each show their own fixed message; any other role shows
                // nothing.
                if (userConnected.getRole().equals("a")) {
                    Toast.makeText(userConnectedAdapter.context, "مالك الغرفة", Toast.LENGTH_LONG).show();
                }
                if (userConnected.getRole().equals("b")) {
                    Toast.makeText(userConnectedAdapter.context, "مشرف على الغرفة", Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 25:
                RoomFriendAdapter2 roomFriendAdapter2 = (RoomFriendAdapter2) this.host;
                ImageView imageView12 = (ImageView) this.extra;
                roomFriendAdapter2.getClass();
                imageView12.setEnabled(true);
                roomFriendAdapter2.dialog.dismiss();
                return;
            case 26:
                RecyclePubAccAdapter recyclePubAccAdapter = (RecyclePubAccAdapter) this.host;
                PostViewHolder postViewHolder = (PostViewHolder) this.extra;
                // getAdapterPosition can be -1 when the row is being removed, and that value would
                // then be stored.
                if (recyclePubAccAdapter.playingPosition != postViewHolder.getAdapterPosition()) {
                    recyclePubAccAdapter.playingPosition = postViewHolder.getAdapterPosition();
                }
                // Every row is rebound, even when the position did not change, so each can compare
                // itself with playingPosition.
                recyclePubAccAdapter.notifyDataSetChanged();
                return;
            case 27:
                SupportAdapter supportAdapter = (SupportAdapter) this.host;
                String str4 = ((ContactItem) this.extra).id;
                // Only the contact id is passed; the support screen loads the rest by that id.
                Intent intent10 = new Intent(supportAdapter.context, SupportActivity.class);
                intent10.putExtra("id", str4);
                supportAdapter.context.startActivity(intent10);
                return;
            case 28:
                PubAccAdapter pubAccAdapter = (PubAccAdapter) this.host;
                CommentItem commentItem = (CommentItem) this.extra;
                pubAccAdapter.getClass();
                // A failure while closing the bottom sheet is swallowed so the gift popup still
                // opens.
                try {
                    RecyclePubAccAdapter recyclePubAccAdapter2 = pubAccAdapter.pubAccAdapter;
                    BottomSheetDialog bottomSheetDialog = pubAccAdapter.listener;
                    recyclePubAccAdapter2.getClass();
                    RecyclePubAccAdapter.dismissDialog(bottomSheetDialog);
                } catch (Exception unused) {
                }
                // Gift globals are reset to their starting values, and amount and type are reset
                // again below, so no choice from an earlier popup is reused.
                Utils.sendGift = "not";
                Utils.setIdSelectedGift("00");
                View inflate5 = ((LayoutInflater) pubAccAdapter.activity.getSystemService("layout_inflater")).inflate(R.layout.popup_send_gift_actuality, (ViewGroup) null);
                TextView textView13 = (TextView) inflate5.findViewById(R.id.montantUser);
                TextView textView14 = (TextView) inflate5.findViewById(R.id.pointUser);
                LinearLayout linearLayout = (LinearLayout) inflate5.findViewById(R.id.diamondAmountUser);
                LinearLayout linearLayout2 = (LinearLayout) inflate5.findViewById(R.id.pointAmountUser);
                // Only the points balance is shown; the diamond row is hidden.
                textView14.setText(Utils.getCurrentUserNotif(pubAccAdapter.context, "adapter").getUserMontantPoint());
                linearLayout.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
                TextView textView15 = (TextView) inflate5.findViewById(R.id.cherGift);
                TextView textView16 = (TextView) inflate5.findViewById(R.id.moyenGift);
                TextView textView17 = (TextView) inflate5.findViewById(R.id.faibleGift);
                TextView textView18 = (TextView) inflate5.findViewById(R.id.sendGiftToFriend);
                TextView textView19 = (TextView) inflate5.findViewById(R.id.totalSoldToSend);
                EditText editText2 = (EditText) inflate5.findViewById(R.id.giftNumber);
                // RangeInputFilter limits what can be typed as the gift count.
                editText2.setFilters(new InputFilter[]{new RangeInputFilter()});
                // Orientation 0 is horizontal; stacking from the end makes the list start at its
                // last item.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(pubAccAdapter.context, 0, false);
                linearLayoutManager.setStackFromEnd(true);
                RecyclerView recyclerView = (RecyclerView) inflate5.findViewById(R.id.myGift);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                ContextCompat.getColor(pubAccAdapter.context, R.color.claunchgris);
                recyclerView.addItemDecoration(new GiftSpacingDecoration());
                // PagerSnapHelper makes the list settle on one gift at a time.
                new PagerSnapHelper().attachToRecyclerView(recyclerView);
                ArrayList arrayList = new ArrayList();
                // The same list object is handed to loadWeakGifts, the scroll listener and the
                // type buttons, so all of them see the gifts it holds.
                pubAccAdapter.loadWeakGifts(arrayList, recyclerView, textView19, editText2);
                Utils.setMontantSelectedGift("0");
                Utils.setTypeSelectedGift("noncher");
                PopupWindow popupWindow6 = new PopupWindow(inflate5, -1, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow6);
                popupWindow6.showAtLocation(inflate5, 80, 0, 0);
                // Mode 4 recomputes the total in textView19 from the typed count.
                editText2.addTextChangedListener(new GiftTextWatcher(pubAccAdapter, editText2, textView19, 4));
                PubAccAdapter pubAccAdapter2 = pubAccAdapter;
                // One-element arrays give the scroll listener two mutable flags, both starting at
                // "false".
                final String[] strArr = {"false"};
                final String[] strArr2 = {"false"};
                final LinearLayoutManager linearLayoutManager2 = linearLayoutManager;
                final ArrayList arrayList2 = arrayList;
                final TextView textView20 = textView15;
                final TextView textView21 = textView16;
                final TextView textView22 = textView17;
                final RecyclerView recyclerView2 = recyclerView;
                final TextView textView23 = textView19;
                final EditText editText3 = editText2;
                recyclerView.addOnScrollListener(new GiftScrollListener5(pubAccAdapter2, linearLayoutManager2, strArr2, strArr, arrayList2, textView20, textView21, textView22, recyclerView2, textView23, editText3));
                PubAccAdapter pubAccAdapter3 = pubAccAdapter;
                ArrayList arrayList3 = arrayList;
                TextView textView24 = textView15;
                TextView textView25 = textView16;
                TextView textView26 = textView17;
                RecyclerView recyclerView3 = recyclerView;
                TextView textView27 = textView19;
                EditText editText4 = editText2;
                // The three type buttons share the same views and differ only by mode 0, 1 or 2.
                textView24.setOnClickListener(new GiftTypeClickListener4(pubAccAdapter3, arrayList3, textView24, textView25, textView26, recyclerView3, textView27, editText4, 0));
                textView25.setOnClickListener(new GiftTypeClickListener4(pubAccAdapter3, arrayList3, textView24, textView25, textView26, recyclerView3, textView27, editText4, 1));
                textView26.setOnClickListener(new GiftTypeClickListener4(pubAccAdapter3, arrayList3, textView24, textView25, textView26, recyclerView3, textView27, editText4, 2));
                // Sending uses the popup, the count field, the points text and the comment item in
                // ActionClickListener2 mode 11.
                textView18.setOnClickListener(new ActionClickListener2(pubAccAdapter3, popupWindow6, editText4, textView14, commentItem, 11));
                return;
            default:
                // Any action value outside 0 to 28 lands here, so the host must be a
                // CommenterAdapter.
                CommenterAdapter commenterAdapter = (CommenterAdapter) this.host;
                CommentItem commentItem2 = (CommentItem) this.extra;
                commenterAdapter.videoAdapter.showPublicationDetails(commentItem2);
                return;
        }
    }
}
