/*
 * Launch screen. onCreate plays a bundled intro video, resets shared lists and the Glide memory
 * level, and opens the app database. It also posts the device id and a version string through
 * Volley. When a saved user id exists, it rebuilds the current user from the "UserTel"
 * preferences. Four seconds later it runs a UiTaskRunnable with code 7. Without a saved user,
 * loginSource stays "none" and date and loggedVersion stay null.
 */
package my.game.sntat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import device.DeviceIdListener;
import device.DeviceIdRequest;
import device.DeviceRegistration;

import org.json.JSONException;
import org.json.JSONObject;

public class Splachscreen extends AppCompatActivity {
    public VideoView videoView;
    public final FirebaseCrashlytics mFirebaseCrashlytics=FirebaseCrashlytics.getInstance();
    public String date;
    public String loggedVersion;
    public String loginSource="none";
    public TextView hiddenText;
    public TextView majorityText;
    public static final int DEFAULT_STATE=0;
    static {
        System.loadLibrary("CSecretManager");
    }


    /**
     * Implemented in native code from the library loaded above.
     */
    public native String extractRealSecretFromSecret(String secretImitator,Context context);
    @Override
    public final void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity, so back leaves the app rather than returning to an earlier screen.
        super.onBackPressed();
        this.finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splachscreen);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = null;
            // Padding is set only on SDK 21 to 29; from 30 on, and below 21, the view gets none.
            // The insets are returned unconsumed.
            if (Build.VERSION.SDK_INT>20) {
                if (Build.VERSION.SDK_INT<30) {
                    systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                }
            }
            return insets;
        });
        videoView= findViewById(R.id.videoView);
        // The android.resource scheme, with the package name and the raw resource id, points
        // VideoView at the clip packaged in the app.
        String videoPath="android.resource://"+getPackageName()+"/"+R.raw.sntatintro;
        Uri uri= Uri.parse(videoPath);
        videoView.setVideoURI(uri);
        videoView.start();

        mFirebaseCrashlytics.setCustomKey("sntatPackage",getApplicationContext().getPackageName());

        try {
            getPackageManager().getPackageInfo("my.game.sntat", PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Utils.setResponseOfMsgPub(null);
        // LOW shrinks Glide's memory cache and bitmap pool below their normal size.
        Glide.get(this).setMemoryCategory(MemoryCategory.LOW);
        // Fresh empty lists replace whatever a previous session left in these static fields.
        LiveVar.listManagersmessageRmList = new ArrayList();
        LiveVar.listManagersallRoomsList = new ArrayList();
        LiveVar.listManagersadminRoomList = new ArrayList();
        // The returned instance is not kept here.
        AppDatabase.getInstance(getApplicationContext());
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Send the device id and the app version
        String tag = DeviceRegistration.TAG;
        // Locking on DeviceRegistration.class serializes this block with any other code that holds
        // the same lock. Errors go to ErrorIgnoringListener with code 7.
        synchronized (DeviceRegistration.class) {
            RequestQueue queue = Volley.newRequestQueue(this);
            JSONObject object = new JSONObject();
            try {
                object.put("E254GT2SXZ0Z", android_id);
                // Both values go in under fixed keys; the second is a constant string and is not
                // read from the package.
                object.put("A52F4SREGT", "8.4");
            } catch (JSONException e) {
            }
            // The request goes on a queue created just above; DeviceIdListener receives this
            // activity and handles the success reply.
            queue.add(new DeviceIdRequest(object, new DeviceIdListener(this), new ErrorIgnoringListener(7)));
        }
        hiddenText=(TextView)findViewById(R.id.tgone);// Hide text
        majorityText=(TextView)findViewById(R.id.textToMaj);// Majority Text

        Utils.sharedPreferencesTelNew=getSharedPreferences("UserTel", MODE_PRIVATE);
        // Only a saved userId marks a phone login. Missing keys fall back to the defaults given,
        // so the amounts read "0", pointToDiamond reads "1" and loggedVersion reads "0.0".
        if (Utils.sharedPreferencesTelNew.contains("userId")){
            loginSource="tel";
            String token=Utils.sharedPreferencesTelNew.getString("userToken",null);
            String userId=Utils.sharedPreferencesTelNew.getString("userId",null);
            String montant=Utils.sharedPreferencesTelNew.getString("userMontant", "0");
            date=Utils.sharedPreferencesTelNew.getString("userDateLogin",null);
            String nom=Utils.sharedPreferencesTelNew.getString("userNom",null);
            String mobile=Utils.sharedPreferencesTelNew.getString("userMobile",null);
            String codeParrainage=Utils.sharedPreferencesTelNew.getString("userCodeParrainage",null);
            String codeParrainageSpecial=Utils.sharedPreferencesTelNew.getString("userCodeParrainageSpecial","");
            String state=Utils.sharedPreferencesTelNew.getString("userStateCount",null);
            String conditionUtilisation=Utils.sharedPreferencesTelNew.getString("userConfirmCondition",null);
            String image=Utils.sharedPreferencesTelNew.getString("userImage",null);
            String email=Utils.sharedPreferencesTelNew.getString("userEmail",null);
            String facebookId=Utils.sharedPreferencesTelNew.getString("userIdFacebook",null);
            String montantGems =Utils.sharedPreferencesTelNew.getString("userMontantPoint","0");
            String badge=Utils.sharedPreferencesTelNew.getString("badge",null);
            loggedVersion=Utils.sharedPreferencesTelNew.getString("sntatLogguedVersion","0.0");
            String currencyDinars=Utils.sharedPreferencesTelNew.getString("currencyDinars",null);
            String currencyDollar=Utils.sharedPreferencesTelNew.getString("currencyDollar",null);
            String currencyMin=Utils.sharedPreferencesTelNew.getString("currencyMin",null);
            String pointToDiamond=Utils.sharedPreferencesTelNew.getString("pointToDiamond","1");
            String endDate=Utils.sharedPreferencesTelNew.getString("filsContent",null);

            // The arguments are positional, and their order differs from the reading order above:
            // currencyDinars goes near the end, and endDate, read from "filsContent", comes after
            // currencyMin. Any change must follow the CurrentUser constructor's order.
            CurrentUser userLocale=new CurrentUser(token,userId,montant,date,
                    nom,mobile,codeParrainage,state,
                    conditionUtilisation,image,currencyDollar,currencyMin,endDate,
                    email,facebookId,montantGems,pointToDiamond,badge,codeParrainageSpecial,currencyDinars,"");
            Utils.setCurrentUser(userLocale);
        }

        // A Handler built with no argument uses the looper of the calling thread, here the main
        // thread, so the task runs there 4000 ms later.
        new Handler().postDelayed(new UiTaskRunnable(this, 7),4000);


    }
}
