/*
 * Shows one comment or one reply fetched by id and lets the user react to it, send a gift, answer
 * it with text, a picture or both, and page through its replies. onCreate binds the views, gives
 * each control a listener with a numeric action code, and starts either showReplay or showComment;
 * CommentResponseCallback then fills the fields from the server's answer. Requests identify the
 * user by the referral code from Utils.getCurrentUser. An action that could not run yet is
 * replayed when a RESULT_CURRENT_USER broadcast names it, and the receiver for that broadcast
 * lives only between onPostResume and onPause. Sending chooses its target from whether the
 * reply-to-reply bar is open and whether a reply is shown.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceSntat;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import util.ImageCompressor;

/**
 * One comment, or one reply when "type" is "reactReply" ("idComment", "idPublication"): the
 * comment with its author, reactions, gifts and replies, and a bar to answer it.
 * ACT.showComment / ACT.showReplay fill it (CommentResponseCallback default / 9);
 * DetailsCommentClickListener serves the controls, ReactionClickListener the reaction and option
 * popups (edit, delete), CommentLongClickListener the long press on the text.
 */
public class DetailsCommentActivity extends AppCompatActivity {

    public static final int MAX_LIKES_PLACEHOLDER = 0;
    public static final String API_KEY = "YOUR_API_TOKEN";

    /** "reactReply" for a reply; also read as source ("replyComment" loads the replies). */
    public String type, source;
    /**
     * postId and publicationId hold the same intent value; the reply loaders pass postId, while
     * the request builders use publicationId.
     */
    public String commentId, publicationId, postId;
    /** The comment shown, as CommentResponseCallback built it; userInfo is its author. */
    public CommentItem comment, currentComment, userInfo;
    /** The reply shown when type is "reactReply". */
    public CommentData reply, currentReply;
    /** The reply answered through the reply-to-reply bar (CommentActionListener 3). */
    public CommentData replyComment;
    /**
     * Raw list that repliesLoader appends to as its pendingItems; loadReplies() swaps in a new
     * empty list when paging starts over.
     */
    public ArrayList replies = new ArrayList<>();
    /** Loads the reply pages (PubAccAdapter.loadReplies, cursor in its reactionFilter). */
    public PubAccAdapter repliesLoader;

    public ProgressBar progressView;
    public View contentView, displayLayout, editLayout, ownerActions, otherUserActions, commentCountLayout,
            replyLayout, replyToReplyLayout, commentInputLayout, sendButton, addCommentButton, likeButton,
            optionsButton, giftButton, commentSignalButton, signalBadge, replySignalButton;
    public TextView nameText, commentTitle, commentHint, commentText, commentBody, giftText, giftCountText,
            reactCountText, likeCountText, replyText, replyInput, replyToReplyText, replyToReplyUserName, imageName;
    public EditText editTitleView, editBodyView, commentInput;
    public ImageView userImage, borderImage, badgeImage, commentImage, giftImage, reactionImage, likeImage, imagePreview;
    public LinearLayout giftLayout, showMoreReplies;
    public FrameLayout imageLayout;
    public RecyclerView repliesView;
    public AlertDialog deleteDialog, signalDialog;
    public Uri selectedImage;

