/*
 * Declares a Retrofit client for room music: a multipart upload of a media file, plus form-encoded
 * calls that start, list, play, stop, replay, pause and delete entries of a music list, and a call
 * that checks whether a stream exists. Retrofit builds the implementation from these annotations.
 * Each method only returns an unsent Call, which goes out when the caller runs execute or enqueue,
 * and each Call can be run once. No state links the methods, so this interface enforces no call
 * order. Paths start with a slash, so Retrofit resolves them from the host root and drops any path
 * segment of the base URL.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;
import my.game.sntat.SuccesResponseRetrofit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadServiceMusic {

    /**
     * The four named RequestBody values become form-data parts under their annotation names. The
     * file part must get its own name and file name when its MultipartBody.Part is built, because
     * Retrofit rejects a name on a MultipartBody.Part parameter. A null header or part is left out
     * rather than sent empty.
     */
    @Multipart
    @POST("/api/D2A32FDD5648EAD6E9F00106") // Point d'entrée de l'API
    Call<SuccesResponseRetrofit> uploadMusicRoom(
            @Header("Authorization") String authToken, // En-tête d'autorisation
            @Header("HyyWxcVALJrezp450Po") String headerValue1, // Valeur d'en-tête personnalisée 1
            @Header("GThdy84LojF0I0DkJUI30") String headerValue2, // Valeur d'en-tête personnalisée 2
            @Part("hbgFGGfdcdGG556jjh") RequestBody RoomIdCh, // Partie de la requête pour l'identifiant de la salle
            @Part("YIRGDSCXSX") RequestBody YIRGDSCXSX, // Partie de la requête pour le champ YIRGDSCXSX
            @Part("JHCDBSHJBEH") RequestBody JHCDBSHJBEH, // Partie de la requête pour le champ JHCDBSHJBEH
            @Part("HBSXHNBHDS") RequestBody HBSXHNBHDS, // Partie de la requête pour le champ HBSXHNBHDS
            @Part MultipartBody.Part file // Partie de la requête pour le fichier média téléchargé
    );


    /**
     * Sends the same two field names as getListMusic below, so the two requests differ only by
     * endpoint.
     */
    @FormUrlEncoded
    @POST("/api/76E4E27283559A1FEDAD189A")
    Call<ResponseApiRetrofit> beginPlayMusicList(@Field("YIRGDSCXSX") String YIRGDSCXSX,
                                                 @Field("HNXBSHBXSE") String HNXBSHBXSE);


    @FormUrlEncoded
    @POST("/api/D3083A029F59A89D4F5AF363")
    Call<ResponseApiRetrofit> getListMusic(
            @Field("YIRGDSCXSX") String YIRGDSCXSX,
            @Field("HNXBSHBXSE") String HNXBSHBXSE);


    /**
     * None of these three field names is used elsewhere in this interface, and a null argument
     * drops its field from the body.
     */
    @FormUrlEncoded
    @POST("/api/1981F764C7600796EF39F6AB")
    Call<ResponseApiRetrofit> playCurrentMusic(
            @Field("OLJHBGFVCXE") String OLJHBGFVCXE,
            @Field("FVDETVGRTB") String FVDETVGRTB,
            @Field("JXGBSHHGEC") String JXGBSHHGEC);

    @FormUrlEncoded
    @POST("/api/1C53C5F62281335BB62931DE")
    Call<ResponseApiRetrofit> stopPlayMusicList(
            @Field("IKUJHYGFVCD") String IKUJHYGFVCD,
            @Field("GFVCDNXSDEFR") String GFVCDNXSDEFR);

    /**
     * The only call here with a single field.
     */
    @FormUrlEncoded
    @POST("/api/F0A5F1B7159DCD68BB286978")
    Call<ResponseApiRetrofit> checkStreamExist(@Field("HVBHJHGUGUKH") String HVBHJHGUGUKH);

    /**
     * Replay and pause send identical field names and differ only by path.
     */
    @FormUrlEncoded
    @POST("/api/F2EAF5710C19944EF8266EA3")
    Call<ResponseApiRetrofit> replayCurrentMusicList(
            @Field("OUKIJHGECDE") String OUKIJHGECDE,
            @Field("YUJHGDFSEDC") String YUJHGDFSEDC);

    @FormUrlEncoded
    @POST("/api/5C5CBE7798B69D55DD054FA3")
    Call<ResponseApiRetrofit> pauseCurrentMusicList(
            @Field("OUKIJHGECDE") String OUKIJHGECDE,
            @Field("YUJHGDFSEDC") String YUJHGDFSEDC);

    /**
     * The first field name is also the name of a part in the upload above and a field of the list
     * calls.
     */
    @FormUrlEncoded
    @POST("/api/4CFA3CEA993423611AA56E33")
    Call<ResponseApiRetrofit> deleteMusicFromList(
            @Field("YIRGDSCXSX") String YIRGDSCXSX,
            @Field("VCNDJKNCKJR") String VCNDJKNCKJR,
            @Field("HDBXDJBHEJE") String HDBXDJBHEJE);

}
