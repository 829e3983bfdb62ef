package my.game.sntat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of ACT.getListCommenter for the comment sheet of a VideoAdapter (its loadComments). Each
 * page is appended to the adapter's pendingItems the way ApiResponseCallback 14 does it for a feed
 * post (last element first); a sheet whose list has no adapter yet gets a CommenterAdapter on
 * pendingItems. The "cursor" of the reply is kept in commentType, and the string "false" (last
 * page) hides the load-more view.
 */
public final class CommentsLoadCallback implements Callback<ResponseApiRetrofit> {
    public final VideoAdapter adapter;
    public final String publicationId;
    public final LinearLayout loadMoreView;

    public CommentsLoadCallback(VideoAdapter adapter, String publicationId, LinearLayout loadMoreView) {
        this.adapter = adapter;
        this.publicationId = publicationId;
        this.loadMoreView = loadMoreView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
        if (!response.isSuccessful()) {
            io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(adapter.context, response.errorBody());
            return;
        }
        ResponseApiRetrofit body = response.body();
        if (!body.getStatus().equals("success")) {
            return;
        }
        if (!body.getMessage().isEmpty()) {
            SharedHelpers.toastReplyMessage(body, adapter.context, Toast.LENGTH_LONG);
            return;
        }
        List<Map> comments = (List<Map>) body.getData().get("comments");
        adapter.commentType = (String) body.getData().get("cursor");
        for (int i = comments.size() - 1; i > -1; i--) {
            Map<String, Object> c = comments.get(i);
            String likes = String.valueOf((int) Math.floor((Double) c.get("reactCount")));
            String count = String.valueOf((int) Math.floor((Double) c.get("commentCount")));
            Map<String, Object> type = (Map<String, Object>) c.get("type");
            if (type.containsKey("gift")) {
                Map<String, Object> gift = (Map<String, Object>) type.get("gift");
                String giftCount = gift.get("giftCount") instanceof Double
                        ? String.valueOf((long) Math.floor((Double) gift.get("giftCount")))
                        : (String) gift.get("giftCount");
                adapter.pendingItems.add(new CommentItem((String) c.get("name"), (String) c.get("image"),
                        (String) gift.get("text"), count, likes, (String) c.get("codeparrainage"), giftCount,
                        (String) gift.get("image"), (String) c.get("reaction"), (String) c.get("_id"),
                        publicationId, (String) c.get("badge"), (String) c.get("signal"), (String) c.get("border")));
            } else {
                // Text with an optional image, or an image alone.
                String text = type.containsKey("text") ? (String) type.get("text") : null;
                String image = type.containsKey("image") ? (String) type.get("image") : null;
                adapter.pendingItems.add(new CommentItem(image, (String) c.get("name"), (String) c.get("image"),
                        text, count, likes, (String) c.get("codeparrainage"), (String) c.get("reaction"),
                        (String) c.get("_id"), publicationId, (String) c.get("badge"), (String) c.get("signal"),
                        (String) c.get("border")));
            }
        }
        if (adapter.recyclerView.getAdapter() == null) {
            adapter.adapter = new CommenterAdapter(adapter.context, adapter.commentBinding, adapter.pendingItems, adapter.activity, adapter);
            adapter.recyclerView.setAdapter(adapter.adapter);
        } else {
            adapter.recyclerView.getAdapter().notifyDataSetChanged();
        }
        loadMoreView.setVisibility(adapter.commentType.equals("false") ? View.INVISIBLE : View.VISIBLE);
    }

    /** Network failures leave the sheet as it is. */
    @Override
    public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {
    }
}
