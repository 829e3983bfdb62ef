/*
 * Handles the server's reply to several different requests, picking one branch by callbackType.
 * The target (an activity or adapter) and four untyped extras are cast differently in each branch.
 * Types 0 and 3 apply new balances and then send a gift comment. Type 1 forwards the raw body to a
 * card-info request. Type 2 adds or updates a chat conversation. Any other type reveals views in a
 * friend-room row. Types 0, 1 and 3 each start a follow-up request with its own callback.
 */
package my.game.sntat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.widget.Toast;
import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback3<T> implements Callback<T> {
    /**
     * Selects the branch: 0 to 3 each have a case, and any other value takes the default
     * (friend-room) branch.
     */
    public final int callbackType;
    /**
     * Cast per branch to DetailsCommentActivity, InfoCarteActivity, ListChatFriendActivity,
     * PublicationDetailsActivity or RoomFriendAdapter2. A mismatch with callbackType throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * first to fourth are strings in types 0 to 3. In the default branch they are three TextViews
     * and then an ImageView.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ApiResponseCallback3(Object target, Object first, Object second, Object third, Object fourth, int callbackType) {
        this.callbackType = callbackType;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // In every case that reads a reply, the body counts only when HTTP succeeded, status is
        // "success" and message is empty. A non-empty message goes to SharedHelpers.toastReplyMessage, and any other status
        // is ignored.
        switch (callbackType) {
            case 0:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The reply's diamondAmount and pointAmount are applied before the
                            // follow-up gift reply comment is queued.
                            AppHelpers.updateAmounts((String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"), (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"));
                            DetailsCommentActivity activity = (DetailsCommentActivity) target;
                            String obj = (String) first;
                            String obj2 = (String) second;
                            String obj3 = (String) third;
                            // Argument order for the follow-up is first, referral code, second,
                            // third, the literal "false", then fourth. Its reply goes to
                            // CommentResponseCallback with type 2.
                            String obj4 = (String) fourth;
                            ((FileUploadServiceActuality) ServiceFactory.createActualityService(activity.getApplicationContext())).sendGiftReplyComment(obj, Utils.getCurrentUser().getUserCodeParrainage(), obj2, obj3, "false", obj4).enqueue(new CommentResponseCallback(activity, 2));
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((DetailsCommentActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // Non-2xx replies hand the error body to CommonHelpers.showReplyError and never read body().
                    CommonHelpers.showReplyError(((DetailsCommentActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            case 1:
                // Type 1 checks only HTTP success, not status or message, and casts the body
                // straight to String. That string becomes the sixth argument of postCarteInfoZain,
                // and its reply goes to CarteResultCallback type 4. A non-2xx reply is dropped
                // without any message.
                if (response.isSuccessful()) {
                    InfoCarteActivity activity = (InfoCarteActivity) target;
                    ((FileUploadServiceSntat) ServiceFactory.createSntatService(activity.getApplicationContext())).postCarteInfoZain(Utils.getCurrentUser().getUserId(), (String) first, (String) second, Utils.getCurrentUser().getUserDateLogin(), (String) third, (String) response.body(), (String) fourth).enqueue(new CarteResultCallback(activity, 4));
                }
                break;
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The four profile fields from the reply's data are placed between the
                            // extras in upsertConversation: first, name, image, second, third,
                            // fourth, badge, border.
                            String obj5 = (String) ((ResponseApiRetrofit) response.body()).getData().get("nomprenom");
                            String obj6 = (String) ((ResponseApiRetrofit) response.body()).getData().get("image");
                            String obj7 = (String) ((ResponseApiRetrofit) response.body()).getData().get("badge");
                            String obj8 = (String) ((ResponseApiRetrofit) response.body()).getData().get("border");
                            ((ListChatFriendActivity) target).upsertConversation((String) first, obj5, obj6, (String) second, (String) third, (String) fourth, obj7, obj8);
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ListChatFriendActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((ListChatFriendActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            case 3:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            AppHelpers.updateAmounts((String) ((ResponseApiRetrofit) response.body()).getData().get("diamondAmount"), (String) ((ResponseApiRetrofit) response.body()).getData().get("pointAmount"));
                            PublicationDetailsActivity activity = (PublicationDetailsActivity) target;
                            // Type 3 reads first, third and fourth only. The follow-up
                            // sendGiftComment takes first, referral code, third and fourth, and
                            // reports to PublicationDetailsCallback type 0.
                            String obj9 = (String) first;
                            String obj10 = (String) third;
                            String obj11 = (String) fourth;
                            ((FileUploadServiceActuality) ServiceFactory.createActualityService(activity.getApplicationContext())).sendGiftComment(obj9, Utils.getCurrentUser().getUserCodeParrainage(), obj10, obj11).enqueue(new PublicationDetailsCallback(activity, 0));
                        } else {
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((PublicationDetailsActivity) target).getApplicationContext(), Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((PublicationDetailsActivity) target).getApplicationContext(), response.errorBody());
                }
                break;
            default:
                // In the default branch, first always receives codeparrainageSpecial on a clean
                // reply, even when the room is blocked.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            ((TextView) first).setText((String) ((ResponseApiRetrofit) response.body()).getData().get("codeparrainageSpecial"));
                            // Views are only ever made visible here, never hidden, so their
                            // starting visibility must come from whoever built the row. With block
                            // set to anything but "false", nothing else changes.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "block", "false")) {
                                // ami "false" shows second and "true" shows third. Any other value
                                // shows neither.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "false")) {
                                    ((TextView) second).setVisibility(View.VISIBLE);
                                } else if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "ami", "true")) {
                                    ((TextView) third).setVisibility(View.VISIBLE);
                                }
                                // The signal check does not depend on ami: with block "false", ami
                                // "true" and signal "false", both third and fourth become visible.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "signal", "false")) {
                                    ((ImageView) fourth).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // This branch takes the adapter's context field, because the target
                            // here is an adapter, not an activity.
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((RoomFriendAdapter2) target).context, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    CommonHelpers.showReplyError(((RoomFriendAdapter2) target).context, response.errorBody());
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Only type 1 reacts to a transport failure. It re-enables the confirm button so the card
        // request can be sent again. All other types do nothing.
        if (callbackType == 1) {
            ((InfoCarteActivity) target).confirmButton.setEnabled(true);
        }
    }
}
