/*
 * Each factory method configures an OkHttp client with fixed timeouts and one or two interceptors,
 * points a Retrofit builder at one base URL taken from Utils, and hands both to
 * SharedHelpers.createService together with the matching service interface class. Most methods add
 * RequestSigningInterceptor and then BlockInterceptor. The Basic variants and
 * createActualityServiceLongTimeout add only BlockInterceptor. The Context argument is used only
 * to construct the interceptors. Several methods share a base URL or interface and differ only in
 * interceptors or timeouts, so a caller picks the method by which of those it needs.
 */
package my.game.sntat;

import android.content.Context;

import com.google.common.base.SharedHelpers;

import java.util.concurrent.TimeUnit;

import my.game.sntat.Model.FileUploadServiceActuality;
import my.game.sntat.Model.FileUploadServiceAuction;
import my.game.sntat.Model.FileUploadServiceChatRoom;
import my.game.sntat.Model.FileUploadServiceDonate;
import my.game.sntat.Model.FileUploadServiceGame;
import my.game.sntat.Model.FileUploadServiceInfoUser;
import my.game.sntat.Model.FileUploadServiceLogin;
import my.game.sntat.Model.FileUploadServiceMarkt;
import my.game.sntat.Model.FileUploadServiceMusic;
import my.game.sntat.Model.FileUploadServiceOffres;
import my.game.sntat.Model.FileUploadServiceShop;
import my.game.sntat.Model.FileUploadServiceSntat;
import my.game.sntat.Model.FileUploadServiceStore;
import my.game.sntat.Model.FileUploadServiceSupport;
import my.game.sntat.Model.FileUploadServiceUserManagment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit service objects, one per backend area. Every call creates a new OkHttpClient, so
 * no two returned services share a connection pool or dispatcher. Creating one per request
 * therefore sets up a fresh connection each time. The return type is Object, so callers must cast
 * to the interface class passed to SharedHelpers.createService in that method.
 */
public abstract class ServiceFactory {

    /**
     * Signed client for the main base URL Utils.baseURL, returning a FileUploadServiceSntat.
     * createSntatServiceBasic builds the same interface on the same URL without the signing
     * interceptor.
     */
    public static Object createSntatService(Context context) {
        // The three timeouts of 14000 ms (14 seconds) are applied separately to connecting,
        // reading and writing, so one call can run longer than 14 s in total. With
        // retryOnConnectionFailure(false), OkHttp does not transparently retry after a connection
        // failure, and the error reaches the caller's callback. Interceptors run in the order
        // added: RequestSigningInterceptor sees the request first, and whatever it passes to
        // chain.proceed is what BlockInterceptor receives.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        // The Retrofit builder is passed to SharedHelpers.createService unbuilt, with only the
        // base URL and client set here. Any other Retrofit configuration must come from that
        // helper.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURL)
                .client(okHttpClient);

        // The interface class given here decides what the returned Object can be cast to. Casting
        // it to a different FileUploadService interface would fail.
        return SharedHelpers.createService(retrofit, FileUploadServiceSntat.class);
    }

