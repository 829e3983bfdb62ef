/*
 * Declares the chat-room backend as a Retrofit service, so Retrofit generates the implementation
 * and each method becomes one HTTP POST. The reply is parsed into ResponseApiRetrofit, or thrown
 * away where the return type is Call<Void>. Four methods are multipart uploads, two send an object
 * body through the registered converter, and the rest are form-encoded. Nothing goes out until the
 * caller runs the returned Call with execute or enqueue, and a Call runs only once, so a retry
 * needs clone(). Many endpoints reuse the same field keys, so the annotation key, not the Java
 * parameter name, decides what the server reads.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;
import my.game.sntat.GiftToAllMembersBody;
import my.game.sntat.GameRoomPayload;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Moving the API under a sub-path therefore means editing
 * each annotation.
 */
public interface FileUploadServiceChatRoom {

    @FormUrlEncoded
    @POST("/api/C2022316AE1B037EB9A011D9")
    Call<ResponseApiRetrofit> getListFavRoom(@Field("QO58EF208EZ7F") String id);

    @POST("/api/FHJCKDSEIRFJJF4254DC5EFE/{id}")
    Call<ResponseApiRetrofit> sendGiftToAllMember(@Path("id") String id, @Body GiftToAllMembersBody userOp);


    /**
     * Mixes a path segment with six form fields. multi_gift and fromDate are plain strings, so the
     * caller sets their format. The ELXLV5FRLGKTVG key also names the state part in the upload
     * methods.
     */
    @FormUrlEncoded
    @POST("/api/HY7GT8FDC4ED46Z84ED478RG/{id}")
    Call<ResponseApiRetrofit> sendGiftToFriend(@Path("id") String id,
                                               @Field("id_cadeaux") String id_cadeaux,
                                               @Field("id_friend") String id_friend,
                                               @Field("multi_gift") String multi_gift,
                                               @Field("ELXLV5FRLGKTVG") String id_ELXLV5FRLGKTVG,
                                               @Field("fromDate") String fromDate,
                                               @Field("SXHBBSHBDHSEJD") String type);


    /**
     * The whole GameRoomPayload is serialized as the body, and a null payload is rejected by
     * Retrofit when the request is built. The fully qualified annotation is the same Body that is
     * imported above.
     */
    @POST("/api/BE8E88950020F8D0263D843B")
    Call<ResponseApiRetrofit> requetteOpenGame(@retrofit2.http.Body GameRoomPayload openGameBody);



    /**
     * Sends the same two keys as requestClosedGame, sendCloseMessage and openGameClick, so these
     * four requests differ only by path. Calling the wrong method triggers a different action with
     * no error on the client.
     */
    @FormUrlEncoded
    @POST("/api/97BA314B300696AD84884581")
    Call<ResponseApiRetrofit> sendOpenMessage(@Field("HTNFJKKJDHRH") String idRoom, @Field("UHJVNDJKSEUR") String roulleteName);

    @FormUrlEncoded
    @POST("/api/DF4A64E3532E6D859A9666D4")
    Call<ResponseApiRetrofit> requestClosedGame(@Field("HTNFJKKJDHRH") String idRoom, @Field("UHJVNDJKSEUR") String roulleteName);

    /**
     * Takes the same parameter names as the four methods above but sends different keys.
     * XBSJDESXZPO is also the key getEtatGame uses for a user id.
     */
    @FormUrlEncoded
    @POST("/api/8BE9D9955851F95254482809")
    Call<ResponseApiRetrofit> requestGetGameur(@Field("RFVJNSXNKHUDE") String idRoom, @Field("XBSJDESXZPO") String roulleteName);

    @FormUrlEncoded
    @POST("/api/8B8B920A229FF18481156BC1")
    Call<ResponseApiRetrofit> sendCloseMessage(@Field("HTNFJKKJDHRH") String idRoom, @Field("UHJVNDJKSEUR") String roulleteName);


    @FormUrlEncoded
    @POST("/api/81DE786BC47E741F4ACF88B2")
    Call<ResponseApiRetrofit> openGameClick(@Field("HTNFJKKJDHRH") String idRoom, @Field("UHJVNDJKSEUR") String roulleteName);


