/*
 * Handles clicks for many screens through one View.OnClickListener whose actionId picks one of
 * nineteen branches: cases 0 to 17, plus a default that takes every other id. Each branch casts
 * the Object fields back to the types it expects, so the constructor used and the id must agree or
 * onClick throws ClassCastException. Many branches validate input, close a popup, then enqueue a
 * request on a service built by ServiceFactory and pass the reply to a callback class that is
 * given a mode number. The gift branches share state read from Utils: the selected gift's id,
 * price and image, and the current user's id and point balance.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.datasource.cache.DialogViewHelpers;

import com.chaos.view.PinView;
import com.google.common.base.SharedHelpers;

import ui.WindowHelper;
import app.helpers.AppHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;
import toast.ToastHelper;

import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;

/**
 * Immutable holder of the views and data one click needs. The five constructors differ only in the
 * declared types and order of their parameters, and in whether they fix actionId. The fourth
 * always sets 9 and the fifth always sets 17, so those two can only reach their own branch.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * The screen or adapter the branch works on, for example an activity whose fields are written
     * or whose methods are called, or an adapter whose context and activity are read.
     */
    public final Object target;
    /**
     * Usually the input field the branch reads: a password, an email or a gift count. Cases 2, 7
     * and 8 use it as the clicked button or name view instead.
     */
    public final View anchorView;
    /**
     * Varies by branch: a String such as an amount or an option, a TextView whose text must not be
     * empty, a View used to start an activity, or a PinView holding a code.
     */
    public final Object payload;
    /**
     * The record or extra view a branch needs, such as a CommentItem, Publication, FriendInfo2,
     * VideoItem, a loading AlertDialog, a country String or a button to disable.
     */
    public final Object extra;
    /**
     * Fixed for the life of the listener. onClick switches on it, and any value outside 0 to 17
     * falls through to the default branch.
     */
    public final int actionId;

    /**
     * Accepts the popup as Object so that the same slot can carry a PopupWindow or another view.
     * Its shape fits cases 0 and 1, which cast anchorView to EditText and the popup slot to
     * PopupWindow.
     */
    public ActionClickListener2(AppCompatActivity activity, EditText anchorView, Object popupWindow, Object payload, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = activity;
        this.anchorView = anchorView;
        this.popupWindow = popupWindow;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Stores the TextView in payload and the PopupWindow in the popup slot. This fits branches
     * that read payload as a name TextView, such as the gift and confirm-dialog cases.
     */
    public ActionClickListener2(Object target, View anchorView, TextView payload, PopupWindow popupWindow, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.anchorView = anchorView;
        this.payload = payload;
        this.popupWindow = popupWindow;
        this.extra = extra;
    }

    /**
     * Stores a TextView as anchorView and a plain View as payload. This matches case 8, which
     * reads the name text from anchorView and uses payload's context to start the next activity.
     */
    public ActionClickListener2(Object target, PopupWindow popupWindow, TextView anchorView, View payload, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.popupWindow = popupWindow;
        this.anchorView = anchorView;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Pins actionId to 9. The argument order matches case 9's casts: TextView name, ImageView
     * button, FriendInfo2 and PopupWindow.
     */
    public ActionClickListener2(RoomFriendAdapter2 target, TextView anchorView, ImageView payload, FriendInfo2 extra, PopupWindow popupWindow) {
        this.actionId = 9;
        this.target = target;
        this.anchorView = anchorView;
        this.payload = payload;
        this.extra = extra;
        this.popupWindow = popupWindow;
    }

    /**
     * Pins actionId to 17 and puts the ProgressBar in the popup slot. Case 17 casts that slot back
     * to ProgressBar, reads the option String from payload and reads the next button from extra.
     */
    public ActionClickListener2(profilActivity target, EditText anchorView, ProgressBar progressBar, TextView extra, String payload) {
        this.actionId = 17;
        this.target = target;
        this.anchorView = anchorView;
        this.popupWindow = progressBar;
        this.extra = extra;
        this.payload = payload;
    }

    // Holds a PopupWindow for most actions, a ProgressBar or an EditText for the others.
    public final Object popupWindow;

    /**
     * Dispatches on actionId. Each case reads the fields into local variables under the names and
     * types it needs. No branch loops or retries: a failed check shows a toast or returns
     * silently, and the click must be repeated.
     */
    @Override
    public final void onClick(View view) {
        // The switch has no fall-through between cases. Every case ends in break or return, and
        // default covers any id that is not listed.
        switch (actionId) {
            case 0: {
                // Password confirmation before a counter conversion request. The password check
                // runs before the popup is dismissed, so an empty field leaves the popup open for
                // another try.
                AccueilCompteurActivity acc = (AccueilCompteurActivity) target;
                EditText passwordEditText = (EditText) anchorView;
                PopupWindow popupWindow = (PopupWindow) ActionClickListener2.this.popupWindow;
                String montant = (String) payload;
                AlertDialog loadingDialog = (AlertDialog) extra;

                if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
                    Toast.makeText(acc, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }

                // The popup closes before the request is sent, so nothing here shows the password
                // prompt again if the request fails. What happens next is up to the callback's
                // mode 3 and the loading dialog it is given.
                popupWindow.dismiss();
                String password = passwordEditText.getText().toString();

                FileUploadServiceUserManagment service = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(acc.getApplicationContext());
                // Sends the amount from payload, the current user's id, the activity's lastMessage
                // and the typed password. ApiResponseCallback receives the loading dialog from
                // extra so it can act on it when the reply arrives.
                service.sendRequestToConvertCounter(montant, Utils.getCurrentUser().getUserId(), acc.lastMessage, password)
                        .enqueue(new ApiResponseCallback(3, acc, loadingDialog));
                break;
            }

            case 1: {
                // Password confirmation before an SMS phone request. Here extra is a String rather
                // than a dialog, and it is joined to the prefix.
                AddPhoneActivity activity = (AddPhoneActivity) target;
                EditText password = (EditText) anchorView;
                PopupWindow popup = (PopupWindow) popupWindow;
                String prefix = (String) payload;
                String country = (String) extra;

                if (TextUtils.isEmpty(password.getText().toString())) {
                    Toast.makeText(activity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }

                popup.dismiss();
                String pwd = password.getText().toString();
                // The typed password and the joined prefix are stored on the activity before the
                // request goes out. This keeps them available to later steps of that screen after
                // this listener returns.
                activity.verificationToken = pwd;
                activity.mobilePrefix = WindowHelper.concat(prefix, country);
                // The progress bar is made visible before the request is enqueued, and this branch
                // does not hide it again. SmsResponseCallback receives the activity and its
                // sendSmsButton, so the reply is handled there.
                activity.mobileProgressBar.setVisibility(View.VISIBLE);

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(activity.getApplicationContext());
                // Arguments in order: prefix, country, the current notif user's
                // getUserCodeParrainage value, and the typed password.
                service.sendSMSPhoneRequest(
                        prefix,
                        country,
                        Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserCodeParrainage(),
                        pwd
                ).enqueue(new SmsResponseCallback(activity, activity.sendSmsButton, 0));
                break;
            }

            case 2: {
                // Opens a non-cancellable confirm dialog for a story. The actual action runs only
                // from the dialog's confirm button.
                MessageAdapter3 context = (MessageAdapter3) target;
                ImageView button = (ImageView) anchorView;
                TextView userName = (TextView) payload;
                PopupWindow popup = (PopupWindow) popupWindow;
                StoryInfo story = (StoryInfo) extra;

                // Disabling the clicked button first prevents a second tap from stacking another
                // dialog while this one is open. The cancel listener below is given the same
                // button.
                button.setEnabled(false);

                RoomChattingActivity outer = context.activity;
                // The dialog view is inflated with a null parent because
                // AlertDialog.Builder.setView attaches it later, inside the dialog window.
                View dialogView = LayoutInflater.from(outer).inflate(R.layout.popup_confirm_signal, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(outer);
                builder.setView(dialogView);
                // setCancelable(false) means a back press or an outside tap does not close the
                // dialog, so it can only be left through the cancel or confirm views.
                builder.setCancelable(false);

                // The cancel view is found through SharedHelpers.sizeAndFindChild with
                // WRAP_CONTENT for both dimensions. The other two views are found with a plain
                // findViewById.
                TextView cancel = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.id.cancelSendSignal);
                TextView confirm = (TextView) dialogView.findViewById(R.id.confirmSendSignal);
                TextView nameView = (TextView) dialogView.findViewById(R.id.nameOfUser);
                nameView.setText(userName.getText().toString());

                AlertDialog alertDialog = builder.create();
                // The dialog is stored on the adapter as signalDialog before show(), so code
                // holding the adapter can reach the open dialog later.
                context.signalDialog = alertDialog;
                WindowHelper.setWindowBackground(0, alertDialog.getWindow());
                alertDialog.show();

                // Cancel gets ButtonClickListener3 mode 5 with the adapter and the disabled
                // button. Confirm gets UserActionClickListener mode 3 with the popup and the
                // story, so the popup stays open until that listener runs.
                cancel.setOnClickListener(new ButtonClickListener3(5, (Object) context, (Object) button));
                confirm.setOnClickListener(new UserActionClickListener(
                        context,
                        popup,
                        story,
                        3
                ));
                break;
            }

            case 3: {
                // Sends one gift inside a chat room. Unlike the count-based gift branches, the
                // cost here is the selected gift's price alone, with no quantity.
                MessageAdapter3 holder = (MessageAdapter3) target;
                EditText inputField = (EditText) anchorView;
                TextView displayNameView = (TextView) payload;
                PopupWindow popup = (PopupWindow) popupWindow;
                View senderButton = (View) extra;

                // The checks run in a fixed order: text entered, automatic phone time, network,
                // recipient name, then balance. Only the network and name failures dismiss the
                // popup; the text, time and balance failures leave it open.
                if (inputField.getText().toString().isEmpty()) {
                    ToastHelper.makeToast(holder.context, "يجب كتابة نص لإرسال الهدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!AppHelpers.isAutoTimeEnabled(holder.context)) {
                    Toast.makeText(holder.context, "يرجى ضبط وقت الهاتف على الوضع التلقائي", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!CommonHelpers.isNetworkConnected(holder.activity)) {
                    popup.dismiss();
                    ToastHelper.makeToast(
                            holder.context,
                            holder.context.getString(R.string.verifConnexion),
                            Toast.LENGTH_SHORT
                    ).show();
                    return;
                }

                // The price is parsed before the name check, so a non-numeric value from
                // Utils.getMontantSelectedGift throws NumberFormatException even when the name
                // view is empty.
                long montant = Long.parseLong(Utils.getMontantSelectedGift());
                if (SharedHelpers.isTextEmpty(displayNameView)) {
                    Toast.makeText(holder.context, "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    popup.dismiss();
                    return;
                }

                // The balance is stored as a String and parsed on every check. For example, a
                // balance of 40 and a price of 50 gives 40 < 50, so the toast shows and the popup
                // stays open.
                if (Long.parseLong(Utils.getCurrentUser().getUserMontantPoint()) < montant) {
                    Toast.makeText(holder.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                // The gift goes through holder.activity.sendGift only when Utils.isIsSpecific() is
                // true. In either case the popup is dismissed below once the checks have passed.
                if (Utils.isIsSpecific()) {
                    senderButton.setEnabled(false);
                    holder.activity.sendGift(inputField.getText().toString());
                }

                popup.dismiss();
                break;
            }

            case 4: {
                // Sends a counted gift on a comment by asking the server to check the amount
                // first. The popup is dismissed right after a successful network check, so the
                // later validation toasts appear with it already closed.
                DetailsCommentActivity activity = (DetailsCommentActivity) this.target;
                PopupWindow popup = (PopupWindow) popupWindow;
                EditText amountInput = (EditText) anchorView;
                TextView userNameView = (TextView) payload;
                CommentItem comment = (CommentItem) extra;

                if (!CommonHelpers.isNetworkConnected(activity.getApplicationContext())) {
                    popup.dismiss();
                    ToastHelper.makeToastRes(activity.getApplicationContext(), R.string.verifConnexion).show();
                    return;
                }

                popup.dismiss();
                // A selected gift id equal to "00", compared without case, means no gift is chosen
                // yet, and the branch stops before any parsing.
                if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    Toast.makeText(activity.getApplicationContext(), "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (amountInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                // Total cost is price × count. For example, price 50 and count 3 give 150; with a
                // balance of 120 the check below fails and no request is sent. Long.parseLong
                // throws NumberFormatException if either text is not a plain integer.
                long giftAmount = Long.parseLong(Utils.getMontantSelectedGift());
                long giftCount = Long.parseLong(amountInput.getText().toString());
                long totalAmount = giftAmount * giftCount;

                if (SharedHelpers.isTextEmpty(userNameView)) {
                    Toast.makeText(activity.getApplicationContext(), "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    popup.dismiss();
                    return;
                }

                long userBalance = Long.parseLong(Utils.getCurrentUser().getUserMontantPoint());
                if (userBalance < totalAmount) {
                    popup.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                // Despite the local name, senderId holds the comment's recipientId, and code holds
                // its publicationId. Both are passed to the callback, not to the request.
                String senderId = comment.recipientId;
                String userName = comment.userName;
                String giftMsg = amountInput.getText().toString();
                String imageUrl = Utils.getImageSelectedGift();
                String giftName = Utils.getIdSelectedGift();
                String code = comment.publicationId;

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(activity.getApplicationContext());
                String senderIdToken = Utils.getCurrentUser().getUserId();

                // Request arguments: current user id, selected gift id, count text, and the
                // comment author's userId. ApiResponseCallback3 receives the recipient id, count,
                // gift image, publication id and mode 0.
                service.checkUserAmountOfGiftComment(
                        senderIdToken,
                        giftName,
                        giftMsg,
                        comment.userId
                ).enqueue(new ApiResponseCallback3(activity, senderId, giftMsg, imageUrl, code, 0));
                popup.dismiss();
                break;
            }

            case 5: {
                // Starts email verification from the login screen. An empty or all-whitespace
                // email returns without any message.
                LoginActivity context = (LoginActivity) this.target;
                EditText emailInput = (EditText) anchorView;
                ProgressBar loader = (ProgressBar) popupWindow;
                LinearLayout emailLayout = (LinearLayout) payload;
                LinearLayout codeLayout = (LinearLayout) extra;

                String email = emailInput.getText().toString().trim();
                if (TextUtils.isEmpty(email)) return;

                // The loader is shown and the email section swapped for the code section before
                // the request is sent, so the code entry view appears at once, whatever the reply.
                // The trimmed email is what gets sent.
                loader.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.GONE);
                codeLayout.setVisibility(View.VISIBLE);

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(context.getApplicationContext());
                // ApiResponseCallback mode 11 receives the loader, so hiding it is left to the
                // reply handler.
                service.sendCodeToGmail(email).enqueue(new ApiResponseCallback(11, context, loader));
                break;
            }

            case 6: {
                // Gift on a publication, validated the same way as case 4. The request and
                // callback take different fields here, shown below.
                PublicationDetailsActivity activity = (PublicationDetailsActivity) this.target;
                EditText amountInput = (EditText) anchorView;
                TextView userNameView = (TextView) payload;
                PopupWindow popup = (PopupWindow) popupWindow;
                Publication publication = (Publication) extra;

                if (!CommonHelpers.isNetworkConnected(activity.getApplicationContext())) {
                    popup.dismiss();
                    ToastHelper.makeToastRes(activity.getApplicationContext(), R.string.verifConnexion).show();
                    return;
                }

                // Unlike branch 4, the popup stays open for the gift and count checks. It closes
                // on the connectivity failure, the SharedHelpers.isTextEmpty failure, the balance failure and after
                // the send.
                if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    Toast.makeText(activity.getApplicationContext(), "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (amountInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                long giftAmount = Long.parseLong(Utils.getMontantSelectedGift());
                long giftCount = Long.parseLong(amountInput.getText().toString());
                long totalAmount = giftAmount * giftCount;

                if (SharedHelpers.isTextEmpty(userNameView)) {
                    Toast.makeText(activity.getApplicationContext(), "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    popup.dismiss();
                    return;
                }

                long userBalance = Long.parseLong(Utils.getCurrentUser().getUserMontantPoint());
                if (userBalance < totalAmount) {
                    popup.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                // In this branch senderId holds a display message built from the publication's
                // userName, itemId holds the publication id, giftName holds its codeParrinage, and
                // code holds the selected gift id.
                String senderId = "تم إرسال هدية إلى " + publication.userName;
                String itemId = publication.id;
                String giftMsg = amountInput.getText().toString();
                String imageUrl = Utils.getImageSelectedGift();
                String giftName = publication.codeParrinage;
                String code = Utils.getIdSelectedGift();

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(activity.getApplicationContext());
                String senderIdToken = Utils.getCurrentUser().getUserId();

                // Request arguments: current user id, selected gift id, count text, and the
                // publication's codeParrinage. ApiResponseCallback3 gets the item id first and
                // mode 3.
                service.checkUserAmountOfGiftComment(
                        senderIdToken,
                        code,
                        giftMsg,
                        giftName
                ).enqueue(new ApiResponseCallback3(activity, itemId, senderId, giftMsg, imageUrl, 3));
                popup.dismiss();
                break;
            }

            case 7: {
                // Opens the confirm dialog for a top-ten entry, built the same way as case 2 and
                // stored on the adapter as loadingDialog.
                TopTenAdapter adapter = (TopTenAdapter) this.target;
                ImageView imageView = (ImageView) anchorView;
                TextView nameView = (TextView) payload;
                PopupWindow popup = (PopupWindow) popupWindow;
                FriendInfo2 friend = (FriendInfo2) extra;

                // The image view is disabled while the dialog is open, and the cancel listener
                // (ButtonClickListener3 mode 23) receives it.
                imageView.setEnabled(false);

                Activity activity = adapter.activity;
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.popup_confirm_signal, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                builder.setCancelable(false);

                TextView cancel = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.id.cancelSendSignal);
                TextView confirm = (TextView) dialogView.findViewById(R.id.confirmSendSignal);
                TextView nameText = (TextView) dialogView.findViewById(R.id.nameOfUser);
                nameText.setText(nameView.getText().toString());

                AlertDialog dialog = builder.create();
                adapter.loadingDialog = dialog;
                WindowHelper.setWindowBackground(0, dialog.getWindow());
                dialog.show();

                cancel.setOnClickListener(new ButtonClickListener3(23, (Object) adapter, (Object) imageView));
                // Confirm is wired to PopupActionListener mode 2 with the adapter, the popup and
                // the friend record.
                confirm.setOnClickListener(new PopupActionListener(
                        adapter,
                        popup,
                        friend,
                        2
                ));
                break;
            }

            case 8: {
                // Opens a private chat with a friend from a room list. The popup is dismissed
                // first, so it closes even when private chat is unavailable.
                RoomFriendAdapter2 adapter = (RoomFriendAdapter2) this.target;
                PopupWindow popup = (PopupWindow) popupWindow;
                TextView nameText = (TextView) anchorView;
                View buttonView = (View) payload;
                FriendInfo2 friend = (FriendInfo2) extra;

                popup.dismiss();
                // Utils.chatPrive is compared with the exact string "false". When they match, a
                // toast from R.string.chatroomInPrepare is shown and nothing else happens.
                if (Utils.chatPrive.equals("false")) {
                    Toast.makeText(adapter.context, R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
                    return;
                }

                // The name view is disabled before the activity starts, so a second tap during the
                // transition does nothing.
                nameText.setEnabled(false);
                Intent incomingIntent = adapter.intent;
                // The branch chosen depends on the extras of the intent that opened the adapter's
                // screen: thisDateGmt is checked first, then accueil, otherwise only the friend id
                // is passed.
                boolean hasGmtDate = incomingIntent.hasExtra("thisDateGmt");
                Activity activity = adapter.activity;

                if (hasGmtDate) {
                    Intent newIntent = new Intent(buttonView.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts the chat in a fresh task and
                    // removes the existing activities of that task. The adapter's activity is also
                    // finished after the start.
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // The calls nest, so the innermost one runs first. It is given visited_user_id
                    // with friend.userId, plus incomingIntent and the key thisDateGmt, and its
                    // result becomes the value of the thisDateGmt put. Each outer level passes the
                    // next key the same way, through isMeMuted, and the final putExtraAndStart
                    // also receives buttonView and the new intent.
                    SharedHelpers.putExtraAndStart(newIntent, "isMeMuted",
                            SharedHelpers.putExtraAndReadNext(newIntent, "isMuted",
                                    SharedHelpers.putExtraAndReadNext(newIntent, "roomBackground",
                                            SharedHelpers.putExtraAndReadNext(newIntent, "roomImage",
                                                    SharedHelpers.putExtraAndReadNext(newIntent, "roomUserId",
                                                            SharedHelpers.putExtraAndReadNext(newIntent, "roomNameName",
                                                                    SharedHelpers.putExtraAndReadNext(newIntent, "roomName",
                                                                            SharedHelpers.putExtraAndReadNext(newIntent, "thisDateGmt",
                                                                                    SharedHelpers.putExtraAndReadNext(newIntent, "visited_user_id", friend.userId, incomingIntent, "thisDateGmt"),
                                                                                    incomingIntent, "roomName"),
                                                                            incomingIntent, "roomNameName"),
                                                                    incomingIntent, "roomUserId"),
                                                            incomingIntent, "roomImage"),
                                                    incomingIntent, "roomBackground"),
                                            incomingIntent, "isMuted"),
                                    incomingIntent, "isMeMuted"),
                            buttonView, newIntent);

                    activity.finish();

                } else if (incomingIntent.hasExtra("accueil")) {
                    Intent newIntent = new Intent(buttonView.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // Only the friend id and the accueil marker "yes" are carried over here. No
                    // room extras are copied from the incoming intent.
                    newIntent.putExtra("visited_user_id", friend.userId);
                    SharedHelpers.putExtraAndStart(newIntent, "accueil", "yes", buttonView, newIntent);

                    activity.finish();

                } else {
                    Intent newIntent = new Intent(buttonView.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    SharedHelpers.putExtraAndStart(newIntent, "visited_user_id", friend.userId, buttonView, newIntent);

                    activity.finish();
                }

                break;
            }

            case 9: {
                // Opens the same confirm dialog for a room friend. It is stored on the adapter's
                // dialog field, and confirm is wired to DialogClickListener mode 11.
                RoomFriendAdapter2 adapter = (RoomFriendAdapter2) this.target;
                TextView nameText = (TextView) anchorView;
                ImageView imageView = (ImageView) payload;
                FriendInfo2 friend = (FriendInfo2) extra;
                PopupWindow popup = (PopupWindow) popupWindow;

                Activity activity = adapter.activity;
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.popup_confirm_signal, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(dialogView);
                builder.setCancelable(false);

                TextView cancel = (TextView) SharedHelpers.sizeAndFindChild(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, R.id.cancelSendSignal);
                TextView confirm = (TextView) dialogView.findViewById(R.id.confirmSendSignal);
                TextView nameView = (TextView) dialogView.findViewById(R.id.nameOfUser);
                nameView.setText(nameText.getText().toString());

                AlertDialog dialog = builder.create();
                adapter.dialog = dialog;
                WindowHelper.setWindowBackground(0, dialog.getWindow());
                dialog.show();

                // Cancel uses ButtonClickListener3 mode 25 with the adapter and the image view.
                cancel.setOnClickListener(new ButtonClickListener3(25, (Object) adapter, (Object) imageView));
                // The confirm listener receives the adapter, the image view, the friend and the
                // popup, so the popup stays open until that listener acts.
                confirm.setOnClickListener(new DialogClickListener(
                        adapter,
                        imageView,
                        (Object) friend,
                        (Object) popup,
                        11
                ));
                break;
            }

            case 10: {
                // Gift on a publication inside an adapter. Unlike case 6, the balance and user id
                // come from Utils.getCurrentUserNotif with the adapter context.
                RecyclePubAccAdapter adapter = (RecyclePubAccAdapter) this.target;
                EditText amountInput = (EditText) anchorView;
                TextView userNameView = (TextView) payload;
                PopupWindow popup = (PopupWindow) popupWindow;
                Publication publication = (Publication) extra;

                if (!CommonHelpers.isNetworkConnected(adapter.context)) {
                    popup.dismiss();
                    ToastHelper.makeToast(adapter.context, adapter.context.getString(R.string.verifConnexion), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The popup stays open through the gift and count checks, and closes on the
                // network, name and balance failures and after the send.
                if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    Toast.makeText(adapter.context, "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (amountInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(adapter.context, "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                if (amountInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(adapter.context, "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                // For example, price 20 and count 5 give 100; with a stored balance of 100 the
                // check 100 < 100 is false, so the request is sent.
                long giftAmount = Long.parseLong(Utils.getMontantSelectedGift());
                long giftCount = Long.parseLong(amountInput.getText().toString());
                long totalAmount = giftAmount * giftCount;

                if (SharedHelpers.isTextEmpty(userNameView)) {
                    Toast.makeText(adapter.context, "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    popup.dismiss();
                    return;
                }

                long userBalance = Long.parseLong(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserMontantPoint());
                if (userBalance < totalAmount) {
                    popup.dismiss();
                    Toast.makeText(adapter.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                String senderId = "تم إرسال هدية إلى " + publication.userName;
                String itemId = publication.id;
                String giftMsg = amountInput.getText().toString();
                String imageUrl = Utils.getImageSelectedGift();
                String giftName = publication.codeParrinage;
                String code = Utils.getIdSelectedGift();

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(adapter.context);
                String userId = Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId();

                // Arguments follow case 6: user id, selected gift id, count, and the publication's
                // codeParrinage. ApiResponseCallback7 also receives the clicked view and mode 2.
                service.checkUserAmountOfGiftComment(
                        userId,
                        code,
                        giftMsg,
                        giftName
                ).enqueue(new ApiResponseCallback7(
                        adapter,
                        itemId,
                        senderId,
                        giftMsg,
                        imageUrl,
                        view,
                        2
                ));

                popup.dismiss();
                break;
            }

            case 11: {
                // Gift on a comment from a publication adapter. The popup is dismissed once the
                // network check passes, as in case 4.
                PubAccAdapter adapter = (PubAccAdapter) this.target;
                PopupWindow popup = (PopupWindow) popupWindow;
                EditText amountInput = (EditText) anchorView;
                TextView userNameView = (TextView) payload;
                CommentItem comment = (CommentItem) extra;

                if (!CommonHelpers.isNetworkConnected(adapter.context)) {
                    popup.dismiss();
                    ToastHelper.makeToast(adapter.context, adapter.context.getString(R.string.verifConnexion), Toast.LENGTH_SHORT).show();
                    return;
                }

                popup.dismiss();

                if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    Toast.makeText(adapter.context, "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (amountInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(adapter.context, "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                long giftAmount = Long.parseLong(Utils.getMontantSelectedGift());
                long giftCount = Long.parseLong(amountInput.getText().toString());
                long totalAmount = giftAmount * giftCount;

                if (SharedHelpers.isTextEmpty(userNameView)) {
                    Toast.makeText(adapter.context, "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    popup.dismiss();
                    return;
                }

                long userBalance = Long.parseLong(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserMontantPoint());
                if (userBalance < totalAmount) {
                    popup.dismiss();
                    Toast.makeText(adapter.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                // senderId here is a display message built from the comment's userName, and
                // recipientId and code come from the comment.
                String senderId = "تم إرسال هدية إلى " + comment.userName;
                String recipientId = comment.recipientId;
                String giftMsg = amountInput.getText().toString();
                String imageUrl = Utils.getImageSelectedGift();
                String giftName = Utils.getIdSelectedGift();
                String code = comment.publicationId;

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(adapter.context);
                String userId = Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId();

                // The request takes the arguments in the same order as branch 4. The callback also
                // receives the post's id, the clicked view and mode 3.
                service.checkUserAmountOfGiftComment(
                        userId,
                        giftName,
                        giftMsg,
                        comment.userId
                ).enqueue(new ApiResponseCallback6(
                        adapter,
                        recipientId,
                        senderId,
                        giftMsg,
                        imageUrl,
                        code,
                        view,
                        3
                ));

                popup.dismiss();
                break;
            }

            case 12: {
                // Gift on a comment from the commenter adapter, with the same checks and request
                // as case 11.
                CommenterAdapter adapter = (CommenterAdapter) this.target;
                PopupWindow popup = (PopupWindow) popupWindow;
                EditText amountInput = (EditText) anchorView;
                TextView userNameView = (TextView) payload;
                CommentItem comment = (CommentItem) extra;

                if (!CommonHelpers.isNetworkConnected(adapter.context)) {
                    popup.dismiss();
                    ToastHelper.makeToast(adapter.context, adapter.context.getString(R.string.verifConnexion), Toast.LENGTH_SHORT).show();
                    return;
                }

                popup.dismiss();
                // show() on the adapter's commentList runs right after the popup closes and before
                // validation, so it happens even when a later check returns.
                adapter.commentList.show();

                if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    Toast.makeText(adapter.context, "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (amountInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(adapter.context, "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                long giftAmount = Long.parseLong(Utils.getMontantSelectedGift());
                long giftCount = Long.parseLong(amountInput.getText().toString());
                long totalAmount = giftAmount * giftCount;

                if (SharedHelpers.isTextEmpty(userNameView)) {
                    Toast.makeText(adapter.context, "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    popup.dismiss();
                    return;
                }

                long userBalance = Long.parseLong(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserMontantPoint());
                if (userBalance < totalAmount) {
                    popup.dismiss();
                    Toast.makeText(adapter.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                String senderId = "تم إرسال هدية إلى " + comment.userName;
                String recipientId = comment.recipientId;
                String giftMsg = amountInput.getText().toString();
                String imageUrl = Utils.getImageSelectedGift();
                String giftName = Utils.getIdSelectedGift();
                String code = comment.publicationId;

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(adapter.context);
                String userId = Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId();

                // The only change from case 11 is mode 4 for ApiResponseCallback6.
                service.checkUserAmountOfGiftComment(
                        userId,
                        giftName,
                        giftMsg,
                        comment.userId
                ).enqueue(new ApiResponseCallback6(
                        adapter,
                        recipientId,
                        senderId,
                        giftMsg,
                        imageUrl,
                        code,
                        view,
                        4
                ));

                popup.dismiss();
                break;
            }

            case 13: {
                // Gift on a reply. The reply record provides the comment id and post id, which are
                // passed to the callback along with the recipient.
                ReplyAdapter adapter = (ReplyAdapter) this.target;
                PopupWindow popup = (PopupWindow) popupWindow;
                EditText amountInput = (EditText) anchorView;
                TextView userNameView = (TextView) payload;
                CommentData replyItem = (CommentData) extra;

                if (!CommonHelpers.isNetworkConnected(adapter.context)) {
                    popup.dismiss();
                    ToastHelper.makeToast(adapter.context, adapter.context.getString(R.string.verifConnexion), Toast.LENGTH_SHORT).show();
                    return;
                }

                popup.dismiss();
                // show() on the adapter's imageLoader runs before the gift and count checks, so it
                // runs even when one of them fails.
                adapter.imageLoader.show();

                if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    Toast.makeText(adapter.context, "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (amountInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(adapter.context, "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                long giftAmount = Long.parseLong(Utils.getMontantSelectedGift());
                long giftCount = Long.parseLong(amountInput.getText().toString());
                long totalAmount = giftAmount * giftCount;

                if (SharedHelpers.isTextEmpty(userNameView)) {
                    Toast.makeText(adapter.context, "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    popup.dismiss();
                    return;
                }

                long userBalance = Long.parseLong(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserMontantPoint());
                if (userBalance < totalAmount) {
                    popup.dismiss();
                    Toast.makeText(adapter.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                String senderId = "تم إرسال هدية إلى " + replyItem.userName;
                String recipientId = replyItem.recipientId;
                String giftMsg = amountInput.getText().toString();
                String imageUrl = Utils.getImageSelectedGift();
                String giftName = Utils.getIdSelectedGift();
                // commentId and replyImageUrl (which holds the reply's postId) go to
                // FriendStatusCallback only; the request itself uses the reply author's userId.
                String commentId = replyItem.commentId;
                String replyImageUrl = replyItem.postId;

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(adapter.context);
                String userId = Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId();
                Utils.getCurrentUser().getUserToken();

                // FriendStatusCallback receives nine arguments here, ending with the clicked view
                // and mode 6.
                service.checkUserAmountOfGiftComment(
                        userId,
                        giftName,
                        giftMsg,
                        replyItem.userId
                ).enqueue(new FriendStatusCallback(
                        adapter,
                        recipientId,
                        senderId,
                        giftMsg,
                        imageUrl,
                        commentId,
                        replyImageUrl,
                        view,
                        6
                ));

                popup.dismiss();
                break;
            }

            case 14: {
                // Same reply gift as case 13 for ReplyAdapter2, without the imageLoader step. The
                // callback uses mode 8.
                ReplyAdapter2 adapter = (ReplyAdapter2) this.target;
                PopupWindow popup = (PopupWindow) this.popupWindow;
                EditText amountInput = (EditText) this.anchorView;
                TextView userId = (TextView) this.payload;
                CommentData replyItem = (CommentData) this.extra;

                if (!CommonHelpers.isNetworkConnected(adapter.context)) {
                    popup.dismiss();
                    ToastHelper.makeToast(adapter.context, adapter.context.getString(R.string.verifConnexion), Toast.LENGTH_SHORT).show();
                    return;
                }

                popup.dismiss();

                if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    Toast.makeText(adapter.context, "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (amountInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(adapter.context, "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                long giftAmount = Long.parseLong(Utils.getMontantSelectedGift());
                long giftCount = Long.parseLong(amountInput.getText().toString());
                long totalAmount = giftAmount * giftCount;

                // The TextView named userId is the recipient name view; an empty text stops the
                // gift with a toast and dismisses the popup.
                if (SharedHelpers.isTextEmpty(userId)) {
                    Toast.makeText(adapter.context, "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    popup.dismiss();
                    return;
                }

                long userBalance = Long.parseLong(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserMontantPoint());
                if (userBalance < totalAmount) {
                    popup.dismiss();
                    Toast.makeText(adapter.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                String senderMsg = "تم إرسال هدية إلى " + replyItem.userName;
                String toId = replyItem.recipientId;
                String giftMsg = amountInput.getText().toString();
                String imageUrl = Utils.getImageSelectedGift();
                String giftId = Utils.getIdSelectedGift();
                String commentId = replyItem.commentId;
                String postId = replyItem.postId;

                FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(adapter.context);
                String fromId = Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId();

                // Arguments: sender id, selected gift id, count text, and the reply author's
                // userId. This matches case 13's request.
                service.checkUserAmountOfGiftComment(fromId, giftId, giftMsg, replyItem.userId)
                        .enqueue(new FriendStatusCallback(
                                adapter,
                                toId,
                                senderMsg,
                                giftMsg,
                                imageUrl,
                                commentId,
                                postId,
                                view,
                                8
                        ));

                popup.dismiss();
                break;
            }

            case 15: {
                // Single specific gift in a room chat, following the same check order as case 3
                // but called on the activity directly.
                RoomChattingActivity acc = (RoomChattingActivity) this.target;
                EditText montant = (EditText) this.anchorView;
                TextView userId = (TextView) this.payload;
                PopupWindow physiqueDialog = (PopupWindow) this.popupWindow;
                ImageView btn = (ImageView) this.extra;

                if (montant.getText().toString().isEmpty()) {
                    ToastHelper.makeToast(acc.getApplicationContext(), "يجب كتابة نص لإرسال الهدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!AppHelpers.isAutoTimeEnabled(acc.getApplicationContext())) {
                    // These toasts go through SharedHelpers.toast with the activity, while the
                    // network and name messages use the application context.
                    SharedHelpers.toast(acc, "يرجى ضبط وقت الهاتف على الوضع التلقائي", Toast.LENGTH_LONG);
                    return;
                }

                if (!CommonHelpers.isNetworkConnected(acc)) {
                    physiqueDialog.dismiss();
                    ToastHelper.makeToastRes(acc.getApplicationContext(), R.string.verifConnexion).show();
                    return;
                }

                long montant_selected = Long.parseLong(Utils.getMontantSelectedGift());

                if (SharedHelpers.isTextEmpty(userId)) {
                    Toast.makeText(acc.getApplicationContext(), "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    physiqueDialog.dismiss();
                    return;
                }

                // A failed balance check returns without dismissing the popup, so the user can
                // pick a cheaper gift.
                if (Long.parseLong(Utils.getCurrentUser().getUserMontantPoint()) < montant_selected) {
                    SharedHelpers.toast(acc, "رصيدك غير كافي", Toast.LENGTH_LONG);
                    return;
                }

                // btn is disabled only when a gift is actually sent through sendSpecificGift, and
                // the popup closes in both cases.
                if (Utils.isIsSpecific()) {
                    btn.setEnabled(false);
                    acc.sendSpecificGift(montant.getText().toString());
                }

                physiqueDialog.dismiss();
                break;
            }

            case 16: {
                // Gift on a video item. Validation matches the comment gift branches, and the
                // popup closes after a successful network check.
                VideoAdapter adapter = (VideoAdapter) this.target;
                PopupWindow menuPopup = (PopupWindow) this.popupWindow;
                EditText montantInput = (EditText) this.anchorView;
                TextView displayGiftText = (TextView) this.payload;
                VideoItem item = (VideoItem) this.extra;

                if (!CommonHelpers.isNetworkConnected(adapter.context)) {
                    menuPopup.dismiss();
                    ToastHelper.makeToast(adapter.context, adapter.context.getString(R.string.verifConnexion), Toast.LENGTH_SHORT).show();
                    return;
                }

                menuPopup.dismiss();

                if (Utils.getIdSelectedGift().equalsIgnoreCase("00")) {
                    Toast.makeText(adapter.context, "يرجى إختيار هدية", Toast.LENGTH_LONG).show();
                    return;
                }

                if (montantInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(adapter.context, "يرجى إختيار عدد الهدايا", Toast.LENGTH_LONG).show();
                    return;
                }

                // For example, price 10 and quantity 7 give totalCost 70, which is checked against
                // the notif user's stored points.
                long giftPrice = Long.parseLong(Utils.getMontantSelectedGift());
                long quantity = Long.parseLong(montantInput.getText().toString());
                long totalCost = giftPrice * quantity;

                if (SharedHelpers.isTextEmpty(displayGiftText)) {
                    Toast.makeText(adapter.context, "لم يتم إرسال الهدية", Toast.LENGTH_LONG).show();
                    menuPopup.dismiss();
                    return;
                }

                long userPoints = Long.parseLong(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserMontantPoint());
                if (userPoints < totalCost) {
                    menuPopup.dismiss();
                    Toast.makeText(adapter.context, "رصيدك غير كافي", Toast.LENGTH_LONG).show();
                    return;
                }

                String giftMessage = "تم إرسال هدية إلى " + item.userName;
                String senderId = item.senderId;
                String quantityStr = montantInput.getText().toString();
                String giftUrl = Utils.getImageSelectedGift();
                String selectedGiftId = Utils.getIdSelectedGift();

                FileUploadServiceSntat api = (FileUploadServiceSntat) ServiceFactory.createSntatService(adapter.context);
                String userId = Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId();

                // The request uses the item's userId as the last argument. ApiResponseCallback7
                // receives the item's senderId, the message, the quantity, the gift image, the
                // view and mode 4.
                api.checkUserAmountOfGiftComment(
                        userId,
                        selectedGiftId,
                        quantityStr,
                        item.userId
                ).enqueue(new ApiResponseCallback7(
                        adapter,
                        senderId,
                        giftMessage,
                        quantityStr,
                        giftUrl,
                        view,
                        4
                ));

                menuPopup.dismiss();
                break;
            }

            case 17: {
                // Sends a code to the entered email from the profile screen. An empty trimmed
                // email does nothing.
                profilActivity activity = (profilActivity) this.target;
                EditText emailInput = (EditText) this.anchorView;
                ProgressBar progressBar = (ProgressBar) this.popupWindow;
                TextView nextButton = (TextView) this.extra;
                String optionSelected = (String) this.payload;

                String emailRaw = emailInput.getText().toString().trim();

                if (!TextUtils.isEmpty(emailRaw)) {
                    // The progress bar is shown and next is disabled before sendGmailCode runs.
                    // The activity is given the same progress bar and the option String from
                    // payload, so it can undo these.
                    progressBar.setVisibility(View.VISIBLE);
                    nextButton.setEnabled(false);
                    activity.sendGmailCode(emailRaw, progressBar, optionSelected);
                }

                break;
            }

            default:
                // Reached for any actionId not listed above. It updates the password after
                // checking the confirmation field and a verification code.
                verificationCompteActivity activity = (verificationCompteActivity) this.target;
                EditText passwordField = (EditText) this.anchorView;
                EditText confirmField = (EditText) this.popupWindow;
                PinView codeInput = (PinView) this.payload;
                TextView nextBtn = (TextView) this.extra;

                String pass = passwordField.getText().toString().trim();
                // The confirmation text is read through DialogViewHelpers.getFieldText, while the
                // password is trimmed here. An empty value in either field returns silently, and
                // nextBtn keeps its state.
                String confirm = DialogViewHelpers.getFieldText(confirmField);

                if (TextUtils.isEmpty(pass) || TextUtils.isEmpty(confirm)) {
                    return;
                }

                // On a mismatch, next is enabled again so the user can retry. Comparison is exact
                // and case-sensitive.
                if (!pass.equals(confirm)) {
                    nextBtn.setEnabled(true);
                    Toast.makeText(activity.getApplicationContext(), R.string.passwordNotConfirmed, Toast.LENGTH_LONG).show();
                    return;
                }

                String code = codeInput.getText().toString();

                // The PinView text must have exactly 6 characters. Five or seven characters both
                // show R.string.codeIncorrect and re-enable next.
                if (code.length() != 6) {
                    nextBtn.setEnabled(true);
                    Toast.makeText(activity.getApplicationContext(), R.string.codeIncorrect, Toast.LENGTH_LONG).show();
                    return;
                }

                // Next is disabled and the activity's dialog dismissed only after all three checks
                // pass, just before the request.
                nextBtn.setEnabled(false);
                activity.dialog.dismiss();

                FileUploadServiceUserManagment api = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                String code2 = Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserCodeParrainage();
                // The local gmail holds the notif user's getUserMobile value. Together with the
                // literal "phone" it goes to sendRequetteUpdate.
                String gmail = Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserMobile();

                // Argument order: the user's code from getUserCodeParrainage, new password, PIN
                // code, "phone", user id, mobile. The reply goes to AccountVerificationCallback
                // mode 3.
                api.sendRequetteUpdate(
                        code2,
                        pass,
                        code,
                        "phone",
                        Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserId(),
                        gmail
                ).enqueue(new AccountVerificationCallback(activity, 3));
                break;
        }
    }
}
