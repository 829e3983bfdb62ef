/*
 * Shows the amount a delegate can still draw and takes the amount the user wants. The available
 * amount comes in through the "availableAmount" intent extra and is shown as given. Both the
 * confirm action and the return image are handled by DelegatePriceClickListener, told apart by a
 * flag (NO_FLAG for confirm, 1 for return). Back navigation always opens ListDelegateActivity.
 */
package my.game.sntat;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

public class DelegatePriceActivity extends AppCompatActivity {

    public TextView restPrice;
    public EditText priceToGet;
    public TextView confirmGet;
    public ImageView retour;
    /**
     * Flag for the confirm listener; the return image uses 1.
     */
    public static final int NO_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_delegate_price);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        restPrice=findViewById(R.id.restPrice);
        priceToGet=findViewById(R.id.priceToGet);
        confirmGet=findViewById(R.id.confirmGet);
        retour=findViewById(R.id.retour);

        //background color
        NestedScrollView layoutpw=(NestedScrollView) findViewById(R.id.layoutGeneral);
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        // Dark mode gets the background drawable and light mode gets background_2.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layoutpw.setBackgroundResource(R.drawable.background);
        } else {
            layoutpw.setBackgroundResource(R.drawable.background_2);
        }
        // The launching intent must carry extras; the text is shown without formatting or parsing.
        Bundle getListBundle = getIntent().getExtras();
        String availableAmount=getListBundle.getString("availableAmount");
        restPrice.setText(availableAmount);

        // The price field is not read here; reading and checking it is left to the listener.
        confirmGet.setOnClickListener(new DelegatePriceClickListener(this, NO_FLAG));
        retour.setOnClickListener(new DelegatePriceClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Opens a new ListDelegateActivity instead of popping the stack, then finishes this
        // screen.
        Intent nextNotes = new Intent(this, ListDelegateActivity.class);
        startActivity(nextNotes);
        finish();
    }

}
