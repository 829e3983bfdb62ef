/*
 * Handles Retrofit replies for requests made through a VideoAdapter, with the integer action fixed
 * at construction deciding how each reply is read. Each reply body is cast to ResponseApiRetrofit,
 * and its status, message and data map decide which toast to show, which list to update or whether
 * to close the comment dialog. Action 1 fills one of five FriendInfo lists on the adapter from a
 * data key, copies that list into selectedUris and asks adapter.listener to redraw. Actions 3 to 5
 * re-enable adapter.closeIcon on both a response and a failure, and most of their completed paths
 * clear the static Utils.imageUri and dismiss the dialog. The callback changes the adapter's state
 * directly, so the adapter must already hold its context, lists and views when a reply arrives.
 */
package my.game.sntat;

import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toast.ToastFactory;

/**
 * Implements Retrofit's Callback, but T plays no part in reading bodies, because onResponse casts
 * each body to ResponseApiRetrofit directly.
 */
public final class VideoActionCallback<T> implements Callback<T> {
    // Selects which request this callback answers in onResponse and onFailure
    public final int action;

    /**
     * Held by reference, not copied. Replies read its context and write into its lists, its cursor
     * fields, selectedUris and its views, so those members must be set up before any reply
     * arrives.
     */
    public final VideoAdapter adapter;