    /** Resumes the action that waited for the current user to load. */
    public final BroadcastReceiver currentUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // String.valueOf turns a missing extra into the text "null", which matches no case, so
            // the switch cannot throw on a null string; unknown sources fall through and are
            // ignored.
            switch (String.valueOf(intent.getStringExtra("fromWhere"))) {
                case "showMoreClickListener":
                    // A resumed "show more" fetches the next reply page through showMoreOptions,
                    // which keeps the existing loader.
                    showMoreOptions();
                    break;
                case "addCommentClickListener":
                    submitComment();
                    break;
                case " likeButtonClickListener":
                    submitLike();
                    break;
                case "getListRepondeClickListener":
                    loadReplies();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_details_comment);
        // Pads the root view by the system bar insets, because edge-to-edge drawing otherwise
        // places content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        progressView = findViewById(R.id.pBar);
        contentView = findViewById(R.id.contentLayout);
        displayLayout = findViewById(R.id.commentLayout);
        editLayout = findViewById(R.id.editLayout);
        editTitleView = findViewById(R.id.editTitle);
        editBodyView = findViewById(R.id.editBody);
        userImage = findViewById(R.id.userimage);
        borderImage = findViewById(R.id.cadreuserimage);
        badgeImage = findViewById(R.id.badgetView);
        nameText = findViewById(R.id.nameUser);
        // commentTitle and commentHint are the same view as nameText; several later pairs
        // (commentBody, signalBadge, likeImage, likeCountText, addCommentButton) also alias one
        // view, so changing either name changes what the user sees for both.
        commentTitle = nameText;
        commentHint = nameText;
        commentText = findViewById(R.id.textComment);
        commentBody = commentText;
        commentImage = findViewById(R.id.imageComment);
        giftLayout = findViewById(R.id.giftComment);
        giftText = findViewById(R.id.giftText);
        giftCountText = findViewById(R.id.numberGiftComment);
        giftImage = findViewById(R.id.picGiftComment);
        ownerActions = findViewById(R.id.ownerActions);
        optionsButton = findViewById(R.id.settingPub);
        otherUserActions = findViewById(R.id.otherActions);
        giftButton = findViewById(R.id.giftButton);
        commentSignalButton = findViewById(R.id.signalButton);
        signalBadge = commentSignalButton;
        replySignalButton = findViewById(R.id.signalReply);
        reactionImage = findViewById(R.id.reactionImage);
        likeImage = reactionImage;
        likeButton = findViewById(R.id.likeListButton);
        reactCountText = findViewById(R.id.nbrLike);
        likeCountText = reactCountText;
        commentCountLayout = findViewById(R.id.commentCountLayout);
        repliesView = findViewById(R.id.ListReponde);
        showMoreReplies = findViewById(R.id.showMore);
        replyLayout = findViewById(R.id.RepondeText);
        replyInput = findViewById(R.id.UserNameRepon);
        replyText = findViewById(R.id.repondre);
        replyToReplyLayout = findViewById(R.id.RepondeToReponde);
        // commentInputLayout is the reply-to-reply bar itself, so hiding or showing it changes the
        // visibility that submitComment checks to pick its target.
        commentInputLayout = replyToReplyLayout;
        replyToReplyUserName = findViewById(R.id.UserNameRepondeToReponde);
        replyToReplyText = findViewById(R.id.RepondeToRepondeText);
        commentInput = findViewById(R.id.commenttext);
        sendButton = findViewById(R.id.addcomment);
        addCommentButton = sendButton;
        imageLayout = findViewById(R.id.ImageCmtr);
        imagePreview = findViewById(R.id.ImageCmtrView);
        imageName = findViewById(R.id.uriimage);

        // String.valueOf makes a missing "type" extra the text "null", so the type.equals calls
        // here and in sendReaction cannot throw.
        type = String.valueOf(getIntent().getStringExtra("type"));
        source = type;
        commentId = getIntent().getStringExtra("idComment");
        publicationId = getIntent().getStringExtra("idPublication");
        postId = publicationId;

        // Optional panels start hidden; showMoreReplies uses INVISIBLE instead of GONE, so it
        // keeps its space in the layout while hidden.
        editLayout.setVisibility(View.GONE);
        giftLayout.setVisibility(View.GONE);
        replyLayout.setVisibility(View.GONE);
        replyToReplyLayout.setVisibility(View.GONE);
        imageLayout.setVisibility(View.GONE);
        showMoreReplies.setVisibility(View.INVISIBLE);

        // Each DetailsCommentClickListener gets this activity and a code that selects the action
        // it runs; the code, not the listener class, is what differs between buttons.
        findViewById(R.id.replyButton).setOnClickListener(new DetailsCommentClickListener(this, 0));
        giftButton.setOnClickListener(new DetailsCommentClickListener(this, 1));
        optionsButton.setOnClickListener(new DetailsCommentClickListener(this, 2));
        showMoreReplies.setOnClickListener(new DetailsCommentClickListener(this, 3));
        sendButton.setOnClickListener(new DetailsCommentClickListener(this, 4));
        findViewById(R.id.fermerepondre).setOnClickListener(new DetailsCommentClickListener(this, 5));
        findViewById(R.id.fermerRepondeToReponde).setOnClickListener(new DetailsCommentClickListener(this, 6));
        findViewById(R.id.addImage).setOnClickListener(new DetailsCommentClickListener(this, 7));
        findViewById(R.id.deleteImage).setOnClickListener(new DetailsCommentClickListener(this, 8));
        commentSignalButton.setOnClickListener(new DetailsCommentClickListener(this, 9));
        commentCountLayout.setOnClickListener(new DetailsCommentClickListener(this, 10));
        reactionImage.setOnClickListener(new DetailsCommentClickListener(this, 11));
        likeButton.setOnClickListener(new DetailsCommentClickListener(this, 13));
        reactCountText.setOnClickListener(new DetailsCommentClickListener(this, 14));
        findViewById(R.id.goToPublication).setOnClickListener(new DetailsCommentClickListener(this, 15));
        userImage.setOnClickListener(new ActivityClickListener(this, 5));
        // A long press on the comment text has its own listener, separate from the click listeners
        // above.
        commentText.setOnLongClickListener(new CommentLongClickListener(this));

