/*
 * Static fields carry values between screens and services, and only updateSetAllRooms takes a
 * lock. Setters without a Context change memory alone; those that take one also write the
 * preferences, and their getters go through stored, which prefers a non-empty memory value and
 * otherwise reads the saved one without copying it back. getCurrentUserNotif rebuilds the user
 * from the preferences when needed and sends a broadcast on each call. The rest are pure helpers:
 * MD5 hex, digit normalising and a signature check keyed by the stored secret.
 */
package my.game.sntat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import hiennguyen.me.circleseekbar.CircleSeekBar;

import org.json.JSONArray;

/**
 * Process-wide shared state: the back-end addresses, the signed-in user, the server flags and the
 * lists the screens hand to each other. MyApplication fills each field it knows only while the
 * field is still null, so a test or a start may set an address before the application starts.
 * The values kept per user also go to the "UserTel" preferences, and the getters that take a
 * Context read them back from there when memory holds nothing (after a process restart).
 */
public class Utils {
    /** Name of the preferences that keep the signed-in user. */
    static final String PREFS_USER = "UserTel";

    // Back-end addresses (set by MyApplication while null).
    public static String baseURL;
    public static String baseURLActuality;
    public static String baseURLAuction;
    public static String baseURLChatroom;
    public static String baseURLDonate;
    public static String baseURLGame;
    public static String baseURLInfoUser;
    public static String baseURLLudo;
    public static String baseURLMarket;
    public static String baseURLMusic;
    public static String baseURLNotification;
    public static String baseURLOffres;
    public static String baseURLRecharge;
    public static String baseURLShop;
    public static String baseURLStorage;
    public static String baseURLStore;
    public static String baseURLSupport;
    public static String baseURLTimeGame;
    public static String baseURLUserManagement;
    public static String webSocketUrl;
    public static String webSocketLudoUrl;

    // Server flags read from the start-up reply; their names are the server's keys.
    public static String FHDGZHGEDGJD;
    public static String FTVGZJSZJUZ;
    public static String FUQSZSDSFESF;
    public static String LSJSJSLQXSQV;
    public static String TSDDVGSDSD;
    public static String UVSQXGNHZD;
    public static String jgfrnGYHkds;
    public static String SELECTED_PLAYER;

    public static SharedPreferences sharedPreferencesTelNew;
    public static SharedPreferences sharedPreferencesAppId;

    /**
     * Null until set or until getCurrentUserNotif rebuilds it; the no-argument getter never loads
     * it, so it can return null after a process restart.
     */
    public static CurrentUser currentUser;
    /** The 16-character secret the native library derived, kept in memory and as "extractSecret". */
    public static String realSecret;

    public static String appTokenCreated;
    public static String chatPrive;
    public static String codeParrinageBlock;
    public static String codeparrainageSpecial;
    public static String connectedCodeP;
    public static String connectedName;
    public static String createRoom;
    public static String currentRoomBackground;
    public static String cursorStory;
    public static String cursorString;
    public static String fromWhereDetails;
    public static String friendClickCodeParrainage;
    public static String gameInRoomState;
    public static String goToLudo;
    public static String goToRoom;
    public static String halaPay;
    public static String iHaveRoom;
    public static String idSelectedGift;
    public static String imagePrice;
    public static String isFromCrash;
    public static String isSuperAdmin;
    public static String messageInRoom;
    public static String pathCurrentMusic;
    public static String phoneMethod;
    public static String phoneNumber;
    public static String pourcentageCounter;
    public static String pourcentagePoint;
    public static String registerMobile;
    public static String roleAdmin;
    public static String roomMessage;
    public static String sendGift;
    public static String tokenContact;
    public static String tokenMicro;
    public static String tokenRoom;
    public static String typeCoins;
    public static String userMicroNumber;
    public static String userPwdFP;
    public static String validCounter;
    public static String versionTermOfUse;
    public static String auctionId;
    public static String statusAuction;
    public static String myThemeRoom;
    /**
     * A gift selection starts as type "noncher" with amount "0" and an empty textCadeaux, so
     * readers get these texts rather than null before any gift is chosen.
     */
    public static String typeSelectedGift = "noncher";
    public static String montantSelectedGift = "0";
    public static String imageSelectedGift;
    public static String textCadeaux = "";

