/*
 * Lists three purchasable offers for a chat room, whose id comes from the roomId extra, and loads
 * their data from the chat-room service as soon as the screen is created. loadOfferData and
 * confirmPurchase both require the current user's token and getUserCodeParrainage value. When
 * either is null, they request the current user with the tag "getOfferData" instead of calling the
 * server. A receiver for "RESULT_CURRENT_USER" is registered from onPostResume to onPause, and
 * back navigation returns to RoomChattingActivity with the room extras passed along.
 */
package my.game.sntat;

import androidx.constraintlayout.core.state.InsetsListener;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import my.game.sntat.Model.FileUploadServiceChatRoom;

public class ListOfferMicroActivity extends AppCompatActivity {
    public String roomId;
    public TextView buyOffer4Button, price4Text, buyOffer8Button, price8Text, buyOffer12Button, price12Text;

    public final CurrentUserReceiver userReceiver = new CurrentUserReceiver(ListOfferMicroActivity.this, 3);
    public boolean offerLoading = false;
    public boolean purchaseInProgress = false;
    public boolean dataLoaded = false;

    @Override
    public void onBackPressed() {
        // Unregistered before leaving; onPause, which still runs after finish, unregisters it
        // again.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        Intent i = new Intent(ListOfferMicroActivity.this, RoomChattingActivity.class);
        // Extras are copied back unchanged. roomNameName, roomUserId and roomImage are
        // dereferenced with toString, so those three must be present in the launching intent.
        i.putExtra("roomBackground", getIntent().getExtras().getString("roomBackground"));
        i.putExtra("thisDateGmt", getIntent().getExtras().getString("thisDateGmt"));
        i.putExtra("isMuted", getIntent().getExtras().getString("isMuted"));
        i.putExtra("isMeMuted", getIntent().getExtras().getString("isMeMuted"));
        // roomName is filled from the roomId extra read in onCreate, not from a roomName extra.
        i.putExtra("roomName", roomId);
        i.putExtra("roomNameName", getIntent().getExtras().getString("roomNameName").toString());
        i.putExtra("roomUserId", getIntent().getExtras().getString("roomUserId").toString());
        i.putExtra("roomImage", getIntent().getExtras().getString("roomImage").toString());
        // NEW_TASK with CLEAR_TASK clears the current task, so the chat room starts as the root
        // activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_list_offer_micro);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsListener(14));

        NestedScrollView generalLayout = findViewById(R.id.layoutGeneral);
        // uiMode is masked to its night bits to choose between the two backgrounds.
        int nightModeFlags =
                this.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        // night background in dark mode, default background otherwise
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            generalLayout.setBackgroundResource(2131231108);
        } else {
            generalLayout.setBackgroundResource(2131230937);
        }

        price4Text = findViewById(R.id.price4offer);
        price8Text = findViewById(R.id.price8offer);
        price12Text = findViewById(R.id.price12offer);

        buyOffer8Button = findViewById(R.id.buyOffer8);
        buyOffer4Button = findViewById(R.id.buyOffer4);
        buyOffer12Button = findViewById(R.id.buyOffer12);

        // Each buy button gets its own OfferClickListener, built with this activity and a distinct
        // integer from 0 to 2.
        buyOffer4Button.setOnClickListener(new OfferClickListener(this, 0));
        buyOffer8Button.setOnClickListener(new OfferClickListener(this, 1));
        buyOffer12Button.setOnClickListener(new OfferClickListener(this, 2));

        // roomId has to be set before loadOfferData, which sends it to the server; a missing
        // roomId extra fails here with a NullPointerException.
        roomId = getIntent().getExtras().getString("roomId").toString();
        loadOfferData();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        IntentFilter filter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, filter);
        // Each resume also requests the current user with the tag "init".
        Utils.getCurrentUserNotif(getApplicationContext(), "init");
    }

    @Override
    public void onPause() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        super.onPause();
    }

    public void loadOfferData() {
        if ((Utils.getCurrentUser().getUserToken() != null) &&
                (Utils.getCurrentUser().getUserCodeParrainage() != null)) {

            FileUploadServiceChatRoom fileUploadServiceBuyOffer = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
            String user_id = Utils.getCurrentUser().getUserCodeParrainage();
            // The getUserCodeParrainage value is sent as user_id, and the reply goes to
            // ApiCallback built with this activity.
            fileUploadServiceBuyOffer.getOfferData(roomId, user_id).enqueue(new ApiCallback(this, 15));

        } else {
            Utils.getCurrentUserNotif(getApplicationContext(), "getOfferData");
        }
    }

    public void confirmPurchase(String offerid, AlertDialog dialog) {
        if ((Utils.getCurrentUser().getUserToken() != null) &&
                (Utils.getCurrentUser().getUserCodeParrainage() != null)) {

            FileUploadServiceChatRoom fileUploadServiceBuyOffer = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext());
            // The purchase sends getUserId and getUserDateLogin, although the check above is on
            // the token and getUserCodeParrainage.
            String userId = Utils.getCurrentUser().getUserId();
            String datelogin = Utils.getCurrentUser().getUserDateLogin();
            // The dialog is passed to the callback together with the activity.
            fileUploadServiceBuyOffer.confirmBuyMicroOffer(datelogin, offerid, roomId, userId).enqueue(new ApiResponseCallback(8, this, dialog));
        } else {
            Utils.getCurrentUserNotif(getApplicationContext(), "getOfferData");
        }
    }
}
