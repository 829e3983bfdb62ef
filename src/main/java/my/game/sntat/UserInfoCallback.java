/*
 * Retrofit callback that turns a user lookup reply into screen state for one of two activities.
 * Each constructor fixes the variant and stores views under shared field names in a different
 * parameter order, so a field's role depends on the variant. Both variants read the
 * ResponseApiRetrofit body only when the HTTP call succeeded and its status is "success", then
 * branch on its message. A non-empty message is shown as a toast, while an empty one means the
 * data map is applied to the views. Variant 1 may also register an ImageLoadObserver on the room's
 * admin data.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Variant 0 fills the user card of AccueilCompteurActivity, variant 1 the user actions of RoomChattingActivity.
public final class UserInfoCallback implements Callback
{
    /**
     * Fixed by the constructor that was used; onResponse treats any non-zero value as variant 1.
     */
    public final int variant;
    /**
     * Cast to the concrete activity inside each branch; the cast matches the constructor that set
     * the variant.
     */
    public final AppCompatActivity activity;
    /**
     * Variant 0 re-enables this button after replies; variant 1 makes it visible when "signal" is
     * "false".
     */
    public final ImageView actionButton;
    /**
     * A LinearLayout of user details in variant 0, shown or hidden by the reply; a TextView in
     * variant 1, shown when "ami" is "true".
     */
    public final View detailsLayout;
    /**
     * In variant 0 the badge image is loaded here at 70 by 70 pixels and into smallAvatarView at
     * 30 by 30. Variant 1 only makes both visible or passes them to ImageLoadObserver.
     */
    public final ImageView avatarView;
    public final ImageView smallAvatarView;
    /**
     * A ShapeableImageView for the user image in variant 0, and a TextView for the
     * codeparrainageSpecial value in variant 1. The constructors' parameter types guarantee the
     * cast each variant makes.
     */
    public final View headerView;
    /**
     * In variant 0 it shows the image named by "border" or is hidden; in variant 1 it is made
     * visible or handed to the observer.
     */
    public final ImageView badgeView;
    /**
     * Variant 0 writes the user name into both labels. Variant 1 shows blockLabel when "block" is
     * "false" and friendLabel when "ami" is "false".
     */
    public final TextView blockLabel;
    public final TextView friendLabel;

    /**
     * Variant 0 constructor. Every view passed here is dereferenced on some path of onResponse
     * without a null check.
     */
    public UserInfoCallback(AccueilCompteurActivity activity, ImageView actionButton, LinearLayout detailsLayout, ImageView avatarView, ImageView smallAvatarView, ShapeableImageView headerView, ImageView badgeView, TextView blockLabel, TextView friendLabel)
    {
        this.variant = 0;
        this.activity = activity;
        this.actionButton = actionButton;
        this.detailsLayout = detailsLayout;
        this.avatarView = avatarView;
        this.smallAvatarView = smallAvatarView;
        this.headerView = headerView;
        this.badgeView = badgeView;
        this.blockLabel = blockLabel;
        this.friendLabel = friendLabel;
    }

    /**
     * Variant 1 constructor. Its argument order differs from the variant 0 one: blockLabel comes
     * first, and detailsLayout and headerView are TextViews.
     */
    public UserInfoCallback(RoomChattingActivity activity, TextView blockLabel, TextView friendLabel, TextView detailsLayout, ImageView actionButton, TextView headerView, ImageView avatarView, ImageView smallAvatarView, ImageView badgeView)
    {
        this.variant = 1;
        this.activity = activity;
        this.blockLabel = blockLabel;
        this.friendLabel = friendLabel;
        this.detailsLayout = detailsLayout;
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.avatarView = avatarView;
        this.smallAvatarView = smallAvatarView;
        this.badgeView = badgeView;
    }

    /**
     * In variant 0 a failure re-enables the action button so the lookup can be tried again, and
     * asks to repeat. Variant 1 ignores failures.
     */
    @Override
    public final void onFailure(Call call, Throwable t)
    {
        switch (this.variant) {
            case 0:
                this.actionButton.setEnabled(true);
                Toast.makeText(this.activity.getApplicationContext(), R.string.pleaseRepeat, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * The body is read only after isSuccessful() and is cast to ResponseApiRetrofit on each
     * access. In variant 0 every successful response re-enables the action button.
     */
    @Override
    public final void onResponse(Call call, Response response)
    {
        int i = this.variant;
        TextView friendLabel = this.friendLabel;
        TextView blockLabel = this.blockLabel;
        ImageView smallAvatarView = this.smallAvatarView;
        ImageView avatarView = this.avatarView;
        View headerView = this.headerView;
        ImageView badgeView = this.badgeView;
        View detailsLayout = this.detailsLayout;
        AppCompatActivity activity = this.activity;
        ImageView actionButton = this.actionButton;
        switch(i) {
            case 0:
                if (response.isSuccessful()) {
                    actionButton.setEnabled(true);
                    // A status other than "success" leaves the screen unchanged, apart from the
                    // button enabled above.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // A data map with a "success" key signals a lookup that found no user;
                            // any other map is read as the user's fields.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // Only when SharedHelpers.replyDataEquals holds for "success" and "false" is the card
                                // hidden and the no-user toast shown. Otherwise the screen stays
                                // as it was.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "false")) {
                                    actionButton.setEnabled(true);
                                    Toast.makeText(((AccueilCompteurActivity) activity).getApplicationContext(), R.string.noUserWithCode, Toast.LENGTH_LONG).show();
                                    ((LinearLayout) detailsLayout).setVisibility(View.GONE);
                                }
                            } else {
                                actionButton.setEnabled(true);
                                // Each field is read from the data map by its key and cast to
                                // String.
                                String name = (String) ((ResponseApiRetrofit) response.body()).getData().get("nomprenom");
                                String image = (String) ((ResponseApiRetrofit) response.body()).getData().get("image");
                                String badge = (String) ((ResponseApiRetrofit) response.body()).getData().get("badge");
                                String code = (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage");
                                String special = (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial");
        
                                String border = (String) ((ResponseApiRetrofit) response.body()).getData().get("border");
                                // The badge is loaded twice, at two sizes, into the two avatar
                                // views. A null or empty badge leaves both views as they were.
                                if (badge != null && !badge.equals("")) {
                                    Glide.with(((AccueilCompteurActivity) activity).getApplicationContext()).load(badge).centerCrop().override(70, 70).apply(((AccueilCompteurActivity) activity).requestOptions).into(avatarView);
                                    Glide.with(((AccueilCompteurActivity) activity).getApplicationContext()).load(badge).centerCrop().override(30, 30).apply(((AccueilCompteurActivity) activity).requestOptions).into(smallAvatarView);
                                }
                                // An empty image string skips loading and leaves the header image
                                // unchanged.
                                if (!image.isEmpty()) {
                                    Glide.with(((AccueilCompteurActivity) activity).getApplicationContext()).load(image).centerCrop().override(70, 70).apply(((AccueilCompteurActivity) activity).requestOptions).into((ShapeableImageView) headerView);
                                }
                                // The literal "false" in "border" means no frame is shown. Any
                                // other value is loaded as an image into badgeView.
                                if (!border.equals("false")) {
                                    badgeView.setVisibility(View.VISIBLE);
                                    Glide.with(((AccueilCompteurActivity) activity).getApplicationContext()).load(border).into(badgeView);
                                } else {
                                    badgeView.setVisibility(View.GONE);
                                }
                                // Both labels receive the same name. The referral code is then
                                // kept in the activity's lastMessage field.
                                blockLabel.setText(name);
                                friendLabel.setText(name);
                                ((LinearLayout) detailsLayout).setVisibility(View.VISIBLE);
                                ((AccueilCompteurActivity) activity).getClass();
                                ((AccueilCompteurActivity) activity).lastMessage = code;
                            }
                        } else {
                            // A non-empty message is passed to SharedHelpers.toastReplyMessage. The button is re-enabled so
                            // the user can try again.
                            actionButton.setEnabled(true);
                            Context context = ((AccueilCompteurActivity) activity).getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // For HTTP errors the button is re-enabled and the error body goes to CommonHelpers.showReplyError.
                    actionButton.setEnabled(true);
                    CommonHelpers.showReplyError(((AccueilCompteurActivity) activity).getApplicationContext(), response.errorBody());
                }
                break;
            default:
                // Variant 1 only ever makes views visible and never hides them. Nothing is shown
                // unless SharedHelpers.replyDataEquals holds for "block" and "false".
                if (response.isSuccessful()) {
                    // As in variant 0, nothing happens unless the status is "success". With a
                    // non-empty message, only the toast below is shown.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "block", "false")) {
                                blockLabel.setVisibility(View.VISIBLE);
                                // When "ami" is neither "false" nor "true", neither friendLabel
                                // nor detailsLayout is shown.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "false")) {
                                    friendLabel.setVisibility(View.VISIBLE);
                                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "true")) {
                                    ((TextView) detailsLayout).setVisibility(View.VISIBLE);
                                }
                                // actionButton appears only when "signal" is "false".
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "signal", "false")) {
                                    actionButton.setVisibility(View.VISIBLE);
                                }
                                // Stored in a static field of Utils, so the code stays readable
                                // from other screens after this callback returns. It is
                                // overwritten by the next reply that reaches this line.
                                Utils.friendClickCodeParrainage = (String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage");
                                ((TextView) headerView).setText((String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"));
                                // Extra controls are considered only for a user whose code is
                                // neither among the principal codes nor the room owner's. In
                                // "second" rooms the admin data decides; in other rooms SharedHelpers.isOwnReferralCode on
                                // the owner code or the referral check does.
                                if (!Utils.getPrincipalCode(((RoomChattingActivity) activity).getApplicationContext()).contains((String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainage"))) {
                                    if (!((RoomChattingActivity) activity).roomOwnerCode.equals(((ResponseApiRetrofit) response.body()).getData().get("codeparrainage"))) {
                                        // roomType is compared exactly with "second"; any other
                                        // value, including a different letter case, takes the else
                                        // branch.
                                        if (((RoomChattingActivity) activity).roomType.equals("second")) {
                                            if (!Utils.friendClickCodeParrainage.equals(((RoomChattingActivity) activity).roomOwnerCode)) {
                                                RoomChattingActivity acitivity = (RoomChattingActivity) activity;
                                                // The admin record for roomId is observed as
                                                // LiveData bound to the activity's lifecycle.
                                                // ImageLoadObserver receives this callback and the
                                                // three views to act on when the data arrives. Each
                                                // reply that reaches this line registers another
                                                // observer.
                                                acitivity.database.adminDao().loadAdminByIdRoom(acitivity.roomId).observe(acitivity, new ImageLoadObserver(this, avatarView, smallAvatarView, badgeView));
                                            }
                                        } else if (SharedHelpers.isOwnReferralCode(((RoomChattingActivity) activity).roomOwnerCode) || UiHelper.listContainsReferralCode(Utils.getPrincipalCode(((RoomChattingActivity) activity).getApplicationContext()))) {
                                            // These views are shown when either helper check
                                            // returns true; otherwise they keep their current
                                            // state.
                                            avatarView.setVisibility(View.VISIBLE);
                                            smallAvatarView.setVisibility(View.VISIBLE);
                                            badgeView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        } else {
                            Context context = ((RoomChattingActivity) activity).getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // HTTP errors only hand the error body to CommonHelpers.showReplyError.
                    Context context = ((RoomChattingActivity) activity).getApplicationContext();
                    CommonHelpers.showReplyError(context, response.errorBody());
                }
                break;
        }
    }
}
