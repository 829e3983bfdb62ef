/*
 * Shows the terms page in a WebView with three answer buttons, each wired to
 * TermOfUseClickListener with its own code. Any "from" extra marks a visit from the profile: the
 * buttons are hidden, and back returns to profilActivity instead of closing the task. acceptTerms
 * sends the user id and the terms version to the user-management service. userReceiver gets
 * "RESULT_CURRENT_USER" broadcasts only between onPostResume and onPause.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import my.game.sntat.Model.FileUploadServiceUserManagment;

public class TermOfUseActivity extends AppCompatActivity {

    public WebView termsWebView;
    public TextView acceptButton,refuseButton,noAcceptButton;
    public boolean fromProfile=false;
    public final CurrentUserReceiver userReceiver = new CurrentUserReceiver(this,16);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_term_of_use);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = null;
            if (Build.VERSION.SDK_INT>20) {
                systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            }
            return insets;
        });

        termsWebView=findViewById(R.id.webview);
        acceptButton=findViewById(R.id.acceptTerm);
        refuseButton=findViewById(R.id.refusTerm);
        noAcceptButton=findViewById(R.id.noAcceptTerm);
        // Only the presence of "from" matters; its value is ignored.
        fromProfile=getIntent().hasExtra("from");
        if (fromProfile){
            acceptButton.setVisibility(View.GONE);
            refuseButton.setVisibility(View.GONE);
            noAcceptButton.setVisibility(View.GONE);
        }

        acceptButton.setOnClickListener(new TermOfUseClickListener(this,0));
        refuseButton.setOnClickListener(new TermOfUseClickListener(this,1));
        noAcceptButton.setOnClickListener(new TermOfUseClickListener(this,2));

        WebSettings webSettings = termsWebView.getSettings();
        // Scripts are allowed in the page, and TermsWebViewClient is set before the load so that
        // it applies to it.
        webSettings.setJavaScriptEnabled(true);
        this.termsWebView.setWebViewClient(new TermsWebViewClient());
        termsWebView.loadUrl("https://terms.example/guide/TermsofUse.html");
    }



    @Override
    public final void onPostResume() {
        super.onPostResume();

        // The receiver is registered on every resume and removed in onPause, so the pair stays
        // balanced, and broadcasts sent while the activity is paused are not received.
        IntentFilter filter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(userReceiver, filter);

    }

    @Override
    public final void onPause() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(userReceiver);
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        // From the profile, back starts profilActivity; otherwise finishAffinity also closes the
        // rest of the task.
        if (fromProfile) {
            startActivity(new Intent(getApplicationContext(), profilActivity.class));
            finish();
        }
        else {
            super.onBackPressed();
            this.finishAffinity();
        }

    }

    public final void acceptTerms() {
        FileUploadServiceUserManagment fileUploadService =
                (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());

        // The request is enqueued, and ResponseHandler with code 0 handles the reply after this
        // method returns.
        fileUploadService.
                putConditionUserById(Utils.getCurrentUser().getUserId(),Utils.getVersionTermOfUse(getApplicationContext()))
                .enqueue(new ResponseHandler(this,0));

    }
    public static final int CODE=0;

}
