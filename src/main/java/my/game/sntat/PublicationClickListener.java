/*
 * Dispatches taps on the controls of PublicationDetailsActivity, with the type given at
 * construction choosing the action. The actions are the settings popup, the gift popup, the likers
 * list, the comments screen, showing or hiding likeContainer, the five reaction toggles, and
 * deleting the publication. Most branches read the shown publication through
 * Utils.getPubAccDataToDetails and the user through Utils.getCurrentUser. Before any other screen
 * is started, unregisterUserReceiver is called; the comment and delete branches also finish the
 * activity.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import java.util.Objects;

import my.game.sntat.Model.FileUploadServiceActuality;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

// type selects which control of the publication details screen was clicked
public final class PublicationClickListener implements View.OnClickListener {

    public final PublicationDetailsActivity activity;
    public final int type;

    public PublicationClickListener(PublicationDetailsActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        int NONE = 0;

        switch (type) {
            case 0: {
                NONE = PublicationDetailsActivity.none;
                // The settings popup is inflated without a parent, and layout1 is hidden when the
                // publication's typePub is "trend", leaving only layout2 for such publications.
                View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_setting_pub, null);
                LinearLayout layout1 = view.findViewById(R.id.layout1);
                LinearLayout layout2 = view.findViewById(R.id.layout2);
                TextView updateTextView = view.findViewById(R.id.updateTextView);
                if (Objects.equals(Utils.getPubAccDataToDetails(activity.getApplicationContext()).typePub, "trend")) {
                    layout1.setVisibility(View.GONE);
                }
                updateTextView.setText(R.string.updatePublication);
                TextView deleteTextView = view.findViewById(R.id.deleteTextView);
                deleteTextView.setText(R.string.deletePublication);

                // The last argument makes the window focusable; the popup is handed to both
                // ActionClickListener5 instances, layout1 with code 0 and layout2 with code 1.
                PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                // showAsDropDown places the popup below settingButton, shifted 50 pixels left and
                // 50 pixels up.
                popupWindow.showAsDropDown(activity.settingButton, -50, -50);
                layout1.setOnClickListener(new ActionClickListener5(activity, popupWindow, 0));
                layout2.setOnClickListener(new ActionClickListener5(activity, popupWindow, 1));

                break;
            }
            case 1:
                NONE = PublicationDetailsActivity.none;
                // With no user id the gift popup is not opened; only Utils.getCurrentUserNotif is
                // called, with this caller's tag.
                if (Utils.getCurrentUser().getUserId() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "openPopToSendGiftNew");
                } else {
                    activity.showGiftPopup(Utils.getPubAccDataToDetails(activity.getApplicationContext()));
                }
                break;
            case 2: {
                NONE = PublicationDetailsActivity.none;
                // nbrLike is a string parsed with Integer.parseInt, which throws
                // NumberFormatException on null or non-numeric text; a count of 0 shows a toast
                // instead of opening the likers list.
                if (Integer.parseInt(Utils.getPubAccDataToDetails(activity.getApplicationContext()).nbrLike) > 0) {
                    // The tapped control is disabled before leaving, so repeated taps cannot start
                    // UsersLikeActivity twice.
                    activity.likeLayout.setEnabled(false);
                    activity.unregisterUserReceiver();
                    var intent = new Intent(v.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intent.putExtra("fromActivity", "PublicationDetailsActivity");
                    intent.putExtra("From", "Publication");
                    SharedHelpers.putExtraAndStart(intent, "idPublication", Utils.getPubAccDataToDetails(activity.getApplicationContext()).id, v, intent);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 3:
                // Comments open in AllCommentActivity with the publication id and a fromDetails
                // marker, and this activity finishes, so it does not stay behind the comment
                // screen.
                activity.commentLayout.setEnabled(false);
                activity.unregisterUserReceiver();
                var it = new Intent(activity, AllCommentActivity.class);
                it.putExtra("idPublication", Utils.getPubAccDataToDetails(activity.getApplicationContext()).id);
                it.putExtra("fromDetails", "fromDetails");
                activity.startActivity(it);
                activity.finish();
                break;
            case 4:
                // Each tap flips likeContainer between VISIBLE and GONE; any other state, such as
                // INVISIBLE, counts as hidden and becomes VISIBLE.
                if (activity.likeContainer.getVisibility() == View.VISIBLE) {
                    activity.likeContainer.setVisibility(View.GONE);
                } else {
                    activity.likeContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                NONE = PublicationDetailsActivity.none;
                // A reaction is toggled only when the user's getUserCodeParrainage(), getUserNom()
                // and getUserImage() are all non-null; otherwise Utils.getCurrentUserNotif is
                // called with a tag for that reaction. Cases 6 to 9 follow the same rule.
                if (Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserNom() != null && Utils.getCurrentUser().getUserImage() != null) {
                    activity.toggleLike();
                } else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "likeBlueClickListener");
                }
                break;
            case 6:
                NONE = PublicationDetailsActivity.none;
                if (Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserNom() != null && Utils.getCurrentUser().getUserImage() != null) {
                    activity.toggleAngry();
                } else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "andrySmileClickListener");
                }
                break;
            case 7:
                NONE = PublicationDetailsActivity.none;
                if (Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserNom() != null && Utils.getCurrentUser().getUserImage() != null) {
                    activity.toggleSmile();
                } else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "eyeSmileClickListener");
                }
                break;
            case 8:
                NONE = PublicationDetailsActivity.none;
                if (Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserNom() != null && Utils.getCurrentUser().getUserImage() != null) {
                    activity.toggleHeart();
                } else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "heartSmileClickListener");
                }
                break;
            case 9:
                NONE = PublicationDetailsActivity.none;
                if (Utils.getCurrentUser().getUserCodeParrainage() != null && Utils.getCurrentUser().getUserNom() != null && Utils.getCurrentUser().getUserImage() != null) {
                    activity.toggleSad();
                } else {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "eyeCryClickListener");
                }
                break;
            case 10: {
                NONE = PublicationDetailsActivity.none;
                // Same as case 2, except that likeCount rather than likeLayout is disabled.
                if (Integer.parseInt(Utils.getPubAccDataToDetails(activity.getApplicationContext()).nbrLike) > 0) {
                    activity.likeCount.setEnabled(false);
                    activity.unregisterUserReceiver();
                    var intent = new Intent(v.getContext().getApplicationContext(), UsersLikeActivity.class);
                    intent.putExtra("fromActivity", "PublicationDetailsActivity");
                    intent.putExtra("From", "Publication");
                    SharedHelpers.putExtraAndStart(intent, "idPublication", Utils.getPubAccDataToDetails(activity.getApplicationContext()).id, v, intent);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "لا توجد إعجابات", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 11:
                // The delete request is queued and the list screen started at once, without
                // waiting for PublicationDetailsCallback (code 3) to get the reply; the id comes
                // from activity.publicationId, not from getPubAccDataToDetails.
                activity.dialog.dismiss();
                String pubId = activity.publicationId;
                FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(activity.getApplicationContext());
                service.deletePublication(pubId)
                        .enqueue(new PublicationDetailsCallback(activity, 3));
                activity.unregisterUserReceiver();
                activity.startActivity(new Intent(activity, ListActualityActivity.class));
                activity.finish();
                break;
            default:
                // Any type above 11, or a negative one, only dismisses activity.dialog.
                activity.dialog.dismiss();
        }
    }

}
