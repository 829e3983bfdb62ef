/*
 * Asks the user for a numeric code and, when sendCodeToVerif is tapped, sends it to
 * checkValidationCode together with the parent code from the "codePere" extra. Both strings are
 * parsed to int, with 0 for any failure, and an empty or zero entered code is refused with a toast
 * before any request is sent. The email, name and photo extras are read into fields when the
 * screen opens.
 */
package my.game.sntat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import my.game.sntat.Model.FileUploadServiceLogin;

public class VerifCodeGmailActivity extends AppCompatActivity {

    public String email, name, photo,parentCode;
    public static final int DEFAULT_VALUE = 0;
    public EditText codeInput;
    public TextView sendCodeView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verif_code_gmail);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        codeInput = (EditText) findViewById(R.id.codeToVerif);
        sendCodeView = (TextView) findViewById(R.id.sendCodeToVerif);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        email = getIntent().getExtras().getString("personEmail");
        name = getIntent().getExtras().getString("personName");
        photo = getIntent().getExtras().getString("personPhoto");
        parentCode = getIntent().getExtras().getString("codePere");

        AppDatabase database = AppDatabase.getInstance( getApplicationContext());

        sendCodeView.setOnClickListener(v-> {
            progressBar.setVisibility(View.VISIBLE);
            // Requête avec le code du parent
            FileUploadServiceLogin service = (FileUploadServiceLogin) ServiceFactory.createLoginService(getApplicationContext());

            // A missing or non-numeric parent code becomes 0 and is still sent.
            int codePere;
            try {
                codePere = Integer.parseInt(parentCode);
            } catch (Exception d) {
                codePere = 0;
            }
            int codeNum;
            try {
                // The entry is trimmed first, so " 123 " gives 123; letters, an empty result or a
                // number beyond int range give 0.
                codeNum = Integer.parseInt(codeInput.getText().toString().trim());
            } catch (Exception d) {
                codeNum = 0;
            }
            int finalCodePere = codePere;
            int finalCodeNum = codeNum;
            // Rejects empty text and every entry that came out as 0, which covers "0", "000",
            // blank spaces and unparsable text; the progress bar is hidden again because no
            // request is sent.
            if(codeInput.getText().toString().isEmpty() || finalCodeNum == 0){
                Utils.toast(VerifCodeGmailActivity.this, "Veuillez remplir le champs code");
                progressBar.setVisibility(View.GONE);
            }else {
                // The progress bar is left visible here. The response goes to ResponseHandler
                // with code 4.
                service.checkValidationCode(finalCodePere, finalCodeNum).enqueue(new ResponseHandler(VerifCodeGmailActivity.this, 4));

            }
        });
    }
}
