/*
 * Handles the Retrofit reply that carries a page of posts and appends its video posts to the
 * activity's list. The VideoActivity passed in owns all the state this code touches: the
 * pagination progress view, the cursor, the videos list with its adapter, and the videoUrl and
 * postText fields, which are overwritten in place. Before any post is read, a reply must pass
 * three checks in order: HTTP success, a status of "success", and an empty message. When a check
 * fails, a helper reports the reply. Every mode value, including any outside 0 to 3, runs the same
 * steps.
 */
package my.game.sntat;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.common.base.SharedHelpers;
import io.opentelemetry.sdk.internal.CommonHelpers;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostsCallback implements Callback {
	/**
	 * Only picks the switch branch in onResponse; any value other than 0, 1, 2 or 3 goes to the
	 * default branch.
	 */
	public final int mode;
	/**
	 * The activity whose views, list and fields each reply reads and writes; it is held for the
	 * callback's whole life.
	 */
	public final VideoActivity activity;

	public PostsCallback(VideoActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	/**
	 * A failed call hides the pagination progress view and shows a failure toast.
	 */
	@Override
	public final void onFailure(Call call, Throwable t) {
		activity.paginationProgress.setVisibility(View.GONE);
		Toast.makeText(activity.getApplicationContext(), R.string.errorPS, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResponse(Call call, Response response) {
		// These locals are declared once and overwritten on each pass of the post loop, so no
		// value carries over from one post to the next except through the activity's fields.
		int i;
		String myBad;
		String mesgSoc;
		String socCount;
		String posteCount;
		int i5;
		String mapshTen;
		String TokenURL;
		String rate;
		String password;
		String sdCard;
		String socAvrImage;
		String stories;
		String name;
		String hash;
		String index;
		String newAcc;

		switch (mode) {

			case 0: {

				// An HTTP error body goes to CommonHelpers.showReplyError; a successful body whose status is not
				// "success" hides the progress view and is passed to SharedHelpers.toastReplyMessage.
				if (response.isSuccessful()) {
					// The status must be non-null, since equals is called on it.
					if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
						// Posts are read only when the message is empty; a non-empty message is
						// passed to SharedHelpers.toastReplyMessage instead.
						if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

							// The progress view is hidden before parsing, so it goes away even
							// when the page holds no posts.
							activity.paginationProgress.setVisibility(View.GONE);

							// With an empty list the loop does nothing, but the adapter is still
							// refreshed below.
							List<Map> posts = (List<Map>) ((ResponseApiRetrofit) response.body()).getData().get("posts");
							// The stored cursor is replaced on every successful page; if the data
							// has no "cursor" key, it becomes null.
							activity.cursor = ((String) ((ResponseApiRetrofit) response.body()).getData().get("cursor"));

							for (i = 0; i < posts.size(); i++) {
								Map post = (Map) posts.get(i);

								stories = (String) post.get("created_at");
								mapshTen = (String) post.get("deleteTrend");
								rate = (String) post.get("_id");

								TokenURL = (String) post.get("codeparrainage");
								hash = (String) post.get("image");
								myBad = (String) post.get("badge");

								name = (String) post.get("name");
								index = (String) post.get("type");
								// The count arrives as a Double and is floored before it becomes
								// text; 12.0 gives "12" and 3.7 gives "3".
								i5 = (int) Math.floor(((Double) post.get("reactCount")).doubleValue());
								posteCount = String.valueOf(i5);
								// The comment count lands in socCount and the reaction count in
								// posteCount, and VideoItem takes socCount before posteCount.
								i5 = (int) Math.floor(((Double) post.get("commentCount")).doubleValue());
								socCount = String.valueOf(i5);

								newAcc = (String) post.get("trend");

								// Only the first entry of the content list is read, so a video or
								// videoText post needs at least one content entry.
								List<Map> newProfTf = (List<Map>) post.get("content");

								password = (String) post.get("reaction");

								sdCard = (String) post.get("signal");
								socAvrImage = (String) post.get("border");

								// Only "video" and "videoText" posts add an item; a post of any
								// other type has its fields read and is then dropped.
								if (post.get("type").equals("video")) {

									// Because videoUrl is an activity field written for each
									// matching post, after the loop it holds the URL of the last
									// video post on the page.
									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									// The list must already hold at least one item, because get(0)
									// is read. A post is skipped only when its _id equals the pkey
									// of the item at index 0; if the first item has key "a", a
									// post with _id "a" is dropped and a post with _id "b" is
									// added.
									if (activity.videos.get(0).pkey.equals(rate) == false) {

										// A plain video post passes an empty string as its text;
										// activity.postText keeps whatever value it had before.
										activity.videos.add(new VideoItem(name, hash, "", activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}

								} else if (post.get("type").equals("videoText")) {

									// For videoText posts the first content entry supplies both
									// the text and the video URL.
									activity.postText = (String) ((Map) newProfTf.get(0)).get("text");
									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									if (activity.videos.get(0).pkey.equals(rate) == false) {

										// The arguments match the video branch except that the
										// text comes from the post.
										activity.videos.add(new VideoItem(name, hash, activity.postText, activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}
								}
							}

							// preparePlayers receives the whole list, including items from earlier
							// pages. notifyDataSetChanged then redraws every row, not only the new
							// ones.
							activity.adapter.preparePlayers(activity.videos);
							activity.adapter.notifyDataSetChanged();

						} else {

							// Unlike the non-success path below, this path leaves the progress
							// view visible.
							Context context = activity.getApplicationContext();
							SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
						}

					} else {

						// Here the progress view is hidden before the reply's message is shown as
						// a long toast.
						activity.paginationProgress.setVisibility(View.GONE);
						SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
					}

				} else {

					// On an HTTP error only the error body is reported; the progress view keeps
					// its current visibility.
					CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
				}

				// Without this break, mode 0 would fall into case 1, parse the same reply a second
				// time and append its posts again.
				break;
			}

			// Mode 1 repeats mode 0 step for step; to keep the modes alike, a change to one branch
			// must be made in all five.
			case 1: {

				if (response.isSuccessful()) {
					if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
						if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

							activity.paginationProgress.setVisibility(View.GONE);

							List<Map> posts = (List<Map>) ((ResponseApiRetrofit) response.body()).getData().get("posts");
							// The cursor is written before the posts are appended, so it already
							// points past this page while the list is still growing.
							activity.cursor = ((String) ((ResponseApiRetrofit) response.body()).getData().get("cursor"));

							for (i = 0; i < posts.size(); i++) {
								Map post = (Map) posts.get(i);

								stories = (String) post.get("created_at");
								mapshTen = (String) post.get("deleteTrend");
								rate = (String) post.get("_id");

								TokenURL = (String) post.get("codeparrainage");
								hash = (String) post.get("image");
								myBad = (String) post.get("badge");

								name = (String) post.get("name");
								index = (String) post.get("type");
								i5 = (int) Math.floor(((Double) post.get("reactCount")).doubleValue());
								posteCount = String.valueOf(i5);
								i5 = (int) Math.floor(((Double) post.get("commentCount")).doubleValue());
								socCount = String.valueOf(i5);

								newAcc = (String) post.get("trend");

								List<Map> newProfTf = (List<Map>) post.get("content");

								password = (String) post.get("reaction");

								sdCard = (String) post.get("signal");
								socAvrImage = (String) post.get("border");

								if (post.get("type").equals("video")) {

									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									// A reply whose first post has the same _id as the list's
									// first item, as when page one is fetched again, skips only
									// that post.
									if (activity.videos.get(0).pkey.equals(rate) == false) {

										activity.videos.add(new VideoItem(name, hash, "", activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}

								} else if (post.get("type").equals("videoText")) {

									activity.postText = (String) ((Map) newProfTf.get(0)).get("text");
									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									if (activity.videos.get(0).pkey.equals(rate) == false) {

										activity.videos.add(new VideoItem(name, hash, activity.postText, activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}
								}
							}

							activity.adapter.preparePlayers(activity.videos);
							activity.adapter.notifyDataSetChanged();

						} else {

							Context context = activity.getApplicationContext();
							SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
						}

					} else {

						activity.paginationProgress.setVisibility(View.GONE);
						SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
					}

				} else {

					CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
				}

				break;
			}

			// Mode 2 runs the same checks and parsing as modes 0 and 1.
			case 2: {

				if (response.isSuccessful()) {
					if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
						if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

							activity.paginationProgress.setVisibility(View.GONE);

							List<Map> posts = (List<Map>) ((ResponseApiRetrofit) response.body()).getData().get("posts");
							activity.cursor = ((String) ((ResponseApiRetrofit) response.body()).getData().get("cursor"));

							// Posts are appended in the order the reply lists them, after any
							// items already in the list.
							for (i = 0; i < posts.size(); i++) {
								Map post = (Map) posts.get(i);

								stories = (String) post.get("created_at");
								mapshTen = (String) post.get("deleteTrend");
								rate = (String) post.get("_id");

								TokenURL = (String) post.get("codeparrainage");
								hash = (String) post.get("image");
								myBad = (String) post.get("badge");

								name = (String) post.get("name");
								index = (String) post.get("type");
								i5 = (int) Math.floor(((Double) post.get("reactCount")).doubleValue());
								posteCount = String.valueOf(i5);
								i5 = (int) Math.floor(((Double) post.get("commentCount")).doubleValue());
								socCount = String.valueOf(i5);

								newAcc = (String) post.get("trend");

								List<Map> newProfTf = (List<Map>) post.get("content");

								password = (String) post.get("reaction");

								sdCard = (String) post.get("signal");
								socAvrImage = (String) post.get("border");

								if (post.get("type").equals("video")) {

									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									if (activity.videos.get(0).pkey.equals(rate) == false) {

										// The item takes the activity's videoUrl field rather than
										// a local variable, so the URL written just above is the
										// one stored.
										activity.videos.add(new VideoItem(name, hash, "", activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}

								} else if (post.get("type").equals("videoText")) {

									activity.postText = (String) ((Map) newProfTf.get(0)).get("text");
									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									if (activity.videos.get(0).pkey.equals(rate) == false) {

										activity.videos.add(new VideoItem(name, hash, activity.postText, activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}
								}
							}

							activity.adapter.preparePlayers(activity.videos);
							activity.adapter.notifyDataSetChanged();

						} else {

							Context context = activity.getApplicationContext();
							SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
						}

					} else {

						activity.paginationProgress.setVisibility(View.GONE);
						SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
					}

				} else {

					CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
				}

				break;
			}

			// Mode 3 runs the same steps as the other modes.
			case 3: {

				if (response.isSuccessful()) {
					if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
						if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

							activity.paginationProgress.setVisibility(View.GONE);

							List<Map> posts = (List<Map>) ((ResponseApiRetrofit) response.body()).getData().get("posts");
							activity.cursor = ((String) ((ResponseApiRetrofit) response.body()).getData().get("cursor"));

							// The index i is the method-level local, reset to 0 here.
							for (i = 0; i < posts.size(); i++) {
								Map post = (Map) posts.get(i);

								stories = (String) post.get("created_at");
								mapshTen = (String) post.get("deleteTrend");
								rate = (String) post.get("_id");

								TokenURL = (String) post.get("codeparrainage");
								hash = (String) post.get("image");
								myBad = (String) post.get("badge");

								name = (String) post.get("name");
								index = (String) post.get("type");
								// A reactCount that is missing or not a Double makes the cast or
								// unboxing throw, which stops this page before the adapter is
								// refreshed.
								i5 = (int) Math.floor(((Double) post.get("reactCount")).doubleValue());
								posteCount = String.valueOf(i5);
								i5 = (int) Math.floor(((Double) post.get("commentCount")).doubleValue());
								socCount = String.valueOf(i5);

								newAcc = (String) post.get("trend");

								List<Map> newProfTf = (List<Map>) post.get("content");

								password = (String) post.get("reaction");

								sdCard = (String) post.get("signal");
								socAvrImage = (String) post.get("border");

								if (post.get("type").equals("video")) {

									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									if (activity.videos.get(0).pkey.equals(rate) == false) {

										activity.videos.add(new VideoItem(name, hash, "", activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}

								} else if (post.get("type").equals("videoText")) {

									activity.postText = (String) ((Map) newProfTf.get(0)).get("text");
									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									if (activity.videos.get(0).pkey.equals(rate) == false) {

										activity.videos.add(new VideoItem(name, hash, activity.postText, activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}
								}
							}

							activity.adapter.preparePlayers(activity.videos);
							activity.adapter.notifyDataSetChanged();

						} else {

							Context context = activity.getApplicationContext();
							SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
						}

					} else {

						activity.paginationProgress.setVisibility(View.GONE);
						SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
					}

				} else {

					CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
				}

				// The break keeps mode 3 from falling into the default branch.
				break;
			}

			// Any mode outside 0 to 3 lands here; as the last branch it needs no break.
			default: {

				if (response.isSuccessful()) {
					if (((ResponseApiRetrofit) response.body()).getStatus().equals("success")) {
						if (((ResponseApiRetrofit) response.body()).getMessage().isEmpty()) {

							activity.paginationProgress.setVisibility(View.GONE);

							List<Map> posts = (List<Map>) ((ResponseApiRetrofit) response.body()).getData().get("posts");
							activity.cursor = ((String) ((ResponseApiRetrofit) response.body()).getData().get("cursor"));

							for (i = 0; i < posts.size(); i++) {
								Map post = (Map) posts.get(i);

								stories = (String) post.get("created_at");
								mapshTen = (String) post.get("deleteTrend");
								rate = (String) post.get("_id");

								TokenURL = (String) post.get("codeparrainage");
								hash = (String) post.get("image");
								myBad = (String) post.get("badge");

								name = (String) post.get("name");
								index = (String) post.get("type");
								i5 = (int) Math.floor(((Double) post.get("reactCount")).doubleValue());
								posteCount = String.valueOf(i5);
								i5 = (int) Math.floor(((Double) post.get("commentCount")).doubleValue());
								socCount = String.valueOf(i5);

								newAcc = (String) post.get("trend");

								List<Map> newProfTf = (List<Map>) post.get("content");

								password = (String) post.get("reaction");

								sdCard = (String) post.get("signal");
								socAvrImage = (String) post.get("border");

								if (post.get("type").equals("video")) {

									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									if (activity.videos.get(0).pkey.equals(rate) == false) {

										activity.videos.add(new VideoItem(name, hash, "", activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}

								} else if (post.get("type").equals("videoText")) {

									activity.postText = (String) ((Map) newProfTf.get(0)).get("text");
									activity.videoUrl = (String) ((Map) newProfTf.get(0)).get("video");

									// This branch checks again that the list is not empty, because
									// get(0) is read here as well.
									if (activity.videos.get(0).pkey.equals(rate) == false) {

										activity.videos.add(new VideoItem(name, hash, activity.postText, activity.videoUrl, socCount, posteCount, TokenURL, password, rate, myBad, stories, mapshTen, sdCard, socAvrImage));

									}
								}
							}

							// The adapter is refreshed only on the successful, empty-message path;
							// the error paths leave it untouched.
							activity.adapter.preparePlayers(activity.videos);
							activity.adapter.notifyDataSetChanged();

						} else {

							Context context = activity.getApplicationContext();
							SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), context, Toast.LENGTH_LONG);
						}

					} else {

						activity.paginationProgress.setVisibility(View.GONE);
						SharedHelpers.toastReplyMessage((ResponseApiRetrofit) response.body(), activity.getApplicationContext(), Toast.LENGTH_LONG);
					}

				} else {

					CommonHelpers.showReplyError(activity.getApplicationContext(), response.errorBody());
				}

			}

		}
	}
}
