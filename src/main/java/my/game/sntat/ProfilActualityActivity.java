/*
 * Shows another user's profile header and a vertical list of that user's publications. The header
 * values all come from intent extras. The list is filled through RecyclePubAccAdapter over
 * loadedItems and pendingItems. loadPublications asks the server for publications using the
 * profile's codeParrainage, the flag field and the current user's code, and ApiResponseCallback4
 * handles the reply. The first request goes out in onCreate. ProfilScrollListener, attached in
 * onStart, receives the list's scroll events. The adapter's media is paused on pause and on back.
 */
package my.game.sntat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceActuality;

public class ProfilActualityActivity extends AppCompatActivity {
    /**
     * Iteration value passed for the first page.
     */
    public static final int DEFAULT_INDEX = 0;
    public ProgressBar paginationProgress;

    public LinearLayout noPublicationLayout;
    public RecyclerView publicationList;
    public LinearLayoutManager layoutManager;
    public TextView friendCodeText,
            userNameText;

    public ImageView badgeImage,
            userImage,
            frameImage;
    public String cursor;

    /**
     * Sent as the second argument of getPublication. It starts as the string "false", not a
     * boolean.
     */
    public String flag = "false";

    public RecyclePubAccAdapter publicationAdapter;

    public ArrayList publications = new ArrayList<>();
    /**
     * Handed to the adapter together with loadedItems. Both are final, so the adapter's references
     * stay valid.
     */
    public final ArrayList pendingItems = new ArrayList<>();

    public final ArrayList loadedItems = new ArrayList<>();


    /**
     * Profile values read from intent extras in onCreate. codeParrainage also selects whose
     * publications are requested.
     */
    public String codeParrainage = "";
    public String specialCodeParrainage = "";
    public String nameUser = "";
    public String badgeUrl = "";
    public String userImageUrl = "";
    public String frameUrl = "";



    /**
     * Created once with the activity, so onStart adds this same instance.
     */
    public final ProfilScrollListener scrollListener = new ProfilScrollListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_profil_actuality);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });


        paginationProgress = findViewById(R.id.paginationProg);
        noPublicationLayout = findViewById(R.id.noPublication);
        publicationList = findViewById(R.id.listPublication);
        friendCodeText = findViewById(R.id.friendCodeParrainage);
        userNameText = findViewById(R.id.userName);
        userImage = findViewById(R.id.userimage);
        badgeImage = findViewById(R.id.badgetView);

        frameImage = findViewById(R.id.cadreuserimage);




        RelativeLayout mainLayout = findViewById(R.id.layoutGeneral);

        // Get the current mode
        int nightModeFlags = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;

        if (nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is active
            mainLayout.setBackgroundResource(R.drawable.appback);
        } else {
            // Night mode is not active

            mainLayout.setBackgroundResource(R.drawable.back4);
        }

        // The screen expects to be opened with all six extras. "cadre" in particular must be
        // present, because it is compared below.
        codeParrainage = getIntent().getExtras().getString("codeParrinage");
        nameUser = getIntent().getExtras().getString("nameUser");
        badgeUrl = getIntent().getExtras().getString("badge");
        userImageUrl = getIntent().getExtras().getString("userImage");
        specialCodeParrainage = getIntent().getExtras().getString("codeParrinageSpecial");
        frameUrl = getIntent().getExtras().getString("cadre");

        Glide.with(this).load(badgeUrl).into(badgeImage);
        Glide.with(this).load(userImageUrl).into(userImage);

        // The string "false" means no frame. Any other value is loaded as the frame image.
        if(!frameUrl.equals("false")){
            frameImage.setVisibility(RecyclerView.VISIBLE);
            // Uses the application context, unlike the badge and avatar loads, so this load is not
            // tied to the activity's lifecycle.
            Glide.with(getApplicationContext())
                    .load(frameUrl)
                    .into(frameImage);
        }else{
            frameImage.setVisibility(RecyclerView.GONE);
        }

        friendCodeText.setText(specialCodeParrainage);
        userNameText.setText(nameUser);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);


        publicationList.setLayoutManager(layoutManager);

        publicationAdapter= new RecyclePubAccAdapter(this,getApplicationContext(),loadedItems, pendingItems, "profil");

        publicationList.setAdapter(publicationAdapter);

        // Runs before any data is requested, so the adapter starts with no active players.
        publicationAdapter.releasePlayers();

        loadPublications(DEFAULT_INDEX); // Charger la première page






    }

    /**
     * Sends one publication request. iteration is only passed on to ApiResponseCallback4, in mode
     * 0, which handles the reply. No null check on the current user is made here.
     */
    public final void loadPublications(int iteration) {

        FileUploadServiceActuality uploadService = (FileUploadServiceActuality) ServiceFactory.createActualityService(getApplicationContext());

        uploadService.getPublication(codeParrainage,flag,Utils.getCurrentUser().getUserCodeParrainage()).enqueue(new ApiResponseCallback4(iteration, 0, this));

    }



    /**
     * Attaches scrollListener each time the screen starts.
     */
    @Override
    public final void onStart() {
        super.onStart();

        publicationList.addOnScrollListener(scrollListener);



    }
    @Override
    public final void onPause() {
        // Pauses the adapter's media. Failures are ignored so that onPause still completes.
        try {
            publicationAdapter.pauseAll();
        } catch (Exception ignored) {

        }
        super.onPause();

    }



    /**
     * Pauses media after the default back handling, then opens AcceuilActivity instead of simply
     * returning to the previous screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        try {
            publicationAdapter.pauseAll();
        } catch (Exception ignored) {

        }
        Intent intentToHome = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intentToHome);
        finish();
    }
}
