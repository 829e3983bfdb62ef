/*
 * Routes taps from many popups, PIN prompts and confirm dialogs to one branch of a single switch,
 * chosen by the integer actionId fixed at construction. Each instance holds four Object slots
 * whose meaning depends on that id, and each branch casts them back to the activity, adapter,
 * widget or data item it expects, so a slot filled with the wrong type fails with
 * ClassCastException only when the tap arrives. Most branches check an input field, disable the
 * tapped control against repeat taps, dismiss a popup or dialog, and enqueue a request on a
 * ServiceFactory-built service with a callback bound to the owner. Case 8 opens a PIN popup whose
 * confirm button gets a new instance with actionId 9, so a purchase runs through this class twice
 * in order.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.AppHelpers;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.base.SharedHelpers;
import com.hbb20.CountryCodePicker;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import my.game.sntat.Model.FileUploadServiceMarkt;
import my.game.sntat.Model.FileUploadServiceShop;
import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceStore;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import toast.ToastHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;

/**
 * Shared click listener for popups and dialogs; actionId selects which action runs.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: values 0 to 27 each have their own case, and every
     * other value, negative ones included, falls to the default report branch; the four-argument
     * constructor always sets it to 3.
     */
    public final int actionId;
    /**
     * Despite its name this slot carries whatever a branch reads as its first operand: an
     * EditText, ImageView or RelativeLayout in some cases, a PopupWindow in the report cases, and
     * a data item such as Publication, CommentItem, CommentData or FriendInfo in the invite cases.
     */
    public final Object anchorView;
    /**
     * Holds the TextView button in many branches, but a BadgeItem, BuyCardData, PopupWindow,
     * Publication, CommentItem, CommentData or FriendInfo in others; only the cast in the matching
     * case decides which.
     */
    public final Object labelOrInput;
    /**
     * The activity, adapter or enclosing listener a branch acts through; each branch calls
     * getClass() on it first, which throws NullPointerException at once when this slot is null.
     */
    public final Object owner;
    /**
     * Usually the window a branch dismisses, but it also carries a StoryInfo in case 2, a
     * CountryCodePicker in case 4, a ProgressBar in case 6 and a BuyCardData in case 8.
     */
    public final Object popupOrDialog;

    /**
     * Puts popupWindow in anchorView and alertDialog in popupOrDialog, the same layout the report
     * branches 13, 15, 17, 19, 21, 23 and the default read back: PopupWindow from anchorView,
     * AlertDialog from popupOrDialog, data item from labelOrInput.
     */
    public DialogClickListener(View.OnClickListener onClickListener, AlertDialog alertDialog, PopupWindow popupWindow, Object obj, int i) {
        this.actionId = i;
        this.owner = onClickListener;
        this.popupOrDialog = alertDialog;
        this.anchorView = popupWindow;
        this.labelOrInput = obj;
    }

    /**
     * Puts imageView in anchorView, textView in labelOrInput and the popup in popupOrDialog, which
     * is the layout cases 5 and 24 cast: the ImageView they disable, the TextView whose text
     * becomes the reported user's name, and the popup handed to the confirm listener.
     */
    public DialogClickListener(AppCompatActivity appCompatActivity, ImageView imageView, TextView textView, PopupWindow popupWindow, int i) {
        this.actionId = i;
        this.owner = appCompatActivity;
        this.anchorView = imageView;
        this.labelOrInput = textView;
        this.popupOrDialog = popupWindow;
    }

    /**
     * Generic form: view goes to anchorView, obj2 to popupOrDialog and obj3 to labelOrInput. Java
     * picks this overload over the TextView one only when the second argument's static type is
     * View and not a TextView subclass, which is why case 8 casts its EditText to View.
     */
    public DialogClickListener(Object obj, View view, Object obj2, Object obj3, int i) {
        this.actionId = i;
        this.owner = obj;
        this.anchorView = view;
        this.popupOrDialog = obj2;
        this.labelOrInput = obj3;
    }

    /**
     * TextView form: textView goes to labelOrInput, obj2 to anchorView and obj3 to popupOrDialog,
     * the reverse of the View form for the last two, so callers must order arguments for the
     * overload Java actually selects. Invite branches such as 10 read exactly this: item from
     * anchorView, PopupWindow from popupOrDialog, button from labelOrInput.
     */
    public DialogClickListener(Object obj, TextView textView, Object obj2, Object obj3, int i) {
        this.actionId = i;
        this.owner = obj;
        this.labelOrInput = textView;
        this.anchorView = obj2;
        this.popupOrDialog = obj3;
    }

    /**
     * The slots match what case 3 casts: the confirm button label, the confirm AlertDialog, and
     * the ImageView that case 3 re-enables when the balance is too small.
     */
    public DialogClickListener(PartsPopupClickListener partsPopupClickListener, TextView textView, AlertDialog alertDialog, ImageView imageView) {
        this.actionId = 3;
        this.owner = partsPopupClickListener;
        this.labelOrInput = textView;
        this.popupOrDialog = alertDialog;
        this.anchorView = imageView;
    }

    /**
     * Copies the four slots into locals and switches on actionId; every branch ends in its own
     * return, so no case falls through into the next, and the default handles any id outside 0 to
     * 27.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.anchorView;
        Object obj2 = this.popupOrDialog;
        Object obj3 = this.labelOrInput;
        Object obj4 = this.owner;
        int i2 = this.actionId;

        switch (i2) {
            case 0:
                AccueilCompteurActivity accueilCompteurActivity = (AccueilCompteurActivity) obj4;
                EditText editText = (EditText) obj;
                AlertDialog alertDialog = (AlertDialog) obj2;
                TextView textView2 = (TextView) obj3;
                int i3 = AccueilCompteurActivity.DEFAULT_FLAG;
                accueilCompteurActivity.getClass();
                String trim = editText.getText().toString().trim();
                // An empty or non-numeric field, or an amount above the activity's progressValue,
                // is refused before anything is dismissed, so the dialog stays open for correction.
                if (trim.isEmpty() || !AppHelpers.isNumber(trim) || Double.parseDouble(trim) > accueilCompteurActivity.progressValue) {
                    Toast.makeText(accueilCompteurActivity.getApplicationContext(), " العداد لا يسمح بالإرسال", Toast.LENGTH_LONG).show();
                    return;
                }

                // Past the first check the text is numeric and no more than progressValue, and
                // this test also requires it to exceed 1.0. With progressValue 100, "150" was
                // refused above, "1" or "0.5" gets the minimum toast here, and "50" goes on.
                if (Double.parseDouble(trim) > 1.0) {
                    // The entry dialog is dismissed and its button disabled before the hasInfo
                    // check, so when that flag is missing the verification toast below appears
                    // with the dialog already closed and the button still disabled.
                    alertDialog.dismiss();
                    textView2.setEnabled(false);
                    // The stored string must equal "true" exactly; a missing key yields the
                    // default "" and leads to the verification toast.
                    if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                        View inflate = ((LayoutInflater) accueilCompteurActivity.getSystemService("layout_inflater")).inflate(R.layout.popup_confirm_pin, null);
                        // Both sizes are ViewGroup.LayoutParams.WRAP_CONTENT, and focusable true
                        // lets the PIN field inside take keyboard input.
                        PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
                        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                        popupWindow.showAtLocation(inflate, 1, 0, 0);
                        TextView textView3 = inflate.findViewById(R.id.confirm);
                        EditText editText2 = inflate.findViewById(R.id.passwordET);
                        TextView textView4 = inflate.findViewById(R.id.showHidePW);
                        textView4.setOnClickListener(new PasswordToggleListener(editText2, textView4, 0));
                        // ActionClickListener2 receives the PIN field, this popup, the already
                        // validated amount text and the dismissed entry dialog, so the actual send
                        // happens only after the PIN is confirmed.
                        textView3.setOnClickListener(new ActionClickListener2(accueilCompteurActivity, editText2, popupWindow, trim, alertDialog, 0));
                        return;
                    }
                    Toast.makeText(accueilCompteurActivity, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(accueilCompteurActivity.getApplicationContext(), " الحد الأدنى للإرسال هو 2", Toast.LENGTH_LONG).show();
                return;

            case 1:
                // The owner is an ActionClickListener3 whose holder is cast to ListItemAdapter to
                // reach the context both the toast and the purchase requests use.
                ActionClickListener3 actionClickListener3 = (ActionClickListener3) obj4;
                EditText editText3 = (EditText) obj;
                PopupWindow popupWindow2 = (PopupWindow) obj2;
                BadgeItem badgeItem = (BadgeItem) obj3;
                actionClickListener3.getClass();
                // An empty password keeps the popup open; the text is not trimmed, so a field
                // holding only spaces passes this check.
                if (TextUtils.isEmpty(editText3.getText().toString())) {
                    Toast.makeText(((ListItemAdapter) actionClickListener3.holder).context, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    popupWindow2.dismiss();
                    // Exactly "badge" buys through the store service keyed by the user id; any
                    // other type value buys through the shop service keyed by the user's referral
                    // code. A null type throws NullPointerException here, after the popup is
                    // already dismissed.
                    if (badgeItem.type.equals("badge")) {
                        ListItemAdapter listItemAdapter = (ListItemAdapter) actionClickListener3.holder;
                        String id = badgeItem.itemId;
                        String obj5 = editText3.getText().toString();
                        Context context = listItemAdapter.context;
                        FileUploadServiceStore fileUploadServiceStore = (FileUploadServiceStore) ServiceFactory.createStoreService(context);
                        // PurchaseResponseCallback gets variant 0 for this store purchase and
                        // variant 1 for the shop purchase below.
                        fileUploadServiceStore.buyIconFromStore(Utils.getCurrentUserNotif(context, "adapter").getUserId(), id, Utils.getCurrentUserNotif(context, "adapter").getUserDateLogin(), obj5).enqueue(new PurchaseResponseCallback(listItemAdapter, 0));
                        return;
                    } else {
                        ListItemAdapter listItemAdapter2 = (ListItemAdapter) actionClickListener3.holder;
                        String id2 = badgeItem.itemId;
                        String obj6 = editText3.getText().toString();
                        Context context2 = listItemAdapter2.context;
                        FileUploadServiceShop fileUploadServiceShop = (FileUploadServiceShop) ServiceFactory.createShopService(context2);
                        fileUploadServiceShop.buyCadreFromStore(Utils.getCurrentUserNotif(context2, "adapter").getUserCodeParrainage(), id2, Utils.getCurrentUserNotif(context2, "adapter").getUserDateLogin(), obj6).enqueue(new PurchaseResponseCallback(listItemAdapter2, 1));
                        return;
                    }
                }

            case 2:
                MessageAdapter3 messageAdapter3 = (MessageAdapter3) obj4;
                ImageView imageView2 = (ImageView) obj;
                StoryInfo storyInfo = (StoryInfo) obj2;
                PopupWindow popupWindow3 = (PopupWindow) obj3;
                int i4 = MessageAdapter3.DEFAULT_POSITION;
                messageAdapter3.getClass();
                // The icon is disabled before the request so a second tap cannot send a duplicate
                // delete; the popup is dismissed right after the request is enqueued, not from the
                // callback.
                imageView2.setEnabled(false);
                String str = storyInfo.code;
                Context context3 = messageAdapter3.context;
                FileUploadServiceChatRoom fileUploadServiceChatRoom = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context3);
                // Arguments go in this order: the adapter's senderCode, the story's code, then the
                // current user's referral code.
                fileUploadServiceChatRoom.deleteMemberByAdmin(messageAdapter3.senderCode, str, Utils.getCurrentUserNotif(context3, "adapter").getUserCodeParrainage()).enqueue(new RoomChattingCallback(messageAdapter3, 2));
                popupWindow3.dismiss();
                return;

            case 3:
                PartsPopupClickListener partsPopupClickListener = (PartsPopupClickListener) obj4;
                TextView textView5 = (TextView) obj3;
                AlertDialog alertDialog2 = (AlertDialog) obj2;
                ImageView imageView = (ImageView) obj;
                partsPopupClickListener.getClass();
                // The button and the confirm dialog are closed before the balance test, so both
                // outcomes below start from the same state.
                textView5.setEnabled(false);
                alertDialog2.dismiss();
                // The balance string is parsed on every tap and equality passes, so balance 500
                // with price 500 buys. A non-numeric balance throws NumberFormatException with the
                // confirm dialog already gone.
                if (Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint()) >= partsPopupClickListener.activity.price) {
                    partsPopupClickListener.activity.dialog.dismiss();
                    partsPopupClickListener.activity.buyAllPret(partsPopupClickListener.activity.orderId);
                    return;
                }
                // Only the short-balance path re-enables the ImageView, so the purchase can be
                // tried again; the activity dialog closes on both paths.
                imageView.setEnabled(true);
                partsPopupClickListener.activity.dialog.dismiss();
                ToastHelper.Toasts.error(partsPopupClickListener.activity.getApplicationContext(), R.string.soldInsufissant).show();
                return;

            case 4:
                ListDelegateActivity listDelegateActivity = (ListDelegateActivity) obj4;
                TextView textView6 = (TextView) obj3;
                EditText editText4 = (EditText) obj;
                CountryCodePicker countryCodePicker = (CountryCodePicker) obj2;
                int i5 = ListDelegateActivity.DEFAULT_FLAG;
                listDelegateActivity.getClass();
                // The button is disabled before validation and re-enabled in each failing branch,
                // so only a valid submission leaves it disabled and it cannot be sent twice.
                textView6.setEnabled(false);
                if (TextUtils.isEmpty(editText4.getText().toString())) {
                    textView6.setEnabled(true);
                    ToastHelper.Toasts.info(listDelegateActivity.getApplicationContext(), "يرجى إدخال رقم الواتساب", 0).show();
                    return;
                } else if (editText4.getText().length() > 7) {
                    listDelegateActivity.selectedCountry = countryCodePicker.getSelectedCountryCode() + editText4.getText().toString();
                    listDelegateActivity.sendSaveWhats(listDelegateActivity.selectedCountry);
                    listDelegateActivity.saveDialog.dismiss();
                    return;
                } else {
                    textView6.setEnabled(true);
                    ToastHelper.Toasts.warning(listDelegateActivity.getApplicationContext(), R.string.pleaseAddPhoneNumber).show();
                    return;
                }

            case 5:
                ListTopUsersActivity listTopUsersActivity = (ListTopUsersActivity) obj4;
                ImageView imageView3 = (ImageView) obj;
                TextView textView7 = (TextView) obj3;
                PopupWindow popupWindow4 = (PopupWindow) obj2;
                int i6 = ListTopUsersActivity.defaultFlag;
                listTopUsersActivity.getClass();
                // Disabling the report icon first blocks a second confirm dialog from a double tap
                // while this one is open.
                imageView3.setEnabled(false);
                View inflate2 = LayoutInflater.from(listTopUsersActivity).inflate(R.layout.popup_confirm_signal, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(listTopUsersActivity);
                builder.setView(inflate2);
                // A non-cancelable dialog ignores the back key and outside taps, so it closes only
                // through the cancel or confirm listeners set below.
                builder.setCancelable(false);
                TextView textView8 = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate2, R.id.cancelSendSignal);
                TextView textView9 = (TextView) inflate2.findViewById(R.id.confirmSendSignal);
                ((TextView) inflate2.findViewById(R.id.nameOfUser)).setText(textView7.getText().toString());
                // Storing the dialog in loadingDialog gives the activity a reference through which
                // it can be dismissed later.
                listTopUsersActivity.loadingDialog = builder.create();
                DialogUtils.WindowHelper.setWindowBackground(0, listTopUsersActivity.loadingDialog.getWindow());
                listTopUsersActivity.loadingDialog.show();
                // The cancel listener receives the ImageView disabled above, and the confirm
                // listener receives the row popup, so each path has what it needs to act.
                textView8.setOnClickListener(new ButtonClickListener3(11, listTopUsersActivity, imageView3));
                textView9.setOnClickListener(new TopUsersClickListener(listTopUsersActivity, popupWindow4, 2));
                return;

            case 6:
                LoginActivity loginActivity = (LoginActivity) obj4;
                EditText editText5 = (EditText) obj;
                ProgressBar progressBar = (ProgressBar) obj2;
                TextView textView10 = (TextView) obj3;
                int i7 = LoginActivity.DEFAULT_FLAG;
                loginActivity.getClass();
                // An empty trimmed address returns silently: no toast, the progress bar stays
                // hidden and the button stays enabled.
                String trim2 = editText5.getText().toString().trim();
                if (!TextUtils.isEmpty(trim2)) {
                    progressBar.setVisibility(View.VISIBLE);
                    textView10.setEnabled(false);
                    FileUploadServiceSntat fileUploadServiceSntat = (FileUploadServiceSntat) ServiceFactory.createSntatService(loginActivity.getApplicationContext());
                    // The progress bar shown here is passed to ApiResponseCallback variant 11
                    // along with the activity.
                    fileUploadServiceSntat.sendCodeToGmail(trim2).enqueue(new ApiResponseCallback(11, loginActivity, progressBar));
                    return;
                }
                return;

            case 7:
                RechercheMarchantActivity rechercheMarchantActivity = (RechercheMarchantActivity) obj4;
                EditText editText6 = (EditText) obj;
                PopupWindow popupWindow5 = (PopupWindow) obj2;
                TextView textView11 = (TextView) obj3;
                int i8 = RechercheMarchantActivity.DEFAULT_CODE;
                rechercheMarchantActivity.getClass();
                // An empty password keeps the popup open; otherwise the popup is closed and the
                // button disabled before the payment request goes out.
                if (TextUtils.isEmpty(editText6.getText().toString())) {
                    Toast.makeText(rechercheMarchantActivity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }
                popupWindow5.dismiss();
                textView11.setEnabled(false);
                String obj7 = editText6.getText().toString();
                FileUploadServiceMarkt fileUploadServiceMarkt = (FileUploadServiceMarkt) ServiceFactory.createMarketService(rechercheMarchantActivity.getApplicationContext());
                // The payment carries the merchant activity's referralCode, the current user id,
                // the login date, the activity's pointsAmount and the typed password, in that
                // order.
                fileUploadServiceMarkt.paiement(rechercheMarchantActivity.referralCode, Utils.getCurrentUser().getUserId(), Utils.getCurrentUser().getUserDateLogin(), rechercheMarchantActivity.pointsAmount, obj7).enqueue(new CurrencyResponseCallback(rechercheMarchantActivity, 3));
                return;

            case 8:
                MixedItemAdapter mixedItemAdapter = (MixedItemAdapter) obj4;
                RelativeLayout relativeLayout = (RelativeLayout) obj;
                BuyCardData buyCardData = (BuyCardData) obj2;
                ImageView imageView4 = (ImageView) obj3;
                mixedItemAdapter.getClass();
                // The row is re-enabled at the start, whichever way the balance check below goes.
                relativeLayout.setEnabled(true);
                Context context5 = mixedItemAdapter.context;
                // Here the balance must strictly exceed the price: price 100 with balance 100 is
                // refused, while balance 101 proceeds. Both sides are converted to double before
                // comparing.
                if (Double.valueOf(buyCardData.price).doubleValue() >= Double.valueOf(Utils.getCurrentUserNotif(context5, "adapter").getUserMontantPoint()).doubleValue()) {
                    Toast.makeText(context5, R.string.soldInsufissant, Toast.LENGTH_LONG).show();
                    return;
                }
                // The adapter's dialog closes and the buy icon is disabled before the hasInfo
                // check, so an unverified account sees the toast with both already in that state.
                mixedItemAdapter.dialog.dismiss();
                imageView4.setEnabled(false);
                if (Utils.sharedPreferencesTelNew.getString("hasInfo", "").equals("true")) {
                    View inflate3 = LayoutInflater.from(mixedItemAdapter.activity).inflate(R.layout.popup_confirm_pin, null);
                    PopupWindow popupWindow6 = new PopupWindow(inflate3, -2, -2, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow6);
                    popupWindow6.showAtLocation(inflate3, 1, 0, 0);
                    TextView textView12 = inflate3.findViewById(R.id.confirm);
                    EditText editText7 = inflate3.findViewById(R.id.passwordET);
                    TextView textView13 = inflate3.findViewById(R.id.showHidePW);
                    textView13.setOnClickListener(new PasswordToggleListener(editText7, textView13, 15));
                    // The explicit (View) cast makes Java pick the Object, View constructor,
                    // placing the EditText in anchorView, the popup in popupOrDialog and the card
                    // in labelOrInput, exactly what case 9 casts; passed as an EditText it would
                    // bind to the TextView constructor and case 9 would fail its casts.
                    textView12.setOnClickListener(new DialogClickListener((Object) mixedItemAdapter, (View) editText7, (Object) popupWindow6, (Object) buyCardData, 9));
                    return;
                }
                Toast.makeText(context5, "يرجى توثيق الحساب", Toast.LENGTH_LONG).show();
                return;

            case 9:
                MixedItemAdapter mixedItemAdapter2 = (MixedItemAdapter) obj4;
                EditText editText8 = (EditText) obj;
                PopupWindow popupWindow7 = (PopupWindow) obj2;
                BuyCardData buyCardData2 = (BuyCardData) obj3;
                mixedItemAdapter2.getClass();
                // Second step of the case 8 purchase: an empty password keeps the PIN popup open
                // for another try.
                if (TextUtils.isEmpty(editText8.getText().toString())) {
                    Toast.makeText(mixedItemAdapter2.context, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    popupWindow7.dismiss();
                    String id3 = buyCardData2.cardId;
                    String obj8 = editText8.getText().toString();
                    Context context4 = mixedItemAdapter2.context;
                    FileUploadServiceMarkt fileUploadServiceMarkt2 = (FileUploadServiceMarkt) ServiceFactory.createMarketService(context4);
                    // The buy request carries the card id, user id, referral code, login date and
                    // password; StoreResponseCallback variant 0 handles the reply.
                    fileUploadServiceMarkt2.sendRequestBuyCode(id3, Utils.getCurrentUserNotif(context4, "adapter").getUserId(), Utils.getCurrentUserNotif(context4, "adapter").getUserCodeParrainage(), Utils.getCurrentUserNotif(context4, "adapter").getUserDateLogin(), obj8).enqueue(new StoreResponseCallback(mixedItemAdapter2, 0));
                    return;
                }

            case 10:
                RoomFriendAdapter2 roomFriendAdapter2 = (RoomFriendAdapter2) obj4;
                TextView textView14 = (TextView) obj3;
                FriendInfo2 friendInfo2 = (FriendInfo2) obj;
                PopupWindow popupWindow8 = (PopupWindow) obj2;
                roomFriendAdapter2.getClass();
                // The button is disabled before the invitation request, and the success toast is
                // shown as soon as the request is enqueued, not from the reply.
                textView14.setEnabled(false);
                String code = friendInfo2.code;
                Context context6 = roomFriendAdapter2.context;
                FileUploadServiceUserManagment fileUploadServiceUserManagment = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context6);
                fileUploadServiceUserManagment.sendInvitation(Utils.getCurrentUserNotif(context6, "adapter").getUserId(), code).enqueue(new ComplaintCallback(roomFriendAdapter2, 1));
                popupWindow8.dismiss();
                Toast.makeText(context6, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

            case 11:
                RoomFriendAdapter2 roomFriendAdapter22 = (RoomFriendAdapter2) obj4;
                ImageView imageView5 = (ImageView) obj;
                FriendInfo2 friendInfo22 = (FriendInfo2) obj2;
                PopupWindow popupWindow9 = (PopupWindow) obj3;
                roomFriendAdapter22.getClass();
                // Reporting closes both the adapter's dialog and this popup after enqueuing, and
                // ComplaintCallback variant 0 handles the reply, where the invite branch above
                // uses variant 1.
                imageView5.setEnabled(false);
                String code2 = friendInfo22.code;
                Context context7 = roomFriendAdapter22.context;
                FileUploadServiceSntat fileUploadServiceSntat2 = (FileUploadServiceSntat) ServiceFactory.createSntatService(context7);
                fileUploadServiceSntat2.signaleruser(Utils.getCurrentUserNotif(context7, "adapter").getUserId(), code2).enqueue(new ComplaintCallback(roomFriendAdapter22, 0));
                roomFriendAdapter22.dialog.dismiss();
                popupWindow9.dismiss();
                return;

            case 12:
                RecyclePubAccAdapter recyclePubAccAdapter = (RecyclePubAccAdapter) obj4;
                TextView textView15 = (TextView) obj3;
                Publication publication = (Publication) obj;
                PopupWindow popupWindow10 = (PopupWindow) obj2;
                int i9 = RecyclePubAccAdapter.DEFAULT_VALUE;
                recyclePubAccAdapter.getClass();
                textView15.setEnabled(false);
                // Unlike the other invite branches, this one hands the publication's codeParrinage
                // to the adapter's own sendFriendInvitation.
                recyclePubAccAdapter.sendFriendInvitation(publication.codeParrinage);
                popupWindow10.dismiss();
                Toast.makeText(recyclePubAccAdapter.context, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

            case 13:
                ActionClickListener7 actionClickListener7 = (ActionClickListener7) obj4;
                Publication publication2 = (Publication) obj3;
                AlertDialog alertDialog3 = (AlertDialog) obj2;
                PopupWindow popupWindow11 = (PopupWindow) obj;
                actionClickListener7.getClass();
                // Both the confirm dialog and the originating popup are dismissed before the
                // static signalUser call on the adapter reached through the ActionClickListener7.
                alertDialog3.dismiss();
                popupWindow11.dismiss();
                RecyclePubAccAdapter.signalUser((RecyclePubAccAdapter) actionClickListener7.adapter, publication2.codeParrinage);
                return;

            case 14:
                ActionClickListener7 actionClickListener72 = (ActionClickListener7) obj4;
                TextView textView16 = (TextView) obj3;
                Publication publication3 = (Publication) obj;
                PopupWindow popupWindow12 = (PopupWindow) obj2;
                actionClickListener72.getClass();
                textView16.setEnabled(false);
                ((RecyclePubAccAdapter) actionClickListener72.adapter).sendFriendInvitation(publication3.codeParrinage);
                popupWindow12.dismiss();
                Context context8 = ((RecyclePubAccAdapter) actionClickListener72.adapter).context;
                Toast.makeText(context8, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

            case 15:
                PopupClickListener popupClickListener = (PopupClickListener) obj4;
                Publication publication4 = (Publication) obj3;
                AlertDialog alertDialog4 = (AlertDialog) obj2;
                PopupWindow popupWindow13 = (PopupWindow) obj;
                popupClickListener.getClass();
                alertDialog4.dismiss();
                popupWindow13.dismiss();
                // The adapter sits two hops away: the PopupClickListener's target is cast to
                // ActionClickListener7, whose adapter is cast to RecyclePubAccAdapter.
                RecyclePubAccAdapter.signalUser((RecyclePubAccAdapter) ((ActionClickListener7) popupClickListener.target).adapter, publication4.codeParrinage);
                return;

            case 16:
                PubAccAdapter pubAccAdapter = (PubAccAdapter) obj4;
                TextView textView17 = (TextView) obj3;
                CommentItem commentItem = (CommentItem) obj;
                PopupWindow popupWindow14 = (PopupWindow) obj2;
                pubAccAdapter.getClass();
                // Cases 16 to 23 come in pairs per adapter: the even case invites the row's author
                // and reads item, popup and button from anchorView, popupOrDialog and
                // labelOrInput; the odd case reports that author and reads popup, dialog and item
                // from the same three slots.
                textView17.setEnabled(false);
                String code3 = commentItem.code;
                Context context9 = pubAccAdapter.context;
                FileUploadServiceUserManagment fileUploadServiceUserManagment2 = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context9);
                fileUploadServiceUserManagment2.sendInvitation(Utils.getCurrentUserNotif(context9, "adapter").getUserId(), code3).enqueue(new ResponseCallback4(pubAccAdapter, 0));
                popupWindow14.dismiss();
                Toast.makeText(context9, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

            case 17:
                ActionClickListener7 actionClickListener73 = (ActionClickListener7) obj4;
                // Only Dialog.dismiss is needed, so the AlertDialog is held as its Dialog
                // supertype.
                Dialog dialog = (AlertDialog) obj2;
                PopupWindow popupWindow15 = (PopupWindow) obj;
                CommentItem commentItem3 = (CommentItem) obj3;
                actionClickListener73.getClass();
                dialog.dismiss();
                popupWindow15.dismiss();
                PubAccAdapter pubAccAdapter2 = (PubAccAdapter) actionClickListener73.adapter;
                String code4 = commentItem3.code;
                Context context10 = pubAccAdapter2.context;
                FileUploadServiceSntat fileUploadServiceSntat3 = (FileUploadServiceSntat) ServiceFactory.createSntatService(context10);
                fileUploadServiceSntat3.signaleruser(Utils.getCurrentUserNotif(context10, "adapter").getUserId(), code4).enqueue(new ResponseCallback4(pubAccAdapter2, 3));
                return;

            case 18:
                CommenterAdapter commenterAdapter = (CommenterAdapter) obj4;
                TextView textView18 = (TextView) obj3;
                CommentItem commentItem2 = (CommentItem) obj;
                PopupWindow popupWindow16 = (PopupWindow) obj2;
                commenterAdapter.getClass();
                textView18.setEnabled(false);
                String code5 = commentItem2.code;
                Context context11 = commenterAdapter.context;
                FileUploadServiceUserManagment fileUploadServiceUserManagment3 = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context11);
                // CommentActionCallback gets variant 3 here and variant 1 in the report branch
                // below.
                fileUploadServiceUserManagment3.sendInvitation(Utils.getCurrentUserNotif(context11, "adapter").getUserId(), code5).enqueue(new CommentActionCallback(commenterAdapter, 3));
                popupWindow16.dismiss();
                Toast.makeText(context11, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

            case 19:
                ActionClickListener7 actionClickListener74 = (ActionClickListener7) obj4;
                Dialog dialog2 = (AlertDialog) obj2;
                PopupWindow popupWindow17 = (PopupWindow) obj;
                CommentItem commentItem4 = (CommentItem) obj3;
                actionClickListener74.getClass();
                dialog2.dismiss();
                popupWindow17.dismiss();
                CommenterAdapter commenterAdapter2 = (CommenterAdapter) actionClickListener74.adapter;
                String code6 = commentItem4.code;
                Context context12 = commenterAdapter2.context;
                FileUploadServiceSntat fileUploadServiceSntat4 = (FileUploadServiceSntat) ServiceFactory.createSntatService(context12);
                fileUploadServiceSntat4.signaleruser(Utils.getCurrentUserNotif(context12, "adapter").getUserId(), code6).enqueue(new CommentActionCallback(commenterAdapter2, 1));
                return;

            case 20:
                ReplyAdapter replyAdapter = (ReplyAdapter) obj4;
                TextView textView19 = (TextView) obj3;
                CommentData commentData = (CommentData) obj;
                PopupWindow popupWindow18 = (PopupWindow) obj2;
                replyAdapter.getClass();
                textView19.setEnabled(false);
                String code7 = commentData.code;
                Context context13 = replyAdapter.context;
                FileUploadServiceUserManagment fileUploadServiceUserManagment4 = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context13);
                Utils.getCurrentUser().getUserToken();
                // GiftReplyCallback variant 3 handles this invitation and variant 1 the matching
                // report.
                fileUploadServiceUserManagment4.sendInvitation(Utils.getCurrentUserNotif(context13, "adapter").getUserId(), code7).enqueue(new GiftReplyCallback(replyAdapter, 3));
                popupWindow18.dismiss();
                Toast.makeText(context13, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

            case 21:
                ActionClickListener7 actionClickListener75 = (ActionClickListener7) obj4;
                Dialog dialog3 = (AlertDialog) obj2;
                PopupWindow popupWindow19 = (PopupWindow) obj;
                CommentData commentData3 = (CommentData) obj3;
                actionClickListener75.getClass();
                dialog3.dismiss();
                popupWindow19.dismiss();
                ReplyAdapter replyAdapter2 = (ReplyAdapter) actionClickListener75.adapter;
                String code8 = commentData3.code;
                Context context14 = replyAdapter2.context;
                FileUploadServiceSntat fileUploadServiceSntat5 = (FileUploadServiceSntat) ServiceFactory.createSntatService(context14);
                fileUploadServiceSntat5.signaleruser(Utils.getCurrentUserNotif(context14, "adapter").getUserId(), code8).enqueue(new GiftReplyCallback(replyAdapter2, 1));
                return;

            case 22:
                ReplyAdapter2 replyAdapter22 = (ReplyAdapter2) obj4;
                TextView textView20 = (TextView) obj3;
                CommentData commentData2 = (CommentData) obj;
                PopupWindow popupWindow20 = (PopupWindow) obj2;
                replyAdapter22.getClass();
                textView20.setEnabled(false);
                String code9 = commentData2.code;
                Context context15 = replyAdapter22.context;
                FileUploadServiceUserManagment fileUploadServiceUserManagment5 = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context15);
                Utils.getCurrentUser().getUserToken();
                // CommentActionCallback2 variant 4 handles this invitation and variant 2 the
                // matching report.
                fileUploadServiceUserManagment5.sendInvitation(Utils.getCurrentUserNotif(context15, "adapter").getUserId(), code9).enqueue(new CommentActionCallback2(replyAdapter22, 4));
                popupWindow20.dismiss();
                Toast.makeText(context15, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

            case 23:
                ActionClickListener7 actionClickListener76 = (ActionClickListener7) obj4;
                Dialog dialog4 = (AlertDialog) obj2;
                PopupWindow popupWindow21 = (PopupWindow) obj;
                CommentData commentData4 = (CommentData) obj3;
                actionClickListener76.getClass();
                dialog4.dismiss();
                popupWindow21.dismiss();
                ReplyAdapter2 replyAdapter23 = (ReplyAdapter2) actionClickListener76.adapter;
                String code10 = commentData4.code;
                Context context16 = replyAdapter23.context;
                FileUploadServiceSntat fileUploadServiceSntat6 = (FileUploadServiceSntat) ServiceFactory.createSntatService(context16);
                fileUploadServiceSntat6.signaleruser(Utils.getCurrentUserNotif(context16, "adapter").getUserId(), code10).enqueue(new CommentActionCallback2(replyAdapter23, 2));
                return;

            case 24:
                RoomChattingActivity roomChattingActivity = (RoomChattingActivity) obj4;
                ImageView imageView6 = (ImageView) obj;
                TextView textView21 = (TextView) obj3;
                PopupWindow popupWindow22 = (PopupWindow) obj2;
                roomChattingActivity.getClass();
                imageView6.setEnabled(false);
                View inflate4 = LayoutInflater.from(roomChattingActivity).inflate(R.layout.popup_confirm_signal, null);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(roomChattingActivity);
                builder2.setView(inflate4);
                builder2.setCancelable(false);
                TextView textView22 = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflate4, R.id.cancelSendSignal);
                TextView textView23 = (TextView) inflate4.findViewById(R.id.confirmSendSignal);
                ((TextView) inflate4.findViewById(R.id.nameOfUser)).setText(textView21.getText().toString());
                // The chained assignment runs right to left, so audioMenuDialog, memberDialog and
                // reportDialog all refer to the same new dialog, and dismissing through any one of
                // them closes it.
                roomChattingActivity.reportDialog = roomChattingActivity.memberDialog = roomChattingActivity.audioMenuDialog = builder2.create();
                SharedHelpers.setWindowColor(roomChattingActivity.reportDialog.getWindow(), Color.TRANSPARENT);
                roomChattingActivity.reportDialog.show();
                // The cancel listener receives the disabled ImageView; the confirm listener
                // receives the row popup.
                textView22.setOnClickListener(new MusicControlClickListener(roomChattingActivity, imageView6, 0));
                textView23.setOnClickListener(new RoomMenuClickListener(roomChattingActivity, popupWindow22, 12));
                return;

            case 25:
                RoomChattingActivity roomChattingActivity2 = (RoomChattingActivity) obj4;
                TextView textView24 = (TextView) obj3;
                EditText editText9 = (EditText) obj;
                PopupWindow popupWindow23 = (PopupWindow) obj2;
                roomChattingActivity2.getClass();
                textView24.setEnabled(false);
                String trim3 = editText9.getText().toString().trim();
                // gameAmount is written before validation, so a rejected entry still stays in the
                // field until the next attempt.
                roomChattingActivity2.gameAmount = trim3;
                // The non-positive check runs first, so 0 or -5 get the incorrect-amount toast and
                // never reach the minimum check. An empty or non-numeric string is caught before
                // parseDouble sees it.
                if (trim3.isEmpty() || !AppHelpers.isNumber(trim3) || Double.parseDouble(roomChattingActivity2.gameAmount) <= 0.0) {
                    Toast.makeText(roomChattingActivity2.getApplicationContext(), R.string.incorrectAmount, Toast.LENGTH_LONG).show();
                    textView24.setEnabled(true);
                    return;
                }

                // Amounts that passed the check above but are under 1000 get the minimum toast:
                // "500" is refused, "1000" and "2500" go on. Each refusal re-enables the button.
                if (Double.parseDouble(roomChattingActivity2.gameAmount) < 1000.0) {
                    Toast.makeText(roomChattingActivity2.getApplicationContext(), "الحد الأدنى للعبة 1000 نقطة", Toast.LENGTH_LONG).show();
                    textView24.setEnabled(true);
                    return;
                }

                // On success the button stays disabled, and gameAmount holds the accepted text
                // when createGame runs.
                popupWindow23.dismiss();
                roomChattingActivity2.createGame();
                return;

            case 26:
                TermOfUseActivity termOfUseActivity = (TermOfUseActivity) obj4;
                TextView textView25 = (TextView) obj3;
                TextView textView26 = (TextView) obj;
                AlertDialog alertDialog5 = (AlertDialog) obj2;
                int i10 = TermOfUseActivity.CODE;
                termOfUseActivity.getClass();
                try {
                    // Both buttons are disabled before the request, and the dialog is handed to
                    // ApiResponseCallback variant 2.
                    textView25.setEnabled(false);
                    textView26.setEnabled(false);
                    FileUploadServiceSntat fileUploadServiceSntat7 = (FileUploadServiceSntat) ServiceFactory.createSntatService(termOfUseActivity.getApplicationContext());
                    // The contact request sends the current user's referral code and name.
                    fileUploadServiceSntat7.sendContactRequest(Utils.getCurrentUser().getUserCodeParrainage(), Utils.getCurrentUser().getUserNom()).enqueue(new ApiResponseCallback(2, termOfUseActivity, alertDialog5));
                } catch (Exception ignored) {
                    // failures are ignored; the buttons stay disabled
                }
                return;

            case 27:
                UserListAdapter userListAdapter = (UserListAdapter) obj4;
                TextView textView27 = (TextView) obj3;
                FriendInfo userItem = (FriendInfo) obj;
                PopupWindow popupWindow24 = (PopupWindow) obj2;
                userListAdapter.getClass();
                textView27.setEnabled(false);
                String code11 = userItem.code;
                // This branch reads the user id from Utils.getCurrentUser(), while the other
                // adapter branches use getCurrentUserNotif with the adapter's context.
                String userId = Utils.getCurrentUser().getUserId();
                Context context17 = userListAdapter.context;
                FileUploadServiceUserManagment fileUploadServiceUserManagment6 = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context17);
                fileUploadServiceUserManagment6.sendInvitation(userId, code11).enqueue(new UserActionCallback(userListAdapter, 2));
                popupWindow24.dismiss();
                Toast.makeText(context17, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

            default:
                // Reached for every actionId outside 0 to 27: closes the confirm dialog and popup,
                // then reports the FriendInfo's code through the UserListAdapter reached via the
                // ActionClickListener7 owner, with UserActionCallback variant 0.
                ActionClickListener7 actionClickListener77 = (ActionClickListener7) obj4;
                Dialog dialog5 = (AlertDialog) obj2;
                PopupWindow popupWindow25 = (PopupWindow) obj;
                FriendInfo userItem2 = (FriendInfo) obj3;
                actionClickListener77.getClass();
                dialog5.dismiss();
                popupWindow25.dismiss();
                UserListAdapter userListAdapter2 = (UserListAdapter) actionClickListener77.adapter;
                String code12 = userItem2.code;
                FileUploadServiceSntat fileUploadServiceSntat8 = (FileUploadServiceSntat) ServiceFactory.createSntatService(userListAdapter2.context);
                fileUploadServiceSntat8.signaleruser(Utils.getCurrentUser().getUserId(), code12).enqueue(new UserActionCallback(userListAdapter2, 0));
                return;
        }
    }
}
