/*
 * Takes a Retrofit reply holding a page of comments for AllCommentActivity and rebuilds the
 * comment list from it. For a 2xx reply with status "success" and an empty message, it stores the
 * returned cursor in activity.commenterFilter. It then appends a CommentItem for each entry of
 * data.comments to activity.comments, sets a new PubAccAdapter over that list, and shows
 * showMoreLayout unless the cursor is the string "false". A non-empty message is passed to
 * SharedHelpers.toastReplyMessage, and a non-2xx reply goes to showReplyError.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentsCallback<T> implements Callback<T> {
    public final AllCommentActivity activity;

    public CommentsCallback(AllCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // A 2xx reply whose status is anything other than "success" reaches the return below
            // without any UI change.
            if (((ResponseApiRetrofit) response.body()).getStatus().equals( "success")) {
                // Only an empty message is treated as data; a non-empty one is handed to SharedHelpers.toastReplyMessage.
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    ArrayList categorie = new ArrayList();

                    // The data map must hold a comments list and a cursor string. If the comments
                    // key is missing, map is null and size() throws.
                    List<Map<String, Object>> map = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("comments");
                    String str = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursor");
                    // The cursor is kept on the activity before parsing starts, and its value
                    // decides showMoreLayout's visibility once every entry has been added.
                    this.activity.commenterFilter = str;

                    // Entries are walked from the last index down to 0, so they are appended in
                    // reverse of the server order. For example, 3 entries are visited as 2, 1, 0.
                    // The loop ends through the else branch once i2 reaches -1.
                    int size = map.size() - 1;
                    while (true) {
                        int i2 = size;
                        if (i2 > -1) {
                            Map<String, Object> map2 = (Map<String, Object>) map.get(i2);
                            String sendUserCodeParrainage = (String) map2.get("codeparrainage");
                            String userImage = (String) map2.get("image");
                            String userName = (String) map2.get("name");
                            String userBadge = (String) map2.get("badge");
                            // JSON numbers arrive as Double, so each count is floored and cast to
                            // int before becoming text; 12.0 becomes "12". A missing key gives
                            // null, and unboxing it throws NullPointerException.
                            String reactCount = String.valueOf((int) Math.floor(((Double) map2.get("reactCount")).doubleValue()));
                            String commentCount = String.valueOf((int) Math.floor(((Double) map2.get("commentCount")).doubleValue()));
                            String id = (String) map2.get("_id");
                            Map<String, Object> map3 = (Map<String, Object>) map2.get("type");
                            String userReact = (String) map2.get("reaction");
                            String userSignal = (String) map2.get("signal");
                            String userBorder = (String) map2.get("border");
                            // A gift entry takes its text, giftCount and image from the nested
                            // gift map and uses the constructor overload with gift fields.
                            // giftCount is cast to String, so it must arrive as a JSON string, not
                            // a number.
                            if (map3.containsKey("gift")) {
                                Map giftMap = (Map<String, Object>) map3.get("gift");
                                String comment = (String) giftMap.get("text");
                                String giftCount = (String) giftMap.get("giftCount");
                                String giftImage = (String) giftMap.get("image");
                                this.activity.comments.add(new CommentItem(userName, userImage, comment, commentCount, reactCount, sendUserCodeParrainage, giftCount, giftImage, userReact, id, this.activity.publicationId, userBadge, userSignal, userBorder));
                            } else {
                                // For entries without a gift, text and image are each optional and
                                // may stay null. When both keys exist, both are read.
                                String userText = null;
                                String publicationImage = null;
                                if (map3.containsKey("text")) {
                                    userText = (String) map3.get("text");
                                    if (map3.containsKey("image")) {
                                        publicationImage = (String) map3.get("image");
                                    }
                                } else if (map3.containsKey("image")) {
                                    publicationImage = (String) map3.get("image");
                                }
                                this.activity.comments.add(new CommentItem(publicationImage, userName, userImage, userText, commentCount, reactCount, sendUserCodeParrainage, userReact, id, this.activity.publicationId, userBadge, userSignal, userBorder));
                            }
                            size = i2 - 1;
                        } else {
                            // The adapter is rebuilt over the whole comments list, so items from
                            // earlier pages stay in place and the new ones follow them.
                            this.activity.commentList.setAdapter(new PubAccAdapter(this.activity.getApplicationContext(), this.activity, this.activity.comments, null, null));
                            // INVISIBLE hides the layout but keeps the space it takes in the
                            // screen.
                            if (this.activity.commenterFilter.equals("false")) {
                                this.activity.showMoreLayout.setVisibility(View.INVISIBLE);
                                return;
                            } else {
                                this.activity.showMoreLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                    }
                } else {
                    Context context = this.activity.getApplicationContext();
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
                    return;
                }
            }
            return;
        }
        // Reached only for non-2xx replies; the error body goes to CommonHelpers.showReplyError.
        io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.activity.getApplicationContext(), response.errorBody());
    }

    /**
     * A network or conversion failure produces no UI change here.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
    }
}
