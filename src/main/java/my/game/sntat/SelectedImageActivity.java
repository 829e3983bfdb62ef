package my.game.sntat;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The images of a post being edited (Utils.imageSelectedDataList), opened by a tap on one of them
 * in UpdatePublicationActivity (ActivityClickListener 11); each can be removed. Back returns to the
 * edit screen with the same extras, which reads the list again.
 */
public class SelectedImageActivity extends AppCompatActivity {
    public ImageSelectAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_selected_image);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> insets);
        ArrayList<ImageItem> images = new ArrayList<>(Utils.imageSelectedDataList);
        Utils.imageSelectedDataList = images;
        imageAdapter = new ImageSelectAdapter(images);
        RecyclerView list = findViewById(R.id.selectedImageRV);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(imageAdapter);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), UpdatePublicationActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        if (imageAdapter.dialog != null && imageAdapter.dialog.isShowing()) {
            imageAdapter.dialog.dismiss();
        }
        super.onDestroy();
    }
}
