/*
 * Declares the back end's endpoints as Retrofit methods; each builds a Call that the caller runs
 * with execute or enqueue, and its callback must be typed for the declared body:
 * ResponseApiRetrofit, FileUploadApiResponse or String. Form methods send their parameters as a
 * URL-encoded body, setVue sends a JSON body and uploadImageZain a multipart one. Every path
 * begins with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * the base URL has. Three names are overloaded, and the argument count alone picks which path is
 * posted.
 */
package my.game.sntat.Model;

import my.game.sntat.FileUploadApiResponse;
import my.game.sntat.ReferralInfo;
import my.game.sntat.ResponseApiRetrofit;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Requests to the main back end (Utils.baseURL), built by ServiceFactory.createSntatService. Its
 * paths and keys are plain names of this project: /api/sntat/ and the method name, each value
 * under its parameter's name. Each Call runs once; clone it to retry.
 */
public interface FileUploadServiceSntat {
    /**
     * A null argument is left out of the form body rather than sent empty, since Retrofit skips
     * null field values; this holds for every form method here.
     */
    @FormUrlEncoded
    @POST("/api/sntat/AddPub")
    Call<ResponseApiRetrofit> AddPub(
            @Field("text") String text,
            @Field("userDateLogin") String userDateLogin,
            @Field("type") String type,
            @Field("codeParrainage") String codeParrainage);

    /**
     * Like the display, list and currency requests, this posts only key; the other calls carry
     * user or form values.
     */
    @FormUrlEncoded
    @POST("/api/sntat/GetListMsgPub")
    Call<ResponseApiRetrofit> GetListMsgPub(
            @Field("key") String key);

    /**
     * The amount travels as the caller's string, unchanged.
     */
    @FormUrlEncoded
    @POST("/api/sntat/SendRequestToGetSold")
    Call<ResponseApiRetrofit> SendRequestToGetSold(
            @Field("userId") String userId,
            @Field("amount") String amount);

    /**
     * Answers with FileUploadApiResponse, not ResponseApiRetrofit, so its callback must be typed
     * for that body.
     */
    @FormUrlEncoded
    @POST("/api/sntat/checkIsDelegate")
    Call<FileUploadApiResponse> checkIsDelegate(
            @Field("userId") String userId,
            @Field("deviceId") String deviceId);

    /**
     * Both values go as plain form text, so the signature must already be a string when the call
     * is built.
     */
    @FormUrlEncoded
    @POST("/api/sntat/checkSignatureFrombackend")
    Call<ResponseApiRetrofit> checkSignatureFrombackend(
            @Field("appUniqueId") String appUniqueId,
            @Field("signature") String signature);

    /**
     * amount is a String here, so the caller formats the number before the call.
     */
    @FormUrlEncoded
    @POST("/api/sntat/checkUserAmountOfGiftComment")
    Call<ResponseApiRetrofit> checkUserAmountOfGiftComment(
            @Field("userId") String userId,
            @Field("giftId") String giftId,
            @Field("amount") String amount,
            @Field("receiverId") String receiverId);

    /**
     * Also answered as FileUploadApiResponse.
     */
    @FormUrlEncoded
    @POST("/api/sntat/deleteMyDelegation")
    Call<FileUploadApiResponse> deleteMyDelegation(
            @Field("userId") String userId,
            @Field("key") String key);

