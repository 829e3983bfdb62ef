/*
 * Shows one merchant's details passed in by intent extras, including a QR code image, an editable
 * percentage and remark, and the stored position. Tapping the QR image, the two edit icons or the
 * update-position icon goes to MarchandClickListener with flags 0 to 3. Edits are sent through
 * sendPourcentageUpdate or sendRemarqueUpdate, which queue a SendRequestCallback once a user id is
 * known. A location fix, from the permission result via LocationSuccessListener or the constructor
 * callback, goes through updateAddressFromCoordinates, which fills the position views and updates
 * x and y. On back, the extras are sent again to ListMarchandActivity, with the percentage taken
 * from the label.
 */
package my.game.sntat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationTokenSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import my.game.sntat.Model.FileUploadServiceMarkt;

public class DetailMarchandActivity extends AppCompatActivity {

    public TextView myDelegationName;
    public TextView myDelegationCountry;
    public TextView myDelegationCity;
    public TextView myDelegationPhone;
    public TextView myDelegationAdress;
    public TextView myDelegationCode;
    public TextView myDelegationRemarque;

    public TextView nomStore;
    public TextView pourcentage;

    public AlertDialog dialog;
    /**
     * Null until something assigns a bitmap; nothing in this class sets it.
     */
    public BitmapDrawable qrBitmap=null;
    public ImageView codeQR;

    public ImageView clickToEditpourcentage;
    public ImageView clickToEditRemarque;

    public TextView myPosition;
    public ImageView updatePosition;
    public TextView positionAddress;
    public TextView positionLatitude;
    public TextView positionLongitude;
    /**
     * Flag used for the QR click and for the percentage update callback.
     */
    public static final int NO_FLAG = 0;
    public String nameDelegation="";
    public String country="";
    /**
     * Read from the "pourcentageDemande" extra in onCreate; this class never changes it
     * afterwards.
     */
    public String PourcentageDemande="";
    /**
     * Raw percentage without the " % " prefix that the label shows.
     */
    public String pourcentageValue="";
    /**
     * x holds the latitude and y the longitude as text; both start empty and are replaced when an
     * address lookup succeeds.
     */
    public String x="";
    public String y="";

    /**
     * Not assigned in this class, so each use first tests it for null.
     */
    public FusedLocationProviderClient fusedLocationClient;

    /**
     * Builds a callback for a location permission request: when permission is granted it asks for
     * one high-accuracy fix and turns it into an address, and when it is denied it shows a toast.
     * The callback is kept in a local variable and is not registered here.
     */
    public DetailMarchandActivity() {
        //configuration localisation
        ActivityResultCallback<Boolean> permissionCallback = isGranted -> {
                    if (isGranted) {
                        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
                        // Permission is checked again just before the location call, and the
                        // method returns without a request if neither fine nor coarse location is
                        // granted.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }

                        fusedLocationClient.getCurrentLocation(
                                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                                        cancellationTokenSource.getToken()
                                )
                                .addOnSuccessListener(this, location -> {
                                    // A null location means no fix was available, so the views and
                                    // x, y are left unchanged.
                                    if (location != null) {
                                        updateAddressFromCoordinates(this, location.getLatitude(), location.getLongitude());
                                    }
                                    fusedLocationClient.flushLocations();

                                });
                    } else {
                        Toast.makeText(getApplicationContext(), "Permission for location access is required", Toast.LENGTH_SHORT).show();
                        fusedLocationClient.flushLocations();

                    }
                };
    }

