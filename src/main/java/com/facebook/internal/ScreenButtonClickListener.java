package com.facebook.internal;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import my.game.sntat.AddDelegateActivity;
import my.game.sntat.AddMarchandActivity;
import my.game.sntat.ApiCallback;
import my.game.sntat.ApiResponseCallback6;
import my.game.sntat.CommenterAdapter;
import my.game.sntat.ConditionFiveActivity;
import my.game.sntat.ConfirmMobileCallback;
import my.game.sntat.DetailsDonateActivity;
import my.game.sntat.DialogClickListener;
import my.game.sntat.FalseResponseActivity;
import my.game.sntat.ImageSelectAdapter;
import my.game.sntat.ListDemandeRouletteRoomActivity;
import my.game.sntat.ListTopUsersActivity;
import my.game.sntat.MarchandListAdapter;
import my.game.sntat.MessageAdapter3;
import my.game.sntat.MissionActivity;
import my.game.sntat.Model.FileUploadServiceDonate;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import my.game.sntat.PhoneVerifyCallback;
import my.game.sntat.ProductActivity;
import my.game.sntat.PubAccAdapter;
import my.game.sntat.R;
import my.game.sntat.ReplyAdapter;
import my.game.sntat.ReplyAdapter2;
import my.game.sntat.RoomAuctionActivity;
import my.game.sntat.ServiceFactory;
import my.game.sntat.ShowProductByCategoryActivity;
import my.game.sntat.SmsResponseCallback;
import my.game.sntat.TopUsersClickListener;
import my.game.sntat.Utils;
import my.game.sntat.profilActivity;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

/**
 * The app's own click listener for many buttons (this class is not part of the library whose
 * package it shares). kind picks the action and target is the object it acts on:
 * 6, 7, 15 and 27 run the screen's action (add delegate, add merchant, start the game, send the
 * bid); 8, 9, 11, 12 and 22 to 26 close the dialog the button sits in; 13 sends the donation;
 * 14, 17 and 28 leave the screen the way its back key does; 18 and 19 close the open row of the
 * merchant list; 16 (the top users' info icon) opens the top-week user's card.
 */
