/*
 * Declares the HTTP endpoints that a Retrofit client calls for sign-up and login, social-account
 * linking, friend and invitation lists, counters, phone codes and profile updates. Each method
 * only describes a request. Retrofit generates the implementation from the annotations, and the
 * returned Call sends nothing until execute or enqueue runs it, and each Call can run only once.
 * Every method but one sends a form-encoded body keyed by its @Field names, and some also put an
 * id into the {id} path segment; uploadImageProfil sends a multipart body with headers instead.
 * Responses are parsed into ResponseApiRetrofit by the converter set on the Retrofit builder,
 * except for putPasswordTel and putPassword, which discard the body.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any sub-path the base URL carries.
 */
public interface FileUploadServiceUserManagment {


    @FormUrlEncoded
    @POST("/api/874E830E8F58CEC4765C0870/{id}")
    Call<ResponseApiRetrofit> GetNotifcationByUserId(@Path("id") String id, @Field("fjnfvjnfj") String faeae);


    /**
     * Both ids go only in the form body. A null argument is left out of the body rather than sent
     * as an empty value.
     */
    @FormUrlEncoded
    @POST("/api/AA5C95EF394C181BA8AEC5F3")
    Call<ResponseApiRetrofit> DeleteFriendFromList(@Field("CDX4SDFRGVRTG") String userId, @Field("SXD5SE4FRGTH") String friendId);


    /**
     * Same shape as GetNotifcationByUserId, with the user id in the path and one form field.
     */
    @FormUrlEncoded
    @POST("/api/892A0710F53BE2CCC1ADBF09/{id}")
    Call<ResponseApiRetrofit> getCurrentOffre(@Path("id") String id, @Field("shdvgYGFhdv") String faeefae);


    /**
     * Java picks between the two sendRequestSaveMobile overloads by argument count. Four body
     * strings post here, while adding a code argument selects the next declaration, which posts to
     * another path. That declaration uses different keys for phone, country and operator and
     * shares only the platform key.
     */
    @FormUrlEncoded
    @POST("/api/7CF7DDE8C7505407A4FA9544/{id}")
    Call<ResponseApiRetrofit> sendRequestSaveMobile(@Path("id") String userId,
                                                    @Field("CDV25GH4TD5REFDS") String phone,
                                                    @Field("BGJUO5KI456UJY") String country,@Field("SX52D45FERG") String operator,@Field("SXHBBSHBDHSEJD") String Platform
    );

    /**
     * If code is passed as null, Retrofit drops that field, but the request still goes to this
     * path, not the one above.
     */
    @FormUrlEncoded
    @POST("/api/3428B4D357EE2DDD27B23CC2/{id}")
    Call<ResponseApiRetrofit> sendRequestSaveMobile(@Path("id") String userId,
                                                    @Field("DC54JU5HNYTRE") String phone,
                                                    @Field("SMP56BG9F623D") String country,@Field("SZQZER4GHHY") String operator,@Field("OLKI5JUGFR4D") String code,@Field("SXHBBSHBDHSEJD") String Platform
    );




    /**
     * The keys JHVHBKJGBKU and HVDHBGCDEF are reused by sendRequestToConvertCounter for passwords.
     * So a key alone does not say what a value is; only the endpoint does.
     */
    @FormUrlEncoded
    @POST("/api/AZ1EA2ZA1ZZ2Z23/{id}")
    Call<ResponseApiRetrofit> vipActive(@Path("id") String userId,
                                        @Field("JHVHBKJGBKU") String operationId,
                                        @Field("HVDHBGCDEF") String adId
    );

    /**
     * The user id is a body field here, not a path segment, so the URL is the same for every user.
     */
    @FormUrlEncoded
    @POST("/api/689EF5539B42B6947C375856")
    Call<ResponseApiRetrofit> sendRequestToConvertCounter(@Field("CDHEDXSJNBBFF") String userId,
                                                          @Field("JHVHBKJGBKU") String newpassword,
                                                          @Field("HVDHBGCDEF") String confirmPassword,
                                                          @Field("SXHBBSHBDHSEJD") String platform
    );