	@Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (fusedLocationClient != null) {
            fusedLocationClient.flushLocations();
        }
        // Runs only on API 33 and higher; the same two calls are repeated in onDestroy.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            androidx.activity.e.s(this);
            androidx.activity.e.w(this);
        }
        // Builds a new ListMarchandActivity intent that carries this screen's extras back, with
        // "isMeDelegate" set to "Yes".
        Intent nextNotes = new Intent(getApplicationContext(), ListMarchandActivity.class);
        nextNotes.putExtra("isMeDelegate", "Yes");
        nextNotes.putExtra("codeparrainage",getIntent().getStringExtra("codeparrainage"));
        nextNotes.putExtra("name",getIntent().getStringExtra("name"));
        nextNotes.putExtra("country",getIntent().getStringExtra("country"));
        nextNotes.putExtra("city",getIntent().getStringExtra("city"));
        nextNotes.putExtra("address",getIntent().getStringExtra("address"));
        nextNotes.putExtra("phoneNumber",getIntent().getStringExtra("phoneNumber"));
        nextNotes.putExtra("remarque",getIntent().getStringExtra("remarque"));
        nextNotes.putExtra("nomStore",getIntent().getStringExtra("nomStore"));
        // "pourcentage" is taken from the label, not the original extra, so an edited value
        // carries back. A leading " % " on the label is dropped so only the value goes back out.
        nextNotes.putExtra("pourcentage",pourcentage.getText().toString().startsWith(" % ") ? pourcentage.getText().toString().substring(3) : pourcentage.getText().toString());
        nextNotes.putExtra("qrCode",getIntent().getStringExtra("qrCode"));
        startActivity(nextNotes);
        finish();
    }
    @SuppressLint("MissingPermission")
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the only code handled, and only the first grant result is read; an
        // empty result array, which a cancelled request can give, is ignored.
        if(requestCode==1){
            if(grantResults.length>0){
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Uses the last known location instead of a fresh fix; LocationSuccessListener
                    // with flag 1 handles the result.
                    fusedLocationClient.getLastLocation().addOnSuccessListener(this, new LocationSuccessListener(this, 1));

                }
            }
        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_detail_marchand);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        LinearLayout details=findViewById(R.id.thisLayout);
        myDelegationName=findViewById(R.id.myDelegationName1);
        myDelegationCountry=findViewById(R.id.myDelegationCountry);
        myDelegationCity=findViewById(R.id.myDelegationCity);
        myDelegationPhone=findViewById(R.id.myDelegationPhone);
        myDelegationAdress=findViewById(R.id.myDelegationAdress);
        myDelegationCode=findViewById(R.id.myDelegationCode);
        myDelegationRemarque=findViewById(R.id.myDelegationRemarque);
        pourcentage=findViewById(R.id.pourcentage);
        nomStore=findViewById(R.id.nomStore);
        codeQR=findViewById(R.id.codeQR);
        clickToEditpourcentage=findViewById(R.id.clickToEditpourcentage);
        clickToEditRemarque=findViewById(R.id.clickToEditRemarque);
        myPosition=findViewById(R.id.myDelegationPosition);
        updatePosition=findViewById(R.id.updatePosition);

        //background color

        RelativeLayout layoutpw=(RelativeLayout) findViewById(R.id.layoutGeneral);
        int nightModeFlags =
                getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            layoutpw.setBackgroundResource(R.drawable.background);
        } else {
            layoutpw.setBackgroundResource(R.drawable.backgroundred);
        }

        //display informations
        myDelegationName.setText(getIntent().getStringExtra("name"));
        myDelegationCountry.setText(getIntent().getStringExtra("country"));
        myDelegationCity.setText(getIntent().getStringExtra("city"));
        myDelegationPhone.setText(getIntent().getStringExtra("phoneNumber"));
        myDelegationAdress.setText(getIntent().getStringExtra("address"));
        myDelegationCode.setText(getIntent().getStringExtra("codeparrainage"));
        myDelegationRemarque.setText(getIntent().getStringExtra("remarque"));
        // The label shows the value with a " % " prefix, for example extra "10" shows " % 10";
        // onBackPressed strips that prefix again.
        pourcentage.setText(" % "+getIntent().getStringExtra("pourcentage"));
        pourcentageValue=getIntent().getStringExtra("pourcentage");
        nomStore.setText(getIntent().getStringExtra("nomStore"));
        PourcentageDemande=getIntent().getStringExtra("pourcentageDemande");


        x=getIntent().getStringExtra("x");
        y=getIntent().getStringExtra("y");
        // Shows latitude first, for example x "1.5" and y "2.5" display as "1.5 , 2.5".
        myPosition.setText(x+" , "+y);
        // The update icon is hidden only when both coordinates are non-empty; if either is empty,
        // the user can request a position.
        if(!y.isEmpty() && !x.isEmpty()){
            updatePosition.setVisibility(View.GONE);
        }else{
            updatePosition.setVisibility(View.VISIBLE);

        }
        //qrcode display

        SvgBitmapLoadTask svgBitmapLoadTask=new SvgBitmapLoadTask(this);

        // The QR extra is handed to SvgBitmapLoadTask, which receives this activity and loads the
        // image off the click path.
        svgBitmapLoadTask.execute(getIntent().getStringExtra("qrCode"));

        //clickListener
        codeQR.setOnClickListener(new MarchandClickListener(this, NO_FLAG));
        clickToEditpourcentage.setOnClickListener(new MarchandClickListener(this, 1));
        clickToEditRemarque.setOnClickListener(new MarchandClickListener(this, 2));
        updatePosition.setOnClickListener(new MarchandClickListener(this, 3));

    }

    /**
     * Static, so it takes the activity as an argument and writes its views and x, y fields. It
     * must run on the main thread, because it sets view text and shows a toast.
     */
    public static void updateAddressFromCoordinates(DetailMarchandActivity detailMarchandActivity, double latitude, double longitude) {
            Geocoder geocoder = new Geocoder(detailMarchandActivity, Locale.getDefault());
            try {
                // Asks for at most one result; a null or empty list leaves everything unchanged
                // and shows no message.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);

                    ArrayList<String> addressParts = new ArrayList<>();
                    // Each part is added only if it is non-null and non-empty, in the fixed order
                    // street, locality, admin area, country, postal code.
                    if (address.getThoroughfare() != null && !address.getThoroughfare().isEmpty()) {
                        addressParts.add(address.getThoroughfare());
                    }
                    if (address.getLocality() != null && !address.getLocality().isEmpty()) {
                        addressParts.add(address.getLocality());
                    }
                    if (address.getAdminArea() != null && !address.getAdminArea().isEmpty()) {
                        addressParts.add(address.getAdminArea());
                    }
                    if (address.getCountryName() != null && !address.getCountryName().isEmpty()) {
                        addressParts.add(address.getCountryName());
                    }
                    if (address.getPostalCode() != null && !address.getPostalCode().isEmpty()) {
                        addressParts.add("(" + address.getPostalCode() + ")");
                    }

                    // Joins with ", ", for example street S, country C and postal code P give "S,
                    // C, (P)"; if no part is present the result is an empty string.
                    String addressToDisplay = String.join(", ", addressParts);
                    detailMarchandActivity.positionAddress.setText(addressToDisplay.isEmpty() ? "" : addressToDisplay);
                    detailMarchandActivity.positionLatitude.setText(String.valueOf(latitude));
                    detailMarchandActivity.positionLongitude.setText(String.valueOf(longitude));

                    // Stores the new coordinates as text, latitude in x and longitude in y,
                    // matching the order used in onCreate.
                    detailMarchandActivity.x=String.valueOf(latitude);
                    detailMarchandActivity.y=String.valueOf(longitude);
                }
            } catch (IOException e) {
                // Only a geocoder I/O failure is caught; the user sees a short toast and the
                // position fields keep their old values.
                e.printStackTrace();
                Toast.makeText(detailMarchandActivity, "Unable to get the address for this location", Toast.LENGTH_SHORT).show();
            }
        }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (fusedLocationClient != null) {
            fusedLocationClient.flushLocations();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            androidx.activity.e.s(this);
            androidx.activity.e.w(this);
        }
    }

    /**
     * If no user id is cached yet, it passes the "updatePourcentage" action name to
     * Utils.getCurrentUserNotif and sends nothing on this call.
     */
    public final void sendPourcentageUpdate(String newValue) {

        if(Utils.getCurrentUser().getUserId()==null){
            Utils.getCurrentUserNotif(getApplicationContext(),"updatePourcentage");
        }else{
            FileUploadServiceMarkt fileUploadService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            // The new value goes to SendRequestCallback with NO_FLAG, so the callback knows this
            // was a percentage update.
            fileUploadService.updatePourcentage(Utils.getCurrentUser().getUserId(),newValue)
                    .enqueue(new SendRequestCallback(this,newValue,NO_FLAG));
        }
    }
    /**
     * Same flow as sendPourcentageUpdate, with the action name "updateRemarque" when no user id is
     * known, and flag 1 for the callback.
     */
    public final void sendRemarqueUpdate(String newValue) {

        if(Utils.getCurrentUser().getUserId()==null){
            Utils.getCurrentUserNotif(getApplicationContext(),"updateRemarque");
        }else{
            FileUploadServiceMarkt fileUploadService = (FileUploadServiceMarkt) ServiceFactory.createMarketService(getApplicationContext());
            fileUploadService.updateRemarque(Utils.getCurrentUser().getUserId(),newValue)
                    .enqueue(new SendRequestCallback(this,newValue,1));
        }
    }
}