    /**
     * Sends the same five keys as sendDemandeToStart, plus QIKUJYHTGRFC for type. The price
     * travels as a string, so the caller converts it.
     */
    @FormUrlEncoded
    @POST("/api/DD399E5DC6C40B9587964AE4")
    Call<ResponseApiRetrofit> requetteSendDemandeRoulette(@Field("JHBDCJSNXLMED") String idRoom,
                                                          @Field("TGRFUEDZJNXQJK") String idUser,
                                                          @Field("EE2R1FCSE5R45T") String idUserOwner,
                                                          @Field("DHVFSD35CXDF") String id_jeux,
                                                          @Field("O5BVCD136XDE") String priceJeux,
                                                          @Field("QIKUJYHTGRFC") String type);

    /**
     * Each named RequestBody part carries its own media type as the part Content-Type. The
     * MultipartBody.Part has no name in its annotation because it carries its own
     * Content-Disposition name and filename. A null header value is omitted. Headers and part keys
     * match uploadImageInRoom, and only the path differs.
     */
    @Multipart
    @POST("/api/F0437AA3B0E8DA6F3512B0A7")
    Call<ResponseApiRetrofit> uploadImageInMsgPv(@Header("Authorization") String Authorization,
                                                   @Header("HyyWxcVALJrezp450Po") String authPass,
                                                   @Header("GThdy84LojF0I0DkJUI30") String packet,
                                                   @Part("HSBXHSDGCBEC") RequestBody uid,
                                                   @Part("ELXLV5FRLGKTVG") RequestBody state,
                                                   @Part("UYJ1DF1C52ER45") RequestBody user_id,
                                                   @Part MultipartBody.Part image);

    /**
     * Has the same key set as requetteSendDemandeRoulette but without the type field.
     */
    @FormUrlEncoded
    @POST("/api/A10DC20A1822F1CA29DDB6DC")
    Call<ResponseApiRetrofit> sendDemandeToStart(@Field("JHBDCJSNXLMED") String idRoom,
                                                 @Field("TGRFUEDZJNXQJK") String idUser,
                                                 @Field("EE2R1FCSE5R45T") String idUserOwner,
                                                 @Field("DHVFSD35CXDF") String id_jeux,
                                                 @Field("O5BVCD136XDE") String priceJeux);




    /**
     * Sends only the prepared image part: no auth headers and no ids.
     */
    @Multipart
    @POST("/api/04A8826F05C3D037EE6938D5")
    Call<ResponseApiRetrofit> uploadRoomProfil( @Part MultipartBody.Part image);

    /**
     * The same path is used by updateSoldUser with a form body and just the UYJ1DF1C52ER45 key, so
     * both requests reach one endpoint with different content types.
     */
    @Multipart
    @POST("/api/A0703D849E196373D1C4C9F0")
    Call<ResponseApiRetrofit> uploadImageInRoom(@Header("Authorization") String Authorization,
                                                   @Header("HyyWxcVALJrezp450Po") String authPass,
                                                   @Header("GThdy84LojF0I0DkJUI30") String packet,
                                                   @Part("HSBXHSDGCBEC") RequestBody uid,
                                                   @Part("ELXLV5FRLGKTVG") RequestBody state,
                                                   @Part("UYJ1DF1C52ER45") RequestBody user_id,
                                                   @Part MultipartBody.Part image);



    /**
     * The start and end values are opaque strings. CVEJHBZURGHYJU, GVGdxdszFDCZs and GBQAZSXMLDEFR
     * carry themeId, start and end here, but theme name, price and room id in buyThemeRoom.
     */
    @Multipart
    @POST("/api/83A8BEBFB535FB15AC19A726")
    Call<ResponseApiRetrofit> uploadImageRoom(@Header("Authorization") String Authorization,
                                              @Header("HyyWxcVALJrezp450Po") String authPass,
                                              @Header("GThdy84LojF0I0DkJUI30") String packet,
                                              @Part("CVEJHBZURGHYJU") RequestBody themeId,
                                              @Part("UYJ1DF1C52ER45") RequestBody userId,
                                              @Part("GVGdxdszFDCZs") RequestBody start,
                                              @Part("GBQAZSXMLDEFR") RequestBody end,

                                              @Part MultipartBody.Part image);



    /**
     * Sends the old and new password together. Retrofit URL-encodes both, so characters like & or
     * = in a password do not split the form.
     */
    @FormUrlEncoded
    @POST("/api/EEE7F6232DD50393639FD62C")
    Call<ResponseApiRetrofit> updateRoomPassword(
            @Field("PMHCDFZSD") String roomId,
            @Field("CDHFDEFETPZO") String roomPassword,
            @Field("PHGVDGCDEGF") String oldPassword,
            @Field("SXVR4F5G58HY") String ownerId
            );

