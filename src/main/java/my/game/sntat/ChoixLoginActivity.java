/*
 * Shows the login-method choice screen: it resets session state on creation (admin role, the
 * signature-check flag, the conversation list, the stored counter rows, any chat-SDK login) and
 * stores the first 16 characters of a natively decoded secret in the "UserTel" preferences. It
 * shows or hides the Facebook, Gmail, WhatsApp and phone buttons from flags held in Utils.
 * Facebook sign-in goes through LoginManager with a CallbackManager that onActivityResult feeds,
 * and registerFacebookUser sends the Facebook identity to the user-management service. An optional
 * referral popup is kept in the dialog field so onDestroy can dismiss it.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cometchat.chat.core.CometChat;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.common.base.SharedHelpers;

import my.game.sntat.DAO.CompteurDao;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import security.SecretHolder;
import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.view.ViewGroup;

public class ChoixLoginActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0x0;
    public LinearLayout registerLayout, parrainSaveLayout;
    public ImageButton facebookButton, gmailButton, whatsappButton, telButton;
    /**
     * Starts empty and is sent unchanged as the referral argument of registerFB unless something
     * assigns it first.
     */
    public String referralCode = "";
    /**
     * Holds the referral popup so onDestroy can dismiss it while it is still showing, which keeps
     * the window from outliving the activity.
     */
    public AlertDialog dialog;
    public LoginManager loginManager;
    public CallbackManager callbackManager;
    private static final String TAG = "ChoixLoginActivity";
    public AppDatabase database;

    public final void showParrainagePopup(String code){
        // Inflate the popup layout
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_parrainage, null);

        // Get references to the views in the popup layout
        EditText editParrainage = popupView.findViewById(R.id.codeparinage);
        // Reassigned on every popup, so the field always points at the save button of the most
        // recent dialog.
        parrainSaveLayout = popupView.findViewById(R.id.sauvParrain);
        LinearLayout noParrainLayout = popupView.findViewById(R.id.noParrain);

        // Create the AlertDialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(popupView);
        // Lets the back key or an outside tap close the popup without choosing either option.
        builder.setCancelable(true);


        // Create and show the AlertDialog
        dialog=DialogViewHelpers.buildDialog(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, popupView, builder);

        // The window comes from the dialog just built, so the background is applied only after
        // buildDialog returns.
        WindowHelper.applyBackground(0, dialog.getWindow());
        dialog.show();


        // Set click listeners for the linear layouts
        parrainSaveLayout.setOnClickListener(new ClickAction(ChoixLoginActivity.this, editParrainage, code, 4));

        // The no-referral listener receives its own layout as well as the activity.
        noParrainLayout.setOnClickListener(new ButtonClickListener3(0, ChoixLoginActivity.this, noParrainLayout));
    }

    public static void revokeFacebookPermissions() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Without a current token there is nothing to revoke, so no request is made.
        if (accessToken == null) {
            // Utilisateur n'est pas connecté
            return;
        }

        // Appel à l'API Facebook pour supprimer toutes les permissions
        new GraphRequest(accessToken, "/me/permissions/", null, HttpMethod.DELETE,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        // A null response and a response that carries an error are both treated as
                        // failure; either way the result is only logged and nothing else changes.
                        if (response != null && response.getError() == null) {

                            Log.d(TAG,"Permissions révoquées avec succès");
                        } else {
                            // Gérer l'échec de l'opération

                            Log.e(TAG,"Échec de la révocation des permissions");
                        }
                    }
                }).executeAsync();
    }

    public final void registerFacebookUser(String fbId,String login, String email, String fbToken) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; the pattern gives a
        // four-digit year, month and day, an underscore, then 24-hour hours, minutes and seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        String dateStr = sdf.format(new Date());
        FileUploadServiceUserManagment service2 =(FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
        service2.registerFB(fbToken,fbId, login, dateStr, referralCode,email)
                .enqueue(new LoginResponseCallback3(ChoixLoginActivity.this, login, 0));
    }


    public void displayChoixRegister(View view){
        // Every toggle wipes the whole "prefs" file, and commit writes it synchronously before the
        // layout changes.
        SharedPreferences savePrefReg=getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = savePrefReg.edit();
        editor.clear().commit();
        if (registerLayout.getVisibility()==View.VISIBLE){
            // INVISIBLE rather than GONE keeps the layout's space, so the rest of the screen does
            // not shift when it toggles.
            registerLayout.setVisibility(View.INVISIBLE);
        }else {
            registerLayout.setVisibility(View.VISIBLE);
        }
    }

    public void goToLogin(View view){
        Intent intent= new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes this activity and every activity below it in the same task, so
        // back leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public final void onDestroy() {
        if (dialog!=null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Facebook CallbackManager so the FacebookLoginCallback
        // registered in onCreate receives the login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choix_login);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        registerLayout = findViewById(R.id.registerLayout);
        facebookButton = findViewById(R.id.registerFacebook);
        gmailButton = findViewById(R.id.registerGmail);
        whatsappButton = findViewById(R.id.registerWhatsapp);
        telButton = findViewById(R.id.registerTel);
        View layout = findViewById(R.id.layoutGeneral);

        // Masking uiMode leaves only the night bits; only UI_MODE_NIGHT_YES picks the flat
        // background, so both "no" and "undefined" get the regular one.
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layout.setBackgroundResource(R.drawable.fondacceuilflat);
        } else {
            layout.setBackgroundResource(R.drawable.fondacceuil);
        }

        Utils.setRoleAdmin("") ;


        // Stocke les 16 premiers caractères du secret extrait dans les préférences "UserTel"
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE);
        SharedPreferences.Editor secretEditor = Utils.sharedPreferencesTelNew.edit();
        // substring(0,16) throws StringIndexOutOfBoundsException if the decoded secret has fewer
        // than 16 characters, which would stop onCreate here.
        secretEditor.putString("extractSecret",extractRealSecretFromSecret(SecretHolder.encodedSecret,getApplicationContext()).substring(0,16));
        secretEditor.commit();

        if (CometChat.getLoggedInUser()!=null){

            // Ends any chat session still open from a previous user before a new login is chosen.
            CometChat.logout(new NoOpStringCallback());
        }
        // Only the exact string "true" shows the Facebook button; any other value hides it with
        // GONE.
        if (Utils.FTVGZJSZJUZ.equals("true")) {
            facebookButton.setVisibility(View.VISIBLE);
        } else {
            facebookButton.setVisibility(View.GONE);
        }
        // Récupère l'instance de la base de données de l'application.
        this.database=AppDatabase.getInstance(getApplicationContext());
        // Réinitialise l'indicateur sigCheck.
        Utils.setSigCheck(false);
        Utils.getListConv().clear();
        CompteurDao compteurDao = this.database.compteurDao();
        long taskId = DisposableTaskInfo.nextId();
        // Deletes every counter row on an I/O thread and observes completion on the main thread;
        // the subscription is stored under a fresh task id so it can later be found and disposed.
        LiveVar.addDisposableTaskInfo(SharedHelpers.subscribeTask(taskId, 7, SharedHelpers.onIoThread(compteurDao.deleteAll()).observeOn(AndroidSchedulers.mainThread()), new DisposeTaskAction(taskId, 7)), taskId);


        // At most one phone button is shown: "false" hides both, otherwise "whatsapp" shows only
        // WhatsApp and any other phoneMethod value shows only the phone button.
        if (Utils.registerMobile.equals("false")) {
            whatsappButton.setVisibility(View.GONE);
            telButton.setVisibility(View.GONE);
        } else {
            if (Utils.phoneMethod.equals("whatsapp")) {
                whatsappButton.setVisibility(View.VISIBLE);
                telButton.setVisibility(View.GONE);
            } else {
                whatsappButton.setVisibility(View.GONE);
                telButton.setVisibility(View.VISIBLE);
            }
        }

        // Listener modes 0 to 3 map to Facebook, Gmail, WhatsApp and phone in that order.
        facebookButton.setOnClickListener(new LoginProviderClickListener(ChoixLoginActivity.this, 0));
        gmailButton.setOnClickListener(new LoginProviderClickListener(ChoixLoginActivity.this, 1));
        whatsappButton.setOnClickListener(new LoginProviderClickListener(ChoixLoginActivity.this, 2));
        telButton.setOnClickListener(new LoginProviderClickListener(ChoixLoginActivity.this, 3));

        revokeFacebookPermissions();
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        // This is the manager that loginManager registers its callback on and that
        // onActivityResult forwards to, so both must use this same field.
        this.callbackManager = CallbackManager.Factory.create();
        loginManager.registerCallback(this.callbackManager, new FacebookLoginCallback(ChoixLoginActivity.this));


    }

    public native String extractRealSecretFromSecret(String encodedSecretKey, Context context);


    static {
        System.loadLibrary("CSecretManager");
    }

}
