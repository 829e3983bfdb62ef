/*
 * Builds and publishes a story from one screen. onCreate wires the colour lists, the music seek
 * bar and the buttons to AddStoryClickListener. Picks come back through onActivityResult, which
 * sends request code 1 to startMusic and any other code to the picture or video preview. Music
 * plays through musicPlayer, while mediaMode holds where its window starts. The upload methods
 * build multipart parts from cache copies or compressed bitmaps, sign the call and hand the reply
 * to StoryUploadCallback; each of them re-enables publishButton when an IOException stops it
 * early.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import my.game.sntat.Model.FileUploadServiceActuality;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import util.ImageCompressor;

/**
 * Writes a story: a text on a coloured background, a picture (with text, music or both) or a
 * video (with text). AddStoryClickListener serves every button (0 back, 1 reset, 2 text, 3 picture
 * or video, 4 music, 5 publish, other: remove the music); publishing sends ACT.saveStoryText or one
 * of the story uploads, and StoryUploadCallback goes back home on success.
 */
public class AddStoryActivity extends AppCompatActivity {

    /**
     * Sent as a form field of every upload and used as an input of signature().
     */
    public static final String API_KEY = "YOUR_API_KEY";
    public TextView publishButton;
    public EditText textInput;
    public RelativeLayout storyBackground;
    public VideoView videoBackground;
    public ImageView storyImage;
    public RecyclerView colorList, colorTextList;
    public LinearLayout seekBarLayout;
    public SeekBar musicSeekBar;
    public TextView musicDurationText;
    /**
     * After a media pick at most one of videoUri and imageUri is non-null; musicUri is set only
     * once the player accepts the source.
     */
    public Uri videoUri, imageUri, musicUri;
    /** True once a picture or video is chosen; the colour lists then colour the text. */
    public boolean mediaSelected;
    /** Start of the chosen 15-second music window, in milliseconds. */
    public int mediaMode;
    /** Text size of the story text in sp, sent with the story. */
    public String textSizeString;
    /**
     * Null until music is picked, after a source that cannot be read, or after back is pressed;
     * startMusic releases any earlier player before replacing it.
     */
    public MediaPlayer musicPlayer;