    /**
     * The cher, moyen and faible gift lists each post only key, each to its own path.
     */
    @FormUrlEncoded
    @POST("/api/sntat/displayCherGifts")
    Call<ResponseApiRetrofit> displayCherGifts(
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/sntat/displayFaibleGifts")
    Call<ResponseApiRetrofit> displayFaibleGifts(
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/sntat/displayMoyenGifts")
    Call<ResponseApiRetrofit> displayMoyenGifts(
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/sntat/getAllImagePublicite")
    Call<ResponseApiRetrofit> getAllImagePublicite(
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/sntat/getCurrency")
    Call<ResponseApiRetrofit> getCurrency(
            @Field("key") String key);

    /**
     * The plain country list; getListCountryDelegate below is the delegate form and answers with
     * the other response type.
     */
    @FormUrlEncoded
    @POST("/api/sntat/getListCountry")
    Call<ResponseApiRetrofit> getListCountry(
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/sntat/getListCountryDelegate")
    Call<FileUploadApiResponse> getListCountryDelegate(
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/sntat/getListDelegatePage")
    Call<FileUploadApiResponse> getListDelegatePage(
            @Field("codeParrainage") String codeParrainage);

    /**
     * The filtered form of getListDelegatePage: the same referral code plus country and city.
     */
    @FormUrlEncoded
    @POST("/api/sntat/getListDelegatePageFiltrer")
    Call<FileUploadApiResponse> getListDelegatePageFiltrer(
            @Field("codeParrainage") String codeParrainage,
            @Field("country") String country,
            @Field("city") String city);

    @FormUrlEncoded
    @POST("/api/sntat/getListOffre")
    Call<ResponseApiRetrofit> getListOffre(
            @Field("key") String key);

    /**
     * Seven fields; the eight-field overload below posts to postCarteInfoImage instead, so passing
     * an image selects the other path.
     */
    @FormUrlEncoded
    @POST("/api/sntat/postCarteInfo")
    Call<ResponseApiRetrofit> postCarteInfo(
            @Field("userId") String userId,
            @Field("paymentMethod") String paymentMethod,
            @Field("amount") String amount,
            @Field("cardNumber") String cardNumber,
            @Field("cardName") String cardName,
            @Field("userDateLogin") String userDateLogin,
            @Field("password") String password);

    /**
     * With the text uploadImageZain answered as image; posts to a path of its own.
     */
    @FormUrlEncoded
    @POST("/api/sntat/postCarteInfoImage")
    Call<ResponseApiRetrofit> postCarteInfo(
            @Field("userId") String userId,
            @Field("paymentMethod") String paymentMethod,
            @Field("amount") String amount,
            @Field("cardNumber") String cardNumber,
            @Field("cardName") String cardName,
            @Field("userDateLogin") String userDateLogin,
            @Field("image") String image,
            @Field("password") String password);

    /**
     * image is the text that uploadImageZain answered.
     */
    @FormUrlEncoded
    @POST("/api/sntat/postCarteInfoHala")
    Call<ResponseApiRetrofit> postCarteInfoHala(
            @Field("userId") String userId,
            @Field("itemId") String itemId,
            @Field("userDateLogin") String userDateLogin,
            @Field("itemName") String itemName,
            @Field("extra") String extra,
            @Field("image") String image);

    /**
     * The six-field form; adding image picks the overload that posts to postCarteInfoZainImage.
     */
    @FormUrlEncoded
    @POST("/api/sntat/postCarteInfoZain")
    Call<ResponseApiRetrofit> postCarteInfoZain(
            @Field("userId") String userId,
            @Field("paymentMethod") String paymentMethod,
            @Field("amount") String amount,
            @Field("userDateLogin") String userDateLogin,
            @Field("zainNumber") String zainNumber,
            @Field("password") String password);

    /**
     * With the text uploadImageZain answered as image; posts to a path of its own.
     */
    @FormUrlEncoded
    @POST("/api/sntat/postCarteInfoZainImage")
    Call<ResponseApiRetrofit> postCarteInfoZain(
            @Field("userId") String userId,
            @Field("paymentMethod") String paymentMethod,
            @Field("amount") String amount,
            @Field("userDateLogin") String userDateLogin,
            @Field("zainNumber") String zainNumber,
            @Field("image") String image,
            @Field("password") String password);

    /**
     * amount is an Integer, sent as its decimal text, e.g. 50 as "50"; a null amount is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("/api/sntat/postHistorique")
    Call<ResponseApiRetrofit> postHistorique(
            @Field("visitedId") String visitedId,
            @Field("amount") Integer amount,
            @Field("friendId") String friendId,
            @Field("userDateLogin") String userDateLogin,
            @Field("password") String password);

    /**
     * packages is sent as its JSON text.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendBlockFromCheck")
    Call<ResponseApiRetrofit> sendBlockFromCheck(
            @Field("userId") String userId,
            @Field("packages") JSONArray packages,
            @Field("found") String found);

    /**
     * Email-only form; sendCodeToGmail below posts the same single field to another path.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendCodeEmail")
    Call<ResponseApiRetrofit> sendCodeEmail(
            @Field("email") String email);

    /**
     * The number goes under "number" here, while sendCodeSMS2 below uses "phone"; both send the
     * prefix as a separate field.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendCodeSMS")
    Call<ResponseApiRetrofit> sendCodeSMS(
            @Field("prefix") String prefix,
            @Field("number") String number);

    @FormUrlEncoded
    @POST("/api/sntat/sendCodeSMS2")
    Call<ResponseApiRetrofit> sendCodeSMS2(
            @Field("prefix") String prefix,
            @Field("phone") String phone);

    /**
     * Sends the whole entry as a single input value.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendCodeSMSEmail")
    Call<ResponseApiRetrofit> sendCodeSMSEmail(
            @Field("input") String input);

    /**
     * One-field form; the four-field overload below posts to sendCodeToGmailProfil.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendCodeToGmail")
    Call<ResponseApiRetrofit> sendCodeToGmail(
            @Field("email") String email);

    /**
     * The profile screen's form of sendCodeToGmail; posts to a path of its own.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendCodeToGmailProfil")
    Call<ResponseApiRetrofit> sendCodeToGmail(
            @Field("userId") String userId,
            @Field("url") String url,
            @Field("userDateLogin") String userDateLogin,
            @Field("profileUserId") String profileUserId);

    @FormUrlEncoded
    @POST("/api/sntat/sendContactRequest")
    Call<ResponseApiRetrofit> sendContactRequest(
            @Field("codeParrainage") String codeParrainage,
            @Field("name") String name);

    /** The add-delegate form, sent from its PIN popup (BlockClickListener 0, AddDelegateCallback 0). */
    @FormUrlEncoded
    @POST("/api/sntat/sendRequestDelegate")
    Call<ResponseApiRetrofit> sendRequestDelegate(
            @Field("userId") String userId,
            @Field("name") String name,
            @Field("country") String country,
            @Field("city") String city,
            @Field("phoneNumber") String phoneNumber,
            @Field("address") String address,
            @Field("whatsNumber") String whatsNumber,
            @Field("userDateLogin") String userDateLogin,
            @Field("password") String password);

    /**
     * Another request answered as FileUploadApiResponse.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendRequestSaveWhats")
    Call<FileUploadApiResponse> sendRequestSaveWhats(
            @Field("userId") String userId,
            @Field("whatsNumber") String whatsNumber);

    /**
     * amount goes as text here, unlike postHistorique's Integer.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendRequestToConvert")
    Call<ResponseApiRetrofit> sendRequestToConvert(
            @Field("userId") String userId,
            @Field("amount") String amount,
            @Field("userDateLogin") String userDateLogin);

    /**
     * Carries no phone number field; prefix and country go with the referral code and password.
     */
    @FormUrlEncoded
    @POST("/api/sntat/sendSMSPhoneRequest")
    Call<ResponseApiRetrofit> sendSMSPhoneRequest(
            @Field("prefix") String prefix,
            @Field("country") String country,
            @Field("codeParrainage") String codeParrainage,
            @Field("password") String password);

    /**
     * The body is written by Gson under ReferralInfo's keys.
     */
    @POST("/api/sntat/setVue")
    Call<ResponseApiRetrofit> setVue(@Body ReferralInfo referralInfo);

    /**
     * Only the two ids are sent.
     */
    @FormUrlEncoded
    @POST("/api/sntat/signaleruser")
    Call<ResponseApiRetrofit> signaleruser(
            @Field("userId") String userId,
            @Field("reportedId") String reportedId);

    /**
     * version is a String, so the caller passes it already as text.
     */
    @FormUrlEncoded
    @POST("/api/sntat/testmaj1")
    Call<ResponseApiRetrofit> testmaj1(
            @Field("version") String version);

    /**
     * The reply is plain text (the stored image) that the callers pass on as a String, so the back
     * end answers it as a JSON string.
     */
    @Multipart
    @POST("/api/sntat/uploadImageZain")
    Call<String> uploadImageZain(@Part MultipartBody.Part image);
}