    /**
     * Any int is accepted. Values 0 to 6 have their own branches in onResponse and all other
     * values fall to default, while onFailure reacts only to 3, 4 and 5.
     */
    public VideoActionCallback(VideoAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    /**
     * Every branch follows the same order. An HTTP error body goes to CommonHelpers.showReplyError. A status other than
     * "success" returns silently. A non-empty message goes to SharedHelpers.toastReplyMessage and usually ends the branch.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Each branch casts the body to ResponseApiRetrofit regardless of T, so a call with
        // another body type throws ClassCastException once it reaches a cast.
        switch (action) {
            case 0: {
                // Retrofit gives a null body for a non-2xx reply, so the error body is handled
                // first and the branch stops before any cast body is read.
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(adapter.context, response.errorBody());
                    return;
                }
                // The status comparison is exact and case-sensitive, so a status such as "Success"
                // returns with no feedback.
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                } else {
                    // With a success status and an empty message, a fixed Arabic text is shown
                    // instead of any server message.
                    Toast.makeText(this.adapter.context, "تم حذف الصداقة", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1: {
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(adapter.context, response.errorBody());
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    // Toast.LENGTH_LONG equals the literal 1 passed to SharedHelpers.toastReplyMessage in the other
                    // branches.
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                    return;
                }

                // The first key present, in the order like, smile, angry, heart, picks the branch.
                // A data map holding both smile and heart is read only as smile, and a map with
                // none of the four is read as sad.
                if(((ResponseApiRetrofit) response.body()).getData().containsKey("like")) {
                    // Each entry is read as a map of strings. Its codeparrainage, image, name,
                    // badge and border fields become one FriendInfo, and a missing field is passed
                    // on as null.
                    List<Map<String, String>> response1 = (List<Map<String, String>>) ((ResponseApiRetrofit) response.body()).getData().get("like");

                    // The cursorLike value replaces isLiked on every such reply, and a missing key
                    // stores null.
                    adapter.isLiked = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorLike");
                    for (int i = 0; i < response1.size(); i++) {
                        String code = response1.get(i).get("codeparrainage");
                        String image = response1.get(i).get("image");
                        String names = response1.get(i).get("name");
                        String badge = response1.get(i).get("badge");
                        String border = response1.get(i).get("border");
                        // Entries are added only when SharedHelpers.isOwnReferralCode(code) is false.
                        if (!SharedHelpers.isOwnReferralCode(code)) {
                            // goodGifts is never cleared here, so each reply appends to what
                            // earlier replies added. With 3 entries already held and a reply of 2
                            // where one code is the user's own, goodGifts ends with 4.
                            adapter.goodGifts.add(new FriendInfo(names, image, R.drawable.ic_like3, code,badge,border));
                        }
                    }
                    // Both arms leave selectedUris holding exactly the goodGifts entries, because
                    // clearing an empty list changes nothing. In the example above, selectedUris
                    // is emptied and refilled with all 4 entries, not just the new one.
                    if (!adapter.selectedUris.isEmpty()) {
                        adapter.selectedUris.clear();
                        adapter.selectedUris.addAll(adapter.goodGifts);
                    } else {
                        adapter.selectedUris.addAll(adapter.goodGifts);
                    }
                }
                else  if(((ResponseApiRetrofit) response.body()).getData().containsKey("smile")) {

                List<Map<String, String>> response1 = (List<Map<String, String>>) ((ResponseApiRetrofit) response.body()).getData().get("smile");
                // The same steps as the like branch, with cursorSmile going into isPinned and
                // entries going into weakGifts with the smile icon.
                adapter.isPinned = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorSmile");
                for (int i = 0; i < response1.size(); i++) {
                    String code = response1.get(i).get("codeparrainage");
                    String image = response1.get(i).get("image");
                    String names = response1.get(i).get("name");
                    String badge = response1.get(i).get("badge");
                    String border = response1.get(i).get("border");
                    if (!SharedHelpers.isOwnReferralCode(code)) {
                        adapter.weakGifts.add(new FriendInfo(names, image, R.drawable.ic_smile3, code,badge,border));
                    }
                }
                if(!adapter.selectedUris.isEmpty()) {
                    adapter.selectedUris.clear();
                    adapter.selectedUris.addAll(adapter.weakGifts);
                }
                else  adapter.selectedUris.addAll(adapter.weakGifts);
            }
                else  if(((ResponseApiRetrofit) response.body()).getData().containsKey("angry")) {

                    List<Map<String, String>> response1 = (List<Map<String, String>>) ((ResponseApiRetrofit) response.body()).getData().get("angry");
                    // cursorAngry goes into isReported, and the filtered entries go into
                    // pendingReplies with the angry icon.
                    adapter.isReported = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorAngry");
                    for (int i = 0; i < response1.size(); i++) {
                        String code = response1.get(i).get("codeparrainage");
                        String image = response1.get(i).get("image");
                        String names = response1.get(i).get("name");
                        String badge = response1.get(i).get("badge");
                        String border = response1.get(i).get("border");
                        if (!SharedHelpers.isOwnReferralCode(code)) {
                            adapter.pendingReplies.add(new FriendInfo(names, image, R.drawable.ic_angry, code,badge,border));
                        }
                    }
                    if(!adapter.selectedUris.isEmpty()) {
                    adapter.selectedUris.clear();
                    adapter.selectedUris.addAll(adapter.pendingReplies);
                }
                else  adapter.selectedUris.addAll(adapter.pendingReplies);
                }

                else  if(((ResponseApiRetrofit) response.body()).getData().containsKey("heart")) {

                    List<Map<String, String>> response1 = (List<Map<String, String>>) ((ResponseApiRetrofit) response.body()).getData().get("heart");
                    // cursorHeart goes into isBlocked, and the filtered entries go into
                    // mediumGifts with the heart icon.
                    adapter.isBlocked = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorHeart");
                    for (int i = 0; i < response1.size(); i++) {
                        String code = response1.get(i).get("codeparrainage");
                        String image = response1.get(i).get("image");
                        String names = response1.get(i).get("name");
                        String badge = response1.get(i).get("badge");
                        String border = response1.get(i).get("border");
                        if (!SharedHelpers.isOwnReferralCode(code)) {
                            adapter.mediumGifts.add(new FriendInfo(names, image, R.drawable.ic_heart, code,badge,border));
                        }
                    }
                    if(!adapter.selectedUris.isEmpty()) {
                    adapter.selectedUris.clear();
                    adapter.selectedUris.addAll(adapter.mediumGifts);
                }
                else  adapter.selectedUris.addAll(adapter.mediumGifts);
                }
                else {

                    // This branch is reached when none of like, smile, angry or heart is present,
                    // so the sad list is read without a containsKey check. cursorSad goes into
                    // isEdited and the entries go into pendingComments.
                    List<Map<String, String>> response1 = (List<Map<String, String>>) ((ResponseApiRetrofit) response.body()).getData().get("sad");
                    adapter.isEdited = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursorSad");
                    for (int i = 0; i < response1.size(); i++) {
                        String code = response1.get(i).get("codeparrainage");
                        String image = response1.get(i).get("image");
                        String names = response1.get(i).get("name");
                        String badge = response1.get(i).get("badge");
                        String border = response1.get(i).get("border");
                        if (!SharedHelpers.isOwnReferralCode(code)) {
                            adapter.pendingComments.add(new FriendInfo(names, image, R.drawable.ic_sad3, code,badge,border));
                        }
                    }

                    if(!adapter.selectedUris.isEmpty()) {
                    adapter.selectedUris.clear();
                    adapter.selectedUris.addAll(adapter.pendingComments);
                }
                else  adapter.selectedUris.addAll(adapter.pendingComments);
            }

                // Runs after whichever list branch ran. It is skipped when the status is not
                // success or when a message was shown, because those paths return earlier.
                adapter.listener.notifyDataSetChanged();
                return;
        }

            // Only errors and server messages are shown. A success reply with an empty message
            // gives no feedback at all.
            case 2: {
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(adapter.context, response.errorBody());
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                }
                return;
            }
            case 3: {
                // Re-enabled before any check, so the close control works again however the reply
                // turns out. Utils.imageUri is static, so clearing it also affects every other
                // reader of that field.
                this.adapter.closeIcon.setEnabled(true);
                Utils.imageUri = null;

                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    // On an HTTP error the typed text is dropped and the dialog closed. A
                    // non-success status instead returns with both left as they are.
                    this.adapter.inputField.setText("");
                    this.adapter.commentBinding.dismiss();
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    this.adapter.inputField.setText("");
                    this.adapter.commentBinding.dismiss();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                    return;
                }
                // A missing "success" value, or one that SharedHelpers.replyDataEquals matches against "null", returns
                // with the dialog still open.
                if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                    return;
                }
                // Only a data value matching "true" counts as success. Any other non-null value,
                // such as "false", still clears the field and closes the dialog but shows the
                // blockComment toast.
                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                    this.adapter.inputField.setText("");
                    this.adapter.commentBinding.dismiss();
                    Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();

                } else {

                    this.adapter.inputField.setText("");
                    this.adapter.commentBinding.dismiss();
                    ToastFactory.ToastHelper.makeToast(this.adapter.context, R.string.blockComment).show();
                }
                return;
            }
            // The same steps as action 3, line for line, and onFailure also treats actions 3 and 4
            // the same way.
            case 4: {
                this.adapter.closeIcon.setEnabled(true);
                Utils.imageUri = null;

                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    this.adapter.inputField.setText("");
                    this.adapter.commentBinding.dismiss();
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    this.adapter.inputField.setText("");
                    this.adapter.commentBinding.dismiss();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                    return;
                }
                if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                    return;
                }
                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                    this.adapter.inputField.setText("");
                    this.adapter.commentBinding.dismiss();
                    Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();

                } else {
                    this.adapter.inputField.setText("");
                    this.adapter.commentBinding.dismiss();
                    ToastFactory.ToastHelper.makeToast(this.adapter.context, R.string.blockComment).show();
                }
                return;
            }
            // Unlike actions 3 and 4, this branch leaves the input field untouched, and
            // Utils.imageUri is cleared only on the paths that also dismiss the dialog.
            case 5: {
                this.adapter.closeIcon.setEnabled(true);
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(adapter.context, response.errorBody());
                    Utils.imageUri = null;
                    adapter.commentBinding.dismiss();

                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    Utils.imageUri = null;
                    adapter.commentBinding.dismiss();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                    return;
                }
                // A missing success value, or one that matches "null", returns with Utils.imageUri
                // still set and the dialog still open, as does a non-success status earlier.
                if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                    return;
                }
                if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                    Utils.imageUri = null;
                    Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                    adapter.commentBinding.dismiss();

                } else {
                    Utils.imageUri = null;
                    ToastFactory.ToastHelper.makeToast(this.adapter.context, R.string.blockComment).show();
                    adapter.commentBinding.dismiss();
                }
                return;
            }
            // No dialog or icon is touched here; the outcome is reported only through toasts.
            case 6: {
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(adapter.context, response.errorBody());
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                    return;
                }
                // Uses containsKey rather than a null check, so a data map without a success key
                // ends the reply with no toast at all.
                if (((ResponseApiRetrofit) response.body()).getData().containsKey("success")) {
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                        Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();

                    } else {
                        ToastFactory.ToastHelper.makeToast(this.adapter.context, R.string.blockComment).show();
                    }
                    return;
                }
                return;
            }

            // Catches every action outside 0 to 6, negative values included. An empty message
            // shows the sendSignalToAdmin toast.
            default: {
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(adapter.context, response.errorBody());
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    return;
                }
                if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), adapter.context, Toast.LENGTH_LONG);
                } else {
                    Toast.makeText(this.adapter.context, R.string.sendSignalToAdmin, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only actions 3, 4 and 5 respond to a failed call. Any other action ignores the failure,
        // with no toast and no log entry.
        switch (action) {
            case 3: {
                // Re-enables the close control but, unlike the response path, leaves
                // Utils.imageUri, the input text and the dialog as they were.
                this.adapter.closeIcon.setEnabled(true);
                // Passes three things to UiHelper.logRequestError: the throwable, a message built
                // from a fixed prefix, t.getMessage() and a trailing marker, and a fixed tag
                // string.
                UiHelper.logRequestError(
                        t, DialogUtils.WindowHelper.concat("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
            }
            case 4: {
                // The same steps as action 3.
                this.adapter.closeIcon.setEnabled(true);

                UiHelper.logRequestError(
                        t, DialogUtils.WindowHelper.concat("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");
                return;
            }
            case 5: {
                // The same steps as actions 3 and 4.
                this.adapter.closeIcon.setEnabled(true);
                UiHelper.logRequestError(
                        t, DialogUtils.WindowHelper.concat("Erreur de requête : ", t.getMessage(), "**"), "response  upload image failure");

                return;
            }
        }
    }

}
