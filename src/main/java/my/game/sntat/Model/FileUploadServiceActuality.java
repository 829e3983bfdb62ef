/*
 * Declares the POST calls a Retrofit client makes; Retrofit builds the implementation from these
 * annotations. Each method returns a Call that sends nothing until execute() or enqueue() runs it,
 * and a Call runs once, so a retry needs clone(). Requests take three shapes: URL-encoded forms of
 * plain strings; multipart uploads that add an Authorization header, two custom headers and file
 * parts; and object bodies serialized by the Retrofit instance's converter. Many multipart methods
 * share one path and differ only in which parts they send. The reply type is fixed per method, and
 * two methods on one path can parse replies differently.
 */
package my.game.sntat.Model;

import java.util.List;

import my.game.sntat.ResponseApiRetrofit;
import my.game.sntat.SuccesResponseRetrofit;
import my.game.sntat.StoryRequestBody;
import my.game.sntat.PublicityRequest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileUploadServiceActuality {
    @Multipart   @POST("/api/B28507976262B6FE9A8CEF6E")  Call<SuccesResponseRetrofit> updateCommentImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MERPFL2ERF582EF5") RequestBody commentCuid
            , @Part("EFSDF5S1FS5SDF5") RequestBody typeChoisis
            , @Part MultipartBody.Part images);
   /**
    * Same request as updateCommentImage plus a text part under the key updateCommentText also
    * uses, written before the type part because part order follows these parameters.
    */
   @Multipart   @POST("/api/B28507976262B6FE9A8CEF6E")  Call<SuccesResponseRetrofit> updateCommentImageText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MERPFL2ERF582EF5") RequestBody commentCuid
            , @Part("EZF52SDF52SFD5") RequestBody text
            , @Part("EFSDF5S1FS5SDF5") RequestBody typeChoisis
            , @Part MultipartBody.Part images);
   /**
    * Text-only variant: with no file parameter, a request built from it carries no image, yet it
    * stays multipart so the server gets the same encoding as the image variants on this path.
    */
   @Multipart   @POST("/api/B28507976262B6FE9A8CEF6E")  Call<SuccesResponseRetrofit> updateCommentText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MERPFL2ERF582EF5") RequestBody commentCuid
            , @Part("EZF52SDF52SFD5") RequestBody text
            , @Part("EFSDF5S1FS5SDF5") RequestBody typeChoisis);

    //Actualités
    @FormUrlEncoded
    @POST("/api/0F2A4CA010AF43EEE3275EC0")
    Call<ResponseApiRetrofit> getListActuality
            (@Field("dzqjknxkejzhnk") String userId,
             @Field("item") String item);
    /**
     * Sends the same two form keys as getListActuality just above, at a different path; userId and
     * item are plain strings, and passing null for item drops that key from the form.
     */
    @FormUrlEncoded
    @POST("/api/308B1A30D7AE4106047DA158")
    Call<ResponseApiRetrofit> getListTrend
            (@Field("dzqjknxkejzhnk") String userId,
             @Field("item") String item);



    /**
     * The one form here with a "cursor" key, sent alongside story id, type, kind and a limit
     * value; all five are strings, so a numeric cursor or limit must be converted by the caller.
     */
    @FormUrlEncoded
    @POST("/api/C69722158B2842BE0A92C2F1")
    Call<ResponseApiRetrofit> getListStory
            (@Field("cursor") String cursor, @Field("CFDSJCNKEJDIKJRF") String story_id,@Field("ZRPOI251R0R") String story_type
                    ,@Field("HY4S5D4ER0R") String story_kind, @Field("DAQZ052Z5E") String limite);
    /**
     * Its publication key is the one showComment and getListRepondre also use, and the user key
     * matches the feed lists, so the same id value can be passed to each.
     */
    @FormUrlEncoded
    @POST("/api/F2FAB0094DF5A7A9BCDCEC11")
    Call<ResponseApiRetrofit> showPublication(@Field("dzqjknxkejzhnk") String userId,
                                              @Field("jqd0945gzdjqbzge") String publicationId);
    /**
     * Sends a single field, under the same story key getListStory uses.
     */
    @FormUrlEncoded
    @POST("/api/E27422B7CBCD80E9E3A274BF")
    Call<ResponseApiRetrofit> getListStoryViewNotif(@Field("CFDSJCNKEJDIKJRF") String story_id);
    /**
     * The story and user keys here appear nowhere else in this interface, so they cannot be copied
     * from the other story calls.
     */
    @FormUrlEncoded
    @POST("/api/43B3CAB79AC41540C6469A94")
    Call<ResponseApiRetrofit> displayListUserViews(@Field("DSNCDJCBDJFR") String storyId,
                                                   @Field("XQWZSD5DE6RF") String userId);
    /**
     * The key carrying userId here is the same one deletePublication uses for publicationId; a
     * wire key can carry different ids on different paths, so read keys per method.
     */
    @FormUrlEncoded
    @POST("/api/C74BBC6570946B8383E5A246")
    Call<ResponseApiRetrofit> deleteStory(@Field("BNZXDNEJNFRCL") String storyId,
                                          @Field("SZ5FR0F45RT5") String userId);
    /**
     * Shares three keys with signalerComment, but the key holding feedback here carries reasonId
     * there, and reasonId here travels under a key of its own.
     */
    @FormUrlEncoded
    @POST("/api/A5E2877500CE960B14058AFE")
    Call<ResponseApiRetrofit> updateFeedbackComment(@Field("DF65F5D2SQD7821F") String feedback, @Field("DF68ZE52D68ZD2D65") String commentId
            ,@Field("PEZMRFG5658EF5") String reasonId, @Field("MSPDFJ56SDF53EKJL") String userId);

    /**
     * Uses the same user and reply keys as signalReplay, with feedback as a third field; the user
     * key comes first in the parameters and so first in the form.
     */
    @FormUrlEncoded
    @POST("/api/0FDCC47C07FC97085BF56F45")
    Call<ResponseApiRetrofit> updateFeedbackReplie(@Field("CEEZ658C4EZ54E") String userId, @Field("YTRE8521D8G5H") String feedback
            ,@Field("PZ5S84FR5421DFG") String reponseId);
    /**
     * Shares its publication and user keys with signalPublication, which sends the same two
     * without the feedback field.
     */
    @FormUrlEncoded
    @POST("/api/C63AAFB4C8F350887D7BE2BE")
    Call<ResponseApiRetrofit> updateFeedbackPublication(@Field("GBDSCQ2EF47") String publicationId, @Field("BGDSX048E69E") String userId
            ,@Field("FRJUKIO87KIUER") String feedback);
    /**
     * Only publication and user ids are sent; no reason field, unlike signalerComment.
     */
    @FormUrlEncoded
    @POST("/api/963D11958DDECAAC8D3EE9BD")
    Call<ResponseApiRetrofit> signalPublication(@Field("GBDSCQ2EF47") String publicationId, @Field("BGDSX048E69E") String userId);
    /**
     * Sends the reason under the key updateFeedbackComment uses for feedback, so the server reads
     * that value by path.
     */
    @FormUrlEncoded
    @POST("/api/22610FB9E86DBFCABAB17DE8")
    Call<ResponseApiRetrofit> signalerComment(@Field("DF68ZE52D68ZD2D65") String commentId, @Field("MSPDFJ56SDF53EKJL") String userId
            ,@Field("DF65F5D2SQD7821F") String reasonId);
    /**
     * Overloaded with the two-argument deleteReact further down; Java picks the overload by
     * argument count, and the two hit different paths with different keys, so adding or dropping
     * an argument silently switches endpoint.
     */
    @FormUrlEncoded
    @POST("/api/8C0560DFA5D506A0777A2F99")
    Call<ResponseApiRetrofit> deleteReact
            (@Field("BNQS58D45S65D") String react_id, @Field("DPMSQD4QSD4QSD") String profil_id
                    ,@Field("M5ZD68AZ53D53") String react_table);
    /**
     * Same user and item keys as the actuality and trend lists, at its own path.
     */
    @FormUrlEncoded
    @POST("/api/BF1321A4FFC48265F6FD4F1B")
    Call<ResponseApiRetrofit> getListVideo
            (@Field("dzqjknxkejzhnk") String userId,
             @Field("item") String item);
    /**
     * Uses its own user key rather than the shared one, plus a category value.
     */
    @FormUrlEncoded
    @POST("/api/366A0B1A5D8F27E01BF94DFA")
    Call<ResponseApiRetrofit> getMesPublication
            (@Field("UK56BGF4DF5R4") String userId,
             @Field("QLXDVMPDFFR") String catPub);
    /**
     * Sends only the publication id, with no user field, unlike deleteComment and deleteStory.
     */
    @FormUrlEncoded
    @POST("/api/4C92077542683B334D95818B")
    Call<ResponseApiRetrofit> deletePublication
            (@Field("SZ5FR0F45RT5") String publicationId);

    /**
     * Not form-encoded: StoryRequestBody is turned into the request body by a converter registered
     * on the Retrofit instance, and that converter also sets the Content-Type; if none accepts the
     * type, Retrofit raises an error when it builds this method.
     */
    @POST("/api/B60DD994A0BBCFF37A7108C1")
    Call<ResponseApiRetrofit> sendVueStory(@Body StoryRequestBody storyCuids);
    /**
     * Adds the video key to the user and item pair; getListVideoTrend, getListVideoVideo and
     * getListVideoActulity send the same three keys at other paths.
     */
    @FormUrlEncoded
    @POST("/api/64F1388F1416C083A89AE60E")
    Call<ResponseApiRetrofit> getListVideoMesPublication
            (@Field("dzqjknxkejzhnk") String userId,
             @Field("item") String item,
                                     @Field("ndjcnzaakzsedc") String videoId);
    /**
     * Its single user key is not shared with any other method here.
     */
    @FormUrlEncoded
    @POST("/api/653A8BB591E5C1EDC4CB9261")
    Call<ResponseApiRetrofit> getMyStory(@Field("HNBCXDHSCKEJHZCDR") String userId);

    /**
     * Sends the user id under the key hbdjegzdhjx; getListReactCommentFirst below omits that field
     * and posts to a different path.
     */
    @FormUrlEncoded
    @POST("/api/145CC272DE0F5D1065C1DE1C")
    Call<ResponseApiRetrofit> getListReactComment
            (@Field("hbdjvdejxdil") String commentId,
             @Field("skahzndkjx4u") String callBack,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String userId);
    /**
     * Same first three keys as getListReactComment with no user field, so it targets its own path
     * rather than relying on the missing key.
     */
    @FormUrlEncoded
    @POST("/api/B69ACBF5E4E172E919BF1F3D")
    Call<ResponseApiRetrofit> getListReactCommentFirst
            (@Field("hbdjvdejxdil") String commentId,
             @Field("skahzndkjx4u") String callBack,
             @Field("item") String item);
    /**
     * The user key is the third parameter, so it is written last in the form; the first key also
     * carries profId in getListVideoProfil.
     */
    @FormUrlEncoded
    @POST("/api/41CA6DA6775BA6589C06B311")
    Call<ResponseApiRetrofit> getPublication
            (@Field("zdjndnfjrcsz") String id_one,
             @Field("item") String item,
                                     @Field("dzqjknxkejzhnk") String id_profil);
    /**
     * Its page value goes under its own key, PM6ZE5623SD85, not the plain "item" key the other
     * lists send.
     */
    @FormUrlEncoded
    @POST("/api/2C97A062C12C3AA1D09138D0")
    Call<ResponseApiRetrofit> getListCommenter
            (@Field("VF54282S852ZSD") String keyPub
                    , @Field("SDF895SEF8SF558D") String profId
                    , @Field("PM6ZE5623SD85") String item);
    /**
     * Same three keys as getListVideoMesPublication, at the trend video path.
     */
    @FormUrlEncoded
    @POST("/api/097229F40A4D647E06EF2911")
    Call<ResponseApiRetrofit> getListVideoTrend
            (@Field("dzqjknxkejzhnk") String userId,
             @Field("item") String item,
             @Field("ndjcnzaakzsedc") String videoId);
    /**
     * Comment, publication and user ids go out in that order, reusing the publication and user
     * keys of showPublication.
     */
    @FormUrlEncoded
    @POST("/api/529829156FA2A6C9CEC1E0D1")
    Call<ResponseApiRetrofit> showComment
            (@Field("da5z48de4sz") String commentId,
             @Field("jqd0945gzdjqbzge") String publicationId,
             @Field("dzqjknxkejzhnk") String userId);
    /**
     * Combines the shared user key, the profile key from getPublication, item and the video key;
     * four strings in this order.
     */
    @FormUrlEncoded
    @POST("/api/0704AB77ABF9DFC2BA39AC54")
    Call<ResponseApiRetrofit> getListVideoProfil
                                            (@Field("dzqjknxkejzhnk") String userId,
                                            @Field("zdjndnfjrcsz") String profId,
                                            @Field("item") String item,
                                            @Field("ndjcnzaakzsedc") String videoId);
    /**
     * Sends only the user id; the category variant below sends an object body instead of form
     * fields.
     */
    @FormUrlEncoded
    @POST("/api/F27FF4B6EAEEA2A2F6FDB172")
    Call<ResponseApiRetrofit> getListHistorique
            (@Field("HJBDXJEDBGEJ") String userId);
    /**
     * Like sendVueStory, PublicityRequest is serialized by the configured converter rather than
     * encoded as fields.
     */
    @POST("/api/7B5F8808EEB561D85F57EE23")
    Call<ResponseApiRetrofit> getListHistoriqueCategorie
            (@Body PublicityRequest categoryNames);
    /**
     * The reply id uses the same key as getListRepondre's neighbours getListReactrepondeFirst and
     * getListReactreponde.
     */
    @FormUrlEncoded
    @POST("/api/F25A9C319598922B8732C0B0")
    Call<ResponseApiRetrofit> showReplay
            (@Field("dxsedqfsqf") String repondreId,
             @Field("dzqjknxkejzhnk") String userId);
    /**
     * Four fields: the shared user key, item, the publication key shared with showPublication, and
     * a comment key used only here.
     */
    @FormUrlEncoded
    @POST("/api/3049A348EEB1547691166417")
    Call<ResponseApiRetrofit> getListRepondre
            (@Field("dzqjknxkejzhnk") String userId,
             @Field("item") String item,
             @Field("jqd0945gzdjqbzge") String publication_id,
             @Field("qdxezdszqecf") String commentId);
    /**
     * Same two keys as updateFeedbackReplie, without the feedback field.
     */
    @FormUrlEncoded
    @POST("/api/BC8893EFA524025DE989F112")
    Call<ResponseApiRetrofit> signalReplay
            (@Field("PZ5S84FR5421DFG") String repondreId
            , @Field("CEEZ658C4EZ54E") String userId);

    @FormUrlEncoded
    @POST("/api/C792EC0D6576CC03BABA2FB8")
    Call<ResponseApiRetrofit> sendGiftComment(@Field("RE0210S1DXSEF5RF") String commentId,
                                               @Field(value = "Y8H5RE5F4VFTG") String giftId,
                                               @Field(value = "RG8932QSF68Q53F") String userId,
                                               @Field(value = "EGGF658SDF89SDF5") String choise);

    /**
     * Six fields whose keys differ from sendGiftComment even for the shared comment, gift, user
     * and choice values, so the two cannot share a field map.
     */
    @FormUrlEncoded
    @POST("/api/20186402F96E5021FDE8D9F8")
    Call<ResponseApiRetrofit> sendGiftReplyComment(@Field("E52RF4Q01FR54F") String repondreId,
                                                    @Field(value = "Z542FERGJUGT0") String commentId,
                                                    @Field(value = "Z0SQS54D5EF") String giftId,
                                                    @Field(value = "EQX21S54S5FRY") String userId,
                                                    @Field(value = "Y0XZ5DESZ0D2EE") String choise,
                                                    @Field(value = "IU5YH02DE0SR") String publicationId);

    /**
     * Form counterpart of the multipart story uploads: several keys match, but the key holding
     * userId here holds storyUid in the multipart calls, and colour travels under a different key
     * than their storyColor part.
     */
    @FormUrlEncoded
    @POST("/api/8E48F57A0A7238BC4D89371A")
    Call<ResponseApiRetrofit> saveStoryText(
            @Field(value = "RFVSGDRTBHGV") String userId
            ,@Field(value = "ertvhhfuhpmp") String storyType
            ,@Field(value = "HBCXHJBSKHJUD") String storyFont
            ,@Field(value = "WKSLKXJKENF") String storyColor
            ,@Field(value = "TJHNCDSJKNHKJ") String storyText
            ,@Field(value = "OLIKQDSFC5RR") String duration
    );
    /**
     * The fullest story upload: shares its path with uploadStoryImageMusic but parses replies as
     * ResponseApiRetrofit, not SuccesResponseRetrofit. A null images or musics part is skipped, so
     * one method can send either file alone.
     */
    @Multipart
    @POST("/api/44C24666C3DD8E1C52C7CE11")
    Call<ResponseApiRetrofit> uploadStoryImageMusicText(
           @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("RFVSGDRTBHGV") RequestBody storyUid
            , @Part("ertvhhfuhpmp") RequestBody typeChoisis
            , @Part("HBCXHJBSKHJUD") RequestBody font
            , @Part("DHBHJCBHGFVHT") RequestBody storyColor
            , @Part("TJHNCDSJKNHKJ") RequestBody text
            , @Part("JKSNWQJKZNXED") RequestBody title
            , @Part MultipartBody.Part images
            , @Part MultipartBody.Part musics
            , @Part("OLIKQDSFC5RR") RequestBody duration
           );

    /**
     * Same path as uploadStoryImageMusicText without the font, colour, text and duration parts;
     * the reply is read as SuccesResponseRetrofit.
     */
    @Multipart  @POST("/api/44C24666C3DD8E1C52C7CE11")  Call<SuccesResponseRetrofit> uploadStoryImageMusic(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("RFVSGDRTBHGV") RequestBody storyUid
            , @Part("ertvhhfuhpmp") RequestBody typeChoisis
            , @Part("JKSNWQJKZNXED") RequestBody title
            , @Part MultipartBody.Part images
            , @Part MultipartBody.Part musics
    );

    /**
     * Shares its path with uploadStoryImageText; this variant sends just user, story and type
     * parts plus one image.
     */
    @Multipart  @POST("/api/E7F1CDD92BA740058062B32B")  Call<SuccesResponseRetrofit> uploadStoryImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("RFVSGDRTBHGV") RequestBody storyUid
            , @Part("ertvhhfuhpmp") RequestBody typeChoisis
            , @Part MultipartBody.Part images
    );

    /**
     * Shares its path with uploadStoryVideoText; sends a video part and a music part, either of
     * which is left out if null.
     */
    @Multipart  @POST("/api/6634CD2AE202A86AA703E35F")  Call<SuccesResponseRetrofit> uploadStoryVideo(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("RFVSGDRTBHGV") RequestBody storyUid
            , @Part("ertvhhfuhpmp") RequestBody typeChoisis
            , @Part MultipartBody.Part videos
            , @Part MultipartBody.Part musics
    );

    /**
     * Adds font, colour, text and a trailing duration part to uploadStoryImage's parts, at the
     * same path.
     */
    @Multipart  @POST("/api/E7F1CDD92BA740058062B32B")  Call<SuccesResponseRetrofit> uploadStoryImageText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("RFVSGDRTBHGV") RequestBody storyUid
            , @Part("ertvhhfuhpmp") RequestBody typeChoisis
            , @Part("HBCXHJBSKHJUD") RequestBody font
            , @Part("DHBHJCBHGFVHT") RequestBody storyColor
            , @Part("TJHNCDSJKNHKJ") RequestBody text
            , @Part MultipartBody.Part images
            , @Part("OLIKQDSFC5RR") RequestBody duration
    );
    /**
     * uploadStoryVideo's parts plus font, colour, text and duration, with duration written last
     * after both file parts.
     */
    @Multipart  @POST("/api/6634CD2AE202A86AA703E35F")  Call<SuccesResponseRetrofit> uploadStoryVideoText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("RFVSGDRTBHGV") RequestBody storyUid
            , @Part("ertvhhfuhpmp") RequestBody typeChoisis
            , @Part("HBCXHJBSKHJUD") RequestBody font
            , @Part("DHBHJCBHGFVHT") RequestBody storyColor
            , @Part("TJHNCDSJKNHKJ") RequestBody text
            , @Part MultipartBody.Part videos
            , @Part MultipartBody.Part musics
            , @Part("OLIKQDSFC5RR") RequestBody duration
    );
   /**
    * A plain form with the video id and its new description; no auth headers, unlike the multipart
    * edits.
    */
   @FormUrlEncoded  @POST("/api/1BE0A594A4607797415CCAC3")  Call<ResponseApiRetrofit>updateTextInVideo(
            @Field("SZ5DEF4E5RF") String videoId
            , @Field("YH53D4SR05RT") String description
    );
    /**
     * Same path and keys as getListVideoActulity below, so the two build identical requests for
     * identical arguments.
     */
    @FormUrlEncoded
    @POST("/api/4DE519A28B6EB080B901B483")
    Call<ResponseApiRetrofit> getListVideoVideo
            (@Field("dzqjknxkejzhnk") String userId,
             @Field("item") String item,
                                      @Field("ndjcnzaakzsedc") String videoId);
    /**
     * Identical in path, keys and order to getListVideoVideo.
     */
    @FormUrlEncoded
    @POST("/api/4DE519A28B6EB080B901B483")
    Call<ResponseApiRetrofit> getListVideoActulity
            (@Field("dzqjknxkejzhnk") String userId,
             @Field("item") String item,
             @Field("ndjcnzaakzsedc") String videoId);
    /**
     * Reply react list without the profile field that getListReactreponde adds.
     */
    @FormUrlEncoded
    @POST("/api/D98A09E8F83196CEFAB3A3DE")
    Call<ResponseApiRetrofit> getListReactrepondeFirst
            (@Field("dxsedqfsqf") String repondreId,
             @Field("item") String item);
    /**
     * Sends the profile id under hbdjegzdhjx, the key that also carries the user in
     * getListReactComment.
     */
    @FormUrlEncoded
    @POST("/api/FAE7709D988B7A76A19BBDE8")
    Call<ResponseApiRetrofit> getListReactreponde
            (@Field("dxsedqfsqf") String repondreId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String profilId);
    /**
     * Goes by keys, not parameter names: the value passed as callBack travels under hbdjegzdhjx
     * and the value passed as profId travels under item.
     */
    @FormUrlEncoded
    @POST("/api/5E2FE9E8469706E798E9EFE7")
    Call<ResponseApiRetrofit> getListReactPublication
            (@Field("bvhjbsezjhdbx") String publicationId,
             @Field("hbdjegzdhjx") String callBack,
            @Field("item") String profId);
    /**
     * Two fields only; the value passed as profId is sent under item, as in
     * getListReactPublication.
     */
    @FormUrlEncoded
    @POST("/api/1ACBBD17498C5BB3628D9EF8")
    Call<ResponseApiRetrofit> getListReactPublication1
            (@Field("bvhjbsezjhdbx") String publicationId,
             @Field("item") String profId);

    /**
     * Shares its path with the other two uploadResponseComment methods; here text is written
     * between the responder id and commenter parts, and one image ends the request.
     */
    @Multipart   @POST("/api/60E457E8FB334AF38EE32D79")  Call<ResponseApiRetrofit> uploadResponseCommentImageText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MPED41D44SDS") RequestBody responseCuid
            , @Part("DJEZOFF542QSD") RequestBody commentCuid
            ,@Part("GHSD78522D58DE") RequestBody userResponderId
            , @Part("MBTRGGD4SDFSSSDF") RequestBody text
            ,@Part("EZF5SDF5DS5F") RequestBody commenterCuid
            , @Part("LPDFL411D451") RequestBody typeChoisis
            , @Part MultipartBody.Part images);
    /**
     * Same parts as uploadResponseCommentImageText without the text part.
     */
    @Multipart  @POST("/api/60E457E8FB334AF38EE32D79")  Call<ResponseApiRetrofit> uploadResponseCommentImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MPED41D44SDS") RequestBody responseCuid
            , @Part("DJEZOFF542QSD") RequestBody commentCuid
            ,@Part("GHSD78522D58DE") RequestBody userResponderId
            ,@Part("EZF5SDF5DS5F") RequestBody commenterCuid
            , @Part("LPDFL411D451") RequestBody typeChoisis
            , @Part MultipartBody.Part images);

    /**
     * No file part; the text goes last, after the type part, so part order differs from the
     * image-text variant even though the names match.
     */
    @Multipart   @POST("/api/60E457E8FB334AF38EE32D79")  Call<ResponseApiRetrofit> uploadResponseCommentText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MPED41D44SDS") RequestBody responseCuid
            , @Part("DJEZOFF542QSD") RequestBody commentCuid
            ,@Part("GHSD78522D58DE") RequestBody userResponderId
            ,@Part("EZF5SDF5DS5F") RequestBody commenterCuid
            , @Part("LPDFL411D451") RequestBody typeChoisis
            , @Part("MBTRGGD4SDFSSSDF") RequestBody text);
    /**
     * Reply edits send no type part, unlike the comment edits; this variant sends one image and no
     * text.
     */
    @Multipart   @POST("/api/0A7133CE68CB137450E70F9A")  Call<SuccesResponseRetrofit> updateReplyCommentImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("KOP5G2D5G05D2") RequestBody responseCuid
            , @Part MultipartBody.Part images);
    /**
     * Adds a text part before the image, at the same path as the other reply edits.
     */
    @Multipart   @POST("/api/0A7133CE68CB137450E70F9A")  Call<SuccesResponseRetrofit> updateReplyCommentImageText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("KOP5G2D5G05D2") RequestBody responseCuid
            , @Part("DGV5R5F52DR5DRF") RequestBody text
            , @Part MultipartBody.Part images);
    /**
     * Text-only reply edit; no file parameter, but still multipart.
     */
    @Multipart   @POST("/api/0A7133CE68CB137450E70F9A")  Call<SuccesResponseRetrofit> updateReplyCommentText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("KOP5G2D5G05D2") RequestBody responseCuid
            , @Part("DGV5R5F52DR5DRF") RequestBody text);
    /**
     * Each element of the images list becomes its own part, in list order; an empty list adds no
     * file part, leaving only the named fields.
     */
    @Multipart   @POST("/api/49C062568F610C26C1B69043")  Call<SuccesResponseRetrofit> uploadPublicationImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("DZE55SED8S2E5335D") RequestBody publicationCuid
            , @Part("ERFD575ERZ65EZ") RequestBody typeChoisis
            , @Part List<MultipartBody.Part> images);
   /**
    * The typeChoisis list is sent as one part per element, each named ZFQEGH587TGDS[] with the
    * brackets as part of the name; all image parts are written before any of those type parts.
    */
   @Multipart   @POST("/api/59642089E8E5BA228699CD6B")  Call<SuccesResponseRetrofit> updatePublicationImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MZ2C5Z1D4FE4D1") RequestBody publicationKey
            , @Part List<MultipartBody.Part> images,
              @Part(value = "ZFQEGH587TGDS[]") List<RequestBody> typeChoisis);
   /**
    * Same path as updatePublicationImage without the per-image type list.
    */
   @Multipart   @POST("/api/59642089E8E5BA228699CD6B")  Call<SuccesResponseRetrofit> updatePublicationImageNoArray(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MZ2C5Z1D4FE4D1") RequestBody publicationKey
            , @Part List<MultipartBody.Part> images);
   /**
    * The edit text key differs from the one uploadPublicationText uses, so the upload and edit
    * text fields are not interchangeable.
    */
   @Multipart   @POST("/api/59642089E8E5BA228699CD6B")  Call<SuccesResponseRetrofit> updatePublicationText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MZ2C5Z1D4FE4D1") RequestBody publicationKey
            , @Part("A8ZDC57EZ1SDFC4") RequestBody choisisText);
   /**
    * Text part, image parts, then one bracket-named part per type element, in that order.
    */
   @Multipart   @POST("/api/59642089E8E5BA228699CD6B")  Call<SuccesResponseRetrofit> updatePublicationTextImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MZ2C5Z1D4FE4D1") RequestBody publicationKey
            , @Part("A8ZDC57EZ1SDFC4") RequestBody choisisText
            , @Part List<MultipartBody.Part> images,
              @Part(value = "ZFQEGH587TGDS[]") List<RequestBody> typeChoisis);
   /**
    * As updatePublicationTextImage minus the type list.
    */
   @Multipart   @POST("/api/59642089E8E5BA228699CD6B")  Call<SuccesResponseRetrofit> updatePublicationTextImageNoArray(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("MZ2C5Z1D4FE4D1") RequestBody publicationKey
            , @Part("A8ZDC57EZ1SDFC4") RequestBody choisisText
            , @Part List<MultipartBody.Part> images);
    /**
     * Shares its path with uploadPublicationImage and uploadPublicationTextImage; sends text and
     * type with no file part.
     */
    @Multipart   @POST("/api/49C062568F610C26C1B69043")  Call<SuccesResponseRetrofit> uploadPublicationText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("DZE55SED8S2E5335D") RequestBody publicationCuid
            , @Part("NBVCED45252ED") RequestBody choisisText
            , @Part("ERFD575ERZ65EZ") RequestBody typeChoisis);
    /**
     * Text, then type, then every image part in list order.
     */
    @Multipart   @POST("/api/49C062568F610C26C1B69043")  Call<SuccesResponseRetrofit> uploadPublicationTextImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("DZE55SED8S2E5335D") RequestBody publicationCuid
            , @Part("NBVCED45252ED") RequestBody choisisText
            , @Part("ERFD575ERZ65EZ") RequestBody typeChoisis
            , @Part List<MultipartBody.Part> images);
    /**
     * One video part rather than a list, with keys of its own for the publication and type.
     */
    @Multipart   @POST("/api/F8F4FF7C64984A74613A45D2")  Call<SuccesResponseRetrofit> uploadPublicationVideo(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("DEZ53CZEZ52E2") RequestBody publicationCuid
            , @Part("ZEDRF89EDRFGRF") RequestBody typeChoisis
            , @Part MultipartBody.Part videos);
    /**
     * Adds the text part between the type part and the video.
     */
    @Multipart   @POST("/api/F8F4FF7C64984A74613A45D2")  Call<SuccesResponseRetrofit> uploadPublicationVideoText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("DEZ53CZEZ52E2") RequestBody publicationCuid
            , @Part("ZEDRF89EDRFGRF") RequestBody typeChoisis
            , @Part("AEZRFSDFRERFG") RequestBody choisisText
            , @Part MultipartBody.Part videos);
    /**
     * Comment uploads parse replies as ResponseApiRetrofit, while the updateComment methods above
     * use SuccesResponseRetrofit.
     */
    @Multipart   @POST("/api/0189C17F6999B7BC3F86974B")  Call<ResponseApiRetrofit> uploadCommentImage(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("AZCV55S35SDFF") RequestBody commentCuid
            , @Part("ZE5FC2ECF5252CE52") RequestBody publicationCuid
            , @Part("KLKY52FTGGH") RequestBody commenterCuid
            , @Part MultipartBody.Part images);
   /**
    * Adds the text part just before the single image.
    */
   @Multipart   @POST("/api/0189C17F6999B7BC3F86974B")  Call<ResponseApiRetrofit> uploadCommentImageText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("AZCV55S35SDFF") RequestBody commentCuid
            , @Part("ZE5FC2ECF5252CE52") RequestBody publicationCuid
            , @Part("KLKY52FTGGH") RequestBody commenterCuid
            , @Part("ECRF52DCF52ERD") RequestBody choisisText
            , @Part MultipartBody.Part images);
   /**
    * Text-only comment upload at the same path; no file part.
    */
   @Multipart   @POST("/api/0189C17F6999B7BC3F86974B")  Call<ResponseApiRetrofit> uploadCommentText(
            @Header("Authorization") String token
            , @Header("HyyWxcVALJrezp450Po") String deviceId
            , @Header("GThdy84LojF0I0DkJUI30") String versionApp
            , @Part("hbgFGGfdcdGG556jjh") RequestBody userUid
            , @Part("AZCV55S35SDFF") RequestBody commentCuid
            , @Part("ZE5FC2ECF5252CE52") RequestBody publicationCuid
            , @Part("KLKY52FTGGH") RequestBody commenterCuid
            , @Part("ECRF52DCF52ERD") RequestBody choisisText);
    /**
     * Sends the comment id and the profile uid together, unlike deletePublication, which sends the
     * id alone.
     */
    @FormUrlEncoded
    @POST("/api/5C3351037698E93D37211876")
    Call<ResponseApiRetrofit> deleteComment(@Field("AZ4SD12S57D4") String commentId,
                                            @Field("QEF7ZEFF5EF8EF") String profilUid);
    /**
     * The two-argument deleteReact overload, with its own path and keys; see the three-argument
     * one above.
     */
    @FormUrlEncoded
    @POST("/api/B223095C71E718A18C924647")
    Call<ResponseApiRetrofit> deleteReact(@Field("LOKIJUHYH548") String reactId,
                                         @Field("WX25S9D7EDD")String commentId);

    /**
     * Three ids in order: reply, response and user, each under a key found nowhere else.
     */
    @FormUrlEncoded
    @POST("/api/0C7D6EDC3A80BF39450B54F2")
    Call<ResponseApiRetrofit> deleteReactRep(@Field("MPED52SD52ZED") String repondeId,@Field("ZE8SS52FS5SFSD") String responseId
            ,@Field("SEFCZE54S53D5ES") String userId);
    /**
     * Reply, comment and user ids, with keys distinct from deleteReactRep's.
     */
    @FormUrlEncoded
    @POST("/api/B362C18037DC37C0A9154538")
    Call<ResponseApiRetrofit> deleteReponde(@Field("DQ53G4VFR0R1G5") String repondeId,@Field("ETEG2025TG3DE0KI") String commentId
            ,@Field("T852QSZ2254528") String userId);

    /*
     * The react lists filtered to one reaction. Each sends the keys of its unfiltered list
     * (getListReactComment, getListReactreponde, getListReactPublication), at a path of its own.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactCommentCoeur")
    Call<ResponseApiRetrofit> getListReactCommentCoeur
            (@Field("hbdjvdejxdil") String publicationId,
             @Field("skahzndkjx4u") String commentId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Same parameter order as getListReactCommentCoeur: the value bound to hbdjvdejxdil comes
     * first.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactCommentLike")
    Call<ResponseApiRetrofit> getListReactCommentLike
            (@Field("hbdjvdejxdil") String publicationId,
             @Field("skahzndkjx4u") String commentId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * The first two parameters are in the opposite order to Coeur and Like, yet the same two keys
     * are sent, so callers must match values to keys, not positions.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactCommentEyes")
    Call<ResponseApiRetrofit> getListReactCommentEyes
            (@Field("skahzndkjx4u") String commentId,
             @Field("hbdjvdejxdil") String publicationId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Same order as getListReactCommentEyes: commentId first, under skahzndkjx4u.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactCommentMuscle")
    Call<ResponseApiRetrofit> getListReactCommentMuscle
            (@Field("skahzndkjx4u") String commentId,
             @Field("hbdjvdejxdil") String publicationId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Same order as Eyes and Muscle; lastId goes under hbdjegzdhjx as in every filtered list here.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactCommentCry")
    Call<ResponseApiRetrofit> getListReactCommentCry
            (@Field("skahzndkjx4u") String commentId,
             @Field("hbdjvdejxdil") String publicationId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Three fields: reply id, item and lastId, matching getListReactreponde's keys.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactrepondeCoeur")
    Call<ResponseApiRetrofit> getListReactrepondeCoeur
            (@Field("dxsedqfsqf") String repondeId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Identical shape to getListReactrepondeCoeur at its own path.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactrepondeLike")
    Call<ResponseApiRetrofit> getListReactrepondeLike
            (@Field("dxsedqfsqf") String repondeId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Identical shape to getListReactrepondeCoeur at its own path.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactrepondeEye")
    Call<ResponseApiRetrofit> getListReactrepondeEye
            (@Field("dxsedqfsqf") String repondeId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Identical shape to getListReactrepondeCoeur at its own path.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactrepondeMuscle")
    Call<ResponseApiRetrofit> getListReactrepondeMuscle
            (@Field("dxsedqfsqf") String repondeId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Identical shape to getListReactrepondeCoeur at its own path.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactrepondeCry")
    Call<ResponseApiRetrofit> getListReactrepondeCry
            (@Field("dxsedqfsqf") String repondeId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Writes item before hbdjegzdhjx, the reverse of the form order in getListReactPublication,
     * though the key set is the same.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactPublicationCoeur")
    Call<ResponseApiRetrofit> getListReactPublicationCoeur
            (@Field("bvhjbsezjhdbx") String publicationId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Same shape as getListReactPublicationCoeur at its own path.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactPublicationLike")
    Call<ResponseApiRetrofit> getListReactPublicationLike
            (@Field("bvhjbsezjhdbx") String publicationId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Same shape as getListReactPublicationCoeur at its own path.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactPublicationEye")
    Call<ResponseApiRetrofit> getListReactPublicationEye
            (@Field("bvhjbsezjhdbx") String publicationId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Same shape as getListReactPublicationCoeur at its own path.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactPublicationMuscle")
    Call<ResponseApiRetrofit> getListReactPublicationMuscle
            (@Field("bvhjbsezjhdbx") String publicationId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
    /**
     * Same shape as getListReactPublicationCoeur at its own path.
     */
    @FormUrlEncoded
    @POST("/api/actuality/getListReactPublicationCry")
    Call<ResponseApiRetrofit> getListReactPublicationCry
            (@Field("bvhjbsezjhdbx") String publicationId,
             @Field("item") String item,
             @Field("hbdjegzdhjx") String lastId);
}
