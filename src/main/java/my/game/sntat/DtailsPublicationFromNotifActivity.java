/*
 * Opens one publication from a notification row: it loads the post and its first page of comments
 * in two requests, shows the post's text, pictures or video, and lets the user react, comment, or
 * answer a comment or reply. onCreate binds the views, wires each control to a listener code, and
 * fires both requests; reactions need the post object in mediaLoader, and comment pages are added
 * to the list as they arrive. Answers go through two bars: showReplyPanel opens the comment bar,
 * and submitComment checks the reply-to-reply bar first, then the comment bar, and otherwise
 * comments on the post. A RESULT_CURRENT_USER broadcast replays a pending send or reaction; its
 * receiver is registered on each resume and removed on destroy and on back.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import util.ImageCompressor;

/**
 * A publication opened from a notification row ("idPublication", "type", "idComment"): the post
 * (ACT.showPublication, PostResponseCallback), its comments (ACT.getListCommenter,
 * CommentsCallback2) and a comment bar. PublicationClickListener3 serves the controls (0 settings
 * menu, 1 all comments, 2 send, 3/4 close the reply bars, 5 more comments, 6/7 add/remove a
 * picture, 8 who reacted, 9 react), NotifPublicationClickListener the video and the author popup;
 * PublicationCallback handles the replies (0 delete, 1–6 comments, 9 reactions).
 */
public class DtailsPublicationFromNotifActivity extends AppCompatActivity {

    public static final int initialFlag = 0;
    public static final String API_KEY = "YOUR_API_TOKEN";

    /**
     * Intent extras from the notification; any of them is null if the extra was not set.
     */
    public String publicationId, type, commentId;
    /** The post as PostResponseCallback built it; null until the reply arrives. */
    public Publication mediaLoader;
    /** Media URLs of the post, in server order. */
    public ArrayList<String> comments = new ArrayList<>();
    public String pendingTextValue, pendingNameValue;
    /** Comment cursor of getListCommenter: "false" once every page is loaded. */
    public String showAllFlag = "false";
    /**
     * Raw list of the comments loaded so far.
     */
    public ArrayList commentList = new ArrayList<>();

    public ImageView userImageFrame, likeButton, singleImage, twoImage1, twoImage2, threeImage1, threeImage2,
            threeImage3, imageGrid1, imageGrid2, imageGrid3, imageGrid4, badgeView, userAvatarImage, settingsButton,
            playButton, stopPlayerButton, commentButton, commentSubmitButton, sendCommentButton, selectedImagePreview;
    public TextView publicationText, remainingImageCount, userNameText, publicationDateText, commentCountText,
            likeCountText, replyText, replyUserName, nestedReplyText, nestedReplyUserName, selectedImageNameText;
    public LinearLayout singleImageLayout, twoImageLayout, threeImageLayout, fourImageLayout, userDetailsLayout,
            likeLayout, replyPanel, nestedReplyPanel, showMoreButton;
    public FrameLayout videoContainer, selectedImageFrame;
    public View giftButtonView;
    public PlayerView videoPlayer;
    public EditText commentInput;
    public RecyclerView commentRecycler;
    public NestedScrollView scrollContainer;
    public AlertDialog confirmDialog, shareDialog;
    public Uri selectedImageUri;
    /** The comment answered through the reply bar (showReplyPanel). */
    public CommentItem replyComment;
    /** The reply answered through the reply-to-reply bar (CommentActionListener 3). */
    public CommentData replyPayload;

