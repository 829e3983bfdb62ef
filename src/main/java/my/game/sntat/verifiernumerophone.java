/*
 * A phone number entry screen: it reads the inviter code from the "codePere" extra, sets a night
 * or day background and hands the send-SMS tap to PhoneVerifyClickListener with code 1. Back
 * returns to ChoixLoginActivity.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.hbb20.CountryCodePicker;

public class  verifiernumerophone extends AppCompatActivity {

    public AlertDialog dialog;
    public static final int DEFAULT_CODE = 0;
    public EditText phoneNumberField;
    public LinearLayout sendSmsLayout;
    public CountryCodePicker ccp;
    public String codeParrain;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), ChoixLoginActivity.class));
        finish();
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verifiernumerophone);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new WindowInsetsListener(12));


        ProgressBar pBar = findViewById(R.id.pBar);

        ccp = findViewById(R.id.ccp);
        phoneNumberField = findViewById(R.id.phonenumber);
        sendSmsLayout = findViewById(R.id.sendsms);

        ScrollView scrltvv = findViewById(R.id.layoutGeneral);

        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        boolean isNightModeOn = nightModeFlags == Configuration.UI_MODE_NIGHT_YES;

        if (isNightModeOn) {
            scrltvv.setBackgroundResource(R.drawable.back_login_dark);
        } else {
            scrltvv.setBackgroundResource(R.drawable.back_login);
        }

        // Called only for its side effect; the returned database is not kept.
        AppDatabase.getInstance(getApplicationContext());

        // Throws if the extras or the "codePere" value are missing, because both are dereferenced.
        codeParrain = getIntent().getExtras().getString("codePere").toString();


        phoneNumberField.setOnClickListener(new VerifyPhoneClickListener());


        // Code 1 selects this action in PhoneVerifyClickListener, which gets this activity and its
        // public phone field, picker and code.
        sendSmsLayout.setOnClickListener(new PhoneVerifyClickListener(this, 1));
    }

}
