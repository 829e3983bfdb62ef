/*
 * Lets the user compose a post from text and picked pictures, and sends it as a multipart upload.
 * The add-image and save buttons hand off to SavePermissionClickListener kinds 0 and 1. A granted
 * permission (request 1) opens the picker, whose result (request 2) is appended to selectedImages,
 * the same list ImageAdapter2 shows. uploadPublication runs from the save path or from a
 * RESULT_CURRENT_USER broadcast tagged saveClickListener, and picks one of three service calls
 * from the inputs present. The receiver is kept to a single registration across resumes and is
 * removed before leaving or on destroy.
 */
package my.game.sntat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import my.game.sntat.Model.FileUploadServiceActuality;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import util.ImageCompressor;

/**
 * Writes a new post: a text, one or more pictures, or both. Saving sends uploadPublicationText,
 * uploadPublicationImage or uploadPublicationTextImage (AddPublicationCallback 0, 1, 2); a reply
 * of success goes back to the user's publications.
 */
public class AddPublicationActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;
    /**
     * Sent as its own form part in every upload and also used to compute the request signature.
     */
    public static final String API_KEY = "YOUR_API_KEY";
    public TextView saveButton;
    public ProgressBar progressBar;
    public EditText textInput;
    public ImageView addImageButton;
    public RecyclerView imageList;
    /**
     * The same list instance is given to ImageAdapter2, so additions here show after
     * notifyDataSetChanged; picks accumulate and are never cleared in this class.
     */
    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public ImageAdapter2 imageAdapter;

    /** Resumes a save once the current user is loaded ("saveClickListener"). */
    public final BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other fromWhere, or none, are ignored.
            if ("saveClickListener".equals(intent.getStringExtra("fromWhere"))) {
                uploadPublication();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_add_publication);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        saveButton = findViewById(R.id.saveButton);
        progressBar = findViewById(R.id.pBar);
        textInput = findViewById(R.id.comment);
        addImageButton = findViewById(R.id.addimage);
        imageList = findViewById(R.id.myImageRV);

        imageAdapter = new ImageAdapter2(getApplicationContext(), selectedImages, this, null, "image", textInput);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(imageAdapter);

        addImageButton.setOnClickListener(new SavePermissionClickListener(this, 0));
        saveButton.setOnClickListener(new SavePermissionClickListener(this, 1));
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Unregistering first means repeated resumes leave one registration instead of stacking
        // receivers.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, new IntentFilter("RESULT_CURRENT_USER"));
    }

    @Override
    public void onDestroy() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        super.onDestroy();
    }

    /** Picture picker, several at once; the result comes back with request code 2. */
    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted first result opens the picker; a refusal or an empty result array does
        // nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing Intent leaves the list as it was.
        if (requestCode != 2 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Several picks arrive in ClipData, otherwise the single Uri in getData is used; for
        // example, choosing 3 pictures appends 3 items, and picking 2 more later gives 5.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                selectedImages.add(new ImageItem(data.getClipData().getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            selectedImages.add(new ImageItem(data.getData()));
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the post: text only, pictures only, or both. With neither, the form is given back with
     * a toast. The save button stays disabled while a request runs.
     */
    public void uploadPublication() {
        // Trimming makes a whitespace-only text count as empty, so "   " with no pictures gets the
        // toast.
        String text = textInput.getText().toString().trim();
        if (text.isEmpty() && selectedImages.isEmpty()) {
            Toast.makeText(getApplicationContext(), "يرجى إضافة نص", Toast.LENGTH_LONG).show();
            restoreForm();
            return;
        }
        // The long-timeout service is used for all three calls, including the text-only one.
        FileUploadServiceActuality service = (FileUploadServiceActuality) ServiceFactory.createActualityServiceLongTimeout(getApplicationContext());
        // The header and signature are built once and shared by whichever of the three calls runs.
        String header = "Bearer " + Utils.getCurrentUser().getUserToken();
        String signature = io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(API_KEY, Utils.getRealSecret(getApplicationContext()));
        RequestBody key = form(API_KEY);
        RequestBody code = form(Utils.getCurrentUser().getUserCodeParrainage());
        // No pictures: the text alone is sent with type "text" and AddPublicationCallback kind 0.
        if (selectedImages.isEmpty()) {
            service.uploadPublicationText(header, signature, MyApplication.getAndroidId(), key, code, form(text), form("text"))
                    .enqueue(new AddPublicationCallback(this, 0));
            return;
        }
        List<MultipartBody.Part> images = new ArrayList<>();
        try {
            for (ImageItem image : selectedImages) {
                // Each picture is read as a full Bitmap, compressed with ImageCompressor and
                // written to a file whose name becomes the part's filename.
                File file = kotlin.jvm.internal.UriHelper.toFile(this, ImageCompressor.compressBitmap(getApplicationContext(),
                        MediaStore.Images.Media.getBitmap(getContentResolver(), image.uri)));
                // All parts use the same field name ending in [], so the pictures travel as one
                // array field.
                images.add(MultipartBody.Part.createFormData("qahkihkeszhd[]", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }
        } catch (IOException e) {
            // Any picture that fails to load drops the whole post: nothing is sent and the form is
            // re-enabled.
            restoreForm();
            return;
        }
        // Pictures without text send type "image" (kind 1); with text, they send type "imageText"
        // and the text (kind 2).
        if (text.isEmpty()) {
            service.uploadPublicationImage(header, signature, MyApplication.getAndroidId(), key, code, form("image"), images)
                    .enqueue(new AddPublicationCallback(this, 1));
        } else {
            service.uploadPublicationTextImage(header, signature, MyApplication.getAndroidId(), key, code, form(text), form("imageText"), images)
                    .enqueue(new AddPublicationCallback(this, 2));
        }
    }

    private void restoreForm() {
        // Undoes the busy state of the form by re-enabling save and hiding the progress bar.
        saveButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }

    private static RequestBody form(String value) {
        // Each plain value becomes its own part with the multipart form-data media type.
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /** Leaves for the user's publications, with the receiver removed first. */
    public void returnToPublications() {
        // Removed before leaving so that a late RESULT_CURRENT_USER cannot start another upload
        // from this screen.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        startActivity(new Intent(getApplicationContext(), ListMyPublicationActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this screen; it always opens the publications list and
        // finishes.
        returnToPublications();
    }
}
