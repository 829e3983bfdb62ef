package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.manager.ScreenEventReceiver;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceChatRoom;

/**
 * Lets the user choose between the chat room, the game and the "game with us" option. The static
 * block at the end loads CSecretManager when the class initialises, before any instance exists.
 */
public class ChoixChatGame extends AppCompatActivity {

    public static final int INITIAL_STATE = 0x0;
    public ImageView gameButton, chatRoomButton, gameWithUsButton;
    public ProgressBar progressBar;

    /**
     * Registered for "RESULT_CURRENT_USER" in onPostResume. Every path that leaves this screen
     * should unregister it first.
     */
    public final ScreenEventReceiver resultReceiver = new ScreenEventReceiver(ChoixChatGame.this, 13);

    /**
     * Annule l'inscription du [resultReceiver] du gestionnaire de diffusion local.
     *
     * Cette fonction annule l'inscription du gestionnaire de diffusion local, empêchant l'application
     * de recevoir plus de notifications ou de mises à jour à partir d'un service ou d'un composant d'arrière-plan.
     */
    public final void unregisterResultReceiver() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
    }

    /**
     * Native method. It is resolved from the CSecretManager library loaded in the static block.
     */
    public native String[] rehjfuiYTGHBNoin(Context context);

    public final void goToNextCondition() {
        // This is a string comparison with "true". Any other value, including "false", goes to
        // ConditionTwoActivity. A null flag throws here.
        if (Utils.getCurrentUser().getUserConfirmCondition().equals("true")){
            // Both branches unregister resultReceiver before finishing.
            unregisterResultReceiver();
            Intent intent= new Intent(getApplicationContext(), ConditionFiveActivity.class);
            startActivity(intent);
            finish();
        }else{
            unregisterResultReceiver();
            Intent intent= new Intent(getApplicationContext(), ConditionTwoActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Récupère l'état du jeu en effectuant un appel réseau.
     *
     * Cette fonction vérifie si l'utilisateur a un code de parrainage. Si le code de parrainage est nul,
     * elle demande la récupération de l'utilisateur actuel.
     * Sinon, elle crée un service réseau et effectue un appel asynchrone pour obtenir l'état du jeu.
     *
     * @param context L'activité dont le contexte d'application sert à créer le service réseau.
     */
    public static void fetchGameState(ChoixChatGame context) {
    // With no referral code, the service call is skipped. The current user is re-fetched with the
    // tag "getEtatGame" instead.
    if (Utils.getCurrentUser().getUserCodeParrainage() == null) {
        Utils.getCurrentUserNotif(context.getApplicationContext(), "getEtatGame");
    } else {
        FileUploadServiceChatRoom service = (FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(context.getApplicationContext());
        // Callback mode 0 handles the game-state reply. Mode 1 is used for checkSuperAdmin in
        // onCreate.
        service.getEtatGame(Utils.getCurrentUser().getUserCodeParrainage()).enqueue(new ChoixChatGameCallback(context, 0));
    }
}

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The receiver is removed before leaving, so this finished screen stops reacting to user
        // updates.
        unregisterResultReceiver();
        Intent intent= new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Runs on every resume, after onResume. The receiver is therefore active only while the
        // screen is shown.
        IntentFilter filter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(resultReceiver, filter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterResultReceiver();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choix_chat_game);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        gameButton = findViewById(R.id.goToGame);
        progressBar = findViewById(R.id.pBar);
        chatRoomButton = findViewById(R.id.goToChatRoomLL);
        gameWithUsButton = findViewById(R.id.goToGameWithUs);

        // Resets the shared loser list each time this screen is created.
        Utils.listLoser = new ArrayList<>();

        /**
         * Initialise un fichier de préférences partagées pour stocker les informations liées au téléphone de l'utilisateur.
         *
         * Cette ligne crée ou accède à un fichier de préférences partagées nommé "UserTel" en mode privé,
         * ce qui signifie que les données stockées à l'intérieur ne seront accessibles que par cette application.
         */
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE);

        ((FileUploadServiceChatRoom) ServiceFactory.createChatRoomService(getApplicationContext())).checkSuperAdmin("fdgftfh")
                .enqueue(new ChoixChatGameCallback(ChoixChatGame.this, 1));

        // Both buttons share one listener class. The index selects the action: 0 is the chat room
        // and 1 is the game.
        chatRoomButton.setOnClickListener(new GameChoiceClickListener(ChoixChatGame.this, 0));
        gameButton.setOnClickListener(new GameChoiceClickListener(ChoixChatGame.this, 1));
        gameWithUsButton.setOnClickListener(new ActivityClickListener(ChoixChatGame.this, 1));
    }

    static {
        // Must run before any native method is called. Otherwise the call fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("CSecretManager");
    }
}
