/*
 * Routes each Retrofit reply for the comment detail screen to one of several handlers, chosen by
 * an integer branch fixed when the callback is built. Every onResponse branch checks the same
 * three things in order: HTTP success, a status of "success" in the ResponseApiRetrofit body, and
 * an empty message. If the message is empty, the branch acts on the result. If it is not empty,
 * SharedHelpers.toastReplyMessage shows it, and non-2xx replies go to showReplyError. Branches 0
 * and 1 leave for ListActualityActivity, branches 2, 6, 7 and 8 only give feedback, and branches 3
 * to 5 re-enable sending and restart the screen with its own intent. Branch 9 binds a reply into
 * activity.reply and its views, and any other value binds the main comment into activity.comment
 * and may load its replies. All state lives in fields of the DetailsCommentActivity passed in,
 * which this callback both reads (postId, source, getIntent) and writes (reply, comment, replies,
 * view contents).
 */
package my.game.sntat;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import strings.StringConcat;
import toast.CustomToast;

/**
 * Implements the raw Callback type, so every body is cast to ResponseApiRetrofit where it is read.
 * Branch values 0 to 9 have dedicated paths in onResponse, and every other value, negatives
 * included, falls through to the main-comment handler.
 */
public final class CommentResponseCallback implements Callback {
    /**
     * Selects the handling path for both onResponse and onFailure; it is final, so one instance
     * always serves a single kind of request.
     */
    public final int branch;
    /**
     * The screen that every branch updates; the callback holds it strongly until Retrofit releases
     * the callback.
     */
    public final DetailsCommentActivity activity;

