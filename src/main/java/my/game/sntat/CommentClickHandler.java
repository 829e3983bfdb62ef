/*
 * Routes clicks from many screens through one listener. The action code given at construction
 * picks a branch, and the three Object slots are cast to the types that branch expects, so each
 * caller must pass matching types or the click throws ClassCastException. The branches cover
 * leaving a chat room, buying with points, removing a member, declining a microphone request,
 * opening the room game, showing a friend popup, opening a private chat, listing reactions on a
 * post, sending points, renaming, and buying VIP. Several branches read the current user from
 * Utils, build a service through ServiceFactory, and hand the asynchronous reply to a separate
 * callback. The friend popup branch attaches further listeners, including another instance of this
 * class with action 6.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import toast.ToastHelper;

/**
 * All fields are final, so the listener never changes after construction and can be fired any
 * number of times.
 */
public final class CommentClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 10 have their own cases, and any other value
     * falls through to the VIP purchase in default.
     */
    public final int action;
    /**
     * Untyped slots whose meaning depends on action. For example, action 6 expects the popup in
     * data and the FriendInfo in extra, while action 5 expects the adapter, the FriendInfo and a
     * UserViewHolder4.
     */
    public final Object target, data, extra;

    /**
     * Generic constructor that stores its arguments unchecked, so a type mismatch only appears as
     * a ClassCastException when the view is clicked.
     */
    public CommentClickHandler(Object target, Object data, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Fixed to action 1. The window goes into extra and the text view into data, which matches the
     * casts in case 1.
     */
    public CommentClickHandler(RoomChattingActivity target, PopupWindow window, TextView textView) {
        this.action = 1;
        this.target = target;
        this.extra = window;
        this.data = textView;
    }

    @Override
    public final void onClick(View _view) {
        // Alias for extra. Some branches read it under this name and others read extra directly.
        Object menuData = extra;
        switch (action) {
            // Leaves the room. It disables the button and shows the loader, clears the microphone
            // number on the activity and in stored settings, and turns the music flag off. It then
            // leaves the room and stops the background service.
            case 0: {
                RoomChattingActivity activity = (RoomChattingActivity) target;
                TextView button = (TextView) data;
                SpinKitView loader = (SpinKitView) menuData;
                activity.microNumber = "";
                button.setEnabled(false);
                loader.setVisibility(View.VISIBLE);
                Utils.setUserMicroNumber("", activity.getApplicationContext());
                Utils.thereIsMusic = false;
                activity.chatRoomClient.leaveRoom(activity.roomId);
                // unbindService throws IllegalArgumentException when the connection is not bound.
                // The exception is swallowed so that stopService still runs.
                try {
                    activity.unbindService(activity.serviceConnection);
                } catch (Exception ignored) {
                }
                activity.stopService(new Intent(activity.getApplicationContext(), RoomChattingService.class));
            break;
            }
            // Point purchase. Both values are strings parsed as doubles: a balance of "120"
            // against a price of "100" passes and calls purchaseWithPoints, while "80" shows the
            // insufficient-balance toast and re-enables the button for another try. Text that is
            // not a number makes parseDouble throw.
            case 1: {
            RoomChattingActivity activity = (RoomChattingActivity) target;
            PopupWindow popup = (PopupWindow) menuData;
            TextView button = (TextView) data;
            // The popup closes before the balance check, whichever way the check goes.
            popup.dismiss();
            if (Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint()) >=
                    Double.parseDouble(activity.requiredPoints)) {
                activity.purchaseWithPoints();
            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.soldInsufissant, Toast.LENGTH_LONG).show();
                button.setEnabled(true);
            }
            break;
            }
            // Removes a member as admin. The member's code comes from the shared
            // Utils.friendClickCodeParrainage, not from this listener, and the request also
            // carries the current user's code. ActivityCallback with code 19 receives the reply.
            case 2: {
                RoomChattingActivity activity = (RoomChattingActivity) target;
                ImageView imageView = (ImageView) data;
                PopupWindow popup = (PopupWindow) menuData;
                View button = imageView;
                // The button is disabled before the request is queued, so further taps cannot send
                // it again. This branch never re-enables it.
                button.setEnabled(false);
                String memberCode = Utils.friendClickCodeParrainage;
                FileUploadServiceChatRoom chatRoomService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(
                        activity.getApplicationContext());

                // Setup and make API call to delete member
                chatRoomService.deleteMemberByAdmin(activity.roomId, memberCode,
                                Utils.getCurrentUser().getUserCodeParrainage())
                        .enqueue(new ActivityCallback(activity, 19));

                // The popup closes right after the request is queued, without waiting for the
                // server reply.
                popup.dismiss();
            break;
            }
            // Declines a microphone request for the id held in data as a String. The popup is
            // passed to ApiResponseHandler with mode 3 instead of being dismissed here.
            case 3: {
                RoomChattingActivity activity = (RoomChattingActivity) target;
                String botId = (String) data;
                PopupWindow popupX = (PopupWindow) menuData;
                String currentRoomId = activity.roomId;
                String currentUserId = Utils.getCurrentUser().getUserCodeParrainage();
                FileUploadServiceChatRoom apiService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(activity.getApplicationContext());

                apiService.declineMicroUpdateUI(currentRoomId, currentUserId, botId)
                        .enqueue(new ApiResponseHandler(activity, popupX, botId,3 ));
            break;
            }
            // Opens the room game only when its state is neither "played" nor "closed". Both of
            // those states dismiss the popup and show a toast instead.
            case 4: {
                RoomChattingActivity activity = (RoomChattingActivity) target;
                View roomView = (RelativeLayout) data;
                PopupWindow popup = (PopupWindow) menuData;
                View button = roomView;
                button.setEnabled(false);
                if (Utils.getGameInRoomState().equals("played") || Utils.getGameInRoomState().equals("closed")) {
                    button.setEnabled(false);
                    popup.dismiss();
                    Toast.makeText(activity.getApplicationContext(), "لا يوجد لعبة مفتوحة", Toast.LENGTH_LONG).show();
                } else {
                    popup.dismiss();
                    activity.showGame();
                }
                break;
            }
            // Friend popup. It closes the adapter's loading dialog if one is showing, inflates the
            // invitation layout, and fills in the name, frame, badge and picture. It then asks the
            // server for the friendship state, shows the popup at the bottom straight away, and
            // attaches a listener to each action.
            case 5: {
            UserListAdapter userListAdapter = (UserListAdapter) target;
            FriendInfo friendInfo = (FriendInfo) data;
            UserViewHolder4 adapter4 = (UserViewHolder4) menuData;

            // Dismiss existing dialog if showing
            if (userListAdapter.imageLoader != null && userListAdapter.imageLoader.isShowing()) {
                userListAdapter.imageLoader.dismiss();
            }

            // Inflate popup layout
            LayoutInflater inflater = (LayoutInflater) userListAdapter.activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupX = inflater.inflate(R.layout.popup_invitation, null);

            // Initialize views
            TextView nameFriendClick = (TextView) popupX.findViewById(R.id.nameFriendClick);
            nameFriendClick.setText(friendInfo.name);
            TextView clickFAddAmi = (TextView) popupX.findViewById(R.id.clickFAddAmi);
            TextView clickFSendMsg = (TextView) popupX.findViewById(R.id.clickFSendMsg);
            TextView waitReponse = (TextView) popupX.findViewById(R.id.waitReponse);
            TextView clickFGoProfil = (TextView) popupX.findViewById(R.id.clickFGoProfil);
            ImageView badgetView = (ImageView) popupX.findViewById(R.id.badgetView);
            TextView deleteFriend = (TextView) popupX.findViewById(R.id.deleteFriend);
            ImageView signalFriend = (ImageView) popupX.findViewById(R.id.signalFriend);
            ImageView cadreUserImage = (ImageView) popupX.findViewById(R.id.cadreuserimage);

            // Load cadre image if available
            String cadreUrl = friendInfo.cadreUrl;
            // The string "false" marks a missing frame and hides the view; any other value is
            // loaded as an image URL. A null cadreUrl would throw here.
            if (cadreUrl.equals("false")) {
                cadreUserImage.setVisibility(View.GONE);
            } else {
                cadreUserImage.setVisibility(View.VISIBLE);
                Glide.with(userListAdapter.context).load(cadreUrl).into(cadreUserImage);
            }

            // Load badge image
            String badgeUrl = friendInfo.badgeUrl;
            Glide.with(userListAdapter.context).load(badgeUrl).into(badgetView);

            // Setup friend code TextView
            TextView friendCodeParrainage = (TextView) popupX.findViewById(R.id.friendCodeParrainage);

            // Set profile image
            ShapeableImageView picOfFriend = (ShapeableImageView) popupX.findViewById(R.id.picOfFriend);
            // Reuses the drawable already shown in the row's holder, so the picture needs no
            // second load.
            Drawable drawable = adapter4.userImage.getDrawable();
            picOfFriend.setImageDrawable(drawable);

            // Check friend relationship status
            String currentUserId = String.valueOf(Utils.getCurrentUser().getUserId());
            FileUploadServiceUserManagment userService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(userListAdapter.context);
            String userId = Utils.getCurrentUser().getUserId();
            String dateFriend = friendInfo.userId;

            // FriendStatusCallback receives the action views and mode 10. The relation check is
            // asynchronous, so its reply arrives after the popup below is already on screen.
            FriendStatusCallback dataCallback = new FriendStatusCallback(
                    userListAdapter,
                    friendCodeParrainage,
                    signalFriend,
                    clickFAddAmi,
                    waitReponse,
                    clickFSendMsg,
                    deleteFriend,
                    clickFGoProfil,
                    10
            );

            // Make API call
            userService.checkRelation(userId, dateFriend).enqueue(dataCallback);

            // Show popup display
            PopupWindow popupDisplay = new PopupWindow(popupX, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupDisplay.setBackgroundDrawable(new ColorDrawable());
            popupDisplay.showAtLocation(popupX, Gravity.BOTTOM, 0, 0);

            // Setup click listeners
            signalFriend.setOnClickListener(new ActionClickListener7(
                    userListAdapter, signalFriend, nameFriendClick, popupDisplay, friendInfo, 7
            ));

            deleteFriend.setOnClickListener(new ActionClickListener8(
                    userListAdapter, popupDisplay, friendInfo, 11
            ));

            clickFAddAmi.setOnClickListener(new DialogClickListener(
                    userListAdapter, clickFAddAmi, friendInfo, popupDisplay, 27
            ));

            // Another instance of this class with action 6. The popup goes in data and the
            // FriendInfo in extra, the order in which case 6 reads them.
            clickFSendMsg.setOnClickListener(new CommentClickHandler(
                    userListAdapter, popupDisplay, friendInfo, 6
            ));

            clickFGoProfil.setOnClickListener(new PopupClickListener(
                    userListAdapter, popupDisplay, friendInfo, friendCodeParrainage, 9
            ));
            break;
            }
            // Private chat, allowed unless Utils.chatPrive is exactly "false". The flags start
            // ChattingPrivateActivity in a new task and clear the existing one, and the hosting
            // activity is then finished.
            case 6: {
            UserListAdapter userListAdapter = (UserListAdapter) target;
            PopupWindow popup = (PopupWindow) data;
            FriendInfo friendInfo = (FriendInfo) extra;
            popup.dismiss();
            String chatPermission = Utils.chatPrive;
            if (!chatPermission.equals("false") ) {
                Intent x=new Intent(_view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                x.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                x.putExtra("accueil","yes");
                x.putExtra("visited_user_id",friendInfo.userId);
                _view.getContext().startActivity(x);
                userListAdapter.activity.finish();
            }else{
                Toast.makeText(userListAdapter.context, R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
            }
            break;
            }
            // Reaction list for a post. reactionCount is parsed as an int: "0" or a negative count
            // only shows a toast, and a non-numeric value throws. A positive count, for example
            // "3", opens a bottom sheet listing the users who reacted.
            case 7: {
            VideoAdapter videoAdapter = (VideoAdapter) target;
            VideoItem videoItem = (VideoItem) data;
            PostViewHolder2 holder2 = (PostViewHolder2) menuData;
            int number = Integer.parseInt(videoItem.reactionCount);
            Context context = videoAdapter.context;
            if (number > 0) {
                // The like counter stays disabled while the sheet is built and is enabled again at
                // the end of this branch.
                holder2.likeCount.setEnabled(false);
                View view = LayoutInflater.from(_view.getContext()).inflate(R.layout.activity_users_like, null);
                RecyclerView recyclerView = view.findViewById(R.id.ListUser);
                ImageView lineTout = view.findViewById(R.id.lineTout);
                LinearLayout likeBlue = view.findViewById(R.id.likeblue);
                LinearLayout heartSmile = view.findViewById(R.id.heartsmile);
                LinearLayout andrySmile = view.findViewById(R.id.andrysmile);
                LinearLayout eyeSmile = view.findViewById(R.id.eyesmile);
                ImageView lineLike = view.findViewById(R.id.lineLike);
                ImageView lineHeart = view.findViewById(R.id.lineHeart);
                ImageView lineEyes = view.findViewById(R.id.lineEyes);
                ImageView lineAndry = view.findViewById(R.id.lineAndry);
                LinearLayout eyeCry = view.findViewById(R.id.eyecry);
                ImageView lineEyesCry = view.findViewById(R.id.lineEyesCry);
                TextView addComment = view.findViewById(R.id.addcommenttext);
                RelativeLayout layoutGeneral = view.findViewById(R.id.layoutGeneral);
                // Masking uiMode keeps only the night bits, so the test is true while the dark
                // theme is active. Each mode gets its own background drawable id.
                int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (nightModeFlags ==Configuration.UI_MODE_NIGHT_YES) {
                    layoutGeneral.setBackgroundResource(2131231108);
                } else layoutGeneral.setBackgroundResource(2131230839);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(_view.getContext());
                bottomSheetDialog.setContentView(view);
                // After setContentView, the content sits inside the dialog's sheet container.
                // Setting its behavior to expanded makes the sheet open fully instead of at peek
                // height.
                BottomSheetBehavior.from((View) view.getParent())
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.show();
                // The adapter's gift, comment and reply lists are replaced and the selected URIs
                // cleared, so nothing from an earlier sheet carries over. The new UserListAdapter
                // shares selectedUris and receives this dialog.
                videoAdapter.goodGifts = new ArrayList<>();
                videoAdapter.mediumGifts = new ArrayList<>();
                videoAdapter.weakGifts = new ArrayList<>();
                videoAdapter.pendingComments = new ArrayList<>();
                videoAdapter.pendingReplies = new ArrayList<>();
                videoAdapter.selectedUris.clear();
                videoAdapter.listener = new UserListAdapter(context, videoAdapter.activity, videoAdapter.selectedUris,bottomSheetDialog);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(videoAdapter.listener);
                ((FileUploadServiceActuality) ServiceFactory.createActualityService(context)).getListReactPublication1
                        (videoItem.publicationId,"false")
                        .enqueue(new ApiResponseCallback7(videoAdapter, likeBlue, eyeSmile, andrySmile, heartSmile, eyeCry, 3));
                addComment.setOnClickListener(new DismissDialogListener(bottomSheetDialog, 2));
                // Every filter shares the same six line views and differs only by its index:
                // heartSmile 0, likeBlue 1, eyeSmile 2, andrySmile 3, eyeCry 4.
                heartSmile.setOnClickListener(new ReactionClickListener2(videoAdapter,
                        lineTout,lineAndry,lineEyes,lineLike,lineHeart,
                        lineEyesCry, 0));
                likeBlue.setOnClickListener(new ReactionClickListener2(videoAdapter,
                        lineTout,lineAndry,lineEyes,lineLike,lineHeart,
                        lineEyesCry, 1));
                eyeSmile.setOnClickListener(new ReactionClickListener2(videoAdapter,
                        lineTout,lineAndry,lineEyes,lineLike,lineHeart,
                        lineEyesCry, 2));
                andrySmile.setOnClickListener(new ReactionClickListener2(videoAdapter,
                        lineTout,lineAndry,lineEyes,lineLike,lineHeart,
                        lineEyesCry, 3));
                eyeCry.setOnClickListener(new ReactionClickListener2(videoAdapter,
                        lineTout,lineAndry,lineEyes,lineLike,lineHeart,
                        lineEyesCry, 4));
                recyclerView.addOnScrollListener(new VideoScrollListener(videoAdapter,videoItem));
                holder2.likeCount.setEnabled(true);
            } else Toast.makeText(context, "لا توجد إعجابات", Toast.LENGTH_LONG).show();
            break;
            }
            // Same private-chat path as case 6, but the popup and VideoItem come from a
            // VideoItemClickListener, and the adapter is reached through that listener.
            case 8: {
                VideoItemClickListener videoItemClickListener = (VideoItemClickListener) target;
                PopupWindow popupDisplay = (PopupWindow) data;
                VideoItem videoItem2 = (VideoItem) menuData;
                popupDisplay.dismiss();
                String chatPermission2 = Utils.chatPrive;
                VideoAdapter videoAdapter = videoItemClickListener.adapter;
                if (!chatPermission2.equals("false") ) {
                    Intent x=new Intent(_view.getContext().getApplicationContext(), ChattingPrivateActivity.class);
                    x.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                    x.putExtra("visited_user_id",videoItem2.userId);
                    x.putExtra("accueil","yes");

                    _view.getContext().startActivity(x);
                    videoAdapter.activity.finish();
                }
                else{
                    Toast.makeText(videoAdapter.context, R.string.chatroomInPrepare, Toast.LENGTH_LONG).show();
                }
                break;
            }
            // Sends points to another user. An empty password field only shows a toast. Otherwise
            // the popup closes, the send button is disabled, and the amount, friend code, login
            // date and password are posted, with ActionResponseCallback in mode 4 handling the
            // reply.
            case 9: {

                acticitefriendslist activity = (acticitefriendslist) target;
                EditText editText = (EditText) data;
                PopupWindow popup = (PopupWindow) menuData;
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(activity, "يرجى إدخال كلمة السر", Toast.LENGTH_LONG).show();
                } else {
                    popup.dismiss();
                    activity.secondMessage.setEnabled(false);

                    String point = activity.wantedAmountInputFr.getText().toString();
                    String visitedId = Utils.getCurrentUser().getUserId();
                    // The amount text must be a whole number such as "50". Text like "5.5", or an
                    // empty field, makes parseInt throw NumberFormatException.
                    Integer montant = Integer.parseInt(point);
                    String friendId = activity.searchedCode;
                    String password = editText.getText().toString();

                    FileUploadServiceSntat apiService = (FileUploadServiceSntat) ServiceFactory.createSntatService(activity);
                    apiService.postHistorique(visitedId, montant, friendId,
                            Utils.getCurrentUser().getUserDateLogin(),password)
                            .enqueue(new ActionResponseCallback(activity, 4));
                }
                break;
            }
            // Rename. An empty field only shows a toast. Otherwise the confirm view is disabled,
            // the name dialog closes, and saveNewName is sent with the user id and login date,
            // with the reply going to ResultCallback in mode 3.
            case 10: {
                profilActivity activity1 = (profilActivity) target;
                EditText editText1 = (EditText) data;
                View button1 = (ImageView) menuData;
                if (TextUtils.isEmpty(editText1.getText().toString())) {
                    Toast.makeText(activity1.getApplicationContext(),
                            "\u06cc\u0631\u062c\u0649 \u0645\u0644\u0621 \u0627\u0644\u0628\u06cc\u0627\u0646\u0627\u062a",
                            Toast.LENGTH_LONG).show();
                } else {
                    button1.setEnabled(false);
                    activity1.nameDialog.dismiss();
                    String newName = editText1.getText().toString();
                    FileUploadServiceUserManagment userManagmentService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity1.getApplicationContext());
                    String currentUserId = Utils.getCurrentUser().getUserId();
                    String newNameValue = newName;
                    String dateLogin = Utils.getCurrentUser().getUserDateLogin();

                    userManagmentService.saveNewName(currentUserId,newNameValue, dateLogin)
                            .enqueue(new ResultCallback(activity1, 3));
                }
                break;
            }
            // Any action outside 0 to 10 is the VIP purchase. The button is disabled and the
            // dialog closed first, then the balance is compared with vipPrice as doubles. For
            // example, 500 against 300 sends vipActive with the user's id twice plus their code,
            // while a lower balance re-enables buyVipLayout and shows the insufficient-balance
            // toast.
            default: {
                profilActivity activity1 = (profilActivity) target;
                TextView button1 = (TextView) data;
                AlertDialog alertDialog = (AlertDialog) menuData;

                button1.setEnabled(false);
                alertDialog.dismiss();

                if (Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint()) >= Double.parseDouble(activity1.vipPrice)) {
                    FileUploadServiceUserManagment userManagmentService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(activity1.getApplicationContext());
                    String currentUserId = Utils.getCurrentUser().getUserId();
                    userManagmentService.vipActive(currentUserId, currentUserId,
                                    Utils.getCurrentUser().getUserCodeParrainage())
                            .enqueue(new ResultCallback(activity1, 6));
                } else {
                    activity1.buyVipLayout.setEnabled(true);
                    ToastHelper.makeToast(activity1.getApplicationContext(), R.string.soldInsufissant).show();
                }
                break;
            }
        }
    }
}
