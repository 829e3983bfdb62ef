/*
 * Handles Retrofit replies for three screens, chosen by kind: 0 loads a page of profile posts into
 * a ProfilActualityActivity, 1 removes a member from a RoomMemberAdapter, and any other value
 * loads a question into a questionGameActivity. target is cast to the type its kind expects, so
 * kind and target must be passed together in agreement, and position is the list index each branch
 * works on. Every branch first requires a 2xx HTTP code, a "success" status and an empty message.
 * A non-empty message goes to SharedHelpers.toastReplyMessage, and an HTTP error body goes to
 * CommonHelpers.showReplyError.
 */
package my.game.sntat;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback is used raw, so response.body() is cast to ResponseApiRetrofit at each use.
 */
public final class ApiResponseCallback4 implements Callback {
    /**
     * Selects the branch in onResponse and onFailure: 0, 1, or any other value.
     */
    public final int kind;
    public final Object target;
    /**
     * For kind 0, zero means a first load and any other value is the index in loadedItems to keep
     * in view. For kind 1 it is the member index to remove, and otherwise it is the index in the
     * activity's questions.
     */
    public final int position;

    /**
     * Argument order is position, kind, target, which differs from the field order.
     */
    public ApiResponseCallback4(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    /**
     * On ProfilActualityActivity, a transport failure hides paginationProgress and shows the error
     * toast. Other screens drop it.
     */
    @Override public void onFailure(Call call, Throwable throwable) {
        if (kind == 0) {
            ((ProfilActualityActivity) target).paginationProgress.setVisibility(View.GONE);
            Toast.makeText(((ProfilActualityActivity) target).getApplicationContext(), R.string.errorPS, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Fields are copied into locals. In case 0 a typed local named target is declared and
        // shadows the field.
        int kind = this.kind;
        int index = this.position;
        Object source = this.target;
        switch (kind) {
            case 0:
                if (response.isSuccessful()) {
                    // A status other than "success" falls through with no UI change, so
                    // paginationProgress stays as it was.
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // Gson decodes generic JSON into lists and maps, so posts is a list of
                            // maps. An empty list skips the loop and shows noPublicationLayout
                            // while hiding the progress bar.
                            List posts = (List) ((ResponseApiRetrofit) response.body()).getData().get("posts");
                            if (posts.size() > 0) {
                                ProfilActualityActivity target = (ProfilActualityActivity) source;
                                // The reply's cursor is stored in flag before any post is
                                // processed.
                                target.flag = (String) ((ResponseApiRetrofit) response.body()).getData().get("cursor");
                                // pendingItems is only appended to here and never cleared, so it
                                // holds posts from every page loaded so far; loadedItems is
                                // rebuilt from it below.
                                ArrayList pendingItems = target.pendingItems;
                                for (int i = 0; i < posts.size(); i++) {
                                    Map item = (Map) posts.get(i);
                                    String title1 = (String) item.get("created_at");
                                    // date is the formatted created_at, while date2 keeps the raw
                                    // string; both are passed to Publication.
                                    String date = AppHelpers.formatServerDate(title1);
                                    String date2 = (String) item.get("created_at");
                                    String code = (String) item.get("_id");
                                    String codeUser = (String) item.get("codeparrainage");
                                    String image = (String) item.get("image");
                                    String name = (String) item.get("badge");
                                    String likes = (String) item.get("name");
                                    String type = (String) item.get("type");
                                    // Gson gives JSON numbers in a map as Double, so counts are
                                    // floored and turned into text: 12.0 becomes "12".
                                    String pubLike = String.valueOf((int) (Math.floor(((Double) item.get("reactCount")).doubleValue())));
                                    String commentsNum = String.valueOf((int) (Math.floor(((Double) item.get("commentCount")).doubleValue())));
                                    String statusImage = (String) item.get("trend");
                                    List widget = (List) item.get("content");
                                    String statusFLK = (String) item.get("reaction");
                                    String image2 = (String) item.get("signal");
                                    String createdAt = (String) item.get("border");
                                    // Only the first entry of content is read for media and text.
                                    Map store = (Map) widget.get(0);
                                    // publications gets a new list for each post, so every
                                    // Publication keeps its own media list. Plain text posts leave
                                    // it empty.
                                    target.publications = new ArrayList();
                                    String pubId;
                                    // type decides how content is read. A type other than the five
                                    // checked here adds nothing to pendingItems.
                                    if (item.get("type").equals("image")) {
                                        pubId = (String) store.get("images");
                                        // images holds a JSON array encoded as a string. It is
                                        // decoded into a list of URLs, so a value of
                                        // ["a.jpg","b.jpg"] adds two entries.
                                        List titles2 = (List) new Gson().fromJson(pubId, new TypeToken<List<String>>() {}.getType());
                                        for (int k = 0; k < titles2.size(); k++) {
                                            target.publications.addAll(Arrays.asList((String) titles2.get(k)));
                                        }
                                        // The post is added only when no pending item matches the
                                        // predicate built from its _id.
                                        if (!pendingItems.stream().anyMatch(new io.opentelemetry.api.internal.PublicationIdMatch(code, 29))) {
                                            pendingItems.add(
                                                    new Publication(likes, image, "", target.publications, commentsNum, pubLike, codeUser, statusFLK,
                                                            code, type, name, statusImage, date, date2, image2, createdAt));
                                        }
                                    } else if (item.get("type").equals("imageText")) {
                                        // For text-bearing types the post text is placed in
                                        // target.cursor and passed as the Publication's text.
                                        // Image and video posts pass an empty string instead.
                                        target.cursor = (String) store.get("text");
                                        pubId = (String) store.get("images");
                                        List titles3 = (List) new Gson().fromJson(pubId, new TypeToken<List<String>>() {}.getType());
                                        List imageUrls = new ArrayList();
                                        for (int k = 0; k < titles3.size(); k++) {
                                            String url = (String) titles3.get(k);
                                            imageUrls.add(url);
                                            target.publications.addAll(Arrays.asList(url));
                                        }
                                        if (!pendingItems.stream().anyMatch(new IdMatchPredicate(code, 0))) {
                                            pendingItems.add(
                                                    new Publication(likes, image, target.cursor, target.publications, commentsNum, pubLike, codeUser,
                                                            statusFLK, code, type, name, statusImage, date, date2, image2, createdAt));
                                        }
                                    } else if (item.get("type").equals("video")) {
                                        // Video posts carry one URL under "video", so publications
                                        // holds a single entry.
                                        target.publications.addAll(Arrays.asList((String) store.get("video")));
                                        if (!pendingItems.stream().anyMatch(new IdMatchPredicate(code, 1))) {
                                            pendingItems.add(
                                                    new Publication(likes, image, "", target.publications, commentsNum, pubLike, codeUser, statusFLK,
                                                            code, type, name, statusImage, date, date2, image2, createdAt));
                                        }
                                    } else if (item.get("type").equals("videoText")) {
                                        target.cursor = (String) store.get("text");
                                        target.publications.addAll(Arrays.asList((String) store.get("video")));
                                        if (!pendingItems.stream().anyMatch(new IdMatchPredicate(code, 2))) {
                                            pendingItems.add(
                                                    new Publication(likes, image, target.cursor, target.publications, commentsNum, pubLike, codeUser,
                                                            statusFLK, code, type, name, statusImage, date, date2, image2, createdAt));
                                        }
                                    } else if (item.get("type").equals("text")) {
                                        // Plain text posts add no media, so the Publication gets
                                        // the empty list made above.
                                        target.cursor = (String) store.get("text");
                                        if (!pendingItems.stream().anyMatch(new IdMatchPredicate(code, 3))) {
                                            pendingItems.add(
                                                    new Publication(likes, image, target.cursor, target.publications, commentsNum, pubLike, codeUser,
                                                            statusFLK, code, type, name, statusImage, date, date2, image2, createdAt));
                                        }
                                    }
                                }
                                List buffer = target.loadedItems;
                                // Position 0 means a first load: loadedItems is replaced with
                                // every pending post, and the adapter is pointed at it before the
                                // list is redrawn.
                                if (index == 0) {
                                    buffer.clear();
                                    buffer.addAll(pendingItems);
                                    target.publicationAdapter.setPublications(target.loadedItems);
                                    target.paginationProgress.setVisibility(View.GONE);
                                    target.publicationAdapter.notifyDataSetChanged();
                                } else {
                                    String currentId;
                                    try {
                                        // The id of the post to keep in view is read at position.
                                        // If that read throws, for example when position is past
                                        // the end of loadedItems, the post just before it is used.
                                        currentId = ((Publication) ((ProfilActualityActivity) source).loadedItems.get(index)).id;
                                    } catch (Exception exception) {
                                        currentId = ((Publication) buffer.get(index - 1)).id;
                                    }
                                    // topIndex stays -1 when no pending post matches. loadedItems
                                    // is then left as it was, and the list scrolls to 5.
                                    int topIndex = -1;
                                    int scrollTo = 5;
                                    for (int step = 0; step < pendingItems.size(); step++) {
                                        if (((Publication) pendingItems.get(step)).id == currentId) {
                                            topIndex = step;
                                            break;
                                        }}

                                    // Show a window of items around the current one
                                    if (topIndex != -1) {
                                        // The window keeps up to 4 posts before the match, plus
                                        // the match and up to 5 after it. With 12 pending posts
                                        // and a match at 10, before covers 6 to 9 and after covers
                                        // 10 and 11. Six posts are shown and scrollTo is 4.
                                        List before = pendingItems.subList(Math.max(0, topIndex - 4), topIndex);
                                        List after = pendingItems.subList(topIndex, Math.min(pendingItems.size(), topIndex + 6));
                                        // before and after are views of pendingItems. They are
                                        // copied into loadedItems after it is cleared.
                                        buffer.clear();
                                        buffer.addAll(before);
                                        buffer.addAll(after);
                                        scrollTo = before.size();
                                    }
                                    target.publicationAdapter.setPublications(target.loadedItems);
                                    target.paginationProgress.setVisibility(View.GONE);
                                    target.publicationAdapter.notifyDataSetChanged();
                                    // The match's place in the window, or 5 when it is not found.
                                    target.publicationList.scrollToPosition(scrollTo);
                                }
                                return;
                            }
                            ((ProfilActualityActivity) source).noPublicationLayout.setVisibility(View.VISIBLE);
                            ((ProfilActualityActivity) source).paginationProgress.setVisibility(View.GONE);
                            return;
                        }
                        // A "success" status with a non-empty message is passed to SharedHelpers.toastReplyMessage.
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((ProfilActualityActivity) source).getApplicationContext(), Toast.LENGTH_LONG);
                    }
                } else {
                    // A non-2xx reply hands its error body to CommonHelpers.showReplyError with
                    // the activity's application context.
                    io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((ProfilActualityActivity) source).getApplicationContext(), response.errorBody());}
                return;
            // target is a RoomMemberAdapter here, and position is the row of the member being
            // removed.
            case 1:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The member is removed only when SharedHelpers.replyDataEquals(body, "success", "true")
                            // returns true.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "success", "true")) {
                                // Any exception in this block is swallowed, including one from
                                // removing an index past the end of items. notifyItemRemoved drops
                                // the row, and notifyItemRangeChanged rebinds rows from index on
                                // so they see their new positions.
                                try {
                                    Toast.makeText(((RoomMemberAdapter) source).context, "تم طرد المستخدم", Toast.LENGTH_LONG).show();
                                    ((RoomMemberAdapter) source).items.remove(index);
                                    ((RoomMemberAdapter) source).notifyItemRemoved(index);
                                    ((RoomMemberAdapter) source).notifyItemRangeChanged(index, ((RoomMemberAdapter) source).items.size());
                                } catch (Exception ignored) {
                                }
                            }
                            // If the data check fails, the success reply leaves the list unchanged
                            // and shows no message.
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((RoomMemberAdapter) source).context, Toast.LENGTH_LONG);
                    }
                } else {io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((RoomMemberAdapter) source).context, response.errorBody());
                }
                return;
            // Any kind other than 0 or 1 treats target as a questionGameActivity.
            default:
                if (response.isSuccessful()) {
                    if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
                        if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                            // The numeric id is floored into text, so 42.0 becomes "42". It is
                            // stored both on the question at position and in questionCode.
                            questionGameActivity gameActivity = (questionGameActivity) source;
                            ((FallbackParcelable) gameActivity.questions.get(index)).code = String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("id")).doubleValue()));
                            gameActivity.questionCode = String.valueOf((int) Math.floor(((Double) ((ResponseApiRetrofit) response.body()).getData().get("id")).doubleValue()));
                            // A new CountdownTickHandler is built with this callback, 10000L and
                            // 6, started, and kept in timer for each question loaded.
                            gameActivity.timer = new CountdownTickHandler(this, 10000L, 6).start();
                            // A type of "Choix" fills the four choice texts and shows layoutChoix.
                            // Any other type shows layoutVF with the true/false views.
                            if (SharedHelpers.replyDataEquals((ResponseApiRetrofit) response.body(), "type", "Choix")) {
                                gameActivity.questionChoix.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("text"));
                                gameActivity.choix1TV.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("choixA"));
                                gameActivity.choix2TV.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("choixB"));
                                gameActivity.choix3TV.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("choixC"));
                                gameActivity.choix4TV.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("choixD"));
                                // Each choice is reset to the bg_round_color3 background and made
                                // clickable before layoutChoix is shown.
                                gameActivity.choix1TV.setBackground(ContextCompat.getDrawable(gameActivity, R.drawable.bg_round_color3));
                                gameActivity.choix2TV.setBackground(ContextCompat.getDrawable(gameActivity, R.drawable.bg_round_color3));
                                gameActivity.choix3TV.setBackground(ContextCompat.getDrawable(gameActivity, R.drawable.bg_round_color3));
                                gameActivity.choix4TV.setBackground(ContextCompat.getDrawable(gameActivity, R.drawable.bg_round_color3));
                                gameActivity.choix1TV.setClickable(true);
                                gameActivity.choix2TV.setClickable(true);
                                gameActivity.choix3TV.setClickable(true);
                                gameActivity.choix4TV.setClickable(true);
                                gameActivity.layoutChoix.setVisibility(View.VISIBLE);
                                gameActivity.layoutVF.setVisibility(View.GONE);
                            } else {
                                // trueTV and falseTV get their green and red backgrounds and
                                // become clickable again.
                                gameActivity.trueTV.setBackground(ContextCompat.getDrawable(gameActivity, R.drawable.bg_round_green));
                                gameActivity.falseTV.setBackground(ContextCompat.getDrawable(gameActivity, R.drawable.bg_red));
                                gameActivity.trueTV.setClickable(true);
                                gameActivity.falseTV.setClickable(true);
                                gameActivity.layoutChoix.setVisibility(View.GONE);
                                gameActivity.layoutVF.setVisibility(View.VISIBLE);
                                gameActivity.questionVF.setText((String) ((ResponseApiRetrofit) response.body()).getData().get("text"));
                            }
                            return;
                        }
                        SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), ((questionGameActivity) source).getApplicationContext(), Toast.LENGTH_LONG);
                    }
                } else {io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(((questionGameActivity) source).getApplicationContext(), response.errorBody());
                }
        }
    }
}
