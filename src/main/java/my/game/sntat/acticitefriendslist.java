/*
 * Screen for moving a user's points: it submits point conversions to the server, looks up another
 * user by referral code to send points, and hands a cash amount on to InfoCarteActivity. onCreate
 * binds the views, sets labels from the payment and coin settings, wires click listeners and text
 * watchers by numeric kind, and loads currency data. Requests go through ServiceFactory services,
 * and their replies go to ActionResponseCallback with kinds 0, 2 and 3. A CurrentUserReceiver
 * listens for "RESULT_CURRENT_USER" broadcasts from resume until pause or any exit. Actions that
 * need a token first check the cached current user and ask for a refresh instead when data is
 * missing.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.AppHelpers;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.common.base.SharedHelpers;
import java.util.List;

import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;
import retrofit2.Call;
import androidx.media3.datasource.cache.DialogViewHelpers;
import android.graphics.Color;

public class acticitefriendslist extends AppCompatActivity {

    /**
     * Registered in onPostResume; removed in onPause, onBackPressed, goToMain and goToConvertCard.
     * The 22 is passed to the receiver together with this activity.
     */
    public final CurrentUserReceiver resultReceiver =new CurrentUserReceiver(acticitefriendslist.this, 22);
    public static final int ZERO = 0;
    public LinearLayout  cashOptionLayout,friendOptionLayout,pointToDollarLayout ,dollarToPointLayout ,confirmTransferLayout ,searchFriendLayout ,cashConvertLayout ,myFriendLayout ;
    public RelativeLayout convertToDiamondLayout ;
    public ImageView facebookPhoto ,badgeView ,badgeView1  ,frameImage ,frameImage1;
    public TextView convertButton, secondMessage, sectionTitle ,friendName ,balanceText ,descriptionText ,coinSymbol  ,coinSymbol1 ;
    public EditText diamondNumberInput, pointNumberInput, uploadEdit, wantedAmountInputFr, wantedPointInput ,wantedDollarInput ;
    public com.bumptech.glide.request.RequestOptions requestOptions ;
    public SwipeRefreshLayout refreshLayout;
    public ShapeableImageView userImage ;
    /**
     * searchedCode is reset to empty at the start of each search; amountText keeps the last text
     * read by validateAndConvert.
     */
    public String searchedCode ="" ,amountText;
    public EditText dollarAmountInput ,dollarAmountInput1;
    public RadioButton dollarRadio, pointRadio ;
    public  double reservedAmount = 0, reservedDollarAmount =0 ,reservedRate =0 ;
    /**
     * Either "point" or "dollar", set by clickToChange; goToConvertCard reads it to choose which
     * input to check. Starts as "point".
     */
    public String convertMode = "point";

    static {
        // Loaded once when the class is initialised; the native methods below are resolved against
        // this library.
        System.loadLibrary("CSecretManager");
    }

    public native String extractRealSecretFromSecret( String secret, Context context) ;
    public native String [] rehjfuiYTGHBNoin(Context context) ;

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // The receiver is registered before Utils.getCurrentUserNotif is called with "init", so it
        // is already listening when that call runs.
        IntentFilter intentFilter =new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver( resultReceiver,intentFilter);
        Utils.getCurrentUserNotif(getApplicationContext(), "init");
    }

    @Override
    protected void onPause() {
        // Unregistering on each pause balances the registration made on each resume.
        acticitefriendslist.this.unregisterResultReceiver() ;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        acticitefriendslist.this.unregisterResultReceiver() ;
        // Back opens AcceuilActivity explicitly and finishes this screen instead of returning to
        // whatever was below it.
        Intent intent =new Intent(getApplicationContext(),AcceuilActivity.class );
        startActivity(intent);
        finish();
    }

    public void goToMain( View view){

        acticitefriendslist.this.unregisterResultReceiver() ;
        Intent intent =new Intent(this,AcceuilActivity.class );
        startActivity(intent);
        finish();

    }



    public void clickToChange( View view){

        // Called from either radio button. Checking one unchecks the other, and the button tapped
        // also decides which conversion layout is visible.
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.enPoint:
                if (checked){
                    dollarRadio.setChecked(false);
                }

                // Layouts and convertMode are switched even when the tapped button reports
                // unchecked.
                dollarToPointLayout.setVisibility(View.GONE);
                pointToDollarLayout.setVisibility(View.VISIBLE);
                convertMode ="point";
                break;
            case R.id.enDollar:
                if(checked){
                    pointRadio.setChecked(false);
                }

                dollarToPointLayout.setVisibility(View.VISIBLE);
                pointToDollarLayout.setVisibility(View.GONE);
                convertMode="dollar" ;

                break;
        }

    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_acticitefriendslist);
        // Pads the refresh layout by the system bar insets so that content stays clear of the bars
        // under edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.refreshLayout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        cashOptionLayout = (LinearLayout) findViewById(R.id.enCash);
        friendOptionLayout = (LinearLayout) findViewById(R.id.enAmi);
        convertToDiamondLayout =(RelativeLayout) findViewById(R.id.RLConvertToDiamond);
        diamondNumberInput =(EditText)  findViewById(R.id.numberDiamond);
        pointNumberInput =(EditText)  findViewById(R.id.numberPoint);
        convertButton =(TextView)  findViewById(R.id.convertPointToDiamond);
        uploadEdit =(EditText)   findViewById(R.id.uploadET);
        searchFriendLayout =(LinearLayout)  findViewById(R.id.LLSearchFriend);
        confirmTransferLayout =(LinearLayout)  findViewById(R.id.transfertLayout) ;
        cashConvertLayout=(LinearLayout)  findViewById(R.id.LLCashConvert);
        myFriendLayout=(LinearLayout)  findViewById(R.id.layoutOfMyFriend);
        sectionTitle=(TextView) findViewById(R.id.textView2);
        friendName=(TextView) findViewById(R.id.friendName);
        userImage=(ShapeableImageView) findViewById(R.id.userimg);
        secondMessage=(TextView)  findViewById(R.id.msg2);
        wantedAmountInputFr=(EditText)   findViewById(R.id.wantedmontantETFR);
        refreshLayout = findViewById(R.id.refreshLayout) ;
        balanceText=(TextView)  findViewById(R.id.montant);
        facebookPhoto =(ImageView)  findViewById(R.id.userFBPhoto);
        // Assigns confirmTransferLayout a second time, so the click listener set later goes on the
        // confirmTransfert view.
        confirmTransferLayout=(LinearLayout)  findViewById(R.id.confirmTransfert);
        wantedPointInput=(EditText)  findViewById(R.id.wantedmontantET);
        dollarAmountInput =(EditText)  findViewById(R.id.montantDollarET);
        badgeView=(ImageView)   findViewById(R.id.badgetView);
        badgeView1=(ImageView)   findViewById(R.id.badgetView1);
        descriptionText =(TextView)  findViewById(R.id.descriptionActionTV);
        coinSymbol =(TextView) findViewById(R.id.symbolCoin);
        dollarRadio=(RadioButton)  findViewById(R.id.enDollar);
        pointRadio=(RadioButton)   findViewById(R.id.enPoint);
        pointToDollarLayout=(LinearLayout)   findViewById(R.id.fromPointToDollar);
        dollarToPointLayout=(LinearLayout) findViewById(R.id.fromDollarToPoint) ;
        coinSymbol1=(TextView)  findViewById(R.id.symbolCoin1);
        wantedDollarInput=(EditText)   findViewById(R.id.wantedmontantET1);
        dollarAmountInput1=(EditText)  findViewById(R.id.montantDollarET1);
        frameImage=(ImageView)  findViewById(R.id.cadreuserimage);
        frameImage1=(ImageView)   findViewById(R.id.cadreuserimage1);
        // Kept on Utils for other code to read; this screen reads "cadre" and "hasInfo" from it.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel", MODE_PRIVATE);
        AppDatabase.getInstance(getApplicationContext());

        requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);

        // The description text depends on whether Utils.getHalaPay() returns "halapay".
        if (Utils.getHalaPay().equals("halapay")){
            descriptionText.setText("يمكنك تحويل النقاط الى الكاش عن طريق هلا باي");
        }else {
            descriptionText.setText("يمكنك تحويل النقاط الى الكاش عن طريق الماستر كارد او الزين كاش");
        }

        // "dollar" gives the dollar sign and dollar label on both symbol views; any other coin
        // type gives the alternative currency text.
        if (Utils.getTypeCoins(getApplicationContext()).equals("dollar")){
            coinSymbol.setText("$");
            dollarRadio.setText("تحويل بالدولار");
            coinSymbol1.setText("$");
        }else {
            coinSymbol.setText("د.ع");
            dollarRadio.setText("تحويل بالدينار");
            coinSymbol1.setText("د.ع");
        }


        // "false" is both the default and the marker for no frame; any other value is loaded into
        // frameImage.
        String userFrameData = Utils.sharedPreferencesTelNew.getString("cadre", "false");

        if (!userFrameData.equals("false")) {
            frameImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(getApplicationContext()).load(Utils.sharedPreferencesTelNew.getString("cadre",
                        "false")).into(frameImage);
        }else {
            frameImage.setVisibility(View.GONE);
        }

        // Pull-to-refresh only reloads currency data, the same call onCreate ends with.
        refreshLayout.setOnRefreshListener(() -> {
            acticitefriendslist.this.loadCurrency();

        });

        // Watcher kind 0 follows the point count used by the server conversion.
        pointNumberInput.addTextChangedListener(new CoinTextWatcher(this, 0));


        // Click kinds 0 to 3: convert button, second message, cash option and friend option.
        convertButton.setOnClickListener(new FriendsListClickListener(this, 0));

        secondMessage.setOnClickListener(new FriendsListClickListener(this, 1));

        cashOptionLayout.setOnClickListener(new FriendsListClickListener(this, 2));

        friendOptionLayout.setOnClickListener(new FriendsListClickListener(this, 3));

        // Watcher kind 1 follows the wanted point amount, and kind 2 the second dollar field.
        wantedPointInput.addTextChangedListener(new CoinTextWatcher(this, 1));

        dollarAmountInput1.addTextChangedListener(new CoinTextWatcher(this, 2));


        // Kind 4 goes on the confirmTransfert view, which replaced transfertLayout above.
        confirmTransferLayout.setOnClickListener(new FriendsListClickListener(this, 4));

        acticitefriendslist.this.loadCurrency();

    }

    public void validateAndConvert( ) {
        // Disabled before checking so that repeated taps are ignored; every rejection turns it
        // back on, and on success it stays off here.
        convertButton.setEnabled(false);
        amountText = pointNumberInput.getText().toString();

        // Checks run in order: empty, over the balance, then not positive. With a balance of 300,
        // an amount of 400 fails the balance check, 0 fails the last check and 250 is sent.
        if (TextUtils.isEmpty(amountText)) {
            convertButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), R.string.incorrectAmount, Toast.LENGTH_LONG).show();

        } else if (Long.parseLong(amountText) > Long.parseLong(Utils.getCurrentUser().getUserMontantPoint())){
            convertButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), R.string.incorrectAmount, Toast.LENGTH_LONG).show();

        }else if(Long.parseLong(amountText) <= 0) {
            convertButton.setEnabled(true);
            Toast.makeText(getApplicationContext(), R.string.incorrectAmount, Toast.LENGTH_LONG).show();


        }else {
            acticitefriendslist.this.sendConvertRequest(amountText);

        }

    }

    public void sendConvertRequest(String montantPoint) {
        // If the login date, token or id is missing, no request is sent; a user refresh tagged
        // "sendRequestToConvert" is asked for, and the amount is not resent by this method.
        if (Utils.getCurrentUser().getUserDateLogin() == null || Utils.getCurrentUser().getUserToken() == null
                || Utils.getCurrentUser().getUserId() == null) {

            Utils.getCurrentUserNotif(getApplicationContext(),"sendRequestToConvert") ;

        } else {

            FileUploadServiceSntat uploadService =
                    (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());

            Utils.getCurrentUser().getUserToken();
            // Sends the user id, the point amount and the login date; kind 0 handles the reply.
            Call<ResponseApiRetrofit> resultCallback = uploadService.sendRequestToConvert(
                    Utils.getCurrentUser().getUserId(), montantPoint, Utils.getCurrentUser().getUserDateLogin());
            ActionResponseCallback sendRequestResponse = new ActionResponseCallback(this, 0);
            resultCallback.enqueue(sendRequestResponse);
        }
    }

    public void searchFriend (View view){

        // Cleared first so that a skipped search leaves no code from an earlier one.
        searchedCode = "";

        // The lookup runs only when the entered code is neither the user's own referral code, as
        // judged by SharedHelpers.isOwnReferralCode, nor their special referral code; otherwise
        // nothing happens.
        if (!SharedHelpers.isOwnReferralCode(DialogViewHelpers.getFieldText(uploadEdit)) &&
                !DialogViewHelpers.getFieldText(uploadEdit).equals(Utils.getCurrentUser().getUserCodeParrainageSpecial())) {

            acticitefriendslist.this. searchUserByParrain();
        }

    }


    public void loadCurrency(){

        // Needs only a token; without one, a refresh tagged "GetCurrency" is asked for instead.
        if (Utils.getCurrentUser().getUserToken() == null){
            Utils.getCurrentUserNotif(getApplicationContext(),"GetCurrency") ;
        }else {
            FileUploadServiceSntat uploadService =
                    (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());

            String userToken = Utils.getCurrentUser().getUserToken();

            // The token read above is not sent; the request carries only this fixed argument, and
            // kind 3 handles the reply.
            Call<ResponseApiRetrofit> resultCallback =
                    uploadService.getCurrency("kdfvkjkj855sdf");
            ActionResponseCallback getCurrencyResponse =
                    new ActionResponseCallback(this,3);
            resultCallback.enqueue(getCurrencyResponse);
        }
    }


    public void searchUserByParrain(){


        // Like loadCurrency, a missing token turns the lookup into a refresh tagged
        // "GetUserByParrain".
        if (Utils.getCurrentUser().getUserToken() == null){
            Utils.getCurrentUserNotif(getApplicationContext(),"GetUserByParrain") ;
        }else {
            FileUploadServiceUserManagment uploadService =
                    (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
            String userToken = Utils.getCurrentUser().getUserToken();

            // The untrimmed text of uploadEdit is the lookup key; kind 2 handles the reply.
            Call<ResponseApiRetrofit> resultCallback =
                    uploadService.GetUserByParrain(uploadEdit.getText().toString());
            ActionResponseCallback getUserByParrainResponse = new ActionResponseCallback(this,2);
            resultCallback.enqueue(getUserByParrainResponse);
        }
    }

    /**
     * Both modes apply the same chain to their own field. The amount must not exceed the number
     * shown in balanceText, must reach getCurrencyMin, and the balance itself must be at least
     * 1000; text that is no number is refused as an empty field is. For example, with a balance
     * of 1500 and a minimum of 500, an amount of 600 passes;
     * with a balance of 900 it stops at the 1000 check. balanceText is parsed with
     * Double.parseDouble, so it must hold a plain number. On success the receiver is dropped
     * before finish(), and the raw text goes out as "wantedMontantConvert".
     */
    public void goToConvertCard(){

         if (convertMode.equals("point")){
             if (DialogViewHelpers.isFieldEmpty(wantedPointInput) || !AppHelpers.isNumber(wantedPointInput.getText().toString())){
                 Toast.makeText(getApplicationContext(),R.string.pleaseEnterElement,Toast.LENGTH_LONG).show();
             }else if (Double.parseDouble( wantedPointInput.getText().toString()) <= Double.parseDouble(balanceText.getText().toString())){

                 if (Double.parseDouble(wantedPointInput.getText().toString()) >= Double.parseDouble(
                         Utils.getCurrentUser().getCurrencyMin()
                 )){
                     if (Double.parseDouble(balanceText.getText().toString()) >= 1000){
                         // Disabled before leaving so that a second tap cannot open
                         // InfoCarteActivity again.
                         confirmTransferLayout.setEnabled(false);
                         acticitefriendslist.this.unregisterResultReceiver() ;
                         Intent intent = new Intent(getApplicationContext(), InfoCarteActivity.class);
                         intent.putExtra("wantedMontantConvert", wantedPointInput.getText().toString());
                         startActivity(intent);
                         finish();

                     }else {
                         Toast.makeText(getApplicationContext(),R.string.soldInsufissantForConvert,Toast.LENGTH_LONG).show();
                     }

                 }else {
                     // The minimum is shown exactly as getCurrencyMin returns it.
                     Toast.makeText(getApplicationContext(),"الحد الأدنى للتحويل هو "+Utils.getCurrentUser().getCurrencyMin()
                             + " نقطه",Toast.LENGTH_LONG).show();
                 }

             }else {
                 Toast.makeText(getApplicationContext(),R.string.soldInsufissantForConvertGlobal,Toast.LENGTH_LONG).show();
             }
         } else {

             // Dollar mode repeats the point checks on wantedDollarInput, against the same
             // balanceText and the same getCurrencyMin.
             if (DialogViewHelpers.isFieldEmpty(wantedDollarInput) || !AppHelpers.isNumber(wantedDollarInput.getText().toString())){
                 Toast.makeText(getApplicationContext(),R.string.pleaseEnterElement,Toast.LENGTH_LONG).show();
             }else if (Double.parseDouble( wantedDollarInput.getText().toString()) <= Double.parseDouble(balanceText.getText().toString())){

                 if (Double.parseDouble(wantedDollarInput.getText().toString()) >= Double.parseDouble(
                         Utils.getCurrentUser().getCurrencyMin()
                 )){
                     if (Double.parseDouble(balanceText.getText().toString()) >= 1000){
                         confirmTransferLayout.setEnabled(false);
                         acticitefriendslist.this.unregisterResultReceiver() ;
                         Intent intent = new Intent(getApplicationContext(), InfoCarteActivity.class);
                         intent.putExtra("wantedMontantConvert", wantedDollarInput.getText().toString());
                         startActivity(intent);
                         finish();

                     }else {
                         Toast.makeText(getApplicationContext(),R.string.soldInsufissantForConvert,Toast.LENGTH_LONG).show();
                     }

                 }else {
                     Toast.makeText(getApplicationContext(),"الحد الأدنى للتحويل هو "+Utils.getCurrentUser().getCurrencyMin()
                             + " نقطه",Toast.LENGTH_LONG).show();
                 }

             }else {
                 Toast.makeText(getApplicationContext(),R.string.soldInsufissantForConvertGlobal,Toast.LENGTH_LONG).show();
             }
         }


    }

    /**
     * Amounts are parsed as double, so a fraction such as 2.5 passes, and text that is no number
     * is refused as an empty field is. Any number reaching the last
     * condition already satisfies it; only a "NaN" parse fails every comparison and does nothing,
     * without a message. The PIN popup is shown only when "hasInfo" is "true".
     */
    public void showConfirmPinPopup(){

        // With a balance of 200 points, 250 fails the balance check, -5 and 0 fail the positive
        // check, and 150 goes on to the PIN step.
        if (DialogViewHelpers.isFieldEmpty(wantedAmountInputFr) || !AppHelpers.isNumber(wantedAmountInputFr.getText().toString())){
            Toast.makeText(getApplicationContext(), R.string.incorrectAmount,Toast.LENGTH_LONG).show();
        }else if (Double.parseDouble( wantedAmountInputFr.getText().toString()) > Double.parseDouble( Utils.getCurrentUser().getUserMontantPoint())){

            Toast.makeText(getApplicationContext(), R.string.incorrectAmount,Toast.LENGTH_LONG).show();

        } else if (Double.parseDouble( wantedAmountInputFr.getText().toString()) <= 0){
            Toast.makeText(getApplicationContext(), R.string.incorrectAmount,Toast.LENGTH_LONG).show();
        }else  if (Double.parseDouble( wantedAmountInputFr.getText().toString()) <= Double.parseDouble( Utils.getCurrentUser().getUserMontantPoint())){

            // Only the exact string "true" counts; a missing key reads as empty and shows the
            // request to verify the account.
            String verifiedTel = Utils.sharedPreferencesTelNew.getString("hasInfo", "");
            if ( verifiedTel.equals("true")){
                LayoutInflater inflater1 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater1.inflate(R.layout.popup_confirm_pin,null );
                int width = LinearLayout.LayoutParams.WRAP_CONTENT ;
                int height = LinearLayout.LayoutParams.WRAP_CONTENT ;
                boolean focusable = true ;
                // Made focusable so that the PIN field can take keyboard input.
                PopupWindow popupWindow = new PopupWindow(popupView,width,height,focusable );
                DialogViewHelpers.setPopupBackground(Color.TRANSPARENT,popupWindow);
                popupWindow.showAtLocation(popupView, Gravity.CENTER_HORIZONTAL,0,0);

                TextView confirmButton = (TextView) popupView.findViewById(R.id.confirm );
                EditText passwordLabel =(EditText) popupView.findViewById(R.id.passwordET) ;
                TextView showHidePw = (TextView) popupView.findViewById(R.id.showHidePW);
                showHidePw.setOnClickListener(new PasswordToggleListener(passwordLabel, showHidePw,23));
                // The PIN field and popup go to CommentClickHandler with kind 9; the show/hide
                // toggle is wired with kind 23.
                confirmButton.setOnClickListener(new CommentClickHandler(this, passwordLabel, popupWindow ,9));

            }else {
                Toast.makeText(this,"يرجى توثيق الحساب",Toast.LENGTH_LONG).show();
            }

        }

    }


    public void unregisterResultReceiver(){
        // Every exit path calls this before finishing, and onPause calls it again.
        Utils.getLocalBroadcastManager(getApplicationContext()).
                unregisterReceiver(resultReceiver);
    }
}
