/*
 * Shows a static condition screen with a night or day background; its button handler opens
 * ConditionFiveActivity, and back returns to AcceuilActivity instead of the previous screen.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class ConditionTwoActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0x0;

    /**
     * Despite its name, this handler opens ConditionFiveActivity and finishes this screen, so it
     * is not left on the back stack.
     */
    public void goToConditionThree(View view){
        Intent intent= new Intent(getApplicationContext(), ConditionFiveActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        Intent intent= new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_condition_two);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        View layout = findViewById(R.id.layoutGeneral);
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        // Only UI_MODE_NIGHT_YES selects the flat background; "no" and "undefined" both use the
        // event background.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layout.setBackgroundResource(R.drawable.fondacceuilflat);
        } else {
            layout.setBackgroundResource(R.drawable.evenementiel);
        }
    }
}
