/*
 * Shows the popup_false_game layout, starts a DelayTimer built with this activity and 2000L, and
 * sets a tap listener on the root layout; back finishes this screen and opens
 * ConditionFiveActivity.
 */
package my.game.sntat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.constraintlayout.core.state.InsetsErrorListener;

public class FalseResponseActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.popup_false_game);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.myRelative),
                new InsetsErrorListener(26));
        LinearLayout linearLayout= (LinearLayout) findViewById(R.id.myRelative);
        // The timer and the tap listener are both built with this activity.
        new DelayTimer(this, 2000L, 2).start();
        linearLayout.setOnClickListener(new com.facebook.internal.ScreenButtonClickListener(this,14));
    }

    @Override
    public final void onBackPressed() {
        // Calling finish first does not stop the startActivity call that follows it, so the next
        // screen still opens.
        FalseResponseActivity.this.finish();
        startActivity(new Intent(getApplicationContext(),ConditionFiveActivity.class));
    }
}