    /**
     * This is a PUT with a form body. acceptInvitation and refuseInvitation differ only in path
     * and field key, and each puts the invitation id in the path.
     */
    @FormUrlEncoded
    @PUT("/api/1F066D8E73883AF8748D1676/{id}")
    Call<ResponseApiRetrofit>acceptInvitation(@Path("id") String idInvit,@Field("SQASG1B5YHJUCF") String test);


    @FormUrlEncoded
    @PUT("/api/02F9731E2165F842C717D542/{id}")
    Call<ResponseApiRetrofit>refuseInvitation(@Path("id") String idInvit,@Field("WXS241S56ZD4") String test);



    /**
     * getListInvitPage, getListChildPage and getListFriendPage all send the page value under the
     * key rtgyrtgc. The page is a String, so the caller formats it.
     */
    @FormUrlEncoded
    @POST("/api/258D9E9D8F9F13EB84EDD212/{id}")
    Call<ResponseApiRetrofit>getListInvitPage(@Path("id") String userId,@Field("rtgyrtgc") String idPage);

    @FormUrlEncoded
    @POST("/api/429EBF34ABFEA4286702221F/{id}")
    Call<ResponseApiRetrofit>getListChildPage(@Path("id") String userId,@Field("rtgyrtgc") String idPage);


    /**
     * Each value is form-encoded, so a leading plus sign in a phone number is sent as %2B and
     * arrives unchanged after decoding.
     */
    @FormUrlEncoded
    @PUT("/api/6B126C33D65242BB4BFCF08D/{id}")
    Call<ResponseApiRetrofit>recieveCodeSms(@Path("id") String idUser,@Field("F4S545G4TFR5GSZ") String phone,
                                            @Field("Q59T3NHJHVIQ293F") String confirmPassword,
                                            @Field("Z54DE5FR5IKLMP") String code,@Field("SXHBBSHBDHSEJD") String Platform
    );

    /**
     * checkFbExist and checkGmailExist each send one email value to their own endpoint under
     * different keys.
     */
    @FormUrlEncoded
    @POST("/api/CAC3D5283A675F35093D1A92")
    Call<ResponseApiRetrofit>checkFbExist(@Field("VF4G58TFRDE2ZQA") String email);

    @FormUrlEncoded
    @POST("/api/4C79EF8D4BB79321BBA43B86")
    Call<ResponseApiRetrofit>checkGmailExist(@Field("DSWX254S5ECF") String email);

    @FormUrlEncoded
    @POST("/api/A53A934A67844C30A5C2475A")
    Call<ResponseApiRetrofit>GetUserByParrain(@Field("SDC54XEFRBGVF") String email);

    /**
     * blockFromCloneFb, blockFromClonegmail and blockFromCloneTel share the platform key
     * NBCDHSBENJHU and differ in path and phone key.
     */
    @FormUrlEncoded
    @POST("/api/A896748FF5E282FC987DD9A3")
    Call<ResponseApiRetrofit>blockFromCloneFb(@Field("O2HYGTE0QQSZ") String tel, @Field("NBCDHSBENJHU") String Platform);


    @FormUrlEncoded
    @POST("/api/C1418B78C9AB79F6FC6A8F21")
    Call<ResponseApiRetrofit>blockFromClonegmail(@Field("AP54SCDSZD0ER") String tel, @Field("NBCDHSBENJHU") String Platform);


    /**
     * The code goes under FTR556EZ3Q0, which sendRequestToUpdateGmail and putPassword also use for
     * other values.
     */
    @FormUrlEncoded
    @POST("/api/9E08C25FAC940128D13F6445")
    Call<ResponseApiRetrofit>blockFromCloneTel(@Field("OIUHGD1FR0") String tel, @Field("FTR556EZ3Q0") String code,@Field("NBCDHSBENJHU") String Platform);


