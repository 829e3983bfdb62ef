/*
 * Dispatches one click to one of eleven UI actions chosen by actionType, casting the two stored
 * objects to whatever that branch needs. Cases 0 to 9 each expect a fixed pair of types, and any
 * other value falls into the default branch, which expects an ApiResponseCallback and a Context.
 * The branches range from opening activities and closing dialogs to building a gift-sending popup
 * and starting a network request. A mismatch between actionType and the stored objects only shows
 * up on click, as a ClassCastException from the casts.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import retrofit2.Call;
import toast.ToastHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

/**
 * Each instance is bound to one action at creation, and the fields are final, so the same listener
 * always repeats the same branch on the same objects.
 */
public final class DialogClickListener4 implements View.OnClickListener
{
    /**
     * Branch selector: 0 to 9 pick a case, and any other value, negative ones included, runs the
     * default branch.
     */
    public final int actionType;
    /**
     * Meaning depends on actionType: for example a SupportAdapter2 for 0, a RoomAuctionActivity
     * for 3 and a TextView for 4.
     */
    public final Object first;
    /**
     * Second operand: for example the ContactItem for 0, the AlertDialog to close for 3 and 8, and
     * the CountDownTimer for 9.
     */
    public final Object second;

    public DialogClickListener4(int actionType, Object first, Object second) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        int action = this.actionType;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0: {
                SupportAdapter2 adapter = (SupportAdapter2) first;
                ContactItem contact = (ContactItem) second;
                adapter.getClass();
                Context context = adapter.context;
                // Passes the tapped item's question, answer and id to ReponseSupportActivity, then
                // finishes the adapter's activity, so the list screen is closed rather than kept
                // under the new one.
                Intent intent = new Intent(context, ReponseSupportActivity.class);
                intent.putExtra("question", contact.getQuestion());
                intent.putExtra("reponse", contact.getAnswer());
                intent.putExtra("id", contact.getId());
                context.startActivity(intent);
                adapter.activity.finish();
            }
            break;
            case 1: {
                ReplyAdapter adapter = (ReplyAdapter) first;
                CommentData comment = (CommentData) second;
                VideoAdapter adapter1 = adapter.videoAdapter;
                // Stores the tapped comment as the reply target in the video adapter, then swaps
                // the detail panel for the reply panel and fills its header with the comment's
                // author name and text.
                adapter1.sheet = comment;
                adapter1.replyPanel.setVisibility(View.VISIBLE);
                adapter1.detailPanel.setVisibility(View.GONE);
                adapter1.titleText.setText(comment.getuName());
                adapter1.subtitleText.setText(comment.getUserComment());
            }
            break;
            case 2: {
                ReplyAdapter2 adapter = (ReplyAdapter2) first;
                CommentData comment = (CommentData) second;
                adapter.getClass();

                // Dismissing the room-info sheet may throw; the exception is swallowed so that the
                // gift popup below still opens.
                try {
                    RecyclePubAccAdapter adapter1 = adapter.parentAdapter;
                    BottomSheetDialog dialog = adapter.roomInfo;
                    adapter1.getClass();
                    RecyclePubAccAdapter.dismissDialog(dialog);
                } catch (Exception e) {
                }
                // Resets the shared gift state in Utils to "not" and id "00" before the popup is
                // built, so that values left by a previous popup are replaced.
                Utils.sendGift = "not";
                Utils.setIdSelectedGift("00");
                LayoutInflater inflater1 = (LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView3 = inflater1.inflate(R.layout.popup_send_gift_actuality, null);
                TextView montantUser = popupView3.findViewById(R.id.montantUser);
                TextView pointUser = popupView3.findViewById(R.id.pointUser);
                LinearLayout diamondAmountUser = popupView3.findViewById(R.id.diamondAmountUser);
                LinearLayout pointAmountUser = popupView3.findViewById(R.id.pointAmountUser);
                Context context = adapter.context;
                // Shows the current user's point balance, read through Utils.getCurrentUserNotif
                // with the tag "adapter".
                pointUser.setText(Utils.getCurrentUserNotif(context, "adapter").getUserMontantPoint());
                // Show the point balance instead of the diamond balance
                diamondAmountUser.setVisibility(View.GONE);
                pointAmountUser.setVisibility(View.VISIBLE);
                TextView cher = popupView3.findViewById(R.id.cherGift);
                TextView moyen = popupView3.findViewById(R.id.moyenGift);
                TextView faible = popupView3.findViewById(R.id.faibleGift);
                TextView sendGiftFriend = popupView3.findViewById(R.id.sendGiftToFriend);
                TextView totalSold = popupView3.findViewById(R.id.totalSoldToSend);
                EditText giftNumber = popupView3.findViewById(R.id.giftNumber);
                // RangeInputFilter limits what can be typed into the gift count field.
                giftNumber.setFilters(new InputFilter[]{new RangeInputFilter()});
                LinearLayoutManager manager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                manager1.setStackFromEnd(true);
                RecyclerView listGift = popupView3.findViewById(R.id.myGift);
                listGift.setLayoutManager(manager1);

                listGift.setNestedScrollingEnabled(false);
                int inactiveColor = ContextCompat.getColor(context, R.color.claunchgris);
                listGift.addItemDecoration(new GiftSpacingDecoration());
                // Together with the horizontal, end-anchored layout manager, PagerSnapHelper makes
                // each fling settle on a single gift. Nested scrolling is off so the list keeps
                // its own scrolling.
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(listGift);

                ArrayList<GiftItem> itemsGiftList = new ArrayList<>();
                // Fills itemsGiftList with the low-tier gifts first. The same list object is later
                // handed to the scroll and tier listeners, so they all act on one shared list.
                adapter.loadFaibleGifts(itemsGiftList, listGift, totalSold, giftNumber);
                // The amount and type reset happens after loading starts, setting the selection to
                // "0" and "noncher".
                Utils.setMontantSelectedGift("0");
                Utils.setTypeSelectedGift("noncher");

                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the screen width
                // and sizes its height to content; true makes it focusable so the count field can
                // take input.
                PopupWindow popupWindow1 = new PopupWindow(popupView3, -1, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow1);
                // 0x50 is Gravity.BOTTOM, which pins the popup to the bottom edge of the screen
                // with no offset.
                popupWindow1.showAtLocation(popupView3, 0x50, 0, 0);

                giftNumber.addTextChangedListener(new GiftTextWatcher(adapter, giftNumber, totalSold, 7));

                // One-element arrays give GiftScrollListener3 string flags it can rewrite between
                // scroll events. Both flags start as "false".
                String[] last = {"false"};
                String[] lastPosition = {"false"};
                GiftScrollListener3 listener = new GiftScrollListener3(adapter, manager1, lastPosition, last, itemsGiftList, cher, moyen, faible, listGift, totalSold, giftNumber);
                listGift.addOnScrollListener(listener);

                // The three tier buttons share the same views and list and differ only in the last
                // argument: 0 for cher, 1 for moyen, 2 for faible.
                cher.setOnClickListener(new GiftTypeClickListener3(adapter, itemsGiftList, cher, moyen, faible, listGift, totalSold, giftNumber, 0));
                moyen.setOnClickListener(new GiftTypeClickListener3(adapter, itemsGiftList, cher, moyen, faible, listGift, totalSold, giftNumber, 1));
                faible.setOnClickListener(new GiftTypeClickListener3(adapter, itemsGiftList, cher, moyen, faible, listGift, totalSold, giftNumber, 2));
                // The send button hands the popup, count field, point label and target comment to
                // ActionClickListener2 with action 14.
                sendGiftFriend.setOnClickListener(new ActionClickListener2(adapter, popupWindow1, giftNumber, pointUser, comment, 14));
            }
            break;
            case 3: {
                RoomAuctionActivity activity = (RoomAuctionActivity) first;
                Dialog dialog = (AlertDialog) second;
                // Closing the auction dialog makes the send-price button usable again.
                activity.sendPriceButton.setEnabled(true);
                dialog.dismiss();
            }
            break;
            case 4: {
                TextView textView = (TextView) first;
                PopupWindow popupWindow = (PopupWindow) second;
                // Stores the tapped text in the static Utils.connectedName, then closes the popup.
                Utils.connectedName = textView.getText().toString();
                popupWindow.dismiss();
            }
            break;
            case 5: {
                ColorPickerClickListener listener = (ColorPickerClickListener) first;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) second;
                listener.getClass();
                // The sheet closes in both outcomes. With a selection, the chosen color's text is
                // copied to uniqueColorText; otherwise a long toast is shown and the label keeps
                // its old value.
                bottomSheetDialog.dismiss();
                ShowProductDetailsActivity activity = listener.activity;
                ColorProductAdapter adapter = activity.colorAdapter;
                if (adapter.hasSelection) {
                    activity.uniqueColorText.setText(adapter.items.get(adapter.selectedPosition).text);
                } else {
                    ToastHelper.makeToast(activity.getApplicationContext(), "يرجى إختيار لون المنتج", Toast.LENGTH_LONG).show();
                }
            }
            break;
            case 6: {
                ColorPopupClickListener listener = (ColorPopupClickListener) first;
                BottomSheetDialog dialog = (BottomSheetDialog) second;
                listener.getClass();
                // Same flow as case 5, but it reads sizeAdapter and writes uniqueSizeText.
                dialog.dismiss();
                ShowProductDetailsActivity activity = listener.activity;
                ColorProductAdapter adapter = activity.sizeAdapter;
                if (adapter.hasSelection) {
                    activity.uniqueSizeText.setText(adapter.items.get(adapter.selectedPosition).text);
                } else {
                    ToastHelper.makeToast(activity.getApplicationContext(), "يرجى إختيار مقاس المنتج", Toast.LENGTH_LONG).show();
                }
            }
            break;
            case 7: {
                UpdatePasswordActivity activity = (UpdatePasswordActivity) first;
                TextView sendPrice = (TextView) second;
                int i = UpdatePasswordActivity.DEFAULT_VALUE;
                activity.getClass();
                // The button is disabled before the delete request is queued. ApiResponseCallback
                // action 21 gets the activity and its dialog to handle the reply.
                sendPrice.setEnabled(false);
                AlertDialog dialog = activity.dialog;
                FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(activity.getApplicationContext());
                // The request carries the room id and the current user's getUserCodeParrainage
                // value.
                Call deletePassword = service.apiDeletePassword(activity.roomId, Utils.getCurrentUser().getUserCodeParrainage());
                deletePassword.enqueue(new ApiResponseCallback(21, activity, dialog));
            }
            break;
            case 8: {
                profilActivity activity = (profilActivity) first;
                Dialog dialog = (AlertDialog) second;
                // Mirrors case 3 for the profile screen: it re-enables buyVipLayout, then closes
                // the dialog.
                activity.buyVipLayout.setEnabled(true);
                dialog.dismiss();
            }
            break;
            case 9: {
                profilActivity activity = (profilActivity) first;
                CountDownTimer timer = (CountDownTimer) second;
                int i = profilActivity.ZERO;
                activity.getClass();
                // Cancelling the timer first stops any further ticks or finish callback before
                // extraDialog is closed.
                timer.cancel();
                activity.extraDialog.dismiss();
            }
            break;
            default: {
                ApiResponseCallback callback = (ApiResponseCallback) first;
                Context context = (Context) second;
                // The callback's target must be a verifiernumerophone activity; the Context
                // argument is only used to build the intent.
                verifiernumerophone activity = (verifiernumerophone) callback.target;
                activity.dialog.dismiss();
                activity.sendSmsLayout.setEnabled(true);
                // Passes the activity's codeParrain on as "codePere" to formulaireActivity, then
                // finishes the current activity so it is removed from the back stack.
                Intent intent = new Intent(context, formulaireActivity.class);
                intent.putExtra("codePere", activity.codeParrain);
                activity.startActivity(intent);
                activity.finish();
            }
            break;
        }
    }
}
