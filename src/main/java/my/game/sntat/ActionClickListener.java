/*
 * Handles one of three click actions, picked by which constructor built the listener. Mode 0
 * deletes a chat message: it sends a CometChat notification to the other user, removes the row
 * from the MessageAdapter's list, closes its dialog and asks the server to delete the message.
 * Mode 1 opens an options popup for a publication. Mode 2, which mode 1 attaches to the popup's
 * third row, closes that popup and opens a confirmation dialog whose button hands off to
 * ActionClickListener6. The fields are typed Object and cast in onClick, so each mode relies on
 * the types its own constructor stored.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.models.CustomMessage;

import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceChatRoom;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import util.StringFormatter;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed by the constructor: 0, 1 or 2, where any value other than 0 or 1 takes the default
     * branch.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Holds a TextView in modes 0 and 1 and the PopupWindow to dismiss in mode 2.
     */
    public final Object primary;
    /**
     * Holds a TextView in mode 0 and the Publication in modes 1 and 2.
     */
    public final Object secondary;
    public final int position;
    /**
     * Holds the ChatUserHolder in mode 0 and the ImageView the popup anchors to in modes 1 and 2.
     */
    public final Object anchor;

    public ActionClickListener(MessageAdapter adapter, TextView primary, TextView secondary, ChatUserHolder anchor, int position) {
        mode = 0;
        this.adapter = adapter;
        this.primary = primary;
        this.secondary = secondary;
        this.anchor = anchor;
        this.position = position;
    }

    public ActionClickListener(RecyclePubAccAdapter adapter, Publication secondary, ImageView anchor, TextView primary, int position) {
        this.mode = 1;
        this.adapter = adapter;
        this.secondary = secondary;
        this.anchor = anchor;
        this.primary = primary;
        this.position = position;
    }

    public ActionClickListener(RecyclePubAccAdapter adapter, PopupWindow primary, Publication secondary, int position, ImageView anchor) {
        this.mode = 2;
        this.adapter = adapter;
        this.primary = primary;
        this.secondary = secondary;
        this.position = position;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MessageAdapter messageAdapter = (MessageAdapter) adapter;
                TextView primaryView = (TextView) primary;
                TextView secondaryView = (TextView) secondary;
                final ChatUserHolder holder = (ChatUserHolder) anchor;
                // Disabled views deliver no clicks, so tapping either button again does nothing
                // while this deletion runs.
                primaryView.setEnabled(false);
                secondaryView.setEnabled(false);
                String UID = holder.userId;
                JSONObject object = new JSONObject();
                try {
                    object.put("notif", "deleteMsg");
                } catch (JSONException e) {
                    // Ignore
                }
                // The payload {"notif":"deleteMsg"} goes to UID with receiver type "user" and
                // custom type "Notification". SendMessageCallback receives the result.
                CometChat.sendCustomMessage(new CustomMessage(UID, "user", "Notification", (JSONObject) object), new SendMessageCallback());
                // The row is removed locally before the server answers. Rows from position onward
                // are then rebound so they reflect their new indexes. For example, with five rows
                // and position 2, four rows remain and rows 2 to 3 are refreshed.
                messageAdapter.list.remove(position);
                messageAdapter.notifyItemRemoved(position);
                messageAdapter.notifyItemRangeChanged(position, messageAdapter.list.size());
                messageAdapter.dialog.dismiss();
                FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(messageAdapter.context);
                // The server call takes the current user's parrainage code and the holder's
                // userId. UnreadCountCallback2 handles the reply on the adapter.
                Call<ResponseApiRetrofit> userCall = service.deleteMsg(Utils.getCurrentUserNotif(messageAdapter.context, "adapter").getUserCodeParrainage(), holder.userId);
                userCall.enqueue(new UnreadCountCallback2(messageAdapter));
                break;

            case 1:
                RecyclePubAccAdapter adapter0 = (RecyclePubAccAdapter) adapter;
                Publication publication1 = (Publication) secondary;
                ImageView threeButtonsCompositePublication2 = (ImageView) anchor;
                TextView actualityTitle = (TextView) primary;
                LayoutInflater layoutInflater0 = (LayoutInflater) adapter0.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView2 = layoutInflater0.inflate(R.layout.popup_setting_pub, null);

                LinearLayout layout1 = popupView2.findViewById(R.id.layout1);
                LinearLayout layout2 = popupView2.findViewById(R.id.layout2);
                LinearLayout layout3 = popupView2.findViewById(R.id.layout3);

                // The current user owns the post when their code equals
                // publication1.codeParrinage, and two nulls also count as equal. An owner sees
                // update and delete rows, without update on a "trend" post. Anyone else sees only
                // layout3.
                if (Objects.equals(Utils.getCurrentUserNotif(adapter0.context, "adapter").getUserCodeParrainage(), publication1.codeParrinage)) {
                    layout3.setVisibility(View.GONE);
                    TextView updateTextView = popupView2.findViewById(R.id.updateTextView);
                    if (Objects.equals(publication1.typePub, "trend")) {
                        layout1.setVisibility(View.GONE);
                    }
                    updateTextView.setText(R.string.updatePublication);
                    TextView deleteTextView = popupView2.findViewById(R.id.deleteTextView);
                    deleteTextView.setText(R.string.deletePublication);
                } else {
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.VISIBLE);
                }

                // Passing true makes the popup focusable. The transparent background leaves only
                // the inflated layout visible, and it then drops 50 pixels left of and above the
                // anchor's default spot.
                PopupWindow popupWindow2 = new PopupWindow(popupView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow2.showAsDropDown(threeButtonsCompositePublication2, -50, -50);
                // Each row's listener gets popupWindow2 so that it can close the popup it was
                // opened from.
                layout1.setOnClickListener(new ClickAction(popupWindow2, publication1, actualityTitle));
                layout2.setOnClickListener(new CommentMenuClickListener2(adapter0, popupWindow2, publication1, 1));
                int itemPosition = position;
                // A mode 2 listener built here carries this popup, the publication, the row
                // position and the anchor into the signal flow.
                layout3.setOnClickListener(new ActionClickListener(adapter0, popupWindow2, publication1, itemPosition, threeButtonsCompositePublication2));
                break;

            default:
                RecyclePubAccAdapter adapter1 = (RecyclePubAccAdapter) adapter;
                PopupWindow popupWindow2a = (PopupWindow) primary;
                Publication publication2 = (Publication) secondary;
                int popupPosition = position;
                ImageView threeButtonsPublicationItem = (ImageView) anchor;
                int sharedState = RecyclePubAccAdapter.DEFAULT_VALUE;
                // The options popup is closed before the confirmation dialog opens, so the two are
                // never shown together.
                popupWindow2a.dismiss();
                LayoutInflater layoutInflater2 = LayoutInflater.from(view.getContext());
                View dialogView2 = layoutInflater2.inflate(R.layout.popup_signal_actuality, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                DialogViewHelpers.setDialogView(builder, dialogView2, false, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View confirmSignalButton = dialogView2.findViewById(R.id.confirmSignal);
                // The new dialog is stored on the adapter as cmtDialog and replaces any dialog
                // reference held there.
                adapter1.cmtDialog = builder.create();
                adapter1.cmtDialog.setCancelable(true);
                StringFormatter.setDimAmount(0, adapter1.cmtDialog.getWindow());
                adapter1.cmtDialog.show();
                // The confirm button passes the publication, its row position, the anchor and mode
                // 4 to ActionClickListener6.
                confirmSignalButton.setOnClickListener(new ActionClickListener6(adapter1, publication2, popupPosition, threeButtonsPublicationItem, 4));
                break;
        }
    }
}
