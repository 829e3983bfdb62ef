/*
 * Shows one counter in one of three layouts, chosen from the launching intent: a seller viewing a
 * counter they already listed, a buyer viewing another user's counter with the percentage-adjusted
 * price, or an empty sell form. onCreate reads the extras, runs one handler that fills the views
 * and sets mode, and then attaches the click and text listeners. mode and currentCounter are the
 * state carried forward. Back navigation picks its target from mode and passes currentCounter on
 * to the next screen.
 */
package my.game.sntat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.common.base.Strings;

public class SellCounterActivity extends AppCompatActivity {
    public ImageView header, counterImage;
    /**
     * Holds "delete", "buy" or "sell" once onCreate has run one of the three handlers. It stays
     * empty before that, and onBackPressed treats every value other than "delete" the same way.
     */
    public String mode = "";
    public String price, priceWin;
    public LinearLayout detailLayout, counterLayout;
    public TextView confirmButton, priceWinText, priceCounterText, confirmBtn, userNameText, codeText, priceCounterPercent, priceToGetPercent, percentageText;
    public EditText priceToGetEdit, priceCounterEdit;
    /**
     * Fallback for the currentCounter extra when the intent does not carry it.
     */
    public static final int defaultValue = 0;
    public LinearLayout percentLayout;
    public String counterId, imageUrl, name, code, specialCode;
    public ShapeableImageView userPhoto;
    public String fromWhere;
    /**
     * Read from the intent in onCreate and passed unchanged to whichever activity back navigation
     * opens.
     */
    public double currentCounter = defaultValue;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Only the seller's own-counter layout sets "delete", which returns to
        // MycounterListActivity. A mode of "buy" or "sell", or no mode yet, returns to
        // BuyCounterActivity instead.
        if (mode.equals("delete")) {

            Intent intent = new Intent(getApplicationContext(), MycounterListActivity.class);
            intent.putExtra("currentCounter", currentCounter);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(getApplicationContext(), BuyCounterActivity.class);
            intent.putExtra("currentCounter", currentCounter);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sell_counter);
        // With edge-to-edge on, content draws under the system bars, so the root gets padding
        // equal to the bar insets. The insets are returned as they are, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Initialisation des vues
        header = findViewById(R.id.entete);
        counterImage = findViewById(R.id.imageCounter);
        counterLayout = findViewById(R.id.myCounter);
        detailLayout = findViewById(R.id.layoutDetail);
        confirmButton = findViewById(R.id.comfirmButton);
        priceToGetEdit = findViewById(R.id.priceToGet);
        priceCounterEdit = findViewById(R.id.priceCounter1);
        priceWinText = findViewById(R.id.priceWinTv);
        priceCounterText = findViewById(R.id.priceCounter);
        confirmBtn = findViewById(R.id.comfirmBtn);
        userNameText = findViewById(R.id.nameUser);
        codeText = findViewById(R.id.codeParriage);
        userPhoto = findViewById(R.id.userPhoto);
        ImageView badge = findViewById(R.id.cadreuserimage);
        ImageView specialModeBadge = findViewById(R.id.badgetView);
        priceCounterPercent = findViewById(R.id.priceCounterPoucent);
        priceToGetPercent = findViewById(R.id.priceToGetPoucent);
        percentageText = findViewById(R.id.poucentageTV);
        percentLayout = findViewById(R.id.layoutPourcent);

        NestedScrollView mainLayout = findViewById(R.id.layoutGeneral);

        // Gestion du mode sombre
        int nightModeFlags = getResources().getConfiguration().uiMode &
                android.content.res.Configuration.UI_MODE_NIGHT_MASK;
        // Only an explicit night-mode flag picks the dark gradient; day and undefined modes both
        // use the general background.
        if (nightModeFlags == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            mainLayout.setBackgroundResource(R.drawable.gradient_back);
        } else {
            mainLayout.setBackgroundResource(R.drawable.back_general);
        }

        // Récupération des données de l'intent
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("fromWhere");
        code = intent.getStringExtra("codeParrinage");
        price = intent.getStringExtra("price");
        priceWin = intent.getStringExtra("priceWin");
        // Defaults to 0 when the extra is absent, so back navigation always has a number to
        // forward.
        currentCounter = intent.getDoubleExtra("currentCounter", defaultValue);