    /**
     * Path and key are identical to getAllDetailsChatroom, so the two methods send byte-for-byte
     * the same request.
     */
    @FormUrlEncoded
    @POST("/api/659D0F950B5B3F6E012E9805")
    Call<ResponseApiRetrofit> getListMemberRoom(@Field("RGD52SX4D88FD5R") String phone_number);


    /**
     * Same request as getListMemberRoom; only the Java name differs.
     */
    @FormUrlEncoded
    @POST("/api/659D0F950B5B3F6E012E9805")
    Call<ResponseApiRetrofit> getAllDetailsChatroom(@Field("RGD52SX4D88FD5R") String phone_number);



    /**
     * The page number is sent as text, so the caller passes for example String.valueOf(2) for the
     * second page.
     */
    @FormUrlEncoded
    @POST("/api/B9A1B613A352FCA7BA89DA02")
    Call<ResponseApiRetrofit> getAllRooms(@Field("TDSC4D6E87FRFG") String id,@Field("A6FRDEFDS54ERF") String page);


    @FormUrlEncoded
    @POST("/api/4460813CC548D5BC77C11BB1")
    Call<ResponseApiRetrofit> getAllRoomTheme(@Field("QCQSEZ4TGR4Y") String id);


    /**
     * Here CVEJHBZURGHYJU carries a room id, while uploadImageRoom uses the same key for a theme
     * id.
     */
    @FormUrlEncoded
    @POST("/api/CADA2B2EDDD2F352B0B39531")
    Call<ResponseApiRetrofit> getDefaultThemeRoom(@Field("ER50NQCBKJZ7") String id,
                                                  @Field("CVEJHBZURGHYJU") String room_id);

    /**
     * Uses the same three keys as confirmAndJoin, confirmAndJoinPWD and goToRoomFromPub, in the
     * same order.
     */
    @FormUrlEncoded
    @POST("/api/54277906254D975466EDBCAC")
    Call<ResponseApiRetrofit> getThemeByUserRoom(@Field("RTDEVGTBGYU") String idRoom,
                                                 @Field("FSZO7R41EYH") String idUser,
                                                 @Field("DCHSXNDGDHZIJKDJED") String ownerUuid);

    /**
     * Its keys differ from those of updateRoomNameAndImage even for the shared room id, name and
     * owner id values.
     */
    @FormUrlEncoded
    @POST("/api/A9363D0066BA7A03B0149CAB")
    Call<ResponseApiRetrofit> updateRoomName(@Field("UJHGBTYHBYTJUJ") String id_room,
                                             @Field("KINHYBDDQASZE") String name,
                                             @Field("FGBFQSZEZ24RR") String ownerId);


    /**
     * PMHCDFZSD, SXVR4F5G58HY and CDHFDEFETPZO carry room id, user id and password across the
     * password and price-click methods. Each endpoint here reads the subset it declares.
     */
    @FormUrlEncoded
    @POST("/api/82D04DEB4683D7AD129D8303")
    Call<ResponseApiRetrofit> sendRequetteDelete(@Field("PMHCDFZSD") String roomId,
                                                 @Field("SXVR4F5G58HY") String userId);

    /**
     * Same path and keys as deleteMemberByAdminWithAlert. The confirmation flag sure goes out as a
     * string under RFCGBDJGJDHRY.
     */
    @FormUrlEncoded
    @POST("/api/92C1C7FCD43A394EAA061F0B")
    Call<ResponseApiRetrofit> deleteMemberByAdmin(@Field("TGCDS012SF4RG") String roomId,
                                                 @Field("JZDNKLCDEJLIJTG") String userId,
                                                 @Field("RFCGBDJGJDHRY") String sure);

    /**
     * Sends only the room id under the shared room key, so the reply can depend on nothing else
     * the client holds.
     */
    @FormUrlEncoded
    @POST("/api/4D8B08CEE584E6A7ADAA6FF0")
    Call<ResponseApiRetrofit> sendRequetteCheck(@Field("PMHCDFZSD") String roomId);

    /**
     * Posts to a different path and keys than the room-level blockUser, which also takes a room
     * id.
     */
    @FormUrlEncoded
    @POST("/api/C324F50BB1707767506F60A4")
    Call<ResponseApiRetrofit> blockUserFromApp(@Field("HYBH52GHY47RH") String userId,
                                               @Field("EGTGVNTMQDE4R") String idBlocked);

