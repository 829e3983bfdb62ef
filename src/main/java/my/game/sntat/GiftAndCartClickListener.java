/*
 * Serves as one click handler for four unrelated actions, picked by a mode fixed in each
 * constructor. Mode 0 joins a password-protected room, mode 1 checks and sends a gift from a room
 * chat popup, mode 2 checks a cart order's phone number and account state before showing a PIN
 * popup, and mode 3 (the default branch) submits the cart order with the entered PIN. Every
 * constructor stores its arguments in the same nine untyped slots, and onClick casts them back
 * using its mode's layout, so each slot means whatever its constructor put there. Mode 2 hands the
 * PIN popup's confirm button to a separate listener.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import app.helpers.AppHelpers;
import androidx.media3.datasource.cache.DialogViewHelpers;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import my.game.sntat.Model.FileUploadServiceMarkt;
import toast.ToastHelper;
import android.graphics.Color;

public final class GiftAndCartClickListener implements View.OnClickListener {

    /**
     * Slots host through ninth hold different types per mode. Only onClick's matching branch may
     * cast them, and any change to a constructor's argument order must be mirrored in that
     * branch's casts.
     */
    public final Object host;
    /**
     * Typed as KeyEvent.Callback because it holds an EditText in most modes but an AlertDialog in
     * mode 2, and both views and dialogs implement that interface.
     */
    public final KeyEvent.Callback input;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    // Selects which of the merged click behaviours this listener runs
    public final int mode;

    /**
     * Mode 0 layout: firstField, then the four other strings in order, the row view and a status
     * view. The password is read from passwordEditText only at click time.
     */
    public GiftAndCartClickListener(RoomListAdapter roomListAdapter, EditText passwordEditText, String firstField, String secondField, String thirdField, String fourthField, String fifthField, View itemView, TextView statusView) {
        this.mode = 0;
        this.host = roomListAdapter;
        this.input = passwordEditText;
        this.third = firstField;
        this.fourth = secondField;
        this.fifth = thirdField;
        this.sixth = fourthField;
        this.seventh = fifthField;
        this.eighth = itemView;
        this.ninth = statusView;
    }

    public GiftAndCartClickListener(RoomChattingActivity roomChattingActivity, EditText giftMessageEditText, TextView recipientView, TextView selectedCountView, PopupWindow giftPopup, TextView giftView, TextView balanceView, ImageView sendButton, EditText messageEditText) {
        this.mode = 1;
        this.host = roomChattingActivity;
        this.input = giftMessageEditText;
        this.third = recipientView;
        this.fourth = selectedCountView;
        this.fifth = giftPopup;
        this.sixth = giftView;
        this.seventh = balanceView;
        this.eighth = sendButton;
        this.ninth = messageEditText;
    }

    /**
     * Mode 3 layout. The switch has no case 3, so this mode is handled by the default branch.
     */
    public GiftAndCartClickListener(ShowCartActivity showCartActivity, EditText passwordEditText, PopupWindow pinPopup, String firstField, String secondField, String thirdField, String fourthField, String fifthField, String optionalField) {
        this.mode = 3;
        this.host = showCartActivity;
        this.input = passwordEditText;
        this.third = pinPopup;
        this.fourth = firstField;
        this.fifth = secondField;
        this.sixth = thirdField;
        this.seventh = fourthField;
        this.eighth = fifthField;
        this.ninth = optionalField;
    }

    /**
     * Mode 2 stores the dialog in input and shifts the other slots, so its branch reads third as
     * the phone number and fourth as the order button, unlike the mode 3 layout.
     */
    public GiftAndCartClickListener(ShowCartActivity showCartActivity, String phoneNumber, TextView orderButton, AlertDialog dialog, String firstField, String secondField, String thirdField, String fourthField, TextView submitView) {
        this.mode = 2;
        this.host = showCartActivity;
        this.third = phoneNumber;
        this.fourth = orderButton;
        this.input = dialog;
        this.fifth = firstField;
        this.sixth = secondField;
        this.seventh = thirdField;
        this.eighth = fourthField;
        this.ninth = submitView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object ninth = this.ninth;
        Object eighth = this.eighth;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        KeyEvent.Callback input = this.input;
        Object host = this.host;
        // Shared loop counter for mode 1's member loop and the default branch's cart loop; it
        // starts at 0 on every click.
        int index = 0;
        switch (mode) {
            case 0: {
                RoomListAdapter roomListAdapter = (RoomListAdapter) host;
                EditText passwordEditText = (EditText) input;
                String firstField = (String) third;
                String secondField = (String) fourth;
                String thirdField = (String) fifth;
                String fourthField = (String) sixth;
                String fifthField = (String) seventh;
                View itemView = (View) eighth;
                TextView statusView = (TextView) ninth;
                int defaultMode = RoomListAdapter.DEFAULT_MODE;
                // Argument order differs from the constructor's: firstField, then the password
                // text read now, then the adapter's passwordDialog field, then the remaining
                // strings and views.
                roomListAdapter.joinRoom(firstField, passwordEditText.getText().toString(), roomListAdapter.passwordDialog, secondField, thirdField, fourthField, fifthField, itemView, statusView);
                return;
            }
            case 1: {
                RoomChattingActivity roomChattingActivity = (RoomChattingActivity) host;
                EditText giftMessageEditText = (EditText) input;
                TextView recipientView = (TextView) third;
                TextView selectedCountView = (TextView) fourth;
                PopupWindow giftPopup = (PopupWindow) fifth;
                TextView giftView = (TextView) sixth;
                TextView balanceView = (TextView) seventh;
                ImageView sendButton = (ImageView) eighth;
                EditText messageEditText = (EditText) ninth;
                // The checks run in this order, and the first failure shows a message and returns.
                // The popup stays open, except when the CommonHelpers.isNetworkConnected check fails or the gift cannot be
                // sent.
                if (giftMessageEditText.getText().toString().isEmpty()) {
                    ToastHelper.Companion.createToast(roomChattingActivity.getApplicationContext(), "يجب كتابة نص لإرسال الهدية", 1).show();
                    return;
                } else if (!AppHelpers.isAutoTimeEnabled(roomChattingActivity.getApplicationContext())) {
                    SharedHelpers.toast(roomChattingActivity, "يرجى ضبط وقت الهاتف على الوضع التلقائي", Toast.LENGTH_LONG);
                    return;
                } else if (!CommonHelpers.isNetworkConnected(roomChattingActivity)) {
                    giftPopup.dismiss();
                    ToastHelper.Companion.createResourceToast(roomChattingActivity.getApplicationContext(), R.string.verifConnexion).show();
                    return;
                } else if (SharedHelpers.isTextEmpty(recipientView) || UiHelper.isTextEqualTo(recipientView, "الجميع")) {
                    // Broadcast path. memberCount is set to the number of connected users in the
                    // same statement that sizes the shared static Utils.arrayIdListMemberUser, and
                    // the loop fills it with each user's id in list order. This runs before the
                    // gift checks, so the array is replaced even when the click ends in a warning.
                    Utils.arrayIdListMemberUser = new String[(int) (roomChattingActivity.memberCount = roomChattingActivity.connectedUsers.size())];
                    while (index < roomChattingActivity.memberCount) {
                        String id = ((UserConnected) roomChattingActivity.connectedUsers.get(index)).getId();
                        Utils.arrayIdListMemberUser[index] = id;
                        index++;
                    }
                    // A selected count of "0" always ends in a warning. With no members the popup
                    // also closes; otherwise it stays open.
                    if (UiHelper.isTextEqualTo(selectedCountView, "0")) {
                        if (roomChattingActivity.memberCount <= 0) {
                            Toast.makeText(roomChattingActivity.getApplicationContext(), "لا يوجد أعضاء", Toast.LENGTH_LONG).show();
                            giftPopup.dismiss();
                            return;
                        }
                        SharedHelpers.toast(roomChattingActivity, "يرجى إختيار هدية", Toast.LENGTH_LONG);
                        return;
                    } else if (Utils.getIdSelectedGift().equals("00")) {
                        SharedHelpers.toast(roomChattingActivity, "يرجى إختيار هدية", Toast.LENGTH_LONG);
                        return;
                    } else if (SharedHelpers.isTextEmpty(giftView)) {
                        Toast.makeText(roomChattingActivity.getApplicationContext(), "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                        giftPopup.dismiss();
                        return;
                    } else {
                        // Both the price and the balance text must parse as numbers, or a
                        // NumberFormatException ends the click with the popup open. Here the price
                        // is parsed as an int and compared against a long balance read from
                        // balanceView.
                        int giftPrice = Integer.parseInt(Utils.getMontantSelectedGift());
                        if (Long.parseLong(balanceView.getText().toString()) < giftPrice) {
                            SharedHelpers.toast(roomChattingActivity, "رصيدك غير كافي", Toast.LENGTH_LONG);
                            return;
                        } else {
                            // Once the balance check passes, the popup closes whatever happens.
                            // With members in the room, isIsSpecific picks sendSpecificGift, and
                            // otherwise sendGift sends the text of messageEditText.
                            if (roomChattingActivity.memberCount > 0) {
                                if (Utils.isIsSpecific()) {
                                    // sendButton is disabled before sending and is not re-enabled
                                    // anywhere in this listener.
                                    sendButton.setEnabled(false);
                                    roomChattingActivity.sendSpecificGift(giftMessageEditText.getText().toString());
                                } else {
                                    sendButton.setEnabled(false);
                                    roomChattingActivity.sendGift(messageEditText.getText().toString());
                                }
                            } else {
                                SharedHelpers.toast(roomChattingActivity, "لا يوجد أعضاء في الغرفة", Toast.LENGTH_LONG);
                            }
                            giftPopup.dismiss();
                            return;
                        }
                    }
                } else if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    SharedHelpers.toast(roomChattingActivity, "يرجى إختيار هدية", Toast.LENGTH_LONG);
                    return;
                } else {
                    // The price is parsed before the giftView check, so a non-numeric price throws
                    // even when giftView is empty.
                    long giftPrice = Long.parseLong(Utils.getMontantSelectedGift());
                    if (SharedHelpers.isTextEmpty(giftView)) {
                        Toast.makeText(roomChattingActivity.getApplicationContext(), "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                        giftPopup.dismiss();
                        return;
                    } else if (Long.parseLong(Utils.getCurrentUser().getUserMontantPoint()) < giftPrice) {
                        SharedHelpers.toast(roomChattingActivity, "رصيدك غير كافي", Toast.LENGTH_LONG);
                        return;
                    } else {
                        if (Utils.isIsSpecific()) {
                            sendButton.setEnabled(false);
                            roomChattingActivity.sendSpecificGift(giftMessageEditText.getText().toString());
                        } else {
                            sendButton.setEnabled(false);
                            String recipientName = recipientView.getText().toString();
                            if (recipientName.length() > 6) {
                                recipientName.substring(0, 5);
                            }
                            Utils.getCurrentUser().getUserNom();
                            recipientView.getText().toString();
                            roomChattingActivity.sendGift(messageEditText.getText().toString());
                        }
                        giftPopup.dismiss();
                        return;
                    }
                }
            }
            case 2: {
                ShowCartActivity showCartActivity = (ShowCartActivity) host;
                String phoneNumber = (String) third;
                TextView orderButton = (TextView) fourth;
                AlertDialog dialog = (AlertDialog) input;
                String firstField = (String) fifth;
                String secondField = (String) sixth;
                String thirdField = (String) seventh;
                String fourthField = (String) eighth;
                TextView submitView = (TextView) ninth;
                int defaultValue = ShowCartActivity.defaultValue;
                // A phone number of seven characters or fewer is rejected: "1234567" fails and
                // "12345678" passes. The dialog stays open, and submitView and saveProductLayout
                // are re-enabled so the user can retry.
                if (phoneNumber.length() <= 7) {
                    submitView.setEnabled(true);
                    showCartActivity.saveProductLayout.setEnabled(true);
                    Toast.makeText(showCartActivity.getApplicationContext(), R.string.pleaseAddPhoneNumber, Toast.LENGTH_LONG).show();
                    return;
                }
                // The order button is disabled and the dialog closed before the account check. A
                // failed check therefore re-enables only submitView and saveProductLayout, not
                // orderButton.
                orderButton.setEnabled(false);
                dialog.dismiss();
                // The account passes only when the shared preference "hasInfo" holds exactly
                // "true"; a missing key reads as the empty default and fails.
                if (!Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    submitView.setEnabled(true);
                    showCartActivity.saveProductLayout.setEnabled(true);
                    Toast.makeText(showCartActivity, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                    return;
                }
                View pinView = ((LayoutInflater) showCartActivity.getSystemService("layout_inflater")).inflate(R.layout.popup_confirm_pin, null);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and
                // focusable true lets the PIN field take keyboard input.
                PopupWindow pinPopup = new PopupWindow(pinView, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, pinPopup);
                pinPopup.showAtLocation(pinView, 1, 0, 0);
                TextView confirmView = (TextView) pinView.findViewById(R.id.confirm);
                EditText pinEditText = (EditText) pinView.findViewById(R.id.passwordET);
                TextView showHideView = (TextView) pinView.findViewById(R.id.showHidePW);
                // Wires the PIN popup's own controls: a visibility toggle for the PIN field, and a
                // confirm button whose listener gets the popup, the PIN field, the phone number
                // and the order fields.
                showHideView.setOnClickListener(new PasswordToggleListener(pinEditText, showHideView, 21));
                confirmView.setOnClickListener(new GiftTabClickListener(showCartActivity, pinEditText, pinPopup, firstField, secondField, thirdField, phoneNumber, fourthField));
                // Nothing is sent in this branch; it ends once the popup is showing.
                showCartActivity.saveProductLayout.setEnabled(true);
                return;
            }
            default: {
                ShowCartActivity showCartActivity = (ShowCartActivity) host;
                EditText passwordEditText = (EditText) input;
                PopupWindow pinPopup = (PopupWindow) third;
                String firstField = (String) fourth;
                String secondField = (String) fifth;
                String thirdField = (String) sixth;
                String fourthField = (String) seventh;
                String fifthField = (String) eighth;
                String optionalField = (String) ninth;
                int defaultValue = ShowCartActivity.defaultValue;
                // An empty PIN keeps the popup open with a warning. Otherwise the popup is
                // dismissed before any later check, so a missing token ends the click with the
                // popup already closed.
                if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
                    Toast.makeText(showCartActivity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }
                pinPopup.dismiss();
                String password = passwordEditText.getText().toString();
                // Without a user token the order is not sent. getCurrentUserNotif receives the tag
                // "sendCommandProductInCart", the same name as the request method below.
                if (Utils.getCurrentUser().getUserToken() == null) {
                    Utils.getCurrentUserNotif(showCartActivity.getApplicationContext(), "sendCommandProductInCart");
                    return;
                }
                FileUploadServiceMarkt fileUploadServiceMarkt = (FileUploadServiceMarkt) ServiceFactory.createMarketService(showCartActivity.getApplicationContext());
                ArrayList products = new ArrayList();
                // An empty optional field is sent as the string "false" rather than as an empty
                // string.
                if (optionalField.isEmpty()) {
                    optionalField = "false";
                }
                // Each cart item becomes a ProductQuntity of its productId and quantity, in cart
                // order. An empty cart still produces a request, with an empty product list.
                while (index < showCartActivity.cartItems.size()) {
                    products.add(new ProductQuntity(((CartItem) showCartActivity.cartItems.get(index)).productId, ((CartItem) showCartActivity.cartItems.get(index)).quantity));
                    index++;
                }
                String userId = Utils.getCurrentUser().getUserId();
                String userDateLogin = Utils.getCurrentUser().getUserDateLogin();
                // OrderBody argument order: the four strings, then optionalField ahead of
                // fifthField, then the login date, then the typed PIN as the password. The
                // response is handled by CartResponseCallback with the value 3.
                fileUploadServiceMarkt.sendCommandProductInCart(new OrderBody(products, userId, firstField, secondField, thirdField, fourthField, optionalField, fifthField, userDateLogin, password)).enqueue(new CartResponseCallback(showCartActivity, 3));
                return;
            }
        }
    }
}
