/*
 * Handles a video post from pick to upload, or a caption edit of an existing post. In create mode
 * a pick returns through onActivityResult, which starts compression into the cache and passes the
 * result to VideoCompressionListener. uploadVideo then copies the compressed file, signs the
 * request and sends it with or without a caption. userReceiver lets an upload resume after a
 * RESULT_CURRENT_USER broadcast; it is registered on each resume and unregistered on destroy and
 * when leaving. publicationId is non-null only when the intent carries "idPublication", and that
 * is what separates the two modes.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import my.game.sntat.Model.FileUploadServiceActuality;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Publishes a video post, or edits the caption of one. Without extras a video is picked (request
 * code 1), compressed (VideoCompressionListener mode 2), previewed and uploaded with an optional
 * caption (VideoActionClickListener 2, VideoUploadCallback 1). Opened with "idPublication",
 * "video" and "Comment" it shows that post's video and saves a new caption
 * (VideoActionClickListener 3, ACT.updateTextInVideo, VideoUploadCallback 0).
 */
public class AddVideoActivity extends AppCompatActivity {

    /**
     * Sent as a form field and used as an input of the request signature.
     */
    public static final String API_KEY = "YOUR_API_KEY";
    /** Latest inline preview dialog (VideoActionClickListener) and compressed-video dialog. */
    public static AlertDialog alertDialog;
    public static AlertDialog videoDialog;

    public VideoView videoView;
    public ImageView playButton, addImage;
    public ProgressBar progressBar, uploadProgress;
    public TextView saveButton, confirmUpdate;
    public EditText commentEdit;
    /**
     * Non-null only in caption edit mode.
     */
    public String publicationId;
    /**
     * In edit mode the post's video; in create mode it must be a file Uri, since uploadVideo reads
     * its path as a file path.
     */
    public Uri videoUri;

    /** Resumes an upload once the current user is loaded ("saveClickListener"). */
    public final BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other "fromWhere" value are ignored.
            if ("saveClickListener".equals(intent.getStringExtra("fromWhere"))) {
                uploadVideo();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_video);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        videoView = findViewById(R.id.videoView);
        playButton = findViewById(R.id.playVideo);
        addImage = findViewById(R.id.addImage);
        progressBar = findViewById(R.id.prog);
        uploadProgress = findViewById(R.id.pBar);
        saveButton = findViewById(R.id.saveButton);
        confirmUpdate = findViewById(R.id.confirmUpdate);
        commentEdit = findViewById(R.id.comment);

        // Spinners, save and play stay hidden until a video is being compressed or shown.
        progressBar.setVisibility(View.GONE);
        uploadProgress.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        videoView.setOnCompletionListener(new MediaCompletionListener(this, 1));

        publicationId = getIntent().getStringExtra("idPublication");
        if (publicationId != null) {
            // Caption edit of an existing video post: the video is shown, not replaced.
            videoUri = Uri.parse(getIntent().getStringExtra("video"));
            commentEdit.setText(getIntent().getStringExtra("Comment"));
            addImage.setVisibility(View.GONE);
            confirmUpdate.setVisibility(View.VISIBLE);
            videoView.setVideoURI(videoUri);
            videoView.setOnClickListener(new VideoActionClickListener(this, 5));
            videoView.start();
        } else {
            confirmUpdate.setVisibility(View.GONE);
            // The player stays hidden until a compressed video is ready.
            videoView.setVisibility(View.GONE);
        }

        // Each control gets the same listener class with its own code; code 5 above is the tap on
        // an edit-mode video.
        addImage.setOnClickListener(new VideoActionClickListener(this, 0));
        playButton.setOnClickListener(new VideoActionClickListener(this, 1));
        saveButton.setOnClickListener(new VideoActionClickListener(this, 2));
        confirmUpdate.setOnClickListener(new VideoActionClickListener(this, 3));
        findViewById(R.id.closePage).setOnClickListener(new VideoActionClickListener(this, 4));
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Unregistering first keeps a single registration when the screen resumes more than once.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, new IntentFilter("RESULT_CURRENT_USER"));
    }

    @Override
    protected void onDestroy() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        super.onDestroy();
    }

    /** A picked video (request code 1) is compressed into the cache; the listener shows it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The screen switches to its busy state at once, before compression finishes.
            addImage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            // Output goes to the cache's "compressed" folder; VideoCompressionListener mode 2
            // receives the result.
            VideoCompressor.start(getApplicationContext(), Collections.singletonList(data.getData()),
                    new File(getCacheDir(), "compressed"), new VideoCompressionListener(this, this, 2));
        }
    }

    /**
     * Uploads the compressed video, with the caption when one is typed. The file goes up as a
     * "videoActuality" copy in the cache, which VideoUploadCallback deletes after success.
     */
    public void uploadVideo() {
        // With no video there is nothing to send, so a user broadcast that arrives before any pick
        // does nothing.
        if (videoUri == null) {
            return;
        }
        // Save stays disabled while the request runs; the copy failure below restores it.
        saveButton.setEnabled(false);
        uploadProgress.setVisibility(View.VISIBLE);
        // The Uri's path is read as a plain file path.
        File video = new File(videoUri.getPath());
        File copy = new File(getCacheDir(), "videoActuality_" + video.getName());
        try {
            // REPLACE_EXISTING lets another upload of the same file overwrite the earlier copy
            // instead of failing.
            Files.copy(video.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            saveButton.setEnabled(true);
            uploadProgress.setVisibility(View.GONE);
            return;
        }
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityServiceLongTimeout(getApplicationContext());
        String header = "Bearer " + Utils.getCurrentUser().getUserToken();
        String signature = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(API_KEY, Utils.getRealSecret(getApplicationContext()));
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", copy.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), copy));
        // A caption of only spaces counts as none and selects the "video" type; otherwise
        // "videoText" carries the trimmed text, and both replies go to VideoUploadCallback 1.
        String text = commentEdit.getText().toString().trim();
        if (text.isEmpty()) {
            service.uploadPublicationVideo(header, signature, MyApplication.getAndroidId(), form(API_KEY),
                    form(Utils.getCurrentUser().getUserCodeParrainage()), form("video"), part)
                    .enqueue(new VideoUploadCallback(this, 1));
        } else {
            service.uploadPublicationVideoText(header, signature, MyApplication.getAndroidId(), form(API_KEY),
                    form(Utils.getCurrentUser().getUserCodeParrainage()), form("videoText"), form(text), part)
                    .enqueue(new VideoUploadCallback(this, 1));
        }
    }

    private static RequestBody form(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /** Stops playback and leaves for the user's publications. */
    public void returnToPublications() {
        // The receiver is dropped here as well as in onDestroy, so no upload restarts while the
        // screen is leaving.
        videoView.stopPlayback();
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        startActivity(new Intent(getApplicationContext(), ListMyPublicationActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always leaves for the publications list, without calling super.
        returnToPublications();
    }
}