    /**
     * Message 1 moves the music seek bar to the player's position once a second, so that the seek
     * listener keeps playback inside the chosen window.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // Each pass re-posts itself one second later, and the loop ends once musicPlayer is null;
        // onBackPressed also removes any pending message 1.
        if (msg.what == 1 && musicPlayer != null) {
            musicSeekBar.setProgress(musicPlayer.getCurrentPosition());
            msg.getTarget().sendEmptyMessageDelayed(1, 1000);
        }
        return true;
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_story);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        publishButton = findViewById(R.id.publish);
        textInput = findViewById(R.id.storyText);
        storyBackground = findViewById(R.id.storyBackground);
        videoBackground = findViewById(R.id.videoBackground);
        storyImage = findViewById(R.id.storyImage);
        colorList = findViewById(R.id.colorList);
        colorTextList = findViewById(R.id.colorTextList);
        seekBarLayout = findViewById(R.id.seekBarLayout);
        musicSeekBar = findViewById(R.id.musicSeekBar);
        musicDurationText = findViewById(R.id.musicDuration);

        // Pixel size divided by scaledDensity gives sp, e.g. 48 px at a scaledDensity of 3 gives
        // "16".
        textSizeString = String.valueOf(Math.round(textInput.getTextSize() / getResources().getDisplayMetrics().scaledDensity));
        // Every selected option is applied in list order, so if several are selected the last one
        // wins; with none selected the layout's colour stays.
        for (ColorOption option : Utils.colorList) {
            if (option.selected) {
                storyBackground.setBackgroundColor(Color.parseColor(option.colorCode));
            }
        }
        for (ColorOption option : Utils.colorListText) {
            if (option.selected) {
                textInput.setTextColor(Color.parseColor(option.colorCode));
            }
        }
        colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorList.setAdapter(new ColorAdapter(Utils.colorList, this));
        colorTextList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorTextList.setAdapter(new ColorPickerAdapter(Utils.colorListText, this));
        // The text colour list stays hidden until a picture or video is picked, when
        // onActivityResult may show it.
        colorTextList.setVisibility(View.GONE);
        videoBackground.setVisibility(View.GONE);
        seekBarLayout.setVisibility(View.GONE);
        musicSeekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));

        findViewById(R.id.closePage).setOnClickListener(new AddStoryClickListener(this, 0));
        findViewById(R.id.resetStory).setOnClickListener(new AddStoryClickListener(this, 1));
        findViewById(R.id.addText).setOnClickListener(new AddStoryClickListener(this, 2));
        findViewById(R.id.addImage).setOnClickListener(new AddStoryClickListener(this, 3));
        findViewById(R.id.addMusic).setOnClickListener(new AddStoryClickListener(this, 4));
        publishButton.setOnClickListener(new AddStoryClickListener(this, 5));
        findViewById(R.id.deleteMusic).setOnClickListener(new AddStoryClickListener(this, 6));
    }

    /** Screen density bucket ("mdpi", "xhdpi", ...) sent with the text position. */
    public static String getDensityBucket(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // Each threshold is inclusive, so a 420 dpi device passes 320 and stops at 480, giving
        // "xxhdpi"; anything above 480 is "xxxhdpi".
        if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    /** Picture or video picker; the result comes back with request code 2. */
    public void openMediaPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The generic type lets one picker accept both kinds, and EXTRA_MIME_TYPES then narrows
        // the offer to images and videos.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with its first permission granted opens the picker; a denial does
        // nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openMediaPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results leave the current story untouched.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Code 1 is the music pick; every other code is handled as a picture or video pick.
        if (requestCode == 1) {
            startMusic(uri);
            return;
        }
        // A null or non-video MIME type falls to the picture branch.
        String type = getContentResolver().getType(uri);
        if (type != null && type.startsWith("video")) {
            videoUri = uri;
            // Clearing the other Uri leaves only the latest pick to decide which upload publishing
            // uses.
            imageUri = null;
            storyImage.setVisibility(View.GONE);
            videoBackground.setVisibility(View.VISIBLE);
            videoBackground.setVideoURI(uri);
            videoBackground.setOnCompletionListener(new MediaCompletionListener(this, 0));
            videoBackground.start();
        } else {
            imageUri = uri;
            videoUri = null;
            videoBackground.setVisibility(View.GONE);
            storyImage.setVisibility(View.VISIBLE);
            storyImage.setImageURI(uri);
        }
        // From here the colour lists colour the text, so the background list is hidden and the
        // text list shows only while the text input is visible.
        mediaSelected = true;
        colorList.setVisibility(View.GONE);
        colorTextList.setVisibility(textInput.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /** Prepares the picked music; PlayerPreparedListener sets up the seek bar and plays it. */
    public void startMusic(Uri uri) {
        // Releasing first frees the previous track's player before the field is overwritten.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = new MediaPlayer();
        try {
            musicPlayer.setDataSource(getApplicationContext(), uri);
        } catch (IOException e) {
            // On a source that cannot be read, the new player is released and the field left null,
            // which also ends the handler loop; musicUri, mediaMode and the seek bar are not
            // touched.
            musicPlayer.release();
            musicPlayer = null;
            return;
        }
        musicUri = uri;
        // A new track starts its window at 0 ms.
        mediaMode = 0;
        seekBarLayout.setVisibility(View.VISIBLE);
        musicPlayer.setOnPreparedListener(new PlayerPreparedListener(this, 8));
        // Preparation runs asynchronously; playback and seek bar setup wait for
        // PlayerPreparedListener.
        musicPlayer.prepareAsync();
    }

    /** The name the provider gives the file, or the last path segment. */
    public String getDisplayFileName(Uri uri) {
        // The provider's DISPLAY_NAME is used when present; any query failure falls through to the
        // Uri's last path segment.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        return uri.getLastPathSegment();
    }

    /** Copies the stream into the cache as "audioStory_" + fileName and closes it. */
    public void copyStreamToCache(InputStream in, String fileName) throws IOException {
        // Both streams close on exit, including the one passed in; FileOutputStream truncates, so
        // a later copy under the same name overwrites the earlier one.
        try (InputStream input = in; OutputStream out = new FileOutputStream(new File(getCacheDir(), "audioStory_" + fileName))) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read reports the end of the stream.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Cache copy of a picked video or music file, as the uploads send it. */
    private File cacheCopy(Uri uri) throws IOException {
        // The returned File must match the name copyStreamToCache writes, hence the same
        // "audioStory_" prefix; video copies use it too.
        String name = getDisplayFileName(uri);
        copyStreamToCache(getContentResolver().openInputStream(uri), name);
        return new File(getCacheDir(), "audioStory_" + name);
    }

    private MultipartBody.Part imagePart(Bitmap bitmap) throws IOException {
        // The bitmap is compressed by ImageCompressor, turned into a file and sent as the "image"
        // part under that file's name.
        File file = kotlin.jvm.internal.UriHelper.toFile(this, ImageCompressor.compressBitmap(getApplicationContext(), bitmap));
        return MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    private static RequestBody form(String value) {
        // A plain text value sent as its own form-data part.
        return RequestBody.create(MultipartBody.FORM, value);
    }

    private FileUploadServiceActuality service() {
        // The long-timeout service, as these requests carry whole media files.
        return (FileUploadServiceActuality) ServiceFactory.createActualityServiceLongTimeout(getApplicationContext());
    }

    private String signature() {
        // Signature header value built from API_KEY and Utils.getRealSecret; each upload computes
        // it afresh.
        return io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(API_KEY, Utils.getRealSecret(getApplicationContext()));
    }

    /** Video story without text, with its first frame as picture when one can be read. */
    public void uploadVideoStory(Uri video) {
        File file;
        try {
            // A failed cache copy ends the publish and re-enables the button so the user can try
            // again.
            file = cacheCopy(video);
        } catch (IOException e) {
            publishButton.setEnabled(true);
            return;
        }
        MultipartBody.Part thumbnail = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            // The frame at time 0, taken from the closest sync frame; any exception in this block
            // leaves thumbnail null and the video still goes up.
            Bitmap frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            thumbnail = imagePart(frame);
        } catch (Exception ignored) {
        } finally {
            try {
                // Release errors are swallowed so they cannot stop the upload.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("video", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Arguments go in the order the service method takes: auth header, signature, device id,
        // API key, referral code, story type "video", file, then thumbnail; StoryUploadCallback 4
        // handles the reply.
        service().uploadStoryVideo("Bearer " + Utils.getCurrentUser().getUserToken(), signature(), MyApplication.getAndroidId(),
                form(API_KEY), form(Utils.getCurrentUser().getUserCodeParrainage()), form("video"), part, thumbnail)
                .enqueue(new StoryUploadCallback(this, 4));
    }

    /** Picture story with music and no text; duration is the music window start in seconds. */
    public void uploadImageWithMusic(Uri image, Uri music, String duration) {
        try {
            // The music goes up from its cache copy typed audio/mp3, and the window start travels
            // as a separate form field.
            File audio = cacheCopy(music);
            MultipartBody.Part musicPart = MultipartBody.Part.createFormData("audio", audio.getName(),
                    RequestBody.create(MediaType.parse("audio/mp3"), audio));
            // The picture is decoded to a full bitmap and recompressed before upload; an
            // IOException from any of these steps re-enables publishing.
            MultipartBody.Part picture = imagePart(MediaStore.Images.Media.getBitmap(getContentResolver(), image));
            service().uploadStoryImageMusic("Bearer " + Utils.getCurrentUser().getUserToken(), signature(), MyApplication.getAndroidId(),
                    form(API_KEY), form(Utils.getCurrentUser().getUserCodeParrainage()), form("imageMusic"), form(duration), picture, musicPart)
                    .enqueue(new StoryUploadCallback(this, 6));
        } catch (IOException e) {
            publishButton.setEnabled(true);
        }
    }

    /** Picture story without text or music. */
    public void dummyPublish(Uri image) {
        try {
            // Story type "image", answered by StoryUploadCallback 2.
            MultipartBody.Part picture = imagePart(MediaStore.Images.Media.getBitmap(getContentResolver(), image));
            service().uploadStoryImage("Bearer " + Utils.getCurrentUser().getUserToken(), signature(), MyApplication.getAndroidId(),
                    form(API_KEY), form(Utils.getCurrentUser().getUserCodeParrainage()), form("image"), picture)
                    .enqueue(new StoryUploadCallback(this, 2));
        } catch (IOException e) {
            publishButton.setEnabled(true);
        }
    }

    /** Stops the music and the video and goes back home. */
    @Override
    public void onBackPressed() {
        // Removing message 1 stops the seek bar loop before the player is released.
        handler.removeMessages(1);
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        videoBackground.stopPlayback();
        // super is not called; the screen opens AcceuilActivity itself and finishes so it does not
        // stay in the back stack.
        startActivity(new Intent(getApplicationContext(), AcceuilActivity.class));
        finish();
    }
}