    /**
     * Boxed counts are null until first assigned, so unboxing one into an int before then throws
     * NullPointerException.
     */
    public static Integer countInvitation;
    /**
     * Written by UnreadCountCallback as the sum of every conversation's unread count except the
     * "app_system" key.
     */
    public static Integer totalUnreadMessageCount;
    public static long numberDayBlock;
    public static int nbrMsgContact;
    public static int currentPosition;
    public static int currentVisiblePosition;
    public static int numberFav;
    /**
     * -1 is the value before setPagePositionGift is first called; it is no valid page index.
     */
    public static int pagePositionGift = -1;
    /** Most images one publication may carry. */
    public static int maxImageInPublication = 10;
    public static boolean thereIsMusic;
    public static boolean isSpecific;
    public static boolean sigCheck;
    /**
     * A Boolean, so it is null until set and unboxing it before then throws.
     */
    public static Boolean permission;

    public static String[] arrayIdListMemberUser;
    public static CircleSeekBar progressBar;
    public static Uri imageUri;
    public static DateTimeFormatter formatterEN;
    public static CommentItem commentDataToUpdate;
    public static CommentData repondeCommentDataUpdate;
    public static MicroInfo microClass;
    public static BuyCardData productDetails;
    public static Publication pubAccDataToDetails;
    /** The user's own room as the server sent it (texts, and numbers as the JSON gives them). */
    public static Map myRoom;
    public static Map<String, Object> responseOfMsgPub;

    /**
     * Read through getPrincipalCode, which also loads it from the "principalCode" preference set.
     */
    public static ArrayList<String> principalCode;
    public static ArrayList<String> feedbackList;
    public static ArrayList<String> listLoser;
    public static List<Object> listConv;
    /**
     * SelectedImageActivity replaces this with its own copy and hands that copy to its adapter, so
     * changes the adapter makes show here.
     */
    public static List<ImageItem> imageSelectedDataList;
    public static ArrayList<ColorOption> colorList;
    public static ArrayList<ColorOption> colorListText;
    public static ArrayList<StoryGroup> story;
    public static ArrayList<StoryGroup> myStory;
    public static ArrayList<UserCircelGameData> listGameurs;
    public static ArrayList<Publication> listActualityFromAccueil;
    public static List<StoryInfo> giftCher;
    public static List<StoryInfo> giftMoyen;
    public static List<StoryInfo> giftFaible;
    public static ArrayList<StoryInfo> giftCherActuality;
    public static ArrayList<StoryInfo> giftMoyenActuality;
    public static ArrayList<StoryInfo> giftFaibleActuality;
    /**
     * setAllRoom is null until assigned; updateSetAllRooms locks on the object itself, so
     * replacing it would leave writers and readers locking different objects.
     */
    public static Set<RoomItem> setRoomFav;
    public static Set<RoomItem> setAllRoom;
    public static HashMap<String, Object> mapPlayer;
    public static JSONArray retrievedPostIds;
    public static JSONArray retrievedPostIdsVideo;
    public static JSONArray retrievedPostIdsTrend;

    // ---- user -------------------------------------------------------------------------------

    public static CurrentUser getCurrentUser() {
        // Memory only: returns null when no user has been set or rebuilt in this process.
        return currentUser;
    }

    public static void setCurrentUser(CurrentUser user) {
        // Nothing goes to "UserTel" here, so after a restart getCurrentUserNotif rebuilds from
        // whatever the preferences already held.
        currentUser = user;
    }