    /** Resumes a send or a reaction once the current user is loaded. */
    public final BroadcastReceiver currentUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // String.valueOf turns a missing extra into "null", which matches neither source, so
            // nothing is replayed.
            String fromWhere = String.valueOf(intent.getStringExtra("fromWhere"));
            // Only these two sources are replayed; any other value is ignored.
            if (fromWhere.equals("addCommentClickListener")) {
                submitComment();
            } else if (fromWhere.equals("likeButtonClickListener")) {
                showLikePopup();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dtails_publication_from_notif);
        // Pads the root view by the system bar insets, because edge-to-edge drawing otherwise puts
        // content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        userDetailsLayout = findViewById(R.id.entetePub);
        userImageFrame = findViewById(R.id.cadreuserimage);
        userAvatarImage = findViewById(R.id.userimage);
        badgeView = findViewById(R.id.badgetView);
        userNameText = findViewById(R.id.nameUser);
        publicationDateText = findViewById(R.id.datePublicationTV);
        settingsButton = findViewById(R.id.settingPub);
        publicationText = findViewById(R.id.textPub);
        singleImageLayout = findViewById(R.id.oneImage);
        singleImage = findViewById(R.id.image1);
        twoImageLayout = findViewById(R.id.twoImage);
        twoImage1 = findViewById(R.id.image21);
        twoImage2 = findViewById(R.id.image22);
        threeImageLayout = findViewById(R.id.threeImage);
        threeImage1 = findViewById(R.id.image31);
        threeImage2 = findViewById(R.id.image32);
        threeImage3 = findViewById(R.id.image33);
        fourImageLayout = findViewById(R.id.fourImage);
        imageGrid1 = findViewById(R.id.image41);
        imageGrid2 = findViewById(R.id.image42);
        imageGrid3 = findViewById(R.id.image43);
        imageGrid4 = findViewById(R.id.image44);
        remainingImageCount = findViewById(R.id.countRestImage);
        videoContainer = findViewById(R.id.videoLayout);
        videoPlayer = findViewById(R.id.playerView);
        playButton = findViewById(R.id.playVideo);
        stopPlayerButton = findViewById(R.id.stopVideo);
        likeButton = findViewById(R.id.likeButton);
        likeLayout = findViewById(R.id.likeLayout);
        likeCountText = findViewById(R.id.nbrLike);
        commentButton = findViewById(R.id.commentButton);
        commentCountText = findViewById(R.id.nbrComment);
        giftButtonView = findViewById(R.id.giftButton);
        commentRecycler = findViewById(R.id.ListComment);
        scrollContainer = findViewById(R.id.scrollView);
        showMoreButton = findViewById(R.id.showMore);
        commentInput = findViewById(R.id.commenttext);
        commentSubmitButton = findViewById(R.id.addcomment);
        // The same view as commentSubmitButton under a second name; enabling one enables the
        // other.
        sendCommentButton = commentSubmitButton;
        replyPanel = findViewById(R.id.RepondeText);
        replyUserName = findViewById(R.id.UserNameRepon);
        replyText = findViewById(R.id.repondre);
        nestedReplyPanel = findViewById(R.id.RepondeToReponde);
        nestedReplyUserName = findViewById(R.id.UserNameRepondeToReponde);
        nestedReplyText = findViewById(R.id.RepondeToRepondeText);
        selectedImageFrame = findViewById(R.id.ImageCmtr);
        selectedImagePreview = findViewById(R.id.ImageCmtrView);
        selectedImageNameText = findViewById(R.id.uriimage);

        // Only publicationId is used by the requests in onCreate; type and commentId are kept on
        // the activity.
        publicationId = getIntent().getStringExtra("idPublication");
        type = getIntent().getStringExtra("type");
        commentId = getIntent().getStringExtra("idComment");

        // Reply bars, the picture preview, the stop button and the show-more button all start
        // hidden until a listener or callback shows them.
        replyPanel.setVisibility(View.GONE);
        nestedReplyPanel.setVisibility(View.GONE);
        selectedImageFrame.setVisibility(View.GONE);
        stopPlayerButton.setVisibility(View.GONE);
        showMoreButton.setVisibility(View.GONE);
        // Vertical, non-reversed list, so comments are shown top to bottom in list order.
        commentRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        settingsButton.setOnClickListener(new PublicationClickListener3(this, 0));
        commentButton.setOnClickListener(new PublicationClickListener3(this, 1));
        commentSubmitButton.setOnClickListener(new PublicationClickListener3(this, 2));
        findViewById(R.id.fermerepondre).setOnClickListener(new PublicationClickListener3(this, 3));
        findViewById(R.id.fermerRepondeToReponde).setOnClickListener(new PublicationClickListener3(this, 4));
        showMoreButton.setOnClickListener(new PublicationClickListener3(this, 5));
        findViewById(R.id.addImage).setOnClickListener(new PublicationClickListener3(this, 6));
        findViewById(R.id.deleteImage).setOnClickListener(new PublicationClickListener3(this, 7));
        likeLayout.setOnClickListener(new PublicationClickListener3(this, 8));
        likeButton.setOnClickListener(new PublicationClickListener3(this, 9));
        playButton.setOnClickListener(new NotifPublicationClickListener(this, 0));
        stopPlayerButton.setOnClickListener(new NotifPublicationClickListener(this, 1));
        // The avatar, play and stop buttons use NotifPublicationClickListener codes 2, 0 and 1.
        userAvatarImage.setOnClickListener(new NotifPublicationClickListener(this, 2));