    /**
     * Two user-related ids go to separate keys; the order of arguments matches the order of keys
     * in the body.
     */
    @FormUrlEncoded
    @POST("/api/8D494F8EF59625FB8457E119")
    Call<ResponseApiRetrofit> checkUserInOtherRoom(@Field("IGVFTR24HY54JUI") String userId,
                                                   @Field("UJC01Q4ZDD52F") String occupator);

    /**
     * Sends three ids; the unlocker id is a separate value from the user whose microphone is
     * concerned.
     */
    @FormUrlEncoded
    @POST("/api/D6182466F5116FDD6F5C0308")
    Call<ResponseApiRetrofit> declineMicroUpdateUI(@Field("UYGFVCNJJDE") String userId,
                                                   @Field("TGVCDEFGHYH") String roomId,
                                                   @Field("UJYHTGFCDSA") String unlockerId);



    /**
     * Has one field under XBSJDESXZPO, the key requestGetGameur uses for its second value.
     */
    @FormUrlEncoded
    @POST("/api/82F77C3F1B436D993EA92241")
    Call<ResponseApiRetrofit> getEtatGame(@Field("XBSJDESXZPO") String userId);


    /**
     * Is form-encoded but targets the multipart upload path of uploadImageInRoom, and sends no
     * auth headers.
     */
    @FormUrlEncoded
    @POST("/api/A0703D849E196373D1C4C9F0")
    Call<ResponseApiRetrofit> updateSoldUser(@Field("UYJ1DF1C52ER45") String userId);



    /**
     * The user id and room id go under their own keys, not the shared room key used by the
     * password methods.
     */
    @FormUrlEncoded
    @POST("/api/6754D1A9E4DB731C58435B69")
    Call<ResponseApiRetrofit> getListAdminRoom(@Field("UIO021SR4VRF") String userId, @Field("KJDZBNFYZGF") String room_id);
    /**
     * Also sends a Name value, as a third form field.
     */
    @FormUrlEncoded
    @POST("/api/D97006F94A899B89BCDC5D9B")
    Call<ResponseApiRetrofit> deblockUser(@Field("TREXSQ01E2RT") String userId, @Field("T0QS1ES2CF4T") String room_id, @Field("TGEFDEQSZR4R") String Name);

    /**
     * Has the same keys and argument order as confirmAndJoinPWD; the two differ only by path.
     */
    @FormUrlEncoded
    @POST("/api/2E5FEB59BAB30D1634444F68")
    Call<ResponseApiRetrofit> confirmAndJoin(@Field("SEHDJKHEDNBC") String adminId, @Field("RTDEVGTBGYU") String idRoom, @Field("FSZO7R41EYH") String idUser, @Field("DCHSXNDGDHZIJKDJED") String passwordNewRoom);

    /**
     * The fourth value goes under the same key as in confirmAndJoin, so the choice of endpoint is
     * the only difference the server sees.
     */
    @FormUrlEncoded
    @POST("/api/BDED6DFA6DFB164B279500CB")
    Call<ResponseApiRetrofit> confirmAndJoinPWD(@Field("SEHDJKHEDNBC") String adminId, @Field("RTDEVGTBGYU") String idRoom, @Field("FSZO7R41EYH") String idUser, @Field("DCHSXNDGDHZIJKDJED") String passwordNewRoom);



    /**
     * Its keys differ from addRoomFromFav's, so the two favourite calls cannot share a field map.
     */
    @FormUrlEncoded
    @POST("/api/885AB2B96CFFF7B8A72B545E")
    Call<ResponseApiRetrofit> deleteRoomFromFav(@Field("HYGVFCD014FR") String roomId, @Field("SXCBDHRTGGTYH") String userId);


    /**
     * The reply is parsed. A non-2xx reply still reaches onResponse, with body() null and the
     * error available in errorBody().
     */
    @FormUrlEncoded
    @POST("/api/765A53742219F51764A030E4")
    Call<ResponseApiRetrofit> apiDeletePassword(@Field("PMHCDFZSD") String roomId, @Field("SXVR4F5G58HY") String userId);

