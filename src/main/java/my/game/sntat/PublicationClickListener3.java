/*
 * A single click listener for many controls of DtailsPublicationFromNotifActivity, where the
 * action number fixed at construction selects what one click does. The actions cover the owner or
 * reader settings popup, opening comments or likers, and submitting a comment or a like. Others
 * clear reply panels or the chosen image, load commenters, request media permissions, and delete
 * or report the publication. Every case reads and writes public fields of the activity, such as
 * mediaLoader, its dialogs and its buttons, so those fields must be set before a click arrives.
 * Network actions enqueue calls whose callbacks get the activity.
 */
package my.game.sntat;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceActuality;

public final class PublicationClickListener3 implements View.OnClickListener {
    public final int action;
    public final DtailsPublicationFromNotifActivity activity;


    public PublicationClickListener3(DtailsPublicationFromNotifActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Each case returns on its own. Any action outside 0 to 11 falls to the default branch,
        // which reports the publication.
        switch (this.action) {
            case 0:
                int i = DtailsPublicationFromNotifActivity.initialFlag;
                View inflate = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.popup_setting_pub, (ViewGroup) null);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.layout1);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.layout2);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.layout3);

                // When the current user's code matches the publication's codeParrinage, the user
                // is the owner. The owner sees layout1 and layout2, and others see only layout3.
                if (Objects.equals(Utils.getCurrentUser().getUserCodeParrainage(), this.activity.mediaLoader.codeParrinage)) {
                    linearLayout3.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                } else {
                    linearLayout3.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.GONE);
                }
                TextView textView = (TextView) inflate.findViewById(R.id.updateTextView);
                // layout1 is hidden again for accepted publications and for videos, so an owner
                // may see only layout2.
                if (this.activity.mediaLoader.trend.equals("accepted")) {
                    linearLayout.setVisibility(View.GONE);
                }
                textView.setText(R.string.updatePublication);
                ((TextView) inflate.findViewById(R.id.deleteTextView)).setText(R.string.deletePublication);
                if (this.activity.mediaLoader.type.equals("video")) {
                    linearLayout.setVisibility(View.GONE);
                }
                // -2 is WRAP_CONTENT for both sizes. Passing true makes the popup focusable, so
                // touches outside it dismiss it.
                final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
                // A transparent background drawable is set so that the popup can be dismissed from
                // outside and shows only its own layout.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.showAsDropDown(this.activity.settingsButton, -50, -50);
                // Actions 5, 6 and 7 of PopupEmojiListener get the popup so they can dismiss it
                // when one of the three rows is chosen.
                linearLayout.setOnClickListener(new PopupEmojiListener(activity, popupWindow,5));
                linearLayout3.setOnClickListener(new PopupEmojiListener(activity, popupWindow,6));
                linearLayout2.setOnClickListener(new PopupEmojiListener(activity, popupWindow,7));

                return;
            case 1:
                // The button is disabled before navigating so a second tap cannot start the
                // comments screen twice. It is never re-enabled, because the activity finishes.
                this.activity.commentButton.setEnabled(false);
                try {
                    // Stopping the player may throw when no player is attached. That failure is
                    // swallowed so navigation still happens.
                    this.activity.videoPlayer.getPlayer().stop();
                } catch (Exception unused) {
                }
                this.activity.unregisterCurrentUserReceiver();
                Intent intent = new Intent(v.getContext().getApplicationContext(), AllCommentActivity.class);
                intent.putExtra("idPublication", this.activity.mediaLoader.id);
                intent.putExtra("fromDetails", "notifications");
                v.getContext().startActivity(intent);
                this.activity.finish();
                return;
            case 2:
                // The button stays disabled in both branches. Re-enabling it is left to code
                // outside this listener.
                this.activity.commentSubmitButton.setEnabled(false);

                // When any cached profile field is null, the user profile is reloaded instead of
                // submitting, so the comment is not sent on this tap.
                if (Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserToken() == null)
                {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "addCommentClickListener");
                }else
                {
                    this.activity.submitComment();
                }
                return;
            case 3:
                this.activity.replyText.setText("");
                this.activity.replyPanel.setVisibility(View.GONE);
                return;
            case 4:
                this.activity.nestedReplyText.setText("");
                this.activity.nestedReplyPanel.setVisibility(View.GONE);
                return;
            case 5:
                // Commenters are loaded only while showAllFlag is anything other than "false".
                if (!this.activity.showAllFlag.equals("false")) {
                    this.activity.loadCommenters();
                    return;
                }
                return;
            case 6:
                int i3 = DtailsPublicationFromNotifActivity.initialFlag;
                // On API 33 and above, only READ_MEDIA_IMAGES is needed. Below that, write and
                // then read external storage are requested one at a time. Each request uses code 1
                // and returns without picking, so picking after a grant is left to the permission
                // result. -1 is PERMISSION_DENIED.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (this.activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == -1) {
                        this.activity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                        return;
                    } else {
                        this.activity.pickImage();
                        return;
                    }
                } else if (this.activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                    this.activity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    return;
                } else if (this.activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == -1) {
                    this.activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                    return;
                } else {
                    this.activity.pickImage();
                    return;
                }
            case 7:
                int i4 = DtailsPublicationFromNotifActivity.initialFlag;
                // Loading an empty source into the preview replaces any image Glide put there
                // before, just as the URI and name are cleared.
                Glide.getRetriever(this.activity).get(this.activity).load("").into(this.activity.selectedImagePreview);

                this.activity.selectedImageUri = null;
                this.activity.selectedImageNameText.setText("");
                this.activity.selectedImageFrame.setVisibility(View.GONE);
                return;
            case 8:
                // The like count is read back from its TextView. Text that is not an integer makes
                // parseInt throw. A count of 0 shows a toast instead of opening the likers list.
                if (Integer.parseInt(this.activity.likeCountText.getText().toString()) > 0) {
                    this.activity.likeLayout.setEnabled(false);
                    try {
                        this.activity.videoPlayer.getPlayer().stop();
                    } catch (Exception unused2) {
                    }
                    this.activity.unregisterCurrentUserReceiver();
                    Intent intent2 = new Intent(v.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intent2.putExtra("fromActivity", "DtailsPublicationFromNotifActivity");
                    intent2.putExtra("From", "Publication");
                    intent2.putExtra("idPublication", this.activity.mediaLoader.id);
                    v.getContext().startActivity(intent2);
                    // likeLayout is re-enabled right after startActivity returns. Only taps made
                    // during this call are blocked, and the activity stays open.
                    this.activity.likeLayout.setEnabled(true);
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                return;
            case 9:
                // Same profile guard as action 2. The like button stays disabled here whichever
                // branch runs.
                this.activity.likeButton.setEnabled(false);


                if (Utils.getCurrentUser().getUserNom() == null || Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserImage() == null || Utils.getCurrentUser().getUserToken() == null)
                {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "likeButtonClickListener");
                }else
                {
                    this.activity.showLikePopup();
                }
                return;
            case 10:
                // Confirming deletion closes the dialog first, then sends the request, and
                // PublicationCallback action 0 handles the result.
                this.activity.confirmDialog.dismiss();
                String str = this.activity.mediaLoader.id;
                ((FileUploadServiceActuality) ServiceFactory.createActualityService(this.activity.getApplicationContext()))
                        .deletePublication(str)
                        .enqueue(new PublicationCallback(this.activity, 0));
                return;
            case 11:
                this.activity.confirmDialog.dismiss();
                return;
            default:
                // The report is sent with the current user's code. The settings button is hidden
                // and the toast shown at once, before any response, and ApiResponseCallback action
                // 7 receives the reply.
                this.activity.shareDialog.dismiss();
                Publication publication = this.activity.mediaLoader;
                ((FileUploadServiceActuality) ServiceFactory.createActualityService(this.activity.getApplicationContext()))
                        .signalPublication(publication.id, Utils.getCurrentUser().getUserCodeParrainage())
                        .enqueue(new ApiResponseCallback(7, activity, publication));
                this.activity.settingsButton.setVisibility(View.GONE);
                Toast.makeText(this.activity.getApplicationContext(), "تم إرسال الإبلاغ", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
