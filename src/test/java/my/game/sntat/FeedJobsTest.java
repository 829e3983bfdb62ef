/*
 * Drives the app's feed screens end to end under Robolectric against an in-process back end.
 * Helpers first fill its tables with rows shaped like the server's, before any screen starts. Each
 * test seeds users, posts, comments, reactions or invitations, then opens the splash screen so
 * that home loads the feed, and taps through views, popups and dialogs as a user would.
 * Screens.next follows each started activity, and Screens.waitFor polls until asynchronous loads
 * reach the screen. Checks then read both the views and the back-end rows, so each job is proven
 * on screen and in the stored data.
 */
package my.game.sntat;

import android.content.Context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackEnd;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Home feed, publications, comments and reactions, driven from the screens that open them. */
@RunWith(SntatTestRunner.class)
public class FeedJobsTest {
    /**
     * One back-end instance serves every test. The rows the helpers put in its tables are the ones
     * the screens fetch, and its log records each path the app calls.
     */
    private static final BackEnd B = BackEnd.shared();
    /**
     * Counter behind every seeded row's id and creation time. It is static and never reset, so it
     * keeps rising across tests: each row made in this process gets a distinct id and a later time
     * than the row before.
     */
    private static int seq;

    /**
     * Each test is a fresh start of the app: the in-app broadcast registry (a process-wide
     * singleton) forgets the receivers of an earlier test's screens.
     */
    @Before
    public void freshProcess() throws Exception {
        // The field is static, so it is read and written with a null target. Clearing it makes the
        // next lookup build a new manager that holds no receivers.
        Field instance = LocalBroadcastManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    // ---- the world the jobs start from ----

    /** An hour ago plus n milliseconds, written as the back end writes times. */
    static String at(int n) {
        // The six fraction digits give microseconds. For n = 5 the result is one hour before now
        // plus 5 ms, in UTC with a trailing Z. Rows pass their sequence number here, so each later
        // row carries a later creation time.
        return DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC)
                .format(Instant.now().minusSeconds(3600).plusMillis(n));
    }

    /**
     * Stores a row in the named table with both id keys set to one generated id and a creation
     * time. It returns the row so a test can add fields to it afterwards, as the video tests add a
     * video URL and a type.
     */
    static Map<String, Object> row(String table, Map<String, Object> values) {
        // Pre-increment means the first row uses seq 1, so 0xf00000 + 1 = 0xf00001, padded to 24
        // hex digits as 000000000000000000f00001.
        String id = String.format("%024x", 0xf00000L + ++seq);
        // Copies into a mutable map, because callers pass immutable Map.of values and later put
        // more keys into the result.
        Map<String, Object> r = new LinkedHashMap<>(values);
        r.put("_id", id);
        r.put("id", id);
        r.put("created_at", at(seq));
        B.table(table).put(id, r);
        return r;
    }

    /** A text publication, as the publishing route stores one. */
    static Map<String, Object> post(Map<String, Object> author, String text) {
        // Images start as an empty list and the type as text. The video tests replace the type and
        // add a video on the returned row.
        return row("publications", Map.of("author", author.get("id"), "text", text, "images", List.of(), "type", "text"));
    }

    /** A comment, or with a parent comment a reply, as the comment routes store one. */
    static Map<String, Object> comment(Map<String, Object> author, Map<String, Object> post, Map<String, Object> parent, String text) {
        // With a parent, the parent's id goes under "comment" and the row goes to the replies
        // table instead of comments. Top-level comments and replies are therefore stored and
        // counted apart.
        Map<String, Object> c = new LinkedHashMap<>(Map.of("author", author.get("id"), "publication", post.get("id"), "text", text));
        if (parent != null) c.put("comment", parent.get("id"));
        return row(parent == null ? "comments" : "replies", c);
    }

    /**
     * Returns a row's per-user reaction map, keyed by user id with a reaction name as value. If
     * the row has none, an empty map is created and stored in the row, so even a read that finds
     * nothing adds the key to the row.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> reactions(Map<String, Object> row) {
        return (Map<String, Object>) row.computeIfAbsent("reactionsByUser", k -> new LinkedHashMap<String, Object>());
    }

    /** Salma, signed in with the terms in force accepted (home opens no terms screen on top). */
    static Map<String, Object> me() {
        Map<String, Object> me = Accounts.signIn("Salma", "0770000001", "pw");
        // commit writes synchronously, so the value is in place before the splash screen reads
        // these preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("versionTermOfUse", "1").commit();
        return me;
    }

    static Map<String, Object> karim() {
        // A second user who is not signed in; the other user's posts, comments, reactions and gift
        // receipts in the tests come from here.
        return B.newUser("Karim", "0770000002", "pw");
    }

    // ---- driving the screens ----

    /** Home as a saved login reaches it: the splash, its version check, then home, its feed loaded. */
    static AcceuilActivity home(int posts) {
        // setup takes the splash screen through create, start and resume before the looper is
        // advanced.
        Activity splash = Robolectric.buildActivity(Splachscreen.class).setup().get();
        // Advancing the main looper by four seconds lets the splash screen's delayed work and its
        // version check finish and start the next screen.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AcceuilActivity home = (AcceuilActivity) Screens.next(splash);
        // Waits for both the loaded list and the laid-out rows, because the list can fill before
        // the recycler has drawn its children.
        Screens.waitFor(() -> home.postList.size() == posts && home.newsRecycler.getChildCount() == posts);
        return home;
    }