    /**
     * Same path and keys as apiDeletePassword; the caller sends the device id as the second value
     * and reads only the status code.
     */
    @FormUrlEncoded
    @POST("/api/765A53742219F51764A030E4")
    Call<Void> removePassword(@Field("PMHCDFZSD") String roomId, @Field("SXVR4F5G58HY") String userId);


    /**
     * With Call<Void>, Retrofit discards the body, so the result is read from response.code() or
     * isSuccessful(). The password comes second here, while sendRequetteAdd and sendRequetteUpdate
     * take it third under the same key.
     */
    @FormUrlEncoded
    @POST("/api/4197500CC90D1E053E4FCF80")
    Call<Void> apiPostNewPassword(@Field("PMHCDFZSD") String roomId, @Field("CDHFDEFETPZO") String roomPwd, @Field("SXVR4F5G58HY") String ownerId);

    /**
     * Identical path and keys to checkChannelAttributestest, so both send the same request.
     */
    @FormUrlEncoded
    @POST("/api/A55A12112156AF868879BF3B")
    Call<ResponseApiRetrofit> checkChannelAttributes(@Field("TEKFDJNCKLJR") String channelTitle, @Field("SVHXBZDKJDEF") String channelId);

    /**
     * Duplicates checkChannelAttributes exactly.
     */
    @FormUrlEncoded
    @POST("/api/A55A12112156AF868879BF3B")
    Call<ResponseApiRetrofit> checkChannelAttributestest(@Field("TEKFDJNCKLJR") String channelTitle, @Field("SVHXBZDKJDEF") String channelId);

    /**
     * All messages travel as one form value, so any list must already be encoded into that single
     * string by the caller.
     */
    @FormUrlEncoded
    @POST("/api/2D96754A5B0FC3CD6079BB3F")
    Call<ResponseApiRetrofit> markeMessageCommeLue(@Field("ERJKCNXSKLJIFR") String roomId, @Field("JNHBGVFCQ6S5R") String messages);

    /**
     * The type string is sent alongside the room id under its own key.
     */
    @FormUrlEncoded
    @POST("/api/11147B4C450E970E383B678E")
    Call<ResponseApiRetrofit> deleteMsg(@Field("JEHBCJDSNCKJVGT") String idRoom, @Field("CDX4SDFRGVRTG") String type);


    /**
     * Uses different keys from deleteRoomFromFav for the same room and user values.
     */
    @FormUrlEncoded
    @POST("/api/553985FAED26FABB70CB17BC")
    Call<ResponseApiRetrofit> addRoomFromFav(@Field("EZRZKLFCGJTT") String roomId, @Field("QACEFFRGKIJUY") String userId);


    /**
     * Sends four values, including an image id instead of an image upload.
     */
    @FormUrlEncoded
    @POST("/api/125FC34DCE115259911123A6")
    Call<ResponseApiRetrofit> updateRoomNameAndImage(@Field("IKYGJUBCGQZDE") String id_room, @Field("QWLFRGBGVTT") String name, @Field("CVBDGHQTH452") String imageId, @Field("YJUFGHN63D5QD") String ownerId);




    /**
     * Takes the phone number and room id as two separate fields.
     */
    @FormUrlEncoded
    @POST("/api/27DF91885B06D8204F1C3F60")
    Call<ResponseApiRetrofit> getListDemande(@Field("JCNDJNECFJNLSO") String phone_number, @Field("NCSJCNDJIEF") String roomid);


    /**
     * Shares its three keys with getThemeByUserRoom and the confirmAndJoin pair.
     */
    @FormUrlEncoded
    @POST("/api/7F1DC1B6A8B342F161FD8199")
    Call<ResponseApiRetrofit> goToRoomFromPub(@Field("RTDEVGTBGYU") String idRoom, @Field("FSZO7R41EYH") String idOneSginal, @Field("DCHSXNDGDHZIJKDJED") String ownerUuid);

    /**
     * All twelve joinDeclineMicro methods send the same five keys and differ only in path. The
     * number in the name picks the endpoint, while idMicro is still sent as a field, and Lock is a
     * string.
     */
    @FormUrlEncoded
    @POST("/api/4B2DB4474DB72A21B9ED0009")
    Call<ResponseApiRetrofit> joinDeclineMicro12(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);

