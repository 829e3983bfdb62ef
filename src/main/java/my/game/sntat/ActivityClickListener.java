/*
 * Routes a click to one of many screen actions, chosen by an integer kind fixed at construction.
 * The target object is cast to the activity, view holder or adapter that kind expects, so a
 * listener built with a mismatched target throws ClassCastException on the first click. Most kinds
 * open a bottom sheet, popup, picker or another activity, or start a network request whose
 * callback finishes the work. The popup kinds pass this listener to their child listeners so those
 * can reach the same target. Kind 3 does nothing, and any value not listed, including negatives,
 * falls to the date-picker branch.
 */
package my.game.sntat;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Calendar;

import my.game.sntat.Model.FileUploadServiceUserManagment;
import retrofit2.Call;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Object handed to the branch that kind selects; its runtime type must be exactly what that
     * branch casts to, for example a BloquageActivity for kind 0 or a VideoAdapter for kind 12.
     */
    public final Object target;
    /**
     * Chooses the branch in onClick; it is final, so one instance performs the same action on
     * every click.
     */
    public final int kind;
    public ActivityClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:{
                // Fills a bottom sheet from two activity fields: the reason view receives
                // defaultCode, and the code view shows codeParrainageSpecial after a fixed label.
                BloquageActivity activity = (BloquageActivity)target;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
                // The layout is inflated with a null parent, so the root's layout params in the
                // XML are ignored and the sheet supplies its own.
                View bottomSheetView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.bottom_sheet_layout, null);
                bottomSheetDialog.setContentView(bottomSheetView);
                TextView raison = bottomSheetView.findViewById(R.id.raisonBlock);
                TextView closeButton = bottomSheetView.findViewById(R.id.closeButton);
                TextView codeParrinageTV = bottomSheetView.findViewById(R.id.codeParrinageTV);
                String jj = " رمز الإحالة : ";
                codeParrinageTV.setText(jj + activity.codeParrainageSpecial);
                raison.setText(activity.defaultCode);
                closeButton.setOnClickListener(new DismissDialogListener(bottomSheetDialog, 0));
                bottomSheetDialog.show();
                break;
            }
            case 1:{
                ChoixChatGame activity = (ChoixChatGame)target;
                // The button is disabled before the fetch so repeated taps cannot start
                // overlapping requests; this branch never enables it again.
                activity.gameWithUsButton.setEnabled(false);
                ChoixChatGame.fetchGameState(activity);
                break;
            }
            case 2:{
                CircleOutsideRoomActivity activity = (CircleOutsideRoomActivity)target;
                // The game receiver is unregistered before leaving so the activity stops getting
                // game broadcasts, and finish() then drops it from the back stack once
                // ChoixChatGame has been started.
                Utils.getLocalBroadcastManager(activity.getApplicationContext()).unregisterReceiver(activity.gameReceiver);
                activity.startActivity(new Intent(activity.getApplicationContext(), ChoixChatGame.class));
                activity.finish();
                break;
            }
            case 3:{
                break;
            }
            case 4:{
                DetailsCommandeActivity activity = (DetailsCommandeActivity)target;
                activity.onBackPressed();
                break;
            }
            case 5:{
                DetailsCommentActivity activity = (DetailsCommentActivity)target;
                // The popup appears only for another user's comment: if the comment's referral
                // code equals the current user's own, the click does nothing. equals is called on
                // the comment's code, so that code must not be null.
                if (!activity.comment.codeParrainage.equals(Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserCodeParrainage())) {
                    LayoutInflater inflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView1 = inflater1.inflate(R.layout.popup_invitation, null);
                    TextView nameFriendFriendClick = (TextView) popupView1.findViewById(R.id.nameFriendClick);
                    nameFriendFriendClick.setText(activity.comment.userName);
                    TextView clickFAddAmi = (TextView) popupView1.findViewById(R.id.clickFAddAmi);
                    TextView clickFSendMsg = (TextView) popupView1.findViewById(R.id.clickFSendMsg);
                    TextView waitReponse = (TextView) popupView1.findViewById(R.id.waitReponse);
                    TextView clickFGoProfil = (TextView) popupView1.findViewById(R.id.clickFGoProfil);
                    ImageView badgetView = (ImageView) popupView1.findViewById(R.id.badgetView);
                    TextView deleteFriend = (TextView) popupView1.findViewById(R.id.deleteFriend);
                    ImageView signalFriend = (ImageView) popupView1.findViewById(R.id.signalFriend);
                    ImageView  cadreUserImage = popupView1.findViewById(R.id.cadreuserimage);
                    // The literal string "false" marks a comment with no frame image and hides the
                    // frame view; any other value is loaded by Glide as the frame's image source.
                    if (!activity.comment.cadreImage.equals("false")) {
                        cadreUserImage.setVisibility(View.VISIBLE);
                        Glide.with(activity.getApplicationContext()).load(activity.comment.cadreImage).into(cadreUserImage);
                    } else {
                        cadreUserImage.setVisibility(View.GONE);
                    }
                    Glide.with(activity.getApplicationContext()).load(activity.comment.badgeImage).into(badgetView);
                    TextView friendCodeParrainageTV = (TextView) popupView1.findViewById(R.id.friendCodeParrainage);
                    ShapeableImageView userImagePopup = (ShapeableImageView) popupView1.findViewById(R.id.picOfFriend);
                    Glide.with(activity.getApplicationContext()).load(activity.comment.userImage).into(userImagePopup);
                    String friendCodeParain = activity.comment.codeParrainage;
                    String myId = Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserId();
                    FileUploadServiceUserManagment r = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                    // The relation between the current user id and the author's referral code is
                    // fetched asynchronously. FriendStatusCallback receives the code view and
                    // every action view along with the reply, so the popup is already on screen
                    // before that reply arrives.
                    Call<ResponseApiRetrofit> resultatCall = r.checkRelation(myId, friendCodeParain);
                    // The value 0 is passed in the same position to both FriendStatusCallback and
                    // PopupClickListener; case 10 passes 2 in those positions.
                    final int h2 = 0;
                    FriendStatusCallback d = new FriendStatusCallback(activity, friendCodeParrainageTV, signalFriend, clickFAddAmi, waitReponse, clickFSendMsg, deleteFriend, clickFGoProfil, h2);
                    resultatCall.enqueue(d);
                    // Creating the window as focusable lets it take focus, so the back key
                    // dismisses it.
                    PopupWindow popupWindow = new PopupWindow(popupView1, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    popupWindow.showAtLocation(popupView1, Gravity.BOTTOM, 0, 0);
                    // Each action listener gets this listener rather than the activity, so it
                    // reaches the target through this.target, and it gets the popup so it can
                    // close it. The trailing integers pick their own branches: case 10 wires the
                    // same buttons with different values (3, 18, 13, 3 instead of 1, 13, 8, 1).
                    signalFriend.setOnClickListener(new PopupClickListener(this, signalFriend, nameFriendFriendClick, popupWindow, h2));
                    deleteFriend.setOnClickListener(new ActionClickListener3(1, this, popupWindow));
                    clickFAddAmi.setOnClickListener(new ClickAction(this, clickFAddAmi, popupWindow, 13));
                    clickFSendMsg.setOnClickListener(new ButtonClickListener3(8, this, popupWindow));
                    clickFGoProfil.setOnClickListener(new ActionClickListener8(this, popupWindow, friendCodeParrainageTV, 1));
                }
                break;
            }
            case 6:{
                GameWithUsActivity activity = ((GameWithUsActivity)target);
                ((GameWithUsActivity)target).sendRequestButton.setEnabled(false);
                if (Utils.getCurrentUser().getUserMontantPoint() == null) {
                    Utils.getCurrentUserNotif(activity.getApplicationContext(), "startGameClickListener");
                } else {
                    ((GameWithUsActivity)target).checkPointsAndStart();
                }
                break;
            }
            case 7:{
                ListCommandeActivity activity = (ListCommandeActivity)target;
                activity.onBackPressed();
                break;
            }
            case 8:{
                ListViewsActivity activity = (ListViewsActivity)target;
                activity.onBackPressed();
                break;
            }
            case 9:{
                try {
                    // The page is opened by whatever app handles ACTION_VIEW. The catch swallows
                    // any failure, such as no app being able to open it, so the click then does
                    // nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gameapp.example/app-policy/privacy-policy.html"));
                    ((LoginActivity)target).startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }
            case 10:{
                PublicationDetailsActivity activity = (PublicationDetailsActivity)target;
                // Builds the same popup as case 5, but the data come from this screen: the name
                // from nameUser's text, the picture from userImage's current drawable, and the
                // badge from Utils.getPubAccDataToDetails. No frame image is set here.
                if (!activity.userCode.equals(Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserCodeParrainage())) {
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.popup_invitation, null);
                    TextView nameFriendFriendClick = (TextView) popupView.findViewById(R.id.nameFriendClick);
                    nameFriendFriendClick.setText(activity.nameUser.getText().toString());
                    TextView clickFAddAmi = (TextView) popupView.findViewById(R.id.clickFAddAmi);
                    TextView clickFSendMsg = (TextView) popupView.findViewById(R.id.clickFSendMsg);
                    TextView waitReponse = (TextView) popupView.findViewById(R.id.waitReponse);
                    TextView clickFGoProfil = (TextView) popupView.findViewById(R.id.clickFGoProfil);
                    ImageView badgetView = (ImageView) popupView.findViewById(R.id.badgetView);
                    TextView deleteFriend = (TextView) popupView.findViewById(R.id.deleteFriend);
                    ImageView signalFriend = (ImageView) popupView.findViewById(R.id.signalFriend);
                    Glide.with(activity.getApplicationContext()).load(Utils.getPubAccDataToDetails(activity.getApplicationContext()).badge).into(badgetView);
                    TextView friendCodeParrainageTV = (TextView) popupView.findViewById(R.id.friendCodeParrainage);
                    ShapeableImageView userImage = (ShapeableImageView) popupView.findViewById(R.id.picOfFriend);
                    userImage.setImageDrawable(activity.userImage.getDrawable());
                    String friendCodeParain = activity.userCode;
                    String myId = Utils.getCurrentUserNotif(activity.getApplicationContext(), "adapter").getUserId();
                    FileUploadServiceUserManagment r = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity.getApplicationContext());
                    Call<ResponseApiRetrofit> resultatCall = r.checkRelation(myId, friendCodeParain);
                    final int h9 = 2;
                    FriendStatusCallback d = new FriendStatusCallback(activity, friendCodeParrainageTV, signalFriend, clickFAddAmi, waitReponse, clickFSendMsg, deleteFriend, clickFGoProfil, h9);
                    resultatCall.enqueue(d);
                    PopupWindow popupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                    signalFriend.setOnClickListener(new PopupClickListener(this, signalFriend, nameFriendFriendClick, popupWindow, h9));
                    deleteFriend.setOnClickListener(new ActionClickListener3(3, this, popupWindow));
                    clickFAddAmi.setOnClickListener(new ClickAction(this, clickFAddAmi, popupWindow, 18));
                    clickFSendMsg.setOnClickListener(new ButtonClickListener3(13, this, popupWindow));
                    clickFGoProfil.setOnClickListener(new ActionClickListener8(this, popupWindow, friendCodeParrainageTV, 3));
                }
                break;
            }
            case 11:{
                PubPhotoViewHolder activity = (PubPhotoViewHolder)target;
                // The shared static list is cleared unless it already is this adapter's items,
                // then reassigned to this adapter's items before the next screen starts.
                if (Utils.imageSelectedDataList != activity.adapter.items) {
                    Utils.imageSelectedDataList.clear();
                }
                // After this assignment, Utils.imageSelectedDataList and the adapter's items are
                // the same list object, so a change made through either is visible through the
                // other.
                Utils.imageSelectedDataList = activity.adapter.items;
                Intent selectedImage = new Intent(activity.adapter.context, SelectedImageActivity.class);
                selectedImage.putExtra("idPublication", activity.adapter.title);
                selectedImage.putExtra("typePublication", activity.adapter.roomName);
                // textPublication is added, trimmed, only when getFieldText returns non-null;
                // otherwise the extra is absent from the intent.
                if (DialogViewHelpers.getFieldText(activity.adapter.input) != null) {
                    selectedImage.putExtra("textPublication", activity.adapter.input.getText().toString().trim());
                }
                activity.adapter.activity.startActivity(selectedImage);
                // The current activity finishes after starting SelectedImageActivity, so going
                // back from there does not return to it.
                activity.adapter.activity.finish();
                break;
            }
            case 12:{
                VideoActivity activity = ((VideoAdapter)target).activity;
                // On API 33 (TIRAMISU) and above, only READ_MEDIA_IMAGES is checked. Below that,
                // WRITE_EXTERNAL_STORAGE is requested first and READ_EXTERNAL_STORAGE after it,
                // one per click, and the chooser opens only when both are granted. Every request
                // uses code 1, and a click that requests a permission does not open the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                        // Request READ_MEDIA_IMAGES permission for Android 13+
                        activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        // EXTRA_ALLOW_MULTIPLE set to false limits the pick to one image; the
                        // result returns to the activity with request code 2.
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
                    }
                } else {
                    // Check for permissions for Android 12 and below
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    } else {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
                    }
                }
                break;
            }
            default:{
                verificationCompteActivity activity = (verificationCompteActivity)target;
                // The time view is disabled while the picker is open. DismissHandler with kind 1
                // is the dismiss listener, and DatePickedListener receives the chosen date.
                activity.time.setEnabled(false);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is
                // passed on unchanged and the picker opens on today's date.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Create DatePickerDialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickedListener(this), year, month, day);
                // Capping the picker at the current time makes every future date unselectable.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.setOnDismissListener(new DismissHandler(this, 1));
                datePickerDialog.show();
            }
        }
    }
}