    /**
     * The caller joins the phones into one string. Commas are percent-encoded as %2C in the body,
     * and the server receives them back as commas.
     */
    @FormUrlEncoded
    @POST("/api/4C76CCC477B350A237B387F0")
    Call<ResponseApiRetrofit>checkRelation(@Field("KIJHG5F4DS5QC") String idUser,@Field("SGH51K42G0RD") String ListPhoneWithCommas);

    @FormUrlEncoded
    @POST("/api/FB8DBFE0BA532D10FBA82A0B")
    Call<ResponseApiRetrofit>checkRelationMicro(@Field("QDS5F4ZE53RG") String listIdSplitByComma,@Field("Q5C45FDEFRV") String limit);



    /**
     * This uses the same path and the same two keys as checkRelation and only adds BCSHDCEUFJU.
     * Passing c as null drops that field, so the request is identical to checkRelation.
     */
    @FormUrlEncoded
    @POST("/api/4C76CCC477B350A237B387F0")
    Call<ResponseApiRetrofit>checkRelationTopTen(@Field("KIJHG5F4DS5QC") String idUser,@Field("SGH51K42G0RD") String ListPhoneWithCommas,@Field("BCSHDCEUFJU") String c);


    @FormUrlEncoded
    @POST("/api/AE5A1D3D13F1027A9DEE3C99")
    Call<ResponseApiRetrofit>checkTelExist(@Field("X5D4V786RGT") String phone);




    /**
     * The id goes in the path of a PUT, and the single field fills the body that form encoding
     * requires.
     */
    @FormUrlEncoded
    @PUT("/api/BA06CC43151D97AA8A823475/{id}")
    Call<ResponseApiRetrofit>updateStateUser(@Path("id") String id,@Field("faefaef") String ghh);

    /**
     * blockUserFromSntat and getRaisonBlock each send only a user id, in the body.
     */
    @FormUrlEncoded
    @POST("/api/0A05896E9F09DAAB64C5BD10")
    Call<ResponseApiRetrofit> blockUserFromSntat(@Field("JHEBCDJKEBFUKBFR") String userId);

    @FormUrlEncoded
    @POST("/api/3C4EDCA4951B0839944A9398")
    Call<ResponseApiRetrofit> getRaisonBlock(@Field("HBHBGJHVGFCT") String userId);

    /**
     * Retrofit binds arguments by annotation, not by position. idCounter is the second argument
     * yet fills {id}, and idUser, the first, goes in the body. Swapping them at a call site
     * compiles and sends the wrong ids. password_user is sent under SXHBBSHBDHSEJD, the key other
     * methods use for platform.
     */
    @FormUrlEncoded
    @POST("/api/60B0460C5F1084A8B789D49E/{id}")
    Call<ResponseApiRetrofit>beginCompteur(@Field("ZS534SVF5RGT10") String idUser,
                                           @Path("id") String idCounter, @Field("KIJUYHHTGF241R5") String platform,
                                           @Field("SXHBBSHBDHSEJD") String password_user
    );


    /**
     * dateStoped is a plain String, so its format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("/api/737B3330AABCD8650384922D/{id}")
    Call<ResponseApiRetrofit> stopCompteur(@Path("id") String idCounterBlock,
                                           @Field("MPGB41CF24DZ") String dateStoped

    );


    @FormUrlEncoded
    @POST("/api/D7B936C2A53CF25EFD1A54DC/{id}")
    Call<ResponseApiRetrofit>getListFriendPage(@Path("id") String userId,@Field("rtgyrtgc") String idPage);


    /**
     * Both the user id in the path and the friend id in the body are needed to select one friend.
     */
    @FormUrlEncoded
    @POST("/api/480A10C6E526B0EDF9FE45BA/{id}")
    Call<ResponseApiRetrofit>getOneUsersFriend(@Path("id") String userId, @Field("Y0RFR0R52ZR") String idFriend);

    @FormUrlEncoded
    @POST("/api/094BD54CD9B6D2C5AB708142")
    Call<ResponseApiRetrofit>getAllUsersRoom(@Field("FTjnhdGFTh5H8jf") String userId);