    /**
     * Same body shape as the other joinDeclineMicro methods; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/ED1D344FB0B401E17986D732")
    Call<ResponseApiRetrofit> joinDeclineMicro6(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);

    /**
     * Same body shape as the other joinDeclineMicro methods; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/9F4734328DF40C1EC0CBAEDC")
    Call<ResponseApiRetrofit> joinDeclineMicro7(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);

    /**
     * Same body shape as the other joinDeclineMicro methods; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/254BAE5825E9D4F33CF0F240")
    Call<ResponseApiRetrofit> joinDeclineMicro8(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);

    /**
     * Same body shape as the other joinDeclineMicro methods; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/0DD30A671DD8BDECA0B53E2D")
    Call<ResponseApiRetrofit> joinDeclineMicro9(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);


    /**
     * Same body shape as the other joinDeclineMicro methods; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/263AA029F729C2C91292E796")
    Call<ResponseApiRetrofit> joinDeclineMicro10(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);

    /**
     * Same body shape as the other joinDeclineMicro methods; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/B1AE15C5D2A7E94AAEE0D0B0")
    Call<ResponseApiRetrofit> joinDeclineMicro11(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);


    /**
     * Same body shape as the other joinDeclineMicro methods; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/A20E20FD9CBE1E4C61322A0F")
    Call<ResponseApiRetrofit> joinDeclineMicro4(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);

    /**
     * Same body shape as the other joinDeclineMicro methods; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/8D8AC30651C2C2CFCBF0F3F3")
    Call<ResponseApiRetrofit> joinDeclineMicro5(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);



    /**
     * Only this variant adds an Accept: application/json header. The others send whatever default
     * headers the HTTP client adds.
     */
    @Headers("Accept: application/json")
    @FormUrlEncoded
    @POST("/api/4A552927A0AD517C27AA884A")
    Call<ResponseApiRetrofit> joinDeclineMicro3(@Field("NBVSDRGRTTE") String idRoom, @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro, @Field("UJGFDCZSJKNE") String idAdmin, @Field("UTKJBRXSZSXZ") String Lock);


    /**
     * EE2R1FCSE5R45T and UYJ1DF1C52ER45 are the same keys the roulette and upload requests use for
     * owner and user ids.
     */
    @FormUrlEncoded
    @POST("/api/7C959986E4EABFC2FF859CAC")
    Call<ResponseApiRetrofit> createRoomAfterImage(@Field("Y2FD5RE4584AQZ") String RoomName,
                                                   @Field("UYJ1DF1C52ER45") String userId,
                                                   @Field("T0QDSDCE5ZVFR") String roomId,
                                                   @Field("EE2R1FCSE5R45T") String ownerId,
                                                   @Field("YDGR10QEZDZ5E") String ownerName);


    /**
     * Takes the same uid, state and user_id values the uploads send as parts, but as form fields
     * under different keys.
     */
    @FormUrlEncoded
    @POST("/api/323A50A046F0124ABE7842A0")
    Call<ResponseApiRetrofit> updateRoomAfterImage(@Field("HGDFSS02Z1F5R") String uid,
                                                   @Field("RRSDFRGTGBVHY") String state,
                                                   @Field("KIYFHBGFSWQFE") String user_id);


    /**
     * A uid and a phone number are the two search inputs.
     */
    @FormUrlEncoded
    @POST("/api/14D0827EBFBD4C412FA0D323")
    Call<ResponseApiRetrofit> searchRoom(@Field("CXQ01XDER412G") String uid,
                                              @Field("QSX0DSEFRFGT") String phone);

    /**
     * Period and price are strings, so number formatting stays with the caller.
     */
    @FormUrlEncoded
    @POST("/api/DHGHEFC54F8R8FZ5SDEZ8SZD")
    Call<ResponseApiRetrofit> buyThemeRoom(@Field("UTIOGJVCJEDGT") String idTheme,
                                             @Field("CVEJHBZURGHYJU") String themeName,
                                             @Field("GBQAZSXMLDEFR") String room_id,
                                             @Field("RUI0XD52EZZD") String period ,@Field("GVGdxdszFDCZs") String price);


    /**
     * The order of annotations does not matter to Retrofit, so this declares the same kind of
     * request as the others.
     */
    @POST("/api/F4340BAF3A2F1C35DF0D0AE6")
    @FormUrlEncoded
    Call<ResponseApiRetrofit> checkTopList(@Field("cefecfeefv") String ownerid);

