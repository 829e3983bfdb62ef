/*
 * Turns the server's reply for one post into a Publication stored on
 * DtailsPublicationFromNotifActivity, then lays that post out on the activity's views. onResponse
 * first reads the "post" map and fills a media URL list. It then builds a Publication according to
 * the post type. After that, it sets the reaction icon, shows the one media layout that fits the
 * type and image count, and fills in the author, date, badge, counters and action buttons. The
 * activity's comments, pendingTextValue, pendingNameValue and mediaLoader fields are overwritten
 * on every normal reply. The rendering half reads only mediaLoader, so the build step must come
 * first. Server notices and HTTP error bodies go to helpers for display; transport failures are
 * ignored.
 */
package my.game.sntat;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.Glide;

import app.helpers.AppHelpers;

import com.google.common.base.SharedHelpers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit delivers enqueue callbacks on the Android main thread, which is what lets onResponse
 * change views directly.
 */
public final class PostResponseCallback implements Callback {
     /**
      * The screen being filled; its fields receive both the parsed post data and the view updates.
      */
     public final DtailsPublicationFromNotifActivity activity ;

     public PostResponseCallback(DtailsPublicationFromNotifActivity activity) {
         this.activity = activity ;
     }

     @Override
     public void onResponse(Call call, Response response) {
         // Parsing runs only when HTTP succeeds and the status is exactly "success". An HTTP
         // success with any other status matches neither branch and changes nothing.
         if (response.isSuccessful() && ((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
             // An empty message marks a normal post reply. A non-empty message is a server notice
             // and only produces the toast in the else branch.
             if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {
                 // The post sits under data.post as a string-keyed map. The casts below expect
                 // strings for the text fields and Double for the two counts.
                 Map<String, Object> responseData = (Map<String, Object>) ((ResponseApiRetrofit) response.body()).getData().get("post");
                 String publicationDate;
                 // publicationDate is the display form made by formatServerDate, while createdAt
                 // keeps the raw server value; both go into the Publication.
                 publicationDate =  AppHelpers.formatServerDate((String) responseData.get("created_at"));
                 String createdAt = (String) responseData.get("created_at");
                 String publicationId = (String) responseData.get("_id");
                 String authorCode = (String) responseData.get("codeparrainage");
                 String authorAvatar = (String) responseData.get("image");
                 String badgeImage = (String) responseData.get("badge");
                 String authorName = (String) responseData.get("name");
                 String postType = (String) responseData.get("type");
                 // Numbers in this map arrive as Double, so each count is floored and cast to int
                 // before becoming text; for example, 12.0 becomes "12".
                 String likeCount = String.valueOf((int) Math.floor(((Double) responseData.get("reactCount")).doubleValue()));
                 String commentCount = String.valueOf((int) Math.floor(((Double) responseData.get("commentCount")).doubleValue()));
                 String trendingStatus = (String) responseData.get("trend");
                 String likeType = (String) responseData.get("reaction");
                 // Every branch below reads only the first entry of content.
                 List<Map<String, String>> postContent = ((List<Map<String, String>>)responseData.get("content"));
                 String signal = (String) responseData.get("signal");
                 String border = (String) responseData.get("border");

                 // A fresh list replaces the previous one on each reply, so media from an earlier
                 // post does not carry over. It collects the media URLs for the Publication built
                 // below.
                 activity.comments = new ArrayList<>();

                 // The type string decides how the content entry is read. A type other than these
                 // five builds no new Publication, so mediaLoader keeps whatever it already held.
                 if (responseData.get("type").equals("image")) {
                     Map<String, String> content = postContent.get(0);
                     // The images value is parsed as JSON array text; for example,
                     // ["a.jpg","b.jpg"] gives two URLs.
                     String commaSeparatedImages = content.get("images");

                     ArrayList<String> imageList = new ArrayList<>();
                     // If the text is not a valid JSON array, the exception is swallowed and the
                     // list stays empty, so no image layout is switched later.
                     try {
                         JSONArray jsonArray = new JSONArray(commaSeparatedImages);  // Convert the string into a JSONArray
                         for (int i = 0; i < jsonArray.length(); i++) {
                             imageList.add(jsonArray.getString(i));            // Extract each image URL
                         }
                     } catch (Exception ignored) {
                     }
                     // URLs are appended in server order, so index 0 of comments is the first
                     // image sent.
                     int j = 0;
                     while (j < imageList.size()) {
                         String imageUrl = imageList.get(j);
                         activity.comments.addAll(Arrays.asList(imageUrl));

                         j++;
                     }
                     // Image-only posts pass an empty string as their text.
                     activity.mediaLoader = new Publication(
                             authorName,
                             authorAvatar,
                             "",
                             activity.comments,
                             commentCount,
                             likeCount,
                             authorCode,
                             likeType,
                             publicationId,
                             postType,
                             badgeImage,
                             trendingStatus,
                             publicationDate,
                             createdAt,
                             signal,
                             border
                     );
                 } else if (responseData.get("type").equals("imageText")) {
                     Map<String, String> content = postContent.get(0);

                     // The text is kept on the activity as well as inside the Publication.
                     activity.pendingTextValue = content.get("text");
                     String commaSeparatedImages = content.get("images");

                     ArrayList<String> imageList = new ArrayList<>();
                     try {
                         // Same parsing as the image case: a JSON array of URLs, with errors
                         // swallowed.
                         JSONArray jsonArray = new JSONArray(commaSeparatedImages);  // Convert the string into a JSONArray
                         for (int i = 0; i < jsonArray.length(); i++) {
                             imageList.add(jsonArray.getString(i));            // Extract each image URL
                         }
                     } catch (Exception ignored) {
                     }
                     int j = 0;
                     while (j < imageList.size()) {
                         String imageUrl = imageList.get(j);
                         activity.comments.addAll(Arrays.asList(imageUrl));

                         j++;
                     }
                     activity.mediaLoader = new Publication(
                             authorName,
                             authorAvatar,
                             activity.pendingTextValue,
                             activity.comments,
                             commentCount,
                             likeCount,
                             authorCode,
                             likeType,
                             publicationId,
                             postType,
                             badgeImage,
                             trendingStatus,
                             publicationDate,
                             createdAt,
                             signal,
                             border
                     );
                 } else if (responseData.get("type").equals("video")) {
                     Map<String, String> content = postContent.get(0);
                     // The video key holds a single URL, which becomes the only entry in comments.
                     activity.pendingNameValue = content.get("video");

                     activity.comments.addAll(Arrays.asList(activity.pendingNameValue));

                     activity.mediaLoader = new Publication(
                             authorName,
                             authorAvatar,
                             "",
                             activity.comments,
                             commentCount,
                             likeCount,
                             authorCode,
                             likeType,
                             publicationId,
                             postType,
                             badgeImage,
                             trendingStatus,
                             publicationDate,
                             createdAt,
                             signal,
                             border
                     );
                 } else if (responseData.get("type").equals("videoText")) {
                     Map<String, String> content = postContent.get(0);

                     // videoText posts keep both the video URL and the text on the activity.
                     activity.pendingNameValue = content.get("video");
                     activity.pendingTextValue = content.get("text");

                     activity.comments.addAll(Arrays.asList(activity.pendingNameValue));

                     activity.mediaLoader = new Publication(
                             authorName,
                             authorAvatar,
                             activity.pendingTextValue,
                             activity.comments,
                             commentCount,
                             likeCount,
                             authorCode,
                             likeType,
                             publicationId,
                             postType,
                             badgeImage,
                             trendingStatus,
                             publicationDate,
                             createdAt,
                             signal,
                             border
                     );
                 } else if (responseData.get("type").equals("text")) {
                     Map<String, String> content = postContent.get(0);

                     // Text posts add no media, so comments stays empty.
                     activity.pendingTextValue = content.get("text");

                     activity.mediaLoader = new Publication(
                             authorName,
                             authorAvatar,
                             activity.pendingTextValue,
                             activity.comments,
                             commentCount,
                             likeCount,
                             authorCode,
                             likeType,
                             publicationId,
                             postType,
                             badgeImage,
                             trendingStatus,
                             publicationDate,
                             createdAt,
                             signal,
                             border
                     );
                 }

                 // Glide loads asynchronously with the application context, so the request follows
                 // the app's lifecycle rather than this activity's. The source is the
                 // Publication's authorCode value.
                 Glide.with(activity.getApplicationContext())
                         .load(activity.mediaLoader.authorCode)
                         .into(activity.userImageFrame);

                 // Each known reaction maps to one drawable; any other value leaves the button's
                 // current image.
                 switch (activity.mediaLoader.likeType) {
                     case "like":
                         activity.likeButton.setImageResource(R.drawable.like);
                         break;
                     case "heart":
                         activity.likeButton.setImageResource(R.drawable.heart);
                         break;
                     case "smile":
                         activity.likeButton.setImageResource(R.drawable.smile);
                         break;
                     case "sad":
                         activity.likeButton.setImageResource(R.drawable.sad);
                         break;
                     case "angry":
                         activity.likeButton.setImageResource(R.drawable.angry);
                         break;
                     case "false":
                         activity.likeButton.setImageResource(R.drawable.fake);
                         break;
                 }

                 // Each branch hides every container it does not use, so only one media area stays
                 // visible for the post.
                 switch (activity.mediaLoader.type) {
                     case "text":
                         // Handle text post type
                         // Show only the publication text
                         activity.publicationText.setVisibility(View.VISIBLE);
                         activity.publicationText.setText(activity.mediaLoader.textPub);

                         // Hide image and video layouts
                         activity.singleImageLayout.setVisibility(View.GONE);
                         activity.twoImageLayout.setVisibility(View.GONE);
                         activity.threeImageLayout.setVisibility(View.GONE);
                         activity.fourImageLayout.setVisibility(View.GONE);
                         activity.videoContainer.setVisibility(View.GONE);
                         break;

                     case "image":
                         // Handle image post type
                         // Hide text
                         activity.publicationText.setVisibility(View.GONE);

                         // Handle multiple image layouts based on the number of URIs
                         int imageCount = activity.mediaLoader.mediaUris.size();
                         // The image count picks the layout. With zero images no branch runs, and
                         // the image and video layouts keep their previous visibility.
                         if (imageCount == 1) {
                             String imageUrl = (String) activity.mediaLoader.mediaUris.get(0);
                             activity.singleImageLayout.setVisibility(View.VISIBLE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.fourImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             Glide.with(activity.getApplicationContext())
                                     .load(imageUrl)
                                     .into(activity.singleImage);
                         } else if (imageCount == 2) {
                             activity.twoImageLayout.setVisibility(View.VISIBLE);
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.fourImageLayout.setVisibility(View.GONE);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(0))
                                     .into(activity.twoImage1);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(1))
                                     .into(activity.twoImage2);
                         } else if (imageCount == 3) {
                             activity.threeImageLayout.setVisibility(View.VISIBLE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             activity.fourImageLayout.setVisibility(View.GONE);
                             // The three-image layout is filled out of order: URL 1 goes to
                             // threeImage1, URL 0 to threeImage2 and URL 2 to threeImage3.
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(1))
                                     .into(activity.threeImage1);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(0))
                                     .into(activity.threeImage2);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(2))
                                     .into(activity.threeImage3);
                         } else if (imageCount == 4) {
                             activity.fourImageLayout.setVisibility(View.VISIBLE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             // Exactly four images need no overflow counter, so the counter is
                             // hidden.
                             activity.remainingImageCount.setVisibility(View.GONE);

                             // Grid order is 1, 0, 2, 3: the second URL fills imageGrid1 and the
                             // first fills imageGrid2.
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(1))
                                     .into(activity.imageGrid1);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(0))
                                     .into(activity.imageGrid2);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(2))
                                     .into(activity.imageGrid3);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(3))
                                     .into(activity.imageGrid4);
                         } else if (imageCount > 4) {
                             // More than four images use the same grid with the counter shown.
                             // Only the first four URLs are loaded.
                             activity.fourImageLayout.setVisibility(View.VISIBLE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             activity.remainingImageCount.setVisibility(View.VISIBLE);

                             // Here the order is 1, 0, 3, 2, so the fourth URL lands in imageGrid3
                             // and the third in imageGrid4.
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(1))
                                     .into(activity.imageGrid1);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(0))
                                     .into(activity.imageGrid2);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(3))
                                     .into(activity.imageGrid3);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(2))
                                     .into(activity.imageGrid4);
                             // The counter shows how many images were left out; for example, 7
                             // URLs give "+3".
                             activity.remainingImageCount.setText("+" + (activity.mediaLoader.mediaUris.size() - 4));

                             // Saturation 0 renders imageGrid4 in greyscale, and alpha 0.9 dims it
                             // slightly, which sets that tile apart from the others.
                             ColorMatrix matrix = new ColorMatrix();
                             matrix.setSaturation(0);
                             ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                             activity.imageGrid4.setColorFilter(filter);

                             activity.imageGrid4.setAlpha(0.9f);
                         }
                         break;

                     case "video":
                         // Handle video post type
                         // Hide text and image layouts
                         activity.publicationText.setVisibility(View.GONE);
                         activity.singleImageLayout.setVisibility(View.GONE);
                         activity.twoImageLayout.setVisibility(View.GONE);
                         activity.threeImageLayout.setVisibility(View.GONE);
                         activity.fourImageLayout.setVisibility(View.GONE);

                         // Show video container
                         activity.videoContainer.setVisibility(View.VISIBLE);

                         // Initialize the video player
                         ExoPlayer player = new ExoPlayer.Builder(activity.getApplicationContext()).build();
                         // The first media URL is the video. A new player is built for each reply,
                         // prepared with that item and attached to videoPlayer.
                         MediaItem mediaItem = MediaItem.fromUri((String) activity.mediaLoader.mediaUris.get(0));
                         player.setMediaItem(mediaItem);
                         player.prepare();

                         activity.videoPlayer.setPlayer(player);
                         // Hide playback controls
                         activity.videoPlayer.setShowPreviousButton(false); // Hides previous button
                         activity.videoPlayer.setShowNextButton(false);     // Hides next button
                         // With the controller turned off, the player view shows no playback
                         // controls.
                         activity.videoPlayer.setUseController(false);
                         break;

                     // Same layout rules as image posts, except that the post text is shown as
                     // well.
                     case "imageText":
                         // Handle imageText post type
                         // Show text
                         activity.publicationText.setVisibility(View.VISIBLE);
                         activity.publicationText.setText(activity.mediaLoader.textPub);

                         // Handle multiple image layouts based on the number of URIs
                         int imageCount2 = activity.mediaLoader.mediaUris.size();
                         // As with image posts, zero images runs no branch here.
                         if (imageCount2 == 1) {
                             String imageUrl = (String) activity.mediaLoader.mediaUris.get(0);
                             activity.singleImageLayout.setVisibility(View.VISIBLE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.fourImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             Glide.with(activity.getApplicationContext())
                                     .load(imageUrl)
                                     .into(activity.singleImage);
                         } else if (imageCount2 == 2) {
                             activity.twoImageLayout.setVisibility(View.VISIBLE);
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.fourImageLayout.setVisibility(View.GONE);
                             Glide.with(activity.getApplicationContext())
                                     .load(((String) activity.mediaLoader.mediaUris.get(0)))
                                     .into(activity.twoImage1);
                             Glide.with(activity.getApplicationContext())
                                     .load(((String) activity.mediaLoader.mediaUris.get(1)))
                                     .into(activity.twoImage2);
                         } else if (imageCount2 == 3) {
                             activity.threeImageLayout.setVisibility(View.VISIBLE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             activity.fourImageLayout.setVisibility(View.GONE);
                             // Same 1, 0, 2 order into the three-image layout as image posts.
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(1))
                                     .into(activity.threeImage1);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(0))
                                     .into(activity.threeImage2);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(2))
                                     .into(activity.threeImage3);
                         } else if (imageCount2 == 4) {
                             activity.fourImageLayout.setVisibility(View.VISIBLE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             activity.remainingImageCount.setVisibility(View.GONE);

                             // Same 1, 0, 2, 3 order as image posts.
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(1))
                                     .into(activity.imageGrid1);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(0))
                                     .into(activity.imageGrid2);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(2))
                                     .into(activity.imageGrid3);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(3))
                                     .into(activity.imageGrid4);
                         } else if (imageCount2 > 4) {
                             activity.fourImageLayout.setVisibility(View.VISIBLE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.videoContainer.setVisibility(View.GONE);
                             activity.remainingImageCount.setVisibility(View.VISIBLE);

                             // Same 1, 0, 3, 2 order as image posts.
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(1))
                                     .into(activity.imageGrid1);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(0))
                                     .into(activity.imageGrid2);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(3))
                                     .into(activity.imageGrid3);
                             Glide.with(activity.getApplicationContext())
                                     .load(activity.mediaLoader.mediaUris.get(2))
                                     .into(activity.imageGrid4);
                             // For example, 5 URLs give "+1".
                             activity.remainingImageCount.setText("+" + (activity.mediaLoader.mediaUris.size() - 4));

                             ColorMatrix matrix2 = new ColorMatrix();
                             matrix2.setSaturation(0);
                             ColorMatrixColorFilter filter2 = new ColorMatrixColorFilter(matrix2);
                             activity.imageGrid4.setColorFilter(filter2);

                             activity.imageGrid4.setAlpha(0.9f);
                         }
                         break;

                     // Text and video are shown only when there is at least one media URL;
                     // otherwise nothing in this branch changes.
                     case "videoText":
                         // Handle videoText post type

                         if (activity.mediaLoader.mediaUris.size() != 0) {
                             // Show text
                             activity.publicationText.setVisibility(View.VISIBLE);
                             activity.publicationText.setText(activity.mediaLoader.textPub);

                             // Hide image layouts
                             activity.singleImageLayout.setVisibility(View.GONE);
                             activity.twoImageLayout.setVisibility(View.GONE);
                             activity.threeImageLayout.setVisibility(View.GONE);
                             activity.fourImageLayout.setVisibility(View.GONE);

                             // Show video container
                             activity.videoContainer.setVisibility(View.VISIBLE);

                             // Initialize the video player
                             ExoPlayer player2 = new ExoPlayer.Builder(activity.getApplicationContext()).build();
                             // The first media URL is the video; the player setup matches the
                             // video case.
                             MediaItem mediaItem2 = MediaItem.fromUri((String) activity.mediaLoader.mediaUris.get(0));
                             player2.setMediaItem(mediaItem2);
                             player2.prepare();

                             activity.videoPlayer.setPlayer(player2);
                             activity.videoPlayer.setShowPreviousButton(false); // Hides previous button
                             activity.videoPlayer.setShowNextButton(false);     // Hides next button
                             activity.videoPlayer.setUseController(false);
                         }
                         break;
                 }

                 // Posts whose author code is "admin" hide the author details block, and nothing
                 // here shows it again for other posts.
                 if (activity.mediaLoader.codeParrinage.equals("admin")) {
                     activity.userDetailsLayout.setVisibility(View.GONE);
                 }

                 // The badge and avatar loads are wrapped so that an exception thrown by Glide is
                 // swallowed and the rest of the screen is still filled.
                 try {
                     Glide.with(activity.getApplicationContext())
                             .load(activity.mediaLoader.badge)
                             .into(activity.badgeView);
                 } catch (Exception e) {
                 }

                 // The name and date text come straight from the Publication.
                 activity.userNameText.setText(activity.mediaLoader.userName);
                 activity.publicationDateText.setText(activity.mediaLoader.publishDate);

                 try {
                     Glide.with(activity.getApplicationContext())
                             .load(activity.mediaLoader.userImage)
                             .into(activity.userAvatarImage);
                 } catch (Exception e) {
                 }

                 activity.commentCountText.setText(activity.mediaLoader.nbrComment);
                 activity.likeCountText.setText(activity.mediaLoader.nbrLike);

                 // Objects.equals accepts null on either side. The post's owner gets the settings
                 // button and no gift button. For other users, language equal to "true" shows only
                 // the gift button, and any other value shows both.
                 if (Objects.equals(Utils.getCurrentUser().getUserCodeParrainage(), activity.mediaLoader.codeParrinage)) {
                     activity.settingsButton.setVisibility(View.VISIBLE);
                     activity.giftButtonView.setVisibility(View.GONE);
                 } else {
                     if (activity.mediaLoader.language.equals("true")) {
                         activity.settingsButton.setVisibility(View.GONE);
                         activity.giftButtonView.setVisibility(View.VISIBLE);
                     } else {
                         activity.settingsButton.setVisibility(View.VISIBLE);
                         activity.giftButtonView.setVisibility(View.VISIBLE);
                     }
                 }
             } else {
                 // The server answered with status success but also a message, so that message is
                 // shown as a long toast instead of the post.
                 SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(),
                         Toast.LENGTH_LONG);
             }
         } else if (!response.isSuccessful()) {
             // For HTTP errors, the raw error body is passed to a helper for display.
             io.opentelemetry.sdk.internal.CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
         }
     }

     /**
      * Transport failures, such as no network, are ignored, so the screen stays as it was with no
      * message.
      */
     @Override
     public void onFailure(Call call, Throwable t) {
     }
 }
