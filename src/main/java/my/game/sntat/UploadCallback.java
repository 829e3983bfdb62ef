/*
 * Handles replies to comment and upload requests sent from RecyclePubAccAdapter's bottom sheet,
 * with six variants chosen by type. Each variant turns the addComment button back on and checks
 * the HTTP result, status, message and the "success" entry of the data map. It then shows a toast
 * and, on most outcomes, clears commentInput and dismisses the sheet. Variants differ in which
 * checks they skip and when they clear the input or close the sheet. If the call itself fails, the
 * error is logged and the sheet stays open.
 */
package my.game.sntat;

import android.content.Context;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.opentelemetry.sdk.internal.CommonHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import text.StringHelper;
import toast.ToastHelper;

public final class UploadCallback<T> implements Callback<T> {
    /**
     * Supplies the context, the addComment button and the commentInput field that the branches
     * read or change.
     */
    public final RecyclePubAccAdapter adapter;
    /**
     * The sheet closed through RecyclePubAccAdapter.dismissDialog on most outcomes.
     */
    public final BottomSheetDialog dialog;
    /**
     * Types 0 to 4 have their own branches, and any other value uses the default, which repeats
     * type 0.
     */
    public final int type;

    public UploadCallback(RecyclePubAccAdapter recyclePubAccAdapter, BottomSheetDialog commentSheetDialog, int i) {
        this.type = i;
        this.adapter = recyclePubAccAdapter;
        this.dialog = commentSheetDialog;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        switch (this.type) {
            case 0:
                // Re-enabled before any check, so the button comes back on for every reply of this
                // type, even ones that show nothing.
                this.adapter.addComment.setEnabled(true);
                // A failed HTTP reply shows the error body, then clears the input and closes the
                // sheet.
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    this.adapter.commentInput.setText("");
                    RecyclePubAccAdapter.dismissDialog(this.dialog);
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    // A non-empty message wins over the "success" data entry. It goes to SharedHelpers.toastReplyMessage and
                    // the data map is not read.
                    if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        this.adapter.commentInput.setText("");
                        RecyclePubAccAdapter.dismissDialog(this.dialog);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                        return;
                    } else if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                        return;
                    } else {
                        // A "true" entry gives addCommentSuccess. Any other value also clears the
                        // input and closes the sheet, but shows the blockComment warning instead.
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                            this.adapter.commentInput.setText("");
                            RecyclePubAccAdapter.dismissDialog(this.dialog);
                            Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                            return;
                        }
                        this.adapter.commentInput.setText("");
                        RecyclePubAccAdapter.dismissDialog(this.dialog);
                        Context context = this.adapter.context;
                        ToastHelper.warning(context, R.string.blockComment).show();
                        return;
                    }
                } else {
                    // For a status other than "success", the button is already back on, but the
                    // input and sheet are left as they are.
                    return;
                }
            // Type 1 runs the same steps as type 0 in the same order.
            case 1:
                this.adapter.addComment.setEnabled(true);
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    this.adapter.commentInput.setText("");
                    RecyclePubAccAdapter.dismissDialog(this.dialog);
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        this.adapter.commentInput.setText("");
                        RecyclePubAccAdapter.dismissDialog(this.dialog);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                        return;
                    } else if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                        return;
                    } else {
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                            this.adapter.commentInput.setText("");
                            RecyclePubAccAdapter.dismissDialog(this.dialog);
                            Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                            return;
                        }
                        this.adapter.commentInput.setText("");
                        RecyclePubAccAdapter.dismissDialog(this.dialog);
                        Context context2 = this.adapter.context;
                        ToastHelper.warning(context2, R.string.blockComment).show();
                        return;
                    }
                } else {
                    return;
                }
            // Type 2 never clears commentInput. It re-enables addComment only on branches that
            // also close the sheet, so an ignored status or a missing "success" entry leaves the
            // button as it was.
            case 2:
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    this.adapter.addComment.setEnabled(true);
                    RecyclePubAccAdapter.dismissDialog(this.dialog);
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    // The test is the reverse of case 0. A non-empty message is shown as a plain
                    // Toast instead of going through SharedHelpers.toastReplyMessage.
                    if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        // Here the data check sits inside the empty-message branch, so it runs
                        // only when the reply has no message.
                        if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                            return;
                        }
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                            this.adapter.addComment.setEnabled(true);
                            Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                            RecyclePubAccAdapter.dismissDialog(this.dialog);
                            return;
                        }
                        this.adapter.addComment.setEnabled(true);
                        RecyclePubAccAdapter.dismissDialog(this.dialog);
                        Context context3 = this.adapter.context;
                        ToastHelper.warning(context3, R.string.blockComment).show();
                        return;
                    }
                    this.adapter.addComment.setEnabled(true);
                    RecyclePubAccAdapter.dismissDialog(this.dialog);
                    String message = ((ResponseApiRetrofit) response.body()).getMessage();
                    Toast.makeText(this.adapter.context, message, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    return;
                }
            // Type 3 skips the status and message checks and goes straight to the "success" data
            // entry.
            case 3:
                this.adapter.addComment.setEnabled(true);
                // A failed HTTP reply here only closes the sheet: no error is shown and the input
                // keeps its text.
                if (!response.isSuccessful()) {
                    RecyclePubAccAdapter.dismissDialog(this.dialog);
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                    return;
                } else {
                    // As in type 0, "true" gives addCommentSuccess and any other non-null value
                    // gives the blockComment warning. Both paths clear the input and close the
                    // sheet.
                    if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                        this.adapter.commentInput.setText("");
                        RecyclePubAccAdapter.dismissDialog(this.dialog);
                        Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                        return;
                    }
                    this.adapter.commentInput.setText("");
                    RecyclePubAccAdapter.dismissDialog(this.dialog);
                    Context context4 = this.adapter.context;
                    ToastHelper.warning(context4, R.string.blockComment).show();
                    return;
                }
            // Type 4 re-enables the button and closes the sheet before reading the reply, so the
            // sheet closes on every outcome, including ignored statuses and a missing "success"
            // entry.
            case 4:
                this.adapter.addComment.setEnabled(true);
                RecyclePubAccAdapter.dismissDialog(this.dialog);
                // Type 4 never clears commentInput; it only decides which toast, if any, to show.
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                                return;
                            }
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                                return;
                            }
                            Context context5 = this.adapter.context;
                            ToastHelper.warning(context5, R.string.blockComment).show();
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                        return;
                    }
                    return;
                }
                // Reached only for a failed HTTP reply, after the sheet has already closed.
                CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                return;
            default:
                // The default branch repeats type 0 step by step, including clearing the input on
                // every path that closes the sheet.
                this.adapter.addComment.setEnabled(true);
                if (!response.isSuccessful()) {
                    CommonHelpers.showReplyError(this.adapter.context, response.errorBody());
                    this.adapter.commentInput.setText("");
                    RecyclePubAccAdapter.dismissDialog(this.dialog);
                    return;
                } else if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                    if (!((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                        this.adapter.commentInput.setText("");
                        RecyclePubAccAdapter.dismissDialog(this.dialog);
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.adapter.context, Toast.LENGTH_LONG);
                        return;
                    } else if (((ResponseApiRetrofit) response.body()).getData().get("success") == null || SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "null")) {
                        return;
                    } else {
                        if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                            this.adapter.commentInput.setText("");
                            RecyclePubAccAdapter.dismissDialog(this.dialog);
                            Toast.makeText(this.adapter.context, R.string.addCommentSuccess, Toast.LENGTH_LONG).show();
                            return;
                        }
                        this.adapter.commentInput.setText("");
                        RecyclePubAccAdapter.dismissDialog(this.dialog);
                        Context context6 = this.adapter.context;
                        ToastHelper.warning(context6, R.string.blockComment).show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        // All six types do the same thing. They re-enable addComment and log the failure with the
        // throwable, leaving the sheet open and the input unchanged, with no toast.
        switch (this.type) {
            case 0:
                this.adapter.addComment.setEnabled(true);
                String str = StringHelper.concat("Erreur de requête : ", th.getMessage(), "**");
                UiHelper.logRequestError(th, str, "response  upload image failure");
                return;
            case 1:
                this.adapter.addComment.setEnabled(true);
                String str2 = StringHelper.concat("Erreur de requête : ", th.getMessage(), "**");
                UiHelper.logRequestError(th, str2, "response  upload image failure");
                return;
            case 2:
                this.adapter.addComment.setEnabled(true);
                String str3 = StringHelper.concat("Erreur de requête : ", th.getMessage(), "**");
                UiHelper.logRequestError(th, str3, "response  upload image failure");
                return;
            case 3:
                this.adapter.addComment.setEnabled(true);
                String str4 = StringHelper.concat("Erreur de requête : ", th.getMessage(), "**");
                UiHelper.logRequestError(th, str4, "response  upload image failure");
                return;
            case 4:
                this.adapter.addComment.setEnabled(true);
                String str5 = StringHelper.concat("Erreur de requête : ", th.getMessage(), "**");
                UiHelper.logRequestError(th, str5, "response  upload image failure");
                return;
            default:
                this.adapter.addComment.setEnabled(true);
                String str6 = StringHelper.concat("Erreur de requête : ", th.getMessage(), "**");
                UiHelper.logRequestError(th, str6, "response  upload image failure");
                return;
        }
    }
}
