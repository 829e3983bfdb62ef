/*
 * Sets up shared, process-wide state when the app process starts. onCreate first gives each listed
 * static field of Utils a default if it is still null: service base addresses, flags held as
 * "true"/"false" strings, empty collections, cursors and colour choices. It then publishes this
 * object as instance, builds the Volley queue and the database with its four DAOs, and keeps an
 * observer on each DAO's list for the life of the process. Finally it registers activity lifecycle
 * callbacks and sizes pageSize from the device's cores and memory class. The static getters create
 * their objects lazily, and getRequestQueue and getAndroidId need instance to be set first.
 */
package my.game.sntat;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import my.game.sntat.DAO.AdminRoomDao;
import my.game.sntat.DAO.AllRoomsDao;
import my.game.sntat.DAO.CompteurDao;
import my.game.sntat.DAO.MessageRoomDao;

import org.json.JSONArray;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate before the database is opened, so static helpers that need a Context
     * can reach the application through it.
     */
    public static MyApplication instance;
    /**
     * One Volley queue shared by the whole app, so all requests go through the same dispatcher
     * threads and cache.
     */
    public static RequestQueue requestQueue;
    public static boolean isReady;

    /**
     * Opened in onCreate, and each DAO field below is taken from it once and reused.
     */
    public AppDatabase database;
    public AdminRoomDao adminRoomDao;
    public AllRoomsDao allRoomsDao;
    public CompteurDao counterDao;
    public MessageRoomDao messageRoomDao;

    public static String androidId;
    /**
     * Starts at 20 and is reset in onCreate to 20, 30 or 60 by device tier; it also sets the
     * capacity of the pool made by getCache.
     */
    public static int pageSize = 20;

    public static BoundedThreadPool cache;
    /**
     * Returns the cached ID when onCreate has already filled it; otherwise it reads
     * Settings.Secure once through instance, which must be non-null at that point.
     */
    public static String getAndroidId() {
        if (androidId == null) {
            androidId = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId;
    }

    /**
     * The pool's size is fixed from pageSize at the moment of the first call, so a call made
     * before onCreate retunes pageSize keeps the size 20.
     */
    public static BoundedThreadPool getCache() {
        if (cache == null) cache = new BoundedThreadPool(pageSize);
        return cache;
    }

    /**
     * Builds the queue on first use if none exists yet; onCreate replaces this field with its own
     * queue anyway.
     */
    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(instance);
        }
        return requestQueue;
    }
    /**
     * Runs once per process before any activity or service, so every default written here is in
     * place before the UI reads Utils.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Each default applies only while the field is still null, so a value some other code set
        // earlier in the same process is kept.
        if (Utils.totalUnreadMessageCount == null) {
            Utils.totalUnreadMessageCount = 0;
        }
        if (Utils.baseURLNotification == null) {
            // Most base addresses end in "/", but baseURLRecharge and baseURLAuction do not, so
            // code that appends paths to those two must add the separator itself.
            Utils.baseURLNotification = "https://notification.app.example/";
        }
        if (Utils.baseURLChatroom == null) {
            Utils.baseURLChatroom = "https://chatroom.app.example/api/";
        }
        if (Utils.baseURLActuality == null) {
            Utils.baseURLActuality = "https://actualite.app.example/api/";
        }
        if (Utils.baseURLStore == null) {
            Utils.baseURLStore = "https://store.app.example/api/";
        }
        if (Utils.baseURLUserManagement == null) {
            Utils.baseURLUserManagement = "https://usermanagement.app.example/api/";
        }
        if (Utils.baseURL == null) {
            Utils.baseURL = "https://api.app.example/api/";
        }
        if (Utils.baseURLStorage == null) {
            Utils.baseURLStorage = "https://storage.app.example/chatroom/";
        }
        if (Utils.baseURLRecharge == null) {
            Utils.baseURLRecharge = "https://api.app.example/storage";
        }
        if (Utils.baseURLMarket == null) {
            Utils.baseURLMarket = "https://market.app.example/api/";
        }
        if (Utils.baseURLGame == null) {
            Utils.baseURLGame = "https://game.app.example/api/";
        }
        if (Utils.baseURLMusic == null) {
            Utils.baseURLMusic = "https://music.app.example/api/";
        }
        if (Utils.webSocketUrl == null) {
            // The two socket endpoints use the wss scheme, unlike the https bases above, and are
            // meant for a WebSocket client rather than Volley.
            Utils.webSocketUrl = "wss://websocket.app.example/";
        }

        if (Utils.baseURLLudo == null) {
            Utils.baseURLLudo = "https://ludo.app.example/";
        }

        if (Utils.webSocketLudoUrl == null) {
            Utils.webSocketLudoUrl = "wss://ludo.app.example/echo";
        }
        if (Utils.baseURLDonate == null) {
            Utils.baseURLDonate = "https://donate.app.example/api/";
        }
        if (Utils.baseURLSupport == null) {
            Utils.baseURLSupport = "https://support.app.example/api/";
        }
        if (Utils.baseURLInfoUser == null) {
            Utils.baseURLInfoUser = "https://userinfo.app.example/api/";
        }

        if (Utils.baseURLShop == null) {
            Utils.baseURLShop = "https://shop.app.example/api/";
        }

        if (Utils.baseURLAuction == null) {
            Utils.baseURLAuction = "https://auction.app.example";
        }

        if (Utils.baseURLOffres == null) {
            Utils.baseURLOffres = "https://offers.app.example/api/";
        }
        if (Utils.baseURLTimeGame == null) {
            Utils.baseURLTimeGame = "https://timegame.app.example/";
        }

        if (Utils.principalCode == null) {
            Utils.principalCode = new ArrayList<>();
        }
        if (Utils.idSelectedGift == null) {
            // Starts as the two-character string "00" rather than empty, so code testing for "no
            // gift chosen" must compare against that value.
            Utils.idSelectedGift = "00";
        }
        if (Utils.roleAdmin == null) {
            Utils.roleAdmin = "";
        }
        if (Utils.connectedName == null) {
            Utils.connectedName = "";
        }
        if (Utils.userMicroNumber == null) {
            Utils.userMicroNumber = "";
        }
        if (Utils.currentUser == null) {
            Utils.currentUser = new CurrentUser();
        }
        if (Utils.countInvitation == null) {
            Utils.countInvitation = 0;
        }
        if (Utils.pathCurrentMusic == null) {
            Utils.pathCurrentMusic = "";
        }
        if (Utils.appTokenCreated == null) {
            Utils.appTokenCreated = "";
        }
        if (Utils.jgfrnGYHkds == null) {
            Utils.jgfrnGYHkds = "";
        }
        if (Utils.sendGift == null) {
            // Flags in this block are Strings such as "not", "true", "false" or "closed", not
            // booleans, so readers must compare them with equals on the exact text.
            Utils.sendGift = "not";
        }

        if (Utils.formatterEN == null) {
            // Produces compact timestamps of the form yyyyMMdd_HHmmss, digits only, with ENGLISH
            // so the output does not depend on the device locale.
            Utils.formatterEN = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.ENGLISH);
        }

        if (Utils.cursorString == null) {
            // Cursors start at "0" as text, which is what paging code sends for the first batch;
            // cursorStory below follows the same rule.
            Utils.cursorString = "0";
        }

        if (Utils.setRoomFav == null) {
            Utils.setRoomFav = new HashSet<>();
        }

        if (Utils.setAllRoom == null) {
            Utils.setAllRoom = new HashSet<>();
        }

        if (Utils.iHaveRoom == null) {
            Utils.iHaveRoom = "";
        }

        if (Utils.tokenMicro == null) {
            Utils.tokenMicro = "";
        }

        if (Utils.tokenRoom == null) {
            Utils.tokenRoom = "";
        }

        if (Utils.goToRoom == null) {
            Utils.goToRoom = "true";
        }

        if (Utils.createRoom == null) {
            Utils.createRoom = "true";
        }
        if (Utils.chatPrive == null) {
            Utils.chatPrive = "true";
        }

        if (Utils.validCounter == null) {
            Utils.validCounter = "false";
        }

        if (Utils.goToLudo == null) {
            Utils.goToLudo = "true";
        }

        if (Utils.TSDDVGSDSD == null) {
            Utils.TSDDVGSDSD = "false";
        }

        if (Utils.UVSQXGNHZD == null) {
            Utils.UVSQXGNHZD = "";
        }

        if (Utils.FTVGZJSZJUZ == null) {
            Utils.FTVGZJSZJUZ = "false";
        }

        if (Utils.FUQSZSDSFESF == null) {
            Utils.FUQSZSDSFESF = "";
        }

        if (Utils.FHDGZHGEDGJD == null) {
            Utils.FHDGZHGEDGJD = "true";
        }

        if (Utils.LSJSJSLQXSQV == null) {
            Utils.LSJSJSLQXSQV = "true";
        }

        if (Utils.phoneMethod == null) {
            Utils.phoneMethod = "";
        }

        if (Utils.listConv == null) {
            Utils.listConv = new ArrayList<>();
        }

        if (Utils.friendClickCodeParrainage == null) {
            Utils.friendClickCodeParrainage = "";
        }
        if (Utils.isFromCrash == null) {
            Utils.isFromCrash = "false";
        }
        if (Utils.giftFaible == null) {
            Utils.giftFaible = new ArrayList<>();
        }
        if (Utils.giftMoyen == null) {
            Utils.giftMoyen = new ArrayList<>();
        }
        if (Utils.giftCher == null) {
            Utils.giftCher = new ArrayList<>();
        }
        if (Utils.roomMessage == null) {
            Utils.roomMessage = "true";
        }

        if (Utils.messageInRoom == null) {
            Utils.messageInRoom = "false";
        }

        if (Utils.gameInRoomState == null) {
            Utils.gameInRoomState = "closed";
        }

        if (Utils.currentRoomBackground == null) {
            Utils.currentRoomBackground = "default";
        }

        if (Utils.imageSelectedDataList == null) {
            Utils.imageSelectedDataList  = new ArrayList<>();
        }
        if (Utils.feedbackList == null) {
            // Wrapped in a new ArrayList because Arrays.asList is fixed-size, so the five
            // reactions keep their order but the list can still grow or shrink.
            Utils.feedbackList  = new ArrayList<>(Arrays.asList("like", "angry", "smile", "heart", "sad"));
        }

        if (Utils.giftCherActuality == null) {
            Utils.giftCherActuality = new ArrayList<>();
        }

        if (Utils.giftMoyenActuality == null) {
            Utils.giftMoyenActuality = new ArrayList<>();
        }

        if (Utils.giftFaibleActuality == null) {
            Utils.giftFaibleActuality = new ArrayList<>();
        }

        if (Utils.permission == null) {
            Utils.permission = false;
        }

        if (Utils.fromWhereDetails == null) {
            Utils.fromWhereDetails = "actuality";
        }

        if (Utils.retrievedPostIds == null) {
            // The three id lists start as empty JSONArrays rather than null, so code that appends
            // or checks length on them needs no null check.
            Utils.retrievedPostIds = new JSONArray();
        }

        if (Utils.retrievedPostIdsVideo == null) {
            Utils.retrievedPostIdsVideo = new JSONArray();
        }


        if (Utils.retrievedPostIdsTrend == null) {
            Utils.retrievedPostIdsTrend = new JSONArray();
        }

        if (Utils.listActualityFromAccueil == null) {
            Utils.listActualityFromAccueil = new ArrayList<>();
        }

        if (Utils.colorList == null) {
            // Six colours in a fixed order, where only black carries true as its third argument.
            Utils.colorList = new ArrayList<>(Arrays.asList(
                    new ColorOption("red", "#bd1919", false),
                    new ColorOption("black", "#000000", true),
                    new ColorOption("green", "#339f18", false),
                    new ColorOption("yellow", "#F8B600", false),
                    new ColorOption("blue", "#018786", false),
                    new ColorOption("white", "#FFFFFF", false)
            ));
        }

        if (Utils.colorListText == null) {
            // Same six colours as colorList but with only white marked true, so the two lists
            // start with different selections.
            Utils.colorListText = new ArrayList<>(Arrays.asList(
                    new ColorOption("red", "#bd1919", false),
                    new ColorOption("black", "#000000", false),
                    new ColorOption("green", "#339f18", false),
                    new ColorOption("yellow", "#F8B600", false),
                    new ColorOption("blue", "#018786", false),
                    new ColorOption("white", "#FFFFFF", true)
            ));
        }

        if (Utils.story == null) {
            Utils.story = new ArrayList<>();
        }

        if (Utils.myStory == null) {
            Utils.myStory = new ArrayList<>();
        }
        if (Utils.cursorStory == null) {
            Utils.cursorStory = "0";
        }

        if (Utils.versionTermOfUse == null) {
            Utils.versionTermOfUse = "";
        }
        if (Utils.isSuperAdmin == null) {
            Utils.isSuperAdmin = "";
        }
        if (Utils.tokenContact == null) {
            Utils.tokenContact = "";
        }
        if (Utils.codeParrinageBlock == null) {
            Utils.codeParrinageBlock = "";
        }
        if (Utils.codeparrainageSpecial == null) {
            Utils.codeparrainageSpecial = "";
        }
        if (Utils.imagePrice == null) {
            Utils.imagePrice = "";
        }
        if (Utils.typeCoins == null) {
            Utils.typeCoins = "";
        }
        if (Utils.SELECTED_PLAYER == null) {
            Utils.SELECTED_PLAYER = "";
        }

        if (Utils.mapPlayer == null) {
            // Starts empty; a later put with an existing key replaces the earlier value.
            Utils.mapPlayer = new HashMap<>();
        }
        if (Utils.registerMobile == null) {
            Utils.registerMobile = "false";
        }
        if (Utils.halaPay == null) {
            Utils.halaPay = "halapay";
        }


        // Must come before AppDatabase.getInstance and the lazy getters, which read instance as
        // their Context.
        MyApplication.instance = this;
        // Created eagerly here, so any queue built earlier by getRequestQueue is dropped and later
        // requests use this one.
        requestQueue = Volley.newRequestQueue(this);
        database = AppDatabase.getInstance(instance);
        adminRoomDao = database.adminRoomDao();
        allRoomsDao = database.allRoomsDao();
        counterDao = database.compteurDao();
        messageRoomDao = database.messageRoomDao();


        // observeForever has no lifecycle owner, so these four observers stay attached and are
        // called on every change for as long as the process lives; the numbers 0 to 3 pick which
        // observer instance handles which list.
        allRoomsDao.getAll().observeForever(new ListSyncObserver(0));
        counterDao.getAll().observeForever(new ListSyncObserver(1));
        adminRoomDao.getAll().observeForever(new ListSyncObserver(2));
        messageRoomDao.getAll().observeForever(new ListSyncObserver(3));

        // Registered once here, so it receives lifecycle events for every activity of the app.
        registerActivityLifecycleCallbacks(new ActivityTracker());

        int cores = Runtime.getRuntime().availableProcessors();
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        // getLargeMemoryClass gives the heap limit in megabytes for apps that request a large
        // heap, and the tiers below compare against that figure.
        int memoryClass = activityManager.getLargeMemoryClass();
        // Both conditions are needed for 60. For example, 8 cores with 512 MB gives 60; 4 cores
        // with 512 MB fails cores > 4 and gets 30; 8 cores with 256 MB gets 20.
        if (cores > 4 && memoryClass > 500) {
            pageSize = 60;
        }

        else if (memoryClass > 300) {
            pageSize = 30;
        }
        else {
            pageSize = 20;
        }

        // Filled eagerly so getAndroidId returns the cached value without touching instance again.
        androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        LiveVar.cleanLiveVar();
        System.gc();
    }
    /**
     * Does nothing beyond the base class.
     */
    @Override
    public final void onTerminate() {
        super.onTerminate();
    }
}
