/*
 * Retrofit callback that turns one page of replies from the server into CommentData rows for a
 * comment thread. It appends each reply to the shared fragment.replies list and stores the
 * returned cursor in fragment.reactionFilter. It then sets a new vertical ReplyAdapter over the
 * whole accumulated list on repliesView, and shows the footer unless the cursor is "false".
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;

import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RepliesCallback implements Callback<ResponseApiRetrofit> {
    public final CommenterAdapter fragment;
    public final String threadId;
    public final String parentId;
    public final RecyclerView repliesView;
    public final LinearLayout footer;

    public RepliesCallback(final CommenterAdapter fragment, final String parentId, final String threadId, RecyclerView repliesView, LinearLayout footer) {
        this.fragment = fragment;
        this.parentId = parentId;
        this.threadId = threadId;
        this.repliesView = repliesView;
        this.footer = footer;
    }

    @Override
    public void onResponse(final Call<ResponseApiRetrofit> call, final Response<ResponseApiRetrofit> response) {
        // A successful HTTP response whose status is not "success" changes nothing.
        if (response.isSuccessful()) {
            if (response.body().getStatus().equals("success")) {
                // An empty message means the data carries replies; a non-empty message is shown as
                // a long toast instead.
                if (response.body().getMessage().isEmpty()) {
                    // getData values are untyped, so the list goes through Object before the
                    // unchecked cast.
                    List<Map<String, ?>> replies = (List<Map<String, ?>>) (Object) response.body().getData().get("replies");
                    // The cursor must be non-null, because it is compared with "false" below to
                    // set the footer's visibility.
                    fragment.reactionFilter = (String) response.body().getData().get("cursor");
                    int size = replies.size();
                    // Walks the page from last to first, so server order a, b, c is appended as c,
                    // b, a after any replies already in the list.
                    for (int i = size - 1; i > -1; i--) {
                        Map<String, ?> reply = (Map<String, ?>) replies.get(i);
                        String replyCodeParrainage = (String) reply.get("codeparrainage");
                        String replyImage = (String) reply.get("image");
                        String replyUsername = (String) reply.get("name");
                        String BadgeBadge = (String) reply.get("badge");
                        // reactCount arrives as a Double; it is floored and printed as an int, so
                        // 12.0 becomes "12" and 2.9 becomes "2".
                        String reactCount = String.valueOf((int) Math.floor((Double) reply.get("reactCount")));
                        String replyId = (String) reply.get("_id");
                        String replyTo = (String) reply.get("refReply");

                        String react = (String) reply.get("reaction");
                        Map<String, ?> replyContent = (Map<String, ?>) reply.get("type");
                        String userReply = (String) reply.get("userReply");
                        String cadreVideo = (String) reply.get("border");
                        // Replies without a gift key may carry text, an image, both or neither.
                        // Missing fields stay null, which ReplyAdapter treats as hidden.
                        if (!replyContent.containsKey("gift")) {
                            String signal = (String) reply.get("signal");
                            String reply_text = null, reply_image = null;
                            if (replyContent.containsKey("text")) {
                                reply_text = (String) replyContent.get("text");
                                if (replyContent.containsKey("image")) {
                                    reply_image = (String) replyContent.get("image");
                                }
                            } else if (replyContent.containsKey("image")) {
                                reply_image = (String) replyContent.get("image");
                            }
                            // parentId and threadId come from this callback, not from the reply
                            // map, so every reply of the page gets the same parent and thread.
                            fragment.replies.add(new CommentData((String) reply_image, (String) replyUsername, (String) replyImage, (String) reply_text, (String) reactCount, (String) replyCodeParrainage, (String) react, (String) replyId, (String) parentId, (String) threadId, (String) userReply, (String) BadgeBadge, (String) signal, (String) cadreVideo));
                        } else {
                            // Gift replies read text, giftCount and image from the nested gift map
                            // and carry no signal value.
                            Map<String, String> replyGift = (Map<String, String>) replyContent.get("gift");
                            String text = (String) replyGift.get("text");
                            fragment.replies.add(new CommentData((String) replyUsername, (String) replyImage, (String) text, (String) reactCount, (String) replyCodeParrainage, (String) replyGift.get("giftCount"), (String) replyGift.get("image"), (String) react, (String) replyId, (String) parentId, (String) threadId, (String) userReply, (String) BadgeBadge, (String) cadreVideo, 0));
                        }
                    }
                    // Orientation 1 is LinearLayoutManager.VERTICAL, without reverse layout.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.context, 1, false);
                    RecyclerView recyclerView = repliesView;
                    recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
                    // A fresh adapter is built for each page over the shared list.
                    // fragment.commentList must be a BottomSheetDialog for the cast to succeed.
                    ReplyAdapter adapter = new ReplyAdapter(fragment.context, (BottomSheetDialog) fragment.commentList, (ArrayList<CommentData>) fragment.replies, fragment.activity, fragment.videoAdapter);
                    recyclerView.setAdapter((RecyclerView.Adapter) adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (fragment.reactionFilter.equals("false")) {
                        footer.setVisibility(View.INVISIBLE);
                    } else {
                        footer.setVisibility(View.VISIBLE);
                    }


                } else {

                    SharedHelpers.toastReplyMessage(response.body(), fragment.context, Toast.LENGTH_LONG);
                }
            }
        } else {
            // Non-2xx responses pass the error body to the shared error display.
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(fragment.context, response.errorBody());
        }
    }

    @Override
    public final void onFailure(final Call<ResponseApiRetrofit> call, final Throwable th) {
    }
}