    /**
     * As in beginCompteur, the first argument goes to the body and the second fills the path.
     */
    @FormUrlEncoded
    @POST("/api/DB22B216BC5569BEC867E089/{id}")
    Call<ResponseApiRetrofit>getCountInvit(@Field("faefaef") String idUser, @Path("id") String f);



    /**
     * Both ids are body fields, and their order in the call decides which key each one gets.
     */
    @FormUrlEncoded
    @POST("/api/8D6BAEB92F5E4AB0FA32BAB0")
    Call<ResponseApiRetrofit>sendInvitation(@Field("C5FDE4RG5T") String idUserActive, @Field("WXSCE5FTHGT") String idFriend);


    @FormUrlEncoded
    @POST("/api/38C801DCDA7ECE960966D645")
    Call<ResponseApiRetrofit>getUserById(@Field("ZDSCDES21FGTB") String idUser);

    /**
     * Unlike getUserById, this carries the user id in the path and sends a separate form field.
     */
    @FormUrlEncoded
    @POST("/api/F4D82F3EFA03EB5DB564E0C3/{id}")
    Call<ResponseApiRetrofit>getUserByIdInPopup(@Path("id") String idUser, @Field("faefaef") String faefaef);


    @FormUrlEncoded
    @POST("/api/F6953CFC12A00B50321CDC88")
    Call<ResponseApiRetrofit>getOneUsersRoom(@Field("SXZ54DE35FRFGVT") String userId);

    @FormUrlEncoded
    @POST("/api/11F30277243A93C014C2E72C")
    Call<ResponseApiRetrofit>goToSignup(@Field("KIHJUYGT56FDE") String phone);


    /**
     * The real token uses key HBDCBJFCBEJFC, the same key loginFB and registerFB use, while the
     * fake token key differs in each method.
     */
    @FormUrlEncoded
    @POST("/api/AD15A28F5E776B4616448619/{id}")
    Call<ResponseApiRetrofit>sendRequestToUpdateFacebook(@Path("id") String idUser,
                                                         @Field("DC54FVGTRFEDDZ") String id,
                                                         @Field("DD0S21CF45RF") String fakeToken,
                                                         @Field("HBDCBJFCBEJFC") String realToken,
                                                         @Field("SXHBBSHBDHSEJD") String Platform
    );


    @FormUrlEncoded
    @POST("/api/FFCE3032B4DE555559B949F6/{id}")
    Call<ResponseApiRetrofit>sendRequestToUpdateGmail(@Path("id") String idUser,
                                                      @Field("SDCCE8VF7G48R") String id,
                                                      @Field("XCSDS5FRGBV") String token,
                                                      @Field("FTR556EZ3Q0") String random,
                                                      @Field("SXHBBSHBDHSEJD") String Platform
    );

    @FormUrlEncoded
    @POST("/api/A385FD7615B230FC09BF0A32/{id}")
    Call<ResponseApiRetrofit>clickToDeleteFacebookClickListener(@Path("id") String idUser,@Field("faefaef") String ghh);


    /**
     * This six-argument overload and createAccountEmail share a path, keys and parameter order, so
     * they build identical requests.
     */
    @FormUrlEncoded
    @POST("/api/3552E9CD7D4AFCF27C53D6D9")
    Call<ResponseApiRetrofit>registerWithGmail(@Field("DPOLKI3U2JYGTR") String firstName,
                                               @Field("IOMJHGKVT4GFVD") String lastName,
                                               @Field("GTS52D4XQAZD") String username,
                                               @Field("NJUHYGTFD21C5E") String email,
                                               @Field("BPLFPRSZXSDZ") String pass,
                                               @Field("RCDSMLFPBGTB10") String token
    );


    /**
     * The seven-argument overload posts to another path and takes email first, not firstName.
     * Every parameter is a String, so the compiler checks only the count, not the order.
     */
    @FormUrlEncoded
    @POST("/api/D5ACC4BE0D08B1B73F26BAAC")
    Call<ResponseApiRetrofit>registerWithGmail(@Field("DF55DSF258SD") String email,
                                               @Field("JHGF65DJF475") String id,
                                               @Field("NJHJI586KI7PO") String firstName,
                                               @Field("YDE5S2F4ERV") String lastName,
                                               @Field("DV47CFRNJUKF") String token,
                                               @Field("HKNJK54K5JK54") String pass,
                                               @Field("C53TGFR4D21SZQ") String bornDate
    );