    /**
     * Signed client for Utils.baseURLActuality, returning a FileUploadServiceActuality. The report
     * flow in SignalClickListener casts the result of this method to that interface.
     */
    public static Object createActualityService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLActuality)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceActuality.class);
    }


    /**
     * Same base URL and interface as createActualityService, but the client has no signing
     * interceptor and much longer timeouts. A call returned from here is therefore not passed
     * through RequestSigningInterceptor.
     */
    public static Object createActualityServiceLongTimeout(Context context) {
        // 200000 ms is 200 seconds (3 min 20 s) for each of connect, read and write, compared with
        // 14000 ms everywhere else in this class.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(200000, TimeUnit.MILLISECONDS)
                .readTimeout(200000, TimeUnit.MILLISECONDS)
                .writeTimeout(200000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLActuality)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceActuality.class);
    }

    /**
     * Signed client for Utils.baseURLAuction; cast the result to FileUploadServiceAuction.
     */
    public static Object createAuctionService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLAuction)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceAuction.class);
    }

    /**
     * Signed client for Utils.baseURLChatroom; cast the result to FileUploadServiceChatRoom.
     * createChatRoomServiceBasic gives the same interface and URL without signing.
     */
    public static Object createChatRoomService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLChatroom)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceChatRoom.class);
    }


    /**
     * Unsigned variant of createChatRoomService: only BlockInterceptor is added. The 14000 ms
     * timeouts are the same.
     */
    public static Object createChatRoomServiceBasic(Context context) {
        // Here addInterceptor comes before retryOnConnectionFailure, unlike in most methods. The
        // builder calls set independent options, so this order does not change the resulting
        // client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .addInterceptor(new BlockInterceptor(context))
                .retryOnConnectionFailure(false)
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLChatroom)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceChatRoom.class);
    }

    /**
     * Signed client for Utils.baseURLDonate; cast the result to FileUploadServiceDonate.
     */
    public static Object createDonateService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLDonate)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceDonate.class);
    }

    /**
     * Signed client for Utils.baseURLGame; cast the result to FileUploadServiceGame.
     */
    public static Object createGameService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLGame)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceGame.class);
    }

    /**
     * Signed client for Utils.baseURLInfoUser; cast the result to FileUploadServiceInfoUser.
     */
    public static Object createInfoUserService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLInfoUser)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceInfoUser.class);
    }

    /**
     * Signed client for the sign-in checks, on the main base URL (Utils.baseURL).
     */
    public static Object createLoginService(Context context) {
        // Shares the base URL and interceptor setup with createSntatService but returns
        // FileUploadServiceLogin. The cast must therefore target that interface, not
        // FileUploadServiceSntat.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURL)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceLogin.class);
    }

    /**
     * Signed client for Utils.baseURLMarket. The interface class is FileUploadServiceMarkt, and
     * the result must be cast to that exact name.
     */
    public static Object createMarketService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLMarket)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceMarkt.class);
    }

    /**
     * Signed client for Utils.baseURLMusic; cast the result to FileUploadServiceMusic.
     */
    public static Object createMusicService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLMusic)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceMusic.class);
    }

    /**
     * Signed client for Utils.baseURLOffres; cast the result to FileUploadServiceOffres.
     */
    public static Object createOffresService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLOffres)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceOffres.class);
    }

    /**
     * Signed client for Utils.baseURLShop; cast the result to FileUploadServiceShop. Shop and
     * Store use different base URLs and interfaces.
     */
    public static Object createShopService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLShop)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceShop.class);
    }

    /**
     * Signed client for Utils.baseURLStore; cast the result to FileUploadServiceStore.
     */
    public static Object createStoreService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLStore)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceStore.class);
    }


    /**
     * Signed client for Utils.baseURLSupport; cast the result to FileUploadServiceSupport.
     * createSupportServiceBasic returns the same interface on the same URL without signing.
     */
    public static Object createSupportService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLSupport)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceSupport.class);
    }

    /**
     * Unsigned variant of createSupportService: only BlockInterceptor is added, so requests reach
     * the support base URL without passing through RequestSigningInterceptor.
     */
    public static Object createSupportServiceBasic(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLSupport)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceSupport.class);
    }
    /**
     * Signed client for Utils.baseURLUserManagement. The interface is
     * FileUploadServiceUserManagment, and the result must be cast to that spelling.
     */
    public static Object createUserManagementService(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestSigningInterceptor(context))
                .addInterceptor(new BlockInterceptor(context))
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURLUserManagement)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceUserManagment.class);
    }

    /**
     * Unsigned variant of createSntatService on Utils.baseURL with FileUploadServiceSntat. Only
     * BlockInterceptor runs on its requests.
     */
    public static Object createSntatServiceBasic(Context context) {
        // As in createChatRoomServiceBasic, retryOnConnectionFailure is set after the interceptor,
        // and the builder gives the same client either way.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(14000, TimeUnit.MILLISECONDS)
                .readTimeout(14000, TimeUnit.MILLISECONDS)
                .writeTimeout(14000, TimeUnit.MILLISECONDS)
                .addInterceptor(new BlockInterceptor(context))
                .retryOnConnectionFailure(false)
                .build();

        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(Utils.baseURL)
                .client(okHttpClient);

        return SharedHelpers.createService(retrofit, FileUploadServiceSntat.class);
    }
}
