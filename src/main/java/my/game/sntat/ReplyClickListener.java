/*
 * Runs one of several actions on a reply row when it is clicked; the type number given at
 * construction picks the action. Every action works on the same ReplyAdapter, reply CommentData
 * and CommentViewHolder3. The actions open a reaction popup over the like button, open the likers
 * screen, build a gift-sending popup, show a user card backed by a relation check, or confirm and
 * send a report. Case 5 stores its dialog in the adapter's confirmDialog and wires the confirm
 * button to a new listener of type 6. That listener runs the default branch, which dismisses the
 * dialog, so the report is sent only after case 5 has run.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;

import ui.WindowHelper;
import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public final class ReplyClickListener implements View.OnClickListener {
    public final int type;
    public final ReplyAdapter adapter;
    public final CommentData comment;
    public final CommentViewHolder3 holder;

    /**
     * Two constructors accept the holder and the comment in either order and store the same
     * fields; case 5 uses the second one.
     */
    public ReplyClickListener(ReplyAdapter adapter, CommentViewHolder3 holder2, CommentData commentData, int i) {
        this.type = i;
        this.adapter = adapter;
        this.holder = holder2;
        this.comment = commentData;
    }
    public ReplyClickListener(ReplyAdapter replyAdapter, CommentData commentData, CommentViewHolder3 commentViewHolder3, int i) {
        this.type = i;
        this.adapter = replyAdapter;
        this.comment = commentData;
        this.holder = commentViewHolder3;
    }

    @Override
    public final void onClick(View view) {
        CommentData commentData = this.comment;
        int i = this.type;
        CommentViewHolder3 commentViewHolder3 = this.holder;
        ReplyAdapter replyAdapter = this.adapter;
        // type selects which reply action this listener performs
        switch (i) {
            case 0:
                replyAdapter.getClass();
                // Disabling the like button stops a second reaction popup from opening while this
                // one is shown. The PopupDismissListener registered at the end receives the same
                // holder.
                commentViewHolder3.likeButton.setEnabled(false);
                View inflate = ((LayoutInflater) view.getContext().getSystemService("layout_inflater")).inflate(R.layout.popup_like, (ViewGroup) null);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and true
                // makes the popup focusable.
                PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                // The offsets move the popup 420 px left and 110 px up from its drop-down spot
                // under the like button, so it sits over the button.
                popupWindow.showAsDropDown(commentViewHolder3.likeButton, -420, -110);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.likeblue);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.eyesmile);
                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.andrysmile);
                ImageView imageView4 = (ImageView) inflate.findViewById(R.id.heartsmile);
                ImageView imageView5 = (ImageView) inflate.findViewById(R.id.eyecry);
                // The reaction index follows the order of these calls, not the order of the
                // lookups above: likeblue 0, andrysmile 1, eyesmile 2, heartsmile 3, eyecry 4.
                imageView.setOnClickListener(new ReactionClickListener7(replyAdapter, popupWindow, commentViewHolder3, commentData, 0));
                imageView3.setOnClickListener(new ReactionClickListener7(replyAdapter, popupWindow, commentViewHolder3, commentData, 1));
                imageView2.setOnClickListener(new ReactionClickListener7(replyAdapter, popupWindow, commentViewHolder3, commentData, 2));
                imageView4.setOnClickListener(new ReactionClickListener7(replyAdapter, popupWindow, commentViewHolder3, commentData, 3));
                imageView5.setOnClickListener(new ReactionClickListener7(replyAdapter, popupWindow, commentViewHolder3, commentData, 4));
                popupWindow.setOnDismissListener(new PopupDismissListener(commentViewHolder3, 5));
                return;
            case 1:
                replyAdapter.getClass();
                // The like count shown on the row is parsed as an integer, so text that is not a
                // number throws NumberFormatException. Only a count above zero opens
                // UsersLikeActivity; otherwise a long toast appears.
                if (Integer.parseInt(commentViewHolder3.nbrLike.getText().toString()) > 0) {
                    // A disabled view takes no further clicks, so repeated taps cannot stack
                    // several likers screens.
                    commentViewHolder3.nbrLike.setEnabled(false);
                    Intent intent = new Intent(view.getContext().getApplicationContext(), UsersLikeActivity.class);
                    // "From" is set to "Reponde", and the publication and comment ids are added.
                    // The reply's own id goes in under "id" through
                    // SharedHelpers.putExtraAndStart, which also receives the view.
                    intent.putExtra("From", "Reponde");
                    intent.putExtra("idPublication", commentData.publicationId);
                    intent.putExtra("idComment", commentData.commentId);
                    SharedHelpers.putExtraAndStart(intent, "id", commentData.id, view, intent);
                    return;
                }
                Toast.makeText(replyAdapter.context, "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                return;
            // Same as case 1, but the test is inverted into an early return, and it disables
            // likeLayout rather than the count view.
            case 2:
                replyAdapter.getClass();
                if (Integer.parseInt(commentViewHolder3.nbrLike.getText().toString()) <= 0) {
                    Toast.makeText(replyAdapter.context, "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                    return;
                }
                commentViewHolder3.likeLayout.setEnabled(false);
                Intent intent2 = new Intent(view.getContext().getApplicationContext(), UsersLikeActivity.class);
                intent2.putExtra("From", "Reponde");
                intent2.putExtra("idPublication", commentData.publicationId);
                intent2.putExtra("idComment", commentData.commentId);
                SharedHelpers.putExtraAndStart(intent2, "id", commentData.id, view, intent2);
                return;
            case 3:
                replyAdapter.getClass();
                commentViewHolder3.nameUser.getText().toString();
                replyAdapter.imageLoader.dismiss();
                // Resets the gift selection kept in static Utils fields before the popup opens, so
                // values from an earlier popup are not reused. The amount and type are reset a few
                // lines further down.
                Utils.sendGift = "not";
                Utils.setIdSelectedGift("00");
                Context context = replyAdapter.context;
                View inflate2 = LayoutInflater.from(context).inflate(R.layout.popup_send_gift_actuality, (ViewGroup) null);
                TextView textView = (TextView) inflate2.findViewById(R.id.montantUser);
                TextView textView2 = (TextView) inflate2.findViewById(R.id.pointUser);
                LinearLayout linearLayout = (LinearLayout) inflate2.findViewById(R.id.diamondAmountUser);
                LinearLayout linearLayout2 = (LinearLayout) inflate2.findViewById(R.id.pointAmountUser);
                // The popup shows the user's point balance and hides the diamond row, so this gift
                // flow works in points.
                textView2.setText(Utils.getCurrentUserNotif(context, "adapter").getUserMontantPoint());
                linearLayout.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
                TextView textView3 = (TextView) inflate2.findViewById(R.id.cherGift);
                TextView textView4 = (TextView) inflate2.findViewById(R.id.moyenGift);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.faibleGift);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.sendGiftToFriend);
                TextView textView7 = (TextView) inflate2.findViewById(R.id.totalSoldToSend);
                final EditText editText = (EditText) inflate2.findViewById(R.id.giftNumber);
                editText.setFilters(new InputFilter[]{new RangeInputFilter()});
                // Orientation 0 is horizontal and false keeps the layout unreversed. Stacking from
                // the end fills the row from its last item.
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
                linearLayoutManager.setStackFromEnd(true);
                final RecyclerView recyclerView = (RecyclerView) inflate2.findViewById(R.id.myGift);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                ContextCompat.getColor(context, R.color.claunchgris);
                recyclerView.addItemDecoration(new GiftSpacingDecoration());
                // PagerSnapHelper makes each fling stop on a single gift.
                new PagerSnapHelper().attachToRecyclerView(recyclerView);
                ArrayList arrayList = new ArrayList();
                // Faible gifts are loaded first. The same arrayList is later handed to the scroll
                // listener and to all three category listeners, so they all read and change one
                // shared list.
                replyAdapter.loadFaibleGifts(arrayList, recyclerView, textView7, editText);
                Utils.setMontantSelectedGift("0");
                Utils.setTypeSelectedGift("noncher");
                // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. Gravity 80 is
                // Gravity.BOTTOM, which pins the popup to the bottom of the activity's root view.
                final PopupWindow popupWindow2 = new PopupWindow(inflate2, -1, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow2);
                popupWindow2.showAtLocation(replyAdapter.activity.getWindow().getDecorView().getRootView(), 80, 0, 0);
                editText.addTextChangedListener(new GiftTextWatcher(replyAdapter, editText, textView7, 6));
                // Single-element arrays act as mutable flags that GiftScrollListener8 can change;
                // both start as "false".
                final String[] strArr = {"false"};
                final String[] strArr2 = {"false"};
                recyclerView.addOnScrollListener(new GiftScrollListener8(replyAdapter, linearLayoutManager, strArr2, strArr, arrayList, textView3, textView4, textView5, recyclerView, textView7, editText));
                ArrayList arrayList2 = arrayList;
                // Index 0 is wired to cherGift, 1 to moyenGift and 2 to faibleGift. Every listener
                // gets the same list, views and count field.
                textView3.setOnClickListener(new GiftTypeClickListener5(replyAdapter, arrayList2, textView3, textView4, textView5, recyclerView, textView7, editText, 0));
                textView4.setOnClickListener(new GiftTypeClickListener5(replyAdapter, arrayList2, textView3, textView4, textView5, recyclerView, textView7, editText, 1));
                textView5.setOnClickListener(new GiftTypeClickListener5(replyAdapter, arrayList2, textView3, textView4, textView5, recyclerView, textView7, editText, 2));
                // The send button gets the popup, the gift count field and the point text view, so
                // it can dismiss the popup and use the entered count.
                textView6.setOnClickListener(new ActionClickListener2(replyAdapter, popupWindow2, editText, textView2, commentData, 13));
                return;
            case 4:
                replyAdapter.getClass();
                // Nothing opens for a reply written by the current user, matched by referral code,
                // or for the "admin" code.
                if (commentData.userCode.equals(Utils.getCurrentUserNotif(replyAdapter.context, "adapter").getUserCodeParrainage()) || commentData.userCode.equals("admin")) {
                    return;
                }
                replyAdapter.imageLoader.dismiss();
                View inflate3 = ((LayoutInflater) replyAdapter.activity.getSystemService("layout_inflater")).inflate(R.layout.popup_invitation, (ViewGroup) null);
                TextView textView8 = (TextView) inflate3.findViewById(R.id.nameFriendClick);
                textView8.setText(commentData.userName);
                final TextView textView9 = (TextView) inflate3.findViewById(R.id.clickFAddAmi);
                final TextView textView10 = (TextView) inflate3.findViewById(R.id.clickFSendMsg);
                final TextView textView11 = (TextView) inflate3.findViewById(R.id.waitReponse);
                final TextView textView12 = (TextView) inflate3.findViewById(R.id.clickFGoProfil);
                ImageView imageView6 = (ImageView) inflate3.findViewById(R.id.badgetView);
                final TextView textView13 = (TextView) inflate3.findViewById(R.id.deleteFriend);
                final ImageView imageView7 = (ImageView) inflate3.findViewById(R.id.signalFriend);
                ImageView imageView8 = (ImageView) inflate3.findViewById(R.id.cadreuserimage);
                // The string "false" in frameUrl means no frame, so the frame view is hidden; any
                // other value is loaded with Glide.
                if (!commentData.frameUrl.equals("false")) {
                    imageView8.setVisibility(View.VISIBLE);
                    Glide.with(replyAdapter.context).load(commentData.frameUrl).into(imageView8);
                } else {
                    imageView8.setVisibility(View.GONE);
                }
                Glide.with(replyAdapter.context).load(commentData.imageUrl).into(imageView6);
                TextView textView14 = (TextView) inflate3.findViewById(R.id.friendCodeParrainage);
                ShapeableImageView shapeableImageView = (ShapeableImageView) inflate3.findViewById(R.id.picOfFriend);
                // The card reuses the avatar drawable already loaded in the row instead of
                // fetching it again.
                shapeableImageView.setImageDrawable(commentViewHolder3.userImage.getDrawable());
                String userId = Utils.getCurrentUserNotif(replyAdapter.context, "adapter").getUserId();
                final String str = commentData.userCode;
                FileUploadServiceUserManagment fileUploadServiceUserManagment = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(replyAdapter.context);
                final TextView textView15 = textView14;
                final TextView textView16 = textView8;
                // The relation check runs asynchronously, and the popup is shown right below
                // without waiting. FriendStatusCallback receives the card's action views so it can
                // change them when the reply arrives.
                fileUploadServiceUserManagment.checkRelation(userId, str).enqueue(new FriendStatusCallback(replyAdapter, textView15, imageView7, textView9, textView11, textView10, textView13, textView12, 7));
                final PopupWindow popupWindow3 = new PopupWindow(inflate3, -1, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow3);
                popupWindow3.showAtLocation(replyAdapter.activity.getWindow().getDecorView().getRootView(), 80, 0, 0);
                // Each card action gets the popup so it can close it. The report icon also gets
                // the name view, and the profile button gets the referral-code view filled in by
                // the relation callback.
                imageView7.setOnClickListener(new ActionClickListener7(replyAdapter, imageView7, textView16, popupWindow3, commentData, 5));
                textView13.setOnClickListener(new ActionClickListener8(replyAdapter, popupWindow3, commentData, 9));
                textView9.setOnClickListener(new DialogClickListener(replyAdapter, textView9, commentData, popupWindow3, 20));
                textView10.setOnClickListener(new PopupMenuClickListener(replyAdapter, popupWindow3, commentData, 1));
                textView12.setOnClickListener(new PopupClickListener(replyAdapter, popupWindow3, commentData, textView15, 7));
                return;
            case 5:
                replyAdapter.getClass();
                final View inflate4 = LayoutInflater.from(view.getContext()).inflate(R.layout.popup_signal_actuality, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                // The dialog uses the inflated report layout, is not given a title or other flag
                // here (false), and is sized WRAP_CONTENT both ways.
                DialogViewHelpers.setDialogView(builder, inflate4, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((TextView) inflate4.findViewById(R.id.confirmSignal)).setOnClickListener(new ReplyClickListener(replyAdapter, commentData, commentViewHolder3, 6));
                // The dialog is stored on the adapter so that the confirm listener, which is a
                // separate instance, can dismiss it.
                replyAdapter.confirmDialog = builder.create();
                replyAdapter.confirmDialog.setCancelable(true);
                WindowHelper.applyWindowStyle(0, replyAdapter.confirmDialog.getWindow());
                replyAdapter.confirmDialog.show();
                return;
            default:
                // Reached by type 6 and by any other value not listed above; it relies on case 5
                // having set confirmDialog. The report carries the reply id and the current user's
                // referral code.
                replyAdapter.confirmDialog.dismiss();
                ((FileUploadServiceActuality) ServiceFactory.createActualityService(replyAdapter.context)).signalReplay(commentData.id, Utils.getCurrentUserNotif(replyAdapter.context, "adapter").getUserCodeParrainage()).enqueue(new ApiResponseCallback(17, replyAdapter, commentData));
                // The report button is hidden and the toast is shown at once, without waiting for
                // the server reply that ApiResponseCallback 17 handles.
                commentViewHolder3.signalButton.setVisibility(View.GONE);
                Toast.makeText(replyAdapter.context, "تم إرسال الإبلاغ", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