    /**
     * The three values go under the same keys, in the same order, as deleteMemberByAdmin, so the
     * server sees only their positions, not these parameter names.
     */
    @FormUrlEncoded
    @POST("/api/92C1C7FCD43A394EAA061F0B")
    Call<ResponseApiRetrofit> deleteMemberByAdminWithAlert(@Field("TGCDS012SF4RG") String RoomId,
                                              @Field("JZDNKLCDEJLIJTG") String OwnerId,
                                              @Field("RFCGBDJGJDHRY") String UserId);

    /**
     * Sends the owner id as its only field.
     */
    @FormUrlEncoded
    @POST("/api/115E64A3118EF68794CAA8A9")
    Call<ResponseApiRetrofit> checkSuperAdmin(@Field("kjsdfhvYUGtyfe") String ownerid);


    /**
     * Has the same keys as setSuperAdminToRoom, but this method takes the owner id first, while
     * setSuperAdminToRoom takes the user id first.
     */
    @FormUrlEncoded
    @POST("/api/79083C726DF2EFA7E9AD9AD5")
    Call<ResponseApiRetrofit> addadmintoroom(@Field("IMLBDVSZQDSXE") String OwnerId,
                                             @Field("RHJBCSKCJXDNUI") String roomId,
                                             @Field("AQSKJNDHKHER") String userId);


    /**
     * Takes a room id, unlike blockUserFromApp.
     */
    @FormUrlEncoded
    @POST("/api/A21B4826B3CA4FD5E94B5D0D")
    Call<ResponseApiRetrofit> blockUser(@Field("EDJKFNHRKNH") String OwnerId,
                                             @Field("THJKDFJNHKSG") String userId,
                                             @Field("OIJUBVNKEXq") String roomId);


    /**
     * Has the same keys and order as deleteadmintoroom; only the path separates them.
     */
    @FormUrlEncoded
    @POST("/api/36688C76DB48D193E05BB361")
    Call<ResponseApiRetrofit> removeSuperAdminToRoom(@Field("ETYBFDSJHEZ") String OwnerId,
                                        @Field("VFSKLJIOEDRF") String userId,
                                        @Field("DFRELVRGMLOGY") String roomId);

    /**
     * Callers must pass the user id first here, unlike addadmintoroom.
     */
    @FormUrlEncoded
    @POST("/api/BD2F9044088794E594F4871C")
    Call<ResponseApiRetrofit> setSuperAdminToRoom(@Field("AQSKJNDHKHER") String userId,
                                                  @Field("IMLBDVSZQDSXE") String OwnerId,
                                                  @Field("RHJBCSKCJXDNUI") String roomId);

    /**
     * Has the same body as removeSuperAdminToRoom.
     */
    @FormUrlEncoded
    @POST("/api/F698A81CDCA1FFA79F9FC92F")
    Call<ResponseApiRetrofit> deleteadmintoroom(@Field("ETYBFDSJHEZ") String OwnerId,
                                                @Field("VFSKLJIOEDRF") String userId,
                                                @Field("DFRELVRGMLOGY") String roomId);



    /**
     * Sends the owner id as its only field.
     */
    @FormUrlEncoded
    @POST("/api/A7F45B03431701B41C5F3C11")
    Call<ResponseApiRetrofit> getmyRoom(@Field("EZD427T8Y7NJF") String OwnerId);



    /**
     * The outcome is read only from the status code, since Call<Void> drops the body.
     */
    @FormUrlEncoded
    @POST("/api/78342828DE713483B42BBCB0")
    Call<Void> checkRoomPassword(@Field("PMHCDFZSD") String roomId);




    /**
     * Has the same keys and argument order as sendRequetteAdd; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/29B21EF9B2EEB3025F65990A")
    Call<ResponseApiRetrofit> sendRequetteUpdate(@Field("PMHCDFZSD") String roomId, @Field("SXVR4F5G58HY") String userId, @Field("CDHFDEFETPZO") String roomPwd);





    /**
     * Same body as sendRequetteUpdate.
     */
    @FormUrlEncoded
    @POST("/api/86B901CBEE6EF5C973697FF2")
    Call<ResponseApiRetrofit> sendRequetteAdd(@Field("PMHCDFZSD") String roomId, @Field("SXVR4F5G58HY") String userId, @Field("CDHFDEFETPZO") String roomPwd);


    /**
     * Sends the price under the key the other methods use for a room password.
     */
    @FormUrlEncoded
    @POST("/api/C25A9E6AD1F39A588C86B33A")
    Call<ResponseApiRetrofit> savePriceClick(@Field("PMHCDFZSD") String roomId, @Field("SXVR4F5G58HY") String userId, @Field("CDHFDEFETPZO") String priceClick);