    /** Karim's post "Bonjour" above Salma's "Salut". */
    static AcceuilActivity homeWithTwoPosts(Map<String, Object> me, Map<String, Object> other) {
        // This post is created first, so it has the earlier time and shows second. The feed lists
        // newest first, which gives row 0 to the other user's post and row 1 to the signed-in
        // user's own post.
        post(me, "Salut");
        post(other, "Bonjour");
        return home(2);
    }

    static PostViewHolder row(RecyclerView list, int i) {
        // getChildAt counts laid-out children from the top of the visible area, so index i matches
        // adapter position i only while the list has not been scrolled.
        return (PostViewHolder) list.getChildViewHolder(list.getChildAt(i));
    }

    static PostViewHolder row(AcceuilActivity home, int i) {
        return row(home.newsRecycler, i);
    }

    static PublicationViewHolder commentRow(RecyclerView list, int i) {
        return (PublicationViewHolder) list.getChildViewHolder(list.getChildAt(i));
    }

    static View popup() {
        // Reads the content of the popup window shown most recently anywhere in the app, so it has
        // to be called right after the tap that opens the wanted popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static Dialog dialog() {
        // Likewise returns the most recently shown dialog, so each call targets the dialog opened
        // by the tap just before it.
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the comment sheet of the feed's first post and waits for its comments. */
    static RecyclerView openComments(AcceuilActivity home, int count) {
        // Calling this again after a comment is added reloads the sheet; the tests see new
        // comments that way.
        row(home, 0).commentButton.performClick();
        // Both the adapter's comment list and the sheet's recycler must reach the count before
        // their rows can be read.
        Screens.waitFor(() -> home.newsAdapter.cmtList.size() == count && home.newsAdapter.commentList.getChildCount() == count);
        return home.newsAdapter.commentList;
    }

    /** Karim's post with his comment "Premier" and Salma's "Second", its comment sheet open. */
    static AcceuilActivity commentsOnKarimsPost(Map<String, Object> me, Map<String, Object> other) {
        Map<String, Object> p = post(other, "Bonjour");
        comment(other, p, null, "Premier");
        comment(me, p, null, "Second");
        AcceuilActivity home = home(1);
        openComments(home, 2);
        return home;
    }

    static void waitForToast() {
        // Waits only until some toast exists. A test that has already seen a toast calls
        // ShadowToast.reset first, so that this waits for the next one.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    static boolean called(String path) {
        // Matches logged paths by their ending, so a path passes whatever base URL comes before
        // it.
        return B.log.stream().anyMatch(l -> l.endsWith(path));
    }

    /** The texts shown in a view tree (a dialog, popup or list), in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Any view that is not VISIBLE, whether GONE or INVISIBLE, hides its whole subtree from
        // the result.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty text views are skipped. Buttons are text views too, so they count when they show
        // text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Walks children depth-first in index order, so a comment row gives its name before
            // its body. That is why the reply tests compare only the first two entries.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // ---- the jobs ----

    @Test
    public void homeLoadsFeedStoriesAndBadges() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        Map<String, Object> third = B.newUser("Nour", "0770000003", "pw");
        // Two pending invitations to the signed-in user; the home badge is expected to show their
        // count, "2".
        for (Map<String, Object> from : List.of(other, third)) row("invitations", Map.of("from", from.get("id"), "to", me.get("id")));
        // A text story from the other user, stamped with the current time, which home is expected
        // to show as its one story group.
        Map<String, Object> story = row("stories", Map.of("author", other.get("id"), "type", "text", "ms", (double) System.currentTimeMillis(),
                "content", Map.of("text", "Salam", "size", "20", "color", "#000000", "backgroundColor", "#FFFFFF", "position", "", "frame", "")));
        AcceuilActivity home = homeWithTwoPosts(me, other);
        // Stories load apart from posts, so this waits for the story list and for the post load
        // counter to reach two.
        Screens.waitFor(() -> home.userStories.size() == 1 && home.loadPosts == 2);
        assertEquals(List.of("Karim", "Bonjour", "Salma", "Salut"), List.of(row(home, 0).nameView.getText().toString(),
                row(home, 0).commentView.getText().toString(), row(home, 1).nameView.getText().toString(), row(home, 1).commentView.getText().toString()));
        assertEquals(1, home.storyRecycler.getChildCount());
        assertEquals(story.get("id"), ((StoryGroup) home.userStories.get(0)).id);
        // The "2" on home comes from the two invitations seeded above.
        assertTrue(Screens.texts(home).contains("2"));
    }

    @Test
    public void browseFeedsFromHomeTabs() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        Map<String, Object> clip = post(other, "Clip");
        // Turns the post into a video post by giving it a file URL under the back end's base URL
        // and the videoText type.
        clip.put("video", B.url() + "files/clip.mp4");
        clip.put("type", "videoText");
        Map<String, Object> liked = post(other, "Tendance");
        // The only post with a reaction, and the only one the trend list is expected to show.
        reactions(liked).put((String) me.get("id"), "like");
        // Created last, so it is the newest post and leads the full list.
        post(me, "Salut");
        AcceuilActivity home = home(3);
        home.trendText.performClick();
        ListTrendActivity trend = (ListTrendActivity) Screens.next(home);
        Screens.waitFor(() -> trend.trendList.getChildCount() == 1);
        assertEquals("Tendance", row(trend.trendList, 0).commentView.getText().toString());
        trend.videoTab.performClick();
        ListVideoActualityActivity video = (ListVideoActualityActivity) Screens.next(trend);
        // The video tab lists only the video post, and its video container must be visible.
        Screens.waitFor(() -> video.videoList.getChildCount() == 1);
        assertEquals("Clip", row(video.videoList, 0).commentView.getText().toString());
        assertEquals(View.VISIBLE, row(video.videoList, 0).videoContainer.getVisibility());
        video.newsTab.performClick();
        ListActualityActivity all = (ListActualityActivity) Screens.next(video);
        // The full list shows all three posts, newest first.
        Screens.waitFor(() -> all.newsList.getChildCount() == 3);
        assertEquals("Salut", row(all.newsList, 0).commentView.getText().toString());
    }

    @Test
    public void videoGoesOnFromWhereItWasWhenPlayIsTapped() {
        me();
        Map<String, Object> clip = post(karim(), "Clip");
        clip.put("video", B.url() + "files/clip.mp4");
        clip.put("type", "videoText");
        AcceuilActivity home = home(1);
        PostViewHolder video = row(home, 0);
        androidx.media3.common.Player player = video.videoView.getPlayer();
        // Seeks before play is tapped. The checks then require play to hide its button and keep
        // the position at 5000 ms rather than starting over.
        player.seekTo(5000);
        video.playButton.performClick();
        Screens.waitFor(() -> video.playButton.getVisibility() == View.GONE);
        assertEquals(View.GONE, video.playButton.getVisibility());
        assertEquals(5000, player.getCurrentPosition());
    }

    @Test
    public void createPostFromMyPublications() {
        Map<String, Object> me = me();
        AcceuilActivity home = homeWithTwoPosts(me, karim());
        // Tapping the home text field opens the user's own publications, where only one of the two
        // seeded posts belongs to the user.
        home.editText.performClick();
        ListMyPublicationActivity mine = (ListMyPublicationActivity) Screens.next(home);
        Screens.waitFor(() -> mine.postsRecycler.getChildCount() == 1);
        mine.addNewsButton.performClick();
        AddPublicationActivity add = (AddPublicationActivity) Screens.next(mine);
        // Saving with no text must show the expected toast and leave the save button enabled, so
        // the user can type and try again.
        add.saveButton.performClick();
        waitForToast();
        assertEquals("يرجى إضافة نص", ShadowToast.getTextOfLatestToast());
        assertTrue(add.saveButton.isEnabled());
        add.textInput.setText("Nouveau");
        add.saveButton.performClick();
        // A successful save returns to the publications list, which now has the new post on top of
        // the earlier one.
        ListMyPublicationActivity back = (ListMyPublicationActivity) Screens.next(add);
        Screens.waitFor(() -> back.postsRecycler.getChildCount() == 2);
        assertEquals(string(R.string.addPublicationSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals("Nouveau", row(back.postsRecycler, 0).commentView.getText().toString());
        // The two seeded posts plus the new one make three.
        assertEquals(3, B.table("publications").size());
    }

    /** A picture on the phone, as the picker hands back its file. */
    static Uri picture() throws Exception {
        // A 40 by 30 bitmap is compressed to PNG in a temp file, so the add screen receives a real
        // image it can decode.
        File png = File.createTempFile("pic", ".png");
        try (java.io.OutputStream out = Files.newOutputStream(png.toPath())) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(png);
    }

    @Test
    public void publishTwoPicturesFromMyPublications() throws Exception {
        Map<String, Object> me = me();
        AcceuilActivity home = homeWithTwoPosts(me, karim());
        home.editText.performClick();
        ListMyPublicationActivity mine = (ListMyPublicationActivity) Screens.next(home);
        mine.addNewsButton.performClick();
        AddPublicationActivity add = (AddPublicationActivity) Screens.next(mine);
        // The read-images permission is granted first, so the add-image tap goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        add.addImageButton.performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // Two items in one ClipData, as a multi-select picker returns them; the label is empty and
        // only the URIs are used.
        android.content.ClipData two = android.content.ClipData.newRawUri("", picture());
        two.addItem(new android.content.ClipData.Item(picture()));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked);
        // Runs pending main-thread work, so the selected images reach the list before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, add.selectedImages.size());
        assertTrue(((PubPhotoViewHolder) add.imageList.getChildViewHolder(add.imageList.getChildAt(0))).pubImage.getDrawable() != null);
        add.saveButton.performClick();
        ListMyPublicationActivity back = (ListMyPublicationActivity) Screens.next(add);
        Screens.waitFor(() -> back.postsRecycler.getChildCount() == 2);
        // The new post is the one with type image, and it must hold both pictures.
        Map<String, Object> post = B.table("publications").values().stream().filter(p -> "image".equals(p.get("type"))).findFirst().get();
        assertEquals(2, ((List<?>) post.get("images")).size());
    }

