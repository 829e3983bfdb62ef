/*
 * Lets the user ask to start a game and shows either a start panel or a waiting panel, chosen by
 * the "etat" extra. onCreate initialises CometChat if needed, using an app id stored in shared
 * preferences, and binds the send button. Starting needs a points balance of at least 1000 and a
 * complete current-user profile; otherwise a toast is shown or a user refresh is requested. While
 * the screen is resumed, one receiver listens for five local broadcast actions covering messages,
 * game start and cancel, and current-user results.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.cometchat.chat.core.AppSettings;
import com.cometchat.chat.core.CometChat;
import com.cometchat.chat.exceptions.CometChatException;

import my.game.sntat.Model.FileUploadServiceChatRoom;

import pl.droidsonroids.gif.GifImageView;

public class GameWithUsActivity extends AppCompatActivity {
    public TextView sendRequestButton;
    public String pendingState;
    public RelativeLayout startGameLayout,waitingLayout;
    /**
     * Sends the request only when all five profile fields are non-null. Otherwise no request is
     * made and Utils.getCurrentUserNotif is called with the tag "sendDemandeToStart".
     */
    public final void sendStartRequest() {
        if(Utils.getCurrentUser().getUserDateLogin()!=null&&Utils.getCurrentUser().getUserCodeParrainage()!=null&&Utils.getCurrentUser().getUserNom()!=null&&Utils.getCurrentUser().getUserCodeParrainageSpecial()!=null&&Utils.getCurrentUser().getUserImage()!=null){
            FileUploadServiceChatRoom roomService= (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(this.getApplicationContext());
            roomService.sendDemandeToStart(Utils.getCurrentUser().getUserCodeParrainage(),Utils.getCurrentUser().getUserCodeParrainageSpecial(),Utils.getCurrentUser().getUserDateLogin(),Utils.getCurrentUser().getUserNom(),Utils.getCurrentUser().getUserImage())
                    .enqueue(new ResponseCallback3(this,1));}else{
            Utils.getCurrentUserNotif(this.getApplicationContext(),"sendDemandeToStart");
        }
    }
    /**
     * The points balance is a string parsed as a double: "999.5" shows the toast, while "1000"
     * proceeds. A null value or non-numeric text throws here.
     */
    public final void checkPointsAndStart() {
        if(Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint())>=1000){

            sendStartRequest();
        }else{
            Toast.makeText(getApplicationContext(),R.string.soldInsufissant,Toast.LENGTH_LONG).show();
            // Re-enables the send button when the balance is too low.
            sendRequestButton.setEnabled(true);
        }
    }
    /**
     * The same instance is registered for every action in onPostResume, so a single unregister
     * call removes all of them.
     */
    public final com.bumptech.glide.manager.ScreenEventReceiver gameReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 24);

    @Override
    public final void onBackPressed() {
        // Going back releases the receiver and opens ChoixChatGame without flags, then finishes
        // this screen.
        unregisterGamReceiver();
        Intent intent3 = new Intent(getApplicationContext(), ChoixChatGame.class);
        startActivity(intent3);
        finish();
    }

    private void unregisterGamReceiver(){
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(gameReceiver);
    }

    public static final int defaultFlag = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_game_with_us);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            return insets;
        });
        // Stores the preferences handle in a static Utils field, where other code can read it.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE);
        sendRequestButton=findViewById(R.id.sendDemande);
        TextView textGameRules=findViewById(R.id.gameRules);
        startGameLayout=findViewById(R.id.startGame);
        waitingLayout=findViewById(R.id.waitGameurs);
        GifImageView gifImageViewWait = findViewById(R.id.gifWaitGame);
        // Initialises CometChat only once per process. getString returns null when the key is
        // absent, and that null is then passed to init.
        if (!CometChat.isInitialized()) {
            Utils.sharedPreferencesAppId = getSharedPreferences("AppId", MODE_PRIVATE);
            String appID =  Utils.sharedPreferencesAppId.getString("KAJQBHDKJEZBKJCE", null);
            String region = "eu";
            AppSettings appSettings = new AppSettings.AppSettingsBuilder().subscribePresenceForAllUsers()
                    .setRegion(region).autoEstablishSocketConnection(true).build();
                    CometChat.init(this, appID, appSettings, new CometChat.CallbackListener<String>() {
                        @Override
                        public void onSuccess(String successMessage) {
                            
                        }

                        @Override
                        public void onError(CometChatException e) {
                            System.out.println();
                        }
                    });
            }
        // built and discarded
        new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        sendRequestButton.setOnClickListener(new ActivityClickListener(this,6));
        // "etat" must be present: getStringExtra returns null when it is missing, and the equals
        // call would then throw. Only "casNormal" shows the start panel.
        if(getIntent().getStringExtra("etat").equals("casNormal")){
            waitingLayout.setVisibility(View.GONE);
            startGameLayout.setVisibility(View.VISIBLE);
        } else{
            waitingLayout.setVisibility(View.VISIBLE);
            startGameLayout.setVisibility(View.GONE);
        }

    }
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Unregistering first drops every earlier filter for this receiver, so repeated resumes do
        // not stack duplicate registrations.
        Utils.getLocalBroadcastManager(this.getApplicationContext()).unregisterReceiver(gameReceiver);
        IntentFilter intentFilterChat = new IntentFilter("LIST_MESSAGE");
        Utils.getLocalBroadcastManager(this.getApplicationContext()).registerReceiver(gameReceiver,intentFilterChat);
        IntentFilter intentFilterMessage = new IntentFilter("NEW_MESSAGE");
        Utils.getLocalBroadcastManager(this.getApplicationContext()).registerReceiver(gameReceiver,intentFilterMessage);
        IntentFilter startGameFilter = new IntentFilter("START_GAME");
        Utils.getLocalBroadcastManager(this.getApplicationContext()).registerReceiver(gameReceiver,startGameFilter);
        IntentFilter SecondResultAuth = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(this.getApplicationContext()).registerReceiver(gameReceiver,SecondResultAuth);
        IntentFilter cancelGamFilter = new IntentFilter("CANCEL_GAME");
        Utils.getLocalBroadcastManager(this.getApplicationContext()).registerReceiver(gameReceiver,cancelGamFilter);
        // Requests a fresh current-user record, tagged "init", on every resume.
        Utils.getCurrentUserNotif(getApplicationContext(),"init");
    }
    @Override
    protected void onDestroy() {
        // This activity has no onPause unregister, so the receiver stays registered while paused
        // until destroy or back navigation.
        unregisterGamReceiver();
        super.onDestroy();
    }
}
