/*
 * Shows the blocked-account screen. It takes the referral code from stored preferences or from
 * static fallbacks in Utils, requests the block reason for that code from the user-management
 * service, and displays the stored number of blocked days. Once the code has been read, saved
 * login data is wiped, and back sends the user to the device home screen.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import my.game.sntat.Model.FileUploadServiceUserManagment;
import androidx.constraintlayout.core.state.InsetsErrorListener;

public class BloquageActivity extends AppCompatActivity {

    public String codeParrainage = "";
    public TextView raisonView;
    public static final int STATE_UNUSED = 0;
    public TextView dayNumberView;
    public String defaultCode = "";
    public String codeParrainageSpecial = "";

    /**
     * With a non-empty Utils.tokenContact, the user goes to ContactAdminActivity tagged
     * from="block" and this screen closes. Otherwise the login-choice screen opens on top and this
     * one stays.
     */
    public void GoToContact(View view) {
        if (!Utils.tokenContact.equals("")) {
            Integer tempTotalCount = Utils.totalUnreadMessageCount;
            Intent intent = new Intent(getApplicationContext(), ContactAdminActivity.class);
            intent.putExtra("from", "block");
            startActivity(intent);
            finish();
            return;
        }
        startActivity(new Intent(getApplicationContext(), ChoixLoginActivity.class));
    }

    public void blockclick(View view) {
        startActivity(new Intent(getApplicationContext(), ChoixLoginActivity.class));
    }

    @Override
    public final void onBackPressed() {
        // Wipes the whole "UserTel" file, not only userId, whenever a session is stored.
        // super.onBackPressed is skipped, so this activity is not finished.
        if (Utils.sharedPreferencesTelNew.contains("userId")) {
            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
            editor.clear();
            editor.commit();
        }
        // Go to the home screen
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_bloquage);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new InsetsErrorListener(5));
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);

        String tempCode = Utils.sharedPreferencesTelNew.getString("userCodeParrainage", null);
        // Prefers the stored codes; if no referral code is saved, both codes fall back to the
        // values held in Utils.
        if (tempCode != null) {
            this.codeParrainage = Utils.sharedPreferencesTelNew.getString("userCodeParrainage", null);
            this.codeParrainageSpecial = Utils.sharedPreferencesTelNew.getString("userCodeParrainageSpecial", null);
        } else {
            this.codeParrainage = Utils.codeParrinageBlock;
            this.codeParrainageSpecial = Utils.codeparrainageSpecial;
        }

        ((FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext()))
                .getRaisonBlock(codeParrainage)
                .enqueue(new ApiCallback(this, 3));

        // Runs only after the codes are read, because clearing first would remove
        // userCodeParrainage and leave only the fallbacks.
        if (Utils.sharedPreferencesTelNew.contains("userId")) {
            SharedPreferences.Editor editor = Utils.sharedPreferencesTelNew.edit();
            editor.clear();
            editor.commit();
        }

        if (Utils.progressBar != null) {
            Utils.progressBar.setProgressDisplayAndInvalidate(0);
        }
        this.dayNumberView = (TextView) findViewById(R.id.dayNumber);
        this.raisonView = (TextView) findViewById(R.id.raisonBlock);
        // Utils.numberDayBlock is followed by the Arabic word for day.
        dayNumberView.setText(Utils.numberDayBlock + " يوم");

        // Clicks on the reason text go to ActivityClickListener with selector 0.
        raisonView.setOnClickListener(new ActivityClickListener(this, 0));
    }
}
