/*
 * One listener type serves every clickable control of DetailsCommentActivity, with action choosing
 * the branch in onClick. It keeps no state of its own; it reads and writes the activity's public
 * fields and calls its methods. Many branches first check fields of Utils.getCurrentUser(). If one
 * is null they call Utils.getCurrentUserNotif with a tag naming the caller, and the activity
 * method runs only when those fields are set. Case 9 stores a report dialog in
 * activity.signalDialog and gives its confirm button a new instance with action 18, so 18 depends
 * on 9 having run first. Case 19 and the default likewise need activity.deleteDialog to exist
 * already.
 */
package my.game.sntat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;

import ui.WindowHelper;
import my.game.sntat.Model.FileUploadServiceActuality;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

// Écouteur de clics des éléments de DetailsCommentActivity : réponse, cadeaux, options,
// mentions j'aime, signalement et suppression d'un commentaire ou d'une réponse.
public final class DetailsCommentClickListener implements View.OnClickListener {

    /**
     * The screen whose views, data and methods every branch uses; it is held for as long as the
     * listener lives.
     */
    public final DetailsCommentActivity activity;
    /**
     * Actions 0 to 19 each have a case. Any other value falls to default, which only dismisses
     * deleteDialog.
     */
    public final int action;

    public DetailsCommentClickListener(DetailsCommentActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        final DetailsCommentActivity activity = this.activity;
        switch (action) {


            case 0:
                //afficher la zone de réponse
                activity.replyLayout.setVisibility(View.VISIBLE);
                UiHelper.copyTextToView(activity.commentText, activity.replyText);
                UiHelper.copyTextToView(activity.commentHint, activity.replyInput);
                break;

            case 1:
                final CommentItem content2 = activity.comment;
                // Gift selection state in Utils is reset each time the popup opens: sendGift
                // "not", gift "00", amount "0", type "noncher". A choice made in an earlier popup
                // therefore does not carry over.
                Utils.sendGift = "not";
                Utils.setIdSelectedGift("00");
                LayoutInflater layoutGift = ((LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE));
                View customViewGift = layoutGift.inflate(R.layout.popup_send_gift_actuality, null);
                TextView montantUser2 = customViewGift.findViewById(R.id.montantUser);
                TextView pointUser2 = customViewGift.findViewById(R.id.pointUser);
                LinearLayout montantLayout2 = customViewGift.findViewById(R.id.diamondAmountUser);
                LinearLayout pointLayout2 = customViewGift.findViewById(R.id.pointAmountUser);
                // Only the points balance is shown; the diamond amount row is hidden.
                pointUser2.setText(Utils.getCurrentUser().getUserMontantPoint());
                montantLayout2.setVisibility(View.GONE);
                pointLayout2.setVisibility(View.VISIBLE);
                TextView cherGift2 = customViewGift.findViewById(R.id.cherGift);
                TextView moyenGift2 = customViewGift.findViewById(R.id.moyenGift);
                TextView faibleGift2 = customViewGift.findViewById(R.id.faibleGift);
                TextView submiGift = customViewGift.findViewById(R.id.sendGiftToFriend);
                TextView totalSoldToPay = customViewGift.findViewById(R.id.totalSoldToSend);
                EditText giftNumberEditText = customViewGift.findViewById(R.id.giftNumber);

                // setFilters replaces every filter set on the field, including any length limit
                // from the layout, so only RangeInputFilter applies.
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new RangeInputFilter();
                giftNumberEditText.setFilters(filters);

                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                // setStackFromEnd makes the horizontal list lay out from its end rather than its
                // start.
                horizontalLayoutManager.setStackFromEnd(true);
                RecyclerView recyclerView = customViewGift.findViewById(R.id.myGift);
                recyclerView.setLayoutManager(horizontalLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                int colorGris = ContextCompat.getColor(activity.getApplicationContext(), R.color.claunchgris);
                recyclerView.addItemDecoration(new GiftSpacingDecoration());

                // PagerSnapHelper makes the list settle on one page at a time, which matches
                // GiftSpacingDecoration.
                SnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);

                // This list starts empty and the same instance is shared by setupGiftList, the
                // scroll listener and the three type buttons, so all of them read and fill the
                // same data.
                ArrayList giftList2 = new ArrayList<>();
                activity.setupGiftList(giftList2, recyclerView, totalSoldToPay, giftNumberEditText);

                Utils.setMontantSelectedGift("0");
                Utils.setTypeSelectedGift("noncher");
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // The final true makes the popup focusable, which the gift count field needs to
                // receive keyboard input.
                final PopupWindow popupWindowGift = new PopupWindow(customViewGift, width, height, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindowGift);
                popupWindowGift.showAtLocation(customViewGift, Gravity.BOTTOM, 0, 0);

                // One-slot String arrays act as mutable flags shared with GiftScrollListener4,
                // since a listener cannot reassign locals of this method. Both start as "false".
                final String[] isLoading2 = {"false"};
                final String[] backScroll2 = {"false"};

                giftNumberEditText.addTextChangedListener(new GiftTextWatcher(activity, giftNumberEditText, totalSoldToPay, 1));

                recyclerView.addOnScrollListener(new GiftScrollListener4(activity,
                        horizontalLayoutManager,
                        backScroll2,
                        isLoading2,
                        giftList2,
                        cherGift2,
                        moyenGift2,
                        faibleGift2,
                        recyclerView,
                        totalSoldToPay, giftNumberEditText));

                // The three type buttons share the same list and views and differ only in the last
                // argument: 0, 1 and 2.
                cherGift2.setOnClickListener(new GiftTypeClickListener2(activity, giftList2, cherGift2, moyenGift2, faibleGift2, recyclerView, totalSoldToPay, giftNumberEditText, 0));
                moyenGift2.setOnClickListener(new GiftTypeClickListener2(activity, giftList2, cherGift2, moyenGift2, faibleGift2, recyclerView, totalSoldToPay, giftNumberEditText, 1));
                faibleGift2.setOnClickListener(new GiftTypeClickListener2(activity, giftList2, cherGift2, moyenGift2, faibleGift2, recyclerView, totalSoldToPay, giftNumberEditText,2));


                // The submit button gets the popup, count field, points view and comment, so
                // ActionClickListener2 mode 4 can read the count, update the balance and close the
                // popup.
                submiGift.setOnClickListener(new ActionClickListener2(activity, popupWindowGift, giftNumberEditText, pointUser2, content2, 4));
                break;


            case 2:
                LayoutInflater layoutInflater4 = ((LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE));
                View customView4 = layoutInflater4.inflate(R.layout.popup_setting_pub, null);


                LinearLayout layoutVue4 = customView4.findViewById(R.id.layout1);
                LinearLayout layoutAddPub4 = customView4.findViewById(R.id.layout2);
                LinearLayout layoutStatut4 = customView4.findViewById(R.id.layout3);
                TextView updateT4 = customView4.findViewById(R.id.updateTextView);
                TextView deleteT4 = customView4.findViewById(R.id.deleteTextView);
                layoutStatut4.setVisibility(View.GONE);

                updateT4.setText(R.string.updateComment);
                deleteT4.setText(R.string.deleteComment);

                // A type of "reactReply" means the screen shows a reply, read from activity.reply;
                // otherwise activity.comment is used. In either case a locked item hides layout1.
                if (activity.type.equals("reactReply")) {
                    CommentData reply = activity.reply;
                    if (reply.locked) {
                        layoutVue4.setVisibility(View.GONE);
                    }

                } else {
                    CommentItem comment = activity.comment;
                    if (comment.locked) {
                        layoutVue4.setVisibility(View.GONE);
                    }


                }


                int width4 = ViewGroup.LayoutParams.WRAP_CONTENT;
                int height4 = ViewGroup.LayoutParams.WRAP_CONTENT;

                final PopupWindow popupWindow4 = new PopupWindow(customView4, width4, height4, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow4);
                // Offsets of -50 pixels move the popup left and up from its usual spot below the
                // options button.
                popupWindow4.showAsDropDown(activity.optionsButton, -50, -50);


                // ReactionClickListener modes 5 and 6 receive the popup so they can dismiss it
                // when handled.
                layoutVue4.setOnClickListener(new ReactionClickListener(activity, popupWindow4, 5));
                layoutAddPub4.setOnClickListener(new ReactionClickListener(activity, popupWindow4, 6));


                break;

            case 3:

                // When getUserCodeParrainage() is null, getCurrentUserNotif is called with this
                // caller's tag and the options are not shown.
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    String from = "showMoreClickListener";
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), from);
                } else {

                    activity.showMoreOptions();
                }
                break;
            case 4:
                // The button is disabled before either branch runs, so repeated taps cannot submit
                // twice. This listener never enables it again.
                activity.addCommentButton.setEnabled(false);


                // Name, code, image and token must all be non-null to submit. If any is null,
                // getCurrentUserNotif runs with the tag "addCommentClickListener".
                if (Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserToken() == null) {
                    String from = "addCommentClickListener";
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), from);
                } else {
                    activity.submitComment();
                }
                break;

            case 5:

                // Closing the reply area also clears its text, so the next open starts empty.
                activity.replyInput.setText("");
                activity.replyLayout.setVisibility(View.GONE);
                break;
            case 6:
                // Same as case 5, but for the comment input area.
                activity.commentInput.setText("");
                activity.commentInputLayout.setVisibility(View.GONE);
                break;
            case 7:
                // Demande l'accès aux images avant d'ouvrir le sélecteur

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                    } else {
                        activity.openImagePicker();
                    }
                } else {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else {
                        activity.openImagePicker();
                    }
                }
                break;
            case 8:
                // Glide loads into imagePreview, which also cancels any load still pending on that
                // view, before the selected image and its name are cleared.
                com.bumptech.glide.Glide.getRetriever(activity).get(activity).load("").into(activity.imagePreview);
                // Effacez l'image sélectionnée au besoin
                activity.selectedImage = null;
                activity.imageName.setText("");
                activity.imageLayout.setVisibility(View.GONE);
                break;
            case 9:
                LayoutInflater layoutInflaterSignal = LayoutInflater.from(v.getContext());
                View customViewSignal = layoutInflaterSignal.inflate(R.layout.popup_signal_actuality, null);
                AlertDialog.Builder alertDialogBuilderSignal = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(alertDialogBuilderSignal, customViewSignal,false, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView confirmSignal = customViewSignal.findViewById(R.id.confirmSignal);

                // The dialog is stored on the activity so that action 18, wired just below, can
                // dismiss it.
                activity.signalDialog = alertDialogBuilderSignal.create();
                activity.signalDialog.setCancelable(true);

                WindowHelper.applyFlags(0,activity.signalDialog.getWindow());
                activity.signalDialog.show();
                // A new listener with action 18 sends the report when confirm is tapped.
                confirmSignal.setOnClickListener(new DetailsCommentClickListener(activity,18));
                break;

            case 10:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    String from = "getListRepondeClickListener";
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), from);
                } else {
                    // Cases 10, 12, 16 and 17 do the same thing: load replies behind the same
                    // getUserCodeParrainage() check and the same tag.
                    activity.loadReplies();
                }
                break;

            case 11:
                if (Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserToken() == null) {
                    String from = " likeButtonClickListener";
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), from);
                } else {
                    activity.submitLike();
                }
                break;

            case 12:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    String from = "getListRepondeClickListener";
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), from);
                } else {
                    activity.loadReplies();
                }
                break;

            case 13:
                // parseInt on the displayed count throws NumberFormatException if the text is not
                // a plain integer, for example an empty string.
                int likeCount = Integer.parseInt(activity.likeCountText.getText().toString());
                if (likeCount > 0) {
                    // Case 13 disables likeButton and does not enable it again here. Case 14
                    // instead disables likeCountText and enables it again right after
                    // startActivity.
                    activity.likeButton.setEnabled(false);
                    activity.releaseResources();
                    Intent intentUsersLike = new Intent(v.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intentUsersLike.putExtra("fromActivity", "DetailsCommentActivity");
                    // For a reply, the extras carry replyId under "id" with From "Reponde". For a
                    // comment, they carry commentId under "idComment" with From "Comment". Both
                    // pass publicationId.
                    if(activity.type.equals("reactReply")){
                        CommentData itemReply = activity.reply;
                        intentUsersLike.putExtra("idPublication",  itemReply.publicationId);
                        intentUsersLike.putExtra("id", itemReply.replyId);
                        intentUsersLike.putExtra("From", "Reponde");

                    }else{
                        CommentItem itemComment = activity.comment;
                        intentUsersLike.putExtra("idPublication",  itemComment.publicationId);
                        intentUsersLike.putExtra("idComment",  itemComment.commentId);
                        intentUsersLike.putExtra("From", "Comment");
                    }
                    v.getContext().startActivity(intentUsersLike);
                } else {
                    // Shown when the count is zero or negative; the text reads that there are no
                    // likes.
                    Toast.makeText(activity.getApplicationContext(), "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                }
                break;
            case 14:
                int likeCount2 = Integer.parseInt(activity.likeCountText.getText().toString());
                if (likeCount2 > 0) {
                    activity.likeCountText.setEnabled(false);
                    activity.releaseResources();
                    Intent intentUsersLike2 = new Intent(v.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intentUsersLike2.putExtra("fromActivity", "DetailsCommentActivity");
                    if(activity.type.equals("reactReply")){
                        intentUsersLike2.putExtra("From", "Reponde");

                        CommentData itemReply2 = activity.reply;
                        intentUsersLike2.putExtra("idPublication",  itemReply2.publicationId);
                        intentUsersLike2.putExtra("id",  itemReply2.replyId);

                    }else{
                        intentUsersLike2.putExtra("From", "Comment");

                        CommentItem itemComment2 = activity.comment;
                        intentUsersLike2.putExtra("idPublication",  itemComment2.publicationId);
                        intentUsersLike2.putExtra("idComment",  itemComment2.commentId);

                    }
                    v.getContext().startActivity(intentUsersLike2);
                    activity.likeCountText.setEnabled(true);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                }
                break;

            case 15:
                // Resources are released before DtailsPublicationFromNotifActivity starts. finish
                // then removes this screen from the back stack.
                activity.releaseResources();
                Intent intentComment = new Intent(activity, DtailsPublicationFromNotifActivity.class);
                intentComment.putExtra("type", "commentPost");
                intentComment.putExtra("idPublication", activity.publicationId);
                activity.startActivity(intentComment);
                activity.finish();
                break;
            case 16:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    String from = "getListRepondeClickListener";
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), from);
                } else {
                    activity.loadReplies();
                }
                break;
            case 17:
                if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
                    String from = "getListRepondeClickListener";
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), from);
                } else {
                    activity.loadReplies();
                }
                break;

            case 18:
                // The dialog closes before the request is sent. The badge is hidden and the toast
                // ("report sent") appears at once, without waiting for the server's reply, which
                // ApiResponseCallback mode 6 handles with itemSignal.
                activity.signalDialog.dismiss();
                CommentItem itemSignal = activity.comment;
                String idComment = itemSignal.commentId;
                FileUploadServiceActuality service2 = (FileUploadServiceActuality) ServiceFactory.createActualityService(activity.getApplicationContext());
                service2.signalerComment(Utils.getCurrentUser().getUserCodeParrainage(), idComment, itemSignal.publicationId)
                        .enqueue(new ApiResponseCallback(6, activity, itemSignal));

                activity.signalBadge.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), "تم إرسال الإبلاغ", Toast.LENGTH_LONG).show();
                break;
            case 19:
                // A comment is deleted with deleteComment(publicationId, commentId) and
                // CommentResponseCallback mode 0. A reply uses deleteReponde(replyId,
                // publicationId, commentId) and mode 1. Enqueue is asynchronous, so dismissing the
                // dialog before or after it makes no difference to the request.
                if(!activity.type.equals("reactReply")){

                    CommentItem itemDelCom = activity.comment;
                    String idPublication2 = itemDelCom.publicationId;
                    FileUploadServiceActuality service7 = (FileUploadServiceActuality) ServiceFactory.createActualityService(activity.getApplicationContext());
                    service7.deleteComment(idPublication2,itemDelCom.commentId)
                            .enqueue(new CommentResponseCallback(activity,0));
                    activity.deleteDialog.dismiss();
                }else{
                    activity.deleteDialog.dismiss();
                    CommentData itemDelRep = activity.reply;
                    FileUploadServiceActuality service8 = (FileUploadServiceActuality) ServiceFactory.createActualityService(activity.getApplicationContext());
                    service8.deleteReponde(itemDelRep.replyId,itemDelRep.publicationId,itemDelRep.commentId)
                            .enqueue(new CommentResponseCallback(activity,1));
                }
                break;
            default:
                // Any action above 19 just closes deleteDialog.
                activity.deleteDialog.dismiss();
                break;
        }

    }

}
