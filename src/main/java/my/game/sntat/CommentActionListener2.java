/*
 * Handles every tap on a comment row in CommenterAdapter. The actionId chosen at construction
 * selects the behaviour: a five-option reaction popup under the like button, the likers screen,
 * loading replies, a profile and invitation popup for the commenter, or reporting the comment.
 * Reporting takes two steps. Id 9 opens a confirm dialog, stores it in adapter.replyDialog and
 * gives its confirm button a new listener with id 10, which falls into the default branch. That
 * branch dismisses the dialog and sends the report. Rows share adapter state through replies and
 * replyDialog.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import ui.WindowStyler;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

// Click listener for comment action buttons
public final class CommentActionListener2 implements View.OnClickListener {
    public final CommenterAdapter host;
    public final CommentItem item;
    public final CommentViewHolder holder;
    public final int actionId;

    /**
     * This constructor and the next set the same four fields. They differ only in whether the item
     * or the holder comes second, and Java picks one from the argument types.
     */
    public CommentActionListener2(CommenterAdapter adapter, CommentItem item,
                                  CommentViewHolder holder, int action) {
        this.actionId = action;
        this.host = adapter;
        this.item = item;
        this.holder = holder;
    }

    public CommentActionListener2(CommenterAdapter adapter, CommentViewHolder holder,
                                  CommentItem item, int action) {
        this.actionId = action;
        this.host = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CommentItem feedItem;
        CommentViewHolder viewHolder;
        CommenterAdapter adapter;

        switch (actionId) {
                case 0: {
                    adapter = this.host;
                    viewHolder = this.holder;
                    feedItem = this.item;
                    // The result of getClass is not used. The call only throws
                    // NullPointerException early when host is null.
                    adapter.getClass();

                    // Disabling the like button stops a second tap from opening another popup
                    // while this one is open.
                    viewHolder.likeButton.setEnabled(false);
                    LayoutInflater inflater = (LayoutInflater) v.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.popup_like, null);

                    // The last argument true makes the popup focusable, so it takes input focus
                    // while it is shown.
                    final PopupWindow window = new PopupWindow(popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                    // The offsets are in pixels from the like button's bottom-left corner. For
                    // example, -420 moves the popup 420 px left and -110 moves it 110 px up, so it
                    // sits over the button rather than below it.
                    window.showAsDropDown(viewHolder.likeButton, -420, -110);

                    ImageView ajouterLaGroupe = popupView.findViewById(R.id.andrysmile);
                    ImageView vue = popupView.findViewById(R.id.eyesmile);
                    ImageView coeurCart = popupView.findViewById(R.id.heartsmile);
                    ImageView pwaleurCart = popupView.findViewById(R.id.likeblue);
                    ImageView suprimerDeLaGroupe = popupView.findViewById(R.id.eyecry);

                    // Each option gets its own ReactionClickListener8 with an index from 0 to 4:
                    // likeblue 0, andrysmile 1, eyesmile 2, heartsmile 3 and eyecry 4. Every
                    // option also gets the window so it can close it.
                    pwaleurCart.setOnClickListener(
                            new ReactionClickListener8(adapter, window, viewHolder, feedItem, 0));
                    ajouterLaGroupe.setOnClickListener(
                            new ReactionClickListener8(adapter, window, viewHolder, feedItem, 1));
                    vue.setOnClickListener(
                            new ReactionClickListener8(adapter, window, viewHolder, feedItem, 2));
                    coeurCart.setOnClickListener(
                            new ReactionClickListener8(adapter, window, viewHolder, feedItem, 3));
                    suprimerDeLaGroupe.setOnClickListener(
                            new ReactionClickListener8(adapter, window, viewHolder, feedItem, 4));

                    window.setOnDismissListener(
                            new PopupDismissListener(viewHolder, 4));
                    break;
                }
                case 1: {
                    adapter = this.host;
                    viewHolder = this.holder;
                    feedItem = this.item;
                    adapter.getClass();

                    // The like count is read back from the label shown in the row. Text that is
                    // not a plain integer, including empty text, makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(viewHolder.likeCount.getText().toString()) > 0) {
                        // Disabling the layout blocks repeated launches while the likers screen
                        // opens. Case 6 disables the count label instead.
                        viewHolder.likeLayout.setEnabled(false);
                        Context context2 = v.getContext();
                        Intent likersIntent = new Intent(context2.getApplicationContext(),
                                UsersLikeActivity.class);
                        likersIntent.putExtra("From", "Comment");
                        likersIntent.putExtra("idPublication", feedItem.publicationId);
                        // The helper receives the intent, the idComment key with the comment id,
                        // and the tapped view. The intent already carries From=Comment and the
                        // publication id.
                        SharedHelpers.putExtraAndStart(
                                likersIntent, "idComment", feedItem.commentId, v, likersIntent);
                    } else {
                        Toast.makeText(adapter.context,
                                "\u0644\u0627 \u062a\u0648\u062c\u062f \u0625\u0639\u062c\u0627\u0628\u0627\u062a", Toast.LENGTH_LONG)
                                .show();
                    }
                    break;
                }
                case 2: {
                    CommentItem item = this.item;
                    adapter = this.host;
                    viewHolder = this.holder;
                    adapter.getClass();

                    // The "show more" layout is hidden before loading so it cannot be tapped
                    // twice. It is also passed to loadReplies along with the reply list.
                    viewHolder.showMoreLayout.setVisibility(View.INVISIBLE); // View.INVISIBLE
                    adapter.loadReplies(item.commentId, item.publicationId,
                            viewHolder.replyList, viewHolder.showMoreLayout);
                    break;
                }
                case 3: {
                    CommentItem item = this.item;
                    adapter = this.host;
                    viewHolder = this.holder;
                    adapter.getClass();

                    Context context;
                    String literal;
                    // The popup opens only when the commenter's code differs from the current
                    // user's code and is not "admin". Otherwise the tap does nothing.
                    if (!item.code.equals(Utils.getCurrentUserNotif(adapter.context, "adapter")
                            .getUserCodeParrainage())) {
                        literal = item.code;
                        if (!literal.equals("admin")) {
                            // The comment list owned by the adapter is dismissed first, so the
                            // profile popup is not shown on top of it.
                            adapter.commentList.dismiss();

                            // Inflate popup_invitation layout
                            LayoutInflater inflater = (LayoutInflater) adapter.activity
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View popupView = inflater.inflate(R.layout.popup_invitation, null);

                            TextView friendName = (TextView) popupView.findViewById(R.id.nameFriendClick);

                            friendName.setText(item.name);

                            TextView friendClickFSendMsg = popupView.findViewById(R.id.clickFAddAmi);
                            TextView sendMessageBtn = popupView.findViewById(R.id.clickFSendMsg);
                            TextView clickFWaitReponse = popupView.findViewById(R.id.waitReponse);
                            TextView friendClickFGoProfil = popupView.findViewById(R.id.clickFGoProfil);
                            ImageView friendBadget = (ImageView) popupView.findViewById(
                                    R.id.badgetView);
                            TextView stopFriend = popupView.findViewById(R.id.deleteFriend);
                            ImageView friendReportImg = (ImageView) popupView.findViewById(
                                    R.id.signalFriend);
                            ImageView userCadre = (ImageView) popupView.findViewById(R.id.cadreuserimage);

                            context = adapter.context;
                            String literal2 = item.frameUrl;

                            // The string "false" means the commenter has no frame, and the frame
                            // view is hidden. A null frameUrl would throw here, because equals is
                            // called on it.
                            if (!literal2.equals("false")) {
                                userCadre.setVisibility(View.VISIBLE);
                                com.bumptech.glide.Glide.with(context).load(literal2).into(userCadre);
                            } else {
                                userCadre.setVisibility(View.GONE);
                            }
                            com.bumptech.glide.Glide.with(context).load(item.badgeUrl).into(friendBadget);

                            TextView codeParr = (TextView) popupView.findViewById(
                                    R.id.friendCodeParrainage);
                            ShapeableImageView userIma = (ShapeableImageView) popupView.findViewById(
                                    R.id.picOfFriend);

                            // The avatar is copied from the drawable already shown in the row
                            // instead of being loaded again.
                            userIma.setImageDrawable(viewHolder.userImage.getDrawable());

                            String userId = Utils.getCurrentUserNotif(context, "adapter").getUserId();
                            FileUploadServiceUserManagment userService =
                                    (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(context);
                            // The relation check runs asynchronously. FriendStatusCallback
                            // receives the code label, the report image and the action buttons so
                            // it can fill them in when the answer arrives, which may be after the
                            // popup is already on screen.
                            userService.checkRelation(userId, literal).enqueue(
                                    new FriendStatusCallback(
                                            adapter, codeParr, friendReportImg, friendClickFSendMsg,
                                            clickFWaitReponse, sendMessageBtn, stopFriend,
                                            friendClickFGoProfil, 5));

                            final PopupWindow messagingPopup = new PopupWindow(popupView,
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                    true);
                            DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, messagingPopup);
                            // Gravity 80 is Gravity.BOTTOM, so the popup with MATCH_PARENT width
                            // is pinned to the bottom edge of the window.
                            messagingPopup.showAtLocation(popupView, 80, 0, 0);

                            // Each listener gets the popup so it can close it. The trailing
                            // integer selects which behaviour that listener class runs.
                            friendReportImg.setOnClickListener(
                                    new ActionClickListener7(adapter, friendReportImg, friendName,
                                            messagingPopup, item, 4));
                            stopFriend.setOnClickListener(
                                    new ActionClickListener8(adapter, messagingPopup, item, 8));
                            friendClickFSendMsg.setOnClickListener(
                                    new DialogClickListener(adapter, friendClickFSendMsg, item,
                                            messagingPopup, 18));
                            sendMessageBtn.setOnClickListener(
                                    new PopupClickListener3(
                                            adapter, messagingPopup, item, 1));
                            friendClickFGoProfil.setOnClickListener(
                                    new PopupClickListener(
                                            adapter, messagingPopup, item, codeParr, 6));
                        }
                    }
                    break;
                }
                case 4: {
                    CommentItem item = this.item;
                    adapter = this.host;
                    viewHolder = this.holder;
                    adapter.getClass();

                    // The reply count is parsed from the item's string, so a non-numeric value
                    // throws. The adapter's replies list is replaced before loading, which drops
                    // replies collected for any earlier comment.
                    if (Integer.parseInt(item.getReplyCount()) > 0) {
                        adapter.replies = new ArrayList();
                        // A visibility of 0 is View.VISIBLE. Replies that are already shown are
                        // therefore not loaded again.
                        if (viewHolder.replyList.getVisibility() != 0) {
                            // Only this variant disables the whole row while loading. Cases 5, 7
                            // and 8 do the same load without disabling anything.
                            viewHolder.itemView.setEnabled(false);
                            adapter.loadReplies(item.commentId, item.publicationId,
                                    viewHolder.replyList, viewHolder.showMoreLayout);
                            return;
                        }
                    }
                    break;
                }
                case 5: {
                    CommentItem item = this.item;
                    adapter = this.host;
                    viewHolder = this.holder;
                    adapter.getClass();

                    // Same as case 4, except the row stays enabled.
                    if (Integer.parseInt(item.getReplyCount()) > 0) {
                        adapter.replies = new ArrayList();
                        if (viewHolder.replyList.getVisibility() != 0) {
                            adapter.loadReplies(item.commentId, item.publicationId,
                                    viewHolder.replyList, viewHolder.showMoreLayout);
                        }
                    }
                    break;
                }
                case 6: {
                    adapter = this.host;
                    viewHolder = this.holder;
                    feedItem = this.item;
                    adapter.getClass();

                    // Same as case 1, except this disables the count label rather than the like
                    // layout.
                    if (Integer.parseInt(viewHolder.likeCount.getText().toString()) > 0) {
                        viewHolder.likeCount.setEnabled(false);
                        Context context2 = v.getContext();
                        Intent likersIntent = new Intent(context2.getApplicationContext(),
                                UsersLikeActivity.class);
                        likersIntent.putExtra("From", "Comment");
                        likersIntent.putExtra("idPublication", feedItem.publicationId);
                        SharedHelpers.putExtraAndStart(
                                likersIntent, "idComment", feedItem.commentId, v, likersIntent);
                    } else {
                        Toast.makeText(adapter.context,
                                "\u0644\u0627 \u062a\u0648\u062c\u062f \u0625\u0639\u062c\u0627\u0628\u0627\u062a", Toast.LENGTH_LONG)
                                .show();
                    }
                    break;
                }
                case 7: {
                    CommentItem item = this.item;
                    adapter = this.host;
                    viewHolder = this.holder;
                    adapter.getClass();

                    // Same reply loading as case 5.
                    if (Integer.parseInt(item.getReplyCount()) > 0) {
                        adapter.replies = new ArrayList();
                        if (viewHolder.replyList.getVisibility() != 0) {
                            adapter.loadReplies(item.commentId, item.publicationId,
                                    viewHolder.replyList, viewHolder.showMoreLayout);
                        }
                    }
                    break;
                }
                case 8: {
                    CommentItem item = this.item;
                    adapter = this.host;
                    viewHolder = this.holder;
                    adapter.getClass();

                    // Same reply loading as case 5.
                    if (Integer.parseInt(item.getReplyCount()) > 0) {
                        adapter.replies = new ArrayList();
                        if (viewHolder.replyList.getVisibility() != 0) {
                            adapter.loadReplies(item.commentId, item.publicationId,
                                    viewHolder.replyList, viewHolder.showMoreLayout);
                        }
                    }
                    break;
                }
                case 9: {
                    adapter = this.host;
                    viewHolder = this.holder;
                    feedItem = this.item;
                    adapter.getClass();

                    View inflate = LayoutInflater.from(v.getContext())
                            .inflate(R.layout.popup_signal_actuality, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    DialogViewHelpers.setDialogView(builder, inflate, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView confirm = inflate.findViewById(R.id.confirmSignal);

                    // The dialog is stored on the adapter because a different listener instance,
                    // the one with id 10, has to dismiss it later.
                    adapter.replyDialog = builder.create();
                    adapter.replyDialog.setCancelable(true);
                    WindowStyler.setWindowStyle(0, adapter.replyDialog.getWindow());
                    adapter.replyDialog.show();
                    // Id 10 matches no case, so a tap on confirm runs the default branch.
                    confirm.setOnClickListener(
                            new CommentActionListener2(adapter, feedItem, viewHolder, 10));
                    break;
                }
                default: {
                    CommentItem feedItem2 = this.item;
                    adapter = this.host;
                    viewHolder = this.holder;
                    // This branch assumes that case 9 has already stored a dialog in
                    // adapter.replyDialog.
                    adapter.replyDialog.dismiss();

                    String id = feedItem2.commentId;
                    Context context = adapter.context;
                    FileUploadServiceActuality actService =
                            (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
                    String userCode = Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage();
                    // The report is sent asynchronously and handled by ApiResponseCallback mode
                    // 16. The signal layout is hidden and the toast is shown straight away,
                    // without waiting for the server's reply.
                    actService.signalerComment(userCode, id, feedItem2.publicationId).enqueue(
                            new ApiResponseCallback(16, adapter, feedItem2));
                    viewHolder.signalLayout.setVisibility(View.GONE);
                    Toast.makeText(context,
                            "\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u0625\u0628\u0644\u0627\u063a", Toast.LENGTH_LONG)
                            .show();
                    break;
                }
            }
    }
}
