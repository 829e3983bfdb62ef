/*
 * Turns one server response of replies into CommentData rows and shows them in a RecyclerView. For
 * a 2xx response with status "success" and an empty message, it reads "replies" and "cursor" from
 * the data map and stores the cursor on the owning PubAccAdapter. It then appends one item per
 * reply to owner.pendingItems and binds a new ReplyAdapter2 over that list. A non-empty message or
 * an error body goes to a helper that shows it to the user, and network failures are ignored.
 */
package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;

import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.SharedHelpers;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the room and user codes that are copied into every CommentData, plus the list and the view
 * whose visibility follows the cursor.
 */
public final class ReplyListCallback implements Callback
{
    public final LinearLayout emptyView;
    public final RecyclerView replyList;
    public final String roomId;
    public final String userCode;
    public final PubAccAdapter owner;

    public ReplyListCallback(PubAccAdapter owner, String roomId, String userCode, RecyclerView replyList, LinearLayout emptyView) {
        this.owner = owner;
        this.roomId = roomId;
        this.userCode = userCode;
        this.replyList = replyList;
        this.emptyView = emptyView;
    }

    @Override
    public final void onFailure(Call call, Throwable t)
    {

    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        // Only a 2xx response is parsed; any other response passes its error body to
        // showReplyError.
        if (response.isSuccessful()) {
            if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                // An empty message marks a normal result; a non-empty one is shown as a long toast
                // instead.
                if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                    PubAccAdapter parent = owner;
                    List<Map<String, Object>> data = (List<Map<String, Object>>) ((ResponseApiRetrofit) response.body()).getData().get("replies");
                    // The cursor is stored in owner.reactionFilter. Below, "false" hides emptyView
                    // and any other value shows it.
                    parent.reactionFilter = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursor");
                    // Iterate from the last reply to the first
                    for (int i = data.size() - 1; i > -1; i--) {
                        Map<String, Object> reply = data.get(i);
                        String codeParrainage = (String) reply.get("codeparrainage");
                        String userImage = (String) reply.get("image");
                        String userName = (String) reply.get("name");
                        String userBadage = (String) reply.get("badge");
                        // The count must arrive as a Double; it is floored to an int and turned
                        // into text, so 4.0 and 4.7 both become "4".
                        String reactCount = String.valueOf((int) Math.floor(((Double) reply.get("reactCount")).doubleValue()));
                        String idComment = (String) reply.get("_id");
                        String refReply = (String) reply.get("refReply");
                        String replyReaction = (String) reply.get("reaction");
                        Map<String, Object> typeMap = (Map<String, Object>) reply.get("type");
                        String userReplyComment = (String) reply.get("userReply");
                        String userBorder = (String) reply.get("border");

                        // A reply whose type map has "gift" is built with the gift constructor
                        // from the gift's text, giftCount and image; all other replies use the
                        // text and image constructor.
                        if (!typeMap.containsKey("gift")) {
                            String replySignal = (String) reply.get("signal");
                            String replyText = null;
                            String replyImage = null;
                            // Text and image are independent: each stays null when its key is
                            // absent, so a reply may carry text, an image, both or neither.
                            if (typeMap.containsKey("text")) {
                                replyText = (String) typeMap.get("text");
                                if (typeMap.containsKey("image")) {
                                    replyImage = (String) typeMap.get("image");
                                }
                            } else {
                                if (typeMap.containsKey("image")) {
                                    replyImage = (String) typeMap.get("image");
                                }
                            }
                            // Items are appended to owner.pendingItems rather than to a fresh
                            // list, and that same list object is handed to ReplyAdapter2 below.
                            this.owner.pendingItems.add(new CommentData(replyImage, userName, userImage, replyText, reactCount, codeParrainage, replyReaction, idComment, roomId, userCode, userReplyComment, userBadage, replySignal, userBorder));
                        } else {
                            Map<String, String> giftData = (Map<String, String>) typeMap.get("gift");
                            String userPoint = giftData.get("text");
                            String userPointNum = giftData.get("giftCount");
                            String giftImage = giftData.get("image");
                            // Gift rows carry no signal value; only the non-gift branch reads
                            // "signal".
                            this.owner.pendingItems.add(new CommentData(userName, userImage, userPoint, reactCount, codeParrainage, userPointNum, giftImage, replyReaction, idComment, roomId, userCode, userReplyComment, userBadage, userBorder, 0));
                        }
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this.owner.context, LinearLayoutManager.VERTICAL, false);
                    this.owner.getClass();
                    RecyclerView rv = this.replyList;
                    rv.setLayoutManager(layoutManager);
                    // A new layout manager and adapter are created on every response, each
                    // covering the whole pendingItems list.
                    ReplyAdapter2 replyAdapter = new ReplyAdapter2(this.owner.context, this.owner.activity, this.owner.pendingItems, this.owner.pubAccAdapter, this.owner.listener);
                    this.owner.getClass();
                    rv.setAdapter(replyAdapter);
                    rv.setVisibility(View.VISIBLE);
                    if (this.owner.reactionFilter.equals("false")) {
                        this.emptyView.setVisibility(View.INVISIBLE);
                    } else {
                        this.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), this.owner.context, Toast.LENGTH_LONG);
                }
            }
        } else io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(this.owner.context, response.errorBody());
    }

}
