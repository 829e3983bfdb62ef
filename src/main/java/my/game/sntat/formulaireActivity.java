/*
 * Builds the registration screen and, after the server accepts the account, turns the server's
 * reply into the signed-in session. onCreate binds the form views and reads the email extra, the
 * referral code and Utils.phoneNumber into fields. It then gives the submit view and both toggle
 * views their listeners. saveUserSession writes through Utils.sharedPreferencesTelNew, which
 * onCreate sets, so onCreate must run first.
 */
package my.game.sntat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Map;

/**
 * The registration form, reached once the phone (verifiernumerophone) or the email
 * (verifierAdresseEmail, extra "adresseEmail") is checked: name, code, password twice. Submit
 * (CreateAccountClickListener 0) creates the account (RegistrationCallback); the chat login's
 * listener then calls saveUserSession, which opens the home screen (UiTaskRunnable 8).
 */
public class formulaireActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;

    public EditText nameField, codeSmsField, passwordField, confirmPasswordField;
    public TextView togglePassword1View, togglePassword2View, submitButton;
    public ProgressBar progressBar;
    /** "" for a phone registration. */
    public String emailAddress;
    public String phoneNumber;
    /** The sponsor's code ("codePere"). */
    public String referralCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_formulaire);
        // EdgeToEdge lets the layout draw under the status and navigation bars, so the root is
        // padded by their sizes to keep the form visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        nameField = findViewById(R.id.nomprenom);
        codeSmsField = findViewById(R.id.codeSms);
        passwordField = findViewById(R.id.password);
        confirmPasswordField = findViewById(R.id.confirmPassword);
        togglePassword1View = findViewById(R.id.showHidePW1);
        togglePassword2View = findViewById(R.id.showHidePW2);
        submitButton = findViewById(R.id.createAccount);
        progressBar = findViewById(R.id.pBar);
        // This static is shared with other screens; saveUserSession later writes to it, so it must
        // be assigned here first.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE);
        // A missing extra leaves "" rather than null, which is how a phone registration is told
        // apart.
        emailAddress = getIntent().hasExtra("adresseEmail") ? getIntent().getStringExtra("adresseEmail") : "";
        phoneNumber = Utils.phoneNumber;
        // getStringExtra gives null when the intent carries no "codePere".
        referralCode = getIntent().getStringExtra("codePere");
        // One listener class serves all three views; the code tells submit (0) from the first (1)
        // and second (2) password toggles.
        submitButton.setOnClickListener(new CreateAccountClickListener(this, 0));
        togglePassword1View.setOnClickListener(new CreateAccountClickListener(this, 1));
        togglePassword2View.setOnClickListener(new CreateAccountClickListener(this, 2));
    }

    /**
     * Keeps the new account as the current user, in Utils and in the "UserTel" preferences the
     * splash reads, as the other sign-in paths do, then opens the home screen.
     */
    public final void saveUserSession(Map tarif, Map data, String token) {
        String id = (String) data.get("id");
        String montant = (String) data.get("diamondAmount");
        String dateLogin = (String) data.get("tokenFB");
        String nom = (String) data.get("nomprenom");
        // The number arrives as a Double, so it is floored to a long to drop the decimal part:
        // 98765432.0 becomes "98765432". String.valueOf of a missing value is "null", which is
        // kept as the string "null".
        String mobile = String.valueOf(data.get("numerotele")).equals("null") ? "null"
                : String.valueOf((long) Math.floor((Double) data.get("numerotele")));
        String parrain = (String) data.get("codeparrainage");
        String parrainSpe = (String) data.get("codeparrainageSpecial");
        String conf = (String) data.get("confirmCondition");
        String image = (String) data.get("image");
        String montantPoint = (String) data.get("pointAmount");
        String badge = (String) data.get("badge");
        // Tariff numbers are floored the same way; a missing "maxmontant" or "diamantparpoint"
        // makes the unboxing throw a NullPointerException.
        String currencyMin = String.valueOf((long) Math.floor((Double) tarif.get("maxmontant")));
        String pointToDiamond = String.valueOf((long) Math.floor((Double) tarif.get("diamantparpoint")));
        // At registration the count state is fixed to "false" and two other values to "".
        Utils.setCurrentUser(new CurrentUser(token, id, montant, dateLogin, nom, mobile, parrain, "false", conf, image,
                (String) tarif.get("montantparpoint"), currencyMin, "", (String) data.get("email"), (String) data.get("IDfacebook"),
                montantPoint, pointToDiamond, badge, parrainSpe, (String) tarif.get("pointindinars"), ""));
        SharedPreferences.Editor edit = Utils.sharedPreferencesTelNew.edit();
        edit.putString("sntatLogguedVersion", "8.4");
        edit.putString("userToken", token);
        edit.putString("userId", id);
        edit.putString("userMontant", montant);
        edit.putString("userDateLogin", dateLogin);
        edit.putString("userNom", nom);
        edit.putString("userMobile", mobile);
        edit.putString("userCodeParrainage", parrain);
        edit.putString("userStateCount", "false");
        edit.putString("userConfirmCondition", conf);
        edit.putString("userImage", image);
        edit.putString("currencyDollar", (String) tarif.get("montantparpoint"));
        edit.putString("currencyMin", currencyMin);
        edit.putString("userEmail", (String) data.get("email"));
        edit.putString("userIdFacebook", (String) data.get("IDfacebook"));
        edit.putString("userMontantPoint", montantPoint);
        edit.putString("pointToDiamond", pointToDiamond);
        edit.putString("badge", badge);
        edit.putString("userCodeParrainageSpecial", parrainSpe);
        edit.putString("typeCoins", "dollar");
        // commit writes synchronously, so the values are on disk before the home screen opens.
        edit.commit();
        // Posted with runOnUiThread so the screen change runs on the main thread, whichever thread
        // the login listener calls from.
        runOnUiThread(new UiTaskRunnable(this, 8));
    }
}
