/*
 * Lets the user find another member by a typed referral code or a scanned QR code, then confirm
 * sending points to that member. Referral lookups go through the market service, but only when the
 * current user has a token; the scan path also needs a login date and a user id. Without these,
 * the current user is requested under a tag. A scan result arrives in onActivityResult, where its
 * JSON payload fills referralCode before fetchUserByScan runs. showConfirmPointsDialog checks
 * pointsAmount against the user's balance and previews the split using the shared rate and
 * percentage fields. A local receiver for RESULT_CURRENT_USER is active only between onPostResume
 * and onPause.
 */
package my.game.sntat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.common.base.SharedHelpers;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.ScanContract;

import app.room.callbacks.CallbackDispatcher;

import my.game.sntat.Model.FileUploadServiceMarkt;

import org.json.JSONException;
import org.json.JSONObject;

import imageload.ImageOptions;
import ui.WindowHelper;
import androidx.media3.datasource.cache.DialogViewHelpers;

public class RechercheMarchantActivity extends AppCompatActivity{
    // region Initialize Variable
    public LinearLayout friendLayout,searchByCodeLayout,searchFriendLayout;
    public TextView friendNameText,titleText,amountText,submitText;
    public ShapeableImageView facebookPhotoView;
    public ShapeableImageView userPhotoView;

