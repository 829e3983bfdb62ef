/*
 * Lets the user choose a background theme for a chat room. onCreate reads the room from intent
 * extras, starts the theme request, and attaches two adapters: ThemeRoomAdapter over themeList in
 * a horizontal RecyclerView and ThemeRoomAdapter2 over payedThemeList in a GridView. Both lists
 * start hidden behind two visible progress bars. A custom background follows a separate path:
 * picker request code 2 leads to onActivityResult, then to a confirmation dialog whose send row
 * gets a ClickAction with the chosen Uri. themeReceiver is registered in onPostResume and removed
 * in onPause. A back press returns to RoomChattingActivity with the background held in Utils, as
 * the root of a fresh task.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceChatRoom;

import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public class RoomBackgroundActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public RecyclerView themeRecyclerView;
    public ThemeRoomAdapter themeAdapter;
    /**
     * Handed to ThemeRoomAdapter in onCreate. Being final, the list reference given to the adapter
     * is never replaced.
     */
    public final ArrayList themeList = new ArrayList();
    /**
     * Handed to ThemeRoomAdapter2 in onCreate. Being final, the grid adapter keeps the same list
     * reference for the activity's lifetime.
     */
    public final ArrayList payedThemeList = new ArrayList();
    public String roomId;
    public String roomName;
    public String roomImage;
    public String roomBackground;
    public String roomUserId;

    public TextView montantView;

    public GridView backgroundGrid;

    public TextView defaultThemeView;

    public TextView addImageView;

    public String selectedTheme = "";

    public ThemeRoomAdapter2 gridAdapter;

    public AlertDialog confirmDialog;

    /**
     * Registered for "RESULT_CURRENT_USER" in onPostResume and removed in onPause and
     * onBackPressed.
     */
    public final CurrentUserReceiver themeReceiver = new CurrentUserReceiver(this,12);

    public ProgressBar progressBar1;
    public ProgressBar progressBar2;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_background_room);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new ErrorIgnoringListener(5));

        this.progressBar1 = (ProgressBar) findViewById(R.id.pBar1);
        this.progressBar2 = (ProgressBar) findViewById(R.id.pBar2);


        this.montantView = (TextView) findViewById(R.id.userMontant);

        this.defaultThemeView = (TextView) findViewById(R.id.defaultRoomTheme);

        this.themeRecyclerView = (RecyclerView) findViewById(R.id.myThemePayed);

        this.backgroundGrid = (GridView)  findViewById(R.id.roomBackListGV);

        this.addImageView = (TextView) findViewById(R.id.addImageBg);

        LinearLayout mainLayout2 = (LinearLayout) findViewById(R.id.layoutGeneral);

        // Masking uiMode keeps only the night bits, so the background follows the system dark-mode
        // setting when the activity is created.
        int nightModeStatus = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightModeStatus == Configuration.UI_MODE_NIGHT_YES) {
            // Le mode nuit est activé
            mainLayout2.setBackgroundResource(R.drawable.background_room_1n);
        } else {
            // Le mode nuit n'est pas activé
            mainLayout2.setBackgroundResource(R.drawable.background_room_1);
        }

        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel",MODE_PRIVATE);

        this.progressBar1.setVisibility(View.VISIBLE);
        this.progressBar2.setVisibility(View.VISIBLE);

        // Each of these extras must be present, since calling toString on a missing one throws
        // NullPointerException. The room name comes from the key "roomNameName".
        this.roomId = getIntent().getExtras().getString("roomId").toString();
        this.roomName = getIntent().getExtras().getString("roomNameName").toString();
        this.roomImage = getIntent().getExtras().getString("roomImage").toString();
        this.roomBackground = getIntent().getExtras().getString("roomBackground").toString();
        this.roomUserId = getIntent().getExtras().getString("roomUserId").toString();

        // Only a launch without "fromAdapter" resets the shared current background to this
        // intent's value. A launch with that extra keeps whatever Utils already holds, and
        // onBackPressed forwards that value.
        if (!getIntent().hasExtra("fromAdapter")) {
            Utils.setCurrentRoomBackground(this.roomBackground);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        themeRecyclerView.setLayoutManager(layoutManager);
        // Issued before the adapters are attached. The request is enqueued, so its result arrives
        // through RoomBackgroundCallback after this call returns.
        loadRoomThemes();

        this.gridAdapter = new ThemeRoomAdapter2(getApplicationContext(),this.roomId, RoomBackgroundActivity.this, payedThemeList, this.roomUserId);
        this.backgroundGrid.setAdapter(gridAdapter);

        this.themeAdapter = new ThemeRoomAdapter(getApplicationContext(),this.themeList,this.roomId, this.roomUserId);
        themeRecyclerView.setAdapter(this.themeAdapter);


        this.defaultThemeView.setOnClickListener(new BackgroundClickListener(this, 0));

        // Both lists start hidden, matching the progress bars made visible above.
        this.themeRecyclerView.setVisibility(View.GONE);
        this.backgroundGrid.setVisibility(View.GONE);

        this.addImageView.setOnClickListener(new BackgroundClickListener(this, 1));

    }


    /**
     * Needs both a token and a user id. If either is missing, no request is made and
     * Utils.getCurrentUserNotif is called with the "getAllRoomTheme" tag. Otherwise the room's
     * themes are fetched with callback mode 1.
     */
    public final void loadRoomThemes() {
        // Fonction pour afficher les thèmes de la salle

        if (Utils.getCurrentUser().getUserToken() == null || Utils.getCurrentUser().getUserId() == null){

            Utils.getCurrentUserNotif(getApplicationContext(),"getAllRoomTheme");

        }else{
            FileUploadServiceChatRoom onlineStatusService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
            onlineStatusService.getAllRoomTheme(roomId).enqueue(new RoomBackgroundCallback(RoomBackgroundActivity.this,1));
        }

    }

    /**
     * Checks only the token, then takes the referral code from Utils.getCurrentUserNotif with the
     * "adapter" tag. The parameter shadows the selectedTheme field, which this method leaves
     * unchanged. The result goes to RoomBackgroundCallback with mode 0.
     */
    public final void loadDefaultTheme(String selectedTheme) {
        // Fonction pour charger le thème par défaut

        if (Utils.getCurrentUser().getUserToken() == null){

            Utils.getCurrentUserNotif(getApplicationContext(),"getDefaultThemeRoom");

        }else{
            FileUploadServiceChatRoom onlineStatusService = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());

            String currentUserCode = Utils.getCurrentUserNotif(getApplicationContext(),"adapter").getUserCodeParrainage();

            onlineStatusService.getDefaultThemeRoom(selectedTheme, currentUserCode).enqueue(new RoomBackgroundCallback(RoomBackgroundActivity.this,0));
        }

    }

    /**
     * Request code 2 must match the check in onActivityResult. EXTRA_ALLOW_MULTIPLE false limits
     * the picker to one image, and the chooser lets the user pick the source app.
     */
    public final void openImagePicker() {
        // Fonction pour ouvrir le sélecteur d'images

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);

    }

    // Method to display the confirmation dialog for the selected image
    public final void showImageConfirm(Uri fileUri) {
        // Fonction pour afficher le dialogue de confirmation de l'image sélectionnée

        // Show confirmation dialog with the selected image
        View dialogView = LayoutInflater.from(this).inflate(R.layout.popup_confirm_image, null);
        ImageView imageParam = dialogView.findViewById(R.id.imageprofilShape);
        ImageView deleteImage = dialogView.findViewById(R.id.deleteImage);

        com.bumptech.glide.Glide.with(getApplicationContext()).load(fileUri).into(imageParam);

        LinearLayout senderMFile = (LinearLayout) dialogView.findViewById(R.id.sendMultFile);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        // The dialog is stored in confirmDialog, and the builder makes it cancelable by touching
        // outside it.
        this.confirmDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, builder);

        Window window = confirmDialog.getWindow();
        // The gravity and dim changes below are applied after setWindowParam, so for those two
        // fields the centred, undimmed values are the ones that remain.
        WindowHelper.setWindowParam(DEFAULT_FLAG, window);

        // Dialogue centré, sans assombrir l'arrière-plan
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(attributes);

        confirmDialog.show();

        // Set OnClickListener for the send button
        senderMFile.setOnClickListener(new ClickAction(this, senderMFile, fileUri, 29));

        // Set OnClickListener for the delete image button
        deleteImage.setOnClickListener(new BackgroundClickListener(this, 2));
    }

    // Method called when an activity result is received
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fonction appelée lors de la réception d'un résultat d'activité

        super.onActivityResult(requestCode, resultCode, data);

        // Check if the result is from the image selection activity
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {
                // Show the confirmation dialog for the selected image
                Uri selectedImageUri = data.getData();
                showImageConfirm(selectedImageUri);
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public final void onPostResume() {
        // Fonction appelée lorsque l'activité revient au premier plan

        super.onPostResume();

        // Registered on every resume. onPause removes it again, so registrations do not pile up.
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");

        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(themeReceiver, intentFilter);

        // Called after the registration so the "RESULT_CURRENT_USER" reply can reach
        // themeReceiver.
        Utils.getCurrentUserNotif(getApplicationContext(),"init");

    }

    @Override
    public final void onPause() {
        // Fonction appelée lorsque l'activité quitte le premier plan

        // Unregistered here so that onPostResume registers it only once per resume
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(themeReceiver);

        super.onPause();
    }

    @Override
    public final void onBackPressed(){

        // Fonction appelée lors de l'appui sur le bouton de retour

        // Unregister the BroadcastReceiver when leaving the activity
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(themeReceiver);

        Intent intent = new Intent(this, RoomChattingActivity.class);

        // Sends the background held in Utils, which may differ from this screen's original
        // "roomBackground" extra.
        intent.putExtra("roomBackground", Utils.getCurrentRoomBackground());

        // thisDateGmt, isMuted and isMeMuted are forwarded unchanged from this activity's own
        // launch intent.
        intent.putExtra("thisDateGmt", getIntent().getExtras().getString("thisDateGmt"));

        intent.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));

        intent.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));

        // The key "roomName" carries the room id, and the name travels under "roomNameName".
        intent.putExtra("roomName", roomId);
        intent.putExtra("roomNameName", roomName);
        intent.putExtra("roomUserId", roomUserId);
        intent.putExtra("roomImage", roomImage);

        // Add flags to the intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Start the activity
        startActivity(intent);
        finish();
        
    }
}
