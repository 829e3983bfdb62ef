package my.game.sntat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceMarkt;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

/**
 * Click listener shared by several screens; code picks what first, second and third are.
 * 0, 1, 2: confirm of the PIN popup (the screen, the PIN field, the popup) of the add-delegate
 * form, the add-email form and the add-merchant form. An empty PIN keeps the popup with a toast.
 * For the email form the code is then sent to the address typed (PhoneVerificationCallback 0);
 * the delegate form is sent with SN.sendRequestDelegate (AddDelegateCallback 0) and the merchant
 * form with MK.sendRequestMarchand (store name, login date, country and percentage in its 6th to
 * 9th fields; CountriesCallback 0), their submit button kept off meanwhile.
 * 8: a sender's picture in the room chat (MessageAdapter3, StoryInfo, the picture): the sender's
 * popup with "add friend", "send a message" and "block" (UserActionClickListener 0, 1, 2).
 * 27: a game request of the roulette room (RouletteAdapter, ChatItem, holder): selects or
 * unselects it for the game the screen opens.
 */
public final class BlockClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int code;

    public BlockClickListener(Object first, Object second, Object third, int code) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        switch (code) {
            case 8:
                showSender(v);
                return;
            case 27: {
                ChatItem item = (ChatItem) second;
                ListDemandeRouletteRoomActivity activity = (ListDemandeRouletteRoomActivity) v.getContext();
                item.selected = !item.selected;
                ((UserViewHolder3) third).selectView.setImageResource(item.selected ? R.drawable.check : R.drawable.check2);
                if (item.selected) {
                    activity.selectedUsers.add(item.key);
                } else {
                    activity.selectedUsers.remove(item.key);
                }
                activity.selectedCount = activity.selectedUsers.size();
                activity.selectedUsersJson = new org.json.JSONArray(activity.selectedUsers);
                return;
            }
            default: {
                EditText pin = (EditText) second;
                if (pin.getText().toString().isEmpty()) {
                    Toast.makeText(v.getContext(), "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                    return;
                }
                ((PopupWindow) third).dismiss();
                if (code == 1) {
                    AddEmailActivity activity = (AddEmailActivity) first;
                    activity.mobilePrefix = activity.phoneInput.getText().toString().trim();
                    ((FileUploadServiceSntat) ServiceFactory.createSntatService(activity.getApplicationContext()))
                            .sendCodeEmail(activity.mobilePrefix)
                            .enqueue(new PhoneVerificationCallback(activity, activity.sendSmsButton, 0));
                } else if (code == 0) {
                    AddDelegateActivity activity = (AddDelegateActivity) first;
                    activity.addButton.setEnabled(false);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ((FileUploadServiceSntat) ServiceFactory.createSntatService(activity.getApplicationContext()))
                            .sendRequestDelegate(Utils.getCurrentUser().getUserId(), activity.nameEdit.getText().toString(),
                                    activity.countryText.getText().toString(), activity.cityText.getText().toString(),
                                    activity.phoneEdit.getText().toString(), activity.addressEdit.getText().toString(),
                                    activity.countryCodePicker.getSelectedCountryCode() + activity.whatsEdit.getText().toString(),
                                    Utils.getCurrentUser().getUserDateLogin(), pin.getText().toString())
                            .enqueue(new AddDelegateCallback(activity, 0));
                } else {
                    AddMarchandActivity activity = (AddMarchandActivity) first;
                    activity.addDelegateButton.setEnabled(false);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ((FileUploadServiceMarkt) ServiceFactory.createMarketService(activity.getApplicationContext()))
                            .sendRequestMarchand(Utils.getCurrentUser().getUserId(), activity.nameInput.getText().toString(),
                                    activity.phoneInput.getText().toString(), activity.addressInput.getText().toString(),
                                    activity.cityView.getText().toString(), activity.storeNameInput.getText().toString(),
                                    Utils.getCurrentUser().getUserDateLogin(), activity.countryView.getText().toString(),
                                    activity.percentInput.getText().toString(), pin.getText().toString())
                            .enqueue(new CountriesCallback(activity, 0));
                }
            }
        }
    }

    /** The sender's popup, unless the sender is the current user. */
    private void showSender(View v) {
        MessageAdapter3 adapter = (MessageAdapter3) first;
        StoryInfo sender = (StoryInfo) second;
        if (sender.codeParrainage.equals(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserCodeParrainage())) {
            return;
        }
        View view = LayoutInflater.from(adapter.activity).inflate(R.layout.popup_invitation, null);
        ((TextView) view.findViewById(R.id.nameFriendClick)).setText(sender.name);
        ((TextView) view.findViewById(R.id.friendCodeParrainage)).setText(sender.codeParrainage);
        ((ImageView) view.findViewById(R.id.picOfFriend)).setImageDrawable(((ImageView) third).getDrawable());
        com.bumptech.glide.Glide.with(adapter.context).load(sender.badge).into((ImageView) view.findViewById(R.id.badgetView));
        ImageView frame = view.findViewById(R.id.cadreuserimage);
        if (sender.border.equals("false")) {
            frame.setVisibility(View.GONE);
        } else {
            com.bumptech.glide.Glide.with(adapter.context).load(sender.border).into(frame);
        }
        view.findViewById(R.id.waitReponse).setVisibility(View.GONE);
        view.findViewById(R.id.deleteFriend).setVisibility(View.GONE);
        view.findViewById(R.id.clickFGoProfil).setVisibility(View.GONE);
        PopupWindow popup = new PopupWindow(view, -1, -2, true);
        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popup);
        popup.showAtLocation(view, 80, 0, 0);
        view.findViewById(R.id.clickFAddAmi).setOnClickListener(new UserActionClickListener(adapter, popup, sender, 0));
        view.findViewById(R.id.clickFSendMsg).setOnClickListener(new UserActionClickListener(adapter, popup, sender, 1));
        view.findViewById(R.id.signalFriend).setOnClickListener(new UserActionClickListener(adapter, popup, sender, 2));
        // A gift to the sender: the tap closes the card and its dismiss opens the send popup.
        adapter.giftId = sender.codeParrainage;
        view.findViewById(R.id.clickFSendGift).setVisibility(View.VISIBLE);
        view.findViewById(R.id.clickFSendGift).setOnClickListener(new GiftClickListener(popup, 0));
        popup.setOnDismissListener(new GiftPopupDismissListener(adapter, (TextView) view.findViewById(R.id.friendCodeParrainage), 0));
    }
}
