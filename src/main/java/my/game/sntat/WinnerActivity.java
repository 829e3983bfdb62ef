/*
 * Screen with a background chosen by night mode. Leaving through the goToAcceuil handler or the
 * back key unregisters the current-user receiver, opens ConditionFiveActivity and finishes. On
 * each resume it registers that receiver for "RESULT_CURRENT_USER" and then calls
 * Utils.getCurrentUserNotif with "init"; onPause unregisters the receiver again.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class WinnerActivity extends AppCompatActivity {
    public TextView soldUserText;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_winner);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        soldUserText = (TextView) findViewById(R.id.soldUserJeuxTV);

        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutGeneral);
        final int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        // Masking uiMode isolates the night bits, so one of two backgrounds is chosen by night
        // mode.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layout.setBackgroundResource(2131231108);
        } else {
            layout.setBackgroundResource(2131230839);
        }
    }

    /**
     * Code 21. Because it is created with the activity, onPostResume registers the same instance
     * that onPause and the exit paths unregister.
     */
    public final CurrentUserReceiver resultReceiver = new CurrentUserReceiver(this,21) ;


    /**
     * Public, void and taking a View: the signature that a layout onClick attribute needs.
     */
    public void goToAcceuil(View v) {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        startActivity(new Intent(getApplicationContext(), ConditionFiveActivity.class));
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed() is not called, so the back key always leads to
        // ConditionFiveActivity.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        startActivity(new Intent(getApplicationContext(), ConditionFiveActivity.class));
        finish();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        IntentFilter intentFilter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(resultReceiver, intentFilter);

        // The receiver is registered first, so it is already registered when getCurrentUserNotif
        // runs.
        Utils.getCurrentUserNotif(getApplicationContext(), "init");

    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onPostResume, so each resume adds the
        // receiver once.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(resultReceiver);
        super.onPause();
    }

}