    /**
     * The user key here is its own, not the shared SXVR4F5G58HY.
     */
    @FormUrlEncoded
    @POST("/api/01A6BA19A158F29D03548BA7")
    Call<ResponseApiRetrofit> getPriceClick(@Field("PMHCDFZSD") String roomId, @Field("GBJGSXHBUJDE") String userId);



    /**
     * Sends the room id as its only field.
     */
    @FormUrlEncoded
    @POST("/api/2D056C488D4E1A86F8AA042F")
    Call<ResponseApiRetrofit> getListBlockPage(@Field("SZJGTRNJHNYH") String roomId);


    /**
     * The three display*Gifts methods send the same single key and differ only by path.
     */
    @FormUrlEncoded
    @POST("/api/351EE5C1858B93EE45AC8F7B")
    Call<ResponseApiRetrofit> displayFaibleGifts(@Field("faefaef") String uid);



    /**
     * Same body as displayFaibleGifts.
     */
    @FormUrlEncoded
    @POST("/api/B320007F0323A21111137613")
    Call<ResponseApiRetrofit> displayCherGifts(@Field("faefaef") String uid);

    /**
     * Same body as displayFaibleGifts.
     */
    @FormUrlEncoded
    @POST("/api/145F04F47578F3CA7E7304E7")
    Call<ResponseApiRetrofit> displayMoyenGifts(@Field("faefaef") String uid);



    /**
     * Combines a URL-encoded path id with four form fields. id_cadeaux and SXHBBSHBDHSEJD match
     * the keys of sendGiftToFriend.
     */
    @FormUrlEncoded
    @POST("/api/E6C4A5BE5A42A6833E7FA719/{id}")
    Call<ResponseApiRetrofit> sendSpecialGift(@Path("id") String id,@Field("id_cadeaux") String id_cadeaux,
                                              @Field("QXSCFEDVGRG") String QXSCFEDVGRG,
                                              @Field("DVGRGTGHJ") String DVGRGTGHJ,
                                              @Field("SXHBBSHBDHSEJD") String type);



    /**
     * Same five-key body as the other joinDeclineMicro methods.
     */
    @FormUrlEncoded
    @POST("/api/2004A7F08808D28E1F08FC3D")
    Call<ResponseApiRetrofit> joinDeclineMicro1(@Field("NBVSDRGRTTE") String idRoom , @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro , @Field("UJGFDCZSJKNE") String idAdmin , @Field("UTKJBRXSZSXZ") String Lock);

    /**
     * Same five-key body as the other joinDeclineMicro methods.
     */
    @FormUrlEncoded
    @POST("/api/75A08E08DC07C181D9AFD1EE")
    Call<ResponseApiRetrofit> joinDeclineMicro2(@Field("NBVSDRGRTTE") String idRoom , @Field("OIUJTYHGDVF") String idUser, @Field("HEDBSHJEKHD") String idMicro , @Field("UJGFDCZSJKNE") String idAdmin , @Field("UTKJBRXSZSXZ") String Lock);



    /**
     * Its keys match those of checkChannelAttributes, under a different path.
     */
    @FormUrlEncoded
    @POST("/api/B47368400C1C89E0ACCB3CD3")
    Call<ResponseApiRetrofit> getOfferData(@Field("TEKFDJNCKLJR") String channelTitle , @Field("SVHXBZDKJDEF") String channelId);

    /**
     * Takes the same parameter names as getOfferData, but sends them under different keys, plus a
     * year and a type.
     */
    @FormUrlEncoded
    @POST("/api/58DD0CAD04917DDF78E3BC61")
    Call<ResponseApiRetrofit> confirmBuyMicroOffer(@Field("EE2R1FCSE5R45T") String channelTitle , @Field("BDHCBEDBHBR") String channelId,
                                                     @Field("HDBXJHBDJER") String year , @Field("FCSDSFVGTBH") String type);




    /**
     * Uses keys that no other method in this interface shares.
     */
    @FormUrlEncoded
    @POST("/api/D4B5C76E9B94D7479BB1A9EC")
    Call<ResponseApiRetrofit> openMicro(@Field("SWQZJNEKJCR") String idRoom , @Field("BGFBGCBJURZ") String idUser, @Field("CSDVFGHYJUNB") String idMicro);







}