    /**
     * Returns the signed-in user. When memory has none (no user id), the user saved in "UserTel"
     * is loaded first. Then RESULT_CURRENT_USER goes out as a local broadcast with fromWhere set
     * to the tag, so the screen that asked replays the action the tag names.
     */
    public static CurrentUser getCurrentUserNotif(Context context, String fromWhere) {
        // A user with a null id counts as missing. The saved copy is used only when "userId"
        // exists; otherwise an existing id-less user is kept, and an empty CurrentUser is made
        // only when none exists, so the result is never null.
        if (currentUser == null || currentUser.getUserId() == null) {
            SharedPreferences prefs = userPrefs(context);
            if (prefs.contains("userId")) {
                // Absent keys give null except "userMontant" and "userMontantPoint" ("0"),
                // "pointToDiamond" ("1") and "userCodeParrainageSpecial" (""); the last argument
                // is always the empty string.
                currentUser = new CurrentUser(prefs.getString("userToken", null), prefs.getString("userId", null),
                        prefs.getString("userMontant", "0"), prefs.getString("userDateLogin", null),
                        prefs.getString("userNom", null), prefs.getString("userMobile", null),
                        prefs.getString("userCodeParrainage", null), prefs.getString("userStateCount", null),
                        prefs.getString("userConfirmCondition", null), prefs.getString("userImage", null),
                        prefs.getString("currencyDollar", null), prefs.getString("currencyMin", null),
                        prefs.getString("filsContent", null), prefs.getString("userEmail", null),
                        prefs.getString("userIdFacebook", null), prefs.getString("userMontantPoint", "0"),
                        prefs.getString("pointToDiamond", "1"), prefs.getString("badge", null),
                        prefs.getString("userCodeParrainageSpecial", ""), prefs.getString("currencyDinars", null), "");
            } else if (currentUser == null) {
                currentUser = new CurrentUser();
            }
        }
        // The broadcast goes out on every call, even when memory already had the user, so
        // receivers run again each time; TopTenAdapter calls this once per row bind with the tag
        // "adapter".
        Intent intent = new Intent("RESULT_CURRENT_USER");
        intent.putExtra("fromWhere", fromWhere);
        getLocalBroadcastManager(context).sendBroadcast(intent);
        return currentUser;
    }

    /** The user's referral code, as the server lists it. */
    public static String getCodeParrainageWithSubString() {
        // Null when no user is in memory; nothing is loaded here.
        return currentUser == null ? null : currentUser.getUserCodeParrainage();
    }

    /** Same as the no-argument form, reloading the user from "UserTel" when memory has none. */
    public static String getCodeParrainageWithSubString(Context context) {
        String code = getCodeParrainageWithSubString();
        // Only the saved code string is read and currentUser stays as it was; with no user and no
        // saved code the result is null.
        return code != null ? code : userPrefs(context).getString("userCodeParrainage", null);
    }

    public static LocalBroadcastManager getLocalBroadcastManager(Context context) {
        // LocalBroadcastManager keeps one instance per process, so senders and receivers share it
        // whatever context they pass.
        return LocalBroadcastManager.getInstance(context);
    }

    // ---- values kept in memory and in "UserTel" ------------------------------------------------

    static SharedPreferences userPrefs(Context context) {
        // Private preferences under one fixed name, so every helper below reads and writes the
        // same store.
        return context.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
    }

    private static String stored(Context context, String value, String key) {
        // An empty string counts as unset, so a value cleared in memory still falls back to the
        // saved one.
        if (value != null && !value.isEmpty()) return value;
        // The default is the memory value, or "" for null: tokenRoom null with no "tokenRoom" key
        // gives "", while tokenRoom "" with a saved "abc" gives "abc".
        return userPrefs(context).getString(key, value == null ? "" : value);
    }

    private static void store(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background; a
        // null value removes the key, which stored then reads as "".
        userPrefs(context).edit().putString(key, value).apply();
    }

    public static String getRealSecret(Context context) {
        // Memory first, then the "extractSecret" preference; verifySignature uses the result as
        // its key.
        return stored(context, realSecret, "extractSecret");
    }

    public static void setRealSecret(String secret) {
        // Unlike the other setters here, this writes no preference, so after a restart
        // getRealSecret falls back to whatever "extractSecret" already holds.
        realSecret = secret;
    }

    public static String getTokenRoom(Context context) {
        return stored(context, tokenRoom, "tokenRoom");
    }

    public static void setTokenRoom(String value, Context context) {
        tokenRoom = value;
        // The preference is updated too, so after a process restart getTokenRoom still returns
        // this value.
        store(context, "tokenRoom", value);
    }

    public static String getTokenMicro(Context context) {
        return stored(context, tokenMicro, "tokenMicro");
    }

    public static void setTokenMicro(String value, Context context) {
        tokenMicro = value;
        store(context, "tokenMicro", value);
    }

    public static String getIsSuperAdmin(Context context) {
        return stored(context, isSuperAdmin, "isSuperAdmin");
    }

    public static void setIsSuperAdmin(String value, Context context) {
        isSuperAdmin = value;
        // Stored as text like every value in this group; a null value clears both memory and the
        // saved key.
        store(context, "isSuperAdmin", value);
    }

    public static String getUserMicroNumber(Context context) {
        // An empty memory value makes every call read the preference again, since stored does not
        // copy it back.
        return stored(context, userMicroNumber, "userMicroNumber");
    }

