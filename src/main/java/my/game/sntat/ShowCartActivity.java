/*
 * Shows the user's market cart, keeps its point total, and runs checkout through two dialogs.
 * onCreate binds the list to cartItems and calls loadCart, whose response goes to
 * CartResponseCallback. updateTotalPrice writes the point total into totalPrice, and showBuyPopup
 * and checkBalanceAndBuy later read that text back as the amount to pay. Checkout either offers a
 * monthly split capped by priceLimit or, after a balance check, opens the delivery form in
 * showOtherProductPopup. Quantities are sent back to the server in onPause, and cartReceiver is
 * registered from resume until back or destroy.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import my.game.sntat.Model.FileUploadServiceMarkt;
import androidx.media3.datasource.cache.DialogViewHelpers;

public class ShowCartActivity extends AppCompatActivity {
    public ImageView goToMainButton;
    public ProgressBar progressBar;
    public TextView totalPrice;
    public RecyclerView productList;
    public ProductCartAdapter cartAdapter;
    /**
     * These three lists start empty here and are replaced with fresh ones in onCreate. cartItems
     * is the one handed to the adapter and summed by updateTotalPrice.
     */
    public ArrayList<CartItem> cartItems = new ArrayList<>(),
            diamondItems = new ArrayList<>(),
            otherItems = new ArrayList<>();
    public LinearLayout saveProductLayout, productWithPointLayout, productWithDiamondLayout;
    public TextView prodPointText, prodDiamondText;
    /**
     * Starts as "point". Only that value leads to the instalment dialog and to the balance check.
     */
    public String paymentType = "point";
    public AlertDialog dialog;
    /**
     * Upper bound for an instalment total, parsed as a number in showBuyPopup; it must hold a
     * numeric string before that dialog opens.
     */
    public String priceLimit = "";
    public static final int defaultValue = 0;

    /**
     * Replaces the default back behaviour without calling super: it drops the broadcast
     * registration, opens ProductActivity and finishes this screen.
     */
    @Override
    public final void onBackPressed() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(cartReceiver);
        startActivity(new Intent(getApplicationContext(), ProductActivity.class));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_show_cart);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        productList = findViewById(R.id.listProductRV);
        progressBar = findViewById(R.id.pBar);
        totalPrice = findViewById(R.id.prixTotal);
        goToMainButton = findViewById(R.id.goToMain);
        saveProductLayout = findViewById(R.id.saveProductToCart);
        productWithPointLayout = findViewById(R.id.productWithPoint);
        productWithDiamondLayout = findViewById(R.id.productWithDiamond);
        prodPointText = findViewById(R.id.prodPointTV);
        prodDiamondText = findViewById(R.id.prodDiamondTV);
        LinearLayout layout = findViewById(R.id.layoutGeneral);

        // Gestion du mode sombre
        int nightModeFlags = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;

        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layout.setBackgroundResource(R.drawable.gradient_back);
        } else {
            layout.setBackgroundResource(R.drawable.back_general);
        }

        productList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Opens the private UserTel preferences and stores them in a static Utils field before the
        // cart is loaded.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE);
        cartItems = new ArrayList<>();
        diamondItems = new ArrayList<>();
        otherItems = new ArrayList<>();

        // cartItems is bound to the adapter before loadCart sends the request.
        cartAdapter = new ProductCartAdapter(this, this, cartItems);
        productList.setAdapter(cartAdapter);
        loadCart();

        // Listeners
        goToMainButton.setOnClickListener(new CartClickListener(this, 0));
        saveProductLayout.setOnClickListener(new CartClickListener(this, 1));
        productWithPointLayout.setOnClickListener(new CartTabClickListener(this, 0));
        productWithDiamondLayout.setOnClickListener(new CartTabClickListener(this, 1));
    }

    public final void showBuyPopup() {
        TextView totalAmount = totalPrice;
        // The amount is the text updateTotalPrice wrote, so it is a sum in points and must parse
        // as a plain number.
        double amount = Double.valueOf(totalAmount.getText().toString());
        if (paymentType.equals("point")) {

            // Créer une vue personnalisée pour la boîte de dialogue
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.popup_confirm_buy, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            builder.setCancelable(true);
            // Appliquer des dimensions personnalisées
            int width = (int) ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = (int) ViewGroup.LayoutParams.WRAP_CONTENT;

            // Créer la boîte de dialogue avec les dimensions personnalisées
            AlertDialog dialog = DialogViewHelpers.buildDialog(width, height, dialogView, builder);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();

            // Faire le design de la boite de dialogue
            SwitchCompat switchCompat = dialogView.findViewById(R.id.idSwitch);
            TextView partMonth = dialogView.findViewById(R.id.partByMonth);
            TextView firstPart = dialogView.findViewById(R.id.firstPart);
            TextView confirmButton = dialogView.findViewById(R.id.confirmBuy);
            TextView totalAmount1 = dialogView.findViewById(R.id.totalAmount);
            Spinner spinner = dialogView.findViewById(R.id.spinnerId);
            // The spinner starts disabled; both the switch listener and the confirm listener are
            // given it.
            spinner.setEnabled(false);
            String[] element = new String[]{};
            // One-slot array given to both the spinner listener and the confirm listener, so both
            // refer to the same slot.
            int[] lastpos = new int[1];
            // Builds the instalment choices: a split over i months adds i * 10 percent to the
            // amount, floored, and i is kept only if that total does not exceed priceLimit. With
            // amount 1000 and priceLimit 1500, i = 2 to 5 give 1200 to 1500 and are kept, while i
            // = 6 gives 1600 and is dropped. That leaves {"2","3","4","5"}.
            for (int i = 2; i <= 12; i++) {
                int Pprice = 10;
                Pprice = i * Pprice;
                int newAmount = (int) Math.floor(Pprice / 100.0 * amount + amount);
                if (newAmount <= Double.parseDouble(priceLimit)) {
                    String value = String.valueOf(i);
                    // Ajouter la valeur à la fin du tableau
                    int newLength = element.length + 1;
                    String[] newElement = new String[newLength];
                    System.arraycopy(element, 0, newElement, 0, element.length);
                    newElement[newLength - 1] = value;
                    element = newElement;
                }
            }

            // If no month fits under the limit, the switch is disabled, so the split payment
            // cannot be toggled on.
            if (element.length < 1) {
                switchCompat.setEnabled(false);
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.item_list_spinner, element);
            arrayAdapter.setDropDownViewResource(R.layout.list_spinner); // Utilise votre fichier XML personnalisé
            spinner.setAdapter(arrayAdapter);
            spinner.setOnItemSelectedListener(new AmountSpinnerListener(totalAmount1, partMonth, firstPart, amount, lastpos));

            switchCompat.setOnClickListener(new ShowCartClickListener(this, switchCompat, partMonth, firstPart, totalAmount1, spinner));

            confirmButton.setOnClickListener(new ShowCartClickListener(this, switchCompat, lastpos, partMonth, dialog, spinner));
        } else {
            // Any other payment type goes straight to checkBalanceAndBuy.
            checkBalanceAndBuy();
        }
    }

    public final void showOtherProductPopup(String selectType, boolean isDiamond) {
        // Disabled while the form is open so the save action cannot be tapped again; in this
        // class, only the insufficient-balance path in checkBalanceAndBuy enables it again.
        saveProductLayout.setEnabled(false);
        // Créer une AlertDialog
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.popup_buy_other_product, null);
        ImageView close = dialogView.findViewById(R.id.closePopup);
        TextView send = dialogView.findViewById(R.id.sendButton);
        EditText userName = dialogView.findViewById(R.id.userName);
        EditText PhoneNUmber = dialogView.findViewById(R.id.numberPhone);
        EditText userAdresse = dialogView.findViewById(R.id.userAdresse);
        EditText userAdresse1 = dialogView.findViewById(R.id.userAdresse1);
        EditText userRemarque = dialogView.findViewById(R.id.remarque);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Not cancelable, so neither back nor an outside tap dismisses it.
        builder.setCancelable(false);

        int width = (int) ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = (int) ViewGroup.LayoutParams.WRAP_CONTENT;

        // Kept in the dialog field, so it stays reachable through the activity after this method
        // returns.
        dialog = DialogViewHelpers.buildDialog(width, height, dialogView, builder);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        // Gestion de la fermeture et de l'envoi
        close.setOnClickListener(new CartTabClickListener(this, 2));

        send.setOnClickListener(new PurchaseClickListener(this, PhoneNUmber, send, userName, userAdresse, userAdresse1, userRemarque, isDiamond, selectType));
    }

    public final void loadCart() {
        // With no token, no request is sent; the tag getAllProductCart is passed to
        // Utils.getCurrentUserNotif instead.
        if (Utils.getCurrentUser().getUserToken() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getAllProductCart");
        } else {
            FileUploadServiceMarkt apiInterface = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            apiInterface.getAllProductCart(Utils.getCurrentUser().getUserId(), "fdgftfh")
                    .enqueue(new CartResponseCallback(this, 1));
        }
    }


    /**
     * Registered for "RESULT_CURRENT_USER" in onPostResume and unregistered in onBackPressed and onDestroy.
     */
    public final CurrentUserReceiver cartReceiver = new CurrentUserReceiver(this, 15);

    public final void checkBalanceAndBuy() {
        if (paymentType.equals("point")) {
            TextView totalAmount = totalPrice;
            double amount = Double.valueOf(totalAmount.getText().toString());
            // Buys only when the total is strictly below the point balance. With a total of 500
            // and a balance of 500, the toast is shown and the save layout is enabled again.
            if (amount < Double.valueOf(Utils.getCurrentUserNotif(getApplicationContext(), "adapter").getUserMontantPoint())) {
                showOtherProductPopup("empty", false);
            } else {
                saveProductLayout.setEnabled(true);
                Toast.makeText(getApplicationContext(), R.string.soldInsufissant, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sums price times quantity over the items priced in points and skips every other price type.
     * Items at 50 x 2 and 30 x 1, plus one diamond item, give 130. Both strings must be integers,
     * or parsing throws.
     */
    public final void updateTotalPrice() {
        long total = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).priceType.equals("point")) {
                total += Long.parseLong(cartItems.get(i).price) * Integer.parseInt(cartItems.get(i).quantity);
            }
        }
        totalPrice.setText(String.valueOf(total));
    }

    @Override
    public final void onPause() {
        // Mettre à jour la quantité dans le panier
        if (!cartItems.isEmpty()) {
            if (Utils.getCurrentUser().getUserToken() == null) {
                Utils.getCurrentUserNotif(getApplicationContext(), "saveQuantityProductInCart");
            } else {
                FileUploadServiceMarkt service = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
                ArrayList<ProductQuntity> products = new ArrayList<>();

                for (int i = 0; i < cartItems.size(); i++) {
                    products.add(new ProductQuntity(cartItems.get(i).productId, cartItems.get(i).quantity));
                }
                ProductListBody resquestBody = new ProductListBody(Utils.getCurrentUserNotif(getApplicationContext(), "service").getUserId(), products);
                service.saveQuantityProductInCart(resquestBody).enqueue(new CartResponseCallback(this, 2));
            }
        }
        // super.onPause runs only after the save request has been enqueued.
        super.onPause();

    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Registered on every resume, after removing any earlier registration so only one stays.
        // It is unregistered in onBackPressed and onDestroy.
        IntentFilter filter = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(cartReceiver);
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(cartReceiver, filter);

    }

    @Override
    public final void onDestroy() {
        // The receiver is unregistered before super.onDestroy, so it is gone before teardown
        // continues.
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(cartReceiver);
        super.onDestroy();
    }
}