    /**
     * userEmailLogin and userLogin post to the same path. userLogin omits the lastName key, which
     * gives the same body as passing null for lastName here.
     */
    @FormUrlEncoded
    @POST("/api/01F07A0EA295C8C6FA455ED4")
    Call<ResponseApiRetrofit>userEmailLogin(@Field("S52DE4C5FRFD") String email,
                                            @Field("PDIEJOLSQDEZR41") String password,
                                            @Field("DS5F4GTGTFHY") String firstName,
                                            @Field("DZPSLDEF1220") String lastName,@Field("SFSRGVTBH47") String token);
    @FormUrlEncoded
    @POST("/api/01F07A0EA295C8C6FA455ED4")
    Call<ResponseApiRetrofit>userLogin(@Field("S52DE4C5FRFD") String email,
                                       @Field("PDIEJOLSQDEZR41") String password,
                                       @Field("DS5F4GTGTFHY") String firstName,
                                       @Field("SFSRGVTBH47") String token);


    /**
     * The password and its confirmation are separate fields; this interface does not compare them.
     */
    @FormUrlEncoded
    @POST("/api/63301A9D46CBFD50D2211818")
    Call<ResponseApiRetrofit>createAccount(@Field("DSFR4GTFDSZX") String firstName,
                                           @Field("FEFRRD5SD4X") String lastName,
                                           @Field("S54Z6DX4HTYH") String phone,
                                           @Field("SIOL540OKIGH") String password,
                                           @Field("OLIJU2H1RD2F1") String passwordConfirme,
                                           @Field("DGR5F4G5HYBTFD") String token
    );


    @FormUrlEncoded
    @POST("/api/3552E9CD7D4AFCF27C53D6D9")
    Call<ResponseApiRetrofit>createAccountEmail(@Field("DPOLKI3U2JYGTR") String firstName,
                                                @Field("IOMJHGKVT4GFVD") String lastName,
                                                @Field("GTS52D4XQAZD") String username,
                                                @Field("NJUHYGTFD21C5E") String email,
                                                @Field("BPLFPRSZXSDZ") String pass,
                                                @Field("RCDSMLFPBGTB10") String token
    );


    /**
     * Retrofit omits any header whose value is null. description becomes a part named
     * XS4EFFR5JJ20, and the unnamed file part must be a MultipartBody.Part that carries its own
     * name and filename.
     */
    @Multipart
    @POST("/api/13C157A3EF982C2BBAB3DCB3")
    Call<ResponseApiRetrofit> uploadImageProfil(@Header("Authorization") String authId,@Header("HyoJpvGMPTxabe519Dt") String appkey ,
                                                @Header("GThdy84LojF0I0DkJUI30") String jwtToken ,
                                                @Part("XS4EFFR5JJ20") RequestBody description,
                                                @Part MultipartBody.Part file);



    /**
     * Both loginWithGmail overloads post to the same path. The six-argument form adds the token
     * and verifEmail fields to the four shared ones.
     */
    @FormUrlEncoded
    @POST("/api/F440455555AD5230475FE24F")
    Call<ResponseApiRetrofit>loginWithGmail(@Field("FMHPGL21FR0E") String Password,
                                            @Field("DS54CF52FRVT") String userName,
                                            @Field("TROZLKSC1EGVF") String gmailDuplicatedIfError,
                                            @Field("RCBG2TF45E") String fakeGmailWithRandomNumbers
    );