    @Test
    public void publishVideoPostThenEditItsCaption() throws Exception {
        Map<String, Object> me = me();
        AcceuilActivity home = homeWithTwoPosts(me, karim());
        home.editText.performClick();
        ListMyPublicationActivity mine = (ListMyPublicationActivity) Screens.next(home);
        mine.addVideoButton.performClick();
        AddVideoActivity add = (AddVideoActivity) Screens.next(mine);
        add.addImage.performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File clip = File.createTempFile("clip", ".mp4");
        // The test only needs the picker result to set videoUri, so a few bytes in a file with an
        // .mp4 name are enough.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Screens.waitFor(() -> add.videoUri != null);
        add.commentEdit.setText("Ma video");
        add.saveButton.performClick();
        ListMyPublicationActivity back = (ListMyPublicationActivity) Screens.next(add);
        Screens.waitFor(() -> back.postsRecycler.getChildCount() == 2);
        PostViewHolder video = row(back.postsRecycler, 0);
        assertEquals("Ma video", video.commentView.getText().toString());
        assertEquals(View.VISIBLE, video.videoContainer.getVisibility());
        video.settingsView.performClick();
        // layout1 in the settings popup opens editing. For a video post that is the add-video
        // screen, filled with the current caption.
        popup().findViewById(R.id.layout1).performClick();
        AddVideoActivity caption = (AddVideoActivity) Screens.next(back);
        assertEquals("Ma video", caption.commentEdit.getText().toString());
        caption.commentEdit.setText("Ma belle video");
        // Clears earlier toasts, so the wait below catches the update toast and not the one left
        // from publishing.
        ShadowToast.reset();
        caption.confirmUpdate.performClick();
        waitForToast();
        assertEquals("تم تعديل المنشور بنجاح", ShadowToast.getTextOfLatestToast());
        // The caption must have changed while the video field stayed set on the same row.
        assertTrue(B.table("publications").values().stream().anyMatch(p -> "Ma belle video".equals(p.get("text")) && p.get("video") != null));
    }