        // A reply loads without the progress bar, while a comment first shows the spinner and
        // hides the content; the two requests report to CommentResponseCallback under codes 9 and
        // 10.
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        if (type.equals("reactReply")) {
            service.showReplay(commentId, Utils.getCurrentUser().getUserCodeParrainage())
                    .enqueue(new CommentResponseCallback(this, 9));
        } else {
            progressView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            service.showComment(commentId, publicationId, Utils.getCurrentUser().getUserCodeParrainage())
                    .enqueue(new CommentResponseCallback(this, 10));
        }
    }

    @Override
    public void onPostResume() {
        // Registered on every resume and removed in onPause, so a replayed action only runs while
        // this screen is in front and the receiver is never registered twice.
        super.onPostResume();
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(currentUserReceiver, new IntentFilter("RESULT_CURRENT_USER"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onPostResume.
        releaseResources();
    }

    /** Removes the user receiver before this screen is left. */
    public void releaseResources() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(currentUserReceiver);
    }

    /** Before leaving for the author's profile: userInfo is the author of the comment shown. */
    public void closeDetails() {
        releaseResources();
        // A reference to the same CommentItem, not a copy, so later changes to comment's fields
        // also show through userInfo.
        userInfo = comment;
    }

    /**
     * Only removes the broadcast receiver; no other state is reset.
     */
    public void resetState() {
        releaseResources();
    }

    /** Hands the shown comment (or reply) to the edit screen. */
    public void prepareCommentUpdate() {
        releaseResources();
        // References to the shown comment and reply, handed over as they are; no copy is made.
        currentComment = comment;
        currentReply = reply;
    }

    /** First page of the replies of this comment. */
    public void loadReplies() {
        // A new list and a null loader make the next call build a fresh PubAccAdapter, so paging
        // restarts from the first page instead of continuing after the pages already shown.
        replies = new ArrayList<>();
        repliesLoader = null;
        loadReplies(commentId, postId, repliesView);
    }

    /** Next page of replies, from the cursor of the previous one. */
    public void showMoreOptions() {
        // Reuses the existing loader and list, so the next page is appended after those already
        // loaded.
        loadReplies(commentId, postId, repliesView);
    }

    /** Loads a page of the replies of comment id into replies and shows them in view. */
    public void loadReplies(String id, String postId, RecyclerView view) {
        // Built lazily on the first page; its own item list and the two nulls are not this
        // screen's replies, which come through pendingItems.
        if (repliesLoader == null) {
            repliesLoader = new PubAccAdapter(getApplicationContext(), this, new ArrayList(), null, null);
        }
        // Set before every call because loadReplies() may have replaced the replies list since the
        // loader was created.
        repliesLoader.pendingItems = replies;
        repliesLoader.loadReplies(id, postId, view, showMoreReplies);
    }

    /** Single picture picker; the result comes back with request code 2. */
    public void openImagePicker() {
        // Any image type, one file only; a chooser wraps the intent so the user can pick the app
        // to browse with.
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
            openImagePicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI leaves any earlier selection in place.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedImage = data.getData();
            imageLayout.setVisibility(View.VISIBLE);
            // The URI text serves as the picture's name next to the preview.
            imageName.setText(selectedImage.toString());
            Glide.with(getApplicationContext()).load(selectedImage).into(imagePreview);
        }
    }

    /** The reaction popup over the reaction icon (ReactionClickListener 0 to 4). */
    public void submitLike() {
        // The popup's listeners receive only this activity and the popup, so the target comment
        // and reply are copied onto the activity before it opens.
        currentComment = comment;
        currentReply = reply;
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_like, null);
        // Wrap-content width and height (-2) and focusable; the transparent background together
        // with outside touch lets a tap outside the popup close it.
        PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener(this, 0));
        // Shifted 110 pixels left and up from the reaction icon's lower-left corner, so it opens
        // over the icon instead of below it.
        popupWindow.showAsDropDown(reactionImage, -110, -110);
        // Codes 0 to 4 tell ReactionClickListener which of the five reactions was picked.
        popupView.findViewById(R.id.likeblue).setOnClickListener(new ReactionClickListener(this, popupWindow, 0));
        popupView.findViewById(R.id.andrysmile).setOnClickListener(new ReactionClickListener(this, popupWindow, 1));
        popupView.findViewById(R.id.eyesmile).setOnClickListener(new ReactionClickListener(this, popupWindow, 2));
        popupView.findViewById(R.id.heartsmile).setOnClickListener(new ReactionClickListener(this, popupWindow, 3));
        popupView.findViewById(R.id.eyecry).setOnClickListener(new ReactionClickListener(this, popupWindow, 4));
    }

    /**
     * Sets the user's reaction: on the reply (replyId = id) when type is "reactReply", otherwise on
     * the comment id of publication parentId. button is enabled again when the server answers.
     */
    public void sendReaction(String parentId, String id, String feedback, ImageView button) {
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());
        String userCode = Utils.getCurrentUser().getUserCodeParrainage();
        // A reply is updated by its own id alone; a comment also needs the publication id. The two
        // cases report to ButtonResetCallback under codes 2 and 0.
        if (type.equals("reactReply")) {
            service.updateFeedbackReplie(userCode, feedback, id).enqueue(new ButtonResetCallback(this, button, 2));
        } else {
            // Argument order for updateFeedbackComment: parent (publication) id, user code,
            // feedback, then the comment id.
            service.updateFeedbackComment(parentId, userCode, feedback, id).enqueue(new ButtonResetCallback(this, button, 0));
        }
    }

    /**
     * deleteReact takes the publication id first, then the user code, then the comment id, which
     * is not the order of this method's parameters; both removals report under ButtonResetCallback
     * code 1.
     */
    public void removeCommentReaction(String commentId, String publicationId, ImageView button) {
        ((FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext()))
                .deleteReact(publicationId, Utils.getCurrentUser().getUserCodeParrainage(), commentId)
                .enqueue(new ButtonResetCallback(this, button, 1));
    }

    /**
     * A reply reaction is removed by reply id and the reaction value, without a publication id.
     */
    public void removeReplyReaction(String replyId, String reaction, ImageView button) {
        ((FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext()))
                .deleteReactRep(Utils.getCurrentUser().getUserCodeParrainage(), replyId, reaction)
                .enqueue(new ButtonResetCallback(this, button, 1));
    }

    /** Gift popup: the cheap gifts are listed first. */
    public void setupGiftList(ArrayList list, RecyclerView recyclerView, TextView total, EditText count) {
        // Opening the gift popup always shows the cheap tier first; the other tiers load through
        // the two methods below.
        loadCheapGifts(list, recyclerView, total, count);
    }

    public void loadCheapGifts(ArrayList list, RecyclerView recyclerView, TextView total, EditText count) {
        // The adapter wraps list itself, so clearing it here and letting GiftListCallback5 refill
        // it changes what the adapter shows without a new adapter.
        GiftAdapter adapter = new GiftAdapter(getApplicationContext(), list, total, count);
        // Cleared so the previous tier's gifts do not stay visible while the new tier loads.
        list.clear();
        ((FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext())).displayFaibleGifts("fdgftfh")
                .enqueue(new GiftListCallback5(this, list, adapter, 0));
        // Attaching after enqueue is fine because Retrofit on Android delivers the callback later
        // on the main thread.
        recyclerView.setAdapter(adapter);
    }

    public void loadMediumGifts(ArrayList list, RecyclerView recyclerView, TextView total, EditText count) {
        // Same flow as loadCheapGifts, with the medium-tier request and callback code 1.
        GiftAdapter adapter = new GiftAdapter(getApplicationContext(), list, total, count);
        list.clear();
        ((FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext())).displayMoyenGifts("fdgftfh")
                .enqueue(new GiftListCallback5(this, list, adapter, 1));
        recyclerView.setAdapter(adapter);
    }

    public void loadExpensiveGifts(ArrayList list, RecyclerView recyclerView, TextView total, EditText count) {
        // Same flow as loadCheapGifts, with the expensive-tier request and callback code 2.
        GiftAdapter adapter = new GiftAdapter(getApplicationContext(), list, total, count);
        list.clear();
        ((FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext())).displayCherGifts("fdgftfh")
                .enqueue(new GiftListCallback5(this, list, adapter, 2));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends an answer: to the reply in the reply-to-reply bar when it is open, otherwise to the
     * comment (or reply) shown; as text, picture or both (CommentResponseCallback 3, 4, 5).
     */
    public void submitComment() {
        // The text is sent untrimmed; trim only decides whether it counts as blank, so "   " with
        // no picture is refused.
        String text = commentInput.getText().toString();
        boolean blank = text.trim().isEmpty();
        if (blank && selectedImage == null) {
            // Enabled again on this early return so the user can send once they have typed
            // something.
            sendButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), "يرجى كتابة تعليق", Toast.LENGTH_LONG).show();
            return;
        }
        String answered, parent;
        // Order matters: the open reply-to-reply bar wins, then the shown reply, then the comment.
        // For example, on comment "42" with no bar open and no reply loaded, answered is "42" and
        // parent is "".
        if (replyToReplyLayout.getVisibility() == View.VISIBLE && replyComment != null) {
            answered = replyComment.commentId;
            parent = replyComment.parentCommentId;
        } else if (reply != null) {
            answered = reply.commentId;
            parent = reply.parentCommentId;
        } else {
            answered = commentId;
            // An empty parent marks an answer to a top-level comment.
            parent = "";
        }
        // The long-timeout service is used because the request may carry a picture.
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityServiceLongTimeout(getApplicationContext());
        // Each upload carries a bearer token, a signature computed from API_KEY and
        // Utils.getRealSecret, and the device's Android id.
        String header = "Bearer " + Utils.getCurrentUser().getUserToken();
        String signature = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(API_KEY, Utils.getRealSecret(getApplicationContext()));
        String androidId = MyApplication.getAndroidId();
        // Every text field goes as its own form-encoded part built by form().
        RequestBody key = form(API_KEY);
        RequestBody code = form(Utils.getCurrentUser().getUserCodeParrainage());
        RequestBody publication = form(publicationId);
        Call<ResponseApiRetrofit> call;
        int mode;
        // Mode tells CommentResponseCallback what was sent: 3 text only, 4 picture and text, 5
        // picture only.
        if (selectedImage == null) {
            call = service.uploadResponseCommentText(header, signature, androidId, key, code, publication, form("text"), form(answered), form(parent), form(text));
            mode = 3;
        } else {
            MultipartBody.Part image;
            try {
                // The picked picture is decoded to a bitmap, compressed by ImageCompressor, and
                // written to a file that becomes the upload part.
                File file = kotlin.jvm.internal.UriHelper.toFile(this, ImageCompressor.compressBitmap(getApplicationContext(),
                        MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage)));
                // The part uses the fixed field string and the file's own name as the upload file
                // name.
                image = MultipartBody.Part.createFormData("jhqeoloikiik", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            } catch (IOException e) {
                sendButton.setEnabled(true);
                Toast.makeText(getApplicationContext(), "تعذر تحميل الصورة", Toast.LENGTH_LONG).show();
                return;
            }
            // With a picture, non-blank text selects the picture-with-text request, and blank text
            // the picture-only one.
            if (!blank) {
                call = service.uploadResponseCommentImageText(header, signature, androidId, key, code, publication, form("imageText"), form(text), form(answered), form(parent), image);
                mode = 4;
            } else {
                call = service.uploadResponseCommentImage(header, signature, androidId, key, code, publication, form("image"), form(answered), form(parent), image);
                mode = 5;
            }
        }
        // Only one call is built per send, so each send yields exactly one
        // CommentResponseCallback.
        call.enqueue(new CommentResponseCallback(this, mode));
    }

    /**
     * Wraps a string as a form-encoded request body, the type every text field of the upload uses.
     */
    private static RequestBody form(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    @Override
    public void onBackPressed() {
        // The receiver is removed before the default back handling closes the screen.
        releaseResources();
        super.onBackPressed();
    }
}
