package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;
import com.hbb20.CountryCodePicker;

import java.io.File;
import java.util.List;

import my.game.sntat.Model.FileUploadServiceChatRoom;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Click listener shared by many screens; code picks what first, second and third are.
 * 3: PIN confirm of a phone change (ChangePhoneActivity, PIN field, popup): asks for the SMS code.
 * 4: referral save of the login choice (ChoixLoginActivity, code field, provider): checks the code,
 * and LoginResponseCallback3 goes on with the provider.
 * 5: eighth gift of a gift page (GiftViewHolder3, first gift, eighth gift): selects it as the special gift.
 * 6: accept of a friend request (ListItemAdapter, button, InvitationItem).
 * 9: confirm of a member block in a room (MessageAdapter3, button, member code).
 * 10, 11: a room of the room list (RoomListAdapter, RoomItem, user count): joins it.
 * 13, 16, 18: "add friend" of a user's friend popup (the listener that opened it, button, popup).
 * 20: message icon of a room friend (RoomFriendAdapter, holder, FriendInfo2): private chat.
 * 21: recharge button of a card (MixedItemAdapter, holder, BuyCardData): asks for the number.
 * 22: instalment button of a loan (MixedItemAdapter, holder, BuyCardData): asks for the months.
 * 23: a room of the room search (RoomListAdapter2, RoomViewHolder, RoomItem): joins it.
 * 24: a user of the friend search (RoomFriendAdapter2, FriendInfo2, holder): the user's popup.
 * 29: send of a picked room background (RoomBackgroundActivity, button, image Uri): uploads it.
 * The two constructors without a code are the publication menu's "edit" (popup, Publication,
 * title) and the friend popup's "send a message" of a list publication (ActionClickListener7,
 * popup, Publication).
 */
