/*
 * Runs the home screen, which shows a feed of posts and a horizontal strip of stories, wires the
 * bottom navigation and header buttons, and keeps unread counters up to date. onCreate finds the
 * views and applies system insets. It asks for exact-alarm and notification permission, then
 * enqueues Retrofit calls whose answers go to ApiResponseCallback2 with an integer that identifies
 * the request. onStart binds AcceuilService and starts the chat room service when the device is
 * online. onPostResume registers one receiver for eight local broadcast actions. JSON from those
 * sources is parsed by populatePosts, loadStories and loadMyStory into postList, userStories and
 * the static story lists in Utils, which this screen shares with the adapters and other screens.
 */
package my.game.sntat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.common.base.SharedHelpers;
import com.google.firebase.messaging.FirebaseMessaging;

import app.helpers.AppHelpers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import my.game.sntat.Model.FileUploadServiceNotification;
import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceSupport;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import androidx.media3.datasource.cache.DialogViewHelpers;

public class AcceuilActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView profilIV,notificationIV,addStoryIV,goToPayIV;
    public TextView trendText,videoText,editText,displayPlusText;
    public RecyclerView newsRecycler, storyRecycler;
    public RecyclePubAccAdapter newsAdapter;
    public ProgressBar progressBar;
    public AcceuilService acceuilService;
    public OtherUserStoryAdapter storyAdapter;
    public BottomNavigationView bottomNav;
    public View navItemView;
    public LinearLayout noPublicationLayout;
    public AlertDialog dialog, popupDialog;
    public Integer loadPosts = 0;
    /**
     * Replaced with a fresh list for each post in populatePosts, so every Publication built there
     * keeps its own list of media URLs, and a text post gets an empty one.
     */
    public ArrayList imageList = new ArrayList();
    /**
     * Backs the feed adapter and is passed to it twice. It is emptied when cursor is "false"
     * before a page is parsed, and also by unregisterReceivers.
     */
    public final ArrayList<Publication> postList = new ArrayList<>();
    /**
     * The cursor is "false" until a page of posts arrives, so populatePosts clears the list for
     * the first page. It then holds the server's paging cursor, and "fin" marks the last page,
     * which hides the display-more text. statusFilter is sent with the contact count request.
     */
    public String  cursor = "false", postText, statusFilter = "none";
    /**
     * userStories is the list the story adapter reads. loadStories appends one StoryGroup per user
     * to it, then notifies the adapter.
     */
    public final ArrayList userStories = new ArrayList<>(),pendingList = new ArrayList<StoryGroup>();
    /**
     * Reassigned for every story group, so each StoryGroup keeps the list that was filled for it.
     */
    public ArrayList currentStories = new ArrayList();

    /**
     * One receiver serves all eight actions registered in onPostResume. It is unregistered in
     * unregisterReceivers, at the start of onPostResume and in onDestroy.
     */
    public final com.bumptech.glide.manager.ScreenEventReceiver activeReceiver = new com.bumptech.glide.manager.ScreenEventReceiver(this, 1);
    /**
     * Bound in onStart only when the device is online, and unbound in onDestroy, where a failure
     * to unbind is ignored.
     */
    public final ActivityServiceConnection serviceConnection = new ActivityServiceConnection(this, 1);
    public ShapeableImageView avatarImage;
    static { System.loadLibrary("CSecretManager"); }
    public native String[] rehjfuiYTGHBNoin(Context context);
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. The grant result is ignored.
     */
    public final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {});

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_acceuil);

        // The root gets only left and right padding, so content draws under the status and
        // navigation bars. The bottom navigation takes the top and bottom insets as margins
        // instead.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutGeneral), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, 0, systemBars.right, 0);
            return insets;
        });

        BottomNavigationView navView = findViewById(R.id.nav_view);
        ViewCompat.setOnApplyWindowInsetsListener(navView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Assumes the parent gives the navigation view MarginLayoutParams. Returning the
            // insets unconsumed lets other listeners still see them.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.bottomMargin = systemBars.bottom;
            mlp.topMargin = systemBars.top;

            v.setLayoutParams(mlp);

            return insets;
        });
        bottomNav = navView;
        // The shared position is reset to 0 here and again in every onStart.
        Utils.currentPosition = 0;
        notificationIV = findViewById(R.id.notificationIV);
        profilIV = findViewById(R.id.imageViewGoProfil);
        trendText = findViewById(R.id.trend);
        videoText = findViewById(R.id.video);
        editText = findViewById(R.id.edit);
        newsRecycler = findViewById(R.id.ShowAllNews);
        progressBar = findViewById(R.id.actualityProg);
        displayPlusText = findViewById(R.id.displayPlus);
        noPublicationLayout = findViewById(R.id.noPublication);
        avatarImage = findViewById(R.id.imageU);
        storyRecycler = findViewById(R.id.storyRecycle);
        addStoryIV = findViewById(R.id.addStory);
        goToPayIV = findViewById(R.id.goTopay);

        LinearLayout view_layout = findViewById(R.id.layoutGeneral);
        // Masking uiMode keeps only the night bits, so the background follows the system dark
        // theme at creation time.
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            view_layout.setBackgroundResource( R.drawable.back_body_custom_night);
        } else {
            view_layout.setBackgroundResource(R.drawable.back_body_custom);
        }
        AppDatabase.getInstance(getApplicationContext());
        new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        // Stored in Utils so other classes read the same preferences, and set again in onStart
        // when online.
        Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel",MODE_PRIVATE);

        // Preselect the default text colour and the default background colour
        for(int x=0; x<Utils.colorListText.size(); x++){
            // Only index 5 is marked selected and all others are cleared. With fewer than six
            // colours no entry ends up selected.
            Utils.colorListText.get(x).selected = x == 5;
        }
        for(int x=0; x<Utils.colorList.size(); x++){
            // The same rule applies to background colours, with only index 1 selected.
            Utils.colorList.get(x).selected = x == 1;
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // canScheduleExactAlarms exists from API 31, so older versions skip the check. While the
        // permission is missing, every onCreate opens the system settings screen.
        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android API 33 (Android 13)
                if (!alarmManager.canScheduleExactAlarms()) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    // On API 33 and above the package URI opens this app's own entry. On 31 and 32
                    // the generic settings screen opens.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android API 31/32 (Android 12)
                if (!alarmManager.canScheduleExactAlarms()) {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                    startActivity(intent);
                }
            }
        }

        // The notification permission is a runtime permission only from API 33. When the system
        // says a rationale should be shown, typically after one denial, no request is made and no
        // rationale is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        getSharedPreferences("prefs", MODE_PRIVATE);
        LinearLayoutManager layoutLikeManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        newsRecycler.setLayoutManager(layoutLikeManager);
        new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        // A null tint list keeps each menu icon's own colours instead of a single tint.
        bottomNav.setItemIconTintList(null);

        bottomNav.setOnNavigationItemSelectedListener(new AcceuilListener(this));
        // Relies on the navigation view's first child being the menu view, whose first child is
        // the first item's view.
        navItemView = ((android.view.ViewGroup) bottomNav.getChildAt(0)).getChildAt(0);
        // Anything thrown here, for example by the current user lookup, skips the remaining calls,
        // including the signature check, and is only printed.
        try {
            loadNotifCount();
            FileUploadServiceUserManagment service = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
            Call<ResponseApiRetrofit> call = service.getCountInvit("YOUR_API_SECRET",Utils.getCurrentUser().getUserId());
            // The shared callback takes an integer telling it which request answered. This file
            // uses 0, 1, 4, 5 and 6.
            call.enqueue(new ApiResponseCallback2(this,0));
            FileUploadServiceSntat serviceSntat = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            Call<ResponseApiRetrofit> callSntat = serviceSntat.getCurrency("YOUR_API_SECRET");
            callSntat.enqueue(new ApiResponseCallback2(this,6));
            // The signature is reported only while Utils says it has not been checked yet.
            if (!Utils.isSigCheck()) {
                checkSignature();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each header control gets the same listener class with its own code from 0 to 6. The
        // popup close button uses 10.
        trendText.setOnClickListener(new NavigationClickListener(this, 0));
        videoText.setOnClickListener(new NavigationClickListener(this, 1));
        editText.setOnClickListener(new NavigationClickListener(this, 2));
        displayPlusText.setOnClickListener(new NavigationClickListener(this, 3));
        // Clears the shared story lists so loadStories and loadMyStory rebuild them without
        // duplicates. onStart clears them again.
        Utils.myStory.clear();
        Utils.story.clear();

        // The adapter holds userStories itself, so later appends plus notifyDataSetChanged refresh
        // the strip.
        storyAdapter = new OtherUserStoryAdapter(userStories,this);
        storyRecycler.setLayoutManager(new LinearLayoutManager(AcceuilActivity.this, RecyclerView.HORIZONTAL,false));
        storyRecycler.setAdapter(storyAdapter);
        addStoryIV.setOnClickListener(new NavigationClickListener(this, 4));
        avatarImage.setOnClickListener(new NavigationClickListener(this, 5));

        storyRecycler.addOnScrollListener(new AcceuilScrollListener(this));

        Glide.with(getApplicationContext()).load(Utils.getCurrentUser().getUserImage()).into(avatarImage);

        String textVersion = Utils.getVersionTermOfUse(getApplicationContext());
        String userConfirm = Utils.getCurrentUser().getUserConfirmCondition();

        // A user whose recorded confirmation differs from the current terms version, including a
        // null one, is sent to the terms screen. This activity stays alive beneath it.
        if (!textVersion.equals(userConfirm)){
            startActivity(new Intent(getApplicationContext(), TermOfUseActivity.class));
        }
        goToPayIV.setOnClickListener(new NavigationClickListener(this, 6));
        // AcceuilListener receives the FCM registration token when the task completes, whether it
        // succeeds or fails.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new AcceuilListener(this));
    }

    /**
     * Opens a single-image chooser. Request code 2 is the one onActivityResult checks for.
     */
    public final void pickImage(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2 with a URI is used. The URI goes into
        // Utils.imageUri, where the feed adapter reads it when showing the selection.
        if(requestCode == 2 && resultCode == AcceuilActivity.this.RESULT_OK && data.getData() != null){
            Utils.imageUri = data.getData();
            if(Utils.imageUri != null){
                newsAdapter.showSelectedImage();
            }
        }
    }

    // Sends the SHA-256 fingerprint of the signing certificate to the backend
    public final void checkSignature() {
        FileUploadServiceSntat service = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
        String app_unique_id =  Utils.getCurrentUser().getUserCodeParrainage();
        PackageManager pm = getApplicationContext().getPackageManager();
        String packageName = getApplicationContext().getPackageName();
        // A one-element array lets the value set inside the try be read after it. It stays null
        // when the package lookup, certificate parsing or hashing throws one of the caught
        // exceptions, and the request is then sent with null.
        final String[] SIG = {null};
        // GET_SIGNATURES returns the signing certificates, and only the first one is used.
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo;
        CertificateFactory certFactory = null;
        try {
            certFactory = CertificateFactory.getInstance("X509");
        } catch (CertificateException ignored) {
        }
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            Certificate c = certFactory.generateCertificate(input);
            X509Certificate x509Certificate = (X509Certificate) c;
            // Hashes the whole DER-encoded certificate. SHA-256 gives 32 bytes, so toHex returns
            // 32 pairs joined by 31 colons, 95 characters in all.
            byte[] publicKey = MessageDigest.getInstance("SHA-256").digest(x509Certificate.getEncoded());
            SIG[0] = toHex(publicKey);
        } catch (PackageManager.NameNotFoundException | CertificateException | NoSuchAlgorithmException ignored) {
        }

        Call<ResponseApiRetrofit> call = service.checkSignatureFrombackend(app_unique_id, SIG[0]);
        // Sends the referral code and fingerprint. The reply arrives at the shared callback with
        // code 1.
        call.enqueue(new ApiResponseCallback2(this,1) );
    }

    // Formats bytes as upper-case hex pairs separated by ':'
    public static String toHex(byte[] publicKey2) {
        // The capacity ignores the separators and is only an initial size. An empty array returns
        // "".
        StringBuilder sb = new StringBuilder(publicKey2.length * 2);
        for (int i = 0; i < publicKey2.length; i++) {
            // A negative byte is sign-extended, so 0xAB gives "ffffffab" and the last two
            // characters "ab" are kept. A byte of 5 gives "5", which is padded to "05". For
            // example {0x05, 0xAB} becomes "05:AB".
            String hex = Integer.toHexString(publicKey2[i]);
            int l = hex.length();
            if (l == 1) {
                hex = "0" + hex;
            }
            if (l > 2) {
                hex = hex.substring(l - 2, l);
            }
            sb.append(hex.toUpperCase(Locale.ENGLISH));
            if (i < publicKey2.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }
    public void GoToNotif(View view){
        // Disabling the icon stops a second tap from starting the screen twice. Players are
        // paused, the receiver is removed and this activity finishes. GoToProfil follows the same
        // order.
        notificationIV.setEnabled(false);
        try {
            // The catch covers a feed adapter that does not exist yet because no posts have
            // loaded.
            newsAdapter.pauseAll();
        }catch (Exception ignored){}
        unregisterReceivers();
        startActivity(new Intent(getApplicationContext(), notificationActivity.class));
        finish();
    }
    public void GoToProfil(View view){
        profilIV.setEnabled(false);
        try {
            newsAdapter.pauseAll();
        }catch (Exception ignored){}
        unregisterReceivers();
        startActivity(new Intent(getApplicationContext(), profilActivity.class));
        finish();
    }
    public final void loadContactCount() {
        FileUploadServiceSupport service = (FileUploadServiceSupport) ServiceFactory.createSupportService(getApplicationContext());
        String app_unique_id = Utils.getCurrentUser().getUserCodeParrainage();
        // The unread contact count uses statusFilter, which is "none" unless changed, and reports
        // to the callback with code 4.
        Call<ResponseApiRetrofit> call = service.getCountContactNonLuToken(Utils.getCurrentUser().getUserId(), app_unique_id, statusFilter);
        call.enqueue(new ApiResponseCallback2(this,4) );
    }

    public final void loadNotifCount() {

        // Without a referral code the count is requested through Utils by method name. Otherwise
        // this method builds its own client.
        if(Utils.getCurrentUser().getUserCodeParrainage() == null){
            Utils.getCurrentUserNotif(getApplicationContext(), "getCountNotifNonLu");
        }else {
            // A new client is built on each call, with 14-second connect, read and write timeouts
            // and no automatic retry. BlockInterceptor sees every request.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(14000, TimeUnit.MILLISECONDS)
                    .readTimeout(14000, TimeUnit.MILLISECONDS)
                    .writeTimeout(14000, TimeUnit.MILLISECONDS)
                    .addInterceptor(new BlockInterceptor(getApplicationContext()))
                    .retryOnConnectionFailure(false)
                    .build();

            FileUploadServiceNotification service = SharedHelpers.createService(
                    new Retrofit.Builder()
                            .baseUrl(Utils.baseURLNotification)
                            .client(okHttpClient),
                    FileUploadServiceNotification.class
            );
            // The referral code is passed through Utils' substring helper, and the answer goes to
            // the callback with code 5.
            Call<ResponseApiRetrofit> call = service.getCountNotifNonLu(Utils.getCodeParrainageWithSubString(getApplicationContext()));
            call.enqueue(new ApiResponseCallback2(this,5) );
        }
    }

    public final void unregisterReceivers(){
        // Clearing postList here empties the feed's data before leaving. cursor is not reset.
        postList.clear();
        try {
            Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(activeReceiver);
        }catch (Exception ignored){}
    }
    @Override
    public final void onStart() {
        super.onStart();
        Utils.currentPosition = 0;
        Utils.myStory.clear();
        Utils.story.clear();
        // Offline, the receiver is removed and the splash screen is opened, but this activity is
        // not finished.
        if(io.opentelemetry.sdk.internal.CommonHelpers.isNetworkConnected(this)){
            Intent intent = new Intent(this, AcceuilService.class);
            bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
            try {
                // The static running flag keeps the chat room service from being started again.
                // The IllegalStateException that Android throws for a disallowed background
                // service start is ignored.
                if (!AcceuilChatRoomService.running) {
                    startService(new Intent(this, AcceuilChatRoomService.class));
                }
            } catch (IllegalStateException ignored){}
            try {
                loadNotifCount();
            }catch (Exception ignored){}
            Utils.sharedPreferencesTelNew = getSharedPreferences("UserTel",MODE_PRIVATE);
        }else{
            unregisterReceivers();
            startActivity(new Intent(getApplicationContext(), Splachscreen.class));
        }
    }
    @Override
    public final void onPostResume() {
        super.onPostResume();
        try {
            // Unregistering first means repeated resumes do not stack registrations, which with
            // LocalBroadcastManager would deliver each broadcast several times.
            Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(activeReceiver);
        }catch (Exception ignored){}
        IntentFilter infoUser = new IntentFilter("RESULT_CURRENT_USER");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(
                activeReceiver,
                infoUser);
        IntentFilter myPub = new IntentFilter("MES_PUBLICATIONS");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(
                activeReceiver,
                myPub);
        IntentFilter localPub = new IntentFilter("ACTUALITY");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(
                activeReceiver,
                localPub);
        IntentFilter wallPub = new IntentFilter("TREND");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(
                activeReceiver,
                wallPub);
        IntentFilter countVideo = new IntentFilter("VIDEO");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(
                activeReceiver,
                countVideo);

        IntentFilter countMessage = new IntentFilter("COUNT_MESSAGE");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(
                activeReceiver,
                countMessage);
        IntentFilter myStory = new IntentFilter("MY_STORY");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(
                activeReceiver,
                myStory);
        IntentFilter listStory = new IntentFilter("LIST_STORY");
        Utils.getLocalBroadcastManager(getApplicationContext()).registerReceiver(
                activeReceiver,
                listStory);
    }
    public final void showSpecialPopup(String image) {
        LayoutInflater li = LayoutInflater.from(this);
        View specialPop = li.inflate(R.layout.popup_publication_special, null);
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        d.setView(specialPop);
        // The dialog cannot be dismissed by back or an outside tap. It closes only through the
        // close text's listener, code 10.
        d.setCancelable(false);
        popupDialog = DialogViewHelpers.buildDialog(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, specialPop, d);
        Window window = popupDialog.getWindow();
        a0.WindowTextHelper.setWindowBackground(0, window);

        RelativeLayout layout = specialPop.findViewById(R.id.imageEx);
        TextView pop_close = specialPop.findViewById(R.id.closePopup);
        ImageView imagePub = specialPop.findViewById(R.id.imagePub);

        // Glide loads asynchronously, so the next step copies whatever drawable the image view
        // holds at that moment.
        Glide.with(getApplicationContext()).load(image).into(imagePub);

        try {
            layout.setBackground(imagePub.getDrawable());
        }catch (Exception ignored){}

        popupDialog.show();
        pop_close.setOnClickListener(new NavigationClickListener(this, 10));

    }

    public final void loadStories(JSONObject myObject) {
        JSONArray arrayPub = null;
        try {
            // A response without a cursor or usersStories returns before anything is changed.
            Utils.cursorStory = myObject.getString("cursor");
            arrayPub = myObject.getJSONArray("usersStories");
        }catch (Exception e){
            return;
        }
        for(int k = 0; k< 1; k++){
            try {
                // Builds one StoryGroup per user. Stories, colour, frame and position are reset
                // for each user.
                for (int i = 0; i < myObject.getJSONArray("usersStories").length(); i++) {
                    currentStories = new ArrayList();
                    String dateStory = "",id = "",codeSponsor = "",image ="",name = "",type = "",rate = "",border = "";
                    // Colour, frame and position carry over between the stories of one user
                    String textColor = "", frame ="", position = "";

                    JSONArray arrayPub1 = arrayPub.getJSONObject(i).getJSONArray("stories");

                    // Stories are read from last to first, so [A, B, C] gives items C, B, A. The
                    // group's id, sponsor code, name, border and date end up as A's, the story at
                    // index 0.
                    for(int j=arrayPub.getJSONObject(i).getJSONArray("stories").length()-1; j>-1; j--){
                        String textSize = "";

                        SimpleDateFormat sdfI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault());
                        // A trailing 'Z' is rewritten to "+0000" because the Z pattern letter
                        // accepts only numeric offsets, and the fraction is cut to three digits,
                        // since S reads it as milliseconds. A time that does not parse leaves the
                        // story's date empty.
                        Date currentDate = sdfI.parse(arrayPub1.getJSONObject(j).getString("created_at").replace("Z", "+0000").replaceAll("(\\.\\d{3})\\d+", "$1"), new ParsePosition(0));

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                        // The stored date has the form yyyyMMdd_HHmmss in the device's time zone.
                        // It is empty when parsing fails.
                        String d = currentDate != null ? sdf.format(currentDate) : "";
                        dateStory = d;

                        id = arrayPub1.getJSONObject(j).getString("_id");
                        codeSponsor = arrayPub1.getJSONObject(j).getString("codeparrainage");

                        image = arrayPub1.getJSONObject(j).getString("image");

                        // The badge is optional. Without one, the value read from a story
                        // processed earlier for the same user is kept.
                        if (arrayPub1.getJSONObject(j).has("badge")){
                            rate = arrayPub1.getJSONObject(j).getString("badge");}

                        name = arrayPub1.getJSONObject(j).getString("name");
                        type = arrayPub1.getJSONObject(j).getString("type");
                        border = arrayPub1.getJSONObject(j).getString("border");

                        final JSONArray viewPage = arrayPub1.getJSONObject(j).getJSONArray("content");

                        // Only content[0] is read. The type picks which fields are used, and an
                        // unknown type adds no item but still sets the group's fields.
                        if(arrayPub1.getJSONObject(j).getString("type").equals("video")){
                            frame = viewPage.getJSONObject(0).getString("frame");
                            currentStories.add(new StoryItem(id,
                                    viewPage.getJSONObject(0).getString("video"),null,type,frame,textColor, null,null,dateStory));
                        }else if(arrayPub1.getJSONObject(j).getString("type").equals("videoText")){
                            frame = viewPage.getJSONObject(0).getString("frame");
                            textColor = viewPage.getJSONObject(0).getString("color");
                            textSize = viewPage.getJSONObject(0).getString("size");
                            // org.json returns the text "null" for a JSON null, so both checks are
                            // needed to keep a real position. Otherwise the previous one carries
                            // over.
                            if(viewPage.getJSONObject(0).has("position") && viewPage.getJSONObject(0).getString("position") != null && !viewPage.getJSONObject(0).getString("position").equals("null")){
                                position = viewPage.getJSONObject(0).getString("position");
                            }
                            currentStories.add(new StoryItem(id,viewPage.getJSONObject(0).getString("video"),viewPage.getJSONObject(0).getString("text"),type,frame,textColor, textSize,position,dateStory));
                        } else if(arrayPub1.getJSONObject(j).getString("type").equals("imageText")){
                            textColor = viewPage.getJSONObject(0).getString("color");
                            textSize = viewPage.getJSONObject(0).getString("size");
                            currentStories.add(new StoryItem(id,viewPage.getJSONObject(0).getString("image"),viewPage.getJSONObject(0).getString("text"),type,frame,textColor, textSize,position,dateStory));
                        }else  if(arrayPub1.getJSONObject(j).getString("type").equals("image")){
                            currentStories.add(new StoryItem(id,viewPage.getJSONObject(0).getString("image"),null,type,frame,textColor, null,null,dateStory));
                        }else  if(arrayPub1.getJSONObject(j).getString("type").equals("text")){
                            textSize = viewPage.getJSONObject(0).getString("size");
                            textColor = viewPage.getJSONObject(0).getString("backgroundColor");
                            currentStories.add(new StoryItem(id,null,viewPage.getJSONObject(0).getString("text"),type,frame,textColor, textSize,position,dateStory));
                        }

                    }

                    // A group is added even when none of its stories had a known type.
                    userStories.add(new StoryGroup(id,codeSponsor,image,rate,dateStory,currentStories,name,border));
                }

                // An exception part way through leaves the groups already added in userStories,
                // but Utils.story is not extended and the adapter is not notified.
                Utils.story.addAll(userStories);
                storyAdapter.notifyDataSetChanged();

            }catch (Exception e) {
            }
            break;
        }
    }
    public final void loadMyStory(JSONObject myObject) {

        // Removes this user's previous group from the combined list before it is rebuilt.
        Utils.story.removeAll(Utils.myStory);
        Utils.myStory.clear();
        try {
            currentStories = new ArrayList();

            JSONArray arrayPub1 = myObject.getJSONArray("myStories");
            String dateStory = "",id = "",codeSponsor = "",image ="",name = "",type = "",reaction = "",border = "";
            // Colour, frame and position carry over between the stories
            String textColor = "", frame = "", position = "";

            for(int j=myObject.getJSONArray("myStories").length()-1; j>-1; j--) {
                String textSize = "";

                SimpleDateFormat sdfI = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault());
                Date currentDate = sdfI.parse(arrayPub1.getJSONObject(j).getString("created_at").replace("Z", "+0000").replaceAll("(\\.\\d{3})\\d+", "$1"), new ParsePosition(0));

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                String d = currentDate != null ? sdf.format(currentDate) : "";
                dateStory = d;

                id = arrayPub1.getJSONObject(j).getString("_id");
                codeSponsor = arrayPub1.getJSONObject(j).getString("codeparrainage");

                image = arrayPub1.getJSONObject(j).getString("image");

                border = arrayPub1.getJSONObject(j).getString("border");

                if (arrayPub1.getJSONObject(j).has("badge")) {
                    reaction = arrayPub1.getJSONObject(j).getString("badge");
                }

                name = arrayPub1.getJSONObject(j).getString("name");
                // Own stories also carry a view count, passed to the StoryItem constructor that
                // takes it.
                int countToday = arrayPub1.getJSONObject(j).getInt("countViews");
                type = arrayPub1.getJSONObject(j).getString("type");

                final JSONArray viewPage = arrayPub1.getJSONObject(j).getJSONArray("content");

                if (arrayPub1.getJSONObject(j).getString("type").equals("video")) {
                    frame = viewPage.getJSONObject(0).getString("frame");
                    currentStories.add(new StoryItem(id,
                            viewPage.getJSONObject(0).getString("video"), null, type, countToday, frame, textColor, null, null, dateStory));
                } else if (arrayPub1.getJSONObject(j).getString("type").equals("videoText")) {
                    frame = viewPage.getJSONObject(0).getString("frame");
                    textColor = viewPage.getJSONObject(0).getString("color");
                    textSize = viewPage.getJSONObject(0).getString("size");
                    // There is no has check here, so a videoText story without position throws.
                    // The JSONException path then gives no group and the parse-failure stroke
                    // colour.
                    if (viewPage.getJSONObject(0).getString("position") != null && !viewPage.getJSONObject(0).getString("position").equals("null")) {
                        position = viewPage.getJSONObject(0).getString("position");
                    }
                    currentStories.add(new StoryItem(id, viewPage.getJSONObject(0).getString("video"), viewPage.getJSONObject(0).getString("text"),
                            type, countToday, frame, textColor, textSize, position, dateStory));
                } else if (arrayPub1.getJSONObject(j).getString("type").equals("imageText")) {
                    textColor = viewPage.getJSONObject(0).getString("color");
                    textSize = viewPage.getJSONObject(0).getString("size");
                    currentStories.add(new StoryItem(id, viewPage.getJSONObject(0).getString("image"), viewPage.getJSONObject(0).getString("text"),
                            type, countToday, frame, textColor, textSize, position, dateStory));
                } else if (arrayPub1.getJSONObject(j).getString("type").equals("image")) {
                    currentStories.add(new StoryItem(id, viewPage.getJSONObject(0).getString("image"),
                            null, type, countToday, frame, textColor, null, null, dateStory));
                } else if (arrayPub1.getJSONObject(j).getString("type").equals("text")) {
                    textSize = viewPage.getJSONObject(0).getString("size");
                    textColor = viewPage.getJSONObject(0).getString("backgroundColor");
                    currentStories.add(new StoryItem(id, null, viewPage.getJSONObject(0).getString("text"), type, countToday, frame, textColor, textSize, position, dateStory));
                }

            }

            // An empty myStories array still adds a group, with empty-string fields and no
            // stories.
            Utils.myStory.add(new StoryGroup(id, codeSponsor, image, reaction, dateStory, currentStories, name,border));
            // Inserting at index 0 puts this user's stories before everyone else's in the shared
            // list.
            Utils.story.addAll(0, Utils.myStory);
            // The avatar's stroke colour shows whether the user's own stories parsed. The catch
            // sets the other colour.
            avatarImage.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#187168")));

        } catch (JSONException e) {
            avatarImage.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#F8B600")));
        }

    }

    @Override
    public final void onBackPressed(){
        super.onBackPressed();
        // finishAffinity also closes every activity below this one in the task.
        AcceuilActivity.this.finishAffinity();
    }
    @Override
    public final void onDestroy(){
        // Dialogs still showing are dismissed so their windows are not leaked when the activity
        // goes away.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        try {
            unbindService(serviceConnection);
        }catch (Exception ignored){}
        try {
            Utils.getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(activeReceiver);
        }catch (Exception ignored){}
        // Glide's memory cache is cleared before super.onDestroy completes teardown.
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            // The catch covers a feed adapter that was never created.
            newsAdapter.pauseAll();
        }catch (Exception ignored){}

        super.onPause();
    }
    /**
     * Static, so it takes the activity whose views and lists it fills.
     */
    public static void populatePosts(AcceuilActivity a, JSONObject jsonObject) {
        a.progressBar.setVisibility(View.GONE);
        // Only the first page, while cursor is "false", replaces the list. Later pages append to
        // it.
        if(a.cursor.equals("false")){
            a.postList.clear();
        }
        try {
            JSONArray arrayPub = jsonObject.getJSONArray("posts");
            // An empty page shows the no-publication layout and leaves cursor unchanged. After a
            // first-page clear the list then stays empty.
            if(arrayPub.length()>0){
                a.noPublicationLayout.setVisibility(View.GONE);
                a.cursor = jsonObject.getString("cursor");
                if(!a.cursor.equals("fin")){
                    a.displayPlusText.setVisibility(View.VISIBLE);
                }else {
                    a.displayPlusText.setVisibility(View.GONE);
                }
                for(int i = 0; i<arrayPub.length(); i++){
                    String date1 = arrayPub.getJSONObject(i).getString("created_at");
                    String newDate = AppHelpers.formatServerDate(date1);
                    String dateSaved = arrayPub.getJSONObject(i).getString("created_at");
                    String id = arrayPub.getJSONObject(i).getString("_id");
                    String codeSponsor = arrayPub.getJSONObject(i).getString("codeparrainage");
                    String image = arrayPub.getJSONObject(i).getString("image");
                    String rate = arrayPub.getJSONObject(i).getString("badge");
                    String name = arrayPub.getJSONObject(i).getString("name");
                    String type = arrayPub.getJSONObject(i).getString("type");
                    String reaction = arrayPub.getJSONObject(i).getString("reactCount");
                    String rate1 = arrayPub.getJSONObject(i).getString("commentCount");
                    String trend = arrayPub.getJSONObject(i).getString("trend");
                    String myAction = arrayPub.getJSONObject(i).getString("reaction");

                    final JSONArray viewPage = arrayPub.getJSONObject(i).getJSONArray("content");

                    String signal = arrayPub.getJSONObject(i).getString("signal");
                    String border = arrayPub.getJSONObject(i).getString("border");

                    a.imageList = new ArrayList();
                    if(arrayPub.getJSONObject(i).getString("type").equals("image")){
                        String textimage = viewPage.getJSONObject(0).getString("images");
                        // images is a string holding a JSON array, so it is parsed a second time,
                        // one URL per element.
                        JSONArray json_array = new JSONArray(textimage);
                        for (int y = 0; y < json_array.length(); y++) {
                            String[] viewPagImage = {json_array.getString(y)};
                            a.imageList.addAll(Arrays.asList(viewPagImage));
                        }

                        // A post whose id is already in postList is skipped, so pages that overlap
                        // do not duplicate entries.
                        if (a.postList.stream().noneMatch(post -> post.id.equals(id))) {
                            Publication publication = new Publication( name, image, "", a.imageList, rate1, reaction, codeSponsor, myAction, id, type, rate, trend, newDate, dateSaved, signal, border);
                            a.postList.add(publication);
                        }
                    }else if(arrayPub.getJSONObject(i).getString("type").equals("imageText")){
                        ArrayList imageList = new ArrayList();
                        a.postText = viewPage.getJSONObject(0).getString("text");
                        String textimage = viewPage.getJSONObject(0).getString("images");
                        JSONArray json_array = new JSONArray(textimage);
                        for (int y = 0; y < json_array.length(); y++) {
                            String[] viewPagImage = {json_array.getString(y)};
                            imageList.add(viewPagImage[0]);
                            a.imageList.addAll(Arrays.asList(viewPagImage));
                        }
                        if (a.postList.stream().noneMatch(post -> post.id.equals(id))) {
                            Publication publication = new Publication( name, image, a.postText, a.imageList, rate1, reaction, codeSponsor, myAction, id, type, rate, trend, newDate, dateSaved, signal, border);
                            a.postList.add(publication);
                        }
                    }else if(arrayPub.getJSONObject(i).getString("type").equals("video")){
                        String[] viewPagImage = {viewPage.getJSONObject(0).getString("video")};
                        a.imageList.addAll(Arrays.asList(viewPagImage));
                        if (a.postList.stream().noneMatch(post -> post.id.equals(id))) {
                            Publication publication = new Publication( name, image, "", a.imageList, rate1, reaction, codeSponsor, myAction, id, type, rate, trend, newDate, dateSaved, signal, border);
                            a.postList.add(publication);
                        }
                    }else if(arrayPub.getJSONObject(i).getString("type").equals("videoText")){
                        a.postText = viewPage.getJSONObject(0).getString("text");
                        String[] viewPagImage = {viewPage.getJSONObject(0).getString("video")};
                        a.imageList.addAll(Arrays.asList(viewPagImage));
                        if (a.postList.stream().noneMatch(post -> post.id.equals(id))) {
                            Publication publication = new Publication( name, image, a.postText, a.imageList, rate1, reaction, codeSponsor, myAction, id, type, rate, trend, newDate, dateSaved, signal, border);
                            a.postList.add(publication);
                        }
                    }else if(arrayPub.getJSONObject(i).getString("type").equals("text")) {
                        a.postText = viewPage.getJSONObject(0).getString("text");
                        if (a.postList.stream().noneMatch(post -> post.id.equals(id))) {
                            Publication publication = new Publication( name, image, a.postText, a.imageList, rate1, reaction, codeSponsor, myAction, id, type, rate, trend, newDate, dateSaved, signal, border);
                            a.postList.add(publication);
                        }
                    }
                }
                // The adapter is created with the first page. A later page only adds to postList,
                // so the same adapter is notified and keeps its players and scroll position.
                if (a.newsAdapter == null) {
                    a.newsAdapter = new RecyclePubAccAdapter(a,a.getApplicationContext(),a.postList ,a.postList,"actuality");
                    a.newsRecycler.setAdapter(a.newsAdapter);
                    // Players are released right after the adapter is created, and initPlayers
                    // then prepares them for the whole list, including posts from earlier pages.
                    a.newsAdapter.releasePlayers();
                }
                a.newsAdapter.initPlayers(a.postList);
                a.newsAdapter.notifyDataSetChanged();
            }else{
                // A JSONException part way through a page keeps the posts already added but skips
                // the adapter update.
                a.noPublicationLayout.setVisibility(View.VISIBLE);
                a.displayPlusText.setVisibility(View.GONE);
            }
        }catch (JSONException ignored){}
    }
}
