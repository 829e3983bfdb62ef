package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.manager.ScreenEventReceiver;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceGame;

/**
 * Sells game access for points. The current user is refreshed on every resume.
 */
public class ConditionFiveActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0x0;
    public TextView dollarBalanceView, goToQuestionView;
    
    public final ArrayList<FallbackParcelable> pendingItems = new ArrayList<>();

    /**
     * Registered for "RESULT_CURRENT_USER" in onPostResume. It is unregistered in onPause
     * and in onBackPressed.
     */
    public final ScreenEventReceiver resultReceiver = new ScreenEventReceiver(ConditionFiveActivity.this, 15);

    // Méthode pour acheter l'accès au jeu
    public final void buyGameAccess() {
        // Vérifie si le solde de l'utilisateur est suffisant pour acheter un accès
        if (Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint()) >= Double.parseDouble("100")) {
            // Désactive le bouton de question pour éviter les clics multiples
            goToQuestionView.setEnabled(false);
            // Obtient le service de jeu via ServiceFactory
            FileUploadServiceGame service = (FileUploadServiceGame) ServiceFactory.createGameService(getApplicationContext());
            // Appel à la méthode API pour acheter le temps de jeu, mis en file d'attente pour réponse
            service.putSoldBeginGame(
                    Utils.getCurrentUser().getUserId(), // Informations de l'utilisateur
                    Utils.getCurrentUser().getUserDateLogin(), // Date de connexion de l'utilisateur
                    Utils.sharedPreferencesTelNew.getString("missionActive","false")
            ).enqueue(new QuestionResponseCallback(
                    ConditionFiveActivity.this, // Instance actuelle de l'activité
                    1
            ));
        } else {
            // Affiche un message d'erreur si le solde est insuffisant
            Toast.makeText(getApplicationContext(), R.string.soldInsufissant, Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * super.onBackPressed is not called. Back always leads to AcceuilActivity.
     */
    @Override
    public final void onBackPressed() {
        // Désenregistre le gestionnaire de résultats local avant de quitter
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        // Lance l'activité principale (AcceuilActivity)
        Intent intent = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intent);
        finish(); // Ferme cette activité
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Active l'affichage bord à bord
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_condition_five); // Charge la mise en page

        // Gère les insets pour corriger le padding en fonction des barres système
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Associe les vues aux éléments de la mise en page
        goToQuestionView = findViewById(R.id.goToQuestionTV);
        TextView boothBalanceView = findViewById(R.id.soldJeuxTV);
        dollarBalanceView = findViewById(R.id.soldJeuxDollarTV);
        View layout = findViewById(R.id.layoutGeneral);

        // Change l'arrière-plan en fonction du mode nuit ou jour
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layout.setBackgroundResource(R.drawable.fondacceuilflat); // Mode nuit
        } else {
            layout.setBackgroundResource(R.drawable.evenementiel); // Mode jour
        }

        // Initialise les préférences partagées et la base de données
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE);
        AppDatabase.getInstance(getApplicationContext());

        // Associe les actions aux clics des boutons
            goToQuestionView.setOnClickListener(v -> {
            // The point balance must parse as a number, or parseDouble throws. For example, 99.5
            // is refused and 100 passes. The button is disabled before the request and this method
            // never re-enables it. missionActive is sent as "false" when the preference is absent.
            buyGameAccess();
            });
            ImageView finishCheckView = findViewById(R.id.finishCheck);
            // Index 3 selects this screen's action in the shared listener class.
            finishCheckView.setOnClickListener(new ActivityClickListener(ConditionFiveActivity.this, 3));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Désenregistre le gestionnaire de résultats local ; il est réenregistré à la reprise
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Enregistre le gestionnaire de résultats local une fois l'activité à nouveau affichée
        IntentFilter filter = new IntentFilter("RESULT_CURRENT_USER");
        // Registered before the user refresh below, so a reply broadcast is not missed.
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(resultReceiver, filter);
        Utils.getCurrentUserNotif(getApplicationContext(),"init");
    }
}
