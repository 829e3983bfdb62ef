/*
 * Receives the server reply for a publication's comments and fills the detail activity. When the
 * status is success and the message is empty, it appends each returned comment to
 * activity.commentList and stores the cursor in activity.showAllFlag. It then rebuilds the list
 * adapter, scrolls to the end, and shows or hides the show-more button. A non-empty message goes
 * to SharedHelpers as a toast, and an HTTP error body goes to CommonHelpers.showReplyError. Any
 * other status, or a network failure, changes nothing.
 */
package my.game.sntat;

import android.view.View;

import android.widget.Toast;
import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

 public final  class CommentsCallback2 implements Callback<ResponseApiRetrofit> {
    public final DtailsPublicationFromNotifActivity activity;

    public CommentsCallback2(DtailsPublicationFromNotifActivity activity){
        this.activity = activity;
    }
        @Override
        public void onFailure(Call<ResponseApiRetrofit> call, Throwable t) {}

        @Override
        public void onResponse(Call<ResponseApiRetrofit> call, Response<ResponseApiRetrofit> response) {
            if (response.isSuccessful()) {

                if (response.body().getStatus().equals("success")) {
                    // Comments are read only when the message is empty. A non-empty message sends
                    // the body to SharedHelpers.toastReplyMessage instead.
                    if (response.body().getMessage().isEmpty()) {
                        new ArrayList<>();
                        List<Map<String, Object>> comments = (List<Map<String, Object>>) response.body().getData().get("comments");

                        activity.showAllFlag = (String) response.body().getData().get("cursor");

                        // Walks the list from last to first, so server order A, B, C is appended
                        // as C, B, A after any comments already in commentList.
                        for (int i = comments.size()-1; i >-1 ; i--) {
                            Map<String, Object>  comment = comments.get(i);
                            String avatar = (String) comment.get("codeparrainage");
                            String image = (String) comment.get("image");
                            String name = (String) comment.get("name");
                            String badge = (String) comment.get("badge");
                            // The counts must be Double for these casts. Floor followed by the int
                            // cast turns 3.0 into the string 3.
                            String countReaction = String.valueOf((int) Math.floor((Double) comment.get("reactCount")));
                            String countComment = String.valueOf((int) Math.floor((Double) comment.get("commentCount")));
                            String commentId = (String) comment.get("_id");
                            Map<String, Object>  type = (Map<String, Object>) comment.get("type");
                            String userReaction = (String) comment.get("reaction");
                            String signal = (String) comment.get("signal");
                            String border = (String) comment.get("border");

                                // A type map with a gift key builds a gift item. Otherwise text
                                // and image are both optional, so a text-only comment has a null
                                // media URL, and a map with neither key gives null for both.
                                if (!type.containsKey("gift")) {
                                    String text = null;
                                    String mediaURL = null;
                                        if (type.containsKey("text")){
                                            text = (String) type.get("text");
                                            if (type.containsKey("image")) {
                                                mediaURL = (String) type.get("image");
                                            }
                                        }else if(type.containsKey("image")){
                                            mediaURL = (String) type.get("image");
                                        }




                                        activity.commentList.add(new CommentItem(mediaURL, name, image, text, countComment, countReaction, avatar, userReaction,  commentId, activity.publicationId, badge,signal,border));
                                }else{

                                    Map<String, Object>  gift = (Map<String, Object>) type.get("gift");
                                    activity.commentList.add(new CommentItem(name, image, (String) gift.get("text"), countComment, countReaction, avatar, (String) gift.get("giftCount"), (String) gift.get("image"), userReaction, commentId, activity.publicationId, badge, signal,border));
                                }
                        }

                        // The adapter is rebuilt over the whole commentList each time, so earlier
                        // comments and newly appended ones all show.
                        PubAccAdapter adapter = new PubAccAdapter(activity.getApplicationContext(), activity,activity.commentList, null,null);
                        activity.commentRecycler.setAdapter(adapter);
                        // The fixed scroll to (0, 130) is followed by fullScroll(FOCUS_DOWN),
                        // which ends at the bottom where the last appended item sits.
                        activity.scrollContainer.scrollTo(0, 130);
                        activity.scrollContainer.fullScroll(View.FOCUS_DOWN);
                        // Show more Button
                        if (activity.showAllFlag.equals("false")){
                            activity.showMoreButton.setVisibility(View.GONE);
                        }else{
                            activity.showMoreButton.setVisibility(View.VISIBLE);
                        }

                    }else{
                        SharedHelpers.toastReplyMessage(response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
                    }
                }
            } else {
                io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
            }
        }
    }