    @Test
    public void editOwnPost() {
        Map<String, Object> me = me();
        AcceuilActivity home = homeWithTwoPosts(me, karim());
        // Row 1 is the signed-in user's own post, whose settings offer editing.
        row(home, 1).settingsView.performClick();
        popup().findViewById(R.id.layout1).performClick();
        UpdatePublicationActivity edit = (UpdatePublicationActivity) Screens.next(home);
        assertEquals("Salut", edit.commentInput.getText().toString());
        edit.commentInput.setText("Salut a tous");
        edit.confirmButton.performClick();
        // Confirming leaves for the user's publications list, which shows only their one post, now
        // with the new text.
        ListMyPublicationActivity mine = (ListMyPublicationActivity) Screens.next(edit);
        Screens.waitFor(() -> mine.postsRecycler.getChildCount() == 1);
        assertEquals("Salut a tous", row(mine.postsRecycler, 0).commentView.getText().toString());
    }

    @Test
    public void editOwnPostToATextWithAPercentSign() {
        Map<String, Object> me = me();
        AcceuilActivity home = homeWithTwoPosts(me, karim());
        row(home, 1).settingsView.performClick();
        popup().findViewById(R.id.layout1).performClick();
        UpdatePublicationActivity edit = (UpdatePublicationActivity) Screens.next(home);
        // A text containing a percent sign must come back exactly as typed.
        edit.commentInput.setText("100% d'accord");
        edit.confirmButton.performClick();
        ListMyPublicationActivity mine = (ListMyPublicationActivity) Screens.next(edit);
        Screens.waitFor(() -> mine.postsRecycler.getChildCount() == 1);
        assertEquals("100% d'accord", row(mine.postsRecycler, 0).commentView.getText().toString());
    }