        ((FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext()))
                .showPublication(Utils.getCurrentUser().getUserCodeParrainage(), publicationId)
                .enqueue(new PostResponseCallback(this));
        // The comment request runs alongside the post request and either may answer first, which
        // is why showLikePopup checks mediaLoader for null.
        loadCommenters();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Removed first because onPause does not unregister it, so without this each resume would
        // add another registration and a broadcast would replay the action more than once.
        unregisterCurrentUserReceiver();
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(currentUserReceiver, new IntentFilter("RESULT_CURRENT_USER"));
    }

    public void unregisterCurrentUserReceiver() {
        // Called from onPostResume, onDestroy and onBackPressed.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(currentUserReceiver);
    }

    @Override
    public void onDestroy() {
        // Removed before the activity is destroyed so the local broadcast manager does not keep
        // calling into a dead screen.
        unregisterCurrentUserReceiver();
        super.onDestroy();
    }

    /** Next page of comments, from the cursor in showAllFlag; CommentsCallback2 appends it. */
    public void loadCommenters() {
        ((FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext()))
                .getListCommenter(Utils.getCurrentUser().getUserCodeParrainage(), showAllFlag, publicationId)
                .enqueue(new CommentsCallback2(this));
    }

    /** Reloads this screen with the same extras. */
    public void restartActivity() {
        // The same intent, so the new instance reloads the same publication; finish() then drops
        // this one from the back stack.
        startActivity(getIntent());
        finish();
    }

    /** Single picture picker; the result comes back with request code 2. */
    public void pickImage() {
        // Any image type, one file only, offered through a chooser.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted result for request code 1 opens the picker; a denial, or an empty
        // grantResults from a cancelled request, does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI leaves any earlier selection in place.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedImageUri = data.getData();
            selectedImageFrame.setVisibility(View.VISIBLE);
            // The URI text serves as the picture's name next to the preview.
            selectedImageNameText.setText(selectedImageUri.toString());
            Glide.with(getApplicationContext()).load(selectedImageUri).into(selectedImagePreview);
        }
    }

    /** Opens the reply bar for comment, as a long press on its row asks. */
    public void showReplyPanel(PublicationViewHolder viewHolder, CommentItem comment) {
        // Kept on the activity because submitComment reads it later to know which comment is
        // answered.
        replyComment = comment;
        // The bar shows the author name and the text copied from the row's own views.
        UiHelper.copyTextToView(viewHolder.nameText, replyUserName);
        UiHelper.copyTextToView(viewHolder.commentBody, replyText);
        replyPanel.setVisibility(View.VISIBLE);
        // The reply-to-reply bar is hidden because submitComment checks it first; left open, it
        // would take precedence over the comment just chosen.
        nestedReplyPanel.setVisibility(View.GONE);
    }

    /**
     * The five reactions under the like button. Picking the reaction already set removes it;
     * the icon and the count change before the server answers (PublicationCallback 9).
     */
    public void showLikePopup() {
        // Until PostResponseCallback has set the post there is no id or current reaction to
        // compare, so the like button is enabled again and nothing opens.
        if (mediaLoader == null) {
            likeButton.setEnabled(true);
            return;
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_like, null);
        // Wrap-content size (-2) and focusable; the transparent background with outside touch lets
        // a tap outside close the popup.
        PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // The dismiss listener gets code 1 here.
        popupWindow.setOnDismissListener(new PopupDismissListener(this, 1));
        // Shifted 110 pixels left and up from the like button so the popup opens over it.
        popupWindow.showAsDropDown(likeButton, -110, -110);
        // Each reaction passes the server value from Utils and the icon to show for it.
        popupView.findViewById(R.id.likeblue).setOnClickListener(v -> react(popupWindow, Utils.getLike(), R.drawable.like));
        popupView.findViewById(R.id.andrysmile).setOnClickListener(v -> react(popupWindow, Utils.getAngry(), R.drawable.angry));
        popupView.findViewById(R.id.eyesmile).setOnClickListener(v -> react(popupWindow, Utils.getSmile(), R.drawable.smile));
        popupView.findViewById(R.id.heartsmile).setOnClickListener(v -> react(popupWindow, Utils.getHeart(), R.drawable.heart));
        popupView.findViewById(R.id.eyecry).setOnClickListener(v -> react(popupWindow, Utils.getSad(), R.drawable.sad));
    }

    private void react(PopupWindow popupWindow, String feedback, int icon) {
        // Closed first so the popup is gone whether the reaction is added, changed or removed.
        popupWindow.dismiss();
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        String userCode = Utils.getCurrentUser().getUserCodeParrainage();
        // Trace with count 3 and no reaction: picking like gives 4 and the like icon; then angry
        // keeps 4 and swaps the icon; angry again removes it, giving 3 and the fake icon.
        if (feedback.equals(mediaLoader.likeType)) {
            service.deleteReact(userCode, mediaLoader.id).enqueue(new PublicationCallback(this, 9));
            // "false" is the value that means the user has no reaction, which the else branch
            // checks before adding to the count.
            mediaLoader.likeType = "false";
            likeButton.setImageResource(R.drawable.fake);
            // The count is lowered locally before the server answers.
            UiHelper.incrementTextValue(likeCountText, -1);
        } else {
            service.updateFeedbackPublication(mediaLoader.id, userCode, feedback).enqueue(new PublicationCallback(this, 9));
            // The count only grows when there was no reaction before; changing one reaction to
            // another keeps it.
            if ("false".equals(mediaLoader.likeType)) {
                UiHelper.incrementTextValue(likeCountText, 1);
            }
            mediaLoader.likeType = feedback;
            likeButton.setImageResource(icon);
        }
    }

    /**
     * Sends what the comment bar holds: a comment on the post, a reply to the comment in the
     * reply bar, or a reply to the reply in the reply-to-reply bar; each as text, picture or both
     * (PublicationCallback 1/2/5 for comments, 3/4/6 for replies).
     */
    public void submitComment() {
        String text = commentInput.getText().toString();
        // The text is sent untrimmed; trim only decides whether it is blank, so "   " with no
        // picture is refused.
        boolean blank = text.trim().isEmpty();
        if (blank && selectedImageUri == null) {
            // Enabled again on this early return so the user can send once they have typed
            // something.
            sendCommentButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), "يرجى كتابة تعليق", Toast.LENGTH_LONG).show();
            return;
        }
        // Long-timeout service, since the request may carry a picture; each upload also carries a
        // bearer token, a signature computed from API_KEY and Utils.getRealSecret, and the
        // device's Android id.
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityServiceLongTimeout(getApplicationContext());
        String header = "Bearer " + Utils.getCurrentUser().getUserToken();
        String signature = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(API_KEY, Utils.getRealSecret(getApplicationContext()));
        String androidId = MyApplication.getAndroidId();
        RequestBody key = form(API_KEY);
        RequestBody code = form(Utils.getCurrentUser().getUserCodeParrainage());
        RequestBody publication = form(publicationId);
        MultipartBody.Part image = null;
        // The picture is prepared before the target is chosen, so a read failure stops the send
        // before any request is built.
        if (selectedImageUri != null) {
            try {
                // Decoded to a bitmap, compressed by ImageCompressor, and written to a file that
                // becomes the part, named with the fixed field string and the file's name.
                File file = kotlin.jvm.internal.UriHelper.toFile(this, ImageCompressor.compressBitmap(getApplicationContext(),
                        MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri)));
                image = MultipartBody.Part.createFormData("jhqeoloikiik", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            } catch (IOException e) {
                sendCommentButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "تعذر تحميل الصورة", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Order matters: an open reply-to-reply bar wins over an open comment bar; with neither
        // open, answered stays null and the send becomes a comment on the post.
        String answered = null, parent = "";
        if (nestedReplyPanel.getVisibility() == View.VISIBLE && replyPayload != null) {
            answered = replyPayload.commentId;
            parent = replyPayload.parentCommentId;
        } else if (replyPanel.getVisibility() == View.VISIBLE && replyComment != null) {
            // Answering a comment leaves parent as "", which marks a top-level comment as the
            // parent.
            answered = replyComment.commentId;
        }
        Call<ResponseApiRetrofit> call;
        int mode;
        // Modes for PublicationCallback: comments 1 text, 2 picture and text, 5 picture; replies 3
        // text, 4 picture and text, 6 picture.
        if (answered == null) {
            if (image == null) {
                call = service.uploadCommentText(header, signature, androidId, key, code, publication, form("text"), form(text));
                mode = 1;
            } else if (!blank) {
                call = service.uploadCommentImageText(header, signature, androidId, key, code, publication, form("imageText"), form(text), image);
                mode = 2;
            } else {
                call = service.uploadCommentImage(header, signature, androidId, key, code, publication, form("image"), image);
                mode = 5;
            }
        } else if (image == null) {
            call = service.uploadResponseCommentText(header, signature, androidId, key, code, publication, form("text"), form(answered), form(parent), form(text));
            mode = 3;
        } else if (!blank) {
            call = service.uploadResponseCommentImageText(header, signature, androidId, key, code, publication, form("imageText"), form(text), form(answered), form(parent), image);
            mode = 4;
        } else {
            call = service.uploadResponseCommentImage(header, signature, androidId, key, code, publication, form("image"), form(answered), form(parent), image);
            mode = 6;
        }
        // Exactly one call is built per send, so each send yields one PublicationCallback.
        call.enqueue(new PublicationCallback(this, mode));
    }

    /**
     * Wraps a string as a form-encoded request body, the type every text field of the upload uses.
     */
    private static RequestBody form(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /** Stops the video and goes back to the notifications. */
    @Override
    public void onBackPressed() {
        // The player may not exist or be set yet; any exception is ignored so leaving the screen
        // still goes ahead.
        try {
            videoPlayer.getPlayer().stop();
        } catch (Exception ignored) {
        }
        unregisterCurrentUserReceiver();
        // Opens the notification list explicitly instead of returning to whatever screen was
        // below, then closes this one.
        startActivity(new Intent(getApplicationContext(), notificationActivity.class));
        finish();
    }
}