public final class ClickAction implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int code;

    public ClickAction(Object first, Object second, Object third, int code) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.code = code;
    }

    /** Edit entry of a publication's menu (code 1). */
    public ClickAction(PopupWindow popup, Publication publication, TextView title) {
        this(popup, publication, title, 1);
    }

    /** Send-a-message entry of a list publication author's popup (code 2). */
    public ClickAction(ActionClickListener7 opener, PopupWindow popup, Publication publication) {
        this(opener, popup, publication, 2);
    }

    @Override
    public final void onClick(View v) {
        switch (code) {
            case 1: {
                ((PopupWindow) first).dismiss();
                Publication publication = (Publication) second;
                Intent intent = new Intent(v.getContext().getApplicationContext(), UpdatePublicationActivity.class);
                if (publication.type.equals("text") || publication.type.equals("imageText")) {
                    intent.putExtra("textPublication", publication.textPub);
                }
                Utils.imageSelectedDataList.clear();
                for (String imageUri : (List<String>) publication.mediaUris) {
                    Utils.imageSelectedDataList.add(new ImageItem(imageUri));
                }
                intent.putExtra("idPublication", publication.id);
                intent.putExtra("typePublication", publication.type);
                v.getContext().startActivity(intent);
                return;
            }
            case 2: {
                ActionClickListener7 opener = (ActionClickListener7) first;
                openChat(v, (PopupWindow) second, ((Publication) third).codeParrinage, ((RecyclePubAccAdapter) opener.adapter).activity);
                return;
            }
            case 3: {
                ChangePhoneActivity activity = (ChangePhoneActivity) first;
                EditText pin = (EditText) second;
                if (pin.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }
                ((PopupWindow) third).dismiss();
                activity.saveNumberButton.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                String country = activity.countryPicker.getSelectedCountryCode();
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext()))
                        .sendRequestSaveMobile(Utils.getCurrentUser().getUserId(), WindowHelper.formatPhoneNumber(country, activity.phoneInput.getText().toString()),
                                pin.getText().toString(), country, activity.verificationToken)
                        .enqueue(new PhoneVerifyCallback(activity, 0));
                return;
            }
            case 4: {
                ChoixLoginActivity activity = (ChoixLoginActivity) first;
                String referral = ((EditText) second).getText().toString().trim();
                if (referral.isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), R.string.fillElement, Toast.LENGTH_LONG).show();
                    return;
                }
                // Enabled again by the callback when the code does not exist.
                activity.parrainSaveLayout.setEnabled(false);
                activity.dialog.dismiss();
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext()))
                        .GetUserByParrain(referral)
                        .enqueue(new LoginResponseCallback3(activity, (String) third, 1));
                return;
            }
            case 5: {
                GiftViewHolder3 holder = (GiftViewHolder3) first;
                GiftItem gift = (GiftItem) third;
                // Priced and stored as the other cells do; that highlights the seventh pack, so
                // the highlight is moved to the eighth once the gift is selected. The other cells
                // (GiftClickListener2) turn the specific mode off; this one turns it on, so the
                // special send (ActionClickListener2 15, GiftTouchListener) takes this gift.
                new GiftClickListener2(holder, gift, 7).onClick(v);
                if (gift.id.equals(Utils.getIdSelectedGift())) {
                    holder.giftLayout6.setBackgroundResource(R.drawable.back_gift_inactive_room);
                    holder.giftLayout7.setBackgroundResource(R.drawable.back_gift_active_room);
                    holder.adapter.activity.setSpecificMode(true);
                }
                return;
            }
            case 6: {
                ListItemAdapter adapter = (ListItemAdapter) first;
                ((View) second).setEnabled(false);
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(adapter.context))
                        .acceptInvitation(Utils.getCurrentUser().getUserId(), ((InvitationItem) third).id)
                        .enqueue(new ApiCallback(new ServerNoticeHandler(adapter.context), 21));
                Toast.makeText(adapter.context, "تم قبول طلب الصداقة", Toast.LENGTH_LONG).show();
                adapter.remove(third);
                return;
            }
            case 9: {
                MessageAdapter3 holder = (MessageAdapter3) first;
                ((View) second).setEnabled(false);
                holder.confirmDialog.dismiss();
                holder.activity.applyOption("block", (String) third, null);
                return;
            }
            case 10:
            case 11: {
                RoomListAdapter adapter = (RoomListAdapter) first;
                RoomItem room = (RoomItem) second;
                v.setEnabled(false);
                adapter.alertDialog = loading(adapter.activity);
                // The reply asks for the password itself when the room is protected.
                adapter.fetchRoomTheme(room.id, room.name, room.owner, room.imageUrl, room.background, v, adapter.alertDialog, (TextView) third);
                return;
            }
            case 20: {
                RoomFriendAdapter adapter = (RoomFriendAdapter) first;
                openChat(v, null, ((FriendInfo2) third).userId, adapter.activity);
                return;
            }
            case 21: {
                MixedItemAdapter adapter = (MixedItemAdapter) first;
                View button = (View) holderView(second);
                button.setEnabled(false);
                View view = LayoutInflater.from(adapter.activity).inflate(R.layout.popup_add_whatsup, null);
                adapter.dialog = dialog(adapter.activity, view);
                TextView send = view.findViewById(R.id.saveWhats);
                send.setOnClickListener(new PaymentClickListener(adapter, (ImageView) button, (BuyCardData) third,
                        (CountryCodePicker) view.findViewById(R.id.ccp), (EditText) view.findViewById(R.id.numWhats), send));
                adapter.dialog.setOnDismissListener(d -> button.setEnabled(true));
                return;
            }
            case 22: {
                MixedItemAdapter adapter = (MixedItemAdapter) first;
                BuyCardData loan = (BuyCardData) third;
                View view = LayoutInflater.from(adapter.activity).inflate(R.layout.popup_confirm_buy, null);
                AlertDialog dialog = dialog(adapter.activity, view);
                Spinner spinner = view.findViewById(R.id.spinnerId);
                String[] months = {"2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
                ArrayAdapter<String> monthsAdapter = new ArrayAdapter<>(adapter.activity, R.layout.item_list_spinner, months);
                monthsAdapter.setDropDownViewResource(R.layout.list_spinner);
                spinner.setAdapter(monthsAdapter);
                spinner.setOnItemSelectedListener(new AmountSpinnerListener(view.findViewById(R.id.totalAmount), view.findViewById(R.id.partByMonth),
                        view.findViewById(R.id.firstPart), Double.parseDouble(loan.price), new int[1]));
                TextView confirm = view.findViewById(R.id.confirmBuy);
                confirm.setOnClickListener(new ActionClickListener7(adapter, confirm, dialog, loan, spinner));
                return;
            }
            case 23: {
                RoomListAdapter2 adapter = (RoomListAdapter2) first;
                RoomViewHolder holder = (RoomViewHolder) second;
                RoomItem room = (RoomItem) third;
                holder.selectedRoomLayout.setEnabled(false);
                adapter.loadTheme(room.id, room.name, room.image, room.owner, holder.selectedRoomLayout, room.background, holder.countAllUsers);
                return;
            }
            case 24: {
                friendPopup(v, (RoomFriendAdapter2) first, (FriendInfo2) second);
                return;
            }
            case 29: {
                RoomBackgroundActivity activity = (RoomBackgroundActivity) first;
                ((View) second).setEnabled(false);
                activity.confirmDialog.dismiss();
                uploadBackground(activity, (Uri) third);
                return;
            }
            default: {
                // 13, 16, 18: "add friend" of a friend popup.
                ((View) second).setEnabled(false);
                ((PopupWindow) third).dismiss();
                Context context = ActionClickListener3.context(first);
                ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context))
                        .sendInvitation(Utils.getCurrentUserNotif(context, "adapter").getUserId(), ActionClickListener3.friendCode(first))
                        .enqueue(new ApiCallback(new ServerNoticeHandler(context), 21));
                Toast.makeText(context, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The clicked button of a card row: its recharge button. */
    private static Object holderView(Object holder) {
        return ((ProductViewHolder3) holder).addToCartIcon;
    }

    /**
     * Private chat with a user, as the other "send a message" entries do: off when
     * Utils.chatPrive is exactly "false", otherwise the chat becomes the root of a fresh task and
     * the current screen finishes.
     */
    static void openChat(View v, PopupWindow popup, String userId, android.app.Activity activity) {
        if (popup != null) {
            popup.dismiss();
        }
        if (Utils.chatPrive.equals("false")) {
            Toast.makeText(v.getContext(), R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(v.getContext().getApplicationContext(), ChattingPrivateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("accueil", "yes");
        intent.putExtra("visited_user_id", userId);
        v.getContext().startActivity(intent);
        activity.finish();
    }

    private static AlertDialog dialog(android.app.Activity activity, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, builder);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        return dialog;
    }

    /** The "please wait" dialog the room join reply closes. */
    private static AlertDialog loading(android.app.Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.display_load, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, view, builder);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        return dialog;
    }

    /** Popup of a user found by the friend search: send a message, ask as a friend or report. */
    private static void friendPopup(View v, RoomFriendAdapter2 adapter, FriendInfo2 friend) {
        if (friend.codeParrainage.equals(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserCodeParrainage())) {
            return;
        }
        View view = LayoutInflater.from(adapter.activity).inflate(R.layout.popup_invitation, null);
        TextView name = view.findViewById(R.id.nameFriendClick);
        name.setText(friend.name);
        com.bumptech.glide.Glide.with(adapter.context).load(friend.badge).into((ImageView) view.findViewById(R.id.badgetView));
        com.bumptech.glide.Glide.with(adapter.context).load(friend.image).into((ShapeableImageView) view.findViewById(R.id.picOfFriend));
        ImageView frame = view.findViewById(R.id.cadreuserimage);
        if (friend.border.equals("false")) {
            frame.setVisibility(View.GONE);
        } else {
            com.bumptech.glide.Glide.with(adapter.context).load(friend.border).into(frame);
        }
        ((TextView) view.findViewById(R.id.friendCodeParrainage)).setText(friend.codeParrainage);
        view.findViewById(R.id.waitReponse).setVisibility(View.GONE);
        view.findViewById(R.id.deleteFriend).setVisibility(View.GONE);
        view.findViewById(R.id.clickFGoProfil).setVisibility(View.GONE);
        PopupWindow popup = new PopupWindow(view, -1, -2, true);
        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popup);
        popup.showAtLocation(view, 80, 0, 0);
        TextView sendMessage = view.findViewById(R.id.clickFSendMsg);
        sendMessage.setOnClickListener(new ActionClickListener2(adapter, popup, name, (View) sendMessage, friend, 8));
        ImageView report = view.findViewById(R.id.signalFriend);
        report.setOnClickListener(new ActionClickListener2(adapter, name, report, friend, popup));
        TextView addFriend = view.findViewById(R.id.clickFAddAmi);
        addFriend.setOnClickListener(button -> {
            button.setEnabled(false);
            popup.dismiss();
            ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(adapter.context))
                    .sendInvitation(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId(), friend.codeParrainage)
                    .enqueue(new ApiCallback(new ServerNoticeHandler(adapter.context), 21));
            Toast.makeText(adapter.context, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
        });
    }

    /**
     * The picked image goes up as the room's background theme, signed as the other uploads are
     * (bearer token, request hash of the user id, device id); the themes are reloaded after.
     */
    private static void uploadBackground(RoomBackgroundActivity activity, Uri uri) {
        try {
            File file = kotlin.jvm.internal.UriHelper.toFile(activity, uri);
            RequestBody body = RequestBody.create(MediaType.parse(activity.getContentResolver().getType(uri)), file);
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), body);
            String userId = Utils.getCurrentUser().getUserId();
            ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomServiceBasic(activity.getApplicationContext()))
                    .uploadImageRoom("Bearer " + Utils.getCurrentUser().getUserToken(),
                            io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(userId, Utils.getRealSecret(activity.getApplicationContext())),
                            MyApplication.getAndroidId(),
                            RequestBody.create(MultipartBody.FORM, activity.roomId),
                            RequestBody.create(MultipartBody.FORM, userId),
                            RequestBody.create(MultipartBody.FORM, ""),
                            RequestBody.create(MultipartBody.FORM, ""),
                            image)
                    .enqueue(new retrofit2.Callback() {
                        private final ApiCallback callback = new ApiCallback(new ServerNoticeHandler(activity.getApplicationContext()), 21);

                        @Override
                        public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                            callback.onResponse(call, response);
                            activity.loadRoomThemes();
                        }

                        @Override
                        public void onFailure(retrofit2.Call call, Throwable t) {
                            callback.onFailure(call, t);
                        }
                    });
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "لم يتم إرسال الصورة", Toast.LENGTH_LONG).show();
        }
    }
}
