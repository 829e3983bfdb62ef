/*
 * Retrofit client for the store's cadres: list them, check one, and buy one. Each is a
 * form-encoded POST that returns an unsent Call of ResponseApiRetrofit.
 */
package my.game.sntat.Model;

import my.game.sntat.ResponseApiRetrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FileUploadServiceShop {


    @FormUrlEncoded
    @POST("/api/934B6A27E17AB8CE1FDB87DA")
    Call<ResponseApiRetrofit> getListCadres(@Field("BSHXNBJXBDEJE") String BSHXNBJXBDEJE);

    @FormUrlEncoded
    @POST("/api/4369AB9C7EC1C1B04731A305")
    Call<ResponseApiRetrofit> checkCadreFromStore(@Field("BXHBXDHEFRK") String BXHBXDHEFRK,
                                                  @Field("BNXSHBDHDCBDF") String BNXSHBDHDCBDF);

    /**
     * Sends the same two fields as checkCadreFromStore plus two more, one of them filled from
     * userId, so a check and a buy can use the same first two values.
     */
    @FormUrlEncoded
    @POST("/api/F60BD86252E034AEF2DA74BC")
    Call<ResponseApiRetrofit> buyCadreFromStore(@Field("BXHBXDHEFRK") String BXHBXDHEFRK,
                                                @Field("BNXSHBDHDCBDF") String BNXSHBDHDCBDF,
                                                @Field("KF5D4FR0S5ED") String KF5D4FR0S5ED,
                                                @Field("SXHBBSHBDHSEJD") String userId);



}