    @Test
    public void deleteOwnPost() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        AcceuilActivity home = homeWithTwoPosts(me, other);
        row(home, 1).settingsView.performClick();
        // layout2 in the popup deletes the post, and a dialog asks for confirmation first.
        popup().findViewById(R.id.layout2).performClick();
        dialog().findViewById(R.id.confirmDelete).performClick();
        waitForToast();
        assertEquals("تم حذف منشورك", ShadowToast.getTextOfLatestToast());
        // The row leaves home, and the table keeps only the other user's post.
        assertEquals(1, home.newsRecycler.getChildCount());
        assertEquals("Bonjour", row(home, 0).commentView.getText().toString());
        assertEquals(1, B.table("publications").size());
    }

    @Test
    public void reportAnotherUsersPost() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        AcceuilActivity home = homeWithTwoPosts(me, other);
        PostViewHolder karims = row(home, 0);
        karims.settingsView.performClick();
        View menu = popup();
        // On another user's post the delete entry is hidden, and reporting sits under layout3.
        assertEquals(View.GONE, menu.findViewById(R.id.layout2).getVisibility());
        menu.findViewById(R.id.layout3).performClick();
        dialog().findViewById(R.id.confirmSignal).performClick();
        // The toast shows right away, and the settings button of that row is then hidden.
        assertEquals("تم إرسال الإبلاغ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, karims.settingsView.getVisibility());
        // Waits for the logged report request, then for the reporter's id in the post's reports.
        // String.valueOf turns a missing field into the text null, so the check stays false until
        // the field arrives.
        Screens.waitFor(() -> called("963D11958DDECAAC8D3EE9BD"));
        Map<String, Object> reported = B.table("publications").values().stream().filter(p -> "Bonjour".equals(p.get("text"))).findFirst().get();
        Screens.waitFor(() -> String.valueOf(reported.get("reports")).contains((String) me.get("id")));
        assertTrue(String.valueOf(reported.get("reports")).contains((String) me.get("id")));
    }

    @Test
    public void reactToPost() {
        Map<String, Object> me = me();
        Map<String, Object> p = post(karim(), "Bonjour");
        AcceuilActivity home = home(1);
        PostViewHolder holder = row(home, 0);
        holder.likeButton.performClick();
        // The count changes on screen at once, before the back end has stored the heart reaction.
        popup().findViewById(R.id.heartsmile).performClick();
        assertEquals("1", holder.likeCountView.getText().toString());
        Screens.waitFor(() -> reactions(p).containsKey(me.get("id")));
        assertEquals("heart", reactions(p).get(me.get("id")));
    }

    @Test
    public void seeWhoReacted() {
        Map<String, Object> me = me();
        Map<String, Object> p = post(me, "Bonjour");
        // Two reactions of different kinds from two other users give a count of two.
        reactions(p).put((String) karim().get("id"), "heart");
        reactions(p).put((String) B.newUser("Nour", "0770000003", "pw").get("id"), "like");
        AcceuilActivity home = home(1);
        PostViewHolder holder = row(home, 0);
        assertEquals("2", holder.likeCountView.getText().toString());
        holder.likeLayout.performClick();
        Dialog sheet = dialog();
        RecyclerView users = sheet.findViewById(R.id.ListUser);
        // The sheet first lists only the user who reacted with like; choosing the heart entry then
        // lists only the heart reactor.
        Screens.waitFor(() -> users.getChildCount() == 1);
        assertEquals(List.of("Nour"), texts(users));
        sheet.findViewById(R.id.heartsmile).performClick();
        Screens.waitFor(() -> texts(users).equals(List.of("Karim")));
        assertEquals(List.of("Karim"), texts(users));
    }

    @Test
    public void readCommentsAndReplies() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        Map<String, Object> p = post(me, "Bonjour");
        Map<String, Object> first = comment(other, p, null, "Premier");
        comment(me, p, null, "Second");
        // A reply to the first comment goes to the replies table, so the post's count stays at its
        // two top-level comments.
        comment(me, p, first, "Merci");
        AcceuilActivity home = home(1);
        assertEquals("2", row(home, 0).commentCountView.getText().toString());
        RecyclerView list = openComments(home, 2);
        PublicationViewHolder premier = commentRow(list, 0);
        assertEquals("Premier", premier.commentBody.getText().toString());
        assertEquals("Second", commentRow(list, 1).commentBody.getText().toString());
        // The second comment has no replies, so its reply count is hidden.
        assertEquals(View.GONE, commentRow(list, 1).commentCount.getVisibility());
        // Tapping the first comment's reply count loads its one reply beneath it.
        premier.commentCount.performClick();
        Screens.waitFor(() -> premier.repliesList.getChildCount() == 1);
        assertEquals(List.of("Salma", "Merci"), texts(premier.repliesList).subList(0, 2));
    }

    @Test
    public void commentsOpenAgainFromTheSameRow() {
        me();
        Map<String, Object> other = karim();
        comment(other, post(other, "Bonjour"), null, "Premier");
        AcceuilActivity home = home(1);
        openComments(home, 1);
        // The sheet is dismissed, reopened through the count view and dismissed again; both entry
        // points must stay enabled afterwards.
        dialog().dismiss();
        row(home, 0).commentCountView.performClick();
        dialog().dismiss();
        assertTrue(row(home, 0).commentButton.isEnabled());
        assertTrue(row(home, 0).commentCountView.isEnabled());
    }

    @Test
    public void commentOnPost() {
        me();
        Map<String, Object> other = karim();
        comment(other, post(other, "Bonjour"), null, "Premier");
        AcceuilActivity home = home(1);
        openComments(home, 1);
        home.newsAdapter.commentInput.setText("Joli");
        home.newsAdapter.addComment.performClick();
        waitForToast();
        assertEquals(string(R.string.addCommentSuccess), ShadowToast.getTextOfLatestToast());
        // Reopening the sheet reloads it; the new comment comes last and carries the signed-in
        // user's name.
        RecyclerView list = openComments(home, 2);
        assertEquals("Joli", commentRow(list, 1).commentBody.getText().toString());
        assertEquals("Salma", commentRow(list, 1).nameText.getText().toString());
    }

    @Test
    public void replyToComment() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        Map<String, Object> p = post(other, "Bonjour");
        comment(other, p, null, "Premier");
        Map<String, Object> second = comment(other, p, null, "Second");
        AcceuilActivity home = home(1);
        RecyclerView list = openComments(home, 2);
        // The reply button on row 1 marks that comment as the target and shows its text above the
        // input.
        commentRow(list, 1).commentButton.performClick();
        assertEquals(View.VISIBLE, home.newsAdapter.repondeText.getVisibility());
        assertEquals("Second", home.newsAdapter.replyText.getText().toString());
        home.newsAdapter.commentInput.setText("Oui");
        home.newsAdapter.addComment.performClick();
        waitForToast();
        assertEquals(string(R.string.addCommentSuccess), ShadowToast.getTextOfLatestToast());
        list = openComments(home, 2);
        PublicationViewHolder answered = commentRow(list, 1);
        answered.commentCount.performClick();
        Screens.waitFor(() -> answered.repliesList.getChildCount() == 1);
        assertEquals(List.of("Salma", "Oui"), texts(answered.repliesList).subList(0, 2));
        // The one stored reply must point at the second comment.
        assertEquals(second.get("id"), B.table("replies").values().iterator().next().get("comment"));
    }

    /** A user whose login brought no profile picture answers a comment with a picture. */
    @Test
    public void pictureReplyWithoutAProfilePicture() throws Exception {
        me();
        // Removes the saved profile picture and, below, the cached current user, so sending has no
        // profile picture of its own to attach.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().remove("userImage").commit();
        Utils.setCurrentUser(null);
        Map<String, Object> other = karim();
        comment(other, post(other, "Bonjour"), null, "Premier");
        AcceuilActivity home = home(1);
        RecyclerView list = openComments(home, 1);
        commentRow(list, 0).commentButton.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        home.newsAdapter.getAddImage().performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, RoomJobsTest.pickedPicture());
        // No text is typed, so the picture alone is sent as the reply.
        home.newsAdapter.addComment.performClick();
        waitForToast();
        assertEquals(string(R.string.addCommentSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(1, B.table("replies").size());
    }

    @Test
    public void reactToComment() {
        Map<String, Object> me = me();
        AcceuilActivity home = commentsOnKarimsPost(me, karim());
        PublicationViewHolder premier = commentRow(home.newsAdapter.commentList, 0);
        premier.likeButton.performClick();
        popup().findViewById(R.id.heartsmile).performClick();
        assertEquals("1", premier.likeCount.getText().toString());
        // The reaction must land on the comment's row. The check below reads every publication's
        // map, which also stores empty maps on those rows.
        Map<String, Object> row = B.table("comments").values().stream().filter(c -> "Premier".equals(c.get("text"))).findFirst().get();
        Screens.waitFor(() -> reactions(row).containsKey(me.get("id")));
        assertEquals("heart", reactions(row).get(me.get("id")));
        assertTrue(B.table("publications").values().stream().allMatch(p -> reactions(p).isEmpty()));
    }

    @Test
    public void editThenDeleteOwnComment() {
        Map<String, Object> me = me();
        AcceuilActivity home = commentsOnKarimsPost(me, karim());
        PublicationViewHolder mine = commentRow(home.newsAdapter.commentList, 1);
        // Only the user's own comment, row 1, shows its settings button.
        assertEquals(View.VISIBLE, mine.settingButton.getVisibility());
        mine.settingButton.performClick();
        popup().findViewById(R.id.layout1).performClick();
        UpdateCommentActivity edit = (UpdateCommentActivity) Screens.next(home);
        assertEquals("Second", edit.commentInput.getText().toString());
        edit.commentInput.setText("Second revu");
        // In the edit screen, cancelDeleteButton is the button that saves the edit.
        edit.cancelDeleteButton.performClick();
        waitForToast();
        assertEquals("تم تعديل التعليق بنجاح", ShadowToast.getTextOfLatestToast());
        RecyclerView list = openComments(home, 2);
        assertEquals("Second revu", commentRow(list, 1).commentBody.getText().toString());
        commentRow(list, 1).settingButton.performClick();
        popup().findViewById(R.id.layout2).performClick();
        dialog().findViewById(R.id.confirmDelete).performClick();
        // The row leaves the list only after the back end deletes it, so this waits for both the
        // table and the list.
        Screens.waitFor(() -> B.table("comments").size() == 1 && list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
        assertEquals("Premier", commentRow(list, 0).commentBody.getText().toString());
    }

    @Test
    public void reportComment() {
        Map<String, Object> me = me();
        AcceuilActivity home = commentsOnKarimsPost(me, karim());
        PublicationViewHolder premier = commentRow(home.newsAdapter.commentList, 0);
        // The user's own comment offers no report.
        assertEquals(View.GONE, commentRow(home.newsAdapter.commentList, 1).signalLayout.getVisibility());
        premier.signalButton.performClick();
        dialog().findViewById(R.id.confirmSignal).performClick();
        assertEquals(string(R.string.sendSignalToAdmin), ShadowToast.getTextOfLatestToast());
        // After reporting, the report layout of that row is hidden.
        assertEquals(View.GONE, premier.signalLayout.getVisibility());
        Map<String, Object> row = B.table("comments").values().stream().filter(c -> "Premier".equals(c.get("text"))).findFirst().get();
        Screens.waitFor(() -> String.valueOf(row.get("reports")).contains((String) me.get("id")));
        assertTrue(String.valueOf(row.get("reports")).contains((String) me.get("id")));
    }

    /** Opens the gift popup of Karim's post (the feed's first) with Salma holding 500 points. */
    static View giftPopup(Map<String, Object> me, Map<String, Object> other, String points) {
        // The balance is set both on the back-end user and in the saved preferences, so the popup
        // and the back end start from the same value.
        me.put("pointAmount", points);
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("userMontantPoint", points).commit();
        return gifts(row(homeWithTwoPosts(me, other), 0).giftButton);
    }

    /** Taps a gift button and waits for the gift strip of its popup. */
    static View gifts(View giftButton) {
        giftButton.performClick();
        View gifts = popup();
        RecyclerView strip = gifts.findViewById(R.id.myGift);
        // The gift strip loads asynchronously, and its first gift can only be tapped once the
        // strip has children.
        Screens.waitFor(() -> strip.getChildCount() > 0);
        return gifts;
    }

    @Test
    public void giftPost() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        View gifts = giftPopup(me, other, "500");
        assertEquals("500", ((TextView) gifts.findViewById(R.id.pointUser)).getText().toString());
        ((TextView) gifts.findViewById(R.id.giftNumber)).setText("2");
        ((RecyclerView) gifts.findViewById(R.id.myGift)).getChildAt(0).findViewById(R.id.giftLayout1).performClick();
        // Two of the first gift total 40, so one of that gift costs 20.
        assertEquals("40", ((TextView) gifts.findViewById(R.id.totalSoldToSend)).getText().toString());
        gifts.findViewById(R.id.sendGiftToFriend).performClick();
        // A gift on a post is stored as a comment, and its toast names the receiver.
        Screens.waitFor(() -> B.table("comments").size() == 1 && "تم إرسال هدية إلى Karim".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("تم إرسال هدية إلى Karim", ShadowToast.getTextOfLatestToast());
        // The sender keeps 500 - 40 = 460, and the receiver's balance becomes 40.
        assertEquals("460", me.get("pointAmount"));
        assertEquals("40", other.get("pointAmount"));
        assertTrue(String.valueOf(B.table("comments").values().iterator().next().get("gift")).contains("giftCount=2"));
    }

    @Test
    public void giftComment() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        me.put("pointAmount", "500");
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit().putString("userMontantPoint", "500").commit();
        AcceuilActivity home = commentsOnKarimsPost(me, other);
        View gifts = gifts(commentRow(home.newsAdapter.commentList, 0).giftButton);
        ((TextView) gifts.findViewById(R.id.giftNumber)).setText("2");
        ((RecyclerView) gifts.findViewById(R.id.myGift)).getChildAt(0).findViewById(R.id.giftLayout1).performClick();
        gifts.findViewById(R.id.sendGiftToFriend).performClick();
        // A gift on a comment is stored as a reply instead, with the comment toast.
        Screens.waitFor(() -> B.table("replies").size() == 1 && string(R.string.addCommentSuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(string(R.string.addCommentSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("460", "40"), List.of(me.get("pointAmount"), other.get("pointAmount")));
        Map<String, Object> gift = B.table("replies").values().iterator().next();
        Map<String, Object> premier = B.table("comments").values().stream().filter(c -> "Premier".equals(c.get("text"))).findFirst().get();
        // The reply must point at the gifted comment and at that comment's post.
        assertEquals(List.of(premier.get("id"), premier.get("publication")), List.of(gift.get("comment"), gift.get("publication")));
        assertTrue(String.valueOf(gift.get("gift")).contains("giftCount=2"));
        // The author's card, from the comment's avatar: a friend request goes to the author.
        commentRow(home.newsAdapter.commentList, 0).userAvatar.performClick();
        // The author card opened from the comment avatar sends the friend request, which must be
        // addressed to the comment's author.
        popup().findViewById(R.id.clickFAddAmi).performClick();
        Screens.waitFor(() -> B.table("invitations").size() == 1);
        assertEquals(other.get("id"), B.table("invitations").values().iterator().next().get("to"));
    }

    @Test
    public void publicationDetailsSheet() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        Map<String, Object> p = post(other, "Bonjour");
        comment(me, p, null, "Premier");
        reactions(p).put((String) me.get("id"), "heart");
        AcceuilActivity home = home(1);
        // Tapping a post's body opens its details sheet, with the author's name, the text, both
        // counts and a gift button.
        row(home, 0).publicationLayout.performClick();
        Dialog sheet = dialog();
        assertTrue(sheet.isShowing());
        assertEquals("Karim", ((TextView) sheet.findViewById(R.id.nameUser)).getText().toString());
        assertEquals("Bonjour", ((TextView) sheet.findViewById(R.id.comment)).getText().toString());
        assertEquals("1", ((TextView) sheet.findViewById(R.id.nbrComment)).getText().toString());
        assertEquals("1", ((TextView) sheet.findViewById(R.id.nbrLike)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.giftButton).getVisibility());
    }

    @Test
    public void anotherUsersProfileAndPosts() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        // Created before the home posts, so it is the oldest post and shows last on the profile.
        post(other, "Hier");
        AcceuilActivity home = homeWithTwoPosts(me, other);
        row(home, 0).avatarView.performClick();
        View card = popup();
        card.findViewById(R.id.clickFGoProfil).performClick();
        ProfilActualityActivity profile = (ProfilActualityActivity) Screens.next(home);
        // The profile lists only the other user's two posts, newest first.
        Screens.waitFor(() -> profile.publicationList.getChildCount() == 2);
        assertEquals("Karim", profile.userNameText.getText().toString());
        assertEquals("Bonjour", row(profile.publicationList, 0).commentView.getText().toString());
        assertEquals("Hier", row(profile.publicationList, 1).commentView.getText().toString());
        // Opening the profile finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void backLeavesCommentsOpenedFromAProfile() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        comment(me, post(other, "Hier"), null, "Premier");
        AcceuilActivity home = homeWithTwoPosts(me, other);
        row(home, 0).avatarView.performClick();
        popup().findViewById(R.id.clickFGoProfil).performClick();
        ProfilActualityActivity profile = (ProfilActualityActivity) Screens.next(home);
        Screens.waitFor(() -> profile.publicationList.getChildCount() == 2);
        // Row 1 is the older post, which has the one comment; its details sheet opens the full
        // comment screen.
        row(profile.publicationList, 1).publicationLayout.performClick();
        dialog().findViewById(R.id.commentLayout).performClick();
        AllCommentActivity comments = (AllCommentActivity) Screens.next(profile);
        Screens.waitFor(() -> comments.commentList.getChildCount() == 1);
        // Back must finish the comment screen opened from the profile.
        comments.onBackPressed();
        assertTrue(comments.isFinishing());
    }

    @Test
    public void userPopupAddFriendAndReport() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        AcceuilActivity home = homeWithTwoPosts(me, other);
        row(home, 0).avatarView.performClick();
        View card = popup();
        assertEquals("Karim", ((TextView) card.findViewById(R.id.nameFriendClick)).getText().toString());
        // Waits for the card's logged request to finish before tapping add friend.
        Screens.waitFor(() -> called("4C76CCC477B350A237B387F0"));
        card.findViewById(R.id.clickFAddAmi).performClick();
        Screens.waitFor(() -> B.table("invitations").size() == 1 && "تم إرسال طلب الصداقة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("تم إرسال طلب الصداقة", ShadowToast.getTextOfLatestToast());
        Map<String, Object> invitation = B.table("invitations").values().iterator().next();
        // The invitation goes from the signed-in user to the other user.
        assertEquals(List.of(me.get("id"), other.get("id")), List.of(invitation.get("from"), invitation.get("to")));
        row(home, 0).avatarView.performClick();
        // Reporting from the card asks for confirmation in a dialog that names the user.
        popup().findViewById(R.id.signalFriend).performClick();
        Dialog confirm = dialog();
        assertEquals("Karim", ((TextView) confirm.findViewById(R.id.nameOfUser)).getText().toString());
        confirm.findViewById(R.id.confirmSendSignal).performClick();
        Screens.waitFor(() -> B.table("userReports").size() == 1);
        // The one stored report is about the other user.
        assertEquals(other.get("id"), B.table("userReports").values().iterator().next().get("about"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void feedPagesByTenAndHidesMoreOnLastPage() {
        Map<String, Object> me = me();
        // Twelve posts, two more than one page.
        for (int i = 0; i < 12; i++) post(me, "Post " + i);
        AcceuilActivity home = home(10);
        // After the first page the cursor reads 10, and the more link stays visible because posts
        // remain.
        assertEquals("10", home.cursor);
        assertEquals(View.VISIBLE, home.displayPlusText.getVisibility());
        // Newest first, so the last created post leads.
        assertEquals("Post 11", row(home, 0).commentView.getText().toString());
        home.displayPlusText.performClick();
        ListActualityActivity all = (ListActualityActivity) Screens.next(home);
        Screens.waitFor(() -> all.newsList.getChildCount() == 10);
        // A long scroll reaches the end of the first page and loads the last two posts. The cursor
        // then reads fin, which marks that no pages remain.
        all.newsList.smoothScrollBy(0, 100_000);
        Screens.waitFor(() -> all.posts.size() == 12);
        assertEquals(12, all.posts.size());
        assertEquals("fin", all.cursor);
    }

    /** A further page that reaches home goes below the posts on screen: the list stays where the user was. */
    @Test
    public void homeKeepsItsPlaceWhenAPageArrives() {
        Map<String, Object> me = me();
        for (int i = 0; i < 12; i++) post(me, "Post " + i);
        AcceuilActivity home = home(10);
        // Scrolls down before the next page arrives.
        home.newsRecycler.scrollBy(0, 300);
        // Loads the next page from the cursor directly, as scrolling would. The new rows go below,
        // so the first visible position must stay above zero.
        home.acceuilService.loadActuality(0, home.cursor);
        Screens.waitFor(() -> home.newsRecycler.getChildCount() == 12);
        assertEquals(12, home.newsRecycler.getChildCount());
        assertTrue(((LinearLayoutManager) home.newsRecycler.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void changingReactionKeepsCountAndSameReactionRemovesIt() {
        Map<String, Object> me = me();
        Map<String, Object> p = post(karim(), "Bonjour");
        AcceuilActivity home = home(1);
        PostViewHolder holder = row(home, 0);
        holder.likeButton.performClick();
        popup().findViewById(R.id.heartsmile).performClick();
        Screens.waitFor(() -> "heart".equals(reactions(p).get(me.get("id"))));
        holder.likeButton.performClick();
        // Switching from heart to like replaces the reaction, so the count stays at 1.
        popup().findViewById(R.id.likeblue).performClick();
        assertEquals("1", holder.likeCountView.getText().toString());
        Screens.waitFor(() -> "like".equals(reactions(p).get(me.get("id"))));
        holder.likeButton.performClick();
        // Choosing the same reaction again removes it: the count drops to 0 and the map empties.
        popup().findViewById(R.id.likeblue).performClick();
        assertEquals("0", holder.likeCountView.getText().toString());
        Screens.waitFor(() -> reactions(p).isEmpty());
        assertTrue(reactions(p).isEmpty());
    }

    @Test
    public void giftNeedsAChoiceAndTheBalance() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        // A balance of 30 is below the 40 that two of the first gift cost in the post gift test.
        View gifts = giftPopup(me, other, "30");
        ((TextView) gifts.findViewById(R.id.giftNumber)).setText("2");
        // Sending before any gift is chosen shows the choose-a-gift toast.
        gifts.findViewById(R.id.sendGiftToFriend).performClick();
        assertEquals("يرجى إختيار هدية", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) gifts.findViewById(R.id.myGift)).getChildAt(0).findViewById(R.id.giftLayout1).performClick();
        gifts.findViewById(R.id.sendGiftToFriend).performClick();
        // With a gift chosen, the balance check on the phone fails.
        assertEquals("رصيدك غير كافي", ShadowToast.getTextOfLatestToast());
        // Idling lets any queued request start, so the checks below would catch one.
        ShadowLooper.idleMainLooper();
        assertFalse(called("checkUserAmountOfGiftComment"));
        assertEquals("30", me.get("pointAmount"));
        assertEquals(0, B.table("comments").size());
    }

    @Test
    public void emptyOrBlockedCommentIsNotPosted() {
        Map<String, Object> me = me();
        Map<String, Object> other = karim();
        comment(other, post(other, "Bonjour"), null, "Premier");
        AcceuilActivity home = home(1);
        openComments(home, 1);
        // Spaces alone count as an empty comment.
        home.newsAdapter.commentInput.setText("   ");
        home.newsAdapter.addComment.performClick();
        assertEquals("يرجى كتابة تعليق", ShadowToast.getTextOfLatestToast());
        assertTrue(home.newsAdapter.addComment.isEnabled());
        // No comment request may be logged for the empty text.
        assertFalse(called("0189C17F6999B7BC3F86974B"));
        // Marks the user as blocked from commenting on the back end; the next send must show the
        // block toast and store no comment.
        me.put("blockComment", "true");
        ShadowToast.reset();
        home.newsAdapter.commentInput.setText("Joli");
        home.newsAdapter.addComment.performClick();
        waitForToast();
        assertEquals(string(R.string.blockComment), ShadowToast.getTextOfLatestToast());
        assertEquals(1, B.table("comments").size());
    }
}