        // Traitement selon l'origine
        if (fromWhere.equals("BuyCounter")) {
            counterId = intent.getStringExtra("id");
            imageUrl = intent.getStringExtra("image");
            name = intent.getStringExtra("name");
            specialCode = intent.getStringExtra("codeParrinageSpecial");

            Glide.with(getApplicationContext())
                    .load(imageUrl)
                    .into(userPhoto);


            userNameText.setText(name);
            codeText.setText("رمز إحالة البائع " + specialCode);

            // A null or empty codeParrinage selects the seller's view of their own counter, and
            // any non-empty code selects the buyer's view. For example, a null code leads to mode
            // "delete", while "ABC" leads to mode "buy".
            if (Strings.isNullOrEmpty(code)) {
                handleSellerCounterCase();
            } else {
                handleBuyerCounterCase();
            }
        } else {
            handleSellCase();
        }

        // Configuration des listeners
        confirmButton.setOnClickListener(new SellCounterClickListener(this, 0));
        confirmBtn.setOnClickListener(new SellCounterClickListener(this, 1));
        priceToGetEdit.addTextChangedListener(new SearchTextWatcher(this, 11));
    }

    /**
     * Read-only view of a counter the user is already selling. Both price fields show the stored
     * values and are disabled, the percentage rows are hidden, and mode becomes "delete" so back
     * returns to the user's counter list.
     */
    private void handleSellerCounterCase() {
        // Cas vendeur (pas de code parrainage)
        counterLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        counterImage.setImageResource(R.drawable.cointer_3);
        confirmButton.setBackgroundResource(R.drawable.back_rouge);
        confirmButton.setText("إلغاء البيع");

        // The daily-earnings sentence is written into the edit field itself, which is then
        // disabled so it cannot be edited as a number.
        priceToGetEdit.setText("تتحصل يوميا على " + priceWin + " نقطة");
        priceToGetEdit.setEnabled(false);

        priceCounterEdit.setText(price);
        priceCounterEdit.setEnabled(false);

        percentLayout.setVisibility(View.GONE);
        percentageText.setVisibility(View.GONE);

        header.setImageResource(R.drawable.header);

        mode = "delete";
    }

    /**
     * Buyer view: shows the detail layout with the base price, the price with the percentage from
     * Utils.pourcentagePoint added, and the daily earnings, then sets mode to "buy".
     */
    private void handleBuyerCounterCase() {
        // Cas acheteur (avec code parrainage)
        percentLayout.setVisibility(View.VISIBLE);
        percentageText.setVisibility(View.VISIBLE);

        detailLayout.setVisibility(View.VISIBLE);
        counterLayout.setVisibility(View.GONE);
        counterImage.setImageResource(R.drawable.cointer_2);

        priceCounterText.setText("السعر " + price + " نقطة");

        // Calcul du prix avec commission
        double priceValue = Double.parseDouble(price);
        double percentValue = Double.parseDouble(Utils.pourcentagePoint);
        long finalPrice = (long) Math.floor(priceValue + (priceValue * percentValue / 100));

        priceCounterPercent.setText("السعر بعد خصم العمولة " + finalPrice + " نقطة");
        priceWinText.setText("تتحصل يوميا على " + priceWin + " نقطة");

        header.setImageResource(R.drawable.header_2);

        mode = "buy";
    }

    /**
     * Empty sell form for any origin other than BuyCounter. Both edit fields are enabled for
     * input, the confirm button turns blue with the sell label, and mode becomes "sell".
     */
    private void handleSellCase() {
        // Cas vente (fromWhere != "BuyCounter")
        header.setImageResource(R.drawable.header);

        counterLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        counterImage.setImageResource(R.drawable.cointer_3);

        confirmButton.setBackgroundResource(R.drawable.back_bleu);
        confirmButton.setText("بيع");

        priceToGetEdit.setEnabled(true);
        priceCounterEdit.setEnabled(true);

        mode = "sell";
    }

}
