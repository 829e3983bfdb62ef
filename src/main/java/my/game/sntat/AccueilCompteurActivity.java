/*
 * Runs a 24-hour counter screen whose state lives in the "prefs" preferences: onStop saves the
 * time left, end time and running flag, and onStart reloads them and either resumes the countdown
 * or tells the server the counter stopped. Starting and stopping the counter go through server
 * calls, and the start call carries the SHA-256 fingerprint of the app's signing certificate.
 * Every request made with ApiResponseCallback5 passes its own number, from 0 to 5, so one callback
 * type serves them all. The screen also loads ad images and scrolling messages, shows the balance
 * in dollars or dinars, and on pause reports how many times each user-owned publicity was viewed.
 */
package my.game.sntat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import my.game.sntat.DAO.CompteurDao;
import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class AccueilCompteurActivity extends AppCompatActivity {

    /**
     * Milliseconds left on the counter. It defaults to 86400000 (24 h) when nothing is saved, and
     * onStart recomputes it from endTime when the counter is running.
     */
    public long millisLeft;

    public SharedPreferences prefs;

    public CountDownTimer countDownTimer;
    public ProgressBar publicityProgress;
    public LinearLayout pointDisplayLayout;
    public LinearLayout layoutDisplayDiamond;
    public RelativeLayout countPageLayout;
    public RelativeLayout buyCounterLayout;
    public LinearLayout layoutPubSlider;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public AutoScrollTask sliderRunnable;
    /**
     * Adapter position of the first visible message, or -1 when unknown. onStart sets it from the
     * first laid-out child, and onPause and onCreate reset it to -1.
     */
    public int currentIndex = -1;
    public int pendingIndex = -1;
    public String lastMessage = "";

    public TextView countdownText;
    public TextView progressText;
    public TextView diamondProgressText;
    public TextView soldDollarText;
    public TextView soldPointText;

    public TextView soldText;
    public TextView earnPointText;
    public TextView earnDiamondText;

    public boolean timerRunning;
    public ImageView startStopButton;
    public ImageView pauseCircleImage;
    public GifImageView fillCircleGif;
    public GifImageView circleGif;
    public ImageView addPupImage;
    public CardView cardImage;

    public PublicityAdapter pubAdapter;
    public RecyclerView messageRecycler;
    public RequestOptions requestOptions;
    /**
     * Wall-clock time in milliseconds at which the countdown reaches zero. It is saved in onStop
     * so a later onStart can work out the time left even after the process was stopped.
     */
    public long endTime;
    /**
     * The 3-second slider subscription. A non-null, undisposed value is what stops
     * startSliderTimer from starting a second one.
     */
    public Disposable intervalDisposable;
    public double progressValue = 0;
    public String mDiamond = "0";
    public String mPoint = "0";

    /**
     * Publicity entries shown in messageRecycler. The same list object is given to pubAdapter in
     * onCreate, and onPause reads it to report view counts.
     */
    public ArrayList publicities = new ArrayList<SearchItem>();
    public CompteurDao compteurDao;

    public Handler handler;
    public JSONObject jsonParam = new JSONObject();
    public JSONArray jsonArray = new JSONArray();
    public static final int DEFAULT_FLAG = 0;


    /**
     * Builds a colon-separated, upper-case hex string with two digits per byte.
     * Integer.toHexString sign-extends negative bytes, so the last two characters are kept: -102
     * gives "ffffff9a", which becomes "9A". A byte of 5 gives "5", which is padded to "05". For
     * {5, -102} the result is "05:9A", and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(2 * bytes.length);

        for(int i = 0; i < bytes.length; ++i) {
            String hex = Integer.toHexString(bytes[i]);
            int hexLength = hex.length();
            if (hexLength == 1) {
                hex = "0".concat(hex);
            }

            if (hexLength > 2) {
                hex = hex.substring(hexLength - 2, hexLength);
            }

            hexString.append(hex.toUpperCase());
            if (i < bytes.length - 1) {
                hexString.append(':');
            }
        }

        return hexString.toString();
    }

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Clears every subscription added to disposables and stops nested scrolling on the shared
     * static progress bar. Any exception from that bar, for example when it has not been assigned
     * yet, is ignored.
     */
    public void clearDisposables() {
        disposables.clear();
        try{
        Utils.progressBar.stopNestedScroll();
        }
        catch (Exception e){

        }
    }

    static {
        // Loading in a static initializer runs once, when the class is first initialized, so the
        // native method below can be called from any instance. A missing library makes class
        // initialization fail with UnsatisfiedLinkError.
        System.loadLibrary("CSecretManager");
    }

    public native String[] rehjfuiYTGHBNoin(Context context);


    /**
     * Asks the server to begin the counter for the current user. It sends the certificate
     * fingerprint, the user id and the login date, and the reply goes to ApiResponseCallback5 with
     * number 0.
     */
    public void startCompteur() {
        FileUploadServiceUserManagment apiService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(AccueilCompteurActivity.this);
        String userId = Utils.getCurrentUser().getUserId();

        Context context = getApplicationContext();
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // Stays null when any of the caught exceptions below occurs, and the request is still sent
        // with the null value.
        String certHash = null;
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
        }
        try {
            // SHA-256 fingerprint of the app's signing certificate
            byte[] signature = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            Certificate hypercubeCert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature));
            certHash = bytesToHex(MessageDigest.getInstance("SHA-256")
                    .digest(hypercubeCert.getEncoded()));
        } catch (PackageManager.NameNotFoundException | CertificateException | NoSuchAlgorithmException e) {
        }

        apiService.beginCompteur(certHash, userId, Utils.getCurrentUser().getUserDateLogin(), "dhfgsdjf jdfg")
                .enqueue(new ApiResponseCallback5(AccueilCompteurActivity.this, 0));
    }


    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_accueil_compteur);

        View layoutGeneral = findViewById(R.id.layoutGeneral);
        ViewCompat.setOnApplyWindowInsetsListener(layoutGeneral,
                (v, insets) -> insets);

        // Utils.currentPosition is a static shared with other screens and is reset on both
        // onCreate and onStart.
        Utils.currentPosition=0;

        publicityProgress = findViewById(R.id.progPub);
        cardImage = findViewById(R.id.firstPubImage);
        pointDisplayLayout = findViewById(R.id.layoutDisplayPoint);
        layoutDisplayDiamond = findViewById(R.id.layoutDisplayDiamond);
        countdownText = findViewById(R.id.text_view_countdown);
        startStopButton = findViewById(R.id.imageViewStartStop);
        progressText = findViewById(R.id.progress_text2);
        diamondProgressText = findViewById(R.id.progress_textDiamond);
        soldDollarText = findViewById(R.id.soldDollar);
        soldPointText = findViewById(R.id.soldPoint);
        addPupImage = findViewById(R.id.AddPup);
        // The circular counter bar is kept in a static on Utils, so clearDisposables and the
        // countdown code reach the same view through it.
        Utils.progressBar = findViewById(R.id.circular);
        pauseCircleImage = findViewById(R.id.cercleInPause);
        countPageLayout = findViewById(R.id.goToCountPage);
        fillCircleGif = findViewById(R.id.gifCercleRempl);
        circleGif = findViewById(R.id.gifCercle);
        addPupImage = findViewById(R.id.AddPup);
        messageRecycler = findViewById(R.id.messageRecycle);
        publicityProgress = findViewById(R.id.progPub);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        layoutPubSlider = findViewById(R.id.layoutPubSlider);
        soldText = findViewById(R.id.soldTV);
        earnDiamondText = findViewById(R.id.gagnerDiamond);
        earnPointText = findViewById(R.id.gagnerPoint);
        buyCounterLayout = findViewById(R.id.buyCounter);

        NestedScrollView layoutGeneral2 = findViewById(R.id.layoutGeneral);
        // Masks uiMode down to its night bits, so the dark background is used only when night mode
        // is on.
        int theme = getResources().getConfiguration().uiMode;
        if ((theme & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            layoutGeneral2.setBackgroundResource(R.drawable.bg_dark);
        } else {
            layoutGeneral2.setBackgroundResource(R.drawable.bg5);
        }
        AppDatabase db = AppDatabase.getInstance(getApplicationContext());
        compteurDao = db.compteurDao();

        requestOptions = new RequestOptions();
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        Utils.sharedPreferencesTelNew=getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        publicities = new ArrayList<SearchItem>();
        pubAdapter = new PublicityAdapter(publicities);
        messageRecycler.setLayoutManager(new ContinuousScrollLayoutManager(getApplicationContext()));
        messageRecycler.setAdapter(pubAdapter);

        // Battery capacity through the hidden PowerProfile API; the value is not used
        try {
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Constructor<?> powerProfileConstructor = powerProfileClass.getConstructor(Context.class);
            Object powerProfileInstance = powerProfileConstructor.newInstance(this);
            Method getBatteryCapacityMethod = powerProfileClass.getMethod("getBatteryCapacity");
            double batteryCapacity = (Double) getBatteryCapacityMethod.invoke(powerProfileInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements();) {
                NetworkInterface netI = enNetI.nextElement();
                if (!netI.isLoopback() && netI.isUp()) {
                    netI.getName().contains("eth");
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        // The loader is shown and the message list hidden before the message request below is sent
        // with callback number 3.
        publicityProgress.setVisibility(View.VISIBLE);
        messageRecycler.setVisibility(View.GONE);
        currentIndex = -1;
        FileUploadServiceSntat apiServiceP = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());

        apiServiceP.GetListMsgPub("kjgkg56erfefr")
                .enqueue(new ApiResponseCallback5(AccueilCompteurActivity.this,3));
        // prefs must be assigned here, because onStart reads it right after onCreate and onStop
        // writes to it.
        prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        // Opens the counter purchase screen and finishes this one, so Back from there does not
        // return here.
        countPageLayout.setOnClickListener(v-> {
            Intent mainIntent = new Intent(AccueilCompteurActivity.this, BuyCounterActivity.class);
            startActivity(mainIntent);
            finish();
        });


        buyCounterLayout.setOnClickListener(new AccueilCompteurClickListener(this, 0));

        Glide.with(getApplicationContext()).load(R.drawable.counterbg).apply(new RequestOptions().override(300,300)).apply(requestOptions).into(fillCircleGif);
        Glide.with(getApplicationContext()).load(R.drawable.circle2).apply(new RequestOptions().override(300,300)).apply(requestOptions).into(circleGif);
        fillCircleGif.setVisibility(View.GONE);
        circleGif.setVisibility(View.GONE);
        pauseCircleImage.setVisibility(View.VISIBLE);
        Utils.progressBar.setIsShowText(false);

        // Returning true consumes every touch, so the user cannot drag or change the circular bar.
        Utils.progressBar.setOnTouchListener((v, event) -> true);

        String userTel = Utils.sharedPreferencesTelNew.getString("missionActive","false");
                                // The same button toggles the counter. When timerRunning is false
                                // it asks the server to start, and otherwise it asks the server to
                                // stop.
                                startStopButton.setOnClickListener(v -> {

                                if (!timerRunning) {
                                    startCompteur();
                                } else {

                                    stopCompteur2();

                                }
                            });

        if (!timerRunning) {
            Utils.progressBar.setProgressDisplayAndInvalidate(0);
        }
        layoutDisplayDiamond.setVisibility(View.GONE);
        pointDisplayLayout.setVisibility(View.VISIBLE);

        addPupImage.setOnClickListener(v -> {
            // DEFAULT_FLAG is 0, so addFlags adds no flags.
            startActivity(new Intent(this, PubliciteActivity.class).addFlags(DEFAULT_FLAG));
            finish();
        });

        try {
            // Converts the point balance with the user's rates. For dollars, 1500 points × 0.002
            // gives "3.00". For dinars, points are parsed as a long, multiplied and truncated to
            // an int, so 1500 × 0.3 gives 450.
            if(Utils.getTypeCoins(getApplicationContext()).equals("dollar")) {
                double dollarMount = ((Double.parseDouble(Utils.getCurrentUser().getUserMontantPoint()))*(Double.parseDouble(Utils.getCurrentUser().getCurrencyDollar()))) ;
                soldText.setText("الرصيد بالدولار");
                // When the formatter put out Arabic-block digits for the current locale, the text
                // is passed through Utils.stringNumberUnifier before display.
                if(Character.UnicodeBlock.of(String.format("%.2f", dollarMount).charAt(0)) == Character.UnicodeBlock.ARABIC){
                    soldDollarText.setText(Utils.stringNumberUnifier(String.format("%.2f", dollarMount)));
                }else{
                    soldDollarText.setText(String.format("%.2f", dollarMount));
                }
            }else{
                int dinarMount = (int)((Long.parseLong(Utils.getCurrentUser().getUserMontantPoint())) *(Double.parseDouble(Utils.getCurrentUser().getCurrencyDinars())));
                soldText.setText("الرصيد بالدينار");
                if(Character.UnicodeBlock.of(String.valueOf(dinarMount).charAt(0)) == Character.UnicodeBlock.ARABIC){
                    soldDollarText.setText(Utils.stringNumberUnifier(String.valueOf(dinarMount)));
                }else{
                    soldDollarText.setText(String.valueOf(dinarMount));
                }
            }
            soldPointText.setText(String.format(Utils.getCurrentUser().getUserMontantPoint()));
            if(Utils.getCurrentUser().getUserStateCount().equals("false")){
                Utils.progressBar.setProgressDisplayAndInvalidate(0);
            }
        } catch (Exception e) {
            FileUploadServiceSntat apiServicePG = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            apiServicePG.getCurrency("kdfvkjkj855sdf")
                    .enqueue(new ApiResponseCallback5(AccueilCompteurActivity.this,5));
        }
        // ViewPager2's first child is its internal RecyclerView. Returning false leaves touches to
        // the pager's own handling.
        viewPager.getChildAt(0).setOnTouchListener((v, event) -> false);
    }



    @Override
    public void onDestroy() {
        // Frees Glide's in-memory cache. The slider subscription is disposed so no further ticks
        // reach the pager after the screen is destroyed.
        Glide.get(this).clearMemory();
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            intervalDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.currentPosition=0;


        // A new Handler and AutoScrollTask are made on each start. onPause and onStop remove the
        // task from this handler.
        handler = new Handler();
        sliderRunnable = new AutoScrollTask(this, 0);
        // Posted so that it runs after the list has been laid out, when its first child and
        // adapter position are known.
        messageRecycler.post(() -> {
            if (messageRecycler.getChildCount() > 0) {
                currentIndex = messageRecycler.getChildAdapterPosition(messageRecycler.getChildAt(0));
            }
        });

        messageRecycler.setOnTouchListener((v, event) -> true);
        Utils.sharedPreferencesTelNew=this.getSharedPreferences("UserTel", Context.MODE_PRIVATE);
        // Without a token the current user is fetched first, with the tag "getAllImagePublicite".
        // Otherwise the ad images are requested directly and handled by AdsLoadCallback.
        if (Utils.getCurrentUser().getUserToken() == null) {
            Utils.getCurrentUserNotif(getApplicationContext(), "getAllImagePublicite");
        }
        else {
            FileUploadServiceSntat apiServiceI = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
            apiServiceI.getAllImagePublicite("kdfvkjkj855sdf")
                    .enqueue(new AdsLoadCallback(AccueilCompteurActivity.this));
        }

        FileUploadServiceUserManagment apiService1 = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
        apiService1.getCurrentOffre(Utils.getCurrentUser().getUserId(),"fdgftfh")
                .enqueue(new ApiResponseCallback5(AccueilCompteurActivity.this,4));

        // Retrieve the data from the preferences
        millisLeft = prefs.getLong("millisLeft", 86400000);
        mDiamond = prefs.getString("diamondAmountCounter", "0");
        mPoint = prefs.getString("pointAmountCounter", "0");
        timerRunning = prefs.getBoolean("timerRunning", false);

        // A running counter is resumed from the saved endTime. An endTime 10 minutes ahead gives
        // millisLeft 600000 and the countdown restarts. An endTime already past is clamped to 0,
        // the bar is reset and the server is told to stop.
        if (timerRunning) {
            endTime = prefs.getLong("endTime", 0);
            millisLeft = endTime - System.currentTimeMillis();
            if (millisLeft < 0) {
                millisLeft = 0;
                timerRunning = false;
                Utils.progressBar.setProgressDisplayAndInvalidate(0);
                stopCompteur2();
            } else {
                startCountdown();
            }
        }

    }

    /**
     * Moves the pager forward every 3 seconds on the main thread. The pager must already have an
     * adapter with at least one item, because the item count is read once here and used as the
     * modulus.
     */
    public void startSliderTimer() {

        // Prevent multiple timers
        if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
            return;
        }

        final int sliderSize = viewPager.getAdapter().getItemCount();

        intervalDisposable = Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {

                    // With 4 slides, item 1 goes to 2 with animation, while item 3 wraps to 0 and
                    // jumps there without animation.
                    int next = (viewPager.getCurrentItem() + 1) % sliderSize;

                    if (next != 0) {
                        viewPager.setCurrentItem(next, true);
                    } else {
                        // Jump back to the first slide without animation
                        viewPager.setCurrentItem(0, false);
                    }
                });
    }

    /**
     * Switches the circle to its running look and starts a CountdownTickHandler for millisLeft.
     * timerRunning is set only after start() so the start/stop button sees the new state.
     */
    public void startCountdown() {
            Glide.with(getApplicationContext()).load(R.drawable.papillon).apply(new RequestOptions().override(100, 100)).apply(requestOptions).into(startStopButton);
            Glide.with(getApplicationContext()).load(R.drawable.counterbg).apply(new RequestOptions().override(300, 300)).apply(requestOptions).into(fillCircleGif);
            Glide.with(getApplicationContext()).load(R.drawable.circle2).apply(new RequestOptions().override(300, 300)).apply(requestOptions).into(circleGif);
            fillCircleGif.setVisibility(View.VISIBLE);
            circleGif.setVisibility(View.VISIBLE);
            pauseCircleImage.setVisibility(View.GONE);

        // Recomputed from now, so after onStart derived millisLeft from the saved endTime the two
        // stay consistent.
        endTime = System.currentTimeMillis() + millisLeft;

        startStopButton.setEnabled(true);

        // CountdownTickHandler kind 0 ticks the countdown, the points and the bar; the finish is
        // this screen's own.
        countDownTimer = new CountdownTickHandler(this, millisLeft, 0) {
            @Override
            public void onFinish() {
                timerRunning = false;
                Utils.progressBar.setProgressDisplayAndInvalidate(0);
                stopCompteur2();
            }
        };
        countDownTimer.start();
        timerRunning = true;
    }

    @Override
    public void onStop() {
        // Save the data to the preferences
        SharedPreferences.Editor editor = prefs.edit();
        // On resume the saved endTime, not this value, decides the time left.
        editor.putLong("millisLeft", millisLeft);
        editor.putString("diamondAmountCounter", mDiamond);
        editor.putString("pointAmountCounter", mPoint);
        editor.putBoolean("timerRunning", timerRunning);
        editor.putLong("endTime", endTime);
        editor.apply();
        // The timer is cancelled while the screen is stopped. onStart creates a new one from the
        // saved endTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if(handler != null){
            handler.removeCallbacks(sliderRunnable);
        }
         super.onStop();
    }

    /**
     * Asks the server to stop the counter only when the user id, token and login date are all
     * known, with the reply going to callback number 1. Otherwise it fetches the current user with
     * the tag "stopcompteur".
     */
    public void stopCompteur2() {
        if(Utils.getCurrentUser().getUserId()!=null && Utils.getCurrentUser().getUserToken() != null && Utils.getCurrentUser().getUserDateLogin() != null){
            FileUploadServiceUserManagment apiService = (FileUploadServiceUserManagment) ServiceFactory.createUserManagementService(getApplicationContext());
            apiService.stopCompteur(Utils.getCurrentUser().getUserId(), Utils.getCurrentUser().getUserDateLogin())
                    .enqueue(new ApiResponseCallback5(AccueilCompteurActivity.this,1));
        }
        else{
            Utils.getCurrentUserNotif(getApplicationContext(), "stopcompteur");
        }
    }

    @Override
    public void onPause() {

        // Counts publicities whose thirdValue is "user", so nothing is built or sent when there
        // are none.
        int pubCount = 0;
        for(int i=0; i<publicities.size();i++){
            if(((SearchItem)publicities.get(i)).thirdValue.equals("user")){
                pubCount++;
            }
        }
        if(pubCount!=0){
            try{
                jsonArray =new JSONArray();
            for(int i=0; i<publicities.size();i++){
                if(((SearchItem)publicities.get(i)).thirdValue.equals("user")) {
                    jsonParam = new JSONObject();

                    // Each entry pairs the publicity id (secondValue) with its view count
                    // (counter).
                    jsonParam.put("id", ((SearchItem) publicities.get(i)).secondValue);
                    jsonParam.put("vue", ((SearchItem) publicities.get(i)).counter);
                    jsonArray.put(jsonParam);
                }
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GVZSXZVDXGHSVG", Utils.getCurrentUser().getUserCodeParrainage());
            jsonObject.put("publicities", jsonArray);
            sendPublicityViews(jsonArray) ;
            } catch (JSONException e) {
            }
        }

        currentIndex = -1;
        if (handler != null) {
            handler.removeCallbacks(sliderRunnable);
        }


        super.onPause();
    }

    /**
     * Turns the {id, vue} objects back into Publicity values, skipping any entry missing either
     * key. It sends them with the user's referral code through setVue, and the reply goes to
     * callback number 2.
     */
    public void sendPublicityViews(JSONArray jsonArray) {
        ArrayList<Publicity> publicities =new ArrayList<Publicity>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = null;
            try {
                jsonObject = jsonArray.getJSONObject(i);
                publicities.add(new Publicity(jsonObject.getString("id"),jsonObject.getString("vue")));
            } catch (JSONException e) {
            }
        }
        FileUploadServiceSntat apiService = (FileUploadServiceSntat) ServiceFactory.createSntatService(getApplicationContext());
        apiService.setVue(new ReferralInfo(Utils.getCurrentUser().getUserCodeParrainage(),publicities))
                .enqueue(new ApiResponseCallback5(AccueilCompteurActivity.this,2));
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the slider task is removed, the home screen is opened
        // and this activity is finished.
        super.onBackPressed();
        if (handler != null) {
            handler.removeCallbacks(sliderRunnable);
        }
        startActivity(new Intent(getApplicationContext(), AcceuilActivity.class));
        finish();
    }
}