    /** "" means the user holds no micro seat; an empty value is stored as it is. */
    public static void setUserMicroNumber(String value, Context context) {
        userMicroNumber = value;
        store(context, "userMicroNumber", value);
    }

    public static String getTypeCoins(Context context) {
        return stored(context, typeCoins, "typeCoins");
    }

    public static void setTypeCoins(String value, Context context) {
        typeCoins = value;
        store(context, "typeCoins", value);
    }

    public static String getImagePrice(Context context) {
        return stored(context, imagePrice, "imagePrice");
    }

    public static void setImagePrice(String value, Context context) {
        imagePrice = value;
        store(context, "imagePrice", value);
    }

    public static String getVersionTermOfUse(Context context) {
        return stored(context, versionTermOfUse, "versionTermOfUse");
    }

    /** The codes of the room's principal users ("superUsers"). */
    public static ArrayList<String> getPrincipalCode(Context context) {
        // An empty list counts as unset, as in stored. The preference keeps the codes as a set, so
        // a round trip loses order and duplicates: ["A","B","A"] comes back as A and B in any
        // order.
        if (principalCode == null || principalCode.isEmpty()) {
            Set<String> saved = userPrefs(context).getStringSet("principalCode", null);
            // With nothing saved, an existing empty list is kept and null becomes a new empty
            // list, so the result is never null.
            if (saved != null) principalCode = new ArrayList<>(saved);
            else if (principalCode == null) principalCode = new ArrayList<>();
        }
        // The live list is returned, so a caller's changes alter the shared value without saving
        // them.
        return principalCode;
    }

    public static void setPrincipalCode(ArrayList<String> codes, Context context) {
        principalCode = codes;
        // Memory keeps the caller's list by reference and the preference gets a set copy; a null
        // list is assigned to memory and then throws NullPointerException at the copy.
        userPrefs(context).edit().putStringSet("principalCode", new HashSet<>(codes)).apply();
    }

    /** The publication the details screen shows; the context is there for the callers' shape. */
    public static Publication getPubAccDataToDetails(Context context) {
        // Null until a screen sets the field; nothing is saved or reloaded.
        return pubAccDataToDetails;
    }

    // ---- room state ---------------------------------------------------------------------------

    public static String getAuctionId() { return auctionId; }
    public static void setAuctionId(String value) { auctionId = value; }
    public static void setStatusAuction(String value) { statusAuction = value; }
    public static void setNumberFav(int value) { numberFav = value; }
    public static String getMessageInRoom() { return messageInRoom; }
    public static void setMessageInRoom(String value) { messageInRoom = value; }
    public static String getRoomMessage() { return roomMessage; }
    public static void setRoomMessage(String value) { roomMessage = value; }
    public static String getGameInRoomState() { return gameInRoomState; }
    public static void setGameInRoomState(String value) { gameInRoomState = value; }
    public static String getRoleAdmin() { return roleAdmin; }
    public static void setRoleAdmin(String value) { roleAdmin = value; }
    public static String getMyThemeRoom() { return myThemeRoom; }
    public static void setMyThemeRoom(String value) { myThemeRoom = value; }
    public static String getCurrentRoomBackground() { return currentRoomBackground; }
    public static void setCurrentRoomBackground(String value) { currentRoomBackground = value; }
    public static String getCursorString() { return cursorString; }
    public static void setCursorString(String value) { cursorString = value; }
    public static String getiHaveRoom() { return iHaveRoom; }
    public static MicroInfo getMicroClass() { return microClass; }
    public static void setMicroClass(MicroInfo value) { microClass = value; }
    @SuppressWarnings("unchecked")
    public static Map<String, String> getMyRoom() { return myRoom; }
    public static void setMyRoom(Map<String, ?> value) { myRoom = value; }
    public static void setResponseOfMsgPub(Map<String, Object> value) { responseOfMsgPub = value; }

    /** Adds the rooms of one reply to setAllRoom, under the set's lock as the room service reads it. */
    public static void updateSetAllRooms(Set<RoomItem> rooms) {
        // Locks the set itself, so setAllRoom must be non-null; RoomItem equality decides which
        // rooms already present are skipped.
        synchronized (setAllRoom) {
            setAllRoom.addAll(rooms);
        }
    }

    // ---- gift selection -----------------------------------------------------------------------