public final class ScreenButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6:
                ((AddDelegateActivity) target).submitDelegate();
                break;
            case 7:
                ((AddMarchandActivity) target).addDelegate();
                break;
            case 8:
                ((SmsResponseCallback) target).activity.pinDialog.dismiss();
                break;
            case 9:
                ((PhoneVerifyCallback) target).activity.unusedDialog.dismiss();
                break;
            case 11:
                ((ConfirmMobileCallback) target).activity.dialog.dismiss();
                break;
            case 12:
                ((MessageAdapter3) target).confirmDialog.dismiss();
                break;
            case 13:
                sendDonation((DetailsDonateActivity) target);
                break;
            case 14: {
                FalseResponseActivity activity = (FalseResponseActivity) target;
                activity.finish();
                activity.startActivity(new Intent(activity.getApplicationContext(), ConditionFiveActivity.class));
                break;
            }
            case 15:
                ((ListDemandeRouletteRoomActivity) target).openGame();
                break;
            case 16:
                openTopWeekCard((ListTopUsersActivity) target);
                break;
            case 17: {
                MissionActivity activity = (MissionActivity) target;
                activity.startActivity(new Intent(activity.getApplicationContext(), profilActivity.class));
                activity.finish();
                break;
            }
            case 18:
            case 19:
                closeOpenRow((RecyclerView.ViewHolder) target);
                break;
            case 22:
                ((PubAccAdapter) target).deleteDialog.dismiss();
                break;
            case 23:
                ((CommenterAdapter) target).deleteDialog.dismiss();
                break;
            case 24:
                ((ImageSelectAdapter) target).dialog.dismiss();
                break;
            case 25:
                ((ReplyAdapter) target).deleteDialog.dismiss();
                break;
            case 26:
                ((ReplyAdapter2) target).deleteDialog.dismiss();
                break;
            case 27:
                ((RoomAuctionActivity) target).sendAuctionPrice();
                break;
            case 28: {
                ShowProductByCategoryActivity activity = (ShowProductByCategoryActivity) target;
                activity.startActivity(new Intent(activity.getApplicationContext(), ProductActivity.class));
                activity.finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sends the typed amount to the shown donation (its id) for the signed-in user; the reply goes
     * to ApiCallback type 10. The request's message and order fields are sent empty.
     */
    private static void sendDonation(DetailsDonateActivity activity) {
        String amount = activity.donateEditText.getText().toString();
        FileUploadServiceDonate service = (FileUploadServiceDonate) ServiceFactory.createDonateService(activity.getApplicationContext());
        service.sendDonate(Utils.getCurrentUser().getUserId(), activity.donateId, amount, "", "")
                .enqueue(new ApiCallback(activity, 10));
    }

    /**
     * Opens the top-week user's card as a top-ten row opens its own (ButtonClickListener3 22): the
     * relation goes to ApiResponseCallback6 1, invite and chat to TopUsersClickListener 0 and 1,
     * the report icon to DialogClickListener 5. The signed-in user (isMuted) is the reporter.
     */
    private static void openTopWeekCard(ListTopUsersActivity activity) {
        View card = LayoutInflater.from(activity).inflate(R.layout.popup_info_msgfriend, null);
        TextView name = card.findViewById(R.id.nameFriendClick);
        name.setText(activity.isMeMuted);
        TextView gift = card.findViewById(R.id.clickFSendGift);
        TextView invite = card.findViewById(R.id.clickFAddAmi);
        TextView chat = card.findViewById(R.id.clickFSendMsg);
        ImageView report = card.findViewById(R.id.blockUser);
        ImageView frame = card.findViewById(R.id.cadreuserimage);
        frame.setVisibility(activity.roomUserId.equals("false") ? View.GONE : View.VISIBLE);
        if (!activity.roomUserId.equals("false")) com.bumptech.glide.Glide.with(activity).load(activity.roomUserId).into(frame);
        gift.setVisibility(View.GONE);
        card.findViewById(R.id.userOut).setVisibility(View.GONE);
        card.findViewById(R.id.userBlock).setVisibility(View.GONE);
        com.bumptech.glide.Glide.with(activity).load(activity.roomName).into((ImageView) card.findViewById(R.id.badgetView));
        com.bumptech.glide.Glide.with(activity).load(activity.roomNameName).into((ImageView) card.findViewById(R.id.picOfFriend));
        activity.isMuted = Utils.getCurrentUserNotif(activity, "adapter").getUserId();
        ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity)).checkRelationTopTen(activity.isMuted, activity.thisDateGmt, "topTen")
                .enqueue(new ApiResponseCallback6(activity, card.findViewById(R.id.friendCodeParrainage), card.findViewById(R.id.topCount), gift, invite, chat, report, 1));
        PopupWindow popup = new PopupWindow(card, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popup);
        popup.showAtLocation(card, Gravity.BOTTOM, 0, 0);
        invite.setOnClickListener(new TopUsersClickListener(activity, popup, 0));
        chat.setOnClickListener(new TopUsersClickListener(activity, popup, 1));
        report.setOnClickListener(new DialogClickListener(activity, report, name, popup, 5));
    }

    /** Clears the merchant list's selection, as tapping the selected row does, so it closes. */
    private static void closeOpenRow(RecyclerView.ViewHolder holder) {
        ViewParent parent = holder.itemView.getParent();
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof MarchandListAdapter) {
            MarchandListAdapter adapter = (MarchandListAdapter) ((RecyclerView) parent).getAdapter();
            adapter.selectedPosition = RecyclerView.NO_POSITION;
            adapter.notifyDataSetChanged();
        }
    }
}
