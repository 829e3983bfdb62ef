/*
 * Handles taps on a publication row of RecyclePubAccAdapter, with actionType choosing among
 * several actions: opening the comment sheet, a popup about the post's author, a reaction picker,
 * a sheet listing users who reacted, or a delayed video task. Each instance captures one adapter,
 * one row holder and one Publication, so a branch always acts on the same post. The comment
 * branches pause the adapter's playback with pauseAll and disable the tapped control around
 * showCommentsSheet. The popups built here hand further taps to other listener classes, passing
 * along the same adapter, the post and the popup so those classes can close it.
 */
package my.game.sntat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import my.game.sntat.Model.FileUploadServiceActuality;
import retrofit2.Call;
import androidx.media3.datasource.cache.DialogViewHelpers;
import androidx.media3.common.util.VideoPostUiTask;

/**
 * Actions 0, 2 and 4 open the comment sheet, 1 the author popup, 3 the reaction picker and 5 the
 * reactors sheet; any other value schedules VideoPostUiTask.
 */
public final class PubAccActionListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; values below 0 or above 5 reach the default branch.
     */
    public final int actionType;
    public final RecyclePubAccAdapter adapter;
    public final PostViewHolder holder;
    public final Publication item;

    @Override
    public final void onClick(View v) {
        Publication item = this.item;
        int action = actionType;
        PostViewHolder holder = this.holder;
        RecyclePubAccAdapter adapter = this.adapter;
        switch (action) {
            case 0: {
                int i = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.getClass();
                // This disables commentCountView while the sheet is opened; it is re-enabled
                // below.
                holder.commentCountView.setEnabled(false);

                // Playback is paused before the sheet opens.
                adapter.pauseAll();
                adapter.showCommentsSheet(v, item);
                // Runs as soon as showCommentsSheet returns, so the lock lasts only for that call.
                holder.commentCountView.setEnabled(true);
            }
            break;
            case 1: {
                int i = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.getClass();
                String targetParrainageCode = item.codeParrinage;
                Context context = adapter.context;
                // No popup for the current user's own posts or for the admin account
                if (!targetParrainageCode.equals(Utils.getCurrentUserNotif(context, "adapter").getUserCodeParrainage()) && !item.codeParrinage.equals("admin")) {
                    LayoutInflater inflater = (LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.popup_invitation, null);
                    TextView nameFriend = popupView.findViewById(R.id.nameFriendClick);
                    nameFriend.setText(item.userName);
                    TextView addFriend = popupView.findViewById(R.id.clickFAddAmi);
                    TextView sendMessage = popupView.findViewById(R.id.clickFSendMsg);
                    TextView waitReponse = popupView.findViewById(R.id.waitReponse);
                    TextView goFriendProfil = popupView.findViewById(R.id.clickFGoProfil);
                    ImageView badgeView = popupView.findViewById(R.id.badgetView);
                    TextView deleteFriend = popupView.findViewById(R.id.deleteFriend);
                    ImageView signaleFriend = popupView.findViewById(R.id.signalFriend);
                    ImageView cadreView = popupView.findViewById(R.id.cadreuserimage);

                    // authorCode is loaded as the frame image URL. The string "false" means no
                    // frame, and in that case the frame view is hidden.
                    String frameUrl = item.authorCode;
                    if (!frameUrl.equals("false")) {
                        cadreView.setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(context).load(frameUrl).into(cadreView);
                    } else cadreView.setVisibility(View.GONE);

                    com.bumptech.glide.Glide.with(context).load(item.badge).into(badgeView);
                    TextView friendCodeParrainage = popupView.findViewById(R.id.friendCodeParrainage);
                    ShapeableImageView picOfFriend = popupView.findViewById(R.id.picOfFriend);
                    // Reuses the avatar already drawn in the row instead of loading it again.
                    picOfFriend.setImageDrawable(holder.avatarView.getDrawable());
                    // Receives the author's code along with all the action views and the code
                    // label before the popup is shown.
                    adapter.checkFriendRelation(item.codeParrinage, addFriend, sendMessage, waitReponse, goFriendProfil, friendCodeParrainage, deleteFriend, signaleFriend);

                    // MATCH_PARENT width, WRAP_CONTENT height and focusable; it is shown at
                    // Gravity.BOTTOM (0x50).
                    PopupWindow popupWindow = new PopupWindow(popupView, -1, -2, true);
                    DialogViewHelpers.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    popupWindow.showAtLocation(popupView, 0x50, 0, 0);
                    // Each action listener receives the popup so it can close it; the trailing
                    // ints select branches inside those listener classes.
                    signaleFriend.setOnClickListener(new ActionClickListener7(adapter, signaleFriend, nameFriend, popupWindow, item, 1));
                    addFriend.setOnClickListener(new DialogClickListener(adapter, addFriend, item, popupWindow, 12));
                    sendMessage.setOnClickListener(new CommentMenuClickListener2(adapter, popupWindow, item, 0));
                    goFriendProfil.setOnClickListener(new PopupClickListener(adapter, popupWindow, item, friendCodeParrainage, 3));
                    deleteFriend.setOnClickListener(new ActionClickListener8(adapter, popupWindow, item, 5));
                }
            }
            break;
            case 2: {
                int i = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.pauseAll();

                // Same pattern as case 0, but it locks commentButton instead.
                holder.commentButton.setEnabled(false);
                adapter.showCommentsSheet(v, item);
                holder.commentButton.setEnabled(true);
            }
            break;
            case 3: {
                int i = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.getClass();
                // likeButton stays disabled while the picker is up. PopupDismissListener, with the
                // holder and action 2, runs when the picker closes.
                holder.likeButton.setEnabled(false);
                LayoutInflater inflater = (LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.popup_like, null);
                // Wraps content in both directions. The transparent background plus
                // outside-touchable lets a tap outside the picker close it.
                PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);

                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(true);
                // The -110 pixel offsets move the picker left and up from its default spot below
                // likeButton, so it overlaps the button.
                popupWindow.showAsDropDown(holder.likeButton, -110, -110);

                ImageView smile = popupView.findViewById(R.id.andrysmile);
                ImageView eyesmile = popupView.findViewById(R.id.eyesmile);
                ImageView heartsmile = popupView.findViewById(R.id.heartsmile);
                ImageView likeblue = popupView.findViewById(R.id.likeblue);
                ImageView eyecry = popupView.findViewById(R.id.eyecry);
                // The reaction codes are 0 likeblue, 1 andrysmile, 2 eyesmile, 3 heartsmile and 4
                // eyecry.
                likeblue.setOnClickListener(new ReactionClickListener6(adapter, popupWindow, item, 0, holder));
                smile.setOnClickListener(new ReactionClickListener6(adapter, popupWindow, item, 1, holder));
                eyesmile.setOnClickListener(new ReactionClickListener6(adapter, popupWindow, item, 2, holder));
                heartsmile.setOnClickListener(new ReactionClickListener6(adapter, popupWindow, item, 3, holder));
                eyecry.setOnClickListener(new ReactionClickListener6(adapter, popupWindow, item, 4, holder));
                popupWindow.setOnDismissListener(new PopupDismissListener(holder, 2));
            }
            break;
            case 4: {
                int i = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.getClass();
                // Third variant of the comment opener, locking commentLayout.
                holder.commentLayout.setEnabled(false);

                adapter.pauseAll();
                adapter.showCommentsSheet(v, item);
                holder.commentLayout.setEnabled(true);
            }
            break;
            case 5: {
                int i = RecyclePubAccAdapter.DEFAULT_VALUE;
                adapter.getClass();
                // The count is parsed from the label text, so it must be a plain integer, or
                // Integer.parseInt throws NumberFormatException. For example, "3" opens the sheet
                // and "0" only shows the toast.
                int likeCount = Integer.parseInt(holder.likeCountView.getText().toString());
                Context context = adapter.context;
                if (likeCount > 0) {
                    adapter.pauseAll();
                    View likeLayout = holder.likeLayout;
                    // likeLayout is disabled while the sheet is built and re-enabled at the end of
                    // this branch.
                    likeLayout.setEnabled(false);

                    View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.activity_users_like, null);

                    RecyclerView listUserView = dialogView.findViewById(R.id.ListUser);
                    ImageView lineTout = dialogView.findViewById(R.id.lineTout);

                    LinearLayout taplikeblue = dialogView.findViewById(R.id.likeblue);
                    LinearLayout tapheart = dialogView.findViewById(R.id.heartsmile);
                    LinearLayout tapandry = dialogView.findViewById(R.id.andrysmile);
                    LinearLayout taplsymile = dialogView.findViewById(R.id.eyesmile);

                    ImageView lineLike = dialogView.findViewById(R.id.lineLike);
                    ImageView lineHeart = dialogView.findViewById(R.id.lineHeart);
                    ImageView lineEyes = dialogView.findViewById(R.id.lineEyes);
                    ImageView lineAndry = dialogView.findViewById(R.id.lineAndry);

                    LinearLayout tapcry = dialogView.findViewById(R.id.eyecry);
                    ImageView lineEyesCry = dialogView.findViewById(R.id.lineEyesCry);

                    TextView addCommentText = dialogView.findViewById(R.id.addcommenttext);

                    RelativeLayout layoutGeneral = dialogView.findViewById(R.id.layoutGeneral);

                    // Night mode is read by masking the configuration's uiMode with
                    // UI_MODE_NIGHT_MASK.
                    int nightModeFlags = context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
                    boolean isDarkMode = (nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES);

                    if (isDarkMode) {
                        // Arrière-plan pour le mode sombre
                        layoutGeneral.setBackgroundResource(R.drawable.resentrercawhite);
                    } else {
                        // Arrière-plan pour le mode clair
                        layoutGeneral.setBackgroundResource(R.drawable.button_bg_etatsurligherlight);
                    }

                    BottomSheetDialog dialog = new BottomSheetDialog(v.getContext());
                    dialog.setContentView(dialogView);
                    // dialogView only has a parent after setContentView, so
                    // BottomSheetBehavior.from must come after that call; the sheet then opens
                    // fully expanded.
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) dialogView.getParent());
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();

                    // All six reactor lists on the adapter are emptied before a new
                    // UserListAdapter is bound to fFullUsersList6, so entries from an earlier post
                    // are not kept.
                    ArrayList itemsUserList = adapter.fFullUsersList6;
                    itemsUserList.clear();
                    adapter.fFullUsersList1.clear();
                    adapter.fFullUsersList5.clear();
                    adapter.fFullUsersList2.clear();
                    adapter.fFullUsersList4.clear();
                    adapter.fFullUsersList3.clear();
                    adapter.userListAdapter = new UserListAdapter(context, adapter.activity, itemsUserList, dialog);
                    listUserView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    listUserView.setAdapter(adapter.userListAdapter);

                    FileUploadServiceActuality apiService = (FileUploadServiceActuality) ServiceFactory.createActualityService(context);
                    // Requests the reactions for item.id; ApiResponseCallback7 with action 1
                    // receives the five reaction tabs.
                    Call call = apiService.getListReactPublication1(item.id, "false");
                    call.enqueue(new ApiResponseCallback7(adapter, taplikeblue, taplsymile, tapandry, tapheart, tapcry, 1));

                    // Tapping addCommentText dismisses the sheet through DismissDialogListener.
                    addCommentText.setOnClickListener(new DismissDialogListener(dialog, 1));
                    // The filter tabs share the six underline views, and the last argument picks
                    // the tab: 0 heart, 1 like, 2 eyesmile, 3 andrysmile, 4 cry. This order
                    // differs from the reaction picker's codes.
                    tapheart.setOnClickListener(new ReactionFilterClickListener(adapter, lineTout, lineAndry, lineEyes, lineLike, lineHeart, lineEyesCry, 0));
                    taplikeblue.setOnClickListener(new ReactionFilterClickListener(adapter, lineTout, lineAndry, lineEyes, lineLike, lineHeart, lineEyesCry, 1));
                    taplsymile.setOnClickListener(new ReactionFilterClickListener(adapter, lineTout, lineAndry, lineEyes, lineLike, lineHeart, lineEyesCry, 2));
                    tapandry.setOnClickListener(new ReactionFilterClickListener(adapter, lineTout, lineAndry, lineEyes, lineLike, lineHeart, lineEyesCry, 3));
                    tapcry.setOnClickListener(new ReactionFilterClickListener(adapter, lineTout, lineAndry, lineEyes, lineLike, lineHeart, lineEyesCry, 4));
                    // Scroll events on the reactor list go to PubAccPagingListener, which gets the
                    // adapter and the post.
                    listUserView.addOnScrollListener(new PubAccPagingListener(adapter, item));
                    likeLayout.setEnabled(true);
                } else
                    Toast.makeText(context, "لا توجد إعجابات", Toast.LENGTH_LONG).show();
            }
            break;
            default: {
                // The index is incremented before the task is created; the task runs 300 ms later
                // on adapter.handler.
                adapter.index++;
                adapter.handler.postDelayed(new VideoPostUiTask(adapter, item, holder, 16), 300);
            }
            break;
        }
    }

    /**
     * The two constructors differ only in the order of holder and item, so callers may pass either
     * order; both set the same fields.
     */
    public PubAccActionListener(RecyclePubAccAdapter adapter, Publication item, PostViewHolder holder, int actionType)
    {
        this.actionType = actionType;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public PubAccActionListener(RecyclePubAccAdapter adapter, PostViewHolder holder, Publication item, int actionType)
    {
        this.actionType = actionType;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

}
