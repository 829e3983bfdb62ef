/*
 * Shows one support question and its answer, both passed in the launching intent, then returns to
 * SupportActivity. The extras bundle must exist and hold "question", "reponse" and "id". The id is
 * kept in supportId, so back navigation and GoToContact both pass it on. The background follows
 * the system night mode.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

public class ReponseSupportActivity extends AppCompatActivity {

    public String supportId;
    public TextView questionText,answerText;
    public static final int DEFAULT_CODE;
    static {DEFAULT_CODE = 0;}
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_reponse_support);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new DefaultListener(1));
        ScrollView lay=(ScrollView)findViewById(R.id.layoutGeneral);
        // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES picks the dark background,
        // so an undefined night mode gets the light one.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean dark= nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
        if (dark) {
            lay.setBackgroundResource(R.drawable.bg_empty_state_dark);
        }else {
            lay.setBackgroundResource(R.drawable.screen_background);
        }
        questionText=(TextView) findViewById(R.id.question);
        answerText=(TextView) findViewById(R.id.repondre);
        questionText.setText(getIntent().getExtras().getString("question"));
        answerText.setText(getIntent().getExtras().getString("reponse"));
        supportId= getIntent().getExtras().getString("id");
    }

    /**
     * Back navigation and GoToContact both start SupportActivity with the saved id and finish this
     * screen.
     */
    @Override
    public final void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), SupportActivity.class);
        i.putExtra("id",supportId);
        startActivity(i);
        finish();

    }

    public void GoToContact(View view) {

        Intent it = new Intent(getApplicationContext(), SupportActivity.class);
        it.putExtra("id",supportId);
        startActivity(it);
        finish();

    }
}