    public EditText priceInput,amountInput,codeInput;
    public ImageView  referralCodeView,qrCodeView,backButton,userFrameView,userFrameSecondView;
    public ImageOptions imageOptions;
    /**
     * Filled from a scanned QR payload and sent to GetUserByParrainScan; searchFriend resets it to
     * an empty string before a typed lookup.
     */
    public String referralCode="";
    /**
     * dinarRate and dollarRate are the divisors for the dialog preview, chosen by the user's coin
     * type; both start at 0.
     */
    public double dinarRate=0;
    public double dollarRate=0;
    /**
     * Percentage of the converted price that the preview deducts; starts at 0.
     */
    public int percentage=0;
    /**
     * Point amount as text; the dialog check runs it through Double.parseDouble, so it must hold a
     * number when the dialog is requested.
     */
    public String pointsAmount="";
    public AlertDialog confirmDialog;
    /**
     * Set to 0 in the static block below.
     */
    public final static int DEFAULT_CODE;
    public final CurrentUserReceiver currentUserReceiver = new CurrentUserReceiver(this, 9);
    // endregion
    static {
        DEFAULT_CODE = 0;
    }
    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED as registerForActivityResult requires.
     */
    public final ActivityResultLauncher scanLauncher = registerForActivityResult(new ScanContract(), new CallbackDispatcher(this, 10));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_recherche_marchant);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), new DefaultListener(0));
        // region Initialize views
        codeInput = (EditText) findViewById(R.id.uploadET);
        ImageView badgeView=(ImageView)findViewById(R.id.badgetView1);
        titleText = (TextView) findViewById(R.id.textView2);
        friendNameText = (TextView) findViewById(R.id.friendName);
        userPhotoView =(ShapeableImageView) findViewById(R.id.userimg);
        amountText = (TextView) findViewById(R.id.montant);
        friendLayout = (LinearLayout) findViewById(R.id.layoutOfMyFriend);
        facebookPhotoView = (ShapeableImageView) findViewById(R.id.userFBPhoto);
        referralCodeView = (ImageView) findViewById(R.id.codeParriage);
        qrCodeView = (ImageView) findViewById(R.id.codeQr);
        ImageView qrScannerView = (ImageView) findViewById(R.id.searchFriendQR);
        searchByCodeLayout = (LinearLayout) findViewById(R.id.LLSearchFriendCodeAr);
        searchFriendLayout = (LinearLayout)findViewById(R.id.LLSearchFriend);
        submitText = (TextView) findViewById(R.id.msg2);
        priceInput = (EditText) findViewById(R.id.productPrice);
        amountInput = (EditText) findViewById(R.id.wantedmontantETFR);
        backButton = (ImageView) findViewById(R.id.goBackIV);
        imageOptions=new ImageOptions();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // endregion
        imageOptions.setCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        userFrameView=(ImageView) findViewById(R.id.cadreuserimage);
        userFrameSecondView=(ImageView) findViewById(R.id.cadreuserimage1);
        // Utils keeps this preferences handle statically; the frame check below reads its "cadre"
        // key, where "false" means no frame.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        // The price hint follows the coin type: the dollar wording for "dollar", the dinar wording
        // for any other value.
        if (Utils.getTypeCoins(getApplicationContext()).equals("dollar")){
            priceInput.setHint("كتابة السعر بالدولار");
        }else{
            priceInput.setHint("كتابة السعر بالدينار");
        }
        // Any stored "cadre" value other than "false" is loaded into the frame view with Glide;
        // otherwise the frame is hidden.
        if (!(Utils.sharedPreferencesTelNew .getString("cadre","false").equals("false"))) {
            userFrameView.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext())
                    .load(Utils.sharedPreferencesTelNew.getString("cadre", "false"))
                    .into(userFrameView);
        }else {userFrameView.setVisibility(View.GONE);}

        // All five click targets share one listener class and are told apart by the index, 0 to 4,
        // passed with the activity.
        referralCodeView.setOnClickListener(new RechercheMarchantClickListener(this,0));
        qrCodeView.setOnClickListener(new RechercheMarchantClickListener(this,1));
        searchByCodeLayout.setOnClickListener(new RechercheMarchantClickListener(this,2));
        submitText.setOnClickListener(new RechercheMarchantClickListener(this,3));
        priceInput.addTextChangedListener(new SearchTextWatcher(this,7));
        backButton.setOnClickListener(new RechercheMarchantClickListener(this,4));
    }


    /**
     * Clears any scanned code first. The typed code is looked up only when isOwnReferralCode
     * rejects it and it differs from the current user's special referral code; otherwise no
     * request is sent.
     */
    public void searchFriend(View view) {
        referralCode="";
        if (!(SharedHelpers.isOwnReferralCode(DialogViewHelpers.getFieldText(codeInput)) ) &&
                !(DialogViewHelpers.getFieldText(codeInput).equals(Utils.getCurrentUser().getUserCodeParrainageSpecial()))) {
            fetchUserByReferral();
        }
    }

    public final void fetchUserByReferral() {
        // With no token, no request is sent; the current user is asked for under the
        // "GetUserByParrain" tag instead.
        if (Utils.getCurrentUser().getUserToken()==null)
            Utils.getCurrentUserNotif(getApplicationContext(),
                    "GetUserByParrain");
        else {
            FileUploadServiceMarkt markt=(FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            // Sends the raw field text; CurrencyResponseCallback handles the reply with index 1,
            // while the scan path uses index 2.
            markt.GetUserByParrain(codeInput.getText().toString())
                    .enqueue(new CurrencyResponseCallback(this,1));
        }
    }
    public final void fetchUserByScan() {
        // Stricter than the typed lookup: token, login date and user id must all be set, or the
        // current user is requested under "GetUserByParrainScan".
        if (Utils.getCurrentUser().getUserToken()==null||Utils.getCurrentUser().getUserDateLogin()==null
                ||Utils.getCurrentUser().getUserId()==null)
            Utils.getCurrentUserNotif(getApplicationContext(),
                    "GetUserByParrainScan");
        else {
            FileUploadServiceMarkt markt=(FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            markt.GetUserByParrainScan(referralCode)
                    .enqueue(new CurrencyResponseCallback(this,2));
        }
    }

//region :------------ sending Points ---------------------------------------

    public final void showConfirmPointsDialog() {

        // Refuses an empty amount field, an amount above the user's point balance, or an amount of
        // 2 or less. With a balance of 50, for example, 2 and 51 are refused and 3 passes.
        if ( DialogViewHelpers.isFieldEmpty(amountInput)
                ||Double.parseDouble(pointsAmount) >Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint())
                || Double.parseDouble(pointsAmount) <=2) {
            Toast.makeText(getApplicationContext(), R.string.incorrectAmount,Toast.LENGTH_LONG).show();
        } else {
            if (Double.parseDouble(pointsAmount) <=Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint())){
                // The submit view is disabled while the dialog is built and enabled again once the
                // dialog is shown.
                submitText.setEnabled(false);
                // Get the Layout Inflater
                LayoutInflater inflater = LayoutInflater.from(RechercheMarchantActivity.this);
                // Inflate the layout for the dialog
                // Pass null as the parent view because its going in the dialog layout
                View dialogLayout = inflater.inflate(R.layout.popup_confirm_envoyer_point, null);
                // Initialize the views in your dialog
                TextView productPrice=(TextView)dialogLayout.findViewById(R.id.productPrice);
                TextView wantedmontant=(TextView)dialogLayout.findViewById(R.id.wantedmontantETFR);
                TextView pourcentageSNTAT=(TextView)dialogLayout.findViewById(R.id.pourcentage);
                TextView pourcentageRefer=(TextView)dialogLayout.findViewById(R.id.pourcentageSntat);
                TextView closeText=(TextView)dialogLayout.findViewById(R.id.msg2);
                // The first line echoes the amount field exactly as typed, while the computed
                // lines below use pointsAmount.
                productPrice.setText((amountInput.getText().toString()));
                if( Utils.getTypeCoins(getApplicationContext()).equals("dollar")) {
                    // Deduction = (price / dollarRate) * percentage / 100, truncated by the long
                    // cast. For example, price 50, rate 5 and percentage 10 give 1, so
                    // pointsAmount 100 shows 99 and the percentage line shows 1.
                    wantedmontant.setText((long) (Double.parseDouble(pointsAmount) - ((Double.parseDouble(priceInput.getText().toString()) / dollarRate) * percentage / 100))
                            +" نقطة ");
                    pourcentageSNTAT.setText(String.valueOf((long)((Double.parseDouble(priceInput.getText().toString())/dollarRate)*percentage/100)) +" نقطة ");

                }else{
                    // Same formula with dinarRate, used for any coin type other than "dollar".
                    wantedmontant.setText((long)(Double.parseDouble(pointsAmount)-((Double.parseDouble(priceInput.getText().toString())/dinarRate)*percentage/100))
                            +" نقطة ");
                    pourcentageSNTAT.setText(String.valueOf((long)((Double.parseDouble(priceInput.getText().toString())/dinarRate)*percentage/100)) +" نقطة ");
                }

                // Referral share is 0.5% of pointsAmount, truncated: 1000 shows 5, while 100 gives
                // 0.5 and shows 0.
                pourcentageRefer.setText(String.valueOf((long)(Double.parseDouble(pointsAmount)*0.005)) +" نقطة ");

                AlertDialog.Builder builder = new AlertDialog.Builder(RechercheMarchantActivity.this);
                // Set the custom layout as alert dialogs view
                builder.setView(dialogLayout);
                // Let the dialog be cancelled
                builder.setCancelable(true);
                dialogLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                confirmDialog = builder.create();

                WindowHelper.configureWindow(-1, confirmDialog.getWindow());

                confirmDialog.show();
                submitText.setEnabled(true);
                // The close listener receives the activity and the close view itself, and is wired
                // only after the dialog is shown.
                closeText.setOnClickListener(new ButtonClickListener3(14,this,closeText));
            }
        }

    }


    //endregion

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // IntentIntegrator.parseActivityResult returns null for request codes that are not its
        // own, so those results fall through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                try {
                   // The contents must be a JSON object. Text that is not JSON, or JSON without
                   // codeparrainage (getString then throws), ends in the empty catch, and no
                   // lookup is made.
                   JSONObject qrContentJson = new JSONObject(result.getContents());
                    referralCode = qrContentJson.getString("codeparrainage") ;
                    if (qrContentJson.has("codeparrainage")) {
                        fetchUserByScan();
                    }
                } catch (JSONException e) {
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // Registered here and removed in onPause, so the receiver hears RESULT_CURRENT_USER only
        // while the screen is in front.
        IntentFilter filter = new IntentFilter(
                "RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(currentUserReceiver, filter);
        // Requests the current user on every resume under the "init" tag.
        Utils.getCurrentUserNotif(getApplicationContext(),
                "init");
    }

    @Override
    public final void onPause() {
        Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(currentUserReceiver);
        super.onPause();
    }
    /**
     * goToMain and onBackPressed both start the home activity and finish this one, so this screen
     * does not stay under it in the back stack.
     */
    public void goToMain(View view) {
        Intent intent = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), AcceuilActivity.class);
        startActivity(i);
        finish();

    }
}
