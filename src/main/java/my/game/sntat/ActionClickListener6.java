/*
 * One click handler serves several RecyclerView adapters, and the type given at construction picks
 * a branch in onClick and decides how the untyped holder and item fields are cast. Some branches
 * act at once: they call the adapter's blockMember or signalPost, or send a deblockUser request
 * and drop the row. Others open UI: a purchase confirmation dialog, a settings popup for a comment
 * or reply, or a delete confirmation dialog. The popups of types 5, 8 and 10 give their delete row
 * a new instance of this class with type 6, 9 or 11, passing the popup as holder and the comment
 * as item, so the second click closes the popup and opens the confirmation. Every delete dialog is
 * kept in the adapter's deleteDialog field, and its confirm button gets a
 * ConfirmDeleteClickListener with the row index.
 */
package my.game.sntat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.WindowHelper;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;
import android.view.ViewGroup;

public final class ActionClickListener6 implements View.OnClickListener {
    /**
     * Meaning depends on type: a TextView for 0, a view holder for 1 and 2, a Publication for 4, a
     * CommentItem for 5, CommentData for 8 and 10, and the open PopupWindow for 3, 6, 7, 9 and the
     * default branch.
     */
    public final Object holder;
    /**
     * Meaning depends on type: FriendInfo2 for 0 and 2, OrderItem for 1, Publication for 3, the
     * ImageView to hide for 4, a view holder for 5, 8 and 10, CommentItem for 6 and 7, and
     * CommentData for 9 and the default branch.
     */
    public final Object item;
    /**
     * Each branch casts this to the adapter class it needs, so a type that does not match the
     * adapter throws ClassCastException only when the view is clicked.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Row position captured when the listener was built; it is not looked up again on click.
     */
    public final int index;
    /**
     * Values 0 to 10 have their own branch, and any other value, including the 11 used by the type
     * 10 popup, runs the default branch.
     */
    public final int type;

    /**
     * Takes index before item and is used by the type 10 popup; the other constructor takes item
     * before index and stores the same fields, and Java picks between them by the static argument
     * types.
     */
    public ActionClickListener6(RecyclerView.Adapter adapter, Object holder, int index, Object item, int type) {
        this.type = type;

        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
        this.item = item;
    }