    public static String getIdSelectedGift() { return idSelectedGift; }
    public static void setIdSelectedGift(String value) { idSelectedGift = value; }
    public static String getTypeSelectedGift() { return typeSelectedGift; }
    public static void setTypeSelectedGift(String value) { typeSelectedGift = value; }
    public static String getMontantSelectedGift() { return montantSelectedGift; }
    public static void setMontantSelectedGift(String value) { montantSelectedGift = value; }
    public static String getImageSelectedGift() { return imageSelectedGift; }
    public static void setImageSelectedGift(String value) { imageSelectedGift = value; }
    public static int getPagePositionGift() { return pagePositionGift; }
    public static void setPagePositionGift(int value) { pagePositionGift = value; }
    public static boolean isIsSpecific() { return isSpecific; }
    public static void setIsSpecific(boolean value) { isSpecific = value; }
    public static String getTextCadeaux() { return textCadeaux; }
    public static List<StoryInfo> getGiftCher() { return giftCher; }
    /**
     * These raw-list setters accept any list; an element that is not a StoryInfo fails only where
     * a caller uses it as one.
     */
    public static void setGiftCher(List value) { giftCher = value; }
    public static List<StoryInfo> getGiftMoyen() { return giftMoyen; }
    public static void setGiftMoyen(List value) { giftMoyen = value; }
    public static List<StoryInfo> getGiftFaible() { return giftFaible; }
    public static void setGiftFaible(List value) { giftFaible = value; }

    // ---- other shared values ------------------------------------------------------------------

    public static boolean isSigCheck() { return sigCheck; }
    public static void setSigCheck(boolean value) { sigCheck = value; }
    public static String getHalaPay() { return halaPay; }
    public static void setHalaPay(String value) { halaPay = value; }
    public static List<Object> getListConv() { return listConv; }
    public static void setListActualityFromAccueil(ArrayList<Publication> list) { listActualityFromAccueil = list; }
    public static BuyCardData getProductDetails() { return productDetails; }
    public static void setProductDetails(BuyCardData value) { productDetails = value; }

    /** Reaction names, in feedbackList's order: like, angry, smile, heart, sad. */
    public static String getLike() { return feedbackList.get(0); }
    public static String getAngry() { return feedbackList.get(1); }
    public static String getSmile() { return feedbackList.get(2); }
    public static String getHeart() { return feedbackList.get(3); }
    public static String getSad() { return feedbackList.get(4); }

    /** The device identifier the app sends for this phone. */
    public static String getImei() {
        // Returns the Android id that MyApplication provides.
        return MyApplication.getAndroidId();
    }

    /**
     * True when the signature matches the signed text under the user's secret (the same signing
     * as the request headers).
     */
    public static boolean verifySignature(String signedText, String signature, Context context) {
        // A null signature gives false without hashing. The comparison is exact and
        // case-sensitive, so the signature must use the hex case hmacSha256Hex produces.
        return signature != null && signature.equals(io.opentelemetry.sdk.internal.CommonHelpers.hmacSha256Hex(signedText, getRealSecret(context)));
    }

    /** Lower-case hex MD5 of the text (32 characters). */
    public static String md5(String text) {
        try {
            // A null text throws inside the try, so it surfaces as IllegalStateException, as a
            // missing MD5 algorithm would.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the digest as a positive number and %032x restores the
            // leading zeros it drops: a digest starting with byte 0x0a prints as "0a..." rather
            // than "a...".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes every digit with the Latin digits 0-9 (Arabic-Indic and other scripts included) and
     * the Arabic decimal and thousands separators as '.' and ','; other characters stay.
     */
    public static String stringNumberUnifier(String text) {
        // Null in gives null out; any other input gives a string of the same length, since each
        // char maps to exactly one char.
        if (text == null) return null;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // isDigit accepts any decimal digit char and digit gives its value 0 to 9: U+0663, the
            // Arabic-Indic three, becomes '3', so "١٢٫٥" becomes "12.5". Digits beyond the 16-bit
            // range arrive as surrogate pairs, which are not digits one char at a time, and stay
            // unchanged.
            if (Character.isDigit(c)) sb.append((char) ('0' + Character.digit(c, 10)));
            else if (c == '\u066B') sb.append('.');
            else if (c == '\u066C' || c == '\u060C') sb.append(',');
            else sb.append(c);
        }
        return sb.toString();
    }

    public static void toast(Context context, String text) {
        // Always the short duration; like any Toast this must run on a thread with a Looper,
        // normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