    /**
     * Stores the pair with no checks; the branch value is only interpreted later by the switch
     * statements.
     */
    public CommentResponseCallback(DetailsCommentActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    /**
     * Dispatches on branch; each case ends in return, so no case falls through into the next. On a
     * 2xx reply whose status is anything other than "success", every branch does nothing at all,
     * with no toast and no navigation.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Local alias so each case reads the same activity reference.
        final DetailsCommentActivity activity = this.activity;
        switch (branch) {
            case 0:
                // Branch 0: on success with an empty message the screen is reset and replaced by
                // the list screen.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        // An empty message marks the request as done. A non-empty one goes to
                        // SharedHelpers.toastReplyMessage, and this screen stays as it is.
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // resetState runs before leaving so the activity's state is cleared
                            // first; startActivity followed by finish removes this screen from the
                            // back stack, so pressing back does not return to it.
                            activity.resetState();
                            activity.startActivity(new Intent(activity, ListActualityActivity.class));
                            activity.finish();
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // A non-2xx response passes its error body to CommonHelpers.showReplyError. Nothing else on screen
                    // changes in this branch.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            // Branch 1 follows exactly the same steps as branch 0: reset, open the list screen,
            // finish.
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            activity.resetState();
                            activity.startActivity(new Intent(activity, ListActualityActivity.class));
                            activity.finish();
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            // Branch 2 gives feedback only and never navigates away or touches the input.
            case 2:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The data map must hold a "success" key; if it is missing, the
                            // empty-message success path shows nothing.
                            if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                                // A "success" value equal to "true" shows the addCommentSuccess
                                // toast; any other value shows the blockComment custom toast
                                // instead.
                                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                    Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                } else {
                                    CustomToast.create(activity.getApplicationContext(), R.string.blockComment).show();
                                }
                            }
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            case 3:
                // Re-enabled first, before any check, so the send button becomes usable again
                // whatever the outcome; onFailure does the same for this branch.
                activity.sendButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Unlike branch 2, this tests the value rather than the key. A missing
                            // key, a null value or the string "null" all skip the inner block, so
                            // the input stays filled and the screen is not reloaded.
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null) {
                                if (!SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                        // Clears the typed text, then relaunches this activity
                                        // with its current intent and finishes the old instance,
                                        // which reloads the same comment with the same extras. The
                                        // toast uses the application context, so it still shows
                                        // after finish.
                                        activity.commentInput.setText("");
                                        activity.startActivity(activity.getIntent());
                                        activity.finish();
                                        Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                    } else {
                                        // A "success" value other than "true" (and not "null")
                                        // clears and reloads in the same way but shows the
                                        // blockComment custom toast.
                                        activity.commentInput.setText("");
                                        activity.startActivity(activity.getIntent());
                                        activity.finish();
                                        CustomToast.create(activity.getApplicationContext(), R.string.blockComment).show();
                                    }
                                }
                            }
                        } else {
                            // A non-empty message still clears the input and reloads before SharedHelpers.toastReplyMessage
                            // is called.
                            activity.commentInput.setText("");
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // On a non-2xx reply the error is shown and the screen is still cleared and
                    // reloaded, unlike branches 0 to 2, which stay put.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.commentInput.setText("");
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
                return;
            case 4:
                // Branch 4 repeats branch 3 step for step: send button re-enabled, the same
                // "success" checks, clear, reload, then feedback.
                activity.sendButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null) {
                                if (!SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                        activity.commentInput.setText("");
                                        activity.startActivity(activity.getIntent());
                                        activity.finish();
                                        Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                    } else {
                                        activity.commentInput.setText("");
                                        activity.startActivity(activity.getIntent());
                                        activity.finish();
                                        CustomToast.create(activity.getApplicationContext(), R.string.blockComment).show();
                                    }
                                }
                            }
                        } else {
                            activity.commentInput.setText("");
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.commentInput.setText("");
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
                return;
            case 5:
                // Branch 5 matches branches 3 and 4 except that commentInput is never cleared, and
                // on the success paths the toast is shown before the restart rather than after.
                activity.sendButton.setEnabled(true);
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") != null) {
                                if (!SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                        Toast.makeText(activity.getApplicationContext(), R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                        activity.startActivity(activity.getIntent());
                                        activity.finish();
                                    } else {
                                        CustomToast.create(activity.getApplicationContext(), R.string.blockComment).show();
                                        activity.startActivity(activity.getIntent());
                                        activity.finish();
                                    }
                                }
                            }
                        } else {
                            activity.startActivity(activity.getIntent());
                            activity.finish();
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                }
                return;
            case 6:
                // Branch 6: an empty message is confirmed with the sendSignalToAdmin toast;
                // nothing else on screen changes.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(activity.getApplicationContext(), R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            case 7:
                // Branch 7: an empty message is confirmed with a fixed literal text toast rather
                // than a string resource.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Toast.makeText(activity.getApplicationContext(), "تم حذف الصداقة", Toast.LENGTH_LONG).show();
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            case 8:
                // Branch 8 is silent on an empty message; only a non-empty one is shown through
                // toastReplyMessage.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            case 9:
                // Branch 9 reads the "reply" map from the data and rebuilds the header views
                // around a single reply.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            Map map = (Map) ((ResponseApiRetrofit) response.body()).getData().get("reply");
                            String codeParrainage = (String) map.get("codeparrainage");
                            String userImage = (String) map.get("image");
                            String name = (String) map.get("name");
                            String badge = (String) map.get("badge");
                            // The code expects reactCount as a Double and keeps only the whole
                            // part: 12.0 becomes 12 and then "12", and 3.7 becomes "3".
                            String reactCount = String.valueOf(
                                    (int) Math.floor(
                                            ((Double) map.get("reactCount")).doubleValue()));
                            String id = (String) map.get("_id");
                            String refComment = (String) map.get("refComment");
                            String refReply = (String) map.get("refReply");
                            String reaction = (String) map.get("reaction");
                            Map type = (Map) map.get("type");
                            String userReply = (String) map.get("userReply");
                            String border = (String) map.get("border");
                            // A "gift" entry inside type selects the gift constructor. Otherwise
                            // text and image are optional: text with an image fills both, and text
                            // alone leaves image null.
                            if (!type.containsKey("gift")) {
                                String signal = (String) map.get("signal");
                                String image;
                                String text;
                                if (type.containsKey("text")) {
                                    String typeText = (String) type.get("text");
                                    image = type.containsKey("image") ? (String) type.get("image") : null;
                                    text = typeText;
                                } else {
                                    text = null;
                                    image = type.containsKey("image") ? (String) type.get("image") : null;
                                }
                                // postId comes from the activity, not from the reply map, so the
                                // reply is tied to the post this screen was opened for.
                                activity.reply = new CommentData(image, name, userImage, text, reactCount, codeParrainage, reaction, id, activity.postId, refComment, userReply, badge, signal, border);

                            } else {
                                Map gift = (Map) type.get("gift");
                                // The gift form reads text, giftCount and image from the nested
                                // gift map. It passes no signal value and ends with a literal 0.
                                activity.reply = new CommentData(name, userImage, (String) gift.get("text"), reactCount, codeParrainage, (String) gift.get("giftCount"), (String) gift.get("image"), reaction, id, activity.postId, refComment, userReply, badge, border, 0);
                            }
                            // For a gift reply, the gift layout replaces the text view and the
                            // signal button is hidden right away.
                            if (activity.reply.isGift) {
                                activity.replySignalButton.setVisibility(View.GONE);
                                activity.giftText.setText(activity.reply.text);
                                activity.giftCountText.setText(activity.reply.giftCount);
                                Glide.with(activity.getApplicationContext()).load(activity.reply.giftImage).into(activity.giftImage);
                                activity.giftLayout.setVisibility(View.VISIBLE);
                                activity.commentText.setVisibility(View.GONE);
                                activity.giftText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorTextMessage));
                            } else {
                                // Image and text visibility are decided separately, so a reply can
                                // show an image, text, both or neither.
                                if (activity.reply.image != null) {
                                    activity.commentImage.setVisibility(View.VISIBLE);
                                    Glide.with(activity.getApplicationContext()).load(activity.reply.image).into(activity.commentImage);
                                } else {
                                    activity.commentImage.setVisibility(View.GONE);
                                }

                                if (activity.reply.text != null) {
                                    activity.commentText.setText(activity.reply.text);
                                } else {
                                    activity.commentText.setVisibility(View.GONE);
                                }

                            }

                            Glide.with(activity.getApplicationContext()).load(activity.reply.badge).into(activity.badgeImage);

                            Glide.with(activity.getApplicationContext()).load(activity.reply.border).into(activity.borderImage);

                            // The viewer counts as the owner when their code equals the reply's
                            // userCode. Objects.equals also treats two nulls as equal, so a reply
                            // with no code and a user with no code count as the owner too.
                            if (Objects.equals(Utils.getCurrentUser().getUserCodeParrainage(), activity.reply.userCode)) {
                                activity.ownerActions.setVisibility(View.VISIBLE);
                                activity.otherUserActions.setVisibility(View.GONE);
                                activity.replySignalButton.setVisibility(View.GONE);
                            } else {
                                activity.ownerActions.setVisibility(View.GONE);
                                activity.otherUserActions.setVisibility(View.VISIBLE);

                                // For another user's reply, the signal button is offered only when
                                // the reply is not a gift and its signal value is not "true". The
                                // gift check runs first, so signal is not read for gifts.
                                if (activity.reply.isGift || activity.reply.signal.equals("true")) {
                                    activity.replySignalButton.setVisibility(View.GONE);
                                } else {
                                    activity.replySignalButton.setVisibility(View.VISIBLE);
                                }
                            }

                            // A reply has no nested comments, so the count row is always hidden on
                            // this path.
                            activity.commentCountLayout.setVisibility(View.GONE);
                            activity.reactCountText.setText(activity.reply.reactCount);

                            String replyReaction = activity.reply.reaction;
                            // Maps the reaction string to a drawable. A value outside these six
                            // cases leaves reactionImage showing whatever it had before.
                            switch (replyReaction) {
                                case "like":
                                    activity.reactionImage.setImageResource(2131231624);
                                    break;
                                case "heart":
                                    activity.reactionImage.setImageResource(2131231553);
                                    break;
                                case "sad":
                                    activity.reactionImage.setImageResource(2131231235);
                                    break;
                                case "smile":
                                    activity.reactionImage.setImageResource(2131231240);
                                    break;
                                case "angry":
                                    activity.reactionImage.setImageResource(2131230864);
                                    break;
                                case "false":
                                    activity.reactionImage.setImageResource(2131231622);
                                    break;
                            }

                            activity.nameText.setText(activity.reply.name);

                            Glide.with(activity.getApplicationContext()).load(activity.reply.userImage).into(activity.userImage);
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
            // Any branch other than 0 to 9 loads the main comment from the "comment" map in data
            // and fills the screen with it.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The loading view is swapped for the content before parsing, so a
                            // parse problem further down still leaves the content view showing.
                            activity.progressView.setVisibility(View.GONE);
                            activity.contentView.setVisibility(View.VISIBLE);
                            new ArrayList<>();

                            Map commentMap = (Map) ((ResponseApiRetrofit) response.body()).getData().get("comment");
                            String codeParrainage = (String) commentMap.get("codeparrainage");
                            String userImage = (String) commentMap.get("image");
                            String name = (String) commentMap.get("name");
                            String badge = (String) commentMap.get("badge");
                            // Same flooring as reactCount: a commentCount of 4.0 becomes "4",
                            // which the parse further down turns back into 4.
                            String reactCount = String.valueOf(
                                    (int) Math.floor(
                                            ((Double) commentMap.get("reactCount")).doubleValue()));
                            String commentCount = String.valueOf(
                                    (int) Math.floor(
                                            ((Double) commentMap.get("commentCount")).doubleValue()));
                            String id = (String) commentMap.get("_id");
                            Map type = (Map) commentMap.get("type");
                            // Unlike the reply path, reaction, signal and border are read from the
                            // comment map in both the gift and non-gift forms.
                            if (!type.containsKey("gift")) {
                                String reaction = (String) commentMap.get("reaction");
                                String signal = (String) commentMap.get("signal");
                                String border = (String) commentMap.get("border");
                                String text;
                                String image;
                                // Three cases: text with an optional image, image only with text
                                // null, or neither, where both stay null.
                                if (type.containsKey("text")) {
                                    text = (String) type.get("text");
                                    image = type.containsKey("image") ? (String) type.get("image") : null;
                                } else if (type.containsKey("image")) {
                                    image = (String) type.get("image");
                                    text = null;
                                } else {
                                    text = null;
                                    image = null;
                                }
                                activity.comment = new CommentItem(image, name, userImage, text, commentCount, reactCount, codeParrainage, reaction, id, activity.postId, badge, signal, border);
                            } else {
                                Map gift = (Map) type.get("gift");
                                activity.comment = new CommentItem(name, userImage, (String) gift.get("text"), commentCount, reactCount, codeParrainage, (String) gift.get("giftCount"), (String) gift.get("image"), (String) commentMap.get("reaction"), id, activity.postId, badge, (String) commentMap.get("signal"), (String) commentMap.get("border"));
                            }

                            activity.nameText.setText(activity.comment.name);

                            // The border is loaded before the gift/text split, and the badge after
                            // it; each load is independent of the others.
                            Glide.with(activity.getApplicationContext()).load(activity.comment.border).into(activity.borderImage);
                            if (activity.comment.isGift) {
                                activity.giftText.setText(activity.comment.text);

                                activity.giftCountText.setText(activity.comment.giftCount);
                                Glide.with(activity.getApplicationContext()).load(activity.comment.giftImage).into(activity.giftImage);
                                activity.giftLayout.setVisibility(View.VISIBLE);
                                activity.commentText.setVisibility(View.GONE);

                                activity.giftText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.colorTextMessage));
                            } else {
                                if (activity.comment.image != null) {
                                    activity.commentImage.setVisibility(View.VISIBLE);
                                    Glide.with(activity.getApplicationContext()).load(activity.comment.image).into(activity.commentImage);
                                } else {
                                    activity.commentImage.setVisibility(View.GONE);
                                }
                                if (activity.comment.text != null) {
                                    activity.commentText.setText(activity.comment.text);
                                } else {
                                    activity.commentText.setVisibility(View.GONE);
                                }
                            }

                            Glide.with(activity.getApplicationContext()).load(activity.comment.badge).into(activity.badgeImage);

                            // Same owner test as for replies, including the case where both codes
                            // are null. The owner gets ownerActions and never the
                            // commentSignalButton.
                            if (Objects.equals(Utils.getCurrentUser().getUserCodeParrainage(), activity.comment.userCode)) {
                                activity.ownerActions.setVisibility(View.VISIBLE);
                                activity.otherUserActions.setVisibility(View.GONE);
                                activity.commentSignalButton.setVisibility(View.GONE);
                            } else {
                                activity.ownerActions.setVisibility(View.GONE);
                                activity.otherUserActions.setVisibility(View.VISIBLE);
                                // Gifts never offer the signal button. For other comments, the
                                // button hides only when signal equals "true".
                                if (activity.comment.isGift) {
                                    activity.commentSignalButton.setVisibility(View.GONE);
                                } else {
                                    if (activity.comment.signal.equals("true")) {
                                        activity.commentSignalButton.setVisibility(View.GONE);
                                    } else {
                                        activity.commentSignalButton.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                            // Shows the reply-count row only for a positive count: "0" hides it
                            // and "4" shows it. If getCommentCount cannot be parsed as an int, the
                            // catch also hides it.
                            try {
                                if (Integer.parseInt(activity.comment.getCommentCount()) > 0) {
                                    activity.commentCountLayout.setVisibility(View.VISIBLE);
                                } else {
                                    activity.commentCountLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                activity.commentCountLayout.setVisibility(View.GONE);
                            }

                            activity.reactCountText.setText(activity.comment.reactCount);

                            // Uses the same reaction-to-drawable table as the reply path; unlisted
                            // values leave the previous image in place.
                            switch (activity.comment.reaction) {
                                case "like":
                                    activity.reactionImage.setImageResource(2131231624);
                                    break;
                                case "heart":
                                    activity.reactionImage.setImageResource(2131231553);
                                    break;
                                case "sad":
                                    activity.reactionImage.setImageResource(2131231235);
                                    break;
                                case "smile":
                                    activity.reactionImage.setImageResource(2131231240);
                                    break;
                                case "angry":
                                    activity.reactionImage.setImageResource(2131230864);
                                    break;
                                case "false":
                                    activity.reactionImage.setImageResource(2131231622);
                                    break;

                            }

                            Glide.with(activity.getApplicationContext()).load(activity.comment.userImage).into(activity.userImage);
                            // Replies load only when the screen was opened from the "replyComment"
                            // source. The list is replaced with a fresh one before loadReplies
                            // runs, so earlier entries are dropped first.
                            if (activity.source.equals("replyComment")) {
                                activity.replies = new ArrayList<>();

                                activity.loadReplies(activity.comment.id, activity.comment.postId, activity.repliesView);
                            }
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), applicationContext, Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
                }
                return;
        }
    }

    /**
     * Handles transport-level failures; the Throwable message is used only for logging, never
     * shown to the user.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        final DetailsCommentActivity activity = this.activity;
        // Branches 3 to 5 react to a transport failure by re-enabling send and logging. The main
        // comment load hides the progress view and shows a failure toast; the rest ignore it.
        switch (branch) {
            case 3:
                activity.sendButton.setEnabled(true);
                // Builds the log text from the failure message by concatenation. All three
                // branches pass the same label text as the last argument.
                RequestFailureLogger.log(th, StringConcat.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                return;
            case 4:
                activity.sendButton.setEnabled(true);
                RequestFailureLogger.log(th, StringConcat.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                return;
            case 5:
                activity.sendButton.setEnabled(true);
                RequestFailureLogger.log(th, StringConcat.concat("Erreur de requête : ", th.getMessage(), "**"), "response  upload image failure");
                return;

            default:
                // The range test mirrors onResponse's default case, so the same branch values that
                // load the main comment are the ones that react here.
                if (branch < 0 || branch > 9) {
                    activity.progressView.setVisibility(View.GONE);
                    Toast.makeText(activity.getApplicationContext(), R.string.errorPS, Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

}