    public ActionClickListener6(RecyclerView.Adapter adapter, Object holder, Object item, int index, int type) {
        this.type = type;

        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (type){
            case 0:{
                RoomMemberAdapter adapter1 = (RoomMemberAdapter) adapter;
                TextView holder1 = (TextView) holder;
                FriendInfo2 item1 = (FriendInfo2) item;

                // Disabled before the block request so further taps on this row cannot send it
                // again.
                holder1.setEnabled(false);
                // The room id and removeConfirmDialog come from the adapter itself, so this
                // listener supplies only the member id and the row index.
                adapter1.blockMember(item1.memberId, adapter1.roomId, adapter1.removeConfirmDialog, index);
                break;
            }
            case 1:{
                OrderDetailsAdapter adapter1 = (OrderDetailsAdapter) adapter;
                PartViewHolder holder1 = (PartViewHolder) holder;
                OrderItem item1 = (OrderItem) item;

                // The buy control is disabled before the dialog opens so repeated taps cannot
                // stack dialogs, and nothing in this branch turns it back on.
                holder1.buyMonth.setEnabled(false);
                Activity activity = adapter1.activity;
                View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_comfirm_buy, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(popupView);
                // Back and outside taps do not close the dialog, and both button listeners below
                // receive it.
                builder.setCancelable(false);
                AlertDialog dialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, builder);
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                TextView noButton = (TextView) popupView.findViewById(R.id.no);
                TextView yesButton = (TextView) popupView.findViewById(R.id.yes);
                ((TextView) popupView.findViewById(R.id.textTV))
                        .setText("\u0647\u0644 \u062a\u0631\u064a\u062f \u062a\u0623\u0643\u064a\u062f \u0639\u0645\u0644\u064a\u0629 \u062f\u0641\u0639 \u0627\u0644\u0642\u0633\u0637");
                // The no button's listener gets the holder and the dialog; the yes listener also
                // gets yesButton itself, the order item and the row index.
                noButton.setOnClickListener(new ButtonClickListener3(18, holder1, dialog));
                yesButton.setOnClickListener(new PurchaseClickListener2(adapter1, yesButton, dialog, item1, index, holder1));
                break;
            }
            case 2:{
                MemberListAdapter adapter1 = (MemberListAdapter) adapter;
                UserViewHolder5 holder1 = (UserViewHolder5) holder;
                FriendInfo2 item1 = (FriendInfo2) item;

                // Disabled before the request goes out, so the icon cannot send a second one while
                // the row is still shown.
                holder1.unblockIcon.setEnabled(false);
                String userCode = item1.userCode;
                Context context = adapter1.context;
                ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context))
                        .deblockUser(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage(), userCode, adapter1.token)
                        .enqueue(new ApiCallback(new ServerNoticeHandler(context), 21));
                // The row is removed right after the call is queued, not in the callback, so the
                // list does not wait for the server.
                List members = adapter1.members;
                // On this raw List an int argument removes by position, so index must still match
                // this member's row.
                members.remove(index);
                adapter1.notifyItemRemoved(index);
                // Rebinds from index onward so rows after the removed one pick up their new
                // positions.
                adapter1.notifyItemRangeChanged(index, members.size());
                break;
            }
            case 3:{
                RecyclePubAccAdapter adapter1 = (RecyclePubAccAdapter) adapter;
                PopupWindow holder1 = (PopupWindow) holder;
                Publication item1 = (Publication) item;

                // The popup that held the delete option is closed before the confirmation dialog
                // is built.
                holder1.dismiss();
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.delete_puplication, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView confirmDelete = (ImageView) dialogView.findViewById(R.id.confirmDelete);
                ImageView cancelDelete = (ImageView) dialogView.findViewById(R.id.cancelDelete);
                // The dialog is kept on the adapter rather than in a local, so the cancel
                // listener, which gets only adapter1, can reach it.
                adapter1.deleteDialog = builder.create();
                adapter1.deleteDialog.setCancelable(true);
                WindowHelper.setBackgroundColor(0, adapter1.deleteDialog.getWindow());
                adapter1.deleteDialog.show();
                // Each delete branch passes its own code, from 2 here to 6 in the default branch,
                // with its adapter and item.
                confirmDelete.setOnClickListener(new ConfirmDeleteClickListener(index, 2, adapter1, item1));
                cancelDelete.setOnClickListener(new AdapterClickListener(adapter1, 5));
                break;
            }
            case 4:{
                RecyclePubAccAdapter adapter1 = (RecyclePubAccAdapter) adapter;
                Publication holder1 = (Publication) holder;
                ImageView item1 = (ImageView) item;

                // The comment dialog is dismissed before signalPost receives the publication's id,
                // the publication itself and its row index.
                adapter1.cmtDialog.dismiss();
                adapter1.signalPost(holder1.id, holder1, index);
                // The ImageView passed as item is hidden, and a long toast with a fixed message
                // follows.
                item1.setVisibility(View.GONE);
                Toast.makeText(adapter1.context,
                        "\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u0625\u0628\u0644\u0627\u063a", Toast.LENGTH_LONG)
                        .show();
                break;
            }
            case 5:{
                PubAccAdapter adapter1 = (PubAccAdapter) adapter;
                CommentItem holder1 = (CommentItem) holder;
                PublicationViewHolder item1 = (PublicationViewHolder) item;

                View popupView = ((LayoutInflater) adapter1.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.popup_setting_pub, null);
                // layout1 and layout2 become the update and delete rows, and layout3 is hidden, so
                // at most two options show.
                LinearLayout updateLayout = (LinearLayout) popupView.findViewById(R.id.layout1);
                LinearLayout deleteLayout = (LinearLayout) popupView.findViewById(R.id.layout2);
                ((LinearLayout) popupView.findViewById(R.id.layout3)).setVisibility(View.GONE);
                ((TextView) popupView.findViewById(R.id.updateTextView)).setText(R.string.updateComment);
                ((TextView) popupView.findViewById(R.id.deleteTextView)).setText(R.string.deleteComment);
                // A comment flagged notEditable shows only the delete row.
                if (holder1.notEditable) {
                    updateLayout.setVisibility(View.GONE);
                }
                // -2 is WRAP_CONTENT for both sizes, and true makes the popup focusable. The
                // drop-down is offset 50 px left and up from settingButton.
                PopupWindow window = new PopupWindow(popupView, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                window.showAsDropDown(item1.settingButton, -50, -50);
                updateLayout.setOnClickListener(new CommentEditClickListener(adapter1, window, holder1, 0));
                // The delete row reuses this class with type 6, with the popup as holder and the
                // comment as item.
                deleteLayout.setOnClickListener(new ActionClickListener6(adapter1, window, holder1, index, 6));
                break;
            }
            case 6:{
                PubAccAdapter adapter1 = (PubAccAdapter) adapter;
                PopupWindow holder1 = (PopupWindow) holder;
                CommentItem item1 = (CommentItem) item;

                holder1.dismiss();
                // Same flow as type 3, but with the delete_comment layout and the deleteDialog of
                // the PubAccAdapter.
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.delete_comment, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView confirmDelete = (ImageView) dialogView.findViewById(R.id.confirmDelete);
                ImageView cancelDelete = (ImageView) dialogView.findViewById(R.id.cancelDelete);
                adapter1.deleteDialog = builder.create();
                adapter1.deleteDialog.setCancelable(true);
                WindowHelper.setBackgroundColor(0, adapter1.deleteDialog.getWindow());
                adapter1.deleteDialog.show();
                confirmDelete.setOnClickListener(new ConfirmDeleteClickListener(index, 3, (Object) adapter1, (Object) item1));
                cancelDelete.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(adapter1, 22));
                break;
            }
            case 7:{
                CommenterAdapter adapter1 = (CommenterAdapter) adapter;
                PopupWindow holder1 = (PopupWindow) holder;
                CommentItem item1 = (CommentItem) item;

                holder1.dismiss();
                // Same as type 6 for a CommenterAdapter, with delete code 4.
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.delete_comment, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView confirmDelete = (ImageView) dialogView.findViewById(R.id.confirmDelete);
                ImageView cancelDelete = (ImageView) dialogView.findViewById(R.id.cancelDelete);
                adapter1.deleteDialog = builder.create();
                adapter1.deleteDialog.setCancelable(true);
                WindowHelper.setBackgroundColor(0, adapter1.deleteDialog.getWindow());
                adapter1.deleteDialog.show();
                confirmDelete.setOnClickListener(new ConfirmDeleteClickListener(index, 4, (Object) adapter1, (Object) item1));
                cancelDelete.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(adapter1, 23));
                break;
            }
            case 8: {
                ReplyAdapter adapter1 = (ReplyAdapter) adapter;
                CommentData holder1 = (CommentData) holder;
                CommentViewHolder3 item1 = (CommentViewHolder3) item;

                // Builds the same settings popup as type 5 for a reply, anchored on the
                // settingsButton of a CommentViewHolder3.
                View popupView = ((LayoutInflater) adapter1.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.popup_setting_pub, null);
                LinearLayout updateLayout = (LinearLayout) popupView.findViewById(R.id.layout1);
                LinearLayout deleteLayout = (LinearLayout) popupView.findViewById(R.id.layout2);
                ((LinearLayout) popupView.findViewById(R.id.layout3)).setVisibility(View.GONE);
                ((TextView) popupView.findViewById(R.id.updateTextView)).setText(R.string.updateComment);
                ((TextView) popupView.findViewById(R.id.deleteTextView)).setText(R.string.deleteComment);
                if (holder1.notEditable) {
                    updateLayout.setVisibility(View.GONE);
                }
                // Same sizes, focus and offset as the type 5 popup.
                PopupWindow window = new PopupWindow(popupView, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                window.showAsDropDown(item1.settingsButton, -50, -50);
                updateLayout.setOnClickListener(new PopupMenuClickListener(adapter1, window, holder1, 0));
                // The delete row leads to type 9 for this ReplyAdapter.
                deleteLayout.setOnClickListener(new ActionClickListener6(adapter1, window, holder1, index, 9));
                break;
            }
            case 9: {
                ReplyAdapter adapter1 = (ReplyAdapter) adapter;
                PopupWindow holder1 = (PopupWindow) holder;
                CommentData item1 = (CommentData) item;

                holder1.dismiss();
                // Delete confirmation for ReplyAdapter, following type 6 with code 5.
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.delete_comment, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView confirmDelete = (ImageView) dialogView.findViewById(R.id.confirmDelete);
                ImageView cancelDelete = (ImageView) dialogView.findViewById(R.id.cancelDelete);
                adapter1.deleteDialog = builder.create();
                adapter1.deleteDialog.setCancelable(true);
                WindowHelper.setBackgroundColor(0, adapter1.deleteDialog.getWindow());
                adapter1.deleteDialog.show();
                confirmDelete.setOnClickListener(new ConfirmDeleteClickListener(index, 5, (Object) adapter1, (Object) item1));
                cancelDelete.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(adapter1, 25));
                break;
            }
            case 10:{
                ReplyAdapter2 adapter1 = (ReplyAdapter2) adapter;
                CommentData holder1 = (CommentData) holder;
                CommentViewHolder2 item1 = (CommentViewHolder2) item;

                // Same popup as types 5 and 8, for ReplyAdapter2 and a CommentViewHolder2.
                View popupView = ((LayoutInflater) adapter1.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.popup_setting_pub, null);
                LinearLayout updateLayout = (LinearLayout) popupView.findViewById(R.id.layout1);
                LinearLayout deleteLayout = (LinearLayout) popupView.findViewById(R.id.layout2);
                ((LinearLayout) popupView.findViewById(R.id.layout3)).setVisibility(View.GONE);
                ((TextView) popupView.findViewById(R.id.updateTextView)).setText(R.string.updateComment);
                ((TextView) popupView.findViewById(R.id.deleteTextView)).setText(R.string.deleteComment);
                if (holder1.notEditable) {
                    updateLayout.setVisibility(View.GONE);
                }
                PopupWindow window = new PopupWindow(popupView, -2, -2, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, window);
                window.showAsDropDown(item1.settingButton, -50, -50);
                updateLayout.setOnClickListener(new ReplyEditClickListener2(adapter1, window, holder1, 0));
                // Type 11 has no case of its own, so the next click reaches the default branch;
                // this call uses the constructor with index before item.
                deleteLayout.setOnClickListener(new ActionClickListener6(adapter1, window, index, holder1, 11));
                break;
            }
            // Runs for type 11 and any other value outside 0 to 10, and its casts expect type 11's
            // arguments.
            default:{
                ReplyAdapter2 adapter1 = (ReplyAdapter2) adapter;
                PopupWindow holder1 = (PopupWindow) holder;
                CommentData item1 = (CommentData) item;

                holder1.dismiss();
                View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.delete_comment, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                DialogViewHelpers.setDialogView(builder, dialogView, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView confirmDelete = (ImageView) dialogView.findViewById(R.id.confirmDelete);
                ImageView cancelDelete = (ImageView) dialogView.findViewById(R.id.cancelDelete);
                adapter1.deleteDialog = builder.create();
                adapter1.deleteDialog.setCancelable(true);
                WindowHelper.setBackgroundColor(0, adapter1.deleteDialog.getWindow());
                adapter1.deleteDialog.show();
                confirmDelete.setOnClickListener(new ConfirmDeleteClickListener(index, 6, adapter1, item1));
                cancelDelete.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(adapter1, 26));
                break;
            }
        }
    }
}
