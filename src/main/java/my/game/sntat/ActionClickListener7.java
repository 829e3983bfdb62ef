/*
 * Handles clicks for several list adapters in one class, and the action number decides what a
 * click does. Action 0 runs an installment purchase confirmation for MixedItemAdapter. Action 2
 * opens a bottom popup of friend actions for another user's publication. Every other action
 * disables a flag icon and opens a confirm-signal dialog for the item the listener was built with.
 * The three constructors store branch-specific objects in the untyped source, extra and item
 * fields, and each branch casts them back, so a mismatched constructor or adapter type fails with
 * ClassCastException on click. Follow-up taps go to other listener classes, which receive this
 * listener, the dialog and the item.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;
import toast.ToastHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.media3.datasource.cache.DialogViewHelpers;

public final class ActionClickListener7 implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 is the purchase confirmation, 2 is the friend popup, 1 and 3
     * to 6 are confirm-signal dialogs for different adapters, and any other value runs the
     * UserListAdapter dialog.
     */
    public final int action;
    /**
     * Its text is shown as the user name in the confirm dialogs; in action 0 it is instead the
     * view that is disabled while the flow runs.
     */
    public final TextView label;
    /**
     * Holds the flag ImageView for the first constructor, the AlertDialog for action 0 and the
     * Publication for action 2.
     */
    public final Object source;
    /**
     * Holds the PopupWindow passed on to the confirm listener for the first constructor, the
     * BuyCardData for action 0 and the BottomSheetDialog for action 2.
     */
    public final Object extra;
    public final RecyclerView.Adapter adapter;
    /**
     * Holds the acted-on item (Publication, CommentItem, CommentData or FriendInfo, depending on
     * the action), the Spinner for action 0, and for action 2 the ImageView whose drawable is
     * copied into the friend popup.
     */
    public final Object item;


    /**
     * The action code is stored as given, so the caller picks the branch, and the adapter and item
     * types must match it; for example, action 3 needs a PubAccAdapter and a CommentItem.
     */
    public ActionClickListener7(RecyclerView.Adapter adapter, ImageView flagView, TextView nameView, PopupWindow window, Object item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.source = flagView;
        this.label = nameView;
        this.extra = window;
        this.item = item;
    }

    /**
     * Fixes action 0; the dialog is dismissed on click, and the card data and spinner are later
     * handed to PaymentClickListener.
     */
    public ActionClickListener7(MixedItemAdapter itemAdapter, TextView view, AlertDialog dialog, BuyCardData cardData, Spinner spinner) {
        this.action = 0;
        this.adapter = itemAdapter;
        this.label = view;
        this.source = dialog;
        this.extra = cardData;
        this.item = spinner;
    }

    /**
     * Fixes action 2; the sheet is dismissed before the friend popup opens, and the image view
     * supplies the popup's picture.
     */
    public ActionClickListener7(RecyclePubAccAdapter adapter, Publication publication, BottomSheetDialog sheet, TextView view, ImageView userImage) {
        this.action = 2;
        this.adapter = adapter;
        this.source = publication;
        this.extra = sheet;
        this.label = view;
        this.item = userImage;
    }

    @Override
    public final void onClick(View view) {

        int action = this.action;
        TextView label = this.label;
        Object container = this.item;
        Object container2 = this.extra;

        switch(action) {
            case 0: {
                // Disabled to block repeat taps; it is re-enabled in this branch only when the
                // flow stops early, and otherwise it is passed on to the confirm dialog's
                // listeners.
                label.setEnabled(false);
                MixedItemAdapter adapter = (MixedItemAdapter) this.adapter;
                // When hasMoreData is false, the installment path is refused: the previous dialog
                // is dismissed, a long toast is shown and the label is enabled again.
                if(!adapter.hasMoreData) {
                    ((AlertDialog) source).dismiss();
                    ToastHelper.instance
                            .makeText(adapter.context, "العداد الخاص بك لا يسمح لك بالدفع على أقساط", Toast.LENGTH_LONG)
                            .show();
                    label.setEnabled(true);
                } else {

                    ((AlertDialog) source).dismiss();

                    // Any exception while building or showing the confirm dialog, including a null
                    // window from getWindow, lands in the catch, which only re-enables the label;
                    // the first dialog is already dismissed by then.
                    try {
                        LayoutInflater layoutinfgl12 = LayoutInflater.from(((MixedItemAdapter) this.adapter).activity);
                        @SuppressLint("InflateParams")
                        View popup= layoutinfgl12.inflate(R.layout.popup_comfirm_buy,null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(((MixedItemAdapter) this.adapter).activity);
                        builder.setView(popup);
                        // Not cancelable, so back presses and outside touches do not close it.
                        builder.setCancelable(false);
                        popup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        AlertDialog dialog2 = builder.create();
                        // A transparent window background lets the inflated layout show without
                        // the default dialog frame.
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog2.show();
                        View for_dismis = popup.findViewById(R.id.no);
                        TextView for_Edit = popup.findViewById(R.id.yes);
                        ((TextView) popup.findViewById(R.id.textTV)).setText("هل تريد تأكيد عملية الإقتراض");
                        for_dismis.setOnClickListener(new ButtonClickListener3(21, label, dialog2));
                        TextView labelView = this.label;
                        BuyCardData cardData = (BuyCardData) container2;
                        Spinner spinner = (Spinner) container;
                        // Everything the payment step needs is passed here; this listener keeps no
                        // state about the confirmation.
                        for_Edit.setOnClickListener(new PaymentClickListener(this, for_Edit, dialog2, labelView, cardData, spinner));
                    } catch (Exception e) {
                        label.setEnabled(true);
                    }
                }
                break;
            }
            case 1: {
                // The flag icon stays disabled while the dialog is open; the cancel listener
                // receives it together with the dialog.
                ImageView flagView = (ImageView) source;
                flagView.setEnabled(false);
                // This branch takes its inflater and builder context from the adapter's activity,
                // while branches 3 to 6 and the default use the adapter's context.
                RecyclePubAccAdapter adapter2 = (RecyclePubAccAdapter) adapter;
                LayoutInflater layoutinfgl11 = LayoutInflater.from(adapter2.activity);
                @SuppressLint("InflateParams")
                View popup2= layoutinfgl11.inflate(R.layout.popup_confirm_signal,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter2.activity);
                DialogViewHelpers.setDialogView(builder,popup2,false,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                View annuler = (TextView) popup2.findViewById(R.id.cancelSendSignal);

                TextView envoyer = (TextView) popup2.findViewById(R.id.confirmSendSignal);
                ((TextView) popup2.findViewById(R.id.nameOfUser)).setText(label.getText().toString());

                AlertDialog dialog2 = builder.create();

                // requireNonNull turns a missing dialog window into an immediate
                // NullPointerException.
                Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog2.show();

                // The report branches share this layout and wiring and differ in their dismiss
                // codes (4, 6, 7, 8, 9, 10) and confirm codes (13, 17, 19, 21, 23, 28).
                annuler.setOnClickListener(new DialogDismissClickListener(flagView, dialog2, 4));
                PopupWindow window = (PopupWindow) extra;
                Publication publication = (Publication) item;
                // Confirm receives this listener, the dialog, the popup window from the
                // constructor and the Publication being acted on.
                envoyer.setOnClickListener(new DialogClickListener(this, dialog2, window, publication,13));

                break;

            }
            case 2: {
                // codeParrinage must be non-null because equals is called on it; the comparison
                // with the current user's code decides whether the popup opens.
                String codeparrinageOtherUserPost = ((Publication) source).codeParrinage;
                RecyclePubAccAdapter adapter3 = (RecyclePubAccAdapter) adapter;
                boolean check_if_post_for_me = codeparrinageOtherUserPost.equals(Utils.getCurrentUserNotif(adapter3.context,"adapter").getUserCodeParrainage());

                String codeParrainageFriend;


                // For the user's own publication nothing happens, and the bottom sheet stays open.
                if(!check_if_post_for_me) {
                    ((BottomSheetDialog) extra).dismiss();
                    LayoutInflater layoutinfgl3 = (LayoutInflater)adapter3.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams")
                    View popup_invitation= layoutinfgl3.inflate(R.layout.popup_invitation,null);
                    TextView nameOfuser = popup_invitation.findViewById(R.id.nameFriendClick);

                    nameOfuser.setText(label.getText().toString());

                    TextView clickFAddAmi = popup_invitation.findViewById(R.id.clickFAddAmi);
                    TextView clickFSendMsg = popup_invitation.findViewById(R.id.clickFSendMsg);
                    TextView waitReponse = popup_invitation.findViewById(R.id.waitReponse);
                    TextView clickFGoProfil = popup_invitation.findViewById(R.id.clickFGoProfil);
                    ImageView approveProposal = popup_invitation.findViewById(R.id.badgetView);
                    TextView deleteFriend = popup_invitation.findViewById(R.id.deleteFriend);
                    ImageView flagFriend = popup_invitation.findViewById(R.id.signalFriend);
                    ImageView cadre_friend = popup_invitation.findViewById(R.id.cadreuserimage);

                    // The frame image is shown only when authorCode is not the literal string
                    // "false", and that same value is then the Glide load source; otherwise the
                    // frame is GONE and takes no space.
                    if(!((Publication) source).authorCode.equals("false")){
                        cadre_friend.setVisibility(View.VISIBLE);
                        Glide.with(adapter3.context).load(((Publication) source).authorCode).into(cadre_friend);
                    }
                    else {
                        cadre_friend.setVisibility(View.GONE);
                    }
                    Glide.with(adapter3.context).load(((Publication) source).badge).into(approveProposal);
                    TextView code_parrinage_friend = popup_invitation.findViewById(R.id.friendCodeParrainage);
                    ShapeableImageView resoredImageUser = popup_invitation.findViewById(R.id.picOfFriend);
                    // Reuses the drawable already shown in the row instead of loading the picture
                    // again.
                    resoredImageUser.setImageDrawable(((ImageView)container).getDrawable());

                    codeParrainageFriend = ((Publication) source).codeParrinage;

                    // The adapter gets every relationship view plus the code view and sets them up
                    // from codeParrainageFriend.
                    adapter3.checkFriendRelation(codeParrainageFriend,clickFAddAmi,clickFSendMsg,waitReponse,clickFGoProfil,code_parrinage_friend,deleteFriend, flagFriend);

                    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT; focusable true lets
                    // the popup take focus and key events.
                    final PopupWindow window = new PopupWindow(popup_invitation,-1,-2,true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT,window);

                    // Shown at the bottom edge with zero offsets.
                    window.showAtLocation(popup_invitation, Gravity.BOTTOM,0,0);

                    // Each action listener below receives this listener and the popup window for
                    // its own step.
                    flagFriend.setOnClickListener(new PopupClickListener(this, flagFriend,nameOfuser, window,4));

                    clickFAddAmi.setOnClickListener(new DialogClickListener(this, clickFAddAmi, (Publication) source, window,14));

                    clickFSendMsg.setOnClickListener(new ClickAction(this, window, (Publication) source));

                    clickFGoProfil.setOnClickListener(new ActionClickListener8(this, window, code_parrinage_friend,6));

                    deleteFriend.setOnClickListener(new ActionClickListener3(9, this, window));

                }
                break;
            }
            case 3: {
                ImageView flagView = (ImageView) source;
                flagView.setEnabled(false);
                // Same confirm-signal flow as branch 1, built from a PubAccAdapter's context for a
                // CommentItem.
                PubAccAdapter adapter4 = (PubAccAdapter) adapter;
                LayoutInflater layoutinfgl10 = LayoutInflater.from(adapter4.context);
                @SuppressLint("InflateParams")
                View popup3= layoutinfgl10.inflate(R.layout.popup_confirm_signal,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter4.context);
                DialogViewHelpers.setDialogView(builder,popup3,false,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                View annuler = (TextView) popup3.findViewById(R.id.cancelSendSignal);

                TextView envoyer = (TextView) popup3.findViewById(R.id.confirmSendSignal);
                ((TextView) popup3.findViewById(R.id.nameOfUser)).setText(label.getText().toString());

                AlertDialog dialog2 = builder.create();

                Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog2.show();

                annuler.setOnClickListener(new DialogDismissClickListener(flagView, dialog2, 6));
                PopupWindow window = (PopupWindow) extra;
                CommentItem itemComment = (CommentItem) item;
                envoyer.setOnClickListener(new DialogClickListener(this, dialog2, window, itemComment,17));

                break;
            }
            case 4: {
                ImageView flagView = (ImageView) source;
                flagView.setEnabled(false);
                // Same flow again, for a CommenterAdapter and a CommentItem.
                CommenterAdapter adapter5 = (CommenterAdapter) adapter;
                LayoutInflater layoutinfgl9 = LayoutInflater.from(adapter5.context);
                @SuppressLint("InflateParams")
                View popup4= layoutinfgl9.inflate(R.layout.popup_confirm_signal,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter5.context);
                DialogViewHelpers.setDialogView(builder,popup4,false,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                View annuler = (TextView) popup4.findViewById(R.id.cancelSendSignal);

                TextView envoyer = (TextView) popup4.findViewById(R.id.confirmSendSignal);
                ((TextView) popup4.findViewById(R.id.nameOfUser)).setText(label.getText().toString());

                AlertDialog dialog2 = builder.create();

                Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog2.show();

                annuler.setOnClickListener(new DialogDismissClickListener(flagView, dialog2, 7));
                PopupWindow window = (PopupWindow) extra;
                CommentItem itemComment = (CommentItem) item;
                envoyer.setOnClickListener(new DialogClickListener(this, dialog2, window, itemComment,19));

                break;
            }
            case 5: {
                ImageView flagView = (ImageView) source;
                flagView.setEnabled(false);
                // Same flow again, for a ReplyAdapter and CommentData.
                ReplyAdapter adapter6 = (ReplyAdapter) adapter;
                LayoutInflater layoutinfgl7 = LayoutInflater.from(adapter6.context);
                @SuppressLint("InflateParams")
                View popup5= layoutinfgl7.inflate(R.layout.popup_confirm_signal,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter6.context);
                DialogViewHelpers.setDialogView(builder,popup5,false,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                View annuler = (TextView) popup5.findViewById(R.id.cancelSendSignal);

                TextView envoyer = (TextView) popup5.findViewById(R.id.confirmSendSignal);
                ((TextView) popup5.findViewById(R.id.nameOfUser)).setText(label.getText().toString());

                AlertDialog dialog2 = builder.create();

                Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog2.show();

                annuler.setOnClickListener(new DialogDismissClickListener(flagView, dialog2, 8));
                PopupWindow window = (PopupWindow) extra;
                CommentData itemComment = (CommentData) item;
                envoyer.setOnClickListener(new DialogClickListener(this, dialog2, window, itemComment,21));

                break;

            }
            case 6: {
                ImageView flagView = (ImageView) source;
                flagView.setEnabled(false);
                // Same flow again, for a ReplyAdapter2 and CommentData.
                ReplyAdapter2 adapter7 = (ReplyAdapter2) adapter;
                LayoutInflater layoutinfgl6 = LayoutInflater.from(adapter7.context);
                @SuppressLint("InflateParams")
                View popup6= layoutinfgl6.inflate(R.layout.popup_confirm_signal,null);
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter7.context);
                DialogViewHelpers.setDialogView(builder,popup6,false,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                View annuler = (TextView) popup6.findViewById(R.id.cancelSendSignal);

                TextView envoyer = (TextView) popup6.findViewById(R.id.confirmSendSignal);
                ((TextView) popup6.findViewById(R.id.nameOfUser)).setText(label.getText().toString());

                AlertDialog dialog2 = builder.create();

                Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog2.show();

                annuler.setOnClickListener(new DialogDismissClickListener(flagView, dialog2, 9));
                PopupWindow window = (PopupWindow) extra;
                CommentData itemComment = (CommentData) item;
                envoyer.setOnClickListener(new DialogClickListener(this, dialog2, window, itemComment,23));

                break;
            }

            // Any action not matched above, including values above 6, lands here and casts to
            // UserListAdapter and FriendInfo.
            default: {
                ImageView flagView = (ImageView) source;
                flagView.setEnabled(false);
                UserListAdapter adapter8 = (UserListAdapter) adapter;
                LayoutInflater layoutinfgl5 = LayoutInflater.from(adapter8.context);
                @SuppressLint("InflateParams") View popup= layoutinfgl5.inflate(R.layout.popup_confirm_signal, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter8.context);
                DialogViewHelpers.setDialogView(builder,popup,false,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

                View annuler = (TextView) popup.findViewById(R.id.cancelSendSignal);

                TextView envoyer = (TextView) popup.findViewById(R.id.confirmSendSignal);
                ((TextView) popup.findViewById(R.id.nameOfUser)).setText(label.getText().toString());

                AlertDialog dialog2 = builder.create();

                Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog2.show();

                annuler.setOnClickListener(new DialogDismissClickListener(flagView, dialog2, 10));
                PopupWindow window = (PopupWindow) extra;
                FriendInfo itemComment = (FriendInfo) item;
                envoyer.setOnClickListener(new DialogClickListener(this, dialog2, window, itemComment,28));
            }
        }

    }
}
