/*
 * Runs the auction screen of the current room. It shows the top bidder (name, amount, code, photo
 * and an optional border and badge), the user's own bid, the amount the user may still bid, and a
 * countdown to a GMT hour of day. onCreate fills every view from intent extras. Afterwards
 * showMaxBidder and updateAuctionInfo overwrite those views from JSON payloads, and each keeps
 * permittedAuction, permittedPriceValue and permittedPriceView in step. auctionReceiver is
 * registered in onPostResume and removed in onDestroy. A back press runs leaveAuctionRoom instead
 * of the default behaviour: it detaches the CometChat listeners, leaves the auction group, and
 * hands a blocking loading dialog to the room-theme request.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import app.helpers.AppHelpers;

import com.cometchat.chat.core.CometChat;
import com.google.android.material.imageview.ShapeableImageView;

import com.google.common.base.SharedHelpers;
import java.util.Calendar;
import java.util.TimeZone;

import my.game.sntat.Model.FileUploadServiceAuction;
import my.game.sntat.Model.FileUploadServiceChatRoom;

import org.json.JSONObject;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public class RoomAuctionActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Hour of day, read from the "endDate" extra, that onCreate sets on a GMT Calendar as the
     * auction end. Calendar is lenient by default, so a value such as 25 rolls over to 01:00 on
     * the following day.
     */
    public int endDate;
    public TextView sendPriceButton;
    public String roomId;
    public String roomImage;
    public String roomName;
    public String permittedAuction;

    public TextView maxAuctionView;

    public TextView nameUserView;
    public TextView yourAuctionView;
    public TextView codeParrainageView;
    /**
     * Numeric form of the permitted amount. onCreate and updateAuctionInfo parse it straight from
     * the payload. showMaxBidder sets it to the new permitted amount minus the user's own bid.
     */
    public Double permittedPriceValue;
    /**
     * Loading dialog created in leaveAuctionRoom and handed to AuctionJoinCallback together with
     * the theme request.
     */
    public AlertDialog auctionDialog;

    public ShapeableImageView userPhotoView;

    public RelativeLayout infoUserEmptyLayout;

    public ImageView borderImageView;

    public ImageView badgeImageView;
    public EditText priceToSendField;
    public TextView permittedPriceView;
    public ImageView userInfoFadeImage;
    public LinearLayout userInfoLayout;

    public TextView countdownView;

    /**
     * The single receiver instance for all four broadcast actions. Because it is final, the object
     * passed to unregisterReceiver in onPostResume and onDestroy is the same one that was
     * registered.
     */
    public final CurrentUserReceiver auctionReceiver = new CurrentUserReceiver(this,11);
    /**
     * Passed to bindService in onCreate. With BIND_AUTO_CREATE, RoomChattingService is created if
     * it is not already running.
     */
    public final ActivityServiceConnection roomServiceConnection = new ActivityServiceConnection(this,11);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_room_auction);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new ErrorIgnoringListener(4));

        // getIntent().getExtras() must be non-null here. The string extras maxCodeParrinage,
        // maxBorder, maxBadge and permittedAuction must all be present, or the equals and
        // parseDouble calls further down throw.
        this.maxAuctionView = (TextView) findViewById(R.id.maxAuction);

        this.nameUserView = (TextView) findViewById(R.id.nameUser);
        this.codeParrainageView = (TextView) findViewById(R.id.codeParriage);
        this.yourAuctionView = (TextView) findViewById(R.id.yourAuction);
        this.userPhotoView = (ShapeableImageView) findViewById(R.id.userPhoto);
        this.borderImageView = (ImageView) findViewById(R.id.cadreuserimage);
        this.badgeImageView = findViewById(R.id.badgetView);

        this.infoUserEmptyLayout = (RelativeLayout) findViewById(R.id.infoUserEmpty);
        this.userInfoLayout = (LinearLayout) findViewById(R.id.userInfo);

        this.userInfoFadeImage = (ImageView) findViewById(R.id.imageView3);

        bindService(new Intent(this, RoomChattingService.class),roomServiceConnection, BIND_AUTO_CREATE);

        this.sendPriceButton = findViewById(R.id.sendAuctionPrice);
        this.priceToSendField = findViewById(R.id.priceToSend);
        this.permittedPriceView = findViewById(R.id.permittedPrice);

        this.countdownView = findViewById(R.id.text_view_countdown);

        // Stored in a static Utils field so other code can read the same "UserTel" preferences.
        // leaveAuctionRoom later reads "missionActive" from it.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel",MODE_PRIVATE);

        getIntent().getExtras().getString("roomName");

        this.nameUserView.setText(getIntent().getExtras().getString("maxName"));
        this.maxAuctionView.setText(getIntent().getExtras().getString("maxAuction"));
        this.codeParrainageView.setText(getIntent().getExtras().getString("maxCodeParrinage"));
        this.yourAuctionView.setText(getIntent().getExtras().getString("yourAuction"));
        this.endDate = getIntent().getExtras().getInt("endDate");

        // An empty referral code means there is no top bidder yet. In that case the empty
        // placeholder is shown, the user block is hidden and the fade image is drawn fully opaque.
        // Otherwise the user block appears and the fade image is set to 0.7 alpha.
        if (getIntent().getExtras().getString("maxCodeParrinage").equals("")){
            this.infoUserEmptyLayout.setVisibility(View.VISIBLE);
            this.userInfoLayout.setVisibility(View.GONE);
            this.userInfoFadeImage.setAlpha(1.0f);
        }else{
            this.infoUserEmptyLayout.setVisibility(View.GONE);
            this.userInfoLayout.setVisibility(View.VISIBLE);
            this.userInfoFadeImage.setAlpha(0.7f);
        }

        com.bumptech.glide.Glide.with(getApplicationContext()).load(getIntent().getExtras().getString("maxImage")).into(this.userPhotoView);
        // The literal string "false" marks a missing border. Any other value is loaded by Glide as
        // an image and cropped to a circle.
        if(!getIntent().getExtras().getString("maxBorder").equals("false")){
            com.bumptech.glide.Glide.with(getApplicationContext()).load(getIntent().getExtras().getString("maxBorder")).circleCrop().into(this.borderImageView);
            this.borderImageView.setVisibility(View.VISIBLE);
        }else{
            this.borderImageView.setVisibility(View.GONE);
        }
        if(!getIntent().getExtras().getString("maxBadge").equals("false")){
            this.badgeImageView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(getIntent().getExtras().getString("maxBadge")).circleCrop().into(this.badgeImageView);
        }else{
            this.badgeImageView.setVisibility(View.GONE);
        }

        this.permittedAuction = getIntent().getExtras().getString("permittedAuction");
        this.permittedPriceView.setText(this.permittedAuction);
        // Throws NumberFormatException if the extra is not numeric, for example "12,5", and
        // onCreate does not catch it.
        this.permittedPriceValue = Double.parseDouble(this.permittedAuction);


        // The room map's "id" goes through String.valueOf, so a numeric id works too. "image" and
        // "name" are cast and must already be Strings.
        this.roomId = String.valueOf(Utils.getMyRoom().get("id"));
        this.roomImage = (String) Utils.getMyRoom().get("image");
        this.roomName = (String) Utils.getMyRoom().get("name");

        // The end instant is today's GMT date at endDate:00:00.000, taken from the same Calendar
        // that supplied the current time.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));

        long timeNow = c.getTimeInMillis();

        // Example at 14:30 GMT: endDate 20 gives 20:00 today, so 5.5 h (19,800,000 ms) remain.
        // endDate 10 gives 10:00 today, which is already past, so the block below moves it to
        // 10:00 tomorrow and 19.5 h remain.
        c.set(Calendar.HOUR_OF_DAY, this.endDate);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        long seventyTwoHoursAfterNow = c.getTimeInMillis();

        // Si l'heure de fin est déjà passée aujourd'hui, la fin est fixée au lendemain
        if (seventyTwoHoursAfterNow < timeNow) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            seventyTwoHoursAfterNow = c.getTimeInMillis();
        }

        // Measured from a fresh System.currentTimeMillis() rather than timeNow. Because of the
        // next-day shift above, the result is not negative apart from the few milliseconds between
        // the two reads.
        long timeRemaining = seventyTwoHoursAfterNow - System.currentTimeMillis();

        // The handler gets the remaining milliseconds and is started immediately, so the countdown
        // begins as soon as the screen is created.
        new CountdownTickHandler(this, timeRemaining, 3).start();

        sendPriceButton.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(this, 27));

    }

    /**
     * Switches the screen to the "bidder present" layout, then copies the JSON fields into the
     * views. The visibility changes run before any getString, so a missing key leaves the user
     * block visible with stale text. Every exception is swallowed.
     */
    public final void showMaxBidder(JSONObject data){
        try{
            this.infoUserEmptyLayout.setVisibility(View.GONE);
            this.userInfoLayout.setVisibility(View.VISIBLE);
            this.userInfoFadeImage.setAlpha(0.7f);

            String maxAuction = data.getString("maxAuction");
            String permittedAuctionNew = data.getString("permittedAuctionNew");
            String maxName = data.getString("maxName");
            // maxCodeparrainage is read but its value is discarded. The views show
            // maxCodeparrainageSpecial instead.
            data.getString("maxCodeparrainage");
            String maxCodeSpecial = data.getString("maxCodeparrainageSpecial");
            String maxImageData = data.getString("maxImage");
            String maxborder = data.getString("maxBorder");
            String maxBadge = data.getString("maxBadge");

            nameUserView.setText(maxName);
            maxAuctionView.setText(maxAuction);
            codeParrainageView.setText(maxCodeSpecial);

            com.bumptech.glide.Glide.with(getApplicationContext()).load(maxImageData).into(userPhotoView);
            // Same "false" sentinel as in onCreate: it hides the image view, and any other value
            // is loaded with circleCrop.
            if(!maxborder.equals("false")){
                com.bumptech.glide.Glide.with(getApplicationContext()).load(maxborder).circleCrop().into(borderImageView);
                borderImageView.setVisibility(View.VISIBLE);
            }else{
                borderImageView.setVisibility(View.GONE);
            }
            if(!maxBadge.equals("false")){
                badgeImageView.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(getApplicationContext()).load(maxBadge).circleCrop().into(badgeImageView);
            }else{
                badgeImageView.setVisibility(View.GONE);
            }


            // Assigned before the parsing below. If either parseDouble throws, this field already
            // holds the new value while permittedPriceValue and the view keep the old ones.
            this.permittedAuction = permittedAuctionNew;

            // The amount still allowed is the new permitted total minus the user's displayed bid.
            // Example: "1500" and "500" give 1000.0.
            this.permittedPriceValue = Double.parseDouble(permittedAuctionNew) - Double.parseDouble(yourAuctionView.getText().toString());

            // Rounded down before display: 999.7 is shown as "999" and 1000.0 as "1000".
            permittedPriceView.setText(String.valueOf((long) Math.floor(this.permittedPriceValue)));
        }catch (Exception ignored){

        }


    }

    // Fonction pour mettre à jour le montant du prix de l'utilisateur
    public final void updateAuctionInfo(JSONObject data) {
        // Expects pointAmount, permittedAuction and yourAuction. A missing key or a non-numeric
        // permittedAuction aborts the update where it happens, and the exception is discarded.
        try {
            AppHelpers.updateAmounts("0",data.getString("pointAmount"));

            // Unlike showMaxBidder, the own bid is not subtracted here. The payload value is taken
            // as the permitted amount as it stands.
            this.permittedAuction = data.getString("permittedAuction");
            String yourAuction = data.getString("yourAuction");

            yourAuctionView.setText(yourAuction);

            this.permittedPriceValue = Double.parseDouble(this.permittedAuction);

            permittedPriceView.setText(this.permittedAuction);

        }catch (Exception ignored){

        }


    }


    public final void sendAuctionPrice(){

        // Without a stored referral code or login date, nothing is sent. Instead
        // Utils.getCurrentUserNotif is called with the request name as its tag.
        if (Utils.getCurrentUser().getUserCodeParrainage() == null || Utils.getCurrentUser().getUserDateLogin() == null ){
            Utils.getCurrentUserNotif(getApplicationContext(),"sendRequetteSavePriceEnchere");
        }else{
            FileUploadServiceAuction enchereService = (FileUploadServiceAuction) ServiceFactory.createAuctionService(getApplicationContext());

            String currentUserCode = Utils.getCurrentUser().getUserCodeParrainage();

            // The price is passed as the raw text of priceToSendField, and ApiCallback handles the
            // enqueued response.
            enchereService.sendRequetteSavePriceEnchere(Utils.getCurrentUser().getUserDateLogin(), priceToSendField.getText().toString(), currentUserCode)
                    .enqueue(new ApiCallback(RoomAuctionActivity.this, 23));
        }

    }


    /**
     * Listeners are registered on every resume, after the previous registration is removed; all
     * four actions feed auctionReceiver.
     */
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // The only other removal of this receiver is in onDestroy, so it stays registered while
        // the activity is paused or stopped.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(auctionReceiver);

        // Enregistrement du BroadcastReceiver pour mettre à jour le prix de l'enchère
        IntentFilter intentFilter = new IntentFilter("UPDATE_AUCTION");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(auctionReceiver, intentFilter);

        // Enregistrement du BroadcastReceiver pour finir l'enchère
        IntentFilter finishAuction = new IntentFilter("FINISH_AUCTION");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(auctionReceiver, finishAuction);

        // Enregistrement du BroadcastReceiver pour obtenir l'utilisateur actuel
        IntentFilter resultCurrentUser = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(auctionReceiver, resultCurrentUser);

        IntentFilter resultCurrentUserForMe = new IntentFilter("UPDATE_AUCTION_FOR_ME");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(auctionReceiver, resultCurrentUserForMe);

    }

    public final void leaveAuctionRoom() {

        // These calls run before the isFinishing check, so the listeners are removed and the group
        // is left even when no dialog can be shown. The second message listener is keyed by the
        // user's referral code.
        CometChat.removeMessageListener(Utils.getAuctionId());
        CometChat.removeMessageListener(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserCodeParrainage());
        CometChat.removeGroupListener(Utils.getAuctionId());
        CometChat.leaveGroup(Utils.getAuctionId(), new StringCallback());

        // Vérification si l'activité n'est pas en cours de fermeture
        if (!isFinishing() && !isDestroyed()) {
            // Création d'une vue pour le dialogue de chargement
            View dialogView = LayoutInflater.from(this).inflate(R.layout.display_load, null);

            // Création d'un générateur de dialogue AlertDialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView); // Définition de la vue du dialogue
            builder.setCancelable(false); // Le dialogue ne peut pas être annulé par clic en dehors

            // Création du dialogue de chargement avec gestion des dimensions
            auctionDialog = DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogView, builder);
            auctionDialog.setCancelable(false); // Le dialogue ne peut pas être annulé par clic en dehors

            // Définition des paramètres de la fenêtre pour afficher le dialogue
            Window window = auctionDialog.getWindow();
            // Makes the dialog window background transparent so that only the inflated loading
            // layout is visible.
            SharedHelpers.setWindowColor(window, Color.TRANSPARENT);

            // Affichage du dialogue de chargement
            auctionDialog.show();

            // Demande du thème de la salle pour l'utilisateur courant
            FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());

            String currentUserCode = Utils.getCurrentUser().getUserCodeParrainage();

            // missionActive is sent as a string and defaults to "false" when the preference is
            // missing. The callback receives the activity and the dialog.
            service.getThemeByUserRoom(roomId, currentUserCode,Utils.sharedPreferencesTelNew.getString("missionActive", "false"))
                    .enqueue(new AuctionJoinCallback(this, auctionDialog));

        }
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy so the receiver cannot receive broadcasts for a
        // destroyed activity.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(auctionReceiver);
        super.onDestroy();
    }

    @Override
    public final void onBackPressed(){
        // super.onBackPressed() is not called, so the activity does not finish here. Leaving the
        // screen depends on what leaveAuctionRoom and its callback do.
        leaveAuctionRoom();
    }
}
