/*
 * Handles taps in a video item's popup in one of two modes, fixed by which constructor built the
 * listener. Mode 0 is built from a PopupClickListener and an AlertDialog. It closes the dialog and
 * the popup, then reports the item's user to the server through signaleruser. Mode 1 is built from
 * a VideoItemClickListener and a TextView. It disables the text view, sends the item's user a
 * friend invitation, closes the popup and shows a toast. Both modes send the current user's id
 * first and pass the reply to a VideoActionCallback on the same VideoAdapter.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;

public final class DialogClickListener3 implements View.OnClickListener {

    /**
     * 0 selects the report path; any other value, which the second constructor sets as 1, takes
     * the invitation path.
     */
    public final int clickType;
    public final VideoItem data;
    public final PopupWindow popup;
    public final View.OnClickListener target;
    /**
     * Typed as KeyEvent.Callback because AlertDialog and TextView both implement it; onClick casts
     * it back according to clickType.
     */
    public final KeyEvent.Callback view;

    public DialogClickListener3(PopupClickListener popupClickListener, AlertDialog alertDialog, PopupWindow popupWindow, VideoItem videoItem) {
        this.clickType = 0;
        this.target = popupClickListener;
        this.view = alertDialog;
        this.popup = popupWindow;
        this.data = videoItem;
    }

    public DialogClickListener3(VideoItemClickListener videoItemClickListener, TextView textView, VideoItem videoItem, PopupWindow popupWindow) {
        this.clickType = 1;
        this.target = videoItemClickListener;
        this.view = textView;
        this.data = videoItem;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback callback = this.view;
        PopupWindow popupWindow = this.popup;
        View.OnClickListener listener = this.target;

        VideoItem videoItem = this.data;

        switch (this.clickType) {
            case 0:

                Context context;

                PopupClickListener popupClickListener = (PopupClickListener) listener;

                ((AlertDialog) callback).dismiss();
                popupWindow.dismiss();
                // The popup listener's target must be a VideoItemClickListener, otherwise this
                // cast throws before the report is sent.
                VideoAdapter adapter = ((VideoItemClickListener) popupClickListener.target).adapter;
                String reportedUserId = videoItem.userId;
                context = adapter.context;
                FileUploadServiceSntat fileUploadServiceSntat = (FileUploadServiceSntat)
                        ServiceFactory.createSntatService(context);
                fileUploadServiceSntat.signaleruser(
                        Utils.getCurrentUserNotif(context, "adapter").getUserId(), reportedUserId)
                        .enqueue(new VideoActionCallback(adapter, 7));
                return;

            default:

                VideoItemClickListener videoItemClickListener = (VideoItemClickListener) listener;

                TextView textView = (TextView) callback;
                // Disabled before the request so further taps on it do nothing; this method never
                // enables it again.
                textView.setEnabled(false);
                String inviteeId = videoItem.userId;
                Context adapterContext = videoItemClickListener.adapter.context;
                String userId = Utils.getCurrentUserNotif(adapterContext, "adapter").getUserId();
                FileUploadServiceUserManagment fileUploadServiceUserManagment = (FileUploadServiceUserManagment)
                        ServiceFactory.createUserManagementService(adapterContext);

                fileUploadServiceUserManagment.sendInvitation(userId, inviteeId)
                        .enqueue(new VideoActionCallback(videoItemClickListener.adapter, 2));
                // The popup closes and the toast shows right after the enqueue, without waiting
                // for the server's reply.
                popupWindow.dismiss();
                Toast.makeText(videoItemClickListener.adapter.context, "تم إرسال طلب الصداقة", Toast.LENGTH_LONG).show();
                return;

        }
    }
}