    @FormUrlEncoded
    @POST("/api/F440455555AD5230475FE24F")
    Call<ResponseApiRetrofit>loginWithGmail(@Field("JHIU6525IJU") String token,
                                            @Field("MPKKZJS45SD") String verifEmail,
                                            @Field("FMHPGL21FR0E") String Password,
                                            @Field("DS54CF52FRVT") String userName,
                                            @Field("TROZLKSC1EGVF") String gmailDuplicatedIfError,
                                            @Field("RCBG2TF45E") String fakeGmailWithRandomNumbers
    );
    /**
     * The user id rides in the path, and the body holds one form field.
     */
    @FormUrlEncoded
    @POST("/api/E2C8AE965193DEA155284587/{id}")
    Call<ResponseApiRetrofit>userHavePassword(@Path("id") String id,@Field("faefaef") String kjhg);


    @FormUrlEncoded
    @POST("/api/6CA03771EC91547BA66907A9")
    Call<ResponseApiRetrofit>getIdClient(@Field("gbfdbvrgbv") String id);


    /**
     * With Call<Void> the response body is closed without conversion, so only the status code
     * tells success from failure.
     */
    @FormUrlEncoded
    @PUT("/api/33E9880EB72F26D10D1B93B4")
    Call<Void>putPasswordTel(@Field("SDC0524SVGTFR") String confirmePassword, @Field("SZD54ZE58V40") String newpassword, @Field("TR543ZXDSZCFLO") String confirmPassword,@Field("ZPLRDMVFG10S") String token);




    /**
     * Like putPasswordTel, this returns Call<Void>, so only the status code is available.
     */
    @FormUrlEncoded
    @POST("/api/0593D3643B0E80A8AF07ED48")
    Call<Void>putPassword(@Field("XS4EFFR5JJ20") String newpassword, @Field("FTR556EZ3Q0") String confirmPassword, @Field("GVSHXVDXHEJDB") String token);


    /**
     * All six values go in the body, and three of the keys are shared with putPasswordTel.
     */
    @FormUrlEncoded
    @POST("/api/DSQDQUPDTJKQSD")
    Call<ResponseApiRetrofit> sendRequetteUpdate(@Field("GDFGDFGDD") String code,@Field("SZD54ZE58V40") String tel,@Field("SDC0524SVGTFR") String id,@Field("TR543ZXDSZCFLO") String test,@Field("DFSD434GEFG") String firstTest,@Field("ZPLRDMVFG10S") String token);


    /**
     * The new name and the password travel together in one PUT body, with the user in the path.
     */
    @FormUrlEncoded
    @PUT("/api/CD1B918C9EDE08B7B2832DB8/{id}")
    Call<ResponseApiRetrofit>saveNewName(@Path("id") String localuser,@Field("MP43RF3XSQFE") String name,@Field("QOG54R20QS5Z") String password);

    /**
     * The accept value is a String, so the caller decides how to write it.
     */
    @FormUrlEncoded
    @PUT("/api/17BFF047DB575B696B0FBBF7/{id}")
    Call<ResponseApiRetrofit>putConditionUserById(@Path("id") String who,@Field("GVSXHVDCHDCBR") String accept);



    /**
     * loginFB sends the user id as a body field, never in the path.
     */
    @FormUrlEncoded
    @POST("/api/E663ED43903E33CE5360A988")
    Call<ResponseApiRetrofit> loginFB(@Field("HBDCBJFCBEJFC") String realToken,
                                      @Field("DG05X4SWQCFRG") String fakeToken,
                                      @Field("DE5SD45SQAS0D") String phone,
                                      @Field("UJ2HY1GTFR4D2S") String platformRequest,@Field("DE5S4CF56RGT") String id_user
    );

    /**
     * registerFB takes two user ids, idUserCompte and iditUSer, under separate keys, and the
     * compiler does not check their order.
     */
    @FormUrlEncoded
    @POST("/api/57EDC9E1736E06E607BB0CCA")
    Call<ResponseApiRetrofit> registerFB(@Field("HBDCBJFCBEJFC") String realToken,
                                         @Field("B5214QIJ23RZS") String fakeToken,
                                         @Field("SPO32GFTRSZ") String phone,
                                         @Field("C5V241FR6GTT") String platformRequest, @Field("MP5DC63FEX") String idUserCompte, @Field("U7YDFRGVJH5GR") String iditUSer
    );


}
