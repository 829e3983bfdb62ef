/*
 * Handles every tap on one comment row of a publication's comment sheet, choosing a branch by the
 * action number fixed at construction. Most actions work on the row's views held by the
 * PublicationViewHolder and hand the loading to the PubAccAdapter. The adapter also keeps the open
 * report dialog, so the separately created confirm listener (action 10) can reach it. Reporting
 * and the commenter popup both go through ServiceFactory services and are answered asynchronously.
 * The popup from showUser is shown before its relation check returns, and each of its entries is
 * wired to a further listener that receives the popup.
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

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import ui.WindowStyler;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

/**
 * Comment row of a publication's comment sheet (PubAccAdapter), the counterpart of
 * CommentActionListener2 for the video comments. The code is the clicked view: 0 report, 1 "show
 * more", 2 the commenter's picture, 3 the comment image, 4 the like button, 5 the reply count, 6
 * the like layout, 7 the comment body, 8 the comment text, 9 the reply button; 10 is the confirm
 * of the report dialog. The two constructors only differ in argument order.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Owner of the comment sheet: it gives the context, the report dialog slot, the reply loader
     * and the sheet to dismiss.
     */
    public final PubAccAdapter adapter;
    /**
     * The comment this row shows; its ids name it in every request sent from here.
     */
    public final CommentItem item;
    public final PublicationViewHolder holder;
    /**
     * Chooses the branch of onClick and never changes after construction.
     */
    public final int action;

    public ActionClickListener4(PubAccAdapter adapter, CommentItem item, PublicationViewHolder holder, int action) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.action = action;
    }

    public ActionClickListener4(PubAccAdapter adapter, PublicationViewHolder holder, CommentItem item, int action) {
        this(adapter, item, holder, action);
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // Each report tap builds a fresh dialog and overwrites adapter.reportDialog, so only
            // the most recently opened one is the dialog action 10 can dismiss.
            case 0: {
                View view = LayoutInflater.from(v.getContext()).inflate(R.layout.popup_signal_actuality, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder, view, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Kept on the adapter; the confirm (10) closes it before sending.
                adapter.reportDialog = builder.create();
                adapter.reportDialog.setCancelable(true);
                WindowStyler.setWindowStyle(0, adapter.reportDialog.getWindow());
                adapter.reportDialog.show();
                // The confirm gets a new listener with action 10 and this same item and holder, so
                // the report names this comment and hides this row's report entry.
                view.findViewById(R.id.confirmSignal).setOnClickListener(new ActionClickListener4(adapter, item, holder, 10));
                return;
            }
            case 1:
                // INVISIBLE rather than GONE keeps the row's space while the replies load;
                // loadReplies also receives this layout.
                holder.showMoreLayout.setVisibility(View.INVISIBLE);
                adapter.loadReplies(item.commentId, item.publicationId, holder.repliesList, holder.showMoreLayout);
                return;
            case 2:
                showUser();
                return;
            case 4: {
                // Disabled while the reactions are up; PopupDismissListener 3 enables it again.
                holder.likeButton.setEnabled(false);
                View view = LayoutInflater.from(v.getContext()).inflate(R.layout.popup_like, null);
                PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                window.showAsDropDown(holder.likeButton, -420, -110);
                // The index i, 0 to 4, given to each ReactionClickListener5 is its place in this
                // array, so reordering the ids changes the index each view passes.
                int[] reactions = {R.id.likeblue, R.id.andrysmile, R.id.eyesmile, R.id.heartsmile, R.id.eyecry};
                for (int i = 0; i < reactions.length; i++) {
                    view.findViewById(reactions[i]).setOnClickListener(new ReactionClickListener5(adapter, window, holder, item, i));
                }
                window.setOnDismissListener(new PopupDismissListener(holder, 3));
                return;
            }
            // Example: a like count of "4" opens the likers list for this comment, while "0" only
            // shows the toast.
            case 6:
                // The like count must be a plain integer.
                if (Integer.parseInt(holder.likeCount.getText().toString()) > 0) {
                    // The layout stays disabled after the list opens; nothing in this class
                    // enables it again.
                    holder.likeLayout.setEnabled(false);
                    Intent intent = new Intent(v.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intent.putExtra("From", "Comment");
                    intent.putExtra("idPublication", item.publicationId);
                    intent.putExtra("idComment", item.commentId);
                    v.getContext().startActivity(intent);
                } else {
                    Toast.makeText(adapter.context, "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                }
                return;
            case 9:
                // Replying is delegated to the adapter's pubAccAdapter with this row's holder and
                // comment.
                adapter.pubAccAdapter.showReply(holder, item);
                return;
            case 10: {
                // The dialog closes before the request is queued, and the toast and the hidden
                // entry follow without waiting for the server's answer, which goes to
                // ServerNoticeHandler.
                adapter.reportDialog.dismiss();
                Context context = adapter.context;
                ((FileUploadServiceActuality) ServiceFactory.createActualityService(context))
                        .signalerComment(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), item.commentId, item.publicationId)
                        .enqueue(new ApiCallback(new ServerNoticeHandler(context), 21));
                // The report entry is hidden so the comment is not reported twice.
                holder.signalLayout.setVisibility(View.GONE);
                Toast.makeText(context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                return;
            }
            default:
                // 3, 5, 7 and 8 show the replies when there are some and they are not shown yet;
                // the image (3) also disables the row while they load.
                if (Integer.parseInt(item.getReplyCount()) > 0 && holder.repliesList.getVisibility() != View.VISIBLE) {
                    if (action == 3) {
                        holder.itemView.setEnabled(false);
                    }
                    // Example: a reply count of "2" with the list GONE loads the replies; the same
                    // tap with the list VISIBLE does nothing, as does a count of "0".
                    adapter.loadReplies(item.commentId, item.publicationId, holder.repliesList, holder.showMoreLayout);
                }
        }
    }

    /**
     * The commenter's popup, unless it is the current user or the admin: the comment sheet closes
     * and popup_invitation shows the user, filled in by FriendStatusCallback 4, with its report,
     * unfriend, add, message and profile entries.
     */
    private void showUser() {
        // The current user's own comments and those coded "admin" open nothing, and the sheet
        // stays open.
        if (item.code.equals(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserCodeParrainage()) || item.code.equals("admin")) {
            return;
        }
        // The sheet is dismissed before the popup is built, which is why the popup is inflated
        // from adapter.activity.
        adapter.listener.dismiss();
        View view = LayoutInflater.from(adapter.activity).inflate(R.layout.popup_invitation, null);
        TextView name = view.findViewById(R.id.nameFriendClick);
        name.setText(item.name);
        TextView addFriend = view.findViewById(R.id.clickFAddAmi);
        TextView sendMessage = view.findViewById(R.id.clickFSendMsg);
        TextView wait = view.findViewById(R.id.waitReponse);
        TextView profile = view.findViewById(R.id.clickFGoProfil);
        TextView deleteFriend = view.findViewById(R.id.deleteFriend);
        ImageView report = view.findViewById(R.id.signalFriend);
        ImageView frame = view.findViewById(R.id.cadreuserimage);
        // The string "false" marks a commenter without a frame; any other value is loaded as an
        // image URL.
        if (item.frameUrl.equals("false")) {
            frame.setVisibility(View.GONE);
        } else {
            frame.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(adapter.context).load(item.frameUrl).into(frame);
        }
        com.bumptech.glide.Glide.with(adapter.context).load(item.badgeUrl).into((ImageView) view.findViewById(R.id.badgetView));
        // Handed both to FriendStatusCallback and to the profile entry's PopupClickListener, so
        // both work on the same view.
        TextView code = view.findViewById(R.id.friendCodeParrainage);
        ((ShapeableImageView) view.findViewById(R.id.picOfFriend)).setImageDrawable(holder.userAvatar.getDrawable());
        ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(adapter.context))
                .checkRelation(Utils.getCurrentUserNotif(adapter.context, "adapter").getUserId(), item.code)
                .enqueue(new FriendStatusCallback(adapter, code, report, addFriend, wait, sendMessage, deleteFriend, profile, 4));
        // The popup is shown right after the relation check is queued, so its entries are visible
        // before the callback sets their state.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popup);
        // Gravity 80 is Gravity.BOTTOM: the popup spans the full width, pinned to the bottom edge
        // of the screen.
        popup.showAtLocation(view, 80, 0, 0);
        // Each entry listener is given this popup and the same comment item, together with its own
        // kind number.
        report.setOnClickListener(new ActionClickListener7(adapter, report, name, popup, item, 3));
        deleteFriend.setOnClickListener(new ActionClickListener8(adapter, popup, item, 7));
        addFriend.setOnClickListener(new DialogClickListener(adapter, addFriend, item, popup, 16));
        sendMessage.setOnClickListener(new CommentEditClickListener(adapter, popup, item, 1));
        profile.setOnClickListener(new PopupClickListener(adapter, popup, item, code, 3));
    }
}
